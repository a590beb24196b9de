package com.galtedor.photocutpastefamousphotobg.shared;

import android.graphics.Bitmap;

/**
 * a class that keeps a bitmap in a static field
 *
 */
public class BitmapHolder {

	/**
	 * the bitmap to keep
	 */
	public static Bitmap bitmap;
}

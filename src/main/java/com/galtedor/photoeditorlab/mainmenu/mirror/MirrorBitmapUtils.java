package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * flips a bitmap into a new one, for the mirror and flip screens
 */
public class MirrorBitmapUtils {

	// left to right
	public static Bitmap flipHorizontal(Bitmap bitmap) {
		return flip(bitmap, -1, 1);
	}

	// top to bottom
	public static Bitmap flipVertical(Bitmap bitmap) {
		return flip(bitmap, 1, -1);
	}

	private static Bitmap flip(Bitmap bitmap, float scaleX, float scaleY) {
		Matrix matrix = new Matrix();
		matrix.preScale(scaleX, scaleY);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}

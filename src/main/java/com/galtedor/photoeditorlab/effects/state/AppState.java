package com.galtedor.photoeditorlab.effects.state;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * the image being edited, kept in one static place for all screens of the editor
 */
public class AppState {
	/**
	 * Shared by all editor screens; CropTask replaces it with the cropped bitmap.
	 */
	public static Bitmap bitmap;
	public static Uri imageUri;
	public static Bitmap thumbnail;
}

/*
 * Opens the polypicker image chooser for a result with a limit on how many images may be picked;
 * the selection returns to the activity under requestCode.
 */
package com.galtedor.photoeditorlab.effects;

import android.app.Activity;
import android.content.Intent;

import nl.changer.polypicker.ImagePickerActivity;

public class ImagePicker {
	public static void pickImages(Activity activity, int limit, int requestCode) {
		Intent intent = new Intent(activity, ImagePickerActivity.class);
		intent.putExtra("nl.changer.polypicker.extra.selection_limit", limit);
		activity.startActivityForResult(intent, requestCode);
	}
}

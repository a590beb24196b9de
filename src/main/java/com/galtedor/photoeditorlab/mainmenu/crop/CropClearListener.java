/*
 * Handles the Yes button of the crop confirmation dialog: it clips the view's bitmap to the drawn
 * outline, redraws the view, then closes the dialog.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.content.DialogInterface;

class CropClearListener implements DialogInterface.OnClickListener {

	final CropperView cropper;

	CropClearListener(CropperView cropper) {
		this.cropper = cropper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		cropper.applyCrop();
		cropper.invalidate();
		dialog.dismiss();
	}
}

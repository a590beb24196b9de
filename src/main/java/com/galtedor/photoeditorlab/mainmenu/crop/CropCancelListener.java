/*
 * Handles the No button of the crop confirmation dialog by only closing the dialog, so the drawn
 * outline stays on screen until the next touch down.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.content.DialogInterface;

class CropCancelListener implements DialogInterface.OnClickListener {

	final CropperView cropper;

	CropCancelListener(CropperView cropper) {
		this.cropper = cropper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}

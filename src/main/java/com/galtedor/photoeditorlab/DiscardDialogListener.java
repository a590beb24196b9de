/*
 * Negative-button handler of the save dialog: it only closes the dialog, so nothing is written and
 * the screen stays open.
 */
package com.galtedor.photoeditorlab;

import android.content.DialogInterface;

class DiscardDialogListener implements DialogInterface.OnClickListener {
	final EffectViewerScreen screen;

	DiscardDialogListener(EffectViewerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

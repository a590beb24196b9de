/*
 * Closes the save dialog for its DISCARD button, and nothing is saved.
 */
package com.galtedor.photoeditorlab.mainmenu;

import android.content.DialogInterface;

class DiscardClickListener implements DialogInterface.OnClickListener {
	
	final MainMenuScreen screen;
	
	DiscardClickListener(MainMenuScreen screen) {
		this.screen=screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

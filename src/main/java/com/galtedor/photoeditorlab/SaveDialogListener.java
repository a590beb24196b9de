/*
 * Positive-button handler of the save dialog. If the typed name is non-empty and the screen holds
 * a bitmap, it starts an ImageSaveTask that shows a spinner. In every case it then closes the
 * dialog.
 */
package com.galtedor.photoeditorlab;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galtedor.photoeditorlab.effects.ImageSaveTask;

class SaveDialogListener implements DialogInterface.OnClickListener {
	final EffectViewerScreen screen;
	final EditText nameField;

	SaveDialogListener(EffectViewerScreen screen, EditText nameField) {
		this.screen = screen;
		this.nameField = nameField;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameField.getText().toString();
		if (name != null && name.length() > 0) {
			if (screen.bitmap != null) {
				new ImageSaveTask(screen, screen.bitmap, name, true).execute();
			}
		}
		dialog.dismiss();
	}
}

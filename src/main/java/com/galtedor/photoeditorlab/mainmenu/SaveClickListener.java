/*
 * Handles the SAVE button. When the typed name is non-empty and AppState holds a bitmap, it starts
 * ImageSaveTask to write that bitmap under the name, and the dialog closes either way.
 */
package com.galtedor.photoeditorlab.mainmenu;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galtedor.photoeditorlab.effects.ImageSaveTask;
import com.galtedor.photoeditorlab.effects.state.AppState;

class SaveClickListener implements DialogInterface.OnClickListener {
	
	final MainMenuScreen screen;
	final EditText nameInput;
	
	SaveClickListener(MainMenuScreen screen, EditText input){
		this.screen=screen;
		this.nameInput=input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fileName=this.nameInput.getText().toString();
		if(fileName!=null && fileName.length()>0){
			if(AppState.bitmap!=null){
				new ImageSaveTask(this.screen, AppState.bitmap, fileName, true).execute();
			}
		}
		dialog.dismiss();
	}

}

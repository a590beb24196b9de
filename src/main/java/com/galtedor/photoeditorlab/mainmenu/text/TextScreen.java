/*
 * Shows a text screen by inflating its layout on creation; it keeps no state and sets up no
 * listeners.
 */
package com.galtedor.photoeditorlab.mainmenu.text;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class TextScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pe_activity_text_screen);
	}
}

/*
 * Shows a sticker screen by inflating its layout when the activity is created; it holds no state
 * or listeners.
 */
package com.galtedor.photoeditorlab.mainmenu.sticker;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class StickerScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pe_activity_sticker_screen);
	}
}

/*
 * Shows the pe_activity_overlay_screen layout as a plain activity, with no fields and no further
 * logic.
 */
package com.galtedor.photoeditorlab.mainmenu.overlay;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class OverlayScreen extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pe_activity_overlay_screen);
	}
}

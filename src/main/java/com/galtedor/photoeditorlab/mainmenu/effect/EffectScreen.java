/*
 * Shows the effect screen layout and does nothing else.
 */
package com.galtedor.photoeditorlab.mainmenu.effect;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class EffectScreen extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.pe_activity_effect_screen);
	}
}

/*
 * Static helpers for activities: one sets the open and close animations for the current activity
 * switch, the other asks the shared AdManager singleton to show an interstitial.
 */
package com.galtedor.photoeditorlab.effects;

import android.app.Activity;

import com.galtedor.photocutpastefamousphotobg.R;

public class AdManager {
	public static void applyTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.pe_activity_open_translate,
				R.anim.pe_activity_close_scale);
	}

	public static void init(Activity activity) {
		com.galtedor.photocutpastefamousphotobg.shared.AdManager.getInstance(activity).showInterstitial(activity);
	}
}

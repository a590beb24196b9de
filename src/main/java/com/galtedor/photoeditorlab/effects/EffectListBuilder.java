/*
 * Fills a LinearLayout with one inflated entry per string resource id. Each TextView is labelled
 * with that string and given the same id, so a click reports which effect was chosen.
 */
package com.galtedor.photoeditorlab.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.mainmenu.EffectSelectListener;

import java.util.ArrayList;

public class EffectListBuilder {
	/**
	 * Static list of the created TextViews; each build clears it first, so it holds only the
	 * entries from the latest call.
	 */
	public static ArrayList items = new ArrayList();

	public static void build(Context context, LinearLayout layout,
			int[] menuIds, EffectSelectListener listener) {
		items.clear();
		for (int c = 0; c < menuIds.length; c++) {
			View itemView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.pe_layout_bottom_bar_for_effect, null);

			TextView tv = (TextView) itemView.findViewById(R.id.textview_main_menu);
			tv.setText(context.getString(menuIds[c]));
			tv.setId(menuIds[c]);
			tv.setOnClickListener(new EffectClickListener(listener, tv));
			items.add(tv);

			layout.addView(itemView);
		}
	}
}

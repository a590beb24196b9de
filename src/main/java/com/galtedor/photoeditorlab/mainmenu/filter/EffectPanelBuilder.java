/*
 * Fills a row with one clickable thumbnail per entry of an id array, each showing its effect
 * applied by its own background ThumbnailTask.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

public class EffectPanelBuilder {

	public void populate(Context context, LinearLayout root, int[] texArray,
			OnTextureSelectedListener listener) {
		for (int i = 0; i < texArray.length; i++) {

			ImageView surface = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(150, 150);
			params.gravity = android.view.Gravity.CENTER_VERTICAL;
			surface.setLayoutParams(params);
			surface.setId(texArray[i]);
			// The tag holds the loop index, which EffectClickListener casts back to Integer and
			// which picks the effect; the array value only becomes the view id.
			surface.setTag(i);
			new ThumbnailTask(this, context, i, surface).execute(new Uri[] {});
			surface.setOnClickListener(new EffectClickListener(this,
					listener, surface));
			root.addView(surface);
		}
	}

}

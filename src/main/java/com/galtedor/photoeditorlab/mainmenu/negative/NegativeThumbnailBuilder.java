/*
 * Fills a horizontal layout with one thumbnail per effect id. Each thumbnail is rendered
 * asynchronously and reports its id when tapped.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

public class NegativeThumbnailBuilder {

	public void addThumbnails(Context context, LinearLayout linearLayout_effects,
			int[] effectIds, OnTextureSelectedListener effectListener) {
		for (int i = 0; i < effectIds.length; i++) {
			ImageView thumbnail = new ImageView(context);
			// The size is 150 by 150 pixels, because LayoutParams take raw pixel values.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			thumbnail.setLayoutParams(layoutParams);
			// The view id carries the effect id, and ThumbnailClickListener reads it back to tell
			// which effect was tapped.
			thumbnail.setId(effectIds[i]);
			thumbnail.setTag(effectIds[i]);
			ThumbnailLoadTask thumbnailLoadTask = new ThumbnailLoadTask(this, context, effectIds[i], thumbnail);
			thumbnailLoadTask.execute();
			thumbnail.setOnClickListener(new ThumbnailClickListener(this, effectListener, thumbnail));			
			linearLayout_effects.addView(thumbnail);
		}
	}

}

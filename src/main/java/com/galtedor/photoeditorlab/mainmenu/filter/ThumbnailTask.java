/*
 * Draws one effect's thumbnail. In the background it applies its effect index to the shared
 * AppState.thumbnail, then sets the result on its target ImageView on the UI thread.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.state.AppState;

class ThumbnailTask extends AsyncTask {
	final EffectPanelBuilder panelBuilder;
	/**
	 * Index into EffectFilter's cases, set by the constructor from the panel's loop index.
	 */
	private int effectIndex=-1;
	private Context context;
	private ImageView target;

	public ThumbnailTask(EffectPanelBuilder panelBuilder, Context context,
			int effectIndex, ImageView target) {
		this.panelBuilder = panelBuilder;
		this.context = context;
		this.effectIndex = effectIndex;
		this.target = target;

	}

	/**
	 * Applies the effect to the shared thumbnail bitmap, if there is one.
	 */
	protected Bitmap filterThumbnail(Uri... path) {

		Bitmap bit = null;
		// With no shared thumbnail it returns null and the target is left without an image; the
		// path arguments are not read.
		if (AppState.thumbnail != null) {
			bit = EffectFilter.applyEffect(effectIndex,
					AppState.thumbnail);
		}
		return bit;
	}

	/**
	 * Dispatches the <b>thumbnail</b> to the target component.
	 *
	 */
	protected void showThumbnail(Bitmap bitmap) {
		if (bitmap != null) {

			target.setImageBitmap(bitmap);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return filterThumbnail((Uri[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showThumbnail((Bitmap) result);
	}
}

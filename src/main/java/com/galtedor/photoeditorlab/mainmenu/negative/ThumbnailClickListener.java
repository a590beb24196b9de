/*
 * Forwards a tap on a negative-effect thumbnail to the effect listener, passing the effect id
 * stored as the thumbnail's view id.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.view.View;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

class ThumbnailClickListener implements View.OnClickListener {
	final NegativeThumbnailBuilder builder;
	final OnTextureSelectedListener effectListener;
	final ImageView thumbnail;
	ThumbnailClickListener(NegativeThumbnailBuilder owner, OnTextureSelectedListener listener, ImageView view){
		builder = owner;
		effectListener = listener;
		thumbnail = view;
	}

	@Override
	public void onClick(View v) {
		// This reads the stored thumbnail rather than v, but the builder attaches the listener to
		// that same view, so they are one object.
		effectListener.onTextureSelected(thumbnail.getId());
	}



}

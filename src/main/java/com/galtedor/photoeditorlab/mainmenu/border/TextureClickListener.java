/*
 * Turns a tap on one texture icon into an onTextureSelected call carrying that icon's view id,
 * which BorderTextureLoader set to the drawable resource id.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

class TextureClickListener implements OnClickListener{
    final BorderTextureLoader owner;
	final OnTextureSelectedListener listener;
	final ImageView view;

	TextureClickListener(BorderTextureLoader owner, OnTextureSelectedListener listener, ImageView view)
    {
        this.owner = owner;
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		// Uses the stored view rather than the parameter. Both are the same icon, since this
		// listener is attached only to that view.
		listener.onTextureSelected(view.getId());
	}
}

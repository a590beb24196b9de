/*
 * Click handler for one effect thumbnail. On any click it reads the Integer tag of the ImageView
 * it was built with, not the clicked view, and passes that index to the selection listener.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.view.View;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

class EffectClickListener implements View.OnClickListener {
	
	final EffectPanelBuilder panelBuilder;
	final OnTextureSelectedListener listener;
	final ImageView view;

	EffectClickListener(EffectPanelBuilder panelBuilder,
			OnTextureSelectedListener listener,
			ImageView surface) {
		this.panelBuilder = panelBuilder;
		this.listener= listener;
		this.view= surface;

	}

	@Override
	public void onClick(View v) {
		listener.onTextureSelected( (Integer) view.getTag());
		
	}

	
}

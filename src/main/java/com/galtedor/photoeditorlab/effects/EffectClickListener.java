/*
 * Click handler for one effect entry. It passes the TextView's id, which EffectListBuilder set to
 * the entry's string resource id, to the EffectSelectListener.
 */
package com.galtedor.photoeditorlab.effects;

import android.view.View;
import android.widget.TextView;

import com.galtedor.photoeditorlab.mainmenu.EffectSelectListener;

final class EffectClickListener implements View.OnClickListener {
	final EffectSelectListener listener;
	final TextView textView;

	EffectClickListener(EffectSelectListener effectSelectListener, TextView tv) {
		this.listener = effectSelectListener;
		this.textView = tv;
	}

	@Override
	public void onClick(View view) {
		this.listener.onEffectSelected(this.textView.getId());
	}
}

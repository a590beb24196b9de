/*
 * Shows AppState.bitmap with a strip of thumbnails, one per effect id. Each tap starts a
 * NegativeApplyTask, which previews the effect and writes it to TempImageStore. Apply copies that
 * stored image back into AppState.bitmap and closes the screen. Cancel closes it and leaves
 * AppState.bitmap untouched.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.AdManager;
import com.galtedor.photoeditorlab.effects.TempImageStore;
import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;
import com.galtedor.photoeditorlab.effects.state.AppState;

public class NegativeScreen extends Activity implements OnTextureSelectedListener {

	/**
	 * This order is the order of the thumbnails in the strip. Each entry needs a case in
	 * NegativeFilters.applyEffect, or its thumbnail and preview stay blank.
	 */
	private static final int[] effectIds = { R.string.negative_0, R.string.negative_1, R.string.negative_2,
		R.string.negative_3, R.string.negative_4, R.string.negative_5, R.string.negative_6, R.string.negative_7, R.string.negative_8,
		R.string.negative_9, R.string.negative_10, R.string.negative_11, R.string.negative_12, R.string.negative_13, R.string.negative_14,
		R.string.negative_15, R.string.negative_16, R.string.negative_17};

	private NegativeThumbnailBuilder effectBuilder;
	ImageView imageView;
	private HorizontalScrollView effectScroll;

	private void setupEffects() {
		effectScroll.setVisibility(View.VISIBLE);
		LinearLayout effectsLayout = (LinearLayout) this.findViewById(R.id.linearLayout_effects);
		effectBuilder = new NegativeThumbnailBuilder();
		effectBuilder.addThumbnails(this, effectsLayout, effectIds, this);
	}

	@Override
	public void onTextureSelected(int effectId) {
		// Each tap starts its own task, and whichever task finishes last decides the preview and
		// the temp image that remain.
		new NegativeApplyTask(this).execute(effectId);
	}

	public void onClickApply(View view) {
		AppState.bitmap = TempImageStore.loadTempBitmap(this);
		finish();
	}

	public void onClickCancel(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_negative_screen);
		imageView = (ImageView) findViewById(R.id.imageview);
		AdManager.init(this);
		effectScroll = (HorizontalScrollView) findViewById(R.id.horizontal_scrolview_effect);
		// Without a bitmap there is nothing to edit, so the screen closes at once.
		if (AppState.bitmap != null) {
			imageView.setImageBitmap(AppState.bitmap);
			setupEffects();
		} else {
			finish();
		}
	}
}

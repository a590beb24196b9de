/*
 * Activity that previews filters on the shared AppState.bitmap. On create it shows that bitmap and
 * builds a scrolling row of effect thumbnails, or finishes at once when there is no bitmap.
 * Picking a thumbnail runs a FilterTask, which filters the bitmap, shows the result and writes it
 * to TempImageStore. Apply reads that stored image back into AppState.bitmap, while Cancel leaves
 * AppState.bitmap untouched.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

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

public class FilterScreen extends Activity implements OnTextureSelectedListener {

	ImageView previewImage;

	private EffectPanelBuilder effectPanelBuilder;
	private HorizontalScrollView effectScroll;

	/**
	 * Entry positions become effect indices, so these 26 entries give thumbnails for indices 0 to
	 * 25; reordering them changes which effect each thumbnail applies.
	 */
	private static final int[] effectNameIds = new int[] {
			R.string.filter_art_poster,
			R.string.filter_blur,
			R.string.filter_box_blur,
			R.string.filter_denoise,
			R.string.filter_diffuse,
			R.string.filter_egrave,
			R.string.filter_embose,
			R.string.filter_find_edge,
			R.string.filter_gausian_blur,
			R.string.filter_glamouros_glow,
			R.string.filter_halftone,
			R.string.filter_heat_map,
			R.string.filter_koleidoscope,
			R.string.filter_night_vision,
			R.string.filter_noise,
			R.string.filter_pixlete,
			R.string.filter_pointinize,
			R.string.filter_polar_cordinate,
			R.string.filter_scanline,
			R.string.filter_sharpen,
			R.string.filter_sharpen,
			R.string.filter_tilt_shift,
			R.string.filter_tri_tone,
			R.string.filter_unsharp_mask,
			R.string.filter_vignetti,
			R.string.filter_water_swirl, };

	private void populateEffects() {

		effectScroll.setVisibility(View.VISIBLE);
		LinearLayout effRow = (LinearLayout) findViewById(R.id.linearLayout_effects);

		effectPanelBuilder = new EffectPanelBuilder();
		effectPanelBuilder.populate(this, effRow, effectNameIds, this);

	}

	@Override
	public void onTextureSelected(int effectIndex) {
		// Each pick starts from AppState.bitmap, which only Apply replaces, so effects do not
		// stack: choosing one effect and then another shows only the second.
		new FilterTask(this).execute(new Integer[] { effectIndex });
	}

	public void onClickApply(View v) {
		AppState.bitmap = TempImageStore.loadTempBitmap(this);
		finish();
	}

	public void onClickCancel(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pe_activity_filter_screen);
		previewImage = (ImageView) findViewById(R.id.imageview);
		AdManager.init(this);
		effectScroll = (HorizontalScrollView) findViewById(R.id.horizontal_scrolview_effect);
		if (AppState.bitmap != null) {
			previewImage.setImageBitmap(AppState.bitmap);
			populateEffects();
		} else {
			finish();
		}
	}
}

/*
 * Activity where the user adjusts the shared image in AppState.bitmap with seek bars, shown in an
 * AdjustmentView. Seek bar changes reach the view's paint through onProgressChanged; blur is sent
 * only when the finger is released. The effect list built from effectTitles calls back
 * onEffectSelected, which shows one group of seek bars. The view gets its bounds only after the
 * first layout pass, through ViewLayoutListener. Saving runs SaveBitmapTask, which renders the
 * view, stores the result back in AppState.bitmap and closes the screen.
 */
package com.galtedor.photoeditorlab.mainmenu.adjustment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.AdManager;
import com.galtedor.photoeditorlab.effects.EffectListBuilder;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.EffectSelectListener;

public class AdjustmentScreen extends Activity implements SeekBar.OnSeekBarChangeListener, EffectSelectListener {
	/**
	 * Package-private so that SaveBitmapTask and ViewLayoutListener can reach the view through the
	 * screen.
	 */
	AdjustmentView adjustmentView;
	private AdjustmentSession session;
	private HorizontalScrollView effectScroll;
	private SeekBar redSeekBar, blueSeekBar, greenSeekBar, blurSeekBar, opacitySeekBar,
			contrastSeekBar, brightnessSeekBar;
	private LinearLayout colorLayout, blurLayout, opacityLayout, contrastLayout;
	/**
	 * String resource IDs used both as the labels of the effect list and as the ids that
	 * onEffectSelected switches on.
	 */
	private static final int[] effectTitles = { R.string.adjustment_contrast,
			R.string.adjustment_opacity };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_adjustment_screen);

		initViews();

		session = new AdjustmentSession();

		AdManager.init(this);

		effectScroll = (HorizontalScrollView) findViewById(R.id.horizontal_scrolview_effect);
		adjustmentView = (AdjustmentView) findViewById(R.id.adjustment_view);
		// With no image to edit the screen closes itself. Otherwise bounds wait for the first
		// layout, because getWidth() and getHeight() are 0 before it.
		if (AppState.bitmap != null) {
			adjustmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
		} else {
			finish();
		}
		showEffectList();

	}

	@Override
	protected void onDestroy() {
		// The item list is static, so without this clear it would outlive this activity.
		EffectListBuilder.items.clear();
		super.onDestroy();
	}

	private void initViews() {
		opacitySeekBar =  (SeekBar) findViewById(R.id.seekbar_opacity);
		contrastSeekBar = (SeekBar) findViewById(R.id.seekbar_contrast);
		brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar_brightness);
		redSeekBar =  (SeekBar)findViewById(R.id.seekbar_red);
		blueSeekBar = (SeekBar) findViewById(R.id.seekbar_blue);
		greenSeekBar = (SeekBar) findViewById(R.id.seekbar_green);
		blurSeekBar = (SeekBar)findViewById(R.id.seekbar_blur);
		opacitySeekBar.setMax(255);
		// Progress is used directly as the colour multiplier, so the starting value of 1 leaves
		// the colours unchanged; 0 would turn every channel into the brightness value alone.
		contrastSeekBar.setMax(10);
		contrastSeekBar.setProgress(1);
		brightnessSeekBar.setMax(255);
		blurSeekBar.setMax(50);
		blueSeekBar.setMax(255);
		greenSeekBar.setMax(255);
		redSeekBar.setMax(255);

		opacityLayout = (LinearLayout) findViewById(R.id.layout_opacity);
		contrastLayout = (LinearLayout) findViewById(R.id.layout_contrast);
		blurLayout = (LinearLayout) findViewById(R.id.layout_blur);
		colorLayout = (LinearLayout) findViewById(R.id.layout_color_balance);

		// All groups start hidden; one becomes visible only when an effect is picked.
		blurLayout.setVisibility(View.GONE);
		contrastLayout.setVisibility(View.GONE);
		opacityLayout.setVisibility(View.GONE);
		colorLayout.setVisibility(View.GONE);

		opacitySeekBar.setOnSeekBarChangeListener(this);
		contrastSeekBar.setOnSeekBarChangeListener(this);
		brightnessSeekBar.setOnSeekBarChangeListener(this);
		redSeekBar.setOnSeekBarChangeListener(this);
		blueSeekBar.setOnSeekBarChangeListener(this);
		greenSeekBar.setOnSeekBarChangeListener(this);
		blurSeekBar.setOnSeekBarChangeListener(this);
	}

	private void showEffectList() {
		effectScroll.setVisibility(View.VISIBLE);
		EffectListBuilder.build(this, ((LinearLayout) findViewById(R.id.linearLayout_effects)), effectTitles, this);

	}

	@Override
	public void onEffectSelected(int effectId) {
		// Hiding all four groups first means at most one group is visible at a time. An unknown id
		// leaves all of them hidden.
		blurLayout.setVisibility(View.GONE);
		contrastLayout.setVisibility(View.GONE);
		opacityLayout.setVisibility(View.GONE);
		colorLayout.setVisibility(View.GONE);
		switch (effectId) {
		case R.string.adjustment_blur:
			blurLayout.setVisibility(View.VISIBLE);
			break;
		case R.string.adjustment_color:
			colorLayout.setVisibility(View.VISIBLE);
			break;
		case R.string.adjustment_contrast:
			contrastLayout.setVisibility(View.VISIBLE);
			break;
		case R.string.adjustment_opacity:
			opacityLayout.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	public void onClickExit(View v) {
		finish();
	}

	public void onClickSave(View v) {
		new SaveBitmapTask(this).execute();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (seekBar.getId()) {
		
		case R.id.seekbar_opacity:
			// Inverted so that 0 on the bar is fully opaque: progress 0 gives alpha 255, and
			// progress 255 gives alpha 0, which is fully transparent.
			adjustmentView.setOpacity(255-opacitySeekBar.getProgress());
			break;

		case R.id.seekbar_contrast:
			// Both bars feed one colour matrix, so moving either one resends the current values of
			// both.
			adjustmentView.setContrastBrightness(contrastSeekBar.getProgress(), brightnessSeekBar.getProgress());
			break;

		case R.id.seekbar_brightness:
			adjustmentView.setContrastBrightness(contrastSeekBar.getProgress(), brightnessSeekBar.getProgress());
			break;
		case R.id.seekbar_red:
			// Arguments are passed in red, blue, green order, which matches the parameter order of
			// setColorBalance.
			adjustmentView.setColorBalance(redSeekBar.getProgress(), blueSeekBar.getProgress(), greenSeekBar.getProgress());
			break;
			
		case R.id.seekbar_green:
			adjustmentView.setColorBalance(redSeekBar.getProgress(), blueSeekBar.getProgress(), greenSeekBar.getProgress());
			break;
		case R.id.seekbar_blue:
			adjustmentView.setColorBalance(redSeekBar.getProgress(), blueSeekBar.getProgress(), greenSeekBar.getProgress());
			break;
		
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
		
		// Blur is applied only when the finger lifts, not on every progress step.
		case R.id.seekbar_blur:
			adjustmentView.setBlur(blurSeekBar.getProgress());
			break;
		}
	}

}

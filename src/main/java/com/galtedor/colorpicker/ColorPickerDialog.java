/*
 * Builds an AlertDialog whose hue bar and saturation/brightness square write into one shared hsv
 * array, while the alpha bar keeps its own value. After every change, the square is redrawn in its
 * pure hue and the preview shows the new colour. The constructor splits the starting colour into
 * hsv and shows it unchanged as the old colour. OK hands the colour built from hsv and the alpha
 * bar to the listener; the Cancel button and cancelling the dialog both report onCancel.
 */
package com.galtedor.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;

/** AlertDialog that lets the user pick a colour by hue, saturation/brightness and optionally alpha. */
public class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
		DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	private final ColorPickerListener listener;
	private final AlertDialog dialog;
	/**
	 * Hue in degrees 0..360, saturation and brightness in 0..1, as Color.colorToHSV fills it; with
	 * the alpha bar, this is all the colour state the dialog keeps.
	 */
	private final float[] hsv = new float[3];
	private final SeekBar hueBar;
	private final SeekBar alphaBar;
	private final View satBriView;
	private final View newColorView;

	public ColorPickerDialog(Context context, int color, ColorPickerListener listener) {
		this(context, color, false, listener);
	}

	public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorPickerListener listener) {
		this.listener = listener;
		Color.colorToHSV(color, hsv);

		View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
		hueBar = (SeekBar) view.findViewById(R.id.ambilwarna_viewHue);
		alphaBar = (SeekBar) view.findViewById(R.id.ambilwarna_alphaCheckered);
		satBriView = view.findViewById(R.id.ambilwarna_viewSatBri);
		newColorView = view.findViewById(R.id.ambilwarna_newColor);
		view.findViewById(R.id.ambilwarna_oldColor).setBackgroundColor(color);

		// The hue bar's progress holds whole degrees, so a starting hue of 200.4 shows as 200.
		hueBar.setProgress(Math.round(hsv[0]));
		// Without alpha support the bar stays at 255, so newColor is opaque whatever the alpha of
		// the starting colour.
		alphaBar.setProgress(supportsAlpha ? Color.alpha(color) : 255);
		if (supportsAlpha)
			alphaBar.setVisibility(View.VISIBLE);
		hueBar.setOnSeekBarChangeListener(this);
		alphaBar.setOnSeekBarChangeListener(this);
		satBriView.setOnTouchListener(this);
		// The listeners are attached after the bars are set, so the setProgress calls above
		// trigger no update; this call paints both colour views once.
		updateViews();

		dialog = new AlertDialog.Builder(context)
				.setView(view)
				.setPositiveButton("OK", this)
				.setNegativeButton("Cancel", this)
				.setOnCancelListener(this)
				.create();
	}

	public void show() {
		dialog.show();
	}

	private int newColor() {
		// Alpha comes from the bar's progress, not from hsv.
		return Color.HSVToColor(alphaBar.getProgress(), hsv);
	}

	private void updateViews() {
		// The square's base is the hue at full saturation and brightness, e.g. hue 120 gives pure
		// green.
		satBriView.setBackgroundColor(Color.HSVToColor(new float[] { hsv[0], 1, 1 }));
		newColorView.setBackgroundColor(newColor());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only the hue bar writes into hsv; a move of the alpha bar just redraws, because newColor
		// reads that bar directly.
		if (seekBar == hueBar)
			hsv[0] = progress;
		updateViews();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	/** Picks saturation from x and brightness from y; Color.HSVToColor pins values outside 0..1. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A touch at x 50 on a 200-wide square gives saturation 0.25; the top edge gives
		// brightness 1, the bottom edge 0.
		hsv[1] = event.getX() / v.getWidth();
		hsv[2] = 1 - event.getY() / v.getHeight();
		updateViews();
		return true;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Any button but OK, which here can only be Cancel, counts as a cancel.
		if (which == DialogInterface.BUTTON_POSITIVE)
			listener.onColorPicked(this, newColor());
		else
			listener.onCancel(this);
	}

	@Override
	public void onCancel(DialogInterface d) {
		listener.onCancel(this);
	}
}

/*
 * Passes every seek-bar progress, whether from the user or from code, straight to the paint
 * screen's view as the stroke width; the touch-tracking callbacks do nothing.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.widget.SeekBar;

class PaintWidthListener implements SeekBar.OnSeekBarChangeListener {

	final PaintScreen screen;

	PaintWidthListener(PaintScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.paintView.setPaintStrokeWidth(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}

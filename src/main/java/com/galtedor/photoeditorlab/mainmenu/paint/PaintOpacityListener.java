/*
 * Handles the seek bar like the width listener, but the progress sets the paint view's stroke
 * opacity instead.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.widget.SeekBar;

class PaintOpacityListener extends PaintWidthListener {

	PaintOpacityListener(PaintScreen screen) {
		super(screen);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.paintView.setPaintStrokeOpacity(progress);
	}
}

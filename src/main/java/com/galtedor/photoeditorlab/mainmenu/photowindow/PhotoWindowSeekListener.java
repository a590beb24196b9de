/*
 * Turns seek bar progress into PhotoWindowView's window scale by dividing by 100. Progress 50
 * makes each nested window half the size of the one around it.
 */
package com.galtedor.photoeditorlab.mainmenu.photowindow;

import android.widget.SeekBar;

class PhotoWindowSeekListener implements SeekBar.OnSeekBarChangeListener{

	final PhotoWindowScreen screen;

	PhotoWindowSeekListener(PhotoWindowScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.photoWindowView.setWindowSize(progress/100f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}

/*
 * Copies the size bar's progress into the shared TextInfo and resizes the preview text to match on
 * each change.
 */
package com.peltafen.text;

import android.widget.SeekBar;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    final TextEditActivity activity;
    TextSizeListener(TextEditActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromUser) {
		// Progress is stored as the size unchanged, so a bar at 0 gives size 0; setTextSize reads
		// the value in scaled pixels.
		activity.textInfo.setSize(progress);
		activity.previewView.setTextSize(activity.textInfo.getSize());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

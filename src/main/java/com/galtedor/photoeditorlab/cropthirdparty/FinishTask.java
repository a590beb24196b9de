package com.galtedor.photoeditorlab.cropthirdparty;

import android.app.Activity;

/** Finishes the screen; posted to the main thread when the crop is done. */
class FinishTask implements Runnable {

	final Activity screen;

	FinishTask(Activity screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// Runs on the thread of whichever handler it was posted to; CropTask posts it through the
		// screen's main-thread handler.
		screen.finish();
	}
}

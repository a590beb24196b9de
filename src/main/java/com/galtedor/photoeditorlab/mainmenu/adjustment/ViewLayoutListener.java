package com.galtedor.photoeditorlab.mainmenu.adjustment;

import android.view.ViewTreeObserver;

/**
 * Updates the view bounds once the layout is done
 */
class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final AdjustmentScreen screen;

	/**
	 * Removing itself first means updateBounds runs once, on the first layout, not on every later
	 * layout pass.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// fix bounds of image
		screen.adjustmentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		screen.adjustmentView.updateBounds();
	}

	ViewLayoutListener(AdjustmentScreen screen) {
		this.screen = screen;
	}

}

/*
 * Runs PaintView.initPaint once, after the first layout gives the view its size. The listener
 * removes itself first because initPaint recreates the stroke list.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.view.ViewTreeObserver;

class PaintScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PaintScreen screen;

	PaintScreenLayoutListener(PaintScreen screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {

		screen.paintView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);

		screen.paintView.initPaint();
	}
}

/*
 * Hands the shared AppState.bitmap to the cropper view once, after its first layout, because
 * setBitmap sizes its rectangles from the view's width and height, which are still zero before
 * layout.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.view.ViewTreeObserver;

import com.galtedor.photoeditorlab.effects.state.AppState;

class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FreeHandCropperScreen screen;

	CropLayoutListener(FreeHandCropperScreen cropperScreen) {
		screen = cropperScreen;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		// Unregisters first, so later layout passes do not reload AppState.bitmap and throw away a
		// crop already applied.
		screen.cropperView.getViewTreeObserver().removeGlobalOnLayoutListener(
				this);
		screen.cropperView.setBitmap(AppState.bitmap);
	}
}

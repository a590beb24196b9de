/*
 * After the horizontal mirror screen's view is first laid out, this listener unregisters itself so
 * it runs only once, then calls the view's setupMirror.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.view.ViewTreeObserver;

class HorizontalMirrorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HorizontalMirrorScreen screen;
	HorizontalMirrorLayoutListener(HorizontalMirrorScreen owner){
		screen = owner;
	}
	@Override
	public void onGlobalLayout() {
		// Layout listeners fire on every layout pass, so removing this one first keeps setupMirror
		// from running again on later relayouts.
		screen.mirrorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		screen.mirrorView.setupMirror();		
		
	}
}

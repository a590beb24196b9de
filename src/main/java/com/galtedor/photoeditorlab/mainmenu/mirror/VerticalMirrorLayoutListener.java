/*
 * After the first layout pass, this listener unregisters itself so it runs once, then calls
 * setupRects, which needs the vertical mirror view's final size.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.view.ViewTreeObserver;

class VerticalMirrorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final VerticalMirrorScreen screen;
	VerticalMirrorLayoutListener(VerticalMirrorScreen owner){
		screen = owner;
	}
	@Override
	public void onGlobalLayout() {
		screen.mirrorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		screen.mirrorView.setupRects();		
		
	}
}

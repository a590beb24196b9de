/*
 * Runs BorderView.setup once, after the first layout pass, because setup needs the view's measured
 * width and height.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

class BorderLayoutListener implements OnGlobalLayoutListener {
    final BorderScreen screen;

    BorderLayoutListener(BorderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first so that later layout passes do not rebuild the paints and reset the
        // texture.
        screen.borderView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        screen.borderView.setup();
    }
}

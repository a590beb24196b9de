package com.galtedor.photoeditorlab.mainmenu.border;

/**
 * Chosen per call to BorderView.computeFitRect; only FIT looks at the source size.
 */
public enum FitMode {
    /**
     * Stretch source to fill canvas completely.
     */
    CROP,

    /**
     * Fits the whole source within the canvas.
     */
    FIT
}

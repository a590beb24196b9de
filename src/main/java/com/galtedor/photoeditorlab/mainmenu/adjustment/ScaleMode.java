package com.galtedor.photoeditorlab.mainmenu.adjustment;

/**
 * FIT keeps the bitmap's aspect ratio inside the canvas; CROP fills it entirely.
 */
public enum ScaleMode {
	CROP, FIT
}

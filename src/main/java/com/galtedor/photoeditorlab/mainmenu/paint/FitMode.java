package com.galtedor.photoeditorlab.mainmenu.paint;

/**
 * Defines 2 fitting modes to compute Rect holding result of scaled inputRect
 */
public enum FitMode {
	/** Scale input Rect to fill output Rect */
	CROP,
	/** Scale input Rect to fit inside output Rect */
	FIT
}

/*
 * Selects whether ThumbnailFactory center-crops to the target ratio or scales the whole image to
 * fit.
 */
package com.galtedor.photoeditorlab.effects;

public enum FitMode {
	CROP, FIT
}

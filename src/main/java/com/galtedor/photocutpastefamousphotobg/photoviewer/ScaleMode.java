/*
 * FIT keeps the aspect inside the destination; CROP fills it whole.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

public enum ScaleMode {
	CROP, FIT
}

/*
 * Callback that a ScaleGestureDetector invokes on each two-finger move, after clamping.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

public interface OnScaleListener {
	void onScale(ScaleGestureDetector detector);
}

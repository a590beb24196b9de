/*
 * Callback that a RotateGestureDetector invokes on each two-finger move.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

public interface OnRotateListener {
	void onRotate(RotateGestureDetector detector);
}

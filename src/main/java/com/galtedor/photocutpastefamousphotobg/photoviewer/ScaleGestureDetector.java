/*
 * Turns a pinch into a running scale factor that never drops below 1. The second finger down sets
 * the starting span. Each move with both fingers tracked compares the new span with the previous
 * one, updates scaleFactor and calls the listener. scaleFactor is kept between gestures, while the
 * spans reset whenever a finger lifts.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.view.MotionEvent;

public class ScaleGestureDetector {

	private float startX1, startY1, startX2, startY2;
	private float scaleFactor = 1;
	private float scaleDelta;
	private float prevSpan = 0;
	private float span = 0;
	private float minScale = 1f;
	private int pointerId1, pointerId2;
	private int pointerCount = 0;
	private OnScaleListener listener = null;

	public ScaleGestureDetector(OnScaleListener l) {
		listener = l;
		pointerId1 = -1;
		pointerId2 = -1;
	}

	public float getScaleFactor() {
		return scaleFactor;
	}

	public boolean handleTouch(MotionEvent event) {

		pointerCount = event.getPointerCount();
		switch (event.getActionMasked()) {
		
		case MotionEvent.ACTION_DOWN:
			pointerId1 = event.getPointerId(event.getActionIndex());
			break;
		
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerId2 = event.getPointerId(event.getActionIndex());
			startX1 = event.getX(event.findPointerIndex(pointerId1));
			startY1 = event.getY(event.findPointerIndex(pointerId1));
			startX2 = event.getX(event.findPointerIndex(pointerId2));
			startY2 = event.getY(event.findPointerIndex(pointerId2));
			// span and prevSpan start equal, so the first move is measured from the finger
			// distance at the second touch.
			span = (float) Math.sqrt(Math.pow(Math.abs(startX1 - startX2), 2)+ Math.pow(Math.abs(startY1 - startY2), 2));
			prevSpan = (float) Math.sqrt(Math.pow(Math.abs(startX1 - startX2), 2)+ Math.pow(Math.abs(startY1 - startY2), 2));
			break;
		
		case MotionEvent.ACTION_POINTER_UP:
			// follow the finger that stays down
			if (event.getPointerId(event.getActionIndex()) == pointerId1)
				pointerId1 = event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
			pointerId2 = -1;
			prevSpan = 0;
			span = 0;
			break;
		
		case MotionEvent.ACTION_MOVE:
			if (pointerId1 != -1 && pointerId2 != -1	&& pointerCount > 1) {

				float x1, y1, x2, y2;
				x1 = event.getX(event.findPointerIndex(pointerId1));
				y1 = event.getY(event.findPointerIndex(pointerId1));
				x2 = event.getX(event.findPointerIndex(pointerId2));
				y2 = event.getY(event.findPointerIndex(pointerId2));
				span = (float) Math.sqrt(Math.pow(Math.abs(x1 - x2), 2)+ Math.pow(Math.abs(y1 - y2), 2));

				// grow or shrink the scale by the relative change of the finger distance
				if (prevSpan < span) {
					// Example: a span going from 100 to 120 gives a delta of 1.2 and adds 0.2.
					// Going back from 120 to 100 also gives 1.2 and subtracts 0.2, so the factor
					// returns to its earlier value.
					scaleDelta = span / prevSpan;
					scaleFactor += (scaleDelta - 1f);
					prevSpan = span;
				} else if (prevSpan > span) {
					scaleDelta = prevSpan / span;
					scaleFactor -= (scaleDelta - 1f);
					prevSpan = span;
				}

				// Clamps at minScale, which is 1, so the factor never goes under 1.
				scaleFactor = scaleFactor >= minScale ? scaleFactor : minScale;

				if (listener != null)
					listener.onScale(this);
			}
			break;
		
		case MotionEvent.ACTION_UP:
			pointerId1 = -1;
			prevSpan = 0;
			span = 0;
			break;
		
		default:
			break;
		}
		return true;
	}
}

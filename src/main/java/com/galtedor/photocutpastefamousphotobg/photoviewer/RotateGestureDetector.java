/*
 * Tracks a two-finger turn and reports its total angle in degrees. When the second finger goes
 * down, the detector records both start points. Each later move measures the angle between the
 * start line and the current line as deltaAngle and calls the listener. When a finger lifts,
 * deltaAngle is folded into accumulatedAngle, so getRotation keeps the turn across gestures.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.view.MotionEvent;

public class RotateGestureDetector {

	private float startX1, startY1, startX2, startY2;
	private float accumulatedAngle = 0;
	private float deltaAngle = 0;
	private int pointerId1, pointerId2;
	private int pointerCount = 0;
	private OnRotateListener listener =null;
	

	public RotateGestureDetector(OnRotateListener listener) {
		this.listener = listener;
		pointerId1 = -1;
		pointerId2 = -1;
	}

	// signed angle in degrees between the two lines, normalised to [-180, 180]
	private float computeAngle(float px1, float py1, float px2, float py2, float cx1, float cy1, float cx2, float cy2) {
		float angle1 = (float) Math.atan2((py1 - py2), (px1 - px2));
		float angle2 = (float) Math.atan2((cy1 - cy2), (cx1 - cx2));
		// Example: a start line at 170 degrees and a current line at -170 give -340, which wraps
		// to 20.
		float angleDiff = (float) Math.toDegrees(angle1 - angle2) % 360;
		if (angleDiff < -180.f) angleDiff += 360.0f;
		if (angleDiff > 180.f) angleDiff -= 360.0f;
		return angleDiff;
	}

	public float getRotation() {
		return (accumulatedAngle + deltaAngle);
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
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
			// keep the turn made so far, and follow the finger that stays down
			accumulatedAngle += deltaAngle;
			deltaAngle = 0;
			if (event.getPointerId(event.getActionIndex()) == pointerId1)
				pointerId1 = event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
			// Moves stop reporting until a new ACTION_POINTER_DOWN sets a second finger.
			pointerId2 = -1;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (pointerId1 != -1 && pointerId2 != -1 && pointerCount > 1) {
				float x1, y1, x2, y2;

				x1 = event.getX(event.findPointerIndex(pointerId1));
				y1 = event.getY(event.findPointerIndex(pointerId1));

				x2 = event.getX(event.findPointerIndex(pointerId2));
				y2 = event.getY(event.findPointerIndex(pointerId2));

				deltaAngle = computeAngle(x2, y2, x1, y1, startX2, startY2, startX1, startY1);

				if (listener != null) listener.onRotate(this);
			}
			break;
			
		case MotionEvent.ACTION_UP:
			accumulatedAngle += deltaAngle;
			deltaAngle = 0;
			pointerId1 = -1;
			break;
		
		default:
			break;
		}
		return true;
	}
}

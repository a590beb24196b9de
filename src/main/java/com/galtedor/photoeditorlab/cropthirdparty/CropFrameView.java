package com.galtedor.photoeditorlab.cropthirdparty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.photoviewer.OnScaleListener;
import com.galtedor.photocutpastefamousphotobg.photoviewer.ScaleGestureDetector;

/**
 * Shows a bitmap fitted to the view with a crop frame of a fixed ratio over it, in bitmap pixels.
 * Dragging moves the frame; spreading two fingers zooms in (the frame shrinks, down to a tenth),
 * pinching them back grows it up to the largest frame that fits.
 */
public class CropFrameView extends View implements OnScaleListener {
	final RectF frame = new RectF();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this);
	private Bitmap bitmap;
	private int aspectX, aspectY;
	private float maxUnit, lastX, lastY;

	public CropFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}

	/** Shows the bitmap with the largest aspectX:aspectY frame that fits it, centred. */
	public void setBitmap(Bitmap bitmap, int aspectX, int aspectY) {
		this.bitmap = bitmap;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		// One aspect unit of the largest frame that fits: 1000x600 at 4:3 gives min(250, 200) =
		// 200, so the frame is 800x600.
		maxUnit = Math.min(bitmap.getWidth() / (float) aspectX, bitmap.getHeight() / (float) aspectY);
		// The frame is first set to the whole bitmap so that resize() centres the frame on the
		// bitmap's centre.
		frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		resize(maxUnit);
	}

	/** The crop frame in bitmap coordinates. */
	public RectF getFrame() {
		return frame;
	}

	private void resize(float unit) {
		float cx = frame.centerX(), cy = frame.centerY();
		// Keeps the centre and the aspectX:aspectY ratio; the width is aspectX * unit.
		frame.set(cx - aspectX * unit / 2, cy - aspectY * unit / 2, cx + aspectX * unit / 2, cy + aspectY * unit / 2);
		moveBy(0, 0);
	}

	// moves the frame, then pushes it back inside the bitmap
	private void moveBy(float dx, float dy) {
		frame.offset(dx, dy);
		// Pushes the frame right or down by as much as it sticks out left or top, and left or up
		// by as much as it sticks out right or bottom; left = -20 gives a shift of +20.
		frame.offset(Math.max(0, -frame.left) - Math.max(0, frame.right - bitmap.getWidth()),
				Math.max(0, -frame.top) - Math.max(0, frame.bottom - bitmap.getHeight()));
		invalidate();
	}

	private float scale() {
		// View pixels per bitmap pixel when the whole bitmap is fitted; a 1000x600 bitmap in a
		// 500x500 view gives 0.5.
		return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
	}

	@Override
	public void onScale(ScaleGestureDetector detector) {
		// A factor of 2 halves the unit, so 200 becomes 100 and the frame 400x300; the cap of 10
		// keeps the frame at least a tenth of the largest.
		resize(maxUnit / Math.min(detector.getScaleFactor(), 10));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event, so two-finger movement scales while only one-finger
		// movement drags.
		scaleDetector.handleTouch(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1)
			moveBy((event.getX() - lastX) / scale(), (event.getY() - lastY) / scale());
		// follow the finger that stays down
		int i = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// Updated on every event, including the down event, so the first move's delta starts at
		// the touch point.
		lastX = event.getX(i);
		lastY = event.getY(i);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float s = scale();
		// Centres the fitted bitmap in the view.
		canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
		canvas.scale(s, s);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		paint.setStrokeWidth(3 / s);
		canvas.drawRect(frame, paint);
	}
}

/*
 * Custom view that draws AppState.bitmap fitted and centred inside itself, using a paint that
 * carries the chosen opacity and contrast/brightness filter. One-finger drags pan the image, and
 * the rotate and scale detectors set its rotation and zoom. onDraw applies the pan, then scale and
 * rotation about the canvas centre. updateBounds must run once the view has a size: until then
 * onDraw draws nothing, and getBitmapImage needs destRect to crop to. getBitmapImage renders what
 * is currently on screen into a new bitmap for saving.
 */
package com.galtedor.photoeditorlab.mainmenu.adjustment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photocutpastefamousphotobg.photoviewer.RotateGestureDetector;
import com.galtedor.photocutpastefamousphotobg.photoviewer.OnRotateListener;
import com.galtedor.photocutpastefamousphotobg.photoviewer.ScaleGestureDetector;
import com.galtedor.photocutpastefamousphotobg.photoviewer.OnScaleListener;

@SuppressLint("NewApi")
public class AdjustmentView extends View implements OnRotateListener, OnScaleListener {
	/**
	 * Pointer position from the previous touch event, in whole pixels; drag deltas are measured
	 * from it.
	 */
	private int lastTouchX, lastTouchY;
	private boolean dragging;
	private Rect destRect;
	private Rect sourceRect;
	/**
	 * Accumulated pan in view pixels, applied as a canvas translation before scale and rotation.
	 */
	private float offsetX = 0, offsetY = 0;
	private float scale = 1;
	private float rotation = 0;
	private Paint paint;
	private RotateGestureDetector rotateGesture;
	private ScaleGestureDetector scaleGesture;
	int viewWidth, viewHeight;

	public AdjustmentView(Context context) {
		super(context);
		initView();
	}

	public AdjustmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AdjustmentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/** Compute Fit Rect **/
	public static Rect computeFitRect(int bitmapW, int bitmapH, int canvasW, int canvasH, ScaleMode scaleMode) {
		Rect canvasRect;
		// FIT keeps the bitmap's aspect ratio. For example, a 400x200 bitmap (aspect 2) in a
		// 300x300 canvas is wider, so the rect becomes 300x150; a 200x400 bitmap becomes 150x300.
		// Any other mode returns the full canvas size, stretching the image.
		if (scaleMode == ScaleMode.FIT) {
			float aspect = (float) bitmapW / (float) bitmapH;
			if (aspect > ((float) canvasW / (float) canvasH))
				canvasRect = new Rect(0, 0, canvasW, (int) ((float) canvasW / aspect));
			else
				canvasRect = new Rect(0, 0, (int) ((float) canvasH * aspect), canvasH);
		} else {
			canvasRect = new Rect(0, 0, canvasW, canvasH);
		}
		// The rect always starts at (0,0); callers such as updateBounds move it to centre it.
		return canvasRect;
	}

	/** Compute Dest Fit Rect **/
	public static Rect fitRectIn(Rect src, int dstW, int dstH, ScaleMode scaleMode) {
		return computeFitRect(src.width(), src.height(), dstW, dstH, scaleMode);
	}

	private void handleTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();
			// Panning starts only on a first finger down; rotate and scale callbacks clear it, so
			// after a two-finger gesture the drag stays off until the next ACTION_DOWN.
			dragging = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// Adds only the movement since the last event, then moves the reference point, so
				// the offset grows step by step through the drag.
				offsetX += (int) (event.getX() - lastTouchX);
				offsetY += (int) (event.getY() - lastTouchY);
				lastTouchX = (int) event.getX();
				lastTouchY = (int) event.getY();
			}
		}
	}

	private void initView() {
		// The null checks leave any existing detector in place.
		if (rotateGesture == null)
			rotateGesture = new RotateGestureDetector(this);
		if (scaleGesture == null)
			scaleGesture = new ScaleGestureDetector(this);
		paint = new Paint();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public void updateBounds() {
		if (AppState.bitmap != null) {
			sourceRect = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap.getHeight());
			// Recomputed from the current bitmap and view size; sourceRect covers the whole
			// bitmap, so the full image is drawn, scaled into destRect.
			destRect = AdjustmentView.fitRectIn(sourceRect, getWidth(), getHeight(), ScaleMode.FIT);
			// center the destination rect in the view
			int cx = (getWidth() - destRect.width()) / 2;
			int cy = (getHeight() - destRect.height()) / 2;
			destRect.offsetTo(cx, cy);
			invalidate();
		}

	}

	public void setContrastBrightness(float contrast, float brightness) {
		// Multiplies R, G and B by contrast and adds brightness to each, leaving alpha unchanged.
		// For example, contrast 2 and brightness 30 turn a channel of 100 into 230; results above
		// 255 are clamped.
		ColorMatrix cmB = new ColorMatrix(new float[] { contrast, 0, 0, 0, brightness, 0, contrast, 0, 0, brightness, 0,
				0, contrast, 0, brightness, 0, 0, 0, 1, 0 });
		paint.setColorFilter(new ColorMatrixColorFilter(cmB));
		invalidate();
	}

	public void setBlur(int progress) {
		invalidate();
	}

	public void setColorBalance(int red, int blue, int green) {
		// creates a filter that is never applied
		new ColorFilter();
	}

	public void setOpacity(int opacity) {
		// The paint's alpha fades the whole bitmap as it is drawn.
		paint.setAlpha(opacity);
		invalidate();
	}

	@Override
	public void onRotate(RotateGestureDetector detector) {
		// Replaces the angle with the detector's value rather than adding to it; onDraw passes it
		// to canvas.rotate as degrees.
		rotation = detector.getRotation();
		dragging = false;

	}

	@Override
	public void onScale(ScaleGestureDetector detector) {
		scale = detector.getScaleFactor();
		dragging = false;

	}

	public Bitmap getBitmapImage() {
		// Draws the whole view, with pan, zoom, rotation and filters, into a new ARGB_8888 bitmap.
		// Only the destRect area is then cut out, so anything panned or zoomed beyond it is lost,
		// and transparent gaps inside it remain.
		Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		this.draw(c);
		return Bitmap.createBitmap(b, destRect.left, // X
				destRect.top, // Y
				destRect.width(), // width
				destRect.height() // height
		);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (AppState.bitmap != null && sourceRect != null && destRect != null) {
			// Clearing to transparent keeps areas not covered by the image transparent in the
			// saved render.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			canvas.save();
			canvas.translate(offsetX, offsetY);
			// Scale and rotation pivot on the canvas centre; the translation was set first, so it
			// is measured in unscaled view pixels.
			canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
			canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
			canvas.drawBitmap(AppState.bitmap, sourceRect, destRect, paint);
			canvas.restore();
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only records the size; destRect is recomputed in updateBounds, not here.
		viewWidth = w;
		viewHeight = h;
		invalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleTouch(event);
		// Every event goes to both detectors as well as to the drag handler, so several gestures
		// can update state from the same event.
		scaleGesture.handleTouch(event);
		rotateGesture.handleTouch(event);
		invalidate();
		// Returning true makes the view receive the rest of the gesture after ACTION_DOWN.
		return true;
	}
}

/*
 * Draws one image file fitted and centred in the view, and lets the user drag, pinch-scale and
 * two-finger rotate it. Each touch goes first to the drag handler, then to the scale and rotate
 * detectors, which call back here to store their current values before the view redraws. Decoding
 * needs a size: setImagePath decodes at once only after onSizeChanged has run; otherwise
 * onSizeChanged decodes later.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("NewApi")
public class PhotoViewerCustomeView extends View implements OnRotateListener, OnScaleListener {

	private Bitmap bitmap;
	private Rect srcRect, dstRect;
	private String imagePath;
	int viewHeight, viewWidth;
	private float translateX = 0f, translateY = 0f;

	private RotateGestureDetector rotateDetector;
	private ScaleGestureDetector scaleDetector;

	private float scale = 1;
	private float rotation = 0;
	private int lastX, lastY;
	private boolean dragging = false;

	/**
	 * FIT keeps the source aspect and fills the limiting side. For example, 400x200 into 300x300
	 * gives aspect 2 against 1, so the result is 300 wide and 150 high. Any other mode returns the
	 * whole destination. The rect always starts at 0,0.
	 */
	public static Rect computeFitRect(final int srcWidth, final int srcHeight, final int dstWidth,
			final int dstHeight, final ScaleMode mode) {
		Rect rect;
		if (mode == ScaleMode.FIT) {
			float srcAspect = (float) srcWidth / srcHeight;
			float dstAspect = (float) dstWidth / dstHeight;
			if (srcAspect > dstAspect) {
				int h = (int) (dstWidth / srcAspect);
				rect = new Rect(0, 0, dstWidth, h);
			} else {
				int w = (int) (srcAspect * dstHeight);
				rect = new Rect(0, 0, w, dstHeight);
			}

		} else {
			rect = new Rect(0, 0, dstWidth, dstHeight);
		}
		return rect;
	}

	public static Rect computeFitRect(final Rect srcRect, final int dstWidth, final int dstHeight, ScaleMode mode) {
		return computeFitRect(srcRect.width(), srcRect.height(), dstWidth, dstHeight, mode);
	}

	public PhotoViewerCustomeView(Context context) {
		super(context);
		if(rotateDetector==null)
			rotateDetector = new RotateGestureDetector(this);

		if(scaleDetector==null)
			scaleDetector = new ScaleGestureDetector(this);

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public PhotoViewerCustomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(rotateDetector==null)
			rotateDetector = new RotateGestureDetector(this);

		if(scaleDetector==null)
			scaleDetector = new ScaleGestureDetector(this);

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public PhotoViewerCustomeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(rotateDetector==null)
			rotateDetector = new RotateGestureDetector(this);

		if(scaleDetector==null)
			scaleDetector = new ScaleGestureDetector(this);

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Does nothing while a bitmap is held, so recycleBitmap must run before a new path can be
	 * decoded.
	 */
	private void decodeImage(int w, int h) {
		if (imagePath != null && bitmap == null) {
			bitmap = BitmapFactory.decodeFile(imagePath);
			srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			dstRect = computeFitRect(srcRect, w, h, ScaleMode.FIT);

			// center the fitted image inside the view
			dstRect.offsetTo((w - dstRect.width()) / 2, (h - dstRect.height()) / 2);

			invalidate();
		}
	}

	/**
	 * Moves the image by the finger's shift since the previous event. A rotate or scale callback
	 * clears dragging, so panning stops until the next ACTION_DOWN.
	 */
	private void handleDrag(MotionEvent event) {
		int X = (int) event.getX();
		int Y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = X;
			lastY = Y;
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				translateX += (int) (event.getX() - lastX);
				translateY += (int) (event.getY() - lastY);
				lastX = X;
				lastY = Y;
			}
			break;
		case MotionEvent.ACTION_UP:
			lastX = X;
			lastY = Y;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			lastX = X;
			lastY = Y;
			break;
		default:
			break;
		}
	}

	/**
	 * Frees and drops the bitmap, letting the next decodeImage call load imagePath again.
	 */
	public void recycleBitmap() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
	}

	@Override
	public void onRotate(RotateGestureDetector detector) {
		rotation = detector.getRotation();
		dragging = false;
	}

	@Override
	public void onScale(ScaleGestureDetector detector) {
		// Stores the detector's running total rather than a step, because both detectors already
		// accumulate; the same holds for rotation.
		scale = detector.getScaleFactor();
		dragging = false;
	}

	public Bitmap getBitmapImage() {
		return this.bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			// The bitmap is rotated about the view centre first, then scaled about it, then
			// shifted by the drag offset, so the offset itself is neither scaled nor rotated.
			canvas.save();
			canvas.translate(translateX, translateY);
			canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
			canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
			canvas.drawBitmap(bitmap, srcRect, dstRect, null);
			canvas.restore();
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.viewWidth = w;
		this.viewHeight = h;
		decodeImage(w, h);
		invalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleDrag(event);
		scaleDetector.handleTouch(event);
		rotateDetector.handleTouch(event);

		invalidate();
		// Returning true keeps the rest of the gesture's events coming to this view.
		return true;
	}

	public void setImagePath(String path) {
		imagePath = path;
		// Before the first layout both sizes are 0, so decoding is left to onSizeChanged.
		if (viewWidth > 0 & viewHeight > 0) {
			decodeImage(getWidth(), getHeight());
		}
		invalidate();
	}

}

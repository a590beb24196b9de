/*
 * Shows AppState.bitmap centred at its natural size and lets the user erase parts of it with
 * finger strokes. Each finished stroke is kept with its width and replayed on every draw with a
 * CLEAR paint, so the shared bitmap itself is never changed. getBitmap renders the view, erased
 * holes included, into a new view-sized bitmap.
 */
package com.galtedor.photoeditorlab.mainmenu.erase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photoeditorlab.effects.state.AppState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PhotoEraserView extends View {
	private Paint paint;
	Path currentPath;
	/**
	 * Finished strokes as ErasePath objects, kept in drawing order.
	 */
	private List paths;
	private int strokeWidth;

	public PhotoEraserView(Context context) {
		super(context);
		currentPath = null;
		strokeWidth = 10;
		initPaint();
	}

	public PhotoEraserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentPath = null;
		strokeWidth = 10;
		initPaint();
	}

	public PhotoEraserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		currentPath = null;
		strokeWidth = 10;
		initPaint();
	}

	public PhotoEraserView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		currentPath = null;
		strokeWidth = 10;
		initPaint();
	}

	/**
	 * CLEAR mode makes each stroke wipe pixels to transparent instead of painting a colour. The
	 * paint and the stroke list are created only once for each instance.
	 */
	private void initPaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paths = new ArrayList();
		}
		// A software layer gives the view its own offscreen buffer, so CLEAR strokes erase only
		// the bitmap this view has drawn.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public Bitmap getBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(canvas);
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (AppState.bitmap != null) {
			// Drawn centred without scaling: an 800x600 bitmap in a 1080x1920 view lands at left
			// 140, top 660.
			canvas.drawBitmap(
					AppState.bitmap,
					(getWidth() - AppState.bitmap.getWidth()) / 2,
					(getHeight() - AppState.bitmap.getHeight()) / 2, null);
		}
		for (ErasePath erasePath : (List<ErasePath>) paths) {
			// The shared paint's width is reset before each stroke, because stored strokes may
			// have different widths.
			paint.setStrokeWidth(erasePath.getStrokeWidth());
			canvas.drawPath(erasePath.getPath(), paint);
		}

		if (currentPath != null) {
			paint.setStrokeWidth(strokeWidth);
			canvas.drawPath(currentPath, paint);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentPath = new Path();
			currentPath.moveTo(motionEvent.getX(), motionEvent.getY());
			break;

		case MotionEvent.ACTION_MOVE:
			if (currentPath != null) {
				currentPath.lineTo(motionEvent.getX(), motionEvent.getY());
			}
			break;

		case MotionEvent.ACTION_UP:
			if (currentPath != null) {
				ErasePath erasePath = new ErasePath(this);
				// The width captured here stays with the stroke, even if the slider moves later.
				erasePath.setPath(currentPath);
				erasePath.setStrokeWidth(strokeWidth);
				paths.add(erasePath);
				currentPath = null;
			}
			break;
		}
		invalidate();
		return true;
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
		paint.setStrokeWidth(strokeWidth);
	}

}

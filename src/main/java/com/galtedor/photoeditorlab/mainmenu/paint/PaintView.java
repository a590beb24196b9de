/*
 * Draws AppState.bitmap letterboxed in the view and records freehand strokes over it. Touch events
 * grow currentPath; when the finger lifts, the path and the current color, alpha and width are
 * frozen into a PaintStroke and appended to strokes. onDraw repaints the bitmap, replays every
 * stored stroke with one shared Paint reconfigured per stroke, and then draws the path in
 * progress. initPaint must run after layout because it reads the view size to place fitRect.
 * getBitmap renders the whole view for saving.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photoeditorlab.effects.state.AppState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PaintView extends View{
	
	private Paint paint;
	
	/**
	 * Ordered history of finished PaintStroke objects; undoStroke removes the last entry.
	 */
	private List strokes = new ArrayList();

	/**
	 * With FIT, the input aspect ratio is kept and the limiting output side is filled: for 400x200
	 * into 300x300, inRatio 2 exceeds outRatio 1, which gives a 300x150 rect. Any other mode
	 * returns the full output size. The rect always starts at 0,0, and callers position it.
	 */
	public static Rect computeRect(int inWidth, int inHeight, int outWidth, int outHeight, FitMode fitMode) {

		Rect out = null;

		if (fitMode == FitMode.FIT) {
			float inRatio = (float) inWidth / (float) inHeight;
			float outRatio = (float) outWidth / (float) outHeight;

			if (inRatio > outRatio) {
				out = new Rect(0, 0, outWidth, (int) (outWidth / inRatio));
			} else {
				out = new Rect(0, 0, (int) (inRatio * outHeight), outHeight);
			}
		} else {
			out = new Rect(0, 0, outWidth, outHeight);
		}

		return out;
	}

	public static Rect computeRect(Rect inRect, int outWidth, int outHeight, FitMode fitMode) {
		return computeRect(inRect.width(), inRect.height(), outWidth, outHeight, fitMode);
	}


	/**
	 * fitRect is where the bitmap is drawn in view coordinates; sourceRect covers the whole
	 * bitmap.
	 */
	private Rect fitRect;
	private Rect sourceRect;

	/**
	 * Brush settings used for the path in progress and copied into each new PaintStroke.
	 */
	private int color;
	private int strokeWidth = 5;
	private Path currentPath = new Path();
	private int strokeAlpha = 255;

	public PaintView(Context context) {
		super(context);
	}

	public PaintView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public PaintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initPaint() {

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// Replacing the list drops any strokes already recorded.
		strokes = new ArrayList();

		paint = new Paint(); // Create a Paint object for drawing strokes
		paint.setStyle(Paint.Style.STROKE); // Stroke, not fill
		paint.setStrokeWidth(getPaintStrokeWidth()); // Line Thickness

		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);

		currentPath = new Path();
		sourceRect = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap.getHeight());
		// Fits the bitmap inside the view's current size, which is why this must run after layout.
		fitRect = computeRect(sourceRect, getWidth(), getHeight(), FitMode.FIT);

		// Centers the fitted rect: for the 300x150 rect in a 300x300 view, the offset is 0,75.
		fitRect.offset(getWidth()/2 - fitRect.width()/2, getHeight()/2 - fitRect.height()/2);
		
		invalidate();
	}
	
	public void resetPaintColor(){
		paint.setXfermode(null);
		paint.setColor(color);
	}

	public void undoStroke() {
		// Undo on an empty history removes nothing but still triggers a redraw.
		if (strokes != null && strokes.size() > 0) {
			strokes.remove(strokes.size() - 1);
		}

		invalidate();
	}

	public Bitmap getBitmap() {

		// Captures the view as it is shown, including the bitmap, the strokes and the current
		// path, at view size rather than bitmap size.
		Bitmap out = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		draw(canvas);

		return out;

	}
	
	public int getColor() {
		return color;
	}

	public int getPaintStrokeWidth() {
		return strokeWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (strokes != null) {

			// The bitmap is drawn only after initPaint has set fitRect.
			if (fitRect != null && AppState.bitmap != null) {
				canvas.drawBitmap(AppState.bitmap, sourceRect, fitRect, null);
			}

			for (Object s : strokes) {
				PaintStroke stroke = (PaintStroke) s;

				// The shared Paint is reset from each stroke's saved values, so every stroke keeps
				// the settings it was drawn with.
				paint.setStrokeWidth(stroke.getStrokeWidth());
				paint.setColor(stroke.getColor());
				paint.setAlpha(stroke.getAlpha());
				canvas.drawPath(stroke.getPath(), paint);
			}

			// The unfinished path uses the live brush settings, so it previews the current color,
			// alpha and width.
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(color);
			paint.setAlpha(strokeAlpha);
			canvas.drawPath(currentPath, paint);
		}

		super.onDraw(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Each touch-down starts a fresh path and discards any unfinished one.
		case MotionEvent.ACTION_DOWN:
			currentPath = new Path();
			currentPath.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			currentPath.lineTo(event.getX(), event.getY());
			break;
		// On lift, the path is frozen into a stroke along with a snapshot of the brush settings. A
		// new empty path then replaces it, so the stored path is not extended.
		case MotionEvent.ACTION_UP:

			currentPath.lineTo(event.getX(), event.getY()); // Draw the
															// last
															// point
			PaintStroke stroke = new PaintStroke(this);
			stroke.setPath(currentPath);
			stroke.setColor(color);
			stroke.setAlpha(strokeAlpha);
			stroke.setStrokeWidth(strokeWidth);

			strokes.add(stroke);
			currentPath = new Path();
			break;
		}

		invalidate();

		// Returning true keeps this view receiving the move and up events of the gesture.
		return true;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setPaintStrokeOpacity(int progress) {
		// Inverts the slider: progress 0 gives alpha 255 (opaque), and progress 100 gives 155.
		strokeAlpha = 255 - progress;
	}

	public void setPaintStrokeWidth(int progress) {
		this.strokeWidth = progress;
	}
}

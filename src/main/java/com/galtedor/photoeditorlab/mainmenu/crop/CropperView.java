/*
 * Lets the user trace a closed outline over a bitmap and crop to it. setBitmap must run after
 * layout so the rectangles can be sized, and touch events build a path only inside the drawn image
 * area. Lifting the finger closes the path and shows a Yes/No dialog, and Yes calls applyCrop,
 * which replaces the bitmap with a view-sized copy clipped to the path. onDraw paints the bitmap
 * and, while a path exists, the red outline.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.shared.RectUtils;

import java.util.Calendar;

@SuppressLint("NewApi")
public class CropperView extends View {
	private Bitmap bitmap;
	private Paint paint;
	private Path path;
	/**
	 * Start point of the current outline, recorded on touch down and used on touch up to close the
	 * path.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Source covers the whole bitmap; destination is where the bitmap is drawn in view
	 * coordinates, and it also serves as the touch hit area.
	 */
	private Rect srcRect;
	private Rect destRect;

	public CropperView(Context context) {
		super(context);
	}

	public CropperView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CropperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CropperView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Needs a non-null path. The overlay has the view's size, and the bitmap is drawn with the
	 * same rectangles as onDraw, so the clip path lines up with what the user saw; pixels outside
	 * the path stay transparent. Afterwards the bitmap is view-sized, so the centred destination
	 * fills the view: a 1080x1920 view gives (0, 0, 1080, 1920).
	 */
	final void applyCrop() {
		Bitmap bmOverlay = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.clipPath(path);
		canvas.drawBitmap(bitmap, srcRect, destRect, null);
		bitmap = bmOverlay;
		srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		destRect.set((getWidth() - destRect.width()) / 2,
				(getHeight() - destRect.height()) / 2,
				(getWidth() + destRect.width()) / 2,
				(getHeight() + destRect.height()) / 2);
		// Clearing the path hides the outline in onDraw, and a new touch down is needed before the
		// next crop.
		path = null;
	}

	private boolean isPointInside(int x, int y) {
		return destRect.contains(x, y);
	}

	public void showConfirmDialog(Context context) {
		Calendar calendar = Calendar.getInstance();
		String timestamp = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + "-"
				+ calendar.get(Calendar.MINUTE) + "-" + calendar.get(Calendar.SECOND);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage("Do you want to crop? ");
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new CropClearListener(this));
		builder.setNegativeButton("No", new CropCancelListener(this));
		builder.create().show();
	}

	public void setBitmap(Bitmap bitmap) {
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3f);
		this.bitmap = bitmap;
		srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		destRect.set((getWidth() - destRect.width()) / 2,
				(getHeight() - destRect.height()) / 2,
				(getWidth() + destRect.width()) / 2,
				(getHeight() + destRect.height()) / 2);
		// The destination actually used for drawing and hit tests is the one RectUtils.placeRect
		// returns for the bitmap bounds and the view size.
		destRect = RectUtils.placeRect(srcRect, getWidth(), getHeight(), false,
				true);
		invalidate();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawBitmap(bitmap, srcRect, destRect, null);
		if (path != null) {
			canvas.drawPath(path, paint);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {

		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Any earlier outline is dropped. A touch that starts outside the image leaves path
			// null, so the move and up events that follow are ignored.
			path = null;
			if (isPointInside((int) motionEvent.getX(),
					(int) motionEvent.getY())) {
				path = new Path();
				path.moveTo(motionEvent.getX(), motionEvent.getY());
				lastX = motionEvent.getX();
				lastY = motionEvent.getY();

			}
			break;
		case MotionEvent.ACTION_MOVE:

			if (isPointInside((int) motionEvent.getX(),
					(int) motionEvent.getY()) && path != null) {
				path.lineTo(motionEvent.getX(), motionEvent.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isPointInside((int) motionEvent.getX(),
					(int) motionEvent.getY()) && path != null) {
				path.lineTo(motionEvent.getX(), motionEvent.getY());
				// Joins the last point back to the start point so the clip region is closed.
				path.lineTo(lastX, lastY);
				showConfirmDialog(getContext());
			} else if (path != null) {
				path.lineTo(lastX, lastY);
				showConfirmDialog(getContext());
			}
			break;

		}
		invalidate();
		return true;
	}

}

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

	private void initPaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paint.setStyle(android.graphics.Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paths = new ArrayList();
		}
		setLayerType(1, null);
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
			canvas.drawBitmap(
					AppState.bitmap,
					(getWidth() - AppState.bitmap.getWidth()) / 2,
					(getHeight() - AppState.bitmap.getHeight()) / 2, null);
		}
		for (ErasePath erasepath : (List<ErasePath>) paths) {
			paint.setStrokeWidth(erasepath.getStrokeWidth());
			canvas.drawPath(erasepath.getPath(), paint);
		}

		if (currentPath != null) {
			paint.setStrokeWidth(strokeWidth);
			canvas.drawPath(currentPath, paint);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0:
			currentPath = new Path();
			currentPath.moveTo(motionevent.getX(), motionevent.getY());
			break;

		case 2:
			if (currentPath != null) {
				currentPath.lineTo(motionevent.getX(), motionevent.getY());
			}
			break;

		case 1:
			if (currentPath != null) {
				ErasePath erasepath = new ErasePath(this);
				erasepath.setPath(currentPath);
				erasepath.setStrokeWidth(strokeWidth);
				paths.add(erasepath);
				currentPath = null;
			}
			break;
		}
		invalidate();
		return true;
	}

	public void setStrokeWidth(int i) {
		strokeWidth = i;
		paint.setStrokeWidth(strokeWidth);
	}

}

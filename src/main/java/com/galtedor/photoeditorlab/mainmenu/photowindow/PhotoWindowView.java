/*
 * Draws a bitmap fitted to the view, then up to five smaller copies of the same bitmap, each
 * clipped to a shape and nested inside the previous one. windowScale sets how much each copy
 * shrinks around the center, and style picks the shape. applyStyle and buildHeartPath turn a rect
 * into that shape's path. onDraw also records imageRect, the area the image covers, which
 * getBitmapResult uses to crop its render of the view.
 */
package com.galtedor.photoeditorlab.mainmenu.photowindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("NewApi")
public class PhotoWindowView extends View {

	/**
	 * Style ids accepted by setStyle; applyStyle draws any other value as a plain rectangle.
	 */
	public static final int HEART = 0;
	public static final int CIRCLE = 1;
	public static final int OVAL = 2;
	public static final int ROUND_RECT = 3;
	public static final int TRIANGLE = 4;
	public static final int BRICK = 5;
	public static final int RECT = 6;
	public static final int SQUARE = 7;

	private Bitmap image;

	/**
	 * Factor applied to each nested window relative to the one before it; it stays 0.8 until the
	 * seek bar moves.
	 */
	private float windowScale = 0.8f;
	private int style = BRICK;

	/**
	 * Image area from the latest onDraw. getBitmapResult reads it, so at least one draw with an
	 * image must have happened first.
	 */
	private RectF imageRect;

	public PhotoWindowView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public PhotoWindowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PhotoWindowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoWindowView(Context context) {
		super(context);
	}

	/**
	 * Resets the path so shapes from earlier calls do not build up, then outlines the chosen shape
	 * within rect.
	 */
	private void applyStyle(Path path, RectF rect) {

		path.reset();

		switch (style) {

		case RECT:

			path.addRect(rect, Path.Direction.CW);
			break;

		case CIRCLE:

			// Uses half the shorter side so the circle stays inside rect: a 200x100 rect gives
			// radius 50.
			float radius = (rect.width() < rect.height()) ? rect.width() / 2
					: rect.height() / 2;

			path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
			break;

		case OVAL:

			path.addOval(rect, Path.Direction.CW);
			break;

		case SQUARE:

			// Same radius rule, so the square's side equals rect's shorter side and the square is
			// centered in rect.
			radius = (rect.width() < rect.height()) ? rect.width() / 2
					: rect.height() / 2;

			path.addRect(rect.centerX() - radius, rect.centerY() - radius,
					rect.centerX() + radius, rect.centerY() + radius,
					Path.Direction.CW);
			break;

		case ROUND_RECT:

			// Corner radii are fixed at 45 pixels whatever the rect size.
			path.addRoundRect(rect, 45, 45, Path.Direction.CW);
			break;

		case TRIANGLE:

			// Apex at the top center, base along the bottom edge.
			path.moveTo(rect.centerX(), rect.top);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.left, rect.bottom);
			path.lineTo(rect.centerX(), rect.top);
			break;

		case BRICK:

			// Diamond through the midpoints of the four edges.
			path.moveTo(rect.centerX(), rect.top);
			path.lineTo(rect.right, rect.centerY());
			path.lineTo(rect.centerX(), rect.bottom);
			path.lineTo(rect.left, rect.centerY());
			path.lineTo(rect.centerX(), rect.top);
			break;

		case HEART:

			buildHeartPath(path, rect);
			break;

		default:

			path.addRect(rect, Path.Direction.CW);
			break;
		}
	}

	/**
	 * Scales an outline drawn on a 130x120 grid to rect, scaling width and height separately, so
	 * the heart stretches to rect's aspect. For a 260x240 rect both ratios are 2, and the start
	 * point, the notch at grid 65,20, lands at left+130, top+40.
	 */
	public static void buildHeartPath(Path path, RectF rect) {

		float originalWidth = 130;
		float originalHeight = 120;

		float destWidth = rect.width();
		float destHeight = rect.height();

		float widthRatio = destWidth / originalWidth;
		float heightRatio = destHeight / originalHeight;

		path.moveTo(rect.left + 65 * widthRatio, rect.top + 20 * heightRatio);

		// Heart outline defined on a 130x120 grid as cubic Bezier curves,
		// scaled to the target rect.

		path.cubicTo(rect.left + 65 * widthRatio, rect.top + 17 * heightRatio,
				rect.left + 60 * widthRatio, rect.top + 5 * heightRatio,
				rect.left + 45 * widthRatio, rect.top + 5 * heightRatio);
		path.cubicTo(rect.left + 0 * widthRatio, rect.top + 5 * heightRatio,
				rect.left + 0 * widthRatio, rect.top + 42.5f * heightRatio,
				rect.left + 0 * widthRatio, rect.top + 42.5f * heightRatio);
		path.cubicTo(rect.left + 0 * widthRatio, rect.top + 80 * heightRatio,
				rect.left + 20 * widthRatio, rect.top + 102 * heightRatio,
				rect.left + 65 * widthRatio, rect.top + 120 * heightRatio);
		path.cubicTo(rect.left + 110 * widthRatio, rect.top + 102
				* heightRatio, rect.left + 130 * widthRatio, rect.top + 80
				* heightRatio, rect.left + 130 * widthRatio, rect.top + 42.5f
				* heightRatio);
		path.cubicTo(rect.left + 130 * widthRatio, rect.top + 42.5f
				* heightRatio, rect.left + 130 * widthRatio, rect.top + 5
				* heightRatio, rect.left + 90 * widthRatio, rect.top + 5
				* heightRatio);
		path.cubicTo(rect.left + 75 * widthRatio, rect.top + 5 * heightRatio,
				rect.left + 65 * widthRatio, rect.top + 17 * heightRatio,
				rect.left + 65 * widthRatio, rect.top + 20 * heightRatio);
		path.close();
	}

	/**
	 * Renders the whole view, then cuts out imageRect, with its coordinates truncated to int.
	 */
	public Bitmap getBitmapResult() {

		Bitmap out = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);

		draw(canvas);

		out = Bitmap.createBitmap(out, (int) imageRect.left,
				(int) imageRect.top, (int) imageRect.width(),
				(int) imageRect.height());

		return out;
	}

	public int getStyle() {
		return style;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (image != null) {

			// Fits the image to the view width first, and fits the height instead if that makes it
			// too tall. A 500x1000 image in a 400x600 view gets height 800 at width 400, which is
			// too tall, so it becomes height 600, width 300, left 50.
			float iRatio = image.getWidth() * 1.0f / image.getHeight();

			float scaledWidth = getWidth();
			float scaledHeight = scaledWidth / iRatio;

			RectF rect = new RectF();
			rect.top = (getHeight() - scaledHeight) / 2;
			rect.bottom = (getHeight() - scaledHeight) / 2;

			if (scaledHeight > getHeight()) {

				scaledHeight = getHeight();
				scaledWidth = scaledHeight * iRatio;
				rect.left = (getWidth() - scaledWidth) / 2;
				rect.right = (getWidth() - scaledWidth) / 2;

				rect.top = 0;
				rect.bottom = 0;
			}

			// For the example above, scaledRect spans 50,0 to 350,600.
			RectF scaledRect = new RectF(rect.left, 0, rect.left + scaledWidth,
					scaledHeight);

			// Copied before scaledRect is shrunk below, so imageRect keeps the full image area.
			imageRect = new RectF(scaledRect);

			canvas.drawBitmap(image, null, scaledRect, null);

			// The first window is already scaled once around the image center, so at 0.8 on a
			// 400-wide image it is 320 wide.
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.postScale(windowScale, windowScale, scaledRect.centerX(),
					scaledRect.centerY());
			matrix.mapRect(scaledRect);

			Path path = new Path();

			// At most five windows are drawn, and the loop also stops once a window is 10 pixels
			// wide or less. At scale 0.8 starting from 320, the widths are 320, 256, 204.8, 163.84
			// and 131.07. A scale of 0 gives width 0, so no window is drawn.
			int counter = 0;
			int count = 5;
			float forceStop = 10;

			while (counter < count && scaledRect.width() > forceStop) {

				// save and restore keep each clip from narrowing the drawing of the next window.
				canvas.save();
				applyStyle(path, scaledRect);
				canvas.clipPath(path);
				// Draws the whole image squeezed into the window rect, inside the shape clip.
				canvas.drawBitmap(image, null, scaledRect, null);
				canvas.restore();

				matrix.reset();
				matrix.postScale(windowScale, windowScale,
						scaledRect.centerX(), scaledRect.centerY());
				matrix.mapRect(scaledRect);

				counter++;
			}
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Redraws so the image is refitted to the new size.
		invalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.image = bitmap;
		invalidate();
	}

	public void setStyle(int style) {
		// Does not redraw; the caller must invalidate.
		this.style = style;
	}

	public void setWindowSize(float progress) {
		// Takes the scale as given; PhotoWindowSeekListener passes progress/100.
		this.windowScale = progress;
		invalidate();
	}
}

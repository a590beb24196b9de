/*
 * The constructor copies the crop frame from the screen's view, so later drags cannot change a
 * crop that is in progress. run draws the frame's region of AppState.bitmap through a clip path of
 * the chosen shape into a new transparent bitmap. It then replaces AppState.bitmap with that
 * bitmap and posts FinishTask to the screen's handler.
 */
package com.galtedor.photoeditorlab.cropthirdparty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.photowindow.PhotoWindowView;

/** Cuts the frame out of AppState.bitmap, transparent outside the shape, and makes it the new AppState.bitmap. */
class CropTask implements Runnable {

	final CropImage screen;
	final RectF frame;

	CropTask(CropImage screen) {
		this.screen = screen;
		this.frame = new RectF(screen.cropFrameView.frame);
	}

	/**
	 * Each shape fills the w by h box, except the circle, which takes the shorter side so that a
	 * non-square frame gets a centred circle; a null or unknown shape keeps the whole rectangle.
	 */
	static Path shapePath(String shape, float w, float h) {
		Path path = new Path();
		if ("circleCrop".equals(shape)) {
			path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
		} else if ("triangleCrop".equals(shape)) {
			path.moveTo(w / 2, 0);
			path.lineTo(w, h);
			path.lineTo(0, h);
		} else if ("starCrop".equals(shape)) {
			// ten corners, alternately on the outer and the inner circle, from the top point
			for (int i = 0; i < 10; i++) {
				// Corners lie 36 degrees apart; even ones sit at half the box, odd ones at 0.19 of
				// it, e.g. corner 1 is on the inner ring at -54 degrees.
				double a = -Math.PI / 2 + i * Math.PI / 5, r = i % 2 == 0 ? 0.5 : 0.19;
				float x = (float) (w * (0.5 + r * Math.cos(a))), y = (float) (h * (0.5 + r * Math.sin(a)));
				if (i == 0)
					path.moveTo(x, y);
				else
					path.lineTo(x, y);
			}
		} else if ("heartCrop".equals(shape)) {
			PhotoWindowView.buildHeartPath(path, new RectF(0, 0, w, h));
		} else {
			path.addRect(0, 0, w, h, Path.Direction.CW);
		}
		path.close();
		return path;
	}

	@Override
	public void run() {
		int w = Math.round(frame.width()), h = Math.round(frame.height());
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.clipPath(shapePath(screen.shape, w, h));
		// Offsets are rounded like the output size, so the frame's top-left pixel lands at 0,0.
		canvas.drawBitmap(AppState.bitmap, -Math.round(frame.left), -Math.round(frame.top), null);
		AppState.bitmap = out;
		screen.handler.post(new FinishTask(screen));
	}
}

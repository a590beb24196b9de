/*
 * Scales a bitmap toward a target size using two rectangles: cropRect picks the source region and
 * fitRect sets the output size. createThumbnail then draws the one into the other on a new
 * ARGB_8888 bitmap with filtering. With FIT the whole source is scaled and keeps its ratio. With
 * CROP the source is center-cropped to the target ratio and stretched to exactly the target size.
 */
package com.galtedor.photoeditorlab.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ThumbnailFactory {

	/**
	 * A source that already fits both dimensions is not upscaled. With recycle true the caller
	 * gives up the source: it is returned as-is or recycled after drawing. With false the source
	 * is kept, and a mutable copy or a new bitmap is returned.
	 */
	public static Bitmap createThumbnail(Bitmap bitmap, int thumbWidth,
			int thumbHeight, FitMode mode, boolean recycle) {

		Bitmap scaledBitmap;

		if (bitmap.getWidth() <= thumbWidth && bitmap.getHeight() <= thumbHeight) {
			if (recycle) {
				scaledBitmap = bitmap;
			} else {
				scaledBitmap = bitmap.copy(bitmap.getConfig(), true);
			}

		} else {

			Rect fromRect = cropRect(bitmap.getWidth(), bitmap.getHeight(),
					thumbWidth, thumbHeight, mode);
			Rect toRect = fitRect(bitmap.getWidth(), bitmap.getHeight(),
					thumbWidth, thumbHeight, mode);

			scaledBitmap = Bitmap.createBitmap(toRect.width(), toRect.height(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(scaledBitmap);

			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap, fromRect, toRect, paint);

			if (recycle) {
				bitmap.recycle();
			}
		}

		return scaledBitmap;

	}

	public static Rect cropRect(int bitmapWidth, int bitmapHeight,
			int thumbWidth, int thumbHeight, FitMode mode) {
		Rect fromRect;

		if (mode == FitMode.CROP) {
			float thumbRatio = (float) thumbWidth / (float) thumbHeight;
			float cropRatio = (float) bitmapWidth / (float) bitmapHeight;

			// Example: 4000x3000 into 1000x1000 gives thumbRatio 1 and cropRatio 1.33, so
			// cropWidth is 3000 and leftMargin 500, taking columns 500 to 3500 at full height.
			if (cropRatio > thumbRatio) {
				int cropWidth = (int) (bitmapHeight * thumbRatio);
				int leftMargin = (bitmapWidth - cropWidth) / 2;

				fromRect = new Rect(leftMargin, 0, cropWidth + leftMargin,
						bitmapHeight);
			} else {
				int cropHeight = (int) (bitmapWidth / thumbRatio);
				int topMargin = (bitmapHeight - cropHeight) / 2;

				fromRect = new Rect(0, topMargin, bitmapWidth, cropHeight
						+ topMargin);
			}
		} else {
			fromRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
		}

		return fromRect;
	}

	public static Rect fitRect(int bitmapWidth, int bitmapHeight,
			int thumbWidth, int thumbHeight, FitMode mode) {

		Rect toRect;

		if (mode == FitMode.FIT) {
			float fitRatio = (float) bitmapWidth / (float) bitmapHeight;
			float thumbRatio = (float) thumbWidth / (float) thumbHeight;

			// Example: 4000x3000 into 1080x1920 gives fitRatio 1.33, which is above 0.5625, so the
			// output is 1080 wide and (int)(1080/1.333)=810 high.
			if (fitRatio > thumbRatio) {
				toRect = new Rect(0, 0, thumbWidth, (int) (thumbWidth / fitRatio));
			} else {
				toRect = new Rect(0, 0, (int) (thumbHeight * fitRatio), thumbHeight);
			}
		} else {
			toRect = new Rect(0, 0, thumbWidth, thumbHeight);
		}

		return toRect;
	}
}

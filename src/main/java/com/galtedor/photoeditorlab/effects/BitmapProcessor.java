/*
 * Static bitmap helpers for loading images at reduced size and for trimming or scaling them.
 * ApplyEffectTask uses getRealPath to turn a content URI into a file path, then decodeSampledFile
 * to load that file no larger than needed. That method reads the file twice: once for bounds only,
 * then for pixels using calculateSampleSize's factor.
 */
package com.galtedor.photoeditorlab.effects;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapProcessor {

	/**
	 * Rounds each dimension's ratio and keeps the smaller one: 4000x3000 into 1080x1920 gives
	 * round(3000/1920)=2 and round(4000/1080)=4, so 2. A result of 1 or less decodes at full size.
	 */
	public static int calculateSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		final int imageHeight = options.outHeight;
		final int imageWidth = options.outWidth;
		int inSampleSize = 1;
		if (imageWidth > maxWidth || imageHeight > maxHeight) {
			inSampleSize = Math.round((float) imageHeight / (float) maxHeight);
			final int tempInSampleSize = Math.round((float) imageWidth / (float) maxWidth);
			if (inSampleSize >= tempInSampleSize) {
				inSampleSize = tempInSampleSize;
			}
		}
		return inSampleSize;
	}

	/**
	 * Scans every pixel with getPixel and keeps the bounding box of those not equal to 0, which is
	 * fully transparent black. If all pixels are 0 the starts stay past the ends, width or height
	 * is not positive, and the input itself is returned.
	 */
	public static Bitmap cropTransparent(Bitmap bitmap) {
		int cropStartX = bitmap.getWidth(), cropEndX = 0, cropStartY = bitmap.getHeight(), cropEndY = 0, emptyColor = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != emptyColor) {
					if (cropStartX > x) {
						cropStartX = x;
					}
					if (cropEndX < x) {
						cropEndX = x;
					}
					if (cropStartY > y) {
						cropStartY = y;
					}
					if (cropEndY < y) {
						cropEndY = y;
					}
				}
			}
		}
		int width = cropEndX - cropStartX + 1;
		int height = cropEndY - cropStartY + 1;
		if (width > 0 && height > 0) {
			return Bitmap.createBitmap(bitmap, cropStartX, cropStartY, width, height);
		}

		return bitmap;
	}

	/**
	 * Returns null if the file cannot be opened or read, because the IOException is swallowed, and
	 * also when the decoder cannot read the data.
	 */
	public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
		Bitmap inputBitmap = null;

		try {
			FileInputStream fis = new FileInputStream(filePath);
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The bounds-only pass fills outWidth and outHeight without allocating pixels; the
			// stream is reopened afterwards because this pass consumed it.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, options);
			fis.close();

			options.inJustDecodeBounds = false;

			if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
				options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
			}

			FileInputStream fis_2 = new FileInputStream(filePath);
			inputBitmap = BitmapFactory.decodeStream(fis_2, null, options);
			fis_2.close();
		} catch (IOException fe) {
		}
		return inputBitmap;

	}

	/**
	 * Decodes at full size through the content resolver; any exception gives null.
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	// scales the bitmap to fit inside the screen, keeping its ratio
	public static Bitmap fitToScreen(Bitmap bitmap, int screenWidth, int screenHeight) {
		if (bitmap == null) {
			return null;
		}
		return ThumbnailFactory.createThumbnail(bitmap, screenWidth, screenHeight, FitMode.FIT, true);
	}

	// Falls back to the URI's own path when the resolver returns no cursor or no row
	public static String getRealPath(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			// Asks MediaStore for the DATA column and returns the file path stored in the first
			// row; the finally block closes the cursor on every return.
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(uri, proj, null, null, null);
			if (cursor == null) {
				return uri.getPath();
			}
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (!cursor.moveToFirst()) {
				return uri.getPath();
			}
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}

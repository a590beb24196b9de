/*
 * Decodes one image file on a background thread, sampled down toward the owning loader's width and
 * height, and then sets the bitmap on the target view on the main thread. Only the first path
 * given to execute is read.
 */
package com.galtedor.photocutpastefamousphotobg.imageloader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	final ImageLoader loader;
	final ImageView imageView;

	ImageLoadTask(ImageLoader loader, ImageView imageView) {
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		return BitmapProcessor.decodeSampledFile(paths[0], loader.width, loader.height);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}

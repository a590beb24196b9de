package com.galtedor.photocutpastefamousphotobg.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * loads image files, scaled down to about the given size, into image views off the main thread
 */
public class ImageLoader {
	final int width, height;

	/**
	 * The context is not kept; only the target size is stored.
	 */
	public ImageLoader(Context context, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void load(String path, ImageView imageView) {
		// Nothing cancels an earlier task for the same view, so the task that finishes last sets
		// the image.
		new ImageLoadTask(this, imageView).execute(path);
	}
}

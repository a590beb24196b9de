/*
 * Reads and writes PNG files in the folder given by ImageStorage. A fixed name, "tempimg", serves
 * as a scratch image. saveTempBitmap writes it in the background. loadTempBitmap decodes it back
 * and returns null when the folder or the file is missing.
 */
package com.galtedor.photoeditorlab.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TempImageStore {

	private static String tempName = "tempimg";
	public static String extension = ".png";

	public static Bitmap loadTempBitmap(Context context) {
		String path = ImageStorage.getStoragePath(context);
		File dir = new File(path);

		if (!(dir != null && dir.exists())) {
			return null;
		}

		File temp = new File(dir, tempName + extension);
		if (!(temp != null && temp.exists())) {
			return null;
		}

		return BitmapFactory.decodeFile(temp.getPath());
	}

	public static void saveTempBitmap(Context context, Bitmap image) {
		new ImageSaveTask(context, image, tempName, false).execute();
	}

	/**
	 * Creates the folder if needed and writes name plus ".png", replacing any file of that name.
	 * Returns true only when compress succeeded and flushing and closing threw nothing. Exceptions
	 * are printed and give false.
	 */
	public static boolean writeBitmap(Context context, Bitmap image, String name) {

		File dir = new File(ImageStorage.getStoragePath(context));

		if (!dir.exists()) {
			dir.mkdirs();
		}

		File file = new File(dir, name + extension);
		FileOutputStream out = null;
		boolean saved = false;

		try {
			out = new FileOutputStream(file);
			boolean compressed = image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			saved = compressed;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
		return saved;
	}
}

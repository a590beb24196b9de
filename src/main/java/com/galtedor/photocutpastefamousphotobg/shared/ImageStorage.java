package com.galtedor.photocutpastefamousphotobg.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * a class for saving bitmaps to the external storage folder
 *
 */
public class ImageStorage {
	
	public static String folderName = "Famous Photo Backgrounds";
	public static String extension = ".png";

	/**
	 * Creates the folder if it is absent. The result of mkdirs is not checked.
	 */
	public static File getStorageDir() {
		File folder = new File(Environment.getExternalStorageDirectory()+"/"+ folderName + "/");
		if(! folder.exists()) {
			folder.mkdirs();
		}
		return folder;
	}

	/**
	 * Same path as getStorageDir, but the folder is not created.
	 */
	public static String getStoragePath(Context context) {
		return Environment.getExternalStorageDirectory()+"/"+ folderName + "/";
	}

	
	/**
	 * save the given bitmap as PNG with the given file name
	 * @return true if the bitmap was written
	 */
	public static boolean saveBitmap(Bitmap bitmap, int width, int height,String filename) {
		boolean isSaved;
		
		File folder = new File(Environment.getExternalStorageDirectory()+"/"+ folderName + "/");
		if(! folder.exists()) {
			folder.mkdirs();
		}
		//	create file
		File file = new File(folder, filename+extension);
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);		
			// PNG is lossless, so the quality value has no effect. The result is whatever compress
			// returns, and any exception gives false.
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
			stream.close();
			isSaved = compressed;
		} catch (Exception e) {
			e.printStackTrace();
			isSaved = false;
		} finally {
			// The stream may already be closed. Closing it a second time is harmless, and errors
			// here are dropped.
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
			}
		}
		
		return isSaved;
	}

}

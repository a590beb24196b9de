/*
 * Writes sticker bitmaps as full-quality PNG files into a fixed folder under the external storage
 * root and lists what that folder holds. saveSticker and listStickers both create the folder first
 * when it is missing.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerStorage {
	public static String folderName = "sticker dir";
	public static String extension = ".png"; 
	
	public static File getStickerDir() {
		File folder = new File(Environment.getExternalStorageDirectory()+"/"+ folderName + "/");
		if(! folder.exists()) {
			folder.mkdirs();
		}
		return folder;
	}
	
	/**
	 * Returns the written file's path, or null when compression reports failure or any exception
	 * is thrown; an existing file with the same name is overwritten.
	 */
	public static String saveSticker(Bitmap bitmap, int width, int height, String filename) {
		String savedFilePath = null;
		
		File folder = new File(Environment.getExternalStorageDirectory()+"/"+ folderName + "/");
		if(! folder.exists()) {
			folder.mkdirs();
		}
		//	create file
		File file = new File(folder, filename+extension);
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);		
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
			stream.close();
			savedFilePath = compressed ? file.getPath() : null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
			}
		}
		
		return savedFilePath;
	}
	
	public static List listStickers() {
		List stickers = new ArrayList();
		File dir = getStickerDir();
		if(dir != null && dir.exists() && dir.isDirectory()) {
			// Every entry is added unfiltered, including subfolders, in the order listFiles
			// returns.
			for(File sticker : dir.listFiles()) {
				stickers.add(sticker);
			}
		}
		return stickers;
	}
	
}

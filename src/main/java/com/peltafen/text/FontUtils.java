/*
 * Finds the fonts in the system font directories and turns their paths into Typefaces. Both scans
 * read each file's name with FontNameReader; one builds a name-to-path map and the other builds a
 * plain name list.
 */
package com.peltafen.text;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FontUtils {

	public static Typeface createTypeface(Context context, String fontName) {
		Typeface font = null;

		// The value is first tried as a file path, then as an asset name; if both throw, null is
		// returned.
		try {
			font = Typeface.createFromFile(fontName);
		}
		catch (Exception e) {
			try {
				font = Typeface.createFromAsset(context.getAssets(), fontName);
			}
			catch (Exception e2) {
			}
		}

		return font;
	}

	/**
	 * Maps the display name to the absolute path; when two files share a name, the file scanned
	 * last keeps the entry.
	 */
	public static HashMap scanFontMap() {
		String dirs[] = {"/system/fonts", "/system/font"};

		HashMap newMap = new HashMap();
		FontNameReader fontNameReader = new FontNameReader();
		for (String dirpath : dirs ) {
			File dir = new File(dirpath);
			if (!dir.exists()) {
				continue;
			}
			File files[] = dir.listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				String fontName = fontNameReader.readFontName(file.getAbsolutePath());
				if (fontName != null) {
					newMap.put(fontName, file.getAbsolutePath());
				}
			}
		}

		// Yields null rather than an empty map when no fonts are found, so callers of get must
		// check for it.
		return newMap.isEmpty() ? null : newMap;
	}

	/**
	 * Scans the same directories again; names keep scan order and duplicates stay, so this list
	 * can be longer than the map's key set.
	 */
	public List listFontNames() {
		String dirs[] = {"/system/fonts", "/system/font"};
		FontNameReader fontNameReader = new FontNameReader();
		List fontNames = new ArrayList();
		for (String dirpath : dirs) {
			File dir = new File(dirpath);
			if (!dir.exists()) {
				continue;
			}
			File files[] = dir.listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				String fontName = fontNameReader.readFontName(file.getAbsolutePath());
				if (fontName != null) {
					fontNames.add(fontName);
				}
			}
		}
		return fontNames;
	}

}

/* vim: set ts=4 sw=4: */

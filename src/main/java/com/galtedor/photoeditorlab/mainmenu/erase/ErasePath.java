/*
 * Holds one finished eraser stroke together with the width it was drawn with, so PhotoEraserView
 * can replay each stroke at its own width after the slider moves.
 */
package com.galtedor.photoeditorlab.mainmenu.erase;

import android.graphics.Path;

class ErasePath {
	private Path path;
	private int strokeWidth;
	final PhotoEraserView eraserView;

	public ErasePath(PhotoEraserView photoEraserView) {
		eraserView = photoEraserView;
		path = new Path();
	}

	public Path getPath() {
		return path;
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}
}

/*
 * Holds one finished stroke: its path plus the color, alpha and width in effect when the finger
 * lifted. PaintView builds these in onTouchEvent and replays each one in onDraw, so later brush
 * changes leave earlier strokes as they were.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.graphics.Path;

class PaintStroke {

	private Path path;
	private int color;
	private int alpha;
	private int strokeWidth;
	
	final PaintView view;
	
	PaintStroke(PaintView view) {
		this.view = view;
	}
	
	public int getStrokeWidth() {
		return strokeWidth;
	}
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
	public void setPath(Path path){
		this.path = path;
	}
	public Path getPath(){
		return path;
	}
	public void setColor(int color){
		this.color = color;
	}
	public int getColor(){
		return color;
	}
	public void setAlpha(int alpha){
		this.alpha = alpha;
	}
	public int getAlpha(){
		return alpha;
	}
}

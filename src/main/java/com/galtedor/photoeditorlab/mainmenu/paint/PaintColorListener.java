/*
 * Receives the result of the color picker opened by PaintScreen.onClickChangeColor. A pick stores
 * the color on the screen, passes it to the PaintView for new strokes, and tints the clicked
 * button to match. A cancel changes nothing.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.view.View;

import com.galtedor.colorpicker.ColorPickerDialog;
import com.galtedor.colorpicker.ColorPickerListener;

class PaintColorListener implements ColorPickerListener{
	
	final PaintScreen screen;
	final View view;
	
	PaintColorListener(PaintScreen screen, View view) {
		this.screen = screen;
		this.view = view;
	}

	@Override
	public void onColorPicked(ColorPickerDialog dialog, int color) {
		
		screen.paintColor = color;
		screen.paintView.setColor(screen.paintColor);
		
		view.setBackgroundColor(screen.paintColor);
	}

	@Override
	public void onCancel(ColorPickerDialog dialog) {
	}
}

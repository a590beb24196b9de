package com.galtedor.colorpicker;

/** Receives the result of a ColorPickerDialog. */
public interface ColorPickerListener {

	/**
	 * Called for the Cancel button and for a cancelled dialog alike.
	 */
	void onCancel(ColorPickerDialog dialog);

	/**
	 * The colour is ARGB; alpha is 255 unless the dialog supports alpha.
	 */
	void onColorPicked(ColorPickerDialog dialog, int color);
}

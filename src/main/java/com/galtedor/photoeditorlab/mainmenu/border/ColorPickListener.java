/*
 * Receives the picker dialog's result. On a pick, it remembers the color on BorderScreen and
 * switches the border from a texture to that solid color. Cancelling leaves both unchanged.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import com.galtedor.colorpicker.ColorPickerDialog;
import com.galtedor.colorpicker.ColorPickerListener;

class ColorPickListener implements ColorPickerListener {

    final BorderScreen owner;

    ColorPickListener(BorderScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(ColorPickerDialog colorPickerDialog) {
        // Nothing
    }

    @Override
    public void onColorPicked(ColorPickerDialog colorPickerDialog, int color) {
        owner.selectedColor = color;
        owner.borderView.setFillColor(color);
    }
}

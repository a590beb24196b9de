/*
 * Receives the result of a ColorPickerDialog opened from TextEditActivity and copies the chosen
 * color into the shared TextInfo, the preview text and the color swatch; a cancel changes nothing.
 */
package com.peltafen.text;

import com.galtedor.colorpicker.ColorPickerDialog;
import com.galtedor.colorpicker.ColorPickerListener;

class ColorPickListener implements ColorPickerListener {
    final TextEditActivity activity;
    ColorPickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(ColorPickerDialog cpd) {
    }

    @Override
    public void onColorPicked(ColorPickerDialog cpd, int color) {
        // TextInfo is written first so both views read the stored value, which is the one
        // onClickDone later returns.
        activity.textInfo.setColor(color);
        activity.previewView.setTextColor(activity.textInfo.getColor());
        activity.colorView.setBackgroundColor(activity.textInfo.getColor());
    }
}

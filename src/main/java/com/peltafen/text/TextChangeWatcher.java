/*
 * Mirrors each edit of the text field into the preview view and the shared TextInfo, and logs each
 * callback at error level.
 */
package com.peltafen.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class TextChangeWatcher implements TextWatcher {
    final TextEditActivity activity;
    TextChangeWatcher(TextEditActivity activity) {
        this.activity = activity;
    }

	@Override
	public void afterTextChanged(Editable editable) {
		Log.e("lp", "after text change");
		// The text is pushed in both onTextChanged and afterTextChanged, so each edit updates the
		// preview twice with the same value.
		activity.previewView.setText(editable);
		// Concatenating with an empty string turns the Editable into a String for TextInfo.
		activity.textInfo.setText(editable + "");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
		Log.e("lp", "on before text change");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
		Log.e("lp", "on text change");
		activity.previewView.setText(s);
		activity.textInfo.setText(s + "");
	}
}

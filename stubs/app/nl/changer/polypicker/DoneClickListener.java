// Stand-in picker's Done button: returns the ticked images.
package nl.changer.polypicker;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
	final ImagePickerActivity picker;

	DoneClickListener(ImagePickerActivity picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.onDone();
	}
}

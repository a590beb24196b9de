// Stand-in picker's grid item click: ticks or unticks the tapped image.
package nl.changer.polypicker;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImagePickerActivity picker;

	ImageItemClickListener(ImagePickerActivity picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		picker.onImageClicked(position);
	}
}

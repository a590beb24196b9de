// Stand-in picker's grid adapter: a scaled-down thumbnail per image, ticked ones shown half transparent.
package nl.changer.polypicker;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

class ImageGridAdapter extends BaseAdapter {
	final ImagePickerActivity picker;
	final int size;

	ImageGridAdapter(ImagePickerActivity picker) {
		this.picker = picker;
		this.size = (int) (100 * picker.getResources().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return picker.images.size();
	}

	@Override
	public Object getItem(int position) {
		return picker.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		ImageView imageView = new ImageView(picker);
		imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String path = ((File) picker.images.get(position)).getPath();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= size && options.outHeight / (sampleSize * 2) >= size)
			sampleSize *= 2;
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
		imageView.setAlpha(picker.selected.contains(picker.images.get(position)) ? 0.5f : 1f);
		return imageView;
	}
}

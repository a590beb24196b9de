// Stand-in for the PolyPicker library's ImagePickerActivity (the library can't be had here): lists the images
// in the device's Pictures and DCIM folders as a grid, lets the user tick up to the selection limit and returns
// their Uris on Done. The UI is built in code: a vertical LinearLayout holding the GridView and a "Done" Button.
package nl.changer.polypicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
	private static final String EXTRA_SELECTION_LIMIT = "nl.changer.polypicker.extra.selection_limit";
	public static final String EXTRA_IMAGE_URIS = "nl.changer.polypicker.extra.selected_image_uris";

	List images = new ArrayList();
	List selected = new ArrayList();
	int limit;
	ImageGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		limit = getIntent().getIntExtra(EXTRA_SELECTION_LIMIT, 1);
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		GridView gridView = new GridView(this);
		gridView.setNumColumns(3);
		adapter = new ImageGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
		root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button doneButton = new Button(this);
		doneButton.setText("Done");
		doneButton.setOnClickListener(new DoneClickListener(this));
		root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private void addImages(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			String name = file.getName().toLowerCase();
			if (file.isDirectory())
				addImages(file);
			else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))
				images.add(file);
		}
	}

	void onImageClicked(int position) {
		Object image = images.get(position);
		if (selected.contains(image))
			selected.remove(image);
		else if (selected.size() < limit)
			selected.add(image);
		adapter.notifyDataSetChanged();
	}

	void onDone() {
		Parcelable[] uris = new Parcelable[selected.size()];
		for (int i = 0; i < uris.length; i++)
			uris[i] = Uri.fromFile((File) selected.get(i));
		Intent data = new Intent();
		data.putExtra(EXTRA_IMAGE_URIS, uris);
		setResult(RESULT_OK, data);
		finish();
	}
}

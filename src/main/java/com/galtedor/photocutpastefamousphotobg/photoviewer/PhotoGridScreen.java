/*
 * Shows every entry found directly in the shared image storage directory as a thumbnail grid and
 * opens the tapped one in SinglePhotoViewerScreen. onCreate builds the layout, shows an
 * interstitial, creates a 250 by 250 image loader and loads the paths before attaching the
 * adapter, because the adapter reads photoPaths, inflater and imageLoader from this screen.
 * onResume rebuilds the list and notifies the adapter, so files added or removed while away appear
 * on return.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.GridView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.imageloader.ImageLoader;
import com.galtedor.photocutpastefamousphotobg.shared.AdManager;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridScreen extends Activity {
	ImageLoader imageLoader;
	private GridView gridView;
	private PhotoGridAdapter gridAdapter;
	LayoutInflater inflater;
	List photoPaths;

	/**
	 * Returns an empty list when the directory is null, not a directory, or lists nothing; entries
	 * are kept in listFiles order, unfiltered.
	 */
	private List loadPhotoPaths() {
		List photoPaths = new ArrayList();
		File storageDir = ImageStorage.getStorageDir();
		if (storageDir != null && storageDir.isDirectory()) {
			File[] files = storageDir.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					String path = files[i].getPath();
					photoPaths.add(path);
				}
			}
		}
		return photoPaths;
	}

	final void openPhoto(int position) {
		Intent i = new Intent(this, SinglePhotoViewerScreen.class);
		i.putExtra("image_path", (String) this.photoPaths.get(position));
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo_grid_screen);

		gridView = findViewById(R.id.gridview_image);
		AdManager adManager=AdManager.getInstance(this);
		adManager.showInterstitial(PhotoGridScreen.this);
		
		inflater = getLayoutInflater();

		imageLoader = new ImageLoader(this, 250, 250);
		photoPaths = loadPhotoPaths();

		gridAdapter = new PhotoGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		

	}

	@Override
	protected void onResume() {
		photoPaths = loadPhotoPaths();
		gridAdapter.notifyDataSetChanged();
		super.onResume();
	}

}

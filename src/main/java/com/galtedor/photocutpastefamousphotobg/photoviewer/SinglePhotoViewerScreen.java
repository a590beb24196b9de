/*
 * Full-screen activity that passes the "image_path" intent extra to the custom photo view, which
 * shows that photo.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

/**
 * shows one saved photo, which the user can drag, pinch and turn
 */
public class SinglePhotoViewerScreen extends Activity {
	private PhotoViewerCustomeView photoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_photo_viewer_screen);
		photoView = (PhotoViewerCustomeView) findViewById(R.id.photo_viewer_view);
		photoView.setImagePath(getIntent().getStringExtra("image_path"));
	}

	@Override
	protected void onDestroy() {
		// The view is told to recycle its bitmap before the activity is torn down; after that, the
		// view must not draw the bitmap again.
		photoView.recycleBitmap();
		super.onDestroy();
	}
}

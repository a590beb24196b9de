package com.galtedor.photoeditorlab.cropthirdparty;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.state.AppState;

/** Crops AppState.bitmap to a frame of the requested ratio, keeping the shape the intent extra names. */
public class CropImage extends TaskHost {
	/**
	 * Created with the screen, so the finish that CropTask posts through it runs on the main
	 * thread.
	 */
	final Handler handler = new Handler();
	CropFrameView cropFrameView;
	String shape;

	public void onClickSave(View view) {
		// CropTask does the cut while "Saving..." is shown, then finishes this screen through the
		// handler.
		ImageCropper.runWithProgress(this, null, "Saving...", new CropTask(this), handler);
	}

	public void onClickCancel(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_crop_image);
		cropFrameView = (CropFrameView) findViewById(R.id.crop_frame_view);
		// The ratio is 1:1 when the intent carries no aspect extras.
		cropFrameView.setBitmap(AppState.bitmap, getIntent().getIntExtra("aspectX", 1), getIntent().getIntExtra("aspectY", 1));
		// squareCrop and rectCrop leave shape null: the whole frame is kept
		for (String s : new String[] { "circleCrop", "heartCrop", "starCrop", "triangleCrop" })
			if (getIntent().hasExtra(s))
				shape = s;
	}
}

/*
 * Hosts the CropperView, which receives AppState.bitmap after layout. Apply runs CropBitmapTask to
 * store the cropped result back into AppState and close the screen; Cancel closes without changing
 * AppState.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

public class FreeHandCropperScreen extends Activity {
	CropperView cropperView;

	public void onClickApply(View view) {
		new CropBitmapTask(this).execute(new String[0]);
	}

	public void onClickCancel(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_free_hand_cropper_screen);
		cropperView = (CropperView) findViewById(R.id.cropperview);
		// Deferred until layout, because inside onCreate the view has no size yet.
		cropperView.getViewTreeObserver().addOnGlobalLayoutListener(
				new CropLayoutListener(this));
	}
}

/*
 * Shows a menu of crop shapes. Each handler either launches the CropImage activity with a shape
 * name and aspect ratio, or opens the free-hand cropper, and then finishes this menu so Back does
 * not return to it.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.cropthirdparty.CropImage;

public class CropScreen extends Activity {

	/**
	 * Passes the shape name as an extra together with integer aspectX and aspectY extras; for
	 * example, onClickRect1X2 sends aspectX 1 and aspectY 2.
	 */
	public void startCropActivity(Context c, String shape, int aspectX, int aspectY) {
		Intent intent = new Intent();
		intent.setClass(c, CropImage.class);
		intent.putExtra(shape, shape);
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		c.startActivity(intent);
	}

	public void onClickCircle(View view) {
		startCropActivity(this, "circleCrop", 1, 1);
		finish();
	}

	public void onClickFreeHandCrop(View view) {
		startActivity(new Intent(this, FreeHandCropperScreen.class));
		finish();
	}

	public void onClickHeart(View view) {
		startCropActivity(this, "heartCrop", 1, 1);
		finish();
	}

	public void onClickRect1X2(View view) {
		startCropActivity(this, "rectCrop", 1, 2);
		finish();
	}

	public void onClickRect2X1(View view) {
		startCropActivity(this, "rectCrop", 2, 1);
		finish();
	}

	public void onClickSquare(View view) {
		startCropActivity(this, "squareCrop", 1, 1);
		finish();
	}

	public void onClickStar(View view) {
		startCropActivity(this, "starCrop", 1, 1);
		finish();
	}

	public void onClickTriangle(View view) {
		startCropActivity(this, "triangleCrop", 1, 1);
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must come before setContentView, since window features cannot be requested after content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_crop_screen);
	}
}

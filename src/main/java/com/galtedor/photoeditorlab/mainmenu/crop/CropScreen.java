package com.galtedor.photoeditorlab.mainmenu.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.cropthirdparty.CropImage;

public class CropScreen extends Activity {

	public void startCropActivity(Context c, String str, int i, int j) {
		Intent intent = new Intent();
		intent.setClass(c, CropImage.class);
		intent.putExtra(str, str);
		intent.putExtra("aspectX", i);
		intent.putExtra("aspectY", j);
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
		requestWindowFeature(1);
		setContentView(R.layout.pe_activity_crop_screen);
	}
}

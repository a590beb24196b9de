/*
 * Runs the free-hand crop off the UI thread. A spinner shows first, then the worker thread passes
 * the cropper view's current bitmap to BitmapProcessor.cropTransparent. Back on the UI thread, a
 * non-null result replaces the shared AppState.bitmap and closes the cropper screen.
 */
package com.galtedor.photoeditorlab.mainmenu.crop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class CropBitmapTask extends AsyncTask {

	final FreeHandCropperScreen screen;
	ProgressDialog progressDialog;

	CropBitmapTask(FreeHandCropperScreen cropperScreen) {
		screen = cropperScreen;
	}

	protected Bitmap cropInBackground(String... param) {

		Bitmap bitmap = screen.cropperView.getBitmap();
		return BitmapProcessor.cropTransparent(bitmap);
	}

	/**
	 * Runs on the UI thread after the worker has finished. A null result only dismisses the
	 * spinner, so the screen stays open and AppState is left unchanged.
	 */
	protected void handleResult(Bitmap bitmap) {
		progressDialog.dismiss();
		if (bitmap != null) {
			AppState.bitmap = bitmap;
			screen.finish();
			System.gc();
		}
	}

	@Override
	protected Object doInBackground(Object params[]) {
		return cropInBackground((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResult((Bitmap) obj);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
}

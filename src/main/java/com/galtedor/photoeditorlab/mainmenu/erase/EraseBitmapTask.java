/*
 * Saves the erase result off the UI thread. A spinner that cannot be cancelled shows first, then
 * the worker thread renders the eraser view to a bitmap and passes it to
 * BitmapProcessor.cropTransparent. On the UI thread, a non-null result replaces AppState.bitmap
 * and closes the erase screen.
 */
package com.galtedor.photoeditorlab.mainmenu.erase;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class EraseBitmapTask extends AsyncTask {

	final EraseScreen screen;
	ProgressDialog progressDialog;

	EraseBitmapTask(EraseScreen eraseScreen) {
		screen = eraseScreen;
	}

	protected Bitmap eraseInBackground(String... params) {

		Bitmap bitmap = screen.eraserView.getBitmap();
		return BitmapProcessor.cropTransparent(bitmap);
	}

	/**
	 * A null result only dismisses the spinner, so the erase screen stays open.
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
		return eraseInBackground((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResult((Bitmap) obj);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}

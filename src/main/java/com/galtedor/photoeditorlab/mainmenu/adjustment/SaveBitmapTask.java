/*
 * AsyncTask that shows a spinner, renders the adjusted view off the UI thread, trims it with
 * BitmapProcessor.cropTransparent and, on success, stores it in AppState.bitmap and finishes the
 * screen.
 */
package com.galtedor.photoeditorlab.mainmenu.adjustment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class SaveBitmapTask extends AsyncTask<String, Void, Bitmap> {
	final AdjustmentScreen screen;
	ProgressDialog progressDialog;

	@Override
	protected Bitmap doInBackground(String... arg0) {
		return renderAdjusted(arg0);
	}

	protected Bitmap renderAdjusted(String... arg0) {
		// Requires updateBounds to have run, since getBitmapImage crops to destRect.
		Bitmap bitmap = screen.adjustmentView.getBitmapImage();

		return BitmapProcessor.cropTransparent(bitmap);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		handleResult(result);
	}

	protected void handleResult(Bitmap result) {
		// Dismissed in every case. On a null result the screen stays open and AppState.bitmap is
		// left unchanged.
		progressDialog.dismiss();
		if (result != null) {
			AppState.bitmap = result;
			screen.finish();
			System.gc();
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	SaveBitmapTask(AdjustmentScreen screen) {
		this.screen = screen;
	}

}

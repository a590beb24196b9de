/*
 * Renders the four-mirror view into a bitmap on a background thread and crops it with
 * BitmapProcessor.cropTransparent, with a spinner showing while it works. If the result is not
 * null, it becomes the shared AppState.bitmap and the screen closes.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class FourMirrorSaveTask extends AsyncTask<String, Void, Bitmap> {
	final FourMirrorScreen owner;
	ProgressDialog progressDialog;
	FourMirrorSaveTask(FourMirrorScreen screen) {
		owner = screen;
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(owner);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bitmap = owner.mirrorView.getBitmap();
		return BitmapProcessor.cropTransparent(bitmap);
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		// The dialog is dismissed in every case; a null result leaves the screen open and
		// AppState.bitmap unchanged.
		progressDialog.dismiss();
		if (result != null) {
			AppState.bitmap = result;
			owner.finish();
			System.gc();
		}
		
	}

}

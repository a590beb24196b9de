package com.galtedor.photoeditorlab.mainmenu.erase;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class EraseBitmapTask extends AsyncTask {

	final EraseScreen screen;
	ProgressDialog progressDialog;

	EraseBitmapTask(EraseScreen erasescreen) {
		screen = erasescreen;
	}

	protected Bitmap eraseInBackground(String... astring) {

		Bitmap bitmap = screen.eraserView.getBitmap();
		Bitmap bitmap1 = BitmapProcessor.cropTransparent(bitmap);
		return bitmap1;
	}

	protected void handleResult(Bitmap bitmap) {
		progressDialog.dismiss();
		if (bitmap != null) {
			AppState.bitmap = bitmap;
			screen.finish();
			System.gc();
		}
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return eraseInBackground((String[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResult((Bitmap) obj);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(0);
		progressDialog.show();
	}

}

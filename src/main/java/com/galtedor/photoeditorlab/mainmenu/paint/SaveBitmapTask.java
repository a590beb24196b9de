/*
 * Turns the painted view into the new shared bitmap and closes the paint screen. onPreExecute
 * shows a spinner on the UI thread. doInBackground renders PaintView to a bitmap and passes it
 * through BitmapProcessor.cropTransparent. onPostExecute dismisses the spinner, stores a non-null
 * result in AppState.bitmap and finishes the screen.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class SaveBitmapTask extends AsyncTask{
	
	final PaintScreen screen;
	ProgressDialog progressDialog;

	SaveBitmapTask(PaintScreen screen) {
		this.screen = screen;
	}

	protected Bitmap processBitmap(String... params) {
	
		Bitmap bmp = screen.paintView.getBitmap();
		bmp = BitmapProcessor.cropTransparent(bmp);
		
		return bmp;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		
		// The cast holds because PaintScreen.onClickApply passes a String[] as the params array.
		return processBitmap((String[])params);
	}
	
	protected void showResult(Bitmap bitmap) {

		progressDialog.dismiss();

		// A null result leaves AppState.bitmap unchanged and the screen open.
		if (bitmap != null) {

			AppState.bitmap = bitmap;
			screen.finish();
			
			System.gc();
		}
	}

	@Override
	protected void onPostExecute(Object param) {
		showResult((Bitmap)param);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
}

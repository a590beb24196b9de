/*
 * Runs one effect on the full-size AppState.bitmap off the UI thread, with a spinner dialog shown
 * from start to finish.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.TempImageStore;
import com.galtedor.photoeditorlab.effects.state.AppState;

class FilterTask extends AsyncTask {
	final FilterScreen screen;
	ProgressDialog progressDialog;

	FilterTask(FilterScreen screen) {
		this.screen = screen;
	}

	protected Bitmap filterImage(Integer... index) {
		return EffectFilter.applyEffect(index[0], AppState.bitmap);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	protected void showResult(Bitmap bitmap) {
		progressDialog.dismiss();
		// A null result, from an index with no effect, leaves the preview and the hidden
		// Apply/Cancel bar as they were.
		if (bitmap != null) {
			screen.previewImage.setImageBitmap(bitmap);
			TempImageStore.saveTempBitmap(screen.getApplicationContext(), bitmap);
			screen.findViewById(R.id.layout_apply_cancel).setVisibility(
					View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because execute was given an Integer[], which Java passes through as the
		// varargs array itself; filterImage reads only its first element.
		return filterImage((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Bitmap) result);
	}
}

/*
 * Applies the negative effect whose resource id is passed to execute to the full AppState.bitmap,
 * on a background thread with a spinner showing. A non-null result is shown in the screen's image
 * view and saved to TempImageStore for the apply button, and the apply/cancel bar is revealed.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.TempImageStore;
import com.galtedor.photoeditorlab.effects.state.AppState;

class NegativeApplyTask extends AsyncTask<Integer, Void, Bitmap> {
	final NegativeScreen screen;
	ProgressDialog progressDialog;
	NegativeApplyTask(NegativeScreen owner){
		screen = owner;
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	@Override
	protected Bitmap doInBackground(Integer... ids) {
		return NegativeFilters.applyEffect(ids[0], AppState.bitmap);
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		progressDialog.dismiss();
		// An unknown effect id gives null, and then the preview and the stored temp image stay as
		// they were.
		if (result != null) {
			screen.imageView.setImageBitmap(result);
			TempImageStore.saveTempBitmap(screen.getApplicationContext(), result);
			screen.findViewById(R.id.layout_apply_cancel).setVisibility(View.VISIBLE);
		}
	}
}

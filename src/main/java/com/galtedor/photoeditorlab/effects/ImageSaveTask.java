/*
 * Writes a bitmap as a PNG off the main thread through TempImageStore.writeBitmap. When
 * showProgress is true, it also shows a spinner the user cannot cancel and then a success or
 * failure toast. When it is false, nothing is shown and the outcome is not reported.
 */
package com.galtedor.photoeditorlab.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

public class ImageSaveTask extends AsyncTask<Void, Void, Void> {

	private Context context;
	private Bitmap bitmap;
	private String fileName;
	private boolean saved;
	private ProgressDialog progressDialog;
	private boolean showProgress = false;
	private int width, height;

	public ImageSaveTask(Context context, Bitmap bitmap, String name,
			boolean showProgress) {
		this.context = context;
		// Dimensions are captured on the calling thread; a zero width or height makes
		// doInBackground skip the write, so saved stays false and the failure toast appears.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
		this.fileName = name;
		this.showProgress = showProgress;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (bitmap != null && width != 0 && height != 0) {
			saved = TempImageStore.writeBitmap(context, bitmap, fileName);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog exists only when showProgress was true, so dismissing it and showing the
		// toasts are guarded by that same flag.
		if (showProgress) {
			progressDialog.dismiss();
			if (saved) {
				Toast.makeText(context, "Saving Success", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
						.show();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Saving...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		super.onPreExecute();
	}

}

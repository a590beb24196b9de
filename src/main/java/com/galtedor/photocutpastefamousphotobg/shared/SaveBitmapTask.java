/*
 * Saves a bitmap as PNG off the UI thread while an uncancelable spinner dialog is shown.
 * onPreExecute creates the dialog, and doInBackground writes the file through ImageStorage and
 * then recycles the bitmap. onPostExecute dismisses the dialog and, when the context is an
 * Activity, asks AdManager to show its interstitial.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * a task that used to save the image in the background
 *
 */
public class SaveBitmapTask extends AsyncTask<Void , Void, Void> {
	private Context context;
	private Bitmap bitmap;
	private int width, height;
	private ProgressDialog progressDialog;
	private boolean saved;
	private String fileName;
	
	/**
	 * constructor for initilize the bitmap and context
	 * @param context
	 * @param bitmap
	 */
	public SaveBitmapTask(Context context, Bitmap bitmap, String fileName) {
		this.context = context;
		// The size is read here, so the bitmap must not be null when the task is constructed.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
		this.fileName = fileName;
	}


	protected Void saveInBackground(Void... params) {
		if(bitmap != null && (width != 0 && height != 0)) {
			saved = ImageStorage.saveBitmap(bitmap, width, height, fileName);
			// The bitmap is recycled after saving, so the caller must not draw or reuse it once
			// the task has run.
			if(bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			System.gc();
		}
		return null;
	}
	
	
	protected void onSaveFinished(Void result) {
		// Relies on onPreExecute having created the dialog first.
		progressDialog.dismiss();
		
		if(context instanceof Activity)
			AdManager.getInstance(context).showInterstitial(context);
		super.onPostExecute(result);
	}	
	
	@Override
	protected Void doInBackground(Void... params) {
		return saveInBackground(params);
	}
	
	
	@Override
	protected void onPostExecute(Void result) {
		onSaveFinished(result);
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Saving...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		
		super.onPreExecute();
	}
}

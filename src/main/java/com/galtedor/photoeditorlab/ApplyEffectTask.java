/*
 * Loads the image the screen was opened with and applies one color effect to it off the main
 * thread, with a spinner the user cannot cancel. onPreExecute shows the dialog on the main thread.
 * doInBackground resolves the URI to a file path, decodes it downsampled to the screen size into
 * the screen's bitmap field and picks the effect by the screen's effect type. onPostExecute swaps
 * the result into the screen and its image view. The task reads and writes the screen's fields
 * directly, so the screen owns the resulting bitmap.
 */
package com.galtedor.photoeditorlab;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.mainmenu.negative.ColorEffects;

class ApplyEffectTask extends AsyncTask<String, Void, Bitmap> {
	final EffectViewerScreen screen;
	private ProgressDialog progressDialog;

	ApplyEffectTask(EffectViewerScreen screen) {
		this.screen = screen;
	}

	/**
	 * Runs on the background thread and ignores params. Returns null when decoding fails or when
	 * the effect type is outside 0 to 17.
	 */
	protected Bitmap applyEffect(String... params) {
		String realPath = BitmapProcessor.getRealPath(screen, screen.imageUri);
		screen.bitmap = BitmapProcessor.decodeSampledFile(realPath,
				screen.screenWidth, screen.screenHeight);
		if (screen.bitmap != null) {
			Log.d("size", screen.bitmap.getWidth() + " "
					+ screen.bitmap.getHeight() + " " + screen.screenWidth
					+ " " + screen.screenHeight);
			// effectType comes from the intent's "effect" extra, defaulting to 0; each case maps
			// that number to the ColorEffects method with the same number.
			switch (screen.effectType) {
			case 0:
				return ColorEffects.effect0(screen.bitmap);
			case 1:
				return ColorEffects.effect1(screen.bitmap);
			case 2:
				return ColorEffects.effect2(screen.bitmap);
			case 3:
				return ColorEffects.effect3(screen.bitmap);
			case 4:
				return ColorEffects.effect4(screen.bitmap);
			case 5:
				return ColorEffects.effect5(screen.bitmap);
			case 6:
				return ColorEffects.effect6(screen.bitmap);
			case 7:
				return ColorEffects.effect7(screen.bitmap);
			case 8:
				return ColorEffects.effect8(screen.bitmap);
			case 9:
				return ColorEffects.effect9(screen.bitmap);
			case 10:
				return ColorEffects.effect10(screen.bitmap);
			case 11:
				return ColorEffects.effect11(screen.bitmap);
			case 12:
				return ColorEffects.effect12(screen.bitmap);
			case 13:
				return ColorEffects.effect13(screen.bitmap);
			case 14:
				return ColorEffects.effect14(screen.bitmap);
			case 15:
				return ColorEffects.effect15(screen.bitmap);
			case 16:
				return ColorEffects.effect16(screen.bitmap);
			case 17:
				return ColorEffects.effect17(screen.bitmap);
			default:
				break;
			}
		}
		return null;
	}

	protected void setResultBitmap(Bitmap resultBitmap) {
		// Recycles the bitmap decoded in applyEffect before storing the result in its place;
		// System.gc() only requests a collection.
		if (screen.bitmap != null) {
			screen.bitmap.recycle();
			screen.bitmap = null;
			System.gc();
		}
		// Stored even when null, so a failed effect leaves the screen with no bitmap and the save
		// button then does nothing.
		screen.bitmap = resultBitmap;
		// imageView is null once the screen is destroyed, and its dialog went with it
		if (screen.imageView == null) {
			return;
		}
		progressDialog.dismiss();
		// On null the image view keeps whatever it showed before.
		if (resultBitmap != null) {
			screen.imageView.setImageBitmap(resultBitmap);
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return applyEffect(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		setResultBitmap(result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is created here and dismissed only in setResultBitmap.
		progressDialog = new ProgressDialog(screen);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Creating...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}

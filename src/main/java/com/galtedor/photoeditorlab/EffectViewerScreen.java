/*
 * Activity that shows one photo with one color effect applied and lets the user save the result.
 * onCreate reads the image URI and effect number from the launching intent, measures the display
 * and starts ApplyEffectTask, which fills bitmap through these package-visible fields. The save
 * button opens a dialog whose SAVE listener starts an ImageSaveTask on bitmap and whose DISCARD
 * listener only closes it. onDestroy recycles the bitmap and clears imageView, which the task
 * checks before touching the UI.
 */
package com.galtedor.photoeditorlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;
import com.galtedor.photoeditorlab.effects.AdManager;

import java.util.Calendar;

public class EffectViewerScreen extends Activity {
	/**
	 * Package-visible so ApplyEffectTask and SaveDialogListener can read and write these fields
	 * directly.
	 */
	Uri imageUri;
	Bitmap bitmap = null;
	int effectType;
	ImageView imageView;
	int screenWidth, screenHeight;

	@Override
	public void onBackPressed() {
		// Back is only allowed when an image was passed in
		if (imageUri != null) {
			super.onBackPressed();
		}
	}

	public void onClickSaveImage(final View view) {
		// There is nothing to save until the effect task has stored a result.
		if (bitmap == null) {
			return;
		}
		showSaveDialog(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_effect_viewer_screen);
		imageView = (ImageView) findViewById(R.id.imageview_gallery);
		// The screen size must be known before the task starts, because the decode is downsampled
		// to it.
		initScreenSize();
		AdManager.applyTransition(this);
		imageUri = getIntent().getData();
		effectType = getIntent().getIntExtra("effect", 0);
		// Without a URI no task runs, bitmap stays null, and both save and back do nothing.
		if (imageUri != null) {
			new ApplyEffectTask(this).execute();
		}
	}

	@Override
	protected void onDestroy() {
		releaseResources();
		super.onDestroy();
	}

	private void releaseResources() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}

		if (imageView != null) {
			// A null imageView tells ApplyEffectTask to skip its UI work if it finishes after
			// destruction.
			imageView.destroyDrawingCache();

			imageView = null;
		}
	}

	private void initScreenSize() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public void showSaveDialog(final Context context) {
		Calendar now = Calendar.getInstance();
		// The parts are not zero-padded, and the month gets 1 added because Calendar counts months
		// from 0, so month index 0 is written as 1.
		String defaultName = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
				+ now.get(Calendar.DAY_OF_MONTH) + "-" + now.get(Calendar.HOUR_OF_DAY) + "-" + now.get(Calendar.MINUTE);

		AlertDialog.Builder builder = new AlertDialog.Builder(EffectViewerScreen.this);
		builder.setTitle("File Save");

		builder.setMessage("You can rename file. Image will save at below given path ");
		LayoutInflater inflater = getLayoutInflater();
		builder.setCancelable(false);
		View dialogView = inflater.inflate(R.layout.pe_save_textview, null);
		EditText editText = (EditText) dialogView.findViewById(R.id.save_edittext);
		editText.setText(defaultName);
		TextView textView = (TextView) dialogView.findViewById(R.id.textview_folder);
		// Shows the folder from ImageStorage, the same folder TempImageStore.writeBitmap writes
		// to.
		textView.setText(ImageStorage.getStoragePath(getApplicationContext()));
		builder.setView(dialogView);
		// The listener reads the field only when SAVE is clicked, so the name the user typed is
		// the one used.
		builder.setPositiveButton("SAVE", new SaveDialogListener(this, editText));
		builder.setNegativeButton("DISCARD", new DiscardDialogListener(this));
		builder.create().show();
	}
}

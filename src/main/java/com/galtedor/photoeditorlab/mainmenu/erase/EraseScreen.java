/*
 * Hosts the PhotoEraserView and a stroke-width slider. Apply runs EraseBitmapTask to store the
 * erased image in AppState and close the screen; Cancel closes without changing AppState.
 */
package com.galtedor.photoeditorlab.mainmenu.erase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;

public class EraseScreen extends Activity implements SeekBar.OnSeekBarChangeListener {

	PhotoEraserView eraserView;
	private SeekBar strokeSeekBar;

	public void onClickApply(View view) {
		new EraseBitmapTask(this).execute(new String[0]);
	}

	public void onClickCancel(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_erase_screen);
		eraserView = (PhotoEraserView) findViewById(R.id.photo_eraser_view);
		strokeSeekBar = (SeekBar) findViewById(R.id.seekbar_erase_stroke);
		// The listener is attached before setProgress, so setting progress to 10 already pushes a
		// width of 10 to the view.
		strokeSeekBar.setOnSeekBarChangeListener(this);
		strokeSeekBar.setMax(50);
		strokeSeekBar.setProgress(10);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress maps directly to pixels in the range 0 to 50. It changes the stroke in progress
		// and later strokes, not strokes already stored.
		eraserView.setStrokeWidth(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

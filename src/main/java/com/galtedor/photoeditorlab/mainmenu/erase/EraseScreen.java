package com.galtedor.photoeditorlab.mainmenu.erase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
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
		requestWindowFeature(1);
		setContentView(R.layout.pe_activity_erase_screen);
		eraserView = (PhotoEraserView) findViewById(R.id.photo_eraser_view);
		strokeSeekBar = (SeekBar) findViewById(R.id.seekbar_erase_stroke);
		strokeSeekBar.setOnSeekBarChangeListener(this);
		strokeSeekBar.setMax(50);
		strokeSeekBar.setProgress(10);
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		eraserView.setStrokeWidth(i);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}

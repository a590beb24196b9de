/*
 * Hosts the freehand painting screen over the shared AppState.bitmap. onCreate wires the
 * PaintView, the color button and two seek bars to their listeners, then defers
 * PaintView.initPaint until the first layout; if no bitmap is set, the activity closes. The color,
 * width and opacity listeners write back into this screen's paintView and paintColor fields. Apply
 * hands the rendering to SaveBitmapTask, which replaces AppState.bitmap and finishes the screen.
 */
package com.galtedor.photoeditorlab.mainmenu.paint;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.galtedor.colorpicker.ColorPickerDialog;
import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.state.AppState;

public class PaintScreen extends Activity{

	PaintView paintView;

	/**
	 * Starting brush color, later kept in sync by PaintColorListener and passed to the picker as
	 * its initial color.
	 */
	int paintColor = Color.RED;

	public void onClickApply(View view){
		// The empty String array becomes the task's params array, which SaveBitmapTask casts back
		// to String[].
		new SaveBitmapTask(this).execute(new String[0]);
	}

	public void onClickCancel(View view){
		finish();
	}

	public void onClickChangeColor(View view){

		// Clears any transfer mode on the shared Paint and reapplies the stored color before the
		// picker opens.
		paintView.resetPaintColor();

		ColorPickerDialog colorDialog = new ColorPickerDialog(this, paintColor, new PaintColorListener(this, view));
		colorDialog.show();
	}

	public void onClickUndoPaint(View view){
		paintView.undoStroke();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_paint_screen);

		paintView = (PaintView) findViewById(R.id.paintview);
		// Starts at width 10, overriding PaintView's own default of 5.
		paintView.setPaintStrokeWidth(10);
		paintView.setColor(paintColor);

		findViewById(R.id.button_change_paint_color).setBackgroundColor(paintColor);


		SeekBar seekWidth = (SeekBar) findViewById(R.id.seekbat_paint_width);
		seekWidth.setOnSeekBarChangeListener(new PaintWidthListener(this));

		SeekBar seekOpacity = (SeekBar) findViewById(R.id.seekbat_paint_opacity);
		seekOpacity.setOnSeekBarChangeListener(new PaintOpacityListener(this));

		// initPaint needs the view's measured width and height, which are zero until layout, so it
		// runs from a one-shot global layout listener.
		if(AppState.bitmap != null){
			paintView.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new PaintScreenLayoutListener(this));
		}
		else{
			// Without a source bitmap there is nothing to paint on, so the screen closes.
			finish();
		}
	}
}

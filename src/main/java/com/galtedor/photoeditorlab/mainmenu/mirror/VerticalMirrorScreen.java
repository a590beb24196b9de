/*
 * Hosts the vertical mirror editor and registers a layout listener so the view's rectangles are
 * set up after it is measured. Apply saves the result through VerticalMirrorSaveTask, and cancel
 * closes the screen without changing AppState.bitmap.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

public class VerticalMirrorScreen extends Activity {
	VerticalMirror mirrorView;

	public void onClickApply(View view){
		new VerticalMirrorSaveTask(this).execute();
	}

	public void onClickCancel(View view){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_vertical_mirror_screen);
		mirrorView = ((VerticalMirror)findViewById(R.id.verticalmirror));
		mirrorView
		.getViewTreeObserver()
		.addOnGlobalLayoutListener(
				new VerticalMirrorLayoutListener(this));
	}

}

/*
 * Lets the user frame AppState.bitmap with nested shaped windows and save the result. onCreate
 * gives the bitmap to PhotoWindowView, or closes if there is none, and links the seek bar to
 * PhotoWindowSeekListener to control the window size. onClick maps each shape button to a style
 * constant. For save, it replaces AppState.bitmap with the cropped render and finishes.
 */
package com.galtedor.photoeditorlab.mainmenu.photowindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.state.AppState;

public class PhotoWindowScreen extends Activity {

	PhotoWindowView photoWindowView;

	/**
	 * setStyle does not redraw by itself, so invalidate runs after every click, including clicks
	 * on ids not listed here.
	 */
	public void onClick(View v){

		switch(v.getId()){

		case R.id.imageview_heart:
			photoWindowView.setStyle(PhotoWindowView.HEART);
			break;

		case R.id.imageview_circle:
			photoWindowView.setStyle(PhotoWindowView.CIRCLE);
			break;

		case R.id.imageview_ovel:
			photoWindowView.setStyle(PhotoWindowView.OVAL);
			break;

		case R.id.imageview_roundrect:
			photoWindowView.setStyle(PhotoWindowView.ROUND_RECT);
			break;

		case R.id.imageview_triangle:
			photoWindowView.setStyle(PhotoWindowView.TRIANGLE);
			break;

		case R.id.imageview_brick:
			photoWindowView.setStyle(PhotoWindowView.BRICK);
			break;

		case R.id.imageview_rectangle:
			photoWindowView.setStyle(PhotoWindowView.RECT);
			break;

		case R.id.imageview_square:
			photoWindowView.setStyle(PhotoWindowView.SQUARE);
			break;

		case R.id.imageview_save:
			// Saves the view as it is currently drawn, cropped to the image area.
			AppState.bitmap = photoWindowView.getBitmapResult();
			finish();
			break;
		}

		photoWindowView.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature( Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pe_activity_photo_window_screen);

		photoWindowView = (PhotoWindowView) findViewById(R.id.photowindowview);
		if(AppState.bitmap != null){
			photoWindowView.setImageBitmap(AppState.bitmap);
		}
		else{
			// finish() only ends the activity later, so setupSeekBar below still runs.
			finish();
		}

		setupSeekBar();
	}

	private void setupSeekBar() {
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_adjust_window);
		seekBar.setOnSeekBarChangeListener(new PhotoWindowSeekListener(this));
	}
}

package com.galtedor.photoeditorlab.mainmenu.photowindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoWindowScreenTest {

	@Test
	public void halfSizeRectangleWindowsShowTheImageInsideItself() {
		// 80x40: its left quarter red, the rest blue
		Bitmap image = Ui.bitmap(80, 40, Color.BLUE);
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 40; y++)
				image.setPixel(x, y, Color.RED);
		AppState.bitmap = image;
		PhotoWindowScreen screen = Ui.start(PhotoWindowScreen.class, null);
		screen.findViewById(R.id.imageview_rectangle).performClick();
		((SeekBar) screen.findViewById(R.id.seekbar_adjust_window)).setProgress(50);
		screen.findViewById(R.id.imageview_save).performClick();

		assertTrue(screen.isFinishing());
		// the image fills the view's width: 320x160, red left of x 80; the first window (80,40)-(240,120) holds
		// it at half size, red left of x 120; the next windows are (120,60)-(200,100) and smaller
		assertEquals(320, AppState.bitmap.getWidth());
		assertEquals(160, AppState.bitmap.getHeight());
		assertEquals(Color.RED, AppState.bitmap.getPixel(60, 20));
		// (60, 20) and (88, 20) lie above every window, on the full image with its red edge at 80;
		// (100, 50) and (125, 50) lie only in the first window, whose red edge is at 120.
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(88, 20));
		assertEquals(Color.RED, AppState.bitmap.getPixel(100, 50));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(125, 50));
	}
}

package com.galtedor.photoeditorlab.mainmenu.border;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BorderScreenTest {

	@Test
	public void theWidestBorderFramesTheImageEvenly() {
		Ui.inlineTasks();
		// 4:3, so it fills the 320 px wide view as 320x240.
		AppState.bitmap = Ui.bitmap(40, 30, Color.RED);
		BorderScreen screen = Ui.start(BorderScreen.class, null);
		Ui.click(screen, "Adjust");
		((SeekBar) screen.findViewById(R.id.seekbar_border_width)).setProgress(200);
		Ui.click(screen, "Apply");

		assertTrue(screen.isFinishing());
		// the image fills 320x240 of the view; 200 is the bar's end; drawn at full size with the 200 px stroke around it:
		// 320 + 200 = 520 is cut to the 400 (320 / 0.8) wide picture, 240 + 200 = 440 high
		assertEquals(400, AppState.bitmap.getWidth());
		assertEquals(440, AppState.bitmap.getHeight());
		// the stroke is 200 px: 100 outside the 320x240 image and 100 over it, in the default texture's colour
		int texture = 0xffad56d8;
		// Top, bottom and left bands of the frame all take the texture's colour.
		assertEquals(texture, AppState.bitmap.getPixel(200, 10));
		assertEquals(texture, AppState.bitmap.getPixel(200, 430));
		assertEquals(texture, AppState.bitmap.getPixel(10, 220));
		// The stroke's inner edge is at y 200, so 198 is still stroke and 202 is the image.
		assertEquals(texture, AppState.bitmap.getPixel(200, 198));
		assertEquals(Color.RED, AppState.bitmap.getPixel(200, 202));
		assertEquals(Color.RED, AppState.bitmap.getPixel(200, 220));
	}
}

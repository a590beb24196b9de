/*
 * Checks that Save on the adjustment screen's opacity control finishes the screen and replaces
 * AppState.bitmap with a view-fitted, partly transparent copy of a 30x40 red portrait.
 */
package com.galtedor.photoeditorlab.mainmenu.adjustment;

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
public class AdjustmentScreenTest {

	@Test
	public void opacityMakesThePortraitImageSeeThrough() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(30, 40, Color.RED);
		AdjustmentScreen screen = Ui.start(AdjustmentScreen.class, null);
		Ui.click(screen, "Opacity");
		((SeekBar) screen.findViewById(R.id.seekbar_opacity)).setProgress(100);
		Ui.click(screen, "Save");

		assertTrue(screen.isFinishing());
		// the opacity bar lies over the 320x379 view; 30x40 fitted into it is 284x379 (379 * 0.75)
		assertEquals(284, AppState.bitmap.getWidth());
		assertEquals(379, AppState.bitmap.getHeight());
		// progress 100 draws with alpha 255 - 100
		assertEquals(155, Color.alpha(AppState.bitmap.getPixel(142, 189)));
		assertEquals(255, Color.red(AppState.bitmap.getPixel(142, 189)));
	}
}

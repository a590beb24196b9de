/*
 * Applies the horizontal flip and then the vertical flip through two FlipScreen instances on the
 * one shared 4x2 AppState.bitmap. The second check therefore expects both flips combined.
 */
package com.galtedor.photoeditorlab.mainmenu.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlipScreenTest {

	/**
	 * Fixing the size at 4x2 makes any flip that resizes fail. Four corners are enough because
	 * each 2x1 block is a single colour.
	 */
	private static void assertCorners(int topLeft, int topRight, int bottomLeft, int bottomRight) {
		Bitmap b = AppState.bitmap;
		assertEquals(4, b.getWidth());
		assertEquals(2, b.getHeight());
		assertEquals(topLeft, b.getPixel(0, 0));
		assertEquals(topRight, b.getPixel(3, 0));
		assertEquals(bottomLeft, b.getPixel(0, 1));
		assertEquals(bottomRight, b.getPixel(3, 1));
	}

	@Test
	public void eachFlipButtonTurnsTheAppliedImageOver() {
		// 4x2: top row red red blue blue, bottom row green green yellow yellow
		AppState.bitmap = Ui.bitmap(4, 2, Color.RED);
		// The arguments are offset 0, stride 2, x 2, y 0, width 2, height 1, which writes blue to
		// (2, 0) and (3, 0).
		AppState.bitmap.setPixels(new int[] { Color.BLUE, Color.BLUE }, 0, 2, 2, 0, 2, 1);
		// This writes the whole of row 1 from x 0 with stride 4.
		AppState.bitmap.setPixels(new int[] { Color.GREEN, Color.GREEN, Color.YELLOW, Color.YELLOW }, 0, 4, 0, 1, 4, 1);

		FlipScreen flip = Ui.start(FlipScreen.class, null);
		Ui.click(flip, "Horizontal flip");
		Ui.click(flip, "Apply");
		assertTrue(flip.isFinishing());
		assertCorners(Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN); // columns reversed

		flip = Ui.start(FlipScreen.class, null);
		Ui.click(flip, "Vertical flip");
		Ui.click(flip, "Apply");
		assertCorners(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED); // rows of the flipped image swapped
	}
}

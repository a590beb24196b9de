/*
 * Tests the negative screen and NegativeFilters. The first test sets AppState.bitmap and
 * AppState.thumbnail, expects 18 effect tiles that each show a bitmap, and taps tile 9. It checks
 * imageView and the apply/cancel bar, then applies the effect to the full 5x4 image. The second
 * test looks up string resources negative_0 to negative_17 by name and uses their ids as effect
 * keys. It requires 18 distinct results on one pixel.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NegativeScreenTest {

	/** Skia's colour matrix works in float: allow 1 per channel. */
	static void assertNear(int r, int g, int b, int pixel) {
		// The failure message is the actual pixel in hex. Alpha must be exactly 255 while each
		// colour channel may be off by 1.
		assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - r) <= 1
				&& Math.abs(Color.green(pixel) - g) <= 1 && Math.abs(Color.blue(pixel) - b) <= 1);
	}

	@Test
	public void aTappedNegativeIsShownAndApplied() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(5, 4, Color.rgb(200, 120, 40));
		AppState.thumbnail = Ui.bitmap(2, 2, Color.rgb(200, 120, 40));
		NegativeScreen screen = Ui.start(NegativeScreen.class, null);
		LinearLayout row = screen.findViewById(R.id.linearLayout_effects);
		assertEquals(18, row.getChildCount());
		for (int i = 0; i < 18; i++)
			assertNotNull("effect " + i, Ui.shown(row.getChildAt(i)));

		row.getChildAt(9).performClick(); // negative 9: 255-B, 255-G, 255-R
		Ui.idle();
		// For rgb(200, 120, 40): 255-40=215, 255-120=135, 255-200=55, so red and blue trade places
		// as well as being inverted.
		assertNear(215, 135, 55, Ui.shown(screen.imageView).getPixel(2, 2));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_apply_cancel).getVisibility());

		Ui.click(screen, "Apply");
		assertEquals(5, AppState.bitmap.getWidth());
		// (4, 3) is the bottom-right of the 5x4 image, so the effect covers the full bitmap, not
		// the 2x2 thumbnail.
		assertNear(215, 135, 55, AppState.bitmap.getPixel(4, 3));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theEighteenNegativesDiffer() {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap pixel = Ui.bitmap(1, 1, Color.rgb(200, 120, 40));
		Set<Integer> results = new HashSet<>();
		for (int i = 0; i < 18; i++) {
			// getIdentifier finds ids by name and returns 0 for a name that does not exist.
			int id = context.getResources().getIdentifier("negative_" + i, "string", context.getPackageName());
			results.add(NegativeFilters.applyEffect(id, pixel).getPixel(0, 0));
		}
		// A HashSet keeps one entry per exact ARGB value, so the count of 18 means no two
		// negatives give the same pixel for this input. This is an exact match, unlike assertNear.
		assertEquals(18, results.size());
		// negative 0: 255-200, 255-120, 255-40
		assertNear(55, 135, 215, NegativeFilters.applyEffect(R.string.negative_0, pixel).getPixel(0, 0));
	}
}

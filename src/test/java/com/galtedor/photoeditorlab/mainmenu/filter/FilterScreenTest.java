/*
 * Covers the filter screen and the static pixel routines behind it. The first test sets both
 * AppState.bitmap and AppState.thumbnail, expects 26 effect tiles that each show a bitmap, and
 * taps one. It checks the preview and the apply/cancel bar, then applies to the full image. The
 * second test calls EffectFilter.applyEffect and ImageEffects.flip directly on tiny bitmaps, using
 * hand-worked channel values. At the end it checks that the input bitmaps kept their pixels.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {

	@Test
	public void aTappedEffectIsShownAndApplied() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(6, 4, Color.rgb(10, 100, 200));
		AppState.thumbnail = Ui.bitmap(3, 3, Color.rgb(10, 100, 200));
		FilterScreen screen = Ui.start(FilterScreen.class, null);
		LinearLayout row = screen.findViewById(R.id.linearLayout_effects);
		assertEquals(26, row.getChildCount());
		for (int i = 0; i < row.getChildCount(); i++)
			assertNotNull("effect " + i, Ui.shown(row.getChildAt(i)));

		// The child index is the effect number: child 21 is effect 21.
		row.getChildAt(21).performClick(); // effect 21 inverts: 255-c per channel
		Ui.idle();
		// For rgb(10, 100, 200), inversion gives 255-10=245, 255-100=155, 255-200=55. (3, 2) lies
		// inside the 6x4 image.
		assertEquals(Color.rgb(245, 155, 55), Ui.shown(screen.previewImage).getPixel(3, 2));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_apply_cancel).getVisibility());

		Ui.click(screen, "Apply");
		assertEquals(6, AppState.bitmap.getWidth());
		// Width 6 and the bottom-right (5, 3) show the effect was applied to the full 6x4 bitmap,
		// not to the 3x3 thumbnail.
		assertEquals(Color.rgb(245, 155, 55), AppState.bitmap.getPixel(5, 3));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pixelRules() {
		Bitmap src = Ui.bitmap(4, 3, Color.rgb(240, 100, 31));
		// case 1, brightness +80: 240+80 clamps to 255, 100+80=180, 31+80=111
		assertEquals(Color.rgb(255, 180, 111), EffectFilter.applyEffect(1, src).getPixel(0, 0));
		// case 17, red boosted 40%: 240*1.4=336 clamps to 255
		assertEquals(Color.rgb(255, 100, 31), EffectFilter.applyEffect(17, src).getPixel(0, 0));
		// case 12, contrast 70: f=1.7^2=2.89; ((c/255-.5)*f+.5)*255: 240 -> 452 -> 255, 100 -> 48.0, 31 -> -151 -> 0
		assertEquals(Color.rgb(255, 48, 0), EffectFilter.applyEffect(12, src).getPixel(0, 0));
		// case 24, depth 64: (c+32)/64*64: 240 -> 256 -> 255, 100 -> 128, 31 -> 0
		assertEquals(Color.rgb(255, 128, 0), EffectFilter.applyEffect(24, src).getPixel(0, 0));

		// case 14, gaussian blur: kernel sums to 16 = divisor, so a flat interior keeps its colour;
		// the 1-pixel border is never written and stays transparent
		Bitmap blur = EffectFilter.applyEffect(14, src);
		// A 4x3 bitmap has only two interior pixels, (1, 1) and (2, 1). Only these get the blurred
		// value.
		assertEquals(Color.rgb(240, 100, 31), blur.getPixel(1, 1));
		assertEquals(Color.rgb(240, 100, 31), blur.getPixel(2, 1));
		// (0, 0), (3, 1) and (2, 2) all lie on the 1-pixel border, and 0 is transparent black.
		assertEquals(0, blur.getPixel(0, 0));
		assertEquals(0, blur.getPixel(3, 1));
		assertEquals(0, blur.getPixel(2, 2));

		// a red top-left pixel: case 23 flips top-bottom, type 2 left-right
		Bitmap corner = Ui.bitmap(2, 2, Color.BLUE);
		corner.setPixel(0, 0, Color.RED);
		assertEquals(Color.RED, EffectFilter.applyEffect(23, corner).getPixel(0, 1));
		assertEquals(Color.BLUE, EffectFilter.applyEffect(23, corner).getPixel(0, 0));
		// Type 2 reverses columns, so red moves from (0, 0) to (1, 0).
		assertEquals(Color.RED, ImageEffects.flip(corner, 2).getPixel(1, 0));
		assertEquals(Color.BLUE, ImageEffects.flip(corner, 2).getPixel(0, 0));

		// These last checks show that applyEffect and flip leave the source pixels unchanged.
		assertEquals(Color.rgb(240, 100, 31), src.getPixel(1, 1));
		assertEquals(Color.RED, corner.getPixel(0, 0));
	}
}

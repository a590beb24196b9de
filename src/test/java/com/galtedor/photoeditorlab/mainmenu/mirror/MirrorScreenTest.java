package com.galtedor.photoeditorlab.mainmenu.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MirrorScreenTest {

	/**
	 * Runs before each test, so every test starts from the same 20x10 image.
	 */
	@Before
	public void quadrants() {
		Ui.inlineTasks();
		// 20x10 in 10x5 quadrants: red | blue over green | yellow
		AppState.bitmap = Ui.bitmap(20, 10, Color.RED);
		Bitmap b = AppState.bitmap;
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 20; x++)
				b.setPixel(x, y, y < 5 ? (x < 10 ? Color.RED : Color.BLUE) : (x < 10 ? Color.GREEN : Color.YELLOW));
	}

	/** Picks the mirror on the mirror menu and starts the screen it asks for. */
	private static <T extends Activity> T pick(String button, Class<T> screen) {
		MirrorScreen menu = Ui.start(MirrorScreen.class, null);
		Ui.click(menu, button);
		// The mirror menu must finish once a mirror is picked.
		assertTrue(menu.isFinishing());
		return Ui.startNext(menu, screen);
	}

	private static Bitmap apply(Activity screen) {
		Ui.click(screen, "Apply");
		assertTrue(screen.isFinishing());
		return AppState.bitmap;
	}

	private static void assertSize(int width, int height, Bitmap b) {
		assertEquals(width, b.getWidth());
		assertEquals(height, b.getHeight());
	}

	@Test
	public void horizontalMirrorAfterADragIsTheVisiblePartBesideItsFlip() {
		HorizontalMirrorScreen screen = pick("Horizontal mirror", HorizontalMirrorScreen.class);
		// Drags are placed around the view's centre, where the image and its flip meet.
		int cx = screen.mirrorView.getWidth() / 2, cy = screen.mirrorView.getHeight() / 2;
		// 8 px right in the left half: the image's columns 0-11 stay left of the centre, their flip right of it
		Ui.drag(screen.mirrorView, cx - 15, cy, cx - 7, cy);
		Bitmap out = apply(screen);
		assertSize(24, 10, out);
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 12; x++)
				assertEquals(out.getPixel(x, y), out.getPixel(23 - x, y));
		assertEquals(Color.RED, out.getPixel(9, 0));
		// Column 10 is the first blue one, so the red-blue edge is kept at x 9/10.
		assertEquals(Color.BLUE, out.getPixel(10, 0));
		assertEquals(Color.YELLOW, out.getPixel(11, 9));

		// left and down: the image can't pass the centre, so only the move down is kept, and it stays in the view
		screen = pick("Horizontal mirror", HorizontalMirrorScreen.class);
		int down = screen.mirrorView.getHeight() / 16 * 4 + 4;
		Ui.drag(screen.mirrorView, cx - 15, cy, cx - 31, cy + down);
		// This screen starts from the 24x10 result just applied; all of it kept and mirrored gives
		// 2 x 24 = 48.
		assertSize(48, 10, apply(screen));
	}

	@Test
	public void verticalMirrorAfterADragIsTheVisiblePartOverItsFlip() {
		VerticalMirrorScreen screen = pick("Vertical mirror", VerticalMirrorScreen.class);
		int cx = screen.mirrorView.getWidth() / 2, cy = screen.mirrorView.getHeight() / 2;
		// 4 px down in the top half: rows 0-5 stay above the centre, their flip below it
		Ui.drag(screen.mirrorView, cx, cy - 8, cx, cy - 4);
		Bitmap out = apply(screen);
		assertSize(20, 12, out);
		for (int y = 0; y < 6; y++)
			for (int x = 0; x < 20; x++)
				assertEquals(out.getPixel(x, y), out.getPixel(x, 11 - y));
		// Row 5 is the first row of the lower half, so (19, 5) is yellow and (0, 4) red.
		assertEquals(Color.RED, out.getPixel(0, 4));
		assertEquals(Color.BLUE, out.getPixel(19, 0));
		assertEquals(Color.YELLOW, out.getPixel(19, 5));

		// right and up: the image can't pass the centre, so only the move right is kept, and it stays in the view
		screen = pick("Vertical mirror", VerticalMirrorScreen.class);
		int right = screen.mirrorView.getWidth() / 16 * 4 + 4;
		Ui.drag(screen.mirrorView, cx, cy - 8, cx + right, cy - 24);
		// Starts from the 20x12 result, so all of it with its flip is 2 x 12 = 24 high.
		assertSize(20, 24, apply(screen));
	}

	@Test
	public void fourMirrorIsTheImageWithItsThreeFlips() {
		// Without a drag the whole 20x10 image is kept: doubled each way, 40x20.
		Bitmap out = apply(pick("Four mirror", FourMirrorScreen.class));
		assertSize(40, 20, out);
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 20; x++) {
				assertEquals(out.getPixel(x, y), out.getPixel(39 - x, y));
				assertEquals(out.getPixel(x, y), out.getPixel(x, 19 - y));
			}
		assertEquals(Color.RED, out.getPixel(0, 0));
		assertEquals(Color.YELLOW, out.getPixel(19, 9));
		assertEquals(Color.BLUE, out.getPixel(20, 0)); // the flip starts at the centre with the image's right edge
	}
}

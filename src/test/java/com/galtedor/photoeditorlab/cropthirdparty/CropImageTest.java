/*
 * Checks the crop editor under Robolectric on the shared AppState.bitmap. A shape button on
 * CropScreen must finish that screen, and the test then takes the CropImage activity that follows.
 * Each test sets AppState.bitmap before opening. It then saves or cancels and reads the field back
 * to check the new size and chosen pixels. Results are read only after the crop activity is
 * finishing and the latest dialog is no longer showing.
 */
package com.galtedor.photoeditorlab.cropthirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.crop.CropScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

	/**
	 * Asserting isFinishing before taking the next activity makes a shape button that leaves
	 * CropScreen open fail here, before any crop runs.
	 */
	private static CropImage open(String button) {
		CropScreen screen = Ui.start(CropScreen.class, null);
		Ui.click(screen, button);
		assertTrue(screen.isFinishing());
		return Ui.startNext(screen, CropImage.class);
	}

	// saves, then waits for the crop thread's FinishTask and the dismissal of the progress dialog
	private static void save(CropImage crop) {
		Ui.click(crop, "Save");
		Ui.waitFor(() -> crop.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void circleCropKeepsTheCircleInTheSquareFrame() {
		AppState.bitmap = Ui.bitmap(200, 100, Color.GREEN);
		CropImage crop = open("Circle");
		save(crop);
		// the largest 1:1 frame in 200x100 is 100x100
		assertEquals(100, AppState.bitmap.getWidth());
		assertEquals(100, AppState.bitmap.getHeight());
		assertEquals(Color.GREEN, AppState.bitmap.getPixel(50, 50));
		// (50, 3) lies 47 px above the centre (50, 50), inside the radius of 50, so it keeps the
		// image colour.
		assertEquals(Color.GREEN, AppState.bitmap.getPixel(50, 3));
		// (2, 2) is about 68 px from the centre and (97, 97) about 66 px, both beyond the radius
		// 50, so both must be fully transparent.
		assertEquals(0, Color.alpha(AppState.bitmap.getPixel(2, 2)));
		assertEquals(0, Color.alpha(AppState.bitmap.getPixel(97, 97)));
	}

	@Test
	public void rectCropCutsTheDraggedFrameAndCancelKeepsTheImage() {
		// red for x < 100, blue from x = 100 on
		Bitmap image = Ui.bitmap(300, 100, Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		new Canvas(image).drawRect(0, 0, 100, 100, red);
		AppState.bitmap = image;

		// assertSame, not a pixel compare, so Cancel must leave the field holding the very same
		// Bitmap object.
		Ui.click(open("Rectangle 2x1"), "Cancel");
		assertSame(image, AppState.bitmap);

		CropImage crop = open("Rectangle 2x1");
		// dragging 40 image pixels to the right moves the centred 200x100 frame from left 50 to left 90
		float scale = crop.cropFrameView.getWidth() / 300f;
		Ui.drag(crop.cropFrameView, 10, 50, 10 + 40 * scale, 50);
		save(crop);
		assertEquals(200, AppState.bitmap.getWidth());
		assertEquals(100, AppState.bitmap.getHeight());
		// With the frame's left edge at 90, output x 9 is image column 99, the last red one, and
		// output x 10 is column 100, the first blue one.
		assertEquals(Color.RED, AppState.bitmap.getPixel(9, 50));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(10, 50));
		// (199, 99) is image (289, 99), the frame's bottom-right corner, which is still inside the
		// 300x100 image.
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(199, 99));
	}
}

package com.galtedor.photoeditorlab.mainmenu.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeHandCropperScreenTest {

	@Test
	public void cutsOutTheDrawnTriangle() {
		Ui.inlineTasks();
		// 100x80: its left half red, its right half blue
		Bitmap image = Ui.bitmap(100, 80, Color.RED);
		// Columns 50 to 99 are made blue.
		for (int x = 50; x < 100; x++)
			for (int y = 0; y < 80; y++)
				image.setPixel(x, y, Color.BLUE);
		AppState.bitmap = image;
		FreeHandCropperScreen screen = Ui.start(FreeHandCropperScreen.class, null);
		View cropper = screen.findViewById(R.id.cropperview);
		// the 320x422 view shows the 100x80 image as it is at (110, 171): image (20, 20) is at (130, 191)
		Ui.touch(cropper, MotionEvent.ACTION_DOWN, 130, 191);
		Ui.touch(cropper, MotionEvent.ACTION_MOVE, 190, 191);
		Ui.touch(cropper, MotionEvent.ACTION_UP, 130, 231);
		Ui.idle();
		// Accepts the dialog that appears once the path is finished, before Apply.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.idle();
		Ui.click(screen, "Apply");

		assertTrue(screen.isFinishing());
		// the triangle (0,0) (60,0) (0,40) over image (20,20)-(80,60): red left of image x 50, blue right of it
		assertEquals(60, AppState.bitmap.getWidth());
		assertEquals(40, AppState.bitmap.getHeight());
		// (5, 5) is image x 25, red; (45, 5) is image x 65, blue.
		assertEquals(Color.RED, AppState.bitmap.getPixel(5, 5));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(45, 5));
		// 55/60 + 35/40 > 1 puts (55, 35) past the slanted edge, outside the cut.
		assertEquals(Color.TRANSPARENT, AppState.bitmap.getPixel(55, 35));
	}
}

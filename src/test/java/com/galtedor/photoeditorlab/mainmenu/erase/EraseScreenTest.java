package com.galtedor.photoeditorlab.mainmenu.erase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EraseScreenTest {

	@Test
	public void theStrokeClearsThePixelsUnderItAndKeepsTheRest() {
		List<Runnable> erase = new ArrayList<>();
		// AsyncTasks go into this list instead of running, so the test can act while the erase is
		// pending.
		ShadowPausedAsyncTask.overrideExecutor(erase::add);
		// as high as the 320x470 screen that the editor fits photos to
		AppState.bitmap = Ui.bitmap(200, 470, Color.BLUE);
		EraseScreen screen = Ui.start(EraseScreen.class, null);
		// the eraser view has the whole screen and draws the image as it is, centred at (60, 0)
		Ui.drag(screen.findViewById(R.id.photo_eraser_view), 60, 50, 160, 50);
		Ui.click(screen, "Apply");
		// while the erase reads the strokes, back leaves the progress up, so no stroke can be drawn meanwhile
		Dialog progress = ShadowDialog.getLatestDialog();
		progress.onBackPressed();
		assertTrue(progress.isShowing());
		// Runs the one queued erase by hand, then lets the main thread finish.
		erase.get(0).run();
		Ui.idle();

		assertTrue(screen.isFinishing());
		// the 10 px stroke clears rows 45..54 from x 0 to 100; the rest of the image is kept, at its size
		assertEquals(200, AppState.bitmap.getWidth());
		assertEquals(470, AppState.bitmap.getHeight());
		assertEquals(Color.TRANSPARENT, AppState.bitmap.getPixel(0, 50));
		// (90, 46) lies within the stroke's half-width above row 50.
		assertEquals(Color.TRANSPARENT, AppState.bitmap.getPixel(90, 46));
		// Past x 100 and above row 45 the image stays blue.
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(110, 50));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(50, 40));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(0, 0));
		assertEquals(Color.BLUE, AppState.bitmap.getPixel(199, 469));
	}
}

package com.galtedor.photoeditorlab.mainmenu.paint;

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
public class PaintScreenTest {

	@Test
	public void aStrokeOfTheSetWidthAndOpacityIsPaintedAndTheUndoneOneIsNot() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(40, 20, Color.GREEN);
		PaintScreen paint = Ui.start(PaintScreen.class, null);
		PaintView view = paint.paintView;
		((SeekBar) paint.findViewById(R.id.seekbat_paint_width)).setProgress(30);
		((SeekBar) paint.findViewById(R.id.seekbat_paint_opacity)).setProgress(100);
		// the 2:1 image fits the 320 px wide view as 320x160 around its centre (cy): image row = view y - cy + 80
		int cy = view.getHeight() / 2;
		// View x maps to image x one to one, so this strokes row 80 from x 40 to 280.
		Ui.drag(view, 40, cy, 280, cy);
		// A short vertical stroke at x 60, rows 30 to 50, which Undo then takes away.
		Ui.drag(view, 60, cy - 50, 60, cy - 30);
		Ui.click(paint, "Undo");
		Ui.click(paint, "Apply");

		assertTrue(paint.isFinishing());
		Bitmap out = AppState.bitmap;
		assertEquals(320, out.getWidth());
		assertEquals(160, out.getHeight());
		// red at alpha 255 - 100 over green: (155, 255 * 100 / 255, 0)
		int blend = Color.rgb(155, 100, 0);
		assertEquals(blend, out.getPixel(160, 80));
		assertEquals(blend, out.getPixel(160, 80 + 12)); // inside half the width 30, outside the default 10
		// Row 100 is 20 from the centre, past the half width of 15.
		assertEquals(Color.GREEN, out.getPixel(160, 80 + 20));
		assertEquals(Color.GREEN, out.getPixel(60, 25)); // on the undone stroke, rows 30-50
		assertEquals(Color.GREEN, out.getPixel(5, 5));
	}
}

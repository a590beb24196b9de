/*
 * Writes two solid 20x20 PNGs into a cache folder and has ShapeBar fill a bare LinearLayout with
 * one child per file. The test checks that each child shows its own file's colour in list order,
 * and that tapping the second child hands that same File object to the callback.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShapeBarTest {

	@Test
	public void eachShapeFileIsShownAndATapHandsItOver() throws Exception {
		Ui.inlineTasks();
		Context context = RuntimeEnvironment.getApplication();
		File dir = new File(context.getCacheDir(), "shapes");
		List<File> files = Arrays.asList(Ui.png(dir, "a.png", Ui.bitmap(20, 20, Color.GREEN)),
				Ui.png(dir, "b.png", Ui.bitmap(20, 20, Color.YELLOW)));
		// A one-element array lets the lambda record the file it is handed, since a lambda cannot
		// assign a local variable.
		File[] picked = new File[1];
		LinearLayout bar = new LinearLayout(context);
		new ShapeBar(context).populateShapes(context, bar, files, file -> picked[0] = file, null);
		// With tasks inlined, idling lets the images load before they are read.
		Ui.idle();

		assertEquals(2, bar.getChildCount());
		ImageView second = bar.getChildAt(1).findViewById(R.id.imageShapes);
		assertEquals(Color.GREEN, Ui.shown(bar.getChildAt(0).findViewById(R.id.imageShapes)).getPixel(10, 10));
		assertEquals(Color.YELLOW, Ui.shown(second).getPixel(10, 10));
		second.performClick();
		// The callback receives the very File from the list, not a copy made from its path.
		assertSame(files.get(1), picked[0]);
	}
}

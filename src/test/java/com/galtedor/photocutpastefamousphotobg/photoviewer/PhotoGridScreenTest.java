package com.galtedor.photocutpastefamousphotobg.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridScreenTest {

	@Test
	public void aSavedPhotoOpensFromTheGridInTheViewer() throws Exception {
		Ui.inlineTasks();
		File dir = new File(ImageStorage.getStoragePath(RuntimeEnvironment.getApplication()));
		Ui.png(dir, "red.png", Ui.bitmap(40, 30, Color.RED));
		Ui.png(dir, "blue.png", Ui.bitmap(40, 30, Color.BLUE));
		PhotoGridScreen grid = Ui.start(PhotoGridScreen.class, null);
		GridView gridView = grid.findViewById(R.id.gridview_image);
		assertEquals(2, gridView.getAdapter().getCount());

		// the folder's order is the file system's: each cell shows the colour its own file was saved with
		ImageView blueCell = null;
		for (int i = 0; i < 2; i++) {
			ImageView cell = gridView.getChildAt(i).findViewById(R.id.imageview_grid_item);
			boolean blue = ((String) gridView.getAdapter().getItem(i)).endsWith("blue.png");
			assertEquals(blue ? Color.BLUE : Color.RED, Ui.shown(cell).getPixel(20, 15));
			if (blue)
				blueCell = cell;
		}
		blueCell.performClick();
		Intent open = shadowOf(grid).getNextStartedActivity();
		assertEquals(new File(dir, "blue.png").getPath(), open.getStringExtra("image_path"));

		ActivityController<SinglePhotoViewerScreen> viewer = Robolectric.buildActivity(SinglePhotoViewerScreen.class, open).setup();
		Ui.idle();
		PhotoViewerCustomeView view = viewer.get().findViewById(R.id.photo_viewer_view);
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		assertEquals(Color.BLUE, shot.getPixel(view.getWidth() / 2, view.getHeight() / 2));
		// a 4:3 photo fitted into the taller view is centred with clear bands above and below it
		assertTrue(view.getHeight() > view.getWidth() * 3 / 4 + 2);
		assertEquals(Color.TRANSPARENT, shot.getPixel(view.getWidth() / 2, 0));

		Bitmap shown = view.getBitmapImage();
		viewer.pause().stop().destroy();
		assertTrue(shown.isRecycled());
	}
}

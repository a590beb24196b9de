package com.galtedor.photocutpastefamousphotobg.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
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

	/** Sends a touch event with the fingers of the given ids at x, y pairs; the action's finger is at index. */
	private static void fingers(View view, int action, int index, int[] ids, float... xy) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The pointer index sits above ACTION_POINTER_INDEX_SHIFT. For example,
		// ACTION_POINTER_DOWN for index 1 is 5 | 1 << 8 = 0x105.
		int masked = action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// The arguments after the coordinates are metaState 0, buttonState 0, precision 1 and 1,
		// then deviceId, edgeFlags, source and flags, all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, masked, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static int pixel(View view, int x, int y) {
		// The whole view is drawn off screen, so the pixel checked is what the view paints, clear
		// areas included.
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}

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
			// Adapter items are file paths, which tell each cell's expected colour regardless of
			// the order.
			boolean blue = ((String) gridView.getAdapter().getItem(i)).endsWith("blue.png");
			assertEquals(blue ? Color.BLUE : Color.RED, Ui.shown(cell).getPixel(20, 15));
			if (blue)
				blueCell = cell;
		}
		blueCell.performClick();
		Intent open = shadowOf(grid).getNextStartedActivity();
		assertEquals(new File(dir, "blue.png").getPath(), open.getStringExtra("image_path"));

		// The controller is kept, so the screen can later be paused, stopped and destroyed.
		ActivityController<SinglePhotoViewerScreen> viewer = Robolectric.buildActivity(SinglePhotoViewerScreen.class, open).setup();
		Ui.idle();
		PhotoViewerCustomeView view = viewer.get().findViewById(R.id.photo_viewer_view);
		assertEquals(Color.BLUE, pixel(view, view.getWidth() / 2, view.getHeight() / 2));
		// a 4:3 photo fitted into the taller view is centred with clear bands above and below it
		assertTrue(view.getHeight() > view.getWidth() * 3 / 4 + 2);
		assertEquals(Color.TRANSPARENT, pixel(view, view.getWidth() / 2, 0));

		// one finger stays at the centre while the other turns a quarter round it, twice, lifting in between:
		// the photo turns half round, back to 320x240, and shows nothing 140 above the centre
		int[] first = {0}, both = {0, 1};
		float cx = view.getWidth() / 2, cy = view.getHeight() / 2;
		fingers(view, MotionEvent.ACTION_DOWN, 0, first, cx, cy);
		for (int turn = 0; turn < 2; turn++) {
			// The second finger goes down 100 to the right of the first and moves to 100 below it:
			// a quarter turn about the centre.
			fingers(view, MotionEvent.ACTION_POINTER_DOWN, 1, both, cx, cy, cx + 100, cy);
			fingers(view, MotionEvent.ACTION_MOVE, 0, both, cx, cy, cx, cy + 100);
			fingers(view, MotionEvent.ACTION_POINTER_UP, 1, both, cx, cy, cx, cy + 100);
			// After one turn the photo stands 320 high, so 140 above the centre is still inside it
			// (half is 160). After two turns it is 240 high (half 120), so that point is clear.
			assertEquals(turn == 0 ? Color.BLUE : Color.TRANSPARENT, pixel(view, (int) cx, (int) cy - 140));
		}
		// the first finger lifts and a new one (id 0 again) takes its place: a third quarter turn, spreading
		// the fingers from 100 to 150 apart, leaves the photo upright and half as large again, 480 high
		fingers(view, MotionEvent.ACTION_POINTER_DOWN, 1, both, cx, cy, cx, cy + 100);
		// Index 0 lifts: the first finger goes, and the finger at cy + 100 remains.
		fingers(view, MotionEvent.ACTION_POINTER_UP, 0, both, cx, cy, cx, cy + 100);
		fingers(view, MotionEvent.ACTION_POINTER_DOWN, 0, both, cx, cy, cx, cy + 100);
		// From 100 below to 150 left of the centre is a quarter turn, and the distance grows from
		// 100 to 150. That is a scale of 1.5, so 320 becomes 480 high and cy + 200 falls inside
		// its 240-pixel half.
		fingers(view, MotionEvent.ACTION_MOVE, 0, both, cx, cy, cx - 150, cy);
		assertEquals(Color.BLUE, pixel(view, (int) cx, (int) cy + 200));

		Bitmap shown = view.getBitmapImage();
		viewer.pause().stop().destroy();
		// Destroying the viewer must recycle the bitmap it showed.
		assertTrue(shown.isRecycled());
	}
}

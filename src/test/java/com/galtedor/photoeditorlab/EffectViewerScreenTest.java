/*
 * Opens EffectViewerScreen with ACTION_VIEW intents. In the first test an effect is applied to a
 * shared PNG and saved under the dialog's default name. In the second the screen is destroyed
 * while its effect task is held back, and that task then completes. In the third a content URI
 * with no row is looked up, after which repeated sampled decodes are checked for leftover open
 * files. DeletedPhotoStore stands in for the media store by answering every query with no rows.
 */
package com.galtedor.photoeditorlab;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;
import com.galtedor.photoeditorlab.effects.BitmapProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EffectViewerScreenTest {

	/**
	 * Allows each channel to be off by 1 to absorb rounding in the effect and the PNG round trip;
	 * alpha is not compared, and a failure reports the pixel in hex.
	 */
	private static void assertNear(int r, int g, int b, int pixel) {
		assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - r) <= 1
				&& Math.abs(Color.green(pixel) - g) <= 1 && Math.abs(Color.blue(pixel) - b) <= 1);
	}

	@Test
	public void anImageFromAnotherAppIsShownNegatedAndSaved() throws Exception {
		Ui.inlineTasks();
		File png = Ui.png(new File(System.getProperty("java.io.tmpdir"), "viewer"), "in.png",
				Ui.bitmap(4, 3, Color.rgb(200, 120, 40)));
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(png), "image/png")
				.putExtra("effect", 5);
		// With tasks inlined, the effect has finished by the time the start returns.
		EffectViewerScreen screen = Ui.start(EffectViewerScreen.class, view);
		// effect 5 negates red and blue: 255-200, 120, 255-40
		assertNear(55, 120, 215,
				Ui.shown(screen.imageView).getPixel(3, 2));

		Ui.click(screen, "Save");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog offers a default name that starts with today's date as year-month-day-.
		String name = ((EditText) dialog.findViewById(R.id.save_edittext)).getText().toString();
		assertTrue(name.startsWith(Ui.today()));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.idle();
		// The file is saved under the storage path as the default name plus ".png".
		File saved = new File(ImageStorage.getStoragePath(screen), name + ".png");
		assertNear(55, 120, 215, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
	}

	@Test
	public void aScreenClosedWhileTheEffectRunsIsLeftAlone() throws Exception {
		// A paused executor holds the effect's background work until runAll, so the work cannot
		// finish before the screen is destroyed.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		File png = Ui.png(new File(System.getProperty("java.io.tmpdir"), "viewer"), "closed.png",
				Ui.bitmap(4, 3, Color.RED));
		Intent view = new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(png));
		// turning the device closes the screen while the effect is being made
		EffectViewerScreen screen = Robolectric.buildActivity(EffectViewerScreen.class, view)
				.setup().pause().stop().destroy().get();
		// as on a device, the closed screen's windows, its progress dialog too, go with it
		WindowManagerGlobal.getInstance().closeAll(
				(IBinder) ReflectionHelpers.callInstanceMethod(screen, "getActivityToken"), "screen", "Activity");
		// The held work now runs and idling delivers its completion to the destroyed screen; the
		// test passes if neither step throws.
		background.runAll();
		Ui.idle();
	}

	/** The media store after the shared photo was deleted: it finds no row for it. */
	public static class DeletedPhotoStore extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * An empty cursor with the requested columns, so any lookup finds zero rows.
		 */
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return new MatrixCursor(columns); }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void aDeletedPhotoShowsNothingAndDecodingLeavesNoFileOpen() throws Exception {
		Ui.inlineTasks();
		Robolectric.setupContentProvider(DeletedPhotoStore.class, "media");
		EffectViewerScreen screen = Ui.start(EffectViewerScreen.class,
				new Intent(Intent.ACTION_VIEW).setData(Uri.parse("content://media/external/images/media/7")));
		assertNull(screen.imageView.getDrawable());

		File png = Ui.png(new File(System.getProperty("java.io.tmpdir"), "viewer"), "big.png", Ui.bitmap(40, 30, Color.RED));
		// Counts this process's open file descriptors, through the Linux /proc file system, before
		// decoding.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++)
			BitmapProcessor.decodeSampledFile(png.getPath(), 20, 15);
		// Twenty decodes that each left a file open would add 20. Staying under 10 tolerates
		// unrelated descriptors opened meanwhile.
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
	}
}

/*
 * Drives the sticker picker screen against a local gallery host that Ui.galleryHost routes the
 * app's HTTP requests to. One test picks a sticker from each type page, drops one pick with a long
 * press and checks the returned URL list. The other serves an empty folder and checks that the
 * screen finishes and logs the missing list. Each test assigns the host field, which the teardown
 * stops.
 */
package com.example.remotegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.galleryhost.GalleryHost;
import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteStickersTest {
	private static final String HOST = "http://gallery-host.example/uploads/remote_stickers/";
	private GalleryHost host;

	@After
	public void stopHost() {
		// Runs after each test, whether it passed or failed.
		host.stop();
	}

	private static GridView page(ViewPager pager, int position) {
		// A page fragment's view is null until the fragment is created, so this returns null
		// rather than a grid for a page not yet built.
		View page = ((StickerPagerAdapter) pager.getAdapter()).getItem(position).getView();
		return page == null ? null : (GridView) page.findViewById(R.id.gridview_remote_gallery);
	}

	@Test
	public void picksStickersFromEachTypeAndReturnsTheKeptOnes() throws Exception {
		Ui.inlineTasks();
		host = Ui.galleryHost(GalleryHost.defaultRoot());
		RemoteStickers stickers = Ui.start(RemoteStickers.class, null);
		ViewPager pager = stickers.findViewById(R.id.pager);
		ListView selected = stickers.findViewById(R.id.listview_selected);
		// remote_stickers.json: hat_1, hat_2 of type "hats", then glasses_1, glasses_2 of type "glasses"
		assertEquals(2, pager.getAdapter().getCount());
		// The grids exist only once the list has been fetched and the pages built. waitFor idles
		// the looper until then, for up to ten seconds.
		Ui.waitFor(() -> page(pager, 1) != null && page(pager, 1).getChildCount() == 2);
		assertEquals(2, page(pager, 0).getAdapter().getCount());

		// Picks hat_1, the first cell of the hats page, then glasses_2, the second cell of the
		// glasses page.
		page(pager, 0).getChildAt(0).findViewById(R.id.imageview_remote_gallery_item).performClick();
		page(pager, 1).getChildAt(1).findViewById(R.id.imageview_remote_gallery_item).performClick();
		Ui.waitFor(() -> selected.getChildCount() == 2);
		// the newest pick comes first: glasses_2, then hat_1; a long press on hat_1's row drops it
		selected.getChildAt(1).findViewById(R.id.imageview_remote_gallery_item).performLongClick();
		Ui.idle();
		assertEquals(1, selected.getAdapter().getCount());

		// Only glasses_2 is left, and it comes back as its full URL under the host path.
		Ui.click(stickers, "Done");
		assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
		assertEquals(Arrays.asList(HOST + "glasses_2.png"),
				shadowOf(stickers).getResultIntent().getStringArrayListExtra("selected_stickers"));
	}

	@Test
	public void aMissingListClosesTheScreenAndLogsWhy() throws Exception {
		Ui.inlineTasks();
		// An empty folder holds no remote_stickers.json, so the screen's fetch of the list fails.
		host = Ui.galleryHost(Files.createTempDirectory("empty-host").toFile());
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		RemoteStickers stickers = Ui.start(RemoteStickers.class, null);
		// System.err is restored straight after the start, so later output is not captured into
		// the log.
		System.setErr(err);
		assertTrue(stickers.isFinishing());
		assertTrue(log.toString().contains("FileNotFoundException: " + HOST + "remote_stickers.json"));
	}
}

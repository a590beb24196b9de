/*
 * Robolectric tests for RemoteGallery, run against a GalleryHost started from a folder by
 * Ui.galleryHost; the addresses it serves are checked against HOST. Ui.inlineTasks is called
 * before each test, and the host is stopped after it. One test checks category filtering, the
 * loaded thumbnails and the address handed back for a tap. The other checks that the screen
 * finishes when the list file is missing or no network is connected.
 */
package com.example.remotegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import com.example.galleryhost.GalleryHost;
import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteGalleryTest {
	/**
	 * Base address that the returned image path and the logged list path are both checked against.
	 */
	private static final String HOST = "http://gallery-host.example/uploads/remote_gallery/";
	private GalleryHost host;

	@Before
	public void inline() {
		Ui.inlineTasks();
	}

	@After
	public void stopHost() {
		// A test can fail before it assigns host, so only a started host is stopped.
		if (host != null)
			host.stop();
	}

	private static Intent category(String... names) {
		return new Intent().putStringArrayListExtra("category", new ArrayList<String>(Arrays.asList(names)));
	}

	private static Bitmap shown(GridView grid, int position) {
		// Returns what Ui.shown reports for a cell's image view; the wait below treats null as not
		// loaded yet.
		return Ui.shown(grid.getChildAt(position).findViewById(R.id.imageview_remote_gallery_item));
	}

	@Test
	public void oneCategoryIsListedAndATapReturnsItsImage() throws Exception {
		host = Ui.galleryHost(GalleryHost.defaultRoot());
		RemoteGallery gallery = Ui.start(RemoteGallery.class, category("nature"));
		GridView grid = gallery.findViewById(R.id.gridview_remote_gallery);
		// remote_gallery.json holds 5 images, 2 of them "nature"
		assertEquals(2, grid.getAdapter().getCount());
		// The adapter count above says nothing about drawn rows, so this waits until both cells
		// exist and both show a bitmap.
		Ui.waitFor(() -> grid.getChildCount() == 2 && shown(grid, 0) != null && shown(grid, 1) != null);
		// the thumbs are 32x24, nature_1 coloured #28a03c and nature_2 #78c85a (the files' pixel data)
		assertEquals(32, shown(grid, 0).getWidth());
		assertEquals(0xff28a03c, shown(grid, 0).getPixel(5, 5));
		assertEquals(0xff78c85a, shown(grid, 1).getPixel(5, 5));

		grid.getChildAt(1).findViewById(R.id.imageview_remote_gallery_item).performClick();
		Ui.waitFor(gallery::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		// The result is the full address of the tapped second cell, nature_2.
		assertEquals(HOST + "nature_2.png", shadowOf(gallery).getResultIntent().getStringExtra("imgpath"));
	}

	@Test
	public void withoutNetworkOrListTheScreenCloses() throws Exception {
		// An empty temporary folder serves no remote_gallery.json, so the list request fails.
		host = Ui.galleryHost(Files.createTempDirectory("empty-host").toFile());
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard error is captured only while the gallery starts and is restored before the
		// asserts; the log must name the missing list file.
		System.setErr(new PrintStream(log, true));
		RemoteGallery missingList = Ui.start(RemoteGallery.class, category("nature"));
		System.setErr(err);
		assertTrue(missingList.isFinishing());
		// why it closed is logged
		assertTrue(log.toString().contains("FileNotFoundException: " + HOST + "remote_gallery.json"));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both network types are marked disconnected and no network is active, so the gallery
		// should close before it requests anything.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setActiveNetworkInfo(null);
		RemoteGallery offline = Ui.start(RemoteGallery.class, category("nature"));
		assertTrue(offline.isFinishing());
		// The offline case is reported with this toast, which the missing-list case is not checked
		// for.
		assertEquals("Check network connection!", ShadowToast.getTextOfLatestToast());
	}
}

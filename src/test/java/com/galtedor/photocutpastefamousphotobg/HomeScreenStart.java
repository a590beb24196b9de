/*
 * Finds the launcher activity by querying the package manager for MAIN/LAUNCHER intents limited to
 * the app's package, then starts the first match with that intent. Once it is up, the window's
 * decor view is drawn into an ARGB bitmap of the decor's own size and saved with Ui.png. Ui.texts
 * collects the non-empty texts of visible views for the printed line. The host serving the remote
 * lists is stopped at the end.
 */
package com.galtedor.photocutpastefamousphotobg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.galleryhost.GalleryHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the manifest's launcher activity in Robolectric, with the gallery host
 * stand-in serving the app's remote lists, writes the screen to target/home.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

	@Test
	public void start() throws Exception {
		GalleryHost host = Ui.galleryHost(GalleryHost.defaultRoot());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first resolved activity; with no launcher in the manifest it throws.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// Naming the component makes the intent explicit, as the launcher would send it.
		launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity screen = Ui.start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);

		View decor = screen.getWindow().getDecorView();
		// The bitmap matches the decor's laid-out size, so the whole screen fits in the shot.
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		Ui.png(new File("target"), "home.png", shot);
		List<String> texts = new ArrayList<String>();
		Ui.texts(decor, texts);
		System.out.println(launcher.activityInfo.name + " is on screen (target/home.png), showing: " + texts);
		host.stop();
	}
}

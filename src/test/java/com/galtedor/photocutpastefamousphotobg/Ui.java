package com.galtedor.photocutpastefamousphotobg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.galleryhost.GalleryHost;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: starting screens, waiting for their work, finding and touching their views. */
public final class Ui {

	/** Runs the app's AsyncTasks on the calling thread, so that idle() sees them through. */
	public static void inlineTasks() {
		// With the paused looper, AsyncTasks would otherwise run on a background executor that
		// idle() does not drain.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	public static void idle() {
		// Runs every task that is due on the main looper, including those posted while it runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for work on other threads (image loader, crop thread). */
	public static void waitFor(BooleanSupplier condition) {
		// Real time, not looper time. The 10-second deadline and the 20 ms sleeps let other
		// threads make progress between idles.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			idle();
			SystemClock.sleep(20);
		}
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the screen through create, start, resume and visible. The idle then runs
		// what those steps posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the screen that the given one asked for last, as Android would. */
	public static <T extends Activity> T startNext(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A null intent fails with a message here, instead of a NullPointerException on
		// getComponent.
		if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
			fail("expected " + screen.getName() + " to be started, got " + intent);
		return start(screen, intent);
	}

	public static Bitmap bitmap(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	public static File png(File dir, String name, Bitmap bitmap) throws IOException {
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 has no effect on the pixels.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** The bitmap an ImageView shows, or null while it shows none. */
	public static Bitmap shown(View imageView) {
		Object drawable = ((ImageView) imageView).getDrawable();
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	/** Today as the default save names begin: year-month-day-, the month counted from 1. */
	public static String today() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. Nothing is zero-padded, so March 5 gives
		// "3-5-" after the year.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + "-";
	}

	/** The first view under root showing the text, or null. */
	public static View withText(View root, String text) {
		// Depth-first in child order, so the first matching view in layout order wins.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Adds the texts shown under root to the list. */
	public static void texts(View root, List<String> out) {
		// A view that is INVISIBLE or GONE hides its whole subtree, so none of its texts are
		// listed.
		if (root.getVisibility() != View.VISIBLE)
			return;
		if (root instanceof TextView && ((TextView) root).getText().length() > 0)
			out.add(((TextView) root).getText().toString());
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				texts(((ViewGroup) root).getChildAt(i), out);
	}

	public static void click(Activity activity, String text) {
		View view = withText(activity.getWindow().getDecorView(), text);
		if (view == null)
			fail("no view shows " + text);
		view.performClick();
		idle();
	}

	public static void touch(View view, int action, float x, float y) {
		// downTime and eventTime are 0 and there is no meta state; the views here only read the
		// action and position.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// MotionEvent objects are pooled, so the event is recycled once the dispatch has returned.
		event.recycle();
	}

	/** A one-finger drag from (x0, y0) to (x1, y1) in a few steps. */
	public static void drag(View view, float x0, float y0, float x1, float y1) {
		touch(view, MotionEvent.ACTION_DOWN, x0, y0);
		// Four moves, the last at (x1, y1). For example, x from 0 to 40 moves through 10, 20, 30
		// and 40.
		for (int i = 1; i <= 4; i++)
			touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		touch(view, MotionEvent.ACTION_UP, x1, y1);
		idle();
	}

	/** Starts the gallery host stand-in on the given folder and sends the app's HTTP requests to it. */
	public static GalleryHost galleryHost(File root) throws IOException {
		GalleryHost host = GalleryHost.start(root);
		// These JVM properties send plain http requests through the local host. They stay set for
		// the rest of the run.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(host.port()));
		return host;
	}
}

/*
 * Checks the home screen's buttons, the preview it draws from the text editor's result, and the
 * path from the photo picker to the main menu. clickAndTakeStarted clicks a button by its text and
 * consumes the next started intent from the shadow's queue, so each call matches exactly one
 * click. Results are fed back with receiveResult, which pairs them with the intent that asked for
 * them.
 */
package com.galtedor.photocutpastefamousphotobg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.example.remotegallery.RemoteGallery;
import com.example.remotegallery.RemoteStickers;
import com.galtedor.photocutpastefamousphotobg.photoviewer.PhotoGridScreen;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.MainMenuScreen;
import com.peltafen.text.TextEditActivity;
import com.peltafen.text.TextInfo;

import nl.changer.polypicker.ImagePickerActivity;

import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * Returns the started intent so callers can check its extras; the class check fails if the
	 * button started a different screen.
	 */
	private static Intent clickAndTakeStarted(HomeScreen home, String button, Class<?> screen) {
		Ui.click(home, button);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void eachButtonStartsItsScreen() {
		HomeScreen home = Ui.start(HomeScreen.class, null);
		// The extra defaults to 0 when absent, so a picker started without the one-photo limit
		// fails here.
		assertEquals(1, clickAndTakeStarted(home, "Edit a photo", ImagePickerActivity.class)
				.getIntExtra("nl.changer.polypicker.extra.selection_limit", 0));
		clickAndTakeStarted(home, "My photos", PhotoGridScreen.class);
		// The backgrounds gallery must get all three categories, in this order.
		assertEquals(Arrays.asList("famous", "nature", "city"),
				clickAndTakeStarted(home, "Backgrounds", RemoteGallery.class).getStringArrayListExtra("category"));
		clickAndTakeStarted(home, "Stickers", RemoteStickers.class);
		clickAndTakeStarted(home, "Text", TextEditActivity.class);
	}

	@Test
	public void textFromTheEditorIsShownInThePreview() {
		HomeScreen home = Ui.start(HomeScreen.class, null);
		Intent text = new Intent(home, TextEditActivity.class);
		// Registers the request so that receiveResult can deliver results for this intent under
		// REQUEST_TEXT.
		home.startActivityForResult(text, HomeScreen.REQUEST_TEXT);
		// The arguments are font path, size, colour and text, as TextInfo's getters read them
		// back; a null font path leaves the font choice to the home screen.
		shadowOf(home).receiveResult(text, Activity.RESULT_OK,
				new Intent().putExtra("textinfo", new TextInfo(null, 20, Color.BLUE, "Hi")));
		// shown returns null unless the preview holds a BitmapDrawable, so this proves that a
		// bitmap was drawn.
		Bitmap hi = Ui.shown(home.previewImage);
		assertNotNull(hi);

		// an empty text, or size 0, has nothing to draw: the preview keeps what it shows
		shadowOf(home).receiveResult(text, Activity.RESULT_OK,
				new Intent().putExtra("textinfo", new TextInfo(null, 20, Color.BLUE, "")));
		shadowOf(home).receiveResult(text, Activity.RESULT_OK,
				new Intent().putExtra("textinfo", new TextInfo(null, 0, Color.BLUE, "Hi")));
		// Checking the same object, not merely an equal one, shows that neither result replaced
		// the preview's bitmap.
		assertSame(hi, Ui.shown(home.previewImage));
		// size 1 draws a narrow letter less than a pixel wide: it still gets a pixel
		shadowOf(home).receiveResult(text, Activity.RESULT_OK,
				new Intent().putExtra("textinfo", new TextInfo(null, 1, Color.BLUE, "i")));
		assertEquals(1, Ui.shown(home.previewImage).getWidth());
	}

	@Test
	public void editAPhotoGoesThroughThePickerToTheEditor() throws Exception {
		// Runs the picker's AsyncTasks on this thread so that idling finishes them.
		Ui.inlineTasks();
		// A 40x30 green PNG in the public pictures folder gives the picker a photo at position 0
		// of its grid.
		Ui.png(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png",
				Ui.bitmap(40, 30, Color.GREEN));
		HomeScreen home = Ui.start(HomeScreen.class, null);
		Ui.click(home, "Edit a photo");
		// The intent taken here is handed back unchanged to receiveResult so the result is matched
		// to this request.
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		ImagePickerActivity picker = Ui.start(ImagePickerActivity.class, pick);
		// The test relies on the picker's layout: the content root's first child holds the grid,
		// and its second child confirms the pick.
		ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf((GridView) root.getChildAt(0)).performItemClick(0);
		root.getChildAt(1).performClick();
		// Forwards the picker's own result code and data to the home screen, as Android would on
		// return.
		shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		// The main menu loads the picked file into AppState.bitmap. Width 40 and green at the
		// centre (20, 15) show that the whole photo arrived at full width.
		Ui.startNext(home, MainMenuScreen.class);
		assertEquals(40, AppState.bitmap.getWidth());
		assertEquals(Color.GREEN, AppState.bitmap.getPixel(20, 15));
	}
}

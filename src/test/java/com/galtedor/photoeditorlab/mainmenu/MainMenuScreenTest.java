/*
 * Opens the main menu activity with a VIEW intent that carries a file URI, using files in a
 * TemporaryFolder that is emptied after each test. A decodable PNG becomes AppState.bitmap and
 * appears in the original image view. The first test then runs in order: it checks the menu
 * labels, opens the Flip screen, and saves through the name dialog. Finally it decodes the written
 * file to compare pixels. A file that does not decode makes the screen finish instead.
 */
package com.galtedor.photoeditorlab.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.flip.FlipScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private MainMenuScreen open(File file) {
		return Ui.start(MainMenuScreen.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
	}

	@Test
	public void showsThePhotoListsTheMenuAndSavesTheImage() throws Exception {
		Ui.inlineTasks();
		Bitmap photo = Ui.bitmap(40, 30, Color.GREEN);
		// The single red bottom-right pixel lets later checks show that the image was neither
		// cropped nor turned over on load or on save.
		photo.setPixel(39, 29, Color.RED);
		MainMenuScreen menu = open(Ui.png(temp.getRoot(), "a.png", photo));

		// 40x30 fits the 320x470 screen, so it is kept as it is
		assertEquals(40, AppState.bitmap.getWidth());
		assertEquals(30, AppState.bitmap.getHeight());
		assertEquals(Color.RED, AppState.bitmap.getPixel(39, 29));
		assertSame(AppState.bitmap, Ui.shown(menu.findViewById(R.id.imageview_original)));
		List<String> entries = new ArrayList<>();
		Ui.texts(menu.findViewById(R.id.linearLayout_effects), entries);
		// The expected list fixes both the labels and their order in the effects layout.
		assertEquals(Arrays.asList("Adjustment", "Border", "Crop", "Erase", "Photo Window", "Paint", "Filter",
				"Mirror", "Flip", "Negative"), entries);

		Ui.click(menu, "Flip");
		Ui.startNext(menu, FlipScreen.class);

		Ui.click(menu, "Save");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) dialog.findViewById(R.id.save_edittext);
		// The prefilled name must start with Ui.today(). It is replaced by "saved" so that the
		// file path checked below is known.
		assertTrue(name.getText().toString().startsWith(Ui.today()));
		name.setText("saved");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.idle();
		// The path is plain string concatenation, so the test relies on getStoragePath returning a
		// path that already ends in a separator.
		Bitmap saved = BitmapFactory.decodeFile(ImageStorage.getStoragePath(menu) + "saved.png");
		assertEquals(40, saved.getWidth());
		// Green at (0, 0), red at (39, 29) and width 40 show the saved PNG kept the loaded image's
		// size and orientation.
		assertEquals(Color.GREEN, saved.getPixel(0, 0));
		assertEquals(Color.RED, saved.getPixel(39, 29));
	}

	@Test
	public void aUriThatIsNoImageClosesTheScreen() throws Exception {
		// The file has a .png name but holds the text "hello", so only its content can make it
		// fail to decode.
		File text = temp.newFile("not-an-image.png");
		Files.write(text.toPath(), "hello".getBytes());
		assertTrue(open(text).isFinishing());
	}
}

package com.galtedor.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.Ui;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.border.BorderScreen;
import com.galtedor.photoeditorlab.mainmenu.paint.PaintScreen;
import com.peltafen.text.FontUtils;
import com.peltafen.text.TextEditActivity;
import com.peltafen.text.TextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

	/** In the open picker: sets the hue, touches the sat/bri view at (sat, 1 - bri) of its size, presses the button. */
	private static void pick(int hue, float sat, float bri, int button) {
		// Idling first lets the dialog opened by the last click show, so it is the latest dialog.
		Ui.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) dialog.findViewById(R.id.ambilwarna_viewHue)).setProgress(hue);
		View satBri = dialog.findViewById(R.id.ambilwarna_viewSatBri);
		// y counts from the top, so brightness 1 touches y 0 and brightness 0 touches the bottom
		// edge.
		Ui.touch(satBri, MotionEvent.ACTION_DOWN, sat * satBri.getWidth(), (1 - bri) * satBri.getHeight());
		dialog.getButton(button).performClick();
		Ui.idle();
	}

	/** How many files in the folder this process holds open. */
	private static int openFilesIn(String dir) throws IOException {
		// The trailing "/" keeps a sibling folder whose name merely starts the same from being
		// counted.
		String path = new File(dir).getCanonicalPath() + "/";
		int open = 0;
		// Each entry of /proc/self/fd links to what one open descriptor refers to, and its
		// canonical path is that file.
		for (File fd : new File("/proc/self/fd").listFiles())
			if (fd.getCanonicalPath().startsWith(path))
				open++;
		return open;
	}

	@Test
	public void textEditorReturnsTheFontTextSizeAndPickedColour() throws IOException {
		TextEditActivity editor = Ui.start(TextEditActivity.class, null);
		// the editor reads the font names from the fonts' files, and closes them again
		FontUtils.scanFontMap();
		assertEquals(0, openFilesIn("/system/fonts"));
		ListView fonts = (ListView) editor.findViewById(R.id.listview_fonts);
		int mono = 0;
		// The font's position is looked up by its shown name and not fixed, so the list order does
		// not matter.
		while (!"DejaVu Sans Mono".equals(fonts.getAdapter().getItem(mono)))
			mono++;
		shadowOf(fonts).performItemClick(mono);
		((EditText) editor.findViewById(R.id.edittext_textart)).setText("Hi there");
		((SeekBar) editor.findViewById(R.id.seekbar_textsize_textart)).setProgress(45);
		editor.findViewById(R.id.imageview_textcolor).performClick();
		pick(240, 0.5f, 0.75f, DialogInterface.BUTTON_POSITIVE);
		// a second pick, cancelled, leaves the first colour
		editor.findViewById(R.id.imageview_textcolor).performClick();
		// Hue 0 at full saturation and brightness would be red. The picker is cancelled, so the
		// blue from the first pick must stay.
		pick(0, 1, 1, DialogInterface.BUTTON_NEGATIVE);
		editor.findViewById(R.id.imageview_done_textart).performClick();

		TextInfo info = (TextInfo) shadowOf(editor).getResultIntent().getSerializableExtra("textinfo");
		assertEquals("/system/fonts/DejaVuSansMono.ttf", info.getFontPath());
		assertEquals("Hi there", info.getText());
		assertEquals(45, info.getSize());
		// hue 240, sat 0.5, bri 0.75: blue 0.75 * 255 = 191.25, red and green 0.375 * 255 = 95.6
		assertEquals(Color.rgb(96, 96, 191), info.getColor());
	}

	@Test
	public void borderColourTileSetsTheStrokeColour() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(40, 20, Color.GRAY);
		BorderScreen screen = Ui.start(BorderScreen.class, null);
		ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.linearLayout_border_texture);
		tiles.getChildAt(0).performClick();
		pick(120, 1, 1, DialogInterface.BUTTON_POSITIVE);
		Ui.click(screen, "Apply");
		// x 2 lies inside the stroke along the left edge, while the centre of the 40x20 image must
		// keep its gray.
		int h = AppState.bitmap.getHeight();
		// the stroke runs along the edges of the image; hue 120 at full sat/bri is pure green
		assertEquals(Color.GREEN, AppState.bitmap.getPixel(2, h / 2));
		assertEquals(Color.GRAY, AppState.bitmap.getPixel(AppState.bitmap.getWidth() / 2, h / 2));
	}

	@Test
	public void paintColourButtonSetsTheStrokeColour() {
		Ui.inlineTasks();
		AppState.bitmap = Ui.bitmap(40, 20, Color.WHITE);
		PaintScreen screen = Ui.start(PaintScreen.class, null);
		Ui.click(screen, "Color");
		pick(60, 1, 1, DialogInterface.BUTTON_POSITIVE);
		View paint = screen.findViewById(R.id.paintview);
		// The drag crosses the full width of the view at half its height.
		Ui.drag(paint, 0, paint.getHeight() / 2, paint.getWidth(), paint.getHeight() / 2);
		Ui.click(screen, "Apply");
		// the image is fitted and centred in the view, so the stroke crosses its middle; hue 60 is yellow
		assertEquals(Color.YELLOW, AppState.bitmap.getPixel(AppState.bitmap.getWidth() / 2, AppState.bitmap.getHeight() / 2));
		// Row 1, near the top, lies off the stroke and stays white.
		assertEquals(Color.WHITE, AppState.bitmap.getPixel(AppState.bitmap.getWidth() / 2, 1));
	}
}

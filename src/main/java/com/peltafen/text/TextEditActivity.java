/*
 * Runs a text editor screen: it scans system fonts, loads or creates a TextInfo, and wires
 * listener classes that read and write its package-private fields. The text watcher, font list,
 * size bar and color picker each mutate the one shared TextInfo and the preview. onClickDone
 * returns that object to the caller as a serializable extra under the key the screen reads on
 * entry.
 */
package com.peltafen.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtedor.colorpicker.ColorPickerDialog;

import java.util.HashMap;
import java.util.List;

/** Lets the user edit the text, font, size and color, and returns
 * the result as a TextInfo extra.
 */
public class TextEditActivity extends Activity {

	private String defaultText = "Hello!";
	private SeekBar sizeSeekBar;
	ImageView colorView;
	private EditText textEditor;
	private ListView fontListView;

	/**
	 * Package-private, like textInfo and the font fields, so that the listener classes in this
	 * package can update it.
	 */
	TextView previewView;

	FontUtils fontUtils;
	TextInfo textInfo;
	HashMap fontMap;
	List fontNames;
	private ListAdapter fontAdapter;

	private void initSizeListener() {
		sizeSeekBar.setOnSeekBarChangeListener(new TextSizeListener(this));
	}

	private void applyInitialStyle() {
		// A missing extra falls back to the first scanned font; this needs initFonts to have run
		// and fails if no fonts were found.
		textInfo = (TextInfo) getIntent().getSerializableExtra("textinfo");
		if (textInfo == null) {
			textInfo = new TextInfo(
					(String) fontMap.get(fontNames.get(0)), 30, Color.RED, "Cool"
					);
		}

		// This text is replaced by textInfo's text a few lines below.
		previewView.setText(textEditor.getText());
		previewView.setTypeface(FontUtils.createTypeface(this, textInfo.getFontPath()));
		previewView.setTextColor(textInfo.getColor());
		previewView.setTextSize(textInfo.getSize());
		previewView.setText(textInfo.getText());

		// This runs before setupTextWatcher adds the watcher, so setting the text fires no watcher
		// callback.
		textEditor.setText(textInfo.getText());
		// The bar gets its listener only later in initSizeListener, so setting progress here does
		// not call setSize.
		sizeSeekBar.setProgress(textInfo.getSize());
		colorView.setBackgroundColor(textInfo.getColor());
	}

	private void setupTextWatcher() {
		previewView.setTypeface(FontUtils.createTypeface(this, textInfo.getFontPath()));

		textEditor.addTextChangedListener(new TextChangeWatcher(this));
	}

	private void setupFontList() {
		fontListView.setOnItemClickListener(new FontItemClickListener(this));
	}

	/**
	 * The map and the list come from two separate scans of the same directories.
	 */
	private void initFonts() {
		fontUtils = new FontUtils();
		fontMap = FontUtils.scanFontMap();
		fontNames = fontUtils.listFontNames();
		fontAdapter = new ArrayAdapter<String>(
				this,
				android.R.layout.simple_list_item_1,
				fontNames
				);
		fontListView.setAdapter(fontAdapter);
	}

	/**
	 * Returns the same TextInfo the listeners have been editing, with RESULT_OK, and closes the
	 * screen.
	 */
	public void onClickDone(View cur_view) {
		Intent result = new Intent();
		result.putExtra("textinfo", textInfo);
		setResult(RESULT_OK, result);
		finish();
	}

	public void onClickTextColor(View cur_view) {
		new ColorPickerDialog(
				this,
				textInfo.getColor(),
				true,
				new ColorPickListener(this)
				).show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_text_edit);

		fontListView = (ListView) findViewById(TextEditIds.listview_fonts);
		sizeSeekBar = (SeekBar) findViewById(TextEditIds.seekbar_textsize_textart);
		colorView = (ImageView) findViewById(TextEditIds.imageview_textcolor);
		previewView = (TextView) findViewById(TextEditIds.textview_preview_textart);
		textEditor = (EditText) findViewById(TextEditIds.edittext_textart);

		// initFonts must come before applyInitialStyle, which reads fontMap and fontNames.
		initFonts();
		applyInitialStyle();
		setupFontList();
		setupTextWatcher();
		initSizeListener();
	}

}

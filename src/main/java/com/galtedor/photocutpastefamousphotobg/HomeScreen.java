/*
 * Start screen that launches the app's other screens. Editing a photo goes through an image picker
 * and then opens the editor's main menu on the first picked image. Backgrounds, stickers and text
 * are opened for a result, and onActivityResult shows that result in the single preview image. The
 * shared universal image loader is initialised in onCreate, before any displayImage call in
 * onActivityResult can use it.
 */
package com.galtedor.photocutpastefamousphotobg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.remotegallery.RemoteGallery;
import com.example.remotegallery.RemoteStickers;
import com.galtedor.photocutpastefamousphotobg.photoviewer.PhotoGridScreen;
import com.galtedor.photoeditorlab.effects.ImagePicker;
import com.galtedor.photoeditorlab.mainmenu.MainMenuScreen;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.peltafen.text.TextBitmapRenderer;
import com.peltafen.text.TextEditActivity;
import com.peltafen.text.TextInfo;

import java.util.ArrayList;
import java.util.Arrays;

import nl.changer.polypicker.ImagePickerActivity;

/**
 * the app's start: opens the photo editor, my photos, the remote backgrounds and stickers and the text editor,
 * and shows what the last of them handed back
 */
public class HomeScreen extends Activity {
	/**
	 * Request codes that onActivityResult switches on; they must stay distinct.
	 */
	static final int REQUEST_PICK_IMAGE = 1, REQUEST_BACKGROUND = 2, REQUEST_STICKERS = 3, REQUEST_TEXT = 4;

	ImageView previewImage;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_screen);
		previewImage = (ImageView) findViewById(R.id.imageview_preview);
		imageLoader = ImageLoader.getInstance();
		// The singleton must be initialised before its first displayImage call.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	}

	public void onClickEditPhoto(View view) {
		ImagePicker.pickImages(this, 1, REQUEST_PICK_IMAGE);
	}

	public void onClickMyPhotos(View view) {
		startActivity(new Intent(this, PhotoGridScreen.class));
	}

	public void onClickBackgrounds(View view) {
		Intent intent = new Intent(this, RemoteGallery.class);
		// The gallery reads the categories it lists from the "category" extra as a string list;
		// here it gets every entry of the gallery_categories array resource.
		intent.putStringArrayListExtra("category",
				new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.gallery_categories))));
		startActivityForResult(intent, REQUEST_BACKGROUND);
	}

	public void onClickStickers(View view) {
		startActivityForResult(new Intent(this, RemoteStickers.class), REQUEST_STICKERS);
	}

	public void onClickText(View view) {
		startActivityForResult(new Intent(this, TextEditActivity.class), REQUEST_TEXT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen, or one that returns no intent, leaves the preview as it was.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		case REQUEST_PICK_IMAGE:
			Parcelable[] uris = data.getParcelableArrayExtra(ImagePickerActivity.EXTRA_IMAGE_URIS);
			if (uris != null && uris.length > 0) {
				// Only the first picked URI is used; it reaches the editor as the intent's data.
				startActivity(new Intent(this, MainMenuScreen.class).setData((Uri) uris[0]));
			}
			break;
		case REQUEST_BACKGROUND:
			// The gallery hands back the chosen image's address under "imgpath"; the shared loader
			// fetches and shows it.
			imageLoader.displayImage(data.getStringExtra("imgpath"), previewImage);
			break;
		case REQUEST_STICKERS:
			ArrayList<String> stickers = data.getStringArrayListExtra("selected_stickers");
			if (stickers != null && stickers.size() > 0) {
				// Only the first picked sticker is previewed.
				imageLoader.displayImage(stickers.get(0), previewImage);
			}
			break;
		case REQUEST_TEXT:
			// The text settings arrive as a serialized TextInfo and are drawn into a bitmap here,
			// not loaded from a path.
			TextInfo textInfo = (TextInfo) data.getSerializableExtra("textinfo");
			// an empty text or size 0 has nothing to draw: the preview stays as it is
			if (textInfo.getText().length() > 0 && textInfo.getSize() > 0) {
				previewImage.setImageBitmap(TextBitmapRenderer.renderTextBitmap(this, textInfo));
			}
			break;
		}
	}
}

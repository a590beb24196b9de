/*
 * Main editing hub. It decodes the image from the launching intent, scales it to the screen, and
 * stores it in AppState, where the other screens and the save task read it. It shows an effect
 * strip built from effectLabels, and a pick is routed through onEffectSelected to EffectLauncher.
 * The save button opens a naming dialog, and SaveClickListener writes AppState.bitmap under the
 * chosen name.
 */
package com.galtedor.photoeditorlab.mainmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.shared.ImageStorage;
import com.galtedor.photoeditorlab.effects.AdManager;
import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.EffectListBuilder;
import com.galtedor.photoeditorlab.effects.FitMode;
import com.galtedor.photoeditorlab.effects.ThumbnailFactory;
import com.galtedor.photoeditorlab.effects.state.AppState;

import java.util.Calendar;

public class MainMenuScreen extends Activity implements EffectSelectListener {
	/**
	 * These are the labels shown in the effect strip, in this order. Each id is also the key
	 * EffectLauncher switches on, so a label added here needs a matching case there before it
	 * opens anything.
	 */
	private static final int[] effectLabels = {
		R.string.main_menu_adjustment,
		R.string.main_menu_border,
		R.string.main_menu_crop,
		R.string.main_menu_erase, 
		R.string.main_menu_photo_window,
		R.string.main_menu_paint,
		R.string.main_menu_filter,
		R.string.main_menu_mirror,
		R.string.main_menu_flip,
		R.string.main_menu_negative
	};
	private Uri imageUri;
	private HorizontalScrollView effectScroll;
	private ImageView originalImage;
	/**
	 * Holds the display size in pixels. readScreenSize fills it, and fitToScreen uses it as the
	 * bound for the decoded image.
	 */
	private int screenWidth;
	private int screenHeight;
	private EffectLauncher effectLauncher;
	
	private void readScreenSize(){
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;
	}
	private void setupEffectMenu(){
		 effectScroll.setVisibility(View.VISIBLE);
		 LinearLayout mainlayout=(LinearLayout) findViewById(R.id.linearLayout_effects);
		 
		 EffectListBuilder.build(this, mainlayout, effectLabels, this);
	}
	
	@Override
	public void onEffectSelected(int nameResource) {
		effectLauncher.launchEffect(this, nameResource);
	}
	
	public void showSaveDialog(Context context){
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, hence the +1. No field is zero-padded, so minute 7
		// appears as -7 rather than -07.
		String name = c.get(Calendar.YEAR) 
				+ "-"+ (c.get(Calendar.MONTH) + 1)
				+ "-"+ c.get(Calendar.DAY_OF_MONTH)
				+ "-"+ c.get(Calendar.HOUR_OF_DAY)
				+ "-"+ c.get(Calendar.MINUTE)
				+ "-"+ c.get(Calendar.SECOND);
					
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Image Save");
			alertDialog
				.setMessage("You can rename image."
						+ " Image will save at below given path ");
			
			LayoutInflater li = getLayoutInflater();
			// With cancel disabled, back or an outside tap cannot close the dialog, so the user
			// has to choose SAVE or DISCARD.
			alertDialog.setCancelable(false);
			View view = li.inflate(R.layout.pe_save_textview, null);
			final EditText edt_name=(EditText)view.findViewById(R.id.save_edittext);
			edt_name.setText(name);
			TextView txt=(TextView)view.findViewById(R.id.textview_folder);
			txt.setText(ImageStorage.getStoragePath(getApplicationContext()));
			
			alertDialog.setView(view);
			alertDialog.setPositiveButton("SAVE",new SaveClickListener(this, edt_name));

			alertDialog.setNegativeButton("DISCARD",new DiscardClickListener(this));
			
			alertDialog.create().show();
	}
	
	public void onClickExit(View v){
		finish();
	}
	public void onClickSave(View v){
		showSaveDialog(this);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pe_activity_main_menu_screen);

        effectLauncher=new EffectLauncher();
        originalImage=(ImageView)findViewById(R.id.imageview_original);
       AdManager.init(this);
        effectScroll = (HorizontalScrollView) findViewById(R.id.horizontal_scrolview_effect);
        imageUri = getIntent().getData();
        // This must run before fitToScreen, which reads screenWidth and screenHeight.
        readScreenSize();
        // With no data URI, AppState is left as it was and only the menu is set up.
        if(imageUri!=null){
        	Bitmap ori=BitmapProcessor.decodeUri(this, imageUri);
        	AppState.bitmap=BitmapProcessor.fitToScreen(ori, screenWidth, screenHeight);
        	AppState.imageUri=imageUri;
        	if(AppState.bitmap!=null){
		        originalImage.setImageBitmap(AppState.bitmap);
		        Log.e("size", "screen width "+ screenWidth +" height "+ screenHeight+" bmp width "+AppState.bitmap.getWidth()+" height "+AppState.bitmap.getHeight());
        	}else{
        		// finish() does not return from onCreate, so setupEffectMenu still runs before the
        		// activity closes.
        		finish();
        	}
            
        }
        setupEffectMenu();
    }


	@Override
	protected void onResume() {
		// This runs after onCreate and on every return to this screen. The preview and the 100x100
		// thumbnail are rebuilt from whatever AppState.bitmap holds at that moment.
		if(AppState.bitmap!=null){
	        originalImage.setImageBitmap(AppState.bitmap);
	        AppState.thumbnail = ThumbnailFactory.createThumbnail(AppState.bitmap,
					100, 100, FitMode.FIT,false);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// items is a static list on EffectListBuilder, and clearing it here stops this activity's
		// entries from surviving into the next build.
		EffectListBuilder.items.clear();
		super.onDestroy();
	}

    
}

/*
 * Activity that flips a working copy of AppState.bitmap and writes it back only on Apply. onCreate
 * puts a mutable copy into the static currentBitmap. Each flip button replaces that copy with the
 * MirrorBitmapUtils result and redisplays it, and Cancel finishes without touching
 * AppState.bitmap.
 */
package com.galtedor.photoeditorlab.mainmenu.flip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.state.AppState;
import com.galtedor.photoeditorlab.mainmenu.mirror.MirrorBitmapUtils;

public class FlipScreen extends Activity {

    private ImageView flipView;
    private static Bitmap currentBitmap;

    public void onClickApply(View v) {
        AppState.bitmap = currentBitmap;
        // Clears the static reference so the applied bitmap is held only through AppState.
        currentBitmap = null;
        System.gc();
        finish();
    }

    public void onClickCancel(View v) {
        finish();
    }

    // Horizontal Flip (left to right)
    public void onClickHorizontalFlip(View v) {
        currentBitmap= MirrorBitmapUtils.flipHorizontal(currentBitmap);
        flipView.setImageBitmap(currentBitmap);
        System.gc();
    }

    // Vertical Flip (top to bottom)
    public void onClickVerticalFlip(View v) {
        currentBitmap=MirrorBitmapUtils.flipVertical(currentBitmap);
        flipView.setImageBitmap(currentBitmap);
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pe_activity_flip_screen);
        flipView = (ImageView) findViewById(R.id.imageview_flip);
        // Needs AppState.bitmap set before the screen starts; copying keeps flips away from the
        // shared bitmap until Apply.
        currentBitmap = AppState.bitmap.copy(AppState.bitmap.getConfig(), true);
        flipView.setImageBitmap(currentBitmap);
    }

}

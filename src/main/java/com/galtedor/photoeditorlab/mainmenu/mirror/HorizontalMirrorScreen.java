package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

/**
 * Displays the screen where the user can change the position of the horizontal mirror effect
 * and apply it.
 */
public class HorizontalMirrorScreen extends Activity {
    HorizontalMirror mirrorView;

    /**
     * Applies the mirror effect in the background.
     *
     * @param v The Apply Button that the user clicks.
     */
    public void onClickApply(View v) {
        new HorizontalMirrorSaveTask(this).execute();
    }

    /**
     * Closes without starting the save task.
     */
    public void onClickCancel(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pe_activity_horizontal_mirror_screen);
        mirrorView = (HorizontalMirror) findViewById(R.id.horizontalmirror);
        // getWidth and getHeight are still 0 here, and setupMirror reads them, so it cannot be
        // called from onCreate.
        mirrorView.getViewTreeObserver().addOnGlobalLayoutListener(new HorizontalMirrorLayoutListener(this));
    }
}

/*
 * Activity hosting the FourMirror view. onCreate registers a FourMirrorLayoutListener, which the
 * view tree calls after layout, once the view has its size. Apply hands the screen to a
 * FourMirrorSaveTask, and Cancel just finishes.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

public class FourMirrorScreen extends Activity {
    FourMirror mirrorView;

    public void onClickApply(View v) {
        new FourMirrorSaveTask(this).execute();
    }

    public void onClickCancel(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pe_activity_four_mirror_screen);
        mirrorView = (FourMirror) findViewById(R.id.fourmirror);
        mirrorView.getViewTreeObserver().addOnGlobalLayoutListener(new FourMirrorLayoutListener(this));
    }
}

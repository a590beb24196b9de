/*
 * Menu activity whose three click handlers each start one mirror screen (four-way, horizontal or
 * vertical) and then finish this one, so it is no longer on the back stack when the chosen screen
 * closes.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtedor.photocutpastefamousphotobg.R;

public class MirrorScreen extends Activity {

    public void onClickFourMirror(View v) {
        startActivity(new Intent(this, FourMirrorScreen.class));
        finish();
    }

    public void onClickHorizontalMirror(View v) {
        startActivity(new Intent(this, HorizontalMirrorScreen.class));
        finish();
    }

    public void onClickVerticalMirror(View v) {
        startActivity(new Intent(this, VerticalMirrorScreen.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pe_activity_mirror_screen);
    }
}

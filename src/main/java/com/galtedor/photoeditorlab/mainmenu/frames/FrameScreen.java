/*
 * Activity that only shows the frame screen layout; it has no handlers and does not read or change
 * AppState.
 */
package com.galtedor.photoeditorlab.mainmenu.frames;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class FrameScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pe_activity_frame_screen);
    }
}

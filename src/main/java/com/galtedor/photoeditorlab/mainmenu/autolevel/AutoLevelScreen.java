/*
 * Shows the auto level layout when the activity is created; the screen has no other behaviour.
 */
package com.galtedor.photoeditorlab.mainmenu.autolevel;

import android.app.Activity;
import android.os.Bundle;

import com.galtedor.photocutpastefamousphotobg.R;

public class AutoLevelScreen extends Activity 
{
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pe_activity_auto_level_screen);
   
    }
}

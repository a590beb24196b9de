/*
 * Hosts the border editor. It wires width and corner-radius seek bars, a texture strip and a color
 * picker to a BorderView, and starts ApplyBorderTask when the user applies. Texture choices arrive
 * through onTextureSelected as drawable resource ids. The color-picker icon's id opens a dialog,
 * and any other id becomes the border texture. The view is set up only after layout, and only if
 * AppState.bitmap holds a photo.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.galtedor.colorpicker.ColorPickerDialog;
import com.galtedor.colorpicker.ColorPickerListener;
import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;
import com.galtedor.photoeditorlab.effects.state.AppState;

public class BorderScreen extends Activity implements OnSeekBarChangeListener, OnTextureSelectedListener {

    /**
     * Read by ApplyBorderTask, BorderLayoutListener and ColorPickListener, so it has package
     * access.
     */
    BorderView borderView;

    private SeekBar widthSeekBar;
    private SeekBar cornerRadiusSeekBar;
    /**
     * Starting color passed to the picker dialog; ColorPickListener updates it so the next dialog
     * opens on the last chosen color.
     */
    int selectedColor = Color.WHITE;
    /**
     * Each id becomes both the icon and the view id of one strip entry. The first entry is the
     * picker icon, which onTextureSelected handles as a special case.
     */
    private static final int textureIds[] = {R.drawable.pe_color_picker, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10, R.drawable.t11,
            R.drawable.t12, R.drawable.t13, R.drawable.pe_border_texture1, R.drawable.pe_border_texture2, R.drawable.pe_border_texture3, R.drawable.pe_border_texture4, R.drawable.pe_border_texture5};

    @Override
    public void onTextureSelected(int textureId) {

        // Ids are compared by value because BorderTextureLoader sets each ImageView's id to its
        // drawable id.
        if (textureId == R.drawable.pe_color_picker) {

            ColorPickerListener colorPickListener = new ColorPickListener(this);
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, selectedColor, colorPickListener);
            colorPickerDialog.show();

            // Hides the strip so it does not sit on top of the dialog's result.
            findViewById(R.id.horizontal_scrolview_border_texture).setVisibility(View.GONE);

        } else
            borderView.setTexture(BitmapFactory.decodeResource(getResources(), textureId));
    }

    public void onClickApply(View view) {

        new ApplyBorderTask(this).execute();
    }

    public void onClickCancel(View view) {

        finish();
    }

    /**
     * Toggles the texture strip and always hides the adjust panel, so the two panels are never
     * open together.
     */
    public void onClickTextureBorder(View view) {

        findViewById(R.id.layout_border_adjust).setVisibility(View.GONE);

        if (findViewById(R.id.horizontal_scrolview_border_texture).getVisibility() == View.VISIBLE)
            findViewById(R.id.horizontal_scrolview_border_texture).setVisibility(View.GONE);
        else
            findViewById(R.id.horizontal_scrolview_border_texture).setVisibility(View.VISIBLE);

    }

    /**
     * The reverse of onClickTextureBorder: it hides the strip and toggles the adjust panel.
     */
    public void onClickVisibleAdjustBorder(View view) {

        findViewById(R.id.horizontal_scrolview_border_texture).setVisibility(View.GONE);

        if (findViewById(R.id.layout_border_adjust).getVisibility() == View.VISIBLE)
            findViewById(R.id.layout_border_adjust).setVisibility(View.GONE);
        else
            findViewById(R.id.layout_border_adjust).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.pe_activity_border_screen);

        borderView = (BorderView) findViewById(R.id.borderview);
        cornerRadiusSeekBar = (SeekBar) findViewById(R.id.seekbar_border_corner_radius);
        widthSeekBar = (SeekBar) findViewById(R.id.seekbar_border_width);

        // Width progress is used directly as the stroke width in pixels, from 0 to 200. Corner
        // radius ranges from 0 to 360.
        widthSeekBar.setMax(200);
        cornerRadiusSeekBar.setMax(360);
        widthSeekBar.setOnSeekBarChangeListener(this);
        cornerRadiusSeekBar.setOnSeekBarChangeListener(this);

        BorderTextureLoader bt = new BorderTextureLoader();
        bt.populate(this, (LinearLayout) findViewById(R.id.linearLayout_border_texture), textureIds, this);

        // BorderView.setup reads the photo's size, so with no photo the screen closes instead of
        // registering the layout listener.
        if (AppState.bitmap != null) {
            ViewTreeObserver viewTreeObserver = borderView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new BorderLayoutListener(this));
        } else
            finish();
    }

    /**
     * Fires for both user and programmatic changes. It reads getProgress, which equals progress
     * here.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (seekBar.getId()) {
            case R.id.seekbar_border_width:
                borderView.setBorderWidth(seekBar.getProgress());
                break;
            case R.id.seekbar_border_corner_radius:
                borderView.setCornerRadius(seekBar.getProgress());
                break;
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Holds fixed integer view ids for the text editor layout and the color picker; TextEditActivity
 * passes five of them to findViewById in onCreate.
 */
package com.peltafen.text;

/** View ids used by the text editor and the color picker layouts. */
public final class TextEditIds {
    public static final int ambilwarna_alphaCheckered =  0x7f0b003b;
    public static final int ambilwarna_alphaCursor =  0x7f0b003e;
    public static final int ambilwarna_cursor =  0x7f0b003d;
    public static final int ambilwarna_dialogView =  0x7f0b0037;
    public static final int ambilwarna_newColor =  0x7f0b0042;
    public static final int ambilwarna_oldColor =  0x7f0b0041;
    public static final int ambilwarna_overlay =  0x7f0b003c;
    public static final int ambilwarna_pref_widget_box =  0x7f0b0043;
    public static final int ambilwarna_state =  0x7f0b0040;
    public static final int ambilwarna_target =  0x7f0b003f;
    public static final int ambilwarna_viewContainer =  0x7f0b0038;
    public static final int ambilwarna_viewHue =  0x7f0b003a;
    public static final int ambilwarna_viewSatBri =  0x7f0b0039;
    /**
     * edittext_textart through textview_preview_textart are the ids onCreate looks up; if one is
     * missing from the layout, findViewById returns null and the later setup calls fail.
     */
    public static final int edittext_textart =  0x7f0b002f;
    public static final int imageview_done_textart =  0x7f0b002d;
    public static final int imageview_textcolor =  0x7f0b0031;
    public static final int listview_fonts =  0x7f0b0032;
    public static final int seekbar_textsize_textart =  0x7f0b0030;
    public static final int textview_preview_textart =  0x7f0b002e;
}

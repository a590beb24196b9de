package com.peltafen.text;

/** Layout ids used by the text editor and the color picker. */
public final class LayoutIds {
    /**
     * Literal copies of generated layout ids; they must equal the values in the build's resource
     * table, or setContentView fails.
     */
    public static final int activity_text_edit =  0x7f03000b;
    public static final int ambilwarna_dialog =  0x7f03000e;
    public static final int ambilwarna_pref_widget =  0x7f03000f;
}

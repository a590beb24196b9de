package com.peltafen.text;

import java.io.Serializable;

/** Text, font, size and color of a text item; passed between screens as an extra. */
public class TextInfo implements Serializable {

    /** The color of the text as an ARGB int. */
    private int color;

    /**
     * The integer value for the size of the text.
     */
    private int size;

    /**
     * Path of the font file or asset used when rendering the text.
     */
    private String  fontPath;

    /**
     * The string of characters to be rendered.
     */
    private String text = "Write Your Text!";

    /**
     * TextInfo constructor.
     * @param fontPath specifies what font is used
     * @param size specifies the size of the rendered text
     * @param color specifies the color of the rendered text.
     * @param text specifies the string to be rendered
     */
    public TextInfo( String fontPath, int size, int color, String text ) {
        // No checks: any size, any color and a null font path or text are stored as given.
        this.color = color;
        this.size = size;
        this.fontPath = fontPath;
        this.text = text;
    }

    //getters
    /**
     * Reports the fontpath of the associated TextInfo instance.
     * @return fontPath
     */
    public String getFontPath( ){
        return this.fontPath;
    }

    /**
     * Reports the size of the associated TextInfo instance.
     * @return size
     */
    public int getSize( ){ return this.size; }

    /**
     * Reports the color of the associated TextInfo instance.
     * @return color
     */
    public int getColor( ){
        return this.color;
    }

    /**
     * Reports the text to be rendered.
     * @return text
     */
    public String getText( ){
        return this.text;
    }

    //setters
    /**
     * Sets the fontPath of the TextInfo instance.
     * @param fontPath The path of the font used when rendering the text.
     */
    public void setFontPath( String fontPath ){
        this.fontPath = fontPath;
    }

    /**
     * Sets the size of the TextInfo instance.
     * @param size The integer value for the size of the text.
     */
    public void setSize( int size ){
        // No range check; the renderer doubles this value and the preview uses it directly as the
        // text size.
        this.size = size;
        return;
    }

    /**
     * Sets the color of the TextInfo instance.
     * @param color The color of the text to be rendered.
     */
    public void setColor( int color ){
        this.color = color;
    }

    /**
     * Sets the text to be rendered.
     * @param text A string of characters
     */
    public void setText( String text ) {
        // Null is accepted; the editor itself always passes non-null strings.
        this.text = text;
    }
}

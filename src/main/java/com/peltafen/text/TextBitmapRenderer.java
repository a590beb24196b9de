/*
 * Draws a TextInfo's text into a new ARGB bitmap sized to the text, using the stored font, color
 * and size with anti-aliasing.
 */
package com.peltafen.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TextBitmapRenderer {

    public static Bitmap renderTextBitmap( Context context,
                                           TextInfo textInfo ) {
        Paint textPaint = new Paint();

        // The stored size is doubled, so size 30 draws at 60 pixels.
        textPaint.setTextSize( textInfo.getSize() * 2 );
        textPaint.setColor( textInfo.getColor() );
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        if (textInfo.getFontPath() != null) {
            textPaint.setTypeface( FontUtils.createTypeface(
                     context, textInfo.getFontPath()) );
        }

		// The width is the measured text width but at least 1, so empty text still makes a bitmap;
		// the height is 1.5 times the paint size, so 60 gives 90.
		Bitmap bmp = Bitmap.createBitmap(
                       Math.max( 1, (int) textPaint.measureText( textInfo.getText() ) ),
                       (int)(textPaint.getTextSize() * 1.5f),
                       Bitmap.Config.ARGB_8888
                     );
		Canvas cv = new Canvas( bmp );

		// The baseline sits at half the bitmap height with integer division, so it is 45 for a
		// 90-pixel bitmap.
		cv.drawText(
                      textInfo.getText(),
                      0.f,
                      cv.getHeight() / 2,
                      textPaint
                    );

		return bmp;
    }
}

/* vim: set ts=4 sw=4: */

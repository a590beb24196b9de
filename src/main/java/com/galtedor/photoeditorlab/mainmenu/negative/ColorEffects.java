package com.galtedor.photoeditorlab.mainmenu.negative;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** The eighteen negative variants: each draws the input into a new ARGB_8888 bitmap through a 4x5 color matrix. */
public class ColorEffects {

	/**
	 * Each of the four rows gives R, G, B, then A, as four channel weights plus an offset on a
	 * 0..255 scale; effect0's first row gives R' = 255 - R. Every effect's last row, 0 0 0 1 0,
	 * keeps alpha.
	 */
	private static Bitmap apply(Bitmap src, float[] matrix) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		// With the same density as the source, the canvas draws the source at 1:1; different
		// densities would scale the drawing.
		out.setDensity(src.getDensity());
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(out).drawBitmap(src, 0, 0, paint);
		return out;
	}

	// full negative: R,G,B -> 255-R, 255-G, 255-B
	public static Bitmap effect0(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// red negative only: 255-R, G, B
	public static Bitmap effect1(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 }); }
	// green negative only: R, 255-G, B
	public static Bitmap effect2(Bitmap b) { return apply(b, new float[] { 1, 0, 0, 0, 0, 0, -1, 0, 0, 255, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 }); }
	// blue negative only: R, G, 255-B
	public static Bitmap effect3(Bitmap b) { return apply(b, new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// red and green negative: 255-R, 255-G, B
	public static Bitmap effect4(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 }); }
	// red and blue negative: 255-R, G, 255-B
	public static Bitmap effect5(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, 1, 0, 0, 0, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// green and blue negative: R, 255-G, 255-B
	public static Bitmap effect6(Bitmap b) { return apply(b, new float[] { 1, 0, 0, 0, 0, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// grey negative: 255 - (0.299R + 0.587G + 0.114B) on all three channels
	public static Bitmap effect7(Bitmap b) { return apply(b, new float[] { -0.299f, -0.587f, -0.114f, 0, 255, -0.299f, -0.587f, -0.114f, 0, 255, -0.299f, -0.587f, -0.114f, 0, 255, 0, 0, 0, 1, 0 }); }
	// full negative with red and green swapped: 255-G, 255-R, 255-B
	public static Bitmap effect8(Bitmap b) { return apply(b, new float[] { 0, -1, 0, 0, 255, -1, 0, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// full negative with red and blue swapped: 255-B, 255-G, 255-R
	public static Bitmap effect9(Bitmap b) { return apply(b, new float[] { 0, 0, -1, 0, 255, 0, -1, 0, 0, 255, -1, 0, 0, 0, 255, 0, 0, 0, 1, 0 }); }
	// full negative with green and blue swapped: 255-R, 255-B, 255-G
	public static Bitmap effect10(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, 0, -1, 0, 255, 0, -1, 0, 0, 255, 0, 0, 0, 1, 0 }); }
	// full negative rotated RGB -> GBR: 255-G, 255-B, 255-R
	public static Bitmap effect11(Bitmap b) { return apply(b, new float[] { 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, -1, 0, 0, 0, 255, 0, 0, 0, 1, 0 }); }
	// full negative rotated RGB -> BRG: 255-B, 255-R, 255-G
	public static Bitmap effect12(Bitmap b) { return apply(b, new float[] { 0, 0, -1, 0, 255, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, 0, 1, 0 }); }
	// red negative with green and blue swapped: 255-R, B, G
	public static Bitmap effect13(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0 }); }
	// green negative with red and blue swapped: B, 255-G, R
	public static Bitmap effect14(Bitmap b) { return apply(b, new float[] { 0, 0, 1, 0, 0, 0, -1, 0, 0, 255, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0 }); }
	// blue negative with red and green swapped: G, R, 255-B
	public static Bitmap effect15(Bitmap b) { return apply(b, new float[] { 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 }); }
	// grey negative of the red channel: 255-R on all three channels
	public static Bitmap effect16(Bitmap b) { return apply(b, new float[] { -1, 0, 0, 0, 255, -1, 0, 0, 0, 255, -1, 0, 0, 0, 255, 0, 0, 0, 1, 0 }); }
	// grey negative of the green channel: 255-G on all three channels
	public static Bitmap effect17(Bitmap b) { return apply(b, new float[] { 0, -1, 0, 0, 255, 0, -1, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, 0, 1, 0 }); }
}

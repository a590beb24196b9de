/*
 * Bitmap effects, each built into a new ARGB_8888 bitmap. Most go through map, which reads every
 * pixel into an int array, passes its alpha and colour channels to a small per-pixel function, and
 * writes the results out. mapChannels applies one function to red, green and blue alike. The
 * kernel effects pass a 3x3 kernel, a divisor and an offset to ConvolutionFilter. Every per-pixel
 * effect except shade passes alpha through unchanged.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.graphics.BlurMaskFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.galtedor.photocutpastefamousphotobg.shared.filter.ConvolutionFilter;

// Bitmap effects used by EffectFilter; each returns a new bitmap and leaves the input unchanged.
public class ImageEffects {
	private interface PixelOp {
		int apply(int a, int r, int g, int b);
	}

	private interface ChannelOp {
		int apply(int c);
	}

	// type 1 red, 2 green, 3 blue
	public static Bitmap boost(Bitmap src, int type, float percent) {
		// A percent of 20 gives factor 1.2, so a channel of 200 becomes 240 and one of 250 clamps
		// to 255; a negative percent dims the channel.
		final float f = 1 + percent / 100;
		return map(src, (a, r, g, b) -> Color.argb(a, type == 1 ? clamp(r * f) : r,
				type == 2 ? clamp(g * f) : g, type == 3 ? clamp(b * f) : b));
	}

	public static Bitmap adjustBrightness(Bitmap src, int value) {
		// The value is added to each colour channel and clamped, e.g. +50 turns 220 into 255.
		return mapChannels(src, c -> clamp(c + value));
	}

	public static Bitmap adjustHue(Bitmap src, int degrees) {
		final float[] hsv = new float[3];
		// One hsv array serves every pixel of a call, which holds because map visits the pixels
		// one after another.
		return map(src, (a, r, g, b) -> {
			Color.RGBToHSV(r, g, b, hsv);
			// The second modulo wraps negative shifts back into range: hue 10 shifted by -30 gives
			// -20, then 340.
			hsv[0] = ((hsv[0] + degrees) % 360 + 360) % 360;
			return Color.HSVToColor(a, hsv);
		});
	}

	// white glow around the image, on a bitmap with a margin for it
	public static Bitmap applyHighlight(Bitmap src) {
		// The margin leaves room for the blur of radius 15 to spread past the image's edges.
		int margin = 48;
		Bitmap out = Bitmap.createBitmap(src.getWidth() + 2 * margin, src.getHeight() + 2 * margin,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint blur = new Paint();
		blur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
		int[] offset = new int[2];
		// extractAlpha reports in offset where the blurred mask starts relative to src, so the
		// glow is drawn shifted by it inside the margin.
		Bitmap glow = src.extractAlpha(blur, offset);
		Paint white = new Paint();
		white.setColor(Color.WHITE);
		canvas.drawBitmap(glow, margin + offset[0], margin + offset[1], white);
		glow.recycle();
		// src is drawn over the glow, so the white shows only around its edges and where it is
		// transparent.
		canvas.drawBitmap(src, margin, margin, null);
		return out;
	}

	public static Bitmap emboss(Bitmap src) {
		return convolve(src, new double[][] { { -1, 0, -1 }, { 0, 4, 0 }, { -1, 0, -1 } }, 1, 127);
	}

	public static Bitmap engrave(Bitmap src) {
		return convolve(src, new double[][] { { -2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 0 } }, 1, 95);
	}

	public static Bitmap gaussianBlur(Bitmap src) {
		// The weights add up to 16, so dividing by 16 keeps the overall brightness.
		return convolve(src, new double[][] { { 1, 2, 1 }, { 2, 4, 2 }, { 1, 2, 1 } }, 16, 0);
	}

	public static Bitmap meanRemoval(Bitmap src) {
		// The weights add up to 1 (9 minus 8), so no divisor is needed.
		return convolve(src, new double[][] { { -1, -1, -1 }, { -1, 9, -1 }, { -1, -1, -1 } }, 1, 0);
	}

	public static Bitmap sharpen(Bitmap src, double weight) {
		// The weights add up to weight minus 8, and that sum is the divisor that keeps the
		// brightness, e.g. weight 11 gives divisor 3.
		return convolve(src, new double[][] { { 0, -2, 0 }, { -2, weight, -2 }, { 0, -2, 0 } }, weight - 8, 0);
	}

	public static Bitmap colorFilter(Bitmap src, int red, int green, int blue) {
		// Each argument scales its channel out of 255: red 128 turns 200 into 200*128/255 = 100
		// with integer division.
		return map(src, (a, r, g, b) -> Color.argb(a, r * red / 255, g * green / 255, b * blue / 255));
	}

	public static Bitmap shade(Bitmap src, int color) {
		// The AND keeps only the bits set in color, including its alpha bits.
		return map(src, (a, r, g, b) -> Color.argb(a, r, g, b) & color);
	}

	public static Bitmap contrast(Bitmap src, double value) {
		// Value 50 gives factor 2.25, so 191 maps to about 270 and clamps to 255; value 0 keeps
		// every channel, and -100 makes every channel 127.
		final double factor = Math.pow((100 + value) / 100, 2);
		return mapChannels(src, c -> clamp(((c / 255.0 - 0.5) * factor + 0.5) * 255));
	}

	// pencil drawing: inverted edge magnitude of the grey image
	public static Bitmap sketch(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = pixels(src);
		int[] grey = new int[px.length];
		for (int i = 0; i < px.length; i++) {
			grey[i] = grey(Color.red(px[i]), Color.green(px[i]), Color.blue(px[i]));
		}
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// At the borders the neighbour index is clamped to the edge pixel itself; a grey
				// step of 100 across x gives 255 - 100 = 155.
				int gx = grey[y * w + Math.min(x + 1, w - 1)] - grey[y * w + Math.max(x - 1, 0)];
				int gy = grey[Math.min(y + 1, h - 1) * w + x] - grey[Math.max(y - 1, 0) * w + x];
				int v = clamp(255 - Math.abs(gx) - Math.abs(gy));
				// Edges are read from grey, not from px, so pixels already written do not change
				// their neighbours.
				px[y * w + x] = Color.argb(Color.alpha(px[y * w + x]), v, v, v);
			}
		}
		return bitmap(px, w, h);
	}

	public static Bitmap greyscale(Bitmap src) {
		return map(src, (a, r, g, b) -> {
			int v = grey(r, g, b);
			return Color.argb(a, v, v, v);
		});
	}

	public static Bitmap gamma(Bitmap src, double red, double green, double blue) {
		// Each argument becomes the exponent 1/value: red 2 takes 64 to 255*sqrt(64/255), about
		// 127.7, truncated to 127.
		return map(src, (a, r, g, b) -> Color.argb(a, clamp(255 * Math.pow(r / 255.0, 1 / red)),
				clamp(255 * Math.pow(g / 255.0, 1 / green)), clamp(255 * Math.pow(b / 255.0, 1 / blue))));
	}

	public static Bitmap invert(Bitmap src) {
		return mapChannels(src, c -> 255 - c);
	}

	public static Bitmap rotate(Bitmap src, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The new bitmap takes the rotated bounds, so 90 degrees swaps width and height and other
		// angles make it larger; true asks for filtering.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	// type 1 vertical (top-bottom), 2 horizontal (left-right)
	public static Bitmap flip(Bitmap src, int type) {
		Matrix matrix = new Matrix();
		// Type 2 negates x and type 1 negates y; any other type gives an unflipped copy.
		matrix.preScale(type == 2 ? -1 : 1, type == 1 ? -1 : 1);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	// each channel rounded to the nearest multiple of bitOffset
	public static Bitmap reduceColorDepth(Bitmap src, int bitOffset) {
		// With bitOffset 64, 100 gives (100+32)/64*64 = 128, and 250 gives 256, which clamps to
		// 255.
		return mapChannels(src, c -> clamp((c + bitOffset / 2) / bitOffset * bitOffset));
	}

	public static Bitmap sepiaToning(Bitmap src, int depth, double red, double green, double blue) {
		return map(src, (a, r, g, b) -> {
			int v = grey(r, g, b);
			// Each channel is the grey value plus depth times its own weight, e.g. depth 20 with
			// red 2.2 adds 44 to red.
			return Color.argb(a, clamp(v + depth * red), clamp(v + depth * green), clamp(v + depth * blue));
		});
	}

	public static Bitmap tint(Bitmap src, int degree) {
		return adjustHue(src, degree);
	}

	private static Bitmap convolve(Bitmap src, double[][] kernel, double divisor, double offset) {
		ConvolutionFilter filter = new ConvolutionFilter(3);
		filter.setKernel(kernel);
		filter.divisor = divisor;
		filter.offset = offset;
		return ConvolutionFilter.applyFilter(src, filter);
	}

	private static Bitmap mapChannels(Bitmap src, ChannelOp op) {
		return map(src, (a, r, g, b) -> Color.argb(a, op.apply(r), op.apply(g), op.apply(b)));
	}

	private static Bitmap map(Bitmap src, PixelOp op) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = op.apply(Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c));
		}
		return bitmap(px, src.getWidth(), src.getHeight());
	}

	private static int[] pixels(Bitmap src) {
		int[] px = new int[src.getWidth() * src.getHeight()];
		src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return px;
	}

	private static Bitmap bitmap(int[] px, int w, int h) {
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(px, 0, w, 0, 0, w, h);
		return out;
	}

	private static int grey(int r, int g, int b) {
		// The weights add up to 1, so the result stays within the channel's 0..255 range; the cast
		// truncates.
		return (int) (0.299 * r + 0.587 * g + 0.114 * b);
	}

	private static int clamp(double v) {
		// The cast truncates, e.g. 127.9 becomes 127.
		return (int) Math.max(0, Math.min(255, v));
	}
}

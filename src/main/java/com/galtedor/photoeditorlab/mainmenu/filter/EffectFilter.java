/*
 * Maps an effect index to one call on ImageEffects with fixed arguments and returns the new
 * bitmap, or null when the index matches no case.
 */
package com.galtedor.photoeditorlab.mainmenu.filter;

import android.graphics.Bitmap;

public class EffectFilter {
	/**
	 * position is the thumbnail's index in the effect row. Cases run from 0 to 29, and anything
	 * else, including negatives, falls to default and yields null, which callers treat as nothing
	 * to show.
	 */
	public static Bitmap applyEffect(int position, Bitmap bitmap) {

		Bitmap newBit = null;

		switch (position) {
		case 0: {
			newBit = ImageEffects.boost(bitmap, 3, 67);
		}
			break;
		case 1: {
			newBit = ImageEffects.adjustBrightness(bitmap, 80);
		}
			break;
		case 2: {
			newBit = ImageEffects.adjustHue(bitmap, 2);
		}
			break;
		case 3: {
			newBit = ImageEffects.applyHighlight(bitmap);
		}
			break;
		case 4: {
			newBit = ImageEffects.emboss(bitmap);
		}
			break;
		case 5: {
			// Cases 5, 6 and 7 make the same colorFilter call with exactly one of the three
			// channel arguments at 255, e.g. 0, 0, 255 for case 7.
			newBit = ImageEffects.colorFilter(bitmap, 255, 0, 0);
		}
			break;
		case 6: {
			newBit = ImageEffects.colorFilter(bitmap, 0, 255, 0);
		}
			break;
		case 7: {
			newBit = ImageEffects.colorFilter(bitmap, 0, 0, 255);
		}
			break;
		case 8: {
			newBit = ImageEffects.sharpen(bitmap, 100);
		}
			break;
		case 9: {
			// Cases 9 to 11 share shade and differ only in the colour, given as a packed ARGB int
			// whose top byte 0xff is full alpha.
			int color = 0xff00ffff;
			newBit = ImageEffects.shade(bitmap, color);
		}
			break;
		case 10: {
			int color = 0xffffff00;
			newBit = ImageEffects.shade(bitmap, color);
		}
			break;
		case 11: {
			int color = 0xff00ff00;
			newBit = ImageEffects.shade(bitmap, color);
		}
			break;
		case 12: {
			newBit = ImageEffects.contrast(bitmap, 70D);
		}
			break;
		case 13: {
			newBit = ImageEffects.engrave(bitmap);
		}
			break;
		case 14: {
			newBit = ImageEffects.gaussianBlur(bitmap);
		}
			break;
		case 15: {
			newBit = ImageEffects.meanRemoval(bitmap);
		}
			break;
		case 16: {
			newBit = ImageEffects.sketch(bitmap);
		}
			break;
		case 17: {
			newBit = ImageEffects.boost(bitmap, 1, 40);
		}
			break;
		case 18: {
			newBit = ImageEffects.boost(bitmap, 2, 30);
		}
			break;
		case 19: {
			newBit = ImageEffects.greyscale(bitmap);
		}
			break;
		case 20: {

			newBit = ImageEffects.gamma(bitmap, 1.8, 1.8, 1.8);
		}
			break;
		case 21: {
			newBit = ImageEffects.invert(bitmap);
		}
			break;
		case 22: {
			newBit = ImageEffects.rotate(bitmap, 45);
		}
			break;
		case 23: {
			newBit = ImageEffects.flip(bitmap, 1);
		}
			break;
		case 24: {
			newBit = ImageEffects.reduceColorDepth(bitmap, 64);
		}
			break;
		case 25: {
			newBit = ImageEffects.reduceColorDepth(bitmap, 32);
		}
			break;

		case 26: {
			// Cases 26 to 28 keep the first sepiaToning argument at 10 and vary only the three
			// doubles.
			newBit = ImageEffects.sepiaToning(bitmap, 10, 1.5, 0.6, 0.12);
		}
			break;
		case 27: {
			newBit = ImageEffects.sepiaToning(bitmap, 10, 0.88, 2.45, 1.43);
		}
			break;

		case 28: {
			newBit = ImageEffects.sepiaToning(bitmap, 10, 1.2, 0.87, 2.1);
		}
			break;
		case 29: {
			newBit = ImageEffects.tint(bitmap, 100);
		}
			break;

		default:
			newBit = null;
			break;
		}
		return newBit;
	}
}

/*
 * Maps each negative effect's string resource id to the matching ColorEffects method and returns
 * that method's output. The same ids serve as effect keys for the thumbnails and for the apply
 * task.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.graphics.Bitmap;

import com.galtedor.photocutpastefamousphotobg.R;

public class NegativeFilters {

	/**
	 * Accepts the 18 ids negative_0 through negative_17 and the bitmap to process.
	 * NegativeApplyTask and ThumbnailLoadTask both call this with the same ids, so adding an
	 * effect means adding a case here and an entry in NegativeScreen's effectIds.
	 */
	public static Bitmap applyEffect(int effectId, Bitmap bitmap) {
		Bitmap editedBitmap;
		switch (effectId) {	
		case R.string.negative_0:
			editedBitmap = ColorEffects.effect0(bitmap);
			break;
		case R.string.negative_1:
			editedBitmap = ColorEffects.effect1(bitmap);
			break;
		case R.string.negative_2:
			editedBitmap = ColorEffects.effect2(bitmap);
			break;
		case R.string.negative_3:
			editedBitmap = ColorEffects.effect3(bitmap);
			break;
		case R.string.negative_4:
			editedBitmap = ColorEffects.effect4(bitmap);
			break;
		case R.string.negative_5:
			editedBitmap = ColorEffects.effect5(bitmap);
			break;
		case R.string.negative_6:
			editedBitmap = ColorEffects.effect6(bitmap);
			break;
		case R.string.negative_7:
			editedBitmap = ColorEffects.effect7(bitmap);
			break;
		case R.string.negative_8:
			editedBitmap = ColorEffects.effect8(bitmap);
			break;
		case R.string.negative_9:
			editedBitmap = ColorEffects.effect9(bitmap);
			break;
		case R.string.negative_10:
			editedBitmap = ColorEffects.effect10(bitmap);
			break;
		case R.string.negative_11:
			editedBitmap = ColorEffects.effect11(bitmap);
			break;
		case R.string.negative_12:
			editedBitmap = ColorEffects.effect12(bitmap);
			break;
		case R.string.negative_13:
			editedBitmap = ColorEffects.effect13(bitmap);
			break;
		case R.string.negative_14:
			editedBitmap = ColorEffects.effect14(bitmap);
			break;
		case R.string.negative_15:
			editedBitmap = ColorEffects.effect15(bitmap);
			break;
		case R.string.negative_16:
			editedBitmap = ColorEffects.effect16(bitmap);
			break;
		case R.string.negative_17:
			editedBitmap = ColorEffects.effect17(bitmap);
			break;
		// Any other id yields null, and both callers check for null before using the result.
		default:
			editedBitmap = null;
			break;
		}
		return editedBitmap;
	}
}

package com.galtedor.photocutpastefamousphotobg.shared;

import android.graphics.Rect;

public class RectUtils {
	
	/**
	 * Largest size with the source's aspect ratio that fits inside dest, placed at 0,0. For
	 * example, 400x200 into 300x300 gives ratio 2 > 1, so it fits to the width: 300x150.
	 */
	public static Rect fitRect(int originalWidth, int originalHeight, int destWidth, int destHeight) {
		float originalRatio = (float)originalWidth / originalHeight;
		float destRatio = (float)destWidth / destHeight;
		
		boolean fitToWidth = originalRatio > destRatio;
		
		Rect r;
		
		if(fitToWidth) {
			r = new Rect(0,0, destWidth, (int)(destWidth/originalRatio));
		}else{
			r = new Rect(0,0, (int) (originalRatio * destHeight), destHeight);
		}
						
		return r;
	}
	
	/**
	 * alwaysFit scales even a smaller source. Otherwise a source smaller than dest on both sides
	 * keeps its size. The result is always centred in dest.
	 */
	public static Rect placeRect(Rect originalRect, int destWidth, int destHeight, boolean alwaysFit, boolean keepRatio) {
		Rect rect = new Rect();
		
		if(alwaysFit)//fit in to container anyway
		{
			//scale when dont want to keep ratio
			if(!keepRatio) {
				rect = new Rect(0, 0, destWidth, destHeight);
			} else {
				rect = fitRect(originalRect.width(), originalRect.height(), destWidth, destHeight);
			}
		} else//fit only when the original rect side bigger than container side
		{
			// The test is strict, so a source equal to dest on one side is still scaled.
			if(destWidth > originalRect.width() && destHeight > originalRect.height())
			{
				// left and top are replaced by the centring below; only the size is kept.
				rect.set(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
			}else
			{
				//scale when dont want to keep ratio
				if(!keepRatio) {
					rect = new Rect(0, 0, destWidth, destHeight);
				} else {
					rect = fitRect(originalRect.width(), originalRect.height(), destWidth, destHeight);
				}
			}
		}
		
		// center the rect inside the destination area
		rect.offsetTo((destWidth - rect.width()) / 2, (destHeight - rect.height())/2);
		
		return rect;
	}
}

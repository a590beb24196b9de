/*
 * Crops a bitmap to the smallest rectangle holding every pixel whose colour is not
 * Color.TRANSPARENT, scanning each pixel once.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapCropper {
	public static Bitmap cropToContent(Bitmap bitmap) {
		int firstX = 0, lastX = 0;
	    int firstY = 0, lastY = 0;
	    Bitmap croppedBitmap = bitmap;
	    
	    firstX = bitmap.getWidth();
	    firstY = bitmap.getHeight(); 
	 
	    for(int x = 0; x < bitmap.getWidth(); x++) 
	    {
	        for(int y = 0; y < bitmap.getHeight(); y++) 
	        {
	            if(bitmap.getPixel(x, y) != Color.TRANSPARENT)
	            {
	                if(firstY > y) 
	                {
	                    firstY = y;
	                }
	                
	                if(lastY < y)
	                {
	                    lastY = y;
	                }
	 
	                if(firstX > x) 
	                {
	                    firstX = x;
	                }
	 
	                if(lastX < x)
	                {
	                    lastX = x;
	                }
	           }
	        }
	    }

	    // Example: in a 10x10 bitmap whose only set pixels are at (2,3) and (5,7), this gives
	    // width 4 and height 5, starting at (2,3). If no pixel is set, firstX stays at the width
	    // and lastX at 0, so width is not positive and the input bitmap itself is returned.
	    int width = lastX - firstX + 1;
	    int height = lastY - firstY + 1;
	    
	    if(width > 0 && height > 0) {
	    	croppedBitmap = Bitmap.createBitmap(bitmap, firstX, firstY, width, height);
	    }
		
		return croppedBitmap;
	}
}

package com.galtedor.photoeditorlab.cropthirdparty;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;

public class ImageCropper {
	

	public static Bitmap cropToFit(Matrix matrix, Bitmap whiteSquareBitmapOriginal,final int targetSize, int border, boolean fill){
		Bitmap whiteSquareBitmap = null;
		int spaceSize=whiteSquareBitmapOriginal.getWidth() - targetSize;
		int spaceSize2=whiteSquareBitmapOriginal.getHeight() - border;
		// Source is smaller than the target and may not be scaled up: center it on a blank bitmap
		if (!fill && (spaceSize < 0 || spaceSize2 < 0)){
	
			whiteSquareBitmap = Bitmap.createBitmap(targetSize, border, Bitmap.Config.ARGB_8888);
			Canvas paintCanvas1 = new Canvas(whiteSquareBitmap);
			int x1=Math.max(0,spaceSize / 2);
			int y1=Math.max(0,spaceSize2/2);
			Rect src1=new Rect(x1,y1, x1+Math.min(targetSize, whiteSquareBitmapOriginal.getWidth()), y1+Math.min(border, whiteSquareBitmapOriginal.getHeight()));
			int x=(targetSize-src1.width())/2;
			int y=(border-src1.height())/2;
			Rect dest=new Rect(x,y, targetSize-x, border-y);
			paintCanvas1.drawBitmap(whiteSquareBitmapOriginal, src1, dest, null);
		}else{
			// Scale the source so it covers the target, then crop the center
			float sizeX = (float) ((float)whiteSquareBitmapOriginal.getWidth()/(float)whiteSquareBitmapOriginal.getHeight());
			float sizeY=(float) ((float)targetSize/(float)border);
			float scale = 1;
			Matrix scaler=null;
			if(sizeX>sizeY){
				scale = (float) ((float)border/(float)whiteSquareBitmapOriginal.getHeight());
				if (scale<0.9f || scale>1){
					matrix.setScale(scale, scale);
					scaler=matrix;
				}
			}else{
				scale = (float) ((float)targetSize / (float)whiteSquareBitmapOriginal.getWidth());
				if (scale<0.9f || scale>1){
					matrix.setScale(scale, scale);
					scaler=matrix;
				}
			}
			Bitmap whiteSquareBitmap1=whiteSquareBitmapOriginal;
			if(scaler!=null){
				whiteSquareBitmap1 = Bitmap.createBitmap(whiteSquareBitmapOriginal, 0, 0, whiteSquareBitmapOriginal.getWidth(),  
						whiteSquareBitmapOriginal.getHeight(),scaler, true);
			}
			int x=Math.max(0,whiteSquareBitmap1.getWidth()-targetSize);
			int y=Math.max(0,whiteSquareBitmap1.getHeight()-border);
	
			whiteSquareBitmap=Bitmap.createBitmap(whiteSquareBitmap1,x/2, y/2, targetSize,border);
			if(whiteSquareBitmap1!=whiteSquareBitmapOriginal)
				whiteSquareBitmap1.recycle();
		}
        return whiteSquareBitmap;
	}

	/**
	 * Runs the given task on a new thread while a progress dialog is shown.
	 * 
	 * @param task
	 *            Task to run with the dialog
	 */
	public static void runWithProgress(TaskHost taskHost, String title, 
			String message, Runnable task, Handler handler) {
		// Show the ProgressDialog on this thread
		final ProgressDialog dialog = ProgressDialog.show(taskHost, title, message, true, false);

		// Start a new thread that will perform the work
		new Thread(new ProgressTask(taskHost, task, dialog, handler)).start();
	}
	
	

}

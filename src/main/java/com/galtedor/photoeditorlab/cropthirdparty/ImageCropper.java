package com.galtedor.photoeditorlab.cropthirdparty;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;

public class ImageCropper {
	

	/**
	 * Returns a targetWidth x targetHeight bitmap. Without fill, a smaller source is centred
	 * unscaled; otherwise it is scaled to cover the target and centre-cropped. The matrix argument
	 * is overwritten when scaling happens.
	 */
	public static Bitmap cropToFit(Matrix matrix, Bitmap source,final int targetWidth, int targetHeight, boolean fill){
		Bitmap result = null;
		int spaceSize=source.getWidth() - targetWidth;
		int spaceSize2=source.getHeight() - targetHeight;
		// Source is smaller than the target and may not be scaled up: center it on a blank bitmap
		if (!fill && (spaceSize < 0 || spaceSize2 < 0)){
	
			result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
			Canvas paintCanvas1 = new Canvas(result);
			// A negative space clamps to 0; on an axis where the source is larger, the middle is
			// cut. Source 300x100 into 200x200 gives src (50,0)-(250,100) drawn at
			// (0,50)-(200,150).
			int x1=Math.max(0,spaceSize / 2);
			int y1=Math.max(0,spaceSize2/2);
			Rect src1=new Rect(x1,y1, x1+Math.min(targetWidth, source.getWidth()), y1+Math.min(targetHeight, source.getHeight()));
			int x=(targetWidth-src1.width())/2;
			int y=(targetHeight-src1.height())/2;
			Rect dest=new Rect(x,y, targetWidth-x, targetHeight-y);
			paintCanvas1.drawBitmap(source, src1, dest, null);
		}else{
			// Scale the source so it covers the target, then crop the center
			float sizeX = (float)source.getWidth()/(float)source.getHeight();
			float sizeY=(float)targetWidth/(float)targetHeight;
			float scale = 1;
			Matrix scaler=null;
			// A relatively wider source matches heights so its width overflows; otherwise it
			// matches widths.
			if(sizeX>sizeY){
				scale = (float)targetHeight/(float)source.getHeight();
				// Scales from 0.9 to 1 are skipped. The crop below trims the excess instead: a
				// source height of 200 for a target of 190 (0.95) keeps the central 190 rows.
				if (scale<0.9f || scale>1){
					matrix.setScale(scale, scale);
					scaler=matrix;
				}
			}else{
				scale = (float)targetWidth / (float)source.getWidth();
				if (scale<0.9f || scale>1){
					matrix.setScale(scale, scale);
					scaler=matrix;
				}
			}
			Bitmap scaled=source;
			if(scaler!=null){
				scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(),  
						source.getHeight(),scaler, true);
			}
			// The matched axis equals the target and the other is at least as large, so half of
			// each excess centres the crop.
			int x=Math.max(0,scaled.getWidth()-targetWidth);
			int y=Math.max(0,scaled.getHeight()-targetHeight);
	
			result=Bitmap.createBitmap(scaled,x/2, y/2, targetWidth,targetHeight);
			// Only the intermediate scaled copy is recycled; the caller's source is left usable.
			if(scaled!=source)
				scaled.recycle();
		}
        return result;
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

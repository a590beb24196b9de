/*
 * Shows AppState.bitmap in the top half of the view and a vertically flipped copy in the bottom
 * half, so the two meet at the centre line. setupRects computes the halves and the two destination
 * rectangles once the view has a size, and onDraw depends on it having run. onDraw clips each
 * image to its own half. Dragging moves both rectangles, mirrored top to bottom, and getBitmap
 * renders the current view into a new bitmap.
 */
package com.galtedor.photoeditorlab.mainmenu.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photoeditorlab.effects.state.AppState;

@SuppressLint("NewApi")
public class VerticalMirror extends View{
	private Bitmap mirroredBitmap;
	private Rect viewBounds;
	private Rect topHalf;
	private Rect bottomHalf;
	private Rect imageBounds;
	private Rect mirrorBounds;
	private Rect topImageRect;
	private Rect bottomMirrorRect;
	private float deltaX;
	private float deltaY;
	private float touchStartX;
	private float touchStartY;

	public VerticalMirror(Context context) {
		super(context);
	}

	public VerticalMirror(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public VerticalMirror(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalMirror(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Each move applies only the change since the last event. Horizontal moves shift both images
	 * the same way, and vertical moves shift them in opposite directions. Example with the centre
	 * at 500 and the bottom image starting at top 500: a 20 px downward drag in the top half moves
	 * the bottom image to top 480, which is kept. A 20 px upward drag would push it to top 520,
	 * past the centre, so that vertical step is undone.
	 */
	private void handleDrag(MotionEvent event){
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			touchStartX = event.getX();
			touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = event.getX() - touchStartX;
			deltaY = event.getY() - touchStartY;
			// Dragging in the mirrored half moves the image the opposite way
			if (bottomHalf.contains((int)event.getX(), (int)event.getY())){
				deltaY = -deltaY;
			}
			topImageRect.offset((int)deltaX, (int)deltaY);
			bottomMirrorRect.offset((int)deltaX, -(int)deltaY);
			// Take back the vertical move once an image would cross the centre line
			if (bottomMirrorRect.top > viewBounds.centerY() || 
					topImageRect.top > viewBounds.centerY() - 5){
				topImageRect.offset(0, -(int)deltaY);
				bottomMirrorRect.offset(0, (int)deltaY);
			}
			// Resetting the start point makes the next move event measure only its own increment.
			touchStartX = event.getX();
			touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
	}
	/**
	 * Until layout, getWidth and getHeight are zero, so this is called from
	 * VerticalMirrorLayoutListener after the first layout pass.
	 */
	public void setupRects(){
		mirroredBitmap = MirrorBitmapUtils.flipVertical(AppState.bitmap);
		viewBounds = new Rect(0, 0, getWidth(), getHeight());
		topHalf = new Rect(0, 0, viewBounds.width(), viewBounds.centerY());
		bottomHalf = new Rect(0, viewBounds.centerY(), viewBounds.width(), viewBounds.height());
		imageBounds = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap.getHeight());
		mirrorBounds = new Rect(0, 0, mirroredBitmap.getWidth(), mirroredBitmap.getHeight());
		topImageRect = new Rect(imageBounds);
		bottomMirrorRect = new Rect(mirrorBounds);

//		Offset images such that they are centered in the view
		topImageRect.offsetTo(viewBounds.centerX() - (topImageRect.width()/2), viewBounds.centerY() - topImageRect.height());
		bottomMirrorRect.offsetTo(viewBounds.centerX() - (topImageRect.width()/2), viewBounds.centerY());

		invalidate();
	}
	public Bitmap getBitmap(){
		Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(), 
				Bitmap.Config.ARGB_8888);
		Canvas outputCanvas = new Canvas(output);
		draw(outputCanvas);
		return output;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		//		draw top half
		canvas.save();
		canvas.clipRect(topHalf);
		canvas.drawBitmap(AppState.bitmap, imageBounds, topImageRect, null);
		canvas.restore();

		//		draw bottom half
		canvas.save();
		canvas.clipRect(bottomHalf);
		canvas.drawBitmap(mirroredBitmap, mirrorBounds, bottomMirrorRect, null);
		canvas.restore();

		super.onDraw(canvas);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleDrag(event);
		invalidate();
		// Returning true on ACTION_DOWN is what makes the view receive the following move events.
		return true;
	}
}

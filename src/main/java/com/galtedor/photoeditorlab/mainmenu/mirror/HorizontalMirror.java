/*
 * Custom view showing AppState.bitmap left of the centre line and its flipped copy right of it,
 * each clipped to its half, with a drag sliding both as mirror images. setupMirror must run after
 * layout, because it reads the view size and creates the rects onDraw and the touch handler use.
 * getBitmap renders the current view into a new view-sized bitmap.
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
public class HorizontalMirror extends View {
	private float lastTouchX, lastTouchY, deltaX, deltaY;
	private Rect sourceRect, mirrorSourceRect, leftClip, rightClip, leftDestRect, rightDestRect, viewBounds;
	private Bitmap mirrorBitmap;

	public HorizontalMirror(Context context) {
		super(context);
	}

	public HorizontalMirror(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalMirror(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HorizontalMirror(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private void handleTouch(MotionEvent event) {
		switch (event.getAction()) {
			//If the user first touches the screen records its position
			case MotionEvent.ACTION_DOWN: {
				lastTouchX = event.getX();
				lastTouchY = event.getY();
			}
			break;
			//Else if the user moves its finger across the screen
			//the destination rects are moved along its path
			case MotionEvent.ACTION_MOVE: {
				deltaX = event.getX() - lastTouchX;
				deltaY = event.getY() - lastTouchY;
				// In the right half the horizontal sign is reversed so the right picture follows
				// the finger; the two rects then move opposite ways horizontally and together
				// vertically.
				if (rightClip.contains((int) event.getX(), (int) event.getY())) {
					deltaX = -deltaX;
				}
				leftDestRect.offset((int) deltaX, (int) deltaY);
				rightDestRect.offset(-(int) deltaX, (int) deltaY);
				// If the move would open a gap at the centre line or bring the left picture's left
				// edge within 5 px of the centre, only the horizontal part is undone and the
				// vertical shift is kept.
				if ((rightDestRect.left > viewBounds.centerX()) || (leftDestRect.left > (viewBounds.centerX() - 5))) {
					leftDestRect.offset(-(int) deltaX, 0);
					rightDestRect.offset((int) deltaX, 0);
				}
				lastTouchX = event.getX();
				lastTouchY = event.getY();
			}
			break;
		}
	}

	public void setupMirror() {
		mirrorBitmap = MirrorBitmapUtils.flipHorizontal(AppState.bitmap);
		viewBounds = new Rect(0, 0, getWidth(), getHeight());
		leftClip = new Rect(0, 0, viewBounds.centerX(), viewBounds.height());
		rightClip = new Rect(viewBounds.centerX(), 0, viewBounds.width(), viewBounds.height());
		sourceRect = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap.getHeight());
		mirrorSourceRect = new Rect(0, 0, mirrorBitmap.getWidth(), mirrorBitmap.getHeight());
		leftDestRect = new Rect(sourceRect);
		rightDestRect = new Rect(mirrorSourceRect);
		// Both pictures are centred vertically and meet at the centre line. In an 800 by 600 view,
		// a 300 by 200 bitmap goes to (100,200)-(400,400).
		leftDestRect.offsetTo(viewBounds.centerX() - leftDestRect.width(), viewBounds.centerY() - leftDestRect.height() / 2);
		rightDestRect.offsetTo(viewBounds.centerX(), viewBounds.centerY() - rightDestRect.height() / 2);
		invalidate();
	}

	public Bitmap getBitmap() {
		Bitmap returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		draw(canvas);
		return returnedBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.clipRect(leftClip);
		// Destination rects match the source sizes, so pictures are drawn unscaled, and the clip
		// cuts each one at the centre line.
		canvas.drawBitmap(AppState.bitmap, sourceRect, leftDestRect, null);
		canvas.restore();
		canvas.save();
		canvas.clipRect(rightClip);
		canvas.drawBitmap(mirrorBitmap, mirrorSourceRect, rightDestRect, null);
		canvas.restore();
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleTouch(event);
		invalidate();
		return true;
	}
}

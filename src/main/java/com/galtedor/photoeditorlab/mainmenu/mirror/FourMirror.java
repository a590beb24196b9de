/*
 * Custom view that tiles four mirrored copies of AppState.bitmap around the view's centre, one per
 * quadrant, and lets a drag slide all four together. setupMirror must run once the view has its
 * size, because it builds the flipped bitmaps, clips and rects that onDraw and the touch handler
 * use. Moves keep the four rects mirror images about the centre, and getBitmap renders the current
 * arrangement.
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
public class FourMirror extends View {
    private float lastTouchX, lastTouchY, deltaX, deltaY;
    /**
     * Clips are the four fixed view quadrants, and source rects cover whole bitmaps. Destination
     * rects start at each bitmap's size and only move, so pictures are shifted, never scaled.
     */
    private Rect sourceRect, topRightSourceRect, bottomLeftSourceRect, bottomRightSourceRect, topLeftClip, topRightClip, bottomLeftClip, bottomRightClip, topLeftDestRect, topRightDestRect, bottomLeftDestRect, bottomRightDestRect, viewBounds;
    private Bitmap topRightBitmap, bottomLeftBitmap, bottomRightBitmap;

    public FourMirror(Context context) {
        super(context);
    }

    public FourMirror(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourMirror(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FourMirror(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
            //Else if the user moves his finger across the screen
            //the destination rects are moved along its path
            case MotionEvent.ACTION_MOVE: {
                // Deltas are the movement since the last event; lastTouch is updated at the end so
                // the next move measures from here, and the int casts drop sub-pixel parts.
                deltaX = event.getX() - lastTouchX;
                deltaY = event.getY() - lastTouchY;

                // Inside a mirrored quadrant the sign is reversed so that quadrant's picture
                // follows the finger. With a 10 px drag right in the top-right quadrant, deltaX
                // becomes -10, so top-left moves left by 10 and top-right moves right by 10.
                if (topRightClip.contains((int) event.getX(), (int) event.getY())) {
                    deltaX = -deltaX;
                }
                if (bottomLeftClip.contains((int) event.getX(), (int) event.getY())) {
                    deltaY = -deltaY;
                }
                if (bottomRightClip.contains((int) event.getX(), (int) event.getY())) {
                    deltaY = -deltaY;
                    deltaX = -deltaX;
                }
                topLeftDestRect.offset((int) deltaX, (int) deltaY);
                topRightDestRect.offset(-(int) deltaX, (int) deltaY);
                bottomLeftDestRect.offset((int) deltaX, -(int) deltaY);
                bottomRightDestRect.offset(-(int) deltaX, -(int) deltaY);

                // Undoes the move on both axes if it would open a gap at either centre line
                // (top-right starting right of it, bottom-left starting below it) or bring
                // top-left's left or top edge within 5 px of the centre.
                if ((topRightDestRect.left > viewBounds.centerX()) || (topLeftDestRect.left > (viewBounds.centerX() - 5)) || (topLeftDestRect.top > (viewBounds.centerY() - 5)) || (bottomLeftDestRect.top > viewBounds.centerY())) {
                    topLeftDestRect.offset(-(int) deltaX, -(int) deltaY);
                    topRightDestRect.offset((int) deltaX, -(int) deltaY);
                    bottomLeftDestRect.offset(-(int) deltaX, (int) deltaY);
                    bottomRightDestRect.offset((int) deltaX, (int) deltaY);
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            break;
        }
    }

    public void setupMirror() {
        topRightBitmap = MirrorBitmapUtils.flipHorizontal(AppState.bitmap);
        bottomLeftBitmap = MirrorBitmapUtils.flipVertical(AppState.bitmap);
        bottomRightBitmap = MirrorBitmapUtils.flipVertical(topRightBitmap);
        // Reads the laid-out size, so calling this before layout gives zero-sized bounds and empty
        // clips.
        viewBounds = new Rect(0, 0, getWidth(), getHeight());
        topLeftClip = new Rect(0, 0, viewBounds.centerX(), viewBounds.centerY());
        topRightClip = new Rect(viewBounds.centerX(), 0, viewBounds.width(), viewBounds.centerY());
        bottomLeftClip = new Rect(0, viewBounds.centerY(), viewBounds.centerX(), viewBounds
                .height());
        bottomRightClip = new Rect(viewBounds.centerX(), viewBounds.centerY(), viewBounds
                .width(), viewBounds.height());
        sourceRect = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap
                .getHeight());
        topRightSourceRect = new Rect(0,0, topRightBitmap.getWidth(), topRightBitmap
                .getHeight());
        bottomLeftSourceRect = new Rect(0,0, bottomLeftBitmap.getWidth(), bottomLeftBitmap
                .getHeight());
        bottomRightSourceRect = new Rect(0,0, bottomRightBitmap.getWidth(), bottomRightBitmap

                .getHeight());
        topLeftDestRect = new Rect(sourceRect);
        topRightDestRect = new Rect(topRightSourceRect);
        bottomLeftDestRect = new Rect(bottomLeftSourceRect);
        bottomRightDestRect = new Rect(bottomRightSourceRect);
        // Places the pictures so all four meet at the centre. In an 800 by 600 view, a 300 by 200
        // bitmap puts top-left at (100,100)-(400,300).
        topLeftDestRect.offsetTo(viewBounds.centerX()-topLeftDestRect.width(), viewBounds
                .centerY()-topLeftDestRect.height());
        topRightDestRect.offsetTo(viewBounds.centerX(), viewBounds.centerY()-topRightDestRect.height());
        bottomLeftDestRect.offsetTo(viewBounds.centerX()-topLeftDestRect.width(), viewBounds
                .centerY());
        bottomRightDestRect.offsetTo(viewBounds.centerX(), viewBounds.centerY());
        invalidate();
    }

    public Bitmap getBitmap() {
        // The result has the view's size, not the source bitmap's, and holds exactly what the view
        // draws, clipping included.
        Bitmap returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        draw(canvas);
        return returnedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Each save/restore pair scopes one quadrant's clip, so a picture pushed past the centre
        // is cut there instead of covering its neighbour.
        canvas.clipRect(topLeftClip);
        canvas.drawBitmap(AppState.bitmap, sourceRect, topLeftDestRect, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(topRightClip);
        canvas.drawBitmap(topRightBitmap, topRightSourceRect, topRightDestRect, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(bottomLeftClip);
        canvas.drawBitmap(bottomLeftBitmap, bottomLeftSourceRect, bottomLeftDestRect, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(bottomRightClip);
        canvas.drawBitmap(bottomRightBitmap, bottomRightSourceRect, bottomRightDestRect, null);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        invalidate();
        // Returning true keeps this view receiving the move events that follow ACTION_DOWN.
        return true;
    }
}

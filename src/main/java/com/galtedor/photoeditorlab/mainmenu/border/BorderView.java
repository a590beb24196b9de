/*
 * Previews the shared photo inside a rounded, textured or colored border, and renders that framed
 * result to a new bitmap. setup must run after layout, before any setter, because it creates the
 * paints and computes where the photo sits. The setters change only paint or radius state and then
 * redraw. In the preview, onDraw shrinks everything to 80% about the photo's center so that the
 * outer half of the stroke stays visible. getBitmap instead draws unscaled onto a canvas enlarged
 * by the same factor.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photoeditorlab.effects.state.AppState;

@SuppressLint("NewApi")
public class BorderView extends View {

    /**
     * The stroke paint draws the border outline with either a tiled texture shader or a plain
     * color. The bitmap paint draws the photo.
     */
    private Paint strokePaint, bitmapPaint;
    private Paint fillPaint;
    /**
     * Starts at 0, which gives square corners until the seek bar moves.
     */
    private float cornerRadius;
    /**
     * srcRect covers the whole photo. destRect is the fitted, centered area it is drawn into.
     */
    private Rect destRect, srcRect;
    private RectF borderRect;
    /**
     * True for the 80% preview; getBitmap sets it false for good.
     */
    private boolean scaled = true;


    public BorderView(Context context) {
        super(context);

    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public BorderView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

    }

    /**
     * Sizes a rect at the origin. For example, in FIT mode a 400x200 source on a 300x300 canvas
     * has ratio 2, which is above 1, so it becomes 300x150. CROP just returns the whole canvas.
     */
    public static Rect computeFitRect(int srcWidth, int srcHeight, int canvasWidth, int canvasHeight, FitMode mode) {
        Rect dest;

        if (mode == FitMode.FIT) {

            float canvasRatio = (float) canvasWidth / (float) canvasHeight;
            float imageRatio = (float) srcWidth / (float) srcHeight;

            if (imageRatio > canvasRatio)
                dest = new Rect(0, 0, canvasWidth, (int) (canvasWidth / imageRatio));
            else
                dest = new Rect(0, 0, (int) (imageRatio * canvasHeight), canvasHeight);
        } else
            dest = new Rect(0, 0, canvasWidth, canvasHeight);

        return dest;
    }

    public static Rect computeFitRect(Rect source, int canvasWidth, int canvasHeight, FitMode mode) {
        return computeFitRect(source.width(), source.height(), canvasWidth, canvasHeight, mode);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Draws nothing until setup has computed the rects.
        if (borderRect != null && destRect != null) {
            if (scaled) {
                canvas.save();

                canvas.scale(0.8f, 0.8f, destRect.centerX(), destRect.centerY());

                // Fill first, so the SRC_IN photo paint has an opaque rounded shape to land on;
                // the photo's pixels outside it are dropped.
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, fillPaint);

                canvas.drawBitmap(AppState.bitmap, srcRect, destRect, bitmapPaint);

                // The stroke is centered on the rect edge, so half its width falls outside the
                // photo area.
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);

                canvas.restore();
            } else {
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, fillPaint);

                canvas.drawBitmap(AppState.bitmap, srcRect, destRect, bitmapPaint);

                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
            }
        }
        super.onDraw(canvas);
    }

    public void setup() {
        // Software layer lets the SRC_IN blend compose against this view's own drawn pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);


        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        srcRect = new Rect(0, 0, AppState.bitmap.getWidth(), AppState.bitmap.getHeight());
        destRect = computeFitRect(srcRect, getWidth(), getHeight(), FitMode.FIT);
        // Centers the fitted rect. Continuing the example, a 300x150 rect in a 300x300 view is
        // offset by (0, 75).
        destRect.offset(getWidth() / 2 - destRect.width() / 2, getHeight() / 2 - destRect.height() / 2);
        borderRect = new RectF(destRect);

        // Default border texture until the user picks another one or a color.
        setTexture(BitmapFactory.decodeResource(getResources(), R.drawable.pe_border_texture2));

        invalidate();
    }

    public void setBorderWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * REPEAT tiles the texture along the stroke. Setting a shader overrides the paint's color.
     */
    public void setTexture(Bitmap textureBitmap) {
        BitmapShader shader = new BitmapShader(textureBitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);

        strokePaint.setShader(shader);
        invalidate();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setFillColor(int color) {
        // Clears the shader, because otherwise the texture would keep hiding the new color.
        strokePaint.setShader(null);
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * The output is 1/0.8 of the view size, so an 800x1000 view gives 1000x1250. The photo rect is
     * recentered there at its unchanged size, leaving room for the stroke. The new offsets and the
     * unscaled mode stay in effect for later onDraw calls.
     */
    public Bitmap getBitmap() {

        Bitmap bitmap = Bitmap.createBitmap((int) (getWidth() / 0.8f), (int) (getHeight() / 0.8f), Bitmap.Config.ARGB_8888);

        destRect.offsetTo(bitmap.getWidth() / 2 - destRect.width() / 2,
                bitmap.getHeight() / 2 - destRect.height() / 2);

        borderRect = new RectF(destRect);

        scaled = false;

        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }
}

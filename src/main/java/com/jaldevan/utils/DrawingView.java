/*
 * Collects finger touches into one Path and redraws it after every change as a 6-pixel black
 * stroke on a white background. It also reports whether anything has been drawn, wipes the
 * drawing, and renders the whole view into a bitmap for saving.
 */
package com.jaldevan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger.
 */
public class DrawingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new subpath, so separate strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as cancel, are left unconsumed and draw nothing.
                return false;
        }
        invalidate();
        // Consuming the down event is what keeps the move and up events of the same gesture coming
        // to this view.
        return true;
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /** The signature as drawn, on white. */
    public Bitmap getBitmap() {
        // Each side is at least 1 pixel, because createBitmap throws on a zero size before the
        // view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw paints the background as well as the path, so the bitmap has white behind the
        // signature.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}

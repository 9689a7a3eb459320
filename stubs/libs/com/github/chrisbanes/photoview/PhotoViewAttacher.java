/*
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView 2.x is not served by
 * Maven Central): makes an ImageView zoomable. The picture is fitted into the view, two fingers
 * zoom it (1x to 5x) and one finger moves the zoomed picture. Only the members the app calls.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {

    private static final float MAX_SCALE = 5f;

    private final ImageView imageView;
    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private Drawable fitted;
    private int fittedWidth, fittedHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                zoom.getValues(values);
                float factor = Math.max(1f / values[Matrix.MSCALE_X], Math.min(detector.getScaleFactor(), MAX_SCALE / values[Matrix.MSCALE_X]));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        imageView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                apply();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        });
        // The picture often arrives after the attacher is made (loaded over the network): fit it then.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (imageView.getDrawable() != fitted || imageView.getWidth() != fittedWidth || imageView.getHeight() != fittedHeight) {
                update();
            }
        });
        update();
    }

    /** Fits the view's current picture into it again, centred, and forgets the zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        fitted = drawable;
        fittedWidth = imageView.getWidth();
        fittedHeight = imageView.getHeight();
        fit.reset();
        zoom.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Shows the fitted picture zoomed, kept from sliding off while it is larger than the view. */
    private void apply() {
        Matrix matrix = new Matrix(fit);
        matrix.postConcat(zoom);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(shown);
            float dx = edge(shown.left, shown.right, imageView.getWidth());
            float dy = edge(shown.top, shown.bottom, imageView.getHeight());
            zoom.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(matrix);
    }

    /** The shift that brings a side of the picture back: centred when it is smaller than the view, else no gap at either edge. */
    private static float edge(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}

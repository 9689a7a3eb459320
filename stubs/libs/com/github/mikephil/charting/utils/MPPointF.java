/*
 * Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart is not served by Maven
 * Central): a point, used as an offset in dp.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart is not served by Maven
 * Central): the easing curve PieChart.animateY runs with. Only the curve the app uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Maps the elapsed share of an animation (0 to 1) to the share of its movement. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow start, fast middle, slow end: a quadratic rise to the half, then a quadratic fall-off. */
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input
            : 1 - 2 * (1 - input) * (1 - input);
}

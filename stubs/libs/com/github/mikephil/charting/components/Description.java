/*
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart is not served by
 * Maven Central): the chart's description text. The app sets no text, only whether it is shown, so
 * there is nothing to draw either way.
 */
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}

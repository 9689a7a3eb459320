/*
 * Stand-in for MPAndroidChart's PercentFormatter (com.github.PhilJay:MPAndroidChart is not served
 * by Maven Central): writes a slice's value with one decimal, followed by " %" when its chart
 * shows percent values.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    public String getFormattedValue(float value) {
        String text = String.format(Locale.US, "%.1f", value);
        return chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}

/*
 * Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is not served by Maven
 * Central): a plain View that draws the slices of the PieData it is given as a ring around a hole
 * with a centre text, writes each slice's label and value on it and lists the slices in a legend.
 * A drag turns the pie, a tap highlights a slice. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private List<PieEntry> highlighted = Collections.emptyList();
    private boolean usePercentValues;
    private float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private String centerText = "";
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface = Typeface.DEFAULT;
    private float entryLabelTextSize = 13f;
    private float phase = 1f;
    private float centerX, centerY, radius;
    private float downX, downY, lastTouchAngle, spinVelocity;
    private long lastTouchTime;
    private boolean turning;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = Collections.emptyList();
        invalidate();
    }

    /**
     * The description is kept here, but onDraw never draws it, while MPAndroidChart writes an
     * enabled description's text in a corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values written on the slices are their share of the whole, in percent. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Space kept free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /** How much of its speed a turned pie keeps from one frame to the next after the finger lifts (0 to 1). */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText == null ? "" : centerText;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float radius) {
        transparentCircleRadius = radius;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** In sp. */
    public void setEntryLabelTextSize(float size) {
        // This stub scales the size by the font scale (sp), while MPAndroidChart converts the
        // entry label text size from dp.
        entryLabelTextSize = size;
    }

    /** Highlights the given slices (they stand out of the pie); null highlights none. */
    public void highlightValues(PieEntry[] entries) {
        // This stub takes the entries themselves, while MPAndroidChart's highlightValues takes
        // Highlight objects.
        highlighted = entries == null ? Collections.emptyList() : Arrays.asList(entries);
        invalidate();
    }

    /** Lets the slices grow from nothing to their size over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : data.getDataSet().getEntries()) {
            total += Math.abs(entry.getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendWidth = legend.isDrawInside() ? 0 : drawLegend(canvas, set, false);
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]) - legendWidth;
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float shift = dp(set.getSelectionShift());
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - shift);
        float total = total();

        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * phase;
            if (sweep > 0) {
                float gap = entries.size() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(radius, 1f)) : 0;
                float out = highlighted.contains(entry) ? shift : 0;
                double middle = Math.toRadians(angle + sweep / 2);
                float dx = (float) Math.cos(middle) * out, dy = (float) Math.sin(middle) * out;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy),
                        angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            }
            angle += sweep;
        }

        if (drawHoleEnabled) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        drawSliceTexts(canvas, set, total);
        if (drawCenterText && !centerText.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(sp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = centerY - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, centerX, y, paint);
                y += lineHeight;
            }
        }
        drawLegend(canvas, set, true);
    }

    /** Each slice's label and value, halfway across its ring. */
    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total) {
        if (total <= 0) {
            return;
        }
        float inner = drawHoleEnabled ? radius * holeRadius / 100f : 0;
        float textRadius = (radius + inner) / 2;
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (PieEntry entry : set.getEntries()) {
            float sweep = Math.abs(entry.getValue()) / total * 360f * phase;
            if (sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                float x = centerX + (float) Math.cos(middle) * textRadius;
                float y = centerY + (float) Math.sin(middle) * textRadius;
                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                paint.setColor(data.getValueTextColor());
                paint.setTypeface(data.getValueTypeface());
                paint.setTextSize(sp(data.getValueTextSize()));
                canvas.drawText(data.formatValue(value), x, y, paint);
                if (entry.getLabel() != null) {
                    float labelY = y + paint.getFontSpacing();
                    paint.setColor(entryLabelColor);
                    paint.setTypeface(entryLabelTypeface);
                    paint.setTextSize(sp(entryLabelTextSize));
                    canvas.drawText(entry.getLabel(), x, labelY, paint);
                }
            }
            angle += sweep;
        }
    }

    /**
     * The legend at the top right, one slice under another: a colour square and the label. Returns
     * the width it takes; draws only when asked to.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, boolean draw) {
        // The legend always goes at the top right with one entry per line in this stub, while
        // MPAndroidChart places and orders it by the Legend's alignment, orientation and direction
        // settings.
        List<PieEntry> entries = set.getEntries();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(sp(11f));
        paint.setTextAlign(Paint.Align.LEFT);
        float square = dp(8f);
        float textWidth = 0;
        for (PieEntry entry : entries) {
            textWidth = Math.max(textWidth, paint.measureText(entry.getLabel() == null ? "" : entry.getLabel()));
        }
        float width = dp(legend.getXEntrySpace()) + square + dp(4f) + textWidth;
        if (draw) {
            float x = getWidth() - getPaddingRight() - dp(extraOffsets[2]) - square - dp(4f) - textWidth;
            float y = getPaddingTop() + dp(extraOffsets[1]) + dp(legend.getYOffset());
            float lineHeight = Math.max(square, paint.getFontSpacing()) + dp(legend.getYEntrySpace());
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + square, y + square, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel(),
                        x + square + dp(4f), y + square, paint);
                y += lineHeight;
            }
        }
        return width;
    }

    /** Angle of a point around the pie's centre, in degrees clockwise from three o'clock (0 to 360). */
    private float angleAt(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (angle + 360f) % 360f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        float angle = angleAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastTouchAngle = angle;
                lastTouchTime = event.getEventTime();
                spinVelocity = 0;
                turning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (turning || Math.hypot(event.getX() - downX, event.getY() - downY) > dp(8f))) {
                    float delta = ((angle - lastTouchAngle) + 540f) % 360f - 180f;
                    long elapsed = Math.max(1, event.getEventTime() - lastTouchTime);
                    spinVelocity = delta / elapsed * 16f;
                    rotationAngle += delta;
                    lastTouchAngle = angle;
                    lastTouchTime = event.getEventTime();
                    turning = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (turning) {
                    postOnAnimation(this::spin);
                } else if (highlightPerTapEnabled) {
                    highlightAt(event.getX(), event.getY(), angle);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Keeps a released pie turning, a little slower every frame. */
    private void spin() {
        spinVelocity *= dragDecelerationFrictionCoef;
        if (Math.abs(spinVelocity) < 0.1f) {
            return;
        }
        rotationAngle += spinVelocity;
        invalidate();
        postOnAnimation(this::spin);
    }

    /** Highlights the slice under the tap; a tap on the highlighted slice or off the pie clears it. */
    private void highlightAt(float x, float y, float angle) {
        float total = total();
        if (Math.hypot(x - centerX, y - centerY) > radius || total <= 0) {
            highlightValues(null);
            return;
        }
        float within = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float start = 0;
        for (PieEntry entry : data.getDataSet().getEntries()) {
            start += Math.abs(entry.getValue()) / total * 360f;
            if (within < start) {
                highlightValues(highlighted.contains(entry) ? null : new PieEntry[]{entry});
                return;
            }
        }
    }
}

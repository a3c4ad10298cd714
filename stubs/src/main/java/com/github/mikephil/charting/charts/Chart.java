// Stand-in for MPAndroidChart com.github.mikephil.charting.charts.Chart: a view that keeps its data, legend and selection and draws them plainly (subclasses draw the values).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    T data;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float phaseY = 1f;
    float offsetLeft, offsetTop, offsetRight, offsetBottom;
    Highlight[] highlighted;
    OnChartValueSelectedListener selectionListener;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float dragDecelerationFrictionCoef = 0.9f;
    boolean highlightPerTapEnabled = true;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { this.data = data; highlighted = null; invalidate(); }
    public T getData() { return data; }

    /**
     * The description is kept but never drawn here, while MPAndroidChart draws its text in a
     * corner when it is enabled.
     */
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left; offsetTop = top; offsetRight = right; offsetBottom = bottom; invalidate();
    }

    /** Grows the values from 0 to their size. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    /**
     * Highlights are only stored, and no chart here draws a selected value differently, while
     * MPAndroidChart marks it, for example by moving a pie slice outward.
     */
    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }

    /** Selects the entry at x of the data set and tells the listener, as a tap would. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = entryAt(x, dataSetIndex);
        if (e == null) { highlightValues(null); if (selectionListener != null) selectionListener.onNothingSelected(); return; }
        Highlight h = new Highlight(x, dataSetIndex);
        highlightValues(new Highlight[]{h});
        if (selectionListener != null) selectionListener.onValueSelected(e, h);
    }

    abstract Entry entryAt(float x, int dataSetIndex);

    /** Height that the legend takes at the bottom. */
    float legendHeight() {
        return legend.isEnabled() && !legend.getCustom().isEmpty() ? legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity * 1.8f : 0;
    }

    /**
     * Only the legend's custom entries are drawn, while MPAndroidChart builds the entries from the
     * data sets when none are custom.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = legendHeight();
        if (h == 0) return;
        float text = h / 1.8f, x = offsetLeft, y = getHeight() - h * 0.3f;
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        for (LegendEntry e : legend.getCustom()) {
            String label = e.getLabel();
            paint.setColor(e.getFormColor());
            canvas.drawRect(x, y - text, x + text, y, paint);
            paint.setColor(0xFF808080);
            canvas.drawText(label, x + text * 1.4f, y, paint);
            x += text * 2.4f + paint.measureText(label);
        }
    }
}

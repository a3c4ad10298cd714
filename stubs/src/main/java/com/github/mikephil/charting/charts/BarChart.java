// Stand-in for MPAndroidChart com.github.mikephil.charting.charts.BarChart: draws stacked bars by x with their values and the x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean fitBars;
    private int gridBackgroundColor;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    /**
     * fitBars is stored but never read when drawing, whereas MPAndroidChart widens the x range by
     * half a bar on each side so the end bars are not cut off.
     */
    public void setFitBars(boolean fit) { fitBars = fit; invalidate(); }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; invalidate(); }

    @Override Entry entryAt(float x, int dataSetIndex) {
        if (data == null || dataSetIndex >= data.getDataSets().size()) return null;
        for (BarEntry e : data.getDataSets().get(dataSetIndex).getEntries()) if (e.getX() == x) return e;
        return null;
    }

    /**
     * No y axis or grid lines are drawn here, so axisLeft, axisRight and the x axis grid setting
     * have no effect, while MPAndroidChart draws both y axes with labels and grid lines by
     * default.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float density = getResources().getDisplayMetrics().scaledDensity;
        float textSize = data.getValueTextSize() * density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarDataSet set : data.getDataSets())
            for (BarEntry e : set.getEntries()) { minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX()); maxY = Math.max(maxY, e.getY()); }
        if (minX > maxX) return;
        float left = offsetLeft * density, right = getWidth() - offsetRight * density;
        float top = offsetTop * density + textSize * 1.5f, bottom = getHeight() - offsetBottom * density - legendHeight() - textSize * 1.5f;
        if (gridBackgroundColor != 0) { paint.setColor(gridBackgroundColor); canvas.drawRect(left, top, right, bottom, paint); }
        float slot = (right - left) / (maxX - minX + 1), barWidth = slot * 0.85f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cx = left + (e.getX() - minX + 0.5f) * slot, y = bottom;
                float[] values = e.getYVals();
                for (int i = 0; i < values.length; i++) {
                    float h = maxY == 0 ? 0 : values[i] / maxY * (bottom - top) * phaseY;
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(cx - barWidth / 2, y - h, cx + barWidth / 2, y, paint);
                    y -= h;
                }
                paint.setColor(data.getValueTextColor());
                canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), cx, y - textSize * 0.3f, paint);
                if (xAxis.isEnabled()) canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), cx,
                        xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + textSize * 1.2f : top - textSize * 0.3f, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}

// Stand-in for MPAndroidChart com.github.mikephil.charting.charts.PieChart: draws the slices with their labels, the hole and the center text; a tap selects a slice and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true;
    private String centerText = "";
    private float centerTextSize = 12f, holeRadius = 50f, transparentCircleRadius = 55f, entryLabelTextSize = 13f, rotationAngle = 270f;
    private int holeColor = 0xFFFFFFFF, transparentCircleColor = 0xFFFFFFFF, transparentCircleAlpha = 100, entryLabelColor = 0xFFFFFFFF, centerTextColor = 0xFF808080;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }
    public void setCenterText(String text) { centerText = text; invalidate(); }
    public void setCenterTextSize(float size) { centerTextSize = size; invalidate(); }
    public void setCenterTextColor(int color) { centerTextColor = color; invalidate(); }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; invalidate(); }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }
    public void setHoleColor(int color) { holeColor = color; invalidate(); }
    public void setHoleRadius(float percent) { holeRadius = percent; invalidate(); }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; invalidate(); }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; invalidate(); }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; invalidate(); }
    public void setEntryLabelColor(int color) { entryLabelColor = color; invalidate(); }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; invalidate(); }
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }
    /**
     * This is only stored, because the stub has no drag-to-rotate, which MPAndroidChart enables by
     * default.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    @Override Entry entryAt(float x, int dataSetIndex) {
        if (data == null || dataSetIndex != 0) return null;
        List<PieEntry> entries = data.getDataSets().get(0).getEntries();
        int i = (int) x;
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    private float total() {
        float t = 0;
        for (PieEntry e : data.getDataSets().get(0).getEntries()) t += e.getY();
        return t;
    }

    private RectF circle() {
        float d = getResources().getDisplayMetrics().density;
        float l = offsetLeft * d, t = offsetTop * d, r = getWidth() - offsetRight * d, b = getHeight() - offsetBottom * d - legendHeight();
        float size = Math.max(0, Math.min(r - l, b - t)), cx = (l + r) / 2, cy = (t + b) / 2;
        return new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        PieDataSet set = data.getDataSets().get(0);
        float total = total(), density = getResources().getDisplayMetrics().scaledDensity;
        RectF box = circle();
        float radius = box.width() / 2, angle = rotationAngle;
        List<PieEntry> entries = set.getEntries();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0 ? 0 : e.getY() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lr = radius * (drawHole ? (1 + holeRadius / 100f) / 2 : 0.6f);
            float value = usePercentValues && total != 0 ? e.getY() / total * 100f : e.getY();
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            float tx = box.centerX() + (float) Math.cos(mid) * lr, ty = box.centerY() + (float) Math.sin(mid) * lr;
            canvas.drawText(data.getValueFormatter().getPieLabel(value, e), tx, ty, paint);
            if (e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * holeRadius / 100f, paint);
        }
        // Line breaks in centerText are not honored because it is drawn as one line, while
        // MPAndroidChart lays the center text out over several lines inside the hole.
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * density);
            canvas.drawText(centerText, box.centerX(), box.centerY() + paint.getTextSize() / 3, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** A tap on a slice selects it; a tap elsewhere clears the selection. */
    @Override public boolean onTouchEvent(MotionEvent event) {
        // A tap on the slice that is already selected selects it again here, while MPAndroidChart
        // clears the selection and calls onNothingSelected.
        if (event.getAction() != MotionEvent.ACTION_UP || !highlightPerTapEnabled || data == null) return true;
        RectF box = circle();
        float dx = event.getX() - box.centerX(), dy = event.getY() - box.centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        float total = total();
        if (dist > box.width() / 2 || (drawHole && dist < box.width() / 2 * holeRadius / 100f) || total == 0) {
            highlightValues(null);
            if (selectionListener != null) selectionListener.onNothingSelected();
            return true;
        }
        float a = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 360) % 360, start = 0;
        List<PieEntry> entries = data.getDataSets().get(0).getEntries();
        for (int i = 0; i < entries.size(); i++) {
            start += entries.get(i).getY() / total * 360f;
            if (a < start) { highlightValue(i, 0); break; }
        }
        return true;
    }
}

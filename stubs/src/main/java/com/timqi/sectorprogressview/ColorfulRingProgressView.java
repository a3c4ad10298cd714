// Stand-in for SectorProgressView com.timqi.sectorprogressview.ColorfulRingProgressView: a ring filled to a percent.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    /**
     * The XML attributes only reach View; the library reads its ring colors, stroke width, start
     * angle and percent from them.
     */
    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(float percent) { this.percent = percent; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        RectF box = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(box, 0, 360, false, paint);
        paint.setColor(0xFF43A047);
        canvas.drawArc(box, -90, 360 * percent / 100f, false, paint);
    }
}

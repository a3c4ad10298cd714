// Stand-in for DonutGauge wooooooak.com.library.DonutGaugeView: a ring gauge filled by value out of its maximum.
package wooooooak.com.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutGaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue = 100, value;

    public DonutGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxValue(float maxValue) { this.maxValue = maxValue; invalidate(); }

    public void updateValue(float value) { this.value = value; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        RectF box = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(box, 135, 270, false, paint);
        float f = maxValue <= 0 ? 0 : Math.max(0, Math.min(1, value / maxValue));
        paint.setColor(0xFF43A047);
        canvas.drawArc(box, 135, 270 * f, false, paint);
    }
}

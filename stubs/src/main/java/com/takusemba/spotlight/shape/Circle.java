// Stand-in for Spotlight com.takusemba.spotlight.shape.Circle: a round hole of a radius.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Circle implements Shape {
    private final float radius;

    public Circle(float radius) { this.radius = radius; }

    @Override public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        canvas.drawCircle(point.x, point.y, radius * value, paint);
    }
}

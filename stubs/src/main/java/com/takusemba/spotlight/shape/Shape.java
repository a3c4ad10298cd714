// Stand-in for Spotlight com.takusemba.spotlight.shape.Shape: the outline of the hole that lights a target, drawn around its point and grown with the opening animation's value (0 to 1).
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}

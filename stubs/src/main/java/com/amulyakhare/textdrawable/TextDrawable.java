// Stand-in for TextDrawable com.amulyakhare.textdrawable.TextDrawable: a colored shape with a text in its middle.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize, borderThickness;

    private TextDrawable(Builder b, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = b.toUpperCase ? text.toUpperCase() : text;
        fontSize = b.fontSize;
        borderThickness = b.borderThickness;
        textPaint.setColor(b.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(b.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(Color.argb(255, (int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
    }

    public static IShapeBuilder builder() { return new Builder(); }

    @Override public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) canvas.drawOval(r.left + borderThickness / 2f, r.top + borderThickness / 2f, r.right - borderThickness / 2f, r.bottom - borderThickness / 2f, borderPaint);
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /**
     * The real library's config builder also offers width, height and useFont, which this stub
     * leaves out.
     */
    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);
        IConfigBuilder withBorder(int thickness);
        IConfigBuilder fontSize(int size);
        IConfigBuilder bold();
        IConfigBuilder toUpperCase();
        IShapeBuilder endConfig();
    }

    /**
     * The shape builder here has only buildRound, while the real library also builds rectangles
     * and rounded rectangles.
     */
    public interface IShapeBuilder {
        IConfigBuilder beginConfig();
        TextDrawable buildRound(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IShapeBuilder {
        private int textColor = Color.WHITE, borderThickness, fontSize = -1;
        private boolean bold, toUpperCase;

        @Override public IConfigBuilder textColor(int color) { textColor = color; return this; }
        @Override public IConfigBuilder withBorder(int thickness) { borderThickness = thickness; return this; }
        @Override public IConfigBuilder fontSize(int size) { fontSize = size; return this; }
        @Override public IConfigBuilder bold() { bold = true; return this; }
        @Override public IConfigBuilder toUpperCase() { toUpperCase = true; return this; }
        @Override public IShapeBuilder endConfig() { return this; }
        @Override public IConfigBuilder beginConfig() { return this; }
        @Override public TextDrawable buildRound(String text, int color) { return new TextDrawable(this, text, color); }
    }
}

/*
 * The Builder collects colours, font size, weight, case and border, and buildRound copies them
 * into a new drawable's paints; changing the builder afterwards does not affect drawables already
 * built. draw lets ShapeDrawable fill the oval with the fill colour, then strokes an inset border
 * ring when the thickness is positive, and then draws the text centred on the bounds. Both extra
 * paints are anti-aliased, and the text size and border width are in pixels.
 */
package com.tsengvn.pcs.Util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round badge: a filled circle with a border of its own colour and a centred text.
 * Built with builder().beginConfig()...endConfig().buildRound(text, fillColor).
 */
public class CustomTextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    /**
     * Zero or less means no border ring is drawn.
     */
    private final int borderThickness;

    private CustomTextDrawable(Builder builder) {
        super(new OvalShape());
        // The oval's fill colour lives on the ShapeDrawable's own paint, which super.draw uses.
        getPaint().setColor(builder.color);
        getPaint().setAntiAlias(true);
        // toUpperCase uses the device's default locale: "ab" becomes "AB".
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        textPaint.setColor(builder.textColor);
        // Centre alignment makes the x passed to drawText the middle of the text, not its left
        // edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textPaint.setTextSize(builder.fontSize);
        borderThickness = builder.borderThickness;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke straddles its path, which is why draw insets the oval by half the thickness.
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(builder.borderColor);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill goes first, so the ring and the text are painted over it.
        super.draw(canvas);
        Rect bounds = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(bounds);
            // With bounds 0..100 and thickness 4 the oval runs 2..98, so the 4 px stroke covers
            // 0..4 and 96..100 and stays inside the bounds.
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(rect, borderPaint);
        }
        // Moves the baseline so that the text's vertical middle sits on the centre: with ascent
        // -22 and descent 6, the baseline is 8 px below the centre.
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the oval are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        /**
         * The defaults give an empty grey badge with 24 px white text and no border.
         */
        private String text = "";
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private int fontSize = 24;
        private boolean bold;
        private boolean toUpperCase;
        private int borderThickness;
        private int borderColor = Color.BLACK;

        /**
         * Returns the builder unchanged; it only opens the call chain, as endConfig closes it.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder withBorder(int thickness, int color) {
            borderThickness = thickness;
            borderColor = color;
            return this;
        }

        public CustomTextDrawable buildRound(String text, int color) {
            // A null text becomes empty, so the constructor and draw never meet null.
            this.text = text == null ? "" : text;
            this.color = color;
            return new CustomTextDrawable(this);
        }
    }
}

/*
 * Draws a scrolling bar graph of recording amplitudes, one 2-pixel-wide vertical line per sample,
 * centred on the view's middle. The list is created when the view gets its size. New samples are
 * appended at the right, and the oldest is dropped once the bars fill the width. Callers add a
 * sample and then invalidate the view to redraw.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecorderVisualizerView extends View {

    private static final int LINE_WIDTH=2;
    private static final int LINE_SCALE=10;
    private List<Float> amplitudes;
    private int width;
    private int height;
    private Paint linePaint;

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint=new Paint();
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width=w;
        this.height=h;
        // The list exists only after the first layout, so clear and addAmplitude throw before
        // then.
        amplitudes=new ArrayList<>(width/LINE_WIDTH);

    }
    public void clear(){
        amplitudes.clear();
    }
    public void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);

        // For example, with width 600 the 300th sample triggers a removal, so at most 299 bars are
        // kept.
        if (amplitudes.size() * LINE_WIDTH >= width)
        {
            amplitudes.remove(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        int centerY = height / 2;
        float lastX = 0;

        for (float amplitude : amplitudes) {

            // Dividing by 10 turns an amplitude of 2000 into a 200-pixel line, 100 above and 100
            // below the centre.
            float scaledHeight = amplitude / LINE_SCALE;

            lastX += LINE_WIDTH;

            // Draw one vertical line centred on the middle, so it is mirrored above and below
            canvas.drawLine(lastX, centerY + (scaledHeight / 2), lastX, centerY - (scaledHeight / 2), linePaint);

        }

    }
}

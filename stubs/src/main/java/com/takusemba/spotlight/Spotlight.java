// Stand-in for Spotlight com.takusemba.spotlight.Spotlight: a tutorial overlay over the activity that darkens the screen, lights one target after the other with its title and description, and moves on at each tap.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;

import com.takusemba.spotlight.target.SimpleTarget;

import java.util.Arrays;
import java.util.List;

public class Spotlight {
    private final Activity activity;
    private List<SimpleTarget> targets;
    private int overlayColor = 0xCC000000;
    private long duration = 1000;
    private TimeInterpolator animation;
    private boolean closedOnTouchedOutside = true;
    private OnSpotlightStateChangedListener listener;

    private Spotlight(Activity activity) { this.activity = activity; }

    public static Spotlight with(Activity activity) { return new Spotlight(activity); }

    public Spotlight setTargets(SimpleTarget... targets) { this.targets = Arrays.asList(targets); return this; }
    public Spotlight setOverlayColor(int color) { overlayColor = color; return this; }
    public Spotlight setDuration(long millis) { duration = millis; return this; }
    public Spotlight setAnimation(TimeInterpolator interpolator) { animation = interpolator; return this; }
    public Spotlight setClosedOnTouchedOutside(boolean closed) { closedOnTouchedOutside = closed; return this; }
    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) { this.listener = listener; return this; }

    public void start() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Overlay overlay = new Overlay(activity);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onStarted();
        overlay.show(0);
    }

    private class Overlay extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index = -1;
        private float value = 1f;

        Overlay(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            // With closedOnTouchedOutside false, nothing here advances or closes the overlay; the
            // library offers calls to close the current target or the whole spotlight.
            setOnClickListener(v -> { if (closedOnTouchedOutside) next(); });
        }

        void show(int i) {
            index = i;
            if (i >= targets.size()) {
                ((ViewGroup) getParent()).removeView(this);
                if (listener != null) listener.onEnded();
                return;
            }
            SimpleTarget t = targets.get(i);
            if (t.getListener() != null) t.getListener().onStarted(t);
            ValueAnimator opening = ValueAnimator.ofFloat(0f, 1f);
            opening.setDuration(duration);
            if (animation != null) opening.setInterpolator(animation);
            opening.addUpdateListener(a -> { value = (float) a.getAnimatedValue(); invalidate(); });
            opening.start();
        }

        /**
         * Moves to the next target at once; the library first plays the light's closing animation.
         */
        void next() {
            SimpleTarget t = targets.get(index);
            if (t.getListener() != null) t.getListener().onEnded(t);
            show(index + 1);
        }

        @Override protected void onDraw(Canvas canvas) {
            if (index < 0 || index >= targets.size()) return;
            SimpleTarget t = targets.get(index);
            canvas.drawColor(overlayColor);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            t.getShape().draw(canvas, new PointF(t.getX(), t.getY()), value, paint);
            paint.setXfermode(null);
            float text = 20 * getResources().getDisplayMetrics().scaledDensity;
            float y = t.getY() < getHeight() / 2f ? t.getY() + getHeight() / 5f : t.getY() - getHeight() / 5f;
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(text);
            // Drawn as single unwrapped lines on the canvas, while the library's SimpleTarget lays
            // the title and description out in text views.
            canvas.drawText(t.getTitle(), text, y, paint);
            paint.setTextSize(text * 0.7f);
            canvas.drawText(t.getDescription(), text, y + text * 1.4f, paint);
        }
    }
}

// Stand-in for Alerter com.tapadoo.alerter.Alerter: builds and shows an Alert banner; it hides itself after the duration unless that is infinite.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Alerter {
    private final Activity activity;
    private final Alert alert;
    private long duration = 3000;
    private boolean infinite, outsideTouch = true;

    private Alerter(Activity activity) { this.activity = activity; alert = new Alert(activity); }

    public static Alerter create(Activity activity) { return new Alerter(activity); }

    public Alerter setTitle(CharSequence title) { alert.title.setText(title); return this; }
    public Alerter setIcon(int iconRes) { alert.icon.setImageResource(iconRes); return this; }
    public Alerter setBackgroundColorRes(int colorRes) { alert.setBackgroundColor(activity.getResources().getColor(colorRes)); return this; }
    public Alerter setDuration(long millis) { duration = millis; return this; }
    public Alerter enableInfiniteDuration(boolean infinite) { this.infinite = infinite; return this; }
    public Alerter enableProgress(boolean enable) { alert.progress.setVisibility(enable ? View.VISIBLE : View.GONE); return this; }
    public Alerter disableOutsideTouch() { outsideTouch = false; return this; }

    /**
     * Adds the banner at once with no enter animation, and an earlier banner stays, unlike
     * Alerter, whose create first clears any banner already showing.
     */
    public Alert show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        alert.setClickable(true);
        if (outsideTouch) alert.setOnClickListener(v -> alert.hide());
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!infinite) alert.postDelayed(alert::hide, duration);
        return alert;
    }
}

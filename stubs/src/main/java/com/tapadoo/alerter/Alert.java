// Stand-in for Alerter com.tapadoo.alerter.Alert: a banner over the top of the activity with an icon, a title and an optional progress bar.
package com.tapadoo.alerter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Alert extends LinearLayout {
    final ImageView icon;
    final TextView title;
    final ProgressBar progress;

    Alert(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad * 2, pad, pad);
        icon = new ImageView(context);
        addView(icon);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(pad, 0, pad, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress);
    }

    /**
     * Removes the banner at once; Alerter's own Alert first plays an exit animation and is removed
     * only when that ends.
     */
    public void hide() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}

// Stand-in for FABRevealMenu com.hlab.fabrevealmenu.view.FABRevealMenu: a hidden list of icon-and-title entries that its anchor button shows; picking an entry hides it and tells the listener the entry's position.
package com.hlab.fabrevealmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.listeners.OnFABMenuSelectedListener;
import com.hlab.fabrevealmenu.model.FABMenuItem;

import java.util.ArrayList;

public class FABRevealMenu extends LinearLayout {
    private OnFABMenuSelectedListener listener;

    public FABRevealMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void bindAnchorView(FloatingActionButton anchor) {
        // The stub shows and hides the menu at once by changing its visibility, with none of the
        // library's reveal animation.
        anchor.setOnClickListener(v -> { if (getVisibility() == VISIBLE) closeMenu(); else showMenu(); });
    }

    public void setMenuItems(ArrayList<FABMenuItem> items) {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            FABMenuItem item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIconDrawable());
            row.addView(icon, new LayoutParams(pad * 3, pad * 3));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setPadding(pad, 0, 0, 0);
            row.addView(title);
            final int position = i;
            row.setOnClickListener(v -> {
                closeMenu();
                if (listener != null) listener.onMenuItemSelected(v, position);
            });
            addView(row);
        }
    }

    public void setOnFABMenuSelectedListener(OnFABMenuSelectedListener listener) { this.listener = listener; }

    public void showMenu() { setVisibility(VISIBLE); }

    public void closeMenu() { setVisibility(GONE); }
}

// Stand-in for FABRevealMenu com.hlab.fabrevealmenu.model.FABMenuItem: a menu entry's title and icon.
package com.hlab.fabrevealmenu.model;

import android.graphics.drawable.Drawable;

public class FABMenuItem {
    private final String title;
    private final Drawable icon;

    public FABMenuItem(String title, Drawable icon) { this.title = title; this.icon = icon; }

    public String getTitle() { return title; }
    public Drawable getIconDrawable() { return icon; }
}

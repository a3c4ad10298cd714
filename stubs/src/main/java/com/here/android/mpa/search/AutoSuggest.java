// Stand-in for HERE SDK com.here.android.mpa.search.AutoSuggest: one suggestion for a typed text.
package com.here.android.mpa.search;

public class AutoSuggest {
    private final String title;

    public AutoSuggest(String title) { this.title = title; }

    public String getTitle() { return title; }
    public String getHighlightedTitle() { return title; }
}

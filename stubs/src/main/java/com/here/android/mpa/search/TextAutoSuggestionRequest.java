// Stand-in for HERE SDK com.here.android.mpa.search.TextAutoSuggestionRequest: places named like a text (see Request).
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class TextAutoSuggestionRequest extends Request<List<AutoSuggest>> {
    private final String text;

    public TextAutoSuggestionRequest(String text) { super(new ArrayList<>()); this.text = text; }

    public TextAutoSuggestionRequest setSearchCenter(GeoCoordinate center) { return this; }
}

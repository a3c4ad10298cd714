// Stand-in for HERE SDK com.here.android.mpa.search.AutoSuggestPlace: a suggestion that is a place.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

public class AutoSuggestPlace extends AutoSuggest {
    private final String vicinity, category;
    private final GeoCoordinate position;

    public AutoSuggestPlace(String title, String vicinity, String category, GeoCoordinate position) {
        super(title); this.vicinity = vicinity; this.category = category; this.position = position;
    }

    public String getVicinity() { return vicinity; }
    public String getCategory() { return category; }
    public GeoCoordinate getPosition() { return position; }
    public GeoBoundingBox getBoundingBox() { return new GeoBoundingBox(position, position); }
    /**
     * Answers NOT_FOUND with a null Place here; HERE's request fetches the place details.
     */
    public PlaceRequest getPlaceDetailsRequest() { return new PlaceRequest(); }
}

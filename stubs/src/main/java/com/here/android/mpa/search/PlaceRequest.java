// Stand-in for HERE SDK com.here.android.mpa.search.PlaceRequest: the details of a suggested place (see Request).
package com.here.android.mpa.search;

public class PlaceRequest extends Request<Place> {
    PlaceRequest() { super(null); }
}

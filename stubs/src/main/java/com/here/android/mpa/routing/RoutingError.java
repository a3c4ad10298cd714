// Stand-in for HERE SDK com.here.android.mpa.routing.RoutingError: how a route calculation ended.
package com.here.android.mpa.routing;

public enum RoutingError {
    NONE, INSUFFICIENT_MAP_DATA
}

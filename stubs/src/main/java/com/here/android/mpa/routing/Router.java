// Stand-in for HERE SDK com.here.android.mpa.routing.Router: a route calculator and its listener.
package com.here.android.mpa.routing;

public interface Router<P, R> {
    interface Listener<R, E> {
        void onProgress(int percent);

        void onCalculateRouteFinished(R result, E error);
    }
}

// Stand-in for HERE SDK com.here.android.mpa.search.Request: no search server here; a request is taken and answered on the main thread with what the stand-in finds here (see GeocodeRequest), or "not found" and an empty result.
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;

public abstract class Request<T> {
    private final T empty;

    Request(T empty) { this.empty = empty; }

    public ErrorCode execute(ResultListener<T> listener) {
        T found = find();
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(found == null ? empty : found, found == null ? ErrorCode.NOT_FOUND : ErrorCode.NONE));
        return ErrorCode.NONE;
    }

    /** What the request finds here, or null for "not found". */
    T find() { return null; }
}

// Stand-in for HERE SDK com.here.android.mpa.search.Request: no search server here, so every request is taken and then answered on the main thread with "not found" and an empty result.
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;

public abstract class Request<T> {
    private final T empty;

    Request(T empty) { this.empty = empty; }

    public ErrorCode execute(ResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(empty, ErrorCode.NOT_FOUND));
        return ErrorCode.NONE;
    }
}

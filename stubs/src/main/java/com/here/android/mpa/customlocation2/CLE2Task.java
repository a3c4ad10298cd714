// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2Task: a storage task that runs when started and answers on the main thread.
package com.here.android.mpa.customlocation2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class CLE2Task<T> {
    public interface Callback<T> {
        void onTaskFinished(T result, CLE2Request.CLE2Error error);
    }

    private final Callable<T> work;

    CLE2Task(Callable<T> work) { this.work = work; }

    public void start(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onTaskFinished(work.call(), new CLE2Request.CLE2Error(CLE2Request.CLE2Error.CLE2ErrorCode.NONE, ""));
            } catch (Exception e) {
                callback.onTaskFinished(null, new CLE2Request.CLE2Error(CLE2Request.CLE2Error.CLE2ErrorCode.UNKNOWN, String.valueOf(e.getMessage())));
            }
        });
    }
}

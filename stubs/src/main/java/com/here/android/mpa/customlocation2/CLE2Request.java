// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2Request: a search in the custom location layers.
package com.here.android.mpa.customlocation2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public abstract class CLE2Request {
    public enum CLE2ConnectivityMode { OFFLINE }

    public interface CLE2ResultListener {
        /** status is the name of the error code: "NONE" on success. */
        void onCompleted(CLE2Result result, String status);
    }

    public static class CLE2Error {
        public enum CLE2ErrorCode { NONE, UNKNOWN }

        private final CLE2ErrorCode errorCode;
        private final String errorMessage;

        CLE2Error(CLE2ErrorCode errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }

        public CLE2ErrorCode getErrorCode() { return errorCode; }
        public String getErrorMessage() { return errorMessage; }
    }

    private CLE2ConnectivityMode connectivityMode = CLE2ConnectivityMode.OFFLINE;

    public void setConnectivityMode(CLE2ConnectivityMode mode) { connectivityMode = mode; }

    abstract List<CLE2Geometry> search();

    public void execute(CLE2ResultListener listener) {
        // The search runs on the main thread and always reports NONE; the connectivity mode set
        // above has no effect on it.
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(new CLE2Result(search()), CLE2Error.CLE2ErrorCode.NONE.name()));
    }
}

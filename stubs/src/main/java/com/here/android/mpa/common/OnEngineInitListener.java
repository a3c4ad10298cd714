// Stand-in for HERE SDK com.here.android.mpa.common.OnEngineInitListener: told when the map engine is ready.
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    void onEngineInitializationCompleted(Error error);

    enum Error {
        NONE, UNKNOWN;

        public String getDetails() { return name(); }
        public String getStackTrace() { return ""; }
    }
}

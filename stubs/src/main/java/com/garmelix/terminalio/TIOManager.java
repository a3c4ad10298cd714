// Stand-in for Terminal I/O com.garmelix.terminalio.TIOManager: the Bluetooth serial link SDK; no device here, it only keeps the application context it was started with.
package com.garmelix.terminalio;

import android.content.Context;

public class TIOManager {
    private static Context context;

    public static void initialize(Context applicationContext) { context = applicationContext.getApplicationContext(); }
}

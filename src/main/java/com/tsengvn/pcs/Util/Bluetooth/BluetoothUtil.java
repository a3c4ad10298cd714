package com.tsengvn.pcs.Util.Bluetooth;

import android.content.Context;
import android.preference.PreferenceManager;

import com.tsengvn.pcs.R;

import java.text.DateFormat;
import java.util.Date;

public class BluetoothUtil {
    private static final String KEY_REQUESTING_BLUETOOTH_UPDATES = "requesting_bluetooth_updates";

    /**
     * Returns true if requesting Bluetooth updates, otherwise returns false.
     *
     * @param context The {@link Context}.
     */
    static boolean requestingBluetoothUpdates(Context context) {
        // Reads from the app's default SharedPreferences. Returns false when the key was never
        // written.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_BLUETOOTH_UPDATES, false);
    }

    /**
     * Stores the Bluetooth updates state in SharedPreferences.
     * @param requestingLocationUpdates The Bluetooth updates state.
     */
    static void setRequestingBluetoothUpdates(Context context, boolean requestingLocationUpdates) {
        // apply() updates the in-memory value at once, so a read right after sees it, but the disk
        // write finishes later.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_REQUESTING_BLUETOOTH_UPDATES, requestingLocationUpdates)
                .apply();
    }

    /**
     * Returns the Bluetooth title with the current date and time.
     * @param context
     */
    public static String getBluetoothTitle(Context context) {
        // Formats the current moment in the default locale's date-time style.
        return context.getString(R.string.bluetooth_updated,
                DateFormat.getDateTimeInstance().format(new Date()));
    }
}

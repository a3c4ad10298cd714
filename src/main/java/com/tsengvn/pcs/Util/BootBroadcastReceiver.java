/*
 * On any broadcast it receives, clears every entry in the "Notification" preferences and passes
 * false to Util.setViolations.
 */
package com.tsengvn.pcs.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

    public BootBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //Clear the notification preferences
        context.getSharedPreferences("Notification", Context.MODE_PRIVATE)
                .edit().clear().apply();

        Util.setViolations(context, false);
    }
}

/*
 * Checks that a boot-completed broadcast empties the "Notification" preferences, where flags such
 * as "Shift Reset" are kept.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

    @Test
    public void bootClearsTheNotificationFlags() {
        Application context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the broadcast.
        context.getSharedPreferences("Notification", Context.MODE_PRIVATE).edit().putBoolean("Shift Reset", true).commit();
        // setPackage makes the broadcast explicit, so it goes to the app's own receiver.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // Robolectric delivers broadcasts on the main looper, so the looper is run until idle
        // before the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(context.getSharedPreferences("Notification", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}

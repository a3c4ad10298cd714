/*
 * Drives the log history's signature button through to the kept signature. A seeded driver logs
 * in, the history screen is opened, and the signature pad it starts for a result is built from
 * that same intent. The pad is signed with synthetic touch events from stroke, confirmed, and its
 * result intent is fed back to the history screen. The test then checks that the "Signature"
 * shared preferences hold the result's data string and the pad's log date, so the history screen
 * must receive the result before the preferences are read.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The log history's signature: the driver signs on the pad and the signature is kept for today. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // The pad's ink is trimmed by its pixels, which only native graphics draws.
public class LogHistorySignatureTest {

    /** A stroke of the pen across the pad. */
    public static void stroke(View pad) {
        // All four events share one down time, so the pad reads them as a single gesture; event
        // times step 20 ms apart, from (20,20) through (60,50) to a lift at (120,80).
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void signatureDrawnOnThePadIsKeptForToday() {
        HOSScreenTest.logIn("576", "Lee Sign", "lsign-eld", "Eld576!");
        ActivityController<DailyLogFourthScreen> history = Robolectric.buildActivity(DailyLogFourthScreen.class).setup();
        history.get().findViewById(R.id.btn_Signature).performClick();
        // The history starts the pad for a result, so the intent is taken from the for-result
        // queue; the plain started-activity queue would not hold it.
        Intent open = shadowOf(history.get()).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity_Finalize.class.getName(), open.getComponent().getClassName());

        // Built from the exact intent the history sent, so the pad sees whatever extras the
        // history put on it.
        ActivityController<SignatureActivity_Finalize> controller = Robolectric.buildActivity(SignatureActivity_Finalize.class, open).setup();
        SignatureActivity_Finalize pad = controller.get();
        View confirm = pad.findViewById(R.id.btn_confirm);
        // Nothing signed or kept yet: confirm waits for the pen.
        assertFalse(confirm.isEnabled());
        stroke(pad.findViewById(R.id.signature));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Intent signed = shadowOf(pad).getResultIntent();

        // Delivering with the same intent lets the shadow match the result to the history's
        // pending request.
        shadowOf(history.get()).receiveResult(open, Activity.RESULT_OK, signed);
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("Signature", Context.MODE_PRIVATE);
        assertEquals(signed.getDataString(), kept.getString("Signature", ""));
        // Shows that a signature was actually kept, which the equality above does not prove on its
        // own if the result carried an empty string.
        assertFalse(kept.getString("Signature", "").isEmpty());
        // The kept date must equal today's log date as TimeDateUtil computes it for the pad's
        // context.
        assertEquals(new TimeDateUtil(pad).getLogDate(), kept.getString("Date", ""));
        // Both screens are stopped and the main looper drained, so work they posted does not run
        // into the next test.
        controller.pause().stop();
        history.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

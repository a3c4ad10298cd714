/*
 * Robolectric tests of the ELD device screens and readings. Each test signs in a seeded driver
 * through helpers of other test classes and then works one piece: the ELD-type picker, the
 * announcement dialog, the BLE scanner fed a hand-built scan record, the switch-status timer
 * dialog, and the AK11 and Bluetooth paths that turn speed into Drive. Results are checked in
 * result intents, in preferences wrapped by SaveData, and in the BluetoothData and SMLogTurns
 * tables. Stored turns are polled with DriverSession.await, whose supplier answers null until the
 * row appears. device() sets the context and database fields and turns on automatic time before
 * each test.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits.CarrierEditsTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.DialogActivity_SelectELD;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** The ELD device dialogs, the BLE scanner, the switch-status timer and the AK11 device's readings. */
@RunWith(RobolectricTestRunner.class)
public class EldDevicesTest {
    private Context context;
    private SQLiteDBHandler db;

    @Before
    public void device() {
        context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        db = PCSApp.getInstance().getDatabaseInstance();
    }

    /** The seed ELD driver eldev (552) signs in. */
    private static void logIn() throws InterruptedException {
        CarrierEditsTest.logIn("eldev");
    }

    /** The newest device reading: speed, rpm, mileage, engine hours. */
    private String[] lastReading() {
        // Reads the row with the highest _id, the newest insert, and returns null when
        // BluetoothData is empty. Index 0 is the result column and index 1 the speed column. The
        // tests compare these with the speed and rpm values respectively.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT result, speed, mileage, engineHours FROM BluetoothData ORDER BY _id DESC LIMIT 1", null)) {
            // try-with-resources closes the cursor whether a row was found or not.
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
        }
    }

    @Test
    public void selectEldReturnsThePickedType() throws Exception {
        logIn();
        ActivityController<DialogActivity_SelectELD> controller = Robolectric.buildActivity(DialogActivity_SelectELD.class).setup();
        DialogActivity_SelectELD activity = controller.get();
        // Nothing picked: the dialog stays.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertFalse(activity.isFinishing());
        // Picking the AK11 layout and confirming finishes the dialog with RESULT_OK, carrying the
        // type as the result intent's data URI.
        activity.findViewById(R.id.layout_ak11).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("AK11", shadowOf(activity).getResultIntent().getData().toString());
        // Only destroy is called here, since the finished dialog needs no pause or stop step for
        // these checks.
        controller.destroy();
    }

    @Test
    public void announcementNamesTheEldAndRemembersTheAnswer() throws Exception {
        logIn();
        // The ELD row is stored under the same name the intent passes as deviceName. The other
        // columns are left empty.
        db.addELDData("PT30_5505", "V550", "T550", "", "", "", "", "", "");
        Intent intent = new Intent(context, DialogActivity_Announcement.class).putExtra("deviceName", "PT30_5505");
        ActivityController<DialogActivity_Announcement> controller = Robolectric.buildActivity(DialogActivity_Announcement.class, intent).setup();
        DialogActivity_Announcement activity = controller.get();
        assertTrue(((TextView) activity.findViewById(R.id.TextView_Title)).getText().toString().contains("ELD PT30_5505."));
        // Later answers with "Reject" as data and stores today's log date under lastChecked in the
        // Update_ELD preferences.
        activity.findViewById(R.id.btn_later).performClick();
        assertEquals("Reject", shadowOf(activity).getResultIntent().getData().toString());
        assertEquals(new TimeDateUtil(context).getLogDate(),
                context.getSharedPreferences("Update_ELD", Context.MODE_PRIVATE).getString("lastChecked", ""));
        controller.destroy();
    }

    @Test
    public void scannerShowsAndStoresOnlyTheScannedDevicesReading() throws Exception {
        logIn();
        // The barcode preference holds the one address the scanner accepts. The result from ...:02
        // below shows that any other address is ignored.
        context.getSharedPreferences("Extra", Context.MODE_PRIVATE).edit().putString("barcode", "AA:BB:CC:DD:EE:01").commit();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is enabled and LE support declared before the activity is built. The scan
        // callback the test feeds is taken from the scanner after setup.
        shadowOf(adapter).setEnabled(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity activity = controller.get();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // The first registered callback is used. Results are handed to it directly, so no radio is
        // involved.
        ScanCallback callback = scanner.getScanCallbacks().iterator().next();

        // Flags, the name "ELD1", then the data: speed 100 km/h, 800 rpm, odometer 1000 km, 4660 engine hours.
        byte[] bytes = {2, 1, 6, 5, 9, 'E', 'L', 'D', '1', 11, (byte) 0xFF,
                100, 0x20, 0x03, (byte) 0xE8, 0x03, 0x00, 0x34, 0x12, 0x00, 0x00};
        // ScanRecord.parseFromBytes is not public API, so it is reached by reflection to build a
        // record from the raw bytes.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, bytes));
        // Same record, different address: the screen must show nothing for it.
        callback.onScanResult(ScanSettingsCallbackType(), new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:02"), record, -60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty address field shows that the reading from the unmatched device was dropped.
        assertEquals("", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());

        callback.onScanResult(ScanSettingsCallbackType(), new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"), record, -60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The matching address fills the name, rpm and odometer fields from the same record.
        assertEquals("AA:BB:CC:DD:EE:01", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());
        assertEquals("ELD1", ((TextView) activity.findViewById(R.id.text_name)).getText().toString());
        assertEquals("800", ((TextView) activity.findViewById(R.id.text_RPM)).getText().toString());
        assertEquals("621.0", ((TextView) activity.findViewById(R.id.text_odom)).getText().toString());
        String[] reading = lastReading();
        // The stored result is the scanned speed divided by 1.609, a km/h to mph conversion. It is
        // compared as the exact String.valueOf of that double.
        assertEquals(String.valueOf(100 / 1.609), reading[0]);
        assertEquals("4660", reading[3]);
        // Pause, stop and destroy end the scanner's lifecycle, so its scan does not run into the
        // next test.
        controller.pause().stop().destroy();
    }

    /**
     * ALL_MATCHES is the callback type passed with each fake result.
     */
    private static int ScanSettingsCallbackType() {
        return android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }

    /** As Util.startSwitchStatusTimer leaves it, the alarm having fired ten seconds late. */
    private String timerStartedFiveMinutesAgo() {
        TimeDateUtil td = new TimeDateUtil(context);
        // Now in the HQ zone minus 5 min 10 s, formatted MM/dd/yyyy HH:mm:ss. At 12:00:00 it
        // stores 11:54:50. The string is returned so a test can derive the expected turn time from
        // it.
        String start = td.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss",
                td.getZonedDateTime("MM/dd/yyyy HH:mm:ss", "HQ").minusMinutes(5).minusSeconds(10), "HQ");
        new SaveData.SwitchStatusTimer(context).setTimerStartTime(start);
        return start;
    }

    /**
     * Driving since half an hour ago, with a fix of the truck from the last minutes; stored and sent as a speed reading's
     * Drive is, so that the day's end turn, when there is one, carries it.
     */
    private void drivingToday() {
        TimeDateUtil td = new TimeDateUtil(context);
        SaveData.General general = new SaveData.General(context);
        // The last location time, latitude and longitude are set together, giving a current
        // position in Omaha.
        general.setLastLocationTime(td.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
        general.setLatitude("41.2565");
        general.setLongitude("-95.9345");
        // Adds a code "3" turn, the code the other tests read as Drive, on today's log date at now
        // minus thirty minutes in HQ time, formatted HH:mm.
        new ELDHelper(context, true).addLogTurn(td.getLogDate(), "41.2565", "-95.9345", "Omaha", "NE",
                td.zonedDateTimeToString("HH:mm", td.getZonedDateTime("MM/dd/yyyy HH:mm:ss", "HQ").minusMinutes(30), "HQ"),
                "3", "", "", "", "", "0", "0", "", "", "", "", "", "", true, false, "Test", true);
    }

    private static Intent alarm(Context context) {
        // FLAG_ACTIVITY_NEW_TASK, as a start from the application context requires.
        return new Intent(context, DialogActivity_SwitchStatusTimer.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void stoppedDriverPicksOnDuty() throws Exception {
        logIn();
        drivingToday();
        timerStartedFiveMinutesAgo();
        ActivityController<DialogActivity_SwitchStatusTimer> controller = Robolectric.buildActivity(DialogActivity_SwitchStatusTimer.class, alarm(context)).setup();
        DialogActivity_SwitchStatusTimer activity = controller.get();
        // With a Drive turn and a timer five minutes old, the dialog stays open and waits for an
        // answer.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_on).performClick();
        assertEquals("ON", shadowOf(activity).getResultIntent().getData().toString());
        String today = new TimeDateUtil(context).getLogDate();
        // Code "4" is what the tests read as On Duty. The supplier answers null until a turn with
        // that code is stored today.
        assertNotNull(DriverSession.await(() -> db.getAllSMLogTurnStatus(today).contains("4") ? true : null));
        // Answering clears the timer start, so the alarm path does not open the dialog again.
        assertEquals("", new SaveData.SwitchStatusTimer(context).getTimerStartTime());
        controller.pause().stop().destroy();
    }

    @Test
    public void unansweredTimerAsksOnceMoreThenRecordsOnDutyAtTheStop() throws Exception {
        logIn();
        drivingToday();
        SaveData.SwitchStatusTimer timer = new SaveData.SwitchStatusTimer(context);
        timerStartedFiveMinutesAgo();
        ActivityController<DialogActivity_SwitchStatusTimer> first = Robolectric.buildActivity(DialogActivity_SwitchStatusTimer.class, alarm(context)).setup();
        // Sixty-two seconds of main-looper time let the unanswered dialog close on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertTrue(first.get().isFinishing());
        // After the first timeout, isSecondTime is set and the start is kept, with no On Duty turn
        // yet, so the next alarm asks once more.
        assertTrue(timer.getIsSecondTime());
        assertFalse(timer.getTimerStartTime().isEmpty());
        String today = new TimeDateUtil(context).getLogDate();
        assertFalse(db.getAllSMLogTurnStatus(today).contains("4"));
        first.pause().stop().destroy();

        // The start is backdated again for the second alarm and kept to derive the expected turn
        // time.
        String start = timerStartedFiveMinutesAgo();
        ActivityController<DialogActivity_SwitchStatusTimer> second = Robolectric.buildActivity(DialogActivity_SwitchStatusTimer.class, alarm(context)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // The second unanswered dialog ends as an "ON" answer instead of asking again.
        assertEquals("ON", shadowOf(second.get()).getResultIntent().getData().toString());
        // The On Duty turn is put at the stop plus five minutes, marked as not answered.
        TimeDateUtil td = new TimeDateUtil(context);
        // Expected time is start plus 5 minutes as HH:mm. A start of 11:54:50 gives 11:59.
        String at = td.zonedDateTimeToString("HH:mm", td.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", start, "HQ", "HQ").plusMinutes(5), "HQ");
        assertNotNull(DriverSession.await(() -> db.getAllSMLogTurnStatus(today).contains("4") ? true : null));
        // Rows with TimeCode 2400 are left out, so the query reads the turn the timer wrote and
        // not a day-end row.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT CodeHours, CodeMinutes, AutoYN FROM SMLogTurns WHERE TurnDateTime = ? AND CodeStatus = '4' AND TimeCode <> '2400'", new String[]{today})) {
            assertTrue(c.moveToFirst());
            // Hours and minutes are joined with a colon to match HH:mm. The comparison holds only
            // if both are stored two digits wide.
            assertEquals(at, c.getString(0) + ":" + c.getString(1));
            // Stored as recorded by the timer without an answer.
            assertEquals("7", c.getString(2));
        }
        // The first controller was destroyed above; this one is torn down here the same way.
        second.pause().stop().destroy();
    }

    @Test
    public void ak11EldTheScanDoesNotFindIsPolledThroughFlespi() throws Exception {
        // The phone has Bluetooth LE, turned on.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // As on Android, the app's unbinding of its Bluetooth service leaves it connected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // dvir2 adds an AK11 ELD (cwalker's login sets his up by itself).
        MainActivity main = HOSScreenTest.eldLogIn("dvir2", "AK1155000000550").get();
        HOSScreen hos = HOSScreenTest.openHos(main);
        // The server reads the ELD as an AK11 unit.
        assertEquals("-2", db.getActiveELD().getEld_vehicleID());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The app looks for the ELD, with the scan timer set.
        ShadowAlarmManager.ScheduledAlarm scan = HOSScreenTest.scanTimer(alarms);
        assertNotNull(scan);

        // The scan does not find the ELD in time; the truck runs at 60 mph: the poll through flespi stores Drive.
        HOSScreenTest.truckAt("AK11-AK1155000000550", "96.54");
        // Firing the scan alarm by hand ends the scan without the ELD found, which leads to the
        // flespi poll.
        alarms.fireAlarm(scan);
        // Code "3" becomes today's current status once the poll's Drive is stored.
        assertNotNull(DriverSession.await(() -> "3".equals(db.SMLogTurnGetCodeCurrentStatus(new TimeDateUtil(context).getLogDate())) ? true : null));
        // The device's reading: rpm, no CAN mileage (the vehicle's own), engine hours.
        String[] reading = lastReading();
        assertEquals("650", reading[1]);
        assertEquals("120550.5", reading[2]);
        assertEquals("5505.5", reading[3]);
        // TIME_TICK is the minute broadcast. Sending it has the HOS tab reread the status without
        // a real minute passing.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNotNull(DriverSession.await(() -> "Drive".contentEquals(((TextView) hos.getView().findViewById(R.id.statusValueTV)).getText()) ? true : null));

        // Stopped: the next poll, half a minute on, starts the switch-status timer.
        HOSScreenTest.truckAt("AK11-AK1155000000550", "0");
        // Thirty-one seconds of looper time, just past the half-minute poll interval, runs the
        // next poll with speed 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // A non-empty timer start shows that the stop was detected and the timer began.
        assertNotNull(DriverSession.await(() -> new SaveData.SwitchStatusTimer(context).getTimerStartTime().isEmpty() ? null : true));
    }

    @Test
    public void driveFromSpeedShowsOnTheHosTabAndTheTimerStoresSleeper() throws Exception {
        MainActivity main = HOSScreenTest.eldLogIn("dvir1", "CL57201").get();
        HOSScreen hos = HOSScreenTest.openHos(main);
        String today = new TimeDateUtil(context).getLogDate();
        // The ELD reads the truck moving, then stopped: Drive is stored and the switch-status timer starts.
        assertTrue(BluetoothHelperTest.stored(context, "3", 50));
        // The HOS tab shows it at the next minute.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNotNull(DriverSession.await(() -> "Drive".contentEquals(((TextView) hos.getView().findViewById(R.id.statusValueTV)).getText()) ? true : null));
        // A speed of 0 from the "Bluetooth" source is the stop that sets the timer start checked
        // next.
        new BluetoothHelper(main).isMoving(0, "Bluetooth");
        assertFalse(new SaveData.SwitchStatusTimer(context).getTimerStartTime().isEmpty());

        // Five minutes on, the timer's alarm opens the dialog; the driver picks Sleeper Berth.
        timerStartedFiveMinutesAgo();
        DialogActivity_SwitchStatusTimer dialog = Robolectric.buildActivity(DialogActivity_SwitchStatusTimer.class, alarm(context)).setup().get();
        // Sleeper Berth answers "SB" and stores a turn with code "2".
        dialog.findViewById(R.id.btn_sb).performClick();
        assertEquals("SB", shadowOf(dialog).getResultIntent().getData().toString());
        // The supplier answers null until a code "2" turn is stored today.
        assertNotNull(DriverSession.await(() -> db.getAllSMLogTurnStatus(today).contains("2") ? true : null));
    }
}

/*
 * Exercises the helper that turns speed readings into the below-5 flag in the ELD preferences and
 * into new HOS status turns. setUp turns automatic network time on for every test and keeps the
 * preferences object the assertions read. The first tests call isMoving alone. The later ones sign
 * in a seed ELD driver through HOSScreenTest and use stored, which records the day's highest log
 * id, feeds one reading, then loops, simulating a GPS fix each round, until a newer row with the
 * expected current status exists. One test reaches the same path through the scan timer's alarm
 * instead of a direct reading.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EnumHelper.HoSExemptions;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest {
    private Context context;
    private SaveData.ELD prefEld;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every test starts with AUTO_TIME at 1; readingsAreIgnoredWithoutNetworkTime sets it to 0
        // and shows that the same reading of 3 then leaves the flag false.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        prefEld = new SaveData.ELD(context);
    }

    @Test
    public void slowSpeedMarksTheTruckStopped() {
        prefEld.setIsSpeedBelow5(false);
        // 3 is below 5, so the flag flips from the false set just above to true.
        new BluetoothHelper(context).isMoving(3, "Bluetooth");
        assertTrue(prefEld.getIsSpeedBelow5());
    }

    @Test
    public void readingsAreIgnoredWithoutNetworkTime() {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        prefEld.setIsSpeedBelow5(false);
        new BluetoothHelper(context).isMoving(3, "Bluetooth");
        assertFalse(prefEld.getIsSpeedBelow5());
    }

    @Test
    public void movingWithoutTodaysLogWaitsForTheMissingDays() {
        // Today's log is missing, so the reading waits for the download instead of switching.
        prefEld.setIsSpeedBelow5(true);
        // No driver is signed in and no day is created here. The flag was set true beforehand, so
        // its staying true shows the reading of 40 did not act.
        new BluetoothHelper(context).isMoving(40, "Bluetooth");
        assertTrue(prefEld.getIsSpeedBelow5());
    }

    @Test
    public void exemptDriversAreNotSwitchedToDrive() {
        SaveData.UserData userData = new SaveData.UserData(context);
        SaveData.Geofencing geofencing = new SaveData.Geofencing(context);
        BluetoothHelper helper = new BluetoothHelper(context);

        // The data exemption counts as exempt on its own, and NONE does not; short haul alone
        // depends on the geofence flag set below.
        userData.setHoSExemption(HoSExemptions.EXE_DATA);
        assertTrue(helper.isExemptFromELD());
        userData.setHoSExemption(HoSExemptions.NONE);
        assertFalse(helper.isExemptFromELD());

        // Short haul is exempt only inside the geofence.
        userData.setHoSExemption(HoSExemptions.EXE_SH);
        geofencing.setIsGeofenceActive(false);
        assertFalse(helper.isExemptFromELD());
        geofencing.setIsGeofenceActive(true);
        assertTrue(helper.isExemptFromELD());
    }

    /** The seed ELD driver with today's day, as the log tab makes it. */
    private void loggedInToday(String driverId, String name) {
        HOSScreenTest.logIn(driverId, name, "eld" + driverId, "Eld" + driverId + "!");
        TimeDateUtil time = new TimeDateUtil(context);
        // Creates today's log day offline with the current time, so readings have a day to store
        // turns under.
        new ELDHelper(context, true).createNewDayOffline(time.getLogDate(), time.getCurrentTime("MM-dd-yyyy HH:mm:ss", "HQ"), "", "", "", "", "test");
    }

    /** A GPS fix where the truck is (a new turn waits for one). */
    public static void fix(Context context) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.2565);
        fix.setLongitude(-95.9345);
        // The fix is stamped with the current time so it counts as a fresh location.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    /** Whether a reading at speed stores a new turn of status today, its current status (a new turn waits for a GPS fix). */
    public static boolean stored(Context context, String status, double speed) throws InterruptedException {
        String today = new TimeDateUtil(context).getLogDate();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // A max id above this value after the reading shows that a new turn row was added today.
        int before = db.getMaxIDNumOfADay(today);
        new BluetoothHelper(context).isMoving(speed, "Bluetooth");
        // A fix is simulated every round because a new turn waits for one; the status must also
        // match, so another new row does not count.
        boolean found = DriverSession.await(() -> {
            fix(context);
            return db.getMaxIDNumOfADay(today) > before && status.equals(db.SMLogTurnGetCodeCurrentStatus(today)) ? true : null;
        }) != null;
        // Runs the remaining posted main-thread work so the next test step starts from settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    @Test
    public void movingSwitchesToDriveAndStoppingStartsTheSwitchTimer() throws Exception {
        HOSScreen hos = HOSScreenTest.openHos(HOSScreenTest.eldLogIn("jdrive", "CL57001").get());
        // A reading of 40 stores a turn with code "3", which the HOS tab below shows as Drive.
        assertTrue(stored(context, "3", 40));
        // The HOS tab shows the new status.
        assertNotNull(DriverSession.await(() -> "Drive".contentEquals(((TextView) hos.getView().findViewById(R.id.statusValueTV)).getText()) ? true : null));
        // A reading at 40 leaves the below-5 flag false.
        assertFalse(prefEld.getIsSpeedBelow5());
        // Stopped while driving: the timer that asks for a new status starts.
        new BluetoothHelper(context).isMoving(3, "Bluetooth");
        assertTrue(prefEld.getIsSpeedBelow5());
        // A non-empty start time shows the switch-status timer began on the reading of 3 taken
        // while driving.
        assertFalse(new SaveData.SwitchStatusTimer(context).getTimerStartTime().isEmpty());
    }

    @Test
    public void scanTimerPollsTheServerForTheTruckItDidNotFind() throws Exception {
        HOSScreen hos = HOSScreenTest.openHos(HOSScreenTest.eldLogIn("kshort", "CL57101").get());
        String today = new TimeDateUtil(context).getLogDate();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // truckAt gives the device the value 96.54 before the poll and 0 later; the drive turn and
        // then the timer follow from these two values.
        HOSScreenTest.truckAt("CL57101", "96.54");
        // The ELD is not found in time: Android fires the scan timer's alarm, and the app polls the truck's device.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm scan = HOSScreenTest.scanTimer(alarms);
        assertNotNull(scan);
        // Sending the alarm's PendingIntent fires it as the system would, and idle delivers it on
        // the main looper.
        scan.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DriverSession.await(() -> {
            fix(context);
            return "3".equals(db.SMLogTurnGetCodeCurrentStatus(today)) ? true : null;
        }));
        assertNotNull(DriverSession.await(() -> "Drive".contentEquals(((TextView) hos.getView().findViewById(R.id.statusValueTV)).getText()) ? true : null));
        // Stopped: the next poll starts the timer that asks for a new status.
        HOSScreenTest.truckAt("CL57101", "0");
        // 31 seconds of looper time lets the next poll run and read the value 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNotNull(DriverSession.await(() -> new SaveData.SwitchStatusTimer(context).getTimerStartTime().isEmpty() ? null : true));
    }

    @Test
    public void shortHaulDriverMovingInsideTheFenceGoesOnDuty() throws Exception {
        loggedInToday("571", "Kai Short");
        new SaveData.Geofencing(context).setIsInsideCircle(true);
        new SaveData.UserData(context).setHoSExemption(HoSExemptions.EXE_SH);
        // With the short-haul exemption inside the circle, the same reading of 40 stores code "4"
        // instead of the "3" a non-exempt driver gets.
        assertTrue(stored(context, "4", 40));
    }
}

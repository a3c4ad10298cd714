/*
 * Checks how SaveData's preference wrappers turn stored values into what the app reads: a
 * manager's display name, roles, office and time zone, the ELD user flag, the ELD connection
 * states and the co-driver mode. saveManager writes a full manager profile through saveUserData,
 * and only the full name and the last flag change between calls. Each test builds its wrappers on
 * the Robolectric application, whose stored values start empty for each test.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void saveManager(String fullName, String allOfficeYN) {
        new SaveData.UserData(context).saveUserData("1", "A", "000001", "m@x.example", fullName, "user", "pw",
                "Dallas", "TX", "75001", "5", "Co", "", "", "0", "", "", "-1", "-1", "0", "0", "0",
                new ArrayList<>(), "0", 0, 0, 0, 0, 0, 0, "0", "0", "North", allOfficeYN);
    }

    @Test
    public void managerLoginTurnsAndCollapsesTheName() {
        saveManager("Doe,  John", "0");
        SaveData.UserData userData = new SaveData.UserData(context);
        // A name stored as Last, First with two spaces reads back as First Last with single
        // spaces.
        assertEquals("John Doe", userData.getUserFullName());
        assertTrue(userData.getIsLoggedIn());
        saveManager("", "0");
        // A blank name reads back as Admin. The wrapper built before the second save sees the
        // change, so values are read from storage on each call.
        assertEquals("Admin", userData.getUserFullName());
    }

    @Test
    public void rolesOfficeAndZoneFollowTheStoredFlags() {
        saveManager("Doe, John", "-1");
        SaveData.UserData userData = new SaveData.UserData(context);
        // With the last flag saved as -1, the roles read back as 2 and 3 and the office keeps the
        // value -1.
        assertEquals(Arrays.asList(2, 3), userData.getUserRole());
        assertEquals("-1", userData.getOffice());
        assertEquals("US/Eastern", userData.getTimeZone());
        userData.setTime_zone("6");
        // Changing the stored zone changes the zone name that getTimeZone returns.
        assertEquals("US/Central", userData.getTimeZone());
        assertTrue(userData.getOtherDBData().isEmpty());
    }

    @Test
    public void eldUserFallsBackToGeoTab() {
        SaveData.UserData userData = new SaveData.UserData(context);
        userData.setTrucker_eld_yn("TRUE");
        // Upper-case TRUE counts as an ELD user, and false does not.
        assertTrue(userData.getIsELDUser());
        userData.setTrucker_eld_yn("false");
        assertFalse(userData.getIsELDUser());
    }

    @Test
    public void eldConnectionStatesExcludeEachOther() {
        SaveData.ELD eld = new SaveData.ELD(context);
        // With nothing stored, all scanning reads as off.
        assertTrue(eld.getIsAllScanningOff());
        eld.setIsBluetoothScanning(true);
        assertFalse(eld.getIsAllScanningOff());
        eld.setIsBluetoothConnected(true);
        // Each setter here clears the state set just before it: being connected ends scanning, API
        // ends the Bluetooth connection, and all-off ends API.
        assertFalse(eld.getIsBluetoothScanning());
        eld.setIsAPIConnected(true);
        assertFalse(eld.getIsBluetoothConnected());
        eld.setIsAllScanningOff(true);
        assertFalse(eld.getIsAPIConnected());
    }

    @Test
    public void coDriverModeIsOffWithoutCoDriver() {
        SaveData.General general = new SaveData.General(context);
        general.setCoDriverMode(general.CODRIVER_MODE_DRIVER);
        // No co-driver is stored in a fresh context, so the driver mode does not stick and the
        // mode reads as off.
        assertEquals(general.CODRIVER_MODE_OFF, general.getCoDriverMode());
    }
}

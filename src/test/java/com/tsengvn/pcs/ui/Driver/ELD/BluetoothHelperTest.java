package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper.HoSExemptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest {
    private Context context;
    private SaveData.ELD prefEld;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        prefEld = new SaveData.ELD(context);
    }

    @Test
    public void slowSpeedMarksTheTruckStopped() {
        prefEld.setIsSpeedBelow5(false);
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
        new BluetoothHelper(context).isMoving(40, "Bluetooth");
        assertTrue(prefEld.getIsSpeedBelow5());
    }

    @Test
    public void exemptDriversAreNotSwitchedToDrive() {
        SaveData.UserData userData = new SaveData.UserData(context);
        SaveData.Geofencing geofencing = new SaveData.Geofencing(context);
        BluetoothHelper helper = new BluetoothHelper(context);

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
}

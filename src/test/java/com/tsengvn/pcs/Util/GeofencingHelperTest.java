/*
 * Checks that GeofencingHelper.checkPosition compares the stored last location with the stored
 * geofence centre and records whether the location lies inside.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own class, so the app's startup does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeofencingHelperTest {

    @Test
    public void marksWhetherTheDriverIsInsideTheCircle() {
        // Builds and creates the service under Robolectric. The service also serves as the Context
        // for both preference wrappers.
        GeofencingHelper helper = Robolectric.buildService(GeofencingHelper.class).create().get();
        SaveData.Geofencing geofencing = new SaveData.Geofencing(helper);
        SaveData.General general = new SaveData.General(helper);
        geofencing.setIsGeofenceActive(true);
        geofencing.setCenterLatitude("32.7767");
        geofencing.setCenterLongitude("-96.7970");

        // About 360 km from the centre: 3.0 degrees of latitude and 1.4 of longitude.
        general.setLatitude("29.7604");
        general.setLongitude("-95.3698");
        helper.checkPosition();
        assertFalse(geofencing.getIsInsideCircle());

        // About 50 km from the centre, almost all of it in longitude.
        general.setLatitude("32.7555");
        general.setLongitude("-97.3308");
        helper.checkPosition();
        assertTrue(geofencing.getIsInsideCircle());
    }
}

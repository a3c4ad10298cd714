/*
 * Runs the driver's bill-of-lading flow against the in-process PcsServer, from sign-in to leaving
 * the shipment. AuthenticateActivity must refuse to go on while the terms box is unchecked, and
 * start BolMainActivity once it is checked. The shipment screen is built from that same intent; it
 * loads the stops and shows the first. It must let the driver pick a stop, open its map sheet from
 * the ship-to card and confirm arrival there. The back button must finish the screen.
 */
package com.tsengvn.pcs.ui.Driver.BoL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BolMainActivityTest {

    @Test
    public void signInOpensTheShipmentOnlyWithAllFieldsAndTheTermsAcceptedAndAStopIsArrivedFromTheMap() throws Exception {
        // The server starts before the first activity, so the requests made by sign-in and the
        // shipment screen reach it.
        PcsServer.start();
        AuthenticateActivity signIn = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.carrierID_editText)).setText("PFLX");
        ((EditText) signIn.findViewById(R.id.shipmentID_editText)).setText("7004");
        ((TextView) signIn.findViewById(R.id.datePicker_editText)).setText("2026-12-16");

        signIn.findViewById(R.id.auth_holder).performClick();
        assertEquals("Please accept the terms of service", ShadowToast.getTextOfLatestToast());
        // The refused sign-in must start no activity.
        assertNull(shadowOf(signIn).getNextStartedActivity());

        CheckBox terms = signIn.findViewById(R.id.checkBox);
        assertEquals("I accept the terms of service", terms.getText().toString());
        terms.setChecked(true);
        signIn.findViewById(R.id.auth_holder).performClick();
        // getNextStartedActivity takes the intent from Robolectric's queue of started activities,
        // and the shipment screen is then built from that intent.
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(BolMainActivity.class.getName(), next.getComponent().getClassName());

        BolMainActivity shipment = Robolectric.buildActivity(BolMainActivity.class, next).setup().get();
        // The shipment's stops are fetched and stored; the first is shown.
        TextView name = shipment.findViewById(R.id.dropOffName);
        // The supplier gives back the name view once it has text, and null until then.
        assertNotNull(DriverSession.await(() -> name.getText().length() > 0 ? name : null));
        assertEquals("Grand Island Beef", name.getText().toString());
        // What the map sheet reads: stop id, SCAC, shipment number and date.
        assertEquals(Arrays.asList("7", "PFLX", "7004", "2026-12-16"), shipment.getVariables());
        // The shipment's stops are listed: the second, tapped, is shown; its ship-to card opens the map and Arrive confirms it.
        DriverSession.row(shipment.findViewById(R.id.rvStops), 1).performClick();
        assertEquals("Denver Cold Storage", name.getText().toString());
        shipment.findViewById(R.id.shipToCardView).performClick();
        // Idling commits the map sheet, so it can be found by its tag "MapBottomSheetFragment".
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = shipment.getSupportFragmentManager();
        fm.findFragmentByTag("MapBottomSheetFragment").getView().findViewById(R.id.ArriveButton).performClick();
        // The supplier returns the fragment manager only once the map sheet is gone, so the wait
        // ends after Arrive has closed it.
        assertNotNull(DriverSession.await(() -> fm.findFragmentByTag("MapBottomSheetFragment") == null ? fm : null));
        // Then the first stop: its ship-to card opens the map again.
        DriverSession.row(shipment.findViewById(R.id.rvStops), 0).performClick();
        shipment.findViewById(R.id.shipToCardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fm.findFragmentByTag("MapBottomSheetFragment").getView().findViewById(R.id.ArriveButton).performClick();
        assertNotNull(DriverSession.await(() -> fm.findFragmentByTag("MapBottomSheetFragment") == null ? fm : null));
        shipment.findViewById(R.id.back_btn).performClick();
        // The back button must finish the shipment screen.
        assertTrue(shipment.isFinishing());
    }
}

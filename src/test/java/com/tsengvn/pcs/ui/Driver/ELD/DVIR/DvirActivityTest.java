/*
 * Drives DvirActivity after an ELD login through Update, the inspection type choice, the signature
 * result and the upload, then reads what the PcsServer backend stored for the driver. signAndSend
 * picks Pre-Trip and hands over to sign, which answers the signature request and polls the main
 * looper until the upload dialog leaves its progress state. sentBy takes the driver's latest
 * stored DVIR, which the cases check for post time, log date, defect text, truck and trailer
 * numbers. One case cuts the network, signs two reports, then restores it and counts what reaches
 * the server.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tsengvn.pcs.R;
import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DvirActivityTest {

    /** Updates the DVIR as a Pre-Trip, signs it and returns the dialog the upload ends with. */
    private static SweetAlertDialog signAndSend(DvirActivity dvir) throws InterruptedException {
        dvir.findViewById(R.id.btn_update).performClick();
        // No log turn names the inspection type, so the driver picks it: cancel is Pre-Trip.
        SweetAlertDialog type = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The negative button answers the type dialog with Pre-Trip, after which the activity asks
        // for a signature.
        type.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return sign(dvir);
    }

    /** Truck and trailer are known by now; the chain ends at the signature and the upload. */
    private static SweetAlertDialog sign(DvirActivity dvir) throws InterruptedException {
        // Takes the signature request the activity started for a result and answers it with
        // RESULT_OK and a data URI, as the signature screen would.
        Intent sign = shadowOf(dvir).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity_Finalize.class.getName(), sign.getComponent().getClassName());
        shadowOf(dvir).receiveResult(sign, Activity.RESULT_OK, new Intent().setData(Uri.parse("c2lnbmF0dXJl")));

        // Up to 200 rounds of idling the looper and sleeping 50 ms, about ten seconds, waiting for
        // the upload to swap the progress dialog for its result dialog.
        SweetAlertDialog shown = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            if (shown.getAlertType() != SweetAlertDialog.PROGRESS_TYPE) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void satisfactoryDvirIsSignedAndSentWithTheTimeItWasPosted() throws Exception {
        DvirActivity dvir = openAs("dvir1", "CL57201");
        // Rounded down to the whole minute, because the post date carries only minutes: at
        // 10:15:42 this gives 10:15:00, so a post stamped 10:15 still counts as not earlier.
        long before = System.currentTimeMillis() / 60000 * 60000;
        assertEquals("DVIR upload successful!", signAndSend(dvir).getTitleText());
        // The post date keeps its AM or PM, so an afternoon report does not read as the morning's.
        long posted = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).parse(sentBy("572").get("post_date").getAsString()).getTime();
        // Parsed with hh and a, so 2:30 PM reads as 14:30 and must fall between the rounded start
        // and now.
        assertTrue(posted >= before && posted <= System.currentTimeMillis());
    }

    /** The ELD driver signs in and adds the ELD of his truck (T + id); the screen as the log book's DVIR button opens it. */
    static DvirActivity openAs(String username, String serial) throws Exception {
        // eldLogIn signs the driver in and adds the ELD; the intent carries the logDate extra the
        // log book would pass.
        HOSScreenTest.eldLogIn(username, serial);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DvirActivity.class).putExtra("logDate", "01/01/2020");
        return Robolectric.buildActivity(DvirActivity.class, open).setup().get();
    }

    /** dvir1 signs two DVIRs without network; when the network returns to the reopened app, each is sent once. */
    @Test
    public void dvirsSignedOfflineAreEachSentOnceWhenTheNetworkReturns() throws Exception {
        DvirActivity dvir = openAs("dvir1", "CL57201");
        // Counting first makes the final check measure only the rows these two offline reports
        // add.
        int before = PcsServer.running().backend.where("dvirs", "driver_id", "572").size();
        ConnectivityManager connectivity = (ConnectivityManager) dvir.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored; setting null makes the activity see
        // no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String kept = "Internet is unavailable. DVIR will be sent automatically when internet returns.";
        assertEquals(kept, signAndSend(dvir).getTitleText());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DvirActivity.class).putExtra("logDate", "01/01/2020");
        // A fresh DvirActivity signs the second report, also kept offline.
        assertEquals(kept, signAndSend(Robolectric.buildActivity(DvirActivity.class, open).setup().get()).getTitleText());

        // With the network restored and MainActivity set up, the connectivity broadcast lets the
        // app send what it kept.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // Waits until no DVIR is stored locally and no offline DVIR action remains; the extra
        // second lets any repeat send reach the server, so a double send would raise the count
        // past two.
        assertNotNull(DriverSession.await(() -> db.getAllDvir().isEmpty() && !db.CheckIfOfflineExistsWithAction("DVIR") ? db : null));
        Thread.sleep(1000);
        assertEquals(before + 2, PcsServer.running().backend.where("dvirs", "driver_id", "572").size());
    }

    @Test
    public void truckDefectNeedsACommentAndIsSentWithTheTruck() throws Exception {
        // Her own driver and truck (T573, with trailer TR-573).
        DvirActivity dvir = openAs("dvir2", "CL57301");
        dvirFragment_truck1 truck = (dvirFragment_truck1) dvir.getSupportFragmentManager().getFragments().get(0);
        // Row 0 is the all-good header; the parts follow in order.
        View airLines = truck.root.getChildAt(2);
        // A bad mark with an empty comment stops Update at the validation dialog, before any type
        // choice.
        airLines.findViewById(R.id.toggle_bad).performClick();
        dvir.findViewById(R.id.btn_update).performClick();
        assertEquals("Comments left empty in Truck Tab", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        ((EditText) airLines.findViewById(R.id.edit_comments)).setText("Leak at the gladhand");
        // With the comment filled, the whole chain goes through; satisfactory_yn is then 0 because
        // a defect was marked.
        assertEquals("DVIR upload successful!", signAndSend(dvir).getTitleText());
        JsonObject sent = sentBy("573");
        assertEquals("0", sent.get("satisfactory_yn").getAsString());
        JsonObject defect = sent.getAsJsonArray("log_dvirs").get(0).getAsJsonObject();
        // Joining name, remark and truck number checks all three in one assertion.
        assertEquals("Air Lines: Leak at the gladhand on T573", defect.get("ItemName").getAsString() + ": "
                + defect.get("Remark").getAsString() + " on " + defect.get("TruckNumber").getAsString());
    }

    @Test
    public void defectCommentWithQuotesIsSentAsTypedUnderTheOpenedLogDate() throws Exception {
        // His own driver and truck (T572); the screen is opened for 01/01/2020, not his last log day.
        DvirActivity dvir = openAs("dvir1", "CL57201");
        dvirFragment_truck1 truck = (dvirFragment_truck1) dvir.getSupportFragmentManager().getFragments().get(0);
        View airLines = truck.root.getChildAt(2);
        airLines.findViewById(R.id.toggle_bad).performClick();
        ((EditText) airLines.findViewById(R.id.edit_comments)).setText("Leak at the \"gladhand\"");
        assertEquals("DVIR upload successful!", signAndSend(dvir).getTitleText());
        JsonObject sent = sentBy("572");
        // The log date follows the extra the screen was opened with, not the driver's last log
        // day.
        assertEquals("01/01/2020", sent.get("log_date").getAsString());
        // Quotes typed in the comment arrive unchanged in the remark.
        assertEquals("Leak at the \"gladhand\"", sent.getAsJsonArray("log_dvirs").get(0).getAsJsonObject().get("Remark").getAsString());
    }

    @Test
    public void trailerDefectIsSentWithTheTrailerNumberTheDriverEnters() throws Exception {
        // His own driver; the ELD knows the truck (T574) but no trailer.
        DvirActivity dvir = openAs("dvir3", "CL57401");
        // The second fragment holds the trailer parts; the tires row sits at child 13.
        dvirFragment_trailer1 trailer = (dvirFragment_trailer1) dvir.getSupportFragmentManager().getFragments().get(1);
        View tires = trailer.root.getChildAt(13);
        tires.findViewById(R.id.toggle_bad).performClick();
        dvir.findViewById(R.id.btn_update).performClick();
        assertEquals("Comments left empty in Trailer Tab", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        ((EditText) tires.findViewById(R.id.edit_comments)).setText("Flat on the rear axle");
        // The second Update passes validation, and the negative button again chooses Pre-Trip.
        dvir.findViewById(R.id.btn_update).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A trailer defect with no trailer on the ELD asks for its number.
        SweetAlertDialog number = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enter Trailer Number", number.getTitleText());
        // The trailer number dialog's input is found by searching its view tree.
        firstEditText(number.getWindow().getDecorView()).setText("TR-574");
        number.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // sign is called, not signAndSend, since the type was already chosen before the trailer
        // prompt.
        assertEquals("DVIR upload successful!", sign(dvir).getTitleText());

        JsonObject defect = sentBy("574").getAsJsonArray("log_dvirs").get(0).getAsJsonObject();
        assertEquals("Tires: Flat on the rear axle on T574 / TR-574", defect.get("ItemName").getAsString() + ": "
                + defect.get("Remark").getAsString() + " on " + defect.get("TruckNumber").getAsString()
                + " / " + defect.get("TrailerNumber").getAsString());
    }

    /**
     * Depth first in child order; returns the first EditText found, or null when the tree has
     * none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The DVIR the replacement server stored for this driver. */
    private static JsonObject sentBy(String driverId) throws Exception {
        // The last row matching the driver is taken as the newest report; with none, callers get
        // null.
        List<JsonObject> sent = PcsServer.running().backend.where("dvirs", "driver_id", driverId);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}

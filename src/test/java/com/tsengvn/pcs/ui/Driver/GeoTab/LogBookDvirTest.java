package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View.DVIRView;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookSheetsTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The DVIR holder of the log book: GeoTab's defect list and DVIRs for a GeoTab driver, the AK11 path for an ELD driver. */
@RunWith(RobolectricTestRunner.class)
public class LogBookDvirTest {

    /** The log book's DVIR view, once it holds the day's report (and, for GeoTab, the defect list). */
    static DVIRView dvirView(MainActivity activity, boolean geoTab) throws Exception {
        Field field = LogBookFragNew.class.getDeclaredField("dvirView");
        field.setAccessible(true);
        return DriverSession.await(() -> {
            try {
                LogBookFragNew logBook = HOSScreenTest.find(activity.getSupportFragmentManager(), LogBookFragNew.class);
                DVIRView d = logBook == null ? null : (DVIRView) field.get(logBook);
                return d != null && d.getDvirViewModel().getDvirReportModel().getValue() != null
                        && (!geoTab || d.getDvirViewModel().getDefectModel().getValue() != null) ? d : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Ticks the defect named name in a DVIR sheet's list (each part's row holds its defects). */
    static void tick(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup defects = DriverSession.row(list, i).findViewById(R.id.container);
            for (int j = 0; defects != null && j < defects.getChildCount(); j++) {
                View defect = defects.getChildAt(j);
                if (name.contentEquals(((TextView) defect.findViewById(R.id.tvOptionTitle)).getText())) {
                    defect.findViewById(R.id.checkBox).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("No defect " + name);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void geoTabTruckDefectIsSentStoredAndCertified() throws Exception {
        // tnguyen signs in with her GeoTab login and picks her vehicle (T105); the login downloads her days.
        HOSScreenTest.signIn("tnguyen", "T105");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DVIRView dvir = dvirView(activity, true);
        assertNotNull(dvir);
        // Today's Pre-Trip report, not inspected yet.
        String today = dvir.getLogBookFragNew().getNavDate();
        assertEquals(today + "-1", dvir.getDvirViewModel().getDvirReportModel().getValue().id);
        assertEquals("START", dvir.getBinding().tvTruckStatus.getText().toString());

        // The truck's sheet lists GeoTab's defects; the driver ticks an air leak.
        dvir.getBinding().cardTruck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("DVIRGeotabBottomSheet").getView();
        tick(sheet.findViewById(R.id.recyclerView), "Air leak");
        sheet.findViewById(R.id.cardUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DONE", dvir.getBinding().tvTruckStatus.getText().toString());

        dvir.getBinding().sendLayout.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // GeoTab keeps it; the reports fetched again are stored here with its GeoTab id, and it waits for certification.
        View uncertified = dvir.getBinding().cardUncertified;
        assertNotNull(DriverSession.await(() -> uncertified.getVisibility() == View.VISIBLE
                && !db.getDVIRReport(today + "-1").geotabID.isEmpty() ? true : null));
        DVIRReport stored = db.getDVIRReport(today + "-1");
        assertTrue(stored.inspectionSent);
        assertTrue(stored.geotabID, stored.geotabID.startsWith("gd-"));
        assertEquals("Air leak", stored.getTruckDefects().get(0).name);

        // Turned while its sheet shows: the screen comes back without the sheet, and its card opens it again.
        LogBookSheetsTest.signTabOnce(dvir.getLogBookFragNew().getView(), R.id.dvir_segmented_button);
        uncertified.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity turned = controller.get();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("DVIRUncertifiedBottomSheet"));
        View card = dvirView(turned, true).getBinding().cardUncertified;
        assertNotNull(DriverSession.await(() -> card.getVisibility() == View.VISIBLE ? true : null));

        // Certified from its sheet: GeoTab no longer lists it as uncertified.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        turned.getSupportFragmentManager().findFragmentByTag("DVIRUncertifiedBottomSheet").getView().findViewById(R.id.cardUpdate).performClick();
        assertNotNull(DriverSession.await(() -> card.getVisibility() == View.INVISIBLE ? true : null));
        List<DVIRReport> left = new APIHelperGeoTab(turned).getGetUncertifyDVIRAPIObserable().toList().toBlocking().single();
        for (DVIRReport report : left) assertFalse(report.geotabID.equals(stored.geotabID));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eldDriversDvirGoesToTheAk11Path() throws Exception {
        HOSScreenTest.logIn("504", "Kim Chen", "kchen-eld", "Eld504!").checkForMissingDays().toBlocking().lastOrDefault(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DVIRView dvir = dvirView(activity, false);
        assertNotNull(dvir);
        String id = dvir.getDvirViewModel().getDvirReportModel().getValue().id;

        // Not GeoTab: the truck opens the fixed parts list.
        dvir.getBinding().cardTruck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DVIRBottomSheet"));

        dvir.getBinding().sendLayout.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The server took it: the report is stored as sent.
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertNotNull(DriverSession.await(() -> db.getDVIRReport(id).inspectionSent ? true : null));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

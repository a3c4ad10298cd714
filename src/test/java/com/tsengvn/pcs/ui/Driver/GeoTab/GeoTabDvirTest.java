package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View.DVIRView;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The GeoTab driver's DVIR in the log book: the defect list comes from GeoTab, a sent DVIR with a defect waits for certification. */
@RunWith(RobolectricTestRunner.class)
public class GeoTabDvirTest {

    @Test
    public void sentTruckDefectIsStoredAndShowsAsUncertified() throws Exception {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10003", "C", "505", "tnguyen@fleet.example", "Tam Nguyen",
                "Pass123!", "", "", "Central Standard Time", "Prairie Freight Lines", "", "", "TRUE", "FALSE", "geotab-dvir-token", "-1", "dana",
                "dispatch@fleet.example", "Dana Dispatcher", "", "", "", EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70,
                true, "tnguyen@geotab.example", "Geo505!", "America7Day", true, true, false, "America/Chicago", "OFF",
                "10:00", "11:00", "70:00", "14:00", "b5A");
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // Her GeoTab vehicle as the active ELD, and today's day, as the login leaves them.
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        db.addELDData("bV1", "", "T105", "", "", "", "", "", "");
        db.switchELDToActive("bV1");
        new LoadingHelper(RuntimeEnvironment.getApplication()).checkForMissingDays().toBlocking().lastOrDefault(null);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        LogBookFragNew logBook = DriverSession.await(() -> {
            LogBookFragNew l = HOSScreenTest.find(activity.getSupportFragmentManager(), LogBookFragNew.class);
            return l != null && l.getView() != null ? l : null;
        });
        assertNotNull(logBook);
        Field field = LogBookFragNew.class.getDeclaredField("dvirView");
        field.setAccessible(true);
        DVIRView dvir = DriverSession.await(() -> {
            try {
                DVIRView d = (DVIRView) field.get(logBook);
                return d != null && d.getDvirViewModel().getDefectModel().getValue() != null
                        && d.getDvirViewModel().getDvirReportModel().getValue() != null ? d : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(dvir);
        // GeoTab's defect list; the truck's sheet opens on it.
        DefectModel.Result list = dvir.getDvirViewModel().getDefectModel().getValue().getBody().getResult().get(0);
        assertEquals("PCS Default DVIR List", list.getName());
        View holder = logBook.getView().findViewById(R.id.dvirHolderLayout);
        holder.findViewById(R.id.cardTruck).performClick();
        assertNotNull(DriverSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("DVIRGeotabBottomSheet")));

        // As the sheet's Update hands over an air leak, then the DVIR is sent.
        DVIRDefect airLeak = new DVIRDefect(list.getParts().get(0).getDefects().get(0));
        airLeak.equipType = "TK";
        airLeak.typeID = "1";
        ArrayList<DVIRDefect> defects = new ArrayList<>();
        defects.add(airLeak);
        dvir.updateDVIRReport(defects, "Truck");
        shadowOf(Looper.getMainLooper()).idle();
        holder.findViewById(R.id.sendLayout).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        // GeoTab keeps it, and it comes back as waiting for certification.
        View uncertified = holder.findViewById(R.id.cardUncertified);
        assertNotNull(DriverSession.await(() -> uncertified.getVisibility() == View.VISIBLE ? true : null));
        String sent = new APIHelperGeoTab(activity).getGetDVIRAPIObserable().toBlocking().single();
        assertTrue(sent, sent.contains("Air leak") && sent.contains("\"geotabID\":\"gd-"));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

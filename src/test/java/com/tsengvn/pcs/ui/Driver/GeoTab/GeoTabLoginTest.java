package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The GeoTab driver tnguyen: her GeoTab login, then a duty status added through GeoTab comes back in her logs. */
@RunWith(RobolectricTestRunner.class)
public class GeoTabLoginTest {

    @Test
    public void geoTabLoginRefusesAWrongPasswordThenANewStatusComesBackInTheLogs() throws Exception {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // As LoginActivity saves a driver whose login carries GeoTab data (the GeoTab password not yet confirmed).
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10003", "C", "505", "tnguyen@fleet.example", "Tam Nguyen", "Pass123!", "", "",
                "Central Standard Time", "Prairie Freight Lines", "", "", "TRUE", "FALSE", "geotab-test-token", "-1", "dana",
                "dispatch@fleet.example", "Dana Dispatcher", "", "", "", EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70,
                true, "tnguyen@geotab.example", "", "America7Day", true, true, false, "America/Chicago", "OFF",
                "10:00", "11:00", "70:00", "14:00", "b5A");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), DialogActivityGeoTabLogin.class).putExtra("Email", "tnguyen@geotab.example");
        DialogActivityGeoTabLogin login = Robolectric.buildActivity(DialogActivityGeoTabLogin.class, open).setup().get();
        EditText password = login.findViewById(R.id.password_editText);
        assertEquals("tnguyen@geotab.example", ((EditText) login.findViewById(R.id.email_editText)).getText().toString());
        password.setText("wrong");
        login.findViewById(R.id.btnSignIn).performClick();
        assertNotNull(DriverSession.await(() -> password.getError()));

        password.setText("Geo505!");
        login.findViewById(R.id.btnSignIn).performClick();
        assertNotNull(DriverSession.await(() -> login.isFinishing() ? true : null));
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("successfulLogin", false));
        assertEquals("Geo505!", user.getGeoTabPassword());

        // A status added through GeoTab (UTC time) is kept and comes back in the last 14 days: today's On Duty turn under its log id.
        APIHelperGeoTab geoTab = new APIHelperGeoTab(RuntimeEnvironment.getApplication());
        TimeDateUtil util = new TimeDateUtil(RuntimeEnvironment.getApplication());
        String now = util.getCurrentTime(util.mdy_hms, "UTC");
        String id = geoTab.getAddDutyStatusAPIObserable(now, "ON", "", "41.25", "-95.93", "Fuel stop").toBlocking().single();
        geoTab.getGetLast14DaysAPIObserable("10003", "C", "505", util.get14DaysAgoDateGeoTab(), now).toBlocking().lastOrDefault(null);
        List<DispatchLoadListRes.log_turns> today = PCSApp.getInstance().getDatabaseInstance().getAllLogTurnsByDate(util.getLogDate());
        DispatchLoadListRes.log_turns added = today.get(today.size() - 1);
        assertEquals(id + " 4", added.getLogID() + " " + added.getCodeStatus());
    }
}

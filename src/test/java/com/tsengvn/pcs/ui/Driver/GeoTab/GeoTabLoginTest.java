package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The GeoTab driver tle: her GeoTab login, then a duty status added through GeoTab comes back in her logs. */
@RunWith(RobolectricTestRunner.class)
public class GeoTabLoginTest {

    @Test
    public void geoTabLoginRefusesAWrongPasswordThenANewStatusComesBackInTheLogs() throws Exception {
        // tle's fleet account holds an old GeoTab password: GeoTab refuses it after her login, and the GeoTab login opens.
        LoginActivity signIn = LoginActivityTest.signIn("tle", "Pass123!", false);
        Intent open = LoginActivityTest.awaitStarted(signIn, DialogActivityGeoTabLogin.class);
        DialogActivityGeoTabLogin login = Robolectric.buildActivity(DialogActivityGeoTabLogin.class, open).setup().get();
        EditText password = login.findViewById(R.id.password_editText);
        assertEquals("tle@geotab.example", ((EditText) login.findViewById(R.id.email_editText)).getText().toString());
        password.setText("wrong");
        login.findViewById(R.id.btnSignIn).performClick();
        assertNotNull(DriverSession.await(() -> password.getError()));

        password.setText("Geo515!");
        login.findViewById(R.id.btnSignIn).performClick();
        assertNotNull(DriverSession.await(() -> login.isFinishing() ? true : null));
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("successfulLogin", false));
        assertEquals("Geo515!", new SaveData.UserData(login).getGeoTabPassword());
        // Back on the login screen her login goes on to the main screen.
        shadowOf(signIn).receiveResult(open, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        HOSScreenTest.toMain(signIn, null);

        // A status added through GeoTab (UTC time) is kept and comes back in the last 14 days: today's On Duty turn under its log id.
        APIHelperGeoTab geoTab = new APIHelperGeoTab(RuntimeEnvironment.getApplication());
        TimeDateUtil util = new TimeDateUtil(RuntimeEnvironment.getApplication());
        String now = util.getCurrentTime(util.mdy_hms, "UTC");
        String id = geoTab.getAddDutyStatusAPIObserable(now, "ON", "", "41.25", "-95.93", "Fuel stop").toBlocking().single();
        geoTab.getGetLast14DaysAPIObserable("10003", "C", "515", util.get14DaysAgoDateGeoTab(), now).toBlocking().lastOrDefault(null);
        List<DispatchLoadListRes.log_turns> today = PCSApp.getInstance().getDatabaseInstance().getAllLogTurnsByDate(util.getLogDate());
        DispatchLoadListRes.log_turns added = today.get(today.size() - 1);
        assertEquals(id + " 4", added.getLogID() + " " + added.getCodeStatus());
    }
}

/*
 * Tests the TV's start and login flow in Robolectric. The splash screen opens LoginActivityTV when
 * there is no saved login and MainTVActivity once one has been saved. pairedLogin does the pairing
 * for both tests: it starts the local PcsServer and reads the five-box code that the login screen
 * shows. It then writes the manager's details into the Firestore document named by that code and
 * waits for the login screen to start its next activity. The second test opens that next screen
 * and checks its truck count against the server and its search button.
 */
package com.tsengvn.pcs.ui.TV;

import com.tsengvn.pcs.ui.Driver.DriverSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TVLoginTest {

    @Test
    public void splashRoutesByLoginState() throws Exception {
        SplashScreenActivityTV splash = Robolectric.buildActivity(SplashScreenActivityTV.class).setup().get();
        // The main looper's clock is moved on 600 ms so that routing the splash runs after a delay
        // gets to start its next screen before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivityTV.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Paired and logged in, then the app started again.
        assertNotNull(pairedLogin());
        splash = Robolectric.buildActivity(SplashScreenActivityTV.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainTVActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The TV's login screen shows its code and the manager pairs it: the code's document gets the login; the screen started next. */
    private static Intent pairedLogin() throws InterruptedException {
        PcsServer.start();
        LoginActivityTV login = Robolectric.buildActivity(LoginActivityTV.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder code = new StringBuilder();
        for (int id : new int[]{R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5})
            code.append(((TextView) login.findViewById(id)).getText());
        assertEquals(5, code.length());

        HashMap<String, Object> pairing = new HashMap<>();
        pairing.put("customerID", "10001");
        pairing.put("customerLetter", "A");
        pairing.put("userName", "dana");
        pairing.put("password", "Manager1!");
        // The document's id is the shown code, so this write matches only the login screen that
        // showed it; the wait below gives the screen time to react.
        FirebaseFirestore.getInstance().collection("loginTV").document(code.toString()).set(pairing);

        return DriverSession.await(() -> shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pairedCodeLogsTheManagerInAndOpensTheFleetMap() throws Exception {
        Intent next = pairedLogin();
        assertNotNull(next);
        assertEquals(MainTVActivity.class.getName(), next.getComponent().getClassName());
        // Checks the login flag in the saved user data, the same state the splash test relies on
        // when it starts again.
        assertTrue(new SaveData.UserData(RuntimeEnvironment.getApplication()).getIsLoggedIn());

        MainTVActivity tv = Robolectric.buildActivity(MainTVActivity.class, next).setup().get();
        // every truck the server answers is counted in All
        TextView all = tv.findViewById(R.id.all_trucks_counter);
        // The counter may still be empty when the screen opens, so it is polled until its text
        // equals the server's truck count written in decimal.
        assertTrue(ManagerSession.await(() -> all.getText().toString().equals(String.valueOf(ManagerSession.serverTrucks()))));
        tv.findViewById(R.id.search_icon_button).performClick();
        assertEquals(android.view.View.VISIBLE, tv.findViewById(R.id.search_view_field_full).getVisibility());
    }
}

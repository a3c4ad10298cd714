/*
 * Drives LoginActivity against the test server through its real views. It covers typed driver
 * sign-in, a scanned manager company code, a wrong password, the warning when another device holds
 * the session, a saved fingerprint, empty fields, a scanned username and the bill of lading
 * button. Every case but the fingerprint one opens the screen through start, and signIn builds on
 * start to enter credentials. awaitStarted and DriverSession.await poll until the expected screen
 * or dialog appears. Other tests also use awaitStarted to follow screens the app opens.
 */
package com.tsengvn.pcs.ui.Login;

import com.tsengvn.pcs.ui.Driver.DriverSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.BoL.AuthenticateActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.server.PcsServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Waits for the given screen to be started, passing over others started before it. */
    public static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        // Each poll removes the next started intent from the shadow's queue, so intents for other
        // screens are consumed and passed over. Returning null keeps the wait going.
        return DriverSession.await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
        });
    }

    /** Opens the screen on a new install (nothing saved) and types the login; a manager's company code (10001, A) is scanned. */
    public static LoginActivity signIn(String username, String password, boolean manager) throws InterruptedException {
        LoginActivity activity = start();
        // In the manager path, the admin button switches the screen to manager mode. The scanned
        // text then holds the company code, the letter A and the username, separated by pipes.
        if (manager) {
            activity.findViewById(R.id.admin_button).performClick();
            Intent data = new Intent();
            data.setData(Uri.parse("10001|A|" + username));
            // The scan result is delivered by calling onActivityResult with the screen's own QR
            // request code, as a scanner's return would arrive.
            activity.onActivityResult(activity.getQRCODE(), Activity.RESULT_OK, data);
        } else {
            // After a manager's sign-in the screen opens as his: the driver's button turns it back.
            if (activity.findViewById(R.id.general_button).getVisibility() == View.VISIBLE) activity.findViewById(R.id.general_button).performClick();
            ((EditText) activity.findViewById(R.id.email_editText)).setText(username);
        }
        ((EditText) activity.findViewById(R.id.password_editText)).setText(password);
        // Sign-in completes in the background, so each caller waits for the next screen or dialog
        // itself.
        activity.findViewById(R.id.btnSignIn).performClick();
        return activity;
    }

    @Test
    public void driverLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = signIn("jsmith", "Pass123!", false);
        assertNotNull(awaitStarted(activity, MainActivity.class));
        SaveData.UserData data = new SaveData.UserData(activity);
        // On success the driver's server id and app type 1 are saved.
        assertEquals("501", data.getUserID());
        assertEquals(1, data.getAppType());
    }

    @Test
    public void managerLogsInWithTheScannedCompanyAndOpensTheDashboard() throws Exception {
        LoginActivity activity = signIn("dana", "Manager1!", true);
        assertNotNull(awaitStarted(activity, DashboardActivity.class));
        // App type 2 marks a manager.
        assertEquals(2, new SaveData.UserData(activity).getAppType());
    }

    @Test
    public void wrongPasswordShowsLoginUnsuccessful() throws Exception {
        LoginActivity activity = signIn("jsmith", "wrong", false);
        // Other dialogs are passed over until an error-type alert is the latest one shown.
        SweetAlertDialog dialog = DriverSession.await(() -> {
            SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            return d != null && d.getAlertType() == SweetAlertDialog.ERROR_TYPE ? d : null;
        });
        assertNotNull(dialog);
        assertEquals("Login Unsuccessful", dialog.getTitleText());
        // No screen is started, so the user stays on login.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginFromAnotherDeviceAsksFirstAndContinues() throws Exception {
        // Another device signs mgarcia in first; she is an ELD driver: her login also fetches the last 14 days.
        PcsServer.start();
        // A login from another device token first leaves a session on the server for this sign-in
        // to run into.
        new OkHttpClient().newCall(new Request.Builder().url("https://ws.trucklogin.example/" + Util.PCS_URL_LOGINv2
                + "username=mgarcia&password=Pass123!&TokenID=device-a&changedevice=true").post(new FormBody.Builder().build()).build()).execute().close();

        LoginActivity second = signIn("mgarcia", "Pass123!", false);
        SweetAlertDialog dialog = DriverSession.await(() -> {
            SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            return d != null && d.getAlertType() == SweetAlertDialog.WARNING_TYPE ? d : null;
        });
        assertNotNull(dialog);
        assertTrue(dialog.getTitleText().startsWith("We've detected another device"));
        // Nothing opens until the warning is confirmed.
        assertNull(shadowOf(second).getNextStartedActivity());

        // Confirming continues the login, which then opens the main screen.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(awaitStarted(second, MainActivity.class));
    }

    @Test
    public void savedFingerprintLogsTheDriverIn() throws Exception {
        PcsServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        // A device with an enrolled finger, and the account that an earlier login linked to it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        app.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit()
                .putString("fg_username", "jsmith").putString("fg_password", "Pass123!").commit();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        // The shadow is taken from the controller's activity before setup, so its state is set
        // before the screen's creation code runs.
        ShadowFingerprintManager fingerprints = Shadow.extract(controller.get().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        LoginActivity activity = controller.setup().get();
        // The sign-in button starts disabled in this state.
        assertFalse(activity.findViewById(R.id.btnSignIn).isEnabled());

        // The screen subscribes to the sensor on an io thread.
        // (Firebase's token answer is let in first, so that it reaches no later test.)
        DriverSession.await(() -> activity.getDidGetToken() && activity.getFingerPrintDialog().getFingerService().getSubject().hasObservers() ? activity : null);
        // The shadow reports a successful match, and the screen then signs in with the saved
        // credentials and opens the main screen.
        fingerprints.authenticationSucceeds();
        assertNotNull(awaitStarted(activity, MainActivity.class));
    }

    /** Opens the screen with the server up; on a new install it asks Firebase for a token, whose answer is let in first. */
    private static LoginActivity start() throws InterruptedException {
        // Called on every open, so the server is up before the screen sends its first request.
        PcsServer.start();
        // The device's FirebaseInitProvider does this before any activity; Robolectric runs no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The await result is discarded: only the wait for the token answer matters here.
        DriverSession.await(() -> activity.getDidGetToken() ? activity : null);
        return activity;
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingIsSent() throws Exception {
        LoginActivity activity = start();
        EditText username = activity.findViewById(R.id.email_editText);
        EditText password = activity.findViewById(R.id.password_editText);

        // The first click, with both fields empty, is expected to flag the username. The password
        // is checked on the next click, once a username is typed.
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Username can't be empty", username.getError().toString());

        username.setText("driver1");
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Password can't be empty", password.getError().toString());
        // Neither click started a screen, so nothing was sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scannedCodeFillsTheUsername() throws Exception {
        LoginActivity activity = start();
        Intent data = new Intent();
        // The same pipe-separated layout as the manager scan; here its username part fills the
        // username field.
        data.setData(Uri.parse("64775|A|driver1"));
        activity.onActivityResult(activity.getQRCODE(), Activity.RESULT_OK, data);

        assertEquals("driver1", ((EditText) activity.findViewById(R.id.email_editText)).getText().toString());
    }

    @Test
    public void bolButtonOpensBillOfLadingSignIn() throws Exception {
        LoginActivity activity = start();
        // The bill of lading button opens AuthenticateActivity at once, with no sign-in and no
        // wait.
        activity.findViewById(R.id.bol_button).performClick();
        assertEquals(AuthenticateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

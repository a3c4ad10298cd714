package com.tsengvn.pcs.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.BoL.AuthenticateActivity;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // The device's FirebaseInitProvider does this before any activity; Robolectric runs no providers.
    @Before
    public void initFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingIsSent() {
        LoginActivity activity = start();
        EditText username = activity.findViewById(R.id.email_editText);
        EditText password = activity.findViewById(R.id.password_editText);

        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Username can't be empty", username.getError().toString());

        username.setText("driver1");
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Password can't be empty", password.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scannedCodeFillsTheUsername() {
        LoginActivity activity = start();
        Intent data = new Intent();
        data.setData(Uri.parse("64775|A|driver1"));
        activity.onActivityResult(activity.getQRCODE(), Activity.RESULT_OK, data);

        assertEquals("driver1", ((EditText) activity.findViewById(R.id.email_editText)).getText().toString());
    }

    @Test
    public void bolButtonOpensBillOfLadingSignIn() {
        LoginActivity activity = start();
        activity.findViewById(R.id.bol_button).performClick();
        assertEquals(AuthenticateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Runs the messages screen in Robolectric against data seeded directly into the app's database and
 * saved user ids. It hosts MessagesFragment in a bare FragmentActivity and checks the inbox row,
 * then the outbox row after a tap on the Outbox label. It then checks the intents that a row's
 * card and the compose button start, both to WebViewActivity. Finally it feeds the compose intent
 * to a real WebViewActivity to see that its WebView loads that URL.
 */
package com.tsengvn.pcs.ui.Messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    @Test
    public void inboxOutboxAndMessagesOpenThePortal() {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The list checks below expect this as the only inbox row, with "Dana" shown in its name
        // view.
        db.addInboxMessageData("11", "12/01/2026 08:00", "Load 7001", "Pick up at 9", "Dana", "", "", "");
        db.addOutboxMessageData("12", "12/01/2026 09:00", "Re: Load 7001", "On my way", "Dana");
        SaveData.UserData user = new SaveData.UserData(PCSApp.getInstance());
        // These three ids make up the login parameter that both portal URLs end with, joined by
        // "|", as "10001|501|A".
        user.setCustomerID("10001");
        user.setUserID("501");
        user.setCustomerLetter("A");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessagesFragment fragment = MessagesFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_messages);
        // The list is measured and laid out by hand so that its rows are bound and getChildAt(0)
        // has a child to check.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dana", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        host.findViewById(R.id.Outbox_label).performClick();
        // Laid out again after the switch, so the child read next is the outbox row and not the
        // old inbox row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("On my way", ((TextView) list.getChildAt(0).findViewById(R.id.last_message)).getText().toString());

        // The URL the card opens ends with the message id "12" and the login, as
        // "12&login=10001|501|A".
        list.getChildAt(0).findViewById(R.id.cv).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url").endsWith("12&login=10001|501|A"));

        host.findViewById(R.id.btn_compose).performClick();
        // The card's intent was already taken off the queue above, so this call returns the
        // compose button's intent.
        Intent compose = shadowOf(host).getNextStartedActivity();
        assertTrue(compose.getStringExtra("url").endsWith("NewMessage.aspx?login=10001|501|A"));
        WebViewActivity portal = Robolectric.buildActivity(WebViewActivity.class, compose).setup().get();
        // The page is the first child of the activity's content view, and its last loaded URL must
        // equal the intent's URL exactly.
        WebView page = (WebView) ((ViewGroup) portal.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(compose.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }
}

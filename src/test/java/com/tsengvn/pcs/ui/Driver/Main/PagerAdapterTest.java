/*
 * Checks that the driver's pager builds its tabs from two saved flags. Mobile Express adds the
 * dispatch tab, ELD adds the map and log tabs, and in each case the conversation tab closes the
 * list. Each case saves both flags through UserData before the adapter is built, then checks the
 * item count and the fragment type at every position.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver's tabs follow the Mobile Express and ELD flags (no logs stored, so no LogBook tab). */
@RunWith(RobolectricTestRunner.class)
public class PagerAdapterTest {

    private PagerAdapter adapterFor(String mobileExpress, String eld) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The flags are written to the activity's saved user data before the adapter is
        // constructed, which is where the tests expect them to take effect.
        SaveData.UserData userData = new SaveData.UserData(activity);
        userData.setMobile_express_yn(mobileExpress);
        userData.setTrucker_eld_yn(eld);
        // The four false arguments are the same in every case, so only the two flags change the
        // tabs.
        return new PagerAdapter(activity, activity, new ViewPager2(activity), false, false, false, false);
    }

    @Test
    public void mobileExpressAndEldGetDispatchMapLogAndConversation() {
        PagerAdapter adapter = adapterFor("true", "true");
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.createFragment(0) instanceof DispatchFrag);
        assertTrue(adapter.createFragment(1) instanceof HereMapFrag);
        assertTrue(adapter.createFragment(2) instanceof NewLogFrag);
        assertTrue(adapter.createFragment(3) instanceof ConversationFrag);
    }

    @Test
    public void mobileExpressOnlyGetsDispatchAndConversation() {
        PagerAdapter adapter = adapterFor("true", "false");
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.createFragment(0) instanceof DispatchFrag);
        assertTrue(adapter.createFragment(1) instanceof ConversationFrag);
    }

    @Test
    public void eldOnlyGetsMapLogAndConversation() {
        PagerAdapter adapter = adapterFor("false", "true");
        assertEquals(3, adapter.getItemCount());
        // Without Mobile Express there is no dispatch tab, so the map moves up to position 0.
        assertTrue(adapter.createFragment(0) instanceof HereMapFrag);
        assertTrue(adapter.createFragment(1) instanceof NewLogFrag);
        assertTrue(adapter.createFragment(2) instanceof ConversationFrag);
    }
}

package com.tsengvn.pcs.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.MapFrag;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ContactListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DriverPayTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;

    @Before
    public void openForManager() {
        ManagerSession.login();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** The pager keeps every page (offscreen limit 4), so views are looked up in the page's own fragment. */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    private void refreshCycle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void dispatchPageListsAndFiltersTheServersLoadsAndUnits() {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // dispatch, map (ATM), list, messages: Power BI stays off
        assertEquals(4, pager.getAdapter().getItemCount());

        View page = page(DispatchFrag.class);
        TextView results = page.findViewById(R.id.tvResults);
        // the dashboard's first refresh fills the list without waiting for the 60-second cycle
        assertTrue(ManagerSession.await(() -> results.getText().toString().matches("[1-9]\\d*\\nResults")));

        // a load dispatched to a driver shows the driver's unit
        RecyclerView list = page.findViewById(R.id.recyclerViewDispatch);
        assertEquals("U# U2", ((TextView) DriverPayTest.row(list, "7003").findViewById(R.id.tvUnitNumber)).getText().toString());

        // the filters uncheck each other, and All loads can be chosen again
        String all = results.getText().toString();
        RadioButton allLoads = page.findViewById(R.id.rb1);
        assertEquals("All loads", allLoads.getText().toString());
        page.findViewById(R.id.rb2).performClick();
        assertFalse(allLoads.isChecked());
        assertTrue(ManagerSession.await(() -> !results.getText().toString().equals(all)));
        allLoads.performClick();
        assertTrue(ManagerSession.await(() -> results.getText().toString().equals(all)));

        // Units: the seed's one available unit
        page.findViewById(R.id.tvUnit).performClick();
        page.findViewById(R.id.rb2).performClick();
        assertTrue(ManagerSession.await(() -> results.getText().toString().equals("1\nResults")));
    }

    @Test
    public void mapPageCountsTheTrucks() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        assertTrue(ManagerSession.await(() -> {
            TextView all = page(MapFrag.class).findViewById(R.id.all_trucks_counter);
            return all.getText().toString().matches("[1-9]\\d*");
        }));
    }

    @Test
    public void listPageListsTheTrucksAndDrivers() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
        RecyclerView list = page(ListFrag.class).findViewById(R.id.rv_List);
        assertTrue(ManagerSession.await(() -> !PCSApp.getInstance().getDatabaseInstance().getAllDrivers().isEmpty()));
        refreshCycle();
        assertTrue(ManagerSession.await(() -> list.getAdapter().getItemCount() == 3));
        RecyclerView.Adapter<?> trucks = list.getAdapter();
        TabLayout tabs = page(ListFrag.class).findViewById(R.id.tab_layout_listing);
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(ManagerSession.await(() -> list.getAdapter() != trucks && list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void chatPageComposesToTheDrivers() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_chat);
        View chat = page(ConversationFrag.class);
        assertTrue(ManagerSession.await(() -> chat.findViewById(R.id.rv_messages).isShown()));
        chat.findViewById(R.id.btn_compose).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactListingActivity.class.getName(), next.getComponent().getClassName());

        // the dashboard's refresh has stored the drivers
        ManagerSession.await(() -> !PCSApp.getInstance().getDatabaseInstance().getAllDrivers().isEmpty());
        ContactListingActivity contacts = Robolectric.buildActivity(ContactListingActivity.class, next).setup().get();
        assertTrue(((RecyclerView) contacts.findViewById(R.id.rv_contacts)).getAdapter().getItemCount() > 0);
    }
}

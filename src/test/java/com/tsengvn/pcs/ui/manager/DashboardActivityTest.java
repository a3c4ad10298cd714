package com.tsengvn.pcs.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBI;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.LoadDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;

    @Before
    public void openForManager() {
        ManagerSession.login();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void dispatchPageListsTheServersLoadsAndOpensLoadDetails() {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // dispatch, map (ATM), list, messages: Power BI stays off
        assertEquals(4, pager.getAdapter().getItemCount());

        TextView results = activity.findViewById(R.id.tvResults);
        assertTrue(ManagerSession.await(() -> results.getText().toString().matches("[1-9]\\d*\\nResults")));

        RecyclerView list = activity.findViewById(R.id.recyclerViewDispatch);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadDetails.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("loadNumber"));
    }

    @Test
    public void mapPageCountsTheTrucks() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        assertTrue(ManagerSession.await(() -> {
            TextView all = activity.findViewById(R.id.all_trucks_counter);
            return all != null && all.getText().toString().matches("[1-9]\\d*");
        }));
    }

    @Test
    public void listPageListsTheTrucks() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
        assertTrue(ManagerSession.await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_List);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
    }

    @Test
    public void chatPageOpens() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_chat);
        assertTrue(ManagerSession.await(() -> activity.findViewById(R.id.rv_messages) != null));
    }

    @Test
    public void drawerOpensMobileBI() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_powerBI, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileBI.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(MobileBI.class, next).setup().get());
    }
}

package com.tsengvn.pcs.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.MapFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.LoadDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;

    @Before
    public void openForManager() {
        ManagerSession.login();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** The pager keeps every page (offscreen limit 4), so views are looked up in the page's own fragment. */
    public static View page(DashboardActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    private void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** Waits while the dashboard runs on, a second at a time (its refresh comes each minute), until the condition holds. */
    public static boolean awaitRefreshed(BooleanSupplier done) {
        return ManagerSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    @Test
    public void dispatchPageListsTheServersLoadsAndOpensLoadDetails() {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // dispatch, map (ATM), list, messages: Power BI stays off
        assertEquals(4, pager.getAdapter().getItemCount());

        View page = page(activity, DispatchFrag.class);
        TextView results = page.findViewById(R.id.tvResults);
        // the dashboard's first refresh fills the list without waiting for the 60-second cycle
        assertTrue(ManagerSession.await(() -> results.getText().toString().matches("[1-9]\\d*\\nResults")));

        RecyclerView list = page.findViewById(R.id.recyclerViewDispatch);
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
            TextView all = page(activity, MapFrag.class).findViewById(R.id.all_trucks_counter);
            return all.getText().toString().matches("[1-9]\\d*");
        }));
    }

    @Test
    public void listPageListsTheTrucksDriversAndEquipment() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
        View page = page(activity, ListFrag.class);
        RecyclerView list = page.findViewById(R.id.rv_List);
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        assertTrue(awaitRefreshed(() -> list.getAdapter() != skeleton && list.getAdapter().getItemCount() == 3));
        RecyclerView.Adapter<?> trucks = list.getAdapter();
        TabLayout tabs = page.findViewById(R.id.tab_layout_listing);
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(ManagerSession.await(() -> list.getAdapter() != trucks && list.getAdapter().getItemCount() == 2));
        tabs.selectTab(tabs.getTabAt(2));
        RecyclerView equipment = page.findViewById(R.id.rv_equipment);
        // the two seed records, a container and a chassis each
        assertTrue(ManagerSession.await(() -> equipment.isShown() && equipment.getAdapter().getItemCount() == 4));
    }
}

package com.tsengvn.pcs.ui.Driver.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The driver's home, opened as SplashScreen opens it, with its dispatch list loaded from the server. */
    public static RecyclerView openWithLoads(MainActivity activity) throws InterruptedException {
        return DriverSession.await(() -> {
            RecyclerView list = activity.findViewById(R.id.dispatch_load_list);
            View placeholder = activity.findViewById(R.id.layout_placeholder);
            return list != null && placeholder.getVisibility() == View.GONE ? list : null;
        });
    }

    @Test
    public void opensWithDispatchAndMessagesTabsAndListsTheDriversLoads() throws Exception {
        DriverSession.logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getItemCount());

        RecyclerView list = openWithLoads(activity);
        assertNotNull(list);
        // jsmith's two dispatched loads (7003 is another driver's) and the fleet's open reservation.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = DriverSession.row(list, 0).findViewById(R.id.dispatch_load_list_load);
        assertEquals("7001", first.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noMessagesText).getVisibility());
    }
}

package com.tsengvn.pcs.ui.Driver.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Launch.FreezeUI;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Method;
import java.time.Duration;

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

    /** A pull down on the list, past the 700 pixels that the screen asks for. */
    private static SwipeRefreshLayout pull(MainActivity activity) {
        SwipeRefreshLayout pull = activity.findViewById(R.id.pull_refresh_layout);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 110; y <= 2010; y += 100) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 2010, 0));
        return pull;
    }

    /**
     * The driver pulls the dispatch list to refresh it: its download screen (FreezeUI) fetches the loads and trips from the
     * server, and its result fills the list again (a load or trip whose last stop is departed moves to the History tab).
     */
    public static void pullToRefresh(MainActivity activity) throws Exception {
        SwipeRefreshLayout pulled = pull(activity);
        assertTrue(pulled.isRefreshing());
        // The spinner moves to its place, and at the end of that animation the layout calls its refresh listener. A
        // device's draw pass tells the spinner the animation ended; Robolectric runs a view's animation without that
        // call, so it is made here once the animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        for (int i = 0; i < pulled.getChildCount(); i++) {
            if (pulled.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) ended.invoke(pulled.getChildAt(i));
        }
        Intent download = LoginActivityTest.awaitStarted(activity, FreezeUI.class);
        assertNotNull(download);
        FreezeUI freeze = Robolectric.buildActivity(FreezeUI.class, download).setup().get();
        assertNotNull(DriverSession.await(() -> freeze.isFinishing() ? true : null));
        shadowOf(activity).receiveResult(download, shadowOf(freeze).getResultCode(), null);
    }

    /** The status that the dispatch list's row of the load or trip reads. */
    public static String rowStatus(MainActivity activity, String load) {
        RecyclerView list = activity.findViewById(R.id.dispatch_load_list);
        return ((TextView) DriverSession.rowWithText(list, R.id.dispatch_load_list_load, load)
                .findViewById(R.id.dispatch_load_list_status)).getText().toString();
    }

    /** The status that the load's or trip's row reads once the driver has pulled the dispatch list to refresh it. */
    public static String statusAfterPull(MainActivity activity, String load) throws Exception {
        pullToRefresh(activity);
        return rowStatus(activity, load);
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

        // A pull down on the list starts the refresh.
        assertTrue(pull(activity).isRefreshing());
    }

    @Test
    public void helpVideosListTheChosenLanguagesVideos() throws Exception {
        DriverSession.logIn();
        // Help is in the menu from the app's second start (the first start ends the first-run tutorial).
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_help).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_help, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_videos).performClick();
        GetTutorialsActivity videos = Robolectric.buildActivity(GetTutorialsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LinearLayout list = videos.findViewById(R.id.timeClockLog);
        videos.findViewById(R.id.all_videos_button).performClick();
        assertNotNull(DriverSession.await(() -> list.getChildCount() == 3 ? true : null));

        // In Spanish, all videos are its one.
        videos.findViewById(R.id.language_button).performClick();
        PopupMenu languages = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(languages).getOnMenuItemClickListener().onMenuItemClick(languages.getMenu().findItem(R.id.menu_language_spanish));
        videos.findViewById(R.id.search_button).performClick();
        videos.findViewById(R.id.all_videos_button).performClick();
        assertNotNull(DriverSession.await(() -> list.getChildCount() == 1 ? true : null));
        assertEquals("Cambiar el estado de servicio", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }
}

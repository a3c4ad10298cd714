/*
 * Drives the manager's screens under Robolectric against the test server. Each test signs in,
 * opens DashboardActivity on a bottom-bar page and clicks through to a child screen. It then
 * builds that screen from the intent the click started, since Robolectric records started
 * activities without launching them. Waiting is done by polling, mostly with ManagerSession.await,
 * which idles the main looper and sleeps 50 ms between checks for up to 600 tries. The dashboard
 * field is set by open and read by started, so open must run before any click whose launch is
 * looked up on the dashboard.
 */
package com.tsengvn.pcs.ui.manager.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivityTest;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.UnitDetailsActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ContactListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.AudioRecorderActivity;
import com.tsengvn.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The manager's truck, dash-cam and chat screens, reached from the dashboard as the manager clicks through it; the unit screen, which no screen opens, with its extras. */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    private Application app;
    /**
     * Holds the dashboard built by the latest open call; it stays null until open runs.
     */
    private DashboardActivity dashboard;

    @Before
    public void login() {
        // Signs in as the seed manager before each test, which also grants the location
        // permissions and installs a default uncaught-exception handler that rethrows.
        ManagerSession.login();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * An await with an always-true condition idles the main looper exactly once and returns,
     * flushing the tasks already queued before the screen is paused, stopped and destroyed.
     */
    private static void close(ActivityController<?> c) {
        ManagerSession.await(() -> true);
        c.pause().stop().destroy();
    }

    /** Opens the dashboard as the login starts it, on the given page of its bottom bar. */
    private View open(int item, Class<? extends Fragment> page) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the bottom-bar item is selected.
        dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class).putExtra("shouldAttachListener", true)).setup().get();
        // Selecting the item swaps the dashboard to the requested page, which the caller then
        // looks up by fragment class.
        dashboard.binding.navigation.setSelectedItemId(item);
        return DashboardActivityTest.page(dashboard, page);
    }

    /** The List page's first truck row, once the trucks are listed. */
    private View firstTruck() {
        RecyclerView list = open(R.id.bottom_navigation_item_list, ListFrag.class).findViewById(R.id.rv_List);
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        // The list first holds a placeholder adapter. The wait ends only when that adapter has
        // been replaced and the new one holds the seed's three trucks, so an empty or partial
        // answer times out and fails the assert.
        assertTrue(DashboardActivityTest.awaitRefreshed(() -> list.getAdapter() != skeleton && list.getAdapter().getItemCount() == 3));
        // RecyclerView creates rows only during layout; without this explicit measure and layout,
        // the view holder for position 0 would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The next screen the activity starts, which must be the given one. */
    private static Intent started(Activity from, Class<?> screen) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each launch is seen once, and
        // in launch order.
        assertTrue(DashboardActivityTest.awaitRefreshed(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        // Only the target class name is compared; the caller checks any extras it needs.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The type of the file the server answers for a url the screen asks for. */
    private static String served(String url) throws java.io.IOException {
        // A fresh client fetches the URL as the screen would, and try-with-resources closes the
        // response. The URL doubles as the failure message when the status is not 200.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, answer.code());
            return answer.header("Content-Type");
        }
    }

    @Test
    public void truckDetailsDownloadsTheModelAndAsksTheServerForTheTrucksDvirs() {
        View truck = firstTruck();
        // storage allowed (the row asks for it first and needs a second tap)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage is granted before the tap, so this single tap on the DVIR icon launches
        // TruckDetails.
        truck.findViewById(R.id.iv_dvir).performClick();
        // The recorded launch intent is replayed into a real TruckDetails, so the screen gets the
        // extras the row put on it.
        ActivityController<TruckDetails> c = Robolectric.buildActivity(TruckDetails.class, started(dashboard, TruckDetails.class)).setup();
        // the seed truck has no DVIR defects: the loading dialog turns into the program's warning
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The cast fails if the latest dialog is not a SweetAlertDialog. The test then waits until
        // that dialog's type changes to WARNING_TYPE.
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.WARNING_TYPE));
        close(c);
    }

    @Test
    public void unitDetailsShowsTheUnitAndItsLoad() {
        LoadingHelper helper = new LoadingHelper(app);
        // Each listing observable is blocked on until it completes, before the screen opens.
        // lastOrDefault(null) yields null instead of throwing when a listing emits nothing.
        helper.getLoadListing().toBlocking().lastOrDefault(null);
        helper.getUnitListing().toBlocking().lastOrDefault(null);
        helper.getDriverListing().toBlocking().lastOrDefault(null);
        helper.getTruckListing().toBlocking().lastOrDefault(null);
        ActivityController<UnitDetailsActivity> c = Robolectric.buildActivity(UnitDetailsActivity.class,
                new Intent(app, UnitDetailsActivity.class).putExtra("unitID", "U1").putExtra("loadID", "7001")).setup();
        UnitDetailsActivity unit = c.get();
        // The title is polled rather than read once, because the action bar may not exist yet.
        // String.valueOf turns a null title into "null", which simply keeps the wait going.
        assertTrue(ManagerSession.await(() -> unit.getSupportActionBar() != null
                && "Unit U1 Details".equals(String.valueOf(unit.getSupportActionBar().getTitle()))));
        close(c);
    }

    @Test
    public void dashCamListsTheTrucksEvents() throws Exception {
        View truck = firstTruck();
        // The first truck row must be T101, since the events checked below are T101's.
        assertEquals("T101", ((TextView) truck.findViewById(R.id.truck_tv_truckNumber)).getText().toString());
        View camera = truck.findViewById(R.id.iv_camera);
        // isShown also requires every ancestor to be visible, so a hidden camera icon fails here
        // rather than at the click.
        assertTrue(camera.isShown());
        camera.performClick();
        ActivityController<DashCamListingActivity> c = Robolectric.buildActivity(DashCamListingActivity.class, started(dashboard, DashCamListingActivity.class)).setup();
        RecyclerView events = c.get().findViewById(R.id.rv_events);
        // T101's own two events of the last week (a brake, then a turn), each card shown with its time and pictures
        assertTrue(ManagerSession.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            View row = DriverSession.row(events, i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.root).getVisibility());
            assertEquals("T101", ((TextView) row.findViewById(R.id.tv_truckNum)).getText().toString());
            ImageView picture = row.findViewById(R.id.ic_video_thumbnail);
            // Thumbnails arrive asynchronously, so each row's picture is polled until a drawable
            // is set.
            assertTrue(ManagerSession.await(() -> picture.getDrawable() != null));
        }
        View brake = DriverSession.row(events, 0);
        assertEquals(app.getString(R.string.harsh_brake), ((TextView) brake.findViewById(R.id.title)).getText().toString());
        // at the seed's time of day (Central)
        assertEquals(Backend.day("12/14/2026").substring(0, 5) + " 10:42 AM", ((TextView) brake.findViewById(R.id.date)).getText().toString());
        // the camera switch goes from the cab's camera to the road's, whose picture comes too
        TextView cameraSwitch = brake.findViewById(R.id.tv_camera);
        ImageView picture = brake.findViewById(R.id.ic_video_thumbnail);
        // The cab picture's drawable is kept so the later wait can detect a new drawable by
        // identity.
        Drawable cab = picture.getDrawable();
        cameraSwitch.performClick();
        assertEquals("Road Cam", cameraSwitch.getText().toString());
        // The road picture must be a different drawable object. Keeping the same one would let the
        // wait run out its 600 polls and fail.
        assertTrue(ManagerSession.await(() -> picture.getDrawable() != null && picture.getDrawable() != cab));
        // the picture opens the event's video, and the open card's switch the other camera's: the server has both
        picture.performClick();
        // The shadow records the path or URI handed to the VideoView without playing it.
        ShadowVideoView player = shadowOf((VideoView) brake.findViewById(R.id.videoView));
        // Tapping the thumbnail hands the player a video path, and the server must answer that
        // path with an mp4.
        assertEquals("video/mp4", served(player.getVideoPath()));
        brake.findViewById(R.id.tv_camera_expanded).performClick();
        // The expanded card's switch hands the player the other camera's video, read back here as
        // a URI string.
        assertEquals("video/mp4", served(player.getVideoURIString()));
        close(c);
    }

    /** The filter narrows T101's events of the last week, and RESET brings them all back, as the screen opened with them. */
    @Test
    public void dashCamResetBringsBackTheWeeksEvents() {
        firstTruck().findViewById(R.id.iv_camera).performClick();
        ActivityController<DashCamListingActivity> c = Robolectric.buildActivity(DashCamListingActivity.class, started(dashboard, DashCamListingActivity.class)).setup();
        RecyclerView events = c.get().findViewById(R.id.rv_events);
        // The filter is exercised only after both of the week's events are listed, so the counts
        // below start from two.
        assertTrue(ManagerSession.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2));
        c.get().findViewById(R.id.iv_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.checkBox_brake).performClick();
        button(filter, "APPLY").performClick();
        // Ticking the brake box and applying leaves one of the two events.
        assertTrue(ManagerSession.await(() -> events.getAdapter().getItemCount() == 1));
        c.get().findViewById(R.id.iv_filter).performClick();
        // The dialog is fetched again after the second filter tap, so RESET is pressed on the
        // dialog showing now.
        button(ShadowDialog.getLatestDialog(), "RESET").performClick();
        assertTrue(ManagerSession.await(() -> events.getAdapter().getItemCount() == 2));
        close(c);
    }

    /** The dialog's button with the given text. */
    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a view whose text contains the given text, ignoring case.
        // get(0) throws when nothing matches.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void chatSendsToThePickedDriverShowsTheMessageOnceAndRecordsVoice() {
        View chats = open(R.id.bottom_navigation_item_chat, ConversationFrag.class);
        // the dashboard's refresh has stored the drivers
        assertTrue(ManagerSession.await(() -> !PCSApp.getInstance().getDatabaseInstance().getAllDrivers().isEmpty()));
        // Compose on the chat page launches the contact list, which is then built from that
        // recorded intent.
        chats.findViewById(R.id.btn_compose).performClick();
        ActivityController<ContactListingActivity> cc = Robolectric.buildActivity(ContactListingActivity.class, started(dashboard, ContactListingActivity.class)).setup();
        ContactListingActivity contacts = cc.get();
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the first contact picks that driver. Compose on the contact screen then launches
        // the chat with a conversation_key extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        contacts.findViewById(R.id.btn_compose).performClick();
        Intent next = started(contacts, ChatActivity.class);

        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, next).setup();
        ChatActivity chat = c.get();
        ((EditText) chat.findViewById(R.id.messageToSend)).setText("Call dispatch");
        // fab2 sends the text typed into messageToSend.
        chat.findViewById(R.id.fab2).performClick();
        // the chat page stores the changed conversation's messages again: the chat still holds the message once
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String key = next.getStringExtra("conversation_key");
        // The wait needs both the local conversation row and its last message equal to the sent
        // text.
        assertTrue(ManagerSession.await(() -> db.checkIfConversationExists(key) && "Call dispatch".equals(db.getConversation(key).getConversation_last_message())));
        // One more looper pass lets any later storing of the conversation's messages finish before
        // they are counted.
        ManagerSession.await(() -> true);
        // Exactly one stored message: a duplicate written by that storing pass would make the
        // count two.
        assertEquals(1, db.getAllMessagesForConversation(key).size());
        RecyclerView messages = chat.findViewById(R.id.rv_messages);
        assertTrue(ManagerSession.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1));

        // fab opens the menu; the menu's third child (index 2) starts the voice recorder.
        chat.findViewById(R.id.fab).performClick();
        ((ViewGroup) chat.findViewById(R.id.fabMenu)).getChildAt(2).performClick();
        ActivityController<AudioRecorderActivity> rc = Robolectric.buildActivity(AudioRecorderActivity.class, started(chat, AudioRecorderActivity.class)).setup();
        TextView title = rc.get().findViewById(R.id.tv_title);
        rc.get().findViewById(R.id.card_record).performClick();
        // Right after the record card is tapped, the title reads 00:30 left.
        assertEquals("00:30 left", title.getText().toString());
        // Screens are closed in reverse order of opening: recorder, then chat, then contacts.
        close(rc);
        close(c);
        close(cc);
    }

    @Test
    public void aDriversMessageButtonOpensTheCompanysFirstChat() {
        // the company has no conversation yet
        CollectionReference conversations = FirebaseFirestore.getInstance().collection("companyID/10001/companyLetter/A/conversations");
        // getResult is read at once, so the Task from get() must already be complete; an
        // unfinished Task would throw IllegalStateException.
        for (DocumentSnapshot d : conversations.get().getResult().getDocuments()) {
            conversations.document(d.getId()).delete();
        }
        View page = open(R.id.bottom_navigation_item_list, ListFrag.class);
        RecyclerView list = page.findViewById(R.id.rv_List);
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        assertTrue(DashboardActivityTest.awaitRefreshed(() -> list.getAdapter() != skeleton && list.getAdapter().getItemCount() == 3));
        RecyclerView.Adapter<?> trucks = list.getAdapter();
        TabLayout tabs = page.findViewById(R.id.tab_layout_listing);
        // Selecting the second tab replaces the trucks adapter, and the wait ends when the new
        // adapter holds two rows.
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(ManagerSession.await(() -> list.getAdapter() != trucks && list.getAdapter().getItemCount() == 2));
        // The first row's message button starts a chat with that row's driver.
        DriverSession.row(list, 0).findViewById(R.id.btn_message).performClick();
        // the chat with the driver opens on the conversation just created
        Intent next = started(dashboard, ChatActivity.class);
        String key = next.getStringExtra("conversation_key");
        // The key in the launch intent must already name a locally stored conversation.
        assertTrue(PCSApp.getInstance().getDatabaseInstance().checkIfConversationExists(key));
        // Exactly one remote conversation now exists: the one the tap created after the collection
        // was emptied.
        assertEquals(1, conversations.get().getResult().getDocuments().size());
    }
}

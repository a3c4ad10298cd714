package com.tsengvn.pcs.ui.manager.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.UnitDetailsActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ContactListingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** The manager's truck, unit, dash-cam and chat screens, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    private Application app;

    @Before
    public void login() {
        ManagerSession.login();
        app = RuntimeEnvironment.getApplication();
    }

    private static void close(ActivityController<?> c) {
        ManagerSession.await(() -> true);
        c.pause().stop().destroy();
    }

    @Test
    public void truckDetailsAsksTheServerForTheTrucksDvirs() throws Exception {
        File model = File.createTempFile("truckmodel", ".sfb");
        Files.write(model.toPath(), new byte[] {1});
        ActivityController<TruckDetails> c = Robolectric.buildActivity(TruckDetails.class, new Intent(app, TruckDetails.class)
                .putExtra("FilePath", model.getAbsolutePath()).putExtra("TruckId", "101")).setup();
        // the seed truck has no DVIR defects: the loading dialog turns into the program's warning
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.WARNING_TYPE));
        close(c);
    }

    @Test
    public void unitDetailsShowsTheUnitAndItsLoad() {
        LoadingHelper helper = new LoadingHelper(app);
        helper.getLoadListing().toBlocking().lastOrDefault(null);
        helper.getUnitListing().toBlocking().lastOrDefault(null);
        helper.getDriverListing().toBlocking().lastOrDefault(null);
        helper.getTruckListing().toBlocking().lastOrDefault(null);
        ActivityController<UnitDetailsActivity> c = Robolectric.buildActivity(UnitDetailsActivity.class,
                new Intent(app, UnitDetailsActivity.class).putExtra("unitID", "U1").putExtra("loadID", "7001")).setup();
        UnitDetailsActivity unit = c.get();
        assertTrue(ManagerSession.await(() -> unit.getSupportActionBar() != null
                && "Unit U1 Details".equals(String.valueOf(unit.getSupportActionBar().getTitle()))));
        close(c);
    }

    @Test
    public void dashCamListsTheTrucksEvents() {
        ActivityController<DashCamListingActivity> c = Robolectric.buildActivity(DashCamListingActivity.class,
                new Intent(app, DashCamListingActivity.class).putExtra("truck_no", "T101")).setup();
        RecyclerView events = c.get().findViewById(R.id.rv_events);
        assertTrue(ManagerSession.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() > 0));
        close(c);
    }

    @Test
    public void chatSendsToThePickedDriverAndShowsTheMessage() {
        new LoadingHelper(app).getDriverListing().toBlocking().lastOrDefault(null);
        ActivityController<ContactListingActivity> cc = Robolectric.buildActivity(ContactListingActivity.class).setup();
        ContactListingActivity contacts = cc.get();
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        contacts.findViewById(R.id.btn_compose).performClick();
        Intent[] next = new Intent[1];
        assertTrue(ManagerSession.await(() -> (next[0] = shadowOf(contacts).getNextStartedActivity()) != null));
        assertEquals(ChatActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, next[0]).setup();
        ChatActivity chat = c.get();
        ((EditText) chat.findViewById(R.id.messageToSend)).setText("Call dispatch");
        chat.findViewById(R.id.fab2).performClick();
        RecyclerView messages = chat.findViewById(R.id.rv_messages);
        assertTrue(ManagerSession.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0));
        close(c);
        close(cc);
    }
}

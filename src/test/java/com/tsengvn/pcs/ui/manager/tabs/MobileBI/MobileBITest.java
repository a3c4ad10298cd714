package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileBITest {

    /** The signed-in manager opens a report of the Mobile BI list as MobileBIAdapter opens it: by its "report_id". */
    private static ActivityController<MobileBI> open() {
        PCSApp.getInstance().getDatabaseInstance().addPowerBIReport("r1", "https://app.powerbi.com/reportEmbed?reportId=r1",
                "report", "false", 0, "", "Fleet Finance", "Finance", "");
        return Robolectric.buildActivity(MobileBI.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileBI.class).putExtra("report_id", "r1")).setup();
    }

    /** She opens the report, waits for it, and leaves it with back. */
    private static void openAndLeave(boolean withComments) {
        ManagerSession.login();
        ActivityController<MobileBI> controller = open();
        MobileBI bi = controller.get();
        assertTrue(ManagerSession.await(() -> !bi.sweetAlertDialog.isShowing()));
        for (int i = 0; withComments && i < 3; i++) bi.iv_comment.performClick();
        ManagerSession.await(() -> true);
        bi.onBackPressed();
        controller.pause().stop().destroy();
    }

    @Test
    public void storedReportOpensUnderItsName() {
        ManagerSession.login();
        MobileBI bi = open().get();
        ManagerSession.await(() -> true);
        assertEquals("Fleet Finance", bi.getSupportActionBar().getTitle().toString());
    }

    /** Her Power BI password changed since she signed in: the report's embed token is refused, and the loading closes with a message. */
    @Test
    public void refusedEmbedTokenClosesTheLoading() {
        ManagerSession.login();
        JsonObject dana = PcsServer.running().backend.first("managers", "username", "dana");
        dana.addProperty("powerbi_password", "changed");
        try {
            MobileBI bi = open().get();
            assertTrue(ManagerSession.await(() -> !bi.sweetAlertDialog.isShowing()));
            assertEquals("Could not load the report", ShadowToast.getTextOfLatestToast());
        } finally {
            dana.addProperty("powerbi_password", "bi");
        }
    }

    /** The report left, its 50-minute token refresh no longer runs. */
    @Test
    public void leftReportRefreshesNoToken() {
        openAndLeave(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(50));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** The report left after its comments were opened, closed and opened again, a comment made on it later reaches no closed screen. */
    @Test
    public void leftReportHearsNoMoreComments() {
        openAndLeave(true);
        Map<String, Object> comment = new HashMap<>();
        comment.put("Date", new Timestamp(new Date()));
        comment.put("Comment", "Late freight costs");
        comment.put("Report_ID", "r1");
        FirebaseFirestore.getInstance().collection("companyID/10001/companyLetter/A/powerbi_comments").add(comment);
        ManagerSession.await(() -> true);
        assertTrue(PCSApp.getInstance().getDatabaseInstance().getAllCommentsForReport("r1").stream().noneMatch(c -> "Late freight costs".equals(c.getComment())));
    }
}

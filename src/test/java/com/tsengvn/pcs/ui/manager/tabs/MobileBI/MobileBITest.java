package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.ui.manager.ManagerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileBITest {

    /** A report of the Mobile BI list opens as MobileBIAdapter opens it: by its "report_id". */
    @Test
    public void storedReportOpensUnderItsName() {
        ManagerSession.login();
        PCSApp.getInstance().getDatabaseInstance().addPowerBIReport("r1", "https://app.powerbi.com/reportEmbed?reportId=r1",
                "report", "false", 0, "", "Fleet Finance", "Finance", "");
        MobileBI bi = Robolectric.buildActivity(MobileBI.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileBI.class).putExtra("report_id", "r1")).setup().get();
        ManagerSession.await(() -> true);
        assertEquals("Fleet Finance", bi.getSupportActionBar().getTitle().toString());
    }
}

/*
 * Tests that a report's month card opens a graph whose pie chart holds the month's totals.
 * graphOfFirstMonth opens any report screen and picks a seed date range. It waits for the first
 * month card, taps its arrow, and returns the started intent after stopping the report. Each test
 * then builds the graph activity from that intent. sum adds the slices of the chart's first data
 * set, so the chart's total can be compared with the figures the report passed in.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem.GraphActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem.PerDiemActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages.StateMileageGraphActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages.StateMileagesActivity;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** A report's month card opens its graph with the month's totals. */
@RunWith(RobolectricTestRunner.class)
public class ReportGraphsTest {

    /** Opens the report, picks the seed's 12/13/2026 to today, waits for the first month card and taps its graph arrow. */
    private static Intent graphOfFirstMonth(Class<? extends AppCompatActivity> report) throws InterruptedException {
        // Works for any report screen that lays out its month cards under layout_root, each with
        // an arrow view.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(report).setup();
        AppCompatActivity activity = controller.get();
        ReportsTest.pick(activity, Backend.day("12/13/2026"), Backend.day("12/16/2026"));
        // Month cards appear only after the range is loaded, so this waits until the first card
        // and its arrow exist.
        View arrow = DriverSession.await(() -> {
            ViewGroup months = activity.findViewById(R.id.layout_root);
            return months != null && months.getChildCount() > 0 ? months.getChildAt(0).findViewById(R.id.arrow) : null;
        });
        // The failure message names the report, since the helper serves more than one.
        assertNotNull(report.getSimpleName() + " shows no month", arrow);
        arrow.performClick();
        // The graph's intent is taken before the report is stopped, and the test later builds the
        // graph from it.
        Intent graph = shadowOf(activity).getNextStartedActivity();
        // Stopping the report and draining the main looper keeps its pending work from running
        // while the graph screen is tested.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        return graph;
    }

    private static float sum(PieChart chart) {
        float sum = 0;
        // Only the first data set is read; each entry's Y value is its slice's amount.
        for (PieEntry e : chart.getData().getDataSets().get(0).getEntries()) sum += e.getY();
        return sum;
    }

    @Test
    public void perDiemMonthGraphShowsTheStatusTotals() throws Exception {
        // mgarcia (502): the seed's day of 12/15/2026.
        DriverSession.logIn("mgarcia");
        // Per diem's graph is expected to be GraphActivity, fed by the status extras of the first
        // month.
        Intent intent = graphOfFirstMonth(PerDiemActivity.class);
        assertEquals(GraphActivity.class.getName(), intent.getComponent().getClassName());
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("Log_Date"), ((TextView) graph.findViewById(R.id.toolbar_title)).getText().toString());
        PieChart chart = graph.findViewById(R.id.piechart);
        // The four status extras are parsed as floats and added; the chart's slices must reach the
        // same total within 0.01, so no status is dropped or counted twice.
        float total = Float.parseFloat(intent.getStringExtra("Off_Duty")) + Float.parseFloat(intent.getStringExtra("On_Duty"))
                + Float.parseFloat(intent.getStringExtra("Drive")) + Float.parseFloat(intent.getStringExtra("Sleep"));
        assertEquals(total, sum(chart), 0.01);
    }

    @Test
    public void stateMileageGraphShowsTheMonthsMilesByState() throws Exception {
        DriverSession.logIn();
        Intent intent = graphOfFirstMonth(StateMileagesActivity.class);
        assertEquals(StateMileageGraphActivity.class.getName(), intent.getComponent().getClassName());
        // The state mileage report's arrow starts StateMileageGraphActivity rather than the per
        // diem graph.
        StateMileageGraphActivity graph = Robolectric.buildActivity(StateMileageGraphActivity.class, intent).setup().get();
        // The seed's trip 7001: 60 miles in Nebraska, 75 in Iowa.
        assertEquals(135, sum(graph.findViewById(R.id.piechart)), 0.01);
        // The expected title is 12/14/2026 as Backend.day gives it, parsed as MM/dd/yyyy and
        // reformatted as a full month name and year in the US locale.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(Backend.day("12/14/2026"))), ((TextView) graph.findViewById(R.id.toolbar_title)).getText().toString());
        // One timeline row per state, and the seed trip covers two states.
        assertEquals(2, ((ListView) graph.findViewById(R.id.timeline_listView)).getAdapter().getCount());
    }
}

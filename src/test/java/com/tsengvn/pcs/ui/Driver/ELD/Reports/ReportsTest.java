package com.tsengvn.pcs.ui.Driver.ELD.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.DateRangePickerFragment;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.FuelReportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem.PerDiemActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages.StateMileagesActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.ViolationHistory.ViolationHistoryActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Each report opens from the driver's menu and loads its range from the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Opens the report and waits until no dialog still loads; fails on an error dialog. */
    private void loads(Class<? extends Activity> report) throws InterruptedException {
        Robolectric.buildActivity(report).setup();
        for (int i = 0; i < 200 && loading(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(report.getSimpleName() + " still loading", loading());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof SweetAlertDialog) {
                assertTrue(((SweetAlertDialog) d).getTitleText(), ((SweetAlertDialog) d).getAlertType() != SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    private static boolean loading() {
        return !progress().isEmpty();
    }

    /** The progress dialogs that show. */
    private static List<Dialog> progress() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE) shown.add(d);
        }
        return shown;
    }

    /** rports (580), the reports' own seed ELD driver, logged in, at home. */
    private static MainActivity home() {
        HOSScreenTest.logIn("580", "Rita Ports", "rports-eld", "Eld580!");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The report that the menu's Reports opens with the given button. */
    public static <T extends Activity> T fromMenu(MainActivity main, int button, Class<T> report) {
        return opened(main, button, report).get();
    }

    /** The controller of the report that the menu's Reports opens with the given button. */
    private static <T extends Activity> ActivityController<T> opened(MainActivity main, int button, Class<T> report) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_reports).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_reports, 0);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent open;
        do open = shadowOf(main).getNextStartedActivity(); while (!open.getComponent().getClassName().equals(report.getName()));
        return Robolectric.buildActivity(report, open).setup();
    }

    /** Picks the days from to (MM/dd/yyyy) in the report's range picker and waits for the report to load them. */
    public static void pick(AppCompatActivity report, String from, String to) throws InterruptedException {
        report.findViewById(R.id.tv_date_range).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DateRangePickerFragment range = (DateRangePickerFragment) report.getSupportFragmentManager().findFragmentByTag("datePicker");
        String[] start = from.split("/");
        String[] end = to.split("/");
        range.startDatePicker.updateDate(Integer.parseInt(start[2]), Integer.parseInt(start[0]) - 1, Integer.parseInt(start[1]));
        range.endDatePicker.updateDate(Integer.parseInt(end[2]), Integer.parseInt(end[0]) - 1, Integer.parseInt(end[1]));
        // Another screen's progress that shows already is not the report's.
        List<Dialog> before = progress();
        range.butSetDateRange.performClick();
        assertNotNull("still loading", DriverSession.await(() -> before.containsAll(progress()) ? true : null));
    }

    /** The overnight box of the first month card's first day (the card's own box selects all). */
    private static CheckBox firstDay(ViewGroup months) {
        return ((ViewGroup) months.getChildAt(0).findViewById(R.id.layout_root)).getChildAt(0).findViewById(R.id.checkbox);
    }

    @Test
    public void perDiemListsThePickedDaysAndKeepsThePostedOvernight() throws Exception {
        // rports: a day of 12/15/2026.
        PerDiemActivity perDiem = fromMenu(home(), R.id.btn_perDiem, PerDiemActivity.class);
        ViewGroup months = perDiem.findViewById(R.id.layout_root);
        pick(perDiem, Backend.day("12/13/2026"), Backend.day("12/14/2026"));
        assertEquals("No Logs Found For Selected Range", ((TextView) months.getChildAt(0)).getText().toString());

        String day = Backend.day("12/15/2026");
        pick(perDiem, day, day);
        CheckBox overnight = firstDay(months);
        overnight.setPressed(true);
        overnight.performClick();
        // Post shows the totals, Confirm asks, Continue posts.
        perDiem.findViewById(R.id.btn_done).performClick();
        perDiem.findViewById(R.id.btn_done).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(DriverSession.await(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE ? true : null));

        // The day comes back posted: checked and locked.
        pick(perDiem, day, day);
        CheckBox posted = firstDay(months);
        assertTrue(posted.isChecked());
        assertFalse(posted.isEnabled());
    }

    @Test
    public void stateMileagesShowThePickedWeeksMiles() throws Exception {
        // rports: 595 miles (40 of them toll) on three trips of the last weeks.
        StateMileagesActivity report = fromMenu(home(), R.id.btn_stateMilages, StateMileagesActivity.class);
        pick(report, Backend.day("11/30/2026"), Backend.day("12/16/2026"));
        assertEquals("595", ((TextView) report.findViewById(R.id.tv_total_totals)).getText().toString());
        assertEquals("40", ((TextView) report.findViewById(R.id.tv_total_toll)).getText().toString());
    }

    @Test
    public void stateMileagesKeepTheirCardsWhenThePickerIsCancelled() throws Exception {
        StateMileagesActivity report = fromMenu(home(), R.id.btn_stateMilages, StateMileagesActivity.class);
        pick(report, Backend.day("11/30/2026"), Backend.day("12/16/2026"));
        ViewGroup cards = report.findViewById(R.id.layout_root);
        int shown = cards.getChildCount();
        assertTrue(shown > 0);
        // The driver opens the range picker, backs out of it, then sorts by date.
        report.findViewById(R.id.tv_date_range).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DateRangePickerFragment) report.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_sort_date).performClick();
        assertEquals(shown, cards.getChildCount());
    }

    @Test
    public void rangePickerClosesWhenThePhoneTurns() throws Exception {
        ActivityController<StateMileagesActivity> controller = opened(home(), R.id.btn_stateMilages, StateMileagesActivity.class);
        controller.get().findViewById(R.id.tv_date_range).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turned while the picker shows: the report comes back without it, and its range opens a new one that picks.
        StateMileagesActivity report = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(report.getSupportFragmentManager().findFragmentByTag("datePicker"));
        pick(report, Backend.day("11/30/2026"), Backend.day("12/16/2026"));
    }

    @Test
    public void violationHistoryShowsThePickedDaysViolations() throws Exception {
        // rports: an 11 hour driving violation of 11/20/2026.
        ViolationHistoryActivity history = fromMenu(home(), R.id.btn_violationHistory, ViolationHistoryActivity.class);
        pick(history, Backend.day("11/20/2026"), Backend.day("11/20/2026"));
        BarChart chart = history.findViewById(R.id.barChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertFalse(((ViewGroup) history.findViewById(R.id.layout_root)).getChildAt(0) instanceof TextView);
        // The month's bar counts its one violation.
        assertEquals(1f, chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0f);
    }

    @Test
    public void fuelReportLoads() throws Exception {
        DriverSession.logIn();
        loads(FuelReportActivity.class);
    }
}

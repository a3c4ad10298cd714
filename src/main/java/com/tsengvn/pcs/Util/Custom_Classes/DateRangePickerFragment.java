/*
 * Shows a two-tab dialog, one tab per date, and hands the chosen start and end dates to a listener
 * when the set button is pressed. The start picker cannot go past now. Opening the end tab limits
 * the end picker to the span from the start date to six months later, or to now if that comes
 * first. Callers construct the dialog, supply the listener through initialize or
 * setOnDateRangeSelectedListener, then show it.
 */
package com.tsengvn.pcs.Util.Custom_Classes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TabHost;

import androidx.fragment.app.DialogFragment;

import com.tsengvn.pcs.R;

import java.util.Calendar;

/**
 * Dialog for picking a start and an end date on two tabs.
 */
public class DateRangePickerFragment extends DialogFragment implements View.OnClickListener {

    public TabHost tabHost;
    public DatePicker startDatePicker, endDatePicker;
    public Button butSetDateRange;
    boolean is24HourMode;
    /**
     * When true, the set button is wired only once the end tab is shown, so a range cannot be
     * submitted before the end picker's limits are applied.
     */
    boolean isSpotLight;
    private OnDateRangeSelectedListener onDateRangeSelectedListener;


    /**
     * Leaves isRecreated false, so onStart keeps this dialog open.
     */
    public DateRangePickerFragment(boolean isSpotLight) {
        this.isSpotLight = isSpotLight;
    }

    /**
     * Used by the framework when it recreates the dialog. The listener given to initialize is not
     * restored, so the recreated dialog closes itself in onStart.
     */
    public DateRangePickerFragment() {
        this.isRecreated = true;
    }

    private boolean isRecreated;

    public void initialize(OnDateRangeSelectedListener onDateRangeSelectedListener, boolean is24HourMode) {
        this.onDateRangeSelectedListener = onDateRangeSelectedListener;
        this.is24HourMode = is24HourMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View dateRangePicker = inflater.inflate(R.layout.date_range_picker, container, false);
        // A window feature must be requested before the dialog window gets its content, which is
        // why the title is removed while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        tabHost = (TabHost) dateRangePicker.findViewById(R.id.tabHost);
        butSetDateRange = (Button) dateRangePicker.findViewById(R.id.but_set_time_range);
        startDatePicker = (DatePicker) dateRangePicker.findViewById(R.id.start_date_picker);
        endDatePicker = (DatePicker) dateRangePicker.findViewById(R.id.end_date_picker);
        tabHost.findViewById(R.id.tabHost);
        // A TabHost not run by a TabActivity needs setup before addTab, or adding tabs fails.
        tabHost.setup();


        // Create the start date tab
        TabHost.TabSpec startDate = tabHost.newTabSpec("start");
        startDate.setContent(R.id.start_date_group);
        startDate.setIndicator("Start Date");

        // Create the end date tab
        TabHost.TabSpec endDate = tabHost.newTabSpec("end");
        endDate.setContent(R.id.end_date_group);
        endDate.setIndicator("End Date");

        tabHost.addTab(startDate);
        tabHost.addTab(endDate);
        // Without spotlight mode the button works at once, even if the end tab was never opened,
        // and the end picker then keeps its default date and limits.
        if(!isSpotLight) {
            butSetDateRange.setOnClickListener(this);
        }
        Calendar calendar=Calendar.getInstance();
        // Capping the start picker at the current moment keeps any future start date out of reach.
        startDatePicker.setMaxDate(calendar.getTimeInMillis());
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                if(tabId.equals("start")){

                }
                else if(tabId.equals("end")){
                    if(isSpotLight) {
                        butSetDateRange.setOnClickListener(DateRangePickerFragment.this);
                    }
                    // DatePicker months are zero-based like Calendar.MONTH, so they are copied
                    // over unchanged.
                    int day=startDatePicker.getDayOfMonth();
                    int month=startDatePicker.getMonth();
                    int year=startDatePicker.getYear();

                    // End date ranges from the start date to six months later, but not past today
                    Calendar calendar=Calendar.getInstance();
                    // Only the date fields are replaced, so the calendar keeps the current time of
                    // day and the minimum becomes the start date at this clock time.
                    calendar.set(Calendar.DAY_OF_MONTH,day);
                    calendar.set(Calendar.MONTH,month);
                    calendar.set(Calendar.YEAR,year);
                    endDatePicker.setMinDate(calendar.getTimeInMillis());
                    // Example: a start of 10 January gives a minimum of 10 January and a candidate
                    // maximum of 10 July, and if today is 3 March the check below lowers the
                    // maximum to now. Calendar.add clamps the day, so 31 August plus six months
                    // lands on the last day of February.
                    calendar.add(Calendar.MONTH,6);
                    if(calendar.getTime().after(Calendar.getInstance().getTime())){
                        calendar.setTime(Calendar.getInstance().getTime());
                    }
                    endDatePicker.setMaxDate(calendar.getTimeInMillis());

                }
            }
        });
        return dateRangePicker;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isRecreated) {
            dismiss();
            return;
        }
        // A DialogFragment shown as an embedded fragment has no dialog, so the window size is left
        // alone.
        if (getDialog() == null) {
            return;
        }
        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Widens the dialog to the full screen width, with the height following the content.
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    /**
     * Replaces any listener given to initialize, so only the last one set is told the result.
     */
    public void setOnDateRangeSelectedListener(OnDateRangeSelectedListener onDateRangeSelectedListener) {
        this.onDateRangeSelectedListener = onDateRangeSelectedListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();

        onDateRangeSelectedListener.onDateRangeSelected(startDatePicker.getDayOfMonth(),startDatePicker.getMonth(),
                startDatePicker.getYear(),endDatePicker.getDayOfMonth(),endDatePicker.getMonth(),endDatePicker.getYear()
                );
    }

    public interface OnDateRangeSelectedListener {
        /**
         * Months come zero-based, as DatePicker returns them, so January arrives as 0.
         */
        void onDateRangeSelected(int startDay,int startMonth, int startYear,
                                 int endDay, int endMonth, int endYear);
    }

}

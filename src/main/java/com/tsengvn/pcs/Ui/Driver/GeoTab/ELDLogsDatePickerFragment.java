/*
 * Bottom sheet that lets the driver choose a log-book date within the last 14 days. The label
 * starts with the log book's current navigation date and then follows the picker as it changes.
 * Pressing save sends the picked date to the owning LogBookFragNew and asks it to update.
 * Releasing the button closes the sheet. An instance built by the no-argument constructor has no
 * log book, so it closes itself as soon as it starts.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ELDLogsDatePickerFragment extends SuperBottomSheetFragment {

    ImageView datePickerSaveButton, datePickerBackButton;
    TextView spinnerDateTV, datePickerBackText;
    DatePicker eldLogsDatePicker;

    FragmentManager myFM;
    Context context;
    LogBookFragNew logBookFragNew;

    /**
     * The log book passed here is required by setUpDatePickerLogic, both for the label's starting
     * text and for the save action.
     */
    public ELDLogsDatePickerFragment(LogBookFragNew logBookFragNew){
        this.logBookFragNew = logBookFragNew;
    }

    /**
     * Used by the framework when it recreates the sheet. The log book passed by the other
     * constructor is not restored, so the recreated sheet closes itself in onStart.
     */
    public ELDLogsDatePickerFragment(){
        this.isRecreated = true;
    }

    /**
     * Set only by the no-argument constructor; onStart reads it before touching logBookFragNew.
     */
    private boolean isRecreated;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        myFM = getActivity().getSupportFragmentManager();
        return inflater.inflate(R.layout.fragment_e_l_d_logs_date_picker, parent, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dismissing before setup avoids dereferencing the log book, which a recreated sheet never
        // received.
        if (isRecreated) {
            dismiss();
            return;
        }
        setUpDatePickerLogic();
        setUpBackButtonLogic();
    }

    private void setUpBackButtonLogic() {
        datePickerBackButton = (ImageView) getView().findViewById(R.id.date_picker_back_button);
        datePickerBackText = (TextView) getView().findViewById(R.id.date_picker_back_text);

        datePickerBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        datePickerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setUpDatePickerLogic() {

        datePickerSaveButton = (ImageView) getView().findViewById(R.id.datePickerSaveButton);
        eldLogsDatePicker = (DatePicker) getView().findViewById(R.id.eldLogsDatePicker);

        // "Today" is taken in UTC and the picker is set to that day. The same calendar is then
        // moved back 14 days to get the lower bound; for example, day 20 of a month gives a
        // minimum of day 6 of that month.
        Date currentDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.setTime(currentDate);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        eldLogsDatePicker.updateDate (year, month, day);
        eldLogsDatePicker.refreshDrawableState ();

        c.add(Calendar.DATE,-14);
        Date minDate = new Date(c.getTimeInMillis());

        // The picker therefore allows only the 15 days from the lower bound through the current
        // instant.
        eldLogsDatePicker.setMinDate (minDate.getTime ());
        eldLogsDatePicker.setMaxDate (currentDate.getTime ());

        spinnerDateTV = (TextView) getView().findViewById(R.id.spinnerDateTV);
        // The label shows the log book's current date, not the picker's initial today, until the
        // user changes the picker.
        spinnerDateTV.setText(logBookFragNew.getNavDate());

        datePickerSaveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // The date is applied on press-down and the sheet closes on release; the
                // background swap gives pressed and released visual feedback.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    datePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                    // The formatted date is handed to the log book first, and updateDate is called
                    // after it.
                    logBookFragNew.setUpNavigationBarDate(setDatePickerDate());
                    logBookFragNew.updateDate();
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    datePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login);
                    dismiss();
                }

                // Returning true consumes ACTION_DOWN, which Android requires for this listener to
                // receive the following ACTION_UP.
                return true;
            }
        });

        eldLogsDatePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                // Keeps the label in step with every picker change, using the same format the save
                // action sends.
                spinnerDateTV.setText(setDatePickerDate());
            }
        });

    }

    /**
     * Formats the picker's date as MM/dd/yyyy. DatePicker months are zero-based, so one is added.
     * For example, month index 2 and day 7 become "03" and "07", giving "03/07/" plus the year.
     */
    public String setDatePickerDate(){

        int dayInt = eldLogsDatePicker.getDayOfMonth();
        String dayString = String.valueOf(dayInt);
        int monthInt = (eldLogsDatePicker.getMonth())+1;
        String monthString = String.valueOf(monthInt);
        int yearInt = eldLogsDatePicker.getYear();
        String yearString = String.valueOf(yearInt);

        if(monthInt < 10){
            monthString = "0"+monthString;
        }
        if(dayInt < 10){
            dayString = "0"+dayString;
        }

        return monthString+"/"+dayString+"/"+yearString;

    }

    @Override
    public int getExpandedHeight() {
        // Together with isSheetAlwaysExpanded, this makes the sheet open fully at the height of
        // its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }
}

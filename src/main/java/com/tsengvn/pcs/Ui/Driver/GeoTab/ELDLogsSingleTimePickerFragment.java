/*
 * Bottom sheet with a time picker that works in one of two modes, chosen by the constructor. In
 * edit mode it changes the start time of an existing log turn: the selection must fall strictly
 * between the neighbouring statuses, is written to SQLite, and the log book screen is then
 * refreshed. In insert mode it picks a time for a new status: the picker is held at or before the
 * current local time, and the choice is checked against the list of turns, with the verdict sent
 * to a view model flag. formatStartTime refreshes the shared selectedHour, selectedMinute and
 * selectedStartTime fields, which every check reads, so it runs on each picker change and before
 * every check.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.NewStatusBottomSheetViewModel;

import java.util.List;

/**
 * Mode is fixed per instance by isInsertNewStatus; fields used only by the other mode stay null,
 * or zero for logID.
 */
public class ELDLogsSingleTimePickerFragment extends SuperBottomSheetFragment {

    TextView timeText;
    FragmentManager myFM;
    /**
     * Hour and minute of the following status, kept as strings and parsed with Integer.parseInt
     * when compared; null means there is no following status to bound the selection.
     */
    String nextStatusHour;
    String nextStatusMinute;
    /**
     * Hour and minute of the preceding status; null means there is no lower bound, and the save
     * handler then checks only against the next status.
     */
    String previousStatusHour;
    String previousStatusMinute;
    String turnDateTime;
    /**
     * Current time of the turn being edited, split on ":" to preset the picker, so it must hold an
     * hour and a minute part.
     */
    String codeTimes;
    SQLiteDBHandler db;
    LogBookFragNew logBookFragNew;
    Boolean isInsertNewStatus;
    /**
     * Row identifier handed to updateSMLogTurnTime together with turnDateTime to locate the turn
     * being edited.
     */
    int logID;
    TextView newTimeTextView;
    View rootView;
    TimeDateUtil timeDateUtil;
    TimePicker singleStartTimePicker;
    ImageView singleTimePickerSaveButton;
    TextView singleStarTimeTextView;
    /**
     * Filled by formatStartTime from the picker: the hour is not padded, while the minute is
     * zero-padded to two digits, so 9:05 gives "9" and "05".
     */
    String selectedHour, selectedMinute;
    /**
     * Hour and padded minute joined with no separator, so 9:05 becomes "905" and 13:07 becomes
     * "1307".
     */
    String selectedStartTime;
    /**
     * Read as ordered by time: insertNewStatusLogic compares each adjacent pair and treats the
     * final entry as the latest turn.
     */
    List<DispatchLoadListRes.log_turns> listOfTurns;
    /**
     * Receives the insert-mode verdict through setTimeInserted, which the code that opened the
     * sheet can read back.
     */
    NewStatusBottomSheetViewModel isTimeInserted;
    ImageView timePickerBackButton;
    TextView timePickerBackButton2;
    APIHelperGeoTab apiHelperGeoTab;

    /**
     * Edit-mode constructor; timeText is the caller's label that receives "Start " plus the new
     * time after a successful save.
     */
    public ELDLogsSingleTimePickerFragment(TextView timeText, String nextStatusHour, String nextStatusMinute,
                                             String previousStatusHour, String previousStatusMinute, String turnDateTime,
                                           String codeTimes, LogBookFragNew logBookFragNew, int logID) {
        this.timeText = timeText;
        this.nextStatusHour = nextStatusHour;
        this.nextStatusMinute = nextStatusMinute;
        this.previousStatusHour = previousStatusHour;
        this.previousStatusMinute = previousStatusMinute;
        this.turnDateTime = turnDateTime;
        this.codeTimes = codeTimes;
        this.logBookFragNew = logBookFragNew;
        this.isInsertNewStatus = false;
        this.logID = logID;
    }

    /**
     * Insert-mode constructor; newTimeTextView shows the chosen time only when the time is
     * accepted.
     */
    public ELDLogsSingleTimePickerFragment(TextView newTimeTextView, List<DispatchLoadListRes.log_turns> listOfTurns,
                                           NewStatusBottomSheetViewModel isTimeInserted) {
        this.newTimeTextView = newTimeTextView;
        this.listOfTurns = listOfTurns;
        this.isInsertNewStatus = true;
        this.isTimeInserted = isTimeInserted;
    }

    /**
     * Used by the framework when it recreates the sheet. The views and callbacks passed by the
     * other constructors are not restored, so the recreated sheet closes itself.
     */
    public ELDLogsSingleTimePickerFragment() {
        this.isRecreated = true;
    }

    /**
     * Stays false for the two constructors that carry views and callbacks.
     */
    private boolean isRecreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is not used; the sheet's content is the layout
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        if (isRecreated) {
            dismiss();
            return null;
        }
        rootView = inflater.inflate(R.layout.fragment_e_l_d_logs_single_time_picker, container, false);

        // Must run first, because it binds the picker and label that formatStartTime and the
        // change listener use.
        returnSelectedTimePickerDate();
        // Besides showing the picker's starting time, this seeds selectedHour, selectedMinute and
        // selectedStartTime before any check reads them.
        singleStarTimeTextView.setText(formatStartTime());
        onTimeChangeLogic();
        myFM = getActivity().getSupportFragmentManager();
        db = new SQLiteDBHandler(getContext());

        // Presetting the picker after the listener is installed lets a change in value fire
        // onTimeChanged, which then updates the label and the selected fields.
        if (!isInsertNewStatus) {
            setUpTimePickerInitialTime();
        }

        // In insert mode the picker's initial time is checked at once, so the view model flag is
        // set even if the user never touches the save button.
        if (isInsertNewStatus) {
            formatStartTime();
            insertNewStatusLogic();
        }

        setUpBackButton();

        // Created last, but read only inside the save handler, which cannot run until after the
        // view exists.
        apiHelperGeoTab = new APIHelperGeoTab(getContext());

        return rootView;
    }

    /**
     * The icon and the text both close the sheet without saving or running any check.
     */
    private void setUpBackButton() {
        timePickerBackButton = rootView.findViewById(R.id.time_picker_back_button);
        timePickerBackButton2 = rootView.findViewById(R.id.time_picker_back_text);

        timePickerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        timePickerBackButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * For "14:05" the first part gives hour 14 and the last part gives minute 5, since parseInt
     * drops the leading zero; any extra parts would overwrite the minute.
     */
    private void setUpTimePickerInitialTime() {
        //Get the codetime
        String[] parts = codeTimes.split(":");
        String hour = null;
        String minute = null;
        int checker = 0;
        for (String part : parts) {
            if (checker == 0) {
                checker++;
                hour = part;
            } else {
                minute = part;
            }
        }
        singleStartTimePicker.setCurrentHour(Integer.parseInt(hour));
        singleStartTimePicker.setCurrentMinute(Integer.parseInt(minute));
    }

    /**
     * The listener runs on every picker change, including changes made in code, so the label and
     * the selected fields always follow the picker.
     */
    private void onTimeChangeLogic() {
        timeDateUtil = new TimeDateUtil(getContext());

        singleStartTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                singleStarTimeTextView.setText(formatStartTime());
                // The current local hour and minute are fetched as strings and parsed to integers
                // for the clamp below.
                String currentHour = timeDateUtil.getCurrentTime("H", "Local");
                String currentMinute = timeDateUtil.getCurrentTime("mm", "Local");

                // Insert mode keeps the picker at or before now: with the clock at 14:30, picking
                // 16:10 resets the hour to 14, giving 14:10, and picking 14:45 resets the minute
                // to 30.
                if (isInsertNewStatus) {
                    if (Integer.parseInt(selectedHour) > Integer.parseInt(currentHour)) {
                        // Setting the picker here re-enters this listener, which then finds the
                        // time within bounds and refreshes the label with the clamped value.
                        singleStartTimePicker.setCurrentHour(Integer.valueOf(currentHour));
                    } else if (Integer.parseInt(selectedHour) == Integer.parseInt(currentHour) &&
                            Integer.parseInt(selectedMinute) >= Integer.parseInt(currentMinute)) {
                        singleStartTimePicker.setCurrentMinute(Integer.parseInt(currentMinute));
                    }
                }
            }
        });
    }

    /**
     * Converts the picker's 24-hour value to 12-hour text and records the raw selection as a side
     * effect: 0:05 gives "12:05 AM", 12:30 gives "12:30 PM", and 13:07 gives "1:07 PM".
     */
    public String formatStartTime() {
        String hour = String.valueOf(singleStartTimePicker.getCurrentHour());
        selectedHour = String.valueOf(singleStartTimePicker.getCurrentHour());
        String minute = String.valueOf(singleStartTimePicker.getCurrentMinute());
        selectedMinute = String.valueOf(singleStartTimePicker.getCurrentMinute());
        String AMPM = " AM";

        // Only hours 13 to 23 are reduced by 12; hour 12 keeps its value and gets PM from the next
        // check.
        if (Integer.parseInt(hour) > 12) {
            hour = String.valueOf(Integer.parseInt(hour) - 12);
            AMPM = " PM";
        }

        if (Integer.parseInt(hour) == 12) {
            AMPM = " PM";
        }

        // Midnight is shown as 12 with the AM default still in place.
        if (Integer.parseInt(hour) == 0) {
            hour = "12";
        }

        if (Integer.parseInt(minute) < 10) {
            minute = "0" + minute;
        }

        String formattedStartTime = hour + ":" + minute + AMPM;
        // Pads the stored minute separately from the display minute, so both the saved forms and
        // the label carry two minute digits.
        if (Integer.parseInt(selectedMinute) < 10) {
            selectedMinute = "0" + selectedMinute;
        }

        selectedStartTime = selectedHour + selectedMinute; //No colon
        return formattedStartTime;
    }

    /**
     * Binds the sheet's views and installs the save handler, which validates and stores the
     * selection when the finger lifts.
     */
    private void returnSelectedTimePickerDate() {
        singleStarTimeTextView = rootView.findViewById(R.id.singleStartTimeTV);
        singleTimePickerSaveButton = rootView.findViewById(R.id.singleTimePickerSaveButton);
        singleStartTimePicker = rootView.findViewById(R.id.singleStartTimePicker);

        // Returning true consumes every touch event, so only this handler reacts to the save
        // button and no click listener is involved.
        singleTimePickerSaveButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // On ACTION_DOWN the button only gets a darker background; checking and saving
                // wait for ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    singleTimePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // In insert mode nothing is written to the database here; the final selection
                    // is only checked again and reported to the view model.
                    if (isInsertNewStatus) {
                        insertNewStatusLogic();
                    } else {
                        // With no previous status, only the next one bounds the choice, and it
                        // must be strictly earlier: with next at 10:15, 10:14 is accepted while
                        // 10:15 and 11:00 are rejected. This branch parses nextStatusHour, so at
                        // least one neighbour must be set.
                        if (previousStatusHour == null || previousStatusMinute == null) {
                            if (Integer.parseInt(selectedHour) > Integer.parseInt(nextStatusHour)) {
                                Toast.makeText(getContext(), "Selected time is greater than next status time", Toast.LENGTH_SHORT).show();
                            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(nextStatusHour)) {
                                if (Integer.parseInt(selectedMinute) > Integer.parseInt(nextStatusMinute)
                                        || Integer.parseInt(selectedMinute) == Integer.parseInt(nextStatusMinute)) {
                                    Toast.makeText(getContext(), "Selected time is greater than next status time", Toast.LENGTH_SHORT).show();
                                } else {
                                    timeText.setText("Start " + formatStartTime());
                                    // The database gets four forms of the same time: hour, padded
                                    // minute, "905" and "9:05" for 9:05.
                                    String selectedTime = selectedHour + ":" + selectedMinute;
                                    db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                    // The log list and graph are redrawn from the updated data
                                    // only if the 14-day fetch has not been started through
                                    // apiHelperGeoTab.
                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                        logBookFragNew.updateAdapter();
                                        logBookFragNew.updateGraph();
                                    }
                                }
                            } else {
                                timeText.setText("Start " + formatStartTime());
                                String selectedTime = selectedHour + ":" + selectedMinute;
                                db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                    logBookFragNew.updateAdapter();
                                    logBookFragNew.updateGraph();
                                }
                            }
                        } else if (nextStatusHour == null || nextStatusMinute == null) {
                            if (Integer.parseInt(selectedHour) < Integer.parseInt(previousStatusHour)) {
                                Toast.makeText(getContext(), "Selected time is less than previous status time", Toast.LENGTH_SHORT).show();
                            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(previousStatusHour)) {
                                if (Integer.parseInt(selectedMinute) < Integer.parseInt(previousStatusMinute)
                                        || Integer.parseInt(selectedMinute) == Integer.parseInt(previousStatusMinute)) {
                                    Toast.makeText(getContext(), "Selected time is less than previous status time", Toast.LENGTH_SHORT).show();
                                } else {
                                    timeText.setText("Start " + formatStartTime());
                                    String selectedTime = selectedHour + ":" + selectedMinute;
                                    db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                        logBookFragNew.updateAdapter();
                                        logBookFragNew.updateGraph();
                                    }
                                }
                            } else {
                                timeText.setText("Start " + formatStartTime());
                                String selectedTime = selectedHour + ":" + selectedMinute;
                                db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                    logBookFragNew.updateAdapter();
                                    logBookFragNew.updateGraph();
                                }
                            }
                        } else {
                            // With both neighbours, the choice must lie strictly between them:
                            // with previous at 8:30 and next at 9:10, 8:30 and 9:10 are rejected,
                            // while 8:45 and 9:09 are saved.
                            if (Integer.parseInt(selectedHour) < Integer.parseInt(previousStatusHour)
                                    || Integer.parseInt(selectedHour) > Integer.parseInt(nextStatusHour)) {
                                Toast.makeText(getContext(), "Cannot set selected time", Toast.LENGTH_SHORT).show();
                            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(previousStatusHour)) {
                                // This condition also covers neighbours in the same hour: with
                                // previous at 8:30 and next at 8:50, 8:50 is rejected because the
                                // second part of the condition checks the next minute.
                                if (Integer.parseInt(selectedMinute) < Integer.parseInt(previousStatusMinute)
                                        || Integer.parseInt(selectedMinute) == Integer.parseInt(previousStatusMinute)
                                        || (Integer.parseInt(selectedHour) == Integer.parseInt(nextStatusHour)
                                        && Integer.parseInt(selectedMinute) >= Integer.parseInt(nextStatusMinute))) {
                                    Toast.makeText(getContext(), "Cannot set selected time", Toast.LENGTH_SHORT).show();
                                } else {
                                    timeText.setText("Start " + formatStartTime());
                                    String selectedTime = selectedHour + ":" + selectedMinute;
                                    db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                        logBookFragNew.updateAdapter();
                                        logBookFragNew.updateGraph();
                                    }
                                }
                            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(nextStatusHour)) {
                                if (Integer.parseInt(selectedMinute) > Integer.parseInt(nextStatusMinute)
                                        || Integer.parseInt(selectedMinute) == Integer.parseInt(nextStatusMinute)) {
                                    Toast.makeText(getContext(), "Cannot set selected time", Toast.LENGTH_SHORT).show();
                                } else {
                                    timeText.setText("Start " + formatStartTime());
                                    String selectedTime = selectedHour + ":" + selectedMinute;
                                    db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                        logBookFragNew.updateAdapter();
                                        logBookFragNew.updateGraph();
                                    }
                                }
                            } else {
                                timeText.setText("Start " + formatStartTime());
                                String selectedTime = selectedHour + ":" + selectedMinute;
                                db.updateSMLogTurnTime(logID, turnDateTime, selectedHour, selectedMinute, selectedStartTime, selectedTime);
                                if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                    logBookFragNew.updateAdapter();
                                    logBookFragNew.updateGraph();
                                }
                            }
                        }
                    }
                    // Runs whatever the outcome, so a rejected time shows its toast and the sheet
                    // still closes, with the background restored.
                    singleTimePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login);
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Accepts the time if it falls after the last turn or strictly between two adjacent turns. A
     * gap is refused if either turn has code status "3" or special status "1" or "2". On success
     * it sets the flag to true and fills newTimeTextView; otherwise the flag is false, and most
     * refusals inside a gap also show a toast. With an empty list the loop does not run and the
     * flag is left unchanged.
     */
    private void insertNewStatusLogic() {
        for (int i = 0; i < listOfTurns.size(); i++) {

            // Checked on every pass, so a time after the last turn is accepted on the first pass
            // unless that turn has code status "3". For example, with the last turn at 15:20,
            // 16:00 passes this check and 15:40 passes the next one.
            if (Integer.parseInt(selectedHour) > Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeHours()) &&
                    !listOfTurns.get(listOfTurns.size() - 1).getCodeStatus().equals("3")) {
                newTimeTextView.setText(formatStartTime());
                isInsertNewStatus = true;
                isTimeInserted.setTimeInserted(true);
                break;
            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeHours()) &&
                    Integer.parseInt(selectedMinute) > Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeMinutes()) &&
                    !listOfTurns.get(listOfTurns.size() - 1).getCodeStatus().equals("3")) {
                newTimeTextView.setText(formatStartTime());
                isInsertNewStatus = true;
                isTimeInserted.setTimeInserted(true);
                break;
            } else if (i == listOfTurns.size() - 1) {
                isTimeInserted.setTimeInserted(false);
            } else if (Integer.parseInt(selectedHour) > Integer.parseInt(listOfTurns.get(i).getCodeHours())
                    && Integer.parseInt(selectedHour) < Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())
                    && (!listOfTurns.get(i).getCodeStatus().equals("3") || !listOfTurns.get(i + 1).getCodeStatus().equals("3")
                    || !listOfTurns.get(i).getSpecialStatus().equals("2") || !listOfTurns.get(i + 1).getSpecialStatus().equals("2")
                    || !listOfTurns.get(i).getSpecialStatus().equals("1") || !listOfTurns.get(i + 1).getSpecialStatus().equals("1"))) {

                // Either turn of the pair having code status "3" or special status "1" or "2"
                // blocks the gap. For example, between turns at 8:00 and 12:00, 10:20 is accepted
                // only if neither turn matches.
                if (listOfTurns.get(i).getCodeStatus().equals("3") || listOfTurns.get(i + 1).getCodeStatus().equals("3")
                        || listOfTurns.get(i).getSpecialStatus().equals("2") || listOfTurns.get(i + 1).getSpecialStatus().equals("2")
                        || listOfTurns.get(i).getSpecialStatus().equals("1") || listOfTurns.get(i + 1).getSpecialStatus().equals("1")) {
                    isTimeInserted.setTimeInserted(false);
                } else {
                    newTimeTextView.setText(formatStartTime());
                    isInsertNewStatus = true;
                    isTimeInserted.setTimeInserted(true);
                }

                if (!isTimeInserted.isTimeInserted()) {
                    Toast.makeText(getActivity(), "Invalid time selected", Toast.LENGTH_SHORT).show();
                }
                break;
            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                    Integer.parseInt(selectedHour) < Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())) {
                if (Integer.parseInt(selectedMinute) > Integer.parseInt(listOfTurns.get(i).getCodeMinutes())) {
                    if (listOfTurns.get(i).getCodeStatus().equals("3") || listOfTurns.get(i + 1).getCodeStatus().equals("3")
                            || listOfTurns.get(i).getSpecialStatus().equals("2") || listOfTurns.get(i + 1).getSpecialStatus().equals("2")
                            || listOfTurns.get(i).getSpecialStatus().equals("1") || listOfTurns.get(i + 1).getSpecialStatus().equals("1")) {
                        isTimeInserted.setTimeInserted(false);
                    } else {
                        newTimeTextView.setText(formatStartTime());
                        isInsertNewStatus = true;
                        isTimeInserted.setTimeInserted(true);
                    }
                } else {
                    isTimeInserted.setTimeInserted(false);
                }

                if (!isTimeInserted.isTimeInserted()) {
                    Toast.makeText(getActivity(), "Invalid time selected", Toast.LENGTH_SHORT).show();
                }
                break;
            } else if (Integer.parseInt(selectedHour) > Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                    Integer.parseInt(selectedHour) == Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())) {
                if (Integer.parseInt(selectedMinute) < Integer.parseInt(listOfTurns.get(i + 1).getCodeMinutes())) {
                    if (listOfTurns.get(i).getCodeStatus().equals("3") || listOfTurns.get(i + 1).getCodeStatus().equals("3")
                            || listOfTurns.get(i).getSpecialStatus().equals("2") || listOfTurns.get(i + 1).getSpecialStatus().equals("2")
                            || listOfTurns.get(i).getSpecialStatus().equals("1") || listOfTurns.get(i + 1).getSpecialStatus().equals("1")) {
                        isTimeInserted.setTimeInserted(false);
                    } else {
                        newTimeTextView.setText(formatStartTime());
                        isInsertNewStatus = true;
                        isTimeInserted.setTimeInserted(true);
                    }
                } else {
                    isTimeInserted.setTimeInserted(false);
                    // A time at or after the pair's second turn may still fit a later gap.
                    if (i + 2 < listOfTurns.size()) {
                        continue;
                    }
                }
                if (!isTimeInserted.isTimeInserted()) {
                    Toast.makeText(getActivity(), "Invalid time selected", Toast.LENGTH_SHORT).show();
                }
                break;
            } else if (Integer.parseInt(selectedHour) == Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                    Integer.parseInt(selectedHour) == Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())) {
                if (Integer.parseInt(selectedMinute) < Integer.parseInt(listOfTurns.get(i + 1).getCodeMinutes())
                        && Integer.parseInt(selectedMinute) > Integer.parseInt(listOfTurns.get(i).getCodeMinutes())) {
                    if (listOfTurns.get(i).getCodeStatus().equals("3") || listOfTurns.get(i + 1).getCodeStatus().equals("3")
                            || listOfTurns.get(i).getSpecialStatus().equals("2") || listOfTurns.get(i + 1).getSpecialStatus().equals("2")
                            || listOfTurns.get(i).getSpecialStatus().equals("1") || listOfTurns.get(i + 1).getSpecialStatus().equals("1")) {
                        isTimeInserted.setTimeInserted(false);
                    } else {
                        newTimeTextView.setText(formatStartTime());
                        isInsertNewStatus = true;
                        isTimeInserted.setTimeInserted(true);
                    }
                } else {
                    isTimeInserted.setTimeInserted(false);
                    // As with the earlier continue, another pair starting in the same hour may
                    // still leave room later in the list.
                    if (i + 2 < listOfTurns.size()) {
                        continue;
                    }
                }

                if (!isTimeInserted.isTimeInserted()) {
                    Toast.makeText(getActivity(), "Invalid time selected", Toast.LENGTH_SHORT).show();
                }
                break;
            } else {
                isTimeInserted.setTimeInserted(false);
            }
        }

    }

    @Override
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }
}

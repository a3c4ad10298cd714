package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;

// Set new duty status START and END time
// Drag Down to exit back to main view
public class ELDLogsTimePickerFragment extends SuperBottomSheetFragment {

    FragmentManager myFM;
    TextView textView;
    ImageView timePickerSaveButton;
    TextView startTime, endTime, timePickerBackText;
    TimePicker endTimePicker, startTimePicker;
    ImageView timePickerBackButton;


    /**
     * The text view given here receives the "Start ... | End ..." string when the save button is
     * released.
     */
    public ELDLogsTimePickerFragment(TextView text) {
        this.textView = text;
    }

    /**
     * Used by the framework when it recreates the sheet. The text view passed by the other
     * constructor is not restored, so the recreated sheet closes itself in onStart.
     */
    public ELDLogsTimePickerFragment() {
        this.isRecreated = true;
    }

    private boolean isRecreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        myFM = getActivity().getSupportFragmentManager();
        return inflater.inflate(R.layout.fragment_e_l_d_logs_time_picker, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (isRecreated) {
            dismiss();
            return;
        }
        setUpTimePickerLogic();
        setUpBackButtonLogic();
    }


    private void setUpBackButtonLogic() {
        timePickerBackButton = getView().findViewById(R.id.time_picker_back_button);
        timePickerBackText = getView().findViewById(R.id.time_picker_back_text);


        // The back text and the back arrow run the same close path.
        timePickerBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        timePickerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    public void setUpTimePickerLogic() {

        timePickerSaveButton = getView().findViewById(R.id.timePickerSaveButton);
        startTimePicker = getView().findViewById(R.id.startTimePicker);
        endTimePicker = getView().findViewById(R.id.endTimePicker);
        startTime = getView().findViewById(R.id.startTimeTV);
        endTime = getView().findViewById(R.id.endTimeTV);
        // Fill the labels once from the pickers' initial values. The change listeners below only
        // fire on later edits.
        startTime.setText(formatStartTimeString());
        endTime.setText(formatEndTimeString());

        // writes the selected start and end time to the given text view
        timePickerSaveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    timePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // replaces the time text view with the start and end time string

                    textView.setText(returnStartAndEndTime());
                    timePickerSaveButton.setBackgroundResource(R.drawable.ic_bacground_login);
                    dismiss();
                }
                // Consuming every event keeps the gesture coming to this listener, so ACTION_UP
                // arrives here and no separate click is raised.
                return true;
            }

        });


        // reformats start time
        startTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                startTime.setText(formatStartTimeString());
            }
        });

        // reformats end time
        endTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                endTime.setText(formatEndTimeString());
            }
        });
    }

    // TIME PICKER LOGIC
    public String formatStartTimeString() {

        // get time from TimePickers
        String startTempHourString = String.valueOf(startTimePicker.getCurrentHour());
        String startTempMinuteString = String.valueOf(startTimePicker.getCurrentMinute());

        // start time formatting logic - AM/PM
        String startAMPMString = " AM";
        // getCurrentHour() is 0-23. Hours 13-23 drop by 12 and turn PM, so 13:05 becomes "01:05
        // PM". Hour 12 stays and is marked PM below. Hour 0 is padded to "00", then shown as 12
        // AM.
        if(Integer.parseInt(startTempHourString) > 12) {
            startTempHourString = String.valueOf(Integer.parseInt(startTempHourString) - 12);
            startAMPMString = " PM";
        }

        // start time formatting logic - pad hours 0-9 with a leading zero
        if(Integer.parseInt(startTempHourString) < 10) {
            startTempHourString = "0"+startTempHourString;
        }

        // start time formatting logic - noon gets the PM postfix
        if(Integer.parseInt(startTempHourString) == 12) {
            startAMPMString = " PM";
        }
        // zero hour goes to 12 AM
        if(Integer.parseInt(startTempHourString) == 0) {
            // Midnight: 0 becomes "12" and keeps the AM suffix.
            startTempHourString = "12";
        }
        // start time formatting logic - make sure min 0-9 get full value of "00 minutes" not "0 minutes"
        if(Integer.parseInt(startTempMinuteString) < 10) {
            startTempMinuteString = "0"+startTempMinuteString;
        }


        // return the formatted 12-hour time string
        return startTempHourString + ":" + startTempMinuteString + startAMPMString;
    }

    /**
     * Same rules as formatStartTimeString, applied to the end picker. Keep the two methods in step
     * so both labels format alike.
     */
    public String formatEndTimeString(){

        // get time from TimePickers
        String endTempHourString = String.valueOf(endTimePicker.getCurrentHour());
        String endTempMinuteString = String.valueOf(endTimePicker.getCurrentMinute());

        // end time formatting logic - AM/PM
        String endAMPMString = " AM";
        if(Integer.parseInt(endTempHourString) > 12) {
            endTempHourString = String.valueOf(Integer.parseInt(endTempHourString) - 12);
            endAMPMString = " PM";
        }

        // end time formatting logic - pad hours 0-9 with a leading zero
        if(Integer.parseInt(endTempHourString) < 10) {
            endTempHourString = "0"+endTempHourString;
        }
        // end time formatting logic - noon gets the PM postfix
        if(Integer.parseInt(endTempHourString) == 12) {
            endAMPMString = " PM";
        }
        // zero hour goes to 12 AM
        if(Integer.parseInt(endTempHourString) == 0) {
            endTempHourString = "12";
        }

        // will enforce 00 format if less than 0 - 9 minutes
        if(Integer.parseInt(endTempMinuteString) < 10) {
            endTempMinuteString = "0"+endTempMinuteString;
        }

        // return the formatted 12-hour time string
        return endTempHourString + ":" + endTempMinuteString + endAMPMString;
    }

    // builds the start and end interval time text
    public String returnStartAndEndTime() {
        // Reads both pickers at call time, for example "Start 08:00 AM | End 05:30 PM".
        return "Start "+formatStartTimeString()+" | End "+formatEndTimeString();
    }


    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}

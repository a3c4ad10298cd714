/*
 * Shows a countdown dialog that asks the driver to choose a new duty status once a stored timer
 * start time has passed. On creation it compares that start time with the current "HQ" time and
 * with the last logged turn status, and it closes at once unless at least five minutes have passed
 * and that status is "3". While the dialog is open, a java.util.Timer buzzes the device every
 * second and a Handler counts 60 one-second ticks, updating the text and the progress ring. A
 * button press or the end of the countdown clears the SwitchStatusTimer preferences. It then
 * writes a log turn through addTurnToDB or restarts the timer through Util.startSwitchStatusTimer,
 * sets the result, cancels the Timer and finishes.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

public class DialogActivity_SwitchStatusTimer extends AppCompatActivity {
    Context context;

    ELDHelper eldHelper;
    /**
     * Holds the timer start time and the second-time flag that this dialog reads, clears and
     * sometimes sets again before restarting the timer.
     */
    SaveData.SwitchStatusTimer pref_switchStatusTimer;
    SQLiteDBHandler db;

    TextView tv_timer;
    ColorfulRingProgressView colorfulRingProgressView;
    Handler handler;
    TimeDateUtil timeDateUtil;

    /**
     * Runs startVibration on its own thread from creation until a button or the countdown cancels
     * it.
     */
    Timer timer;
    Vibrator vibrator;
    /**
     * Counts handler ticks from 0 up to 60, and the countdown text shows 60 minus this value.
     */
    int time = 0;
    /**
     * Captured once in onCreate, so every later tick compares against the moment the dialog
     * opened, not the current time.
     */
    ZonedDateTime popupTime_Date;

    SaveData.UserData pref_userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DialogActivity_SwitchStatusTimer.this;
        pref_switchStatusTimer = new SaveData.SwitchStatusTimer(DialogActivity_SwitchStatusTimer.this);
        timeDateUtil = new TimeDateUtil(context);
        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);
        try {
            // The dialog's opening time in the "HQ" zone, which is the reference point for both
            // checks below.
            popupTime_Date =  timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm:ss", "HQ"  );
            String pref_timerStartTime = pref_switchStatusTimer.getTimerStartTime();

            // Duration.toMinutes truncates, so the value is whole minutes: a start of 10:00:00 and
            // a popup at 10:04:59 give 4 and close the dialog, while 10:05:00 gives 5 and
            // continues.
            int seconds_between_popup_desiredTime = (int) Duration.between(
                    timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", pref_timerStartTime, "HQ", "HQ"),
                    popupTime_Date
            ).toMinutes();

            if (seconds_between_popup_desiredTime >= 5) {  // >= 5min

                // The last entry of the day's turn statuses decides whether the prompt is still
                // relevant. An empty list makes get(-1) throw, which lands in the catch below and
                // closes the dialog.
                ArrayList<String> pref_desiredStatusList = db.getAllSMLogTurnStatus(timeDateUtil.getLogDate());
                String pref_desiredStatus = pref_desiredStatusList.get(pref_desiredStatusList.size() - 1);

                if (!pref_desiredStatus.equals("3")) {
                    pref_switchStatusTimer.clearPreferences();
                    finish();
                    return;
                }

            } else {
                pref_switchStatusTimer.clearPreferences();
                finish();
                return;
            }
        } catch (Exception e) {
            Log.e("SwitchStatusTimer", "Something is wrong with SwitchStatusTimer in AlarmReceiver");
            Log.e("SwitchStatusTimer", e.toString());

            pref_switchStatusTimer.clearPreferences();
            finish();
            return;
        }

        // Starts before setContentView, so buzzing begins even while the layout is still being
        // inflated. Period 1000 ms with no delay means the first buzz comes immediately.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                startVibration();
            }
        }, 0, 1000);

        SaveData.General pref_general = new SaveData.General(context);
        boolean isDarkMode = pref_general.getIsDarkMode();
        if (isDarkMode) {
            setContentView(R.layout.activity_dialog2_dark_mode);
        } else {
            setContentView(R.layout.activity_dialog2);
        }


        ExpandableLayout layout_expandable = findViewById(R.id.layout_expandable);
        // The expandable panel holds the adverse-condition choices, and btn_adverse below opens
        // and closes it.
        layout_expandable.toggle();


        eldHelper = new ELDHelper(context, false);
        colorfulRingProgressView = (ColorfulRingProgressView) findViewById(R.id.colorfulRingProgressView);

        // Reports which appearance this is, together with the stored start time, before the start
        // time is cleared by any action.
        if (pref_switchStatusTimer.getIsSecondTime() == true) {
            Util.sendErrorLog(context, "SwitchStatusDialog Appeared Second Time", "Timer was set at " + pref_switchStatusTimer.getTimerStartTime());
        } else {
            Util.sendErrorLog(context, "SwitchStatusDialog Appeared First Time", "Timer was set at " + pref_switchStatusTimer.getTimerStartTime());
        }


        tv_timer = (TextView) findViewById(R.id.tv_timer);

        Button btn_off = (Button) findViewById(R.id.btn_off);
        // OFF, SB and ON each write a turn with the current time and codeTimes "0". They return
        // the status as the result intent's data URI and do not restart the timer.
        btn_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();
                addTurnToDB("1", "", "0");

                Intent intent = new Intent();
                intent.setData(Uri.parse("OFF"));
                setResult(Activity.RESULT_OK, intent);
                timer.cancel();
                finish();
            }
        });
        Button btn_sb = (Button) findViewById(R.id.btn_sb);
        btn_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();


                addTurnToDB("2", "", "0");

                Intent intent = new Intent();
                intent.setData(Uri.parse("SB"));
                setResult(Activity.RESULT_OK, intent);
                timer.cancel();
                finish();
            }
        });
        Button btn_on = (Button) findViewById(R.id.btn_on);
        btn_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();

                addTurnToDB("4", "", "0");

                Intent intent = new Intent();
                intent.setData(Uri.parse("ON"));
                setResult(Activity.RESULT_OK, intent);
                timer.cancel();
                finish();
            }
        });

        Button btn_dr = findViewById(R.id.btn_dr);
        // Dismisses without a status change and starts the timer again. The preferences are
        // cleared before the restart, and the result carries no data.
        btn_dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();

                Util.startSwitchStatusTimer(context);


                setResult(Activity.RESULT_OK);
                timer.cancel();
                finish();
            }
        });

        Button btn_adverse = (Button) findViewById(R.id.btn_adverse);
        btn_adverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the panel open or closed and swaps the button's background and text
                // color to match, using the dark or light drawable for the collapsed state.
                if (layout_expandable.isExpanded()) {
                    layout_expandable.collapse();
                    if(isDarkMode){
                        btn_adverse.setBackground(context.getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
                    } else {
                        btn_adverse.setBackground(context.getResources().getDrawable(R.drawable.custom_button_daily_log));
                    }
                    btn_adverse.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    layout_expandable.expand();
                    btn_adverse.setBackground(context.getResources().getDrawable(R.drawable.custom_toggle_button_selected));
                    btn_adverse.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
        Button btn_weather = findViewById(R.id.btn_weather);
        // Requires at least one turn for the current log date, because it edits the newest one.
        // Existing notes get a newline separator, so "Fuel" becomes "Fuel\nAdverse Conditions -
        // Weather <codeTimes> - 14:30".
        btn_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();
                List<DispatchLoadListRes.log_turns> rowListTurn = db.getAllLogTurnsByDate(timeDateUtil.getLogDate());
                DispatchLoadListRes.log_turns turn_row = rowListTurn.get(rowListTurn.size() - 1);
                String pref_userData_notes = turn_row.getTxtNotes();
                DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String currentTime_HHmma = dateFormat.format(Calendar.getInstance().getTime()); // HH:mm
                if (!pref_userData_notes.equals("")) {
                    pref_userData_notes = pref_userData_notes + "\n";
                }
                String modifiedNotes = pref_userData_notes + "Adverse Conditions - Weather " + turn_row.getCodeTimes() + " - " + currentTime_HHmma;
                // The row is identified by its turn date-time and codeTimes. The timer is then
                // restarted, so the driver is asked again later.
                db.SMLogTurnUpdateTxtNotes(turn_row.getTurnDateTime(), modifiedNotes, turn_row.getCodeTimes());

                Util.startSwitchStatusTimer(context);
                setResult(Activity.RESULT_OK);
                timer.cancel();
                finish();
            }
        });
        Button btn_traffic = findViewById(R.id.btn_traffic);
        // Same flow as weather, only the note label reads Traffic.
        btn_traffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();
                List<DispatchLoadListRes.log_turns> rowListTurn = db.getAllLogTurnsByDate(timeDateUtil.getLogDate());
                DispatchLoadListRes.log_turns turn_row = rowListTurn.get(rowListTurn.size() - 1);
                String pref_userData_notes = turn_row.getTxtNotes();
                DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String currentTime_HHmma = dateFormat.format(Calendar.getInstance().getTime()); // HH:mm
                if (!pref_userData_notes.equals("")) {
                    pref_userData_notes = pref_userData_notes + "\n";
                }
                String modifiedNotes = pref_userData_notes + "Adverse Conditions - Traffic " + turn_row.getCodeTimes() + " - " + currentTime_HHmma;
                db.SMLogTurnUpdateTxtNotes(turn_row.getTurnDateTime(), modifiedNotes, turn_row.getCodeTimes());

                Util.startSwitchStatusTimer(context);
                setResult(Activity.RESULT_OK);
                timer.cancel();
                finish();
            }
        });
        Button btn_other = findViewById(R.id.btn_other);
        // Same flow as weather, only the note label reads Other.
        btn_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();
                List<DispatchLoadListRes.log_turns> rowListTurn = db.getAllLogTurnsByDate(timeDateUtil.getLogDate());
                DispatchLoadListRes.log_turns turn_row = rowListTurn.get(rowListTurn.size() - 1);
                String pref_userData_notes = turn_row.getTxtNotes();
                DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String currentTime_HHmma = dateFormat.format(Calendar.getInstance().getTime()); // HH:mm
                if (!pref_userData_notes.equals("")) {
                    pref_userData_notes = pref_userData_notes + "\n";
                }
                String modifiedNotes = pref_userData_notes + "Adverse Conditions - Other " + turn_row.getCodeTimes() + " - " + currentTime_HHmma;
                db.SMLogTurnUpdateTxtNotes(turn_row.getTurnDateTime(), modifiedNotes, turn_row.getCodeTimes());

                Util.startSwitchStatusTimer(context);
                setResult(Activity.RESULT_OK);
                timer.cancel();
                finish();
            }
        });


        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        // Ends this appearance like DR: it clears the preferences, restarts the timer and returns
        // a result with no data.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref_switchStatusTimer.clearPreferences();

                Util.startSwitchStatusTimer(context);

                setResult(Activity.RESULT_OK);
                timer.cancel();
                finish();
            }
        });


        handler = new Handler();
        // The countdown runnable posts itself every second until it ends the dialog or time
        // reaches 60.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String pref_timerStartTime = pref_switchStatusTimer.getTimerStartTime();
                // An empty start time means the preferences were cleared elsewhere, so the dialog
                // just closes. Execution still falls through to the tick logic below, though.
                if (pref_timerStartTime.equals("")) {  //End SwitchStatusDialog
                    pref_switchStatusTimer.clearPreferences();
                    finish();

                } else {
                    ZonedDateTime setTimerDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", pref_timerStartTime, "HQ", "HQ");
                    // The expected prompt time is the stored start plus five minutes.
                    ZonedDateTime desiredTime = setTimerDateTime.plusMinutes(5);

                    // Example: start 10:00:00 gives desired 10:05:00, and a popup at 10:07:00 is
                    // 120 seconds late. Since 120 > 100, the no-answer path runs on the first
                    // tick. Because popupTime_Date is fixed, this result is the same on every
                    // tick.
                    long seconds_between_popup_desiredTime = Duration.between(desiredTime, popupTime_Date).getSeconds();

                    if (seconds_between_popup_desiredTime > 100) {

                        // On the second appearance, a missed answer records ON back-dated to the
                        // expected prompt time, with codeTimes "-1". On the first appearance it
                        // flags the next appearance as the second one and restarts the timer.
                        if (pref_switchStatusTimer.getIsSecondTime() == true) {  //Create new ON turn, switch to ON status and close the dialog when there was no answer.
                            pref_switchStatusTimer.clearPreferences();

                            addTurnToDB("4", timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", desiredTime, "HQ"), "-1");

                            Intent intent = new Intent();
                            intent.setData(Uri.parse("ON"));
                            setResult(Activity.RESULT_OK, intent);
                            timer.cancel();
                            finish();

                        } else {  //Set timer for showing SwitchStatusDialog again.
                            pref_switchStatusTimer.clearPreferences();

                            // Set after clearPreferences so that the flag survives into the next
                            // appearance.
                            pref_switchStatusTimer.setIsSecondTime(true);

                            Util.startSwitchStatusTimer(context);

                            timer.cancel();
                            finish();
                        }
                        return;
                    }
                }

                // Reached on the 61st run, about 61 seconds after creation. It then takes the same
                // no-answer branches as the late-popup case above.
                if (time == 60) {
                    if (pref_switchStatusTimer.getIsSecondTime() == true) {  //Create new ON turn, switch to ON status and close the dialog when there was no answer.
                        ZonedDateTime setTimerDateTime2 = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", pref_timerStartTime, "HQ", "HQ");
                        ZonedDateTime desiredTime2 = setTimerDateTime2.plusMinutes(5);

                        pref_switchStatusTimer.clearPreferences();

                        addTurnToDB("4", timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", desiredTime2,"HQ"), "-1");

                        Intent intent = new Intent();
                        intent.setData(Uri.parse("ON"));
                        setResult(Activity.RESULT_OK, intent);
                        timer.cancel();
                        finish();

                    } else {  //Set timer for showing SwitchStatusDialog again.
                        pref_switchStatusTimer.clearPreferences();

                        pref_switchStatusTimer.setIsSecondTime(true);

                        Util.startSwitchStatusTimer(context);

                        timer.cancel();
                        finish();
                    }

                } else {
                    // Example: at time 1 the ring gets round(1.69 × 59) = 100, and at time 59 it
                    // gets round(1.69) = 2, so the ring drains as the seconds count down.
                    time++;
                    tv_timer.setText(String.valueOf(60 - time));
                    double a = 1.69 * (60 - time);

                    colorfulRingProgressView.setPercent(Math.round(a));
                    handler.postDelayed(this, 1000);
                }

            }
        }, 1000);


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        // The Timer and the vibrator are cancelled only when startVibration has already assigned
        // the vibrator. The try keeps super.onDestroy running even if handler is null after an
        // early finish in onCreate.
        try {
            if (vibrator != null) {
                timer.cancel();
                vibrator.cancel();
            }

            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * With back disabled, the dialog closes only through its buttons, the countdown or the checks
     * in onCreate.
     */
    @Override
    public void onBackPressed() {
        //disabled back button
    }


    /**
     * Records a turn only when the co-driver preference is not PASSENGER_MODE and
     * Util.isTimeAutomatic returns true. Otherwise the call does nothing.
     */
    public void addTurnToDB(String pref_desiredStatus, String desiredTime, String codeTimes) {
        boolean isAnnotation = false;
        String str_turn_time = "";
        String str_turn_locationtext = "";
        String str_turn_status = pref_desiredStatus;

        SharedPreferences preferences = context.getSharedPreferences("CO_DRIVER", Context.MODE_PRIVATE);
        String deviceModeCo = preferences.getString("CO_DRIVER_MODE", "");
        // In Co-Driver passenger mode no turn is recorded
        if (!deviceModeCo.equals("PASSENGER_MODE") && Util.isTimeAutomatic(context)) {
            // An empty desiredTime means the current "HQ" time as HH:mm. Otherwise the value is in
            // "MM/dd/yyyy HH:mm:ss" form, and its part after the space is used, so "… 10:05:00"
            // becomes "10:05:00".
            if (desiredTime.equals("")) {
                str_turn_time = timeDateUtil.getCurrentTime("HH:mm", "HQ");
            } else {
                str_turn_time = desiredTime.split(" ")[1];
            }

            ELDHelper eldHelper = new ELDHelper(context, true);
            // Only the hour and minute tokens are kept, which drops any seconds: "10:05:00"
            // becomes "10:05".
            StringTokenizer tk = new StringTokenizer(str_turn_time, ":");
            String log_turn_token_hour = tk.nextToken();
            String log_turn_token_min = tk.nextToken();

            // Uses a separate ELDHelper built with true, unlike the field created with false. The
            // source tag "SwitchStatusTimer" marks where the turn came from.
            eldHelper.addLogTurn(timeDateUtil.getLogDate(), "", "", "", "", log_turn_token_hour + ":" + log_turn_token_min,
                    str_turn_status, str_turn_locationtext, "",
                    "", "", codeTimes, "0", "", "", "", "", "", "", true, isAnnotation, "SwitchStatusTimer", true);
        }
    }

    /**
     * Called from the Timer thread once per second. It stores the service in the field so
     * onDestroy can cancel it.
     */
    public void startVibration() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Pattern 0, 100, 100, 100 with repeat -1 gives a single double buzz, two 100 ms
            // pulses with a 100 ms gap, per call and no looping.
            if (vibrator.hasVibrator()) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0L, 100L, 100L, 100L}, -1);
            }
        }
    }
}

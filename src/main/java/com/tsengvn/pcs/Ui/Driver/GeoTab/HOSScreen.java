package com.tsengvn.pcs.ui.Driver.GeoTab;

import static com.tsengvn.pcs.Util.AppController.TAG;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.AuditHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.SMLogRes;
import com.tsengvn.pcs.bean.SMLogTurnRes;
import com.tsengvn.pcs.databinding.ActivityLogfragPlaceholderBinding;
import com.tsengvn.pcs.databinding.FragmentHosScreenBinding;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.Settings.CycleSettingsActivity;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Launch.FreezeUI;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import wooooooak.com.library.DonutGaugeView;

public class HOSScreen extends Fragment {

    /**
     * Filled from the binding by updateLogGaugesAk11 and null before its first run. That method
     * sets their maximums to scaled hours, while updateLogGauges, refillShiftDriveGauges and
     * cycleReset set a maximum of 1 and pass fractions.
     */
    public DonutGaugeView arc11, arc14, arc6070;
    /**
     * The time labels under the three gauges, bound in updateLogGaugesAk11 together with the
     * gauges.
     */
    public TextView text_available_driving_number, text_available_on_duty_number, text_available_6070_number;
    /**
     * Written by the minute tick from database.getStatus(), and set to OFF_DUTY by
     * updateLogGaugesAk11 when today's log has no turns. breakCheck and updateLogGaugesAk11
     * declare a local of the same name, so their other reads use the local.
     */
    public EnumHelper.RecordOfDutyStatus currentStatusCode;
    /**
     * Becomes true only once the real layout has been swapped in. Because of it, onResume starts
     * the minute updater, and only while an active ELD exists.
     */
    public boolean readyToUpdate = false;
    /**
     * Set by setUpDarkMode and read by the break text code to pick white or black text.
     */
    boolean isDarkMode = false;
    /**
     * Request code passed with the GeoTab login dialog.
     */
    final int GEOTAB_LOGIN_CODE = 42069;
    Context context;
    SQLiteDBHandler database;
    SaveData.General prefGeneral;
    SaveData.UserData prefUserData;
    /**
     * Scaled remaining values written by updateLogGaugesAk11: drive and shift hold hours × 100,
     * and cycle holds hours × 10, matching the gauge maximums set there. With 4.5 drive hours
     * left, avail11 is 450 against a maximum of 1100 when getDriveHours() returns 11.
     */
    int avail11;
    int avail14;
    int avail6070;
    /**
     * Reset to 0 at the start of breakCheck and updateLogGaugesAk11. It is set to the hours since
     * the last break only in the 24-hour-break path or while in an off, sleeper, conveyance or
     * waiting status. It is then compared with the shift and cycle reset hours to decide whether
     * the gauges are shown full.
     */
    double timeOffsetHolder = 0;
    /**
     * Progress worked out by the break branches; only updateLogGaugesAk11 pushes it to the
     * progress bar, at its end.
     */
    int driveUntilProgress = 0;
    RecordsOfDutyStatusHelper hosHelper;
    TimeDateUtil timeDateUtil;
    LoadingHelper loadingHelper;
    /**
     * Progress bar and its two labels, bound in updateLogGaugesAk11 and written by the break and
     * reset methods.
     */
    ProgressBar driveUntilProgressBar;
    TextView RemainingResetTime;
    TextView resetProgressValue;
    /**
     * binding is the real HOS layout. logfragPlaceholderBinding is the placeholder that
     * onCreateView returns, and its shimmer container later receives binding's root.
     */
    FragmentHosScreenBinding binding;
    ActivityLogfragPlaceholderBinding logfragPlaceholderBinding;
    CycleHelper cycleHelper;
    /**
     * Minute-tick receiver built by startMinUpdater. onPause unregisters it but keeps the
     * reference, which onResume takes as the sign to register a fresh one.
     */
    private BroadcastReceiver minUpdateReceiver;
    private FragmentActivity mActivity;
    HOSScreenViewModel hosScreenViewModel;

    LayoutInflater layoutInflater;


    APIHelperGeoTab apiHelperGeoTab;
    /**
     * Set each time the switch-driver button is tapped.
     */
    FragmentTransaction ft;
    SwitchDriverGeoTabFragment switchDriverGeoTabFragment;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * per-instance input comes from the arguments bundle.
     */
    public HOSScreen()
    {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both layouts are inflated without attaching; only the placeholder goes on screen now.
        logfragPlaceholderBinding = ActivityLogfragPlaceholderBinding.inflate(inflater, container, false);
        binding = FragmentHosScreenBinding.inflate(inflater, container, false);

        context = getActivity();
        database = new SQLiteDBHandler(context);
        hosHelper = new RecordsOfDutyStatusHelper(context);

        cycleHelper = new CycleHelper(context);

        // getArguments() must not be null here. The flag defaults to true when the key is missing,
        // so the sessionExpiredTest path runs unless the caller passes false.
        boolean shouldRunUDT = getArguments().getBoolean("shouldRunUDT",true);


        prefUserData = new SaveData.UserData(context);
        prefGeneral = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);
        // Replaces the handler created above with the application's shared instance; every later
        // database call in this class uses this one.
        database = PCSApp.getInstance().getDatabaseInstance();
        loadingHelper = new LoadingHelper(context);

        apiHelperGeoTab = new APIHelperGeoTab(context);

        layoutInflater = inflater;

        // The placeholder logo fades from full to quarter opacity over 3000 ms and back, forever,
        // so one full pulse lasts 6 seconds.
        Animation startAnimation = new AlphaAnimation(1.0f, 0.25f);
        startAnimation.setDuration(3000);
        startAnimation.setInterpolator(new LinearInterpolator());
        startAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation.setRepeatMode(Animation.REVERSE);
        logfragPlaceholderBinding.hosPcsLogo.startAnimation(startAnimation);

        hosScreenViewModel = new HOSScreenViewModel(context);

        // There are three start paths. With an active ELD and the flag set, the co-driver and
        // verification chain runs before the missing-days load. Otherwise a missing-days load runs
        // only when the last stored log day differs from today's log date. When nothing is
        // missing, the real layout goes in at once.
        if(database.CheckIfActiveELDExists() && shouldRunUDT)
        {
            logfragPlaceholderBinding.shimmerViewContainer.startShimmer();
            sessionExpiredTest();
        }
        else
        {
            if(!timeDateUtil.getLastLogDay(false).equals(timeDateUtil.getLogDate()))
            {
                logfragPlaceholderBinding.shimmerViewContainer.startShimmer();
                getMissingDays();
            }
            else
            {
                // Same swap and start sequence as the completion in getMissingDays: replace the
                // placeholder children with the real layout, stop the shimmer, then run init.
                logfragPlaceholderBinding.shimmerViewContainer.removeAllViews();
                logfragPlaceholderBinding.shimmerViewContainer.addView(binding.getRoot());
                logfragPlaceholderBinding.shimmerViewContainer.hideShimmer();

                init();
                readyToUpdate = true;
                // Called by hand so the minute updater starts now that readyToUpdate is true. Any
                // later framework onResume calls startMinUpdater again, which first unregisters
                // the previous receiver, so one stays registered. The host activity must be a
                // MainActivity for the cast below.
                onResume();
                ((MainActivity) context).Initialize();
            }
        }
        // Written on the real layout even while the placeholder shows, so the ruleset is already
        // in place when the layout is swapped in.
        binding.hosRuleTV.setText(prefUserData.getHoSRuleset().toString());


        return logfragPlaceholderBinding.getRoot();
    }

    private void setupObservables()
    {
        // A change in driving hours triggers a full gauge recompute (once a running 14-day download
        // has stored the days again). The shift and cycle observers below do nothing.
        hosScreenViewModel.getDrivingHours().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                synchronized (APIHelperGeoTab.class) {
                    updateLogGaugesAk11(timeDateUtil.getLogDate());
                }
            }
        });

        hosScreenViewModel.getShiftHours().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        hosScreenViewModel.getCycleHours().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        hosScreenViewModel.getErrorObject().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the exact string "error" reacts, by sending the user to the cycle settings
                // screen; any other value is ignored.
                if(s.equals("error")) {
                    Intent intent = new Intent(getActivity(), CycleSettingsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs once the real layout is on screen. setUpDarkMode follows startAnimations because it
     * starts its own logo animation, which replaces the one set there.
     */
    private void init() {

        // Posted: on the first layout this runs before the main pager has added the log book's page.
        new Handler().post(() -> ((MainActivity) context).startLogBookFragNew());


        ViewTreeObserver viewTreeObserver = binding.hosPcsLogo.getViewTreeObserver();

        // The listener is never removed, so the hash marks are repositioned after every layout
        // pass, including when the yard move icon moves or is hidden.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getXandYAxis();
            }
        });




        setupObservables();

        startAnimations();

        // Sets gauge maximums in plain hours; updateLogGaugesAk11 later overrides them with its
        // scaled maximums.
        setUpHourGaugeLogic();

        setUpDarkMode();

        setUpButtons();
        updateStatusTextView();

        setUpSwitchDriverButton();

    }

    private void setUpSwitchDriverButton() {
        // The button is made visible only for GeoTab users, but its listener is attached in every
        // case.
        if(prefUserData.getIsGeoTab())
        {
            binding.switchDriverButton.setVisibility(View.VISIBLE);
        }

        binding.switchDriverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the container and puts a new SwitchDriverGeoTabFragment, given this
                // screen, into it; each tap replaces any earlier instance.
                binding.switchGeotabDriverFragment.setVisibility(View.VISIBLE);
                switchDriverGeoTabFragment = new SwitchDriverGeoTabFragment(HOSScreen.this);
                ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.switch_geotab_driver_fragment,switchDriverGeoTabFragment);
                ft.commit();
                // Returning true consumes every touch on the container, so taps do not fall
                // through to the gauges and buttons underneath.
                binding.switchGeotabDriverFragment.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        });
    }

    public void destroyFragmentContainer()
    {
        // Only hides the container; the child fragment placed there is not removed.
        binding.switchGeotabDriverFragment.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A receiver built earlier means the updater ran before a pause, so it is rebuilt and
        // registered again. The second check covers the first start once data is ready. Both
        // checks can run, and each startMinUpdater call unregisters the previous receiver.
        if (minUpdateReceiver != null) {
            startMinUpdater();
        }

        if (readyToUpdate) {
            if (database.CheckIfActiveELDExists()) {
                startMinUpdater();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed here and in startMinUpdater.
        try {
            if (minUpdateReceiver != null)
                context.unregisterReceiver(minUpdateReceiver);
        } catch (Exception ignored) {
        }
    }

    private void startAnimations()
    {
        // The logo fades over 3000 ms per direction. The green status icon pulses faster, at 1500
        // ms, and dimmer, down to 10 percent.
        Animation startAnimation = new AlphaAnimation(1.0f, 0.25f);
        startAnimation.setDuration(3000);
        startAnimation.setInterpolator(new LinearInterpolator());
        startAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation.setRepeatMode(Animation.REVERSE);
        binding.hosPcsLogo.startAnimation(startAnimation);

        Animation startAnimation2 = new AlphaAnimation(1.0f, 0.10f);
        startAnimation2.setDuration(1500);
        startAnimation2.setInterpolator(new LinearInterpolator());
        startAnimation2.setRepeatCount(Animation.INFINITE);
        startAnimation2.setRepeatMode(Animation.REVERSE);
        binding.greenStatusIcon.startAnimation(startAnimation2);
    }

    public void updateStatusTextView() {
        // Uses getStatusForHOS, the same status that resetCheck and updateLogGauges branch on. A
        // status with no case leaves the previous text in place.
        EnumHelper.RecordOfDutyStatus status = database.getStatusForHOS();

        switch (status) {
            case DRIVE:
                binding.statusValueTV.setText("Drive");
                break;
            case ON_DUTY:
                binding.statusValueTV.setText("On Duty");
                break;
            case OFF_DUTY:
                binding.statusValueTV.setText("Off Duty");
                break;
            case YARD_MOVE:
                binding.statusValueTV.setText("Yard Move");
                break;
            case WAITING_TIME:
                binding.statusValueTV.setText("Waiting Time");
                break;
            case SLEEPER_BERTH:
                binding.statusValueTV.setText("Sleeper Berth");
                break;
            case PERSONAL_CONVEYANCE:
                binding.statusValueTV.setText("Personal Conveyance");
                break;
        }
    }


    private void setUpButtons() {
        // Each status has an icon and a label wired to the same popUpStatusChange call. It passes
        // a display name and two codes that go unchanged to hosHelper.addRecordOfDutyStatus.
        binding.onDutyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("On Duty", "4", "0");
            }
        });
        binding.onDutyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("On Duty", "4", "0");
            }
        });

        binding.offDutyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Off Duty", "1", "0");
            }
        });


        binding.sleeperBerthIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Sleeper Birth", "2", "0");
            }
        });
        binding.sleeperBertTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Sleeper Birth", "2", "0");
            }
        });

        binding.yardMoveIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yard move sends the same first code as on duty with "2" as the second. Personal
                // conveyance sends off duty's "1" with "1".
                popUpStatusChange("Yard Move", "4", "2");
            }
        });

        binding.yardMoveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Yard Move", "4", "2");
            }
        });

        binding.personalConveyanceIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Personal Conveyance", "1", "1");
            }
        });

        binding.personalConveyanceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpStatusChange("Personal Conveyance", "1", "1");
            }
        });

        // Only GeoTab users reach cycle settings from the card; for others the tap does nothing.
        binding.hosCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefUserData.getIsGeoTab()) {
                    Intent intent = new Intent(context, CycleSettingsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // GeoTab specific , check to see if we need to show PC and Yard Move status buttons, or just yard move, or PC
        if (prefUserData.getIsGeoTab()) {

            // The four combinations of the two GeoTab flags each set all four views, so exactly
            // one block applies. For non-GeoTab users the layout's own visibility stands.
            if (!prefUserData.getGeoTabIsPersonalConveyanceEnabled() && prefUserData.getGeoTabIsYardMoveEnabled()) {
                binding.personalConveyanceIV.setVisibility(View.GONE);
                binding.personalConveyanceTV.setVisibility(View.GONE);
                binding.yardMoveIV.setVisibility(View.VISIBLE);
                binding.yardMoveTV.setVisibility(View.VISIBLE);
            }

            if (prefUserData.getGeoTabIsPersonalConveyanceEnabled() && !prefUserData.getGeoTabIsYardMoveEnabled()) {
                binding.personalConveyanceIV.setVisibility(View.VISIBLE);
                binding.personalConveyanceTV.setVisibility(View.VISIBLE);
                binding.yardMoveIV.setVisibility(View.GONE);
                binding.yardMoveTV.setVisibility(View.GONE);
            }

            if (prefUserData.getGeoTabIsPersonalConveyanceEnabled() && prefUserData.getGeoTabIsYardMoveEnabled()) {
                binding.personalConveyanceIV.setVisibility(View.VISIBLE);
                binding.personalConveyanceTV.setVisibility(View.VISIBLE);
                binding.yardMoveIV.setVisibility(View.VISIBLE);
                binding.yardMoveTV.setVisibility(View.VISIBLE);
            }
            if (!prefUserData.getGeoTabIsPersonalConveyanceEnabled() && !prefUserData.getGeoTabIsYardMoveEnabled()) {
                binding.personalConveyanceIV.setVisibility(View.GONE);
                binding.personalConveyanceTV.setVisibility(View.GONE);
                binding.yardMoveIV.setVisibility(View.GONE);
                binding.yardMoveTV.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Asks for confirmation with an optional comment, then stores the new duty status on a
     * background thread. On success it redraws the status text and gauges; for non-GeoTab users it
     * also downloads the last 14 days and redraws again when that finishes. If
     * canInsertNewDutyRecord refuses, only a toast is shown.
     */
    public void popUpStatusChange(String status, String code, String spStatus) {

        // Used only in the refusal toast.
        Date currentTime = new Date();

        if (database.canInsertNewDutyRecord()) {


            // Comment field shown inside the dialog; its text is passed as the record's comment,
            // and an empty field is passed as an empty string.
            EditText commentText = new EditText(context);
            commentText.setHint("Comments...");
            commentText.setHintTextColor(Color.parseColor("#808080"));

            commentText.setBackground(getResources().getDrawable(R.drawable.edit_text_depart));


            commentText.setPadding(15, 25, 15, 25);
            commentText.setTextColor(getResources().getColor(R.color.app_font_color_black));
            commentText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);


            // Not cancelable, so only Yes or Cancel closes it.
            SweetAlertDialog confirmWaitingTime = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            confirmWaitingTime.setTitle("Change your status to \n" + status + "?");
            confirmWaitingTime.setCancelable(false);
            confirmWaitingTime.setCustomView(commentText);
            confirmWaitingTime.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Switching to the progress type and hiding the negative button keeps the user
                    // from closing the dialog while the record is saved.
                    sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    Button btnDnt = sDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btnDnt.setVisibility(View.GONE);

                    hosHelper.addRecordOfDutyStatus(timeDateUtil.getLogDate(), "", code, commentText.getText().toString(), spStatus, true)
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                    Log.d("addRecordCall", "called here");
                                    Log.d(TAG, "onCompleted: ");
                                    updateStatusTextView();
                                    updateLogGaugesAk11(timeDateUtil.getLogDate());
                                    if (!prefUserData.getIsGeoTab()) {
                                        // The 14-day download runs only for non-GeoTab users. Its
                                        // errors are only logged, which leaves the gauges as
                                        // redrawn just above.
                                        loadingHelper.getLast14Days(prefUserData.getCustomerID(), prefUserData.getCustomerLetter(), prefUserData.getUserID(),
                                                        prefUserData.getFirebaseID()).
                                                subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<String>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        Log.d(TAG, "onCompleted: ");
                                                        updateStatusTextView();
                                                        updateLogGaugesAk11(timeDateUtil.getLogDate());
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Log.d(TAG, "onError: ");

                                                    }

                                                    @Override
                                                    public void onNext(String s) {
                                                        Log.d(TAG, "onNext: ");
                                                    }
                                                });
                                    }
                                    // The dialog closes as soon as the record is stored; the
                                    // 14-day download keeps running and redraws on its own
                                    // completion.
                                    sDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The dialog closes and the error message is shown in a long
                                    // toast; nothing is redrawn.
                                    Log.d(TAG, "onError: " + e.getMessage(), e);
                                    sDialog.dismiss();
                                    Toast.makeText(context, "Unable to add status: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onNext(String s) {
                                    Log.d(TAG, "onNext: ");
                                }
                            });
                }
            });


            confirmWaitingTime.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            confirmWaitingTime.show();
        } else {
            // Without a locale or zone, "h:mm" uses the device defaults and a 12-hour clock, so
            // 14:05 shows as "2:05".
            SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm");
            String strTime = sdfTime.format(currentTime);

            Toast.makeText(context, "The time entered cannot be the same as " + strTime, Toast.LENGTH_SHORT).show();
        }

    }


    private void setUpDarkMode() {
        // Applied only when the dark mode preference is on. Nothing here switches back, so light
        // mode relies on the layout's own colors and images.
        if (prefGeneral.getIsDarkMode()) {
            isDarkMode = true;

            binding.parentConstraintLayout.setBackgroundColor(Color.parseColor("#39393C"));

            binding.drivingGaugeTV.setTextColor(getResources().getColor(R.color.white));
            binding.shiftGaugeTV.setTextColor(getResources().getColor(R.color.white));
            binding.cycleGaugeTV.setTextColor(getResources().getColor(R.color.white));

            binding.dateEldTV.setTextColor(getResources().getColor(R.color.white));

            binding.driveGaugeTime.setTextColor(getResources().getColor(R.color.white));
            binding.shiftGaugeTime.setTextColor(getResources().getColor(R.color.white));
            binding.cycleGaugeTime.setTextColor(getResources().getColor(R.color.white));
            binding.statusValueTV.setTextColor(getResources().getColor(R.color.white));
            binding.statusTV.setTextColor(getResources().getColor(R.color.white));
            binding.yardMoveTV.setTextColor(getResources().getColor(R.color.white));
            binding.sleeperBertTV.setTextColor(getResources().getColor(R.color.white));
            binding.personalConveyanceTV.setTextColor(getResources().getColor(R.color.white));
            binding.offDutyTV.setTextColor(getResources().getColor(R.color.white));

            binding.onDutyTV.setTextColor(getResources().getColor(R.color.white));

            binding.shiftResetProgressTV.setTextColor(getResources().getColor(R.color.white));

            binding.cardViewBackground.setBackground(getResources().getDrawable(R.drawable.ic_hos_darkmode_gradient));

            binding.hosPcsLogo.setImageResource(R.drawable.ic_hos_pcs_logo_darkmode);

            binding.verticalLayoutDivider.setBackgroundColor(getResources().getColor(R.color.white));
            binding.firstHashMark.setBackgroundColor(getResources().getColor(R.color.white));
            binding.secondHashMark.setBackgroundColor(getResources().getColor(R.color.white));

            binding.hosRuleTV.setTextColor(getResources().getColor(R.color.white));
            binding.exemptionsDownArrow.setImageResource(R.drawable.ic_down_arrow_darkmode);


            binding.onDutyIV.setImageResource(R.drawable.ic_eld_stopwatch_on_darkmode);
            binding.offDutyIV.setImageResource(R.drawable.ic_eld_stopwatch_off_duty_darkmode);
            binding.sleeperBerthIV.setImageResource(R.drawable.ic_eld_sleeper_berth_darkmode);
            binding.personalConveyanceIV.setImageResource(R.drawable.ic_eld_personal_conveyance_darkmode);
            binding.yardMoveIV.setImageResource(R.drawable.ic_eld_yard_move_darkmode);


            // Replaces the logo animation from startAnimations with one that starts at 80 percent
            // opacity.
            Animation startAnimation = new AlphaAnimation(0.8f, 0.25f);
            startAnimation.setDuration(3000);
            startAnimation.setInterpolator(new LinearInterpolator());
            startAnimation.setRepeatCount(Animation.INFINITE);
            startAnimation.setRepeatMode(Animation.REVERSE);
            binding.hosPcsLogo.startAnimation(startAnimation);
        }
    }

    private void getXandYAxis()
    {
        // Mirrors the two hash marks around the center: with the yard move icon at x = 120 px, the
        // first moves 120 px right and the second 120 px left.
        binding.firstHashMark.setTranslationX(binding.yardMoveIV.getX());
        binding.secondHashMark.setTranslationX(-binding.yardMoveIV.getX());
    }

    private void setUpHourGaugeLogic() {
        // Set up the maximum values for the gauge views
        binding.drivingGauge.setMaxValue((float) cycleHelper.getDriveHours());
        binding.cycleGauge.setMaxValue((float) cycleHelper.getCycleHours());
        binding.shiftGauge.setMaxValue((float) cycleHelper.getShiftHours());
    }

    public void startMinUpdater() {
        // Any earlier receiver is unregistered first, so repeated calls from onResume leave only
        // one registered.
        try {
            if (minUpdateReceiver != null)
                context.unregisterReceiver(minUpdateReceiver);
        } catch (Exception ignored) {
        }
        IntentFilter s_intentFilter = new IntentFilter();
        // The system sends ACTION_TIME_TICK once a minute, and only to receivers registered in
        // code, which is why registration happens here.
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);

        // Captured once per call: the receiver keeps comparing with this date, even after the log
        // date changes, until startMinUpdater runs again.
        String logDate = timeDateUtil.getLogDate();

        minUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The clock updates on every tick. Whether the day exists decides between a redraw
                // and loading the missing days.
                updateDisplayClock();
                if (database.checkIfSMLogsDayExists(logDate)) {
                    updateStatusTextView();
                    currentStatusCode = database.getStatus();


                    // While the status is waiting time, the gauges keep their last drawing and
                    // only the clock and status text change. GeoTab users get their hours from the
                    // view model; for others they are computed locally.
                    if (currentStatusCode != EnumHelper.RecordOfDutyStatus.WAITING_TIME) {
                        if(prefUserData.getIsGeoTab())
                        {
                            hosScreenViewModel.getDriverHOS();
                        }
                        else
                        {
                            updateLogGaugesAk11(logDate);
                        }
                    }
                } else {
                    // Missing days are loaded only when some log dates are stored and an active
                    // ELD exists; otherwise the tick only updates the clock.
                    if (!database.checkSMLogsDateisEmpty()) {
                        if (database.CheckIfActiveELDExists()) {
                            // Marks today's log date as true in the "SMLogDate" preferences; the
                            // date is read fresh here rather than taken from the captured logDate.
                            SharedPreferences prefs = context.getSharedPreferences("SMLogDate", Context.MODE_PRIVATE);
                            prefs.edit().putBoolean(timeDateUtil.getLogDate(), true).apply();
                            LoadingHelper addMissingLogDays = new LoadingHelper(context);
                            addMissingLogDays.checkForMissingDays().
                                    subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            // Re-checks the captured date, so the gauges are drawn
                                            // only if the load stored that day.
                                            if (database.checkIfSMLogsDayExists(logDate)) {
                                                if (prefUserData.getIsGeoTab()) {
                                                    getHos();
                                                } else {
                                                    updateLogGaugesAk11(logDate);
                                                }
                                            }
                                            Log.d(AppController.TAG, "onCompleted: ");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            Log.d(AppController.TAG, "onNext: ");
                                        }
                                    });
                        }
                    }
                }
            }
        };

        // The clock and gauges are drawn once right away, so the first minute isn't blank until
        // the first tick. With no day for the date (an ELD added since the tab opened), the
        // tick's missing-days step runs right away too, so a status change finds the day.
        updateDisplayClock();

        if (database.checkIfSMLogsDayExists(logDate)) {
            if(prefUserData.getIsGeoTab())
            {
                getHos();
            }
            else
            {
                updateLogGaugesAk11(logDate);
            }
        } else {
            // The receiver never reads its intent, so null is passed for this direct call.
            minUpdateReceiver.onReceive(context, null);
        }
        // Registered after the first drawing; it stays registered until onPause or the next
        // startMinUpdater call.
        context.registerReceiver(minUpdateReceiver, s_intentFilter);
    }

    /**
     * Recomputes the gauges in hours from the availability stored for the date. It subtracts the
     * time since the last status change according to the current status, then draws each value as
     * a fraction of the cycle helper's limit. Only the first log for the date is used, and nothing
     * is drawn when that log has no turns. For a non-GeoTab user with stored cycle 20, shift 5 and
     * drive 6 hours, a code time of "13:30", a current time of 15:00 and status DRIVE: the
     * difference of 1.5 leaves cycle 18.5, shift 3.5 and drive 4.5, and the clamp then lowers
     * drive to 3.5.
     */
    public void updateLogGauges(String logDate) {
        List<SMLogRes> SMLogList = database.getSMLogByDate(logDate);
        if (SMLogList.size() > 0) {
            SMLogRes sMlog = SMLogList.get(0);
            List<SMLogTurnRes> SMLogTurns = sMlog.getLogTurns();
            if (SMLogTurns.size() > 0) {
                // The second-to-last turn supplies the code time, or the only turn when the list
                // holds a single one.
                SMLogTurnRes sMlogTurn = SMLogTurns.get(Math.max(SMLogTurns.size() - 2, 0));
                try {
                    Double avail6070 = Double.valueOf(database.getCurrentAvail6070(sMlog.getLogDate()));
                    Double avail14 = Double.valueOf(database.getCurrentAvail14(sMlog.getLogDate()));
                    Double avail11 = Double.valueOf(database.getCurrentAvail11(sMlog.getLogDate()));

                    Double totalhours6070 = (double) cycleHelper.getCycleHours();

                    Double totalhours14hrs = (double) cycleHelper.getShiftHours();

                    Double totalhours11 = (double) cycleHelper.getDriveHours();
                    Double timeDifference = 0.00;

                    try {
                        // Turns "HH:mm" into decimal hours, so "13:45" becomes 13.75. If parsing
                        // fails, the difference stays 0 and the stored values are shown as they
                        // are.
                        Double lastCodeStartTime = Double.valueOf(sMlogTurn.getCodeTime().split(":")[0]) + (Double.valueOf(sMlogTurn.getCodeTime().split(":")[1]) / 60);
                        timeDifference = timeDateUtil.currentTimeDouble() - lastCodeStartTime;
                        Log.d("test", "test");
                    } catch (Exception ex) {
                        Log.d("ex", ex.toString());
                    }

                    if (prefUserData.getIsGeoTab()) {
                        // GeoTab values are taken as already current, so nothing is subtracted.
                        timeDifference = 0.00;
                    }

                    // Drive counts against drive and cycle; on duty and yard move count against
                    // cycle only. Waiting time zeroes the difference, while off duty, sleeper
                    // berth and personal conveyance keep it, so those three still reduce shift
                    // time below.
                    switch (database.getStatusForHOS()) {
                        case DRIVE:
                            avail11 = avail11 - timeDifference;
                            avail6070 = avail6070 - timeDifference;
                            break;
                        case YARD_MOVE:
                        case ON_DUTY:
                            avail6070 = avail6070 - timeDifference;
                            break;
                        case OFF_DUTY:
                        case SLEEPER_BERTH:
                        case PERSONAL_CONVEYANCE:
                            break;
                        case WAITING_TIME:
                            timeDifference = 0.00;
                            break;
                    }

                    avail14 = avail14 - timeDifference;

                    // Whole minutes, used only for the clamps: a shift above the cycle is lowered
                    // to the cycle, then a drive above the shift is lowered to the shift.
                    int intAvail6070 = (int) (avail6070 * 60);
                    int intAvail14 = (int) (avail14 * 60);
                    int intAvail11 = (int) (avail11 * 60);

                    if (!prefUserData.getIsGeoTab()) {
                        if (intAvail6070 < intAvail14) {
                            intAvail14 = intAvail6070;
                            avail14 = avail6070;
                        }
                        if (intAvail14 < intAvail11) {
                            avail11 = avail14;
                            intAvail11 = intAvail14;
                        }
                    }
                    // Negatives become zero only after the clamps, so a negative cycle value first
                    // pulls shift and drive down before all three are raised to zero.
                    if (avail6070 < 0) {
                        avail6070 = 0.00;
                    }
                    if (avail14 < 0) {
                        avail14 = 0.00;
                    }
                    if (avail11 < 0) {
                        avail11 = 0.00;
                    }

                    String driving = timeDateUtil.convertDoubleToHHmm(avail11);
                    String on_duty = timeDateUtil.convertDoubleToHHmm(avail14);
                    String six_70 = timeDateUtil.convertDoubleToHHmm(avail6070);


                    // A maximum of 1 replaces the scaled maximums set in updateLogGaugesAk11, so
                    // the values passed below are fractions.
                    arc11.setMaxValue(1);
                    arc14.setMaxValue(1);
                    arc6070.setMaxValue(1);


                    // Each value is divided by its limit and kept within 0 to 1, so 3.5 of 11
                    // hours gives about 0.318.
                    float currentAvail11 = (float) (Math.min(Math.max(0, avail11 / totalhours11), 1));
                    float currentAvail14 = (float) (Math.min(Math.max(0, avail14 / totalhours14hrs), 1));
                    float curAvail6070 = (float) (Math.min(Math.max(0, avail6070 / totalhours6070), 1));

                    arc11.updateValue(currentAvail11);
                    arc14.updateValue(currentAvail14);
                    arc6070.updateValue(curAvail6070);

                    text_available_driving_number.setText(driving);
                    text_available_on_duty_number.setText(on_duty);
                    text_available_6070_number.setText(six_70);

                    // Runs last because the reset display may refill the shift and drive gauges
                    // drawn above.
                    resetGaugesCheck();


                } catch (Exception ex) {
                    // Any failure, such as a stored value that is not a number, is only logged and
                    // leaves the gauges as they were.
                    Log.d("ex", ex.toString());
                }
            }
        }
    }

    /**
     * Results of resetCheck, one for each display that resetGaugesCheck can choose.
     */
    public enum ShiftResetStatus {
        NoReset, BreakReset, ShiftReset, CycleReset, BreakRequired, CanadaBreakRequired, CanadaBreakReset
    }

    public void resetGaugesCheck() {

        // The three break outcomes share breakCheck, and shift and cycle resets have their own
        // methods. The Canada break reset refills shift and drive and shows off-duty hours against
        // 24.
        ShiftResetStatus status = resetCheck();

        switch (status) {
            case NoReset:
//                Nothing Needs to be updated, no Reset Connected to status

                RemainingResetTime.setText("");
                resetProgressValue.setText("");

                // A bar at 1 of 1 shows full when no reset applies.
                driveUntilProgressBar.setMax(1);
                driveUntilProgressBar.setProgress(1);
                break;
            case BreakReset:
                breakCheck();
                break;
            case ShiftReset:
                shiftReset();
                break;
            case CycleReset:
                cycleReset();
                break;
            case BreakRequired:
                breakCheck();
                break;
            case CanadaBreakRequired:
                breakCheck();
                break;
            case CanadaBreakReset:
                Double hours = cycleHelper.offDutyTotalTime();

                refillShiftDriveGauges();

                RemainingResetTime.setText("Break Progress");
                resetProgressValue.setText(timeDateUtil.convertDoubleToHHmm(hours) + "/24 Hours");
                driveUntilProgressBar.setMax(24);
                // Progress counts whole hours, so 13.6 off-duty hours shows 13 of 24.
                driveUntilProgressBar.setProgress(hours.intValue());
                break;
        }
    }

    public ShiftResetStatus resetCheck() {

        // Picks the display from the current status, the off-duty total and the cycle helper's
        // break code. Take off, waiting, sleeper and conveyance statuses with shift reset hours of
        // 10 and cycle reset hours of 34. Under 1 hour gives BreakReset when the break code is 2,
        // else ShiftReset; under 11 hours gives ShiftReset. Under 34 hours, an Alaska cycle gives
        // ShiftReset; other cycles under 24 hours give CanadaBreakReset for break code 1, and the
        // rest give CycleReset. At 34 hours or more, Alaska gives ShiftReset and other cycles give
        // CycleReset.
        EnumHelper.RecordOfDutyStatus status = database.getStatusForHOS();

        switch (status) {
            case OFF_DUTY:
            case WAITING_TIME:
            case SLEEPER_BERTH:
            case PERSONAL_CONVEYANCE:

                Double offDutyTime = cycleHelper.offDutyTotalTime();

                // Whole hours are compared, so 0.99 hours still counts as under one hour.
                if ((int) Math.floor(offDutyTime) < 1) {
                    if (cycleHelper.getBreakRequiredCode() == 2) {
                        //US rules following a break

                        return ShiftResetStatus.BreakReset;
                    } else {

                        return ShiftResetStatus.ShiftReset;
                    }
                } else if (offDutyTime < cycleHelper.getShiftResetHours() + 1) {
                    return ShiftResetStatus.ShiftReset;
                } else if (offDutyTime < cycleHelper.getCycleResetHours()) {
                    if (prefUserData.getIsGeoTab()) {
                        // For GeoTab, any cycle name containing "Alaska" matches; for other users
                        // only the exact names "AK_70" and "AK_80" match.
                        if (cycleHelper.cycleType().contains("Alaska")) {
                            return ShiftResetStatus.ShiftReset;
                        } else if (offDutyTime < 24) {

                            if (cycleHelper.getBreakRequiredCode() == 1) {
                                return ShiftResetStatus.CanadaBreakReset;
                            } else {
                                return ShiftResetStatus.CycleReset;
                            }
                        } else {
                            return ShiftResetStatus.CycleReset;
                        }
                    } else {

                        if (cycleHelper.cycleType().equals("AK_70") || cycleHelper.cycleType().equals("AK_80")) {
                            return ShiftResetStatus.ShiftReset;
                        } else if (offDutyTime < 24) {

                            if (cycleHelper.getBreakRequiredCode() == 1) {
                                return ShiftResetStatus.CanadaBreakReset;
                            } else {
                                return ShiftResetStatus.CycleReset;
                            }
                        } else {
                            return ShiftResetStatus.CycleReset;
                        }
                    }
                } else {
                    if (prefUserData.getIsGeoTab()) {
                        if (cycleHelper.cycleType().contains("Alaska")) {
                            return ShiftResetStatus.ShiftReset;
                        } else {
                            return ShiftResetStatus.CycleReset;
                        }
                    } else {

                        if (cycleHelper.cycleType().equals("AK_70") || cycleHelper.cycleType().equals("AK_80")) {
                            return ShiftResetStatus.ShiftReset;
                        } else {
                            return ShiftResetStatus.CycleReset;
                        }
                    }
                }

            case ON_DUTY:
            case YARD_MOVE:

                // For on duty and yard move, break code 2 gives BreakReset, code 1 gives
                // CanadaBreakRequired and any other code gives NoReset. Drive differs only in
                // returning BreakRequired for code 2.
                if (cycleHelper.getBreakRequiredCode() == 2) {
//                    US Rules following a break reset

                    return ShiftResetStatus.BreakReset;
                } else {

                    if (cycleHelper.getBreakRequiredCode() != 1) {
                        return ShiftResetStatus.NoReset;
                    } else {
                        //Canada 24 hour off break required.
                        return ShiftResetStatus.CanadaBreakRequired;
                    }
                }

            case DRIVE:


                if (cycleHelper.getBreakRequiredCode() == 2) {
//                    US Rules following a break reset

                    return ShiftResetStatus.BreakRequired;
                } else {

                    if (cycleHelper.getBreakRequiredCode() != 1) {
                        return ShiftResetStatus.NoReset;
                    } else {
                        //Canada 24 hour off break required.
                        return ShiftResetStatus.CanadaBreakRequired;
                    }
                }
        }
        // Reached only for a status that no case handles, since every case returns.
        return ShiftResetStatus.NoReset;
    }

    /*
        Refills the shift and drive gauges after a reset.
     */
    public void refillShiftDriveGauges() {

        // The refill is capped by the cycle time left. With 6.5 cycle hours, 14 shift hours and 11
        // drive hours, a non-GeoTab user sees 6.5 hours on both shift and drive, at fractions of
        // about 0.46 and 0.59; with 20 cycle hours both show full. GeoTab users always get a full
        // shift gauge, but the drive cap applies to them too.
        List<SMLogRes> SMLogList = database.getSMLogByDate(timeDateUtil.getLogDate());
        if (SMLogList.size() > 0) {
            SMLogRes sMlog = SMLogList.get(0);
            List<SMLogTurnRes> SMLogTurns = sMlog.getLogTurns();
            if (SMLogTurns.size() > 0) {
                SMLogTurnRes sMlogTurn = SMLogTurns.get(SMLogTurns.size() - 1);
                try {
                    Double avail6070 = Double.valueOf(database.getCurrentAvail6070(sMlog.getLogDate()));

                    Double totalhours14hrs = (double) cycleHelper.getShiftHours();

                    Double totalhours11 = (double) cycleHelper.getDriveHours();

                    // Taken before negatives are raised to zero, so a negative cycle value always
                    // selects the capped branches, where the fraction is then held at 0.
                    int intAvail6070 = (int) (avail6070 * 60);

                    if (avail6070 < 0) {
                        avail6070 = 0.00;
                    }

                    if (!prefUserData.getIsGeoTab()) {
                        if (intAvail6070 < (totalhours14hrs * 60)) {
                            arc14.setMaxValue(1);
                            float currentAvail14 = (float) (Math.min(Math.max(0, avail6070 / totalhours14hrs), 1));
                            arc14.updateValue(currentAvail14);
                            text_available_on_duty_number.setText(timeDateUtil.convertDoubleToHHmm(avail6070));
                        } else {
                            arc14.setMaxValue(1);
                            // Numerator and denominator are equal, giving 1, a full gauge.
                            float c_avail14 = (float) (Math.min(Math.max(0, totalhours14hrs / totalhours14hrs), 1));
                            arc14.updateValue(c_avail14);
                            text_available_on_duty_number.setText(timeDateUtil.convertDoubleToHHmm(totalhours14hrs));
                        }
                    } else {
                        arc14.setMaxValue(1);
                        float c_avail14 = (float) (Math.min(Math.max(0, totalhours14hrs / totalhours14hrs), 1));
                        arc14.updateValue(c_avail14);
                        text_available_on_duty_number.setText(timeDateUtil.convertDoubleToHHmm(totalhours14hrs));
                    }


                    if (intAvail6070 < (totalhours11 * 60)) {
                        arc11.setMaxValue(1);
                        float currentAvail11 = (float) (Math.min(Math.max(0, avail6070 / totalhours11), 1));
                        arc11.updateValue(currentAvail11);
                        text_available_driving_number.setText(timeDateUtil.convertDoubleToHHmm(avail6070));
                    } else {
                        Double c_avail11 = (double) cycleHelper.getDriveHours();


                        arc11.setMaxValue(1);
                        float current11 = (float) (Math.min(Math.max(0, c_avail11 / totalhours11), 1));
                        arc11.updateValue(current11);
                        text_available_driving_number.setText(timeDateUtil.convertDoubleToHHmm(c_avail11));
                    }
                } catch (Exception ex) {
                    // Failures are only logged and leave the gauges as they were.
                    Log.d("Ex", ex.toString());
                }
            }
        }
    }


    public void breakCheck() {
        // Follows the same rules as the first half of updateLogGaugesAk11, with one difference. A
        // required break with at least 0.6 hours since the last one, or with the notification flag
        // set, falls to shiftReset here. The progress it computes goes into driveUntilProgress and
        // is not applied to the bar by this method.
        timeOffsetHolder = 0.00;
        DecimalFormat decimalFormat = new DecimalFormat("00.00");

        EnumHelper.RecordOfDutyStatus currentStatusCode = database.getStatus();

        AuditHelper mAuditHelper = new AuditHelper(context);
        // This value is compared with hour counts and multiplied by 60 to get minutes, so it is in
        // hours.
        double hoursSinceLastBreak = mAuditHelper.getOffSetTime();

        // The "IntentNumber_08_Done" flag in the "Notification" preferences defaults to false;
        // when true, the break-progress branches are skipped.
        SharedPreferences Notification = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        boolean IntentNumber_08_Done = Notification.getBoolean("IntentNumber_08_Done", false);

        // In this path calculateCanada24HourBreak returns off-duty hours, drive hours and a reset
        // flag as strings. The hours since the last break are added to off-duty hours always, and
        // to drive hours only while driving.
        if(cycleHelper._24HourBreakRequired())
        {
            timeOffsetHolder = hoursSinceLastBreak;


            String[] data = cycleHelper.calculateCanada24HourBreak();

            double offDutyHours = Double.parseDouble(data[0]);
            offDutyHours = offDutyHours + hoursSinceLastBreak;

            double driveTime = Double.parseDouble(data[1]);
            boolean isReset = Boolean.parseBoolean(data[2]);

            if(database.getStatus() == EnumHelper.RecordOfDutyStatus.DRIVE)
            {
                driveTime = driveTime + hoursSinceLastBreak;
            }

            if(isReset)
            {
                RemainingResetTime.setText("Break Progress");

                // The time remaining splits into whole hours and minutes: 21.25 off-duty hours
                // leaves 2.75, shown as "2 hrs 45 mins left".
                if(offDutyHours >= 24)
                {
                    resetProgressValue.setText("Complete");
                }
                else
                {
                    Double timeCompleted = 24-offDutyHours;
                    double hours = Math.floor(timeCompleted);
                    DecimalFormat df = new DecimalFormat("##.##");

                    // Format the numbers to String
                    String formattedHours = df.format(hours);
                    String minutes = df.format((timeCompleted - hours) * 60);


                    if (hours < 0) {
                        resetProgressValue.setText("" + minutes + " mins left");
                    } else {
                        resetProgressValue.setText("" + formattedHours + " hrs " + minutes + " mins left");
                    }
                }
            }
            else
            {
                RemainingResetTime.setText("Time Until Break");

                // The time before the break is 70 minus drive hours, so 62.5 drive hours shows "7
                // hrs 30 mins".
                Double timeLeft = 70-driveTime;

                double hours = Math.floor(timeLeft);
                DecimalFormat df = new DecimalFormat("##.##");

                // Format the numbers to String
                String formattedHours = df.format(hours);
                String minutes = df.format((timeLeft - hours) * 60);


                if (hours < 0) {
                  resetProgressValue.setText("" + minutes + " mins");
                } else {
                   resetProgressValue.setText(formattedHours + " hrs " + minutes + " mins");
                }
            }
        }
        else
        {
            // In the US path, no required break means the line reads N/A. Under 0.6 hours since
            // the break, with the flag off, the bar's maximum is 50 and progress is hours × 100:
            // 0.25 hours gives 25 and the text "15 mins left" (30 minus 15). Past 0.5 hours the
            // line reads Complete.
            if (!cycleHelper.breakRequired()) {
                RemainingResetTime.setText("Break Progress");
                resetProgressValue.setText("N/A");
            } else if (hoursSinceLastBreak < 0.6 && !IntentNumber_08_Done) {
                RemainingResetTime.setText("Break Progress");
                driveUntilProgressBar.setMax(50);
                driveUntilProgress = ((int) Math.round((hoursSinceLastBreak * 100)));

                if (hoursSinceLastBreak > 0.5) {
                    resetProgressValue.setText("Complete");
                } else {
                    double temp = hoursSinceLastBreak;
                    temp = 30 - (temp * 60);
                    DecimalFormat df = new DecimalFormat("##.##");

                    // Format the numbers to String
                    String time = df.format(temp);

                    resetProgressValue.setText(time + " mins left");
                }
            } else {
                shiftReset();
            }

            // Off-type statuses then overwrite that line with more detail and record the break
            // hours in timeOffsetHolder for the gauge refill checks.
            if (currentStatusCode == EnumHelper.RecordOfDutyStatus.OFF_DUTY || currentStatusCode == EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH
                    || currentStatusCode == EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE || currentStatusCode == EnumHelper.RecordOfDutyStatus.WAITING_TIME) {
                timeOffsetHolder = hoursSinceLastBreak;
                if (cycleHelper.breakRequired()) {
                    if (hoursSinceLastBreak < 0.6 && !IntentNumber_08_Done) {
                        RemainingResetTime.setText("Break Progress");
                        driveUntilProgressBar.setMax(50);
                        driveUntilProgress = ((int) Math.round((hoursSinceLastBreak * 100)));

                        if (hoursSinceLastBreak > 0.5) {
                            resetProgressValue.setText("Complete");
                        } else {
                            double temp = hoursSinceLastBreak;
                            temp = 30 - (temp * 60);
                            DecimalFormat df = new DecimalFormat("##.##");

                            // Format the numbers to String
                            String time = df.format(temp);

                            resetProgressValue.setText(time + " mins left");
                        }

                    } else if (hoursSinceLastBreak > 0.6 && hoursSinceLastBreak < (cycleHelper.getShiftResetHours() + 0.5) || IntentNumber_08_Done) {
                        // The && pair binds before ||, so the notification flag alone selects this
                        // branch. With 10 shift reset hours and 4.2 hours off, the text is
                        // "04.20/10 hrs" in decimal hours and progress is 42 of 100; past 10 hours
                        // it reads Complete.
                        RemainingResetTime.setText("Shift Reset");
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = ((int) Math.round((cycleHelper.getShiftResetHours() * hoursSinceLastBreak)));

                        String shiftResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(shiftResetTime + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs");
                        if (hoursSinceLastBreak > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (hoursSinceLastBreak > (cycleHelper.getShiftResetHours() + 0.5)) {
                        // Beyond the shift window the line shows cycle reset: 12 hours against 34
                        // gives "12.00/34 hrs" and progress 480 of 1360, since both the maximum
                        // and the progress scale by 40.
                        RemainingResetTime.setText("Cycle Reset");
                        String cycleResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(cycleResetTime + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hrs");
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = ((int) Math.round((40 * hoursSinceLastBreak)));
                        if (hoursSinceLastBreak >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                } else {
                    // Without a required break there is no 0.6-hour stage; the same shift and
                    // cycle windows apply.
                    if (hoursSinceLastBreak < (cycleHelper.getShiftResetHours() + 0.5)) {
                        RemainingResetTime.setText("Shift Reset");
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = ((int) Math.round((cycleHelper.getShiftResetHours() * hoursSinceLastBreak)));

                        String shiftResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(shiftResetTime + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs");
                        if (hoursSinceLastBreak > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (hoursSinceLastBreak > (cycleHelper.getShiftResetHours() + 0.5)) {
                        RemainingResetTime.setText("Cycle Reset");
                        String cycleResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(cycleResetTime + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hours");
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = ((int) Math.round((40 * hoursSinceLastBreak)));
                        if (hoursSinceLastBreak >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                }
            }
            if (currentStatusCode == EnumHelper.RecordOfDutyStatus.DRIVE) {
                // While driving, time at or below zero turns the text red and blinking, with 500
                // ms fades after a 200 ms offset, and counts as zero. Otherwise the color follows
                // dark mode.
                if (hoursSinceLastBreak <= 0) {

                    resetProgressValue.setTextColor(Color.RED);

                    Animation startAnimation = new AlphaAnimation(0f, 1.0f);
                    startAnimation.setDuration(500);
                    startAnimation.setStartOffset(200);
                    startAnimation.setRepeatMode(Animation.REVERSE);
                    startAnimation.setRepeatCount(Animation.INFINITE);

                    resetProgressValue.startAnimation(startAnimation);

                    hoursSinceLastBreak = 0;
                } else if (isDarkMode) {
                    resetProgressValue.setTextColor(Color.WHITE);

                } else {
                    resetProgressValue.setTextColor(Color.BLACK);
                }
                // Whole hours and minutes: 3.5 hours shows "3 hrs 30 mins". Under one hour the
                // minutes use the "00.00" pattern, so 0.75 hours gives "45.00 mins".
                double hours = Math.floor(hoursSinceLastBreak);
                DecimalFormat formatter = new DecimalFormat("#");
                String h = formatter.format(hours);
                String m = new DecimalFormat("#").format((hoursSinceLastBreak - hours) * 60);

                String temp = h + " hrs " + m + " mins";

                if (hoursSinceLastBreak < 1) {
                    double min = hoursSinceLastBreak;
                    min = (min * 60);
                    temp = decimalFormat.format(min) + " mins";
                }
                if (cycleHelper.breakRequired()) {
                    RemainingResetTime.setText("Time Until Break");
                    resetProgressValue.setText(temp);
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    // Progress counts down from 800 in hundredths of an hour, so 3.5 hours left
                    // gives 450. With no break required, the bar gets a maximum of 0.
                    driveUntilProgressBar.setMax(800);
                    driveUntilProgressBar.setMax(800);
                    driveUntilProgress = ((int) Math.round(800 - (hoursSinceLastBreak * 100)));
                } else {
                    RemainingResetTime.setText("Reset Progress");
                    resetProgressValue.setText("N/A");
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    driveUntilProgressBar.setMax(0);
                    driveUntilProgress = 0;
                }
            }
        }
    }

    public void shiftReset() {
        // Shows shift reset progress from the off-duty total, or refills the gauges once that
        // total reaches the shift reset hours.
        Double hours = cycleHelper.offDutyTotalTime();
        int hourInt = (int) Math.floor(hours);

        // Whole hours are turned into minutes: with 10 reset hours, 9.8 hours off gives 540, below
        // 600, so the reset is still in progress.
        hourInt = hourInt * 60;

        if (hourInt < (Math.floor(cycleHelper.getShiftResetHours() * 60))) {
            EnumHelper.RecordOfDutyStatus currentStatus = database.getStatusForHOS();

            // On duty and yard move show no line and a full bar, since no reset is under way.
            if(currentStatus == EnumHelper.RecordOfDutyStatus.ON_DUTY || currentStatus == EnumHelper.RecordOfDutyStatus.YARD_MOVE)
            {
                RemainingResetTime.setText("");
                resetProgressValue.setText("");

                driveUntilProgressBar.setMax(1);
                driveUntilProgressBar.setProgress(1);
            }
            else
            {
                RemainingResetTime.setText("Shift Reset Progress");
                resetProgressValue.setText(timeDateUtil.convertDoubleToHHmm(hours) + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " Hours");
                driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours());
                // The bar counts whole hours, so 9.8 hours off shows 9 of 10.
                driveUntilProgressBar.setProgress(hours.intValue());
            }
        } else {

            // PROGRESS COMPLETE REFILL ALL GAUGES , and DISPLAY COMPLETE!

            refillShiftDriveGauges();

            RemainingResetTime.setText("Shift Reset Progress");
            resetProgressValue.setText("Complete");
            driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours());
            driveUntilProgressBar.setProgress(cycleHelper.getShiftResetHours());
        }
    }

    public void cycleReset() {
        // Shows cycle reset progress, or fills all three gauges once whole off-duty hours reach
        // the cycle reset hours.
        Double cycleHours = cycleHelper.offDutyTotalTime();
        int hourInt = (int) Math.floor(cycleHours);

        // While the cycle reset runs, shift and drive are already refilled, capped by the cycle
        // time left.
        if (hourInt < cycleHelper.getCycleResetHours()) {
            // RESET IN PROGRESS, SHOW PROGRESS ON DISPLAY

            refillShiftDriveGauges();

            RemainingResetTime.setText("Cycle Reset Progress");
            resetProgressValue.setText(timeDateUtil.convertDoubleToHHmm(cycleHours) + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " Hours");
            driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours());
            driveUntilProgressBar.setProgress(cycleHours.intValue());
        } else {
            // CYCLE RESET PROGRESS COMPLETE RESET ALL GAUGES AND SAY COMPLETE.

            //Refill Both drive gauges
            Double available = (double) cycleHelper.getDriveHours();

            // The same value serves as numerator and limit, so each gauge shows full; the number
            // labels change only for non-GeoTab users.
            Double totalhours = (double) cycleHelper.getDriveHours();

            arc11.setMaxValue(1);
            float c_avail = (float) (Math.min(Math.max(0, available / totalhours), 1));
            arc11.updateValue(c_avail);
            if (!prefUserData.getIsGeoTab()) text_available_driving_number.setText(timeDateUtil.convertDoubleToHHmm(available));


            available = (double) cycleHelper.getShiftHours();

            totalhours = (double) cycleHelper.getShiftHours();

            arc14.setMaxValue(1);
            float c_avail14 = (float) (Math.min(Math.max(0, available / totalhours), 1));
            arc14.updateValue(c_avail14);
            if (!prefUserData.getIsGeoTab()) text_available_on_duty_number.setText(timeDateUtil.convertDoubleToHHmm(available));


            available = (double) cycleHelper.getCycleHours();

            totalhours = (double) cycleHelper.getCycleHours();

            arc6070.setMaxValue(1);
            float currentAvail = (float) (Math.min(Math.max(0, available / totalhours), 1));
            arc6070.updateValue(currentAvail);
            if (!prefUserData.getIsGeoTab()) text_available_6070_number.setText(timeDateUtil.convertDoubleToHHmm(available));


            RemainingResetTime.setText("Cycle Reset Progress");
            resetProgressValue.setText("Complete");
            driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours());
            driveUntilProgressBar.setProgress(cycleHelper.getCycleResetHours());
        }
    }


    public void updateLogGaugesAk11(String logDate) {
        // Binds the views into fields and writes the break or reset line. It then computes shift,
        // cycle and drive from the availability stored for logDate, minus the time since the last
        // status started, in hundredths of hours for shift and drive and tenths for cycle. Drive
        // is capped by shift and, for non-GeoTab users, by cycle. It ends with updateLogGauges,
        // which redraws the arcs as fractions whenever the date has a log with turns.
        RemainingResetTime = binding.shiftResetProgressTV;
        resetProgressValue = binding.resetProgressValue;
        driveUntilProgressBar = binding.progressBar;

        arc11 = binding.drivingGauge;
        arc14 = binding.shiftGauge;
        arc6070 = binding.cycleGauge;
        text_available_driving_number = binding.driveGaugeTime;
        text_available_6070_number = binding.cycleGaugeTime;
        text_available_on_duty_number = binding.shiftGaugeTime;

        // Scaled maximums match the scaled values: with 11 drive hours the drive maximum is 1100,
        // and cycle uses × 10. The drive gauge restarts at 0.
        arc11.setMaxValue((float) (cycleHelper.getDriveHours()) * 100);
        arc11.updateValue(0);

        arc14.setMaxValue((float) (cycleHelper.getShiftHours()) * 100);


        arc6070.setMaxValue((float) cycleHelper.getCycleHours() * 10);


        timeOffsetHolder = 0.00;
        DecimalFormat decimalFormat = new DecimalFormat("00.00");

        EnumHelper.RecordOfDutyStatus currentStatusCode = database.getStatus();

        AuditHelper mAuditHelper = new AuditHelper(context);
        double hoursSinceLastBreak = mAuditHelper.getOffSetTime();

        SharedPreferences Notification = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        boolean IntentNumber_08_Done = Notification.getBoolean("IntentNumber_08_Done", false);

        // Same 24-hour-break text as in breakCheck.
        if(cycleHelper._24HourBreakRequired())
        {
            timeOffsetHolder = hoursSinceLastBreak;


            String[] data = cycleHelper.calculateCanada24HourBreak();

            double offDutyHours = Double.parseDouble(data[0]);
            offDutyHours = offDutyHours + hoursSinceLastBreak;

            double driveTime = Double.parseDouble(data[1]);
            boolean isReset = Boolean.parseBoolean(data[2]);

            if(database.getStatus() == EnumHelper.RecordOfDutyStatus.DRIVE)
            {
                driveTime = driveTime + hoursSinceLastBreak;
            }

            if(isReset)
            {
                RemainingResetTime.setText("Break Progress");

                if(offDutyHours >= 24)
                {
                    resetProgressValue.setText("Complete");
                }
                else
                {
                    Double timeCompleted = 24-offDutyHours;
                    double hours = Math.floor(timeCompleted);
                    DecimalFormat df = new DecimalFormat("##.##");

                    // Format the numbers to String
                    String formattedHours = df.format(hours);
                    String minutes = df.format((timeCompleted - hours) * 60);


                    if (hours < 0) {
                        resetProgressValue.setText("" + minutes + " mins left");
                    } else {
                        resetProgressValue.setText("" + formattedHours + " hrs " + minutes + " mins left");
                    }
                }
            }
            else
            {
                RemainingResetTime.setText("Time Until Break");

                Double timeLeft = 70-driveTime;

                double hours = Math.floor(timeLeft);
                DecimalFormat df = new DecimalFormat("##.##");

                // Format the numbers to String
                String formattedHours = df.format(hours);
                String minutes = df.format((timeLeft - hours) * 60);


                if (hours < 0) {
                    resetProgressValue.setText("" + minutes + " mins");
                } else {
                    resetProgressValue.setText(formattedHours + " hrs " + minutes + " mins");
                }
            }
        }
        // US Logic
        else
        {
            if (!cycleHelper.breakRequired()) {
                RemainingResetTime.setText("Break Progress");
                resetProgressValue.setText("N/A");
            } else if (hoursSinceLastBreak < 0.6 && !IntentNumber_08_Done) {
                RemainingResetTime.setText("Break Progress");
                driveUntilProgressBar.setMax(50);
                driveUntilProgress = ((int) Math.round((hoursSinceLastBreak * 100)));

                if (hoursSinceLastBreak > 0.5) {
                    resetProgressValue.setText("Complete");
                } else {
                    double temp = hoursSinceLastBreak;
                    temp = 30 - (temp * 60);
                    DecimalFormat df = new DecimalFormat("##.##");

                    // Format the numbers to String
                    String time = df.format(temp);

                    resetProgressValue.setText(time + " mins left");
                }
            } else {
                // A required break with 0.6 hours or more since the last one, or with the flag
                // set, shows a fixed "8 hrs 0 mins" with progress 50 of 50. breakCheck calls
                // shiftReset at this point instead.
                RemainingResetTime.setText("Time Until Break");
                resetProgressValue.setText("8 hrs 0 mins");
                driveUntilProgressBar.setMax(50);
                driveUntilProgress = (50);
            }

            // Same off-status detail as in breakCheck; it also sets timeOffsetHolder, which the
            // refill checks below read.
            if (currentStatusCode == EnumHelper.RecordOfDutyStatus.OFF_DUTY || currentStatusCode == EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH
                    || currentStatusCode == EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE || currentStatusCode == EnumHelper.RecordOfDutyStatus.WAITING_TIME) {
                timeOffsetHolder = hoursSinceLastBreak;
                if (cycleHelper.breakRequired()) {
                    if (hoursSinceLastBreak < 0.6 && !IntentNumber_08_Done) {
                        RemainingResetTime.setText("Break Progress");
                        driveUntilProgressBar.setMax(50);
                        driveUntilProgress = ((int) Math.round((hoursSinceLastBreak * 100)));

                        if (hoursSinceLastBreak > 0.5) {
                            resetProgressValue.setText("Complete");
                        } else {
                            double temp = hoursSinceLastBreak;
                            temp = 30 - (temp * 60);
                            DecimalFormat df = new DecimalFormat("##.##");

                            // Format the numbers to String
                            String time = df.format(temp);

                            resetProgressValue.setText(time + " mins left");
                        }
                    } else if (hoursSinceLastBreak > 0.6 && hoursSinceLastBreak < (cycleHelper.getShiftResetHours() + 0.5) || IntentNumber_08_Done) {
                        RemainingResetTime.setText("Shift Reset");
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = ((int) Math.round((cycleHelper.getShiftResetHours() * hoursSinceLastBreak)));

                        String shiftResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(shiftResetTime + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs");
                        if (hoursSinceLastBreak > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (hoursSinceLastBreak > (cycleHelper.getShiftResetHours() + 0.5)) {
                        RemainingResetTime.setText("Cycle Reset");
                        String cycleResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(cycleResetTime + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hrs");
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = ((int) Math.round((40 * hoursSinceLastBreak)));
                        if (hoursSinceLastBreak >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                } else {
                    if (hoursSinceLastBreak < (cycleHelper.getShiftResetHours() + 0.5)) {
                        RemainingResetTime.setText("Shift Reset");
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = ((int) Math.round((cycleHelper.getShiftResetHours() * hoursSinceLastBreak)));

                        String shiftResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(shiftResetTime + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs");
                        if (hoursSinceLastBreak > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (hoursSinceLastBreak > (cycleHelper.getShiftResetHours() + 0.5)) {
                        RemainingResetTime.setText("Cycle Reset");
                        String cycleResetTime = decimalFormat.format(hoursSinceLastBreak);
                        resetProgressValue.setText(cycleResetTime + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hours");
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = ((int) Math.round((40 * hoursSinceLastBreak)));
                        if (hoursSinceLastBreak >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                }

            }

            if (currentStatusCode == EnumHelper.RecordOfDutyStatus.DRIVE) {
                // Same red blinking and hour formatting as in breakCheck.
                if (hoursSinceLastBreak <= 0) {

                    resetProgressValue.setTextColor(Color.RED);

                    Animation startAnimation = new AlphaAnimation(0f, 1.0f);
                    startAnimation.setDuration(500);
                    startAnimation.setStartOffset(200);
                    startAnimation.setRepeatMode(Animation.REVERSE);
                    startAnimation.setRepeatCount(Animation.INFINITE);

                    resetProgressValue.startAnimation(startAnimation);

                    hoursSinceLastBreak = 0;
                } else if (isDarkMode) {
                    resetProgressValue.setTextColor(Color.WHITE);

                } else {
                    resetProgressValue.setTextColor(Color.BLACK);
                }
                double hours = Math.floor(hoursSinceLastBreak);
                DecimalFormat formatter = new DecimalFormat("#");
                String h = formatter.format(hours);
                String m = new DecimalFormat("#").format((hoursSinceLastBreak - hours) * 60);

                String temp = h + " hrs " + m + " mins";
                if (hoursSinceLastBreak < 1) {
                    double min = hoursSinceLastBreak;
                    min = (min * 60);
                    temp = decimalFormat.format(min) + " mins";
                }
                if (cycleHelper.breakRequired()) {
                    RemainingResetTime.setText("Time Until Break");
                    resetProgressValue.setText(temp);
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    driveUntilProgressBar.setMax(800);
                    driveUntilProgressBar.setMax(800);
                    driveUntilProgress = ((int) Math.round(800 - (hoursSinceLastBreak * 100)));
                } else {
                    RemainingResetTime.setText("Reset Progress");
                    resetProgressValue.setText("N/A");
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    driveUntilProgressBar.setMax(0);
                    driveUntilProgress = 0;
                }
            }
        }

        // Sets the field, not the local status read above, to off duty when today has no turns.
        if (database.SMLogTurnTotalTurnsPerDay(logDate) == 0) {
            this.currentStatusCode = EnumHelper.RecordOfDutyStatus.OFF_DUTY;
        }


        // Stored values arrive as strings in hours; an empty string becomes 0 below.
        String toDateleft11 = database.getCurrentAvail11(logDate);
        String toDateleft14 = database.getCurrentAvail14(logDate);


        // A break that reached the shift reset hours gives non-GeoTab users the full drive and
        // shift limits instead of the stored values.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {
            if (!prefUserData.getIsGeoTab()) {
                toDateleft11 = String.valueOf(cycleHelper.getDriveHours());
                toDateleft14 = String.valueOf(cycleHelper.getShiftHours());
            }
        }
        Double avail14;
        if (!toDateleft14.equals("")) {
            avail14 = Double.valueOf(toDateleft14);
        } else {
            avail14 = 0D;
        }

        Double avail11;
        if (!toDateleft11.equals("")) {
            avail11 = Double.valueOf(toDateleft11);
        } else {
            avail11 = 0D;
        }

        //14 HOUR SHIFT
        if (database.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            // The shift loses the time since the last status started: both clock readings become
            // decimal hours and are subtracted.
            try {
                String currentDeviceTimeStamp = getTimeRoundedTo15Min();
                StringTokenizer tokens = new StringTokenizer(currentDeviceTimeStamp, ":");
                String first = tokens.nextToken();// this will contain "21"
                String second = tokens.nextToken();// this will contain "50"

                // Minutes × (100/60) / 100 equals minutes / 60, so "21:50" becomes about 21.833.
                double timeStringToDouble = Double.parseDouble(first) + ((Double.parseDouble(second) * (100 / (double) 60)) / (double) 100);

                // The stored start arrives as "MM/dd/yyyy HH:mm:ss" and is rewritten as "HH:mm" in
                // the user's zone. If parsing fails, the raw string is split as it stands.
                String startTimeLastCode = database.SMLogTurnGetCodeStatusStartTimeLastLog(timeDateUtil.getLogDate());

                try {
                    java.util.Date time1;
                    time1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(startTimeLastCode);

                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                    sdf2.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));
                    startTimeLastCode = sdf2.format(time1);
                } catch (Exception e) {
                    String msg = e.getMessage();

                }

                // A start at "23:59" is treated as the start of the day.
                if (startTimeLastCode.equals("23:59")) {
                    startTimeLastCode = "00:00";
                }
                StringTokenizer tokens2 = new StringTokenizer(startTimeLastCode, ":");
                String first2 = tokens2.nextToken();// this will contain "21"
                String second2 = tokens2.nextToken();// this will contain "50"

                double timeStringToDouble2 = Double.parseDouble(first2) + ((Double.parseDouble(second2) * (100 / (double) 60)) / (double) 100);


                // A time of 15:00 with a start at 13:30 gives 1.5, so 6 shift hours become 4.5.
                double elapsedTime = timeStringToDouble - timeStringToDouble2;

                if (!prefUserData.getIsGeoTab()) {
                    avail14 = avail14 - elapsedTime;
                }
                this.avail14 = (int) (avail14 * 100);
            } catch (Exception ex) {
                String msg = ex.getMessage();

            }
        }

        // Whatever happened above, the scaled shift is set here from the final hours and
        // truncated, so 4.567 hours becomes 456.
        this.avail14 = avail14.intValue();
        this.avail14 = (int) (avail14 * 100);

        // With no shift time left, the shift label reads 00:00 and drive is zeroed too, both the
        // field and the local, so the drive section later shows 00:00.
        if (this.avail14 <= 0) {

            this.avail14 = 0;

            arc14.updateValue(this.avail11);
            text_available_on_duty_number.setText("00:00");
            this.avail11 = 0;
            avail11 = 0.0;
        } else {
            if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {
                if (!prefUserData.getIsGeoTab()) {
                    avail14 = (double) cycleHelper.getShiftHours();
                    this.avail14 = (int) (avail14 * 100);
                }
            }

            // "00.00" gives "04.50" for 4.5 hours, which convertTime turns into "04:30".
            text_available_on_duty_number.setText(convertTime(String.valueOf(decimalFormat.format(avail14))));
            arc14.updateValue(this.avail14);
        }

        // Applied again outside the branch, so the refill also replaces a shift that had run out.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {
            if (!prefUserData.getIsGeoTab()) {

                avail14 = (double) cycleHelper.getShiftHours();
                this.avail14 = (int) (avail14 * 100);
                text_available_on_duty_number.setText(convertTime(String.valueOf(decimalFormat.format(avail14))));

                arc14.updateValue(this.avail14);
            }
        }

        //60/70 CYCLE

        String toDateleft6070 = database.getCurrentAvail6070(logDate);
        // A null cycle value is treated as empty and becomes 0.
        if (toDateleft6070 == null) {
            toDateleft6070 = "";
        }
        Double avail6070;
        if (!toDateleft6070.equals("")) {
            avail6070 = Double.valueOf(toDateleft6070);
        } else {
            avail6070 = 0D;
        }

        if (database.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            try {
                String status = database.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate());
                // Only status codes "3" and "4" subtract the elapsed time from cycle, scaled by
                // 10: 45.7 hours left with 1.5 elapsed gives 442. Any other status keeps the whole
                // stored hours, so 45.7 gives 450.
                if (status.equals("3") || status.equals("4")) {
                    String currentDeviceTimeStamp = getTimeRoundedTo15Min();
                    StringTokenizer tokens = new StringTokenizer(currentDeviceTimeStamp, ":");
                    String first = tokens.nextToken();// this will contain "21"
                    String second = tokens.nextToken();// this will contain "50"

                    double timeStringToDouble = Double.parseDouble(first) + ((Double.parseDouble(second) * (100 / (double) 60)) / (double) 100);

                    String startTimeLastCode = database.SMLogTurnGetCodeStatusStartTimeLastLog(timeDateUtil.getLogDate());
                    if (startTimeLastCode.equals("23:59")) {
                        startTimeLastCode = "00:00";
                    }
                    StringTokenizer tokens2 = new StringTokenizer(startTimeLastCode, ":");
                    String first2 = tokens2.nextToken();// this will contain "21"
                    String second2 = tokens2.nextToken();// this will contain "50"

                    double timeStringToDouble2 = Double.parseDouble(first2) + ((Double.parseDouble(second2) * (100 / (double) 60)) / (double) 100);


                    double elapsedTime = timeStringToDouble - timeStringToDouble2;


                    avail6070 = avail6070 - elapsedTime;
                    this.avail6070 = (int) (avail6070 * 10);
                } else {
                    this.avail6070 = avail6070.intValue() * 10;
                }
            } catch (Exception ex) {
                String msg = ex.getMessage();

            }
        }

        // The cap applies to the label only; the scaled field was set above.
        if (avail6070 > cycleHelper.getCycleHours()) {
            avail6070 = (double) cycleHelper.getCycleHours();
        }
        text_available_6070_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));


        // A break that reached the cycle reset hours shows the full cycle for non-GeoTab users;
        // otherwise the scaled value from above is drawn.
        if (timeOffsetHolder >= cycleHelper.getCycleResetHours()) {
            if (!prefUserData.getIsGeoTab()) {
                new SaveData.UserData(context);
                avail6070 = (double) cycleHelper.getCycleHours();
                this.avail6070 = (int) (avail6070 * 10);

                if (avail6070 > cycleHelper.getCycleHours()) {

                    avail6070 = (double) cycleHelper.getCycleHours();
                }
                text_available_6070_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));
                arc6070.updateValue(this.avail6070);
            } else {
                arc6070.updateValue(this.avail6070);
            }
        } else {
            arc6070.updateValue(this.avail6070);
        }

        //11hour
        if (database.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            try {
                String status = database.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate());
                // Only status code "3" subtracts the elapsed time from drive.
                if (status.equals("3")) {
                    String currentDeviceTimeStamp = getTimeRoundedTo15Min();
                    StringTokenizer tokens = new StringTokenizer(currentDeviceTimeStamp, ":");
                    String first = tokens.nextToken();// this will contain "21"
                    String second = tokens.nextToken();// this will contain "50"

                    double timeStringToDouble = Double.parseDouble(first) + ((Double.parseDouble(second) * (100 / (double) 60)) / (double) 100);

                    String startTimeLastCode = database.SMLogTurnGetCodeStatusStartTimeLastLog(timeDateUtil.getLogDate());
                    if (startTimeLastCode.equals("23:59")) {
                        startTimeLastCode = "00:00";
                    }
                    StringTokenizer tokens2 = new StringTokenizer(startTimeLastCode, ":");
                    String first2 = tokens2.nextToken();// this will contain "21"
                    String second2 = tokens2.nextToken();// this will contain "50"

                    double timeStringToDouble2 = Double.parseDouble(first2) + ((Double.parseDouble(second2) * (100 / (double) 60)) / (double) 100);


                    double elapsedTime = timeStringToDouble - timeStringToDouble2;

                    avail11 = avail11 - elapsedTime;


                    this.avail11 = (int) (avail11 * 100);
                }
            } catch (Exception ex) {
                String msg = ex.getMessage();

            }
        }

        // Scaled from the final hours, as for shift.
        this.avail11 = (int) (avail11 * 100);
        if (this.avail11 <= 0) {

            this.avail11 = 0;
            arc11.updateValue(0);
            text_available_driving_number.setText("00:00");
        } else {
            text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));
            if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {
                if (!prefUserData.getIsGeoTab()) {
                    avail11 = (double) cycleHelper.getDriveHours();
                    this.avail11 = (int) (avail11 * 100);
                    text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));
                }
            }
            // Drive never shows more than the shift left; both fields use the × 100 scale, so the
            // value copies directly.
            if (avail14 < avail11) {
                this.avail11 = this.avail14;
                avail11 = avail14;
                text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));
            }

            if (!prefUserData.getIsGeoTab() && avail6070 < avail14) {
                if (avail6070 < avail11) {
                    // The cycle field is in tenths, so × 10 brings it to the × 100 scale of drive
                    // and shift: 4.5 cycle hours, held as 45, becomes 450.
                    this.avail11 = this.avail6070 * 10;

                    text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));
                    arc11.updateValue(this.avail11);
                }
                this.avail14 = this.avail6070 * 10;
                avail14 = avail6070;
                text_available_on_duty_number.setText(convertTime(String.valueOf(decimalFormat.format(avail14))));
                arc14.updateValue(this.avail14);

                text_available_6070_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));
                arc6070.updateValue(this.avail6070);
            }
            arc11.updateValue(this.avail11);
        }

        // The refill after a shift-length break applies the shift and cycle caps again to the full
        // drive limit.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {
            if (!prefUserData.getIsGeoTab()) {

                avail11 = (double) cycleHelper.getDriveHours();
                this.avail11 = (int) (avail11 * 100);
                text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));


                if (avail14 < avail11) {
                    this.avail11 = this.avail14;
                    avail11 = avail14;
                    text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));
                }

                if (!prefUserData.getIsGeoTab() && avail6070 < avail14) {
                    if (avail6070 < avail11) {
                        this.avail11 = this.avail6070 * 10;

                        text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));
                        arc11.updateValue(this.avail11);
                    }
                    this.avail14 = this.avail6070 * 10;
                    avail14 = avail6070;
                    text_available_on_duty_number.setText(convertTime(String.valueOf(decimalFormat.format(avail14))));
                    arc14.updateValue(this.avail14);

                    text_available_6070_number.setText(convertTime(String.valueOf(decimalFormat.format(avail6070))));
                    arc6070.updateValue(this.avail6070);
                }
                arc11.updateValue(this.avail11);
            }
        }

        // This is where the computed progress reaches the bar; its maximum was set by the break
        // code above.
        driveUntilProgressBar.setProgress(driveUntilProgress);

        // With exactly one stored log date and exactly two turns today, shift and drive are shown
        // at their full limits.
        if (database.getNumberOfSMLogsDates() == 1 && database.getAllLogTurnsByDate(timeDateUtil.getLogDate()).size() == 2) {
            avail14 = (double) cycleHelper.getShiftHours();
            this.avail14 = (int) (avail14 * 100);

            text_available_on_duty_number.setText(convertTime(String.valueOf(decimalFormat.format(avail14))));
            arc14.updateValue(cycleHelper.getShiftHours() * 100);

            avail11 = (double) cycleHelper.getDriveHours();
            this.avail11 = (int) (avail11 * 100);
            text_available_driving_number.setText(convertTime(String.valueOf(decimalFormat.format(avail11))));
            arc11.updateValue(cycleHelper.getDriveHours() * 100);
        }

        // No cycle time left zeroes both the cycle label and the drive label.
        if (this.avail6070 <= 0) {

            this.avail6070 = 0;
            text_available_driving_number.setText("00:00");
            arc6070.updateValue(this.avail6070);
            text_available_6070_number.setText("00:00");
        }
        // An exhausted shift also clears drive, so the next check zeroes the drive gauge.
        if (this.avail14 <= 0) {

            this.avail14 = 0;

            arc14.updateValue(this.avail11);
            text_available_on_duty_number.setText("00:00");
            this.avail11 = 0;
        }
        if (this.avail11 <= 0) {

            this.avail11 = 0;

            arc11.updateValue(0);
            text_available_driving_number.setText("00:00");
        }
        // Last, updateLogGauges redraws with fractions and picks the reset display.
        updateLogGauges(timeDateUtil.getLogDate());
    }

    private void updateDisplayClock() {
        // Runs every minute, showing the date and 12-hour time in the pattern "MM/dd/yyyy | h:mm
        // a". It also refreshes the ruleset label, so a ruleset change shows within a minute.
        String date = timeDateUtil.getCurrentTime("MM/dd/yyyy | h:mm a", "HQ");
        binding.dateEldTV.setText(date);
        binding.hosRuleTV.setText(prefUserData.getHoSRuleset().toString());
    }

    public String convertTime(String t) {
        // Turns a decimal-hours string from the "00.00" pattern into hours and minutes, taking the
        // two fraction digits × 60 / 100 in integer arithmetic. So "04.75" gives "04:45" and
        // "05.05" gives "05:03". Single-digit minutes are zero-padded, and a string with no
        // fraction part, or one that cannot be parsed, gives "0:00".
        String convertedTime = "";
        try {
            StringTokenizer tokens;
            tokens = new StringTokenizer(t, ".");
            String hour = tokens.nextToken();// this will contain "21"
            String mins = tokens.nextToken();

            Double min = Double.valueOf(Integer.parseInt(mins) * 60 / 100);
            min = Math.floor(min);
            if (min < 0) {
                convertedTime = hour + ":" + "00";
            } else if (min < 10) {
                convertedTime = hour + ":" + "0" + String.valueOf(min.intValue());
            } else if (min > 60) {
                convertedTime = hour + ":" + "59";
            } else {
                convertedTime = hour + ":" + String.valueOf(min.intValue());
            }

        } catch (Exception ex) {
            convertedTime = "0:00";
        }
        return convertedTime;
    }

    public String getTimeRoundedTo15Min() {
        // Returns the current time as "HH:mm" in the user's zone, for example "21:50", with the
        // minutes passed through as they are.
        java.util.Date date = new java.util.Date();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(prefUserData.getTimeZone()));
        calendar.setTime(date);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Fetches the co-driver, then logs in to GeoTab and verifies its drive times, or has FreezeUI verify the ELD's
     * while the missing days load beneath it.
     */
    private void sessionExpiredTest() {
        loadingHelper.getCoDriver().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // GeoTab users go through login and drive-time verification. That ends in
                        // getMissingDays, the unassigned logs screen or, when login fails, the
                        // GeoTab login dialog.
                        if (prefUserData.getIsGeoTab()) {
                            doGeoTabLogin();
                        } else {
                            // GeoTab's unassigned drive times need a GeoTab login: an ELD's come from its own vehicle.
                            Intent intent = new Intent(context, FreezeUI.class);
                            intent.putExtra("Action", "Verify_Drive_Times");
                            startActivity(intent);
                            // getMissingDays starts right after FreezeUI is launched, without
                            // waiting for it.
                            getMissingDays();
                        }
                    }

                    // A failed fetch still goes on to the next step, so the screen is not left on
                    // the placeholder.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        onCompleted();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(TAG, "onNext: ");
                    }
                });
    }

    private void doGeoTabLogin() {
        // Logs in with the stored GeoTab credentials; success moves on to verifyDriveTimes, and
        // failure opens the login dialog.
        apiHelperGeoTab.getGeoTabLoginAPIObserable(prefUserData.getGeoTabUsername(), prefUserData.getGeoTabPassword())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        verifyDriveTimes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        showGeoTabLoginScreen();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(TAG, "onNext: ");
                    }
                });
    }

    private void showGeoTabLoginScreen() {
        Intent intent = new Intent(context, DialogActivityGeoTabLogin.class);
        // The dialog's result comes back to this fragment under GEOTAB_LOGIN_CODE.
        startActivityForResult(intent, GEOTAB_LOGIN_CODE);
    }


    private void verifyDriveTimes() {

        // context holds the host activity set in onCreateView, so the cast holds. The banner has
        // no timeout and is hidden in both the completion and error callbacks.
        Alert alerter = Alerter.create((Activity) context)
                .setTitle("Verifying Drive Times")
                .setBackgroundColorRes(R.color.DR_color)
                .setIcon(R.drawable.ic_white_vector_logo_pin)
                .enableInfiniteDuration(true)
                .show();

        apiHelperGeoTab.getUnassignedDriveTimesAPIObserable("")
                .subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        alerter.hide();
                        // With the session-expired flag set, nothing more happens in this
                        // callback.
                        if(!prefUserData.getIsSessionExpired()) {
                            // Found times get a 3-second red banner, their coordinates are reverse
                            // geocoded, and city and state are written for each turn. Three
                            // seconds later the unassigned logs screen opens with request code
                            // 123. When none are found, the missing days load instead.
                            if (database.checkIfUnassignedLogsExists()) {
                                Alerter.create((Activity) context).
                                        setTitle("Unclaimed Drive Times Found").
                                        setBackgroundColorRes(R.color.red).
                                        setDuration(3000).
                                        enableProgress(true).
                                        setIcon(R.drawable.ic_white_vector_logo_pin).
                                        disableOutsideTouch().
                                        show();

                                ArrayList<LatAndLongReverseGeoCodeObject> rgc = database.getUnassignedDriveTimesToRGC();
                                apiHelperGeoTab.getReverseGeocodeAPIObservable(rgc, true).
                                        subscribeOn(Schedulers.newThread()).
                                        observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.d(TAG, "onCompleted: ");
                                                List<DispatchLoadListRes.log_turns> logTurns = database.getAllUnassignedLogTurns();
                                                for (int i = 0; i < logTurns.size(); i++) {
                                                    String lat = logTurns.get(i).getLatitude();
                                                    String longVal = logTurns.get(i).getLongitude();
                                                    database.updateUnassignedDriveTimesCityAndState(lat, longVal);
                                                }
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        // The delayed start is skipped if the fragment has
                                                        // left its activity during those 3 seconds.
                                                        if (getActivity() != null) {
                                                            Intent intent = new Intent(context, UnassignedLogsActivity.class);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivityForResult(intent, 123);
                                                        }
                                                    }
                                                }, 3000);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(TAG, "onError: ");
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                Log.d(TAG, "onNext: ");
                                            }
                                        });
                            } else {
                                getMissingDays();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        // A failed download still continues to the missing-days load.
                        alerter.hide();
                        getMissingDays();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(TAG, "onNext: ");
                    }
                });
    }

    private void getHos()
    {
        // GeoTab users get their hours through the view model instead of the local gauge
        // computation.
        hosScreenViewModel.getDriverHOS();
    }


    private void getMissingDays() {

        // Shows a banner with no timeout, loads missing log days from GeoTab or the ELD source,
        // then swaps the real layout in and starts the screen as onCreateView does.
        Alert alerter = Alerter.create((Activity) context)
                .setTitle("Getting Your Logs Ready")
                .setBackgroundColorRes(R.color.DR_color)
                .setIcon(R.drawable.ic_white_vector_logo_pin)
                .enableInfiniteDuration(true)
                .show();


        Observable<String> observable;

        if (prefUserData.getIsGeoTab()) {

            observable = apiHelperGeoTab.getCheckForMissingDaysObserable();
        } else {

            observable = loadingHelper.checkForMissingDays();
        }
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");

                        FragmentActivity activity = getActivity();
                        // If the fragment has been detached meanwhile, nothing is done, and the
                        // banner is hidden only inside this check.
                        if (isAdded() && activity != null) {
                            alerter.hide();

                            // removeAllViews runs first so the real layout replaces the
                            // placeholder's children rather than sitting beside them.
                            logfragPlaceholderBinding.shimmerViewContainer.removeAllViews();
                            logfragPlaceholderBinding.shimmerViewContainer.addView(binding.getRoot());
                            logfragPlaceholderBinding.shimmerViewContainer.hideShimmer();

                            init();
                            readyToUpdate = true;
                            // Called by hand so the minute updater starts. The host must be a
                            // MainActivity for the cast below.
                            onResume();
                            ((MainActivity) context).Initialize();
                        }
                    }

                    // A failed load still proceeds to the real layout, so the screen is not left
                    // on the placeholder.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        onCompleted();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(TAG, "onNext: ");
                    }
                });
    }
}

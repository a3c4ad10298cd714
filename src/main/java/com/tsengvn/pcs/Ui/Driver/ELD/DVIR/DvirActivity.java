/*
 * Records a driver vehicle inspection report (DVIR) for the log date passed in the intent, then
 * signs it and sends it to the server or stores it for later. onCreate loads the active ELD,
 * guesses pre- or post-trip from the latest log turn, and builds two or three pager tabs (truck,
 * trailer, and a second trailer only when the ELD has one). Pressing update turns each expanded
 * option row into a defect entry in dvir_list. It asks for the inspection type if that is still
 * unknown, then chains getTruck, getTrailer and getTrailer2 into the signature screen.
 * onActivityResult puts the entered vehicle numbers into the entries and calls sendOnline. The
 * vehicle numbers, preOrPostTrip and dvir_list are fields written by these dialogs and read only
 * after the signature returns, so that order of calls matters.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the update button only, so onClick handles just that
 * view id.
 */
public class DvirActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds this activity; it is used to build dialogs and is cast back to Activity inside the
     * network callbacks to reach runOnUiThread.
     */
    private Context context;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * An empty string means no truck number has been taken yet; getTruck prompts only while this
     * is empty. The value is kept for the life of the activity, so a second press of update reuses
     * it.
     */
    private String truckNum="";
    /**
     * Empty until filled from the ELD or the trailer prompt; onActivityResult copies it into every
     * entry marked as a trailer row.
     */
    private String trailerNum="";
    /**
     * Same role as trailerNum, for entries marked as second-trailer rows.
     */
    private String trailerNum2="";
    /**
     * "1" means pre-trip, "2" means post-trip, and "" means unknown. It is sent as dvir_type_id.
     * While it is empty, onClick asks the driver to choose before going on.
     */
    private String preOrPostTrip = "";
    /**
     * Request code for the signature screen; onActivityResult acts only when the result comes back
     * with this code and RESULT_OK.
     */
    private final int SIGNATURE_CODE = 123;
    TimeDateUtil timeDateUtil;
    private LinearLayout btn_update;
    /**
     * Rebuilt on every press of update. Each entry is one defect row taken from an expanded
     * option, and it holds placeholder vehicle numbers until onActivityResult replaces them.
     */
    public List<DispatchLoadListRes.log_dvirs> dvir_list;
    /**
     * Progress dialog shown while the upload is in flight. The success and failure paths dismiss
     * it and set it back to null.
     */
    SweetAlertDialog pDialog;
    /**
     * The active ELD record. Its truck and trailer numbers decide whether a third tab exists and
     * which prompts appear.
     */
    DispatchLoadListRes.ELD activeELD;
    /**
     * Read from the "showSpotlight" intent extra, and set to true when showTutorial runs.
     */
    boolean showSpotlight;
    boolean isDarkMode;
    /**
     * Required intent extra. It is used in the toolbar title, for the log-turn lookup in
     * sendOnline, in the offline record and in the upload payload.
     */
    private String logDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvir);
        context = this;
        timeDateUtil = new TimeDateUtil(this);
        logDate = getIntent().getStringExtra("logDate");
        // A missing or empty logDate is reported through Util.sendErrorLog and a toast, and the
        // rest of onCreate is skipped. The activity then stays open with no tabs, toolbar setup or
        // update listener.
        if(logDate==null || logDate.equals("")){
            Util.sendErrorLog(context, "DvirActivity - onCreate","logDate is Empty or Null");
           Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The action bar is set up only when the layout contains a toolbar. The title is
            // blanked because tv_toolbar carries the visible title instead.
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Tints the back arrow with the app's white font colour so it shows against the
                // toolbar background.
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
            }
            try {
                // The inspection type is inferred from the notes of the last log turn on the last
                // log day, not on logDate. If the list is empty, get(size - 1) throws, the empty
                // catch swallows it, no title is set and preOrPostTrip stays "".
                List<DispatchLoadListRes.log_turns> logTurnsList = PCSApp.getInstance().getDatabaseInstance().getAllLogTurnsByDate(timeDateUtil.getLastLogDay(false));
                // For example, a last turn noted "Pre-Trip" titles the screen "DVIR For <logDate>:
                // Pre-Trip" and sets preOrPostTrip to "1". Any other note leaves the type empty,
                // so the driver is asked later.
                if (logTurnsList.get(logTurnsList.size() - 1).getTxtNotes().equals("Pre-Trip")) {
                    ((TextView) findViewById(R.id.tv_toolbar)).setText("DVIR For "+ logDate +": Pre-Trip");
                    preOrPostTrip = "1";
                } else if (logTurnsList.get(logTurnsList.size() - 1).getTxtNotes().equals("Post-Trip")) {
                    ((TextView) findViewById(R.id.tv_toolbar)).setText("DVIR For "+ logDate +": Post-Trip");
                    preOrPostTrip = "2";
                } else {
                    ((TextView) findViewById(R.id.tv_toolbar)).setText("DVIR For "+ logDate);
                }
            } catch (Exception e) {
            }

            SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();
            // Without an active ELD there are no vehicle numbers to work with, so the activity
            // finishes. The return is needed because every later step dereferences activeELD.
            try {
                activeELD = sqLiteDBHandler.getActiveELD();
            } catch (Exception e) {
                Toast.makeText(context, "No ELD Found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            tabLayout = findViewById(R.id.tab_layout);
            //create the three tabs : truck,trailer,trailer2
            viewPager = (ViewPager) findViewById(R.id.layout_cardView);
            // Truck and Trailer tabs are always added. A third tab appears only when the ELD's
            // second trailer number is non-empty, so the tab count is 2 or 3.
            tabLayout.addTab(tabLayout.newTab().setText("Truck"));
            tabLayout.addTab(tabLayout.newTab().setText("Trailer"));
            if (!activeELD.getEld_trailer_num2().equals("")) {
                tabLayout.addTab(tabLayout.newTab().setText("Trailer 2"));
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // The adapter is built with the same count as the tabs just added. onClick and
            // showTutorial later read fragments 0, 1 and optionally 2 from the fragment manager in
            // that order.
            DvirAdapter dvirAdapter = new DvirAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(dvirAdapter);
            //limit the pages kept in memory
            viewPager.setOffscreenPageLimit(3);
            // These two listeners keep the pager and tabs in step both ways: swiping moves the tab
            // indicator, and tapping a tab moves the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
            btn_update = findViewById(R.id.btn_update);
            btn_update.setOnClickListener(this);

            // Reads the extra into the field, and also opens the "Initialize" preferences so the
            // first-time flag can be cleared at the end of onCreate.
            showSpotlight = getIntent().getBooleanExtra("showSpotlight", false);
            SharedPreferences sharedPreferences = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
            isDarkMode = new SaveData.General(context).getIsDarkMode();
            // Dark mode recolours the root, the system bars, the update button, the toolbar and
            // the pager. The input prompts check the same flag to switch their text to white.
            if (isDarkMode) {
                ((RelativeLayout) findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
                btn_update.setBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
                toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
                viewPager.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            }


            // Clears the DVIR first-time flag every time the screen is created, not only after the
            // tutorial has run.
            sharedPreferences.edit().putBoolean("isFirstTime_DVIR", false).apply();
        }
    }

    /**
     * first popup : enter truck num
     * @param getTrailer
     * @param getTrailer2
     */
    public void getTruck(boolean getTrailer, boolean getTrailer2){
        // Each prompt builds a fresh EditText to use as the dialog's custom view. Input is capped
        // at 16 characters by the LengthFilter.
        EditText edittext = new EditText(context);
        edittext.setTextColor(Color.BLACK);
        edittext.requestFocus();
        edittext.setHintTextColor(Color.parseColor("#808080"));
        edittext.setFilters( new InputFilter[] {new InputFilter.LengthFilter(16)} );
        // The visible-password variation together with the no-suggestions flag keeps the keyboard
        // from offering word suggestions or autocorrecting vehicle numbers.
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if(isDarkMode){
            edittext.setTextColor(getResources().getColor(R.color.white));
        }

        Util.setupEditTextError(edittext, 15);

        // The truck number is prompted only when the ELD holds "N/A" and none has been entered
        // yet. Otherwise the ELD's truck number is used, or the entered one while the ELD holds
        // "N/A".
        if(activeELD.getEld_truck_num().equals("N/A") && truckNum.equals("")){
            edittext.setHint("Truck Number");
            SweetAlertDialog truckAlert = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            truckAlert.setTitleText("Enter Truck Number");
            truckAlert.setConfirmText("Confirm");
            truckAlert.setCustomView(edittext);
            truckAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // An empty entry only sets an error and leaves the dialog open, because
                    // dismiss is not called. Together with setCancelable(false), this means the
                    // driver cannot leave this prompt without entering a truck number.
                    if(edittext.getText().toString().equals("")){
                        edittext.setError("Truck number can not be empty.");
                    }else {
                        truckNum = edittext.getText().toString();
                        sweetAlertDialog.dismiss();
                        // Only a non-empty truck number lets the chain go on to the trailer step,
                        // passing along the flags for which trailers had defects.
                        getTrailer(getTrailer,getTrailer2);
                    }
                }
            });
            truckAlert.setCancelable(false);
            truckAlert.show();
        }else{
            // A real ELD truck number always wins. When the ELD holds "N/A" and a number was
            // entered on an earlier press, that entered number is kept.
            if(!activeELD.getEld_truck_num().equals("N/A")) {
                truckNum = activeELD.getEld_truck_num();
            }
            getTrailer(getTrailer,getTrailer2);
        }
    }

    /**
     * 2nd popup : Enter trailer num
     * @param getTrailer
     * @param getTrailer2
     */
    public void getTrailer(boolean getTrailer, boolean getTrailer2){
        final EditText edittext = new EditText(context);
        edittext.setTextColor(Color.BLACK);
        edittext.requestFocus();
        edittext.setHintTextColor(Color.parseColor("#808080"));
        edittext.setFilters( new InputFilter[] {new InputFilter.LengthFilter(16)} );
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if(isDarkMode){
            edittext.setTextColor(getResources().getColor(R.color.white));
        }

        Util.setupEditTextError(edittext, 15);

        // The trailer prompt appears only when the ELD has no trailer number, none has been
        // entered yet, and a trailer row was recorded as a defect. For example, with no trailer
        // defects getTrailer is false, so the prompt is skipped and trailerNum may stay "".
        if(activeELD.getEld_trailer_num().equals("") && trailerNum.equals("") && getTrailer) {
            SweetAlertDialog truckAlert = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            if (trailerNum.equals("")) {
                edittext.setHint("Trailer Number");
            } else {
                edittext.setText(trailerNum);
            }
            truckAlert.setTitleText("Enter Trailer Number");
            truckAlert.setConfirmText("Confirm");
            truckAlert.setCustomView(edittext);
            truckAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Unlike the truck prompt, there is no emptiness check here, so confirming an
                    // empty field stores "" and moves on to the second-trailer step.
                    sweetAlertDialog.dismiss();
                    trailerNum = edittext.getText().toString();
                    getTrailer2(getTrailer2);
                }
            });
            truckAlert.show();
        }else{
            // A non-empty ELD trailer number replaces anything entered before; otherwise the
            // current trailerNum is kept.
            if(!activeELD.getEld_trailer_num().equals("")) {
                trailerNum = activeELD.getEld_trailer_num();
            }
            getTrailer2(getTrailer2);
        }
    }

    /**
     * 3rd popup : enter trailer2 num
     * @param getTrailer2
     */
    public void getTrailer2(boolean getTrailer2){
        final EditText edittext = new EditText(context);
        edittext.setTextColor(Color.BLACK);
        edittext.requestFocus();
        edittext.setHintTextColor(Color.parseColor("#808080"));
        edittext.setFilters( new InputFilter[] {new InputFilter.LengthFilter(16)} );
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if(isDarkMode){
            edittext.setTextColor(getResources().getColor(R.color.white));
        }

        Util.setupEditTextError(edittext, 15);

        // Same gating as the trailer prompt, keyed on the ELD's second trailer number and on
        // whether any second-trailer row was a defect.
        if(activeELD.getEld_trailer_num2().equals("") && trailerNum2.equals("") && getTrailer2) {
            SweetAlertDialog truckAlert = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            if (trailerNum2.equals("")) {
                edittext.setHint("Trailer Number 2");
            } else {
                edittext.setText(trailerNum2);
            }
            truckAlert.setTitleText("Enter Trailer Number 2");
            truckAlert.setConfirmText("Confirm");
            truckAlert.setCustomView(edittext);
            truckAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    trailerNum2 = edittext.getText().toString();
                    // Every path through getTruck, getTrailer and getTrailer2 ends by opening the
                    // signature screen with SIGNATURE_CODE. The upload itself starts only from
                    // onActivityResult.
                    Intent i = new Intent(context, SignatureActivity_Finalize.class);
                    startActivityForResult(i, SIGNATURE_CODE);
                }
            });
            truckAlert.show();
        }  else{
            if(!activeELD.getEld_trailer_num2().equals("")) {
                trailerNum2 = activeELD.getEld_trailer_num2();
            }
            Intent i = new Intent(context, SignatureActivity_Finalize.class);
            startActivityForResult(i, SIGNATURE_CODE);

        }
    }

    /**
     * tutorial spotlight popup
     * @param isFirstTime
     */
    public void showTutorial(boolean isFirstTime) {
        // Builds five spotlight targets shown in order: a screen-centre intro, the tab strip, the
        // first truck option's toggle, that option's remarks area, and the update button. It reads
        // views from the first fragment, so the truck page must already be laid out.
        showSpotlight = true;
        View rootView = findViewById(R.id.root);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A circle of radius 0 at the screen centre highlights nothing, so this first step shows
        // only its title and description.
        SimpleTarget target = new SimpleTarget.Builder(this)
                .setPoint(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2)
                .setShape(new Circle(0))
                .setTitle("This is the DVIR Screen.")
                .setDescription("You will be able to fill out your vehicle inspections digitally.")
                .build();
        View v1 = findViewById(R.id.tab_layout);
        int[] tab_location = new int[2];
        v1.getLocationOnScreen(tab_location);
        // Each target's y adds the gap between the display height and the root's measured height
        // to the view's on-screen y. For example, a 2000 px display with a 1900 px root gives an
        // offset of 100, so a tab strip at y 150 is spotlit at y 250.
        int offset_top1 = displayMetrics.heightPixels - rootView.getMeasuredHeight();
        int y1 = tab_location[1] + offset_top1;
        Handler handler_tab = new Handler();
        SimpleTarget target_tab = new SimpleTarget.Builder(this)
                .setPoint(v1.getPivotX(), y1)
                .setShape(new Circle((v1.getWidth() / 2)))
                .setTitle("Tab View")
                .setDescription("Selecting a tab shows all the options for the associated tab.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {
                        // cycle through the tabs every second
                        handler_tab.postDelayed(new Runnable() {
                            // The cycle state lives in the Runnable. Starting at 0, each second it
                            // moves 0 to 1, then 1 to 2 when the adapter has three pages (or back
                            // to 0 with two), then 2 to 0, and repeats.
                            int currentTab = 0; // reset tab to default

                            @Override
                            public void run() {
                                if (currentTab == 0) {
                                    viewPager.setCurrentItem(1);
                                    currentTab++;
                                    handler_tab.postDelayed(this, 1000);

                                } else {
                                    if (currentTab == 1) {
                                        if (viewPager.getAdapter().getCount() == 3) {
                                            viewPager.setCurrentItem(2);
                                            currentTab++;
                                        } else {
                                            viewPager.setCurrentItem(0);
                                            currentTab = 0;
                                        }
                                    } else {
                                        viewPager.setCurrentItem(0);
                                        currentTab = 0;
                                    }
                                    handler_tab.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        // Dropping every pending callback on this handler stops the tab cycling
                        // once the spotlight moves past this target.
                        handler_tab.removeCallbacksAndMessages(null);
                    }
                })
                .build();
        // Takes the first fragment in the manager to be the truck page. Child 1 of its root is the
        // first option row, the same row index that onClick starts from.
        dvirFragment_truck1 fragment_truck = (dvirFragment_truck1) getSupportFragmentManager().getFragments().get(0);
        LinearLayout toggle = ((LinearLayout) fragment_truck.root.getChildAt(1).findViewById(R.id.layout_toggle));
        int[] location = new int[2];
        toggle.getLocationOnScreen(location);
        int offset_top = displayMetrics.heightPixels - rootView.getMeasuredHeight();
        int y = location[1] + offset_top;
        Handler handler = new Handler();
        SimpleTarget target1 = new SimpleTarget.Builder(this)
                .setPoint(location[0], y)
                .setShape(new Circle(300))
                .setTitle("If something is wrong...")
                .setDescription("If you want to add remarks to a report, click on the exclamation mark.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {
                        // Shows the truck page so the toggle being clicked below is on screen.
                        viewPager.setCurrentItem(0);
                        // toggle the first option between good and bad every second
                        handler.postDelayed(new Runnable() {
                            // Alternates clicks on the bad and good toggles each second. isStart
                            // stays true, so every step also re-selects the truck page.
                            boolean isGood = true;
                            boolean isStart = true;

                            @Override
                            public void run() {
                                if (isStart) {
                                    viewPager.setCurrentItem(0);
                                }
                                if (isGood) {
                                    ((LinearLayout) fragment_truck.root.getChildAt(1).findViewById(R.id.toggle_bad)).performClick();
                                    isGood = false;
                                    handler.postDelayed(this, 1000);
                                } else {
                                    ((LinearLayout) fragment_truck.root.getChildAt(1).findViewById(R.id.toggle_good)).performClick();
                                    isGood = true;
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        handler.removeCallbacksAndMessages(null);
                    }
                })
                .build();
        LinearLayout expand_layout = (LinearLayout) fragment_truck.root.getChildAt(1).findViewById(R.id.root);
        int[] _location = new int[2];
        expand_layout.getLocationOnScreen(_location);
        int offset_top_ = displayMetrics.heightPixels - rootView.getMeasuredHeight();
        int y_ = _location[1] + offset_top_;
        Handler handler2 = new Handler();
        SimpleTarget target2 = new SimpleTarget.Builder(this)
                .setPoint(_location[0], y_)
                .setShape(new Circle((expand_layout.getWidth())))
                .setTitle("Remarks")
                .setDescription("Enter comments here...")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {
                        // expand the remarks and type a sample comment letter by letter
                        handler2.postDelayed(new Runnable() {
                            int letters = 0;
                            String error = "Power Switch Failure";

                            @Override
                            public void run() {
                                if (letters == 0) {
                                    ((ExpandableRelativeLayout) expand_layout.findViewById(R.id.layout_expandable)).expand();
                                }
                                EditText comments = fragment_truck.root.getChildAt(1).findViewById(R.id.edit_comments);
                                try {
                                    comments.setText(comments.getText().toString() + error.charAt(letters));
                                    letters++;
                                    handler.postDelayed(this, 100);
                                } catch (Exception e) {

                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        handler.removeCallbacksAndMessages(null);
                    }
                })
                .build();
        View v = this.btn_update;
        int[] _location1 = new int[2];
        v.getLocationOnScreen(_location1);
        int offset_top1_ = displayMetrics.heightPixels - rootView.getMeasuredHeight();
        int y1_ = _location1[1] + offset_top1_;
        SimpleTarget target3 = new SimpleTarget.Builder(this)
                .setPoint(v.getPivotX(), y1_)
                .setShape(new Circle((expand_layout.getWidth() / 2)))
                .setTitle("Send Update")
                .setDescription("Once you've filled the report out, press the update button.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                    }
                })
                .build();
        // Runs the targets in the order given, with a decelerating animation. Touching outside the
        // highlight closes the current step.
        Spotlight.with(this)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(target, target_tab, target1, target2, target3)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onEnded() {
                        // On a first-time run, the sample remark is cleared and the row is set
                        // back to good, so the demo leaves no defect behind, and the first-time
                        // flag is stored as false. Otherwise the tutorial ends by opening
                        // MainActivity.
                        if (isFirstTime) {
                            ((EditText) fragment_truck.root.getChildAt(1).findViewById(R.id.edit_comments)).setText("");
                            ((LinearLayout) fragment_truck.root.getChildAt(1).findViewById(R.id.toggle_good)).performClick();
                            SharedPreferences sharedPreferences = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putBoolean("isFirstTime_DVIR", false).apply();
                        } else {
                            startActivity(new Intent(context, MainActivity.class));
                        }
                    }
                })
                .start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update:

                // The fragment manager's list is read by position and cast, relying on it holding
                // the truck, trailer and second-trailer fragments in tab order.
                dvirFragment_truck1 fragment_truck = (dvirFragment_truck1) getSupportFragmentManager().getFragments().get(0);
                dvirFragment_trailer1 fragment_trailer = (dvirFragment_trailer1) getSupportFragmentManager().getFragments().get(1);
                dvirFragment_trailer2 fragment_trailer2 = null;

                boolean getTrailer = false;
                boolean getTrailer2 = false;

                // A second-trailer fragment exists only when three tabs were created, so its loop
                // below is guarded by a null check.
                if (getSupportFragmentManager().getFragments().size() == 3) {
                    fragment_trailer2 = (dvirFragment_trailer2) getSupportFragmentManager().getFragments().get(2);
                }

                // Starts a new list on each press so entries from an earlier, aborted or failed
                // submission do not pile up.
                dvir_list = new ArrayList<DispatchLoadListRes.log_dvirs>();

                // Rows are collected only when at least one fragment has a positive reportCount.
                // Otherwise dvir_list stays empty, which sendOnline treats as a report with no
                // defects.
                if(fragment_truck.reportCount > 0 || fragment_trailer.reportCount > 0 || (fragment_trailer2 != null && fragment_trailer2.reportCount>0)) {

                    // Option rows start at child 1. An expanded row is a defect. The first
                    // expanded row with an empty comment shows a warning and returns from onClick,
                    // so no prompt or signature step runs and dvir_list is left partly filled.
                    for (int counter = 1; counter < fragment_truck.root.getChildCount(); counter++) {
                        TextView optionName = (TextView) fragment_truck.root.getChildAt(counter).findViewById(R.id.tv_option);
                        EditText comment = (EditText) fragment_truck.root.getChildAt(counter).findViewById(R.id.edit_comments);
                        ExpandableRelativeLayout layout_expandable = fragment_truck.root.getChildAt(counter).findViewById(R.id.layout_expandable);
                        CheckBox checkbox_repair = fragment_truck.root.getChildAt(counter).findViewById(R.id.checkbox_repair);
                        if (layout_expandable.isExpanded() && comment.getText().toString().equals("")) {
                            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Comments can not be empty")
                                    .setContentText("Comments left empty in Truck Tab")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                            return;
                        } else if (layout_expandable.isExpanded()) {
                            // A checked repair box is sent as "-1" and an unchecked one as "0".
                            String hasRepaired = checkbox_repair.isChecked() ? "-1" : "0";
                            // Truck rows carry "" in the sixth argument, while trailer rows use
                            // "1" and second-trailer rows use "2". onActivityResult replaces
                            // entries whose trailer number reads "1" or "2" with the entered
                            // trailer numbers.
                            DispatchLoadListRes.log_dvirs dvir = new DispatchLoadListRes.log_dvirs(optionName.getText().toString(), comment.getText().toString(), "1", "1", "","",hasRepaired);
                            dvir_list.add(dvir);
                        }
                    }
                    for (int counter = 1; counter < fragment_trailer.root.getChildCount(); counter++) {
                        TextView optionName = (TextView) fragment_trailer.root.getChildAt(counter).findViewById(R.id.tv_option);
                        EditText comment = (EditText) fragment_trailer.root.getChildAt(counter).findViewById(R.id.edit_comments);
                        ExpandableRelativeLayout layout_expandable = fragment_trailer.root.getChildAt(counter).findViewById(R.id.layout_expandable);
                        CheckBox checkbox_repair = fragment_trailer.root.getChildAt(counter).findViewById(R.id.checkbox_repair);
                        if (layout_expandable.isExpanded() && comment.getText().toString().equals("")) {
                            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Comments can not be empty")
                                    .setContentText("Comments left empty in Trailer Tab")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                            return;
                        } else if (layout_expandable.isExpanded()) {
                            String hasRepaired = checkbox_repair.isChecked() ? "-1" : "0";
                            DispatchLoadListRes.log_dvirs dvir = new DispatchLoadListRes.log_dvirs(optionName.getText().toString(), comment.getText().toString(), "2", "2", "","1",hasRepaired);
                            dvir_list.add(dvir);
                            // Any trailer defect sets getTrailer, which lets getTrailer prompt for
                            // a trailer number when the ELD has none.
                            getTrailer = true;

                        }
                    }
                    if (fragment_trailer2 != null) {
                        for (int counter = 1; counter < fragment_trailer2.root.getChildCount(); counter++) {
                            TextView optionName = (TextView) fragment_trailer2.root.getChildAt(counter).findViewById(R.id.tv_option);
                            EditText comment = (EditText) fragment_trailer2.root.getChildAt(counter).findViewById(R.id.edit_comments);
                            ExpandableRelativeLayout layout_expandable = fragment_trailer2.root.getChildAt(counter).findViewById(R.id.layout_expandable);
                            CheckBox checkbox_repair = fragment_trailer2.root.getChildAt(counter).findViewById(R.id.checkbox_repair);
                            if (layout_expandable.isExpanded() && comment.getText().toString().equals("")) {
                                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Comments can not be empty")
                                        .setContentText("Comments left empty in Trailer Tab")
                                        .setConfirmText("Ok")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                            }
                                        })
                                        .show();
                                return;
                            } else if (layout_expandable.isExpanded()) {
                                String hasRepaired = checkbox_repair.isChecked() ? "-1" : "0";
                                DispatchLoadListRes.log_dvirs dvir = new DispatchLoadListRes.log_dvirs(optionName.getText().toString(), comment.getText().toString(), "2", "2", "","2",hasRepaired);
                                dvir_list.add(dvir);
                                // Any second-trailer defect sets getTrailer2 for the matching
                                // prompt in getTrailer2.
                                getTrailer2 = true;

                            }
                        }
                    }
                }



                // With no inspection type inferred in onCreate, a non-cancelable dialog makes the
                // driver choose. Confirm means Post-Trip ("2") and cancel means Pre-Trip ("1"),
                // and both then start the number prompts.
                if(preOrPostTrip.equals("")){
                    //need to send dialog
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle("Select Inspection Type");
                    sweetAlertDialog.setCancelable(false);

                    // The anonymous listeners can capture only effectively final locals, and
                    // getTrailer and getTrailer2 are reassigned above. Their final values are
                    // therefore copied here.
                    boolean checkTrailer = getTrailer;
                    boolean checkTrailer2 = getTrailer2;

                    sweetAlertDialog.setConfirmButton("Post-Trip",new SweetAlertDialog.OnSweetClickListener(){

                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            ((TextView)findViewById(R.id.tv_toolbar)).setText("DVIR: Post-Trip");
                            preOrPostTrip = "2";
                            getTruck(checkTrailer,checkTrailer2);

                        }
                    });
                    sweetAlertDialog.setCancelButton("Pre-Trip", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            ((TextView)findViewById(R.id.tv_toolbar)).setText("DVIR: Pre-Trip");
                            preOrPostTrip = "1";
                            getTruck(checkTrailer,checkTrailer2);

                        }
                    });
                    sweetAlertDialog.show();

                }else{
                    // The type is already known, so the dialog is skipped and the prompt chain
                    // starts at once.
                    getTruck(getTrailer, getTrailer2);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled signature screen falls through without doing anything, so nothing is stored
        // or sent and the driver can press update again.
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode ==SIGNATURE_CODE && resultCode == RESULT_OK){
            // Every entry gets the truck number. An entry whose trailer number is the placeholder
            // "1" gets trailerNum, and "2" gets trailerNum2. For example, a trailer row becomes
            // the trailer number entered or taken from the ELD, while truck rows keep "".
            if(dvir_list.size() != 0) {
                for (int i = 0; i < dvir_list.size(); i++) {
                    dvir_list.get(i).setTruckNumber(truckNum);
                    if(dvir_list.get(i).getTrailerNumber().equals("1")){
                        dvir_list.get(i).setTrailerNumber(trailerNum);
                    }else if(dvir_list.get(i).getTrailerNumber().equals("2")){
                        dvir_list.get(i).setTrailerNumber(trailerNum2);
                    }
                }
            }
            // The signature is taken from the result intent's data string, with any "Intent {
            // dat=" prefix removed before it is passed to sendOnline.
            sendOnline(data.getDataString().toString().replace("Intent { dat=",""));


        }
    }

    public void sendOnline(String signature) {
        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String appVersion = "";
        // Newlines are stripped from the signature before it is stored offline or put in the
        // payload.
        signature = signature.replaceAll("\n","");
        String customerID = pref_userData.getCustomerID();
        String UserID = pref_userData.getUserID();
        String letter = pref_userData.getCustomerLetter();
        // satisfactory_yn is "0" when at least one defect was recorded and "-1" when none was. For
        // example, two expanded rows give "0".
        String hasDefects = dvir_list.size() != 0 ? "0" : "-1";
        String url = "https://api.example/" + Util.PCS_URL_POST_DVIR;
        Gson gson = new Gson();
        // Serialises the defect list to a JSON array string. Here it is stored offline as is; in
        // the online path it is embedded in the payload and unescaped below.
        String myDvir = gson.toJson(dvir_list);
        Log.e("myDvir",myDvir);
        Log.e("Dvir size",String.valueOf(dvir_list.size()));
        JSONObject json = new JSONObject();
        SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();

        try {
            // The log id is looked up from logDate and is needed by both the offline record and
            // the online payload, so it is fetched before the connectivity check.
            String smLogTurnLogID = sqLiteDBHandler.getSMLogTurnLogID(logDate);

            // When offline, the DVIR is saved with a timestamp and a "DVIR" entry is queued in the
            // offline table. The dialog's OK closes the activity, and the return skips the network
            // path entirely.
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                // offline: store the DVIR and send it later
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
                Calendar c = Calendar.getInstance();
                sqLiteDBHandler.addDVIRData(logDate, dateFormat.format(c.getTime()), smLogTurnLogID, myDvir, preOrPostTrip, signature);
                sqLiteDBHandler.addOfflineData("DVIR", "", "", "", "", "", "", "", "");
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Internet is unavailable. DVIR will be sent automatically when internet returns.")
                        .setConfirmText("Okay")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                finish();
                            }
                        })
                        .show();
                return;
            }
            json.put("customer_id", customerID);
            json.put("driver_id", UserID);
            json.put("customer_letter", letter);
            json.put("log_date", logDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            Calendar c = Calendar.getInstance();
            json.put("post_date", dateFormat.format(c.getTime()));
            json.put("log_id", smLogTurnLogID);
            // log_dvirs is put as a string, so JSONObject serialises it as a quoted value with
            // escaped inner quotes. The replacements below turn it back into a raw array.
            json.put("log_dvirs", myDvir);
            json.put("dvir_type_id", preOrPostTrip);
            json.put("satisfactory_yn", hasDefects);
            json.put("signature", signature);
            json.put("TokenID", pref_userData.getFirebaseID());
            Log.e("Json object", String.valueOf(json));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();
            // unescape the embedded dvir list so it is sent as a JSON array, keeping newlines escaped
            String jsont = String.valueOf(json).replaceAll("\\\\n", "|");
            String jsonString = jsont.replaceAll("\\\\(.)", "$1")
                    .replaceAll(":\"\\[\\{", ":[{")
                    .replaceAll("\\}\\]\"\\}", "}]}")
                    .replaceAll("\\}\\]\"", "}]")
                    .replaceAll("\\|", "\\\\n");
            Log.e("jsonString", jsonString);
            // The final payload string is also sent through Util.sendErrorLog before the request
            // is built.
            Util.sendErrorLog(context, "DVIRActivity - sendOnline", jsonString);
            RequestBody body = RequestBody.create(JSON, jsonString);
            String deviceName = Util.getDeviceName();
            // If the package lookup fails, appVersion stays "" and the request is still sent with
            // an empty app_version header.
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The request is a POST of the JSON body with device OS, model and app version
            // headers.
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("device_os", "Android")
                    .addHeader("device_model", deviceName)
                    .addHeader("app_version", appVersion)
                    .build();

            //call pDialog
            pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Sending. Please Wait...");
            pDialog.show();

            // OkHttp runs these callbacks off the main thread, so every dialog change below goes
            // through runOnUiThread on the activity.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("DISPATCHES", "Dispatches failed");
                    Util.sendErrorLog(context, "DVIRActivity - Response Unsuccessful", e.toString());
                    new Thread() {
                        public void run() {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (pDialog != null && pDialog.isShowing()) {
                                            pDialog.dismiss();
                                        }
                                    } catch (Exception ex) {
                                    } finally {
                                        pDialog = null;
                                    }

                                    // The error dialog is shown only while the activity is not
                                    // finishing, since a finishing activity cannot host a new
                                    // dialog.
                                    if (!((Activity) context).isFinishing()) {
                                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText("DVIR upload unsuccessful! Try again later.")
                                                .setConfirmText("Okay")
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                        }
                    }.start();

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    try {
                        // The response body is parsed into DispatchLoadListRes, and its message
                        // alone decides the outcome. A null body or null message throws and is
                        // handled by the catch below.
                        DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                        // "Session Expired" marks the stored session expired and opens the login
                        // screen with a SessionExpired extra. The message then fails the success
                        // check, so the error branch also runs.
                        if (dispatchLoadListRes.getMessage().equals("Session Expired")) {
                            pref_userData.setSessionExpired(true);
                            Log.e("Error", "User logged in on other device");
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("SessionExpired", true);
                            startActivity(intent);
                        }
                        // On "Post DVIR Success" the progress dialog is closed and the driver is
                        // asked about photos. Yes finishes this screen and opens UploadActivity
                        // with cameFrom "DVIR" and the log date; No just finishes.
                        if (dispatchLoadListRes.getMessage().equals("Post DVIR Success")) {
                            try {
                                if (pDialog != null && pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                            } catch (IllegalArgumentException ex) {
                            } catch (Exception e) {
                            } finally {
                                pDialog = null;
                            }

                            new Thread() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                                            sweetAlertDialog.setContentText("Attach photos?");
                                            sweetAlertDialog.setTitleText("DVIR upload successful!");
                                            sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    finish();
                                                    Intent intent = new Intent(context, UploadActivity.class);
                                                    intent.putExtra("cameFrom", "DVIR");
                                                    intent.putExtra("logDate", logDate);
                                                    startActivity(intent);
                                                }
                                            });
                                            sweetAlertDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            sweetAlertDialog.show();
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            // Any other message closes the progress dialog, logs the message and
                            // shows an error. The activity stays open, so the driver can press
                            // update again, and the vehicle numbers already entered are reused.
                            pDialog.dismiss();
                            Util.sendErrorLog(context, "DVIRActivity - Response Unsuccessful", dispatchLoadListRes.getMessage());

                            new Thread() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                                    .setTitleText("DVIR upload unsuccessful! Try again later.")
                                                    .setConfirmText("Okay")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    });
                                }
                            }.start();

                        }
                    } catch (Exception e) {
                        // Parsing or message failures end in the same error dialog as a rejected
                        // response.
                        pDialog.dismiss();
                        Util.sendErrorLog(context, "DVIRActivity - doInBackground", e.toString());

                        new Thread() {
                            public void run() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText("DVIR upload unsuccessful! Try again later.")
                                                .setConfirmText("Okay")
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            }
                        }.start();
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the payload is only printed. No request is sent and
            // no dialog is shown.
            e.printStackTrace();

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow hides the action bar and then follows the normal back behaviour.
                getSupportActionBar().hide();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

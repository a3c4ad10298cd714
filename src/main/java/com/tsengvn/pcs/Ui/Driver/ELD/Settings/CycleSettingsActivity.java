/*
 * Lets a driver review and change the hours-of-service cycle ruleset and exemption, and shows the
 * reset, drive, shift, cycle and rest-break limits for whatever is currently picked. The GeoTab
 * flag in stored preferences picks one of two modes: a 26-entry ruleset list with no exemption
 * choice, or an 11-entry list whose US or Canadian exemption spinner, and possibly a sub-exemption
 * spinner, is rebuilt after each rule change. The fields hoSRuleset and hoSExemption start from
 * preferences and are rewritten by the spinner callbacks, so they hold the pending choice. The
 * save button sends that choice through the mode's server call and, on success, navigates to a
 * main or map screen.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Settings;

import static com.tsengvn.pcs.Util.AppController.TAG;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EnumHelper.HoSExemptions;
import com.tsengvn.pcs.bean.EnumHelper.HoSRuleset;
import com.tsengvn.pcs.bean.EnumHelper.RecordOfDutyStatus;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.BasicMapActivity;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The pending ruleset and exemption live in fields shared by the setup methods and the anonymous
 * spinner and button listeners. Nothing is put in the saved instance state, so each onCreate
 * rebuilds the screen from stored preferences. This class writes the choice back to preferences
 * only on the standard-mode save success path.
 */
public class CycleSettingsActivity extends AppCompatActivity {

    /**
     * Rule picker. A switch in its listener turns each position into an HoSRuleset, so the label
     * order in list, the selection switch and the listener switch must stay aligned.
     */
    Spinner cycleRuleSpinner;
    Spinner exemptionSpinner;
    /**
     * Found once in init and shared by both sub-exemption builders, which replace its adapter and
     * listener each time they run. Its visibility shows whether a sub-choice applies to the
     * current exemption.
     */
    Spinner subExemptionSpinner;
    Button saveButton;
    /**
     * Display-only views for the limits of the current choice, despite the EditText names. Only
     * the rule and exemption listeners and updateRuleTextViews write them. Exemption choices
     * overwrite some of them and leave the rest as the rule choice set them.
     */
    TextView resetTimeEditText, driveTimeEditText, shiftTimeEditText, cycleTimeEditText,
            restBreakEditText, exemptionWarningTextView;
    TextView subExemptionTextView;
    TextView exemptionTextView;
    LinearLayout root;

    Context context;
    Toolbar toolbar;

    /**
     * Pending ruleset. It is seeded from preferences in init and replaced by the rule spinner
     * listener or updateRuleTextViews. setUpExemptionSpinner, both exemption builders and the save
     * button read it.
     */
    HoSRuleset hoSRuleset;
    /**
     * Pending exemption. It is seeded from preferences and rewritten by the exemption and
     * sub-exemption callbacks and by the sub-exemption builders. Several rule choices reset it to
     * NONE. The standard-mode save sends its name and then persists it.
     */
    HoSExemptions hoSExemption;
    /**
     * Preference accessor created in init. It decides GeoTab versus standard mode and supplies the
     * starting ruleset and exemption.
     */
    SaveData.UserData prefUserData;

    /**
     * Labels of the rule spinner. setUpCycleRuleSpinner appends to it and onCreate searches it.
     * Because that method appends, running it a second time on the same activity would duplicate
     * every label.
     */
    List<String> list = new ArrayList<>();

    /**
     * Builds every view through init, then syncs the limit panel to the stored ruleset. Dark
     * colours are applied last so they land on views that already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_settings);
        context = this;

        // init must come first: list stays empty until setUpCycleRuleSpinner fills it, and the
        // text views written just below are looked up there.
        init();

        // Matches the stored ruleset's toString against the spinner labels. If it yields the
        // constant name, GeoTab labels match by spelling: America8Day gives index 4, and
        // updateRuleTextViews(4) shows 34, 11, 14 and 70 hours with a 30 minute break.
        int newIndex = list.indexOf(prefUserData.getHoSRuleset().toString());
        // indexOf returns -1 when the string matches no label. The panel is then left for the rule
        // spinner's listener to fill.
        if (newIndex >= 0) {
            updateRuleTextViews(newIndex);
        }

        // Dark mode is read again here rather than shared with the adapter choices made in init;
        // each of them reads the same General preference.
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        if (isDarkMode) {
            setDarkMode();
        }
    }

    /**
     * Recolours the toolbar, background, spinners, labels, limit texts and cards from the dark
     * palette resources. The text inside spinner items is handled separately, by the
     * custom_textview_to_spinner layout that each adapter picks in dark mode.
     */
    private void setDarkMode() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        cycleRuleSpinner.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        exemptionSpinner.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        subExemptionSpinner.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

        subExemptionTextView.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        exemptionTextView.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        resetTimeEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        driveTimeEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        shiftTimeEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        cycleTimeEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        restBreakEditText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        exemptionWarningTextView.setTextColor(getResources().getColor(R.color.DarkMode_Text));

        ((TextView)findViewById(R.id.tvCycle)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvCycleRules)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvRules)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvResetTime)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvDriveTime)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvShiftTime)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvCycleTime)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        ((TextView)findViewById(R.id.tvRestBreak)).setTextColor(getResources().getColor(R.color.DarkMode_Text));

        ((CardView)findViewById(R.id.resetTimeCard)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        ((CardView)findViewById(R.id.DriveTimeCard)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        ((CardView)findViewById(R.id.ShiftTimeCard)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        ((CardView)findViewById(R.id.CycleTimeCard)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        ((CardView)findViewById(R.id.RestBreakCard)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

        // The two divider views are set to plain white rather than to a DarkMode colour.
        findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.white));

        saveButton.setBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
    }

    /**
     * Setup order matters. Preferences come first because every builder reads hoSRuleset,
     * hoSExemption or the GeoTab flag. Text views come before the spinners whose listeners write
     * them. The rule spinner is built before the exemption spinner.
     */
    private void init() {
        prefUserData = new SaveData.UserData(context);
        hoSRuleset = prefUserData.getHoSRuleset();
        hoSExemption = prefUserData.getHoSExemption();

        // subExemptionSpinner is looked up here, ahead of setUpExemptionSpinner. The exemption
        // builders may call a sub-exemption builder at once when they restore a stored Exempt
        // Driver, 30 minute break or adverse driving value.
        root = findViewById(R.id.root);
        subExemptionSpinner = (Spinner) findViewById(R.id.subExemptionSpinner);

        setUpToolbar();
        setUpTextViews();
        // exemptionSpinner is still null while this runs. Its listeners touch exemptionSpinner
        // only when called back, after setUpExemptionSpinner below has assigned it.
        setUpCycleRuleSpinner();
        setUpExemptionSpinner();
        setUpSaveButton();
    }

    /**
     * Binds the limit displays, the exemption labels and the warning text. Nothing is written to
     * them until a listener fires or onCreate calls updateRuleTextViews.
     */
    private void setUpTextViews() {
        subExemptionTextView = findViewById(R.id.subExemptionTextView);
        exemptionTextView = findViewById(R.id.exemptionTextView);
        resetTimeEditText = findViewById(R.id.resetTimeEditText);
        driveTimeEditText = findViewById(R.id.driveTimeEditText);
        shiftTimeEditText = findViewById(R.id.shiftTimeEditText);
        cycleTimeEditText = findViewById(R.id.cycleTimeEditText);
        restBreakEditText = findViewById(R.id.restBreakEditText);
        exemptionWarningTextView = findViewById(R.id.exemptionWarningTextView);
    }

    /**
     * Installs the toolbar as the action bar with an up arrow, which onOptionsItemSelected
     * handles. The null check skips all of this for a layout without a toolbar.
     */
    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Cycle Settings");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * Fills list for the current mode, attaches an adapter and restores the stored ruleset as the
     * selection. It then installs the listener that turns a position into a ruleset, updates the
     * panel and rebuilds the exemption spinner.
     */
    private void setUpCycleRuleSpinner() {
        cycleRuleSpinner = findViewById(R.id.cycleRuleSpinner);

        ArrayAdapter<String> adapter = null;
        // GeoTab mode lists ruleset names spelled like HoSRuleset constants, 26 entries at
        // positions 0 to 25. Each position has one case in the selection switch, one in the
        // listener and one in updateRuleTextViews.
        if (prefUserData.getIsGeoTab()) {
            list.add("America7Day");
            list.add("America7DaySleeper");
            list.add("America7DayBig");
            list.add("America7DayBigSleeper");
            list.add("America8Day");
            list.add("America8DaySleeper");
            list.add("America8DayBig");
            list.add("America8DayBigSleeper");
            list.add("AmericaShortHaul");
            list.add("CanadaCycleOne");
            list.add("CanadaCycleTwo");
            list.add("CanadaNorthOf60CycleOne");
            list.add("CanadaNorthOf60CycleTwo");
            list.add("CaliforniaProperty");
            list.add("CaliforniaFarmProduct");
            list.add("OilTransport7Day");
            list.add("OilTransport7DaySleeper");
            list.add("OilTransport8Day");
            list.add("OilTransport8DaySleeper");
            list.add("AmericaTexas");
            list.add("Florida7Day");
            list.add("Florida8Day");
            list.add("AmericaNoRestRequirement7Day");
            list.add("AmericaNoRestRequirement7DaySleeper");
            list.add("AmericaNoRestRequirement8Day");
            list.add("AmericaNoRestRequirement8DaySleeper");
        } else {
            // Standard mode lists 11 descriptive labels at positions 0 to 10. In that order they
            // map to US_70, US_60, CA_80, TX_70, CAN_S1, CAN_N1, CAN_S2, CAN_N2, CA_112, FL_70 and
            // FL_80.
            list.add("USA 70 hour / 8 day");
            list.add("USA 60 hour / 7 day");
            list.add("California 80 hour / 8 day");
            list.add("Texas 70 hour / 7 day");
            list.add("Canada South 1 70 hour / 7 day");
            list.add("Canada North 1 80 hour / 7 day");
            list.add("Canada South 2 120 hour / 14 day");
            list.add("Canada North 2 120 hour / 14 day");
            list.add("California Farm");
            list.add("Florida 70 hour / 7 day");
            list.add("Florida 80 hour / 8 day");
        }

        // Dark mode uses a custom item layout and keeps the default drop-down view. Light mode
        // sets both the item layout and the platform drop-down layout. Every adapter in this class
        // repeats the same choice.
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        if (isDarkMode) {
            adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
        } else {
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        // Setting the adapter leaves the spinner on its first item, so the selection switch below
        // has to come after it.
        cycleRuleSpinner.setAdapter(adapter);
        cycleRuleSpinner.setGravity(Gravity.CENTER);

        // Restores the stored ruleset by position; setSelection(index, false) does this without
        // animation. The listener is attached only afterwards. Android reports the spinner's
        // selection to it once the spinner is laid out, and that first report fills the panel and
        // builds the exemption spinner.
        if (prefUserData.getIsGeoTab()) {
            switch (hoSRuleset) {
                case America7Day:
                    cycleRuleSpinner.setSelection(0, false);
                    break;
                case America7DaySleeper:
                    cycleRuleSpinner.setSelection(1, false);
                    break;
                case America7DayBig:
                    cycleRuleSpinner.setSelection(2, false);
                    break;
                case America7DayBigSleeper:
                    cycleRuleSpinner.setSelection(3, false);
                    break;
                case America8Day:
                    cycleRuleSpinner.setSelection(4, false);
                    break;
                case America8DaySleeper:
                    cycleRuleSpinner.setSelection(5, false);
                    break;
                case America8DayBig:
                    cycleRuleSpinner.setSelection(6, false);
                    break;
                case America8DayBigSleeper:
                    cycleRuleSpinner.setSelection(7, false);
                    break;
                case AmericaShortHaul:
                    cycleRuleSpinner.setSelection(8, false);
                    break;
                case CanadaCycleOne:
                    cycleRuleSpinner.setSelection(9, false);
                    break;
                case CanadaCycleTwo:
                    cycleRuleSpinner.setSelection(10, false);
                    break;
                case CanadaNorthOf60CycleOne:
                    cycleRuleSpinner.setSelection(11, false);
                    break;
                case CanadaNorthOf60CycleTwo:
                    cycleRuleSpinner.setSelection(12, false);
                    break;
                case CaliforniaProperty:
                    cycleRuleSpinner.setSelection(13, false);
                    break;
                case CaliforniaFarmProduct:
                    cycleRuleSpinner.setSelection(14, false);
                    break;
                case OilTransport7Day:
                    cycleRuleSpinner.setSelection(15, false);
                    break;
                case OilTransport7DaySleeper:
                    cycleRuleSpinner.setSelection(16, false);
                    break;
                case OilTransport8Day:
                    cycleRuleSpinner.setSelection(17, false);
                    break;
                case OilTransport8DaySleeper:
                    cycleRuleSpinner.setSelection(18, false);
                    break;
                case AmericaTexas:
                    cycleRuleSpinner.setSelection(19, false);
                    break;
                case Florida7Day:
                    cycleRuleSpinner.setSelection(20, false);
                    break;
                case Florida8Day:
                    cycleRuleSpinner.setSelection(21, false);
                    break;
                case AmericaNoRestRequirement7Day:
                    cycleRuleSpinner.setSelection(22, false);
                    break;
                case AmericaNoRestRequirement7DaySleeper:
                    cycleRuleSpinner.setSelection(23, false);
                    break;
                case AmericaNoRestRequirement8Day:
                    cycleRuleSpinner.setSelection(24, false);
                    break;
                case AmericaNoRestRequirement8DaySleeper:
                    cycleRuleSpinner.setSelection(25, false);
                    break;
                // A ruleset that is not in the GeoTab list, such as a standard-mode value left in
                // preferences, falls back to position 0, America7Day.
                default:
                    cycleRuleSpinner.setSelection(0, false);
                    break;
            }
            // Maps the chosen position to its ruleset and fills all five limits. These values must
            // stay equal to updateRuleTextViews, which holds the same table.
            cycleRuleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        // Positions 0 to 7 differ only in cycle and shift. The cycle is 60 hours
                        // for the 7 day rules and 70 for the 8 day rules. The shift is 16 hours
                        // for the Big variants and 14 otherwise. Each Sleeper variant shows the
                        // same values as its base rule.
                        case 0:
                            hoSRuleset = HoSRuleset.America7Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 1:
                            hoSRuleset = HoSRuleset.America7DaySleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 2:
                            hoSRuleset = HoSRuleset.America7DayBig;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 3:
                            hoSRuleset = HoSRuleset.America7DayBigSleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 4:
                            hoSRuleset = HoSRuleset.America8Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 5:
                            hoSRuleset = HoSRuleset.America8DaySleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 6:
                            hoSRuleset = HoSRuleset.America8DayBig;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 7:
                            hoSRuleset = HoSRuleset.America8DayBigSleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 8:
                            hoSRuleset = HoSRuleset.AmericaShortHaul;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 9:
                            hoSRuleset = HoSRuleset.CanadaCycleOne;
                            resetTimeEditText.setText("36 Hours");
                            driveTimeEditText.setText("13 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        // CanadaCycleTwo pairs a 72 hour reset with a 120 hour cycle and a 24 hour
                        // break. The North of 60 variant at position 12 raises drive and shift to
                        // 15 and 18 hours.
                        case 10:
                            hoSRuleset = HoSRuleset.CanadaCycleTwo;
                            resetTimeEditText.setText("72 Hours");
                            driveTimeEditText.setText("13 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("120 Hours");
                            restBreakEditText.setText("24 Hour Break Required");
                            break;
                        case 11:
                            hoSRuleset = HoSRuleset.CanadaNorthOf60CycleOne;
                            resetTimeEditText.setText("36 Hours");
                            driveTimeEditText.setText("15 Hours");
                            shiftTimeEditText.setText("18 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 12:
                            hoSRuleset = HoSRuleset.CanadaNorthOf60CycleTwo;
                            resetTimeEditText.setText("72 Hours");
                            driveTimeEditText.setText("15 Hours");
                            shiftTimeEditText.setText("18 Hours");
                            cycleTimeEditText.setText("120 Hours");
                            restBreakEditText.setText("24 Hour Break Required");
                            break;
                        case 13:
                            hoSRuleset = HoSRuleset.CaliforniaProperty;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 14:
                            hoSRuleset = HoSRuleset.CaliforniaFarmProduct;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("112 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 15:
                            hoSRuleset = HoSRuleset.OilTransport7Day;
                            resetTimeEditText.setText("24 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 16:
                            hoSRuleset = HoSRuleset.OilTransport7DaySleeper;
                            resetTimeEditText.setText("24 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 17:
                            hoSRuleset = HoSRuleset.OilTransport8Day;
                            resetTimeEditText.setText("24 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 18:
                            hoSRuleset = HoSRuleset.OilTransport8DaySleeper;
                            resetTimeEditText.setText("24 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            break;
                        case 19:
                            hoSRuleset = HoSRuleset.AmericaTexas;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("15 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 20:
                            hoSRuleset = HoSRuleset.Florida7Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 21:
                            hoSRuleset = HoSRuleset.Florida8Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 22:
                            hoSRuleset = HoSRuleset.AmericaNoRestRequirement7Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 23:
                            hoSRuleset = HoSRuleset.AmericaNoRestRequirement7DaySleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 24:
                            hoSRuleset = HoSRuleset.AmericaNoRestRequirement8Day;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                        case 25:
                            hoSRuleset = HoSRuleset.AmericaNoRestRequirement8DaySleeper;
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break not required");
                            break;
                    }
                    // The exemption spinner is rebuilt after each change because, in standard
                    // mode, which list it shows depends on hoSRuleset. In GeoTab mode the rebuild
                    // only hides the exemption views.
                    setUpExemptionSpinner();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // Standard mode restores the stored ruleset the same way. Any other value, including a
            // GeoTab ruleset, selects position 0, US_70.
            switch (hoSRuleset) {
                case US_70:
                    cycleRuleSpinner.setSelection(0, false);
                    break;
                case US_60:
                    cycleRuleSpinner.setSelection(1, false);
                    break;
                case CA_80:
                    cycleRuleSpinner.setSelection(2, false);
                    break;
                case TX_70:
                    cycleRuleSpinner.setSelection(3, false);
                    break;
                case CAN_S1:
                    cycleRuleSpinner.setSelection(4, false);
                    break;
                case CAN_N1:
                    cycleRuleSpinner.setSelection(5, false);
                    break;
                case CAN_S2:
                    cycleRuleSpinner.setSelection(6, false);
                    break;
                case CAN_N2:
                    cycleRuleSpinner.setSelection(7, false);
                    break;
                case CA_112:
                    cycleRuleSpinner.setSelection(8, false);
                    break;
                case FL_70:
                    cycleRuleSpinner.setSelection(9, false);
                    break;
                case FL_80:
                    cycleRuleSpinner.setSelection(10, false);
                    break;
                default:
                    cycleRuleSpinner.setSelection(0, false);
                    break;
            }
            // Sets the panel and the ruleset and shows or hides the exemption picker. For
            // positions 4 to 10 it also resets hoSExemption to NONE. Together with the clearing
            // done for CA_80 and TX_70 in setUpUSExemptionSpinner, only US_70 and US_60 keep a
            // stored exemption through this callback.
            cycleRuleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        // US_70 and US_60 make the exemption label and spinner visible again,
                        // since a CA_80 or TX_70 choice may have hidden them. They leave
                        // hoSExemption as it is.
                        case 0:
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);

                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            hoSRuleset = HoSRuleset.US_70;
                            break;
                        case 1:
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);

                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("11 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("60 Hours");
                            restBreakEditText.setText("30 Minute Break Required");
                            hoSRuleset = HoSRuleset.US_60;
                            break;
                        // California 80 and Texas 70 hide the exemption label and spinner.
                        // setUpUSExemptionSpinner then also clears hoSExemption and hides the
                        // sub-exemption views for these two rulesets.
                        case 2:
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.GONE);
                            exemptionSpinner.setVisibility(View.GONE);
                            hoSRuleset = HoSRuleset.CA_80;
                            break;
                        case 3:
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("15 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.GONE);
                            exemptionSpinner.setVisibility(View.GONE);
                            hoSRuleset = HoSRuleset.TX_70;
                            break;
                        // Canadian rulesets, and CA_112, FL_70 and FL_80 below, reset the
                        // exemption to NONE. setUpExemptionSpinner gives each of them the Canadian
                        // exemption list.
                        case 4:
                            resetTimeEditText.setText("36 Hours");
                            driveTimeEditText.setText("13 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.CAN_S1;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 5:
                            resetTimeEditText.setText("36 Hours");
                            driveTimeEditText.setText("15 Hours");
                            shiftTimeEditText.setText("18 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.CAN_N1;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 6:
                            resetTimeEditText.setText("72 Hours");
                            driveTimeEditText.setText("13 Hours");
                            shiftTimeEditText.setText("14 Hours");
                            cycleTimeEditText.setText("120 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.CAN_S2;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 7:
                            resetTimeEditText.setText("72 Hours");
                            driveTimeEditText.setText("15 Hours");
                            shiftTimeEditText.setText("18 Hours");
                            cycleTimeEditText.setText("120 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.CAN_N2;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 8:
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("112 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.CA_112;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 9:
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("70 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.FL_70;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                        case 10:
                            resetTimeEditText.setText("34 Hours");
                            driveTimeEditText.setText("12 Hours");
                            shiftTimeEditText.setText("16 Hours");
                            cycleTimeEditText.setText("80 Hours");
                            restBreakEditText.setText("Break Not Required");
                            exemptionTextView.setVisibility(View.VISIBLE);
                            exemptionSpinner.setVisibility(View.VISIBLE);
                            hoSRuleset = HoSRuleset.FL_80;
                            hoSExemption = HoSExemptions.NONE;
                            break;
                    }
                    // Runs after hoSRuleset and hoSExemption have been updated, so the rebuilt
                    // exemption spinner selects the item for the new values.
                    setUpExemptionSpinner();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Builds the US exemption list for US_60, US_70, TX_70 and CA_80. For the two US rulesets it
     * offers seven items and attaches a listener. For TX_70 and CA_80 it offers only No Exemption,
     * clears the exemption and hides the sub-exemption views. In every case it ends by restoring
     * the selection from hoSExemption.
     */
    private void setUpUSExemptionSpinner() {

        // This local list shadows the field of the same name, so the rule labels stored in the
        // field are not touched.
        List<String> list = new ArrayList<>();
        list.add("No Exemption");
        // Clearing hoSExemption here keeps the restore switch below on position 0, the only item
        // this one-entry list has.
        if(hoSRuleset == HoSRuleset.TX_70 || hoSRuleset == HoSRuleset.CA_80) {
            hoSExemption = HoSExemptions.NONE;
            subExemptionTextView.setVisibility(View.GONE);
            subExemptionSpinner.setVisibility(View.GONE);
        } else {
            if (hoSRuleset == HoSRuleset.US_60 || hoSRuleset == HoSRuleset.US_70) {
                list.add("Oil Field");
                list.add("Agriculture");
                list.add("16 Hour Short Haul");
                list.add("Exempt Driver");
                list.add("30 Min. Break");
                list.add("Adverse Driving Conditions");

                // Positions 0 to 6 follow the seven labels above. The listener is replaced only in
                // this branch. For TX_70 or CA_80 the exemption spinner keeps any listener set on
                // it earlier.
                exemptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // The short-haul warning is hidden on every selection and shown again only
                        // by position 3.
                        exemptionWarningTextView.setVisibility(View.GONE);

                        // Each exemption case sets the reset, drive, shift and rest-break texts
                        // and leaves the cycle text as the rule choice set it. Only position 0
                        // rewrites all five limits from the ruleset.
                        switch(position) {
                            // No Exemption restores the plain limits of the current ruleset, using
                            // the same values as the rule listener.
                            case 0:
                                switch (hoSRuleset) {
                                    case US_70:
                                        resetTimeEditText.setText("34 Hours");
                                        driveTimeEditText.setText("11 Hours");
                                        shiftTimeEditText.setText("14 Hours");
                                        cycleTimeEditText.setText("70 Hours");
                                        restBreakEditText.setText("30 Minute Break Required");
                                        break;
                                    case US_60:
                                        resetTimeEditText.setText("34 Hours");
                                        driveTimeEditText.setText("11 Hours");
                                        shiftTimeEditText.setText("14 Hours");
                                        cycleTimeEditText.setText("60 Hours");
                                        restBreakEditText.setText("30 Minute Break Required");
                                        break;
                                    case CA_80:
                                        resetTimeEditText.setText("34 Hours");
                                        driveTimeEditText.setText("12 Hours");
                                        shiftTimeEditText.setText("14 Hours");
                                        cycleTimeEditText.setText("80 Hours");
                                        restBreakEditText.setText("Break Not Required");
                                        break;
                                    case TX_70:
                                        resetTimeEditText.setText("34 Hours");
                                        driveTimeEditText.setText("12 Hours");
                                        shiftTimeEditText.setText("15 Hours");
                                        cycleTimeEditText.setText("70 Hours");
                                        restBreakEditText.setText("Break Not Required");
                                        break;
                                }
                                // setupUSSubExemptions receives the selected label, not the
                                // position. For No Exemption it only hides the sub-exemption
                                // views.
                                hoSExemption = HoSExemptions.NONE;
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                            // Oil Field keeps the 34 hour reset and the standard drive and shift
                            // limits. Example: US_60 with Oil Field shows 34, 11 and 14 hours,
                            // plus the 60 hour cycle left over from the rule choice.
                            case 1:
                                resetTimeEditText.setText("34 Hours");
                                driveTimeEditText.setText("11 Hours");
                                shiftTimeEditText.setText("14 Hours");
                                restBreakEditText.setText("30 Minute Break Required");
                                hoSExemption = HoSExemptions.OIL;
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                            // Agriculture lowers the displayed reset to 24 hours and stores AG.
                            case 2:
                                resetTimeEditText.setText("24 Hours");
                                driveTimeEditText.setText("11 Hours");
                                shiftTimeEditText.setText("14 Hours");
                                restBreakEditText.setText("30 Minute Break Required");
                                hoSExemption = HoSExemptions.AG;
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                            // 16 Hour Short Haul shows N/A for drive time and a 16 hour shift. It
                            // also shows a warning about returning to the work reporting location.
                            case 3:
                                resetTimeEditText.setText("34 Hours");
                                driveTimeEditText.setText("N/A");
                                shiftTimeEditText.setText("16 Hours");
                                restBreakEditText.setText("30 Minute Break Required");
                                hoSExemption = HoSExemptions.SH_16;
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                exemptionWarningTextView.setVisibility(View.VISIBLE);
                                exemptionWarningTextView.setText("Warning: To qualify for this exemption, you must return to your work reporting location today in addition to your last 5 workdays.");
                                break;
                            // Exempt Driver sets no exemption here. setupUSSubExemptions sees the
                            // label Exempt Driver and assigns an EXE_ value, keeping a stored one
                            // or falling back to EXE_SH.
                            case 4:
                                resetTimeEditText.setText("34 Hours");
                                driveTimeEditText.setText("N/A");
                                shiftTimeEditText.setText("16 Hours");
                                restBreakEditText.setText("Break Not Required");
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                            // 30 Min. Break also leaves the value to setupUSSubExemptions, which
                            // assigns BR_30_OSOW and shows the two break sub-items.
                            case 5:
                                resetTimeEditText.setText("34 Hours");
                                driveTimeEditText.setText("N/A");
                                shiftTimeEditText.setText("16 Hours");
                                restBreakEditText.setText("Break Not Required");
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                            // Adverse Driving Conditions shows a 13 hour drive within a 14 hour
                            // shift and stores ADC.
                            case 6:
                                resetTimeEditText.setText("34 Hours");
                                driveTimeEditText.setText("13 Hours");
                                shiftTimeEditText.setText("14 Hours");
                                restBreakEditText.setText("30 Minute Break Required");
                                hoSExemption = HoSExemptions.ADC;
                                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        }

        // The adapter is built the same way as the rule spinner's. Attaching it resets the
        // selection, so the restore switch below has to follow it.
        ArrayAdapter<String> adapter = null;
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        if (isDarkMode) {
            adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
        } else {
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        exemptionSpinner.setAdapter(adapter);
        exemptionSpinner.setGravity(Gravity.CENTER);

        // Selects the item that matches hoSExemption. The position numbers follow the seven-item
        // list. With the one-item TX_70 or CA_80 list, hoSExemption was cleared above, so only the
        // NONE case is reached.
        switch (hoSExemption) {
            case NONE:
                exemptionSpinner.setSelection(0);
                break;
            case OIL:
                exemptionSpinner.setSelection(1);
                break;
            case AG:
                exemptionSpinner.setSelection(2);
                break;
            // Restoring SH_16 shows its warning at once, without waiting for the listener's
            // callback.
            case SH_16:
                exemptionSpinner.setSelection(3);
                exemptionWarningTextView.setVisibility(View.VISIBLE);
                exemptionWarningTextView.setText("Warning: To qualify for this exemption, you must return to your work reporting location today in addition to your last 5 workdays.");
                break;
            // All four Exempt Driver sub-values select item 4. The sub-spinner is then built and
            // opens on the stored sub-value. Example: EXE_2000 selects Exempt Driver here and item
            // 2, 2000 or Older Truck Model, in the sub-spinner.
            case EXE_SH:
            case EXE_DATA:
            case EXE_2000:
            case EXE_8_30:
                exemptionSpinner.setSelection(4);
                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            // Both 30 minute break sub-values select item 5 and rebuild the break sub-spinner.
            // That builder sets hoSExemption to BR_30_OSOW, the value of its first item.
            case BR_30_OSOW:
            case BR_30_FUEL:
                exemptionSpinner.setSelection(5);
                setupUSSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            // ADC selects item 6. The label passed on is Adverse Driving Conditions, which is not
            // Exempt Driver, so the Canadian sub-exemption builder only hides the sub-exemption
            // views.
            case ADC:
                exemptionSpinner.setSelection(6);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            // Any other value shows No Exemption; hoSExemption itself is not changed here.
            default:
                exemptionSpinner.setSelection(0);
                break;
        }
    }

    /**
     * Builds the Canadian exemption list, used for every standard-mode ruleset other than the four
     * US ones. Unlike the US builder, it attaches the listener before the adapter. The listener
     * first restores the ruleset's base limits and then applies the chosen exemption's changes.
     */
    private void setUpCanadaExemptionSpinner() {
        List<String> list = new ArrayList<>();
        list.add("No Exemption");
        list.add("Exempt Driver");
        list.add("Emergencies and Adverse Driving Conditions");
        list.add("Essential Cargo");
        list.add("Oilfield Exemption");
        list.add("Fertilizer");
        // Deferral of Off-duty Time is added only for CAN_S1 and CAN_S2, as position 6. For the
        // other rulesets the list ends at position 5.
        if(hoSRuleset == HoSRuleset.CAN_S1 || hoSRuleset == HoSRuleset.CAN_S2) {
            list.add("Deferral of Off-duty Time");
        }

        exemptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The warning is hidden on each selection, and no Canadian choice shows it again.
                exemptionWarningTextView.setVisibility(View.GONE);

                // Base limits by ruleset. CA_112, FL_70 and FL_80 match no case here, so their
                // panel keeps what the rule listener wrote until the exemption changes below
                // apply.
                switch (hoSRuleset) {
                    case CAN_S1:
                        resetTimeEditText.setText("36 Hours");
                        driveTimeEditText.setText("13 Hours");
                        shiftTimeEditText.setText("14 Hours");
                        cycleTimeEditText.setText("70 Hours");
                        restBreakEditText.setText("Break Not Required");
                        break;
                    case CAN_N1:
                        resetTimeEditText.setText("36 Hours");
                        driveTimeEditText.setText("15 Hours");
                        shiftTimeEditText.setText("18 Hours");
                        cycleTimeEditText.setText("80 Hours");
                        restBreakEditText.setText("Break Not Required");
                        break;
                    case CAN_S2:
                        resetTimeEditText.setText("72 Hours");
                        driveTimeEditText.setText("13 Hours");
                        shiftTimeEditText.setText("14 Hours");
                        cycleTimeEditText.setText("120 Hours");
                        restBreakEditText.setText("Break Not Required");
                        break;
                    case CAN_N2:
                        resetTimeEditText.setText("72 Hours");
                        driveTimeEditText.setText("15 Hours");
                        shiftTimeEditText.setText("18 Hours");
                        cycleTimeEditText.setText("120 Hours");
                        restBreakEditText.setText("Break Not Required");
                        break;
                }
                // Changes per exemption. Positions 0 and 1 match no case: No Exemption keeps the
                // base limits and sets no value here, and Exempt Driver gets its value from
                // setupCanadianSubExemptions. Example: CAN_N1 with Essential Cargo shows 24, 15,
                // 18 and 80 hours.
                switch (position) {
                    // Emergencies and Adverse Driving Conditions sets the reset to 34 hours and
                    // the drive and shift to 13 and 14 hours, whatever the ruleset.
                    case 2:
                        resetTimeEditText.setText("34 Hours");
                        driveTimeEditText.setText("13 Hours");
                        shiftTimeEditText.setText("14 Hours");
                        restBreakEditText.setText("Break Not Required");
                        hoSExemption = HoSExemptions.CAN_ADC;
                        break;
                    case 3:
                        resetTimeEditText.setText("24 Hours");
                        hoSExemption = HoSExemptions.CAN_EC;
                        break;
                    // Oilfield Exemption keeps the ruleset's base reset and sets the drive and
                    // shift to 13 and 14 hours.
                    case 4:
                        driveTimeEditText.setText("13 Hours");
                        shiftTimeEditText.setText("14 Hours");
                        restBreakEditText.setText("Break Not Required");
                        hoSExemption = HoSExemptions.CAN_OIL;
                        break;
                    case 5:
                        resetTimeEditText.setText("36 Hours");
                        driveTimeEditText.setText("13 Hours");
                        shiftTimeEditText.setText("14 Hours");
                        restBreakEditText.setText("Break Not Required");
                        hoSExemption = HoSExemptions.CAN_FERT;
                        break;
                    // Deferral changes no text; it only sets the stored value to CAN_DEF.
                    case 6:
                        hoSExemption = HoSExemptions.CAN_DEF;
                        break;
                }
                // Passing the label shows the sub-exemption spinner for Exempt Driver and hides it
                // for every other item.
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapter = null;
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        if (isDarkMode) {
            adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
        } else {
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        // Attaching the adapter resets the selection to item 0, so the restore below runs after
        // it.
        exemptionSpinner.setAdapter(adapter);
        exemptionSpinner.setGravity(Gravity.CENTER);

        // selection is chosen by the ordinal of the stored exemption
        switch (hoSExemption.ordinal()) {
            // Ordinal 0 selects No Exemption. Ordinals 12 through 17 select Exempt Driver and
            // rebuild its sub-spinner, whose builder keeps the stored value only if it is one of
            // its six CAN_EXE_ constants.
            case 0:
                exemptionSpinner.setSelection(0);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                exemptionSpinner.setSelection(1);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            // Ordinals 11 and 18 to 21 select items 2 to 6 in that order. Each is followed by the
            // sub-exemption builder, which hides the sub views for these labels.
            case 11:
                exemptionSpinner.setSelection(2);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            case 18:
                exemptionSpinner.setSelection(3);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            case 19:
                exemptionSpinner.setSelection(4);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            case 20:
                exemptionSpinner.setSelection(5);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            case 21:
                exemptionSpinner.setSelection(6);
                setupCanadianSubExemptions(exemptionSpinner.getSelectedItem().toString());
                break;
            // Any other ordinal shows No Exemption; hoSExemption itself is not changed here.
            default:
                exemptionSpinner.setSelection(0);
                break;
        }
    }

    /**
     * Chooses which exemption list to build. init and both rule listeners call it, so it can
     * replace the spinner's adapter and listener many times during one visit.
     */
    private void setUpExemptionSpinner() {

        // The spinner is looked up on every call. This first assignment is what lets the rule
        // listeners set up in init use exemptionSpinner when they fire.
        exemptionSpinner = findViewById(R.id.exemptionSpinner);

        // GeoTab mode has no exemption choice. The views are hidden and hoSExemption keeps its
        // stored value, which the GeoTab save path does not send.
        if (prefUserData.getIsGeoTab()) {
            exemptionSpinner.setVisibility(View.GONE);
            exemptionTextView.setVisibility(View.GONE);
        } else {
            // Only these four rulesets get the US list. All others, including CA_112, FL_70 and
            // FL_80, get the Canadian list.
            if (hoSRuleset == HoSRuleset.US_60 || hoSRuleset == HoSRuleset.US_70 || hoSRuleset == HoSRuleset.TX_70 || hoSRuleset == HoSRuleset.CA_80) {
                setUpUSExemptionSpinner();
            } else {
                setUpCanadaExemptionSpinner();
            }
        }
    }

    /**
     * When the exemption label is Exempt Driver, shows and fills the Canadian sub-exemption
     * spinner, mapping its six items in order to the six CAN_EXE_ values. Any other label hides
     * it. The match is on the exact label text, so renaming the Exempt Driver item in
     * setUpCanadaExemptionSpinner changes what this method does.
     */
    private void setupCanadianSubExemptions(String exemptionName) {
        if (exemptionName.equals("Exempt Driver")) {
            // A stored sub-exemption is kept, otherwise the first sub-item is assigned up front, so
            // hoSExemption holds a sub-exemption value even if the sub-spinner callback never runs.
            List<HoSExemptions> subValues = Arrays.asList(HoSExemptions.CAN_EXE_SH,
                    HoSExemptions.CAN_EXE_PERM, HoSExemptions.CAN_EXE_STAT, HoSExemptions.CAN_EXE_RENT,
                    HoSExemptions.CAN_EXE_2000, HoSExemptions.CAN_EXE_PASS);
            // Example: a stored CAN_EXE_RENT gives index 3, so the sub-spinner opens on Rental
            // Truck. NONE gives -1, which Math.max raises to 0, so the value becomes CAN_EXE_SH.
            int subIndex = Math.max(0, subValues.indexOf(hoSExemption));
            hoSExemption = subValues.get(subIndex);
            subExemptionTextView.setVisibility(View.VISIBLE);
            subExemptionSpinner.setVisibility(View.VISIBLE);

            // The label order must match the subValues list and the listener switch: position n in
            // each names the same exemption.
            List<String> list = new ArrayList<>();
            list.add("Short Haul");
            list.add("Operating Under Permit");
            list.add("Statutory Exemption");
            list.add("Rental Truck");
            list.add("2000 or Older Truck Model");
            list.add("Travelling As Passenger");

            ArrayAdapter<String> adapter = null;
            boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
            if (isDarkMode) {
                adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
            } else {
                adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            // A new adapter is built on each call, so the sub-spinner shows only the list built
            // most recently.
            subExemptionSpinner.setAdapter(adapter);
            subExemptionSpinner.setGravity(Gravity.CENTER);

            // Each sub-selection replaces hoSExemption directly; the parent exemption spinner's
            // value is not consulted.
            subExemptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            hoSExemption = HoSExemptions.CAN_EXE_SH;
                            break;
                        case 1:
                            hoSExemption = HoSExemptions.CAN_EXE_PERM;
                            break;
                        case 2:
                            hoSExemption = HoSExemptions.CAN_EXE_STAT;
                            break;
                        case 3:
                            hoSExemption = HoSExemptions.CAN_EXE_RENT;
                            break;
                        case 4:
                            hoSExemption = HoSExemptions.CAN_EXE_2000;
                            break;
                        case 5:
                            hoSExemption = HoSExemptions.CAN_EXE_PASS;
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Set after the listener so the reported selection agrees with the value chosen above,
            // instead of leaving the new adapter on item 0.
            subExemptionSpinner.setSelection(subIndex);
        } else {
            // Every other label hides the sub-exemption views and leaves hoSExemption as the
            // caller set it.
            subExemptionTextView.setVisibility(View.GONE);
            subExemptionSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * US counterpart of the Canadian builder. Exempt Driver opens four sub-items mapped to EXE_SH,
     * EXE_DATA, EXE_2000 and EXE_8_30. 30 Min. Break opens two break sub-items. Any other label
     * hides the sub views. Matching is on the exact label text from setUpUSExemptionSpinner.
     */
    private void setupUSSubExemptions(String exemptionName) {
        if (exemptionName.equals("Exempt Driver")) {
            // A stored EXE_SH, EXE_DATA, EXE_2000 or EXE_8_30 is kept; otherwise this assigns the
            // value for the first sub-item ("Short Haul") before the sub-spinner reports a selection.
            List<HoSExemptions> subValues = Arrays.asList(HoSExemptions.EXE_SH,
                    HoSExemptions.EXE_DATA, HoSExemptions.EXE_2000, HoSExemptions.EXE_8_30);
            // Example: a stored EXE_8_30 gives 3 and opens 8 Days in 30 Days. A stored OIL gives
            // -1, raised to 0, so the value becomes EXE_SH.
            int subIndex = Math.max(0, subValues.indexOf(hoSExemption));
            hoSExemption = subValues.get(subIndex);
            subExemptionTextView.setVisibility(View.VISIBLE);
            subExemptionSpinner.setVisibility(View.VISIBLE);

            // The order must match subValues above and the listener's cases 0 to 3.
            List<String> list = new ArrayList<>();
            list.add("Short Haul");
            list.add("Drive Away Tow Away");
            list.add("2000 or Older Truck Model");
            list.add("8 Days in 30 Days");

            ArrayAdapter<String> adapter = null;
            boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
            if (isDarkMode) {
                adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
            } else {
                adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            subExemptionSpinner.setAdapter(adapter);
            subExemptionSpinner.setGravity(Gravity.CENTER);

            subExemptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            hoSExemption = HoSExemptions.EXE_SH;
                            break;
                        case 1:
                            hoSExemption = HoSExemptions.EXE_DATA;
                            break;
                        case 2:
                            hoSExemption = HoSExemptions.EXE_2000;
                            break;
                        case 3:
                            hoSExemption = HoSExemptions.EXE_8_30;
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Placed after the listener, so the first reported position maps back to the value
            // kept above.
            subExemptionSpinner.setSelection(subIndex);
        } else if (exemptionName.equals("30 Min. Break")) {
            // The break exemption is set to BR_30_OSOW on every call. The new adapter opens on its
            // first item, Oversized/Overweight, which maps to that value.
            hoSExemption = HoSExemptions.BR_30_OSOW;
            subExemptionTextView.setVisibility(View.VISIBLE);
            subExemptionSpinner.setVisibility(View.VISIBLE);

            List<String> list = new ArrayList<>();
            list.add("Oversized/Overweight");
            list.add("Fuel Hauler");

            ArrayAdapter<String> adapter = null;
            boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
            if (isDarkMode) {
                adapter = new ArrayAdapter<String>(this, R.layout.custom_textview_to_spinner, list);
            } else {
                adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            subExemptionSpinner.setAdapter(adapter);
            subExemptionSpinner.setGravity(Gravity.CENTER);

            // No setSelection follows this listener. Its first report is therefore position 0, and
            // BR_30_FUEL is stored only when Fuel Hauler is picked.
            subExemptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            hoSExemption = HoSExemptions.BR_30_OSOW;
                            break;
                        case 1:
                            hoSExemption = HoSExemptions.BR_30_FUEL;
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // Other labels, including No Exemption, Oil Field, Agriculture and 16 Hour Short Haul,
            // hide the sub-exemption views.
            subExemptionTextView.setVisibility(View.GONE);
            subExemptionSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog and sends the pending choice through the mode's RxJava observable,
     * subscribed on a new thread. The result is handled on the main thread: success navigates
     * away, and failure turns the same dialog into an error.
     */
    private void setUpSaveButton() {
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pDialog is captured by the anonymous subscribers below, so both outcomes update
                // this one dialog instead of opening another.
                SweetAlertDialog pDialog = new SweetAlertDialog(context,
                        SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitleText("Making Changes...");
                pDialog.show();

                if (prefUserData.getIsGeoTab()) {
                    APIHelperGeoTab api = new APIHelperGeoTab(context);
                    // GeoTab sends only the ruleset's constant name; hoSExemption is not sent and
                    // no preference is written on this path. observeOn(mainThread) lets the
                    // callbacks change the dialog and start activities.
                    api.getUpdateHOSSettingsAPIObserable(hoSRuleset.name()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "onCompleted: ");
                            pDialog.dismiss();
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: ");
                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            pDialog.setTitle("Could not change HOS Ruleset");
                            pDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(String s) {
                            Log.d(TAG, "onNext: ");
                        }
                    });
                } else {
                    // Standard mode sends both constant names, exemption first, to LoadingHelper's
                    // cycle change call.
                    LoadingHelper loadingHelper = new LoadingHelper(context);
                    loadingHelper.cycleChangeAPITemp(hoSExemption.name(), hoSRuleset.name()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "onCompleted: ");
                            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.setTitle("Settings Changed!");
                            pDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);

                            // Only when the current duty status is WAITING_TIME does a change add
                            // a log entry. The entry is timed at the rounded current time and
                            // passes the text Settings.
                            if (PCSApp.getInstance().getDatabaseInstance().getStatus() == RecordOfDutyStatus.WAITING_TIME) {
                                TimeDateUtil td = new TimeDateUtil(context);
                                String hmString = td.getRoundedTime();
                                // The rounded time is split on the colon into hour and minute and
                                // joined again. It must contain a colon, since nextToken throws
                                // NoSuchElementException when a token is missing. Example: 08:15
                                // gives 08 and 15, sent as 08:15; 08:15:00 would also give 08:15.
                                StringTokenizer st = new StringTokenizer(hmString, ":");
                                String hour = st.nextToken();
                                String min = st.nextToken();
                                ELDHelper eldHelper = new ELDHelper(context, true);
                                eldHelper.addLogTurn(td.getLogDate(), "", "", "", "", (hour + ":" + min), "1", "", "", "", "", "0", "0", "", "", "", "", "", "", true, false, "Settings", true);
                            }

                            // The Handler is created on the main thread, where onCompleted runs,
                            // so the delayed block runs there too. The one second delay keeps the
                            // success dialog on screen before it is dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.dismiss();
                                    // A fresh UserData is created here. The exemption and ruleset
                                    // are written only at this point, after the call has
                                    // completed.
                                    SaveData.UserData prefUserData = new SaveData.UserData(context);
                                    prefUserData.setHoSExemption(hoSExemption);
                                    prefUserData.setHoSRuleset(hoSRuleset);
                                    // AG, EXE_SH and CAN_EXE_SH open BasicMapActivity and leave
                                    // the geofencing preferences in place. Every other exemption
                                    // clears them and opens MainActivity.
                                    if (hoSExemption == HoSExemptions.AG || hoSExemption == HoSExemptions.EXE_SH || hoSExemption == HoSExemptions.CAN_EXE_SH) {
                                        startActivity(new Intent(context, BasicMapActivity.class));
                                    } else {
                                        new SaveData.Geofencing(context).clearPreferences();
                                        startActivity(new Intent(context, MainActivity.class));
                                    }
                                }
                            }, 1000);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: ");
                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            pDialog.setTitle("You're not eligible to change to this ruleset");
                            pDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(String s) {
                            Log.d(TAG, "onNext: ");
                        }
                    });
                }
            }
        });
    }

    /**
     * Applies the GeoTab position table without touching the exemption spinner; onCreate calls it
     * with the index found in list. Its cases follow the GeoTab label order, and a position
     * outside 0 to 25 changes nothing.
     */
    private void updateRuleTextViews(int position) {
        switch (position) {
            case 0:
                hoSRuleset = HoSRuleset.America7Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 1:
                hoSRuleset = HoSRuleset.America7DaySleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 2:
                hoSRuleset = HoSRuleset.America7DayBig;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 3:
                hoSRuleset = HoSRuleset.America7DayBigSleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 4:
                hoSRuleset = HoSRuleset.America8Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 5:
                hoSRuleset = HoSRuleset.America8DaySleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 6:
                hoSRuleset = HoSRuleset.America8DayBig;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 7:
                hoSRuleset = HoSRuleset.America8DayBigSleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 8:
                hoSRuleset = HoSRuleset.AmericaShortHaul;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 9:
                hoSRuleset = HoSRuleset.CanadaCycleOne;
                resetTimeEditText.setText("36 Hours");
                driveTimeEditText.setText("13 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 10:
                hoSRuleset = HoSRuleset.CanadaCycleTwo;
                resetTimeEditText.setText("72 Hours");
                driveTimeEditText.setText("13 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("120 Hours");
                restBreakEditText.setText("24 Hour Break Required");
                break;
            case 11:
                hoSRuleset = HoSRuleset.CanadaNorthOf60CycleOne;
                resetTimeEditText.setText("36 Hours");
                driveTimeEditText.setText("15 Hours");
                shiftTimeEditText.setText("18 Hours");
                cycleTimeEditText.setText("80 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 12:
                hoSRuleset = HoSRuleset.CanadaNorthOf60CycleTwo;
                resetTimeEditText.setText("72 Hours");
                driveTimeEditText.setText("15 Hours");
                shiftTimeEditText.setText("18 Hours");
                cycleTimeEditText.setText("120 Hours");
                restBreakEditText.setText("24 Hour Break Required");
                break;
            case 13:
                hoSRuleset = HoSRuleset.CaliforniaProperty;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("12 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("80 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 14:
                hoSRuleset = HoSRuleset.CaliforniaFarmProduct;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("12 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("112 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 15:
                // Positions 15 to 18, the oil transport rules, show a 24 hour reset. Their 7 day
                // versions show a 60 hour cycle and their 8 day versions 70.
                hoSRuleset = HoSRuleset.OilTransport7Day;
                resetTimeEditText.setText("24 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 16:
                hoSRuleset = HoSRuleset.OilTransport7DaySleeper;
                resetTimeEditText.setText("24 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 17:
                hoSRuleset = HoSRuleset.OilTransport8Day;
                resetTimeEditText.setText("24 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 18:
                hoSRuleset = HoSRuleset.OilTransport8DaySleeper;
                resetTimeEditText.setText("24 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("30 Minute Break Required");
                break;
            case 19:
                hoSRuleset = HoSRuleset.AmericaTexas;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("12 Hours");
                shiftTimeEditText.setText("15 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 20:
                hoSRuleset = HoSRuleset.Florida7Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("12 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 21:
                hoSRuleset = HoSRuleset.Florida8Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("12 Hours");
                shiftTimeEditText.setText("16 Hours");
                cycleTimeEditText.setText("80 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 22:
                hoSRuleset = HoSRuleset.AmericaNoRestRequirement7Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 23:
                hoSRuleset = HoSRuleset.AmericaNoRestRequirement7DaySleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("60 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 24:
                hoSRuleset = HoSRuleset.AmericaNoRestRequirement8Day;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("Break not required");
                break;
            case 25:
                hoSRuleset = HoSRuleset.AmericaNoRestRequirement8DaySleeper;
                resetTimeEditText.setText("34 Hours");
                driveTimeEditText.setText("11 Hours");
                shiftTimeEditText.setText("14 Hours");
                cycleTimeEditText.setText("70 Hours");
                restBreakEditText.setText("Break not required");
                break;
        }
    }

    /**
     * Handles the up arrow enabled in setUpToolbar by hiding the action bar and then going back.
     * Any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getSupportActionBar().hide();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}

/*
 * Runs the settings screen, where the driver can switch a dark theme on or off and open the cycle
 * rules screen. onCreate first calls init, which binds views and preferences, sets up the toolbar
 * and the card click, and shows cycle rules for GeoTab users. It then calls setUpDarkMode, which
 * applies the stored theme and attaches the toggle listener. The dark mode flag in
 * SaveData.General is shared state: the toggle writes it, and onBackPressed compares it with the
 * value seen at startup to pick how to leave.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

public class EldSettingsActivity extends AppCompatActivity {

    Toolbar toolbar;
    LabeledSwitch darkModeSwitch;
    Context context;
    CardView cycleRulesCard;
    LinearLayout root, cycleRulesLayout;
    TextView tvDarkMode, tvLogs, tvCycleRules;

    SaveData.General prefGeneral;
    SaveData.UserData prefUserData;

    /**
     * Set to true only when the stored flag is on at creation. It is never changed after that, so
     * it holds the theme the screen opened with.
     */
    boolean wasDarkModeOnOriginally = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eld_settings);

        // init must run first because setDarkModeTheme recolors toolbar, root, cycleRulesCard and
        // the text views, and setUpListeners is where cycleRulesCard is bound.
        init();
        setUpDarkMode();
    }

    private void init() {
        context = this;
        prefGeneral = new SaveData.General(this);
        root = findViewById(R.id.root);
        tvDarkMode = findViewById(R.id.tvDarkMode);
        tvLogs = findViewById(R.id.tvLogs);
        tvCycleRules = findViewById(R.id.tvCycleRules);
        prefUserData = new SaveData.UserData(context);
        setUpToolbar();
        setUpListeners();
        setUpCycleRulesButton();
    }

    private void setUpCycleRulesButton() {
        cycleRulesLayout = findViewById(R.id.cycle_rules_layout);
        // The layout is shown only when the GeoTab flag is true. Nothing here hides it, so
        // otherwise it keeps the visibility it has in the layout.
        if (prefUserData.getIsGeoTab()) {cycleRulesLayout.setVisibility(View.VISIBLE);}
    }

    private void setUpDarkMode() {
        darkModeSwitch = findViewById(R.id.darkModeSwitch);

        if (prefGeneral.getIsDarkMode()){
            // The switch is set before any listener is attached, so restoring the saved state logs
            // no analytics event and does not write the preference again.
            darkModeSwitch.setOn(true);
            wasDarkModeOnOriginally = true;
            setDarkModeTheme();
        }

        darkModeSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    Util.setFirebaseEvent(context, "onDarkTheme_Android");
                    setDarkModeTheme();
                } else {
                    Util.setFirebaseEvent(context, "onLightTheme_Android");
                    setLightModeTheme();
                }

                // The new value is saved on every toggle, after the views are recolored.
                // onBackPressed reads it back later.
                prefGeneral.setIsDarkMode(isOn);
            }
        });
    }

    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Settings");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    private void setUpListeners() {
        cycleRulesCard = findViewById(R.id.cycleRulesCard);
        cycleRulesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CycleSettingsActivity.class));
            }
        });
    }

    private void setDarkModeTheme() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        cycleRulesCard.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        tvDarkMode.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        tvLogs.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        tvCycleRules.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        // DARK_STYLE is a static field, so this value stays after the screen closes. The same
        // applies to the false assignment in setLightModeTheme.
        SweetAlertDialog.DARK_STYLE = true;
    }

    private void setLightModeTheme() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        root.setBackgroundColor(getResources().getColor(R.color.white));
        cycleRulesCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        tvDarkMode.setTextColor(getResources().getColor(R.color.black));
        tvLogs.setTextColor(getResources().getColor(R.color.black));
        tvCycleRules.setTextColor(getResources().getColor(R.color.black));
        SweetAlertDialog.DARK_STYLE = false;
    }

    // back button method
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar is hidden before the back logic runs, whichever path
                // onBackPressed then takes.
                getSupportActionBar().hide();
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // If the theme is unchanged, this is a normal back. If it was toggled here, MainActivity
        // is started instead of returning to the previous screen, and this activity is finished.
        if (wasDarkModeOnOriginally == prefGeneral.getIsDarkMode()) {
            super.onBackPressed();
        } else {
            // The comparison is on values, not on whether a toggle happened. Opened dark, turned
            // off: false differs from true, so this path runs. Opened dark, turned off and then on
            // again: the values match, and a normal back happens.
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}

/*
 * Reads the dark mode flag from the General preferences, shows it on a switch and writes each
 * toggle straight back. Each change recolors this screen at once and sets the dialog library's
 * global dark flag. On back, the stored flag is compared with the value seen at open, and only a
 * real change starts a fresh DashboardActivity and finishes this one.
 */
package com.tsengvn.pcs.ui.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.ActivitySettingsBinding;
import com.tsengvn.pcs.ui.manager.DashboardActivity;

/**
 * Manager's settings, opened from the dashboard drawer: the dark mode switch. A changed theme
 * takes effect by starting the dashboard again on back.
 */
public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    SaveData.General prefGeneral;
    /**
     * The setting as read in onCreate, the baseline that onBackPressed checks against.
     */
    boolean wasDarkModeOnOriginally = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefGeneral = new SaveData.General(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The layout starts light, so only dark needs applying here. The switch is set before its
        // listener is attached, so the listener cannot fire for it and the preference is not
        // written again.
        if (prefGeneral.getIsDarkMode()) {
            binding.darkModeSwitch.setOn(true);
            wasDarkModeOnOriginally = true;
            setDarkModeTheme(true);
        }
        binding.darkModeSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                setDarkModeTheme(isOn);
                prefGeneral.setIsDarkMode(isOn);
            }
        });
    }

    private void setDarkModeTheme(boolean isDark) {
        binding.toolbar.setBackgroundColor(getResources().getColor(isDark ? R.color.DarkMode_Toolbar : R.color.colorPrimary));
        binding.root.setBackgroundColor(getResources().getColor(isDark ? R.color.DarkMode_Background : R.color.white));
        binding.tvDarkMode.setTextColor(getResources().getColor(isDark ? R.color.DarkMode_Text : R.color.black));
        // This is a static flag, so it affects every SweetAlertDialog built afterwards anywhere in
        // the app.
        SweetAlertDialog.DARK_STYLE = isDark;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so it gets the same theme check as the back
            // key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Toggling on and then off again stores the original value, so back simply returns. A net
        // change rebuilds the dashboard instead.
        if (wasDarkModeOnOriginally == prefGeneral.getIsDarkMode()) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }
    }
}

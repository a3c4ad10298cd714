/*
 * Splash screen that routes by stored login state. After 500 ms it opens LoginActivityTV,
 * following a further one-second pause, when the user is not logged in, or MainTVActivity when the
 * user is.
 */
package com.tsengvn.pcs.ui.TV;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.ActivitySplashScreenTvBinding;

import javax.annotation.Nullable;

public class SplashScreenActivityTV extends FragmentActivity {
    ActivitySplashScreenTvBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final SaveData.General general = new SaveData.General(this);
        final SaveData.UserData pref_userData = new SaveData.UserData(this);
        // Rewrites the stored dark-mode flag and marks the theme as chosen only when dark mode is
        // already on; nothing changes otherwise.
        if (general.getIsDarkMode()) {
            general.setIsDarkMode(true);
            general.setDidSelectTheme(true);
        }
        final SplashScreenActivityTV context = this;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!pref_userData.getIsLoggedIn()) {
                    try {
                        // The runnable runs on the main thread, so this sleep holds the splash
                        // screen for another second before the login screen opens.
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(context, com.tsengvn.pcs.ui.TV.LoginActivityTV.class);
                    startActivity(intent);
                }
                else if (pref_userData.getIsLoggedIn()) {
                    // Logged-in users skip the extra pause and go straight to MainTVActivity.
                    Intent intent = new Intent(context, MainTVActivity.class);
                    startActivity(intent);
                }
            }
        }, 500);
    }
    //disable back button from going back to splash screens
    @Override
    public void onBackPressed() {
    }
}

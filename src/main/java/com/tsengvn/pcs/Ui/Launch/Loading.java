/*
 * Launch screen that shows a loading layout, in dark colors when dark mode is on, and then hands
 * off to FreezeUI to run initialization. onCreate binds the app's service. It then checks an
 * isLoading flag in the Login shared preferences and calls startInitialize only when that flag is
 * not already set, setting it first. startInitialize starts FreezeUI for a result, choosing the
 * Action extra by app type and passing the login extra through.
 */
package com.tsengvn.pcs.ui.Launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SaveData;

public class Loading extends AppCompatActivity {
    boolean isUpdating = false;
    SaveData.UserData pref_userData;
    private Context context;
    SweetAlertDialog sweetAlertDialog;
    final int INITIALIZE_CODE = 101;
    boolean cameFromLogin;
    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = Loading.this;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Inflate the Layout
        View layout = inflater.inflate(R.layout.activity_loading, null);
        SaveData.General pref_general = new SaveData.General(context);

        // Dark colors are applied to the inflated layout before setContentView, so they are
        // already in place when the view is first shown.
        if (pref_general.getIsDarkMode()) {
            ConstraintLayout root = layout.findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
        }

        setContentView(layout);

        pref_userData = new SaveData.UserData(context);
        // Users without ELD access see dispatch wording instead of the layout's own text.
        if (!pref_userData.getIsELDUser()) {
            TextView textView = findViewById(R.id.textView6);
            textView.setText("Getting your dispatches ready...");
        }
        Intent intent = getIntent();
        cameFromLogin = intent.getBooleanExtra("login", false);
        SharedPreferences pref_login = getSharedPreferences("Login", Context.MODE_PRIVATE);

        PCSApp.getInstance().bindService();

        // Because the flag is written before starting, a recreated Loading does not start FreezeUI
        // a second time; nothing in this class ever clears the flag.
        if (!pref_login.getBoolean("isLoading", false)) {
            pref_login.edit().putBoolean("isLoading", true).apply();
            startInitialize();
        }
    }

    private void startInitialize() {
        // The body runs on the UI thread, so dismissing the dialog and starting the activity both
        // happen there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
                Intent intent = new Intent(context, FreezeUI.class);
                if (pref_userData.getAppType() == Constants.APP_TYPE_MANAGER) {
                    intent.putExtra("Action", "Initialize_Manager");
                } else {
                    intent.putExtra("Action", "Initialize");
                }
                intent.putExtra("login", cameFromLogin);
                // The request uses INITIALIZE_CODE, but onActivityResult only delegates to super,
                // so the result is not acted on in this class.
                startActivityForResult(intent, INITIALIZE_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
    }
}

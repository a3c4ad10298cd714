/*
 * Shows a passcode pad in front of the on-screen inspection log view, and offers a skip button.
 * When the pad reports success, the typed code is saved under "Code" in the "Inspection" shared
 * preferences. Both paths then build the same eight-day date list. They open DailyLogPDFWebView in
 * "Logout" mode when a network is active, or DailyLogPDFView in print mode otherwise, and finish
 * this screen so that back does not return to it.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hanks.passcodeview.PasscodeView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFView;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PasscodeActivity extends AppCompatActivity {
    Context context;
    /**
     * Read by addDateToList for the driver's time zone; set in onCreate before any listener can
     * fire.
     */
    SaveData.UserData pref_userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inflate_passcode);
        context = this;
        pref_userData = new SaveData.UserData(this);

        PasscodeView passcodeView = findViewById(R.id.passcodeView);
        TextView skipButton = findViewById(R.id.skipButton);

        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
            // A failed entry does nothing here, so the user stays on the pad and can try again or
            // skip.
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(String number) {
                //Save entered passcode
                SharedPreferences pref = getSharedPreferences("Inspection", MODE_PRIVATE);
                // apply writes the code asynchronously, and the skip path writes nothing, so an
                // earlier saved code stays in place there.
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("Code", number);
                edit.apply();

                // Eight dates, oldest first, from seven days ago to today.
                ArrayList<String> listOfDates = new ArrayList<>();
                for (int i = 7; i >=0; i--) {
                    listOfDates.add(addDateToList(i));
                }
                // Only the presence of an active network decides between the web view and the
                // offline PDF view.
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(PasscodeActivity.this, DailyLogPDFWebView.class);
                    intent.putExtra("sharePrintOrView", "Logout");
                    intent.putExtra("listOfDates", listOfDates);
                    startActivity(intent);
                    // finish removes the pad from the back stack, so leaving the log view does not
                    // show it again.
                    finish();
                } else {
                    Intent intent = new Intent(PasscodeActivity.this, DailyLogPDFView.class);
                    intent.putExtra("listOfDates", listOfDates);
                    intent.putExtra("isPrint", true);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Skipping routes exactly like a successful entry but stores no code.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> listOfDates = new ArrayList<>();
                for (int i = 7; i >=0; i--) {
                    listOfDates.add(addDateToList(i));
                }
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(PasscodeActivity.this, DailyLogPDFWebView.class);
                    intent.putExtra("sharePrintOrView", "Logout");
                    intent.putExtra("listOfDates", listOfDates);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PasscodeActivity.this, DailyLogPDFView.class);
                    intent.putExtra("listOfDates", listOfDates);
                    intent.putExtra("isPrint", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Returns the date i days before now in the driver's time zone as MM/dd/yyyy; with i = 0 it
     * gives today.
     */
    public String addDateToList(int i) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        cal.add(Calendar.DATE, (-1 * i));
        Date date = cal.getTime();
        sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String todayDate = sdf.format(date);
        return todayDate;
    }

    /**
     * Returns true whenever the system reports an active default network, without checking that
     * the server can be reached; getActiveNetworkInfo returns null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}

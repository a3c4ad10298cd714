/*
 * Asks whether to install a firmware update on the ELD named by the deviceName intent extra and
 * returns the answer to the caller. onCreate looks that ELD up in the local database, logs its
 * latest firmware, and puts its name into the prompt. Either button stores the log date from
 * TimeDateUtil as lastChecked in the Update_ELD preferences. It then finishes with RESULT_OK and
 * carries Accept or Reject as the data URI.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

/**
 * @brief Display the dialog to inform the user that update is available
 *
 */
public class DialogActivity_Announcement extends AppCompatActivity {

    Context context;
    SQLiteDBHandler db;
    TimeDateUtil timeDateUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context                      = this;
        db                           = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil                 = new TimeDateUtil(context);

        setContentView(R.layout.activity_dialog_announcement);

        Intent intent = getIntent();
        String deviceName = intent.getStringExtra("deviceName");

        // currentELD supplies both the firmware value in the log entry and the ELD name in the
        // prompt text.
        DispatchLoadListRes.ELD currentELD = db.getELDByName(deviceName);

        Util.sendErrorLog(context, "MainActivity - CheckIfUpdateIsAvailableForActiveELD", "ELD Update Found: " + currentELD.getEld_latestFirmware());

        Button buttonYes = findViewById(R.id.btn_yes);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Update_ELD", MODE_PRIVATE);
                // Both buttons write the same date, so either answer is recorded the same way and
                // only the returned URI tells them apart.
                preferences.edit().putString("lastChecked", timeDateUtil.getLogDate()).apply();

                Intent returnIntent = new Intent();
                returnIntent.setData(Uri.parse("Accept"));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        Button buttonLater = findViewById(R.id.btn_later);
        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Update_ELD", MODE_PRIVATE);
                preferences.edit().putString("lastChecked", timeDateUtil.getLogDate()).apply();

                Intent returnIntent = new Intent();
                returnIntent.setData(Uri.parse("Reject"));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });


        TextView textView = findViewById(R.id.TextView_Title);
        textView.setText("A firmware update is available for\nELD " + currentELD.getEld_name() + ". Do you want to update now? The ELD can be down for up to 5 hours.");
    }

    /**
     * With no call to super, the back action neither finishes the screen nor sets a result, so a
     * result comes only from the two buttons.
     */
    @Override
    public void onBackPressed() {
        // back is disabled; the user has to pick one of the buttons
    }
}

/*
 * Screen that asks for a four-digit code stored in the Inspection preferences. A correct entry
 * clears those preferences and closes the screen. Pressing back instead opens the daily log viewer
 * in print mode for the last eight days, today included.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hanks.passcodeview.PasscodeView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CheckPasscodeActivity extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        // tryToSetup runs before context is assigned but does not use it; addDateToList, which
        // needs context, only runs later, from onBackPressed.
        tryToSetup();
        context = this;
    }

    public void tryToSetup() {
        PasscodeView passcodeView = (PasscodeView) findViewById(R.id.CheckPasscodeView);

        passcodeView.setPasscodeLength(4);
        // If no code has been saved, the empty default becomes the expected passcode.
        String passcode = getSharedPreferences("Inspection", Context.MODE_PRIVATE).getString("Code", "");
        passcodeView.setLocalPasscode(passcode);
        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
            @Override
            public void onFail() {
                Toast.makeText(getApplication(), "Wrong!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String pascode) {
                Toast.makeText(getApplication(), "finish", Toast.LENGTH_SHORT).show();
                // Clearing the whole Inspection file removes the stored code as well as any other
                // keys in it.
                getSharedPreferences("Inspection", Context.MODE_PRIVATE).edit().clear().apply();
                CheckPasscodeActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        ArrayList<String> listOfDates = new ArrayList<>();

        // Counts from 7 down to 0, giving eight dates with the oldest first and today last.
        for (int i = 7; i >= 0;i--){
            String day = addDateToList(i);
            listOfDates.add(day);}


        Intent i = new Intent(this, DailyLogPDFWebView.class);
        i.putExtra("isPrint", true);
        // The date list is passed as a serializable ArrayList extra, together with the print flag.
        i.putExtra("listOfDates", listOfDates);
        startActivity(i);
        finish();
    }


    public String addDateToList(int i){
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SaveData.UserData userData = new SaveData.UserData(context);
        // The calendar and the formatter both use the user's saved time zone, so the formatted day
        // matches that zone's calendar day rather than the device's.
        final Calendar c = Calendar.getInstance(TimeZone.getTimeZone((userData.getTimeZone())));
        // A negative offset moves back i whole days; for example, i = 7 gives the date one week
        // before today in that zone.
        c.add(Calendar.DATE,-i);
        Date currenTime = c.getTime();
        dateFormat.setTimeZone(TimeZone.getTimeZone(userData.getTimeZone()));
        return  dateFormat.format(currenTime);
    }
}

package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The log book of one day: LogBookFrag, which reads the "Date" extra ("" for today) from this
 * activity's intent.
 */
public class DailyLogSecondScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LogBookFrag()).commit();
        }
    }
}

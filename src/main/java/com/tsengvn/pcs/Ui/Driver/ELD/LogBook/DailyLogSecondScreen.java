package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one day's log (the intent's "Date" extra, today when empty) in a LogBookFrag, which reads
 * that extra from this activity's intent.
 */
public class DailyLogSecondScreen extends AppCompatActivity {
    private LogBookFrag logBookFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logBookFrag = new LogBookFrag();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, logBookFrag).commitNow();
    }

    // The fragment's placeholder view exists only from onStart on; startFrag swaps in the log.
    @Override
    protected void onStart() {
        super.onStart();
        if (!logBookFrag.didInitialize)
            logBookFrag.startFrag();
    }
}

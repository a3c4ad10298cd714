package com.tsengvn.pcs.Util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows the driver's manual (assets/manual.pdf), opened from the help menu's Manuals button.
 */
public class PDFViewActivity extends AppCompatActivity {

    static final String MANUAL = "manual.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PDFView pdfView = new PDFView(this, null);
        setContentView(pdfView);
        pdfView.fromAsset(MANUAL).load();
    }
}

/*
 * Opens a web dashboard page in a WebView under a toolbar, passing the customer's ID and letter
 * and the driver's user ID from saved user data as query parameters.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.ActivityEldHomePageWebviewBinding;

/**
 * The ELD page shown from the drawer to drivers who are not ELD users.
 */
public class ELDHomePage_WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEldHomePageWebviewBinding binding = ActivityEldHomePageWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just finishes this activity, returning to whatever screen started
        // it.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        SaveData.UserData pref_userData = new SaveData.UserData(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("https://dashboard.example/MobileApp/ELDHome?" +
                "compId=" + pref_userData.getCustomerID() +
                "&compLtr=" + pref_userData.getCustomerLetter() +
                "&driverId=" + pref_userData.getUserID());
    }
}

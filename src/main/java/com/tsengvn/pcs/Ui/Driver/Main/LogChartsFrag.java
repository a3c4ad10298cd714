/*
 * Fragment whose whole view is a WebView showing the driver dashboard page for the current user.
 * onCreateView reads the company ID, company letter and driver ID from SaveData.UserData and the
 * dark-mode flag from SaveData.General. It builds the query string from these values and loads the
 * page with JavaScript enabled.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.Util.SaveData;

public class LogChartsFrag extends Fragment {
    public Context context;
    ViewPager2 viewPager;
    static final int MIN_DISTANCE = 150;
    private float touchStartX, touchEndX, touchStartY, touchEndY;
    private float touchStartTime, touchEndTime;
    private long CLICK_DURATION = 400;

    public LogChartsFrag() {
    }

    public LogChartsFrag(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on every onCreateView, so the page loads again whenever the
        // fragment's view is recreated.
        WebView webView = new WebView(getActivity());
        context = getActivity();


        SaveData.UserData pref_userData = new SaveData.UserData(context);
        SaveData.General pref_general = new SaveData.General(context);

        // The only difference between the branches is the trailing mode=dark parameter; the other
        // query parameters are identical.
        if (pref_general.getIsDarkMode()) {
            webView.loadUrl(
                    "https://dashboard.example/MobileApp/DriverDashBoard?" +
                            "compId=" + pref_userData.getCustomerID() +
                            "&compLtr=" + pref_userData.getCustomerLetter() +
                            "&driverId=" + pref_userData.getUserID() +
                            "&mode=dark");
        } else {
            webView.loadUrl("https://dashboard.example/MobileApp/DriverDashBoard?" +
                    "compId=" + pref_userData.getCustomerID() +
                    "&compLtr=" + pref_userData.getCustomerLetter() +
                    "&driverId=" + pref_userData.getUserID());
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

}

/*
 * Pager adapter with up to two pages. Position 0 is an HOS screen that receives the shouldRunUDT
 * flag through its arguments Bundle, and position 1 is a LogChartsFrag. When isGeoTab is set,
 * getCount reports one page, so only the HOS screen can be reached.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;

public class LogPageAdapter extends FragmentStatePagerAdapter {
    Context context;
    ViewPager2 viewPager;
    boolean isGeoTab;
    boolean shouldRunUDT;

    public LogPageAdapter(FragmentManager fm, ViewPager2 viewPager, boolean shouldRunUDT, boolean isGeoTab) {
        super(fm);
        this.viewPager = viewPager;
        this.shouldRunUDT = shouldRunUDT;
        this.isGeoTab = isGeoTab;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The flag is passed with setArguments rather than a constructor argument, and the
                // fragment framework keeps arguments when it recreates the fragment.
                Bundle bundle = new Bundle();
                bundle.putBoolean("shouldRunUDT", shouldRunUDT);
                HOSScreen hosScreen = new HOSScreen();
                hosScreen.setArguments(bundle);
                return hosScreen;

            case 1:
                return new LogChartsFrag(viewPager);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        if (isGeoTab) {
            return 1;
        } else {
            return 2;
        }
    }
}

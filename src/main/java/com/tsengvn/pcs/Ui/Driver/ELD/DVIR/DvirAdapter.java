package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The DVIR tabs in order: truck, trailer and, when there are three tabs, the second trailer.
 */
public class DvirAdapter extends FragmentStatePagerAdapter {
    int numOfTabs;

    public DvirAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new dvirFragment_truck1();
            case 1:
                return new dvirFragment_trailer1();
            default:
                return new dvirFragment_trailer2();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}

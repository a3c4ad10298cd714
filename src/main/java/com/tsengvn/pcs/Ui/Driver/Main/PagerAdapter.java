/*
 * ViewPager2 adapter whose set of tabs depends on the user's Mobile Express and ELD flags and on
 * whether any logs exist. The constructor reads those flags and queries the database once to fix
 * tabCount. createFragment repeats the same case split to decide which fragment sits at each
 * position, and getItemCount returns tabCount. The most recently created dispatch fragment is kept
 * in frag.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;

public class PagerAdapter extends FragmentStateAdapter {
    Context context;
    SaveData.UserData prefUserData;
    /**
     * Holds the DispatchFrag from the last createFragment call that built one; it is replaced each
     * time position 0 is created in a layout that includes dispatch.
     */
    DispatchFrag frag;
    SQLiteDBHandler database;
    ViewPager2 viewPager;
    boolean isTimeManipulated;
    boolean isUpdateAvailable;
    boolean shouldRunUDT;
    boolean shouldAttachListener;
    /**
     * The default of 2 stays when the user has neither Mobile Express nor ELD access; in that case
     * createFragment returns null for every position.
     */
    private int tabCount = 2;

    public PagerAdapter(FragmentActivity fragmentActivity, Context context, ViewPager2 viewPager, boolean isTimeManipulated, boolean isUpdateAvailable, boolean shouldRunUDT, boolean shouldAttachListener) {
        super(fragmentActivity);
        this.context = context;
        this.viewPager = viewPager;
        this.isTimeManipulated = isTimeManipulated;
        this.isUpdateAvailable = isUpdateAvailable;
        this.shouldRunUDT = shouldRunUDT;
        this.shouldAttachListener = shouldAttachListener;
        this.prefUserData = new SaveData.UserData(context);
        // The database handler comes from the application singleton rather than from injection,
        // and it is queried only here in the constructor.
        this.database = PCSApp.getInstance().getDatabaseInstance();

        boolean hasMobileExpress = prefUserData.getIsMobileExpressUser();
        boolean hasELDAccess = prefUserData.getIsELDUser();
        // "No logs" means no active ELD record and an empty list of SM log days; when logs exist,
        // an extra LogBook tab is added.
        boolean hasNoLogs = !database.CheckIfActiveELDExists() && database.getAllSMLogsDays().size() == 0;

        // Example: with both flags and existing logs, the tabs are dispatch, map, new log, log
        // book and conversation, giving 5; with no logs the log book is dropped, giving 4. ELD
        // alone also drops dispatch, giving 4 or 3.
        if (hasMobileExpress && hasELDAccess) {
            if (hasNoLogs) {
                tabCount = 4;
            } else {
                tabCount = 5;
            }
        } else if (hasMobileExpress) {
            tabCount = 2;
        } else if (hasELDAccess) {
            if (hasNoLogs) {
                tabCount = 3;
            } else {
                tabCount = 4;
            }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Flags are re-read on every call, but log state follows tabCount, which was fixed in the
        // constructor. The branches below must mirror the constructor's counts, or positions and
        // item count disagree.
        boolean hasMobileExpress = prefUserData.getIsMobileExpressUser();
        boolean hasELDAccess = prefUserData.getIsELDUser();
        // Log state is recovered from tabCount instead of querying the database again. With both
        // flags, a count of 4 means no logs; with ELD only, a count of 3 means no logs.
        boolean hasNoLogs = (hasMobileExpress && hasELDAccess) ? tabCount == 4 : tabCount == 3;

        if (hasMobileExpress && hasELDAccess) {
            if (hasNoLogs) {
                switch (position) {
                    case 0:
                        frag = new DispatchFrag();
                        return frag;
                    case 1:
                        return new HereMapFrag();
                    case 2:
                        return new NewLogFrag(viewPager, isTimeManipulated, isUpdateAvailable, shouldRunUDT);
                    case 3:
                        return new ConversationFrag(shouldAttachListener);
                    default:
                        return null;
                }
            } else {
                switch (position) {
                    case 0:
                        frag = new DispatchFrag();
                        return frag;
                    case 1:
                        return new HereMapFrag();
                    case 2:
                        return new NewLogFrag(viewPager, isTimeManipulated, isUpdateAvailable, shouldRunUDT);
                    case 3:
                        return new LogBookFragNew();
                    case 4:
                        return new ConversationFrag(shouldAttachListener);
                    default:
                        return null;
                }
            }
        } else if (hasMobileExpress) {
            switch (position) {
                case 0:
                    frag = new DispatchFrag();
                    return frag;
                case 1:
                    // Unlike the other layouts, this ConversationFrag uses the no-argument
                    // constructor, so shouldAttachListener is not passed to it.
                    return new ConversationFrag();
                default:
                    return null;
            }
        } else if (hasELDAccess) {
            if (hasNoLogs) {
                switch (position) {
                    case 0:
                        return new HereMapFrag();
                    case 1:
                        return new NewLogFrag(viewPager, isTimeManipulated, isUpdateAvailable, shouldRunUDT);
                    case 2:
                        return new ConversationFrag(shouldAttachListener);
                    default:
                        return null;
                }
            } else {
                switch (position) {
                    case 0:
                        return new HereMapFrag();
                    case 1:
                        return new NewLogFrag(viewPager, isTimeManipulated, isUpdateAvailable, shouldRunUDT);
                    case 2:
                        return new LogBookFragNew();
                    case 3:
                        return new ConversationFrag(shouldAttachListener);
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}

/*
 * Supplies the manager screen's ViewPager2 tabs. The constructor reads three flags from saved user
 * data, and they decide both how many tabs exist and which fragment each position holds, in the
 * order dispatch, Power BI, map, list, messages, with disabled tabs left out. The adapter keeps
 * the most recently created dispatch, map, list and Power BI fragments so the refresh methods can
 * forward to them.
 */
package com.tsengvn.pcs.ui.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.MapFrag;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag;

public class PagerAdapter_Manager extends FragmentStateAdapter {
    Context context;
    ViewPager2 viewPager;
    /**
     * Fixed in the constructor; getItemCount and createFragment both depend on them, so they must
     * not change while the pager is attached.
     */
    private boolean isDispatch = false;
    private boolean isATM = false;
    private boolean isPowerBI = false;
    DispatchFrag dispatchFrag;
    MapFrag mapFrag;
    ListFrag listFrag;
    boolean isUpdateAvailable, shouldAttachListener;
    MobileBIFrag mobileBIFrag;

    public PagerAdapter_Manager(@NonNull FragmentActivity fragmentActivity, Context context,
                                ViewPager2 viewPager, boolean isUpdateAvailable,
                                boolean shouldAttachListener) {
        super(fragmentActivity);
        this.context = context;
        this.viewPager = viewPager;
        SaveData.UserData data = new SaveData.UserData(context);
        // Each flag becomes true only when the stored value equals "-1"; any other string leaves
        // it false.
        if (data.getDispatchManager_yn().equals("-1")) {
            isDispatch = true;
        }
        if (data.getATM_yn().equals("-1")) {
            isATM = true;
        }
        if (data.getPowerBI_yn().equals("-1")) {
            isPowerBI = true;
        }

        this.isUpdateAvailable = isUpdateAvailable;
        this.shouldAttachListener = shouldAttachListener;
    }

    /**
     * Example: dispatch off, Power BI and ATM on gives getItemCount 4, and positions 0 to 3
     * resolve to MobileBIFrag, MapFrag, ListFrag and ConversationFrag.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // tab order: dispatch, Power BI, map (ATM), list, messages; disabled tabs are skipped
        if (position == 0) {
            if (isDispatch) {
                // Each creation overwrites the stored reference, so it always points at the latest
                // instance the adapter built for that tab.
                dispatchFrag = new DispatchFrag(isUpdateAvailable);
                return dispatchFrag;
            } else if (isPowerBI) {
                mobileBIFrag = new MobileBIFrag(isUpdateAvailable);
                return mobileBIFrag;
            } else if (isATM) {
                mapFrag = new MapFrag();
                return mapFrag;
            } else {
                listFrag = new ListFrag();
                return listFrag;
            }
        } else if (position == 1) {
            if (isDispatch) {
                if (isPowerBI) {
                    mobileBIFrag = new MobileBIFrag(isUpdateAvailable);
                    return mobileBIFrag;
                } else if (isATM) {
                    mapFrag = new MapFrag();
                    return mapFrag;
                } else {
                    listFrag = new ListFrag();
                    return listFrag;
                }

            } else if (isPowerBI) {
                if (isATM) {
                    mapFrag = new MapFrag();
                    return mapFrag;
                } else {
                    listFrag = new ListFrag();
                    return listFrag;
                }

            } else if (isATM) {
                listFrag = new ListFrag();
                return listFrag;
            } else {
                // Message fragments are not stored, so refreshFrags never reaches them.
                ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                return msgFrag;
            }
        } else if (position == 2) {
            if (isDispatch) {
                if (isPowerBI) {
                    if (isATM) {
                        mapFrag = new MapFrag();
                        return mapFrag;
                    } else {
                        listFrag = new ListFrag();
                        return listFrag;
                    }
                } else if (isATM) {
                    listFrag = new ListFrag();
                    return listFrag;
                } else {
                    ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                    return msgFrag;
                }
            } else {
                if (isPowerBI) {
                    if (isATM) {
                        listFrag = new ListFrag();
                        return listFrag;
                    } else {
                        ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                        return msgFrag;
                    }
                } else {
                    //show msgs
                    ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                    return msgFrag;
                }
            }
        } else if (position == 3) {
            if (isDispatch) {
                if (isATM) {
                    if (isPowerBI) {
                        listFrag = new ListFrag();
                        return listFrag;
                    } else {
                        ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                        return msgFrag;
                    }
                } else {
                    ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                    return msgFrag;
                }
            } else {
                ConversationFrag msgFrag = new ConversationFrag(shouldAttachListener);
                return msgFrag;
            }
        }

        // Reached only for position 4, which exists when all three flags are on; positions 0 to 3
        // then cover dispatch, Power BI, map and list, leaving messages last.
        return new ConversationFrag(shouldAttachListener);
    }


    /**
     * Does nothing until a Power BI tab has been created; refreshFrags does not cover this
     * fragment.
     */
    public void refreshMobileBIFrag() {
        if (mobileBIFrag != null) {
            mobileBIFrag.refresh();
        }
    }

    /**
     * Refreshes only fragments this adapter has already created; map uses refreshData while
     * dispatch and list use refresh.
     */
    public void refreshFrags() {
        if (dispatchFrag != null) {
            dispatchFrag.refresh();
        }

        if (mapFrag != null) {
            mapFrag.refreshData();
        }

        if (listFrag != null) {
            listFrag.refresh();
        }
    }

    @Override
    public int getItemCount() {
        // List and messages tabs are always present, and each enabled flag adds one, giving 2 to 5
        // tabs, matching the positions createFragment handles.
        int count = 2;
        if (isDispatch) {
            count++;
        }

        if (isATM) {
            count++;
        }

        if (isPowerBI) {
            count++;
        }

        return count;
    }
}

/*
 * Shows a searchable list of trucks and drivers loaded from the local SQLite handler, with a third
 * tab that hides the list and reveals a separate equipment fragment container. Initialize, also
 * reached through refresh, reloads and sorts both full lists and replaces the skeleton adapter
 * with a real one. Each edit of the search bar restarts a 500 ms Timer, which then starts a
 * DoSearchAsync task on the thread pool. That task filters a copy of the current tab's list off
 * the main thread, and its onPostExecute installs a new ListFragAdapter. Tab changes, new edits
 * and view destruction cancel the pending task through stopSearch, and currentTab is shared by the
 * UI callbacks and the background filter to decide which list is searched and shown.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment;

import dagger.hilt.android.AndroidEntryPoint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hilt generates Hilt_ListFrag as the superclass from this annotation; the database handler is
 * still taken from the application singleton in onCreate rather than injected.
 */
@AndroidEntryPoint(Fragment.class)
public class ListFrag extends Hilt_ListFrag {

    SQLiteDBHandler database;
    /**
     * Full lists as last loaded by Initialize, sorted by truck number and by customer name;
     * onCreateView starts them empty so the tabs can be built before any data arrives.
     */
    ArrayList<TruckModel.tblTrucks> truckListAll;
    ArrayList<DriverModel.tblEntities> driverListAll;

    /**
     * Written by DoSearchAsync on its worker thread with the filtered result; what gets displayed
     * comes from the task's own truckItems or driverItems.
     */
    ArrayList<TruckModel.tblTrucks> currentSearchTruckList;
    /**
     * The list a search starts from; filterToAll and tab selection point it at the full list, and
     * the search copies it before removing entries, so the full list is never shrunk by filtering.
     */
    ArrayList<TruckModel.tblTrucks> currentTruckList;
    ArrayList<DriverModel.tblEntities> currentSearchDriverList;
    ArrayList<DriverModel.tblEntities> currentDriverList;

    EditText searchBar;
    ImageView ivCancel;

    /**
     * Also read by DoSearchAsync on its worker thread; any value other than the trucks position
     * takes the driver branch there and in filterToAll.
     */
    private int currentTab = TAB_POSITION_TRUCKS;
    private static final int TAB_POSITION_TRUCKS = 0;
    private static final int TAB_POSITION_DRIVERS = 1;
    private static final int TAB_POSITION_EQUIPMENT = 2;

    /**
     * A new Timer is created on every edit and the previous one cancelled, so only an edit
     * followed by 500 ms without further typing fires a search.
     */
    private Timer mRequestDelayTimer;
    private TimerTask mSearchTask;
    private TabLayout tab_layout_listing;
    RecyclerView rvList;
    LinearLayoutManager linearLayoutManager;
    private FragmentContainerView equipFragmentContainer;
    private DragScrollBar dragScrollBar;
    private boolean isDarkMode = false;
    private SaveData.General prefGeneral;
    /**
     * Stays false until the first Initialize call; only later calls rebuild the list and restore
     * the scroll position.
     */
    private boolean didInitialize = false;
    /**
     * Holds only the most recently started task, so stopSearch can cancel just that one.
     */
    DoSearchAsync doSearchAsync;
    private Context context;
    private FragmentActivity mActivity;
    private ShimmerFrameLayout mShimmerViewContainer;

    private ExpandableRelativeLayout layout_expandable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used on the main thread by Initialize and from the search worker thread for unit
        // lookups.
        database = PCSApp.getInstance().getDatabaseInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            // mActivity stays null when the host is not a FragmentActivity; it is handed to every
            // adapter unchanged.
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_listfrag, container, false);

        mShimmerViewContainer = rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer keeps running until Initialize finds it started, hides it and shows the
        // first real list.
        mShimmerViewContainer.startShimmer();

        equipFragmentContainer = rootView.findViewById(R.id.fragment_container_equipment_list);
        dragScrollBar = rootView.findViewById(R.id.dragScrollBar);

        prefGeneral = new SaveData.General(context);

        if (prefGeneral.getIsDarkMode()) {
            isDarkMode = true;
        }

        truckListAll = new ArrayList<>();
        driverListAll = new ArrayList<>();

        tab_layout_listing = rootView.findViewById(R.id.tab_layout_listing);

        rvList = rootView.findViewById(R.id.rv_List);
        linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);
        dragScrollBar.setIndicator(new AlphabetIndicator(getContext()), true);
        if (isDarkMode) {
            tab_layout_listing.setSelectedTabIndicatorColor(getResources().getColor(R.color.DarkMode_Orange));
            tab_layout_listing.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            rootView.findViewById(R.id.root).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
        }

        //region Set up tabs in tab layout
        View trucksTab = getLayoutInflater().inflate(R.layout.custom_tablayout_map, null);
        ((TextView) trucksTab.findViewById(R.id.text)).setText("Trucks");
        ((TextView) trucksTab.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.white));
        // Tabs are added as trucks, drivers, equipment, which must match the TAB_POSITION
        // constants used to read tab.getPosition().
        tab_layout_listing.addTab(tab_layout_listing.newTab().setCustomView(trucksTab));

        View driversTab = getLayoutInflater().inflate(R.layout.custom_tablayout_map, null);
        ((TextView) driversTab.findViewById(R.id.text)).setText("Drivers");
        ((TextView) driversTab.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.white));
        tab_layout_listing.addTab(tab_layout_listing.newTab().setCustomView(driversTab));

        View equipmentTab = getLayoutInflater().inflate(R.layout.custom_tablayout_map, null);
        ((TextView) equipmentTab.findViewById(R.id.text)).setText(context.getString(R.string.text_equipment));
        ((TextView) equipmentTab.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.white));
        tab_layout_listing.addTab(tab_layout_listing.newTab().setCustomView(equipmentTab));
        //endregion

        tab_layout_listing.setTabGravity(TabLayout.GRAVITY_FILL);

        layout_expandable = rootView.findViewById(R.id.layout_expandable);
        ivCancel = rootView.findViewById(R.id.ivCancel);

        searchBar = rootView.findViewById(R.id.searchBar);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Cancelling the old timer drops its unrun task, and stopSearch cancels a search
                // already running, so an older query's result cannot replace a newer one.
                if(mRequestDelayTimer!=null){
                    mRequestDelayTimer.cancel();
                }
                stopSearch();

                mRequestDelayTimer = new Timer();

                mSearchTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread and reads the text at that moment,
                        // trimmed and upper-cased so matching ignores case; typing " ab " searches
                        // for "AB".
                        startSearch(searchBar.getText().toString().trim().toUpperCase());
                    }
                };

                mRequestDelayTimer.schedule(mSearchTask, 500);

                // The cancel icon shows only when the trimmed text is non-empty; a bar holding
                // just spaces hides it.
                if (searchBar.getText().toString().trim().equals("")) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
            }

        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which schedules a search on the empty
                // string; its onPostExecute then sees the empty bar and falls back to filterToAll.
                searchBar.setText("");
                ivCancel.setVisibility(View.GONE);
            }
        });

        tab_layout_listing.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any running search belongs to the previous tab, so it is cancelled before
                // currentTab changes.
                stopSearch();
                currentTab = tab.getPosition();
                if (tab.getPosition() == TAB_POSITION_TRUCKS) {
                    //Trucks
                    layout_expandable.setExpanded(true);
                    dragScrollBar.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    equipFragmentContainer.setVisibility(View.GONE);
                    // Pointing back at the full list drops any earlier narrowing; with a query
                    // present the search is rerun on it instead of showing everything.
                    currentTruckList = truckListAll;

                    if (searchBar.getText().toString().equals("")) {
                        ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, currentTruckList, null, "Trucks", "",false);
                        rvList.setAdapter(mAdapter);
                    }  else {
                        String searchValue = searchBar.getText().toString().toUpperCase();
                        startSearch(searchValue);
                    }
                } else if (tab.getPosition() == TAB_POSITION_DRIVERS) {
                    //Drivers
                    layout_expandable.setExpanded(true);
                    dragScrollBar.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    equipFragmentContainer.setVisibility(View.GONE);
                    currentDriverList = driverListAll;

                    if (searchBar.getText().toString().equals("")) {
                        ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, null, currentDriverList, "Drivers", "",false);
                        rvList.setAdapter(mAdapter);
                    } else {
                        String searchValue = searchBar.getText().toString().toUpperCase();
                        startSearch(searchValue);
                    }
                } else if (tab.getPosition() == TAB_POSITION_EQUIPMENT) {
                    //Equipment
                    layout_expandable.setExpanded(false);
                    dragScrollBar.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                    equipFragmentContainer.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Placeholder adapter with empty lists and the final flag set, shown until Initialize
        // installs the first real adapter.
        ListFragAdapter skeletonAdapter = new ListFragAdapter(context, mActivity, new ArrayList<>(), new ArrayList<>(), "Trucks","", true);
        rvList.setAdapter(skeletonAdapter);


        return rootView;
    }

    public void refresh() {
        Initialize();
    }

    public void Initialize() {
        // Taken before the adapter is replaced so the list can scroll back to the same first row
        // afterwards.
        int currentPositionOfRecyclerView = ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition();

        truckListAll = database.getAllTrucks();
        Collections.sort(truckListAll, TruckModel.tblTrucks.TruckNumberComparator);

        // Runs on the first load while the placeholder is still shimmering, and this is what
        // replaces the skeleton adapter; it runs before drivers are reloaded, so at that moment
        // only the truck list is fresh.
        if (mShimmerViewContainer != null && mShimmerViewContainer.isShimmerStarted()) {
            mShimmerViewContainer.hideShimmer();
            filterToAll();
        }

        driverListAll = database.getAllDrivers();
        Collections.sort(driverListAll, DriverModel.tblEntities.CustNameComparator);

        // The first call only sets the flag, since the shimmer branch has already shown the list;
        // later calls rebuild the list when no query is active and leave the shown search result
        // alone otherwise.
        if (didInitialize) {
            if (searchBar.getText().toString().trim().equals("")) {
                filterToAll();
                // The scroll is posted 100 ms after the adapter swap; if row 12 was the first
                // visible row, the list returns to row 12.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutManager.scrollToPosition(currentPositionOfRecyclerView);
                    }
                }, 100);
            }
        } else {
            didInitialize = true;
        }
    }

    /**
     * Starts a search
     */
    private synchronized void startSearch(String searchString_UpperCase) {
        // Synchronized because it is called from the Timer thread as well as the main thread; each
        // call overwrites doSearchAsync without cancelling the previous task.
        doSearchAsync = new DoSearchAsync(searchString_UpperCase);
        // The thread pool executor lets this search run in parallel rather than waiting behind
        // other AsyncTasks on the serial default executor.
        doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stops any pending search
     */
    private void stopSearch() {
        if (doSearchAsync != null) {
            // cancel(true) also interrupts the worker; once cancelled, AsyncTask calls onCancelled
            // instead of onPostExecute, so the adapter is left unchanged.
            doSearchAsync.cancel(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A still-pending timer task would otherwise start a search after the views are gone.
        if (mRequestDelayTimer != null) {
            mRequestDelayTimer.cancel();
        }
        stopSearch();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The search panel is re-expanded on return unless the equipment tab is showing.
        if (currentTab != TAB_POSITION_EQUIPMENT) {
            layout_expandable.setExpanded(true);
        }
    }

    /**
     * Filters the current tab's list against one upper-cased query off the main thread and shows
     * the result in onPostExecute; the returned string only reports whether the loop finished.
     */
    private class DoSearchAsync extends AsyncTask<String, String, String> {
        String searchString_UpperCase;
        ArrayList<TruckModel.tblTrucks> truckItems;
        ArrayList<DriverModel.tblEntities> driverItems;

        DoSearchAsync(String newFilterText) {
            searchString_UpperCase = newFilterText;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... arg0) {
            if (currentTab == TAB_POSITION_TRUCKS) {
                // Copying keeps removals from touching the list shared with the UI.
                truckItems = new ArrayList<>(currentTruckList);

                for (int i = 0; i < truckItems.size(); i++) {
                    // Checked on every item so a cancelled search stops early instead of scanning
                    // the rest.
                    if (isCancelled()) {
                        return "false";
                    }

                    TruckModel.tblTrucks truckItem = truckItems.get(i);

                    // An item is kept if any of the five fields contains the query; query "FR"
                    // keeps a truck whose make is "Freightliner" even when its number does not
                    // match.
                    if (!truckNumberDoesMatch(truckItem) && !truckMakeDoesMatch(truckItem) && !truckModelDoesMatch(truckItem)
                            && !truckODODoesMatch(truckItem) && !truckLastServiceDoesMatch(truckItem)) {
                        truckItems.remove(truckItem);
                        // remove shifts later items left, so i steps back to test the item that
                        // moved into slot i.
                        i--;
                    }
                }

                currentSearchTruckList = truckItems;
            } else {
                driverItems = new ArrayList<>(currentDriverList);

                for (int i = 0; i < driverItems.size(); i++) {
                    if (isCancelled()) {
                        return "false";
                    }

                    DriverModel.tblEntities driverItem = driverItems.get(i);
                    UnitModel.tblUnits unit = null;

                    // A unit is looked up only when the driver has a non-empty unit that exists in
                    // the database; otherwise unit stays null and the truck test fails.
                    if (!driverItem.getOnUnit().equals("")) {
                        if (database.checkIfUnitExists(driverItem.getOnUnit())) {
                            unit = database.getUnit(driverItem.getOnUnit());
                        }
                    }

                    if (!driverNameDoesMatch(driverItem) && !driverTruckDoesMatch(unit)
                            && !driverLocationDoesMatch(driverItem) && !driverDutyStatusDoesMatch(driverItem)) {
                        driverItems.remove(driverItem);
                        i--;
                    }
                }
                currentSearchDriverList = driverItems;
            }

            // Reached only when the whole list was scanned without cancellation.
            return "true";
        }

        boolean truckNumberDoesMatch(TruckModel.tblTrucks truckItem) {
            return truckItem.getTruckNumber().toUpperCase().contains(searchString_UpperCase);
        }

        boolean truckMakeDoesMatch(TruckModel.tblTrucks truckItem) {
            return truckItem.getMake().toUpperCase().contains(searchString_UpperCase);
        }

        boolean truckModelDoesMatch(TruckModel.tblTrucks truckItem) {
            return truckItem.getModel().toUpperCase().contains(searchString_UpperCase);
        }

        boolean truckODODoesMatch(TruckModel.tblTrucks truckItem) {
            return truckItem.getEstODO().toUpperCase().contains(searchString_UpperCase);
        }

        boolean truckLastServiceDoesMatch(TruckModel.tblTrucks truckItem) {
            return truckItem.getDateInSvc().toUpperCase().contains(searchString_UpperCase);
        }

        boolean driverNameDoesMatch(DriverModel.tblEntities driverItem) {
            return driverItem.getCompanyName().toUpperCase().contains(searchString_UpperCase);
        }

        boolean driverTruckDoesMatch(UnitModel.tblUnits unit) {
            // A driver without a resolved unit never matches on truck number.
            return unit != null && unit.getTruckNumber().toUpperCase().contains(searchString_UpperCase);
        }

        boolean driverLocationDoesMatch(DriverModel.tblEntities driverItem) {
            // Matches against the same city/state string the formatter builds, so a query can span
            // both parts if the formatted text contains it.
            return Util.formatCityState(driverItem.getPOSCity(), driverItem.getPOSState())
                    .toUpperCase().contains(searchString_UpperCase);
        }

        boolean driverDutyStatusDoesMatch(DriverModel.tblEntities driverItem) {
            return driverItem.getDutyStatus().toUpperCase().contains(searchString_UpperCase);
        }

        @Override
        public void onPostExecute(String doesContainResults) {
            if (doesContainResults.equals("true")) {
                // The bar is read again here because it may have been cleared since the search
                // began; in that case the full list is shown instead of the result.
                if (searchBar.getText().toString().equals("")) {
                    filterToAll();
                } else {
                    if (currentTab == TAB_POSITION_TRUCKS) {
                        String searchValue = searchBar.getText().toString().trim().toUpperCase();
                        // The query passed to the adapter is the current trimmed, upper-cased bar
                        // text rather than the one this task searched for.
                        ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, truckItems, null, "Trucks", searchValue,false);
                        rvList.setAdapter(mAdapter);

                    } else {
                        String searchValue = searchBar.getText().toString().trim().toUpperCase();
                        ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, null, driverItems, "Drivers", searchValue,false);
                        rvList.setAdapter(mAdapter);
                    }
                }

            }
        }
    }

    /**
     * Resets the active tab's working list to the full list, then either reruns the search on it
     * when a query is present or shows it directly.
     */
    private void filterToAll() {
        if (currentTab == TAB_POSITION_TRUCKS) {
            currentTruckList = truckListAll;
        } else {
            currentDriverList = driverListAll;
        }

        // The search task builds and installs its own adapter, so none is set in this branch.
        if (!searchBar.getText().toString().trim().equals("")) {
            startSearch(searchBar.getText().toString().trim().toUpperCase());
        } else {
            if (currentTab == TAB_POSITION_TRUCKS) {
                ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, currentTruckList, null, "Trucks", "", false);
                rvList.setAdapter(mAdapter);
            } else {
                ListFragAdapter mAdapter = new ListFragAdapter(context, mActivity, null, currentDriverList, "Drivers", "", false);
                rvList.setAdapter(mAdapter);
            }
        }
    }

    public void toggleSearch() {
        // The equipment tab has no search panel, so the toggle is ignored there.
        if (currentTab == TAB_POSITION_EQUIPMENT) {
            return;
        }


        if (!layout_expandable.isExpanded()) {
            // Only acts when the panel is collapsed, by simulating a click on the search bar; an
            // expanded panel is left as is.
            searchBar.performClick();
        }

    }
}

/*
 * Shows the driver's dispatch list in a RecyclerView that switches between current items (loads,
 * trips and reservations read from the local SQLite handler) and their history tables, with a
 * shimmer placeholder shown while two background observables from LoadingHelper run. The shared
 * list loadItems is refilled from the database in several places and wrapped in a new
 * StopListAdapter_Main each time, while currentOrHistory decides which tables are read and which
 * tab is styled as active. loadToHistory moves finished, cancelled or rejected loads and trips
 * from the current tables into the history tables and drops them from the list. Pull-to-refresh
 * requests a location fix and starts FreezeUI for a result, and onActivityResult then reloads from
 * the database. A stored latitude and longitude feed getInProgressStatus, which measures distances
 * from the current position to the stops of the first non-reservation item.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.StopListAdapter_Main;
import com.tsengvn.pcs.ui.Launch.FreezeUI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity must be MainActivity, because every adapter rebuild casts mActivity to it to
 * get the stop list launcher.
 */
public class DispatchFrag extends Fragment {

    /**
     * Replaced with a new instance whenever the list is rebuilt; onActivityResult's non-OK branch
     * redraws whichever instance is attached at that moment.
     */
    StopListAdapter_Main adapter;
    RecyclerView recyclerView;
    ActivityResultLauncher resultLauncher;
    TextView txtDispatch, txtHistory;
    private TextView noMessagesText;
    SwipeRefreshLayout pull_refresh_layout;
    /**
     * Raw list mixing Loads, Trips and ReposReservations beans, so loadToHistory and
     * getInProgressStatus tell them apart with instanceof. The same instance is handed to each new
     * adapter and cleared and refilled in place.
     */
    List loadItems = new ArrayList();
    /**
     * true means the current dispatch tab is shown and false means the history tab. It starts
     * true, so the first view shows current items.
     */
    private Boolean currentOrHistory = true;
    private ShimmerFrameLayout mShimmerViewContainer;
    private FragmentActivity mActivity;
    /**
     * Request code that matches FreezeUI's result to this fragment in onActivityResult.
     */
    final private int CODE_GETLOADS = 101;
    ProgressDialog pd;
    /**
     * Set to true in onCreate; onResume skips its loadToHistory pass while this is true.
     */
    boolean populate;
    SaveData.General pref_general;
    boolean isDarkMode = false;
    SQLiteDBHandler db;
    /**
     * Listener last registered by getLocation, kept so a later refresh or onDestroy can unregister
     * it.
     */
    private LocationListener activeLocationListener;

    public DispatchFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        populate = true;
        db = PCSApp.getInstance().getDatabaseInstance();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null for any other host, and most methods below dereference it.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dispatch_load_list, container, false);
        mShimmerViewContainer = rootView.findViewById(R.id.shimmer_view_container);
        // Keeps running until the matching onCompleted callback below hides it.
        mShimmerViewContainer.startShimmer();

        recyclerView = rootView.findViewById(R.id.dispatch_load_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        txtDispatch = rootView.findViewById(R.id.dispatch_load_dispath);
        txtHistory = rootView.findViewById(R.id.dispatch_load_history);
        noMessagesText = rootView.findViewById(R.id.noMessagesText);

        pull_refresh_layout = rootView.findViewById(R.id.pull_refresh_layout);

        pref_general = new SaveData.General(getActivity());

        // Dark mode only repaints backgrounds and text here; the tab colours are set further down.
        if (pref_general.getIsDarkMode()) {
            isDarkMode = true;
            rootView.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            noMessagesText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            noMessagesText.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            recyclerView.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            rootView.findViewById(R.id.card_holder).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // Fills the list from the current tables only while the current tab is active. On a
        // history tab the list keeps whatever it held before.
        if (currentOrHistory) {
            loadItems.clear();
            loadItems.addAll(db.getAllLoads());
            loadItems.addAll(db.getAllTrips());
            loadItems.addAll(db.getAllReservations());
        }

        // Prunes finished items and attaches an adapter, but the placeholder adapter set below
        // replaces it until a load call completes.
        loadToHistory();

        // SwipeRefreshLayout measures this distance in pixels, so the user has to pull a long way
        // before a refresh starts.
        pull_refresh_layout.setDistanceToTriggerSync(700);
        pull_refresh_layout.setOnRefreshListener(() -> {
            // When online, the list is cleared and FreezeUI is started with the "Get_Loads"
            // action. The spinner keeps turning until onActivityResult calls setLoads. A location
            // request runs at the same time so that getInProgressStatus has a fresh position.
            if (NetworkChangeReceiver.getConnectivityStatus(getActivity())) {
                loadItems.clear();
                getLocation();
                Intent in1 = new Intent(mActivity, FreezeUI.class);
                in1.putExtra("Action", "Get_Loads");
                startActivityForResult(in1, CODE_GETLOADS);
            } else {
                // When offline, the spinner stops right away. The list is refilled from the
                // current tables only if it is empty, and the empty message is shown only if the
                // database is empty too.
                pull_refresh_layout.setRefreshing(false);
                Toast.makeText(mActivity, "Please connect to the internet to get the latest data", Toast.LENGTH_LONG).show();
                if (loadItems.size() == 0) {
                    loadItems.addAll(db.getAllLoads());
                    loadItems.addAll(db.getAllTrips());
                    loadItems.addAll(db.getAllReservations());
                    //set as visible loadItems.size() == 0
                    if (loadItems.size() == 0) {
                        noMessagesText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The history tab was active when the view was rebuilt, so history styling is applied and
        // an adapter is built in history mode over the retained list.
        if (!currentOrHistory) {
            if (isDarkMode) {
                txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue_dark_mode));
                txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white_dark_mode));
                txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
            } else {
                txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue));
                txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white));
                txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_blue));
            }


            resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
            adapter = new StopListAdapter_Main(mActivity, loadItems, currentOrHistory, false, resultLauncher);
            recyclerView.setAdapter(adapter);
        } else {
            if (isDarkMode) {
                txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue_dark_mode));
                txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
                txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white_dark_mode));
                txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
            }
        }

        // Does nothing when the current tab is already active. It reloads the current tables and
        // shows the empty message when all three are empty.
        txtDispatch.setOnClickListener(v -> {
            if (!currentOrHistory) {
                loadItems.clear();

                loadItems.addAll(db.getAllLoads());
                loadItems.addAll(db.getAllTrips());
                loadItems.addAll(db.getAllReservations());

                resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
                adapter = new StopListAdapter_Main(mActivity, loadItems, true, false, resultLauncher);
                recyclerView.setAdapter(adapter);

                if (loadItems.size() == 0) {
                    noMessagesText.setVisibility(View.VISIBLE);
                } else {
                    noMessagesText.setVisibility(View.GONE);
                }

                // Must be set before loadToHistory, which returns without doing anything unless
                // currentOrHistory is true.
                currentOrHistory = true;

                loadToHistory();

                if (isDarkMode) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue_dark_mode));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                    txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white_dark_mode));
                    txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                } else {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                    txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white));
                    txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                }
            }
        });

        // Does nothing when the history tab is already active. No loadToHistory pass runs here,
        // because that method only works on the current tab.
        txtHistory.setOnClickListener(v -> {
            if (currentOrHistory) {
                loadItems.clear();

                loadItems.addAll(db.getAllLoadHistory());
                loadItems.addAll(db.getAllTripHistory());
                loadItems.addAll(db.getAllReservationHistory());

                resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
                adapter = new StopListAdapter_Main(mActivity, loadItems, false, false, resultLauncher);
                recyclerView.setAdapter(adapter);
                if (loadItems.size() == 0) {
                    noMessagesText.setVisibility(View.VISIBLE);
                } else {
                    noMessagesText.setVisibility(View.GONE);
                }
                if (isDarkMode) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue_dark_mode));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                    txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white_dark_mode));
                    txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
                } else {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                    txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white));
                    txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                }
                currentOrHistory = false;
            }
        });

        // A single empty-string entry combined with the adapter's fourth flag set to true forms
        // the placeholder list. It stays until the onCompleted callback for the active tab swaps
        // in a real adapter.
        List list = Arrays.asList("");

        resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
        adapter = new StopListAdapter_Main(mActivity, list, currentOrHistory, true, resultLauncher);
        recyclerView.setAdapter(adapter);

        LoadingHelper loadingHelper = new LoadingHelper(mActivity);

        // Both calls run on new threads and deliver on the main thread, so onCompleted can touch
        // views directly.
        Observable<String> apiCurrent = loadingHelper.getCurrentLoads();
        apiCurrent.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        try {

                            FragmentActivity activity = getActivity();
                            // The fragment may have been detached by the time the request
                            // finishes; this check skips any view work in that case.
                            if (isAdded() && activity != null) {

                                // Only the callback for the tab on screen hides the placeholder.
                                // If the history tab is active, this completion only logs.
                                if (currentOrHistory) {

                                    mShimmerViewContainer.hideShimmer();
                                    rootView.findViewById(R.id.layout_placeholder).setVisibility(View.GONE);

                                    // Data is re-read from the database rather than taken from the
                                    // stream, because onNext ignores what it receives.
                                    loadItems.clear();

                                    loadItems.addAll(db.getAllLoads());
                                    loadItems.addAll(db.getAllTrips());
                                    loadItems.addAll(db.getAllReservations());

                                    resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
                                    adapter = new StopListAdapter_Main(mActivity, loadItems, true, false, resultLauncher);
                                    recyclerView.setAdapter(adapter);

                                    if (loadItems.size() == 0) {
                                        noMessagesText.setVisibility(View.VISIBLE);
                                    } else {
                                        noMessagesText.setVisibility(View.GONE);
                                    }

                                    // Set before loadToHistory so the pruning pass runs.
                                    currentOrHistory = true;

                                    loadToHistory();

                                    if (isDarkMode) {
                                        txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue_dark_mode));
                                        txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white_dark_mode));
                                        txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                    } else {
                                        txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue));
                                        txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white));
                                        txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                                    }
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                    // Only logs, so the shimmer and the placeholder list stay on screen after a
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");

                    }

                    // The emitted value is discarded; onCompleted reads the results from the
                    // database instead.
                    @Override
                    public void onNext(String resultRes) {
                        Log.d(AppController.TAG, "onNext: ");

                    }
                });

        // Mirrors the current-loads subscription, but refreshes the screen only while the history
        // tab is active.
        Observable<DispatchLoadListRes> apiHistory = loadingHelper.getHistoryLoads();
        apiHistory.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DispatchLoadListRes>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        try {

                            FragmentActivity activity = getActivity();

                            if (isAdded() && activity != null) {

                                // When the current tab is active, this completion changes nothing
                                // on screen.
                                if (!currentOrHistory) {

                                    mShimmerViewContainer.hideShimmer();
                                    rootView.findViewById(R.id.layout_placeholder).setVisibility(View.GONE);

                                    loadItems.clear();

                                    loadItems.addAll(db.getAllLoadHistory());
                                    loadItems.addAll(db.getAllTripHistory());
                                    loadItems.addAll(db.getAllReservationHistory());


                                    resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
                                    adapter = new StopListAdapter_Main(mActivity, loadItems, false, false, resultLauncher);
                                    recyclerView.setAdapter(adapter);
                                    if (loadItems.size() == 0) {
                                        noMessagesText.setVisibility(View.VISIBLE);
                                    } else {
                                        noMessagesText.setVisibility(View.GONE);
                                    }
                                    if (isDarkMode) {
                                        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue_dark_mode));
                                        txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                        txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white_dark_mode));
                                        txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                    } else {
                                        txtHistory.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue));
                                        txtHistory.setTextColor(getResources().getColor(R.color.app_font_color_white));
                                        txtDispatch.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white));
                                        txtDispatch.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                                    }
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");

                    }

                    @Override
                    public void onNext(DispatchLoadListRes resultRes) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from FreezeUI runs the history scan. Any other result refills the list
        // from the database.
        if (requestCode == CODE_GETLOADS) {
            // setLoads refills the list for the active tab and stops the spinner. loadToHistory
            // then prunes the list and attaches a new adapter when the current tab is active.
            if (resultCode == Activity.RESULT_OK) {

                setLoads();
                loadToHistory();

                if (loadItems.size() == 0) {
                    noMessagesText.setVisibility(View.VISIBLE);
                } else {
                    noMessagesText.setVisibility(View.GONE);
                }
            } else {
                // Refills the same list instance and asks the attached adapter to redraw, without
                // any pruning pass.
                setLoads();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stops the refresh spinner, then clears and refills loadItems from the current or history
     * tables, depending on the active tab. It does not touch the adapter, so callers must refresh
     * or replace it.
     */
    public void setLoads() {
        pull_refresh_layout.setRefreshing(false);
        loadItems.clear();

        if (currentOrHistory) {
            loadItems.addAll(db.getAllLoads());
            loadItems.addAll(db.getAllTrips());
            loadItems.addAll(db.getAllReservations());
        } else {
            loadItems.addAll(db.getAllLoadHistory());
            loadItems.addAll(db.getAllTripHistory());
            loadItems.addAll(db.getAllReservationHistory());
        }
    }


    /*
     * Method to move loads from dispatch list to history if it's already completed, cancelled or rejected
     */
    public void loadToHistory() {

        // Each list entry is re-read from the database by idno, so the status and stops are
        // current rather than whatever the list entry held.
        DispatchLoadListRes.Loads load;
        DispatchLoadListRes.Trips trip;

        // On the history tab the whole method is skipped, including the adapter rebuild at the
        // end.
        if (loadItems != null && currentOrHistory) {
            try {
                // Items that stay are passed over with continue, which skips the decrement.
                // Example: for [A done, B open], A is removed at i=0 and i drops to -1 then back
                // to 0, so B is checked at index 0, left in place, and the loop ends at i=1.
                for (int i = 0; i < loadItems.size(); i++) {
                    if (loadItems.get(i) instanceof DispatchLoadListRes.Loads) {
                        load = db.getLoad(((DispatchLoadListRes.Loads) loadItems.get(i)).getIdno());
                        load.setStops(db.getAllStops(load.getIdno()));

                        // A cancelled or rejected load gets a history row only if none exists. It
                        // is deleted from the loads table only when no background flag is set, but
                        // it is always removed from the on-screen list.
                        if (load.getStatus().equals("Cancelled") || load.getStatus().equals("Rejected")) {
                            if (!db.CheckIfLoadHistoryExists(load.getIdno()))
                                db.addLoadHistoryData(load.getIdno(), load.getLoad_id(), load.getPickup_address(), load.getShip_address(), load.getLoad_class(), load.getStatus(), load.getNotes(),
                                        load.getEquipment(), load.getEquipmentx(), load.getTruck_no(), load.getTrailer_no(), load.getTemp(), load.getCommodity(), load.getHaz(), load.getWeight(),
                                        load.getPieces(), load.getPallets(), load.getSeal(), load.getContainer(), load.getChassis(), load.getVessel(), load.getBookingno(), load.getSteamshipline(),
                                        load.getReleasenumber(), load.getDrivername(), load.getCodrivername(), load.getDispnotes(), load.getMiles(), load.getIo(), load.getDriverpay(), load.getDriverpaycd(),
                                        load.getUserID(), load.getCodriverid());

                            // These are flags from the "Background" preferences; a flag that is
                            // missing counts as false.
                            SharedPreferences prefs = mActivity.getSharedPreferences("Background", Context.MODE_PRIVATE);
                            boolean uploadActivity = prefs.getBoolean("UploadActivity_New", false);
                            boolean updateInt = prefs.getBoolean("UpdateINT", false);
                            boolean updateArrive = prefs.getBoolean("UpdateArrived", false);
                            boolean updateCompleted = prefs.getBoolean("UpdateCompleted", false);
                            boolean checkCall = prefs.getBoolean("Check_Call", false);
                            boolean confirmCall = prefs.getBoolean("Confirm_Call", false);

                            // Keep the load in the database while background uploads are still pending
                            if (!confirmCall && !updateInt && !updateArrive && !uploadActivity && !updateCompleted && !checkCall)
                                db.deleteLoad(load.getIdno());

                            loadItems.remove(i);
                        } else {
                            // Not finished until the last stop has an actual time out
                            if (load.getStops().get(load.getStops().size() - 1).getActualtimeout().equals(""))
                                continue;

                            // A completed load is added to history without an existence check and
                            // deleted from the loads table whatever the background flags say.
                            db.addLoadHistoryData(load.getIdno(), load.getLoad_id(), load.getPickup_address(), load.getShip_address(), load.getLoad_class(), load.getStatus(), load.getNotes(),
                                    load.getEquipment(), load.getEquipmentx(), load.getTruck_no(), load.getTrailer_no(), load.getTemp(), load.getCommodity(), load.getHaz(), load.getWeight(),
                                    load.getPieces(), load.getPallets(), load.getSeal(), load.getContainer(), load.getChassis(), load.getVessel(), load.getBookingno(), load.getSteamshipline(),
                                    load.getReleasenumber(), load.getDrivername(), load.getCodrivername(), load.getDispnotes(), load.getMiles(), load.getIo(), load.getDriverpay(), load.getDriverpaycd(),
                                    load.getUserID(), load.getCodriverid());

                            db.deleteLoad(load.getIdno());
                            loadItems.remove(i);
                        }
                    } else if (loadItems.get(i) instanceof DispatchLoadListRes.Trips) {
                        // Trips follow the same rules as loads, except that the UpdateINT flag is
                        // not consulted before deleting.
                        trip = db.getTrip(((DispatchLoadListRes.Trips) loadItems.get(i)).getIdno());
                        trip.setStops(db.getAllStops(trip.getIdno()));

                        if (trip.getStatus().equals("Cancelled") || trip.getStatus().equals("Rejected")) {
                            if (!db.CheckIfTripHistoryExists(trip.getIdno()))
                                db.addTripHistoryData(trip.getIdno(), trip.getStatus(), trip.getLoad_class(), trip.getTrip_id(),
                                        trip.getTruck_no(), trip.getTrailer_no1(), trip.getTrailer_no2(), trip.getStart_date(), trip.getEnd_date(),
                                        trip.getPickup_address(), trip.getShip_address(), trip.getOrig_city(), trip.getOrig_state(),
                                        trip.getDest_city(), trip.getDest_state(), trip.getNotes(), trip.getMsglinkid(), trip.getMiles(), trip.getPieces(),
                                        trip.getWeight(), trip.getSpace(), trip.getCodrivername());

                            // A cancelled or rejected trip is removed from the list even if
                            // pending flags keep its database row.
                            SharedPreferences prefs = mActivity.getSharedPreferences("Background", Context.MODE_PRIVATE);
                            boolean uploadActivity = prefs.getBoolean("UploadActivity_New", false);
                            boolean updateArrive = prefs.getBoolean("UpdateArrived", false);
                            boolean updateCompleted = prefs.getBoolean("UpdateCompleted", false);
                            boolean checkCall = prefs.getBoolean("Check_Call", false);
                            boolean confirmCall = prefs.getBoolean("Confirm_Call", false);

                            if (!confirmCall && !updateArrive && !uploadActivity && !updateCompleted && !checkCall)
                                db.deleteTrip(trip.getIdno());

                            loadItems.remove(i);
                        } else {
                            // A trip stays on the current list until its last stop has an actual
                            // time out.
                            if (trip.getStops().get(trip.getStops().size() - 1).getActualtimeout().equals(""))
                                continue;

                            db.addTripHistoryData(trip.getIdno(), trip.getStatus(), trip.getLoad_class(), trip.getTrip_id(),
                                    trip.getTruck_no(), trip.getTrailer_no1(), trip.getTrailer_no2(), trip.getStart_date(), trip.getEnd_date(),
                                    trip.getPickup_address(), trip.getShip_address(), trip.getOrig_city(), trip.getOrig_state(),
                                    trip.getDest_city(), trip.getDest_state(), trip.getNotes(), trip.getMsglinkid(), trip.getMiles(), trip.getPieces(),
                                    trip.getWeight(), trip.getSpace(), trip.getCodrivername());

                            db.deleteTrip(trip.getIdno());
                            loadItems.remove(i);
                        }
                    } else {
                        // Reservations and any other entry types are never moved to history here.
                        continue;
                    }
                    // An item was removed, so stay on the same index
                    i--;
                }
            } catch (Exception e) {
                // Any exception ends the scan early, for example a null status or a load or trip
                // with no stops, where reading the last stop throws. Items already processed stay
                // removed, and the adapter below is still rebuilt.
                Log.e(AppController.TAG, e.toString());
            }

            int size = loadItems.size();
            // Attaches a new adapter over the pruned list so that removed items disappear from the
            // screen.
            resultLauncher = ((MainActivity) mActivity).getStopListActivityLauncher();
            adapter = new StopListAdapter_Main(mActivity, loadItems, currentOrHistory, false, resultLauncher);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs the pruning pass on resume only when the current tab is active and populate is
        // false.
        if (!populate && currentOrHistory) {
            loadToHistory();
        }

        // pref_general is created in onCreateView, which runs before onResume. The distance check
        // needs a stored position, so it is skipped until one has been saved.
        String exist_latitude = pref_general.getLatitude();
        String exist_longitude = pref_general.getLongitude();

        if (!exist_latitude.equals("") && !exist_longitude.equals("")) //Only when a location is already stored
            getInProgressStatus();
    }

    /*
     * Checks whether the fine location permission was granted
     */
    public boolean didAcceptLocationPermission() {
        return (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public void getLocationPermission() {

        // The permission is requested through the activity with code 123, so the answer goes to
        // the activity's callback. getLocation does not retry by itself, so another refresh is
        // needed once the permission is granted.
        if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(mActivity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    123);
        }
    }

    /**
     * Without permission it only asks for it and returns. With permission it registers one
     * listener on both the GPS and network providers, asking for updates every 100 ms or 10 m, and
     * the first fix from either provider ends the request.
     */
    public void getLocation() {
        // Now get location

        if (!didAcceptLocationPermission()) {
            getLocationPermission();
        } else {
            LocationManager lm = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // Unregisters the previous request so that repeated pulls do not pile up listeners.
            if (activeLocationListener != null) {
                lm.removeUpdates(activeLocationListener);
            }
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Removing this listener stops both providers, since both were registered with
                    // the same instance, so the request yields a single fix.
                    lm.removeUpdates(this);
                    String latitude = Double.toString(location.getLatitude());
                    String longitude = Double.toString(location.getLongitude());

                    TimeDateUtil timeDateUtil = new TimeDateUtil(mActivity);

                    pref_general.setLastLocationTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                    // Stored as strings from Double.toString, which getInProgressStatus later
                    // parses back with Double.valueOf.
                    pref_general.setLatitude(latitude);
                    pref_general.setLongitude(longitude);

                    // The fresh position is used immediately for the distance check.
                    getInProgressStatus();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Saved before registering so that onDestroy or the next call can unregister it.
            activeLocationListener = locationListener;
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 10, locationListener);
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 10, locationListener);
        }

    }

    /**
     * Returns early when the list is empty or the history tab is active. Otherwise it builds a
     * Location for each stored stop of the first load or trip, then walks those stops, measuring
     * distances in metres from the stored current position.
     */
    public void getInProgressStatus() {

        if (loadItems.size() == 0 || !currentOrHistory)
            return;

        Object item = null;

        List<Location> stoplist = new ArrayList<Location>();
        int size = loadItems.size();

        for (int i = 0; i < size; i++) {
            // Reservations are skipped. For example, [Reservation, Trip, Load] picks the Trip. If
            // the first other entry is neither a Load nor a Trip, stoplist stays empty.
            if (!(loadItems.get(i) instanceof DispatchLoadListRes.ReposReservations)) {
                item = loadItems.get(i);
                break;
            }
        }

        if (item == null) {
            return;
        }

        String id = "";
        String idno = "";

        try {
            if (item instanceof DispatchLoadListRes.Loads) {
                DispatchLoadListRes.Loads loads = (DispatchLoadListRes.Loads) item;
                id = loads.getLoad_id();
                // The idno is the key under which the stops are stored.
                idno = loads.getIdno();

                List<DispatchLoadListRes.Stops> stops = db.getAllStops(idno);

                loads.setStops(stops);

                for (int i = 0; i < loads.getStops().size(); i++) {
                    // The provider string is only a label; the coordinates come from the stop's
                    // stored latitude and longitude.
                    Location location = new Location("Stop " + i);
                    location.setLatitude(Double.parseDouble(loads.getStops().get(i).getLatitude()));
                    location.setLongitude(Double.parseDouble(loads.getStops().get(i).getLongitude()));
                    stoplist.add(location);
                }
            } else if (item instanceof DispatchLoadListRes.Trips) {
                DispatchLoadListRes.Trips trips = (DispatchLoadListRes.Trips) item;
                id = trips.getTrip_id();
                idno = trips.getIdno();

                List<DispatchLoadListRes.Stops> stops = db.getAllStops(idno);

                trips.setStops(stops);

                for (int i = 0; i < trips.getStops().size(); i++) {
                    Location location = new Location("Stop " + i);
                    location.setLatitude(Double.parseDouble(trips.getStops().get(i).getLatitude()));
                    location.setLongitude(Double.parseDouble(trips.getStops().get(i).getLongitude()));
                    stoplist.add(location);
                }
            }
        } catch (Exception e) {
            // A stop with a missing or non-numeric coordinate ends the check without measuring
            // anything.
            return;
        }

        // These parses sit outside any try, so they rely on the stored values being numeric.
        // Callers check only that they are non-empty.
        double current_latitude = Double.valueOf(pref_general.getLatitude());
        double current_longitude = Double.valueOf(pref_general.getLongitude());
        Location currentLocation = new Location("Current Location");
        currentLocation.setLatitude(current_latitude);
        currentLocation.setLongitude(current_longitude);

        DecimalFormat df = new DecimalFormat("####.#");

        double distance = 0;

        try {
            // Re-reads the same stops by idno so that the indexes match stoplist.
            List<DispatchLoadListRes.Stops> stops = db.getAllStops(idno);

            // The loop covers indexes 0 to size-2, and each pass overwrites distance. For 3 stops,
            // i=0 measures current position to stop 0. At i=1, stop 1 with no actual time in gives
            // stop 1 to stop 2, and otherwise it gives current position to stop 1.
            for (int i = 0; i < stoplist.size() - 1; i++) {
                if (i == 0) {
                    distance = currentLocation.distanceTo(stoplist.get(i));
                } else {
                    if (stops.get(i).getActualtimein().equals("")) {
                        distance = stoplist.get(i).distanceTo(stoplist.get(i + 1));
                    } else {
                        distance = currentLocation.distanceTo(stoplist.get(i));
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the progress dialog if one was created, so it does not outlive the visible
        // fragment.
        if (pd != null) {
            pd.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters a location request that is still waiting, so LocationManager does not call
        // into a destroyed fragment.
        if (activeLocationListener != null && mActivity != null) {
            ((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(activeLocationListener);
            activeLocationListener = null;
        }
    }
}

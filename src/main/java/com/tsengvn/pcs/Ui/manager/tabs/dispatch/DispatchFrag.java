/*
 * Shows dispatch lists of loads and units read from the local SQLite database, with filters (all,
 * available, enroute), sort options, a debounced text search, a trips panel and a pull-to-refresh
 * that fetches new data over the network before re-reading the database. When the fragment is
 * built with the update flag it shows an update prompt instead, and none of the dispatch setup
 * runs. Initialize loads the "all" lists and starts background tasks that derive the available and
 * enroute lists. The radio buttons then pick one of those lists as currentLoadList or
 * currentUnitList, and a search or sort task copies it off the main thread and hands the result to
 * the adapter. dispatchType decides whether each step works on loads or units, and the nested
 * tasks read and write the fragment's fields directly.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import dagger.hilt.android.AndroidEntryPoint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;
import com.tsengvn.pcs.refactoring.presentation.manager.trips.TripListFragment;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadStatus;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hilt generates Hilt_DispatchFrag as the base class. All list fields below are shared between the
 * main thread and the nested AsyncTasks, which read them when their background step starts and
 * replace them when they post.
 */
@AndroidEntryPoint(Fragment.class)
public class DispatchFrag extends Hilt_DispatchFrag {


    /**
     * Loads from database.getAllTLLoads, with non-intermodal loads whose stop count is "0"
     * removed. This is the source that both FilterLoads tasks copy.
     */
    ArrayList<LoadItem> loadListAllLoads;
    /**
     * Filled only by FilterLoads("Available") when it posts, so it is null until that task has
     * finished at least once.
     */
    ArrayList<LoadItem> loadListAvailableLoads;
    /**
     * Filled only by FilterLoads("Enroute") when it posts, and null until then.
     */
    ArrayList<LoadItem> loadListEnrouteLoads;
    /**
     * Units from database.getAllUnits. This is the source that both FilterUnits tasks copy.
     */
    ArrayList<UnitModel.tblUnits> unitListAllUnits;
    /**
     * Filled only by FilterUnits("Available") when it posts, and null until then.
     */
    ArrayList<UnitModel.tblUnits> unitListAvailableUnits;
    /**
     * Filled by FilterUnits for any filter other than "Available", which here is "Enroute".
     */
    ArrayList<UnitModel.tblUnits> unitListEnrouteUnits;
    /**
     * The load list picked by the rb1–rb3 filter. Search and sort tasks copy it before changing
     * anything, so the list itself is never reordered or shrunk.
     */
    ArrayList<LoadItem> currentLoadList;
    /**
     * Written from the search task's background thread with the filtered, de-duplicated loads.
     */
    ArrayList<LoadItem> currentSearchLoadList;
    /**
     * The unit list picked by the rb1–rb3 filter, read the same way as currentLoadList.
     */
    ArrayList<UnitModel.tblUnits> currentUnitList;
    ArrayList<UnitModel.tblUnits> currentSearchUnitList;
    /**
     * Stays false until the first Initialize. onResume reruns Initialize only after that, and
     * Initialize reapplies the checked filter only on its second and later runs.
     */
    boolean didInitialize = false;
    boolean isDarkMode = false;
    /**
     * Replaced by a new instance on every pull-to-refresh. Tasks read this field when they post,
     * so they always update the adapter that is current at that moment.
     */
    DispatchAdapter dispatchAdapter;
    EditText searchBar;
    TextView tvResults;
    ImageView ivFilter;
    ImageView ivCancel;
    View rbDivider;
    RadioGroup rbGroupLoadUnit;
    RadioGroup rbGroupSort;
    ExpandableLinearLayout expandableLayout;
    SQLiteDBHandler database;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    RadioButton rb6;
    RecyclerView recyclerViewDispatch;
    LinearLayoutManager linearLayoutManager;
    FloatingActionButton fabUp;
    private CardView buttonLoad;
    private CardView buttonUnit;
    private CardView buttonTrip;
    private TextView tvLoad;
    private TextView tvUnit;
    private TextView tvTrip;
    private View tripListContainer;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Set only when the attached context is a FragmentActivity. The update prompt, the dark-mode
     * preferences and the Play Store fallback all go through it.
     */
    private FragmentActivity mActivity;
    /**
     * A new Timer is made for each edit of the search text. Each later edit cancels the previous
     * Timer, and onDestroyView cancels the last one.
     */
    private Timer mRequestDelayTimer;
    private TimerTask mSearchTask;
    /**
     * The most recent search task. stopSearch cancels it before a new one is scheduled.
     */
    DoSearchAsync doSearchAsync;
    private SaveData.General prefGeneral;
    private SaveData.UserData prefUserData;
    private Context context;
    SwipeRefreshLayout pull_refresh_layout;
    /**
     * Selects loads or units for filtering, searching and sorting. The unit label switches it to
     * unit and the load label switches it back. Showing trips leaves it unchanged, so the filter
     * and sort buttons keep their last meaning.
     */
    private int dispatchType = Constants.DISPATCH_TYPE_LOAD;
    /**
     * Set only through the second constructor. When true, onCreateView inflates the update prompt
     * and none of the dispatch views below are found or wired.
     */
    boolean isUpdateAvailable;

    /**
     * A fragment that the framework recreates is built through this no-argument constructor, so
     * isUpdateAvailable is false in that case.
     */
    public DispatchFrag() {
        // Required empty public constructor
    }

    public DispatchFrag(boolean isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize reads both lists through this handle. It is taken from the app singleton
        // rather than created per fragment.
        database = PCSApp.getInstance().getDatabaseInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        // Kept for building the layout manager, divider, adapters and the smooth scroller, all of
        // which need a Context.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does nothing, because didInitialize is still false. After refresh or a
        // pull-to-refresh has run Initialize once, each resume rereads the database.
        if (didInitialize)
            Initialize();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending debounce TimerTask from starting a search after the view
        // it reads has been torn down.
        if (mRequestDelayTimer != null) {
            mRequestDelayTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The dispatch layout is always inflated first. When the update flag is set it is
        // discarded and replaced by the update prompt layout.
        View v = inflater.inflate(R.layout.fragment_dispatch2, container, false);
        if (isUpdateAvailable){
            v = inflater.inflate(R.layout.item_update_available, container, false);
            v.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The market: URI is tried first. If no activity can handle it, the
                    // ActivityNotFoundException branch tries the same package on the Play Store
                    // web address.
                    final String appPackageName = mActivity.getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        String error1 = anfe.toString();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        } catch (Exception anfex) {
                            // Both exception texts are joined with "|" so the error log records
                            // both failures.
                            String error = error1 + "|" + anfex.toString();
                            Toast.makeText(mActivity, "Could not open Google Play Store", Toast.LENGTH_LONG).show();
                            Util.sendErrorLog(mActivity, "DispatchFrag - Update Available", error);
                            SharedPreferences prefs = mActivity.getSharedPreferences("Update", Context.MODE_PRIVATE);
                            // The two preference writes are separate edits, each applied on its
                            // own. After them the activity is recreated with the update flag
                            // cleared.
                            prefs.edit().putBoolean("isUpdateAvailable", false).apply();
                            prefs.edit().putString("latestVersion", "").apply();
                            mActivity.recreate();
                        }
                    }
                }
            });
            // A fresh SaveData.General is built here because the prompt branch never reaches the
            // dark-mode block further down.
            isDarkMode = new SaveData.General(mActivity).getIsDarkMode();
            if (isDarkMode){
                v.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView) v.findViewById(R.id.tv_title2)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            }
            // Reads the version text from the same "Update" preferences that the failure path
            // clears.
            String nextVersion = mActivity.getSharedPreferences("Update", Context.MODE_PRIVATE).getString("latestVersion", "");
            ((TextView) v.findViewById(R.id.tv_title2)).setText("Please download version " + nextVersion + ".");
        } else {
            pull_refresh_layout = v.findViewById(R.id.pull_refresh_layout);
            loadListAllLoads = new ArrayList<>();
            currentLoadList = new ArrayList<>();
            mShimmerViewContainer = v.findViewById(R.id.shimmer_view_container);
            // The shimmer starts visible. Initialize checks isShimmerVisible to decide whether to
            // run its first-load setup.
            mShimmerViewContainer.startShimmer();
            recyclerViewDispatch = v.findViewById(R.id.recyclerViewDispatch);
            linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewDispatch.setLayoutManager(linearLayoutManager);
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // A custom drawable replaces the default vertical divider line between rows.
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_dispatch_items));
            recyclerViewDispatch.addItemDecoration(divider);
            tvResults = v.findViewById(R.id.tvResults);
            rb1 = v.findViewById(R.id.rb1);
            rb2 = v.findViewById(R.id.rb2);
            rb3 = v.findViewById(R.id.rb3);
            rb4 = v.findViewById(R.id.rb4);
            rb5 = v.findViewById(R.id.rb5);
            rb6 = v.findViewById(R.id.rb6);
            rbGroupLoadUnit = v.findViewById(R.id.groupFilters);
            rbGroupSort = v.findViewById(R.id.groupSortFilters);
            rbDivider = v.findViewById(R.id.rbDivider);
            // rb1–rb3 form one radio group. Each listener acts only on isChecked true, so the
            // button that is being unchecked does not run a second filter.
            rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filterToAll();
                    }
                }
            });
            rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filterToAvailable();
                    }
                }
            });
            rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filterToEnroute();
                    }
                }
            });
            // rb4–rb6 choose the sort. For loads they mean Date, Unit Number and Miles. For units
            // they mean Driver Name, Unit Number and Truck Number. The key is chosen from
            // dispatchType at the moment of the click.
            rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
                            new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            });
            rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
                            new SortLoads("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else new SortUnits("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            });
            rb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
                            new SortLoads("Miles").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else new SortUnits("Truck Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            });
            ivFilter = v.findViewById(R.id.ivFilter);
            ivCancel = v.findViewById(R.id.ivCancel);
            ivFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens or closes the panel that holds both radio groups.
                    expandableLayout.toggle();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSearchBar();
                }
            });
            expandableLayout = v.findViewById(R.id.expandableLayout);
            // The filter panel starts closed. The adapter also receives this layout.
            expandableLayout.collapse();
            buttonLoad = v.findViewById(R.id.buttonLoad);
            buttonUnit = v.findViewById(R.id.buttonUnit);
            // The unit button stays disabled until Initialize has loaded the unit list and enables
            // it.
            buttonUnit.setEnabled(false);

            tvLoad = v.findViewById(R.id.tvLoad);
            tvUnit = v.findViewById(R.id.tvUnit);
            buttonTrip = v.findViewById(R.id.buttonTrip);
            tvTrip = v.findViewById(R.id.tvTrip);
            // Holds TripListFragment, which is added the first time the trip label is clicked.
            tripListContainer = v.findViewById(R.id.fragment_container_trip_list);

            searchBar = v.findViewById(R.id.searchBar);
            searchBar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit cancels both the pending timer and any running search task. This
                    // way only the text present after the last pause produces results.
                    if (mRequestDelayTimer != null) {
                        mRequestDelayTimer.cancel();
                    }
                    stopSearch();
                    // Debounce: search only after typing pauses for 500 ms
                    mRequestDelayTimer = new Timer();
                    // Example: typing "a" schedules a search 500 ms later. Typing "b" 200 ms after
                    // that cancels the first timer, so a single search for "AB" runs 500 ms after
                    // the "b".
                    mSearchTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread and reads the search bar text at the
                            // moment it fires, not the text at the moment of scheduling.
                            startSearch(searchBar.getText().toString().trim().toUpperCase());
                        }
                    };
                    mRequestDelayTimer.schedule(mSearchTask, 500);
                    // The cancel icon shows only when the trimmed text is non-empty, so text made
                    // only of spaces keeps it hidden.
                    if (searchBar.getText().toString().trim().equals("")) {
                        ivCancel.setVisibility(View.GONE);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The adapter receives the filter panel and the search bar as well as the context.
            dispatchAdapter = new DispatchAdapter(context, expandableLayout, searchBar);
            recyclerViewDispatch.setAdapter(dispatchAdapter);


            // Switches to units. dispatchType is set before the radio buttons are touched, so any
            // listener fired by setChecked already acts on units.
            tvUnit.setOnClickListener(v1 -> {
                buttonUnit.setVisibility(View.VISIBLE);
                buttonLoad.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvLoad.setVisibility(View.VISIBLE);
                showLoadUnitList();
                dispatchType = Constants.DISPATCH_TYPE_UNIT;
                rb1.setText("All Units");
                rb2.setText("Units Available");
                rb3.setText("Units Enroute");
                rb4.setText("Sort by Driver Name");
                rb5.setText("Sort by Unit");
                rb6.setText("Sort by Truck");
                // setChecked on a button that is already checked fires no listener. The explicit
                // SortUnits below therefore runs on every click, whether or not the listeners
                // fired.
                if (!rb1.isChecked())
                    rb1.setChecked(true);
                if (!rb4.isChecked())
                    rb4.setChecked(true);
                // This is assigned before the sort task is started. The task copies currentUnitList
                // when its background step begins.
                currentUnitList = unitListAllUnits;
                // This may be a second sort if the rb1 or rb4 listener has already started one.
                // Each sort task posts its own result, so the last one to finish sets the display.
                new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            });
            // Switches back to loads and restores the load labels from string resources.
            tvLoad.setOnClickListener(v12 -> {
                buttonLoad.setVisibility(View.VISIBLE);
                buttonUnit.setVisibility(View.GONE);
                tvLoad.setVisibility(View.GONE);
                tvUnit.setVisibility(View.VISIBLE);
                showLoadUnitList();
                dispatchType = Constants.DISPATCH_TYPE_LOAD;

                rb1.setText(R.string.all_loads);
                rb2.setText(R.string.loads_available);
                rb3.setText(R.string.loads_enroute);
                rb4.setText(R.string.sort_pickup_date);
                rb5.setText(R.string.sort_unit);
                rb6.setText(R.string.sort_miles);
                // As in the unit branch, these calls fire listeners only when the button was not
                // already checked. A fired rb1 listener runs filterToAll, which sets
                // currentLoadList to loadListAllLoads.
                if (!rb1.isChecked())
                    rb1.setChecked(true);
                if (!rb4.isChecked())
                    rb4.setChecked(true);
                // The sort is started before the assignment below, so which list it copies depends
                // on whether its background step begins before or after currentLoadList is set.
                new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                currentLoadList = loadListAllLoads;
            });
            // The Trip label shows the trips list in place of the loads and units.
            tvTrip.setOnClickListener(v13 -> {
                // Shows the trip panel and hides the dispatch list. Both the load and unit labels
                // become visible so either can be chosen next.
                buttonTrip.setVisibility(View.VISIBLE);
                buttonLoad.setVisibility(View.GONE);
                buttonUnit.setVisibility(View.GONE);
                tvTrip.setVisibility(View.GONE);
                tvLoad.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.VISIBLE);
                recyclerViewDispatch.setVisibility(View.GONE);
                tripListContainer.setVisibility(View.VISIBLE);
                // The findFragmentById check makes sure TripListFragment is added only once.
                // Repeated clicks on the trip label reuse the existing instance.
                if (getChildFragmentManager().findFragmentById(R.id.fragment_container_trip_list) == null)
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_container_trip_list, new TripListFragment()).commit();
            });
            fabUp = v.findViewById(R.id.fabUp);
            // Scrolls the list back to the top with an animation.
            fabUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SNAP_TO_START puts item 0 flush with the top of the list rather than at the
                    // nearest visible edge.
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
                    smoothScroller.setTargetPosition(0);
                    // The scroll is posted 100 ms later on the main looper instead of being
                    // started directly from the click.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearLayoutManager.startSmoothScroll(smoothScroller);
                        }
                    }, 100);
                }
            });

            // A local variable is used for the preference read. isDarkMode is set here only when
            // dark mode is on.
            SaveData.General prefGeneral = new SaveData.General(mActivity);
            if (prefGeneral.getIsDarkMode()) {
                isDarkMode = true;
                v.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                ((CardView) v.findViewById(R.id.cardTopBar)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                buttonLoad.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
                buttonUnit.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
                ((TextView) v.findViewById(R.id.tvLoadText)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView) v.findViewById(R.id.tvUnitText)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                tvLoad.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                tvUnit.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                // The filter icon is a vector drawable. It is wrapped so the tint can be applied
                // to the wrapped copy.
                Drawable newDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter, null));
                DrawableCompat.setTint(newDrawable, getResources().getColor(R.color.DarkMode_Text));
                ivFilter.setImageDrawable(newDrawable);
            }


            //-----------------------------------------------------------SWIPE-REFRESH-LAYOUT-----------------------------------------------------------
            pull_refresh_layout.setDistanceToTriggerSync(700);
            // The pull distance is set to 700 pixels before this listener is attached.
            pull_refresh_layout.setOnRefreshListener(() -> {

                // A new adapter starts each refresh with an empty list. Showing the shimmer again
                // is what lets Initialize's first-load block run once more when the fetch ends.
                dispatchAdapter = new DispatchAdapter(context, expandableLayout, searchBar);
                recyclerViewDispatch.setAdapter(dispatchAdapter);
                // Clearing the search text also fires the text watcher, which schedules a search
                // for an empty string 500 ms later.
                mShimmerViewContainer.showShimmer(true);
                hideSearchBar();

                // In the chain below, getDashboards has no subscribeOn of its own. The
                // subscribeOn(io) that follows it applies to the whole merged chain, so it too is
                // subscribed on an io thread. Observable.just emits one item, so onNext runs at
                // least once.
                LoadingHelper helper = new LoadingHelper(context);

                // The dummy item is merged with five fetches that run on the io scheduler.
                // onCompleted fires only after every merged source completes. If any source
                // errors, onError is called instead: it clears the refresh indicator and reloads
                // the lists from the database.
                Observable
                        .just(helper.getDummyObservable())
                        .mergeWith(helper.getLoadListing().subscribeOn(Schedulers.io()))               // GET LOAD LIST
                        .mergeWith(helper.getUnitListing().subscribeOn(Schedulers.io()))               // GET UNIT LIST
                        .mergeWith(helper.loadEquipmentListToDatabase().subscribeOn(Schedulers.io()))  // GET EQUIPMENT LIST
                        .mergeWith(helper.getTruckListing().subscribeOn(Schedulers.io()))              // GET TRUCK LIST
                        .mergeWith(helper.getDriverListing().subscribeOn(Schedulers.io()))             // GET DRIVER LIST
                        .mergeWith(helper.getDashboards()).subscribeOn(Schedulers.io())                // GET DASHBOARDS
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Observable>() {
                            // onCompleted runs only after all six fetches have completed.
                            @Override
                            public void onCompleted() {
                                Log.d(AppController.TAG, "onCompleted: ");
                                // Initialize rereads the database, which the fetches above are
                                // expected to have filled.
                                pull_refresh_layout.setRefreshing(false);
                                Initialize();


                                // The PowerBI fetches start only after the main refresh has
                                // succeeded. Their outcome is only logged and does not affect this
                                // screen.
                                Observable.just(helper.getDummyObservable())
                                        .mergeWith(helper.getAllPowerBIComments().subscribeOn(Schedulers.io()))          // GET ALL POWERBI COMMENTS
                                        .mergeWith(helper.getAllPowerBIHistory().subscribeOn(Schedulers.io()))           // GET ALL POWERBI HISTORY
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Observable>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.d(AppController.TAG, "onCompleted: ");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(AppController.TAG, "onError: " + e);
                                            }

                                            @Override
                                            public void onNext(Observable o) {
                                                Log.d(AppController.TAG, "onNext: ");
                                            }
                                        });
                            }

                            // On any error the indicator stops and a toast is shown. Initialize
                            // still runs, so the list shows whatever the database holds, including
                            // data from fetches that completed before the error.
                            @Override
                            public void onError(Throwable e) {
                                Log.d(AppController.TAG, "onError: " + e);
                                pull_refresh_layout.setRefreshing(false);
                                Toast.makeText(context, "Could not refresh", Toast.LENGTH_SHORT).show();
                                Initialize();
                            }

                            @Override
                            public void onNext(Observable o) {
                                Log.d(AppController.TAG, "onNext: ");
                            }
                        });
            });
        }
        return v;
    }

    /**
     * Setting empty text triggers afterTextChanged. The empty-string search that follows matches
     * every item, and its onPostExecute sees an empty bar and reapplies the checked filter.
     */
    private void hideSearchBar() {
        searchBar.setText("");
        ivCancel.setVisibility(View.GONE);
    }

    /**
     * Selects the "all" list for the current type. If search text is present it runs the search;
     * otherwise it runs the sort that matches whichever of rb4–rb6 is checked. When no sort button
     * is checked, nothing is started.
     */
    private void filterToAll() {
        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
            currentLoadList = loadListAllLoads;
        else if (dispatchType == Constants.DISPATCH_TYPE_UNIT)
            currentUnitList = unitListAllUnits;

        // Search text takes priority over sorting, so a filter change while searching shows search
        // results from the newly selected list.
        if (!searchBar.getText().toString().trim().equals(""))
            startSearch(searchBar.getText().toString().trim().toUpperCase());
        else if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
            if (rb4.isChecked())
                new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb5.isChecked())
                new SortLoads("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortLoads("Miles").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (rb4.isChecked()) {
                new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (rb5.isChecked())
                new SortUnits("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortUnits("Truck Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Points the current list at the available subset. That subset is null until its Filter task
     * has posted, and that task calls back here if rb2 is still checked at that point.
     */
    private void filterToAvailable() {
        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
            currentLoadList = loadListAvailableLoads;
        else if (dispatchType == Constants.DISPATCH_TYPE_UNIT)
            currentUnitList = unitListAvailableUnits;

        if (!searchBar.getText().toString().trim().equals(""))
            startSearch(searchBar.getText().toString().trim().toUpperCase());
        else if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
            if (rb4.isChecked())
                new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb5.isChecked())
                new SortLoads("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortLoads("Miles").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (rb4.isChecked()) {
                new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (rb5.isChecked())
                new SortUnits("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortUnits("Truck Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Any type other than loads is treated as units here. filterToAll and filterToAvailable
     * instead check the unit type explicitly.
     */
    private void filterToEnroute() {
        if (dispatchType == Constants.DISPATCH_TYPE_LOAD)
            currentLoadList = loadListEnrouteLoads;
        else currentUnitList = unitListEnrouteUnits;

        if (!searchBar.getText().toString().trim().equals(""))
            startSearch(searchBar.getText().toString().trim().toUpperCase());
        else if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
            if (rb4.isChecked())
                new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb5.isChecked())
                new SortLoads("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortLoads("Miles").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (rb4.isChecked()) {
                new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (rb5.isChecked())
                new SortUnits("Unit Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else if (rb6.isChecked())
                new SortUnits("Truck Number").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Shows the dispatch list in place of the trip panel. Both the load and unit click handlers
     * call this.
     */
    private void showLoadUnitList() {
        buttonTrip.setVisibility(View.GONE);
        tvTrip.setVisibility(View.VISIBLE);
        tripListContainer.setVisibility(View.GONE);
        recyclerViewDispatch.setVisibility(View.VISIBLE);
    }

    /**
     * performClick runs the unit label's listener, so calling this has the same effect as the user
     * tapping Units.
     */
    public void goToUnitCard() {
        tvUnit.performClick();
    }

    /**
     * Called both from the debounce timer thread and from the main thread. synchronized makes each
     * caller replace doSearchAsync and start its task one at a time.
     */
    private synchronized void startSearch(String input) {
        doSearchAsync = new DoSearchAsync(input);
        doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * cancel(true) marks the task cancelled. The search loop checks isCancelled before each item
     * and returns early, and AsyncTask does not call onPostExecute for a cancelled task.
     */
    private void stopSearch() {
        if (null != doSearchAsync)
            doSearchAsync.cancel(true);
    }

    /**
     * Filters a copy of the current list by substring on several fields, removes duplicates, and
     * on the main thread shows the result with the search text highlighted.
     */
    private class DoSearchAsync extends AsyncTask<String, String, String> {

        String searchString_UpperCase;
        ArrayList<LoadItem> loadItems;
        ArrayList<UnitModel.tblUnits> unitItems;
        ArrayList<EquipmentItem> eqptItems;


        /**
         * Callers pass text that is already trimmed and upper-cased, and each matcher upper-cases
         * the field it compares.
         */
        DoSearchAsync(String searchString) {
            this.searchString_UpperCase = searchString;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // dispatchType is read on the background thread when the task starts. A switch made
            // later does not change which branch runs.
            if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
                // Works on a copy so that removing items does not touch the list the radio filter
                // points at.
                loadItems = new ArrayList<>(currentLoadList);
                for (int i = 0; i < loadItems.size(); i++) {
                    if (isCancelled()) {
                        return "false";
                    }
                    LoadItem item = loadItems.get(i);
                    // The || chain stops at the first field that contains the text. An empty
                    // search string is contained in every field, so every item is kept.
                    if (loadNumberDoesMatch(item)
                            || unitNumberDoesMatch(item)
                            || fromCityDoesMatch(item)
                            || fromStateDoesMatch(item)
                            || toCityDoesMatch(item)
                            || toStateDoesMatch(item)
                            || fromDateDoesMatch(item)
                            || toDateDoesMatch(item)
                            || milesDoesMatch(item)
                            || weightDoesMatch(item)) {
                        continue;
                    } else {
                        // remove(item) removes the first equal element, and i-- makes the next
                        // pass look at the element that has shifted into slot i. Example: [A,B,C]
                        // with B failing at i=1 becomes [A,C]. i goes to 0 and the loop increment
                        // takes it to 1, which is C.
                        loadItems.remove(item);
                        i--;
                    }
                }
                // Duplicates are collapsed according to LoadItem's equals and hashCode. The list
                // afterwards follows the set's iteration order, not any sort order from rb4–rb6.
                HashSet set = new HashSet();
                set.addAll(loadItems);
                loadItems.clear();
                loadItems.addAll(set);

                // Assigned from the background thread. onPostExecute uses the task's own loadItems
                // rather than this field.
                currentSearchLoadList = loadItems;

            } else if (dispatchType == Constants.DISPATCH_TYPE_UNIT) {
                // Same copy-and-prune pass for units, checking eight fields.
                unitItems = new ArrayList<>(currentUnitList);
                for (int i = 0; i < unitItems.size(); i++) {
                    if (isCancelled()) {
                        return "false";
                    }
                    UnitModel.tblUnits item = unitItems.get(i);
                    if (unitNumberDoesMatch(item)
                            || driverNameDoesMatch(item)
                            || coDriverNameDoesMatch(item)
                            || cityDoesMatch(item)
                            || stateDoesMatch(item)
                            || truckDoesMatch(item)
                            || trailer1DoesMatch(item)
                            || trailer2DoesMatch(item)) {
                        continue;
                    } else {
                        unitItems.remove(item);
                        i--;
                    }
                }
                // Unit duplicates are collapsed by tblUnits equality, and the result follows the
                // set's iteration order.
                HashSet set = new HashSet();
                set.addAll(unitItems);
                unitItems.clear();
                unitItems.addAll(set);

                currentSearchUnitList = unitItems;

            }

            return "true";
        }

        /**
         * Each matcher upper-cases one field and tests whether it contains the search text
         * anywhere, so "12" matches both "A12" and "1234".
         */
        boolean unitNumberDoesMatch(UnitModel.tblUnits u) {
            return u.getUnitID().toUpperCase().contains(searchString_UpperCase);
        }

        boolean loadNumberDoesMatch(LoadItem l) {
            return l.getLID().toUpperCase().contains(searchString_UpperCase);
        }

        boolean unitNumberDoesMatch(LoadItem l) {
            return l.getUnitNumber().toUpperCase().contains(searchString_UpperCase);
        }

        boolean fromCityDoesMatch(LoadItem l) {
            return l.getFromCity().toUpperCase().contains(searchString_UpperCase);
        }

        boolean fromStateDoesMatch(LoadItem l) {
            return l.getFromState().toUpperCase().contains(searchString_UpperCase);
        }

        boolean toCityDoesMatch(LoadItem l) {
            return l.getConsCity().toUpperCase().contains(searchString_UpperCase);
        }

        boolean toStateDoesMatch(LoadItem l) {
            return l.getConsSt().toUpperCase().contains(searchString_UpperCase);
        }

        /**
         * Compares against getMilesBilled.
         */
        boolean fromDateDoesMatch(LoadItem l) {
            return l.getMilesBilled().toUpperCase().contains(searchString_UpperCase);
        }

        /**
         * Compares against getTotalWeight.
         */
        boolean toDateDoesMatch(LoadItem l) {
            return l.getTotalWeight().toUpperCase().contains(searchString_UpperCase);
        }

        /**
         * Compares against getShowPickupDate.
         */
        boolean milesDoesMatch(LoadItem l) {
            return l.getShowPickupDate().toUpperCase().contains(searchString_UpperCase);
        }

        /**
         * Compares against getDeliveryDate.
         */
        boolean weightDoesMatch(LoadItem l) {
            return l.getDeliveryDate().toUpperCase().contains(searchString_UpperCase);
        }

        boolean driverNameDoesMatch(UnitModel.tblUnits u) {
            return u.getDriverName().toUpperCase().contains(searchString_UpperCase);
        }

        boolean coDriverNameDoesMatch(UnitModel.tblUnits u) {
            return u.getCoDriverName().toUpperCase().contains(searchString_UpperCase);
        }

        boolean cityDoesMatch(UnitModel.tblUnits u) {
            return u.getPOSCity().toUpperCase().contains(searchString_UpperCase);
        }

        boolean stateDoesMatch(UnitModel.tblUnits u) {
            return u.getPOSState().toUpperCase().contains(searchString_UpperCase);
        }

        boolean truckDoesMatch(UnitModel.tblUnits u) {
            return u.getTruckNumber().toUpperCase().contains(searchString_UpperCase);
        }

        boolean trailer1DoesMatch(UnitModel.tblUnits u) {
            return u.getTrailerNumber1().toUpperCase().contains(searchString_UpperCase);
        }

        boolean trailer2DoesMatch(UnitModel.tblUnits u) {
            return u.getTrailerNumber2().toUpperCase().contains(searchString_UpperCase);
        }

        /**
         * If the bar has been emptied while the task ran, the checked radio filter is reapplied,
         * which sorts the full selection instead of showing search results.
         */
        @Override
        public void onPostExecute(String result) {
            if (result.equals("true")) {
                // The untrimmed text is compared here. A bar holding only spaces takes the else
                // branch, where trimming leaves "" as the highlight and every item is shown.
                if (searchBar.getText().toString().equals("")) {
                    if (dispatchType == Constants.DISPATCH_TYPE_LOAD || dispatchType == Constants.DISPATCH_TYPE_UNIT) {
                        if (rb1.isChecked())
                            filterToAll();
                        else if (rb2.isChecked())
                            filterToAvailable();
                        else if (rb3.isChecked())
                            filterToEnroute();
                    }
                } else {
                    // The highlight text is read from the bar again at post time rather than taken
                    // from searchString_UpperCase.
                    String input = searchBar.getText().toString().trim().toUpperCase();
                    if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
                        // The count is shown on two lines, for example "7\nResults".
                        tvResults.setText(loadItems.size() + "\nResults");
                        dispatchAdapter.refreshAdapter(dispatchType, loadItems, null, null, input);
                    } else if (dispatchType == Constants.DISPATCH_TYPE_UNIT) {
                        tvResults.setText(unitItems.size() + "\nResults");
                        dispatchAdapter.refreshAdapter(dispatchType, null, unitItems, null, input);
                    }

                    dispatchAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies currentLoadList, orders it by the key given at construction, and posts it with no
     * highlight. A key it does not recognise leaves the copied order unchanged.
     */
    private class SortLoads extends AsyncTask<String, String, String> {

        String sortBy;
        ArrayList<LoadItem> loadItems;

        SortLoads(String sortBy) {
            this.sortBy = sortBy;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // The copy is taken when the background step starts, which is why the click handlers
            // can still assign currentLoadList just before or after starting this task.
            loadItems = new ArrayList<>(currentLoadList);

            // The only cancellation check, made once before any sorting.
            if (isCancelled()) {
                return "false";
            }

            if (sortBy.equals("Date")) {
                // Loads without a pickup date go first, ordered by load id
                ArrayList<LoadItem> itemsWithNoPickupDate = new ArrayList<>();
                // Same remove-and-step-back pattern as the search loop, splitting off loads whose
                // pickup date text is exactly "".
                for (int i = 0; i < loadItems.size(); i++) {
                    if (loadItems.get(i).getShowPickupDate().equals("")) {
                        itemsWithNoPickupDate.add(loadItems.get(i));
                        loadItems.remove(i);
                        i--;
                    }
                }
                // Both comparators come from LoadItem's companion object. Collections.sort is
                // stable, so ties keep their copied order.
                Collections.sort(loadItems, LoadItem.Companion.getDATE_COMPARATOR());
                Collections.sort(itemsWithNoPickupDate, LoadItem.Companion.getLOAD_ID_COMPARATOR());

                // Example: loads L3 (no date), L1 (no date) and L2 with a date come out as L1, L3,
                // L2. The dateless group is sorted by load id and placed first.
                ArrayList<LoadItem> temp = new ArrayList<>();
                temp.addAll(itemsWithNoPickupDate);
                temp.addAll(loadItems);
                loadItems = temp;
            } else if (sortBy.equals("Unit Number")) {
                // These two keys sort the whole list directly, without setting empty values aside.
                Collections.sort(loadItems, LoadItem.Companion.getUNIT_NUMBER_COMPARATOR());
            } else if (sortBy.equals("Miles")) {
                Collections.sort(loadItems, LoadItem.Companion.getMILES_COMPARATOR());
            }


            return "true";
        }

        @Override
        public void onPostExecute(String result) {
            if (result.equals("true")) {

                tvResults.setText(loadItems.size() + "\nResults");
                dispatchAdapter.refreshAdapter(dispatchType, loadItems, null, null, "");
                dispatchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sorts a copy of currentUnitList by one key. Units whose key field is exactly "" are moved to
     * the end, unsorted, in the order they appeared in the copy.
     */
    private class SortUnits extends AsyncTask<String, String, String> {

        String sortBy;
        ArrayList<UnitModel.tblUnits> unitItems;

        SortUnits(String sortBy) {
            this.sortBy = sortBy;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // Copied at the start of the background step, like SortLoads.
            unitItems = new ArrayList<>(currentUnitList);

            if (isCancelled()) {
                return "false";
            }

            // Each of the three branches uses the same pattern, differing only in the field tested
            // and the comparator used.
            if (sortBy.equals("Driver Name")) {

                // Collects units with an empty driver name so that the comparator sees only named
                // drivers.
                ArrayList<UnitModel.tblUnits> unitsMissingInfo = new ArrayList<>();

                for (int i = 0; i < unitItems.size(); i++) {
                    if (unitItems.get(i).getDriverName().equals("")) {
                        unitsMissingInfo.add(unitItems.get(i));
                        unitItems.remove(i);
                        i--;
                        continue;
                    }
                }

                Collections.sort(unitItems, UnitModel.tblUnits.DriverNameComparator);
                // Example: units U2 (no driver), U1 "Smith" and U3 "Adams" come out as U3, U1, U2.
                unitItems.addAll(unitsMissingInfo);
            } else if (sortBy.equals("Truck Number")) {

                ArrayList<UnitModel.tblUnits> unitsMissingInfo = new ArrayList<>();

                for (int i = 0; i < unitItems.size(); i++) {
                    if (unitItems.get(i).getTruckNumber().equals("")) {
                        unitsMissingInfo.add(unitItems.get(i));
                        unitItems.remove(i);
                        i--;
                        continue;
                    }
                }

                Collections.sort(unitItems, UnitModel.tblUnits.TruckNumberComparator);
                unitItems.addAll(unitsMissingInfo);
            } else if (sortBy.equals("Unit Number")) {

                ArrayList<UnitModel.tblUnits> unitsMissingInfo = new ArrayList<>();

                for (int i = 0; i < unitItems.size(); i++) {
                    if (unitItems.get(i).getUnitID().equals("")) {
                        unitsMissingInfo.add(unitItems.get(i));
                        unitItems.remove(i);
                        i--;
                        continue;
                    }
                }

                Collections.sort(unitItems, UnitModel.tblUnits.UnitNumberComparator);
                unitItems.addAll(unitsMissingInfo);
            }

            return "true";
        }

        @Override
        public void onPostExecute(String result) {
            // The unit list is posted with dispatchType as read at post time.
            if (result.equals("true")) {

                // The result count is written only while units are the selected type, but the
                // adapter below is refreshed either way.
                if (dispatchType == Constants.DISPATCH_TYPE_UNIT)
                    tvResults.setText(unitItems.size() + "\nResults");
                dispatchAdapter.refreshAdapter(dispatchType, null, unitItems, null, "");
                dispatchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Derives the available or enroute load subset from loadListAllLoads according to the load
     * status rules below. The result is stored in the matching field on the main thread.
     */
    private class FilterLoads extends AsyncTask<String, String, String> {
        String filterBy;
        ArrayList<LoadItem> loadItems;

        FilterLoads(String filterBy){
            this.filterBy = filterBy;
        }

        @Override
        protected String doInBackground(String... params) {
            // The copy is taken from the full load list, not from currentLoadList, so the subsets
            // do not depend on what is on screen.
            loadItems = new ArrayList<>(loadListAllLoads);
            for (int i = 0; i < loadItems.size(); i++) {
                if (isCancelled()) {
                    return "false";
                }
                LoadItem item = loadItems.get(i);
                // Any filterBy other than "Available" takes the enroute rules.
                if (filterBy.equals("Available")) {

                    // For Available, an intermodal load is kept when Booked or Dropped. A
                    // non-intermodal load is kept when Dispatched or Brokered. Any other status is
                    // removed.
                    if (item.isIntermodal())
                        if (item.getLoadStat().equals(LoadStatus.Booked.INSTANCE) || item.getLoadStat().equals(LoadStatus.Dropped.INSTANCE))
                            continue;
                        else loadItems.remove(item);
                    else {
                        // Statuses are compared by equals against the LoadStatus singleton
                        // instances.
                        if (item.getLoadStat().equals(LoadStatus.Dispatched.INSTANCE) || item.getLoadStat().equals(LoadStatus.Brokered.INSTANCE))
                            continue;
                        else loadItems.remove(item);
                    }

                } else {

                    // For Enroute, an intermodal load is kept only when Moving. A non-intermodal
                    // load is kept when Possible, Pending, Dropped, Reserved, Ready or Moving.
                    if (item.isIntermodal())
                        if (item.getLoadStat().equals(LoadStatus.Moving.INSTANCE))
                            continue;
                        else loadItems.remove(item);
                    else {
                        // Every keep path ends in continue, so control reaches the i-- below only
                        // after a removal.
                        if (item.getLoadStat().equals(LoadStatus.Possible.INSTANCE)
                                || item.getLoadStat().equals(LoadStatus.Pending.INSTANCE)
                                || item.getLoadStat().equals(LoadStatus.Dropped.INSTANCE)
                                || item.getLoadStat().equals(LoadStatus.Reserved.INSTANCE)
                                || item.getLoadStat().equals(LoadStatus.Ready.INSTANCE)
                                || item.getLoadStat().equals(LoadStatus.Moving.INSTANCE))
                            continue;
                        else loadItems.remove(item);
                    }
                }
                // Stepping back makes the next iteration look at the element that slid into the
                // removed slot.
                i--;
            }

            return "true";
        }

        @Override
        public void onPostExecute(String result) {
            // A cancelled run never reaches here, so the stored subset is left as it was before.
            if (result.equals("true")) {
                if (filterBy.equals("Available")) {
                    loadListAvailableLoads = loadItems;
                    // Reapplies the filter only when loads are shown and rb2 is checked. This
                    // covers the case where rb2 was selected before the subset existed.
                    if (dispatchType == Constants.DISPATCH_TYPE_LOAD && rb2.isChecked())
                        filterToAvailable();
                } else {
                    loadListEnrouteLoads = loadItems;
                    if (dispatchType == Constants.DISPATCH_TYPE_LOAD && rb3.isChecked())
                        filterToEnroute();
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }

    }

    /**
     * Keeps units whose POSStatus string equals filterBy exactly, so the check is case-sensitive.
     * The result is stored as the available or enroute unit list.
     */
    private class FilterUnits extends AsyncTask<String, String, String> {
        String filterBy;
        ArrayList<UnitModel.tblUnits> unitItems;

        FilterUnits(String filterBy){
            this.filterBy = filterBy;
        }

        @Override
        protected String doInBackground(String... params) {
            // Copies the full unit list that Initialize has just read.
            unitItems = new ArrayList<>(unitListAllUnits);
            for (int i = 0; i < unitItems.size(); i++) {
                if (isCancelled()) {
                    return "false";
                }
                UnitModel.tblUnits item = unitItems.get(i);
                // Example: with filterBy "Enroute", a unit whose status is "enroute" is removed
                // because equals is case-sensitive.
                if (!(item.getPOSStatus().equals(filterBy))) {
                    unitItems.remove(item);
                    i--;
                }
            }

            return "true";
        }

        @Override
        public void onPostExecute(String result) {
            if (result.equals("true")) {
                // Any filterBy other than "Available" is stored as the enroute list.
                if (filterBy.equals("Available")) {
                    unitListAvailableUnits = unitItems;
                    if (dispatchType == Constants.DISPATCH_TYPE_UNIT && rb2.isChecked())
                        filterToAvailable();
                } else {
                    // Reapplies the filter only when units are shown and rb3 is checked.
                    unitListEnrouteUnits = unitItems;
                    if (dispatchType == Constants.DISPATCH_TYPE_UNIT && rb3.isChecked())
                        filterToEnroute();
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }

    }

    /**
     * Public entry point that reloads everything from the database through Initialize.
     */
    public void refresh() {
        Initialize();
    }

    /**
     * Runs on the calling thread, which is the main thread for every caller shown here. It reads
     * both lists from the database, then starts four Filter tasks on the thread pool. Those tasks
     * may finish in any order, and each refills one subset.
     */
    public void Initialize() {

        // Replaces the list outright, so tasks already running keep working on their own copies of
        // the previous list.
        loadListAllLoads = database.getAllTLLoads();

        // Drop non-intermodal loads that have no stops
        for (int i = 0; i < loadListAllLoads.size(); i++) {
            // Intermodal loads are always kept. Other loads are dropped when their stop count text
            // is exactly "0".
            LoadItem item = loadListAllLoads.get(i);
            if (item.getLoadClass().equals(LoadClass.IntermodalLoad.INSTANCE)) {
                continue;
            } else if (item.getStopCount().equals("0")) {
                // Removing by index and stepping i back means the next element, which has shifted
                // left, is still checked.
                loadListAllLoads.remove(i);
                i--;
            }
        }

        // From here on the unit button can be used, since unitListAllUnits is read a few lines
        // below.
        buttonUnit.setEnabled(true);

        // The available and enroute load tasks each copy loadListAllLoads after the pruning above
        // has finished.
        FilterLoads filterLoadsAvailable = new FilterLoads("Available");
        filterLoadsAvailable.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        FilterLoads filterLoadsEnroute = new FilterLoads("Enroute");
        filterLoadsEnroute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        unitListAllUnits = database.getAllUnits();
        // Gives the unit view a copy of the fresh list even before any filter is applied.
        currentUnitList = new ArrayList<>(unitListAllUnits);

        FilterUnits filterUnitsAvailable = new FilterUnits("Available");
        filterUnitsAvailable.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        FilterUnits filterUnitsEnroute = new FilterUnits("Enroute");
        filterUnitsEnroute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // hideShimmer hides the shimmer, so this block runs once per shimmer shown. That is the
        // first load and each pull-to-refresh, which calls showShimmer again.
        if (mShimmerViewContainer != null && mShimmerViewContainer.isShimmerVisible()) {
            // Hiding the shimmer marks this reload as handled. Later Initialize calls skip this
            // block until a pull-to-refresh shows the shimmer again.
            mShimmerViewContainer.hideShimmer();
            // These calls fire listeners only when the buttons were not already checked. If rb1
            // fires, filterToAll may start a sort in addition to the one below.
            rb1.setChecked(true);
            rb4.setChecked(true);

            // The sort is chosen from the current type: Date for loads, Driver Name for units.
            if (dispatchType == Constants.DISPATCH_TYPE_LOAD) {
                currentLoadList = new ArrayList<>(loadListAllLoads);
                new SortLoads("Date").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (dispatchType == Constants.DISPATCH_TYPE_UNIT) {
                currentUnitList = new ArrayList<>(unitListAllUnits);
                new SortUnits("Driver Name").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        // Example: the first Initialize runs the shimmer block and sets the flag. A later onResume
        // calls Initialize again with the shimmer hidden, so this branch reapplies the checked
        // filter to the newly read data.
        if (didInitialize) {
            if (rb1.isChecked())
                filterToAll();
            else if (rb2.isChecked())
                filterToAvailable();
            else if (rb3.isChecked())
                filterToEnroute();
        } else {
            // The first run relies on the shimmer block above for its display and only sets the
            // flag.
            didInitialize = true;
        }

    }

    /**
     * Three equipment filter constants, each paired with a label string. Unload's label is
     * "Unloading"; the other two labels match their constant names.
     */
    private enum EqptFilters {
        InUse("InUse"),
        Available("Available"),
        Unload("Unloading");

        /**
         * Set once in the constructor and returned by getLabel.
         */
        private final String label;

        EqptFilters(String label) {
            this.label = label;
        }

        String getLabel() {
            return this.label;
        }

    }

}

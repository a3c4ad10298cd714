/*
 * Shows one load's details and lets the user dispatch it to a unit or a carrier. The load row is
 * read from the local database by the "loadNumber" extra, and the details come from an Rx call.
 * onNext trims the stop list and copies any open dispatch record into the CalcPay table;
 * onCompleted then builds the header, stop list, map, weather and address. Picking a unit or
 * carrier in a bottom sheet sets selectedUnit or selectedCarrier, clears the other, and asks
 * CalcPayViewModel for pay, which two LiveData observers render. Dispatching reads those CalcPay
 * rows and posts them, then walks any server notifications one dialog at a time, re-posting the
 * same response object with the answers. Most helpers read loadTLDetailsModel, so they only work
 * once the details have arrived.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeRequest;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReverseGeocodeRequest;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.CustomTextDrawable;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DriverPayRes;
import com.tsengvn.pcs.bean.LatestPingsRes;
import com.tsengvn.pcs.bean.PostTLRes;
import com.tsengvn.pcs.bean.WeatherRes;
import com.tsengvn.pcs.databinding.ActivityUnitDetailsBinding;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadStatus;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarriersAdapter;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hilt builds the generated base class and injects the annotated fields. The three interfaces are
 * the callbacks from the carrier sheet (carrier picked), the unit sheet (unit picked) and the unit
 * sheet's dismissal (refresh pay). All of them end up changing the shared selection fields and the
 * pay rows.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class LoadDetails extends Hilt_LoadDetails implements CarriersAdapter.OnCarrierSelectionListener, SelectUnitAdapter.OnUnitSelectionListener,
        SelectUnitBottomSheetFragment.updateDriverPayOnDismiss {
    
    /**
     * Log tag used by the Rx subscribers, the map listeners and the background task.
     */
    static final String TAG = LoadDetails.class.getSimpleName();

    /**
     * View binding for the whole screen, inflated in onCreate. init() looks up a few title views
     * by id instead of going through it.
     */
    ActivityUnitDetailsBinding binding;
    /**
     * Filled by Hilt during super.onCreate(). It serves load, unit and truck lookups and the
     * enroute status updates after a dispatch.
     */
    @Inject @Named("SQLiteDatabase") SQLiteDBHandler database;
    private SaveData.UserData prefUserData;
    Context context;
    SaveData.General prefGeneral;
    /**
     * Created fresh each time the map engine starts. onStopGeocoded adds the waypoints and
     * drawRoute consumes the plan.
     */
    RoutePlan routePlan;
    /**
     * Holds one slot per stop, in stop order; a slot stays null when that stop's geocode fails.
     */
    GeoCoordinate[] stopCoordinates;
    /**
     * Counts the stops whose geocode reply has not been handled yet. The route is requested when
     * it reaches zero.
     */
    int pendingGeocodes;

    /**
     * Stays null until the map engine reports success, so earlier marker additions throw inside
     * their try blocks and are only logged.
     */
    private Map map = null;
    private AndroidXMapFragment mapFragment = null;
    /**
     * Replaced in onNext by a fresh database read, so onCompleted and every later step see the row
     * as stored after the details call.
     */
    LoadItem loadItem;
    /**
     * Assigned at the end of onNext. The visibility checks dereference it, so they must not run
     * before the details response arrives.
     */
    LoadTLDetailsModel loadTLDetailsModel;
    LoadingHelper loadingHelper;
    /**
     * Set by updateFieldsWithUnit when the unit's truck exists locally; AsyncTaskGetLatestPings
     * reads its GPS and position fields.
     */
    TruckModel.tblTrucks selectedTruck;
    /**
     * Only one of selectedUnit and selectedCarrier is normally held: picking one calls
     * resetAddCarrier or resetAddUnit to clear the other.
     */
    UnitModel.tblUnits selectedUnit = null;
    Carrier selectedCarrier = null;
    /**
     * Both zero is treated as "no position": getWeather returns without a request in that case.
     */
    double currentLatitude = 0, currentLongitude = 0;
    /**
     * Set to true just before the spinner is wired so that its first selection callback is
     * swallowed and does not recompute pay.
     */
    boolean firstTimeSpinnerSetUp = false;
    DBViewModel dbViewModel;
    CalcPayViewModel calcPayViewModel;
    /**
     * Created once in setUpObservers and reused. LiveData ignores a second observe of the same
     * observer by the same owner, so repeated attachments do not stack.
     */
    Observer calcPayObserver, carrierPayObserver;
    boolean isDarkMode;
    LinearLayoutManager linearLayoutManager;
    private static final String UNITS_BOTTOM_SHEET_FRAGMENT_TAG = "units_bottom_sheet_fragment_tag";
    private static final String CARRIERS_BOTTOM_SHEET_FRAGMENT_TAG = "carriers_bottom_sheet_fragment_tag";
    /**
     * Kept in the saved instance state. handleNotificationList checks it to avoid posting a
     * dispatch that has already gone through.
     */
    boolean didDispatch = false;
    /**
     * Holds "1" for a live unload and "2" for a drop load. It is passed to the intermodal pay
     * calculation, the unit sheet and the intermodal dispatch.
     */
    String delOption = "1";

    /**
     * Sets up the screen and starts the details request. The stop list gets a placeholder adapter
     * until onCompleted swaps in the real one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt injects the database field here, so database must not be used before this call.
        super.onCreate(savedInstanceState);

        binding = ActivityUnitDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        loadingHelper = new LoadingHelper(this);
        dbViewModel = new ViewModelProvider(this).get(DBViewModel.class);
        // Clears CalcPay rows left by another load, so pay and dispatch only ever see rows that
        // onNext or a pay calculation wrote for this one.
        dbViewModel.deleteCalcPayTable();
        prefUserData = new SaveData.UserData(context);
        prefGeneral = new SaveData.General(context);
        isDarkMode = prefGeneral.getIsDarkMode();


        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.getNavigationIcon()
                .setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);

        // The same load number drives the local read below and the remote details request.
        String loadNumber = getIntent().getStringExtra("loadNumber");
        loadItem = database.getLoadTL(loadNumber);

        // The factory gives the view model the user preferences and the shared DB view model that
        // holds the CalcPay rows.
        calcPayViewModel =
                ViewModelProviders.of(this, new CalcPayViewModelFactory(prefUserData, dbViewModel)).get(CalcPayViewModel.class);

        //Initial call for load details.
        getLoadDetails(loadNumber);
        // The shimmer keeps running until the map engine's init callback hides it, on success and
        // on failure alike.
        binding.shimmerLayout.startShimmer();

        binding.rvStops.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(context);
        binding.rvStops.setLayoutManager(linearLayoutManager);
        // The null details and the true flag make a placeholder adapter; onCompleted replaces it
        // with one built from the fetched model and false.
        LoadDetailsAdapter loadDetailsAdapter = new LoadDetailsAdapter(context, loadItem, null, true);
        binding.rvStops.setAdapter(loadDetailsAdapter);

        prefGeneral = new SaveData.General(context);

        // Must run before any pay request, because updateDriversPay and updateAddCarrierUI attach
        // these observer instances.
        setUpObservers();

        // Check that we have a saved state
        if (savedInstanceState != null) {
            // The details request is already in flight, but its callbacks run later on the main
            // thread, so the restored flag is in place before they read it.
            didDispatch = savedInstanceState.getBoolean("did_dispatch", false);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a rotation after a completed dispatch would let a pending notification
        // chain post the dispatch again.
        outState.putBoolean("did_dispatch", didDispatch);
    }

    /**
     * Builds the two pay renderers. One shows driver and co-driver rows and hides the carrier row;
     * the other does the reverse. Whichever result arrives last decides what is visible.
     */
    private void setUpObservers() {
        calcPayObserver = new Observer<List<Pair<Integer, String>>>() {
            @Override
            public void onChanged(List<Pair<Integer, String>> pairs) {
                // Each pair is a role code and the pay text. For example,
                // [(0,"850.00"),(1,"400.00")] on a truckload shows both the driver and co-driver
                // rows.
                for (int i = 0; i < pairs.size(); i++) {
                    //Driver pay
                    if (pairs.get(i).first == 0) {
                        // Role 0 is the driver. Its row is made visible on every update, even when
                        // an earlier carrier result had hidden it.
                        binding.driverPayLayout.setVisibility(View.VISIBLE);
                        binding.driverDivider.setVisibility(View.VISIBLE);
                        if (loadItem.isIntermodal()) {
                            // For intermodal loads a null pay becomes "0.00". Truckloads pass the
                            // value straight to setText.
                            String intermodalDriverPay = pairs.get(i).second != null ? pairs.get(i).second : "0.00";
                            binding.tvDriverPay.setText(intermodalDriverPay);
                        } else {
                            binding.tvDriverPay.setText(pairs.get(i).second);

                        }
                        // Co-driver pay
                    } else if (pairs.get(i).first == 1) {
                        // Role 1 is the co-driver. Intermodal loads never show a co-driver row.
                        if (!loadItem.isIntermodal()) {
                            binding.coDriverPayLayout.setVisibility(View.VISIBLE);
                            binding.coDriverDivider.setVisibility(View.VISIBLE);
                            binding.tvCoDriverPay.setText(pairs.get(i).second);
                        }
                        // Carrier Pay
                    } else if (pairs.get(i).first == 2) {
                        // Role 2, carrier pay, is only logged here; carrier pay arrives through
                        // carrierPayObserver instead.
                        Log.d("placeholder", "testing");
                    }
                }
                // Hiding the carrier row after any driver result keeps the two pay layouts from
                // showing together.
                binding.carrierPayLayout.setVisibility(View.GONE);
                binding.carrierDivider.setVisibility(View.GONE);
            }
        };
        carrierPayObserver = new Observer<List<DriverPayModelObject>>() {
            @Override
            public void onChanged(List<DriverPayModelObject> driverPayModelObjects) {
                // A carrier pay result hides every driver row before showing its own.
                binding.driverPayLayout.setVisibility(View.GONE);
                binding.driverDivider.setVisibility(View.GONE);
                binding.coDriverPayLayout.setVisibility(View.GONE);
                binding.coDriverDivider.setVisibility(View.GONE);

                binding.carrierPayLayout.setVisibility(View.VISIBLE);
                binding.carrierDivider.setVisibility(View.VISIBLE);
                // Only the first entry's total is shown, so the list must have at least one
                // element.
                binding.tvCarrierPay.setText(driverPayModelObjects.get(0).getTotalPay());
            }
        };
    }

    /**
     * Fills the live-load/drop-load spinner from a string array. A choice at position 0 maps to
     * "1" and any other position maps to "2".
     */
    private void setUpLiveLoadDropDown() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.liveLoadDropLoadArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.custom_spinner_layout);
        binding.liveLoadDropLoadSpinner.setAdapter(adapter);
        binding.liveLoadDropLoadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first callback after setup is swallowed because onCompleted set the flag
                // just before this method ran.
                if (firstTimeSpinnerSetUp) {
                    firstTimeSpinnerSetUp = false;
                } else {
                    // For example, picking the second entry sets delOption to "2", then recomputes
                    // the intermodal pay for the held unit with that option.
                    delOption = position == 0 ? "1" : "2";
                    if (selectedUnit != null) {
                        updateDriversPay(selectedUnit);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Called when a carrier is picked. It drops the unit and puts the unit button, label and
     * bubble back to their add-unit state.
     */
    private void resetAddUnit() {
        selectedUnit = null;
        binding.tvUnitOrCarrierNumber.setText(
                getString(R.string.u_prime_for, getString(R.string.non_applicable))
        );
        binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_add_unit_carrier));
        binding.btnAddUnit.setText(R.string.add_unit);
        binding.tvUnitBubble.setText(R.string.add_unit);
        binding.addUnitBubblePanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when a unit is picked. It drops the carrier and puts the carrier button back to its
     * add-carrier look.
     */
    private void resetAddCarrier() {
        selectedCarrier = null;
        binding.btnAddCarrier.setBackground(getResources().getDrawable(R.drawable.ic_add_unit_carrier));
        binding.btnAddCarrier.setText(R.string.add_carrier);
    }

    /**
     * Applies a chosen or restored unit. It clears the carrier, recomputes pay, starts a position
     * lookup for the unit's truck, styles the unit button from the load status, then recalculates
     * which buttons show. The unit must not be null, because its ID is read right away.
     */
    public void updateFieldsWithUnit(UnitModel.tblUnits selectedUnit) {
        resetAddCarrier();
        this.selectedUnit = selectedUnit;
        updateDriversPay(selectedUnit);
        binding.tvUnitOrCarrierNumber.setText("U# " + this.selectedUnit.getUnitID());
        // Any failure in the truck lookup, such as a null truck ID, is logged and the rest of the
        // method still runs.
        try {
            String truckNumber = this.selectedUnit.getTruckID();
            if (!truckNumber.equals("")) {
                if (database.checkIfTruckExists(truckNumber)) {
                    selectedTruck = database.getTruck(truckNumber);
                    // Runs on the shared thread pool. Its onPostExecute then loads the weather and
                    // reverse-geocodes the truck's position.
                    new AsyncTaskGetLatestPings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception e) {
            Log.d("CatchException", e.getMessage());
        }

        //Adding unit bubble with unit number
        if (!this.selectedUnit.getUnitID().equals("")) {
            // The bubble text puts "U#" on the first line and the unit ID on the second.
            String uUnitNumberTxt = "U#\n" + this.selectedUnit.getUnitID();

            // The round drawable is built with empty text, so it only supplies the circle and
            // border colours; the number comes from tvUnitBubble.
            CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                    .fontSize(24).bold().toUpperCase()
                    .textColor(getResources().getColor(R.color.black))
                    .withBorder(3, getResources().getColor(R.color.black))
                    .endConfig()
                    .buildRound("", getResources().getColor(R.color.white));
            binding.ivUnitBubble.setImageDrawable(textDrawable);
            binding.tvUnitBubble.setText(uUnitNumberTxt);
        }


        //Loads that are active
        if (loadItem.getLoadStat().equals(LoadStatus.Reserved.INSTANCE)) {
            // A reserved load gets a disabled button and a blue ring around the bubble.
            binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_reserved_tld));
            binding.btnAddUnit.setText(R.string.reserved);
            binding.btnAddUnit.setEnabled(false);
            String uUnitNumberTxt = "U#\n" + this.selectedUnit.getUnitID();
            CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                    .fontSize(24).bold().toUpperCase()
                    .textColor(Color.parseColor("#007AFF"))
                    .withBorder(3, Color.parseColor("#007AFF"))
                    .endConfig()
                    .buildRound("", getResources().getColor(R.color.white));
            binding.ivUnitBubble.setImageDrawable(textDrawable);
            binding.tvUnitBubble.setText(uUnitNumberTxt);
        } else if (loadItem.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
            binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_brokerage_unit_carrier));
            binding.btnAddUnit.setText(R.string.brokered);
            binding.btnAddUnit.setEnabled(false);
            String uUnitNumberTxt = "U#\n" + this.selectedUnit.getUnitID();
            CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                    .fontSize(24).bold().toUpperCase()
                    .textColor(Color.parseColor("#007AFF"))
                    .withBorder(3, Color.parseColor("#007AFF"))
                    .endConfig()
                    .buildRound("", getResources().getColor(R.color.white));
            binding.ivUnitBubble.setImageDrawable(textDrawable);
            binding.tvUnitBubble.setText(uUnitNumberTxt);
        } else if (loadItem.getAvailableEnroute().equals("Enroute") || loadItem.getLoadStat().equals(LoadStatus.Moving.INSTANCE)) {
            binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_enroute_unit_carrier));
            binding.btnAddUnit.setText(R.string.enroute);
            binding.btnAddUnit.setEnabled(false);
            String uUnitNumberTxt = "U#\n" + this.selectedUnit.getUnitID();
            CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                    .fontSize(24).bold().toUpperCase()
                    .textColor(getResources().getColor(R.color.black))
                    .withBorder(3, getResources().getColor(R.color.black))
                    .endConfig()
                    .buildRound("", getResources().getColor(R.color.white));
            binding.ivUnitBubble.setImageDrawable(textDrawable);
            binding.tvUnitBubble.setText(uUnitNumberTxt);
        } else if (loadItem.getAvailableEnroute().equals("Available")) {
            binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_change_unit_carrier));
            binding.btnAddUnit.setText(R.string.change_unit);
        }

        //Intermodal loads
        if (loadItem.isIntermodal()) {
            // The intermodal checks run after the general ones, so for intermodal loads they win:
            // Assigned disables the button, while Booked or Dropped allows a change.
            if (loadItem.getLoadStat().equals(LoadStatus.Assigned.INSTANCE)) {
                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_assigned_unit));
                binding.btnAddUnit.setText(R.string.assigned);
                binding.btnAddUnit.setEnabled(false);
            } else if (loadItem.getLoadStat().equals(LoadStatus.Booked.INSTANCE) || loadItem.getLoadStat().equals(LoadStatus.Dropped.INSTANCE)) {
                // This re-enables nothing: an earlier branch may already have disabled the button,
                // and only the look and label change here.
                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_change_unit_carrier));
                binding.btnAddUnit.setText(R.string.change_unit);
            }
        }


        // Visibility is recalculated last, because it depends on the selection just made and on
        // the stop count from loadTLDetailsModel.
        binding.btnAddUnit.setVisibility(isAddUnitButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        // The bubble panel shows whenever a unit is held, even if the unit ID was empty and the
        // bubble text was never set.
        binding.addUnitBubblePanel.setVisibility(this.selectedUnit != null ? View.VISIBLE : View.INVISIBLE);
        binding.layoutDispatch.setVisibility(isDispatchButtonVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void carrierSelected(Carrier carrier) {
        // Carrier selection from the bottom sheet goes through the same path as any other carrier
        // change.
        handleSelectedCarrier(carrier);
    }

    @Override
    public void onUnitSelected(UnitModel.tblUnits unit) {
        // A unit picked in the sheet is applied exactly as a unit restored from the database.
        updateFieldsWithUnit(unit);
    }

    @Override
    public void editCarrierPay(Carrier carrier) {}

    @Override
    public void onFragmentDismissed() {
        if (selectedUnit != null && !selectedUnit.getIDNo().equals("")) {
            updateDriversPay(selectedUnit);
        }
    }

    private void getDriverPayDetails() {
        loadingHelper.getDriverPay(loadItem, selectedUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DriverPayRes>() {
                    DriverPayRes driverPayRes;

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        try {
                            String payRate = driverPayRes.getBody().getTable().get(0).getPayRate();
                            try {
                                String[] resArray = payRate.split("\\.");
                                if (resArray[0].length() == 1) {
                                    payRate = resArray[0] + "." + resArray[1] + "0";
                                }
                            } catch (Exception e) {
                            }
                            binding.tvTotalRevenue.setText(payRate);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(DriverPayRes res) {
                        Log.d(TAG, "onNext: ");
                        driverPayRes = res;
                    }
                });
    }

    /**
     * Fetches the load details. onNext reshapes the stop list and seeds the CalcPay rows;
     * onCompleted builds every view that depends on them. onError is only logged, so on failure
     * the placeholder list and shimmer stay.
     */
    private void getLoadDetails(String loadNumber) {
        loadingHelper.getLoadDetails(loadNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoadTLDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        // Set before the spinner is wired, so the first automatic selection does
                        // not override the delivery option restored from the dispatch record.
                        firstTimeSpinnerSetUp = true;
                        setUpLiveLoadDropDown();

                        //Hiding dispatch for now
                        binding.layoutDispatch.setVisibility(View.GONE);
                        // This try covers all the status handling. A bad coordinate string skips
                        // the rest of it but not the toolbar, map and button setup that follows.
                        try {

                            //Adding unit
                            if (!loadItem.getUnitNumber().equals("") && database.checkIfUnitExists(loadItem.getUnitNumber())) {
                                // A unit on the load that exists locally takes the full unit path,
                                // which also styles the button by status.
                                UnitModel.tblUnits units = database.getUnit(loadItem.getUnitNumber());
                                updateFieldsWithUnit(units);
                            } else if (loadItem.getLoadStat().equals(LoadStatus.Reserved.INSTANCE)) {
                                // A reserved load without a known unit still shows its current
                                // position, taken from the load row.
                                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_reserved_tld));
                                binding.btnAddUnit.setText(R.string.reserved);
                                binding.btnAddUnit.setEnabled(false);
                                // parseDouble throws on a blank or non-numeric value, which jumps
                                // to the outer catch and skips the rest of this block.
                                currentLatitude = Double.parseDouble(loadItem.getCurLat());
                                currentLongitude = Double.parseDouble(loadItem.getCurLon());
                                final GeoCoordinate newCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                // The marker is added after 1000 ms because map is only set once
                                // the engine, started by initializeMap below, reports success. If
                                // it is still null, the exception is logged.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Image image = new Image();
                                            image.setImageResource(R.drawable.ic_current_location);
                                            MapLabeledMarker currentLocationMarker = new MapLabeledMarker(newCoordinate, image);
                                            map.addMapObject(currentLocationMarker);
                                        } catch (Exception e) {
                                            Log.e("HERE", e.getMessage());
                                        }
                                    }
                                }, 1000);
                                // Skipped when both parsed coordinates are zero.
                                getWeather();
                                GeoCoordinate geoCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                // The reply fills the current address and city-state-zip fields
                                // through ReverseGeocodeListener.
                                ReverseGeocodeListener listener = new ReverseGeocodeListener();
                                ReverseGeocodeRequest request = new ReverseGeocodeRequest(geoCoordinate);
                                request.execute(listener);
                            } else if (loadItem.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
                                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_brokerage_unit_carrier));
                                binding.btnAddUnit.setText(R.string.brokered);
                                binding.btnAddUnit.setEnabled(false);
                                // Unlike the reserved branch, bad coordinates here are caught
                                // locally, so the stop-container sizing below still runs.
                                try {
                                    currentLatitude = Double.parseDouble(loadItem.getCurLat());
                                    currentLongitude = Double.parseDouble(loadItem.getCurLon());
                                    final GeoCoordinate newCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Image image = new Image();
                                                image.setImageResource(R.drawable.ic_current_location);
                                                MapLabeledMarker currentLocationMarker = new MapLabeledMarker(newCoordinate, image);
                                                map.addMapObject(currentLocationMarker);
                                            } catch (Exception e) {
                                                Log.e("HERE", e.getMessage());
                                            }
                                        }
                                    }, 1000);
                                    GeoCoordinate geoCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                    ReverseGeocodeListener listener = new ReverseGeocodeListener();
                                    ReverseGeocodeRequest request = new ReverseGeocodeRequest(geoCoordinate);
                                    request.execute(listener);
                                } catch (NumberFormatException e) {
                                    Log.d("nfe", e.getMessage());
                                }
                                // If the parse failed, the coordinates keep their earlier values,
                                // which are zero unless a ping lookup already set them.
                                getWeather();
                            } else if (loadItem.getAvailableEnroute().equals("Enroute")) {
                                // An enroute load whose unit is not in the local database shows
                                // the bubble from the load's own unit number.
                                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_enroute_unit_carrier));
                                binding.btnAddUnit.setText(R.string.enroute);
                                binding.btnAddUnit.setEnabled(false);
                                currentLatitude = Double.parseDouble(loadItem.getCurLat());
                                currentLongitude = Double.parseDouble(loadItem.getCurLon());
                                String unitNumberTxt = "U#\n" + loadItem.getUnitNumber();
                                // The bubble and its panel are only shown when the load carries a
                                // unit number.
                                if (!loadItem.getUnitNumber().equals("")) {
                                    CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                                            .fontSize(24).bold().toUpperCase()
                                            .textColor(getResources().getColor(R.color.black))
                                            .withBorder(3, getResources().getColor(R.color.black))
                                            .endConfig()
                                            .buildRound("", getResources().getColor(R.color.white));
                                    binding.ivUnitBubble.setVisibility(View.VISIBLE);
                                    binding.ivUnitBubble.setImageDrawable(textDrawable);
                                    binding.tvUnitBubble.setText(unitNumberTxt);
                                    binding.tvUnitBubble.setVisibility(View.VISIBLE);
                                    binding.addUnitBubblePanel.setVisibility(View.VISIBLE);
                                }

                                // Same delayed current-position marker as the reserved branch.
                                final GeoCoordinate newCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Image image = new Image();
                                            image.setImageResource(R.drawable.ic_current_location);
                                            MapLabeledMarker currentLocationMarker = new MapLabeledMarker(newCoordinate, image);
                                            map.addMapObject(currentLocationMarker);
                                        } catch (Exception e) {
                                            Log.e("HERE", e.getMessage());
                                        }
                                    }
                                }, 1000);
                                getWeather();
                                GeoCoordinate geoCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                                ReverseGeocodeListener listener = new ReverseGeocodeListener();
                                ReverseGeocodeRequest request = new ReverseGeocodeRequest(geoCoordinate);
                                request.execute(listener);
                            } else if (TextUtils.isEmpty(loadItem.getUnitNumber())) {
                                // Reached only when the unit number is empty and the load is not
                                // reserved, brokered or enroute. A non-empty number missing from
                                // the database with another status keeps the layout's default
                                // button.
                                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_add_unit_carrier));
                                binding.btnAddUnit.setText(R.string.add_unit);
                            }
                            // Applied after the branches above, so an Assigned intermodal load
                            // ends with a disabled assigned button whatever branch ran.
                            if (loadItem.isIntermodal()) {
                                if (loadItem.getLoadStat().equals(LoadStatus.Assigned.INSTANCE)) {
                                    binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_assigned_unit));
                                    binding.btnAddUnit.setText(R.string.assigned);
                                    binding.btnAddUnit.setEnabled(false);
                                }
                            }

                            //Hide stop details container if there are no stops
                            if (loadTLDetailsModel.getBody().getTblLoadShipCons().size() <= 0) {
                                binding.layoutContainer.setVisibility(View.GONE);
                            } else {
                                // One stop card is inflated off screen and measured against the
                                // display size to estimate the height the stop list needs.
                                View view = getLayoutInflater().inflate(R.layout.item_unit_details, null);
                                Display display = getWindowManager().getDefaultDisplay();
                                view.measure(display.getWidth(), display.getHeight());
                                try {
                                    // Resizing stop details container
                                    int cardViewHeight = view.getMeasuredHeight() + 275;
                                    // The height is (card height + 275) times the stop count, plus
                                    // 200. For a 300 px card and 3 stops that is 575 × 3 + 200 =
                                    // 1925 px.
                                    int containerHeight = cardViewHeight * loadTLDetailsModel.getBody().getTblLoadShipCons().size() + 200;
                                    binding.layoutContainer.getLayoutParams().height = containerHeight;
                                } catch (Exception e) {
                                }

                            }
                        } catch (Exception e) {
                            // Only logged, so the screen still gets its toolbar, map and
                            // listeners.
                            Log.e(TAG, e.toString());
                        }

                        // The toolbar setup is repeated here in the same form as in onCreate.
                        setSupportActionBar(binding.toolbar);
                        getSupportActionBar().setTitle(R.string.back);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setHomeButtonEnabled(true);
                        binding.toolbar.getNavigationIcon()
                                .setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);

                        binding.rvStops.setNestedScrollingEnabled(false);
                        // The list gets a new layout manager here; the linearLayoutManager field
                        // still refers to the one made in onCreate.
                        binding.rvStops.setLayoutManager(new LinearLayoutManager(context));
                        // Must come after onNext stored the details, because the engine callback
                        // geocodes every stop in loadTLDetailsModel.
                        initializeMap();
                        // Replaces the placeholder adapter with one backed by the trimmed stop
                        // list.
                        LoadDetailsAdapter loadDetailsAdapter = new LoadDetailsAdapter(context, loadItem, loadTLDetailsModel, false);
                        binding.rvStops.setAdapter(loadDetailsAdapter);
                        // init() reads the revenue and stop count from the details and also
                        // applies any carrier restored in onNext.
                        init();

                        binding.layoutDispatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the confirmation dialog; the dispatch request itself
                                // starts only when the user confirms.
                                postDispatch();
                            }
                        });

                        binding.fabUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.nestedScrollView.smoothScrollTo(0, 0);
                            }
                        });

                        // Intermodal inbound loads get a 0.45 horizontal bias for the load number
                        // and show the delivery-option controls; every other load keeps a bias of
                        // 1.0 and hides them.
                        float vBias = loadItem.getLoadClass().toString().equals("IntermodalLoad") && loadItem.getIntermodalLoadType().toString().equals("InboundLoad") ? 0.45f : 1.0f;

                        if (loadItem.getLoadClass().toString().equals("IntermodalLoad") && loadItem.getIntermodalLoadType().toString().equals("InboundLoad")) {
                            binding.liveLoadDropLoadText.setVisibility(View.VISIBLE);
                            binding.liveLoadDropLoadSpinner.setVisibility(View.VISIBLE);
                            binding.liveLoadDropLoadArrow.setVisibility(View.VISIBLE);
                        } else {
                            binding.liveLoadDropLoadText.setVisibility(View.GONE);
                            binding.liveLoadDropLoadSpinner.setVisibility(View.GONE);
                            binding.liveLoadDropLoadArrow.setVisibility(View.GONE);
                        }

                        // The header constraints are cloned, only the load number's bias is
                        // changed, and the set is applied back to the same layout.
                        ConstraintLayout constraintLayout = binding.headerLayout;
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        constraintSet.setHorizontalBias(R.id.tvLoadNumber, vBias);
                        constraintSet.applyTo(constraintLayout);
                        // Option code LU means a live unload ("1") and DL a drop load ("2"). Any
                        // other code keeps the delOption that onNext took from an open dispatch
                        // record, or the default "1".
                        if (loadItem.getOptionCode().equals("LU")) {
                            binding.liveLoadDropLoadText.setText(getString(R.string.live_unload));
                            delOption = "1";
                        } else if (loadItem.getOptionCode().equals("DL")) {
                            binding.liveLoadDropLoadText.setText(getString(R.string.drop_load));
                            delOption = "2";
                        }
                        // The final dispatch visibility replaces the GONE set at the start of this
                        // callback.
                        binding.layoutDispatch.setVisibility(isDispatchButtonVisible() ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(LoadTLDetailsModel loadTLDetailsModel) {
                        Log.d(TAG, "onNext: ");
                        loadItem = database.getLoadTL(loadNumber);
                        // Only non-intermodal loads are trimmed to the stretch between their
                        // origin and destination companies.
                        if (!loadItem.isIntermodal()) {
                            String originCompName = loadItem.getFromName();
                            boolean foundOrigin = false;
                            String destinationCompName = loadItem.getConsName();
                            boolean foundDestination = false;
                            // Leading stops are dropped until a shipper equals the origin name,
                            // and that stop is kept. Stops are kept up to the first shipper equal
                            // to the destination name, and later ones are dropped. For example,
                            // [X, A, B, C, Y] with origin A and destination C becomes [A, B, C].
                            // If the origin is never matched, every stop is removed.
                            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                                LoadTLDetailsModel.tblLoadShipCons stop = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                                //Remove all stops before the origin stop
                                if (!foundOrigin) {
                                    // After each removal i is decremented, so the next pass reads
                                    // the element that moved into the same index.
                                    if (stop.getShipper() == null || !stop.getShipper().equals(originCompName)) {
                                        loadTLDetailsModel.getBody().getTblLoadShipCons().remove(i);
                                        i--;
                                        continue;
                                    } else {
                                        foundOrigin = true;
                                        continue;
                                    }
                                }

                                //Remove all stops after the destination stop
                                if (!foundDestination) {
                                    // The origin stop itself is skipped by continue above, so the
                                    // destination match only considers stops after the origin.
                                    if (stop.getShipper() != null && stop.getShipper().equals(destinationCompName)) {
                                        foundDestination = true;
                                    }
                                } else {
                                    // Once the destination is found, every remaining stop is
                                    // removed.
                                    loadTLDetailsModel.getBody().getTblLoadShipCons().remove(i);
                                    i--;
                                }
                            }

                            // For reserved loads, the first "Drop" after position 0 turns on
                            // dropStatStop, and later non-Drop stops are removed. For example,
                            // types [Pick, Pick, Drop, Pick, Drop] become [Pick, Pick, Drop,
                            // Drop].
                            if (loadItem.getLoadStat().equals(LoadStatus.Reserved.INSTANCE)) {
                                boolean dropStatStop = false;
                                for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                                    LoadTLDetailsModel.tblLoadShipCons stop = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);

                                    if (dropStatStop) {
                                        if (!stop.getType().equals("Drop")) {
                                            loadTLDetailsModel.getBody().getTblLoadShipCons().remove(i);
                                            i--;
                                        }
                                    }
                                    // A Drop at index 0 does not set the flag, so a list that
                                    // starts with a Drop is trimmed only from a later Drop onward.
                                    if (i != 0 && stop.getType().equals("Drop")) {
                                        dropStatStop = true;
                                    }
                                }
                            }
                        }


                        //Check if any unit or carriers have been dispatched to the load
                        List<LoadTLDetailsModel.tblLoadDispatch> tblLoadDispatches = loadTLDetailsModel.getBody().getTblLoadDispatch();
                        // Only the first record whose status is "Open" is used; the break below
                        // ends the loop after it.
                        for (LoadTLDetailsModel.tblLoadDispatch dispatchRecord : tblLoadDispatches) {
                            // Its IDNo must parse as an integer, because it becomes the load's
                            // dispatch record ID.
                            if (dispatchRecord.getStatus() != null && dispatchRecord.getStatus().equals("Open")) {
                                //Fill initial values for CalcPayInfo
                                loadItem.setDispatchRecordID(Integer.valueOf(dispatchRecord.getIDNo()));
                                // A carrier ID on the record means the load is brokered, so a
                                // single carrier row with an empty unit ID is written, matching
                                // the lookup in callDispatchAPI.
                                if (dispatchRecord.getCarrierID() != null && !dispatchRecord.getCarrierID().isEmpty()) {
                                    // Carrier was on the load. so add Carrier info into DB
                                    String carrierID = dispatchRecord.getCarrierID();
                                    // The three trailing booleans mark the row's role: true,
                                    // false, false for the carrier. The record's miles and pay
                                    // rate fill two positions each.
                                    CalcPayTable carrierTable = new CalcPayTable(
                                            carrierID, "", dispatchRecord.getDriverName(),
                                            dispatchRecord.getPaySource(), dispatchRecord.getPayMatrix(), dispatchRecord.getPayType(),
                                            dispatchRecord.getMiles(), dispatchRecord.getEMI(), dispatchRecord.getPayRate(),
                                            dispatchRecord.getEmptyRate(), "", dispatchRecord.getPay(), dispatchRecord.getMiles(),
                                            dispatchRecord.getPayRate(), "", dispatchRecord.getPayCode(),
                                            true, false, false, null
                                    );

                                    // deleteAndCreate stores the row that the pay and dispatch
                                    // steps later read back.
                                    dbViewModel.deleteAndCreate(carrierTable);
                                    // Only the carrier's numeric ID is known here; every other
                                    // field, including the company name, is null.
                                    selectedCarrier = new Carrier(Integer.parseInt(dispatchRecord.getCarrierID()),
                                            null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null, null, null, null
                                    );
                                } else if (dispatchRecord.getDriverID() != null && !dispatchRecord.getDriverID().isEmpty()) {
                                    // A driver on the record restores a driver row and the
                                    // delivery option: DelOptions "DL" gives "2", "LU" gives "1".
                                    String driverID = dispatchRecord.getDriverID();
                                    Double dispHours = null;
                                    if (dispatchRecord.getDelOptions() != null) {
                                        if (dispatchRecord.getDelOptions().equals("DL") || dispatchRecord.getDelOptions().equals("LU")) {
                                            delOption = dispatchRecord.getDelOptions().equals("DL") ? "2" : "1";
                                            try {
                                                // Dispatch hours are read only for DL or LU records;
                                                // a value that cannot be parsed leaves dispHours
                                                // null.
                                                dispHours = Double.parseDouble(Util.removeNullItems(dispatchRecord.getDispHours()));
                                            } catch (NumberFormatException e) {
                                            }
                                        }
                                    }
                                    // The role flags false, true, false mark this as the main
                                    // driver row; it also carries the unit ID and the parsed
                                    // hours.
                                    CalcPayTable driverTable = new CalcPayTable(
                                            driverID, dispatchRecord.getUnitID(), dispatchRecord.getDriverName(),
                                            dispatchRecord.getPaySource(), dispatchRecord.getPayMatrix(), dispatchRecord.getPayType(),
                                            dispatchRecord.getMiles(), dispatchRecord.getEMI(), dispatchRecord.getPayRate(),
                                            dispatchRecord.getEmptyRate(), "", dispatchRecord.getPay(), dispatchRecord.getMiles(),
                                            dispatchRecord.getPayRate(), "", dispatchRecord.getPayCode(),
                                            false, true, false, dispHours
                                    );

                                    // The selectedUnit set right after this comes from a database
                                    // read by the record's unit ID, not from the sheet.
                                    dbViewModel.deleteAndCreate(driverTable);
                                    // Get the dispatched unit
                                    selectedUnit = database.getUnitForCalcPayInfo(dispatchRecord.getUnitID());
                                    // If there are any secondary dispatches, populate db for that driver/unit
                                    for (LoadTLDetailsModel.tblLoadDispatch dispatch : loadTLDetailsModel.getBody().getTblLoadDispatch()) {
                                        // Secondary records whose MainDispID equals this record's
                                        // IDNo become co-driver rows. They take the unit ID and
                                        // pay matrix from the main record.
                                        if (dispatch.getMainDispID() != null && !dispatch.getMainDispID().isEmpty() &&
                                                dispatch.getMainDispID().equals(dispatchRecord.getIDNo())) {
                                            // The role flags false, false, true mark the co-driver
                                            // row, which has no dispatch hours.
                                            CalcPayTable coDriverTable = new CalcPayTable(
                                                    dispatch.getDriverID(), dispatchRecord.getUnitID(), dispatch.getDriverName(),
                                                    dispatch.getPaySource(), dispatchRecord.getPayMatrix(), dispatch.getPayType(),
                                                    dispatch.getMiles(), dispatch.getEMI(), dispatch.getPayRate(),
                                                    dispatch.getEmptyRate(), "", dispatch.getPay(), dispatch.getMiles(),
                                                    dispatch.getPayRate(), "", dispatch.getPayCode(),
                                                    false, false, true, null
                                            );
                                            dbViewModel.deleteAndCreate(coDriverTable);
                                        }
                                    }
                                }

                                //Break out of loop if an open dispatch was found
                                break;
                            }
                        }
                        // Stored last, so onCompleted reads the trimmed list.
                        LoadDetails.this.loadTLDetailsModel = loadTLDetailsModel;

                    }
                });
    }

    /**
     * Requests pay for a unit and makes sure the pay observer is attached. Intermodal loads pass
     * the delivery option; other loads ask for the driver and co-driver together.
     */
    private void updateDriversPay(UnitModel.tblUnits selectedUnit) {
        // A new error observer is attached on every call, and its messages are not shown.
        calcPayViewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        // Attaching the same observer instance again has no effect, so only one calcPayObserver
        // stays attached.
        calcPayViewModel.getDetailsCalcPayInfo().observe(this, calcPayObserver);
        if (loadItem.isIntermodal()) {
            calcPayViewModel.getIntermodalCalcPayInfoForLoadDetails(loadItem.getLoadID(), selectedUnit, delOption);
        } else {
            calcPayViewModel.getDriverAndCoDriverPayInfo(loadItem.getLoadID(), selectedUnit);
        }

    }

    /**
     * Turns the given dialog into a non-cancellable progress view, reads the CalcPay rows for the
     * current selection, then posts the dispatch. postTLRes is null on the first attempt and
     * carries the notification answers when called again.
     */
    private void callDispatchAPI(SweetAlertDialog dialog, PostTLRes postTLRes) {
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitle(R.string.dispatching_load);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog may not have built its buttons yet, so each one is null-checked before it is
        // hidden.
        if (dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE) != null)
            dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        if (dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE) != null)
            dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);

        if (loadItem.isIntermodal()) {
            if (selectedUnit != null) {
                // The Kotlin callback must return Unit.INSTANCE. Intermodal dispatch uses only the
                // unit's driver row.
                dbViewModel.getDriverCalcPayInfo(selectedUnit.getDriverID(), selectedUnit.getIDNo(), t -> {
                    postDispatchINT(dialog, postTLRes, t);
                    return Unit.INSTANCE;
                });
                // The early return keeps an intermodal dispatch from also running the truckload
                // path. An intermodal load without a unit falls through to the carrier and unit
                // checks.
                return;
            }
        }
        // A carrier is only used if it has a company name, so a carrier restored in onNext, whose
        // name is null, does not take this branch.
        if (selectedCarrier != null && selectedCarrier.getCompanyName() != null) {
            // The carrier row is looked up by carrier ID and an empty unit ID, the same key onNext
            // writes.
            dbViewModel.getDriverCalcPayInfo(String.valueOf(selectedCarrier.getId()), "", t -> {
                postDispatchTL(dialog, postTLRes, t, null);
                return Unit.INSTANCE;
            });
        } else if (selectedUnit != null) {
            // Both the driver and co-driver rows for the unit are read and sent together.
            dbViewModel.getTwoDriversCalcPayInfo(selectedUnit.getDriverID(), selectedUnit.getCoDriverID(), selectedUnit.getIDNo(), (t1, t2) -> {
                postDispatchTL(dialog, postTLRes, t1, t2);
                return Unit.INSTANCE;
            });
        } else {
            // No usable selection turns the progress dialog into the error view.
            dispatchError(dialog);
        }
    }

    /**
     * Posts a truckload dispatch on the IO scheduler and handles the result on the main thread.
     * onNext keeps the last response, and onCompleted hands it to dispatchCompleted.
     */
    private void postDispatchTL(SweetAlertDialog dialog, PostTLRes postTLRes, CalcPayTable driverTable, CalcPayTable coDriverTable) {
        loadingHelper.postDispatchTL(loadItem, selectedUnit, selectedCarrier, driverTable, coDriverTable, postTLRes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PostTLRes>() {
                    PostTLRes postTLRes;

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        // The dialog is dismissed first; dispatchCompleted calls show() again for
                        // the success and error views.
                        dialog.dismiss();
                        dispatchCompleted(dialog, postTLRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        // Any network or parse failure turns the dialog into the retry-later error
                        // view.
                        dispatchError(dialog);
                    }

                    @Override
                    public void onNext(PostTLRes postTLRes) {
                        Log.d(TAG, "onNext: ");
                        this.postTLRes = postTLRes;
                    }
                });
    }

    /**
     * The intermodal counterpart of postDispatchTL. It sends the single driver row and the
     * delivery option, and it leaves the progress dialog open until dispatchCompleted changes it.
     */
    private void postDispatchINT(SweetAlertDialog dialog, PostTLRes postTLRes, CalcPayTable calcPayTable) {
        loadingHelper.postDispatchINT(loadItem, selectedUnit, calcPayTable, postTLRes, delOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PostTLRes>() {
                    PostTLRes postTLRes;

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        dispatchCompleted(dialog, postTLRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        dispatchError(dialog);
                    }

                    @Override
                    public void onNext(PostTLRes postTLRes) {
                        Log.d(TAG, "onNext: ");
                        this.postTLRes = postTLRes;
                    }
                });
    }

    /**
     * Reshapes the dialog into an error with only a Close button.
     */
    private void dispatchError(SweetAlertDialog dialog) {
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitle(R.string.error);
        dialog.setContentText(getString(R.string.please_try_again));
        // Unlike callDispatchAPI, this does not null-check the positive button.
        dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        dialog.setCancelButton(R.string.close, new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
    }

    /**
     * Decides between success, error and a notification walk. Success requires the message to
     * match exactly: "PostDispatchINT success" for intermodal loads and "PostDispatchTL success"
     * otherwise.
     */
    private void dispatchCompleted(SweetAlertDialog dialog, PostTLRes postTLRes) {
        String expectedResponse = loadItem.isIntermodal() ? "PostDispatchINT success" : "PostDispatchTL success";
        List<PostTLRes.Notification> notificationList = new ArrayList<>();
        // Starts from an empty list, so a response without a body falls to the error branch.
        if (postTLRes.getBody() != null) {
            notificationList = postTLRes.getBody().getNotification();
        }
        if (postTLRes.getMessage().equals(expectedResponse)) {
            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            dialog.setTitleText(R.string.success);
            dialog.setContentText(getString(R.string.load_has_been_dispatch, loadItem.getLoadID()));
            dialog.setCancelable(false);
            dialog.setConfirmButton(R.string.close, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // Only closing the success dialog records the dispatch and updates the local
                    // database.
                    completeAcknowledge();
                }
            });
            dialog.show();
        } else {
            // A non-matching message with no notifications is treated as an error.
            if (notificationList.isEmpty()) {
                //Error
                dispatchError(dialog);
                dialog.show();
            } else {
                //Notification
                dialog.dismiss();
                // Each notification gets its own dialog, so this one is dismissed and the walk
                // starts at index 0.
                handleNotificationList(postTLRes, new int[]{0});
            }
        }
    }

    /**
     * Records a finished dispatch. It sets the flag, marks the load and any unit as enroute in the
     * local database, and locks the buttons into their final state.
     */
    private void completeAcknowledge() {
        didDispatch = true;
        // The load is updated by its LID, while the unit is updated by its unit ID.
        database.updateLoadToEnroute(loadItem.getLID());
        if (selectedUnit != null) {
            database.updateUnitToEnroute(selectedUnit.getUnitID());
        }
        binding.layoutDispatch.setVisibility(isDispatchButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        if (selectedUnit != null) {
            // A held unit shows Assigned on intermodal loads and Enroute otherwise; a carrier
            // shows Brokered.
            if (loadItem.isIntermodal()) {
                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_assigned_unit));
                binding.btnAddUnit.setText(R.string.assigned);
            } else {
                binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_enroute_unit_carrier));
                binding.btnAddUnit.setText(R.string.enroute);
            }
        } else if (selectedCarrier != null) {
            binding.btnAddUnit.setBackground(getResources().getDrawable(R.drawable.ic_brokerage_unit_carrier));
            binding.btnAddUnit.setText(R.string.brokered);
        }
        // The unit button stays visible but disabled, so it now only shows the status.
        binding.btnAddUnit.setEnabled(false);
        binding.btnAddUnit.setVisibility(View.VISIBLE);
        binding.addUnitBubblePanel.setVisibility(this.selectedUnit != null ? View.VISIBLE : View.INVISIBLE);
        // Hidden so no carrier can be picked after the dispatch.
        binding.btnAddCarrier.setVisibility(View.INVISIBLE);

        // Hide button for intermodal outbound load
        binding.layoutDispatch.setVisibility(loadItem.isIntermodalInbound() ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Shows the notification at the given index in a new dialog. Buttons that continue call this
     * method again with the index plus one, and each answer is written into the notification. Past
     * the last index, the dispatch is posted again with the same response unless it already went
     * through. The int array lets lambdas bump the index.
     */
    private void handleNotificationList(PostTLRes postTLRes, int[] currentNotificationPosition) {
        List<PostTLRes.Notification> notificationList = postTLRes.getBody().getNotification();
        // Buttons that only dismiss end the walk without a new request.
        if (currentNotificationPosition[0] < notificationList.size()) {
            PostTLRes.Notification notification = notificationList.get(currentNotificationPosition[0]);
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.setContentText(notification.getMessage());
            // The phone-number question is recognised by comparing its text with a string
            // resource, not by its action.
            if (getString(R.string.question_create_macropoint_order).equals(notification.getMessage())) {
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.layout_phone_num, null);

                final TextInputLayout lt_phone = (TextInputLayout) dialogLayout.findViewById(R.id.lt_phone);
                TextInputEditText et_phone = (TextInputEditText) dialogLayout.findViewById(R.id.et_phone);

                et_phone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String phoneNumber = charSequence.toString();
                        boolean phoneNumberError = false;
                        // A number is valid only when it is exactly 10 characters long and matches
                        // Patterns.PHONE. "1234567890" passes, but "123-456-7890" is 12 characters
                        // and fails.
                        if (phoneNumber.length() != 10 || !Patterns.PHONE.matcher(phoneNumber).matches()) { //phone number length must have 10 digits. Else show error message
                            phoneNumberError = true;
                            lt_phone.setError(getString(R.string.drivers_phone_num_error));
                        }
                        lt_phone.setErrorEnabled(phoneNumberError);
                        // The Yes button follows validity on every edit, so clearing the field
                        // disables it again.
                        sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).setEnabled(!phoneNumberError);
                        if (!phoneNumberError) {
                            // The valid number is stored on the response so that it travels with
                            // the repeated dispatch; an invalid one is stored as empty.
                            postTLRes.setDriverPhoneNum(phoneNumber);
                        } else {
                            postTLRes.setDriverPhoneNum("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                sweetAlertDialog.setCustomView(dialogLayout);

                sweetAlertDialog.setTitleText(R.string.question_create_macropoint_order);
                // No records the upper-cased "no" string and moves to the next notification.
                sweetAlertDialog.setCancelButton(getString(R.string.no).toUpperCase(), (dialog) -> {
                    notification.setResponse(getString(R.string.no).toUpperCase());
                    dialog.dismiss();
                    handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                });
                // Yes records the upper-cased "ok" string, not "yes", and moves on.
                sweetAlertDialog.setConfirmButton(getString(R.string.yes).toUpperCase(), (dialog) -> {
                    notification.setResponse(getString(R.string.ok).toUpperCase());
                    dialog.dismiss();
                    handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                });
            } else if (getString(R.string.verify_account_credential_message).equals(notification.getMessage())) {
                // This notification counts as dispatched. Confirming turns the same dialog into
                // the success view, and its OK then runs completeAcknowledge.
                didDispatch = true;
                sweetAlertDialog.setConfirmButton(R.string.ok, (dialog) -> {
                    dialog.setTitleText(R.string.success);
                    dialog.setContentText(getString(R.string.load_has_been_dispatch, loadItem.getLoadID()));
                    dialog.setCancelable(false);
                    dialog.setConfirmButton(R.string.ok, (dialog2) -> {
                        if (didDispatch) {
                            completeAcknowledge();
                        } else {
                            handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                        }
                        dialog2.dismiss();
                    });
                });
            } else if (TextUtils.equals(notification.getAction(), "Prevent")) {
                // Prevent offers only OK, which closes the dialog and ends the walk, so no repeat
                // dispatch is sent.
                sweetAlertDialog.setConfirmButton(R.string.ok, (dialog) -> dialog.dismiss());
            } else if (TextUtils.equals(notification.getAction(), "Warn")) {
                // For Warn, Cancel ends the walk; Confirm records "ok" and continues.
                sweetAlertDialog.setCancelButton(R.string.cancel, (dialog) -> dialog.dismiss());
                sweetAlertDialog.setConfirmButton(R.string.confirm, (dialog) -> {
                    notification.setResponse(getString(R.string.ok).toUpperCase());
                    dialog.dismiss();
                    handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                });
            } else if (TextUtils.equals(notification.getAction(), "Confirmation")) {
                // For Confirmation, both answers continue, recording either "no" or "ok".
                sweetAlertDialog.setCancelButton(getString(R.string.no).toUpperCase(), (dialog) -> {
                    notification.setResponse(getString(R.string.no).toUpperCase());
                    dialog.dismiss();
                    handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                });
                sweetAlertDialog.setConfirmButton(getString(R.string.yes).toUpperCase(), (dialog) -> {
                    notification.setResponse(getString(R.string.ok).toUpperCase());
                    dialog.dismiss();
                    handleNotificationList(postTLRes, new int[]{++currentNotificationPosition[0]});
                });
            } else if (TextUtils.equals(notification.getAction(), "Force")) {
                // Force only dismisses, which ends the walk like Prevent.
                sweetAlertDialog.setConfirmButton(R.string.ok, (dialog) -> dialog.dismiss());
            } else if (TextUtils.equals(notification.getAction(), "Information")) {
                // Information also only dismisses, so later notifications and the repeat dispatch
                // are not reached.
                sweetAlertDialog.setConfirmButton(R.string.ok, (dialog) -> dialog.dismiss());
            }
            // A notification with an action not listed above is still shown, with no buttons set
            // here.
            sweetAlertDialog.show();
            if (getString(R.string.question_create_macropoint_order).equals(notification.getMessage())) {
                // The buttons exist only after show(), so Yes is disabled here until a valid
                // number is typed.
                sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).setEnabled(false);
            }
        } else {
            // All notifications are answered. A fresh dialog is needed because the earlier ones
            // were dismissed, and postTLRes carries the answers.
            if (!didDispatch) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                callDispatchAPI(dialog, postTLRes);
            }
        }
    }

    /**
     * Asks the user to confirm the dispatch, naming the unit or carrier. Confirm reuses the same
     * dialog as the progress view, with no earlier response.
     */
    private void postDispatch() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(R.string.dispatch);
        // A unit takes precedence in the prompt; with neither a unit nor a carrier, the prompt
        // shows only its title.
        if (selectedUnit != null) {
            sweetAlertDialog.setContentText(getString(R.string.dispatch_load_to_unit_prompt, loadItem.getLoadID(), selectedUnit.getUnitID()));
        } else if (selectedCarrier != null) {
            sweetAlertDialog.setContentText(getString(R.string.dispatch_load_to_carrier_prompt, loadItem.getLoadID(), selectedCarrier.getCompanyName()));
        }
        sweetAlertDialog.setConfirmButton(R.string.confirm, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                callDispatchAPI(sweetAlertDialog, null);
            }
        });
        sweetAlertDialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Fills the header from the load row and the details. It applies dark-mode colours, wires the
     * unit and carrier buttons, and sets their visibility. It runs once, from onCompleted.
     */
    private void init() {
        // These title views are found by ID rather than through the binding.
        TextView tvFromCityStateTitle = findViewById(R.id.tvFromCityStateTitle);
        LinearLayout layoutContainer = findViewById(R.id.app_view_container);
        TextView tvToCityStateTitle = findViewById(R.id.tvToCityStateTitle);
        TextView tvTotalRevenueTitle = findViewById(R.id.tvTotalRevenueTitle);
        TextView tvCurrentTimeTitle = findViewById(R.id.tvCurrentTimeTitle);
        TextView tvCurrentAddressTitle = findViewById(R.id.tvCurrentAddressTitle);

        // Dark mode paints the toolbar and cards with theme colours and sets every header text to
        // white.
        if (prefGeneral.getIsDarkMode()) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            binding.tvFromCityState.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvToCityState.setTextColor(Color.parseColor("#FFFFFF"));
            tvFromCityStateTitle.setTextColor(Color.parseColor("#FFFFFF"));
            layoutContainer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            tvToCityStateTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvTotalRevenueTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvCurrentTimeTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvCurrentAddressTitle.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvTotalRevenue.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvCurrentTime.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvCurrentAddress.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvCurrentCityStateZip.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvUnitOrCarrierNumber.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvLoadNumber.setTextColor(Color.parseColor("#FFFFFF"));
        }

        String loadNumber = loadItem.getLoadID();
        String unitNumber = loadItem.getUnitNumber();
        String carrierNumber = loadItem.getCarrierNumber();
        String fromCityState = Util.formatCityState(loadItem.getFromCity(), loadItem.getFromState());
        String toCityState = Util.formatCityState(loadItem.getConsCity(), loadItem.getConsSt());
        // The revenue comes from the details body rather than the load row.
        String totalRevenue = loadTLDetailsModel.getBody().getTotalRevenue();

        try {
            // A single decimal digit gets a trailing zero: "1200.5" becomes "1200.50". A value
            // with no dot throws on index 1 and is left as it is.
            String[] resArray = totalRevenue.split("\\.");
            if (resArray[1].length() == 1) {
                totalRevenue = resArray[0] + "." + resArray[1] + "0";
            }
        } catch (Exception e) {

        }
        // A missing stop list shows an empty stop count instead of failing.
        try {
            String size = String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size());
            binding.tvTotalStops.setText(size);
        } catch (Exception e) {
            binding.tvTotalStops.setText("");
        }


        String totalMiles = loadItem.getMilesBilled();
        // The time is formatted as "M/d/yyyy, h:mm a", with the "HQ" argument passed to
        // TimeDateUtil.
        String currentTime = new TimeDateUtil(context).getCurrentTime("M/d/yyyy, h:mm a", "HQ");

        binding.tvLoadNumber.setText("L# " + loadNumber);
        // Called here so that a carrier restored in onNext gets its bubble, pay request and button
        // style. The label it sets is replaced just below.
        updateAddCarrierUI();
        // Brokered loads show the load's driver name. Otherwise a unit shows the load's unit
        // number, a carrier shows the driver name, and no selection shows N/A.
        if (loadItem.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
            binding.tvUnitOrCarrierNumber.setText(loadItem.getDriverName());
        } else {
            if (selectedUnit != null) {
                binding.tvUnitOrCarrierNumber.setText(
                        getString(R.string.u_prime_for, loadItem.getUnitNumber())
                );
            } else if (selectedCarrier != null) {
                binding.tvUnitOrCarrierNumber.setText(
                        loadItem.getDriverName()
                );
            } else {
                binding.tvUnitOrCarrierNumber.setText(
                        getString(R.string.u_prime_for, getString(R.string.non_applicable))
                );
            }
        }
        binding.tvFromCityState.setText(fromCityState);
        binding.tvToCityState.setText(toCityState);
        binding.tvTotalMiles.setText(totalMiles);
        binding.tvCurrentTime.setText(currentTime);
        binding.tvCurrentAddress.setText("");
        binding.tvCurrentCityStateZip.setText("");
        binding.tvTotalRevenue.setText(totalRevenue);

        // Opens the unit sheet, with this activity as both the selection listener and the
        // dismissal listener.
        binding.btnAddUnit.setOnClickListener(v -> {


            // An intermodal inbound load without a container number shows a toast and opens no
            // sheet.
            if (loadItem.isIntermodalInbound() && loadItem.getContainer().isEmpty()) {
                Toast.makeText(context, getString(R.string.msg_dispatch_container_missing), Toast.LENGTH_LONG).show();
            } else {
                // The intermodal load type is passed as text and is empty for other load classes.
                String intermodalLoadType = loadItem.isIntermodal() ? loadItem.getIntermodalLoadType().toString() : "";
                SelectUnitBottomSheetFragment
                        .getInstance(loadItem.getLoadID(), this, loadItem.getLoadClass().toString(), this, loadItem.isIntermodal(), delOption, intermodalLoadType)
                        .show(getSupportFragmentManager(), UNITS_BOTTOM_SHEET_FRAGMENT_TAG);
            }

        });

        // Truckloads hide the container and chassis rows; other classes fill each value only when
        // it is non-empty.
        if (loadItem.getLoadClass().equals(LoadClass.TruckLoad.INSTANCE)) {
            binding.layoutContainerInfo.setVisibility(View.GONE);
            binding.viewContainerDivider.setVisibility(View.GONE);
            binding.layoutChassisInfo.setVisibility(View.GONE);
            binding.viewChassisDivider.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(loadItem.getContainer())) {
                binding.tvLoadContainerValue.setText(loadItem.getContainer());
            }

            if (!TextUtils.isEmpty(loadItem.getChassis())) {
                binding.tvLoadChassisValue.setText(loadItem.getChassis());
            }
        }

        // The carrier sheet is keyed by the load number and reports back through carrierSelected.
        binding.btnAddCarrier.setOnClickListener(v -> {
            CarrierListBottomSheetFragment
                    .getInstance(loadNumber, this)
                    .show(getSupportFragmentManager(), CARRIERS_BOTTOM_SHEET_FRAGMENT_TAG);
        });
        // Set last, once every selection and status field has been applied.
        binding.btnAddUnit.setVisibility(isAddUnitButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        binding.btnAddCarrier.setVisibility(isAddCarrierButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        binding.layoutDispatch.setVisibility(isDispatchButtonVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Updates the carrier label, bubble and button from selectedCarrier and requests its pay. It
     * always ends by recalculating carrier-button and dispatch visibility, even when no carrier is
     * held.
     */
    private void updateAddCarrierUI() {
        //addCarrier
        if (selectedCarrier != null) {
            // The company name is null for a carrier restored from a dispatch record.
            binding.tvUnitOrCarrierNumber.setText(selectedCarrier.getCompanyName());

            // update calculated pay for add carrier
            if (selectedCarrier.getId() != 0) {
                // The carrier bubble uses the same "U#" prefix as the unit bubble, followed by the
                // carrier ID.
                String carrierNumTxt = "U#\n" + selectedCarrier.getId();
                CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                        .fontSize(24).bold().toUpperCase()
                        .textColor(getResources().getColor(R.color.black))
                        .withBorder(3, getResources().getColor(R.color.black))
                        .endConfig()
                        .buildRound("", getResources().getColor(R.color.white));
                binding.ivCarrierBubble.setImageDrawable(textDrawable);
                binding.tvCarrierBubble.setText(carrierNumTxt);
                // The carrier result hides the driver pay rows and shows the carrier total.
                calcPayViewModel.getCarrierCalcPayInfo().observe(this, carrierPayObserver);
                // Pay is requested by load ID and carrier ID only when the ID is non-zero.
                calcPayViewModel.getCalcPayAndMatrixCarrierIdInfo(loadItem.getLoadID(), String.valueOf(selectedCarrier.getId()));
            }
            // The status styling mirrors the unit button's: reserved and brokered get a blue ring,
            // and enroute or moving gets a black ring, each with the button disabled.
            if (loadItem.getLoadStat().equals(LoadStatus.Reserved.INSTANCE)) {
                binding.btnAddCarrier.setBackground(getResources().getDrawable(R.drawable.ic_reserved_tld));
                binding.btnAddCarrier.setText(R.string.reserved);
                binding.btnAddCarrier.setEnabled(false);
                String carrierNumTxt = "U#\n" + selectedCarrier.getId();
                CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                        .fontSize(24).bold().toUpperCase()
                        .textColor(Color.parseColor("#007AFF"))
                        .withBorder(3, Color.parseColor("#007AFF"))
                        .endConfig()
                        .buildRound("", getResources().getColor(R.color.white));
                binding.ivCarrierBubble.setImageDrawable(textDrawable);
                binding.tvCarrierBubble.setText(carrierNumTxt);
            } else if (loadItem.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
                binding.btnAddCarrier.setBackground(getResources().getDrawable(R.drawable.ic_brokerage_unit_carrier));
                binding.btnAddCarrier.setText(R.string.brokered);
                binding.btnAddCarrier.setEnabled(false);
                String carrierNumTxt = "U#\n" + selectedCarrier.getId();
                CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                        .fontSize(24).bold().toUpperCase()
                        .textColor(Color.parseColor("#007AFF"))
                        .withBorder(3, Color.parseColor("#007AFF"))
                        .endConfig()
                        .buildRound("", getResources().getColor(R.color.white));
                binding.ivCarrierBubble.setImageDrawable(textDrawable);
                binding.tvCarrierBubble.setText(carrierNumTxt);
            } else if (loadItem.getAvailableEnroute().equals("Enroute") || loadItem.getLoadStat().equals(LoadStatus.Moving.INSTANCE)) {
                // Enroute and moving loads lock the carrier button in the same way.
                binding.btnAddCarrier.setBackground(getResources().getDrawable(R.drawable.ic_enroute_unit_carrier));
                binding.btnAddCarrier.setText(R.string.enroute);
                binding.btnAddCarrier.setEnabled(false);
                String carrierNumTxt = "U#\n" + selectedCarrier.getId();
                CustomTextDrawable textDrawable = CustomTextDrawable.builder().beginConfig()
                        .fontSize(24).bold().toUpperCase()
                        .textColor(getResources().getColor(R.color.black))
                        .withBorder(3, getResources().getColor(R.color.black))
                        .endConfig()
                        .buildRound("", getResources().getColor(R.color.white));
                binding.ivCarrierBubble.setImageDrawable(textDrawable);
                binding.tvCarrierBubble.setText(carrierNumTxt);
            } else if (loadItem.getAvailableEnroute().equals("Available")) {
                // Available loads keep the button enabled as a change-carrier action.
                binding.btnAddCarrier.setBackground(getResources().getDrawable(R.drawable.ic_change_unit_carrier));
                binding.btnAddCarrier.setText(R.string.change_carrier);
            }
        }
        // Visibility is recalculated after the selection, so picking a carrier can reveal the
        // dispatch button.
        binding.btnAddCarrier.setVisibility(isAddCarrierButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        binding.layoutDispatch.setVisibility(isDispatchButtonVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Decides whether units can be offered. A load with no stops or in Possible status gets no
     * button; otherwise the matching prefUserData flag for the load class decides, and an unknown
     * class gets false.
     */
    private boolean isAddUnitButtonVisible() {
        // This throws if called before the details arrive, because loadTLDetailsModel is still
        // null.
        if (loadTLDetailsModel.getBody().getTblLoadShipCons().size() == 0) {
            return false;
        }
        if (loadItem.getLoadStat().equals(LoadStatus.Possible.INSTANCE)) {
            return false;
        }
        LoadClass loadType = loadItem.getLoadClass();
        if (loadType.equals(LoadClass.TruckLoad.INSTANCE)) {
            return prefUserData.isLobTruckloadDispatch();
        } else if (loadType.equals(LoadClass.IntermodalLoad.INSTANCE)) {
            return prefUserData.isLobIntDispatch();
        } else if (loadType.equals(LoadClass.LessTruckLoad.INSTANCE)) {
            return prefUserData.isLobLtlDispatch();
        }
        return false;
    }

    /**
     * Only truckloads with stops that are not brokered and are Ready, Dropped or Booked can get a
     * carrier button; then isLobTruckloadBrokerage decides.
     */
    private boolean isAddCarrierButtonVisible() {
        if (loadTLDetailsModel.getBody().getTblLoadShipCons().size() == 0) {
            return false;
        }
        LoadClass loadType = loadItem.getLoadClass();
        if (!loadType.equals(LoadClass.TruckLoad.INSTANCE)) {
            return false;
        }
        LoadStatus loadStatus = loadItem.getLoadStat();
        if (loadStatus.equals(LoadStatus.Brokered.INSTANCE)) {
            return false;
        }
        if (loadStatus.equals(LoadStatus.Ready.INSTANCE) || loadStatus.equals(LoadStatus.Dropped.INSTANCE) || loadStatus.equals(LoadStatus.Booked.INSTANCE)) {
            if (loadType.equals(LoadClass.TruckLoad.INSTANCE)) {
                return prefUserData.isLobTruckloadBrokerage();
            } else if (loadType.equals(LoadClass.IntermodalLoad.INSTANCE)) {
                return prefUserData.isLobIntBrokerage();
            } else if (loadType.equals(LoadClass.LessTruckLoad.INSTANCE)) {
                return prefUserData.isLobLtlBrokerage();
            }
        }
        return false;

    }

    /**
     * Decides whether dispatch is offered. No stops means no. An intermodal inbound load needs
     * only a container number, whatever is selected. Other loads must be Ready, Dropped or Booked
     * and have a unit or carrier.
     */
    private boolean isDispatchButtonVisible() {
        if (loadTLDetailsModel.getBody().getTblLoadShipCons().size() == 0) {
            return false;
        }

        if (loadItem.isIntermodalInbound()) {
            return !TextUtils.isEmpty(loadItem.getContainer());
        }

        LoadStatus loadStat = loadItem.getLoadStat();
        if (loadStat.equals(LoadStatus.Ready.INSTANCE) || loadStat.equals(LoadStatus.Dropped.INSTANCE) || loadStat.equals(LoadStatus.Booked.INSTANCE)) {
            return selectedUnit != null || selectedCarrier != null;
        }
        return false;
    }

    /**
     * Starts the map engine on the layout's map fragment. On success the callback sets up the map
     * view and gestures, then geocodes every stop to place pins and later a route. The shimmer is
     * hidden either way.
     */
    private void initializeMap() {

        // Search for the map fragment to finish setup by calling init().
        mapFragment = (AndroidXMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);

        // Set the disk cache path for the map
        MapSettings.setDiskCacheRootPath(getApplicationContext().getExternalFilesDir(null) + File.separator + ".here-maps");

        // The shimmer is restarted while the engine starts.
        binding.shimmerLayout.startShimmer();
        mapFragment.init(new OnEngineInitListener() {
            // Holds the truck position read in the callback when the truck exists locally; a
            // failed parse leaves it null.
            private GeoCoordinate currentPosition;

            @Override
            public void onEngineInitializationCompleted(final Error error) {
                // On an engine error only a message is printed, so map stays null and no pins or
                // route are drawn.
                if (error == Error.NONE) {
                    //Get current truck position
                    try{
                        // Any failure while reading the truck's position is ignored, and setup
                        // continues without it.
                        String truckNumber = loadItem.getTruckNumber();
                        if (!truckNumber.equals("")) {
                            if (database.checkIfTruckExists(truckNumber)) {
                                TruckModel.tblTrucks tblTrucks = database.getTruck(truckNumber);
                                double truckPOSLatitude = Double.parseDouble(tblTrucks.getPOSLat());
                                double truckPOSLongitude = Double.parseDouble(tblTrucks.getPOSLon());
                                currentPosition = new GeoCoordinate(truckPOSLatitude, truckPOSLongitude);
                            }
                        }
                    } catch (Exception e) {
                        //No current position found
                    }

                    // A fresh plan each time means waypoints from an earlier initialisation are
                    // not reused.
                    routePlan = new RoutePlan();

                    //Retrieve a reference of the map from the map fragment
                    map = mapFragment.getMap();

                    // Center the map and set the initial zoom level
                    map.setCenter(new GeoCoordinate(37.826669, -90.427324, 0.0), Map.Animation.NONE);
                    // The map starts at a fixed centre and zoom, before any pins are added.
                    map.setZoomLevel(2.7f);

                    // Do not display the position indicator
                    map.getPositionIndicator().setVisible(false);

                    // The scheme follows the dark-mode setting read in onCreate.
                    if (isDarkMode) {
                            map.setMapScheme("trucknav.night");
                    } else {
                            map.setMapScheme("trucknav.day");
                    }

                    mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {

                        @Override
                        public void onPanStart() {
                        }

                        @Override
                        public void onMultiFingerManipulationStart() {
                        }

                        // Tapping a labelled marker while zoomed out below level 10 zooms to a
                        // square 0.15 degrees each side of it. Only the first labelled marker in
                        // the selection is handled.
                        @Override
                        public boolean onMapObjectsSelected(List<ViewObject> list) {
                            for (ViewObject viewObj : list) {
                                if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                    if (((MapObject) viewObj).getType() == MapObject.Type.LABELED_MARKER) {
                                        MapMarker mapMarker = (MapMarker) viewObj;
                                        if (map.getZoomLevel() >= 10.0) {

                                        } else {
                                            // For a marker at (40.0, -90.0), the box runs from
                                            // (40.15, -90.15) at the top left to (39.85, -89.85)
                                            // at the bottom right.
                                            double mapMarkerLat = mapMarker.getCoordinate().getLatitude();
                                            double mapMarkerLon = mapMarker.getCoordinate().getLongitude();
                                            GeoCoordinate topLeftGeo = new GeoCoordinate(mapMarkerLat + 0.15, mapMarkerLon - 0.15);
                                            GeoCoordinate bottomRightGeo = new GeoCoordinate(mapMarkerLat - 0.15, mapMarkerLon + 0.15);
                                            GeoBoundingBox geoBoundingBoxForLatAndLon = new GeoBoundingBox(topLeftGeo, bottomRightGeo);
                                            // The box is fitted inside the map view with 64 px
                                            // kept free on every side, so the width and height
                                            // shrink by 128.
                                            ViewRect viewRect = new ViewRect(64, 64, map.getWidth() - 128, map.getHeight() - 128);
                                            map.zoomTo(geoBoundingBoxForLatAndLon, viewRect, Map.Animation.LINEAR, -1);
                                        }
                                        break;
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onPanEnd() {
                            // If the centre ends outside longitudes -160 to -50 or latitudes 15 to
                            // 100, the map snaps back to a fixed centre with no tilt. For example,
                            // a pan ending at longitude -30 is reset.
                            if (map.getCenter().getLongitude() > -50 || map.getCenter().getLongitude() < -160 || map.getCenter().getLatitude() > 100 ||
                                    map.getCenter().getLatitude() < 15) {
                                GeoCoordinate center = new GeoCoordinate(44.359992, -96.804387, 0.0);
                                map.setCenter(center, Map.Animation.LINEAR);
                                map.setTilt(0);
                            }
                        }

                        @Override
                        public void onMultiFingerManipulationEnd() {
                        }

                        @Override
                        public boolean onTapEvent(PointF pointF) {
                            return false;
                        }

                        @Override
                        public boolean onDoubleTapEvent(PointF pointF) {
                            // Double tap fits the view around every map marker. Objects that are
                            // not markers, such as the route, fail the cast and are skipped.
                            List<MapMarker> mapMarkers = new ArrayList<>();
                            for (int i = 0; i < map.getAllMapObjects().size(); i++) {
                                try {
                                    // The object set is turned into an array on every pass, and
                                    // the index follows the loop counter.
                                    MapMarker mapMarker = (MapMarker) map.getAllMapObjects().toArray()[i];
                                    mapMarkers.add(mapMarker);
                                } catch (Exception e) {

                                }
                            }
                            // The same 64 px margin as marker taps is used.
                            navigateToMapMarkers(mapMarkers, 64);
                            return false;
                        }

                        @Override
                        public void onPinchLocked() {
                        }

                        @Override
                        public boolean onPinchZoomEvent(float v, PointF pointF) {
                            return false;
                        }

                        @Override
                        public void onRotateLocked() {
                        }

                        @Override
                        public boolean onRotateEvent(float v) {
                            return false;
                        }

                        @Override
                        public boolean onTiltEvent(float v) {
                            return false;
                        }

                        @Override
                        public boolean onLongPressEvent(PointF pointF) {
                            return false;
                        }

                        @Override
                        public void onLongPressRelease() {
                        }

                        @Override
                        public boolean onTwoFingerTapEvent(PointF pointF) {
                            return false;
                        }

                        // Builds the smallest box around the markers and zooms to it. Despite the
                        // names, north holds the lowest latitude and south the highest, so the box
                        // runs from (south, west) at the top left to (north, east) at the bottom
                        // right.
                        private void navigateToMapMarkers(List<MapMarker> mapMarkers, int padding) {
                            double north = 90.0;
                            double west = 180.0;
                            double south = -90.0;
                            double east = -180.0;
                            for (MapMarker mapMarker : mapMarkers) {
                                GeoCoordinate mCoordinate = mapMarker.getCoordinate();
                                double mapMarkerLat = mCoordinate.getLatitude();
                                double mapMarkerLon = mCoordinate.getLongitude();

                                // For markers at (40, -100) and (35, -90), north becomes 35, west
                                // -100, south 40 and east -90, giving a box from (40, -100) to
                                // (35, -90).
                                north = Math.min(north, mapMarkerLat);
                                west = Math.min(west, mapMarkerLon);
                                south = Math.max(south, mapMarkerLat);
                                east = Math.max(east, mapMarkerLon);
                            }
                            GeoBoundingBox geoBoundingBoxForLatAndLon = new GeoBoundingBox(new GeoCoordinate(south, west), new GeoCoordinate(north, east));
                            ViewRect viewRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                            map.zoomTo(geoBoundingBoxForLatAndLon, viewRect, Map.Animation.LINEAR, -1);
                        }
                    }, 100, true);

                    try {
                        // The slots and the pending count are set before any request is sent, so
                        // every reply, even an immediate one, decrements a count that is already
                        // complete.
                        stopCoordinates = new GeoCoordinate[loadTLDetailsModel.getBody().getTblLoadShipCons().size()];
                        pendingGeocodes = stopCoordinates.length;
                        for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                            LoadTLDetailsModel.tblLoadShipCons tblLoadShipCon = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                            try {
                                Image image = new Image();
                                // The first stop gets a red pin, the last a green one and the rest
                                // blue. A single stop is both first and last and gets red.
                                if (i == 0) {
                                    image.setImageResource(R.drawable.ic_pin_red);
                                } else if (i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1) {
                                    image.setImageResource(R.drawable.ic_pin_green);
                                } else {
                                    image.setImageResource(R.drawable.ic_pin_blue);
                                }

                                // The listener gets the 1-based stop number, which it uses as the
                                // label and turns back into the slot index.
                                GeocodeListener listener = new GeocodeListener(String.valueOf(i + 1), image, map,
                                        i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1, tblLoadShipCon.getCity());
                                // The query reads "address, city, state zip", for example "100
                                // Main St, Springfield, IL 62701", searched around a fixed centre
                                // with a radius of 80000.
                                GeocodeRequest request = new GeocodeRequest(
                                        tblLoadShipCon.getAddress() + ", " + tblLoadShipCon.getCity() + ", " + tblLoadShipCon.getSt() + " " + tblLoadShipCon.getZip())
                                        .setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                                // A request the engine does not accept is recorded as a failed
                                // slot right away, so the pending count can still reach zero.
                                if (request.execute(listener) != ErrorCode.NONE) {
                                    onStopGeocoded(i, null, map);
                                }
                            } catch (Exception e) {
                                // Any exception while building a stop's request also counts as a
                                // failed reply for that slot.
                                onStopGeocoded(i, null, map);
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        //TblLoadShipCons size crashed
                    }
                } else {
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }

                // Reached on both engine success and failure, so the shimmer always stops once the
                // engine reports.
                binding.shimmerLayout.hideShimmer();
            }
        });
    }

    /**
     * Loads the weather for the current coordinates and shows the temperature and an icon. A
     * failure is only logged, and the earlier views stay as they were.
     */
    private void getWeather() {
        // Exactly (0, 0) means no position is known, so no request is made.
        if (currentLatitude == 0 && currentLongitude == 0) {
            return;
        }

        loadingHelper.getWeatherWithLatLon(String.valueOf(currentLatitude), String.valueOf(currentLongitude))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherRes>() {
                    WeatherRes weatherRes;

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                        // Null when the stream completed without emitting a value.
                        if (weatherRes != null) {
                            binding.ivWeather.setVisibility(View.VISIBLE);
                            // The temperature passes through removeDecimalAndNull before it is
                            // placed into the degree string.
                            String temperature = weatherRes.getMain().getTemp();
                            temperature = Util.removeDecimalAndNull(temperature);
                            binding.tvTemperature.setText(context.getString(R.string.temp_with_grade, temperature));

                            String main = weatherRes.getWeather().get(0).getMain();
                            // Only the first condition picks the icon. A condition that is not
                            // listed, such as "Clear", leaves the current image in place.
                            switch (main) {
                                case "Clouds":
                                    binding.ivWeather.setImageDrawable(getResources().getDrawable(R.drawable.ic_weather_cloudy));
                                    break;
                                case "Rain":
                                case "Drizzle":
                                case "Thunderstorm":
                                    binding.ivWeather.setImageDrawable(getResources().getDrawable(R.drawable.ic_weather_thunderstorm));
                                    break;
                                case "Snow":
                                    binding.ivWeather.setImageDrawable(getResources().getDrawable(R.drawable.ic_weather_snow));
                                    break;
                                case "Mist":
                                case "Smoke":
                                case "Haze":
                                case "Sand":
                                    binding.ivWeather.setImageDrawable(getResources().getDrawable(R.drawable.ic_weather_mist));
                                    break;
                                case "Tornado":
                                    binding.ivWeather.setImageDrawable(getResources().getDrawable(R.drawable.ic_weather_tornado));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(WeatherRes weatherRes) {
                        Log.d(TAG, "onNext: ");
                        this.weatherRes = weatherRes;
                    }
                });
    }

    /**
     * The unit is cleared before the carrier is stored, so the two selections never overlap.
     */
    private void handleSelectedCarrier(Carrier carrier) {
        resetAddUnit();
        this.selectedCarrier = carrier;
        updateAddCarrierUI();
    }

    /**
     * Requests the fastest truck route through the waypoints already in routePlan. The first
     * result is drawn and its travel time, without traffic, is shown in hours and minutes. On
     * failure the hours read N/A and the minute views are hidden.
     */
    private void drawRoute(Map map) {
        CoreRouter coreRouter = new CoreRouter();
        RouteOptions routeOptions = new RouteOptions();
        routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
        routeOptions.setRouteType(RouteOptions.Type.FASTEST);
        routePlan.setRouteOptions(routeOptions);
        // The progress bar is shown until the routing callback finishes, whatever its outcome.
        binding.progressBar.setVisibility(View.VISIBLE);
        coreRouter.calculateRoute(routePlan,
                new CoreRouter.Listener() {
                    // Method defined in Listener
                    @Override
                    public void onProgress(int i) {
                    }

                    // Method defined in Listener
                    @Override
                    public void onCalculateRouteFinished(List<RouteResult> routeResults,
                                                         RoutingError error) {
                        // If the route was calculated successfully
                        if (error == RoutingError.NONE) {
                            // Render the route on the map
                            MapRoute mapRoute = new MapRoute(routeResults.get(0).getRoute());
                            // Only the first route result is drawn.
                            map.addMapObject(mapRoute);
                            Route route = mapRoute.getRoute();
                            // The duration comes back in seconds for the whole route.
                            int durationSeconds = route.getTtaExcludingTraffic(Route.WHOLE_ROUTE).getDuration();
                            long hours = TimeUnit.SECONDS.toHours(durationSeconds);
                            // The minutes are what is left after whole hours: 9000 s gives 2 hours
                            // and 150 - 120 = 30 minutes.
                            long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds) - TimeUnit.SECONDS.toHours(durationSeconds) * 60;
                            binding.tvTotalTimeHour.setText(String.valueOf(hours));
                            binding.tvTotalTimeMinute.setText(String.valueOf(minutes));
                        } else {
                            binding.tvTotalTimeHour.setText(getString(R.string.non_applicable));
                            binding.tvTotalTimeHourTitle.setVisibility(View.GONE);
                            binding.tvTotalTimeMinute.setVisibility(View.GONE);
                            binding.tvTotalTimeMinuteTitle.setVisibility(View.GONE);
                        }
                        // Whether or not routing worked, the drive-time block is revealed and the
                        // progress bar hidden.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.layoutDriveTime.setVisibility(View.VISIBLE);
                    }
                }
        );
    }


    /**
     * Stores one stop's geocoded position, null when it failed, and calculates the route in stop
     * order once every stop has replied, as long as the last stop has a position.
     */
    private void onStopGeocoded(int index, GeoCoordinate coordinate, Map map) {
        stopCoordinates[index] = coordinate;
        // The count drops on every reply. With three stops whose replies come back as 2, 0, 1, the
        // third reply brings it to zero; if the last slot is null, no route is requested and the
        // drive time stays hidden.
        if (--pendingGeocodes == 0 && stopCoordinates[stopCoordinates.length - 1] != null) {
            for (GeoCoordinate stop : stopCoordinates) {
                if (stop != null) {
                    // Null slots are skipped, so a failed middle stop shortens the route instead
                    // of stopping it.
                    routePlan.addWaypoint(new RouteWaypoint(stop));
                }
            }
            drawRoute(map);
        }
    }

    /**
     * Handles one stop's geocode reply. It pins the first match on the map with a "number - city"
     * label, then reports the coordinate to onStopGeocoded.
     */
    class GeocodeListener implements ResultListener<List<GeocodeResult>> {
        String stopNum;
        Image image;
        boolean isLastStop;
        Map map;
        /**
         * Stays null when the engine reports an error or the results list is empty.
         */
        GeoCoordinate geoCoordinate;
        String city;

        public GeocodeListener(String stopNum, Image image, Map map, boolean isLastStop, String city) {
            this.stopNum = stopNum;
            this.image = image;
            this.map = map;
            this.isLastStop = isLastStop;
            this.city = city;
        }

        @Override
        public void onCompleted(List<GeocodeResult> results, ErrorCode error) {
            if (error == ErrorCode.NONE) {
                try {
                    // An empty result list throws here and is caught, so this stop adds no pin and
                    // no coordinate.
                    geoCoordinate = results.get(0).getLocation().getCoordinate();
                    MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                    // The label has the language code "eng", for example "2 - Denver" for the
                    // second stop.
                    mapLabeledMarker.setLabelText("eng", stopNum + " - " + city);
                    map.addMapObject(mapLabeledMarker);
                } catch (Exception e) {
                    Log.d(TAG, "onCompleted: ");
                }
            }
            // Waypoints are added in stop order once every stop's reply is handled. A stop whose
            // geocode fails adds no pin and no waypoint.
            onStopGeocoded(Integer.parseInt(stopNum) - 1, geoCoordinate, map);
        }
    }

    /**
     * Turns a reverse-geocoded location into the two current-address lines. Errors leave the lines
     * as they were.
     */
    class ReverseGeocodeListener implements ResultListener<com.here.android.mpa.search.Location> {
        @Override
        public void onCompleted(com.here.android.mpa.search.Location location, ErrorCode errorCode) {
            if (errorCode == ErrorCode.NONE) {
                try {
                    Address address = location.getAddress();

                    String streetNum = address.getHouseNumber();
                    String streetName = address.getStreet();
                    String city = address.getCity();
                    String state = address.getStateCode();
                    String zip = address.getPostalCode();
                    String completeAddress = streetNum + " " + streetName;
                    // When both the house number and the street are empty strings, the joined
                    // value is a single space, and the address line is cleared instead.
                    if (completeAddress.equals(" ")) {
                        binding.tvCurrentAddress.setText("");
                    } else {
                        binding.tvCurrentAddress.setText(streetNum + " " + streetName);
                    }
                    // The second line is the formatted city and state followed by a space and the
                    // postal code.
                    binding.tvCurrentCityStateZip.setText(Util.formatCityState(city, state) + " " + zip);
                } catch (Exception e) {
                    Log.d(TAG, "onCompleted: ");
                }
            }
        }
    }

    //Fetches the latest GPS ping for the selected truck
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        /**
         * Finds the truck's position. It returns the strings "true" or "false", which
         * onPostExecute checks, and any exception is logged and ends as "false".
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // These stored user values are sent in the form with the truck's GPS fields.
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String tokenID = prefUserData.getFirebaseID();
                String gpssys = selectedTruck.getGPSSys();
                String gpsids = selectedTruck.getGPSID();

                //IF GPSSys or GPSIDs are empty, use the POS values
                if (TextUtils.isEmpty(gpssys) || TextUtils.isEmpty(gpsids)) {
                    // A truck without GPS system or IDs falls back to its stored position; a
                    // non-numeric value returns "false".
                    try {
                        currentLatitude = Double.parseDouble(selectedTruck.getPOSLat());
                        currentLongitude = Double.parseDouble(selectedTruck.getPOSLon());
                        return "true";
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "Invalid coordinates found");
                        return "false";
                    }
                }

                // The form has five fields, and OkHttp's form builder rejects a null value, which
                // would end in the outer catch.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("TokenID", tokenID)
                        .add("gpssys", gpssys)
                        .add("gpsids", gpsids)
                        .build();

                OkHttpClient client = new OkHttpClient();
                // The endpoint path comes from Util.PCS_URL_GETLATESTPINGS.
                String serverURL = "https://services.example/" + Util.PCS_URL_GETLATESTPINGS;

                // post(formBody) is called after get(), and the later method wins, so the form
                // goes out as a POST.
                Request request = new Request.Builder()
                        .url(serverURL)
                        .get().post(formBody)
                        .build();
                // The call blocks, which is allowed because this runs on the background thread.
                Response response = client.newCall(request).execute();

                if (response.isSuccessful()) {
                    String jsonData = response.body().string();
                    Gson gson = new Gson();
                    LatestPingsRes latestPingsRes = gson.fromJson(jsonData, LatestPingsRes.class);
                    // An expired session marks the preference and opens the login screen with the
                    // "SessionExpired" extra; the method then returns "false".
                    if (latestPingsRes.getMessage().equals("Session Expired")) {
                        prefUserData.setSessionExpired(true);
                        Log.e("Error", "User logged in on other device");
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("SessionExpired", true);
                        context.startActivity(intent);
                    } else if (latestPingsRes.getMessage().contains("Success")) {
                        LatestPingsRes.Ping latestPing = null;
                        if (!latestPingsRes.getBody().getPings().isEmpty()) {
                            try {
                                latestPing = latestPingsRes.getBody().getPings().get(0);
                            } catch (Exception e) {
                            }
                        }
                        // The first ping is used when there is one; otherwise the load's current
                        // coordinates are. A parse failure in either goes to the outer catch.
                        if (latestPing != null) {
                            currentLatitude = Double.parseDouble(latestPing.getLat());
                            currentLongitude = Double.parseDouble(latestPing.getLong());
                        } else {
                            currentLatitude = Double.parseDouble(loadItem.getCurLat());
                            currentLongitude = Double.parseDouble(loadItem.getCurLon());
                        }
                        final GeoCoordinate newCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                        try {
                            Image image = new Image();
                            image.setImageResource(R.drawable.ic_current_location);
                            MapLabeledMarker currentLocationMarker = new MapLabeledMarker(newCoordinate, image);
                            // The marker is added from this background thread; a null map throws,
                            // and the error is logged.
                            map.addMapObject(currentLocationMarker);
                        } catch (Exception e) {
                            Log.e("HERE", e.getMessage());
                        }
                        return "true";
                    }
                } else {
                    // Failed responses are closed and end as "false".
                    response.close();
                }
            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String res) {
            // Runs on the main thread. Success loads the weather and the reverse-geocoded address
            // for the new coordinates; anything else resets the weather to N/A and clears both
            // address lines.
            if (res.equals("true")) {
                getWeather();

                //Get current coordinate
                GeoCoordinate geoCoordinate = new GeoCoordinate(currentLatitude, currentLongitude);
                //Get address from coordinate
                ReverseGeocodeListener listener = new ReverseGeocodeListener();
                ReverseGeocodeRequest request = new ReverseGeocodeRequest(geoCoordinate);
                request.execute(listener);
            } else {
                binding.ivWeather.setVisibility(View.GONE);
                binding.tvTemperature.setText(getString(R.string.non_applicable));
                binding.tvCurrentAddress.setText("");
                binding.tvCurrentCityStateZip.setText("");
            }
        }
    }

    //Handles the toolbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow hides the action bar and then takes the same path as the back
            // button.
            case android.R.id.home:
                getSupportActionBar().hide();
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Clearing the CalcPay rows on exit keeps this load's pay from reaching the next screen.
        // The activity finishes directly, without calling the superclass.
        dbViewModel.deleteCalcPayTable();
        finish();
    }
}

/*
 * Shows one truck's dispatch details in a bottom sheet with three tabs that take turns filling
 * binding.container: the load and its drivers, a small HERE map of the truck and the load's stops,
 * and the load's update notes. The constructor reads the favourite state from the local database.
 * onCreateView walks from the truck to its unit and then to a stored TL load, fetches that load's
 * details with RxJava, and draws the load tab when the fetch ends. The map tab starts the map
 * engine and geocodes every stop. The GeocodeListener replies and onStopGeocoded share
 * stopCoordinates and pendingGeocodes, build routePlan in stop order, and then call drawRoute. The
 * favourite and full-screen actions cast the context to MapFragFullScreenActivity, so the sheet
 * has to be attached to that activity.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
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
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeRequest;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * State set by one tab is read by the others. loadTLDetailsModel is filled by the details fetch
 * and read by all three tabs, and mapView with its map is built once and reused on later map-tab
 * visits.
 */
public class DispatchBottomSheetFragment extends SuperBottomSheetFragment {
    FragDispatchBottomSheetBinding binding;
    /**
     * Holds the waypoints collected from geocoded stops. It is replaced with a fresh plan before
     * each map fill, so stops from an earlier load are not carried over. The full-screen card
     * hands the current plan to the host activity.
     */
    RoutePlan routePlan;
    /**
     * One slot per stop, indexed in stop order. A slot is null until that stop's reply arrives,
     * and it stays null if the geocode failed.
     */
    GeoCoordinate[] stopCoordinates;
    /**
     * Counts stop replies still outstanding. It is set to the number of stops before the requests
     * go out, and onStopGeocoded lowers it by one for each stop.
     */
    int pendingGeocodes;
    /**
     * Load ID of the first stop when the map tab was last filled. It stays empty until then.
     * setViewMap compares it with the current details to decide whether mapView can be shown
     * unchanged.
     */
    String mapLoadID = "";
    private Context context;
    private String truckID;
    String currentLatitude, currentLongitude;
    /**
     * Null until the map engine reports a successful start. The reuse branch of setViewMap checks
     * it before clearing or marking the map.
     */
    private Map mapInBottomSheet;
    /**
     * Inflated on the first map-tab visit and kept afterwards, so the map fragment inside it and
     * its objects outlive switches to the other tabs.
     */
    View mapView;
    /**
     * Both are reset to "0" whenever the map tab is filled. drawRoute overwrites them with the
     * route's travel time once routing succeeds.
     */
    TextView tvTotalTimeHour, tvTotalTimeMinute;
    SnapHelper snapHelper;
    LinearLayoutManager linearLayoutManager;
    ScrollingPagerIndicator scrollingPagerIndicator;
    private FragmentActivity mActivity;
    UnitModel.tblUnits currentUnit;
    LoadItem currentLoad;
    TruckModel.tblTrucks currentTruck;
    DriverModel.tblEntities driverDetails, coDriverDetails;
    LoadTLDetailsModel loadTLDetailsModel;
    /**
     * Kept so that onDestroy can unsubscribe. It stays null when the unit has no stored TL load,
     * because no fetch is started then.
     */
    Subscription loadDetailsSubscription;
    LayoutInflater inflater;
    /**
     * Written by the download thread and by the cached-file path, and read on the main thread when
     * TruckDetails is opened.
     */
    String filePath;
    /**
     * Together with isFailedDownload, this flag is written by the download thread and read by the
     * one-second poller in downloadTruck. Both are reset at the start of each download.
     */
    boolean isDoneDownload;
    boolean isFailedDownload;
    private SQLiteDBHandler database;
    /**
     * Mirrors whether the truck has a favourites row in the local database. It is set in the
     * constructor and flipped by updateTruckFavoriteStatus together with that row.
     */
    boolean truckIsInFavorites;
    boolean isDarkMode;
    SaveData.General prefGeneral;

    /**
     * The truck ID and position come only from this constructor, and nothing restores them when
     * the sheet is recreated. The database is read here, before the fragment is attached, so the
     * favourite state is known by the time the icon is drawn in onCreateView.
     */
    public DispatchBottomSheetFragment(String truckID, String currentLatitude, String currentLongitude) {
        super();
        this.truckID = truckID;
        this.currentLatitude = currentLatitude;
        this.currentLongitude = currentLongitude;
        database = PCSApp.getInstance().getDatabaseInstance();
        truckIsInFavorites=false;
        if(database.checkIfIsInFavorites(truckID))
        {
            truckIsInFavorites=true;
        }
        routePlan= new RoutePlan();
    }

    /**
     * Used by the framework when it recreates the sheet. The truck and position passed by the
     * other constructor are not restored, so the recreated sheet closes itself in onStart.
     */
    public DispatchBottomSheetFragment() {
        this.isRecreated = true;
    }

    /**
     * A field initialiser is not given here, so the value is false unless the no-argument
     * constructor ran.
     */
    private boolean isRecreated;

    @Override
    public void onStart() {
        super.onStart();
        if (isRecreated) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.inflater = inflater;
        // context is set in onAttach, which the fragment lifecycle runs before onCreateView, so
        // preferences and layouts can be read with it here.
        prefGeneral = new SaveData.General(context);
        isDarkMode = prefGeneral.getIsDarkMode();
        binding = FragDispatchBottomSheetBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        database = PCSApp.getInstance().getDatabaseInstance();

        // There are three ways in. A unit with a stored TL load fetches details and draws the load
        // tab when the fetch ends. A unit without such a load resolves its drivers and draws at
        // once. A truck with no known unit draws only truck data. With an empty truck ID nothing
        // is drawn until a tab card is tapped.
        if (truckID != null && !truckID.equals("")) {
            currentTruck = database.getTruck(truckID);
            String unitID = currentTruck.getUnitID();
            if (!unitID.equals("") && database.checkIfUnitExists(unitID)) {
                currentUnit = database.getUnit(unitID);
                String posTripRef = currentUnit.getPOSTripRef();
                if (currentUnit.getPOSTripType().equals("TL") && !posTripRef.equals("") && database.checkIfLoadTLExists(posTripRef)) {
                    currentLoad = database.getLoadTL(posTripRef);
                    //Get Load TL
                    LoadingHelper loadingHelper = new LoadingHelper(context);
                    // The details load on a new thread and are delivered on the main thread.
                    // onNext only stores the model. onCompleted enables the map and notes cards,
                    // resolves the drivers and draws the load tab. onError resolves the drivers
                    // and draws the load tab from the stored load, as for a unit without one, and
                    // the map and notes tabs then show what they can without details. onDestroy
                    // unsubscribes, so details that arrive after the sheet is gone are dropped.
                    loadDetailsSubscription = loadingHelper.getLoadDetails(currentLoad.getLoadID()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<LoadTLDetailsModel>() {
                                @Override
                                public void onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ");
                                    binding.cardMap.setAlpha(1);
                                    binding.cardMap.setEnabled(true);
                                    binding.cardNote.setAlpha(1);
                                    binding.cardNote.setEnabled(true);

                                    // Any exception here leaves the driver fields null from the
                                    // failed lookup onward. setViewLoad then dims the driver
                                    // actions and hides the co-driver block.
                                    try {
                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                    } catch (Exception e) {

                                    }
                                    setViewLoad();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Without the details the load tab is drawn from the stored
                                    // load, without commodities.
                                    Log.d(AppController.TAG, "onError: ");
                                    try {
                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                    } catch (Exception ex) {

                                    }
                                    setViewLoad();
                                }

                                @Override
                                public void onNext(LoadTLDetailsModel loadTLDetailsModelResponse) {
                                    Log.d(AppController.TAG, "onNext: ");
                                    loadTLDetailsModel = loadTLDetailsModelResponse;
                                }
                            });
                } else {
                    try {
                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                    } catch (Exception e) {

                    }
                    setViewLoad();
                }
            } else {
                setViewLoad();
            }
        }

        // Each tap rebuilds the tab from the current fields. Tapping Load after the details arrive
        // therefore also shows the commodities.
        binding.cardLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewLoad();
            }
        });
        binding.cardMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewMap();
            }
        });
        binding.cardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewNotes();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the sheet through a transaction ends its lifecycle, so onDestroy later
                // unsubscribes the details fetch and drops the mini map fragment.
                getFragmentManager().beginTransaction().remove(DispatchBottomSheetFragment.this).commit();
            }
        });
        // The icon reflects the value read in the constructor. Later taps change it through
        // updateTruckFavoriteStatus.
        favoriteStatus();
        binding.favoriteButtonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTruckFavoriteStatus();
            }
        });
        return view;
    }

    /**
     * Flips the database row, the icon, the field and the host activity's counter together, so all
     * four stay in step. For example, with the counter at 3, tapping a favourite truck deletes its
     * row, lowers the counter to 2 and shows "2" on the badge. The casts require the host to be
     * MapFragFullScreenActivity.
     */
    private void updateTruckFavoriteStatus() {
        if(truckIsInFavorites)
        {
            binding.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
            database.deleteSpecificFavoriteTruck(truckID);
            truckIsInFavorites=false;
            ((MapFragFullScreenActivity)context).favoriteCounter--;
            ((MapFragFullScreenActivity)context).binding.favoriteTrucksCounter.setText(String.valueOf(((MapFragFullScreenActivity)context).favoriteCounter));
        }else{
            binding.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
            database.addFavoriteTrucks(truckID, "Favorite");
            truckIsInFavorites=true;
            ((MapFragFullScreenActivity)context).favoriteCounter++;
            ((MapFragFullScreenActivity)context).binding.favoriteTrucksCounter.setText(String.valueOf(((MapFragFullScreenActivity)context).favoriteCounter));
        }
    }

    /**
     * Only sets the icon. It changes neither the database nor the counter.
     */
    private void favoriteStatus(){
        if(truckIsInFavorites)
        {
            binding.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
        }else
        {
            binding.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
        }
    }

    /**
     * Re-inflates the load layout on every call and highlights the Load card. It then fills the
     * view in a set order: load fields, commodities, truck, driver, co-driver. Later steps
     * overwrite earlier ones: tvTruckNum takes the truck's number over the load's, and
     * tvDriverName takes the driver's company name over the load's driver name. Reordering the
     * blocks would change what is shown.
     */
    public void setViewLoad() {
        binding.container.removeAllViews();
        // The layout is inflated with no parent and is attached to binding.container only after
        // the dark-mode colours are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_load, null, false);
        CardView cardLoad = binding.cardLoad, cardMap = binding.cardMap, cardNote = binding.cardNote;
        ImageView ivLoad = binding.ivLoad, ivMap = binding.ivMap, ivNote = binding.ivNote;
        TextView tvLoad = binding.tvLoad, tvMap = binding.tvMap, tvNote = binding.tvNote;

        cardLoad.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
        ivLoad.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        tvLoad.setTextColor(getResources().getColor(R.color.white));

        cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivMap.clearColorFilter();
        tvMap.setTextColor(getResources().getColor(R.color.pcs_text));

        cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivNote.clearColorFilter();
        tvNote.setTextColor(getResources().getColor(R.color.pcs_text));
        if (isDarkMode) {
            binding.container.setBackgroundTintList(context.getResources().getColorStateList(R.color.DarkMode_Background));
            ((TextView) view.findViewById(R.id.tvpieces)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvWeight)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvPallets)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvLoadNumber)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDate)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvBillTo)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAddress)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCommodity)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorial)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorialRate)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorialRFT)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDriverName)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvTruckNum)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDriverStatus)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvLocation)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoDriverName)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoTruckNum)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoDriverStatus)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
        }
        binding.container.addView(view);

        // With no stored load these fields keep their layout defaults. This is the case for a unit
        // that is not a TL trip, or for a truck with no unit.
        if (currentLoad != null) {
            ((TextView) view.findViewById(R.id.tvpieces)).setText(currentLoad.getTotalPieces());
            ((TextView) view.findViewById(R.id.tvWeight)).setText(currentLoad.getTotalWeight());
            ((TextView) view.findViewById(R.id.tvPallets)).setText(currentLoad.getPallets());
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(currentLoad.getDriverName());
            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentLoad.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvLoadNumber)).setText(currentLoad.getLoadID());
            try {
                String date = currentLoad.getShowPickupDate();
                String dateFormatted = new TimeDateUtil(context).formatStringDate(date, "MM/dd/yy", "MM-dd-yyyy");
                ((TextView) view.findViewById(R.id.tvDate)).setText(dateFormatted);
            } catch (Exception ex) {
                ((TextView) view.findViewById(R.id.tvDate)).setText("N/A");
            }

            ((TextView) view.findViewById(R.id.tvDate)).setText(currentLoad.getDeliveryDate());
            ((TextView) view.findViewById(R.id.tvBillTo)).setText(currentLoad.getBillToName());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(currentLoad.getConsAddress() + " " + currentLoad.getConsCity() + ", " + currentLoad.getConsSt() + " " + currentLoad.getConsZip());
        }

        // Joins the commodity names with ", ". For example, names "Steel" and "Lumber" give
        // "Steel, Lumber", and an empty list gives an empty string. The block is skipped entirely
        // until the details fetch has delivered a model.
        if (loadTLDetailsModel != null) {
            String commodities = "";
            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadCom().size(); i++) {
                if (i != 0) {
                    commodities += ", ";
                }
                commodities += loadTLDetailsModel.getBody().getTblLoadCom().get(i).getComName();
            }
            ((TextView) view.findViewById(R.id.tvCommodity)).setText(commodities);
        }
        // The DVIR action is wired only when a truck was found. Its first tap without storage
        // permission only asks for it, because getGalleryPermission returns false, and the
        // download starts on a later tap.
        if (currentTruck != null) {

            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentTruck.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvLocation)).setText(Util.formatCityState(currentTruck.getPOSCity(), currentTruck.getPOSState()));
            ((CardView) view.findViewById(R.id.cardDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getGalleryPermission()) {
                            downloadTruck(currentTruck.getTruckID());
                        }
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }
        // The duty-status default of "OFF" is written into the stored driver object itself, so
        // later redraws read "OFF" directly. Cards are dimmed to half opacity when the phone or
        // email is empty, but they keep listeners that explain why with a toast. With no driver at
        // all, both cards are dimmed and only show those toasts.
        if (driverDetails != null) {
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(driverDetails.getCompanyName());
            if (driverDetails.getDutyStatus().equals("")) {
                driverDetails.setDutyStatus("OFF");
            }
            ((TextView) view.findViewById(R.id.tvDriverStatus)).setText(driverDetails.getDutyStatus());
            if (driverDetails.getTelephone().equals("")) {
                ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            }
            if (driverDetails.getEmail().equals("")) {
                ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);
            }
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (driverDetails.getTelephone().equals("")) {
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in and needs no
                            // call permission. The catch turns a missing dialer app into a toast.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + driverDetails.getTelephone()));
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (driverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                    } else {
                        ChatActivity.open(context, driverDetails.getCompanyName(), driverDetails.getEmail());
                    }
                }
            });
        } else {
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                }
            });
            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (coDriverDetails == null) {
            // If Co driver does not exists, hide the whole layout & its elements
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.GONE);
        } else {
            // The co-driver's truck number comes from currentUnit. This is safe because
            // coDriverDetails is only ever set in branches where a unit was found.
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvCoDriverName)).setText(coDriverDetails.getCompanyName());
            ((TextView) view.findViewById(R.id.tvCoTruckNum)).setText(currentUnit.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvCoDriverStatus)).setText(coDriverDetails.getDutyStatus());
            if (coDriverDetails.getTelephone().equals("")) {
                ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setAlpha(0.5f);
            }
            if (coDriverDetails.getEmail().equals("")) {
                ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setAlpha(0.5f);
            }
            ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coDriverDetails.getTelephone().equals("")) {
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + coDriverDetails.getTelephone()));
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coDriverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                    } else {
                        ChatActivity.open(context, coDriverDetails.getCompanyName(), coDriverDetails.getEmail());
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the driver's DVIR card, this opens the model for currentTruck, because
                    // the co-driver shares the unit's truck.
                    try {
                        if (getGalleryPermission()) {
                            downloadTruck(currentTruck.getTruckID());
                        }
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }
    }

    /**
     * Opens the truck model viewer for the given truck. If the model file is already on external
     * storage, TruckDetails starts at once with its path. Otherwise a blocking progress dialog is
     * shown, a worker thread downloads the file, and a main-thread runnable checks the two flags
     * every second until one of them is set.
     */
    private void downloadTruck(String truckId) {
        isDoneDownload = false;
        isFailedDownload = false;
        // The dialog is not cancelable, so it stays up until the poller dismisses it on success or
        // on failure.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Downloading Truck Model");
        sweetAlertDialog.setContentText("This may take a few minutes...");
        sweetAlertDialog.setCancelable(false);

        // The thread is created on every call but started only when the file is absent, so a
        // cached model makes no network request.
        Thread thr = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder().url("https://models.example/App_Mobile/truck.sfb").build();

                try {
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // The folder is created on first use, and mkdirs also creates the missing
                        // pcs_models parent.
                        File folder = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb");

                        if (!folder.exists())
                            folder.mkdirs();

                        File file = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
                        // Bytes go to a ".part" sibling first. An interrupted transfer can then
                        // never leave a file at the final path, where the file.exists() check
                        // would mistake it for a finished model.
                        File partFile = new File(file.getAbsolutePath() + ".part");
                        filePath = file.getAbsolutePath();
                        InputStream input = response.body().byteStream();
                        OutputStream output = new FileOutputStream(partFile);
                        // Copies in 1024-byte chunks. read returns -1 at the end of the stream,
                        // which ends the loop.
                        byte buffer[] = new byte[1024];
                        int data;
                        while ((data = input.read(buffer)) > 0) {
                            output.write(buffer, 0, data);
                        }
                        input.close();
                        output.close();
                        // The flag is set only after both streams are closed and the whole file
                        // is renamed into place. The one-second poller therefore never opens the
                        // file while bytes are still being written, and a broken download leaves
                        // no file at the final path.
                        isDoneDownload = partFile.renameTo(file);
                    }
                } catch (Exception exception) {
                    Log.d("DB", "run: " + exception.toString());
                }
                // Runs after the try, so a non-successful HTTP status, any exception, or a failed
                // rename all end with isFailedDownload true. Since isDoneDownload is assigned
                // first, the poller sees exactly one of the two flags set once the thread is done.
                isFailedDownload = !isDoneDownload;
            }
        });
        // The check runs on the calling main thread before any download. A model downloaded by an
        // earlier tap is reused without a second request.
        File file = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
        if (file.exists()) {
            filePath = file.getAbsolutePath();
            Intent intent = new Intent(context, TruckDetails.class);
            intent.putExtra("FilePath", filePath);
            intent.putExtra("TruckId", truckId);
            context.startActivity(intent);
        } else {
            sweetAlertDialog.show();
            thr.start();
            // new Handler() binds to the calling thread's looper. This method is reached from a
            // click listener, so that is the main looper. The runnable reposts itself every 1000
            // ms until isDoneDownload or isFailedDownload is true.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDoneDownload) {
                        // The poller already runs on the main looper, so runOnUiThread executes
                        // this block straight away rather than queueing it.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                    sweetAlertDialog.dismiss();
                                }
                                //We have truck model downloaded
                                Intent intent = new Intent(context, TruckDetails.class);
                                intent.putExtra("FilePath", filePath);
                                intent.putExtra("TruckId", truckId);
                                context.startActivity(intent);
                            }
                        });
                    } else if (isFailedDownload) {
                        // On failure the dialog is closed and a toast is shown. No retry is
                        // scheduled, so a later tap starts the whole check again.
                        sweetAlertDialog.dismiss();
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Returns true only when read-storage permission is already granted. Otherwise it asks for
     * both read and write storage with request code 99 and returns false. Nothing here waits for
     * the answer, so the caller just stops, and the user has to tap again once permission is
     * given.
     */
    public boolean getGalleryPermission() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The map tab has three cases. On the first visit mapView is null, so the layout is built, the
     * HERE engine is started and the stops are geocoded when the engine is ready. A later visit
     * for the same load re-adds the kept view unchanged. A later visit for a different load, or
     * with no details, refills the kept view and the already-started map.
     */
    public void setViewMap() {
        binding.container.removeAllViews();
        // First visit only. Everything created here, including the map fragment inside mapView, is
        // kept for later visits.
        if (mapView == null) {
            mapView = LayoutInflater.from(this.context).inflate(R.layout.activity_item_map, null, false);
            RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
            scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
            ImageView ivArrowBack, ivArrowForward;
            ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
            ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
            // A horizontal list paged by a PagerSnapHelper shows one stop card at a time, and the
            // arrows page through it.
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            CardView cardLoad = binding.cardLoad, cardMap = binding.cardMap, cardNote = binding.cardNote;
            ImageView ivLoad = binding.ivLoad, ivMap = binding.ivMap, ivNote = binding.ivNote;
            TextView tvLoad = binding.tvLoad, tvMap = binding.tvMap, tvNote = binding.tvNote;

            cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivLoad.clearColorFilter();
            tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

            cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
            ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            tvMap.setTextColor(getResources().getColor(R.color.white));

            cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivNote.clearColorFilter();
            tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

            tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
            tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
            tvTotalTimeHour.setText("0");
            tvTotalTimeMinute.setText("0");
            TextView tvMapLocation = mapView.findViewById(R.id.tvMapLocation);
            if (currentLoad != null) { //Total Miles
                ((TextView) mapView.findViewById(R.id.tvTotalMiles)).setText(currentLoad.getMilesBilled());
            } else {
                ((TextView) mapView.findViewById(R.id.tvTotalMiles)).setText("N/A");
            }

            if (loadTLDetailsModel != null) {
                // Records the first stop's load ID, which the reuse check compares on later
                // visits. get(0) requires the details to list at least one stop.
                mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);
                ((TextView) mapView.findViewById(R.id.tvTotalStops)).setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));
                DispatchBottomSheetAdapter dispatchBottomSheetAdapter = new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                recyclerView.setAdapter(dispatchBottomSheetAdapter);

                // The indicator draws one dot per stop card, and the snap helper makes every fling
                // stop on a whole card.
                scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);

                ivArrowForward.setVisibility(View.VISIBLE);
                ivArrowBack.setVisibility(View.VISIBLE);
                // Fills tvMapLocation with the truck's city and state in the background. The view
                // is set to whatever string the task returns.
                AsyncTaskReverseGeocode asyncTaskReverseGeocode = new AsyncTaskReverseGeocode(tvMapLocation);
                asyncTaskReverseGeocode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                //If loadTLDetailsModel is null, disable different elements in Map page
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                ((TextView) mapView.findViewById(R.id.tvTotalStops)).setText("N/A");
                tvMapLocation.setText("N/A");
                recyclerView.setVisibility(View.GONE);
                scrollingPagerIndicator.setVisibility(View.GONE);
                ivArrowForward.setVisibility(View.GONE);
                ivArrowBack.setVisibility(View.GONE);
            }
            ivArrowBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls one card back from the first visible card. For example, when card 2
                    // is showing, this scrolls to card 1.
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                }
            });
            ivArrowForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                }
            });
            // Hands the truck, the route plan built so far and the details to the host activity,
            // asks it to draw the route, and then closes the sheet. routePlan holds waypoints only
            // if every stop reply has already arrived and the last stop was found.
            mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MapFragFullScreenActivity) context).selectedTruckID = truckID;
                    ((MapFragFullScreenActivity) context).truckToZoomTo = truckID;
                    ((MapFragFullScreenActivity) context).routePlan = routePlan;
                    ((MapFragFullScreenActivity) context).loadTLDetailsModel = loadTLDetailsModel;
                    ((MapFragFullScreenActivity) context).drawRoute();
                    getFragmentManager().beginTransaction().remove(DispatchBottomSheetFragment.this).commit();
                }
            });

            // Reset here so that no waypoints are left over if the engine callback never runs.
            routePlan = new RoutePlan();
            binding.container.addView(mapView);

            // The mini map fragment is looked up in the activity's fragment manager by its ID, so
            // mapView has to be attached before this lookup finds it.
            final AndroidXMapFragment mapFragment = (AndroidXMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapfragmentMini);
            // The HERE disk cache path is set before init, which is the order the SDK reads it in.
            // It sits under the app's external files folder.
            MapSettings.setDiskCacheRootPath(mActivity.getApplicationContext().getExternalFilesDir(null) + File.separator + ".here-maps");
            // Initialisation is asynchronous. Markers, gestures and geocoding are all set up only
            // in this callback, after the engine reports success.
            mapFragment.init(new OnEngineInitListener() {

                public void onEngineInitializationCompleted(OnEngineInitListener.Error error) {
                    if (error == Error.NONE) {
                        // Started from an empty plan again, because the geocode replies that
                        // follow add the waypoints.
                        routePlan = new RoutePlan();
                        mapInBottomSheet = mapFragment.getMap();

                        // Opens at a fixed centre with zoom 2.7, with no animation for the centre
                        // and a linear animation for the zoom.
                        mapInBottomSheet.setCenter(new GeoCoordinate(37.826669, -90.427324, 0.0), Map.Animation.NONE);
                        mapInBottomSheet.setZoomLevel(2.7f, Map.Animation.LINEAR);
                        // The built-in position indicator is hidden because the truck's own
                        // location marker is added below.
                        mapInBottomSheet.getPositionIndicator().setVisible(false);
                        if (isDarkMode) {
                            mapInBottomSheet.setMapScheme("trucknav.night");
                        } else {
                            mapInBottomSheet.setMapScheme("trucknav.day");
                        }
                        // The listener is registered with priority 100 and true as the third
                        // argument. Every callback that returns a value returns false.
                        mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {
                            @Override
                            public void onPanStart() {

                            }

                            // After a pan, the map snaps back to a fixed centre with zero tilt if
                            // its centre has left the allowed box: longitude −160 to −50 and
                            // latitude 15 to 100. For example, a centre at longitude −45 or
                            // latitude 10 is outside and gets reset.
                            @Override
                            public void onPanEnd() {
                                //if out of bound
                                if ((mapInBottomSheet.getCenter().getLongitude() > -50 || mapInBottomSheet.getCenter().getLongitude() < -160) || mapInBottomSheet.getCenter().getLatitude() > 100 || mapInBottomSheet.getCenter().getLatitude() < 15) {
                                    mapInBottomSheet.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                                    mapInBottomSheet.setTilt(0);
                                }
                            }

                            @Override
                            public void onMultiFingerManipulationStart() {
                            }

                            @Override
                            public void onMultiFingerManipulationEnd() {
                            }

                            @Override
                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                // Acts only on the first labeled marker in the selection, because
                                // of the break. If the map is zoomed out below level 10, it zooms
                                // to a box 0.15 degrees on each side of that marker.
                                for (ViewObject viewObj : list) {
                                    if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        if (((MapObject) viewObj).getType() == MapObject.Type.LABELED_MARKER) {
                                            // At this point we have the originally added
                                            // map marker, so we can do something with it
                                            // (like change the visibility, or more
                                            // marker-specific actions)

                                            if (mapInBottomSheet.getZoomLevel() < 10) {
                                                // zoom in around the selected marker
                                                double x = ((MapMarker) viewObj).getCoordinate().getLatitude();
                                                double y = ((MapMarker) viewObj).getCoordinate().getLongitude();
                                                // A marker at latitude 40.0 and longitude −90.0
                                                // gives a top-left corner of 40.15, −90.15 and a
                                                // bottom-right corner of 39.85, −89.85.
                                                GeoCoordinate topLeft = new GeoCoordinate(x + 0.15, y - 0.15);
                                                GeoCoordinate bottomRight = new GeoCoordinate(x - 0.15, y + 0.15);
                                                GeoBoundingBox gbb = new GeoBoundingBox(topLeft, bottomRight);
                                                // Leaves 64 pixels of margin on every side of the
                                                // map, because 128 pixels is taken off the width and
                                                // the height.
                                                ViewRect vr = new ViewRect(64, 64, mapInBottomSheet.getWidth() - 128, mapInBottomSheet.getHeight() - 128);

                                                mapInBottomSheet.zoomTo(gbb, vr, Map.Animation.LINEAR, -1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                return false;
                            }

                            @Override
                            public boolean onTapEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public boolean onDoubleTapEvent(PointF pointF) {
                                // Collects every map object that can be cast to MapMarker. A drawn
                                // MapRoute fails the cast and is skipped by the catch. The map
                                // then zooms to fit the truck and stop markers.
                                List<MapMarker> mapMarkersList = new ArrayList<MapMarker>();
                                for (int loop = 0; loop < mapInBottomSheet.getAllMapObjects().size(); loop++) {
                                    try {
                                        MapMarker marker = (MapMarker) mapInBottomSheet.getAllMapObjects().toArray()[loop];
                                        mapMarkersList.add(marker);
                                    } catch (Exception ignored) {
                                    }
                                }
                                navigateToMapMarkers(mapMarkersList, 64);
                                return false;
                            }

                            @Override
                            public boolean onTwoFingerTapEvent(PointF pointF) {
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
                            public void onRotateLocked() {
                            }

                            private void navigateToMapMarkers(List<MapMarker> mapMarkers, int paddingPix) {
                                // The minimums start at the largest possible value and the
                                // maximums at the smallest, so the first marker sets all four
                                // bounds. For example, markers at 40, −90 and 35, −80 give a
                                // top-left of 40, −90 and a bottom-right of 35, −80.
                                double minLatitude = 90, maxLatitude = -90;
                                double minLongitude = 180, maxLongitude = -180;
                                for (MapMarker mapMarker : mapMarkers) {
                                    GeoCoordinate geoCoordinate = mapMarker.getCoordinate();
                                    double latitude = geoCoordinate.getLatitude();
                                    double longitude = geoCoordinate.getLongitude();
                                    minLatitude = Math.min(minLatitude, latitude);
                                    minLongitude = Math.min(minLongitude, longitude);
                                    maxLatitude = Math.max(maxLatitude, latitude);
                                    maxLongitude = Math.max(maxLongitude, longitude);
                                }
                                GeoCoordinate topLeft = new GeoCoordinate(maxLatitude, minLongitude);
                                GeoCoordinate bottomRight = new GeoCoordinate(minLatitude, maxLongitude);
                                GeoBoundingBox geoBoundingBox = new GeoBoundingBox(topLeft, bottomRight);
                                // Insets the target rectangle by the given padding on all sides.
                                // With 64 pixels, that is 128 pixels off the width and the height.
                                ViewRect viewRect = new ViewRect(paddingPix, paddingPix, mapInBottomSheet.getWidth() - 2 * paddingPix, mapInBottomSheet.getHeight() - 2 * paddingPix);
                                mapInBottomSheet.zoomTo(geoBoundingBox, viewRect, Map.Animation.LINEAR, -1);
                            }
                        }, 100, true);


                        //Insert to map my location marker
                        try {
                            // The position strings from the constructor are parsed here. If either
                            // one is not a number, the exception is logged and the map simply has
                            // no truck marker.
                            double latitude = Double.parseDouble(currentLatitude);
                            double longitude = Double.parseDouble(currentLongitude);
                            GeoCoordinate geoCoordinate = new GeoCoordinate(latitude, longitude);
                            Image image = new Image();
                            image.setImageResource(R.drawable.ic_current_location);
                            MapMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                            mapInBottomSheet.addMapObject(mapLabeledMarker);
                        } catch (Exception e) {
                            Log.e("HERE", e.getMessage());
                        }
                        //Insert to map all the stop Locations markers
                        if (loadTLDetailsModel != null) {
                            // Sized to the number of stops, with the pending count matching,
                            // before any request is sent. A reply can therefore never arrive
                            // before its slot exists.
                            stopCoordinates = new GeoCoordinate[loadTLDetailsModel.getBody().getTblLoadShipCons().size()];
                            pendingGeocodes = stopCoordinates.length;
                            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                                LoadTLDetailsModel.tblLoadShipCons tblLoadShipCons = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                                try {
                                    // Pin colour follows stop order: the first stop is red, the
                                    // last is green and the ones between are blue. For a single
                                    // stop, the index-zero test is checked first, so that stop
                                    // gets a red pin while still counting as the last stop.
                                    Image image = new Image();
                                    //if first stop
                                    if (i == 0)
                                        image.setImageResource(R.drawable.ic_pin_red);
                                        //if last stop
                                    else if (i == (loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1)) {
                                        image.setImageResource(R.drawable.ic_pin_green);
                                        //if middle stops
                                    } else {
                                        image.setImageResource(R.drawable.ic_pin_blue);
                                    }
                                    // Each stop gets its own listener. The waypoints are added
                                    // in stop order once every stop's geocode has replied.
                                    GeocodeListener geocodeListener = new GeocodeListener(String.valueOf(i + 1), image, mapInBottomSheet, i == (loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1));
                                    // Builds a one-line query in the form "address, city, state
                                    // zip" from the stop's fields.
                                    String address = tblLoadShipCons.getAddress() + ", " + tblLoadShipCons.getCity() + ", " + tblLoadShipCons.getSt() + " " + tblLoadShipCons.getZip();
                                    // Limits the search to a radius of 80000 around the same fixed
                                    // centre the map opens on.
                                    GeocodeRequest geocodeRequest = new GeocodeRequest(address).setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                                    // A request that fails to start produces no reply. It is
                                    // recorded as a failed stop right away so that pendingGeocodes
                                    // still reaches zero. The catch below does the same for
                                    // exceptions.
                                    if (geocodeRequest.execute(geocodeListener) != ErrorCode.NONE) {
                                        onStopGeocoded(i, null, mapInBottomSheet);
                                    }
                                } catch (Exception e) {
                                    onStopGeocoded(i, null, mapInBottomSheet);
                                    Log.e("HERE", e.getMessage());
                                }
                            }
                        }
                    } else {
                        // If the engine fails to start, mapInBottomSheet stays null, and later
                        // visits for a new load skip every map call.
                        System.out.println("ERROR: Cannot initialize Map Fragment");
                    }
                }
            });
        } else {
            // Same load as the last fill: the kept view is shown again with its list, markers and
            // route untouched, and only the tab highlight is reapplied.
            if (loadTLDetailsModel != null && mapLoadID.equals(loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID())) {
                binding.container.addView(mapView);
                CardView cardLoad = binding.cardLoad, cardMap = binding.cardMap, cardNote = binding.cardNote;
                ImageView ivLoad = binding.ivLoad, ivMap = binding.ivMap, ivNote = binding.ivNote;
                TextView tvLoad = binding.tvLoad, tvMap = binding.tvMap, tvNote = binding.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));

                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));
            } else {
                // A different load, or no details at all: the kept view is refilled. The recycler
                // gets a new layout manager, so the arrow listeners below are rebound to it.
                RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
                scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
                ImageView ivArrowBack, ivArrowForward;
                ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
                ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
                linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                CardView cardLoad = binding.cardLoad, cardMap = binding.cardMap, cardNote = binding.cardNote;
                ImageView ivLoad = binding.ivLoad, ivMap = binding.ivMap, ivNote = binding.ivNote;
                TextView tvLoad = binding.tvLoad, tvMap = binding.tvMap, tvNote = binding.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));

                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

                tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
                tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
                tvTotalTimeHour.setText("0");
                tvTotalTimeMinute.setText("0");
                // A fresh plan keeps the previous load's waypoints out of the new route.
                // removeAllMapObjects just below also clears the old markers and route before the
                // truck marker is placed again.
                routePlan = new RoutePlan();
                TextView tvMapLocation = mapView.findViewById(R.id.tvMapLocation);
                // Until the map engine has started there is no map to clear or mark: an engine
                // still starting puts the truck and the stops on the map itself once it is
                // ready, and one that failed leaves the map area empty.
                if (mapInBottomSheet != null) {
                    //remove mapInBottomSheet All Objects
                    mapInBottomSheet.removeAllMapObjects();
                    //Update map to show new truck location
                    try {
                        double latitude = Double.parseDouble(currentLatitude);
                        double longitude = Double.parseDouble(currentLongitude);
                        GeoCoordinate geoCoordinate = new GeoCoordinate(latitude, longitude);
                        Image image = new Image();
                        image.setImageResource(R.drawable.ic_current_location);
                        MapMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                        mapInBottomSheet.addMapObject(mapLabeledMarker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }
                }
                //Total Miles
                if (currentLoad != null) {
                    ((TextView) mapView.findViewById(R.id.tvTotalMiles)).setText(currentLoad.getMilesBilled());
                } else {
                    ((TextView) mapView.findViewById(R.id.tvTotalMiles)).setText("N/A");
                }

                // Without details, the stop list, its indicator and arrows, and the full-screen
                // card are hidden, and the counters show "N/A".
                if (loadTLDetailsModel == null) {
                    //If loadTLDetailsModel is null, disable different elements in Map page
                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                    ((TextView) mapView.findViewById(R.id.tvTotalStops)).setText("N/A");
                    recyclerView.setVisibility(View.GONE);
                    scrollingPagerIndicator.setVisibility(View.GONE);
                    ivArrowBack.setVisibility(View.GONE);
                    ivArrowForward.setVisibility(View.GONE);
                    ((TextView) mapView.findViewById(R.id.tvTotalStops)).setText("N/A");
                    tvMapLocation.setText("N/A");
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    scrollingPagerIndicator.setVisibility(View.VISIBLE);
                    ivArrowBack.setVisibility(View.VISIBLE);
                    ivArrowForward.setVisibility(View.VISIBLE);
                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);
                    // Likewise only a started map takes the stops.
                    if (mapInBottomSheet != null) {
                        // Re-geocodes the new load's stops into a fresh array, using the same
                        // colours and listener as the first fill.
                        stopCoordinates = new GeoCoordinate[loadTLDetailsModel.getBody().getTblLoadShipCons().size()];
                        pendingGeocodes = stopCoordinates.length;
                        //Insert to map all the stop Locations markers
                        for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                            LoadTLDetailsModel.tblLoadShipCons tblLoadShipCons = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                            try {
                                Image image = new Image();
                                //if first stop
                                if (i == 0)
                                    image.setImageResource(R.drawable.ic_pin_red);
                                    //if last stop
                                else if (i == (loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1)) {
                                    image.setImageResource(R.drawable.ic_pin_green);
                                    //if middle stops
                                } else {
                                    image.setImageResource(R.drawable.ic_pin_blue);
                                }
                                GeocodeListener geocodeListener = new GeocodeListener(String.valueOf(i + 1), image, mapInBottomSheet, i == (loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1));
                                String address = tblLoadShipCons.getAddress() + ", " + tblLoadShipCons.getCity() + ", " + tblLoadShipCons.getSt() + " " + tblLoadShipCons.getZip();
                                GeocodeRequest geocodeRequest = new GeocodeRequest(address).setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                                if (geocodeRequest.execute(geocodeListener) != ErrorCode.NONE) {
                                    onStopGeocoded(i, null, mapInBottomSheet);
                                }
                            } catch (Exception e) {
                                onStopGeocoded(i, null, mapInBottomSheet);
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    // Refreshes the truck's city and state even when the map engine has not
                    // started.
                    AsyncTaskReverseGeocode asyncTaskReverseGeocode = new AsyncTaskReverseGeocode(tvMapLocation);
                    asyncTaskReverseGeocode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    ((TextView) mapView.findViewById(R.id.tvTotalStops)).setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));
                    mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();
                    DispatchBottomSheetAdapter dispatchBottomSheetAdapter = new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                    recyclerView.setAdapter(dispatchBottomSheetAdapter);

                    // The indicator is detached before being attached again so that it follows
                    // only the recycler's new adapter.
                    scrollingPagerIndicator.detachFromPager();
                    scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                    // The old snap helper is detached first because a RecyclerView accepts a
                    // single fling listener. Attaching a second PagerSnapHelper while the first is
                    // still attached throws IllegalStateException.
                    if (snapHelper != null) {
                        snapHelper.attachToRecyclerView(null);
                    }
                    snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }
                ivArrowBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                    }
                });
                ivArrowForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                    }
                });
                mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MapFragFullScreenActivity) context).selectedTruckID = truckID;
                        ((MapFragFullScreenActivity) context).truckToZoomTo = truckID;
                        ((MapFragFullScreenActivity) context).routePlan = routePlan;
                        ((MapFragFullScreenActivity) context).loadTLDetailsModel = loadTLDetailsModel;
                        ((MapFragFullScreenActivity) context).drawRoute();
                        getFragmentManager().beginTransaction().remove(DispatchBottomSheetFragment.this).commit();
                    }
                });
                // The view is re-added only after it has been refilled, because removeAllViews at
                // the top of the method detached it.
                binding.container.addView(mapView);
            }
        }
    }

    /**
     * Calculates a truck route through routePlan's waypoints in the order they were added. On
     * success it draws the first result on the given map and shows its traffic-free duration. If
     * routing fails, nothing is drawn and the time labels keep their "0".
     */
    private void drawRoute(Map map) {
        // Initialize a CoreRouter
        CoreRouter coreRouter = new CoreRouter();

        // Initialize RouteOptions.
        RouteOptions routeOptions = new RouteOptions();
        // The truck mode and the fastest type are set on each call and stored in routePlan, so the
        // plan handed to the host activity carries them too.
        routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
        routeOptions.setRouteType(RouteOptions.Type.FASTEST);
        routePlan.setRouteOptions(routeOptions);

        coreRouter.calculateRoute(routePlan,
                new CoreRouter.Listener() {
                    @Override
                    public void onCalculateRouteFinished(List<RouteResult> routeResults,
                                                         RoutingError routingError) {
                        // If the route was calculated successfully
                        if (routingError == RoutingError.NONE) {
                            // Render the route on the map
                            MapRoute mapRoute = new MapRoute(routeResults.get(0).getRoute());
                            map.addMapObject(mapRoute);
                            // duration over the whole route
                            int totalTimeInSec = mapRoute.getRoute().getTtaExcludingTraffic(Route.WHOLE_ROUTE).getDuration();
                            // Splits seconds into whole hours and leftover minutes. For example,
                            // 9000 seconds gives 2 hours, and 150 minutes minus 120 gives 30
                            // minutes. Leftover seconds are dropped.
                            long timeStampHour = TimeUnit.SECONDS.toHours(totalTimeInSec);
                            long timeStampMinute = TimeUnit.SECONDS.toMinutes(totalTimeInSec) - timeStampHour * 60L;
                            tvTotalTimeHour.setText(String.valueOf(timeStampHour));
                            tvTotalTimeMinute.setText(String.valueOf(timeStampMinute));
                        }
                    }

                    @Override
                    public void onProgress(int i) {
                        // This method will be called when calculation progress changed.
                    }
                });
    }

    // handles the geocoding result for a single stop
    class GeocodeListener implements ResultListener<List<GeocodeResult>> {
        /**
         * Holds the one-based stop number as text. It is used both as the marker label and, after
         * subtracting one, as the slot index in stopCoordinates. For example, "3" becomes index 2.
         */
        String stopNum;
        /**
         * Stays null when the reply has an error or no results, and it is then passed to
         * onStopGeocoded as a failed stop.
         */
        GeoCoordinate geoCoordinate;
        Image image;
        Map map;
        boolean isLastStop;

        /**
         * The isLastStop flag is stored but not read in the code shown, because onStopGeocoded
         * itself checks the last slot.
         */
        public GeocodeListener(String stopNum, Image image, Map map, boolean isLastStop) {
            this.stopNum = stopNum;
            this.image = image;
            this.map = map;
            this.isLastStop = isLastStop;
        }

        @Override
        public void onCompleted(List<GeocodeResult> data, ErrorCode error) {
            // Only the first geocode result is used. A stop whose request returns any error or no
            // result is left off the map and out of routePlan. If that stop is the last one,
            // drawRoute is not called for this load.
            if (error == ErrorCode.NONE && !data.isEmpty()) {
                // We have a result, so let's create a marker for
                // it and add it to the map
                geoCoordinate = data.get(0).getLocation().getCoordinate();
                MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                // The marker label is set for the "eng" language and shows the stop number.
                mapLabeledMarker.setLabelText("eng", stopNum);
                map.addMapObject(mapLabeledMarker);
            }
            // The waypoints are added in stop order once every stop's reply is handled.
            onStopGeocoded(Integer.parseInt(stopNum) - 1, geoCoordinate, map);
        }
    }

    /**
     * Stores one stop's geocoded position, null when it failed, and calculates the route in stop
     * order once every stop has replied, as long as the last stop has a position.
     */
    private void onStopGeocoded(int index, GeoCoordinate coordinate, Map map) {
        // Runs once per stop, either from a listener reply or from a request that failed to start.
        // For example, with three stops where stop 2 fails, the third reply brings the count to
        // zero. The last slot is filled, so stops 1 and 3 become waypoints in order and the route
        // is drawn.
        stopCoordinates[index] = coordinate;
        // The decrement happens on every call, so the route is calculated at most once per fill,
        // on the final reply. When the last stop has no position, no route is drawn for this load.
        if (--pendingGeocodes == 0 && stopCoordinates[stopCoordinates.length - 1] != null) {
            for (GeoCoordinate stop : stopCoordinates) {
                if (stop != null) {
                    routePlan.addWaypoint(new RouteWaypoint(stop));
                }
            }
            drawRoute(map);
        }
    }

    /**
     * Highlights the Notes card. The update cards appear only when the details have arrived;
     * otherwise the container stays empty.
     */
    public void setViewNotes() {
        binding.container.removeAllViews();
        CardView cardLoad = binding.cardLoad, cardMap = binding.cardMap, cardNote = binding.cardNote;
        ImageView ivLoad = binding.ivLoad, ivMap = binding.ivMap, ivNote = binding.ivNote;
        TextView tvLoad = binding.tvLoad, tvMap = binding.tvMap, tvNote = binding.tvNote;

        cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivLoad.clearColorFilter();
        tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

        cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivMap.clearColorFilter();
        tvMap.setTextColor(getResources().getColor(R.color.pcs_text));

        cardNote.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
        ivNote.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        tvNote.setTextColor(getResources().getColor(R.color.white));

        if (loadTLDetailsModel != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_item_notes, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            ScrollingPagerIndicator scrollingPagerIndicator = view.findViewById(R.id.indicator_stops);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter receives the load updates instead of the details, and true as its fourth
            // argument.
            DispatchBottomSheetAdapter dispatchBottomSheetAdapter = new DispatchBottomSheetAdapter(context, loadTLDetailsModel.getBody().getTblLoadUpdates(), null, true, false, linearLayoutManager);
            recyclerView.setAdapter(dispatchBottomSheetAdapter);

            scrollingPagerIndicator.attachToRecyclerView(recyclerView);
            // A new snap helper and a new recycler are inflated on each call, so the
            // single-fling-listener limit that setViewMap works around does not arise here.
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            binding.container.addView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any details that arrive after the sheet is gone, so no callback
        // touches the destroyed binding.
        if (loadDetailsSubscription != null) {
            loadDetailsSubscription.unsubscribe();
        }
        // Removes the mini map fragment so that a new sheet can create its own. A commit made
        // after the state has been saved throws IllegalStateException, which is ignored here.
        try {
            AndroidXMapFragment androidXMapFragments = (AndroidXMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapfragmentMini);
            if (androidXMapFragments != null) {
                getFragmentManager().beginTransaction().remove(androidXMapFragments).commit();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mActivity is set only for a FragmentActivity host. The permission request, the download
        // poller and the map cache path all use it.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    /**
     * The sheet's own background is transparent, so only the layout's background shows.
     */
    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.transparent);
    }

    @Override
    public int getPeekHeight() {
        return -1;
    }

    /**
     * Turns the truck's coordinates into a "City, State" line for the map tab by calling a server
     * in the background. The result is written to the given TextView on the main thread.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {
        TextView textView;

        AsyncTaskReverseGeocode(TextView textView) {
            this.textView = textView;
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Returns the city and state joined by ", " on an HTTP success. A non-success status gives
         * "ERROR" after a toast, and any exception gives "false". The caller writes each of these
         * strings as it is.
         */
        protected String doInBackground(String... param) {
            try {
                OkHttpClient client = new OkHttpClient();
                // The device model and app version travel as request headers alongside the
                // operating-system name.
                String device = Util.getDeviceName();
                String versionName;
                try {
                    // If the package info cannot be found, the version header is sent as an empty
                    // value instead of failing the request.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionName = "";
                }
                // The latitude and longitude are sent as the raw strings from the constructor.
                Request request = new Request.Builder()
                        .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat=" + currentLatitude + "&lng=" + currentLongitude)
                        .get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device)
                        .addHeader("app_version", versionName)
                        .build();
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The body can be read only once, so it is read straight into Gson. Both parts
                    // pass through Util.removeNullItems before being joined.
                    DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    //Return results
                    return (Util.removeNullItems(dispatchLoadListRes.getBody().getCity()) + ", " + Util.removeNullItems(dispatchLoadListRes.getBody().getState()));
                }
                response.close();
                Log.d("ERROR", "");
                // Toasts must be shown on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Error connecting to server", Toast.LENGTH_SHORT).show();
                    }
                });
                // Returned after the toast is posted, so the label shows "ERROR" next to the
                // toast.
                return "ERROR";
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
                return "false";
            }
        }

        protected void onProgressUpdate(String... value) {
        }

        /**
         * AsyncTask calls this on the main thread, so setting the text here is allowed.
         */
        @Override
        protected void onPostExecute(String value) {
            textView.setText(value);
        }
    }
}

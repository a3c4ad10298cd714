/*
 * Shows every truck in the local truck table on a HERE map as colour-coded, clustered markers,
 * filters them with status tabs and a debounced text search, and opens a bottom sheet with load,
 * route and notes pages for a tapped truck. Initialize loads the trucks and starts the map engine.
 * AsyncTaskGetLatestPings then batches trucks by GPS system, posts one ping request per batch, and
 * either places markers or animates existing ones toward newer pings. initialMapMarkersList is the
 * shared record of placed markers, read by the duplicate check, the ping updates and the search
 * task. The seek bar mirrors the zoom level through progress = (zoom - 3) / 0.17.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.routing.RoutePlan;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.MapFragFullScreenActivity;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.threeten.bp.ZonedDateTime;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import com.here.android.mpa.cluster.ClusterViewObject;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapProxyObject;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.search.GeocodeRequest;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchBottomSheetAdapter;
import android.content.pm.PackageInfo;
import com.google.gson.Gson;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import com.tsengvn.pcs.bean.LatestPingsRes;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import okhttp3.FormBody;
import java.math.BigDecimal;
import com.here.android.mpa.cluster.BasicClusterStyle;
import com.here.android.mpa.cluster.ClusterTheme;

/**
 * The host must call Initialize or refreshData only after onCreateView has run, because both read
 * binding and the truck list. The fragment is also expected to sit inside DashboardActivity, since
 * several handlers cast context to it to reach the expandable bottom sheet and the unit card.
 */
public class MapFrag extends Fragment {

    /**
     * Set in onCreateView. Listeners, handler callbacks and the background tasks all read it
     * without null checks, so each of them assumes the view still exists when it runs.
     */
    private @Nullable
    FragmentManagerMapBinding binding;
    /**
     * Not inflated here. It is taken from the host DashboardActivity's binding each time
     * setupBottomSheet opens a truck, and every sheet page method writes into its container.
     */
    private FragDispatchBottomSheetBinding bindingBottomSheet;

    //create instance of HereMaps
    private Map map = null;
    /**
     * Child map fragment found in initializeMap. The map field above stays null until this
     * fragment's engine reports success, and initializeMap uses that null to choose between
     * starting the engine and only refetching pings.
     */
    private AndroidXMapFragment mapFragment = null;
    /**
     * Mini map on the sheet's map page, set when its engine init succeeds. The rebuild path of
     * setViewMap calls removeAllMapObjects on it directly, so a first pass must already have set
     * it.
     */
    private Map mapInBottomSheet;
    /**
     * Cached map page view. It is inflated once and then either re-added unchanged or repopulated
     * by setViewMap, depending on whether the load matches mapLoadID.
     */
    View mapView;
    /**
     * Chooses the marker image rules in generateMarker and the cluster fill colour in
     * addClusterToMap and the search task. Only the tab card listeners change it, and each of them
     * then rebuilds the markers.
     */
    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
    private EnumHelper.LoadCapacity currentCapacity = EnumHelper.LoadCapacity.EMPTY;
    /**
     * Read from prefGeneral in onCreateView. It picks the trucknav day or night scheme for both
     * maps and switches the load page's text colours.
     */
    private boolean isDarkMode = false;

    //the shared preferences
    private SaveData.General prefGeneral;
    /**
     * Supplies the customer ID, customer letter and token sent with every ping request. It also
     * holds the dispatch manager flag and the session-expired flag.
     */
    private SaveData.UserData prefUserData;

    //create the animation and search thing
    Animation slideLeftAnimation, slideRightAnimation;
    /**
     * Tracks whether the search field is showing, so the same icon both opens and closes it.
     */
    boolean isOpen = false;
    ImageView ivSearchMovingTruck;

    /**
     * Stored in onAttach and used for resources, database helpers, toasts and starting activities
     * throughout, including from background threads.
     */
    private Context context;
    private FragmentActivity mActivity;
    /**
     * Shared SQLite handler for trucks, units, loads, drivers and favourites. It comes from the
     * application singleton in onCreate.
     */
    private SQLiteDBHandler database;
    TimeDateUtil timeDateUtil;
    /**
     * Created in onAttach on the main thread, so its delayed runnables, which keep the seek bar in
     * sync after zoom animations, run on the UI thread.
     */
    Handler handler;
    LayoutInflater inflater;

    /**
     * Cut-off for live updates. Only pings whose last message time is after this value move a
     * marker. It is reset at creation and after each ping response is handled, whether that
     * response succeeded or failed.
     */
    ZonedDateTime lastTimeCalledAPI;
    /**
     * True for the first fetch after creation or after getMarkers(true). It makes the ping task
     * build a new marker list and cluster layer, and it routes pings through addMarkersToMap.
     * onPostExecute clears it.
     */
    boolean isFirstTimeApiCalled = true;

    /**
     * Truck ID whose marker should be zoomed to when markers are next placed. An empty value means
     * no zoom. The full-screen route button sets it and the placing code clears it once used.
     */
    String truckToZoomTo = "";

    /**
     * Looked up by the names on the selected truck's unit. Either one stays null when the lookup
     * fails, and the load page then dims the matching contact buttons.
     */
    DriverModel.tblEntities driverDetails;
    DriverModel.tblEntities coDriverDetails;
    /**
     * Tapped marker position as text, used as the lat and lng query values of the reverse-geocode
     * request.
     */
    String currentLatitude;
    String currentLongitude;
    /**
     * Tapped marker position as a coordinate, used for the current-location marker on both maps.
     */
    GeoCoordinate currentPosition;
    /**
     * The selected truck's load, its unit, and the truck itself. setupBottomSheet clears all three
     * before each lookup so one truck's data never shows on another's sheet.
     */
    LoadItem currentLoad;
    TruckModel.tblTrucks currentTruck;
    UnitModel.tblUnits currentUnit;
    String filePath;
    /**
     * One list per batch of placed markers. isTruckAlreadyOnMap scans every list so each truck is
     * placed once. Later ping updates read the list at the batch's group index, and the search
     * flattens all lists into one.
     */
    ArrayList<ArrayList<MapMarker>> initialMapMarkersList;
    /**
     * Written by the download thread and polled once a second on the UI handler in downloadTruck.
     * Both are reset to false at the start of each download.
     */
    boolean isDoneDownload;
    boolean isFailedDownload;
    LinearLayoutManager linearLayoutManager;
    /**
     * Load details for the selected truck, filled asynchronously by setupBottomSheet. It is null
     * for non-TL units or unknown loads, and the map and notes pages then show "N/A" or nothing.
     */
    LoadTLDetailsModel loadTLDetailsModel;
    /**
     * Waypoints for the current load's stops, filled by onStopGeocoded and read by both drawRoute
     * overloads. setViewMap replaces it when it builds a page for another load.
     */
    RoutePlan routePlan;
    /**
     * Per-stop geocode results kept in stop order, with null for a failed stop. onStopGeocoded
     * writes into this array.
     */
    GeoCoordinate[] stopCoordinates;
    /**
     * Geocode replies still awaited. The route is calculated when this reaches zero.
     */
    int pendingGeocodes;
    ScrollingPagerIndicator scrollingPagerIndicator;
    SnapHelper snapHelper;
    ArrayList<TruckModel.tblTrucks> truckList;
    String truckNum;
    TextView tvTotalTimeHour;
    TextView tvTotalTimeMinute;
    /**
     * Mirrors whether the sheet's truck is in the favourites table, so the heart button knows
     * whether to add or delete it.
     */
    boolean truckIsInFavorites = false;
    /**
     * Tab badge counts. generateMarker increments them only during the first load, while
     * isFirstTimeForCounters is true. favoriteCounter is instead reloaded from the database count
     * whenever it changes.
     */
    int totalCounter = 0;
    int favoriteCounter = 0;
    int availableCounter = 0;
    int enrouteCounter = 0;
    int lateCounter = 0;
    int reservedCounter = 0;
    /**
     * Makes the tab cards ignore clicks while a ping task runs. getMarkers sets it and
     * onPostExecute clears it, so a second tab change cannot start before the first fetch ends.
     */
    private boolean shouldLockTabs = true;
    /**
     * True until the first ping task finishes. It gates counter increments and the one-time wiring
     * of tab listeners in Initialize.
     */
    private boolean isFirstTimeForCounters = true;
    /**
     * Read and reset by the marker animation ticks. The first tick that finds it true zooms to its
     * own marker and syncs the seek bar.
     */
    boolean shouldZoomToMovingTruck = false;
    /**
     * Load ID the cached map page was last built for. Every main-map selection clears it, so the
     * page is reused only when the user switches back to the map page within one sheet.
     */
    String mapLoadID = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragment lifecycle runs onAttach before onCreate, so context is already set when the
        // preference and time helpers are built here.
        super.onCreate(savedInstanceState);

        //Database
        database = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData(context);

        timeDateUtil = new TimeDateUtil(context);

    }

    @Override
    public void onAttach(Context context) {
        // The host is kept as a FragmentActivity for runOnUiThread, overridePendingTransition and
        // permission requests. context stays as given, because some handlers cast it to
        // DashboardActivity.
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
        // new Handler() binds to the current thread's looper. onAttach runs on the main thread, so
        // posted runnables run there.
        handler = new Handler();
    }

    /**
     * Set true when the first ping task finishes.
     */
    private boolean didInitialize = false;

    @Override
    public void onDestroyView() {
        // Cancels any pending debounced search. Its TimerTask reads binding.searchTextField and
        // would otherwise fire after the view is torn down. A DoSearchAsync that has already
        // started is not cancelled here.
        if (mRequestDelayTimer != null) {
            mRequestDelayTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the inflater and returns the root LinearLayout of the map layout. The map itself
        // starts later, in Initialize.
        this.inflater = inflater;
        binding = FragmentManagerMapBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();

        // Preferences are read here rather than in onCreate, so the dark-mode flag is read again
        // each time the view is recreated.
        prefGeneral = new SaveData.General(context);
        isDarkMode = prefGeneral.getIsDarkMode();

        // The shimmer placeholder runs until Initialize hides it.
        binding.shimmerViewContainer.startShimmer();

        //Search
        slideLeftAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_left_fade);
        // Opening the search field uses the slide_in_left_fade animation loaded above, and closing
        // it uses the platform slide_out_right.
        slideRightAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.slide_out_right);

        // Only the icon click handler is set up here. The text watcher is added when the field is
        // opened, by getQuery.
        showSearchView();

        // Starts the ping cut-off at creation time, in the "HQ" zone that TimeDateUtil resolves,
        // so later ping updates only animate trucks whose pings are newer than this.
        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");

        //seekbar
        Drawable drawable = getResources().getDrawable(R.drawable.ic_seekbar_thumb);
        // Replaces the default thumb with the app's drawable. Progress and zoom are linked in both
        // directions, through this listener and through the handler callbacks elsewhere.
        binding.mySeekBar.setThumb(drawable);
        binding.mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags, where b is true, move the map. The programmatic setProgress
                // calls that mirror the zoom level therefore do not feed back into setZoomLevel,
                // and nothing happens before the engine has set map.
                if (b && map != null) {
                    // Linear mapping from progress to zoom. Progress 0 gives level 3 and each step
                    // adds 0.17, so progress 41 gives 3 + 6.97 = 9.97.
                    double lvl = 3 + (i * 0.17);
                    map.setZoomLevel(lvl, Map.Animation.LINEAR);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //Fullscreen button
        binding.cardFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is checked in onActivityResult, where RESULT_OK switches the
                // dashboard to the unit card.
                Intent intent = new Intent(context, MapFragFullScreenActivity.class);
                startActivityForResult(intent, 1);

                // Cross-fade instead of the default slide when the full-screen map opens.
                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        //Unit
        binding.cardLayer.setOnClickListener(new View.OnClickListener() {
            // Asks the host DashboardActivity to show the unit card. The cast assumes the fragment
            // is hosted there.
            @Override
            public void onClick(View v) {
                ((DashboardActivity) context).goToUnitCard();
            }
        });

        // The unit card shortcut stays visible only when the stored dispatch manager flag is
        // exactly "-1". Any other value, including an empty one, hides it.
        if (!prefUserData.getDispatchManager_yn().equals("-1"))
            binding.cardLayer.setVisibility(View.GONE);

        return linearLayout;
    }

    /**
     * Public entry point for the host, so a data refresh goes through the same path as the first
     * load.
     */
    public void refreshData() {
        Initialize();
    }

    /**
     * Hides the shimmer, reloads every truck from the database, wires the tab listeners once, then
     * starts the map or reuses it. It reads binding, so it must run after onCreateView.
     */
    public void Initialize() {
        // The shimmer is hidden rather than stopped, so a repeat call is harmless once it no
        // longer runs.
        if (binding.shimmerViewContainer.isShimmerStarted())
            binding.shimmerViewContainer.hideShimmer();

        // Fresh list on every call. AsyncTaskGetLatestPings sorts it in place by GPS system before
        // batching.
        truckList = database.getAllTrucks();

        // Tab listeners are only added before the first ping task finishes. Later refreshes keep
        // the existing listeners.
        if (isFirstTimeForCounters) setupClickListerners();

        // Either starts the engine, which then fetches pings, or fetches pings at once if the map
        // already exists.
        initializeMap();
    }

    /**
     * One icon both opens and closes the search field, switching on isOpen.
     */
    private void showSearchView() {
        binding.searchIconButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The field is made visible before the slide-in animation starts, so the animation
                // has something to show.
                if (!isOpen) {
                    binding.searchViewFieldFull.setVisibility(View.VISIBLE);
                    binding.searchViewFieldFull.startAnimation(slideLeftAnimation);
                    isOpen = true;

                    // Each time the field opens, getQuery attaches a TextWatcher that debounces
                    // typing into searches.
                    getQuery();
                } else if (isOpen) {
                    // The slide-out starts and the field is hidden in the same call.
                    binding.searchViewFieldFull.startAnimation(slideRightAnimation);
                    binding.searchViewFieldFull.setVisibility(View.GONE);
                    isOpen = false;
                }
            }
        });
    }

    /**
     * Delayed search task and its Timer. Both are recreated on each keystroke and cancelled by the
     * next one.
     */
    private TimerTask mSearchTask;
    private Timer mRequestDelayTimer;

    /**
     * Called from the debounce Timer's thread. It runs the search on the shared AsyncTask pool and
     * keeps the task so stopSearch can cancel it. synchronized keeps overlapping timer callbacks
     * from racing on doSearchAsync.
     */
    private synchronized void startSearch(String keyword) {
        doSearchAsync = new DoSearchAsync(keyword);
        doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Most recent search task. stopSearch reads it to cancel the search before a new one starts.
     */
    DoSearchAsync doSearchAsync;

    /**
     * Requests cancellation with interrupt. DoSearchAsync checks isCancelled only inside its
     * filter loop, so a search that is past that loop still redraws the map.
     */
    private void stopSearch() {
        if (doSearchAsync != null) {
            doSearchAsync.cancel(true);
        }
    }

    /**
     * Debounces typing: every text change restarts a 500 ms timer, and only the timer that
     * survives triggers a search.
     */
    private void getQuery() {
        binding.searchTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke cancels the previous timer and any running search, so only text
                // left unchanged for 500 ms is searched. Typing "T1" and then "T12" within 500 ms
                // runs one search, for "T12".
                if (null != mRequestDelayTimer)
                    mRequestDelayTimer.cancel();

                // A running search is cancelled too, so a slow search for old text cannot redraw
                // the map after a newer one.
                stopSearch();

                // on recrée un timer
                mRequestDelayTimer = new Timer();
                // on construit un nouveau TimerTask
                mSearchTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The keyword is trimmed and uppercased. The match helpers uppercase the
                        // fields as well, so the comparison ignores case.
                        startSearch(binding.searchTextField.getText().toString().trim().toUpperCase());
                    }
                };

                // lance la tache après 500 millisecondes
                mRequestDelayTimer.schedule(mSearchTask, 500);
            }
        });
    }

    /* ================= CLICK LISTENERS ================= */

    private void setupClickListerners() {

        // Each tab listener follows the same pattern: ignore the click while a fetch runs, set
        // currentTab, restyle every card, icon, label, circle and counter, then call
        // getMarkers(true) to clear the map and rebuild markers for the new tab.
        binding.cardAll.setOnClickListener(v -> {
        	// Clicks are dropped while a ping task is running. Tabs unlock in onPostExecute.
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_ALL ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(getResources().getColor(R.color.color_selected_all));
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			// Tint the "All" icon white and clear the others
			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);
			// The favourite icon swaps drawables instead of taking a tint, so its tint is cleared
			// rather than set.
			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter();
			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.white));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle background for "All"
			binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			// Reset others to their default
			binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
			binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			// Update counters color
			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_all));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

			// Markers are rebuilt from scratch. Counters are not recounted, because
			// isFirstTimeForCounters is already false after the first load.
			getMarkers(true);
        });


        // Favourite tab. The selected drawable marks the choice instead of a card colour, and
        // generateMarker then draws only trucks listed in the favourites table.
        binding.cardFavorite.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_FAVORITE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
			binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
			binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
			binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			// The selected heart drawable replaces the unselected one. It is the only visual
			// selection cue this tab sets.
			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_selected_atm);

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

			// Update text colors
			binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
        	getMarkers(true);
        });


        // Enroute tab: green selection styling. generateMarker keeps only trucks whose load or POS
        // status is Enroute.
        binding.cardEnroute.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_ENROUTE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(getResources().getColor(R.color.color_selected_enroute));
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.white));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
        	getMarkers(true);
        });


        // Available tab. generateMarker keeps trucks classified Available, and also those with an
        // empty POS status and no load.
        binding.cardAvailable.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_AVAILABLE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(getResources().getColor(R.color.color_selected_available));
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();

			// Tint the Available icon white
			binding.ivAvailable.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.white));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_available));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

        	getMarkers(true);
        });


        // Late tab. generateMarker keeps trucks whose load is overdue, or whose POS status is
        // "Late" when there is no load.
        binding.cardLate.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_LATE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(getResources().getColor(R.color.color_selected_late));
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();

			// Tint the Late icon white
			binding.ivLate.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.white));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_late));

        	getMarkers(true);
        });

        // Reserved tab. It restyles the cards, icons and labels, and leaves the circles and
        // counter colours as they were.
        binding.cardReserved.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_RESERVED ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(getResources().getColor(R.color.color_selected_reserved));


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();

			binding.ivLate.clearColorFilter();
			// Tint the Reserved icon white
			binding.ivReserved.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);


        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.white));

        	// As with the other tabs, markers are rebuilt under the new currentTab.
        	getMarkers(true);
        });
    }

    /**
     * Locks the tabs and starts a background ping fetch. With deleteMarkers true, it also clears
     * every map object, recentres at level 3, and flags the next task to build a fresh marker list
     * and cluster layer. With false, existing markers stay and only new trucks or ping movements
     * are applied.
     */
    public void getMarkers(boolean deleteMarkers){

        // Cleared again in the task's onPostExecute.
        shouldLockTabs = true;

        if (deleteMarkers) {
            // Must be set before the task is constructed, because the AsyncTaskGetLatestPings
            // constructor reads it to decide whether to start fresh.
            isFirstTimeApiCalled = true;
            if (map != null) {
                // Removes markers, clusters and any drawn route, so the rebuild starts from an
                // empty map.
                map.removeAllMapObjects();
                //zoom into us
                GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387,0);
                // Same default centre and level 3 that the engine callback uses.
                map.setCenter(geoCoordinate, Map.Animation.LINEAR);
                map.setZoomLevel(3, Map.Animation.LINEAR);
            }
        }

        // THREAD_POOL_EXECUTOR lets this run next to other AsyncTasks instead of queueing behind
        // them on the serial executor.
        new AsyncTaskGetLatestPings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the full-screen map started from cardFullScreen. RESULT_OK from it
        // opens the unit card.
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){

                binding.cardLayer.performClick();

            }
        }

        // The favourite badge is refreshed after any result, since favourites may have changed on
        // another screen.
        favoriteCounter = database.getALLFavoriteTrucksCount();
        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));


    }

    /**
     * Starts the HERE engine once. Later calls, with map already set, only refetch pings without
     * clearing markers.
     */
    private void initializeMap() {

        // map is set only in the success callback, so a failed init is retried on the next call.
        if (map == null) {

            // The main map fragment is a child of this fragment, found by R.id.mapfragment in the
            // child fragment manager.
            mapFragment = (AndroidXMapFragment) getChildFragmentManager().
                    findFragmentById(R.id.mapfragment);

            // The disk cache root is set before init. It is a hidden .here-maps folder under the
            // app's external files directory.
            MapSettings.setDiskCacheRootPath(context.getExternalFilesDir(null) +
                    File.separator + ".here-maps");

            // init is asynchronous. Everything that needs map runs inside this callback.
            mapFragment.init(new OnEngineInitListener() {


                @Override
                public void onEngineInitializationCompleted(Error error) {

                    if (error == Error.NONE) {
                        // Fresh route plan for the main map. setViewMap replaces it again when a
                        // sheet's map page is built.
                        routePlan = new RoutePlan();
                        map = mapFragment.getMap();

                        //zoom into us
                        GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387, 0);
                        // Starts at the default centre. The pan bounds in onPanEnd snap back to
                        // this same point.
                        map.setCenter(geoCoordinate, Map.Animation.NONE);
                        map.setZoomLevel(3, Map.Animation.LINEAR);
                        // Hides the SDK's own position indicator. Truck positions are shown only
                        // through markers.
                        map.getPositionIndicator().setVisible(false);

                        // Scheme follows isDarkMode, which onCreateView read before the engine
                        // started.
                        if (isDarkMode) {
                            map.setMapScheme("trucknav.night");
                        } else {
                            map.setMapScheme("trucknav.day");
                        }

                        // Pinch and pan stay on. Kinetic flick and double tap are off, and pinch
                        // events keep the seek bar in sync.
                        mapFragment.getMapGesture().setPinchEnabled(true);
                        mapFragment.getMapGesture().setPanningEnabled(true);
                        mapFragment.getMapGesture().setKineticFlickEnabled(false);
                        mapFragment.getMapGesture().setDoubleTapEnabled(false);

                        mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {

                            @Override
                            public void onPanStart() {}

                            @Override
                            public void onPanEnd() {

                                // Pulls the centre back when it leaves the box from longitude -160
                                // to -50 and latitude 15 to 100. A pan ending at longitude -45
                                // recentres on the default point.
                                if (map.getCenter().getLongitude() > -50 || map.getCenter().getLongitude() < -160
                                        || map.getCenter().getLatitude() > 100 || map.getCenter().getLatitude() < 15) {
                                    //zoom into us
                                    GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387, 0);
                                    map.setCenter(geoCoordinate, Map.Animation.LINEAR);
                                    // Only the centre is reset, not the zoom. The seek bar is
                                    // still set to 0.
                                    binding.mySeekBar.setProgress(0);
                                }

                            }

                            @Override
                            public void onMultiFingerManipulationStart() {}

                            @Override
                            public void onMultiFingerManipulationEnd() {}

                            @Override
                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                // Cleared on every selection, so the next map page build
                                // repopulates instead of reusing the cached view.
                                mapLoadID = "";

                                // Handles the first cluster or truck marker in the selection.
                                // Cluster taps return true at once, marker taps return false.
                                for (ViewObject viewObj : list) {

                                    if (viewObj.getBaseType() == ViewObject.Type.PROXY_OBJECT) {
                                        MapProxyObject object = (MapProxyObject) viewObj;
                                        // Cluster tap: zoom to fit every truck in the cluster and
                                        // consume the event.
                                        if (object.getType() == MapProxyObject.Type.CLUSTER_MARKER) {

                                            ClusterViewObject clusterObject = (ClusterViewObject) object;

                                            Collection<MapMarker> markers = clusterObject.getMarkers();

                                            ArrayList<MapMarker> markerlist = new ArrayList<MapMarker>();
                                            // Copies the cluster's markers into a list for
                                            // navigateToMapMarkers, one by one through an array.
                                            for (int i = 0; i < clusterObject.getMarkers().size(); i++) {
                                                markerlist.add((MapMarker) markers.toArray()[i]);
                                            }
                                            // Leaves 64 px of padding on every side of the fitted
                                            // box.
                                            navigateToMapMarkers(markerlist, 64);
                                            return true;
                                        }
                                    } else if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        // Truck markers are labeled markers. Other user objects
                                        // fall through and the method returns false.
                                        MapObject mapObject = (MapObject) viewObj;
                                        if (mapObject.getType() == MapObject.Type.LABELED_MARKER) {

                                            MapMarker mapMarker = (MapMarker) mapObject;

                                            // At level 10 or closer, a truck marker opens its
                                            // sheet. Farther out the tap only zooms in, so details
                                            // open on the second tap after zooming.
                                            if (map.getZoomLevel() >= 10) {

                                                // Marker titles hold truck IDs, set when the ping
                                                // task creates the markers. The coordinates become
                                                // the current position for the reverse geocode and
                                                // the current-location pins.
                                                final String truckID = mapMarker.getTitle();
                                                currentPosition = mapMarker.getCoordinate();
                                                currentLatitude = String.valueOf(mapMarker.getCoordinate().getLatitude());
                                                currentLongitude = String.valueOf(mapMarker.getCoordinate().getLongitude());

                                                // Sheet work is posted to the UI thread because it
                                                // touches views and the host's expandable layout.
                                                mActivity.runOnUiThread(new Runnable() {
                                                    public void run() {

                                                        ((DashboardActivity) context).binding.expandableLayout.toggle();
                                                        setupBottomSheet(truckID);

                                                    }
                                                });

                                                return false;

                                            } else {

                                                // Zoom-in path for taps made farther out than level
                                                // 10.
                                                double latitude = mapMarker.getCoordinate().getLatitude();
                                                double longitude = mapMarker.getCoordinate().getLongitude();

                                                // The box extends 0.15 degrees on each side of the
                                                // marker. At latitude 40 and longitude -100 it spans
                                                // 39.85 to 40.15 and -100.15 to -99.85.
                                                GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(latitude + 0.15, longitude - 0.15),
                                                        new GeoCoordinate(latitude - 0.15, longitude + 0.15));

                                                // 64 px inset on each side, hence width and height
                                                // minus 128.
                                                ViewRect screenRect = new ViewRect(64, 64, map.getWidth() - 128,
                                                        map.getHeight() - 128);

                                                // The last argument -1 keeps the current map
                                                // orientation for the zoom.
                                                map.zoomTo(box, screenRect, Map.Animation.LINEAR, -1);

                                                // Waits 2 s for the LINEAR zoom to finish before
                                                // reading the level, then applies the inverse of the
                                                // seek bar mapping. Level 10 gives (10 - 3) / 0.17 =
                                                // 41.2, set as 41.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        double d = (map.getZoomLevel() - 3) / 0.17;
                                                        binding.mySeekBar.setProgress((int) d);

                                                    }
                                                }, 2000);

                                                return false;

                                            }
                                        }
                                    }
                                }
                                // Nothing handled: the SDK continues its default processing.
                                return false;
                            }

                            // Fits the map to a set of markers. top and left start at the largest
                            // possible values and keep minimums, while bottom and right start at
                            // the smallest and keep maximums. After the loop top is the
                            // southernmost latitude and bottom the northernmost.
                            private void navigateToMapMarkers(List<MapMarker> listOfMapMarker, int edgePadding) {
                                GeoBoundingBox box = null;
                                double top;
                                double bottom;
                                double left;
                                double right;

                                top = 90.0;
                                left = 180.0;
                                bottom = -90.0;
                                right = -180.0;

                                for (MapMarker Marker : listOfMapMarker) {

                                    GeoCoordinate point = Marker.getCoordinate();

                                    final double lat = point.getLatitude();
                                    final double lon = point.getLongitude();

                                    // Markers at (40, -100) and (42, -90) give top 40, bottom 42,
                                    // left -100 and right -90, so the box below runs from top-left
                                    // (42, -100) to bottom-right (40, -90).
                                    top = Math.min(top, lat);
                                    left = Math.min(left, lon);
                                    bottom = Math.max(bottom, lat);
                                    right = Math.max(right, lon);

                                }
                                // Create a geo bounding box and zoom to this rectangle
                                box = new GeoBoundingBox(new GeoCoordinate(bottom, left), new GeoCoordinate(top, right));

                                // The rectangle is inset by edgePadding on each side, so 64 leaves
                                // a width of getWidth() - 128.
                                ViewRect screenRect = new ViewRect(edgePadding, edgePadding, map.getWidth() - 2 * edgePadding,
                                        map.getHeight() - 2 * edgePadding);

                                map.zoomTo(box, screenRect, Map.Animation.LINEAR, -1);

                                // Same 2 s delayed seek bar sync as for single markers.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        double d = (map.getZoomLevel() - 3) / 0.17;
                                        binding.mySeekBar.setProgress((int) d);
                                    }
                                }, 2000);

                            }

                            @Override
                            public boolean onTapEvent(PointF pointF) {
                                // Returning false leaves the gesture to the SDK's default
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onDoubleTapEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public boolean onPinchZoomEvent(float v, PointF pointF) {

                                // Below level 3 the formula would go negative, so progress is
                                // clamped to 0.
                                if (map.getZoomLevel() < 3) {
                                    binding.mySeekBar.setProgress(0);
                                } else {
                                    double d = (map.getZoomLevel() - 3) / 0.17;
                                    binding.mySeekBar.setProgress((int) d);
                                }

                                return false;
                            }

                            @Override
                            public void onPinchLocked() {}

                            @Override
                            public boolean onRotateEvent(float v) {
                                return false;
                            }

                            @Override
                            public void onRotateLocked() {}

                            @Override
                            public boolean onTiltEvent(float v) {
                                return false;
                            }

                            @Override
                            public boolean onLongPressEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public void onLongPressRelease() {}

                            @Override
                            public boolean onTwoFingerTapEvent(PointF pointF) {
                                return false;
                            }
                        }, 100, true);

                        // The first marker fetch waits for the engine, because ping handling adds
                        // objects to map.
                        getMarkers(false);

                    } else {
                        // On failure map stays null, so a later initializeMap call tries init
                        // again.
                        System.out.println("ERROR: Cannot initialize Map Fragment");

                    }


                }
            });
        } else {

            // Existing map: only a ping refresh, with existing markers kept.
            getMarkers(false);

        }
    }

    /**
     * PARTIAL and FULL map to their labels. Every other value, EMPTY included, keeps the "Empty"
     * default.
     */
    public String getLoadCapacity(EnumHelper.LoadCapacity loadCapacity) {
        String capacity = "Empty";
        switch (loadCapacity) {
            case PARTIAL:
                capacity = "Partial";
                break;
            case FULL:
                capacity = "Full";
                break;
        }

        return capacity;

    }

    /**
     * Classifies a load as "Late", "Enroute" or "Available". Late wins if either the pickup or the
     * delivery moment is before now. Otherwise the load's own availability field decides, and any
     * value other than "Enroute" counts as "Available". Parse failures are only logged and leave
     * that date out of the check.
     */
    public String getLoadType(LoadItem loadItem) {
        // Either the pickup check or the delivery check can set this, and neither one clears it.
        boolean isOverdue = false;

        //if pickupDate isOverdue = true
        try {
            // Outer try: a null pickup date or time throws here and is logged, and the pickup
            // check is skipped.
            String sPickupDate = loadItem.getShowPickupDate();
            // An empty pickup date skips the pickup check entirely.
            if (!sPickupDate.equals("")) {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String sPickupTime = loadItem.getShowPickupTime();

                // With a time, the date and time are parsed together. Without one, only the date
                // is compared.
                if (!sPickupTime.equals("")) {

                    try {
                        String sCurrentD = sPickupDate + " " + sPickupTime;
                        // Parsed as "M/d/yy h:m a" in US locale and compared with the current
                        // instant. Date.compareTo returns -1 when the pickup is earlier, which
                        // marks the load late.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date inputText = inputFormat.parse(sCurrentD);
                        Date currentTime = new Date(System.currentTimeMillis());
                        int dateCompareResult = inputText.compareTo(currentTime);


                        // compareTo returns -1, 0 or 1, so only a strictly earlier moment counts
                        // as overdue.
                        if (dateCompareResult == -1) {
                            isOverdue = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {

                    // Without a time, the date is compared only when it differs from today's date
                    // string from TimeDateUtil. A date-only pickup on today's date is never late.
                    String sCurrentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    Date inputText;
                    if (!sCurrentDate.equals(sPickupDate)) {

                        try {
                            // A date-only value parses to that day's midnight, so any earlier day
                            // compares as past and any later day does not.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy", Locale.US);

                            inputText = inputFormat.parse(sPickupDate);
                            Date currentTime = new Date(System.currentTimeMillis());
                            int dateCompareResult = inputText.compareTo(currentTime);


                            if (dateCompareResult == -1) {// date1 before date2
                                isOverdue = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

            }
        } catch (Exception e) {

            // Any failure in the pickup check is logged, and the delivery check still runs.
            Log.d(AppController.TAG, e.toString());

        }

        //if deliveryDate isOverdue = true
        try {

            // The delivery check follows the same rules as pickup, so either date alone can make
            // the load late.
            String deliveryDate = loadItem.getDeliveryDate();
            if (!deliveryDate.equals("")) {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String deliveryTime = loadItem.getDeliveryTime();

                // As with pickup, a delivery time present means a full date-time comparison.
                if (!deliveryTime.equals("")) {

                    try {
                        String sCurrentD = deliveryDate + " " + deliveryTime;
                        SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date inputText = inputFormat.parse(sCurrentD);
                        Date currentTime = new Date(System.currentTimeMillis());
                        int dateCompareResult = inputText.compareTo(currentTime);

                        if (dateCompareResult == -1) {
                            isOverdue = true;
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    // A date-only delivery on today's date string is never overdue.
                    String sCurrentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    Date inputText;

                    if (!sCurrentDate.equals(deliveryDate)) {

                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy", Locale.US);

                            inputText = inputFormat.parse(deliveryDate);
                            Date currentTime = new Date(System.currentTimeMillis());
                            int dateCompareResult = inputText.compareTo(currentTime);
                            if (dateCompareResult == -1) {
                                isOverdue = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                    }
                }
            }

        } catch (Exception e) {

            Log.d(AppController.TAG, e.toString());

        }

        // Example: a delivery time one minute ago makes it "Late" even when the load is marked
        // "Enroute".
        if (isOverdue) {
            return "Late";

        } else {
            // The availability field is compared exactly, so "enroute" in lower case falls to the
            // final "Available".
            if (loadItem.getAvailableEnroute().equals("Available")) {
                return "Available";

            } else if (loadItem.getAvailableEnroute().equals("Enroute")) {
                return "Enroute";

            } else {
                // Unknown or empty availability values default to "Available".
                return "Available";

            }
        }

    }

    /**
     * Resets the sheet's selection, then loads the truck, its favourite state, unit, load and
     * drivers before showing the load page. A TL unit whose trip reference exists locally fetches
     * load details asynchronously and renders when they complete. Every other path renders at once
     * with what the database has. The tab and favourite listeners are attached at the end in every
     * case.
     */
    private void setupBottomSheet(String truckID) {
        // The sheet lives in the host activity's layout, so its binding is taken from
        // DashboardActivity rather than inflated.
        bindingBottomSheet = ((DashboardActivity) context).binding.fragBottomSheet;

        // Cancel only collapses the sheet. The selected truck's fields stay set until the next
        // selection.
        bindingBottomSheet.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).binding.expandableLayout.collapse();
            }
        });

        // Cleared first, so a previous truck's data never leaks into this sheet when a lookup
        // fails.
        currentTruck = null;
        currentUnit = null;
        currentLoad = null;
        loadTLDetailsModel = null;
        driverDetails = null;
        coDriverDetails = null;

        // A null or empty ID leaves every field null and renders no page, though the listeners
        // below are still attached.
        if (truckID != null) {
            if (!truckID.equals("")) {
                // The favourite lookup uses the same truck ID that the marker title carried.
                currentTruck = database.getTruck(truckID);
                final String unitId = currentTruck.getUnitID();
                // The heart icon and truckIsInFavorites are set together so
                // updateFavoriteTruckStatus toggles from the right state.
                if (database.checkIfIsInFavorites(truckID)) {
                    bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
                    truckIsInFavorites = true;
                } else {
                    bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
                    truckIsInFavorites = false;
                }
                // An empty unit ID renders the page with the truck alone, with no unit, load or
                // drivers.
                if (!unitId.equals("")) {

                    // The unit must exist locally. Otherwise the page renders without unit, load
                    // or drivers.
                    if (database.checkIfUnitExists(unitId)) {
                        currentUnit = database.getUnit(unitId);

                        String tripRef = currentUnit.getPOSTripRef();

                        // Only "TL" units carry a load reference this sheet can look up. Other
                        // trip types render with drivers only.
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            if (!tripRef.equals("")) {
                                // A reference with no local load renders with drivers and no load
                                // details.
                                if (database.checkIfLoadTLExists(tripRef)) {
                                    currentLoad = database.getLoadTL(tripRef);

                                    LoadingHelper loadingHelper = new LoadingHelper(context);

                                    // Load stops, commodities and updates come from LoadingHelper
                                    // as an Observable. The work runs on a new thread and results
                                    // arrive on the main thread.
                                    Observable<LoadTLDetailsModel> loadTLDetailsModelObservable = loadingHelper.getLoadDetails(currentLoad.getLoadID());

                                    // onNext stores the model and onCompleted renders, so the page
                                    // appears only after the stream completes.
                                    loadTLDetailsModelObservable
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<LoadTLDetailsModel>() {
                                                @Override
                                                public void onCompleted() {

                                                    Log.d(AppController.TAG, "onCompleted: ");

                                                    // Driver and co-driver are looked up by the names
                                                    // stored on the unit. A failed lookup leaves them
                                                    // null, and the page shows dimmed contact buttons.
                                                    try {
                                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());

                                                    } catch (Exception e) {
                                                        // driver details are optional for the bottom sheet
                                                    }
                                                    // Runs after onNext, so loadTLDetailsModel is
                                                    // already set when the page is built.
                                                    setViewLoad();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // On error the page is not rendered, and the
                                                    // container keeps whatever it held before.
                                                    Log.d(AppController.TAG, "onError: ");
                                                }

                                                @Override
                                                public void onNext(LoadTLDetailsModel details) {
                                                    Log.d(AppController.TAG, "onNext: ");
                                                    // Stored for the load, map and notes pages. Each
                                                    // page reads this field rather than the stream.
                                                    loadTLDetailsModel = details;
                                                }
                                            });

                                } else {

                                    // Known load reference, but no local load: drivers only, no
                                    // load details.
                                    try {
                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                    } catch (Exception e) {
                                        // driver details are optional for the bottom sheet
                                    }
                                    setViewLoad();

                                }
                            } else {

                                try {
                                    driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                    coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                } catch (Exception e) {
                                    // driver details are optional for the bottom sheet
                                }
                                setViewLoad();
                            }
                        } else {

                            try {
                                driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                            } catch (Exception e) {
                                // driver details are optional for the bottom sheet
                            }
                            setViewLoad();

                        }
                    } else {

                        // Unit ID not found locally: the page shows the truck alone.
                        setViewLoad();

                    }
                } else {
                    // No unit ID on the truck: the page shows the truck alone.
                    setViewLoad();
                }
            }
        }

        // Tab cards rebuild their pages from the fields set above, so switching tabs triggers no
        // new database or network lookups. The map page is the exception: it geocodes again when
        // rebuilt for another load.
        bindingBottomSheet.cardLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewLoad();
            }
        });

        bindingBottomSheet.cardMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewMap();
            }
        });

        bindingBottomSheet.cardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewNotes();
            }
        });

        // The heart toggles based on truckIsInFavorites, which was set when the sheet opened.
        bindingBottomSheet.favoriteButtonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFavoriteTruckStatus();
            }
        });
    }

    /**
     * Toggles the sheet's truck in the favourites table, swaps the heart icon and reloads the
     * favourite badge from the database count. It uses currentTruck as set by setupBottomSheet.
     */
    private void updateFavoriteTruckStatus() {
        if (truckIsInFavorites) {
            bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
            // The count is read back after the delete rather than decremented, so the badge
            // matches the table.
            this.database.deleteSpecificFavoriteTruck(currentTruck.getTruckID());
            int count = database.getALLFavoriteTrucksCount();
            favoriteCounter = count;
            binding.favoriteTrucksCounter.setText(String.valueOf(count));
            truckIsInFavorites = false;
        } else {
            bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
            // Added under the "Favorite" label, then the total is reread for the badge.
            this.database.addFavoriteTrucks(currentTruck.getTruckID(), "Favorite");
            int count = database.getALLFavoriteTrucksCount();
            favoriteCounter = count;
            binding.favoriteTrucksCounter.setText(String.valueOf(count));
            truckIsInFavorites = true;
        }
    }

    /**
     * Opens TruckDetails with a local truck model file, downloading the file first if it is not
     * already on disk. The download runs on a plain thread while a progress dialog is shown. A
     * Handler on the calling thread polls two flags every second and then opens TruckDetails or
     * shows an error toast.
     */
    private void downloadTruck(String TruckId) {
        isDoneDownload = false;
        isFailedDownload = false;
        SweetAlertDialog sweetAlertDialog;
        // PROGRESS_TYPE shows a spinner. The dialog is built up front but shown only when a
        // download is needed.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Downloading Truck Model");
        sweetAlertDialog.setContentText("This may take a few minutes...");
        // The dialog cannot be dismissed by the user. Only the poller below closes it.
        sweetAlertDialog.setCancelable(false);

        // The network and file work stays off the UI thread. Its only outputs are the two flags
        // and filePath.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://test.fleet-portal.example/App_Mobile/truck.sfb")
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    // A non-success response skips the copy, so isDoneDownload stays false and the
                    // poller reports failure.
                    if (response.isSuccessful()) {
                        // Files go under pcs_models/sfb on external storage. This is why the DVIR
                        // buttons ask for storage permission first.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb");
                        if (!mediaStorageDir.exists())
                            mediaStorageDir.mkdirs();
                        File mFile = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
                        // Bytes are written to a .part file next to the final name and renamed
                        // into place after the copy.
                        File partFile = new File(mFile.getAbsolutePath() + ".part");
                        filePath = mFile.getAbsolutePath();
                        InputStream inputStream = response.body().byteStream();
                        OutputStream outputStream = new FileOutputStream(partFile);
                        // Copies in 1 KB chunks until read reports end of stream.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        inputStream.close();
                        outputStream.close();
                        // Set only after both streams are closed and the whole file is renamed
                        // into place, so the polling runnable never opens a half-written file and
                        // a broken download leaves none at the final path. If the response fails
                        // or an exception is thrown, it stays false.
                        isDoneDownload = partFile.renameTo(mFile);
                    }

                } catch (Exception e) {
                    Log.d("DB", "run: " + e.toString());
                }
                // Set last, so the poller sees failure only after the thread has finished one way
                // or the other.
                isFailedDownload = !isDoneDownload;
            }
        });

        // A model already on disk from an earlier run opens at once, with no dialog and no
        // download.
        File mFile = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
        if (mFile.exists()) {
            filePath = mFile.getAbsolutePath();
            Intent truckDetails = new Intent(context, TruckDetails.class);
            truckDetails.putExtra("FilePath", filePath);
            truckDetails.putExtra("TruckId", TruckId);
            context.startActivity(truckDetails);
        } else {
            // The dialog shows before the thread starts, so the user sees progress from the first
            // byte.
            sweetAlertDialog.show();
            thread.start();
            // Check every second whether the background download has finished
            Handler handler = new Handler();
            // First check after 1 s. The runnable posts itself again each second until one of the
            // flags is set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Success is checked first. isDoneDownload is only true after the rename, so
                    // the file is complete at this point.
                    if (isDoneDownload) {
                        // The handler already runs on the thread that created it. runOnUiThread
                        // only adds the UI-thread guarantee when that is the main thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                    sweetAlertDialog.dismiss();
                                }
                                Intent truckDetails = new Intent(context, TruckDetails.class);
                                truckDetails.putExtra("FilePath", filePath);
                                truckDetails.putExtra("TruckId", TruckId);
                                context.startActivity(truckDetails);

                            }
                        });

                    } else if (isFailedDownload) {
                        // On failure the dialog closes and a toast appears. No file is left at the
                        // final path.
                        sweetAlertDialog.dismiss();
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    } else handler.postDelayed(this, 1000);
                }
            }, 1000);
        }
    }

    /**
     * Returns true only when read access to storage is already granted. Otherwise it requests read
     * and write with request code 99 and returns false, so the user has to tap again after
     * granting.
     */
    public boolean getGalleryPermission() {

        // Only read permission is checked, though both read and write are requested together.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the load page from scratch on every call. It clears the container, inflates a fresh
     * view, highlights the Load tab, then fills the load, commodity, truck, driver and co-driver
     * sections from whatever is set. Sections without data keep the layout's defaults.
     */
    public void setViewLoad() {
        // Removes whichever page was showing, including the cached map page, which setViewMap can
        // add back later.
        bindingBottomSheet.container.removeAllViews();
        // A new view is inflated every time, so listeners from earlier renders are dropped with
        // the old view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_load, null, false);


        // Tab widgets come from the sheet binding, which is shared with the map and notes pages.
        CardView cardLoad = bindingBottomSheet.cardLoad;
        CardView cardMap = bindingBottomSheet.cardMap;
        CardView cardNote = bindingBottomSheet.cardNote;
        ImageView ivLoad = bindingBottomSheet.ivLoad;
        ImageView ivMap = bindingBottomSheet.ivMap;
        ImageView ivNote = bindingBottomSheet.ivNote;
        TextView tvLoad = bindingBottomSheet.tvLoad;
        TextView tvMap = bindingBottomSheet.tvMap;
        TextView tvNote = bindingBottomSheet.tvNote;


        // Load tab selected: coloured card, white icon and text. The other two tabs are reset to
        // white with the default text colour.
        cardLoad.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
        ivLoad.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        tvLoad.setTextColor(getResources().getColor(R.color.white));
        cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivMap.clearColorFilter();
        tvMap.setTextColor(getResources().getColor(R.color.pcs_text));
        cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivNote.clearColorFilter();
        tvNote.setTextColor(getResources().getColor(R.color.pcs_text));



        // In dark mode the container is tinted and each text field gets the dark text colour
        // before any values are set.
        if (isDarkMode) {
            bindingBottomSheet.container.setBackgroundTintList(context.getResources().getColorStateList(R.color.DarkMode_Background));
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
        // The view is added before it is filled. findViewById works on it either way.
        bindingBottomSheet.container.addView(view);
        // Load fields come from the local load row. Without a load they keep the layout defaults.
        if (currentLoad != null) {
            ((TextView) view.findViewById(R.id.tvpieces)).setText(currentLoad.getTotalPieces());
            ((TextView) view.findViewById(R.id.tvWeight)).setText(currentLoad.getTotalWeight());
            ((TextView) view.findViewById(R.id.tvPallets)).setText(currentLoad.getPallets());
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(currentLoad.getDriverName());
            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentLoad.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvLoadNumber)).setText(currentLoad.getLoadID());
            // The pickup date is reformatted from MM/dd/yy to MM-dd-yyyy, and "N/A" is shown on a
            // parse failure.
            try {
                String dateStr = currentLoad.getShowPickupDate();
                String formattedString = new TimeDateUtil(context).formatStringDate(dateStr, "MM/dd/yy", "MM-dd-yyyy");
                ((TextView) view.findViewById(R.id.tvDate)).setText(formattedString);
            } catch (Exception e) {
                ((TextView) view.findViewById(R.id.tvDate)).setText("N/A");
            }
            ((TextView) view.findViewById(R.id.tvDate)).setText(currentLoad.getDeliveryDate());
            ((TextView) view.findViewById(R.id.tvBillTo)).setText(currentLoad.getBillToName());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(currentLoad.getConsAddress()
                    + " " + currentLoad.getConsCity() + ", "
                    + currentLoad.getConsSt() + " " + currentLoad.getConsZip());
        }


        // Commodities come only from the asynchronously fetched details, so they are absent for
        // loads not fetched.
        if (loadTLDetailsModel != null) {
            String commodity = "";
            // Names are joined with ", ", so "Steel" and "Lumber" show as "Steel, Lumber". An
            // empty list leaves the field empty.
            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadCom().size(); i++) {
                if (i != 0)
                    commodity += ", ";
                commodity += loadTLDetailsModel.getBody().getTblLoadCom().get(i).getComName();
            }
            ((TextView) view.findViewById(R.id.tvCommodity)).setText(commodity);
        }

        // The truck number and city/state come from the truck row, which overrides the load's
        // truck number set above.
        if (currentTruck != null) {
            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentTruck.getTruckNumber());

            ((TextView) view.findViewById(R.id.tvLocation)).setText(Util.formatCityState(currentTruck.getPOSCity(), currentTruck.getPOSState()));
            ((CardView) view.findViewById(R.id.cardDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The truck model is downloaded or opened only when storage permission is
                        // already granted. Otherwise permission is requested and nothing else
                        // happens.
                        if (getGalleryPermission())
                            downloadTruck(currentTruck.getTruckID());
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }


        // A driver found by name replaces the load's driver name with the driver record's company
        // name.
        if (driverDetails != null) {
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(driverDetails.getCompanyName());
            // An empty duty status is written back onto the driver model as "OFF", so later
            // renders see "OFF" too.
            if (driverDetails.getDutyStatus().equals(""))
                driverDetails.setDutyStatus("OFF");
            ((TextView) view.findViewById(R.id.tvDriverStatus)).setText(driverDetails.getDutyStatus());

            // Missing contact details dim the buttons to half alpha. The buttons stay clickable
            // and show a toast instead.
            if (driverDetails.getTelephone().equals(""))
                ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            if (driverDetails.getEmail().equals(""))
                ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check is repeated at click time, since the dimming alone does not block
                    // the click.
                    if (driverDetails.getTelephone().equals(""))
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    else {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + driverDetails.getTelephone()));
                            context.startActivity(callIntent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty email means chat is not available for this driver. A toast explains
                    // this and ChatActivity is not opened.
                    if (driverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Chat opens with the driver's company name as the title and the email as
                        // the address.
                        ChatActivity.open(context, driverDetails.getCompanyName(), driverDetails.getEmail());
                    }
                }
            });

        } else {
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);

            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                // Without a driver record, both contact buttons only show toasts.
                @Override
                public void onClick(View view) {
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                }
            });

            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                }
            });
        }


        // The co-driver section is hidden entirely when no co-driver was found.
        if (coDriverDetails == null)
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.GONE);
        else {
            // The co-driver truck number comes from the unit, not the load. The layout is made
            // visible again because the view is freshly inflated.
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvCoDriverName)).setText(coDriverDetails.getCompanyName());
            ((TextView) view.findViewById(R.id.tvCoTruckNum)).setText(currentUnit.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvCoDriverStatus)).setText(coDriverDetails.getDutyStatus());
            // The co-driver contact buttons follow the same dim-and-toast rules as the driver's.
            if (coDriverDetails.getTelephone().equals(""))
                ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setAlpha(0.5f);
            if (coDriverDetails.getEmail().equals(""))
                ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coDriverDetails.getTelephone().equals(""))
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    else {
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + coDriverDetails.getTelephone()));
                            context.startActivity(callIntent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coDriverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ChatActivity.open(context, coDriverDetails.getCompanyName(), coDriverDetails.getEmail());
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                // The co-driver DVIR opens the same truck model as the driver's, keyed by
                // currentTruck.
                @Override
                public void onClick(View view) {
                    try {
                        if (getGalleryPermission())
                            downloadTruck(currentTruck.getTruckID());
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }

    }

    // Shows the map page of the bottom sheet; the inflated view is reused when the same load is shown again.
    public void setViewMap() {
        // There are three outcomes. The first call inflates the page and starts the mini map
        // engine. A later call for the same load re-adds the cached view. A later call for another
        // load clears the mini map and repopulates the cached view.
        bindingBottomSheet.container.removeAllViews();
        // mapView is null only before the first map page. After that the else branch decides
        // between reuse and rebuild.
        if (mapView == null) {
            mapView = LayoutInflater.from(context).inflate(R.layout.activity_item_map, null, false);
            RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
            scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
            ImageView ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
            ImageView ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
            // Horizontal list of stops. The same manager drives the arrow buttons below.
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The Map tab gets the selected styling; Load and Notes are reset.
            CardView cardLoad = bindingBottomSheet.cardLoad;
            CardView cardMap = bindingBottomSheet.cardMap;
            CardView cardNote = bindingBottomSheet.cardNote;
            ImageView ivLoad = bindingBottomSheet.ivLoad;
            ImageView ivMap = bindingBottomSheet.ivMap;
            ImageView ivNote = bindingBottomSheet.ivNote;
            TextView tvLoad = bindingBottomSheet.tvLoad;
            TextView tvMap = bindingBottomSheet.tvMap;
            TextView tvNote = bindingBottomSheet.tvNote;

            cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivLoad.clearColorFilter();
            tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
            cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
            ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            tvMap.setTextColor(getResources().getColor(R.color.white));
            cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivNote.clearColorFilter();
            tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

            // Hours and minutes start at 0 and are filled by drawRoute(Map) once the route is
            // calculated.
            tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
            tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
            // Zero until the router's callback replaces it, or for good if routing fails.
            tvTotalTimeHour.setText("0");
            tvTotalTimeMinute.setText("0");

            TextView tvLocationTime = mapView.findViewById(R.id.tvMapLocation);

            // Billed miles come from the load row. They show "N/A" without a load.
            if (currentLoad != null) {
                TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                tvTotalMiles.setText(currentLoad.getMilesBilled());
            } else {
                TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                tvTotalMiles.setText("N/A");
            }

            // Stops, pager, arrows, full-screen button and location text need the fetched details.
            // Without them they are hidden or show "N/A".
            if (loadTLDetailsModel != null) {
                // Remembers the load this page was built for, using the first stop's load ID, so a
                // repeat visit can reuse the view.
                mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();
                // The full-screen route button appears only when there are stops to route through.
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);
                TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                tvTotalStops.setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));

                // The adapter shows one page per stop.
                DispatchBottomSheetAdapter bottomSheetAdapter = new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                recyclerView.setAdapter(bottomSheetAdapter);

                // The indicator follows the recycler's scroll and PagerSnapHelper snaps to whole
                // pages, so the dots match the visible stop.
                scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);

                ivArrowForward.setVisibility(View.VISIBLE);
                ivArrowBack.setVisibility(View.VISIBLE);
                // Fills the location line with the city and state for the tapped position. The
                // text shows "false" or "ERROR" when the lookup fails.
                new AsyncTaskReverseGeocode(tvLocationTime).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // Without load details the page is reduced to miles and current location, with
                // every stop control hidden.
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                tvTotalStops.setText("N/A");
                tvLocationTime.setText("N/A");
                recyclerView.setVisibility(View.GONE);
                scrollingPagerIndicator.setVisibility(View.GONE);

                ivArrowForward.setVisibility(View.GONE);
                ivArrowBack.setVisibility(View.GONE);
            }


            // The arrows scroll one item back or forward from the visible edge. scrollToPosition
            // jumps without a smooth animation.
            ivArrowBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                }
            });

            ivArrowForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with item 2 the last visible, forward scrolls to item 3.
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                }
            });

            mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Makes the next marker placement zoom to this truck, then draws the route on
                    // the main map and collapses the sheet.
                    truckToZoomTo = currentTruck.getTruckID();
                    drawRoute();
                    ((DashboardActivity) context).binding.expandableLayout.collapse();
                }
            });
            // A fresh plan, so waypoints from a previous load are not carried into this route.
            routePlan = new RoutePlan();
            // The page is added before the mini map is initialised. The map fragment it holds must
            // be in the hierarchy before the lookup below.
            bindingBottomSheet.container.addView(mapView);
            // The mini map fragment is found in the activity's fragment manager, because it lives
            // in the host's sheet layout and not in this fragment's view.
            AndroidXMapFragment mapFragment = (AndroidXMapFragment) getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.mapfragmentMini);

            // The cache root is set again before this engine init, pointing at the same .here-maps
            // folder.
            MapSettings.setDiskCacheRootPath(mActivity.getApplicationContext().getExternalFilesDir(null)
                    + File.separator + ".here-maps");

            // Init is asynchronous. Markers and geocoding start only once mapInBottomSheet exists.
            mapFragment.init(new OnEngineInitListener() {
                @Override
                public void onEngineInitializationCompleted(
                        Error error) {
                    if (error == Error.NONE) {

                        // Set only on success. The rebuild path relies on this having happened
                        // once.
                        mapInBottomSheet = mapFragment.getMap();
                        // The mini map starts on its own default centre at level 2.7, slightly
                        // wider than the main map's level 3.
                        mapInBottomSheet.setCenter(new GeoCoordinate(37.826669, -90.427324, 0.0), Map.Animation.NONE);
                        mapInBottomSheet.setZoomLevel(2.7f, Map.Animation.LINEAR);
                        mapInBottomSheet.getPositionIndicator().setVisible(false);

                        // Same scheme choice as the main map.
                        if (isDarkMode)
                            mapInBottomSheet.setMapScheme("trucknav.night");
                        else
                            mapInBottomSheet.setMapScheme("trucknav.day");


                        // The gesture listener keeps the mini map within the same bounds as the
                        // main map and adds a fit-all double tap.
                        MapGesture.OnGestureListener onGestureListener = new MapGesture.OnGestureListener() {
                            public void onPanStart() {
                            }

                            public void onPanEnd() {
                                // Pull the map back when it is panned out of the covered area
                                if (mapInBottomSheet.getCenter().getLongitude() > -50 || mapInBottomSheet.getCenter().getLongitude() < -160 || mapInBottomSheet.getCenter().getLatitude() > 100 || mapInBottomSheet.getCenter().getLatitude() < 15)
                                    mapInBottomSheet.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                            }

                            public void onMultiFingerManipulationStart() {
                            }

                            public void onMultiFingerManipulationEnd() {
                            }

                            // Handles only the first labeled marker in the selection, then breaks.
                            // Returns false, so default handling continues.
                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                for (ViewObject viewObj : list) {
                                    if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        if (((MapObject) viewObj).getType() == MapObject.Type.LABELED_MARKER) {
                                            // At level 10 or closer a stop tap does nothing.
                                            // Farther out it zooms to a box 0.15 degrees on each
                                            // side of the marker.
                                            if (mapInBottomSheet.getZoomLevel() >= 10.0) {
                                            } else {
                                                MapMarker mapMarker = (MapMarker) viewObj;
                                                double latitude = mapMarker.getCoordinate().getLatitude();
                                                double longitude = mapMarker.getCoordinate().getLongitude();
                                                GeoBoundingBox gbb = new GeoBoundingBox(new GeoCoordinate(latitude + 0.15, longitude - 0.15), new GeoCoordinate(latitude - 0.15, longitude + 0.15));
                                                mapInBottomSheet.zoomTo(gbb, new ViewRect(64, 64, mapInBottomSheet.getWidth() - 128, mapInBottomSheet.getHeight() - 128), Map.Animation.LINEAR, -1);
                                            }
                                            // Only one labeled marker is acted on per tap.
                                            break;
                                        }
                                    }
                                }
                                return false;
                            }

                            public boolean onTapEvent(PointF pointF) {
                                return false;
                            }

                            public boolean onDoubleTapEvent(PointF pointF) {

                                // Double tap fits all markers. Objects that are not MapMarker,
                                // such as the drawn route, fail the cast and the catch skips them.
                                List<MapMarker> listMapMarkers = new ArrayList<>();
                                for (int i = 0; i < mapInBottomSheet.getAllMapObjects().size(); i++) {
                                    try {
                                        // getAllMapObjects is converted to an array on each pass,
                                        // so the loop indexes the same ordering every time.
                                        MapMarker objectInList = (MapMarker) mapInBottomSheet.getAllMapObjects().toArray()[i];
                                        listMapMarkers.add(objectInList);
                                    } catch (Exception e) {

                                    }
                                }

                                // 64 px padding on every side, the same as the main map's fits.
                                navigateToMapMarkers(listMapMarkers, 64);
                                return false;
                            }

                            // north starts at -90 and keeps the maximum, south starts at 90 and
                            // keeps the minimum, and east and west work the same way. Stops at
                            // (35, -90) and (38, -85) give a box from (38, -90) to (35, -85).
                            private void navigateToMapMarkers(List<MapMarker> listMapMarkers, int padding) {
                                double north = -90.0;
                                double south = 90.0;
                                double east = -180.0;
                                double west = 180.0;

                                for (MapMarker marker : listMapMarkers) {
                                    GeoCoordinate coordinate = marker.getCoordinate();
                                    double latitude = coordinate.getLatitude();
                                    double longitude = coordinate.getLongitude();
                                    south = Math.min(south, latitude);
                                    west = Math.min(west, longitude);
                                    north = Math.max(north, latitude);
                                    east = Math.max(east, longitude);
                                }

                                // HERE's GeoBoundingBox takes the top-left corner first, then the
                                // bottom-right.
                                GeoBoundingBox gbb =
                                        new GeoBoundingBox(new GeoCoordinate(north, west), new GeoCoordinate(south, east));

                                mapInBottomSheet.zoomTo(gbb, new ViewRect(padding, padding, mapInBottomSheet.getWidth() - 2 * padding, mapInBottomSheet.getHeight() - 2 * padding), Map.Animation.LINEAR, -1);
                            }

                            public void onPinchLocked() {
                            }

                            public boolean onPinchZoomEvent(float scaleFactor, PointF pointF) {
                                return false;
                            }

                            public void onRotateLocked() {
                            }

                            public boolean onRotateEvent(float rotateAngle) {
                                return false;
                            }

                            public boolean onTiltEvent(float angle) {
                                return false;
                            }

                            public boolean onLongPressEvent(PointF pointF) {
                                return false;
                            }

                            public void onLongPressRelease() {
                            }

                            public boolean onTwoFingerTapEvent(PointF pointF) {
                                return false;
                            }
                        };
                        // The listener is registered only after the engine is ready, since it
                        // reads mapInBottomSheet.
                        mapFragment.getMapGesture().addOnGestureListener(onGestureListener, 100, true);
                        // Adds the tapped truck's position as a current-location marker. Any
                        // failure is logged and the stops are still geocoded.
                        try {
                            Image currentLoc = new Image();
                            currentLoc.setImageResource(R.drawable.ic_current_location);

                            MapLabeledMarker currentLocationMarker = new MapLabeledMarker(currentPosition, currentLoc);
                            mapInBottomSheet.addMapObject(currentLocationMarker);
                        } catch (Exception ex) {
                            Log.e("HERE", ex.getMessage());
                        }
                        // Without load details only the current-location marker appears on the
                        // mini map.
                        if (loadTLDetailsModel != null) {
                            // The array length and the pending count both equal the stop count, so
                            // onStopGeocoded routes after exactly one reply per stop.
                            stopCoordinates = new GeoCoordinate[loadTLDetailsModel.getBody().getTblLoadShipCons().size()];
                            // Set before any request is sent, so a reply that arrives quickly
                            // cannot drive the count to zero early.
                            pendingGeocodes = stopCoordinates.length;
                            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                                LoadTLDetailsModel.tblLoadShipCons item = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                                try {
                                    Image img = new Image();
                                    // The first stop gets a red pin, the last a green one, the
                                    // rest blue. With one stop, i == 0 matches first, so it gets
                                    // red.
                                    if (i == 0) {
                                        img.setImageResource(R.drawable.ic_pin_red);
                                    } else if (i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1) {
                                        img.setImageResource(R.drawable.ic_pin_green);
                                    } else {
                                        img.setImageResource(R.drawable.ic_pin_blue);
                                    }
                                    // Marks the last stop for the listener. Routing itself waits
                                    // for every reply through onStopGeocoded.
                                    boolean autoDrawRoute = i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1;
                                    // Stop numbers are 1-based: stop i + 1 with its city forms the
                                    // label, for example "2 - Denver".
                                    GeocodeListener listener = new GeocodeListener(String.valueOf(i + 1), img, mapInBottomSheet, autoDrawRoute, item.getCity());
                                    // The address is sent as one free-text line: address, city,
                                    // state and zip.
                                    GeocodeRequest request = new GeocodeRequest(item.getAddress() + ", " + item.getCity() + ", " + item.getSt() + " " + item.getZip());
                                    // The search area is centred on the mini map's default centre,
                                    // with radius 80000.
                                    request.setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                                    // When the request is not accepted, the stop counts as failed
                                    // at once, so pendingGeocodes still reaches zero.
                                    if (request.execute(listener) != ErrorCode.NONE) {
                                        onStopGeocoded(i, null, mapInBottomSheet);
                                    }
                                } catch (Exception ex) {
                                    // A thrown request also counts as a failed stop, for the same
                                    // reason.
                                    onStopGeocoded(i, null, mapInBottomSheet);
                                    Log.e("HERE", ex.getMessage());
                                }
                            }
                        }


                    } else {
                        // On init failure mapInBottomSheet stays null.
                        System.out.println("ERROR: Cannot initialize Map Fragment");
                    }
                }
            });
        } else {
            // Same load as the cached page: the view and its markers are still valid, so only the
            // tab styling is redone.
            if (loadTLDetailsModel != null && mapLoadID.equals(loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID())) {
                // Re-adds the cached view with its stops, pins and route as they were.
                bindingBottomSheet.container.addView(mapView);

                CardView cardLoad = bindingBottomSheet.cardLoad;
                CardView cardMap = bindingBottomSheet.cardMap;
                CardView cardNote = bindingBottomSheet.cardNote;
                ImageView ivLoad = bindingBottomSheet.ivLoad;
                ImageView ivMap = bindingBottomSheet.ivMap;
                ImageView ivNote = bindingBottomSheet.ivNote;
                TextView tvLoad = bindingBottomSheet.tvLoad;
                TextView tvMap = bindingBottomSheet.tvMap;
                TextView tvNote = bindingBottomSheet.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));
                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));
            } else {
                // Rebuild path for another load. It reuses the cached view and replaces its list
                // manager, adapter, pins and route.
                RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
                scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
                ImageView ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
                ImageView ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
                // A new layout manager, since the arrows and the adapter receive this instance.
                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                CardView cardLoad = bindingBottomSheet.cardLoad;
                CardView cardMap = bindingBottomSheet.cardMap;
                CardView cardNote = bindingBottomSheet.cardNote;
                ImageView ivLoad = bindingBottomSheet.ivLoad;
                ImageView ivMap = bindingBottomSheet.ivMap;
                ImageView ivNote = bindingBottomSheet.ivNote;
                TextView tvLoad = bindingBottomSheet.tvLoad;
                TextView tvMap = bindingBottomSheet.tvMap;
                TextView tvNote = bindingBottomSheet.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));
                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

                tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
                tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
                tvTotalTimeHour.setText("0");
                tvTotalTimeMinute.setText("0");
                // Clears the previous load's pins and route before the new stops are geocoded.
                // This assumes the mini map engine was initialised on the first pass.
                mapInBottomSheet.removeAllMapObjects();
                // A fresh plan, so onStopGeocoded adds only this load's waypoints.
                routePlan = new RoutePlan();
                TextView tvLocationTime = mapView.findViewById(R.id.tvMapLocation);
                // For map
                try {
                    // The current-location marker goes back first, since removeAllMapObjects above
                    // cleared it.
                    Image currentLoc = new Image();
                    currentLoc.setImageResource(R.drawable.ic_current_location);

                    MapLabeledMarker currentLocationMarker = new MapLabeledMarker(currentPosition, currentLoc);
                    mapInBottomSheet.addMapObject(currentLocationMarker);
                } catch (Exception ex) {
                    Log.e("HERE", ex.getMessage());
                }
                // Billed miles follow the same rule as on the first build.
                if (currentLoad != null) {
                    TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                    tvTotalMiles.setText(currentLoad.getMilesBilled());
                } else {
                    TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                    tvTotalMiles.setText("N/A");
                }

                // No details: stop controls are hidden and the location shows "N/A".
                if (loadTLDetailsModel == null) {
                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                    TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops.setText("N/A");

                    recyclerView.setVisibility(View.GONE);
                    scrollingPagerIndicator.setVisibility(View.GONE);
                    ivArrowBack.setVisibility(View.GONE);
                    ivArrowForward.setVisibility(View.GONE);

                    // The stop count field is looked up again and set to the same "N/A".
                    TextView tvTotalStops1 = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops1.setText("N/A");
                    tvLocationTime.setText("N/A");
                } else {
                    // Details present: the controls hidden by a previous no-details build become
                    // visible again.
                    recyclerView.setVisibility(View.VISIBLE);
                    scrollingPagerIndicator.setVisibility(View.VISIBLE);
                    ivArrowBack.setVisibility(View.VISIBLE);
                    ivArrowForward.setVisibility(View.VISIBLE);

                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);

                    // Geocoding repeats the first build's logic, with the same pins, labels and
                    // failure counting.
                    stopCoordinates = new GeoCoordinate[loadTLDetailsModel.getBody().getTblLoadShipCons().size()];
                    pendingGeocodes = stopCoordinates.length;
                    for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                        LoadTLDetailsModel.tblLoadShipCons item = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                        try {
                            Image img = new Image();
                            if (i == 0) {
                                img.setImageResource(R.drawable.ic_pin_red);
                            } else if (i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1) {
                                img.setImageResource(R.drawable.ic_pin_green);
                            } else {
                                img.setImageResource(R.drawable.ic_pin_blue);
                            }
                            boolean autoDrawRoute = i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1;
                            GeocodeListener listener = new GeocodeListener(String.valueOf(i + 1), img, mapInBottomSheet, autoDrawRoute, item.getCity());
                            GeocodeRequest request = new GeocodeRequest(item.getAddress() + ", " + item.getCity() + ", " + item.getSt() + " " + item.getZip());
                            request.setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                            // A rejected request counts as a failed stop right away.
                            if (request.execute(listener) != ErrorCode.NONE) {
                                onStopGeocoded(i, null, mapInBottomSheet);
                            }
                        } catch (Exception ex) {
                            onStopGeocoded(i, null, mapInBottomSheet);
                            Log.e("HERE", ex.getMessage());
                        }
                    }
                    // The location line is refreshed for the new tapped position.
                    new AsyncTaskReverseGeocode(tvLocationTime).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops.setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));
                    // Records the load so the next visit in this sheet can reuse the view.
                    mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();

                    // New adapter for the new load's stops, bound to the new layout manager.
                    DispatchBottomSheetAdapter bottomSheetAdapter =
                            new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                    recyclerView.setAdapter(bottomSheetAdapter);

                    // The indicator is detached before being reattached, so it tracks only the new
                    // adapter.
                    scrollingPagerIndicator.detachFromPager();
                    scrollingPagerIndicator.attachToRecyclerView(recyclerView);

                    // A RecyclerView accepts one fling listener, and attaching a second SnapHelper
                    // while one is set throws. The old helper is therefore detached with null
                    // first.
                    if (snapHelper != null)
                        snapHelper.attachToRecyclerView(null);
                    snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }
                ivArrowBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                    }
                });

                ivArrowForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                    }
                });

                // The full-screen button in the rebuild path draws the route without setting
                // truckToZoomTo.
                mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // drawRoute reads routePlan, so the route matches whatever waypoints
                        // onStopGeocoded has added by then.
                        drawRoute();
                        ((DashboardActivity) context).binding.expandableLayout.collapse();
                    }
                });

                // The cached view is added back only after all of its content is reset.
                bindingBottomSheet.container.addView(mapView);
            }
        }
    }

    /* Draw route on map */
    public void drawRoute() {
                // Shows the selected load's route on the main map. It clears all truck markers,
                // adds a current-location marker and large numbered stop pins, hides the tab
                // scroll view behind a close button, and asks the HERE router for the fastest
                // truck route through routePlan's waypoints. routePlan must already be filled and
                // loadTLDetailsModel set.
                map.removeAllMapObjects();
                // The default view is shown first. The route callback later zooms to the route's
                // bounds.
                map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.NONE);
                map.setZoomLevel(3.0, Map.Animation.LINEAR);
                // A failed current-location marker is logged, and the stop pins still draw.
                try
                {
                    Image markerImg = new Image();
                    markerImg.setImageResource(R.drawable.ic_current_location);
                    MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(currentPosition, markerImg);
                    map.addMapObject(mapLabeledMarker);
                } catch (Exception e)
                {
                    Log.e("HERE", e.getMessage());
                }
                // Pins follow waypoint order: first red, last green, rest blue, each labelled "n -
                // city" in English.
                for (int i = 0; i < routePlan.getWaypointCount(); i++) {
                    Image markerImg = new Image();
                    try {
                        if (i == 0) {
                            markerImg.setImageResource(R.drawable.ic_pin_red_large);
                        } else if (i == routePlan.getWaypointCount() - 1) {
                            markerImg.setImageResource(R.drawable.ic_pin_green_large);
                        } else {
                            markerImg.setImageResource(R.drawable.ic_pin_blue_large);
                        }
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }
                    // Uses the position the waypoint was created with, which is the geocoded stop
                    // coordinate.
                    GeoCoordinate coord = routePlan.getWaypoint(i).getOriginalPosition();
                    MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(coord, markerImg);
                    // The label's city comes from the stop at the same index in the load details.
                    mapLabeledMarker.setLabelText("eng",i + 1 + " - " + loadTLDetailsModel.getBody().getTblLoadShipCons().get(i).getCity());
                    map.addMapObject(mapLabeledMarker);
                }

                // Route mode hides the tab bar. Only the close button brings it back.
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                // Close restores the tabs, reopens the sheet for the same truck and reloads
                // markers. initializeMap with a ready map only runs getMarkers(false).
                binding.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.ivClose.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.VISIBLE);
                        ((DashboardActivity) context).binding.expandableLayout.toggle();
                        // Reopens the sheet for the truck whose route was shown, rebuilding its
                        // pages from the database.
                        setupBottomSheet(currentTruck.getTruckID());
                        map.removeAllMapObjects();
                        initializeMap();
                    }
                });

                // Truck mode and the fastest route type are set on the shared routePlan before
                // calculating.
                CoreRouter coreRouter = new CoreRouter();
                RouteOptions route = new RouteOptions();
                route.setTransportMode(RouteOptions.TransportMode.TRUCK);
                route.setRouteType(RouteOptions.Type.FASTEST);
                routePlan.setRouteOptions(route);

                // The calculation is asynchronous. Markers are already on the map while the route
                // is computed.
                coreRouter.calculateRoute(routePlan,
                        new CoreRouter.Listener() {
                            @Override
                            public void onCalculateRouteFinished(List<RouteResult> routeResult,
                                                                 RoutingError routingError) {
                                // Only the first result is drawn. On error nothing is added and
                                // the map stays at the default view.
                                if (routingError == RoutingError.NONE) {
                                    MapRoute route = new MapRoute(routeResult.get(0).getRoute());
                                    map.addMapObject(route);
                                    GeoBoundingBox gbb = route.getRoute().getBoundingBox();
                                    // 64 px of padding on every side of the route's bounding box.
                                    ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128, map.getHeight() - 128);
                                    map.zoomTo(gbb, viewRect, Map.Animation.LINEAR, -1);
                                    // Waits 2 s for the zoom animation, then syncs the seek bar
                                    // with progress = (zoom - 3) / 0.17.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Map the zoom level onto the seek bar's progress scale
                                            double zoom = map.getZoomLevel();
                                            zoom -= 3;
                                            double result = zoom / 0.17;
                                            binding.mySeekBar.setProgress((int)result);
                                        }
                                    },2000);
                                }
                            }
                            @Override
                            public void onProgress(int percentage) {
                            }
                        });
            }

        /**
         * Calculates the same truck route for the mini map and fills the page's hour and minute
         * fields from the travel time excluding traffic. onStopGeocoded calls it once every stop
         * has replied.
         */
        private void drawRoute(Map map) {
                CoreRouter coreRouter = new CoreRouter();
                RouteOptions route = new RouteOptions();
                route.setTransportMode(RouteOptions.TransportMode.TRUCK);
                route.setRouteType(RouteOptions.Type.FASTEST);
                // The shared routePlan gets the same options as on the main map.
                routePlan.setRouteOptions(route);
                coreRouter.calculateRoute(routePlan,
                        new CoreRouter.Listener() {
                            @Override
                            public void onCalculateRouteFinished(List<RouteResult> routeResult,
                                                                 RoutingError routingError) {
                                // On a routing error the time stays at the 0 h 0 min set when the
                                // page was built.
                                if (routingError == RoutingError.NONE) {
                                    MapRoute route = new MapRoute(routeResult.get(0).getRoute());
                                    map.addMapObject(route);
                                    // Whole-route travel time in seconds, without traffic.
                                    int duration = route.getRoute().getTtaExcludingTraffic(Route.WHOLE_ROUTE).getDuration();
                                    long secs = (long) duration;
                                    // Example: 9000 s gives toHours 2.
                                    long hours = TimeUnit.SECONDS.toHours(secs);
                                    // Minutes are the total minutes minus whole hours: 150 - 2 *
                                    // 60 = 30.
                                    long minutes = TimeUnit.SECONDS.toMinutes(secs) - (TimeUnit.SECONDS.toHours(secs)*60);
                                    tvTotalTimeHour.setText(String.valueOf(hours));
                                    tvTotalTimeMinute.setText(String.valueOf(minutes));
                                }
                            }
                            @Override
                            public void onProgress(int percentage) {
                            }
                        });
            }

    /* Setup notes in bottom sheet */
    public void setViewNotes() {
                // Highlights the Notes tab and, when load details exist, shows the load's updates
                // in a horizontal pager. Without details the container is left empty.
                this.bindingBottomSheet.container.removeAllViews();
                this.bindingBottomSheet.cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                this.bindingBottomSheet.ivLoad.clearColorFilter();
                this.bindingBottomSheet.tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

                this.bindingBottomSheet.cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
                this.bindingBottomSheet.ivMap.clearColorFilter();
                this.bindingBottomSheet.tvMap.setTextColor(getResources().getColor(R.color.pcs_text));

                // Notes selected: coloured card, white icon and text. Load and Map are reset.
                this.bindingBottomSheet.cardNote.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                this.bindingBottomSheet.ivNote.setColorFilter(ContextCompat.getColor(this.context, R.color.white), PorterDuff.Mode.SRC_IN);
                this.bindingBottomSheet.tvNote.setTextColor(getResources().getColor(R.color.white));
                // Without details the container stays empty after the removeAllViews call above.
                if (this.loadTLDetailsModel != null) {
                    View viewLoad = LayoutInflater.from(this.context).inflate(R.layout.activity_item_notes, null, false);
                    RecyclerView recyclerView = viewLoad.findViewById(R.id.recyclerView);
                    ScrollingPagerIndicator scrollingPagerIndicator = viewLoad.findViewById(R.id.indicator_stops);
                    // A local layout manager and snap helper each time, since the notes view is
                    // inflated anew on every visit.
                    LinearLayoutManager linLayoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linLayoutManager);
                    // The adapter gets the load updates list instead of the details.
                    DispatchBottomSheetAdapter dispatchBottomSheetAdapter = new DispatchBottomSheetAdapter(this.context, loadTLDetailsModel.getBody().getTblLoadUpdates(), null, true, false, linLayoutManager);
                    recyclerView.setAdapter(dispatchBottomSheetAdapter);
                    scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                    // One update per page, with the indicator tracking the snapped position.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    this.bindingBottomSheet.container.addView(viewLoad);
                }

            }

    /* Listener for route geocoding */
    class GeocodeListener implements ResultListener<List<GeocodeResult>> {
                /**
                 * Stays null unless a result arrives. onStopGeocoded treats null as a failed stop.
                 */
                GeoCoordinate geoCoordinate;
                /**
                 * 1-based stop number as text. It is the label prefix and, minus 1, the array
                 * index.
                 */
                String stopNum;
                Image image;
                Map map;
                /**
                 * Stored from the constructor argument. onCompleted reports every stop the same
                 * way and leaves routing to onStopGeocoded.
                 */
                boolean isLastStop;
                String city;

                /**
                 * One listener per stop, each bound to the map that should get its pin.
                 */
                public GeocodeListener(String number,Image img, Map map, boolean lastStop, String city) {
                    this.stopNum = number;
                    this.image = img;
                    this.map = map;
                    this.isLastStop = lastStop;
                    this.city = city;
                }

                @Override
                public void onCompleted(List<GeocodeResult> results, ErrorCode error) {
                    // Success needs no error and at least one result. The first result is used.
                    if (error == ErrorCode.NONE && !results.isEmpty()) {
                        /*
                         * From the result object, we retrieve the location and its coordinate to display
                         * on map
                         */
                        geoCoordinate = results.get(0).getLocation().getCoordinate();
                        // The pin uses the image chosen for the stop's position in the list.
                        MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                        // The label reads "n - city", for example "1 - Dallas".
                        mapLabeledMarker.setLabelText("eng", stopNum + " - " + city);
                        map.addMapObject(mapLabeledMarker);
                    }
                    // Waypoints are added in stop order once every stop's reply is handled. A stop
                    // whose geocode fails or finds nothing gets neither a marker nor a waypoint, and if the last
                    // stop fails, no route or total time is shown.
                    onStopGeocoded(Integer.parseInt(stopNum) - 1, geoCoordinate, map);
                }
            }

    /**
     * Stores one stop's geocoded position, null when it failed, and calculates the route in stop
     * order once every stop has replied, as long as the last stop has a position.
     */
    private void onStopGeocoded(int index, GeoCoordinate coordinate, Map map) {
        // Example: three stops start pendingGeocodes at 3. Replies for stops 2, 1 and 3, in any
        // order, bring it to 0 on the third. If stop 2 failed, the plan gets stops 1 and 3 only.
        stopCoordinates[index] = coordinate;
        // The pre-decrement means the check sees the count after this reply. A failed last stop
        // blocks routing even when every other stop succeeded.
        if (--pendingGeocodes == 0 && stopCoordinates[stopCoordinates.length - 1] != null) {
            // Waypoints are added in array order, which is stop order, whatever order the replies
            // came in.
            for (GeoCoordinate stop : stopCoordinates) {
                if (stop != null) {
                    routePlan.addWaypoint(new RouteWaypoint(stop));
                }
            }
            // Routes on the map passed in, which for these callers is always the mini map.
            drawRoute(map);
        }
    }

    /* Reverse geocode current location */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {
                /**
                 * View that gets the city and state for currentLatitude and currentLongitude, or
                 * an error text.
                 */
                TextView textView;

                AsyncTaskReverseGeocode(TextView textView) {
                    this.textView = textView;
                }

                protected void onPreExecute() {
                }

                /**
                 * Sends a GET with lat and lng query values and device OS, model and app version
                 * headers. A successful body is parsed with Gson and returned as "City, State",
                 * with removeNullItems applied to each part. An exception returns "false" and any
                 * other failure "ERROR". The view shows that text.
                 */
                protected String doInBackground(String... urls) {
                    try {
                        // A new client for every lookup.
                        OkHttpClient client = new OkHttpClient();
                        // Device model and app version go into headers. The version stays empty if
                        // the package lookup fails.
                        String deviceName = Util.getDeviceName();
                        String appVersionCode = "";

                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            appVersionCode = pInfo.versionName;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request request = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat="+ currentLatitude + "&lng=" + currentLongitude)
                                .get()
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersionCode)
                                .build();
                        okhttp3.Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // The body is parsed into DispatchLoadListRes, and only its city and
                            // state are used.
                            DispatchLoadListRes result = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            return Util.removeNullItems(result.getBody().getCity()) + ", " + Util.removeNullItems(result.getBody().getState());
                        } else {
                            // The unsuccessful response is closed here, since its body is not
                            // read.
                            response.close();
                            Log.d("ERROR", "");
                            Toast.makeText(context, "Error connecting to server", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d("Response Inner", e.toString());
                        // Network or parse exceptions return the literal text "false".
                        return "false";
                    }
                    return "ERROR";
                }

                protected void onProgressUpdate(String... progress) {
                }

                /**
                 * onPostExecute runs on the UI thread, so the TextView can be updated here.
                 */
                protected void onPostExecute(String result) {
                    this.textView.setText(result);
                }
            }
    /* Get latest pings for all trucks */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
                /**
                 * Created only when the task starts a first-time load. It stays null for later
                 * refreshes, which then add new markers straight to the map.
                 */
                ClusterLayer clusterLayer;

                AsyncTaskGetLatestPings() {
                    // A first-time load replaces initialMapMarkersList, so every earlier marker is
                    // forgotten and every truck is placed again.
                    if (isFirstTimeApiCalled) {
                        initialMapMarkersList = new ArrayList<ArrayList<MapMarker>>();
                        clusterLayer = new ClusterLayer();
                    }
                }

                /**
                 * Shows the progress bar and sorts the trucks by GPS system ID, so doInBackground
                 * can batch consecutive trucks of the same system.
                 */
                protected void onPreExecute() {
                    // The progress bar change is posted to the UI thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    });
                    /* Sort all trucks by GPSSys ID */
                    Collections.sort(truckList, new Comparator<TruckModel.tblTrucks>() {
                        @Override
                        public int compare(TruckModel.tblTrucks p1, TruckModel.tblTrucks p2) {
                            // Empty system IDs sort first, since "" compares before any other
                            // string.
                            return p1.getGPSSys().compareTo(p2.getGPSSys());
                        }
                    });
                }

                /**
                 * Walks the sorted trucks and sends one ping request per run of equal GPS system
                 * IDs. Example: A and B in system "1" and C in system "2" give getPings("1",
                 * "10,11", 0, false), then getPings("2", "20", 1, true). Only the final call
                 * passes true.
                 */
                @Override
                protected String doInBackground(String... params) {
                    // An empty list has nothing to fetch.
                    if (truckList.isEmpty()) return "true";
                    // The first truck's system seeds the current group, so the first matching
                    // truck simply joins it.
                    String groupID = truckList.get(0).getGPSSys();
                    // Controls the comma: the first ID of a group is added without one.
                    boolean isFirstElement = true;
                    String allIds = "";
                    // Counts groups sent so far. It becomes the index into initialMapMarkersList
                    // for movement updates.
                    int groupCount = 0;
                    for (int i = 0; i < truckList.size(); i++) {
                        TruckModel.tblTrucks truck = truckList.get(i);
                        String gpsSysId = truck.getGPSSys();
                        String gpsId = truck.getGPSID();
                        // The last truck always ends with a call flagged as final, whether or not
                        // it starts a new group.
                        if (i == (truckList.size() - 1)) {
                            // If the last truck starts a new group, the previous group is sent
                            // first and the last truck goes out alone.
                            if (!gpsSysId.equals(groupID) && !groupID.equals("") && !allIds.equals("")) {
                                getPings(groupID, allIds, groupCount, false);
                                groupCount++;
                                allIds = gpsId;
                            } else {
                                // If the last truck joins the current group, it is appended with a
                                // comma.
                                allIds = allIds + "," + gpsId;
                            }
                            // The final call passes true, which is what attaches the cluster layer
                            // on a first-time load.
                            getPings(gpsSysId, allIds, groupCount, true);
                        } else if (!gpsSysId.equals("")) {
                                // Same system as the current group: the GPS ID is appended to the
                                // list.
                                if (gpsSysId.equals(groupID)) { // If same groupID group it by adding
                                    if (isFirstElement) {
                                        allIds = allIds + gpsId;
                                        isFirstElement = false;
                                    } else {
                                        allIds = allIds + "," + gpsId;
                                    }

                                } else {
                                    // Group changed: request pings for the previous group
                                    if (!groupID.equals("") && !allIds.equals("")) {
                                        // A new system closes the previous group with a non-final
                                        // request and bumps the group index.
                                        getPings(groupID, allIds, groupCount, false);
                                        groupCount++;
                                    }
                                    // The new group starts with this truck's GPS ID and system.
                                    allIds = gpsId;
                                    groupID = gpsSysId;
                                    isFirstElement = false;
                                }
                        }
                    }
                    // The return value is not used. onPostExecute only resets flags.
                    return "true";
                }

        /**
         * Posts one form request for a GPS system and handles the reply. index selects this
         * group's marker list for movement updates. addToClusterLayer is true only for the final
         * group, the one that attaches the cluster layer on a first-time load. Any exception is
         * only logged.
         */
        private void getPings(String gpsSys, String additionalPrams, int index, boolean addToClusterLayer) {
            try {
                // Credentials come from the stored user data for every request.
                String custID = prefUserData.getCustomerID();
                String custLetter = prefUserData.getCustomerLetter();
                String tokenID = prefUserData.getFirebaseID();
                // The form carries customer ID, customer letter, token and the GPS system. gpsids
                // is sent empty.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", custID)
                        .add("customer_letter", custLetter)
                        .add("TokenID", tokenID)
                        .add("gpssys", gpsSys)
                        .add("gpsids", "")
                        .build();
                // Runs on the task's background thread, so a blocking execute is acceptable here.
                OkHttpClient client = new OkHttpClient();
                // The endpoint path comes from Util.PCS_URL_GETLATESTPINGS.
                String url = "https://ws.fleet-tracking.example/" + Util.PCS_URL_GETLATESTPINGS;

                // .get() is followed by .post(formBody). The later call sets the method, so the
                // request is a POST.
                Request.Builder builder = new Request.Builder()
                        .url(url)
                        .get()
                        .post(formBody);
                Request request = builder.build();
                // Synchronous call. Groups are processed one after another on this thread.
                Response response = client.newCall(request).execute();

                // marker of the truck selected for zooming, if it gets placed
                MapLabeledMarker locationMarker = null;

                // Unsuccessful or empty reply: fall back to the positions stored in the truck
                // table, so trucks still appear without live pings.
                if (!response.isSuccessful() || response.body() == null) {
                    // The response is closed before the fallback, since its body is not read.
                    response.close();
                    // Collects markers placed in this fallback pass.
                    ArrayList<MapMarker> mapMarkerArrayList = new ArrayList<>();

                    // On the final group of a first-time load, the cluster layer is attached
                    // first, with an empty list.
                    if (isFirstTimeApiCalled && addToClusterLayer) {
                        addClusterToMap(mapMarkerArrayList, null);
                    }
                    // Every truck is considered here, not just this group's, with duplicates
                    // filtered by the check below.
                    for (int i = 0; i < truckList.size(); i++) {
                        TruckModel.tblTrucks truck = truckList.get(i);
                        // A truck already recorded in initialMapMarkersList is skipped, so
                        // repeated fetches never double it.
                        if (isTruckAlreadyOnMap(truck)) {
                            continue;
                        }
                        // Trucks without a GPS ID or a stored position cannot be placed.
                        if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                            continue;
                        }
                        // Stored positions are text in the truck row and are parsed here.
                        double lat = Double.parseDouble(truck.getPOSLat());
                        double lon = Double.parseDouble(truck.getPOSLon());
                        GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                        // The image depends on currentTab and may also bump the first-load
                        // counters.
                        Image image = generateMarker(truck);

                        try {
                            // Title and description carry the truck ID and GPS ID. Taps, search
                            // and ping updates match on them.
                            MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                            marker.setTitle(truck.getTruckID());
                            marker.setDescription(truck.getGPSID());
                            // Added to the cluster layer only when this task created one.
                            if (clusterLayer != null) clusterLayer.addMarker(marker);

                            mapMarkerArrayList.add(marker);

                            // Remembers the marker of the truck requested for zooming.
                            if (truckToZoomTo.equals(truck.getTruckID())) {
                                locationMarker = marker;
                            }

                            // Fallback markers are also added directly to the map, so they show
                            // even without a cluster layer.
                            map.addMapObject(marker);

                            // The shared list object is recorded after each placement.
                            initialMapMarkersList.add(mapMarkerArrayList);
                            // A pending zoom request is consumed after the first placed marker.
                            if (!truckToZoomTo.equals("")) {
                                // reset selected truck value
                                truckToZoomTo = "";

                                double newLat = locationMarker.getCoordinate().getLatitude();
                                double newLon = locationMarker.getCoordinate().getLongitude();
                                // set the position of the map to the truck coords
                                try {
                                    // Same 0.15-degree box and 64 px inset as a marker tap.
                                    GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(newLat + .15, newLon - .15),
                                            new GeoCoordinate(newLat - .15, newLon + .15));
                                    ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                    map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                    // Seek bar sync after the 2 s zoom animation.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final double progress = (map.getZoomLevel() - 3) / 0.17;
                                            binding.mySeekBar.setProgress((int) progress);
                                        }
                                    },2000);
                                }catch (Exception ignored){
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ"); // time of last API call
                } else {
                    // The reply is parsed with Gson into LatestPingsRes.
                    LatestPingsRes latestPingsRes = new Gson().fromJson(response.body().string(), LatestPingsRes.class);
                    // A null message becomes empty through removeNullItems, which the success
                    // check below accepts.
                    String message = Util.removeNullItems(latestPingsRes.getMessage());
                    // A "Session Expired" message marks the stored session as expired and opens
                    // LoginActivity with the SessionExpired extra.
                    if (message.equals("Session Expired")) {
                        // Stored before navigating, so the flag is set even if the activity start
                        // fails.
                        prefUserData.setSessionExpired(true);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("Error", "User logged in on other device");
                                // context and the login activity are used from the UI thread
                                // through runOnUiThread.
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.contains("Success") || message.equals("")) {
                        // Markers placed at stored positions in this pass.
                        ArrayList<MapMarker> mapMarkerArrayList = new ArrayList<>();

                        // First-time path: each pinged truck is placed at its live position in the
                        // cluster layer. Only the final group goes on to add the remaining trucks
                        // at stored positions and attach the layer.
                        if(isFirstTimeApiCalled){
                            // Live-position markers for this group's pings go into the cluster
                            // layer and are recorded.
                            addMarkersToMap(latestPingsRes);
                            // Non-final groups stop here. The layer is attached once, by the last
                            // group.
                            if(!addToClusterLayer){
                                return;
                            }

                            // Marker for the zoom target, passed to addClusterToMap.
                            MapLabeledMarker noClusterMarker = null;
                            // adding markers to the cluster list
                            for (int i = 0; i < truckList.size(); i++) {

                                TruckModel.tblTrucks truck = truckList.get(i);

                                if(truck.getGPSID().equals("2322687")){
                                    Log.d(AppController.TAG, "getPings: ");
                                }

                                // Trucks already placed from pings are skipped, so only trucks
                                // without a live ping use stored positions.
                                if (isTruckAlreadyOnMap(truck)) {
                                    continue;
                                }

                                // Missing GPS ID or stored position: the truck cannot be placed.
                                if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                                    continue;
                                }

                                double lat = Double.parseDouble(truck.getPOSLat());
                                double lon = Double.parseDouble(truck.getPOSLon());
                                GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                                Image image = generateMarker(truck);

                                try {
                                    MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                                    marker.setTitle(truck.getTruckID());
                                    marker.setDescription(truck.getGPSID());
                                    // clusterLayer is not null here, because this branch only runs
                                    // on a first-time load, when the constructor created it.
                                    clusterLayer.addMarker(marker);
                                    mapMarkerArrayList.add(marker);

                                    // Captures the zoom target among the stored-position markers.
                                    if (truckToZoomTo.equals(truck.getTruckID())) {
                                        noClusterMarker = marker;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // Attaches the styled layer and applies any pending zoom.
                            addClusterToMap(mapMarkerArrayList, noClusterMarker);
                            // First-time loads end here without animating. Movement starts on
                            // later refreshes.
                            return;
                        }
                        // Later loads: any truck not yet on the map is added at its stored
                        // position, then existing markers are animated toward newer pings.
                        for (int i = 0; i < truckList.size(); i++) {
                            TruckModel.tblTrucks truck = truckList.get(i);
                            if (isTruckAlreadyOnMap(truck)) {
                                continue;
                            }
                            if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                                continue;
                            }
                            double lat = Double.parseDouble(truck.getPOSLat());
                            double lon = Double.parseDouble(truck.getPOSLon());
                            GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                            Image image = generateMarker(truck);

                            try {
                                MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                                marker.setTitle(truck.getTruckID());
                                marker.setDescription(truck.getGPSID());
                                // clusterLayer is null on later loads, so these markers live only
                                // as plain map objects.
                                if (clusterLayer != null) clusterLayer.addMarker(marker);
                                mapMarkerArrayList.add(marker);


                                if (truckToZoomTo.equals(truck.getTruckID())) {
                                    locationMarker = marker;
                                }

                                // Added straight to the map, since no cluster layer is being built
                                // on this pass.
                                map.addMapObject(marker);

                                initialMapMarkersList.add(mapMarkerArrayList);
                                if(!truckToZoomTo.equals("")){
                                    // reset selected truck value
                                    truckToZoomTo = "";

                                    double newLat = locationMarker.getCoordinate().getLatitude();
                                    double newLon = locationMarker.getCoordinate().getLongitude();
                                    // set the position of the map to the truck coords
                                    try {
                                        GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(newLat + .15, newLon - .15),
                                                new GeoCoordinate(newLat - .15, newLon + .15));
                                        ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                        map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                final double progress = (map.getZoomLevel() - 3) / 0.17;
                                                binding.mySeekBar.setProgress((int) progress);
                                            }
                                        },2000);
                                    }catch (Exception ignored){
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Each ping is matched against this group's recorded markers.
                        for (int j = 0; j < latestPingsRes.getBody().getPings().size(); j++) {
                            final LatestPingsRes.Ping mapPing = latestPingsRes.getBody().getPings().get(j);
                            // The ping's license-plate field is compared with the GPS ID stored in
                            // each marker's description.
                            String gpsID = mapPing.getLicensePlate();

                            // A copy of this group's marker list, taken at the group index from
                            // doInBackground.
                            final ArrayList<MapMarker> pingMarkerList = new ArrayList<>(initialMapMarkersList.get(index));

                            // loop thru each marker to see if it needs updating
                            for (int k = 0; k < pingMarkerList.size(); k++) {
                                final MapMarker mapMarker = pingMarkerList.get(k);
                                String gpsIDMarker = mapMarker.getDescription();
                                ZonedDateTime newTime;
                                // Timestamps without a "T" use the US-style pattern with seconds
                                // and AM/PM. ISO-style ones try two fractional digits, then three,
                                // then none, and keep the first that parses.
                                if (!mapPing.getLastMessageTime().contains("T")) {
                                    newTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy hh:mm:ss a",
                                            mapPing.getLastMessageTime(), "UTC", "HQ");
                                } else {
                                    // Each fallback is tried only when the previous pattern
                                    // throws.
                                    try {
                                        newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SS",
                                                mapPing.getLastMessageTime(), "UTC", "HQ");
                                    } catch (Exception e) {
                                        try {
                                            newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                    mapPing.getLastMessageTime(), "UTC", "HQ");
                                        } catch (Exception ex) {
                                            newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss",
                                                    mapPing.getLastMessageTime(), "UTC", "HQ");
                                        }
                                    }
                                }
                                // Markers store the truck's GPS ID in their description, which is
                                // what this matches.
                                if (gpsID.equals(gpsIDMarker)) {
                                    // Only pings newer than the last call, with a speed other than
                                    // "0.0", move a marker. A speed written as "0" is not equal to
                                    // "0.0" and still animates.
                                    if (newTime.isAfter(lastTimeCalledAPI) && !mapPing.getSpeed().equals("0.0")) {
                                        // The speed is parsed as miles per hour and drives the
                                        // per-tick step.
                                        double milesPerHour = Double.parseDouble(mapPing.getSpeed());
                                        double newLat = Double.parseDouble(mapPing.getLat());
                                        double newLon = Double.parseDouble(mapPing.getLong());
                                        GeoCoordinate myPosition = new GeoCoordinate(newLat, newLon);
                                        // Heading from the marker's current position toward the
                                        // ping's position, in degrees.
                                        double heading = mapMarker.getCoordinate().getHeading(myPosition);

                                        // animation every second to reach destination by next call second
                                        new java.util.Timer().scheduleAtFixedRate(new java.util.TimerTask() {
                                            // Position before each step, reread from the marker on
                                            // every tick.
                                            GeoCoordinate g;
                                            // Grows by 1000 per tick.
                                            int secondsLapsed = 0;
                                            // Holds 60000 and is compared with secondsLapsed,
                                            // which grows by 1000 per tick. The limit is therefore
                                            // 60 ticks of 1 s.
                                            final int minuteInSeconds = 60000;
                                            boolean isTransparent = false;

                                            @Override
                                            public void run() {
                                                // Tick length in the same units as secondsLapsed.
                                                final int oneSecond = 1000;
                                                // Starts from wherever the marker is now, so each
                                                // step builds on the previous one.
                                                g = mapMarker.getCoordinate();
                                                // The first tick to see the flag zooms to this
                                                // marker and clears the flag, so only one truck gets
                                                // the zoom.
                                                if (shouldZoomToMovingTruck) {
                                                    shouldZoomToMovingTruck = false;
                                                    GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(g.getLatitude() + .15, g.getLongitude() - .15),
                                                            new GeoCoordinate(g.getLatitude() - .15, g.getLongitude() + .15));
                                                    ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                                    map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            final double progress = (map.getZoomLevel() - 3) / 0.17;
                                                            binding.mySeekBar.setProgress((int) progress);
                                                        }
                                                    },2000);
                                                }

                                                isTransparent = !isTransparent;

                                                // When secondsLapsed reaches 59000, after 59 steps,
                                                // the marker jumps to the exact ping position.
                                                if (secondsLapsed == minuteInSeconds - oneSecond) { // animation will stop and go to destination one second before call
                                                    g = new GeoCoordinate(newLat, newLon);
                                                    // setCoordinate failures are logged. The timer is
                                                    // still cancelled below.
                                                    try {
                                                        mapMarker.setCoordinate(g);
                                                    } catch (NullPointerException e) {
                                                        Log.e(AppController.TAG, "Caught Exception");
                                                    }
                                                    // Full opacity at the final position.
                                                    mapMarker.setTransparency(1.0f);

                                                    // Stops this truck's timer. Each moving truck has
                                                    // its own.
                                                    this.cancel();
                                                } else if (secondsLapsed != minuteInSeconds) {
                                                    // regular animation
                                                    double distanceTraveled = (milesPerHour / 60) * 0.00024166666; // step for this second, scaled by speed

                                                    // The step per tick is (mph / 60) * 0.00024166666
                                                    // degrees, split by heading into cos for latitude
                                                    // and sin for longitude. At 60 mph a step is
                                                    // 0.00024166666 degrees; heading 0 moves due north
                                                    // and heading 90 due east.
                                                    double latitude = g.getLatitude() + (distanceTraveled * Math.cos(Math.PI * heading / 180)); // latitude depends on heading and distace
                                                    double longitude = g.getLongitude() + (distanceTraveled * Math.sin(Math.PI * heading / 180)); // longiture depends on heading and distance
                                                    // The new coordinate becomes the marker position for
                                                    // this tick.
                                                    g = new GeoCoordinate(latitude, longitude); // coords of new position

                                                    try {
                                                        mapMarker.setCoordinate(g);
                                                    } catch (NullPointerException e) {
                                                        Log.e(AppController.TAG, "Caught Exception");
                                                    }
                                                    // Counts elapsed ticks in milliseconds toward the
                                                    // 59000 stop.
                                                    secondsLapsed += oneSecond;
                                                }
                                            }
                                        }, 0, 1000);
                                    }
                                    // One marker per ping: matching stops after the first marker
                                    // with this GPS ID.
                                    break;
                                }
                            }
                        }
                        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ"); // time of last API call
                    }
                }
            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }

        // Picks the marker colour/fill for a truck on the current tab and updates the counters.
        private Image generateMarker(TruckModel.tblTrucks model) {
            // Capacity "3" selects the full image, "2" the partial one, and anything else the
            // empty one. Orange drawables are used for Available, green for Enroute and red for
            // Late. Counters move only while isFirstTimeForCounters is true.
            Image mapMarker = new Image();
            UnitModel.tblUnits objUnit;
            // Stays null when the unit, trip type or load lookup fails, and then the truck's POS
            // status decides.
            LoadItem objLoad = null;

            // TAB_RESERVED matches no case, so for it the Image is returned with no resource set.
            switch (currentTab) {
                // All tab: every status gets an image.
                case TAB_ALL:
                    try {
                        // Uses the trip reference as stored, while the filtered tabs below first
                        // round it through BigDecimal. Any lookup failure leaves objLoad null.
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String tripNumber = objUnit.getPOSTripRef();
                            objLoad = database.getLoadTL(tripNumber);
                        }
                    } catch (Exception ignored) {
                    }

                    // With a load, getLoadType decides the colour.
                    if (objLoad != null) {
                        // Each status branch also bumps its own counter and the total during the
                        // first load.
                        switch (getLoadType(objLoad)) {
                            case "Available":
                                try {
                                    // Capacity is compared as text: "3" full, "2" partial,
                                    // anything else empty.
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                    // Counters are bumped only during the first load. Later
                                    // rebuilds reuse the badges as they stand.
                                    if (isFirstTimeForCounters) {
                                        availableCounter += 1;
                                        binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        // When a counted truck is a favourite, the badge is
                                        // reloaded from the full favourites count rather than
                                        // incremented.
                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                            case "Enroute":
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                    else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                    if (isFirstTimeForCounters) {
                                        enrouteCounter += 1;
                                        binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                            case "Late":
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullred);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialred);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                    if (isFirstTimeForCounters) {
                                        lateCounter += 1;
                                        binding.lateTrucksCounter.setText(String.valueOf(lateCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                        }
                    } else {
                        // Without a load, POS status decides: "" or "Available" gives orange,
                        // "Enroute" gives green, and any other status gets no image.
                        if (model.getPOSStatus().equals("")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                // Available tab: only trucks classified Available get an image.
                case TAB_AVAILABLE:
                    LoadItem objLoadA = null;
                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            // The trip reference is rounded to a whole number before the load
                            // lookup: "1234.5" becomes 1235 and "1234.0" becomes 1234. A
                            // non-numeric reference throws and leaves the load null.
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            // ROUND_HALF_UP rounds .5 away from zero.
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadA = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    // A load that is not Available gets no image on this tab.
                    if (objLoadA != null) {
                        // getLoadType re-parses the load's dates for every truck on every rebuild.
                        if (getLoadType(objLoadA).equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                // Counters are bumped only on the first load.
                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // No load: an empty POS status or "Available" still shows as available.
                        if (model.getPOSStatus().equals("")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                // Enroute tab: only Enroute loads, or POS status "Enroute" when there is no load,
                // get an image.
                case TAB_ENROUTE:
                    LoadItem objLoadE = null;

                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadE = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    // Loads are classified the same way, and only "Enroute" is drawn.
                    if (objLoadE != null) {
                        if (getLoadType(objLoadE).equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // An empty POS status gets no image on this tab.
                        if (model.getPOSStatus().equals("")) {
                        } else if (model.getPOSStatus().equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                // Favourite tab: trucks outside the favourites list get no image. Favourites are
                // coloured by status as on the All tab, without touching any counter.
                case TAB_FAVORITE:
                    // Membership is a contains check on the list of favourite truck IDs from the
                    // database.
                    if (database.getFavoriteTrucksByPosition().contains(model.getTruckID())) {

                        // Same rounded trip reference lookup as the other filtered tabs.
                        LoadItem objLoadF = null;
                        try {
                            objUnit = database.getUnit(model.getUnitID());
                            if (objUnit.getPOSTripType().equals("TL")) {
                                String sPOSTripRef = objUnit.getPOSTripRef();
                                BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                                POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                                objLoadF = database.getLoadTL(String.valueOf(POSTripRef));
                            }
                        } catch (Exception ignored) {
                        }

                        // Favourites with a load are coloured by getLoadType.
                        if (objLoadF != null) {
                            switch (getLoadType(objLoadF)) {
                                case "Available":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullorange);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialorange);
                                        else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                                case "Enroute":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                        else mapMarker.setImageResource(R.drawable.ic_emptygreen);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                                case "Late":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullred);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialred);
                                        else mapMarker.setImageResource(R.drawable.ic_emptyred);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                            }
                        } else {
                            // Favourites without a load fall back to POS status, as on the All
                            // tab.
                            if (model.getPOSStatus().equals("")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            } else if (model.getPOSStatus().equals("Available")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            } else if (model.getPOSStatus().equals("Enroute")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                    else mapMarker.setImageResource(R.drawable.ic_emptygreen);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            }
                        }

                    }
                    break;
                // Late tab: only late loads, or POS status "Late" when there is no load, get an
                // image.
                case TAB_LATE:
                    LoadItem objLoadL = null;
                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadL = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    // Late is decided by getLoadType's pickup and delivery checks.
                    if (objLoadL != null) {
                        if (getLoadType(objLoadL).equals("Late")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullred);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialred);
                                else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                if (isFirstTimeForCounters) {
                                    lateCounter += 1;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // Without a load, only the stored POS status "Late" counts.
                        if (model.getPOSStatus().equals("Late")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullred);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialred);
                                else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                if (isFirstTimeForCounters) {
                                    lateCounter += 1;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;

            }
            // The caller places the returned image whether or not a resource was set.
            return mapMarker;
        }

        /**
         * Runs on the UI thread after all groups. It hides the progress bar and ends first-time
         * state, so later fetches update in place, counters stop changing and tabs unlock.
         */
        @Override
        protected void onPostExecute(String response) {
            binding.progressBar.setVisibility(View.GONE);

            // Later fetches keep the current markers and animate them, unless getMarkers(true)
            // sets this again.
            isFirstTimeApiCalled = false;

            isFirstTimeForCounters = false;

            didInitialize = true;

            // Tabs accept clicks again only now, after every group request has returned.
            shouldLockTabs = false;
        }

        /**
         * First-time path for one group. Each truck whose GPS ID appears among the pings and is
         * not yet placed gets a marker at the first matching ping position, added to the cluster
         * layer only. The new markers are recorded as one list, so later groups skip them.
         */
        public void addMarkersToMap(LatestPingsRes response) {
            ArrayList<MapMarker> mapMarkersList = new ArrayList<>();
            // The GPS IDs present in this reply, for a quick contains check before the inner
            // search.
            ArrayList<String> pingsTruckList = new ArrayList<>();
            for (int i = 0; i < response.getBody().getPings().size(); i++) {
                pingsTruckList.add(response.getBody().getPings().get(i).getLicensePlate());
            }

            // Every truck is checked, not only this group's. The contains test limits the work to
            // pinged trucks.
            for (int i = 0; i < truckList.size(); i++) {
                TruckModel.tblTrucks currentTruck = truckList.get(i);
                // Already-placed trucks are skipped, so a truck pinged in two groups is placed
                // once.
                if (pingsTruckList.contains(currentTruck.getGPSID()) && !isTruckAlreadyOnMap(currentTruck)) {
                    // Finds the ping for this truck, to take its live position.
                    for (int j = 0; j < response.getBody().getPings().size(); j++) {
                        if (response.getBody().getPings().get(j).getLicensePlate().equals(truckList.get(i).getGPSID())) {
                            // Ping latitude and longitude arrive as text and are parsed here.
                            GeoCoordinate geoCoordinate = new GeoCoordinate(Double.parseDouble(response.getBody().getPings().get(j).getLat()), Double.parseDouble(response.getBody().getPings().get(j).getLong()));
                            Image icon = generateMarker(currentTruck);
                            try {
                                MapLabeledMarker mapMarker = new MapLabeledMarker(geoCoordinate, icon);
                                mapMarker.setTitle(currentTruck.getTruckID());
                                mapMarker.setDescription(currentTruck.getGPSID());
                                // Only the cluster layer gets the marker. It appears when
                                // addClusterToMap attaches the layer.
                                clusterLayer.addMarker(mapMarker);
                                mapMarkersList.add(mapMarker);

                                truckToZoomTo.equals(currentTruck.getTruckID());
                                // Stops at the first matching ping, so one marker per truck.
                                break;
                            }catch (Exception e){
                                break;
                            }
                        }
                    }
                }
            }

            // Recorded even when empty, so the list count grows by one per call.
            initialMapMarkersList.add(mapMarkersList);
        }

        /**
         * Linear scan of every recorded marker list for a title equal to the truck ID.
         */
        private boolean isTruckAlreadyOnMap(TruckModel.tblTrucks truck) {
            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                // Scans a copy of each recorded list.
                ArrayList<MapMarker> mapMarkers = new ArrayList<>(initialMapMarkersList.get(i));
                for (int j = 0; j < mapMarkers.size(); j++) {
                    // Titles are truck IDs, so the match is on truck ID, not on GPS ID.
                    if (mapMarkers.get(j).getTitle().equals(truck.getTruckID())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Styles clusters with the current tab's fill colour and a white stroke, attaches the
         * layer to the map and records the markers. It also refreshes the favourite badge. If a
         * zoom target was requested, it zooms to a 0.15-degree box around targetMarker and later
         * syncs the seek bar.
         */
        private void addClusterToMap(ArrayList<MapMarker> mapMarkersList, MapLabeledMarker targetMarker) {
            BasicClusterStyle basicClusterStyle = new BasicClusterStyle();
            // The favourite badge is refreshed from the database whenever clusters are attached.
            favoriteCounter = database.getALLFavoriteTrucksCount();
            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
            // The fill colour follows the active tab. Tabs without a case keep the style's default
            // fill.
            switch (currentTab) {
                case TAB_ALL:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));

                    break;
                case TAB_FAVORITE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));

                    break;
                case TAB_ENROUTE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));
                    break;

                case TAB_AVAILABLE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));

                    break;

                case TAB_LATE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));
                    break;
            }


            // A white stroke on every tab.
            basicClusterStyle.setStrokeColor(Color.WHITE);

            ClusterTheme basicClusterTheme = new ClusterTheme();

            // This style applies to clusters whose density runs from 2 to 1000.
            basicClusterTheme.setStyleForDensityRange(2, 1000, basicClusterStyle);

            // The theme is set before the layer is added to the map.
            clusterLayer.setTheme(basicClusterTheme);

            // Attaches the layer built during this first-time load.
            map.addClusterLayer(clusterLayer);
            // The markers list is recorded so isTruckAlreadyOnMap and search can see these trucks.
            initialMapMarkersList.add(mapMarkersList);

            // A pending zoom request is consumed here, with the target found among the
            // stored-position markers.
            if (!truckToZoomTo.equals("")) {
                truckToZoomTo = "";


                // The zoom target's coordinates, the centre of the box below.
                double targetLat = targetMarker.getCoordinate().getLatitude();
                double targetLong = targetMarker.getCoordinate().getLongitude();

                // The box extends 0.15 degrees on each side of the target, as for marker taps.
                GeoBoundingBox geoBoundingBox = new GeoBoundingBox(new GeoCoordinate(targetLat + .15, targetLong - .15), new GeoCoordinate(targetLat - .15, targetLong + .15));

                ViewRect viewRect = new ViewRect(64, 64, map.getWidth() - 128, map.getHeight() - 128);

                map.zoomTo(geoBoundingBox, viewRect, Map.Animation.LINEAR, -1.0F);
                // The seek bar is synced after the 2 s zoom animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // map the zoom level onto the seek bar's progress scale
                        double currentZoomLevel = map.getZoomLevel();
                        double progress = (currentZoomLevel - 3) / .17;
                        binding.mySeekBar.setProgress((int) progress);
                    }
                }, 2000);
            }
        }
            }


    /**
     * Filters every recorded marker by the keyword and redraws the map with only the matches,
     * clustered the same way as on load.
     */
    private class DoSearchAsync extends AsyncTask<String, String, String> {

        /**
         * Already trimmed and uppercased by the text watcher.
         */
        String searchString_UpperCase;

        DoSearchAsync(String searchStringToUpperCase) {
            this.searchString_UpperCase = searchStringToUpperCase;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // Nothing is recorded before the first ping task, so the search returns without
            // touching the map.
            if (initialMapMarkersList == null) return "false";
            // All recorded lists are flattened, so the search covers every placed truck.
            ArrayList<MapMarker> markers = new ArrayList<>();

            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                markers.addAll(initialMapMarkersList.get(i));
            }

            // An empty keyword keeps every marker, so clearing the field redraws the whole fleet.
            if (!searchString_UpperCase.equals("")) {
                for (int i = 0; i < markers.size(); i++) {

                    // Checked once per marker, so stopSearch interrupts only during filtering.
                    if (isCancelled()) {
                        return "false";
                    }

                    // The title holds the truck ID, despite the variable name.
                    String truckID_UpperCase = markers.get(i).getTitle();

                    // Untitled markers are kept and skipped.
                    if (truckID_UpperCase.equals("")) {
                        continue;
                    }
                    // Markers whose truck is not in the database are kept, since the removal logic
                    // sits inside this branch.
                    if (database.checkIfTruckExists(truckID_UpperCase)) {
                        TruckModel.tblTrucks tblTruck = database.getTruck(truckID_UpperCase);
                        String unitID = tblTruck.getUnitID();
                        UnitModel.tblUnits tblUnit = null;
                        LoadItem tblLoadTL = null;

                        // Missing unit means only the truck number can match.
                        if (unitID.equals("") || !database.checkIfUnitExists(unitID)) {
                            //no unit or unit is not in the DB
                        } else {
                            tblUnit = database.getUnit(unitID);
                            // Only "TL" units lead to a load whose ID can match.
                            if (tblUnit.getPOSTripType().equals("TL")) {
                                String loadTLID = tblUnit.getPOSTripRef();
                                // A missing or unknown trip reference leaves the load null, so
                                // load ID matching is skipped.
                                if (loadTLID.equals("") || !database.checkIfLoadTLExists(loadTLID)) {
                                    //No load or load not in DB
                                } else {
                                    LoadItem tblLoad = database.getLoadTL(loadTLID);
                                    tblLoadTL = tblLoad;


                                }
                            }
                        }

                        try {
                            // A truck stays if any of load ID, unit ID, truck number, driver name
                            // or co-driver name contains the keyword. Keyword "12" keeps truck
                            // number "T1234".
                            if (!loadNumberDoesMatch(tblLoadTL) && !unitNumberDoesMatch(tblUnit) && !truckNumberDoesMatch(tblTruck) && !driverNameDoesMatch(tblUnit) && !coDriverNameDoesMatch(tblUnit)) {
                                //remove the truck
                                markers.remove(i);
                            } else {
                                Log.d(AppController.TAG, "doInBackground: ");
                                continue;
                            }
                        } catch (Exception e) {
                            // An exception, such as a null field, removes the marker.
                            markers.remove(i);
                        }
                        // After a removal the next marker has shifted into slot i, so i steps back
                        // before the loop's increment. Kept markers skip this through continue.
                        i--;
                    }
                }
            }

            // The map is cleared before the filtered clusters are added, which also removes any
            // drawn route.
            map.removeAllMapObjects();

            // A new cluster layer holds only the matches.
            ClusterLayer clusterLayer = new ClusterLayer();
            clusterLayer.addMarkers(markers);

            BasicClusterStyle basicClusterStyle = new BasicClusterStyle();

            // Fill colour by tab, as in addClusterToMap.
            switch (currentTab) {
                case TAB_ALL:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));

                    break;
                case TAB_FAVORITE:

                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));

                    break;
                case TAB_ENROUTE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));

                    break;

                case TAB_AVAILABLE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));

                    break;

                case TAB_LATE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));

                    break;
            }


            basicClusterStyle.setStrokeColor(Color.WHITE);

            ClusterTheme basicClusterTheme = new ClusterTheme();

            // Same density range, 2 to 1000, as the initial clusters.
            basicClusterTheme.setStyleForDensityRange(2, 1000, basicClusterStyle);

            clusterLayer.setTheme(basicClusterTheme);

            try {
                Thread.sleep(200);
            } catch (Exception e) {

            }
            // Waits 200 ms after clearing the map, then attaches the filtered layer.
            map.addClusterLayer(clusterLayer);

            // Exactly one match zooms to a 0.15-degree box around it. Zero or several matches keep
            // the current view.
            if (markers.size() == 1) {
                double targetLat = markers.get(0).getCoordinate().getLatitude();
                double targetLong = markers.get(0).getCoordinate().getLongitude();

                // Same box as for marker taps: 0.15 degrees on each side.
                GeoBoundingBox geoBoundingBox = new GeoBoundingBox(new GeoCoordinate(targetLat + .15, targetLong - .15), new GeoCoordinate(targetLat - .15, targetLong + .15));

                ViewRect viewRect = new ViewRect(64, 64, map.getWidth() - 128, map.getHeight() - 128);

                map.zoomTo(geoBoundingBox, viewRect, Map.Animation.LINEAR, -1.0F);
                // The seek bar syncs after the 2 s zoom.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // map the zoom level onto the seek bar's progress scale
                        double currentZoomLevel = map.getZoomLevel();
                        double progress = (currentZoomLevel - 3) / .17;
                        binding.mySeekBar.setProgress((int) progress);
                    }
                }, 2000);
            }
            // The result is unused, since onPostExecute does nothing.
            return "true";
        }

        @Override
        public void onPostExecute(String responseBody) {
        }

        /**
         * A null load never matches. A match is a substring test on the uppercased load ID, so
         * "12" matches "L1234".
         */
        boolean loadNumberDoesMatch(LoadItem tblLoad) {
            if (tblLoad == null) {
                return false;
            }
            // The keyword is already uppercase, so only the field needs converting.
            if (tblLoad.getLID().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        /**
         * Substring match on the unit ID. A null unit never matches.
         */
        boolean unitNumberDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getUnitID().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        /**
         * Substring match on the truck number, the field shown on the load page.
         */
        boolean truckNumberDoesMatch(TruckModel.tblTrucks tblTruck) {
            if (tblTruck == null) {
                return false;
            }
            if (tblTruck.getTruckNumber().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        /**
         * Substring match on the unit's driver name, so searching part of a name keeps that truck.
         */
        boolean driverNameDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getDriverName().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        /**
         * Substring match on the co-driver name. A unit without one uses its stored value as is.
         */
        boolean coDriverNameDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getCoDriverName().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }
    }

}

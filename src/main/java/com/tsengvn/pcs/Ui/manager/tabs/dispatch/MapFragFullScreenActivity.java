/*
 * Shows the fleet's trucks as clustered, status-colored markers on a full-screen HERE map, with
 * tab filters, a debounced search, a zoom seek bar and a route view. onCreate wires the controls
 * and a 60-second refresh, then Initialize reads trucks from the local database and initializeMap
 * starts the engine, whose callback runs getMarkers. AsyncTaskGetLatestPings groups trucks by GPS
 * system, posts one pings request per group and builds markers into the shared
 * initialMapMarkersList and a ClusterLayer; later runs add new trucks and animate moved ones. The
 * flags isFirstTimeApiCalled, isFirstTimeForCounters and shouldLockTabs choose between a rebuild
 * and an update, and lock the tabs until a run finishes.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.here.android.mpa.cluster.BasicClusterStyle;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.cluster.ClusterTheme;
import com.here.android.mpa.cluster.ClusterViewObject;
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
import com.here.android.mpa.mapping.MapProxyObject;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.LatestPingsRes;
import com.tsengvn.pcs.databinding.ActivityMapFragFullScreenBinding;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Map, tab, search and counter state all live in fields of the activity. UI callbacks,
 * java.util.Timer threads, RxJava threads and the two nested AsyncTasks all read and write them.
 * Changing what one field means therefore affects the ping task, the search task and the click
 * handlers at once.
 */
public class MapFragFullScreenActivity extends AppCompatActivity {
    /**
     * Most recently started search task. stopSearch cancels it on each keystroke before a new
     * debounce timer is armed, so typing stops a search that is still scanning markers.
     */
    DoSearchAsync doSearchAsync;
    private boolean isDarkMode = false;
    boolean truckIsInFavorites = false;
    /**
     * Badge tallies. generateMarker increments totalCounter, availableCounter, enrouteCounter and
     * lateCounter only while isFirstTimeForCounters is true. It replaces favoriteCounter with the
     * database's favorite count rather than incrementing it. Once onPostExecute clears the flag,
     * the badges keep the values from the first marker build and are not recomputed on later
     * refreshes.
     */
    int totalCounter = 0;
    int favoriteCounter = 0;
    int availableCounter = 0;
    int enrouteCounter = 0;
    int lateCounter = 0;
    int reservedCounter = 0;

    private SQLiteDBHandler database;
    private SaveData.UserData prefUserData;
    private SaveData.General prefGeneral;

    // Searchview
    Animation slideRightAnimation, slideLeftAnimation;
    ImageView ivSearchMovingTruck;

    /**
     * Stays null until the map engine reports success in initializeMap. The seek bar listener and
     * getMarkers both check it for null before touching the map.
     */
    private Map map = null;
    private AndroidXMapFragment mapFragment = null;
    /**
     * Selected dispatch tab. generateMarker uses it to decide which trucks receive an image, and
     * DoSearchAsync and addClusterToMap use it to pick the cluster fill color. Each tab click sets
     * it before calling getMarkers(true), so the rebuild sees the new tab.
     */
    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
    private EnumHelper.LoadCapacity currentCapacity = EnumHelper.LoadCapacity.EMPTY;
    private Context context;
    /**
     * Debounce timer for the search field. Each text change cancels the previous instance and
     * creates a new one, because a cancelled java.util.Timer cannot schedule further tasks.
     */
    private Timer mRequestDelayTimer;
    /**
     * Drives refreshData once a minute and is cancelled in onDestroy, so no refresh starts after
     * the activity is gone.
     */
    private Timer refreshTimer;
    private TimerTask mSearchTask;

    /**
     * Tracks whether the search field is shown. The search icon's click handler flips it on each
     * tap.
     */
    boolean isOpen = false;

    /**
     * True means the next AsyncTaskGetLatestPings builds markers from scratch. Its constructor
     * creates a fresh initialMapMarkersList and ClusterLayer, and getPings takes the first-run
     * branch. getMarkers(true) sets it before constructing the task, and onPostExecute clears it.
     */
    boolean isFirstTimeApiCalled = true;
    /**
     * Trucks read from the local database on every Initialize. The ping task's onPreExecute sorts
     * this list in place by GPS system, and the grouping, marker and image code all iterate it.
     */
    ArrayList<TruckModel.tblTrucks> truckList;
    /**
     * Batches of markers known to be on the map. Every addMarkersToMap and addClusterToMap call
     * appends one batch, and later-run getPings calls append the growing list of newly added
     * trucks. isTruckAlreadyOnMap and DoSearchAsync scan every batch, while the ping-animation
     * pass reads the batch at the request's compoundPinCounter index.
     */
    ArrayList<ArrayList<MapMarker>> initialMapMarkersList;


    String truckNum;
    /**
     * Truck ID whose marker the ping task should zoom to once it is created. Whichever path
     * performs that zoom resets the field to an empty string, so the zoom happens once.
     */
    String truckToZoomTo = "";
    /**
     * Reference time for the move animation: only pings whose last-message time is after this
     * value start moving a marker. It is first set at creation and refreshed from TimeDateUtil
     * after each processed response.
     */
    ZonedDateTime lastTimeCalledAPI;

    //Page Layout
    ActivityMapFragFullScreenBinding binding;
    /**
     * Created in onCreate with the main thread's looper. Runnables posted from the ping task's
     * background thread or timer threads therefore still run on the UI thread, which is where the
     * delayed seek bar syncs must happen.
     */
    Handler handler;
    TimeDateUtil timeDateUtil;

    /**
     * Route inputs for drawRoute. routePlan supplies the waypoints, and loadTLDetailsModel
     * supplies one city label per waypoint, matched by index.
     */
    RoutePlan routePlan;
    /**
     * Truck and position handed back to DispatchBottomSheetFragment when the route view's close
     * button is pressed, so the sheet reopens for the same truck.
     */
    String selectedTruckID;
    String selectedLatitude;
    String selectedLongitude;
    /**
     * Set when a labeled marker is tapped at zoom 10 or more. drawRoute places the
     * current-location pin here.
     */
    GeoCoordinate currentPosition;
    LoadTLDetailsModel loadTLDetailsModel;

    private boolean didInitialize = false;
    /**
     * While true, every tab card ignores clicks. getMarkers sets it before starting a ping task
     * and onPostExecute clears it, so tab taps are ignored from the start of a fetch until a task
     * finishes.
     */
    private boolean shouldLockTabs = true;
    /**
     * True until the first ping task finishes. While it is true, Initialize installs the tab
     * listeners, and generateMarker fills the badge counters and moves its work onto the UI
     * thread.
     */
    private boolean isFirstTimeForCounters = true;

    /**
     * When true, the next marker-animation tick zooms to its moving marker and clears the flag, so
     * the zoom happens once per setting.
     */
    boolean shouldZoomToMovingTruck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The binding exists before any listener uses it, and the preferences,
        // database and TimeDateUtil are ready before Initialize reads trucks and starts the ping
        // task.
        super.onCreate(savedInstanceState);
        // Every view access in the class goes through this binding, so it must be inflated and set
        // as content before the listeners and the map fragment lookup.
        binding = ActivityMapFragFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations. Together with
        // the immersive flags set in onResume, the map fills the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.login_bot));

        // Holds this activity. The nested tasks use it for resources, TimeDateUtil and for
        // starting the login screen.
        context = this;
        prefUserData = new SaveData.UserData(this);
        prefGeneral = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);
        handler = new Handler();

        // Read once here. It selects the map scheme when the engine initializes, so a change to
        // the setting takes effect only in a new instance of this screen.
        isDarkMode = prefGeneral.getIsDarkMode();

        database = PCSApp.getInstance().getDatabaseInstance();

        // Both animations are loaded once with the application context and reused on every open
        // and close of the search field.
        slideLeftAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),R.anim.slide_in_left_fade);
        slideRightAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),android.R.anim.slide_out_right);

        showSearchView();

        // Initial animation baseline, built by TimeDateUtil with the same format and "HQ" argument
        // used after each response.
        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");

        Drawable drawable = getResources().getDrawable(R.drawable.ic_seekbar_thumb);
        binding.mySeekBar.setThumb(drawable);

        // The seek bar maps progress linearly to zoom: zoom = 3.0 + 0.17 × progress, so progress 0
        // gives zoom 3.0 and progress 50 gives 11.5. Elsewhere the code inverts this as (zoom − 3)
        // / 0.17 to move the thumb after programmatic zooms.
        binding.mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user zoom the map. The setProgress calls made after
                // pinches and zoomTo arrive with fromUser false, so they move the thumb without
                // zooming again, avoiding a feedback loop. The null check ignores drags made
                // before the engine is ready.
                if (fromUser && map != null) {
                    map.setZoomLevel(3.0 + (progress * 0.17),Map.Animation.LINEAR);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Closes the screen without setting a result. The overridden finish below adds the fade
        // transition.
        binding.cardFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returns RESULT_OK with an empty intent, which lets the caller tell this button apart
        // from the plain close button.
        binding.cardLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        // Fixed-rate schedule: the first refresh comes 60,000 ms after creation and then one
        // follows every 60,000 ms. run executes on the timer's own thread. refreshData moves the
        // fetches to new threads and comes back to the main thread before calling Initialize.
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshData();
            }
        }, 60000,60000);


        // First load: reads trucks, installs the tab listeners and starts the map engine, whose
        // callback triggers the first marker fetch.
        Initialize();

        // The layer card stays visible only when the stored dispatch-manager flag equals "-1"; any
        // other value hides it.
        if (!prefUserData.getDispatchManager_yn().equals("-1")){
            binding.cardLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads truckList from the database, then hands off to initializeMap. That method either
     * starts the engine or, if the map already exists, runs getMarkers(false) to add trucks not
     * yet shown. Tab listeners are installed only while isFirstTimeForCounters is still true.
     * onCreate calls this, and so does every completed refresh.
     */
    public void Initialize(){
        truckList = database.getAllTrucks();
        if (isFirstTimeForCounters) {
            setupClickListerners();
        }
        initializeMap();
    }

    /**
     * Refreshes the local database from the server, then redraws. The first stream merges a dummy
     * item with load, unit, truck and driver listings, each subscribed on its own new thread, plus
     * dashboards. A merge completes only after every source completes, and observeOn delivers
     * onCompleted on the main thread. If any source fails, onError ends the stream and Initialize
     * is skipped for that cycle.
     */
    private void refreshData() {
        LoadingHelper loadingHelper = new LoadingHelper(context);

        Observable.just(loadingHelper.getDummyObservable()).mergeWith(loadingHelper.getLoadListing().subscribeOn(Schedulers.newThread()))
                .mergeWith(loadingHelper.getUnitListing().subscribeOn(Schedulers.newThread()))
                .mergeWith(loadingHelper.getTruckListing().subscribeOn(Schedulers.newThread()))
                .mergeWith(loadingHelper.getDriverListing().subscribeOn(Schedulers.newThread()))
                .mergeWith(loadingHelper.getDashboards())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Observable>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                        // Runs only after every listing has been stored, so Initialize reads fresh
                        // trucks. Comments and history are fetched afterwards, and their results
                        // are only logged.
                        Initialize();

                        Observable.just(loadingHelper.getDummyObservable())
                                .mergeWith(loadingHelper.getAllPowerBIComments().subscribeOn(Schedulers.newThread()))
                                .mergeWith(loadingHelper.getAllPowerBIHistory().subscribeOn(Schedulers.newThread()))
                                .subscribeOn(Schedulers.newThread())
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
                                    public void onNext(Observable observable) {
                                        Log.d(AppController.TAG, "onNext: ");
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(Observable observable) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }
    /**
     * Installs the search icon's click handler, which toggles the search field. Opening shows the
     * field with the slide-in animation, sets isOpen and calls getQuery to attach the debounced
     * text watcher. Closing starts the slide-out animation and hides the field.
     */
    private void showSearchView(){
        // search view icon
        binding.searchIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) // if its not open then open it
                {
                    binding.searchViewFieldFull.setVisibility(View.VISIBLE);
                    binding.searchViewFieldFull.startAnimation(slideLeftAnimation);
                    isOpen = true;
                    getQuery();
                } else if (isOpen) {
                    binding.searchViewFieldFull.startAnimation(slideRightAnimation);
                    binding.searchViewFieldFull.setVisibility(View.GONE);
                    isOpen = false;
                }
            }
        });
    }
    /**
     * cancel(true) marks the task cancelled and interrupts its thread. DoSearchAsync checks
     * isCancelled before each marker, so a scan cancelled while filtering returns before the map
     * is cleared.
     */
    private void stopSearch(){
        if (doSearchAsync != null){
            doSearchAsync.cancel(true);
        }
    }
    /**
     * Called from debounce timer threads. Being synchronized on the activity keeps two timer
     * threads from interleaving the create-and-start steps. Like the ping task, it runs on the
     * thread pool executor rather than AsyncTask's serial default.
     */
    private synchronized void startSearch(String searchString){
        String searchString_UpperCase = searchString;
        doSearchAsync = new DoSearchAsync(searchString_UpperCase);
        doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Attaches a text watcher to the search field. Only afterTextChanged does any work; it turns
     * keystrokes into one delayed search.
     */
    private void getQuery(){
        binding.searchTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // user typed: start the timer
                if (mRequestDelayTimer != null) {
                    // A new keystroke cancels the pending search timer, so a search queued for an
                    // earlier text never fires.
                    mRequestDelayTimer.cancel();
                }

                // Also stops a search that already started, so two scans do not race to redraw the
                // map.
                stopSearch();
                // Waits 500 msec in case user keeps typing
                mRequestDelayTimer = new Timer();
                mSearchTask = new TimerTask() {
                    @Override
                    public void run() {
                        startSearch(binding.searchTextField.getText().toString().trim().toUpperCase());
                    }
                };
                // Typing "A" and then "B" within 500 ms cancels the "A" timer, so only one search
                // runs, for "AB". The text is read when the timer fires, trimmed and upper-cased,
                // so " ab " is searched as "AB".
                mRequestDelayTimer.schedule(mSearchTask, 500);
            }
        });
    }
    /**
     * One listener per tab card. Each returns early while shouldLockTabs is true, sets currentTab,
     * and restyles the cards, icons, labels and badge circles to show the selection. It then calls
     * getMarkers(true) to clear the map and rebuild markers for the new tab.
     */
    private void setupClickListerners(){
        binding.cardAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a ping task is running; the tabs unlock when the task's
                // onPostExecute clears the lock.
                if (shouldLockTabs) return;

                currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
                //card background
                binding.cardAll.setCardBackgroundColor(getResources().getColor(R.color.color_selected_all));
                binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
                binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
                binding.cardLate.setCardBackgroundColor(Color.WHITE);
                binding.cardReserved.setCardBackgroundColor(Color.WHITE);
                //icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                // The favorite tab shows selection by swapping its icon image rather than by a
                // color filter. The other tabs therefore restore the unselected drawable and clear
                // its filter.
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
                binding.ivFavorite.clearColorFilter();
                binding.ivEnroute.clearColorFilter();
                binding.ivAvailable.clearColorFilter();
                binding.ivLate.clearColorFilter();
                binding.ivReserved.clearColorFilter();
                //text
                binding.tvAll.setTextColor(getResources().getColor(R.color.white));
                binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));
                //top number container
                binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
                binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
                binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
                binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
                binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));
                //text
                binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_all));
                binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

                // A full rebuild is needed because generateMarker filters trucks by tab only when
                // it creates markers. Markers already on the map would otherwise keep the previous
                // tab's selection.
                getMarkers(true);
            }
        });

        binding.cardFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldLockTabs) return;

                currentTab = EnumHelper.DispatchTabEnum.TAB_FAVORITE;
                //Card background
                binding.cardAll.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
                binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
                binding.cardLate.setCardBackgroundColor(Color.WHITE);
                binding.cardReserved.setCardBackgroundColor(Color.WHITE);
                //Icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text), PorterDuff.Mode.SRC_IN);
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_selected_atm);
                binding.ivEnroute.clearColorFilter();
                binding.ivAvailable.clearColorFilter();
                binding.ivLate.clearColorFilter();
                binding.ivReserved.clearColorFilter();
                //text
                binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));
                //top number container
                binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
                binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
                binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
                binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
                binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));
                //text
                binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

                getMarkers(true);
            }
        });

        binding.cardEnroute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldLockTabs) return;

                // As in the other tabs, only the chosen card, icon, label, badge circle and
                // counter get the highlight color; every other tab is reset to white and the plain
                // text color.
                currentTab = EnumHelper.DispatchTabEnum.TAB_ENROUTE;
                //card background
                binding.cardAll.setCardBackgroundColor(Color.WHITE);
                binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(getResources().getColor(R.color.color_selected_enroute));
                binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
                binding.cardLate.setCardBackgroundColor(Color.WHITE);
                binding.cardReserved.setCardBackgroundColor(Color.WHITE);
                //icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text), PorterDuff.Mode.SRC_IN);
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
                binding.ivFavorite.clearColorFilter();
                binding.ivEnroute.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.ivAvailable.clearColorFilter();
                binding.ivLate.clearColorFilter();
                binding.ivReserved.clearColorFilter();
                //text
                binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.white));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));
                //top number container
                binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
                binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
                binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
                binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
                binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));
                //text
                binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
                binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

                getMarkers(true);
            }
        });

        binding.cardAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldLockTabs) return;

                currentTab = EnumHelper.DispatchTabEnum.TAB_AVAILABLE;
                //card background
                binding.cardAll.setCardBackgroundColor(Color.WHITE);
                binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
                binding.cardAvailable.setCardBackgroundColor(getResources().getColor(R.color.color_selected_available));
                binding.cardLate.setCardBackgroundColor(Color.WHITE);
                binding.cardReserved.setCardBackgroundColor(Color.WHITE);
                //Icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text), PorterDuff.Mode.SRC_IN);
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
                binding.ivFavorite.clearColorFilter();
                binding.ivEnroute.clearColorFilter();
                binding.ivAvailable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.ivLate.clearColorFilter();
                binding.ivReserved.clearColorFilter();
                //Text
                binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.white));
                binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));
                //top number container
                binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
                binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
                binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
                binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
                binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));
                //Text
                binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_available));
                binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

                getMarkers(true);
            }
        });

        binding.cardLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldLockTabs) return;

                currentTab = EnumHelper.DispatchTabEnum.TAB_LATE;
                //card background
                binding.cardAll.setCardBackgroundColor(Color.WHITE);
                binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
                binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
                binding.cardLate.setCardBackgroundColor(getResources().getColor(R.color.color_selected_late));
                binding.cardReserved.setCardBackgroundColor(Color.WHITE);
                //Icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text), PorterDuff.Mode.SRC_IN);
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
                binding.ivFavorite.clearColorFilter();
                binding.ivEnroute.clearColorFilter();
                binding.ivAvailable.clearColorFilter();
                binding.ivLate.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.ivReserved.clearColorFilter();
                //text
                binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvLate.setTextColor(getResources().getColor(R.color.white));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));
                //top number container
                binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
                binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
                binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
                binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
                binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
                //Text
                binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
                binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_late));

                getMarkers(true);
            }
        });

        binding.cardReserved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldLockTabs) return;

                currentTab = EnumHelper.DispatchTabEnum.TAB_RESERVED;
                //card background
                binding.cardAll.setCardBackgroundColor(Color.WHITE);
                binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
                binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
                binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
                binding.cardLate.setCardBackgroundColor(Color.WHITE);
                binding.cardReserved.setCardBackgroundColor(getResources().getColor(R.color.color_selected_reserved));
                //Icons
                binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text), PorterDuff.Mode.SRC_IN);
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
                binding.ivFavorite.clearColorFilter();
                binding.ivEnroute.clearColorFilter();
                binding.ivAvailable.clearColorFilter();
                binding.ivLate.clearColorFilter();
                binding.ivReserved.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                //text
                binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
                binding.tvReserved.setTextColor(getResources().getColor(R.color.white));

                getMarkers(true);
            }
        });
    }

    /**
     * Starts a marker fetch, and locks the tabs first so no tab click starts another rebuild
     * before onPostExecute. With refreshAll, isFirstTimeApiCalled is set before the task is
     * constructed, because the constructor reads it to decide whether to create a new marker list
     * and cluster layer. The map is then cleared and returned to the default center at zoom 3.
     * Without refreshAll, existing markers stay; the task only adds new trucks and animates pings.
     */
    public void getMarkers(boolean refreshAll) {
        shouldLockTabs = true;

        if (refreshAll) {
            isFirstTimeApiCalled = true;
            if (map != null) {
                map.removeAllMapObjects();
                map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                map.setZoomLevel(3, Map.Animation.LINEAR);
            }
        }
        // The requests inside this task go out one GPS-system group at a time, since getPings is
        // synchronous within doInBackground.
        new AsyncTaskGetLatestPings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates the map once. With no map yet, it finds the fragment, sets the disk cache root and
     * starts the engine asynchronously. The callback configures the map and gestures and then
     * calls getMarkers(false). When the map already exists, it just calls getMarkers(false), which
     * keeps current markers and adds any new trucks.
     */
    private void initializeMap() {
        if (map == null) {
            mapFragment = (AndroidXMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
            // The cache root is a hidden folder under the app's external files directory. It is
            // set before init is called.
            String path = getExternalFilesDir(null) + File.separator + ".here-maps";
            MapSettings.setDiskCacheRootPath(path);

            mapFragment.init(new OnEngineInitListener() {
                @Override
                public void onEngineInitializationCompleted(OnEngineInitListener.Error error) {
                    // If the engine fails to start, map stays null and no markers are fetched. The
                    // seek bar handler ignores drags while map is null.
                    if (error == Error.NONE) {
                        // Default view: a fixed center at zoom 3, with the position indicator
                        // hidden so only truck markers are drawn.
                        map = mapFragment.getMap();
                        map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.NONE);
                        map.setZoomLevel(3, Map.Animation.LINEAR);
                        map.getPositionIndicator().setVisible(false);

                        // The map scheme follows the dark-mode preference read in onCreate.
                        if (isDarkMode) {
                            map.setMapScheme("trucknav.night");
                        } else {
                            map.setMapScheme("trucknav.day");
                        }

                        // Pinch and pan stay enabled. With kinetic flick off, a pan ends where the
                        // finger lifts, so onPanEnd checks the final center. With double tap off,
                        // a double tap does not zoom.
                        mapFragment.getMapGesture().setPinchEnabled(true);
                        mapFragment.getMapGesture().setPanningEnabled(true);
                        mapFragment.getMapGesture().setKineticFlickEnabled(false);
                        mapFragment.getMapGesture().setDoubleTapEnabled(false);

                        // Of these callbacks, only onPanEnd, onMapObjectsSelected and
                        // onPinchZoomEvent do work; the rest do nothing or return false.
                        mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {
                            @Override
                            public void onPanStart() {

                            }

                            @Override
                            public void onPanEnd() {
                                // Reset center if user goes offscreen
                                if (map.getCenter().getLongitude() > -50 || map.getCenter().getLongitude() < -160.0 || map.getCenter().getLatitude() > 100 || map.getCenter().getLatitude() < 15) {
                                    // Pan bounds: a center with longitude above −50 or below −160,
                                    // or latitude above 100 or below 15, is sent back to the
                                    // default center. Ending a pan at longitude −45, for example,
                                    // recenters the map. Progress is set to 0 from code, so the
                                    // listener's fromUser check leaves the zoom level unchanged.
                                    map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                                    binding.mySeekBar.setProgress(0);
                                }
                            }

                            @Override
                            public void onMultiFingerManipulationStart() {

                            }

                            @Override
                            public void onMultiFingerManipulationEnd() {

                            }

                            // Handles taps on map objects. A cluster marker zooms to fit all its
                            // markers and returns true. A labeled truck marker opens the dispatch
                            // bottom sheet when zoom is at least 10; from a more distant view the
                            // first tap zooms to a small box around the truck and a second tap
                            // opens the sheet. Labeled markers return false, and any other object
                            // falls through to false.
                            @Override
                            public boolean onMapObjectsSelected(List<ViewObject> objects) {
                                for (ViewObject viewObj : objects) {
                                    if (viewObj.getBaseType() == ViewObject.Type.PROXY_OBJECT) {
                                        MapProxyObject clusterObject = (MapProxyObject) viewObj;

                                        // Handle proxy marker event
                                        if (clusterObject.getType() == MapProxyObject.Type.CLUSTER_MARKER) {
                                            ClusterViewObject clusterMarker = (ClusterViewObject) clusterObject;
                                            Collection<MapMarker> collect = clusterMarker.getMarkers();

                                            ArrayList<MapMarker> markerList = new ArrayList<>();

                                            // Copies the cluster's markers into a list, in the
                                            // collection's iteration order, for
                                            // navigateToMapMarkers.
                                            for(int i = 0; i < clusterMarker.getMarkers().size(); i++) {
                                                markerList.add((MapMarker) collect.toArray()[i]);
                                            }

                                            int padding = 64;
                                            navigateToMapMarkers(markerList, padding);
                                            return true;
                                        }

                                    } else if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        MapObject mapObject = (MapObject) viewObj;
                                        if (mapObject.getType() == MapObject.Type.LABELED_MARKER) {
                                            // Marker was touched
                                            MapMarker clickedMarker = (MapMarker) mapObject;
                                            if (map.getZoomLevel() >= 10) {
                                                currentPosition = clickedMarker.getCoordinate();
                                                // The sheet gets the marker title, which the ping
                                                // task sets to the truck ID, plus latitude and
                                                // longitude as strings. currentPosition is stored
                                                // first so drawRoute can place its current-location
                                                // pin.
                                                new DispatchBottomSheetFragment(clickedMarker.getTitle(), String.valueOf(clickedMarker.getCoordinate().getLatitude()), String.valueOf(clickedMarker.getCoordinate().getLongitude())).show(getSupportFragmentManager(), "DispatchBottomSheetFragment");
                                            } else {
                                                double latitude = clickedMarker.getCoordinate().getLatitude();
                                                double longitude = clickedMarker.getCoordinate().getLongitude();
                                                GeoBoundingBox mapBoundingBox;
                                                // A box 0.15 degrees each way around the marker. At
                                                // latitude 40, longitude −90 the corners are (40.15,
                                                // −90.15) and (39.85, −89.85), north-west first as
                                                // GeoBoundingBox takes them.
                                                mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(latitude + .15, longitude - .15), new GeoCoordinate(latitude - .15, longitude + .15));

                                                int padding = 64;
                                                // The view rectangle starts 64 px in from the
                                                // top-left and is 128 px narrower and shorter than
                                                // the map, leaving 64 px on each side. On a map 1080
                                                // px wide it is 952 px wide.
                                                ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                                                map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);

                                                // The thumb is synced 2 seconds later, after the
                                                // linear zoom animation has had time to run. Reading
                                                // the zoom at once would return the level from
                                                // before the animation.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Inverse of the seek bar mapping, truncated by the
                                                        // int cast: zoom 14.0 gives (14 − 3) / 0.17 ≈ 64.7,
                                                        // so progress 64.
                                                        double percentage =  (((map.getZoomLevel() - 3) / .17));
                                                        binding.mySeekBar.setProgress((int) percentage);
                                                    }
                                                }, 2000);
                                            }
                                            return false;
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
                                return false;
                            }

                            @Override
                            public void onPinchLocked() {

                            }

                            @Override
                            public boolean onPinchZoomEvent(float scaleFactor, PointF pointF) {
                                // Pinching below zoom 3 pins the thumb at 0 instead of passing a
                                // negative value. Otherwise the inverse formula runs on every
                                // pinch event, keeping the thumb in step with the zoom.
                                if (map.getZoomLevel() < 3){
                                    binding.mySeekBar.setProgress(0);
                                }else {
                                    double percentage =  (((map.getZoomLevel() - 3) / .17));
                                    binding.mySeekBar.setProgress((int) percentage);
                                }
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

                            // Computes the markers' bounding box. Despite the names, top collects
                            // the smallest latitude and bottom the largest, starting from 90 and
                            // −90. So (bottom, left) is the north-west corner and (top, right) the
                            // south-east. Markers at (40, −100) and (45, −90) give top 40, left
                            // −100, bottom 45 and right −90, a box from (45, −100) to (40, −90).
                            private void navigateToMapMarkers(List<MapMarker> markerList, int padding) {
                                double top = 90;
                                double left = 180;
                                double bottom = -90;
                                double right = -180;
                                GeoBoundingBox mapBoundingBox;

                                for (MapMarker marker : markerList) {
                                    GeoCoordinate geoCoordinate = marker.getCoordinate();
                                    double pointLatitude = geoCoordinate.getLatitude();
                                    double pointLongitude = geoCoordinate.getLongitude();
                                    top = Math.min(top, pointLatitude);
                                    left = Math.min(left, pointLongitude);
                                    bottom = Math.max(bottom, pointLatitude);
                                    right = Math.max(right, pointLongitude);
                                }

                                mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(bottom, left), new GeoCoordinate(top, right));
                                // Same 64 px inset as for a tapped marker. After zoomTo, the thumb
                                // is synced 2 seconds later.
                                ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - (padding * 2), map.getHeight() - (padding * 2));

                                map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);

                                //Zoom to map marker
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        double percentage =  (((map.getZoomLevel() - 3) / .17));
                                        binding.mySeekBar.setProgress((int) percentage);

                                    }
                                }, 2000);
                            }
                        }, 100, true);
                        // isFirstTimeApiCalled is still true from its initializer, so this first
                        // task builds the full marker set without the reset done by
                        // getMarkers(true).
                        getMarkers(false);
                    } else {
                        System.out.println("ERROR: Cannot initialize Map Fragment");
                    }
                }
            });
        } else {
            // The map is already running, so current markers are kept; the task adds new trucks
            // and animates pings.
            getMarkers(false);
        }
    }


    /**
     * Replaces the truck markers with a route view. It needs map, routePlan, loadTLDetailsModel
     * and currentPosition to be set. It clears the map, pins the current position and each
     * waypoint, and swaps the tab scroll view for a close button. It then asks CoreRouter for the
     * fastest truck route and draws and frames the first result.
     */
    public void drawRoute() {
        map.removeAllMapObjects();
        map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.NONE);
        map.setZoomLevel(3, Map.Animation.LINEAR);

        //Add current position
        try {
            // The current-location pin is wrapped in a try, so a failure here is only logged and
            // the waypoint pins still draw.
            Image current = new Image();
            current.setImageResource(R.drawable.ic_current_location);
            MapLabeledMarker currentMarker = new MapLabeledMarker(currentPosition, current);
            map.addMapObject(currentMarker);
        } catch (Exception ex) {
            Log.e("HERE", ex.getMessage());
        }

        // Waypoint pins: the first is red, the last green and any between blue; a single waypoint
        // meets the first test and is red. Waypoint i is labeled "i+1 - " plus the city of the
        // load's i-th ship/consignee entry. That list therefore needs at least as many entries as
        // the plan has waypoints. With three waypoints the labels start "1 - ", "2 - " and "3 - ".
        for (int i = 0; i < routePlan.getWaypointCount(); i++) {
            Image img = new Image();
            try {
                if (i == 0) {
                    img.setImageResource(R.drawable.ic_pin_red_large);
                } else if (i == routePlan.getWaypointCount() - 1) {
                    img.setImageResource(R.drawable.ic_pin_green_large);
                } else {
                    img.setImageResource(R.drawable.ic_pin_blue_large);
                }
            } catch (Exception ex) {
                Log.e("HERE", ex.getMessage());
            }

            GeoCoordinate geoCoordinate = routePlan.getWaypoint(i).getOriginalPosition();
            MapLabeledMarker marker = new MapLabeledMarker(geoCoordinate, img);
            marker.setLabelText("eng", String.valueOf(i + 1) + " - " + loadTLDetailsModel.getBody().getTblLoadShipCons().get(i).getCity());
            map.addMapObject(marker);
        }

        // Route mode hides the tab strip and shows the close button.
        binding.ivClose.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        // Closing restores the tabs and reopens the bottom sheet for the previously selected
        // truck. It then clears the route objects and calls initializeMap, which with a live map
        // runs getMarkers(false).
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivClose.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                new DispatchBottomSheetFragment(selectedTruckID, selectedLatitude, selectedLongitude).show(getSupportFragmentManager(), "DispatchBottomSheetFragment");
                map.removeAllMapObjects();
                initializeMap();
            }
        });

        // The truck transport mode and fastest route type are set on the plan before calculation.
        // The listener runs when routing finishes.
        CoreRouter coreRouter = new CoreRouter();
        RouteOptions routeOptions = new RouteOptions();
        routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
        routeOptions.setRouteType(RouteOptions.Type.FASTEST);
        routePlan.setRouteOptions(routeOptions);

        coreRouter.calculateRoute(routePlan, new CoreRouter.Listener() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onCalculateRouteFinished(List<RouteResult> routeResults, RoutingError routingError) {
                // On success, the first result is drawn and the map zoomed to its bounding box
                // with the 64 px inset, with the thumb synced 2 seconds later. On any routing
                // error only the pins remain.
                if (routingError == RoutingError.NONE) {
                    Route route = routeResults.get(0).getRoute();
                    MapRoute mapRoute = new MapRoute(route);
                    map.addMapObject(mapRoute);

                    GeoBoundingBox mapBoundingBox;
                    mapBoundingBox = route.getBoundingBox();

                    int padding = 64;

                    ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - (padding * 2), map.getHeight() - (padding * 2));
                    map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            double percentage =  (((map.getZoomLevel() - 3) / .17));
                            binding.mySeekBar.setProgress((int) percentage);
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Maps a capacity enum to its display word. Any value other than FULL and PARTIAL, including
     * EMPTY, yields "Empty".
     */
    public String getLoadCapacity(EnumHelper.LoadCapacity currentLoadCapacity) {
        String capacity;
        switch (currentLoadCapacity) {
            case FULL:
                capacity = "Full";
                break;
            case PARTIAL:
                capacity = "Partial";
                break;
            case EMPTY:
                capacity = "Empty";
                break;
            default:
                capacity = "Empty";
                break;
        }
        return capacity;
    }

    /**
     * Classifies a load as "Late", "Enroute" or "Available". A load is late when its pickup or
     * delivery moment has passed. A date with a time is parsed as "M/d/yy h:m a" in the US locale
     * and compared with now. A date without a time is first compared as a string with today's "HQ"
     * date: the same day is never late, and a different day is parsed at midnight and is late if
     * that is before now. Parse failures are printed and leave the load not late.
     */
    public String getLoadType(LoadItem truck) {
        boolean truckIsLate = false;

        try {
            // A null date or time string throws on equals. The outer catch logs it, and the pickup
            // check is skipped.
            String pickDate = truck.getShowPickupDate();
            if (!pickDate.equals("")) {
                TimeDateUtil dateUtil = new TimeDateUtil(context);
                String pickTime = truck.getShowPickupTime();
                if (!pickTime.equals("")) {
                    {
                        try {
                            String dateTime = pickDate + " " + pickTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                            Date strDate = sdf.parse(dateTime);
                            Date currentDate = new Date(System.currentTimeMillis());

                            // Date.compareTo returns −1 exactly when the parsed moment is before
                            // now. A pickup one minute in the past is therefore late, while one at
                            // the current millisecond is not.
                            if (strDate.compareTo(currentDate) == -1) {
                                // Pick Up Date Already Passed
                                truckIsLate = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // Comparing strings first means a same-day pickup with no time is never late,
                    // even though parsing today's date alone would give midnight, which has
                    // already passed.
                    String currentDate = dateUtil.getCurrentTime(dateUtil.mdy, "HQ");
                    if (!currentDate.equals(pickDate)) {
                        {
                            try {
                                Date strDate = new SimpleDateFormat("M/d/yy", Locale.US).parse(pickDate);
                                Date currentD = new Date(System.currentTimeMillis());
                                if (strDate.compareTo(currentD) == -1) {
                                    // Pick Up Date Already Passed
                                    truckIsLate = true;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(AppController.TAG, ex.toString());
        }


        // The delivery check mirrors the pickup check; either one alone makes the load late.
        try {
            String delDate = truck.getDeliveryDate();
            if (!delDate.equals("")) {
                TimeDateUtil dateUtil = new TimeDateUtil(context);
                String delTime = truck.getDeliveryTime();
                if (!delTime.equals("")) {
                    {
                        try {
                            String dateTime = delDate + " " + delTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                            Date strDate = sdf.parse(dateTime);
                            Date currentDate = new Date(System.currentTimeMillis());

                            if (strDate.compareTo(currentDate) == -1) {
                                // Delivery Date already passed
                                truckIsLate = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    String currentDate = dateUtil.getCurrentTime(dateUtil.mdy, "HQ");
                    if (!currentDate.equals(delDate)) {
                        {
                            try {
                                Date strDate = new SimpleDateFormat("M/d/yy", Locale.US).parse(delDate);
                                Date currentD = new Date(System.currentTimeMillis());
                                if (strDate.compareTo(currentD) == -1) {
                                    // Delivery Date already passed
                                    truckIsLate = true;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(AppController.TAG, ex.toString());
        }


        // Late takes precedence over the stored available/enroute value. Anything other than
        // exactly "Enroute", including unknown values, falls back to "Available".
        if (truckIsLate) {
            return "Late";
        } else {
            if (truck.getAvailableEnroute().equals("Available")) {
                return "Available";
            } else if (truck.getAvailableEnroute().equals("Enroute")) {
                return "Enroute";
            } else {
                return "Available";
            }
        }
    }


    /**
     * Filters the markers held in initialMapMarkersList by a search string and redraws them as one
     * cluster layer. It flattens every batch into one list. For a non-empty string, it drops each
     * marker whose truck's load ID, unit ID, truck number, driver name and co-driver name all fail
     * to contain the string. It then clears the map, adds a new cluster layer styled for the
     * current tab, and zooms in when exactly one marker remains.
     */
    private class DoSearchAsync extends AsyncTask<String, String, String> {
        String searchString_UpperCase;

        /**
         * The string arrives already trimmed and upper-cased by getQuery.
         */
        DoSearchAsync(String searchString_UpperCase) {
            this.searchString_UpperCase = searchString_UpperCase;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // Before the first ping task has been constructed, the list is null and there is
            // nothing to filter, so the map is left alone.
            if (initialMapMarkersList == null) return "false";
            // The flattened list is a new list, so removals below do not change the batches in
            // initialMapMarkersList.
            ArrayList<MapMarker> listOfMapMarkers = new ArrayList<>();

            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                listOfMapMarkers.addAll(initialMapMarkersList.get(i));
            }
            // An empty search skips filtering, so every known marker is redrawn.
            if (!searchString_UpperCase.equals("")) {
                for (int i = 0; i < listOfMapMarkers.size(); i++) {
                    // Checked before each marker, so a newer keystroke stops this scan promptly.
                    if (isCancelled()) return "false";
                    MapMarker currentMarker = listOfMapMarkers.get(i);

                    // Markers with an empty title, or whose truck ID is not in the database, are
                    // kept: only the lookup branch can remove a marker.
                    String truckID = currentMarker.getTitle();
                    if (!truckID.equals("")) {
                        if (database.checkIfTruckExists(truckID)) {
                            TruckModel.tblTrucks currentTruck = database.getTruck(truckID);

                            LoadItem currentTload = null;
                            UnitModel.tblUnits currentUnit = null;

                            // The unit and TL load are looked up only when the truck has a
                            // non-empty unit ID that exists and the unit's trip type is "TL".
                            // Otherwise they stay null, and the match helpers return false for
                            // them.
                            String unitID = currentTruck.getUnitID();
                            if (!unitID.equals("")) {
                                if (database.checkIfUnitExists(unitID)) {
                                    currentUnit = database.getUnit(unitID);

                                    if (database.checkIfDriverExistsWithDriverName(currentUnit.getDriverName())) {
                                        String driverName = currentUnit.getDriverName();
                                        database.getDriverByName(driverName);
                                    }
                                    if (database.checkIfDriverExistsWithDriverName(currentUnit.getCoDriverName())) {
                                        String coDriverName = currentUnit.getCoDriverName();
                                        database.getDriverByName(coDriverName);
                                    }

                                    if (currentUnit.getPOSTripType().equals("TL")) {
                                        String tripRef = currentUnit.getPOSTripRef();
                                        if (!tripRef.equals("")) {
                                            if (database.checkIfLoadTLExists(tripRef)) {
                                                currentTload = database.getLoadTL(tripRef);
                                            }
                                        }
                                    }
                                }
                            }

                            try {
                                // A marker survives if any one field matches. For the search "12",
                                // a truck numbered "A12" with no unit stays because
                                // truckNumberDoesMatch returns true. Removing at i and then
                                // decrementing i keeps the loop on the element that slid into
                                // position i.
                                if (!loadNumberDoesMatch(currentTload) && !unitNumberDoesMatch(currentUnit) && !truckNumberDoesMatch(currentTruck) && !driverNameDoesMatch(currentUnit) && !coDriverNameDoesMatch(currentUnit)) {
                                    listOfMapMarkers.remove(i);
                                    i--;
                                } else {
                                    Log.d(AppController.TAG, "doInBackground: ");
                                }
                            } catch (Exception ex) {
                                // Any exception during matching, such as a null field value,
                                // removes the marker.
                                listOfMapMarkers.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }

            map.removeAllMapObjects();

            ClusterLayer clusterLayer = new ClusterLayer();
            clusterLayer.addMarkers(listOfMapMarkers);

            // The fill color follows the current tab; a tab with no case keeps the style's default
            // fill. The stroke is white.
            BasicClusterStyle clusterStyle = new BasicClusterStyle();
            switch (currentTab) {
                case TAB_ALL:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));
                    break;
                case TAB_FAVORITE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));
                    break;
                case TAB_ENROUTE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));
                    break;
                case TAB_AVAILABLE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));
                    break;
                case TAB_LATE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));
                    break;
            }
            clusterStyle.setStrokeColor(Color.WHITE);

            ClusterTheme clusterTheme = new ClusterTheme();
            // This style applies to clusters of 2 to 1000 markers.
            clusterTheme.setStyleForDensityRange(2, 1000, clusterStyle);
            clusterLayer.setTheme(clusterTheme);

            try {
                Thread.sleep(200);
            } catch (Exception ef) {

            }
            map.addClusterLayer(clusterLayer);

            // With exactly one match, the map zooms to a 0.15-degree box around it and syncs the
            // thumb 2 seconds later. With zero or several matches the view stays where it is.
            if (listOfMapMarkers.size() == 1) {
                double latitude = listOfMapMarkers.get(0).getCoordinate().getLatitude();
                double longitude = listOfMapMarkers.get(0).getCoordinate().getLongitude();
                GeoBoundingBox mapBoundingBox;
                mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(latitude + .15, longitude - .15), new GeoCoordinate(latitude - .15, longitude + .15));

                int padding = 64;
                ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        double percentage =  (((map.getZoomLevel() - 3) / .17));
                        binding.mySeekBar.setProgress((int) percentage);
                    }
                }, 2000);
            }

            return "true";
        }

        @Override
        public void onPostExecute(String result) {
        }

        /**
         * Each match helper returns false for a null record. Otherwise it tests whether the
         * upper-cased field contains the search string, so matching is a case-insensitive
         * substring test: the search "AB" matches a load ID "xab12".
         */
        boolean loadNumberDoesMatch(LoadItem currentTload) {
            if (currentTload == null) return false;

            String loadNumber_UpperCase = currentTload.getLID().toUpperCase();
            if (loadNumber_UpperCase.contains(searchString_UpperCase)) {
                return true;
            } else {
                return false;
            }
        }

        boolean unitNumberDoesMatch(UnitModel.tblUnits currentUnit) {
            if (currentUnit == null) return false;

            String unitNumber_UpperCase = currentUnit.getUnitID().toUpperCase();
            if (unitNumber_UpperCase.contains(searchString_UpperCase)) {
                return true;
            } else {
                return false;
            }
        }

        boolean truckNumberDoesMatch(TruckModel.tblTrucks currentTruck) {
            if (currentTruck == null) return false;

            String truckNumber_UpperCase = currentTruck.getTruckNumber().toUpperCase();
            if (truckNumber_UpperCase.contains(searchString_UpperCase)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Driver and co-driver names are matched the same way, so part of a name is enough to keep
         * the truck's marker.
         */
        boolean driverNameDoesMatch(UnitModel.tblUnits currentUnit){
            if (currentUnit == null) return false;

            String driverNumber_UpperCase = currentUnit.getDriverName().toUpperCase();
            if (driverNumber_UpperCase.contains(searchString_UpperCase)) {
                return true;
            } else {
                return false;
            }
        }

        boolean coDriverNameDoesMatch(UnitModel.tblUnits currentUnit){
            if (currentUnit == null) return false;

            String coDriverNumber_UpperCase = currentUnit.getCoDriverName().toUpperCase();
            if (coDriverNumber_UpperCase.contains(searchString_UpperCase)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Fetches the latest GPS pings and turns trucks into map markers. onPreExecute shows the
     * progress bar and sorts truckList. doInBackground walks the sorted list and calls getPings
     * once per GPS-system group. getPings builds or updates markers through addMarkersToMap,
     * generateMarker and addClusterToMap. onPostExecute hides the progress bar and clears the
     * first-run flags, so the next run updates rather than rebuilds.
     */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
        /**
         * Created only when the task is constructed for a first run. On later runs it stays null,
         * which is why the later-run loops check it before adding markers.
         */
        ClusterLayer clusterLayer;

        AsyncTaskGetLatestPings() {
            // The constructor runs on the creating thread before execution starts, which is why
            // getMarkers sets isFirstTimeApiCalled before calling new.
            if (isFirstTimeApiCalled) {
                // We use this array to keep track of all previous truck markers
                initialMapMarkersList = new ArrayList<>();
                clusterLayer = new ClusterLayer();
            }
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute already runs on the UI thread, so runOnUiThread shows the progress bar
            // at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            });


            // Sorting by GPS-system string puts each system's trucks next to each other, which the
            // grouping loop depends on. An empty system sorts first, so systems "B", "", "A"
            // become "", "A", "B". The sort finishes before doInBackground reads the list.
            Collections.sort(truckList, new Comparator<TruckModel.tblTrucks>() {
                @Override
                public int compare(TruckModel.tblTrucks o1, TruckModel.tblTrucks o2) {
                    return o1.getGPSSys().compareTo(o2.getGPSSys());
                }
            });
        }

        @Override
        protected String doInBackground(String... params) {
            // An empty truckList has nothing to fetch. Otherwise it has been sorted in
            // onPreExecute, so trucks sharing a GPS system sit next to each other.
            if (truckList.isEmpty()) return "true";
            String currentGPSSys = truckList.get(0).getGPSSys();
            String previousGPSSys = "";

            String GPSIDsToRetrieve = "";
            String currentGPSID = "";

            // shouldAddFirstGPID keeps a leading comma off the first ID of the first group.
            // compoundPinCounter numbers the requests.
            boolean shouldAddFirstGPID = true;
            int compoundPinCounter = 0;

            // Sorted trucks are grouped by GPS system, and a request goes out when the system
            // changes, carrying the batch of the system being left. compoundPinCounter advances
            // once per request sent at a change. It is the index that later calls use into
            // initialMapMarkersList.
            for (int i = 0; i < truckList.size(); i++) {
                TruckModel.tblTrucks currentTruck = truckList.get(i);
                String GPSSys = currentTruck.getGPSSys();
                currentGPSID = currentTruck.getGPSID();

                // For sorted systems A, A, B with IDs id0, id1, id2: i=0 starts "id0" and i=1
                // makes "id0,id1". At i=2, the last truck, system B differs, so getPings("A",
                // "id0,id1", 0, false) is sent, the counter becomes 1, the list restarts as "id2"
                // and getPings("B", "id2", 1, true) follows. The last truck always produces a call
                // with shouldDoCompoundPin true, which lets getPings add stored-position trucks
                // and the cluster layer.
                if (i == truckList.size() - 1) {
                    if (!GPSSys.equals(currentGPSSys) && !currentGPSSys.equals("") && !GPSIDsToRetrieve.equals("")) {
                        getPings(currentGPSSys, GPSIDsToRetrieve, compoundPinCounter, false);
                        compoundPinCounter++;
                        GPSIDsToRetrieve = currentGPSID;
                    } else {
                        GPSIDsToRetrieve = GPSIDsToRetrieve + "," + currentGPSID;
                    }
                    getPings(GPSSys, GPSIDsToRetrieve, compoundPinCounter, true);
                } else {

                    // Trucks with no GPS system are skipped, except the last truck, which the
                    // branch above handles.
                    if (GPSSys.equals("")) {
                        continue;
                    }

                    if (GPSSys.equals(currentGPSSys)) {
                        if (shouldAddFirstGPID == false) {
                            GPSIDsToRetrieve = GPSIDsToRetrieve + "," + currentGPSID;
                        } else {
                            GPSIDsToRetrieve = GPSIDsToRetrieve + currentGPSID;
                            shouldAddFirstGPID = false;
                        }
                    } else {
                        //We just went from 1 gpsSys to another in the list. Time to make API call
                        if (currentGPSSys.equals("") || GPSIDsToRetrieve.equals("")) {

                        } else {
                            // At a change of system, the finished group is sent only when both its
                            // system and ID list are non-empty. The new group then starts with the
                            // current truck's ID.
                            getPings(currentGPSSys, GPSIDsToRetrieve, compoundPinCounter, false);
                            compoundPinCounter++;
                        }

                        currentGPSSys = GPSSys;
                        previousGPSSys = GPSSys;
                        GPSIDsToRetrieve = currentGPSID;
                    }
                }
            }
            return "true";
        }

        /**
         * Requests the latest pings for one GPS system and applies them. The form carries the
         * stored customer ID, customer letter and token plus the system name, and the call is
         * synchronous on the task's background thread. A first run builds markers from scratch. A
         * later run adds trucks not yet on the map from their stored positions and animates
         * markers whose pings are newer than lastTimeCalledAPI. Any exception is logged and ends
         * only this call, so doInBackground goes on to the next group.
         */
        private void getPings(String currentGPSSys, String GPSIDsToRetrieve, int compoundPinCounter, boolean shouldDoCompoundPin) {
            LatestPingsRes latestPingsRes;
            // The marker chosen for a pending truckToZoomTo, if that truck gets a marker in this
            // call.
            MapLabeledMarker markerToZoomTo = null;

            try {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String token = prefUserData.getFirebaseID();


                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("TokenID", token)
                        .add("gpssys", currentGPSSys)
                        .add("gpsids", "")
                        .build();

                OkHttpClient client = new OkHttpClient();

                String url = "https://api.fleet.example/" + Util.PCS_URL_GETLATESTPINGS;
                // OkHttp's builder keeps the last method set, so post(formBody) replaces the get()
                // before it and the request goes out as a POST with the form body.
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .post(formBody)
                        .build();

                Response response;
                response = client.newCall(request).execute();
                ArrayList<MapMarker> currentCompoundPinMapMarkers;

                if (response.isSuccessful() && response.body() != null) {
                    // A response body can be read only once, so it is read and parsed with Gson
                    // into LatestPingsRes in a single step.
                    latestPingsRes = new Gson().fromJson(response.body().string(), LatestPingsRes.class);
                    String resMessage = Util.removeNullItems(latestPingsRes.getMessage());
                    currentCompoundPinMapMarkers = new ArrayList<>();

                    // A session-expired reply marks the stored session as expired and opens the
                    // login screen, with the SessionExpired extra, on the UI thread. No markers
                    // are touched.
                    if (resMessage.equals("Session Expired")) {
                        prefUserData.setSessionExpired(true);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Log.e("Error", "User logged in on other device");
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                        return;
                    }

                    // Any other non-empty message that lacks "Success" ends the call quietly; an
                    // empty message is treated as success.
                    if (!resMessage.contains("Success") && !resMessage.equals("")) {
                        return;
                    }

                    // If isFirstTime, we check all trucks since we don't have the initial markers
                    if (isFirstTimeApiCalled) {
                        // Each first-run call that reaches here appends one batch through
                        // addMarkersToMap. The final group's call also appends a second batch
                        // through addClusterToMap.
                        addMarkersToMap(latestPingsRes);
                        if (shouldDoCompoundPin) {
                            // Add the trucks without a ping from their stored position
                            for (int i = 0; i < truckList.size(); i++) {
                                TruckModel.tblTrucks currentTruck = truckList.get(i);
                                // A truck qualifies when it is not yet in any batch, has a GPS ID,
                                // and has stored latitude and longitude strings, which are then
                                // parsed as doubles.
                                if (!isTruckAlreadyOnMap(currentTruck) && !currentTruck.getGPSID().equals("") && !currentTruck.getPOSLat().equals("") && !currentTruck.getPOSLon().equals("")) {
                                    GeoCoordinate currentGeoCoordinate = new GeoCoordinate(Double.parseDouble(currentTruck.getPOSLat()), Double.parseDouble(currentTruck.getPOSLon()));
                                    Image currentTruckImage = generateMarker(currentTruck);
                                    try {
                                        MapLabeledMarker currentMapMarker = new MapLabeledMarker(currentGeoCoordinate, currentTruckImage);
                                        currentMapMarker.setTitle(currentTruck.getTruckID());
                                        currentMapMarker.setDescription(currentTruck.getGPSID());

                                        // Stored-position markers join the same cluster layer as
                                        // pinged markers. The title is set to the truck ID and the
                                        // description to the GPS ID, the fields that search and
                                        // ping matching read.
                                        clusterLayer.addMarker(currentMapMarker);
                                        currentCompoundPinMapMarkers.add(currentMapMarker);
                                        if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                                            markerToZoomTo = currentMapMarker;
                                        }
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                            // The cluster layer is added to the map only here, on the last group's
                            // call. Markers gathered by all earlier calls in this run therefore
                            // appear together.
                            addClusterToMap(currentCompoundPinMapMarkers, markerToZoomTo);
                        }
                        // A first run ends here; moving markers toward newer pings happens only on
                        // later runs.
                        return;
                    }

                    //Loop through trucks, and check if truck ID isn't already on the map
                    for (int i = 0; i < truckList.size(); i++) {
                        // Later run: trucks that appeared since the last build get markers at
                        // their stored positions, added straight to the map as map objects.
                        TruckModel.tblTrucks currentTruck = truckList.get(i);
                        if (!isTruckAlreadyOnMap(currentTruck) && !currentTruck.getGPSID().equals("") && !currentTruck.getPOSLat().equals("") && !currentTruck.getPOSLon().equals("")) {
                            GeoCoordinate currentGeoCoordinate = new GeoCoordinate(Double.parseDouble(currentTruck.getPOSLat()), Double.parseDouble(currentTruck.getPOSLon()));
                            Image currentTruckImage = generateMarker(currentTruck);
                            try {
                                MapLabeledMarker currentMapMarker = new MapLabeledMarker(currentGeoCoordinate, currentTruckImage);
                                currentMapMarker.setTitle(currentTruck.getTruckID());
                                currentMapMarker.setDescription(currentTruck.getGPSID());

                                if (clusterLayer != null) clusterLayer.addMarker(currentMapMarker);
                                currentCompoundPinMapMarkers.add(currentMapMarker);

                                if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                                    markerToZoomTo = currentMapMarker;
                                }

                                map.addMapObject(currentMapMarker);
                                // The batch is appended to initialMapMarkersList after each new
                                // marker, so isTruckAlreadyOnMap sees that truck on the next pass.
                                initialMapMarkersList.add(currentCompoundPinMapMarkers);

                                // A pending zoom target is used up here: truckToZoomTo is cleared
                                // and the map zooms to the 0.15-degree box around markerToZoomTo,
                                // syncing the thumb 2 seconds later.
                                if (!truckToZoomTo.equals("")) {
                                    truckToZoomTo = "";
                                    double latitude = markerToZoomTo.getCoordinate().getLatitude();
                                    double longitude = markerToZoomTo.getCoordinate().getLongitude();
                                    GeoBoundingBox mapBoundingBox;
                                    mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(latitude + .15, longitude - .15), new GeoCoordinate(latitude - .15, longitude + .15));
                                    int padding = 64;
                                    ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                                    map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            double percentage = (((map.getZoomLevel() - 3) / .17));
                                            binding.mySeekBar.setProgress((int) percentage);
                                        }
                                    }, 2000);
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }

                    // Move the markers of trucks that reported a new position since the last call
                    for (int i = 0; i < latestPingsRes.getBody().getPings().size(); i++) {
                        LatestPingsRes.Ping currentPing = latestPingsRes.getBody().getPings().get(i);
                        String licensePlate = currentPing.getLicensePlate();
                        // Only the batch at this request's index is searched, copied before
                        // iteration, so a ping is matched against markers from the same request
                        // position.
                        ArrayList<MapMarker> mapMarkerList = new ArrayList<>(initialMapMarkersList.get(compoundPinCounter));

                        for (int j = 0; j < mapMarkerList.size(); j++) {
                            final MapMarker currentMarker = mapMarkerList.get(j);
                            String description = currentMarker.getDescription();

                            ZonedDateTime pingTime;
                            // Ping times come either as "MM/dd/yyyy hh:mm:ss a" or in an ISO style
                            // with a "T". The ISO form is tried with two fraction digits, then
                            // three, then none, each converted from UTC to "HQ" time. A value
                            // ending in ".123" fails the first pattern and is parsed by the
                            // second.
                            if (!currentPing.getLastMessageTime().contains("T")) {
                                pingTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy hh:mm:ss a", currentPing.getLastMessageTime(), "UTC", "HQ");
                            } else {
                                try {
                                    pingTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SS", currentPing.getLastMessageTime(), "UTC", "HQ");
                                } catch (Exception ex) {
                                    try {
                                        pingTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS", currentPing.getLastMessageTime(), "UTC", "HQ");
                                    } catch (Exception ex1) {
                                        pingTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss", currentPing.getLastMessageTime(), "UTC", "HQ");
                                    }
                                }
                            }

                            // Markers are matched by description, which holds the GPS ID, against
                            // the ping's license plate. The first match is handled and the break
                            // below ends the scan, so each ping moves at most one marker.
                            if (!licensePlate.equals(description)) {
                                continue;
                            }

                            // A move starts only for a ping newer than lastTimeCalledAPI whose
                            // speed string is not "0.0".
                            if (pingTime.isAfter(lastTimeCalledAPI) && !currentPing.getSpeed().equals("0.0")) {
                                final double speed = Double.parseDouble(currentPing.getSpeed());
                                final double newLatitude = Double.parseDouble(currentPing.getLat());
                                final double newLongitude = Double.parseDouble(currentPing.getLong());
                                GeoCoordinate newGeoCoordinate = new GeoCoordinate(newLatitude, newLongitude);
                                // Heading from the marker's current position to the reported one,
                                // converted to radians below for sin and cos.
                                final double heading = currentMarker.getCoordinate().getHeading(newGeoCoordinate);

                                // Step the marker along its heading every second, then place it at the reported position
                                new Timer().scheduleAtFixedRate(new TimerTask() {
                                    // Per-marker animation state. secondsLapsed counts
                                    // milliseconds in steps of 1000, starting at 0, and ends the
                                    // glide at 59000.
                                    GeoCoordinate geoCoordinate;
                                    int secondsLapsed;
                                    final int minuteInSeconds = 60000;
                                    boolean isTransparent = false;

                                    @Override
                                    public void run() {
                                        // Each tick starts from the marker's current coordinate,
                                        // so the steps accumulate along the heading.
                                        geoCoordinate = currentMarker.getCoordinate();
                                        // The first tick that sees shouldZoomToMovingTruck clears
                                        // it and zooms to 0.15 degrees around this marker, syncing
                                        // the thumb 2 seconds later.
                                        if (shouldZoomToMovingTruck) {
                                            shouldZoomToMovingTruck = false;
                                            GeoBoundingBox mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(geoCoordinate.getLatitude() + .15, geoCoordinate.getLongitude() - .15), new GeoCoordinate(geoCoordinate.getLatitude() - .15, geoCoordinate.getLongitude() + .15));
                                            int padding = 64;
                                            ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                                            map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    double percentage = (((map.getZoomLevel() - 3) / .17));
                                                    binding.mySeekBar.setProgress((int) percentage);
                                                }
                                            }, 2000);
                                        }
                                        isTransparent = !isTransparent;

                                        // At the tick where secondsLapsed reaches 59000, the
                                        // marker is placed exactly at the reported position, its
                                        // transparency is set to 1.0 and this timer task is
                                        // cancelled. Steps run at ticks 0 through 58, so the glide
                                        // lasts about 59 seconds, just under the 60-second refresh
                                        // period.
                                        if (secondsLapsed == 59000) {
                                            geoCoordinate = new GeoCoordinate(newLatitude, newLongitude);
                                            try {
                                                currentMarker.setCoordinate(geoCoordinate);
                                            } catch (NullPointerException ex) {
                                                Log.e(AppController.TAG, "Caught Exception");
                                            }
                                            currentMarker.setTransparency(1.0f);
                                            cancel();
                                        } else if (secondsLapsed != minuteInSeconds) {
                                            // Each tick moves distance = speed / 60 ×
                                            // 0.00024166666 along the heading: latitude grows by
                                            // cos(heading) × distance and longitude by
                                            // sin(heading) × distance. At speed 60 and heading 90,
                                            // longitude grows by 0.00024166666 per tick and
                                            // latitude stays the same; at heading 0 only latitude
                                            // grows.
                                            double distance = speed / 60.0 * 0.00024166666;
                                            double sin = Math.sin(heading * Math.PI / 180.0);
                                            double cos = Math.cos(heading * Math.PI / 180.0);
                                            double latitude = geoCoordinate.getLatitude() + cos * distance;
                                            double longitude = geoCoordinate.getLongitude() + distance * sin;
                                            geoCoordinate = new GeoCoordinate(latitude, longitude);
                                            try {
                                                currentMarker.setCoordinate(geoCoordinate);
                                            } catch (NullPointerException ex) {
                                                Log.e(AppController.TAG, "Caught Exception");
                                            }
                                            secondsLapsed += 1000;
                                        }
                                    }
                                }, 0, 1000);
                            }
                            break;
                        }
                    }
                    // New baseline, so the next refresh compares its pings against this response's
                    // processing time.
                    lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");
                } else {
                    // On a non-2xx status or empty body, the response is closed. On a first run's
                    // last call, the cluster layer is still added with an empty batch, so markers
                    // from earlier groups appear. The new-truck pass below then places trucks from
                    // their stored positions, as a later run does.
                    response.close();
                    currentCompoundPinMapMarkers = new ArrayList<>();
                    if (isFirstTimeApiCalled && shouldDoCompoundPin) {
                        addClusterToMap(currentCompoundPinMapMarkers, null);
                    }

                    //Loop through trucks, and check if truck ID isn't already on the map
                    for (int i = 0; i < truckList.size(); i++) {
                        TruckModel.tblTrucks currentTruck = truckList.get(i);
                        if (!isTruckAlreadyOnMap(currentTruck) && !currentTruck.getGPSID().equals("") && !currentTruck.getPOSLat().equals("") && !currentTruck.getPOSLon().equals("")) {

                            GeoCoordinate currentGeoCoordinate = new GeoCoordinate(Double.parseDouble(currentTruck.getPOSLat()), Double.parseDouble(currentTruck.getPOSLon()));
                            Image currentTruckImage = generateMarker(currentTruck);
                            try {
                                MapLabeledMarker currentMapMarker = new MapLabeledMarker(currentGeoCoordinate, currentTruckImage);
                                currentMapMarker.setTitle(currentTruck.getTruckID());
                                currentMapMarker.setDescription(currentTruck.getGPSID());

                                if (clusterLayer != null) clusterLayer.addMarker(currentMapMarker);
                                currentCompoundPinMapMarkers.add(currentMapMarker);
                                if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                                    markerToZoomTo = currentMapMarker;
                                }

                                map.addMapObject(currentMapMarker);
                                initialMapMarkersList.add(currentCompoundPinMapMarkers);

                                if (!truckToZoomTo.equals("")) {
                                    truckToZoomTo = "";
                                    double latitude = markerToZoomTo.getCoordinate().getLatitude();
                                    double longitude = markerToZoomTo.getCoordinate().getLongitude();
                                    GeoBoundingBox mapBoundingBox;
                                    mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(latitude + .15, longitude - .15), new GeoCoordinate(latitude - .15, longitude + .15));
                                    int padding = 64;
                                    ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                                    map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            double percentage = (((map.getZoomLevel() - 3) / .17));
                                            binding.mySeekBar.setProgress((int) percentage);
                                        }
                                    }, 2000);
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }
                    lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");
                }
            } catch (Exception e) {
                // Network, parsing and map errors all end up here and are only logged. Markers
                // built before the failure stay in place.
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }

        /**
         * Chooses the marker image for a truck under the current tab and, during the first build,
         * updates the badge counters. Status comes from the truck's TL load via getLoadType when
         * one is found, otherwise from the truck's stored POS status. That status picks the
         * orange, green or red drawable family. Within it, load capacity "3" picks the full
         * drawable, "2" the partial one and anything else the empty one. A truck excluded by the
         * current tab gets an Image with no resource set.
         */
        private Image generateMarker(TruckModel.tblTrucks currentTruck) {
            // While counters are being filled the views are updated, so the work runs on the UI thread.
            if (isFirstTimeForCounters && Looper.myLooper() != Looper.getMainLooper()) {
                // Off the main thread during the counter phase, the call is re-run on the UI
                // thread while this thread waits on the latch. The re-run sees the main looper and
                // takes the normal path. finally releases the latch even if that work throws, so
                // the waiting thread is not left blocked. An interrupted wait restores the flag
                // and returns whatever result exists, or an empty Image.
                final Image[] result = new Image[1];
                final CountDownLatch latch = new CountDownLatch(1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result[0] = generateMarker(currentTruck);
                        } finally {
                            latch.countDown();
                        }
                    }
                });
                try {
                    latch.await();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return result[0] != null ? result[0] : new Image();
            }
            // After the counter phase, images are built on whichever thread calls.
            Image currentTruckImage = new Image();
            LoadItem currentTload;
            switch (currentTab) {
                case TAB_ALL:
                    currentTload = null;
                    // In TAB_ALL, the unit's POSTripRef is used unchanged as the load key. Any
                    // failure, such as a missing unit, leaves the load null.
                    try {
                        UnitModel.tblUnits currentUnit = database.getUnit(currentTruck.getUnitID());
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            String tloadID = currentUnit.getPOSTripRef();
                            currentTload = database.getLoadTL(tloadID);
                        }
                    } catch (Exception ex) {
                    }

                    if (currentTload != null) {
                        String loadDisplayType = getLoadType(currentTload);
                        // In TAB_ALL every load status gets an image, and each one adds to its own
                        // counter and to the total.
                        switch (loadDisplayType) {
                            case "Available":
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                    }
                                    if (isFirstTimeForCounters) {
                                        availableCounter++;
                                        binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                        totalCounter++;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                        // When the truck is a favorite, the favorite badge is
                                        // reset to the database's total favorite count rather than
                                        // incremented.
                                        if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                                break;
                            case "Enroute":
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                    }
                                    if (isFirstTimeForCounters) {
                                        enrouteCounter++;
                                        binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                        totalCounter++;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                        if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                                break;
                            case "Late":
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullred);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialred);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptyred);
                                    }
                                    if (isFirstTimeForCounters) {
                                        lateCounter++;
                                        binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                        totalCounter++;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                        if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                                break;
                        }
                    } else {
                        // Without a load, an empty or "Available" POS status gets the orange image
                        // and an "Enroute" status the green one. Any other status, "Late"
                        // included, gets no image and no count in this tab.
                        if (currentTruck.getPOSStatus().equals("")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                }
                                if (isFirstTimeForCounters) {
                                    availableCounter++;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        } else if (currentTruck.getPOSStatus().equals("Available")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                }
                                if (isFirstTimeForCounters) {
                                    availableCounter++;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        } else if (currentTruck.getPOSStatus().equals("Enroute")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                }
                                if (isFirstTimeForCounters) {
                                    enrouteCounter++;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    }
                    break;

                // Favorites tab: only trucks in the stored favorites list get an image, colored
                // the same way as in TAB_ALL. The badge counters are not touched.
                case TAB_FAVORITE:
                    List<String> favoriteTrucksList = database.getFavoriteTrucksByPosition();
                    if (favoriteTrucksList.contains(currentTruck.getTruckID())) {
                        currentTload = null;
                        try {
                            UnitModel.tblUnits currentUnit = database.getUnit(currentTruck.getUnitID());
                            if (currentUnit.getPOSTripType().equals("TL")) {
                                String tloadID = currentUnit.getPOSTripRef();
                                // The trip ref is rounded to a whole number with HALF_UP before
                                // the lookup: "1234.5" becomes "1235" and "1234.0" becomes "1234".
                                // A non-numeric ref throws and leaves the load null.
                                BigDecimal bd = new BigDecimal(tloadID);
                                bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                                tloadID = String.valueOf(bd);
                                currentTload = database.getLoadTL(tloadID);
                            }
                        } catch (Exception ex) {
                        }

                        if (currentTload != null) {
                            String loadDisplayType = getLoadType(currentTload);
                            switch (loadDisplayType) {
                                case "Available":
                                    try {
                                        if (currentTruck.getLoadCapacity().equals("3")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                        } else if (currentTruck.getLoadCapacity().equals("2")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                        } else {
                                            currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                        }
                                    } catch (Exception ex1) {
                                        Log.e("HERE", ex1.getMessage());
                                    }
                                    break;
                                case "Enroute":
                                    try {
                                        if (currentTruck.getLoadCapacity().equals("3")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                        } else if (currentTruck.getLoadCapacity().equals("2")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                        } else {
                                            currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                        }
                                    } catch (Exception ex1) {
                                        Log.e("HERE", ex1.getMessage());
                                    }
                                    break;
                                case "Late":
                                    try {
                                        if (currentTruck.getLoadCapacity().equals("3")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_fullred);
                                        } else if (currentTruck.getLoadCapacity().equals("2")) {
                                            currentTruckImage.setImageResource(R.drawable.ic_partialred);
                                        } else {
                                            currentTruckImage.setImageResource(R.drawable.ic_emptyred);
                                        }
                                    } catch (Exception ex1) {
                                        Log.e("HERE", ex1.getMessage());
                                    }
                                    break;
                            }
                        } else {
                            if (currentTruck.getPOSStatus().equals("")) {
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                            } else if (currentTruck.getPOSStatus().equals("Available")) {
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                            } else if (currentTruck.getPOSStatus().equals("Enroute")) {
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                            }
                        }
                    }
                    break;
                // Enroute tab: a truck gets the green image and is counted only when its load
                // status is "Enroute", or, with no load, when its POS status is "Enroute".
                case TAB_ENROUTE:
                    currentTload = null;
                    try {
                        UnitModel.tblUnits currentUnit = database.getUnit(currentTruck.getUnitID());
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            String tloadID = currentUnit.getPOSTripRef();
                            BigDecimal bd = new BigDecimal(tloadID);
                            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                            tloadID = String.valueOf(bd);
                            currentTload = database.getLoadTL(tloadID);
                        }
                    } catch (Exception ex) {
                    }
                    if (currentTload != null) {
                        String loadDisplayType = getLoadType(currentTload);
                        if (loadDisplayType.equals("Enroute")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                }
                                if (isFirstTimeForCounters) {
                                    enrouteCounter++;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                                break;
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    } else {
                        if (!currentTruck.getPOSStatus().equals("")) {
                            if (currentTruck.getPOSStatus().equals("Enroute")) {
                                try {
                                    if (currentTruck.getLoadCapacity().equals("3")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_fullgreen);
                                    } else if (currentTruck.getLoadCapacity().equals("2")) {
                                        currentTruckImage.setImageResource(R.drawable.ic_partialgreen);
                                    } else {
                                        currentTruckImage.setImageResource(R.drawable.ic_emptygreen);
                                    }
                                    if (isFirstTimeForCounters) {
                                        enrouteCounter++;
                                        binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                        binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));
                                        totalCounter++;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                        if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception ex1) {
                                    Log.e("HERE", ex1.getMessage());
                                }
                            }
                        }
                    }
                    break;
                // Available tab: load status "Available", or, with no load, a POS status that is
                // empty or "Available".
                case TAB_AVAILABLE:
                    currentTload = null;
                    try {
                        UnitModel.tblUnits currentUnit = database.getUnit(currentTruck.getUnitID());
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            String tloadID = currentUnit.getPOSTripRef();
                            BigDecimal bd = new BigDecimal(tloadID);
                            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                            tloadID = String.valueOf(bd);
                            currentTload = database.getLoadTL(tloadID);
                        }
                    } catch (Exception ex) {
                    }
                    if (currentTload != null) {
                        String loadDisplayType = getLoadType(currentTload);
                        if (loadDisplayType.equals("Available")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                }
                                if (isFirstTimeForCounters) {
                                    availableCounter++;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    } else {
                        if (currentTruck.getPOSStatus().equals("")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                }
                                if (isFirstTimeForCounters) {
                                    availableCounter++;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        } else if (currentTruck.getPOSStatus().equals("Available")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullorange);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialorange);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyorange);
                                }
                                if (isFirstTimeForCounters) {
                                    availableCounter++;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    }
                    break;
                // Late tab: load status "Late", or, with no load, a POS status of "Late".
                case TAB_LATE:
                    currentTload = null;
                    try {
                        UnitModel.tblUnits currentUnit = database.getUnit(currentTruck.getUnitID());
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            String tloadID = currentUnit.getPOSTripRef();
                            BigDecimal bd = new BigDecimal(tloadID);
                            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                            tloadID = String.valueOf(bd);
                            currentTload = database.getLoadTL(tloadID);
                        }
                    } catch (Exception ex) {
                    }

                    if (currentTload != null) {
                        String loadDisplayType = getLoadType(currentTload);
                        if (loadDisplayType.equals("Late")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullred);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialred);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyred);
                                }
                                if (isFirstTimeForCounters) {
                                    lateCounter++;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    } else {
                        if (currentTruck.getPOSStatus().equals("Late")) {
                            try {
                                if (currentTruck.getLoadCapacity().equals("3")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_fullred);
                                } else if (currentTruck.getLoadCapacity().equals("2")) {
                                    currentTruckImage.setImageResource(R.drawable.ic_partialred);
                                } else {
                                    currentTruckImage.setImageResource(R.drawable.ic_emptyred);
                                }
                                if (isFirstTimeForCounters) {
                                    lateCounter++;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));
                                    totalCounter++;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                                    if (database.checkIfIsInFavorites(currentTruck.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception ex1) {
                                Log.e("HERE", ex1.getMessage());
                            }
                        }
                    }
                    break;
            }
            // A tab with no case in this switch returns the blank image.
            return currentTruckImage;
        }

        /**
         * First-run marker build from one pings response. Every truck whose GPS ID appears as a
         * ping's license plate and that is not already on the map gets a marker at the first
         * matching ping's coordinates. The marker is titled with the truck ID, described with the
         * GPS ID, and added to clusterLayer and to this call's batch. The batch is appended even
         * when empty; the layer itself is shown later by addClusterToMap.
         */
        public void addMarkersToMap(LatestPingsRes latestPingsRes) {
            // currentPositions use for keeping track of current markers for cluster layer
            ArrayList<MapMarker> currentPositions = new ArrayList<>();

            ArrayList<String> pingList = new ArrayList<>();
            //generate truck list
            for (int i = 0; i < latestPingsRes.getBody().getPings().size(); i++) {
                // The plates are collected first so each truck needs only one contains test before
                // the coordinate lookup.
                pingList.add(latestPingsRes.getBody().getPings().get(i).getLicensePlate());
            }

            // Loop through truck list
            for (int i = 0; i < truckList.size(); i++) {
                TruckModel.tblTrucks currentTruck = truckList.get(i);

                // Contains and not on map
                if (pingList.contains(currentTruck.getGPSID()) && !isTruckAlreadyOnMap(currentTruck)) {
                    for (int j = 0; j < latestPingsRes.getBody().getPings().size(); j++) {
                        if (latestPingsRes.getBody().getPings().get(j).getLicensePlate().equals(truckList.get(i).getGPSID())) {
                            GeoCoordinate currentGeoCoordinate = new GeoCoordinate(Double.parseDouble(latestPingsRes.getBody().getPings().get(j).getLat()), Double.parseDouble(latestPingsRes.getBody().getPings().get(j).getLong()));
                            Image currentTruckImage = generateMarker(currentTruck);

                            try {
                                MapLabeledMarker currentMapMarker = new MapLabeledMarker(currentGeoCoordinate, currentTruckImage);
                                currentMapMarker.setTitle(currentTruck.getTruckID());
                                currentMapMarker.setDescription(currentTruck.getGPSID());
                                clusterLayer.addMarker(currentMapMarker);
                                currentPositions.add(currentMapMarker);
                                // Stops at the first matching ping, so a plate repeated in one
                                // response yields a single marker.
                                break;
                            } catch (Exception ex) {
                                break;
                            }
                        }
                    }
                }
            }

            initialMapMarkersList.add(currentPositions);
        }

        /**
         * A truck counts as on the map when any marker in any batch has its truck ID as title.
         */
        private boolean isTruckAlreadyOnMap(TruckModel.tblTrucks jsonObject) {
            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                ArrayList<MapMarker> mapMarkerList = new ArrayList<>(initialMapMarkersList.get(i));
                for (int j = 0; j < mapMarkerList.size(); j++) {
                    MapMarker currentMarker = mapMarkerList.get(j);
                    if (currentMarker.getTitle().equals(jsonObject.getTruckID())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Styles this run's cluster layer for the current tab and adds it to the map. It appends
         * the stored-position batch and performs a pending zoom to markerToAddToList. getPings
         * calls it only on a first run, from the last group's request.
         */
        private void addClusterToMap(ArrayList<MapMarker> currentPositions, MapLabeledMarker markerToAddToList) {
            BasicClusterStyle clusterStyle = new BasicClusterStyle();

            switch (currentTab) {
                case TAB_ALL:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));
                    break;
                case TAB_FAVORITE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));
                    break;
                case TAB_ENROUTE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));
                    break;
                case TAB_AVAILABLE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));
                    break;
                case TAB_LATE:
                    clusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));
                    break;
            }
            clusterStyle.setStrokeColor(Color.WHITE);

            // Initialize ClusterLayer and set style
            ClusterTheme clusterTheme = new ClusterTheme();
            // Clusters of 2 to 1000 markers use this style.
            clusterTheme.setStyleForDensityRange(2, 1000, clusterStyle);
            clusterLayer.setTheme(clusterTheme);
            // Add clusterLayer
            map.addClusterLayer(clusterLayer);

            // Add current positions
            initialMapMarkersList.add(currentPositions);

            // With truckToZoomTo set, markerToAddToList is the target's marker. Clearing the
            // target first makes the zoom happen once.
            if (!truckToZoomTo.equals("")) {
                truckToZoomTo = "";
                double latitude = markerToAddToList.getCoordinate().getLatitude();
                double longitude = markerToAddToList.getCoordinate().getLongitude();
                GeoBoundingBox mapBoundingBox;
                mapBoundingBox = new GeoBoundingBox(new GeoCoordinate(latitude + .15, longitude - .15), new GeoCoordinate(latitude - .15, longitude + .15));

                int padding = 64;
                ViewRect topLeftRect = new ViewRect(padding, padding, map.getWidth() - padding * 2, map.getHeight() - padding * 2);
                map.zoomTo(mapBoundingBox, topLeftRect, Map.Animation.LINEAR, -1);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        double percentage =  (((map.getZoomLevel() - 3) / .17));
                        binding.mySeekBar.setProgress((int) percentage);
                    }
                }, 2000);
            }
        }

        /**
         * Runs on the UI thread after every group's request has finished, since getPings calls are
         * synchronous. Clearing the flags makes later runs update rather than rebuild, freezes the
         * badge counters and unlocks the tabs.
         */
        @Override
        protected void onPostExecute(String result) {
            binding.progressBar.setVisibility(View.GONE);

            isFirstTimeApiCalled = false;
            isFirstTimeForCounters = false;
            didInitialize = true;
            shouldLockTabs = false;
        }
    }
    ///////////LIFE_CYCLE
    @Override
    public void onResume() {
        // Immersive sticky fullscreen hides the status and navigation bars. The flags are
        // reapplied on every resume.
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Cancels the refresh timer and any pending debounce timer, so no new refresh or search starts
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        refreshTimer.cancel();
        if (mRequestDelayTimer != null) {
            mRequestDelayTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Both close buttons go through this override, so every exit from the screen fades out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

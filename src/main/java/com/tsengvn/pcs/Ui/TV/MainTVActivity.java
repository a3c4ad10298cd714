/*
 * Shows trucks as markers on a HERE map for a TV screen, with tab cards that filter them by load
 * status and a text search that narrows the visible markers. A one-minute timer started in
 * onCreate calls refreshData, which reloads loads, units, trucks and drivers and then calls
 * Initialize; Initialize reads the trucks from the local database, wires the listeners the first
 * time, and calls initializeMap, which starts the map engine once and then calls getMarkers.
 * getMarkers runs AsyncTaskGetLatestPings, which groups trucks by gpssys, posts one request per
 * group, places markers and animates moving trucks toward their latest ping. The per-batch marker
 * lists in initialMapMarkersList are shared by the ping task, the tap handler and the search, and
 * flags such as isSearching, isAddingCounter, shouldLockTabs and isFirstTimeApiCalled decide which
 * of these may run at a given moment.
 */
package com.tsengvn.pcs.ui.TV;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.here.android.mpa.cluster.BasicClusterStyle;
import com.here.android.mpa.cluster.ClusterTheme;
import com.here.android.mpa.cluster.ClusterViewObject;
import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapCircle;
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
import com.tsengvn.pcs.databinding.ActivityMainTvBinding;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchBottomSheetFragment;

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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainTVActivity extends FragmentActivity {

  /**
   * View binding inflated in onCreate; every view in this class is reached through it, including
   * from Timer and AsyncTask callbacks.
   */
  ActivityMainTvBinding binding;
  /**
   * Set to this activity in onCreate and used for resources, animations and starting other
   * activities.
   */
  Context context;

  //Counters for each truck type variables
  int totalCounter = 0;
  /**
   * The category counters below are only incremented inside generateMarker, and only while
   * isFirstTimeForCounters is true; nothing in this class resets them, so they reflect the first
   * full fetch.
   */
  int favoriteCounter = 0;
  int availableCounter = 0;
  int enrouteCounter = 0;
  int lateCounter = 0;
  int reservedCounter = 0;

  /**
   * Stays null until the HERE engine finishes initializing in initializeMap; initializeMap uses
   * the null check to decide whether to start the engine or just fetch pings.
   */
  @Nullable private Map map = null;
  /**
   * Looked up from the layout by id in initializeMap and kept for its gesture settings.
   */
  private AndroidXMapFragment mapFragment = null;
  /**
   * One inner list per gpssys batch, in the order the batches were requested, so getPings can find
   * a batch's markers by its index; addClusterToMap and the refresh path in getPings append
   * further lists after the batches. The search flattens all inner lists, and isTruckAlreadyOnMap
   * scans them all.
   */
  ArrayList<ArrayList<MapMarker>> initialMapMarkersList;
  /**
   * Chooses which trucks generateMarker gives an image and counts, and which fill colour
   * addClusterToMap and pulsateRandomPing use; changed only by the tab card click handlers.
   */
  private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;

  /**
   * Created on the main thread in onCreate, so every runnable posted to it, such as the delayed
   * seek bar updates and circle frames, runs on the UI thread.
   */
  Handler handler;
  /**
   * Loaded once in onCreate and reused each time the search panel opens or closes.
   */
  Animation slideLeftAnimation;
  Animation slideRightAnimation;

  /**
   * True while the search panel is shown; the search button toggles it and every tab click closes
   * the panel and clears it.
   */
  boolean isOpen = false;

  /**
   * While true, the AsyncTaskGetLatestPings constructor replaces initialMapMarkersList and
   * getPings takes the first-load path; getMarkers(true) sets it and onPostExecute clears it.
   */
  boolean isFirstTimeApiCalled = true;
  /**
   * Truck ID whose new marker should be zoomed to once created; each path that zooms empties it
   * again so the zoom happens only once.
   */
  String truckToZoomTo = "";


  private SQLiteDBHandler database;
  private SaveData.UserData prefUserData;

  ImageView ivSearchMovingTruck;
  /**
   * Debounced search: afterTextChanged replaces mSearchTask and mRequestDelayTimer on every edit,
   * and doSearchAsync holds the search that stopSearch may cancel.
   */
  private TimerTask mSearchTask;
  private Timer mRequestDelayTimer;
  /**
   * Kept so onDestroy can cancel the one-minute refresh schedule.
   */
  private Timer refreshTimer;
  DoSearchAsync doSearchAsync;

  private SaveData.General prefGeneral;

  /**
   * Read from preferences in onCreate and used once when the map engine starts to pick the day or
   * night scheme.
   */
  private boolean isDarkMode = false;

  private boolean didInitialize = false;

  /**
   * True while a ping fetch is in progress; the tab click handlers return at once while it is set,
   * and initializeMap starts another fetch only when it is false.
   */
  private boolean shouldLockTabs = true;

  /**
   * True until the first AsyncTaskGetLatestPings finishes; it limits counter updates to that first
   * run and makes Initialize wire listeners and the search view only once.
   */
  private boolean isFirstTimeForCounters = true;

  /**
   * Read by each moving-marker timer tick; the first tick that sees it true clears it and zooms to
   * its own marker.
   */
  boolean shouldZoomToMovingTruck = false;

  /**
   * Reloaded from the database on each Initialize and sorted in place by gpssys in
   * AsyncTaskGetLatestPings.onPreExecute, which the batching in doInBackground depends on.
   */
  ArrayList<TruckModel.tblTrucks> truckList;

  /**
   * Request code matched in onActivityResult to recognise the speech recognizer's result.
   */
  int SPEECH_REQUEST_CODE = 99;

  /**
   * Waypoints for drawRoute; it must be set, with loadTLDetailsModel holding at least as many ship
   * or consignee entries as the plan has waypoints, before drawRoute runs.
   */
  RoutePlan routePlan;

  /**
   * Focusable controls of the TV screen; currentTVButton starts at TAB_ALL.
   */
  public enum TVButtons {
    TAB_ALL,
    TAB_FAVORITE,
    TAB_ENROUTE,
    TAB_AVAILABLE,
    TAB_LATE,
    TAB_RESERVED,
    SEARCH,
    CLOSE
  }

  private TVButtons currentTVButton = TVButtons.TAB_ALL;

  /**
   * Each tab click sets this to false; pulsateRandomPing's repeating timer starts a new pulse only
   * while it is true and otherwise cancels itself.
   */
  boolean shouldPulsePings = true;

  /**
   * isSearching is set by DoSearchAsync from onPreExecute to the end of onPostExecute, and
   * isAddingCounter from the first Initialize until the first fetch ends; the refresh timer skips
   * a tick while either is true.
   */
  boolean isSearching = false;
  boolean isAddingCounter = false;

  /**
   * drawRoute labels waypoint i with the city of entry i of this model's ship and consignee list.
   */
  LoadTLDetailsModel loadTLDetailsModel;

  /**
   * Circles drawn by the current pulse; the pulse timer removes them from the map together and
   * clears the list before drawing the next set.
   */
  ArrayList<MapObject> listOfCircles = new ArrayList<>();


  /**
   * Set to the tapped marker's coordinate before the dispatch bottom sheet is shown; drawRoute
   * places the current-location marker here.
   */
  GeoCoordinate currentPosition;
  /**
   * Two-digit hex prefixes; changeCircleRadiusForCurrentFrame puts entry currentFrame in front of
   * a six-digit colour, which Color.parseColor reads as the alpha byte of an AARRGGBB value.
   */
  ArrayList<String> listOfHexCodes = new ArrayList<>();
  /**
   * Stepped by 0.01 on every circle frame and wrapped back to 0 once it reaches 0.3.
   */
  float delta;

  boolean truckIsInFavorites =false;

  /**
   * Time of the last handled ping response; a ping moves a marker only when its last message time
   * is after this value, and getPings sets it after each handled batch.
   */
  ZonedDateTime lastTimeCalledAPI;

  String selectedTruckID;
  String selectedLatitude;
  String selectedLongitude;
  String truckNum;

  TimeDateUtil timeDateUtil;

  /**
   * A restored instance is not rebuilt from saved state; it finishes and starts a fresh
   * MainTVActivity, so all setup below runs only for a new launch.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // savedInstanceState is non-null after a configuration change or process restore; restarting
    // avoids restoring fragments, such as the map fragment, into an activity whose fields are all
    // unset.
    if (savedInstanceState != null) {
      finish();
      startActivity(new Intent(MainTVActivity.this, MainTVActivity.class));
    } else {
      // Inflating and setting the content view must come before anything touches binding.
      binding = ActivityMainTvBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      context = this;
      prefUserData = new SaveData.UserData(this);
      prefGeneral = new SaveData.General(context);
      timeDateUtil = new TimeDateUtil(context);


      handler = new Handler();

      isDarkMode = prefGeneral.getIsDarkMode();
      // Stores in preferences that the user is on the TV screen.
      prefUserData.setIsTV(true);
      // Shared database instance from the application object; every truck, unit, driver and load
      // lookup in this class goes through it.
      database = PCSApp.getInstance().getDatabaseInstance();
      slideLeftAnimation =
          AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_left_fade);
      slideRightAnimation =
          AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.slide_out_right);

      //Refresh the data every minute unless a search or the first counting is in progress
      Timer timer = new Timer();
      refreshTimer = timer;
      // The task runs on the Timer's own thread with no initial delay, so the first refresh starts
      // right away and then every 60,000 ms; refreshData moves its result back to the main thread
      // before calling Initialize.
      timer.scheduleAtFixedRate(new TimerTask() {
        public void run() {
          // A tick that lands during a search or during the first counting run is dropped and not
          // retried until the next minute.
          if(!isSearching && !isAddingCounter){
            refreshData();
          }
        }
      }, 0L, 60 * 1000);
    }
  }

  /**
   * Called on the main thread when a refresh completes. It reloads truckList from the database so
   * marker creation and batching see the newest trucks, and on the first pass sets isAddingCounter
   * so the refresh timer skips ticks until that fetch ends. The first pass also wires the focus
   * and click listeners and the search button; onPostExecute clears isFirstTimeForCounters, so
   * these listeners are set only once.
   */
  public void Initialize(){

    truckList = database.getAllTrucks();

    if(isFirstTimeForCounters){
      isAddingCounter = true;
      setuptvlisterner();
      setupClickListerners();
      showSearchView();
    }

    // Starts the map engine on the first call; after that it starts a new ping fetch only when
    // none is running.
    initializeMap();
  }

  /**
   * Merges a dummy item with the load, unit, truck and driver listing observables, each subscribed
   * on its own new thread, and delivers on the main thread. Only completion matters: onCompleted
   * runs after all four sources finish and then calls Initialize. If any source fails, the merged
   * stream ends with onError, which only logs, so Initialize is skipped and the next timer tick
   * tries again.
   */
  private void refreshData(){
    LoadingHelper loadingHelper = new LoadingHelper(context);
    Observable.just(loadingHelper.getDummyObservable())
        .mergeWith(loadingHelper.getLoadListing().subscribeOn(Schedulers.newThread()))
        .mergeWith(loadingHelper.getUnitListing().subscribeOn(Schedulers.newThread()))
        .mergeWith(loadingHelper.getTruckListing().subscribeOn(Schedulers.newThread()))
        .mergeWith(loadingHelper.getDriverListing().subscribeOn(Schedulers.newThread()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Observable>() {
          @Override
          public void onCompleted() {
            Log.d(AppController.TAG, "onCompleted: ");

            Initialize();
          }

          @Override
          public void onError(Throwable e) {
            Log.d(AppController.TAG, "onError: " + e);
          }

          @Override
          public void onNext(Observable o) {
            // Items are ignored; the loaders' side effects, presumably filling the database read
            // by Initialize, are what the refresh relies on.
            Log.d(AppController.TAG, "onNext: ");
          }
        });
  }

  /**
   * Only attaches the toggle to the search button; the panel's visibility and isOpen change
   * together in the click handler.
   */
  private void showSearchView() {

    binding.searchIconButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!isOpen) {
          binding.searchViewFieldFull.setVisibility(View.VISIBLE);
          binding.searchViewFieldFull.startAnimation(slideLeftAnimation);
          isOpen = true;
          // getQuery registers a TextWatcher on the search field each time the panel opens.
          getQuery();
        } else if (isOpen) {
          binding.searchViewFieldFull.startAnimation(slideRightAnimation);
          binding.searchViewFieldFull.setVisibility(View.GONE);
          isOpen = false;
        }
      }
    });
  }


  // Start the speech recognition activity
  private void displaySpeechRecognizer() {
    // Free-form language model; the recognised text comes back through onActivityResult with
    // SPEECH_REQUEST_CODE.
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    // Start the activity, the intent will be populated with the speech text
    startActivityForResult(intent, SPEECH_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Results are handled only for this request code and RESULT_OK; the first entry, the
    // recognizer's top match, is shown as a toast.
    if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
      List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
      String spokenText = results.get(0);
      Toast.makeText(context, spokenText, Toast.LENGTH_LONG).show();
    }
    // Passed to the superclass for every request so results meant for fragments still reach them.
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * cancel(true) marks the task cancelled and interrupts its thread; doInBackground checks
   * isCancelled once per marker and returns early, and a cancelled AsyncTask does not run
   * onPostExecute.
   */
  private void stopSearch() {
    if (doSearchAsync != null) {
      doSearchAsync.cancel(true);
    }
  }

  /**
   * Called from the debounce Timer thread; the task runs on the shared thread pool, and the field
   * is replaced so a later stopSearch cancels the newest search.
   */
  private synchronized void startSearch(String text) {

    doSearchAsync = new DoSearchAsync(text);
    doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Filters all stored markers against the search text in the background, then puts the survivors
   * back on the map and frames them. The search text is already trimmed and upper-cased by
   * getQuery, and each match helper upper-cases its field before a contains check, so matching is
   * a case-insensitive substring test.
   */
  private class DoSearchAsync extends AsyncTask<String, String, String> {
    ArrayList<MapMarker> mapMarkers;

    String searchString_UpperCase;


    DoSearchAsync(String search) {
      searchString_UpperCase = search;
    }

    @Override
    protected void onPreExecute() {
      isSearching = true;
    }

    @Override
    protected String doInBackground(String... params) {
      // The markers are copied into a new list, so removing non-matches below leaves the per-batch
      // lists in initialMapMarkersList intact for later searches and refreshes.
      mapMarkers = new ArrayList<MapMarker>();

      for (int i = 0; i < initialMapMarkersList.size(); i++) {
        List<MapMarker> mapMarkerList = initialMapMarkersList.get(i);

        mapMarkers.addAll(mapMarkerList);
      }

      // An empty query skips filtering, so every stored marker is shown again.
      if (!searchString_UpperCase.equals("")) {
        for (int i = 0; i < mapMarkers.size(); i++) {

          if (isCancelled()) {
            return "false";
          }

          // Marker titles are set to the truck ID wherever markers are created, so this value is
          // the truck's ID and is looked up as such.
          String gpsid = mapMarkers.get(i).getTitle();
          TruckModel.tblTrucks truck = null;
          UnitModel.tblUnits unit = null;
          LoadItem load = null;

          // A marker with an empty title, or whose truck is not in the database, is never removed
          // and so stays in the results.
          if (!gpsid.equals("")) {
            if(database.checkIfTruckExists(gpsid)){
              truck = database.getTruck(gpsid);
              if (!truck.getUnitID().equals("") && database.checkIfUnitExists(truck.getUnitID())) {
                unit = database.getUnit(truck.getUnitID());

                if (database.checkIfDriverExistsWithDriverName(unit.getDriverName())) {
                  database.getDriverByName(unit.getDriverName());
                }

                if (database.checkIfDriverExistsWithDriverName(unit.getCoDriverName())) {
                  database.getDriverByName(unit.getCoDriverName());
                }



                // A load is only looked up for TL trips with a non-empty trip reference, so the
                // load-number match can only hit for such units.
                if (unit.getPOSTripType().equals("TL")) {
                  if (!unit.getPOSTripRef().equals("") && database.checkIfLoadTLExists(unit.getPOSTripRef())) {
                    load = database.getLoadTL(unit.getPOSTripRef());
                  }
                }
              }

              // A marker stays if any of the five fields contains the query; a missing unit or
              // load makes its helper return false, and any exception while matching counts as no
              // match.
              try {
                if (loadNumberDoesMatch(load) || unitNumberDoesMatch(unit) ||
                    truckNumberDoesMatch(truck) || driverNameDoesMatch(unit) || coDriverNameDoesMatch(unit)) {
                  Log.d(AppController.TAG, "doInBackground: ");
                } else {
                  // Removing at i shifts the next marker into slot i, so i steps back to check it
                  // on the next pass; for [A, B, C] with B removed at i = 1, C moves to index 1, i
                  // becomes 0 and the loop's increment brings it back to 1.
                  mapMarkers.remove(i);
                  i = i - 1;
                }
              } catch (Exception e) {
                mapMarkers.remove(i);
                i = i - 1;
              }
            }
          }
        }
      }

      // Clear the map before the filtered markers are shown
      map.removeAllMapObjects();
      // Waits 200 ms after clearing the map before returning; an interrupted sleep, as
      // cancel(true) causes, is ignored.
      try {
        Thread.sleep(200);
      } catch (Exception e) {

      }

      return "true";
    }

    /**
     * Returns false for a null load; the query is already upper-case, so upper-casing the load ID
     * makes the contains check case-insensitive.
     */
    boolean loadNumberDoesMatch(LoadItem model) {
      if (model == null) return false;
      if (model.getLID().toUpperCase().contains(searchString_UpperCase)) {
        return true;
      }
      return false;
    }

    /**
     * Returns false for a null unit and otherwise tests the unit ID; a null unit ID throws, and
     * the caller treats that as no match.
     */
    boolean unitNumberDoesMatch(UnitModel.tblUnits model) {
      if (model == null) return false;
      if (model.getUnitID().toUpperCase().contains(searchString_UpperCase)) {
        return true;
      }
      return false;
    }

    /**
     * Example: query "12" matches a truck number of "t-123" because the number becomes "T-123"
     * before the contains check.
     */
    boolean truckNumberDoesMatch(TruckModel.tblTrucks model) {
      if (model == null) return false;
      if (model.getTruckNumber().toUpperCase().contains(searchString_UpperCase)) {
        return true;
      }
      return false;
    }

    /**
     * Driver and co-driver names come from the unit record, so trucks without a unit in the
     * database cannot match by name.
     */
    boolean driverNameDoesMatch(UnitModel.tblUnits model) {
      if (model == null) return false;
      if (model.getDriverName().toUpperCase().contains(searchString_UpperCase)) {
        return true;
      }
      return false;
    }

    boolean coDriverNameDoesMatch(UnitModel.tblUnits model) {
      if (model == null) return false;
      if (model.getCoDriverName().toUpperCase().contains(searchString_UpperCase)) {
        return true;
      }
      return false;
    }

    /**
     * Runs on the main thread only when the search was not cancelled, and re-adds the matching
     * markers to the map that doInBackground cleared.
     */
    @Override
    public void onPostExecute(String result) {

      for (int i = 0; i < mapMarkers.size(); i++) {
        map.addMapObject(mapMarkers.get(i));
      }

      //If only 1 marker is found, then zoom to it
      if (mapMarkers.size() == 1) {
        double north = mapMarkers.get(0).getCoordinate().getLatitude();
        double west = mapMarkers.get(0).getCoordinate().getLongitude();
        GeoBoundingBox boundingBox =
            new GeoBoundingBox(
                new GeoCoordinate(north + 0.01, west - 0.01),
                new GeoCoordinate(north - 0.01, west + 0.01));
        // A 32-pixel margin on each side, so the usable width and height are each 64 pixels
        // smaller than the map view.
        ViewRect viewRect =
            new ViewRect(
                32, // padding on the X axis
                32, // padding on the Y axis
                map.getWidth() - 64, // 64 = 32padding * 2
                map.getHeight() - 64);
        map.zoomTo(boundingBox, viewRect, Map.Animation.LINEAR, -1);
      }else{
        // With zero or several matches the view goes back to the default centre at zoom level 4
        // instead of fitting the results.
        map.setCenter(new GeoCoordinate(37.748279, -98.477903, 0.0), Map.Animation.NONE);
        map.setZoomLevel(4.0, Map.Animation.LINEAR);

      }


      // Cleared only here, so a cancelled search leaves the flag to the replacement search, which
      // clears it when it finishes.
      isSearching = false;
    }
  }

  //Start a search query when the user enters characters
  private void getQuery() {
    // Debounces input: each edit cancels the pending timer and any running search, then schedules
    // a new search 500 ms later. Typing "A" and then "B" within 500 ms cancels the search for "A",
    // so only "AB" is searched, 500 ms after the last key.
    binding.searchTextField.addTextChangedListener(
        new TextWatcher(){
          @Override
          public void afterTextChanged(Editable editable) {
            //Cancel previously scheduled searches
            if (mRequestDelayTimer != null) {
              // A cancelled java.util.Timer cannot take new tasks, which is why a new Timer is
              // created below for every edit.
              mRequestDelayTimer.cancel();
            }

            //Stop the search that is currently in progress
            stopSearch();
            // The timer thread runs the task, which reads the field at that moment, so the search
            // always uses the latest text and not the text at the time of this edit.
            mRequestDelayTimer = new Timer();
            mSearchTask =
                new TimerTask() {
                  @Override
                  public void run() {
                    // Trimmed and upper-cased here so the match helpers only need to upper-case
                    // the record fields.
                    startSearch(binding.searchTextField.getText().toString().trim().toUpperCase());
                  }
                };

            //Create a new timer task that searches through our filtered mapmarkers
            mRequestDelayTimer.schedule(
                mSearchTask,
                500); // Delay search by 500 ms to wait for query string to stabilize

          }

          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

        }
    );

  }
  /**
   * Gives each focusable control a scale-up when D-pad focus arrives and a scale-down when it
   * leaves; setFillAfter keeps the view at the animation's end scale instead of snapping back. The
   * same pattern repeats for the search button and all six tab cards.
   */
  private void setuptvlisterner() {
    binding.searchIconButton.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.searchIconButton.startAnimation(anim_in);
              anim_in.setFillAfter(true);
            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.searchIconButton.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    // The tab cards use the same focus animations as the search button so focus movement looks the
    // same across the row.
    binding.cardAll.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardAll.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardAll.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    binding.cardFavorite.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardFavorite.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardFavorite.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    binding.cardEnroute.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardEnroute.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardEnroute.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    binding.cardAvailable.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardAvailable.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardAvailable.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    binding.cardLate.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardLate.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardLate.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });

    binding.cardReserved.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
              Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
              binding.cardReserved.startAnimation(anim_in);
              anim_in.setFillAfter(true);

            } else {
              Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
              binding.cardReserved.startAnimation(anim_out);
              anim_out.setFillAfter(true);
            }
          }
        });
  }

  /**
   * Each tab card click follows the same steps: ignore the click while a fetch is running, close
   * the search panel, clear the search text, set currentTab, restyle the cards, icons, labels and
   * counters to show the selection, stop the pulsing and refetch with a map reset.
   */
  private void setupClickListerners() {
    binding.cardAll.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // While a fetch runs, initialMapMarkersList and the counters are being filled, so a
            // tab change then would mix two tabs' markers into one list.
            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            // Clearing the text also fires any TextWatcher added by getQuery, which schedules a
            // search 500 ms later.
            binding.searchTextField.setText("");

            // Must be set before getMarkers, because generateMarker and addClusterToMap read
            // currentTab while building the new markers.
            currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;

            // The selected card gets its tab colour while the other five go white; icons and
            // labels are inverted to match.
            binding.cardAll.setCardBackgroundColor(getResources().getColor(R.color.color_selected_all));
            binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
            binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
            binding.cardLate.setCardBackgroundColor(Color.WHITE);
            binding.cardReserved.setCardBackgroundColor(Color.WHITE);

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
            binding.ivFavorite.clearColorFilter();
            binding.ivEnroute.clearColorFilter();
            binding.ivAvailable.clearColorFilter();
            binding.ivLate.clearColorFilter();
            binding.ivReserved.clearColorFilter();
            binding.tvAll.setTextColor(getResources().getColor(R.color.white));
            binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

            // counters

            binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
            binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
            binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
            binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

            // The selected tab's counter text takes the tab colour, so it shows against the
            // selected counter circle, while the others stay white.
            binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_all));
            binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

            // Stops a running pulse timer at its next tick; getMarkers(true) then clears the map
            // and rebuilds every marker for the new tab.
            shouldPulsePings = false;
            getMarkers(true);

          }
        });

    // The Favorite card changes its icon image for selection instead of its background colour, and
    // its counter keeps the unselected style.
    binding.cardFavorite.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            binding.searchTextField.setText("");

            currentTab = EnumHelper.DispatchTabEnum.TAB_FAVORITE;

            binding.cardAll.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
            binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
            binding.cardLate.setCardBackgroundColor(Color.WHITE);
            binding.cardReserved.setCardBackgroundColor(Color.WHITE);

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_selected_atm);
            binding.ivEnroute.clearColorFilter();
            binding.ivAvailable.clearColorFilter();
            binding.ivLate.clearColorFilter();
            binding.ivReserved.clearColorFilter();
            binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

            // counters

            binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
            binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
            binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
            binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

            binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

            shouldPulsePings = false;
            getMarkers(true);

          }
        });

    // Enroute, Available and Late each tint their own icon white and colour their own card, label
    // and counter; Reserved below updates only its card, icon and label.
    binding.cardEnroute.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            binding.searchTextField.setText("");

            currentTab = EnumHelper.DispatchTabEnum.TAB_ENROUTE;

            binding.cardAll.setCardBackgroundColor(Color.WHITE);
            binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(getResources().getColor(R.color.color_selected_enroute));
            binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
            binding.cardLate.setCardBackgroundColor(Color.WHITE);
            binding.cardReserved.setCardBackgroundColor(Color.WHITE);

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
            binding.ivFavorite.clearColorFilter();
            binding.ivEnroute.setColorFilter(ContextCompat.getColor(context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivAvailable.clearColorFilter();
            binding.ivLate.clearColorFilter();
            binding.ivReserved.clearColorFilter();
            binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.white));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

            // counters

            binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
            binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
            binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
            binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

            binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
            binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

            shouldPulsePings = false;
            getMarkers(true);

          }
        });

    binding.cardAvailable.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            binding.searchTextField.setText("");

            currentTab = EnumHelper.DispatchTabEnum.TAB_AVAILABLE;

            binding.cardAll.setCardBackgroundColor(Color.WHITE);
            binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
            binding.cardAvailable.setCardBackgroundColor(getResources().getColor(R.color.color_selected_available));
            binding.cardLate.setCardBackgroundColor(Color.WHITE);
            binding.cardReserved.setCardBackgroundColor(Color.WHITE);

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
            binding.ivFavorite.clearColorFilter();
            binding.ivEnroute.clearColorFilter();
            binding.ivAvailable.setColorFilter(ContextCompat.getColor(context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivLate.clearColorFilter();
            binding.ivReserved.clearColorFilter();
            binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.white));
            binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

            // counters

            binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
            binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
            binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
            binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

            binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_available));
            binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

            shouldPulsePings = false;
            getMarkers(true);

          }
        });

    binding.cardLate.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            binding.searchTextField.setText("");

            currentTab = EnumHelper.DispatchTabEnum.TAB_LATE;

            binding.cardAll.setCardBackgroundColor(Color.WHITE);
            binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
            binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
            binding.cardLate.setCardBackgroundColor(getResources().getColor(R.color.color_selected_late));
            binding.cardReserved.setCardBackgroundColor(Color.WHITE);

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
            binding.ivFavorite.clearColorFilter();
            binding.ivEnroute.clearColorFilter();
            binding.ivAvailable.clearColorFilter();
            binding.ivLate.setColorFilter(ContextCompat.getColor(context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivReserved.clearColorFilter();
            binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvLate.setTextColor(getResources().getColor(R.color.white));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

            // counters

            binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_all));
            binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
            binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
            binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));

            binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
            binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_late));

            shouldPulsePings = false;
            getMarkers(true);

          }
        });

    // Reserved has no case in generateMarker, so after this click new markers get an empty image.
    binding.cardReserved.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (shouldLockTabs) {
              return;
            }

            // Close Search Button
            if (isOpen) {
              binding.searchViewFieldFull.startAnimation(slideRightAnimation);
              binding.searchViewFieldFull.setVisibility(View.GONE);
              isOpen = false;
            }

            binding.searchTextField.setText("");

            currentTab = EnumHelper.DispatchTabEnum.TAB_RESERVED;

            binding.cardAll.setCardBackgroundColor(Color.WHITE);
            binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
            binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
            binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
            binding.cardLate.setCardBackgroundColor(Color.WHITE);
            binding.cardReserved.setCardBackgroundColor(getResources()
                .getColor(R.color.color_selected_reserved));

            binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
            binding.ivFavorite.clearColorFilter();
            binding.ivEnroute.clearColorFilter();
            binding.ivAvailable.clearColorFilter();
            binding.ivLate.clearColorFilter();
            binding.ivReserved.setColorFilter(ContextCompat.getColor(context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
            binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
            binding.tvReserved.setTextColor(getResources().getColor(R.color.white));


            shouldPulsePings = false;
            getMarkers(true);

          }
        });
  }

  /**
   * Locks the tabs until AsyncTaskGetLatestPings.onPostExecute unlocks them. With resetMap true,
   * it also sets isFirstTimeApiCalled so the task starts a fresh initialMapMarkersList and takes
   * the first-load path, and it clears and recentres the map. With false, the existing markers
   * stay and the task only adds missing trucks and moves markers.
   */
  public void getMarkers(boolean resetMap) {

    shouldLockTabs = true;
    if (resetMap) {
      isFirstTimeApiCalled = true;
      // The map may still be null if this runs before engine initialization finished; the flags
      // are still set so the fetch behaves as a first load.
      if (map != null) {
        map.removeAllMapObjects();
        map.setCenter(new GeoCoordinate(37.748279, -98.477903, 0.0), Map.Animation.NONE);
        map.setZoomLevel(4.0, Map.Animation.LINEAR);
      }
    }
    // Runs on the shared thread pool, so it can overlap a running search, which also uses that
    // pool.
    new AsyncTaskGetLatestPings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  //Fade out when the activity closes
  @Override
  public void finish() {
    // The fade replaces the default exit animation for every finish, including the restart in
    // onCreate.
    super.finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  /**
   * The body is empty and does not call super, so the back key leaves this screen open.
   */
  @Override
  public void onBackPressed() {

  }


  /**
   * Fetches pings for every gpssys batch and adds or moves the matching markers. The constructor
   * runs on the calling thread, onPreExecute sorts truckList on the main thread, doInBackground
   * groups trucks and calls getPings once per batch on the worker thread, and onPostExecute clears
   * the first-run flags and unlocks the tabs.
   */
  private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
    AsyncTaskGetLatestPings() {
      // Replacing the list here, before any batch runs, makes batch index 0 the first entry; on a
      // refresh the old lists are kept so existing markers are found and moved.
      if (isFirstTimeApiCalled) {
        initialMapMarkersList = new ArrayList<>();
      }
    }

    @Override
    protected void onPreExecute() {
      //Sort our truck list alphabetically based on gpssys
      Collections.sort(
          truckList,
          new Comparator<TruckModel.tblTrucks>() {
            @Override
            public int compare(TruckModel.tblTrucks o1, TruckModel.tblTrucks o2) {
              // Sorting by gpssys puts all trucks of one gpssys next to each other, which is what
              // lets doInBackground close a batch when the value changes.
              return o1.getGPSSys().compareTo(o2.getGPSSys());
            }
          });
    }

    /**
     * Batching relies on onPreExecute's sort, which puts equal gpssys values next to each other.
     * Example with sorted gpssys values "", "A", "B", "B". The empty one is skipped. At "A" there
     * is no earlier newGpssys, so the code just takes "A" as current. At the first "B", it calls
     * getPings("A", …, 0, false) and moves to index 1. The last truck then calls getPings("B", …,
     * 1, true). An empty truck list requests nothing.
     */
    @Override
    protected String doInBackground(String... params) {

      //Trucks are batched by their gpssys and the pings are requested once per batch

      if (truckList.isEmpty()) {
        // With no trucks, no request is made and onPostExecute still unlocks the tabs.
        return "true";
      }

      //Keep track of which gpssys we're working with while we iterate through the database
      String currentGPSSys = truckList.get(0).getGPSSys();

      //This will contain all the gpsids we want to combine into a batch with the current gpssys
      String currentGpsIDs = "";

      //NewGpssys will contain the gpssys for the next batch of gpsids
      String newGpssys = currentGPSSys;

      //intCurrentGPSSys is the batch ID for the current gpssys
      int intCurrentGPSSys = 0;

      //If true, we are still at the beginning of our first batch, and we don't put a comma before adding the next gpsid
      boolean firstLoop = true;

      //Iterate through truckList, keeping track of gpsid and gpssys and adding them to batches
      for (int i = 0; i < truckList.size(); i++) {
        TruckModel.tblTrucks temp = truckList.get(i);
        String gpsSys = temp.getGPSSys();
        String gpsID = temp.getGPSID();

        // Check if we are at the end of our truckList
        if (i == truckList.size() - 1) {
          // On the last truck: if it has a different non-empty gpssys, the finished batch is
          // requested and the last truck becomes a batch of its own; otherwise it joins the
          // current batch. In both cases the final call below passes isLastIteration as true.
          if (!gpsSys.equals(currentGPSSys) && !(gpsSys.equals(""))) {
            //The last truck starts its own batch, so request the finished batch first
            if (!(newGpssys.equals("")) && !(currentGpsIDs.equals(""))) {
              // currentGpsIDs only decides whether a batch is requested; the form sent by getPings
              // carries an empty gpsids field and selects the trucks by gpssys.
              getPings(newGpssys, currentGpsIDs, intCurrentGPSSys, false);
              intCurrentGPSSys = intCurrentGPSSys + 1;
            }
            newGpssys = gpsSys;
            currentGpsIDs = gpsID;
          } else {
            //If we're at the end of the truckList, add the last gpsid to the current batch
            currentGpsIDs = currentGpsIDs + "," + gpsID;
          }
          //Make sure we call getPings and pass in the last set of parameters
          //We know we are on the last gpssys if boolean is true
          getPings(newGpssys, currentGpsIDs, intCurrentGPSSys, true);
        } else if (!(gpsSys.equals(""))) {
          // If the current gpssys is the same as the previous gpssys, we know the trucks are
          // associated with the same company, so add them to the current batch
          if (!gpsSys.equals(currentGPSSys)) {
            // Trucks with an empty gpssys, which sort first, never enter this branch, so for them
            // no batch is requested until a non-empty gpssys appears.
            if (!(newGpssys.equals("")) && !(currentGpsIDs.equals(""))) {
              //If newGpssys and currentGpsIDs are not empty, request the pings of the finished batch
              getPings(newGpssys, currentGpsIDs, intCurrentGPSSys, false);
              //Increment to track the next batch index
              intCurrentGPSSys = intCurrentGPSSys + 1;
            }
            //Reset our lists and set the newly found gpssys as our new current
            currentGPSSys = gpsSys;
            // A new batch starts with the truck that caused the change; later trucks with the same
            // gpssys are added after a comma.
            newGpssys = gpsSys;
            currentGpsIDs = gpsID;
          } else {
            // We are still investigating the set of trucks associated with the same company,
            if (firstLoop) {
              // firstLoop only matters while the first gpssys is still current; with sorted values
              // "A", "A", "B" the IDs become id0, then id0,id1, and "B" then starts a new batch
              // with id2.
              currentGpsIDs = currentGpsIDs + gpsID;
              firstLoop = false;
            } else {
              currentGpsIDs = currentGpsIDs + "," + gpsID;
            }
          }
        }
      }

      return "true";
    }

    // Get the latest pings
    private void getPings(
        String newGpsSys, String currentGpsIDs, int currentGpsSysIndex, boolean isLastIteration) {
      // Sends a synchronous POST on the worker thread for one gpssys batch and handles the reply.
      // On the first load it places markers from the pings and, for the last batch, also adds
      // trucks without a ping from their stored positions. On later runs it adds missing trucks
      // and animates markers whose ping is newer than lastTimeCalledAPI. Every exception in this
      // method is swallowed, so a failed batch just shows no markers or movement.
      try {
        String customerID = prefUserData.getCustomerID();
        String customerLetter = prefUserData.getCustomerLetter();
        prefUserData.getFirebaseID();

        // customer_id and customer_letter come from the logged-in user's stored data;
        // by_pass_token is sent as the string "true".
        FormBody formBody =
            new FormBody.Builder()
                .add("customer_id", customerID)
                .add("customer_letter", customerLetter)
                .add("gpssys", newGpsSys)
                .add("gpsids", "")
                .add("by_pass_token", "true")
                .build();

        // A new OkHttpClient is built for each batch request.
        final OkHttpClient client = new OkHttpClient();
        final String BASE_URL = "https://tracking.example/";
        String url = BASE_URL + Util.PCS_URL_GETLATESTPINGS;

        // post(formBody) replaces the earlier get(), so the request is sent as a POST with the
        // form body.
        Request mRequest = new Request.Builder().url(url).get().post(formBody).build();

        // execute() blocks this worker thread until the response arrives, so batches are requested
        // one after another.
        Response response = client.newCall(mRequest).execute();

        // A non-2xx reply closes the response and ends this batch, so no markers list is stored
        // for it.
        if (!response.isSuccessful()) {
          response.close();
          return;
        }

        // The body can be read only once; it is parsed into LatestPingsRes and the message field
        // decides what happens next.
        Gson gson = new Gson();
        LatestPingsRes latestPingsRes =
            gson.fromJson(response.body().string(), LatestPingsRes.class);

        // A "Session Expired" message marks the session expired in preferences and opens
        // LoginActivity with the SessionExpired extra on the UI thread; this activity is not
        // finished.
        if (latestPingsRes.getMessage().equals("Session Expired")) {
          prefUserData.setSessionExpired(true);

          runOnUiThread(
              new Runnable() {
                @Override
                public void run() {

                  Log.e("Error", "User logged in on other device");

                  Intent i = new Intent(context, LoginActivity.class);
                  i.putExtra("SessionExpired", true);
                  context.startActivity(i);
                }
              });

          return;
        }

        // Any other message must contain "Success" before the pings are used.
        if (!(latestPingsRes.getMessage().contains("Success"))) {
          return;
        }

        MapLabeledMarker finalMarkerReference = null;

        //This is the first time Map is loaded
        if (isFirstTimeApiCalled) {
          addMarkersToMap(latestPingsRes);
          // Waiting for the last batch means every batch has had its chance to place a truck from
          // a ping before stored positions are used for the rest.
          if (isLastIteration) {
            //Add the trucks that are not on the map yet from their stored position
            ArrayList<MapMarker> clusterList = new ArrayList<>();
            for (int i = 0; i < truckList.size(); i++) {
              TruckModel.tblTrucks currentTruck = truckList.get(i);

              //If a marker was not already added for this truck
              if (!isTruckAlreadyOnMap(currentTruck) && !currentTruck.getGPSID().equals("") &&
                  !currentTruck.getPOSLat().equals("") && !currentTruck.getPOSLon().equals("")) {
                GeoCoordinate coord = new GeoCoordinate(Double.parseDouble(currentTruck.getPOSLat()),
                    Double.parseDouble(currentTruck.getPOSLon()));
                //generate a marker for the current tab
                Image image = generateMarkerOnUiThread(currentTruck);
                try {
                  MapLabeledMarker mapMarker = new MapLabeledMarker(coord, image);

                  //store these labels to search them in dispatch
                  mapMarker.setTitle(currentTruck.getTruckID());
                  mapMarker.setDescription(currentTruck.getGPSID());
                  map.addMapObject(mapMarker);
                  clusterList.add(mapMarker);

                  if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                    finalMarkerReference = mapMarker;
                  }
                } catch (Exception e) {
                }
              }
            }
            // Adds the stored-position markers as one more list and zooms to truckToZoomTo if that
            // truck was among them.
            addClusterToMap(clusterList, finalMarkerReference);
          }
          // The first-load path records lastTimeCalledAPI before it returns, so the next refresh
          // has a threshold to compare pings against.
          lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");
          // Returning here means the first load never animates markers; only later refreshes move
          // them toward new pings.
          return;
        }

        //This is when the Map or a tab is refreshed
        ArrayList<MapMarker> markersList = new ArrayList<>();
        for (int i = 0; i < truckList.size(); i++) {
          TruckModel.tblTrucks currentTruck = truckList.get(i);

          //If a marker was not already added for this truck
          if (!isTruckAlreadyOnMap(currentTruck) && !currentTruck.getGPSID().equals("") &&
              !currentTruck.getPOSLat().equals("") && !currentTruck.getPOSLon().equals("")) {
            GeoCoordinate coord = new GeoCoordinate(Double.parseDouble(currentTruck.getPOSLat()),
                Double.parseDouble(currentTruck.getPOSLon()));
            //generate a marker for the current tab
            Image image = generateMarker(currentTruck);
            try {
              MapLabeledMarker mapMarker = new MapLabeledMarker(coord, image);

              //store these labels to search them in dispatch
              mapMarker.setTitle(currentTruck.getTruckID());
              mapMarker.setDescription(currentTruck.getGPSID());
              map.addMapObject(mapMarker);
              markersList.add(mapMarker);

              if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                finalMarkerReference = mapMarker;
              }
              // The new list is stored once, when its first marker is added; later markers go into
              // the same list object, so three new markers give one stored entry of size three.
              if (markersList.size() == 1) {
                initialMapMarkersList.add(markersList);
              }

              // Zooms to a box 0.15 degrees on each side of the requested truck's marker, with 64
              // pixels of padding on each side of the view.
              if (!truckToZoomTo.equals("")) {
                truckToZoomTo = "";
                double north = finalMarkerReference.getCoordinate().getLatitude();
                double west = finalMarkerReference.getCoordinate().getLongitude();
                GeoBoundingBox boundingBox =
                    new GeoBoundingBox(
                        new GeoCoordinate(north + 0.15, west - 0.15),
                        new GeoCoordinate(north - 0.15, west + 0.15));
                ViewRect viewRect =
                    new ViewRect(
                        64, // padding on the X axis
                        64, // padding on the Y axis
                        map.getWidth() - 128, // 128 = padding * 2
                        map.getHeight() - 128);
                map.zoomTo(boundingBox, viewRect, Map.Animation.LINEAR, -1);

                // After 2 s the zoom animation has had time to run, and the seek bar shows the
                // zoom level; zoom 10 gives (10 - 3) / 0.17 = 41.2, so progress 41.
                handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    double progress = (map.getZoomLevel()
                        - 3.0) / (0.17);
                    binding.mySeekBar.setProgress((int) progress);
                  }
                }, 2000);
              }
            } catch (Exception e) {
            }
          }
        }

        //Move the markers of this batch towards their latest ping
        for (int j = 0; j < latestPingsRes.getBody().getPings().size(); j++) {
          // Each ping is matched to one marker of this batch, the one whose description equals the
          // ping's license plate.
          LatestPingsRes.Ping ping = latestPingsRes.getBody().getPings().get(j);
          String licensePlate = ping.getLicensePlate();

          // Reads this batch's list by the index doInBackground passed in; iterating a copy keeps
          // the loop unaffected if the stored list changes meanwhile.
          ArrayList<MapMarker> similarMapMarkerRef = new ArrayList<>(initialMapMarkersList.get(currentGpsSysIndex));

          for (int k = 0; k < similarMapMarkerRef.size(); k++) {
            MapMarker mapObject = similarMapMarkerRef.get(k);
            String description = mapObject.getDescription();

            //sometime they send time without T and sometime with T
            ZonedDateTime lastMsgTime = null;
            // Times without a "T" are parsed as 12-hour month/day/year with AM or PM; ISO-style
            // times are tried with two-digit fractions, then three-digit, then none. All are read
            // as UTC and converted to the HQ zone.
            if (!ping.getLastMessageTime().contains("T")) {

              lastMsgTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy hh:mm:ss a"
                  , ping.getLastMessageTime(), "UTC", "HQ");

            } else {

              try {
                lastMsgTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SS"
                    , ping.getLastMessageTime(), "UTC", "HQ");

              } catch (Exception e) {
                try {
                  lastMsgTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS"
                      , ping.getLastMessageTime(), "UTC", "HQ");

                } catch (Exception e1) {
                  lastMsgTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss"
                      , ping.getLastMessageTime(), "UTC", "HQ");
                }
              }
            }

            // The time is parsed before this check, so every marker of the batch is parsed for
            // each ping even when only one matches.
            if (!licensePlate.equals(description)) {
              continue;
            }

            //Check if truck is stationed but is still in the API Reponse with same coordinates.
            if (lastMsgTime.isAfter(lastTimeCalledAPI) && !(ping.getSpeed().equals("0.0"))) {

              double speed = Double.parseDouble(ping.getSpeed());

              double newLatitude = Double.parseDouble(ping.getLat());
              double newLongitude = Double.parseDouble(ping.getLong());
              GeoCoordinate newTruckCoordinate = new GeoCoordinate(newLatitude, newLongitude);
              // Heading in degrees from the marker's current position toward the reported one,
              // used for every step of the move.
              double angle = mapObject.getCoordinate().getHeading(newTruckCoordinate);

              // One Timer per moving marker, ticking every 1000 ms from now; it cancels itself
              // when the marker reaches the reported position.
              Timer timerRun = new Timer();

              timerRun.scheduleAtFixedRate(new TimerTask() {
                GeoCoordinate geoCoordinate;
                //Use this to check if a minute has passed
                final int minuteInSeconds = 1000 * 60;
                int secondsLapsed;
                boolean isTransparent = false;

                @Override
                public void run() {

                  // The marker's current position is read each tick so the steps add up from
                  // wherever the previous tick left it.
                  geoCoordinate = mapObject.getCoordinate();


                  // The first tick that sees the flag clears it before zooming, so only one moving
                  // marker takes the zoom.
                  if (shouldZoomToMovingTruck) {
                    shouldZoomToMovingTruck = false;
                    GeoBoundingBox boundingBox =
                        new GeoBoundingBox(
                            new GeoCoordinate(geoCoordinate.getLatitude() + 0.15, geoCoordinate.getLongitude() - 0.15),
                            new GeoCoordinate(geoCoordinate.getLatitude() - 0.15, geoCoordinate.getLongitude() + 0.15));
                    ViewRect viewRect =
                        new ViewRect(
                            64, // padding on the X axis
                            64, // padding on the Y axis
                            map.getWidth() - 128, // 128 = padding * 2
                            map.getHeight() - 128);
                    map.zoomTo(boundingBox, viewRect, Map.Animation.LINEAR, -1);

                    handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        double progress = (map.getZoomLevel()
                            - 3.0) / (0.17);
                        binding.mySeekBar.setProgress( (int) progress);
                      }
                    }, 2000);

                  }


                  int interval = 1000;

                  isTransparent = !isTransparent;

                  // Ticks 1 to 59 each take one step while secondsLapsed goes from 0 to 58,000; on
                  // tick 60 it equals 59,000, so the marker is put on the reported position, made
                  // opaque and the timer stops.
                  if (secondsLapsed == minuteInSeconds - interval) {
                    //Place the marker on the reported position and stop moving it
                    geoCoordinate = new GeoCoordinate(newLatitude, newLongitude);
                    try {
                      mapObject.setCoordinate(geoCoordinate);
                    } catch (NullPointerException e) {
                      Log.e(AppController.TAG, "Caught Exception");
                    }
                    mapObject.setTransparency(1.0F);
                    timerRun.cancel();
                  } else if (secondsLapsed != minuteInSeconds) {
                    // Step size is speed / 60 times 0.00024166666 degrees per tick; at speed 60
                    // that is 0.00024166666 degrees, about 0.01426 over the 59 steps.
                    double d = speed / 60;
                    double latLongScale = .00024166666;
                    d *= latLongScale;

                    //Calculates latitude and longitude pos based on angle and distance
                    double latitude = Math.sin((angle * Math.PI) / 180.0);

                    double longitude = Math.cos((angle * Math.PI) / 180.0);
                    double newMarkerLatitude = geoCoordinate.getLatitude() + longitude * d;
                    double newMarkerLongitude = geoCoordinate.getLongitude() + latitude * d;

                    geoCoordinate = new GeoCoordinate(newMarkerLatitude, newMarkerLongitude);
                    try {
                      mapObject.setCoordinate(geoCoordinate);
                    } catch (NullPointerException e) {
                      Log.e(AppController.TAG, "Caught Exception");
                    }
                    secondsLapsed += interval;
                  }
                }
              }, 0, 1000);
            }
            // After the matching marker is handled, the rest of the batch is skipped, so each ping
            // moves at most one marker.
            break;
          }
        }

        // Set only after a batch is fully handled; an exception earlier in the batch leaves the
        // previous threshold in place.
        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");
      } catch (
          Exception e) {
      }
    }

    //Counter views can only change on the UI thread, so the marker is generated there
    private Image generateMarkerOnUiThread(final TruckModel.tblTrucks truck) {
      final Image[] image = new Image[1];
      // The worker thread blocks on the latch until the UI thread has built the image; countDown
      // sits in finally so a throwing generateMarker still releases the waiting thread. Called on
      // the UI thread itself, runOnUiThread runs the runnable at once, so await returns
      // immediately.
      final CountDownLatch latch = new CountDownLatch(1);
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            image[0] = generateMarker(truck);
          } finally {
            latch.countDown();
          }
        }
      });
      try {
        latch.await();
      } catch (InterruptedException e) {
        // An interrupt while waiting restores the interrupt flag and returns whatever image is
        // there, which may be null.
        Thread.currentThread().interrupt();
      }
      return image[0];
    }

    //Generates custom markers based on the selected tab
    private Image generateMarker(TruckModel.tblTrucks truck) {
      // Starts with no resource; a truck that does not belong to the current tab keeps this empty
      // image, and the caller's try block decides whether a marker is still created. TAB_RESERVED
      // has no case, so every truck gets an empty image on that tab.
      Image image = new Image();
      LoadItem load = null;
      switch (currentTab) {
        case TAB_ALL:
          try {
            // Unit lookup failures, such as a missing unit, are swallowed and leave load null, so
            // the colour then comes from the truck's POSStatus.
            UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());
            if (unit.getPOSTripType().equals("TL")) {
              String tripNumberWithoutE = unit.getPOSTripRef();
              load = database.getLoadTL(tripNumberWithoutE);
            }
          } catch (Exception e) {
          }

          // A load's computed type chooses the colour: green for Enroute, orange for Available,
          // red for Late.
          if (load != null) {
            String loadType = getLoadType(load);
            switch (loadType) {
              case "Enroute":
                try {
                  image.setImageResource(R.drawable.ic_green_asset_tv);

                  // Counting happens only on the first fetch: each marked truck adds one to its
                  // category and to the total, and to favourites when it is in the favourites
                  // table.
                  if (isFirstTimeForCounters) {
                    enrouteCounter++;
                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                    totalCounter++;
                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                    if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                      favoriteCounter++;
                      binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                    }
                  }
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
                break;
              case "Available":
                try {
                  image.setImageResource(R.drawable.ic_orange_asset_tv);
                  if (isFirstTimeForCounters) {
                    availableCounter++;
                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                    totalCounter++;
                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                    if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                      favoriteCounter++;
                      binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                    }
                  }
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
                break;
              case "Late":
                try {
                  image.setImageResource(R.drawable.ic_red_asset_tv);
                  if (isFirstTimeForCounters) {
                    lateCounter++;
                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                    totalCounter++;
                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                    if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                      favoriteCounter++;
                      binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                    }
                  }
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
                break;
            }
          } else {
            // An empty POSStatus is treated as Available; a truck without a load and with any
            // status other than empty, Available or Enroute gets no image here.
            if (truck.getPOSStatus().equals("")) {
              try {
                //Default marker is orange
                image.setImageResource(R.drawable.ic_orange_asset_tv);
                if (isFirstTimeForCounters) {
                  availableCounter++;
                  binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            } else if (truck.getPOSStatus().equals("Available")) {
              try {
                image.setImageResource(R.drawable.ic_orange_asset_tv);
                if (isFirstTimeForCounters) {
                  availableCounter++;
                  binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            } else if (truck.getPOSStatus().equals("Enroute")) {
              try {
                image.setImageResource(R.drawable.ic_green_asset_tv);
                if (isFirstTimeForCounters) {
                  enrouteCounter++;
                  binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          }
          break;
        case TAB_FAVORITE:
          // Only trucks in the favourites list get an image, and this tab never changes the
          // counters.
          if (database.getFavoriteTrucksByPosition().contains(truck.getTruckID())) {
            try {
              UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());
              if (unit.getPOSTripType().equals("TL")) {
                String tripNumberWithoutE = unit.getPOSTripRef();

                // The trip reference goes through BigDecimal rounded to no decimals, so "123.0"
                // becomes "123" and "12.5" becomes "13"; a non-numeric reference throws, the catch
                // leaves load null, and POSStatus decides instead.
                BigDecimal bigDecimal = new BigDecimal(tripNumberWithoutE);
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                tripNumberWithoutE = String.valueOf(bigDecimal);

                load = database.getLoadTL(tripNumberWithoutE);
              }
            } catch (Exception e) {
            }

            if (load != null) {
              String loadType = getLoadType(load);
              switch (loadType) {
                case "Enroute":
                  try {
                    image.setImageResource(R.drawable.ic_green_asset_tv);
                  } catch (Exception e) {
                    Log.e("HERE", e.getMessage());
                  }
                  break;
                case "Available":
                  try {
                    image.setImageResource(R.drawable.ic_orange_asset_tv);
                  } catch (Exception e) {
                    Log.e("HERE", e.getMessage());
                  }
                  break;
                case "Late":
                  try {
                    image.setImageResource(R.drawable.ic_red_asset_tv);
                  } catch (Exception e) {
                    Log.e("HERE", e.getMessage());
                  }
                  break;
              }
            } else {
              if (truck.getPOSStatus().equals("")) {
                try {
                  //Default marker is orange
                  image.setImageResource(R.drawable.ic_orange_asset_tv);
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
              } else if (truck.getPOSStatus().equals("Available")) {
                try {
                  image.setImageResource(R.drawable.ic_orange_asset_tv);
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
              } else if (truck.getPOSStatus().equals("Enroute")) {
                try {
                  image.setImageResource(R.drawable.ic_green_asset_tv);
                } catch (Exception e) {
                  Log.e("HERE", e.getMessage());
                }
              }
            }
          }
          break;
        // Only trucks whose load type, or without a load whose POSStatus, is Enroute get the green
        // image here.
        case TAB_ENROUTE:
          try {
            UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());
            if (unit.getPOSTripType().equals("TL")) {
              String tripNumberWithoutE = unit.getPOSTripRef();

              BigDecimal bigDecimal = new BigDecimal(tripNumberWithoutE);
              bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
              tripNumberWithoutE = String.valueOf(bigDecimal);

              load = database.getLoadTL(tripNumberWithoutE);
            }
          } catch (Exception e) {
          }

          if (load != null) {
            String loadType = getLoadType(load);
            if (loadType.equals("Enroute")) {
              try {
                image.setImageResource(R.drawable.ic_green_asset_tv);
                if (isFirstTimeForCounters) {
                  enrouteCounter++;
                  binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                  binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          } else {
            // An empty status on this tab leaves the truck without an image.
            if (truck.getPOSStatus().equals("")) {

            } else if (truck.getPOSStatus().equals("Enroute")) {
              try {
                image.setImageResource(R.drawable.ic_green_asset_tv);
                if (isFirstTimeForCounters) {
                  enrouteCounter++;
                  binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                  binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          }
          break;
        // Trucks count as available from a load typed Available or, without a load, from an empty
        // or Available POSStatus.
        case TAB_AVAILABLE:
          try {
            UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());
            if (unit.getPOSTripType().equals("TL")) {
              String tripNumberWithoutE = unit.getPOSTripRef();

              BigDecimal bigDecimal = new BigDecimal(tripNumberWithoutE);
              bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
              tripNumberWithoutE = String.valueOf(bigDecimal);

              load = database.getLoadTL(tripNumberWithoutE);
            }
          } catch (Exception e) {
          }

          if (load != null) {
            String loadType = getLoadType(load);
            if (loadType.equals("Available")) {
              try {
                image.setImageResource(R.drawable.ic_orange_asset_tv);
                if (isFirstTimeForCounters) {
                  availableCounter++;
                  binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                  binding.allTrucksCounter.setText(String.valueOf(availableCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          } else {
            if (truck.getPOSStatus().equals("")) {
              try {
                //Default marker is orange
                image.setImageResource(R.drawable.ic_orange_asset_tv);
                if (isFirstTimeForCounters) {
                  availableCounter++;
                  binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            } else if (truck.getPOSStatus().equals("Available")) {
              try {
                image.setImageResource(R.drawable.ic_orange_asset_tv);
                if (isFirstTimeForCounters) {
                  availableCounter++;
                  binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                  binding.allTrucksCounter.setText(String.valueOf(availableCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          }
          break;
        // Without a load, only a POSStatus of exactly "Late" gives the red image on this tab.
        case TAB_LATE:
          try {
            UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());
            if (unit.getPOSTripType().equals("TL")) {
              String tripNumberWithoutE = unit.getPOSTripRef();

              BigDecimal bigDecimal = new BigDecimal(tripNumberWithoutE);
              bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
              tripNumberWithoutE = String.valueOf(bigDecimal);

              load = database.getLoadTL(tripNumberWithoutE);
            }
          } catch (Exception e) {
          }

          if (load != null) {
            String loadType = getLoadType(load);
            if (loadType.equals("Late")) {
              try {
                image.setImageResource(R.drawable.ic_red_asset_tv);
                if (isFirstTimeForCounters) {
                  lateCounter++;
                  binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                  binding.allTrucksCounter.setText(String.valueOf(lateCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
                    binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                  }
                }
              } catch (Exception e) {
                Log.e("HERE", e.getMessage());
              }
            }
          } else {
            if (truck.getPOSStatus().equals("Late")) {
              try {
                image.setImageResource(R.drawable.ic_red_asset_tv);
                if (isFirstTimeForCounters) {
                  lateCounter++;
                  binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                  binding.allTrucksCounter.setText(String.valueOf(lateCounter));
                  totalCounter++;
                  binding.allTrucksCounter.setText(String.valueOf(totalCounter));
                  if ((database.checkIfIsInFavorites(truck.getTruckID()))) {
                    favoriteCounter++;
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
      return image;
    }

    //Adds the first batch of markers to the map on initialization and creates a list of truck locations
    //to avoid recreating existing truck markers
    public void addMarkersToMap(LatestPingsRes latestPingsRes) {

      // First-load step for one batch: collects the pinged license plates, then places a marker at
      // the ping position for each truck whose GPS ID was pinged and has no marker yet. When it
      // returns normally it appends its list even if empty, keeping one stored entry per batch so
      // batch indices line up with getPings.
      ArrayList<MapMarker> markersList = new ArrayList<>();

      ArrayList<String> GpsIDList = new ArrayList<>();
      for (int i = 0; i < latestPingsRes.getBody().getPings().size(); i++) {
        String GPSID = latestPingsRes.getBody().getPings().get(i).getLicensePlate();

        GpsIDList.add(GPSID);
      }

      for (int i = 0; i < truckList.size(); i++) {
        TruckModel.tblTrucks currentTruck = truckList.get(i);

        // The GPS ID must appear among the pinged plates before the pings are scanned again for
        // that truck's coordinates.
        if (GpsIDList.contains(currentTruck.getGPSID())) {
          if (!isTruckAlreadyOnMap(currentTruck)) {
            //Loop through our list of ApI responses
            for (int j = 0; j < latestPingsRes.getBody().getPings().size(); j++) {
              if (latestPingsRes.getBody().getPings().get(j).getLicensePlate().equals(truckList.get(i).getGPSID())) {

                //Add the marker to the map
                double latitude =
                    Double.parseDouble(latestPingsRes.getBody().getPings().get(j).getLat());
                double longitude =
                    Double.parseDouble(latestPingsRes.getBody().getPings().get(j).getLong());
                GeoCoordinate coord = new GeoCoordinate(latitude, longitude);
                //Add the marker to the list of existing markers
                Image image = generateMarkerOnUiThread(currentTruck);
                MapLabeledMarker mapMarker;
                try {
                  mapMarker = new MapLabeledMarker(coord, image);
                  mapMarker.setTitle(currentTruck.getTruckID());
                  mapMarker.setDescription(currentTruck.getGPSID());
                  map.addMapObject(mapMarker);
                  markersList.add(mapMarker);

                  if (truckToZoomTo.equals(currentTruck.getTruckID())) {
                  }
                } catch (Exception e) {
                }

                // Only the first ping with this truck's plate is used.
                break;
              }
            }
          }
        }
      }
      initialMapMarkersList.add(markersList);
    }

    //Checks if a truck and marker is already on the map, before adding again
    private boolean isTruckAlreadyOnMap(TruckModel.tblTrucks currentTruck) {

      // Compares marker titles, which hold truck IDs, across every stored list; each call scans
      // all stored markers, so a refresh costs trucks times markers comparisons.
      for (int k = 0; k < initialMapMarkersList.size(); k++) {
        ArrayList<MapMarker> list = new ArrayList<>(initialMapMarkersList.get(k));
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getTitle().equals(currentTruck.getTruckID())) {
            return true;
          }
        }
      }
      return false;
    }

    private void addClusterToMap(
        ArrayList<MapMarker> clusterList, MapLabeledMarker finalMarkerReference) {
      // The fill colour follows the selected tab; TAB_RESERVED has no case and keeps the style's
      // default fill.
      BasicClusterStyle basicClusterStyle = new BasicClusterStyle();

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
      ClusterTheme clusterTheme = new ClusterTheme();
      // Associates this style with clusters of 2 to 1000 markers in the theme.
      clusterTheme.setStyleForDensityRange(2, 1000, basicClusterStyle);
      for (int i = 0; i < clusterList.size(); i++) {
        map.addMapObject(clusterList.get(i));
      }
      // Stored after all batch lists, so with three batches at indices 0 to 2 this list sits at
      // index 3, where no batch index points.
      initialMapMarkersList.add(clusterList);

      // Zooms to the requested truck with a 0.15-degree box and 64-pixel padding on each side,
      // then syncs the seek bar after 2 s.
      if (!truckToZoomTo.equals("")) {
        truckToZoomTo = "";
        double north = finalMarkerReference.getCoordinate().getLatitude();
        double west = finalMarkerReference.getCoordinate().getLongitude();
        GeoBoundingBox boundingBox =
            new GeoBoundingBox(
                new GeoCoordinate(north + 0.15, west - 0.15),
                new GeoCoordinate(north - 0.15, west + 0.15));
        ViewRect viewRect =
            new ViewRect(
                64, // padding on the X axis
                64, // padding on the Y axis
                map.getWidth() - 64 - 64, // 64 = padding * 2
                map.getHeight() - 64 - 64);
        map.zoomTo(boundingBox, viewRect, Map.Animation.LINEAR, -1);

        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            double progress = (map.getZoomLevel()
                - 3.0) / (0.17);
            binding.mySeekBar.setProgress((int) progress);
          }
        }, 2000);

      }
    }

    @Override
    protected void onPostExecute(String result) {
      // Runs on the main thread after every batch has been handled: hides the progress bar, ends
      // first-load mode and counting, lets the refresh timer run again and unlocks the tabs.
      binding.progressBar.setVisibility(View.GONE);
      isFirstTimeApiCalled = false;
      isFirstTimeForCounters = false;
      isAddingCounter = false;
      didInitialize = true;
      shouldLockTabs = false;
    }
  }

  /**
   * Starts the HERE engine when no map exists yet and fetches pings once it is ready; when the map
   * already exists, it only starts a fetch if none is running.
   */
  private void initializeMap() {

    if (map == null) {
      mapFragment =
          (AndroidXMapFragment)
              getSupportFragmentManager()
                  .findFragmentById(R.id.mapfragment); //select map fragment from xml
      // The disk cache path must be set before the fragment is initialized; it points at a
      // ".here-maps" folder in the app's external files directory.
      MapSettings.setDiskCacheRootPath(
          getExternalFilesDir(null) + File.separator + ".here-maps"); //use the new storage folder

      mapFragment.init(
          new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(Error error) {

              // Every map setup step, the gesture listener and the first fetch happen only on
              // success; on failure map stays null, so the next Initialize tries the engine start
              // again.
              if (error == Error.NONE) {
                //retrieve a reference of the map from the map fragment
                map = mapFragment.getMap();
                map.setCenter(
                    new GeoCoordinate(37.748279, -98.477903, 0.0), Map.Animation.NONE);
                map.setZoomLevel(4.0);
                map.getPositionIndicator().setVisible(false);


                if (isDarkMode) {
                  // The scheme is chosen once from the preference read in onCreate.
                  map.setMapScheme(Map.Scheme.TRUCKNAV_NIGHT);
                } else {
                  map.setMapScheme(Map.Scheme.TRUCKNAV_DAY);

                }

                mapFragment.getMapGesture().setPinchEnabled(true);
                mapFragment.getMapGesture().setPanningEnabled(true);
                // Kinetic flicks and double-tap zoom are off, while pinch and pan stay on.
                mapFragment.getMapGesture().setKineticFlickEnabled(false);
                mapFragment.getMapGesture().setDoubleTapEnabled(false);
                mapFragment.setCopyrightLogoPosition(CopyrightLogoPosition.BOTTOM_RIGHT);

                mapFragment
                    .getMapGesture()
                    .addOnGestureListener(
                        new MapGesture.OnGestureListener() {
                          @Override
                          public void onPanStart() {
                          }

                          @Override
                          public void onPanEnd() {
                            // If a pan leaves the centre outside longitude -160 to -50 or latitude
                            // 15 to 100, the map recentres and the seek bar resets; a centre at
                            // longitude -40 fails the first test and is pulled back.
                            if (map.getCenter().getLongitude() > -50
                                || map.getCenter().getLongitude() < -160
                                || map.getCenter().getLatitude() > 100
                                || map.getCenter().getLatitude() < 15) {
                              map.setCenter(
                                  new GeoCoordinate(37.748279, -98.477903, 0.0), Map.Animation.LINEAR);
                              binding.mySeekBar.setProgress(0);
                            }
                          }

                          @Override
                          public void onMultiFingerManipulationStart() {
                          }

                          @Override
                          public void onMultiFingerManipulationEnd() {
                          }

                          @Override
                          public boolean onMapObjectsSelected(List<ViewObject> objects) {

                            // A cluster tap zooms to fit its markers. A labeled-marker tap at zoom
                            // 10 or more opens the dispatch sheet for Enroute or Late loads, or
                            // for trucks without a load whose status is Enroute; below zoom 10 it
                            // zooms in on the marker first.
                            for (ViewObject viewObj : objects) {
                              if (viewObj.getBaseType() == ViewObject.Type.PROXY_OBJECT) {

                                // cast ViewObject to a MapProxyObject
                                MapProxyObject map_object_view_object = (MapProxyObject) viewObj;
                                if (map_object_view_object.getType()
                                    == MapProxyObject.Type.CLUSTER_MARKER) {
                                  ClusterViewObject marker = (ClusterViewObject) map_object_view_object;

                                  Collection<MapMarker> temp = marker.getMarkers();

                                  ArrayList<MapMarker> actualMapMarkers = new ArrayList<>();

                                  // Copies the cluster's markers into a list so
                                  // navigateToMapMarkers can compute their bounds.
                                  for (int i = 0; i < marker.getMarkers().size(); i++) {
                                    actualMapMarkers.add((MapMarker) temp.toArray()[i]);
                                  }

                                  // Returning true marks the tap as handled by this listener.
                                  navigateToMapMarkers(actualMapMarkers, 64);
                                  return true;
                                }
                              }

                              if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                MapObject mapObject = (MapObject) viewObj;
                                if (mapObject.getType() == MapObject.Type.LABELED_MARKER) {
                                  // At this point we have the originally added
                                  // map marker, so we can do something with it
                                  // (like change the visibility, or more marker specific
                                  // actions)

                                  MapMarker mapMarker = (MapMarker) mapObject;

                                  // Below zoom 10 the first tap only zooms in, so the sheet opens
                                  // with a second tap once markers are spread out.
                                  if (map.getZoomLevel() >= 10.0) {


                                    // The title holds the truck ID, so the database lookups below
                                    // use it as one.
                                    String selectedPing = mapMarker.getTitle();


                                    //Load bottom sheet from here

                                    LoadItem load = null;
                                    TruckModel.tblTrucks truck = null;

                                    try {
                                      truck = database.getTruck(selectedPing);
                                      UnitModel.tblUnits unit = database.getUnit(truck.getUnitID());

                                      // The trip reference is rounded as in generateMarker, so a
                                      // value such as "123.0" finds load "123".
                                      if (unit.getPOSTripType().equals("TL")) {

                                        String tripNumberWithoutE = unit.getPOSTripRef();

                                        BigDecimal bigDecimal = new BigDecimal(tripNumberWithoutE);
                                        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                                        tripNumberWithoutE = String.valueOf(bigDecimal);

                                        load = database.getLoadTL(tripNumberWithoutE);
                                      }
                                    } catch (Exception e) {
                                    }

                                    if (load != null) {
                                      switch (getLoadType(load)) {
                                        // Available loads open nothing; Enroute and Late store the
                                        // tapped position for drawRoute and open the sheet with
                                        // the truck ID and coordinates.
                                        case "Available":
                                          break;
                                        case "Enroute":
                                        case "Late":
                                          currentPosition = mapMarker.getCoordinate();

                                          DispatchBottomSheetFragment dispatchBottomSheetFragment =
                                              new DispatchBottomSheetFragment(
                                                  selectedPing, String.valueOf(mapMarker.getCoordinate().getLatitude()), String.valueOf(mapMarker.getCoordinate().getLongitude()));
                                          dispatchBottomSheetFragment.show(
                                              getSupportFragmentManager(), "DispatchBottomSheetFragment");
                                          break;
                                      }
                                    } else {
                                      // The truck may exist in the database without a unit that has a load.
                                      if (truck != null) {
                                        if (truck.getPOSStatus().equals("Enroute")) {

                                          currentPosition = mapMarker.getCoordinate();

                                          DispatchBottomSheetFragment dispatchBottomSheetFragment = new DispatchBottomSheetFragment(selectedPing, String.valueOf(mapMarker.getCoordinate().getLatitude()), String.valueOf(mapMarker.getCoordinate().getLongitude()));
                                          dispatchBottomSheetFragment.show(getSupportFragmentManager(), "DispatchBottomSheetFragment");
                                        }
                                      }
                                    }


                                  } else {
                                    // Zooms to a box 0.15 degrees around the marker so the next
                                    // tap passes the zoom-10 check.
                                    double north = mapMarker.getCoordinate().getLatitude();
                                    double west = mapMarker.getCoordinate().getLongitude();
                                    GeoBoundingBox boundingBox =
                                        new GeoBoundingBox(
                                            new GeoCoordinate(north + 0.15, west - 0.15),
                                            new GeoCoordinate(north - 0.15, west + 0.15));
                                    ViewRect viewRect =
                                        new ViewRect(
                                            64, // padding on the X axis
                                            64, // padding on the Y axis
                                            map.getWidth() - 64 - 64, // 64 = padding * 2
                                            map.getHeight() - 64 - 64);
                                    map.zoomTo(boundingBox, viewRect, Map.Animation.LINEAR, -1);

                                    handler.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                        double progress = (map.getZoomLevel()
                                            - 3.0) / (0.17);
                                        binding.mySeekBar.setProgress((int) progress);
                                      }
                                    }, 2000);

                                  }
                                  // Returns false after the first labeled marker, so objects later
                                  // in the list are not examined.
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
                          public boolean onPinchZoomEvent(float v, PointF pointF) {

                            // Below zoom 4 the bar shows 0; above, progress is (zoom - 4) / 0.17,
                            // so zoom 7.4 gives 20.
                            if (map.getZoomLevel() < 4) {
                              binding.mySeekBar.setProgress(0);
                            } else {
                              double progress = (map.getZoomLevel()
                                  - 4.0) / (0.17);
                              binding.mySeekBar.setProgress((int) progress);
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
                        },
                        100,
                        true);

                // The first fetch after the engine is ready; isFirstTimeApiCalled starts true, so
                // it takes the first-load path even though resetMap is false.
                getMarkers(false);

              } else {
                // Logs to standard output only; no marker fetch starts.
                System.out.println("ERROR: Cannot initialize Map Fragment");
              }
            }
          });
    } else if (!shouldLockTabs) {
      // An existing map fetches pings again unless a fetch is already running.
      getMarkers(false);
    }
  }

  /**
   * Fits the map to the given markers: the extremes start inverted so the first marker sets them,
   * and the box is widened by 0.15 degrees on every side. Markers at 40, -90 and 41, -88 give
   * corners 41.15, -90.15 and 39.85, -87.85, and the view rectangle keeps the given padding on all
   * four sides.
   */
  private void navigateToMapMarkers(List<MapMarker> mapMarkers, int padding) {

    double minLatitude = 90.0;
    double minLongitude = 180.0;
    double maxLatitude = -90.0;
    double maxLongitude = -180.0;

    for (MapMarker mapMarker : mapMarkers) {
      GeoCoordinate coordinate = mapMarker.getCoordinate();
      double lat = coordinate.getLatitude();
      double lon = coordinate.getLongitude();
      minLatitude = Math.min(minLatitude, lat);
      minLongitude = Math.min(minLongitude, lon);
      maxLatitude = Math.max(maxLatitude, lat);
      maxLongitude = Math.max(maxLongitude, lon);
    }

    GeoBoundingBox box =
        new GeoBoundingBox(
            new GeoCoordinate(maxLatitude + 0.15, minLongitude - 0.15),
            new GeoCoordinate(minLatitude - 0.15, maxLongitude + 0.15));

    ViewRect viewRect =
        new ViewRect(
            padding,
            padding,
            map.getWidth() - padding * 2,
            map.getHeight() - padding * 2);

    map.zoomTo(box, viewRect, Map.Animation.LINEAR, -1);

    // After 2 s, when the zoom animation has had time to finish, the seek bar shows (zoom - 3) /
    // 0.17 as progress.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        double progress = (map.getZoomLevel()
            - 3.0) / (0.17);
        binding.mySeekBar.setProgress((int) progress);
      }
    }, 2000);

  }


  /**
   * Runs one 50 ms animation frame per call: sets the circle's line colour to this frame's alpha
   * prefix plus hexValue, grows the radius by 5 percent and schedules the next frame. Frames 0 to
   * 22 run, 23 in all, about 1.15 s; a 25,000 radius ends near 76,800 since 1.05 to the power 23
   * is about 3.07.
   */
  void changeCircleRadiusForCurrentFrame(MapCircle currentMapCircle, int currentFrame, String hexValue) {



    int nextFrame = currentFrame + 1;
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
          double currentMapCircleRadius = currentMapCircle.getRadius();
          currentMapCircle.setLineColor(
              Color.parseColor("#" + listOfHexCodes.get(currentFrame) + hexValue));

          // Each frame reads the current radius, so growth compounds rather than adding a fixed
          // amount.
          currentMapCircle.setRadius(currentMapCircleRadius * 1.05);

          //Start fading circle over a period of delays
        delta = delta >= 0.3f ? 0.0f : delta + 0.01f;


        // After frame 22 it clears every pending callback on the shared handler, not only this
        // circle's, which also drops other circles' frames and any delayed seek bar update.
        if (nextFrame > 22) {
          handler.removeCallbacksAndMessages(null);
        } else {

          changeCircleRadiusForCurrentFrame(currentMapCircle,
              nextFrame, hexValue);
        }
      }
    }, 50);
  }

  /**
   * Replaces the truck markers with a route view: a current-position marker, one numbered pin per
   * waypoint, and the fastest truck route once the router answers. currentPosition, routePlan and
   * loadTLDetailsModel must be set first. The close button restores the panel and calls
   * initializeMap, which, with the map already present, fetches pings again if the tabs are
   * unlocked.
   */
  public void drawRoute() {
    map.removeAllMapObjects();
    map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.NONE);
    map.setZoomLevel(4.0, Map.Animation.LINEAR);

    // A failure building the current-location marker is logged and the waypoints are still drawn.
    try {
      Image image = new Image();
      image.setImageResource(R.drawable.ic_current_location);
      MapLabeledMarker currentPosMarker = new MapLabeledMarker(currentPosition, image);
      map.addMapObject(currentPosMarker);
    } catch (Exception e) {
      Log.e("HERE", e.getMessage());
    }

    for (int i = 0; i < routePlan.getWaypointCount(); i++) {
      Image image = new Image();
      try {
        // The first waypoint gets the red pin, the last the green one and any in between the blue
        // one; with one waypoint only the first test applies, so it is red.
        if (i == 0) {
          //ORIGIN
          image.setImageResource(R.drawable.ic_pin_red_large);
        } else if (i == routePlan.getWaypointCount() - 1) {
          //DESTINATION
          image.setImageResource(R.drawable.ic_pin_green_large);
        } else {
          //WAYPOINT
          image.setImageResource(R.drawable.ic_pin_blue_large);
        }
      } catch (Exception e) {
        Log.e("HERE", e.getMessage());
      }
      GeoCoordinate mapMarkerPos = routePlan.getWaypoint(i).getOriginalPosition();
      MapLabeledMarker mapMarker = new MapLabeledMarker(mapMarkerPos, image);
      int num = i + 1;
      // Labels count from 1, so waypoint 0 reads "1 - " followed by the city of entry 0 of the
      // ship and consignee list.
      mapMarker.setLabelText("eng", String.valueOf(num) + " - " + loadTLDetailsModel.getBody().getTblLoadShipCons().get(i).getCity());
      map.addMapObject(mapMarker);
    }

    binding.ivClose.setVisibility(View.VISIBLE);

    binding.scrollView.setVisibility(View.GONE);

    // Closing shows the panel again, clears the route objects and goes back through initializeMap
    // to rebuild truck markers.
    binding.ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        binding.ivClose.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        map.removeAllMapObjects();
        initializeMap();
      }
    });

    CoreRouter coreRouter = new CoreRouter();
    RouteOptions routeOptions = new RouteOptions();
    routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
    routeOptions.setRouteType(RouteOptions.Type.FASTEST);
    routePlan.setRouteOptions(routeOptions);

    // Routing runs asynchronously; on success only the first result's route is drawn, and an error
    // leaves just the pins.
    coreRouter.calculateRoute(routePlan, new CoreRouter.Listener() {
      @Override
      public void onProgress(int i) {

      }

      @Override
      public void onCalculateRouteFinished(List<RouteResult> list, RoutingError routingError) {

        if (routingError == RoutingError.NONE) {
          Route myRoute = list.get(0).getRoute();
          MapRoute mapRoute = new MapRoute(myRoute);
          map.addMapObject(mapRoute);
        }
      }
    });
  }

  /**
   * Returns "Late" when an Available load's pickup or an Enroute load's delivery is in the past,
   * otherwise the load's own status, and "Available" for any other status. With a time, date and
   * time are parsed as "M/d/yy h:m a" and compared with now. Without a time, a date equal to
   * today's date in the HQ zone is never late; other dates parse to the start of that day and
   * count as late if that moment has passed. A parse failure leaves the load not late.
   */
  public String getLoadType(LoadItem load) {

    boolean isLate = false;

    //Check if an available load missed its pickup
    try {
      // Any exception reading the pickup fields is logged and the load is treated as not late for
      // pickup.
      if (load.getAvailableEnroute().equals("Available")) {
        String pickupDate = load.getShowPickupDate();
        if (!pickupDate.equals("")) {
          TimeDateUtil timeDateUtil = new TimeDateUtil(context);
          String pickupTime = load.getShowPickupTime();
          if (!pickupTime.equals("")) {
            try {
              final String OLD_FORMAT = "M/d/yy h:m a";

              String oldDateString = pickupDate + " " + pickupTime;

              SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.US);
              // Returns -1 if less than current time, 0 if same, 1 if greater than current time
              isLate = sdf.parse(oldDateString).compareTo(new Date(System.currentTimeMillis())) == -1;

            } catch (Exception e) {
              e.printStackTrace();
            }
          } else if (!timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ").equals(pickupDate)) {
            //The pickup date is not today
            try {
              final String OLD_FORMAT = "M/d/yy";

              String oldDateString = pickupDate;

              SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.US);
              // Returns -1 if less than current time, 0 if same, 1 if greater than current time
              isLate = sdf.parse(oldDateString).compareTo(new Date(System.currentTimeMillis())) == -1;

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    } catch (Exception e) {
      Log.d(AppController.TAG, e.toString());
    }

    if (isLate) {
      return "Late";
    }

    //Check if an enroute load missed its delivery
    try {
      // The delivery check runs only when the pickup check did not already mark the load late.
      if (load.getAvailableEnroute().equals("Enroute")) {
        String deliveryDate = load.getDeliveryDate();
        if (!deliveryDate.equals("")) {
          TimeDateUtil timeDateUtil = new TimeDateUtil(context);
          String deliveryTime = load.getDeliveryTime();
          if (!deliveryTime.equals("")) {
            try {
              final String OLD_FORMAT = "M/d/yy h:m a";

              String oldDateString = deliveryDate + " " + deliveryTime;

              SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.US);
              // Returns -1 if less than current time, 0 if same, 1 if greater than current time
              isLate = sdf.parse(oldDateString).compareTo(new Date(System.currentTimeMillis())) == -1;

            } catch (Exception e) {
              e.printStackTrace();
            }
          } else if (!timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ").equals(deliveryDate)) {
            //The delivery date is not today
            try {
              final String OLD_FORMAT = "M/d/yy";

              String oldDateString = deliveryDate;

              SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.US);
              // Returns -1 if less than current time, 0 if same, 1 if greater than current time
              isLate = sdf.parse(oldDateString).compareTo(new Date(System.currentTimeMillis())) == -1;

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    } catch (Exception e) {
      Log.d(AppController.TAG, e.toString());
    }

    if (isLate) {
      return "Late";
    }
    //If the load status is available without a pickup date
    if (load.getAvailableEnroute().equals("Available")) {
      return "Available";
    }
    //If the load status is enroute without a delivery date
    if (load.getAvailableEnroute().equals("Enroute")) {
      return "Enroute";
    }

    //Default Load Type is available
    return "Available";
  }

  /**
   * Draws an expanding, fading ring around up to ten randomly chosen map objects, coloured by the
   * truck's status or by the selected tab, then schedules a timer that repeats the pulse every 2 s
   * while shouldPulsePings is true. Objects are picked with replacement, so one marker can get
   * several rings in a pulse, and each pick is cast to MapLabeledMarker and its title looked up as
   * a truck ID.
   */
  private void pulsateRandomPing() {


    Random random = new Random();

    List<MapObject> list = map.getAllMapObjects();

    // The pick range is the number of map objects, circles from earlier pulses included if still
    // on the map.
    int index = list.size();

    // The 29 prefixes are appended on every call, so the list keeps growing; frames read only
    // indices 0 to 22, which always fall in the first 29 entries.
    listOfHexCodes.add("FF");
    listOfHexCodes.add("F2");
    listOfHexCodes.add("E6");
    listOfHexCodes.add("D9");
    listOfHexCodes.add("CC");
    listOfHexCodes.add("BF");
    listOfHexCodes.add("B3");
    listOfHexCodes.add("A6");
    listOfHexCodes.add("99");
    listOfHexCodes.add("8C");
    listOfHexCodes.add("80");
    listOfHexCodes.add("73");
    listOfHexCodes.add("66");
    listOfHexCodes.add("59");
    listOfHexCodes.add("4D");
    listOfHexCodes.add("40");
    listOfHexCodes.add("33");
    listOfHexCodes.add("26");
    listOfHexCodes.add("1A");
    listOfHexCodes.add("0D");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");
    listOfHexCodes.add("00");

    // At most ten rings per pulse: four map objects give four picks and fifty give ten; with none,
    // no pick is made, so nextInt is never called with zero.
    int loops = 10;

    if (list.size() <= loops) {
      loops = list.size();
    }

    for (int j = 0; j < loops; j++) {
      MapLabeledMarker currentMarker = (MapLabeledMarker) list.get(random.nextInt(index));

      int radius = 25000;

      String gpsid = currentMarker.getTitle();

      String gpsStatus;

      TruckModel.tblTrucks truck = database.getTruck(gpsid);

      // Only "Available" maps to the Available colour; every other status is treated as Enroute.
      if (truck.getPOSStatus().equals("Available")) {
        gpsStatus = "Available";
      } else {
        gpsStatus = "Enroute";
      }

      String hexValue = "696969";

      if (gpsStatus.equals("Enroute")) {
        hexValue = "34C759";
      } else if (gpsStatus.equals("Available")) {
        hexValue = "FF9500";
      } else if (gpsStatus.equals("Late")) {
        hexValue = "FF3B30";
      }

      // Enroute, Available, Late and Reserved tabs override the status colour; All and Favorite
      // keep it.
      switch (currentTab) {
        case TAB_ENROUTE:
          hexValue = "34C759";
          break;
        case TAB_AVAILABLE:
          hexValue = "FF9500";
          break;
        case TAB_LATE:
          hexValue = "FF3B30";
          break;
        case TAB_RESERVED:
          hexValue = "2979FF";
          break;
      }


      MapCircle mapCircle = new MapCircle();
      listOfCircles.add(mapCircle);
      mapCircle.setCenter(currentMarker.getCoordinate());
      mapCircle.setRadius(radius);
      mapCircle.setFillColor(Color.TRANSPARENT);
      // A six-digit colour makes the ring fully opaque at first; the frames then put their alpha
      // prefix in front of the same RGB value.
      mapCircle.setLineColor(Color.parseColor("#" + hexValue));
      mapCircle.setLineWidth(3);

      map.addMapObject(mapCircle);

      // Starts the 23-frame animation at frame 0 on the main-thread handler.
      changeCircleRadiusForCurrentFrame(mapCircle, 0, hexValue);

    }

    Timer timerRun = new Timer();

    //Restart the pulsation every 2 seconds while pulsing is enabled
    timerRun.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        if (shouldPulsePings) {
          map.removeMapObjects(listOfCircles);
          listOfCircles.clear();
          timerRun.cancel();
          pulsateRandomPing();
        } else {
          timerRun.cancel();
        }
      }
    }, 2000, 2000);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Stops the one-minute refresh and any pending debounced search so neither fires after the
    // activity is destroyed.
    if (refreshTimer != null) {
      refreshTimer.cancel();
    }
    if (mRequestDelayTimer != null) {
      mRequestDelayTimer.cancel();
    }
    super.onDestroy();
  }
}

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

/**
 * Map tab of the manager dashboard, with HERE map zoom controls, a debounced truck search box and
 * shortcuts to the full-screen map and the unit card. Initialize() needs the view binding, so it
 * must not run before onCreateView.
 */
public class MapFrag extends Fragment {

    private @Nullable
    FragmentManagerMapBinding binding;
    private FragDispatchBottomSheetBinding bindingBottomSheet;

    //create instance of HereMaps
    private Map map = null;
    private AndroidXMapFragment mapFragment = null;
    private Map mapInBottomSheet;
    View mapView;
    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
    private EnumHelper.LoadCapacity currentCapacity = EnumHelper.LoadCapacity.EMPTY;
    private boolean isDarkMode = false;

    //the shared preferences
    private SaveData.General prefGeneral;
    private SaveData.UserData prefUserData;

    //create the animation and search thing
    Animation slideLeftAnimation, slideRightAnimation;
    boolean isOpen = false;
    ImageView ivSearchMovingTruck;

    private Context context;
    private FragmentActivity mActivity;
    private SQLiteDBHandler database;
    TimeDateUtil timeDateUtil;
    Handler handler;
    LayoutInflater inflater;

    ZonedDateTime lastTimeCalledAPI;
    boolean isFirstTimeApiCalled = true;

    String truckToZoomTo = "";

    DriverModel.tblEntities driverDetails;
    DriverModel.tblEntities coDriverDetails;
    String currentLatitude;
    String currentLongitude;
    GeoCoordinate currentPosition;
    LoadItem currentLoad;
    TruckModel.tblTrucks currentTruck;
    UnitModel.tblUnits currentUnit;
    String filePath;
    ArrayList<ArrayList<MapMarker>> initialMapMarkersList;
    boolean isDoneDownload;
    LinearLayoutManager linearLayoutManager;
    LoadTLDetailsModel loadTLDetailsModel;
    RoutePlan routePlan;
    ScrollingPagerIndicator scrollingPagerIndicator;
    SnapHelper snapHelper;
    ArrayList<TruckModel.tblTrucks> truckList;
    String truckNum;
    TextView tvTotalTimeHour;
    TextView tvTotalTimeMinute;
    boolean truckIsInFavorites = false;
    int totalCounter = 0;
    int favoriteCounter = 0;
    int availableCounter = 0;
    int enrouteCounter = 0;
    int lateCounter = 0;
    int reservedCounter = 0;
    private boolean shouldLockTabs = true;
    private boolean isFirstTimeForCounters = true;
    boolean shouldZoomToMovingTruck = false;
    String mapLoadID = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onAttach runs before onCreate, so context is already set when the preferences and
        // TimeDateUtil below are built.
        super.onCreate(savedInstanceState);

        //Database
        database = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData(context);

        timeDateUtil = new TimeDateUtil(context);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
        // Handler() binds to the looper of the calling thread, which is the main thread during
        // onAttach.
        handler = new Handler();
    }

    private boolean didInitialize = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = FragmentManagerMapBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();

        prefGeneral = new SaveData.General(context);
        isDarkMode = prefGeneral.getIsDarkMode();

        binding.shimmerViewContainer.startShimmer();

        //Search
        slideLeftAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_left_fade);
        slideRightAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.slide_out_right);

        showSearchView();

        // Starting point for lastTimeCalledAPI, in the "HQ" zone.
        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");

        //seekbar
        Drawable drawable = getResources().getDrawable(R.drawable.ic_seekbar_thumb);
        binding.mySeekBar.setThumb(drawable);
        binding.mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user move the map, so setting the progress in code does not
                // feed back into the zoom level.
                if (b) {
                    // Linear mapping from progress to zoom level. For example, progress 0 gives
                    // level 3.0 and progress 50 gives 3 + 8.5 = 11.5.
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
                Intent intent = new Intent(context, MapFragFullScreenActivity.class);
                // Request code 1 identifies the full-screen map result.
                startActivityForResult(intent, 1);

                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        //Unit
        binding.cardLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DashboardActivity) context).goToUnitCard();
            }
        });

        // The unit card stays visible only when the flag equals "-1".
        if (!prefUserData.getDispatchManager_yn().equals("-1"))
            binding.cardLayer.setVisibility(View.GONE);

        return linearLayout;
    }

    public void refreshData() {
        Initialize();
    }

    public void Initialize() {
        // Stops the loading placeholder that onCreateView started, once data is being shown.
        if (binding.shimmerViewContainer.isShimmerStarted())
            binding.shimmerViewContainer.hideShimmer();

        truckList = database.getAllTrucks();

        // Click listeners are attached only while isFirstTimeForCounters is still set, so repeated
        // refreshes do not attach them again.
        if (isFirstTimeForCounters) setupClickListerners();

        initializeMap();
    }

    private void showSearchView() {
        binding.searchIconButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Each tap toggles the search field between shown and hidden.
                if (!isOpen) {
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

    private TimerTask mSearchTask;
    private Timer mRequestDelayTimer;

    private synchronized void startSearch(String keyword) {
        // Only the latest task is kept, so stopSearch can cancel only this one. The thread pool
        // lets it run without waiting behind other AsyncTasks on the default serial executor.
        doSearchAsync = new DoSearchAsync(keyword);
        doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    DoSearchAsync doSearchAsync;

    private void stopSearch() {
        if (doSearchAsync != null) {
            // cancel(true) also interrupts the worker thread if the search is already running.
            doSearchAsync.cancel(true);
        }
    }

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
                // Debounce. Every edit drops the pending delayed search and the running one, so a
                // search starts only after 500 ms without further typing.
                if (null != mRequestDelayTimer)
                    mRequestDelayTimer.cancel();

                stopSearch();

                // on recrée un timer
                mRequestDelayTimer = new Timer();
                // on construit un nouveau TimerTask
                mSearchTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread. The keyword is trimmed and
                        // upper-cased, so "  ab1 " is searched as "AB1".
                        startSearch(binding.searchTextField.getText().toString().trim().toUpperCase());
                    }
                };

                // lance la tache après 500 millisecondes
                mRequestDelayTimer.schedule(mSearchTask, 500);
            }
        });
    }

}

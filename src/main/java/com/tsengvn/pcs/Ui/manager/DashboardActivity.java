/*
 * Runs the manager dashboard: a drawer plus a bottom navigation bar in front of a ViewPager2 whose
 * pages are dispatch, BI, map, unit list and messages fragments, with optional ones left out.
 * onCreate builds the layout and dark-mode colors and wires the search button, then calls
 * setupDrawer, setupTabs and startRefreshDataThread in that order. Three flags read from user
 * preferences in setupTabs (isDispatch, isPowerBI, isATM) decide which bottom items show and which
 * pager index each item, and the search button, maps to. A Handler reloads the data every 60
 * seconds and asks the pager adapter to refresh its fragments. Each onResume retries Initialize,
 * which gates on location permission and, for ELD users on newer Android, on overlay permission.
 */
package com.tsengvn.pcs.ui.manager;

import dagger.hilt.android.AndroidEntryPoint;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.databinding.ActivityMainDrawerManagerBinding;
import com.tsengvn.pcs.databinding.ActivityMainManagerBinding;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.DotInspectionActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.Fuel_ImportActivity;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Launch.SplashScreen;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Settings.SettingsActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.MapFrag;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBI;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.nikartm.support.ImageBadgeView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hilt's annotation with an explicit base class: the generated Hilt_DashboardActivity parent
 * extends AppCompatActivity, so this activity gets AppCompat behavior and injection through that
 * generated class.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class DashboardActivity extends Hilt_DashboardActivity{

    /**
     * Set to this activity in onCreate; it and every helper below stay null when onCreate takes
     * its early restart branch.
     */
    Context context;
    /**
     * Database handle taken from the application singleton, not opened here.
     */
    SQLiteDBHandler db;
    /**
     * Preference wrapper that supplies the user name, email, feature flags, login state and app
     * type read throughout this class.
     */
    SaveData.UserData prefUserData;
    SaveData.ELD prefEld;
    SaveData.Initialize prefInitialize;
    TimeDateUtil timeDateUtil;
    SaveData.General prefGeneral;
    /**
     * Root binding for the drawer layout; setContentView uses its root view.
     */
    private ActivityMainDrawerManagerBinding bindingDrawer;
    /**
     * The included main layout inside bindingDrawer, assigned in onCreate; the drawer, tab and
     * unit-card code reach the bottom navigation and expandable layout through it.
     */
    public ActivityMainManagerBinding binding;

    DrawerLayout drawer;
    /**
     * Created lazily by startRefreshDataThread; once non-null that method does not schedule a
     * second loop, even after the loop stopped itself.
     */
    Handler refreshData;

    NavigationView navigationView;
    ImageView iv_search;

    /**
     * The index arithmetic in this class assumes the page order dispatch, BI, map, list, messages,
     * where dispatch exists only with isDispatch, BI only with isPowerBI and map only with isATM.
     */
    ViewPager2 viewPager;
    /**
     * Keeps the toolbar's navigation button and the drawer state in step; it is registered as a
     * drawer listener in onCreate.
     */
    ActionBarDrawerToggle toggle;
    SweetAlertDialog pDialog;
    /**
     * Location is both requested and handled here; the gallery and DOT codes are only matched in
     * onRequestPermissionsResult, so requests for those permissions must use these same values to
     * reach their branches.
     */
    final int LOCATION_CODE = 101;
    final int GALLERY_CODE = 102;
    final int DOT_CODE = 103;
    /**
     * Passed with the overlay settings screen; nothing reads it in onActivityResult, and the
     * overlay state is instead checked again when onResume calls Initialize.
     */
    final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 113;

    /**
     * Becomes true only when checkPermissions passes; until then every onResume calls Initialize
     * again.
     */
    boolean didInitialize = false;
    /**
     * True for two seconds after the first back press; a second press inside that window leaves
     * for the home screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean isTimeManipulated = false;
    /**
     * Set in onCreate before setupDrawer and setupTabs run, since both choose colors from it.
     */
    boolean isDarkMode = false;
    /**
     * Set on any location denial and not cleared in this class, so onResume stops retrying
     * Initialize; later grants arrive through the permission callback instead.
     */
    boolean locationDenied = false;
    /**
     * Copied from the launching intent and passed to every PagerAdapter_Manager this class builds.
     */
    boolean shouldAttachListener = false;


    /**
     * Each of these three flags is true only when its preference value equals "-1"; setupTabs sets
     * them, and the search button and bottom-item listener read them at click time.
     */
    boolean isDispatch = false;
    boolean isATM = false;
    boolean isPowerBI = false;


    /**
     * Kept so checkPermissions can skip building a second overlay dialog while one is still
     * showing.
     */
    SweetAlertDialog sweetAlertDialog_Overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first, since the early return below needs the activity to have completed its
        // base setup before it finishes itself.
        super.onCreate(savedInstanceState);

        // With saved state, this instance is finished and a fresh one started from a bare intent,
        // so the new one skips the restored state and its shouldAttachListener stays false because
        // the intent carries no extras.
        if(savedInstanceState != null)
        {
            finish();
            startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
            return;
        }

        context = this;
        // The helpers below are built here, before any view code, because the toolbar, drawer and
        // tabs all read preferences from them.
        db = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData(context);
        prefEld = new SaveData.ELD(context);
        prefInitialize = new SaveData.Initialize(context);
        prefGeneral = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);

        // The drawer layout is the content root; binding then points at the main layout included
        // inside it, and the expandable panel starts collapsed.
        bindingDrawer = ActivityMainDrawerManagerBinding.inflate(getLayoutInflater());
        setContentView(bindingDrawer.getRoot());
        binding = bindingDrawer.includeMainManager;
        binding.expandableLayout.collapse();

        //Prevent this device from sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Phones are locked to portrait, while tablets keep the system's orientation handling.
        if (!Util.isTablet(context)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar can return null, and the title call is guarded by catching the
        // resulting NullPointerException instead of checking for null.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Mobile Express");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Sends an "App Opened" entry through Util.sendErrorLog carrying the user's full name,
        // username, customer ID and customer letter from preferences.
        Util.sendErrorLog(context, "App Opened", "Manager is "
                + prefUserData.getUserFullName() + ". Username is " + prefUserData.getUsername()
                + ". CustomerID is "
                + prefUserData.getCustomerID() + ". CustomerLetter is " + prefUserData.getCustomerLetter());

        // The default of true is used only when the key exists but holds no boolean; with no extra
        // at all the field keeps false.
        if (getIntent().hasExtra("shouldAttachListener")) {
            shouldAttachListener = getIntent().getBooleanExtra("shouldAttachListener", true);
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle wires the toolbar's navigation button to the drawer; syncState draws it for
        // the current state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState, so this custom drawable replaces the icon the toggle just drew.
        toolbar.setNavigationIcon(R.drawable.ic_hamburger_bg);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        viewPager = (ViewPager2) findViewById(R.id.pager);
        // Swiping is off, so pages change only through setCurrentItem calls from the bottom
        // navigation and the code below.
        viewPager.setUserInputEnabled(false);


        // Reads the dark-mode flag through a fresh General wrapper; the tab layout is recolored
        // only for users flagged by getIsMobileExpressUser.
        if (new SaveData.General(context).getIsDarkMode()) {
            isDarkMode = true;

            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            if (prefUserData.getIsMobileExpressUser())
                ((TabLayout) findViewById(R.id.tab_layout)).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        }

        // The search button forwards toggleSearch to the fragment on the current page.
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Picks the fragment type from the current position and the three flags, matching
                // the page order the bottom listener uses. For example, with isDispatch false,
                // isPowerBI false and isATM true the pages are map then list, so position 1 is
                // cast to ListFrag. Dispatch and map positions make no call. The fragment is taken
                // from getFragments() at the pager index, so this relies on the fragment manager
                // listing the pages in pager order.
                int pos = viewPager.getCurrentItem();
                if (pos == 0) {
                    if (!isDispatch) {
                        if (isPowerBI)
                            ((MobileBIFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        else if (!isATM)
                            ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    }
                }
                else if (pos == 1) {
                    // Position 1 with dispatch on is BI when isPowerBI is set, otherwise list if
                    // there is no map page; with isATM set it is the map, which has no search.
                    if (isDispatch) {
                        if (isPowerBI)
                            ((MobileBIFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        else if (!isATM)
                            ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    }
                    else if (isPowerBI) {
                        // Without dispatch but with BI, position 1 is the map when isATM is set,
                        // so only the list case is forwarded.
                        if (!isATM)
                            ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    }
                    else if (isATM)
                        ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    else
                        ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();

                }
                else if (pos == 2) {
                    // Position 2 follows the same counting: each enabled optional page ahead of it
                    // shifts list and messages one place to the right.
                    if (isDispatch) {
                        if (isPowerBI) {
                            if (!isATM)
                                ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        }
                        else {
                            if (isATM)
                                ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                            else
                                ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        }
                    }
                    else {
                        if (isPowerBI) {
                            if (isATM)
                                ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                            else
                                ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        }
                        else
                            ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    }
                }
                else if (pos == 3) {
                    // Position 3 is the list only when all three flags are set; otherwise the
                    // fragment there is taken to be the messages page.
                    if (isDispatch) {
                        if (isATM) {
                            if (isPowerBI)
                                ((ListFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                            else
                                ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                        }
                        else
                            ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                    }
                    else
                        ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                }
                else {
                    ((ConversationFrag) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem())).toggleSearch();
                }
            }
        });

        ImageView iv_alert = findViewById(R.id.iv_alert);
        iv_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // setupDrawer runs before setupTabs, and setupTabs is the method that sets the three
        // flags, so drawer code that runs at this point must not depend on them.
        setupDrawer();
        setupTabs();

        // Begins the repeating data load; it runs once right away and then every minute.
        startRefreshDataThread();
    }

    /**
     * Walks the fragments from last to first and initializes only the first MapFrag it finds; when
     * no map page exists nothing happens.
     */
    public void startMapFrag() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment frag = fragments.get(i);
                if (frag instanceof MapFrag) {
                    ((MapFrag) frag).Initialize();
                    break;
                }
            }
        }
    }

    /**
     * Loads the load listing on a new thread and, on the main thread after completion, calls
     * Initialize on every DispatchFrag found. Emitted values are ignored, and an error is only
     * logged, so the dispatch pages are then left as they were.
     */
    private void getTLLoads() {
        LoadingHelper loadingHelper = new LoadingHelper(context);
        loadingHelper.getLoadListing().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Log.d(AppController.TAG, "onCompleted: ");

                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragments = fm.getFragments();
                    for (int i = fragments.size() - 1; i >= 0; i--) {
                        Fragment frag = fragments.get(i);
                        if (frag instanceof DispatchFrag)
                            ((DispatchFrag) frag).Initialize();
                        else if (frag instanceof MapFrag) {
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(AppController.TAG, "onError: ");
            }

            @Override
            public void onNext(String s) {
                Log.d(AppController.TAG, "onNext: ");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries on every resume until Initialize succeeds or location has been denied, so coming
        // back from a settings screen checks the permissions again.
        if (!didInitialize && !locationDenied) {
            Initialize();
        }
    }


    /**
     * Performs only the permission gate: didInitialize turns true just when checkPermissions
     * returns true.
     */
    public void Initialize() {
        if (!checkPermissions())
            return;

        didInitialize = true;
    }

    /**
     * Checks location first and requests it when missing. Only after location is granted does it
     * check overlay permission, for ELD users on Android 10 or later. It returns false while
     * either is missing.
     */
    public boolean checkPermissions() {
        if (!didAcceptLocationPermission()) {
            getLocationPermission();
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && prefUserData.getIsELDUser() && !Settings.canDrawOverlays(context)) {
            // Builds a new dialog only when none is showing, so repeated resumes do not stack
            // copies. It cannot be dismissed except through its button, which opens the system
            // overlay screen for this package.
            if (sweetAlertDialog_Overlay == null || !sweetAlertDialog_Overlay.isShowing()) {
                sweetAlertDialog_Overlay = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog_Overlay.setTitleText("OverLay Permission Needed!");
                sweetAlertDialog_Overlay.setCancelable(false);
                sweetAlertDialog_Overlay.setContentText("Permission is needed to show ELD Information.");
                sweetAlertDialog_Overlay.setConfirmButton("Go To Permission", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent,ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                    }
                });
                sweetAlertDialog_Overlay.show();
            }

            return false;
        }

        return true;
    }

    public void getLocationPermission() {
        // Requests only when the permission is not already granted; the answer comes back through
        // onRequestPermissionsResult under LOCATION_CODE.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_CODE);
        }
    }

    public boolean didAcceptLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dispatches on the request code; codes not listed here are ignored after the super call.
        switch (requestCode) {
            case LOCATION_CODE: {
                // An empty grant array is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Calling Initialize again moves on to the overlay check now that location is
                    // granted.
                    Initialize();
                } else {
                    // No rationale after a denial on Android 6 or later is treated as permanent,
                    // and the user is sent to the app's system settings page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0
                            && !shouldShowRequestPermissionRationale(permissions[0])) {
                        //Permission was permanently denied,
                        locationDenied = true;
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("Location Denied!");
                        sweetAlertDialog.setContentText("Go to Settings and Grant the permission to proceed.");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog is left open until the permission is found granted;
                                // then the app restarts at SplashScreen. Until then each press
                                // reopens the app details settings.
                                if (didAcceptLocationPermission()) {
                                    sDialog.dismiss();
                                    Intent intent = new Intent(context, SplashScreen.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Any exception from show is swallowed, so the dialog may simply not
                        // appear.
                        try {
                            sweetAlertDialog.show();
                        } catch (Exception e) {
                        }
                    } else {
                        //Permission was denied but not permanently

                        locationDenied = true;

                        // For a non-permanent denial the button asks again; a grant then reaches
                        // this method and calls Initialize even though locationDenied stays true.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("Location Denied!");
                        sweetAlertDialog.setContentText("You can't proceed without accepting the permission");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                getLocationPermission();
                            }
                        });

                        sweetAlertDialog.show();
                    }
                }
                break;
            }
            case GALLERY_CODE: {
                // On a grant, users flagged by getIsMobileExpressUser go to the upload screen and
                // all others to the fuel import screen; a denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (prefUserData.getIsMobileExpressUser()) {
                        startActivity(new Intent(DashboardActivity.this, UploadActivity.class));
                    } else {
                        startActivity(new Intent(DashboardActivity.this, Fuel_ImportActivity.class));
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case DOT_CODE: {
                // On a grant the DOT inspection screen opens; a denial shows the same storage
                // toast as the gallery case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(DashboardActivity.this, DotInspectionActivity.class));
                } else {
                    Toast.makeText(DashboardActivity.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public void setupDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
                Intent i;
                // Returning false in the default case leaves the tapped item unselected.
                switch (item.getItemId()) {
                    // Each page is selected through its bottom item, whose listener finds the
                    // page past the optional ones and sets the icons and search button.
                    case R.id.nav_map:
                        binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_unit:
                        binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_messaging:
                        binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_chat);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_settings:
                        i = new Intent(DashboardActivity.this, SettingsActivity.class);
                        startActivity(i);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    // Unlike the other entries, this one opens the BI screen without closing the
                    // drawer.
                    case R.id.nav_powerBI:
                        Intent intent = new Intent(context, MobileBI.class);
                        startActivity(intent);
                        return true;
                    case R.id.nav_events:
                        i = new Intent(DashboardActivity.this, DashCamListingActivity.class);
                        startActivity(i);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_logout:
                        // Goes to the login screen with the isLogout extra set; this activity is
                        // not finished here.
                        i = new Intent(DashboardActivity.this, LoginActivity.class);
                        i.putExtra("isLogout", true);
                        startActivity(i);
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    default:
                        return false;
                }
            }
        });

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        Log.e("density", densityDpi + "");

        // The same literal is compared in checkForUpdates, so both must change together or the
        // update check stops matching.
        String appVersion = "21.03.01 Build 2";
        ((TextView) navigationView.findViewById(R.id.version)).setText("Version " + appVersion);

        if (densityDpi > 320) {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            ((TextView) navigationView.findViewById(R.id.copyrightText)).setText("© 2021 | Northwind Apps Co.");
        }

        //Fill in navigation view
        View headerView = navigationView.getHeaderView(0);

        // The header shows the full name and email from preferences.
        TextView userName = (TextView) headerView.findViewById(R.id.header_text_name);
        TextView email = (TextView) headerView.findViewById(R.id.subtext_view);
        ImageView iconView = (ImageView) headerView.findViewById(R.id.imageViewIconDrawer);

        ImageView mButtonDarkMode = (ImageView) headerView.findViewById(R.id.btn_darkmode);

        userName.setText(prefUserData.getUserFullName());

        email.setText(prefUserData.getUserEmail());

        // Relies on isDarkMode having been set in onCreate before this method ran.
        if (isDarkMode)
            ((LinearLayout)headerView.findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        else
            ((LinearLayout)headerView.findViewById(R.id.root)).setBackground(getResources().getDrawable(R.drawable.side_nav_bar));

        // The events entry is always hidden, whatever the user's flags.
        navigationView.getMenu().findItem(R.id.nav_events).setVisible(false);
        // Runs the update check at the end of drawer setup.
        checkForUpdates();
    }

    /**
     * Runs the update check on a new thread and reads its result back from the "Update"
     * preferences on the main thread. Only when the forced flag is set does it compare the stored
     * latest version, default empty, with the hard-coded current one.
     */
    private void checkForUpdates() {
        LoadingHelper loadingHelper = new LoadingHelper(context);
        loadingHelper.checkForUpdate().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Log.d(AppController.TAG, "onCompleted: ");
                SharedPreferences shared = getSharedPreferences("Update", MODE_PRIVATE);
                String latestVersionURL = shared.getString("latestVersion", "");
                String currentVersion = "21.03.01 Build 2";
                if (shared.getBoolean("isUpdateAvailable_Forced", false)) {
                    // A mismatch swaps in a new adapter built with true as its fourth argument in
                    // place of the one setupTabs installed.
                    if (!currentVersion.equals(latestVersionURL)) {
                        PagerAdapter_Manager adapter = new PagerAdapter_Manager(DashboardActivity.this, context, viewPager, true, shouldAttachListener);

                        viewPager.setAdapter(adapter);
                    } else {
                        // A match clears the stored update state and then records the check time
                        // from timeDateUtil.getLogDate(); the two edits are applied in that order.
                        shared.edit().clear().apply();
                        shared.edit().putString("lastChecked", timeDateUtil.getLogDate()).apply();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(AppController.TAG, "onError: ");
            }

            @Override
            public void onNext(String s) {
                Log.d(AppController.TAG, "onNext: ");
            }
        });
    }

    /**
     * A count of zero hides the badge; any other value, negative included, is shown. The view is
     * looked up again on every call.
     */
    public void setMessagesBadgeCount(int count) {
        ImageBadgeView mImageBadgeView = (ImageBadgeView) findViewById(R.id.iv_avatar_badge);
        if (count == 0) {
            mImageBadgeView.setBadgeValue(0);
            mImageBadgeView.setVisibility(View.GONE);
        } else {
            mImageBadgeView.setBadgeValue(count);
            mImageBadgeView.setVisibility(View.VISIBLE);
        }
    }

    public void setupTabs() {

        // Must run after onCreate has set viewPager, iv_search and navigationView, which this
        // method uses directly.
        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);

        if (isDarkMode) {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }

        // Each flag is set only by an exact "-1" string match, and no branch here sets one back to
        // false.
        if (prefUserData.getDispatchManager_yn().equals("-1"))
            isDispatch = true;

        if (prefUserData.getPowerBI_yn().equals("-1"))
            isPowerBI = true;

        if (prefUserData.getATM_yn().equals("-1"))
            isATM = true;

        // A null tint list makes the icons show their own colors; it is applied again after each
        // icon change below.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The menu indexes are fixed at 0 dispatch, 1 BI, 2 map, 3 list, 4 chat, so every
                // icon is reset to unselected before the chosen one is replaced.
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_dispatch_unselected_2021);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_bi_unselected_2021);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_map_unselected_2021);
                bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_list_unselected_2021);
                bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_message_unselected_2021);

                // Search is shown by default and hidden again by the dispatch, map and list cases;
                // BI and chat keep it.
                iv_search.setVisibility(View.VISIBLE);

                binding.expandableLayout.collapse();

                switch (item.getItemId()) {
                    // Dispatch is always page 0 when present, since it is the first optional page.
                    case R.id.bottom_navigation_item_dispatch:
                        viewPager.setCurrentItem(0);

                        item.setIcon(R.drawable.ic_dispatch_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);

                        iv_search.setVisibility(View.GONE);
                        return true;
                    case R.id.bottom_navigation_item_mobileBI:
                        if (isDispatch)
                            viewPager.setCurrentItem(1);
                        else
                            viewPager.setCurrentItem(0);
                        item.setIcon(R.drawable.ic_bi_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        return true;
                    // The map page index is the count of enabled pages ahead of it: dispatch plus
                    // BI. For example, with both on, 1 + 1 gives page 2.
                    case R.id.bottom_navigation_item_map:
                        if (isDispatch) {
                            if (isPowerBI)
                                viewPager.setCurrentItem(2);
                            else
                                viewPager.setCurrentItem(1);
                        }
                        else {
                            if (isPowerBI)
                                viewPager.setCurrentItem(1);
                            else
                                viewPager.setCurrentItem(0);
                        }
                        item.setIcon(R.drawable.ic_map_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        iv_search.setVisibility(View.GONE);
                        return true;
                    // The list index adds the map page when isATM is set. For example, dispatch
                    // off, BI on and ATM on gives 0 + 1 + 1 = 2.
                    case R.id.bottom_navigation_item_list:
                        if (isDispatch) {
                            if (isPowerBI)
                                if (isATM)
                                    viewPager.setCurrentItem(3);
                                else
                                    viewPager.setCurrentItem(2);
                            else if (isATM)
                                viewPager.setCurrentItem(2);
                            else
                                viewPager.setCurrentItem(1);
                        }
                        else {
                            if (isPowerBI)
                                if (isATM)
                                    viewPager.setCurrentItem(2);
                                else
                                    viewPager.setCurrentItem(1);
                            else if (isATM)
                                viewPager.setCurrentItem(1);
                            else
                                viewPager.setCurrentItem(0);
                        }
                        // The list item gets ic_list, not an icon from the _selected_2021 set used
                        // by the other items.
                        item.setIcon(R.drawable.ic_list);
                        bottomNavigationView.setItemIconTintList(null);
                        iv_search.setVisibility(View.GONE);
                        return true;
                    // The chat index is the list index plus one. For example, all three flags on
                    // gives 3 + 1 = 4.
                    case R.id.bottom_navigation_item_chat:
                        if (isDispatch) {
                            if (isPowerBI) {
                                if (isATM)
                                    viewPager.setCurrentItem(4);
                                else
                                    viewPager.setCurrentItem(3);
                            }
                            else {
                                if (isATM)
                                    viewPager.setCurrentItem(3);
                                else
                                    viewPager.setCurrentItem(2);
                            }
                        }
                        else {
                            if (isPowerBI) {
                                if (isATM)
                                    viewPager.setCurrentItem(3);
                                else
                                    viewPager.setCurrentItem(2);
                            }
                            else {
                                if (isATM)
                                    viewPager.setCurrentItem(2);
                                else
                                    viewPager.setCurrentItem(1);
                            }
                        }
                        item.setIcon(R.drawable.ic_message_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        iv_search.setVisibility(View.VISIBLE);
                        return true;
                }
                // An unknown item id is not selected.
                return false;
            }
        });

        // With at most five pages, a limit of 4 keeps every page alive from any position, so the
        // getFragments() scans elsewhere in this class can reach pages that are not on screen.
        viewPager.setOffscreenPageLimit(4);


        // Bottom menu indexes are fixed: 0 dispatch, 1 BI, 2 map, 3 list, 4 chat. The map item,
        // and the drawer's, depend on the ATM flag, not on a map flag of its own.
        if (!isDispatch)
            bottomNavigationView.getMenu().getItem(0).setVisible(false);
        if (!isATM)
            bottomNavigationView.getMenu().getItem(2).setVisible(false);
        // The drawer's map entry follows the bottom map item, visible exactly when isATM is set.
        navigationView.getMenu().findItem(R.id.nav_map).setVisible(isATM);

        if (!isPowerBI)
            bottomNavigationView.getMenu().getItem(1).setVisible(false);
        else {
            // Posted for 100 ms later, so it runs after setupTabs has set the adapter below; the
            // click then routes through the bottom listener to a page that exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Picks the starting item: map when isATM is set, otherwise dispatch,
                            // otherwise BI. For example, with isATM false and isDispatch true the
                            // dispatch item is clicked and the pager shows page 0.
                            View view = bottomNavigationView.findViewById(R.id.bottom_navigation_item_map);
                            if (isATM)
                                view = bottomNavigationView.findViewById(R.id.bottom_navigation_item_map);
                            else if (isDispatch)
                                view = bottomNavigationView.findViewById(R.id.bottom_navigation_item_dispatch);
                            else if (isPowerBI)
                                view = bottomNavigationView.findViewById(R.id.bottom_navigation_item_mobileBI);
                            else
                                view = bottomNavigationView.findViewById(R.id.bottom_navigation_item_list);
                            view.performClick();
                        }
                    });
                }
            }, 100);
        }


        // false as the fourth argument marks this initial adapter, unlike the one checkForUpdates
        // builds.
        PagerAdapter_Manager adapter = new PagerAdapter_Manager(DashboardActivity.this, context, viewPager, false, shouldAttachListener);
        viewPager.setAdapter(adapter);


        // Without BI no start click is posted, so the pager is moved straight to page 1 instead.
        // That is the map or list page when dispatch is on, and the chat page when only the list
        // page precedes it. This does not pass through the bottom listener, so the icons keep
        // their initial state.
        if (!isPowerBI) {
            bottomNavigationView.getMenu().getItem(1).setVisible(false);

            iv_search.setVisibility(View.GONE);

            viewPager.setCurrentItem(1);
        }


    }

    private void startRefreshDataThread() {
        // Schedules the loop only once per activity instance.
        if (refreshData == null) {
            try {
                refreshData = new Handler();
                refreshData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // App type 2 is the manager app
                        if (prefUserData.getIsLoggedIn() && prefUserData.getAppType() == Constants.APP_TYPE_MANAGER) {
                            LoadingHelper loadingHelper = new LoadingHelper(context);
                            // The six loads run in parallel through mergeWith, each subscribed on
                            // its own new thread. The merged stream completes only after all of
                            // them complete, and an error in any one goes to onError, which skips
                            // the fragment refresh and the BI stage.
                            Observable.just(loadingHelper.getDummyObservable()).mergeWith(loadingHelper.getLoadListing().subscribeOn(Schedulers.newThread()))
                                    .mergeWith(loadingHelper.getUnitListing().subscribeOn(Schedulers.newThread()))
                                    .mergeWith(loadingHelper.loadEquipmentListToDatabase().subscribeOn(Schedulers.newThread()))
                                    .mergeWith(loadingHelper.getTruckListing().subscribeOn(Schedulers.newThread()))
                                    .mergeWith(loadingHelper.getDriverListing().subscribeOn(Schedulers.newThread()))
                                    .mergeWith(loadingHelper.getDashboards()).subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Observable>() {
                                @Override
                                public void onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ");
                                    // The adapter is read at completion time, so it may be the one
                                    // checkForUpdates swapped in; either way it must be a
                                    // PagerAdapter_Manager.
                                    PagerAdapter_Manager adapter = ((PagerAdapter_Manager) viewPager.getAdapter());
                                    adapter.refreshFrags();


                                    // The BI comments and history load only after the main loads
                                    // succeed; the BI page is refreshed whether this second merge
                                    // completes or fails.
                                    Observable.just(loadingHelper.getDummyObservable())
                                            .mergeWith(loadingHelper.getAllPowerBIComments().subscribeOn(Schedulers.newThread()))
                                            .mergeWith(loadingHelper.getAllPowerBIHistory().subscribeOn(Schedulers.newThread()))
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Observable>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            PagerAdapter_Manager adapter = ((PagerAdapter_Manager) viewPager.getAdapter());
                                            adapter.refreshMobileBIFrag();

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: " + e);
                                            PagerAdapter_Manager adapter = ((PagerAdapter_Manager) viewPager.getAdapter());
                                            adapter.refreshMobileBIFrag();
                                        }

                                        @Override
                                        public void onNext(Observable s) {
                                            Log.d(AppController.TAG, "onNext: ");

                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d(AppController.TAG, "onError: " + e);
                                }

                                @Override
                                public void onNext(Observable s) {
                                    Log.d(AppController.TAG, "onNext: ");
                                }
                            });
                            // The next run is scheduled 60 seconds after this one starts, whether
                            // or not its loads have finished.
                            refreshData.postDelayed(this, 60000L);
                        } else
                            refreshData.removeCallbacksAndMessages(null);
                    }
                }, 0);
            } catch (Exception e) {
                Log.d(AppController.TAG, "Exception: ");
            }
        }
    }

    /**
     * Removes the pending runs but keeps refreshData non-null, so startRefreshDataThread will not
     * restart the loop on this instance.
     */
    private void stopRefreshDataThread() {
        if (refreshData != null) {
            try {
                refreshData.removeCallbacksAndMessages(null);
            } catch (Exception e) {
            }
        }
    }


    public void goToUnitCard() {
        // Selecting the dispatch item moves the pager to page 0 through the bottom listener, and
        // only then is the unit card opened.
        binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_dispatch);
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            // Unlike startMapFrag, this scan does not stop at the first match and calls
            // goToUnitCard on every DispatchFrag found.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment frag = fragments.get(i);
                if (frag instanceof DispatchFrag) {
                    ((DispatchFrag) frag).goToUnitCard();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The refresh loop is stopped before super.onDestroy so no scheduled run starts against a
        // destroyed activity.
        stopRefreshDataThread();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The second press within the window opens the home screen with a new-task intent instead
        // of finishing, so this activity stays in its task.
        if (doubleBackToExitPressedOnce) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory( Intent.CATEGORY_HOME );
            homeIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            startActivity(homeIntent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, which closes the double-press window.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the default handling runs; the overlay permission result is picked up when onResume
        // calls Initialize again.
        super.onActivityResult(requestCode, resultCode, data);


    }
}

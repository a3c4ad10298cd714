/*
 * Runs a driver log-book screen for one selected day. A shimmer placeholder shows first, and init
 * swaps in the real layout and wires four panels switched by a segmented group: duty-status list
 * with graph, DVIR, form-and-manner and signature. The date text in navigationBarDate is the state
 * every panel reads; the arrows, updateDate and reInitializeLogBookFragNew change it, then reload
 * the turns list, graph, DVIR view and form together. Most actions branch on the getIsGeoTab flag,
 * calling APIHelperGeoTab or RecordsOfDutyStatusHelper through RxJava on one side and local
 * SQLiteDBHandler calls plus PCSApp or OkHttp uploads on the other. A pending duty-status edit
 * held in StatusValues is checked on pause and then either saved through handleSave or discarded.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.SMLogFM;
import com.tsengvn.pcs.bean.SMLogsDataRes;
import com.tsengvn.pcs.databinding.ActivityLogfragPlaceholderBinding;
import com.tsengvn.pcs.databinding.BottomSheetEldBinding;
import com.tsengvn.pcs.databinding.DvirHolderBinding;
import com.tsengvn.pcs.databinding.FragmentELDSignatureBinding;
import com.tsengvn.pcs.databinding.FragmentFormAndMannerBinding;
import com.tsengvn.pcs.databinding.FragmentLogsBinding;
import com.tsengvn.pcs.databinding.LogHolderBinding;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
import com.tsengvn.pcs.ui.Driver.GeoTab.DVIREmailListView;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsDatePickerFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsMapFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsNotesFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsSingleTimePickerFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View.DVIRView;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.StatusValues;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps every panel's binding as a field so the listeners wired in init can reach them. It passes
 * itself to the adapter and child fragments it creates, and it exposes public entry points such as
 * updateDate, updateGeotabTrailer, setNewStatusStartTime and getNavDate. init must run after
 * onCreateView and before the refresh and navigation methods, because it builds the helpers, view
 * model, graph adapter and list adapter those methods use.
 */
public class LogBookFragNew extends Fragment {
    Context context;
    /**
     * Real logs layout, inflated in onCreateView but detached until init moves it into the shimmer
     * container.
     */
    FragmentLogsBinding binding;
    /**
     * Nested bindings taken from binding in onCreateView, so each one refers to part of the same
     * inflated tree.
     */
    LogHolderBinding bindingLogHolder;
    DvirHolderBinding bindingDVIRHolding;
    FragmentFormAndMannerBinding bindingFormAndManner;
    BottomSheetEldBinding bindingBottomSheetELD;

    FragmentELDSignatureBinding bindingCertifyLogs;
    /**
     * Built in init; getLogDate is compared as text against the shown date for every 'is today'
     * check, so both must use the same MM/dd/yyyy form.
     */
    TimeDateUtil timeDateUtil;
    /**
     * Replaced on each init after the old instance's timer is stopped; onDestroy stops the current
     * one.
     */
    LogBookFragNewViewModel logBookFragNewViewModel;
    /**
     * Request code for the storage request; onRequestPermissionsResult reacts to this code only.
     */
    final int PDF_PERMISSION_CODE = 116;
    final int GEOTAB_LOGIN_CODE = 42069;

    /**
     * Gates the certify action. onSigned sets it and clearSignature resets it. The flag is needed
     * because setClickable(false) does not stop an OnTouchListener from being called, and the done
     * button works through onTouch.
     */
    boolean isSignatureClickable;
    ConstraintLayout fragmentLogsBackground;
    View navigationHolder;
    FrameLayout logHolder, dvirHolder, formHolder, signHolder, formAndMannerBackground;
    SegmentedButtonGroup segmentedGroup;
    GraphView graph;

    View view;
    /**
     * defaultDate is today as MM/dd/yyyy in the device locale; driverStatus and
     * driverSpecialStatus hold the code pair picked with the status buttons in the bottom sheet.
     */
    String defaultDate, driverStatus, driverSpecialStatus;
    /**
     * Turns for the shown date. The same list object goes to DutyStatusAdapter and to the notes
     * and map sheets, and handleSave, onPause and showTimePickerFragment index it by position.
     */
    List<DispatchLoadListRes.log_turns> listOfTurns;

    RecordsOfDutyStatusHelper recordsOfDutyStatusHelper;
    DutyStatusAdapter bolAdapter;
    /**
     * Shared with DutyStatusAdapter. status, oldStatus and statusPosition are read with get and
     * written with set, and an empty status means no edit is pending.
     */
    StatusValues statusValues;
    public GraphAdapter graphAdapter;
    /**
     * Totals returned by drawLog. They are read by index 0 to 3 and then cleared.
     */
    ArrayList<String> listOfTotalsOriginal;
    /**
     * True until the first setUpRecyclerView. Later calls clear the old list before reloading it.
     */
    boolean isActivityCreatedForFirstTime = true;
    /**
     * Set in onAttach only when the host is a FragmentActivity. It is used for toasts and for
     * showing sheets on the activity's fragment manager.
     */
    public FragmentActivity mActivity;

    FragmentManager myFM;
    ActivityLogfragPlaceholderBinding logfragPlaceholderBinding;

    BottomSheetBehavior sheetBehavior;
    SQLiteDBHandler db;
    SaveData.General pref_general;
    CardView cardView10, eldSignatureCardView;
    TextView truckNumberTV, trailerNumberTV, shippingNoTV, distanceTV, fromOriginTV, toDestinationTV, notesTV, textView35;
    TextInputEditText truckNumber, trailerNumber, shippingNo, toCity, toState;
    DVIRView dvirView;
    SaveData.UserData pref_userDate;
    /**
     * Trailer picked through the search sheet via updateGeotabTrailer. The search dialog's Cancel
     * sets it back to null, and save sends a trailer only when this is non-null and the trailer
     * field has text.
     */
    GeotabTrailer geotabTrailer;
    double latitude, longitude;

    /**
     * Keeps the context for the helpers built later. If the host is not a FragmentActivity,
     * mActivity stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    /**
     * Returns only the placeholder root with its shimmer running. The real layout in binding is
     * inflated with attachToRoot false and is not shown until init adds it to the shimmer
     * container. The fragment manager comes from getActivity, so the fragment must already be
     * attached here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new SQLiteDBHandler(context);

        binding = FragmentLogsBinding.inflate(inflater, container, false);
        // Both layouts are inflated against the same container without attaching, so neither one
        // is added to it here.
        logfragPlaceholderBinding = ActivityLogfragPlaceholderBinding.inflate(inflater, container, false);
        bindingLogHolder = binding.logHolderLayout;
        bindingDVIRHolding = binding.dvirHolderLayout;
        bindingFormAndManner = binding.formHolderLayout;
        bindingBottomSheetELD = bindingLogHolder.bottomSheetELD;
        bindingCertifyLogs = binding.certifyHolderLayout;
        // The shimmer keeps running until init stops it, which gives a loading look while nothing
        // is wired yet.
        logfragPlaceholderBinding.shimmerViewContainer.startShimmer();
        statusValues = new StatusValues();

        pref_userDate = new SaveData.UserData(context);
        myFM = getActivity().getSupportFragmentManager();
        return logfragPlaceholderBinding.getRoot();
    }



    /**
     * Builds the screen for today's date and can run more than once. Each call re-adds the real
     * layout, resets the shown date to today, replaces the view model and re-runs every setUp
     * method, which reattaches all listeners. It relies on the bindings and pref_userDate made in
     * onCreateView.
     */
    public void init() {
        if (logfragPlaceholderBinding != null)
        {
            logfragPlaceholderBinding.shimmerViewContainer.stopShimmer();
            logfragPlaceholderBinding.shimmerViewContainer.hideShimmer();
            // removeAllViews also detaches binding's root from any earlier init, and addView needs
            // that because a view that already has a parent cannot be added again.
            logfragPlaceholderBinding.shimmerViewContainer.removeAllViews();
            logfragPlaceholderBinding.shimmerViewContainer.addView(binding.getRoot());
            logfragPlaceholderBinding.shimmerViewContainer.hideShimmer();
        }
        isSignatureClickable = false;

        //Setting up Date and TimeDate Util
        defaultDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        // Every later setUp call reads the date from this text view, so it must be set first. As a
        // result a re-init always starts on today.
        binding.navigationBarDate.setText(defaultDate);
        timeDateUtil = new TimeDateUtil(context);
        recordsOfDutyStatusHelper = new RecordsOfDutyStatusHelper(context);
        // Stops the previous view model's timer before its reference is replaced, so repeated init
        // calls do not leave an older timer running.
        if (logBookFragNewViewModel != null)
            logBookFragNewViewModel.stopLogTimer();
        // The view model is bound to today's log date from timeDateUtil, not to the shown date.
        logBookFragNewViewModel = new LogBookFragNewViewModel(context, timeDateUtil.getLogDate());
        // The log timer runs only on the getIsGeoTab path.
        if (pref_userDate.getIsGeoTab())
            logBookFragNewViewModel.startLogTimer();
        //setUp Functions
        setUpSegmentedGroup();
        // Order matters. setUpSegmentedGroup, just above, sets pref_general, which the certify
        // handler reads. setupDVIRHolder builds dvirView for updateDVIRHolder. setUpGraph and
        // setUpRecyclerView create graphAdapter and bolAdapter, which updateGraph and
        // updateAdapter need. setupObservables comes after all of them because its observer calls
        // both refresh methods.
        setupDVIRHolder();
        setUpGraph();
        setUpRecyclerView();
        setUpDateSelector();
        setUpChangeDateButtons();
        setUpInsertNewDutyStatusCards();
        setUpIVOptionsLogic();
        setupObservables();
        setUpTrailerNumberInfo();


        // The bottom sheet's peek height depends on measured heights, which are zero until the
        // first layout pass, so the setup waits for that pass.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so setUpBottomSheet runs once per init even
                // though global layout fires on every layout pass.
                binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                setUpBottomSheet();
            }
        });

    }



    private void setUpTrailerNumberInfo() {
        setUpFormAndManner();
    }

    /**
     * Fills the form-and-manner panel for the shown date and runs from init and after every date
     * change, setting the fields and the trailer click listener again each time. Sources are
     * applied in order so that later ones win. The company name comes first, then the last load
     * from getAllLoads, then, outside the getIsGeoTab path, the non-empty values stored for the
     * shown day.
     */
    private void setUpFormAndManner() {

        // cardView17 shows only when the shown date equals today's log date as text; any past day
        // hides it.
        if (!binding.navigationBarDate.getText().toString().equals(timeDateUtil.getLogDate())) {
            bindingFormAndManner.cardView17.setVisibility(View.GONE);
        } else {
            bindingFormAndManner.cardView17.setVisibility(View.VISIBLE);
        }
        // A stored company name fills the shipper field and stops it taking focus. An empty name
        // leaves the field as it was.
        if (!pref_userDate.getCompany_name().equals("")) {
            String company_name = pref_userDate.getCompany_name();
            bindingFormAndManner.shipperNameEditText.setText(company_name);
            bindingFormAndManner.shipperNameEditText.setFocusable(false);
        }

        //Retrieving Shipper Information
        List<DispatchLoadListRes.Loads> loadsList = new ArrayList<>();
        loadsList.addAll(db.getAllLoads());
        // Only the last element is used. With no loads, the shipping and commodity fields keep
        // whatever they already held.
        if (loadsList.size() > 0) {
            // The load id fills the shipping number, and the commodity fills commodityEditText,
            // which the non-getIsGeoTab save later sends as txtNotes.
            DispatchLoadListRes.Loads shipperInfo = loadsList.get(loadsList.size() - 1);

            String LoadID = shipperInfo.getLoad_id();
            String notes = shipperInfo.getCommodity();
            bindingFormAndManner.shippingNumberEditText.setText(LoadID);
            bindingFormAndManner.commodityEditText.setText(notes);
            // The trailer from the load is filled in only outside the getIsGeoTab path. On that
            // path the trailer comes from the search dialog.
            if ((!pref_userDate.getIsGeoTab())) {
                String trailerNum = shipperInfo.getTrailer_no();
                bindingFormAndManner.trailerNumerEdit.setText(trailerNum);
            }

        }
        if (!pref_userDate.getIsGeoTab()) {
            //Retrieving SMLOGS Data to get trailer number and Shipper Information
            SMLogsDataRes smLogsDataRes = db.getSMLogsDataByDate(binding.navigationBarDate.getText().toString());

            // Each non-empty per-day value overrides the one taken from the load. With no row for
            // the day, only a Crashlytics breadcrumb is logged and the load values stay.
            if (smLogsDataRes != null) {
                String trailerNum = smLogsDataRes.getTrailerNum();
                String LoadID = smLogsDataRes.getLoadID();
                String notes = smLogsDataRes.getNotes();

                if (!trailerNum.equals(""))
                    bindingFormAndManner.trailerNumerEdit.setText(trailerNum);

                if (!LoadID.equals(""))
                    bindingFormAndManner.shippingNumberEditText.setText(LoadID);

                if (!notes.equals(""))
                    bindingFormAndManner.commodityEditText.setText(notes);
            } else {
                FirebaseCrashlytics.getInstance().log("smLogsDataRes is null");
            }
        }



        // Stops typing in the trailer field on the getIsGeoTab path. setOnClickListener below
        // makes the view clickable again, so a tap still reaches the listener.
        if (pref_userDate.getIsGeoTab()) {
            bindingFormAndManner.trailerNumerEdit.setFocusable(false);
            bindingFormAndManner.trailerNumerEdit.setCursorVisible(false);
            bindingFormAndManner.trailerNumerEdit.setClickable(false);
            bindingFormAndManner.trailerNumerEdit.setLongClickable(false);

        }
        // The listener is installed on both paths but acts only on the getIsGeoTab path; on the
        // other path the field is edited directly.
        bindingFormAndManner.trailerNumerEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref_userDate.getIsGeoTab()) {
                    //Geotab Only
                    final EditText editText = new EditText(context);
                    editText.setHint("Trailer Name");
                    editText.setHintTextColor(Color.parseColor("#808080"));
                    editText.setBackground(getResources().getDrawable(R.drawable.edit_text_depart));
                    editText.setPadding(15, 25, 15, 25);
                    editText.setTextColor(getResources().getColor(R.color.app_font_color_black));
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    dialog.setTitle("Search for trailer");
                    dialog.setContentText("Please enter trailer's name");
                    dialog.setCancelable(false);
                    dialog.setCustomView(editText);
                    // Search turns this same dialog into a progress spinner and hides Cancel, so
                    // from then on it closes only through the subscriber's callbacks.
                    dialog.setConfirmButton("Search", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            sDialog.getButton(SweetAlertDialog.BUTTON_CANCEL).setVisibility(View.GONE);
                            sDialog.setTitle("Searching for trailers...");
                            sDialog.setContentText("");
                            // This helper is built with the fragment as its second argument,
                            // unlike the other APIHelperGeoTab instances here, which take only the
                            // context.
                            APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context, LogBookFragNew.this);
                            // The query runs on a new thread, and callbacks are delivered on the
                            // main thread, where the dialogs and the bottom sheet must be touched.
                            apiHelperGeoTab.getTrailerNumber(editText.getText().toString())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ArrayList<JSONObject>>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            sDialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                            sDialog.dismiss();
                                            SweetAlertDialog sweetAlertDialogError = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialogError.setTitle("There was an error fetching trailers");
                                            sweetAlertDialogError.setCancelable(false);
                                            sweetAlertDialogError.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sweetAlertDialogError.dismiss();
                                                }
                                            });
                                            sweetAlertDialogError.show();
                                        }

                                        // Opens a sheet listing the returned JSON objects and
                                        // passes this fragment to it. RxJava calls onNext before
                                        // onCompleted, so the sheet is shown before the progress
                                        // dialog is dismissed.
                                        @Override
                                        public void onNext(ArrayList<JSONObject> jsonObjects) {
                                            Log.d(AppController.TAG, "onNext: ");
                                            GeotabTrailerBottomSheetFragment geotabTrailerBottomSheetFragment = new GeotabTrailerBottomSheetFragment(jsonObjects, mActivity, LogBookFragNew.this);
                                            geotabTrailerBottomSheetFragment.show(mActivity.getSupportFragmentManager(), "GeotabTrailerBottomSheetFragment");
                                        }
                                    });
                        }
                    });
                    // Cancel clears both the chosen trailer and the field, so a later save sends
                    // no trailer.
                    dialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            geotabTrailer = null;
                            bindingFormAndManner.trailerNumerEdit.setText("");
                            sDialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });


    }

    /**
     * Hides the keyboard for the view that holds focus in the given activity. Some view must have
     * focus, because the window token is taken from getCurrentFocus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * The options icon opens the email list for today's log date from timeDateUtil, not for the
     * shown date. Without read permission it requests it, and on grant the list opens from
     * onRequestPermissionsResult instead.
     */
    private void setUpIVOptionsLogic() {
        binding.ivOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (didAcceptPDFPermission()) {
                    String currentDate = timeDateUtil.getLogDate();
                    DVIREmailListView dvirEmailListView = new DVIREmailListView(currentDate);
                    dvirEmailListView.show(getChildFragmentManager(), "DVIREmailListView");
                } else {
                    getViewPDFPermission();
                }
            }
        });
    }

    /**
     * Requests read and write storage together, and only while read is not granted. If read is
     * already granted, nothing happens.
     */
    public void getViewPDFPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // The fragment's own request: its answer comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PDF_PERMISSION_CODE
            );
        }
    }

    /**
     * Stores the trailer so the save button can send its id, and shows its name in the field. The
     * argument must be non-null, because getName is called on it.
     */
    public void updateGeotabTrailer(GeotabTrailer geotabTrailer) {
        this.geotabTrailer = geotabTrailer;
        bindingFormAndManner.trailerNumerEdit.setText(geotabTrailer.getName());
    }

    /**
     * Only read storage decides the result. Write is requested alongside it but never checked.
     */
    public boolean didAcceptPDFPermission() {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Refreshes the list and graph whenever the view model's counter changes to a non-zero value;
     * zero is ignored. The fragment is the lifecycle owner, so LiveData delivers only while it is
     * started and drops the observer when it is destroyed.
     */
    private void setupObservables() {
        logBookFragNewViewModel.getUpdateCounter().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != 0) {
                    updateAdapter();
                    updateGraph();
                }
            }
        });
    }


    /**
     * Both arrows step the shown date by one day through Calendar, so month and year edges roll
     * over correctly. The result is formatted back from Date.toString, which always prints English
     * names in the EEE MMM dd HH:mm:ss zzz yyyy order that matches the pattern given to
     * formatStringDate.
     */
    private void setUpChangeDateButtons() {
        // One helper is shared by both arrow listeners for their hasGetLast14DaysCallStarted
        // checks.
        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
        binding.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance();
                try {
                    // Parsing with Locale.US keeps the MM/dd/yyyy order fixed. A ParseException
                    // only prints a stack trace, and the date and arrows stay as they were.
                    calendar.setTime(inputFormat.parse(binding.navigationBarDate.getText().toString()));
                    calendar.add(Calendar.DATE, -1);
                    String newDate = timeDateUtil.formatStringDate(calendar.getTime().toString(), "EEE MMM dd HH:mm:ss z yyyy", "MM/dd/yyyy");
                    logBookFragNewViewModel.updateLogDate(newDate);
                    // The step back happens only when checkIfSMLogsDayExists reports the previous
                    // day. Otherwise the left arrow becomes unclickable and the shown date stays.
                    // Example: on the earliest stored day a tap checks the day before, finds
                    // nothing and disables left, while right stays clickable.
                    boolean doesHaveSMLogsDayFile = db.checkIfSMLogsDayExists(newDate);
                    if (doesHaveSMLogsDayFile) {

                        // Both arrows are made clickable again before the date changes, which
                        // undoes any earlier disable.
                        binding.leftArrow.setClickable(true);
                        binding.rightArrow.setClickable(true);
                        binding.navigationBarDate.setText(newDate);
                        updateDVIRHolder(newDate);
                        // While the 14-day call is running, the list and graph are not reloaded
                        // here. The DVIR view and the form still update for the new date.
                        if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                            updateAdapter();
                            updateGraph();
                        }
                        // Reloads the form for the new day, which also installs the trailer click
                        // listener again.
                        setUpFormAndManner();
                    } else {
                        binding.leftArrow.setClickable(false);
                        binding.rightArrow.setClickable(true);
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance();
                try {
                    // The right arrow does nothing when the shown date is already today's log
                    // date, so navigation never moves past today.
                    if (!(binding.navigationBarDate.getText().toString().equals(timeDateUtil.getLogDate()))) {
                        calendar.setTime(inputFormat.parse(binding.navigationBarDate.getText().toString()));
                        calendar.add(Calendar.DATE, 1);
                        String newDate = timeDateUtil.formatStringDate(calendar.getTime().toString(), "EEE MMM dd HH:mm:ss z yyyy", "MM/dd/yyyy");
                        logBookFragNewViewModel.updateLogDate(newDate);
                        // Reaching today disables the right arrow, and any earlier day keeps both
                        // arrows usable. Example: from yesterday, one tap lands on today and right
                        // becomes unclickable.
                        if (newDate.equals(timeDateUtil.getLogDate())) {
                            binding.rightArrow.setClickable(false);
                            binding.leftArrow.setClickable(true);
                        } else {
                            binding.rightArrow.setClickable(true);
                            binding.leftArrow.setClickable(true);
                        }
                        binding.navigationBarDate.setText(newDate);
                        updateDVIRHolder(newDate);
                        if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                            updateAdapter();
                            updateGraph();
                        }
                        setUpFormAndManner();

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Re-reads the shown date, normalizes it through the same parse-and-format round trip and
     * refreshes every panel for it. Unlike the arrows, it reloads the list and graph even while
     * the 14-day call is running. It sets the arrows only by whether the date is today, with no
     * check for a stored day.
     */
    public void updateDate() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(inputFormat.parse(binding.navigationBarDate.getText().toString()));

            String newDate = timeDateUtil.formatStringDate(calendar.getTime().toString(), "EEE MMM dd HH:mm:ss z yyyy", "MM/dd/yyyy");
            logBookFragNewViewModel.updateLogDate(newDate);
            if (newDate.equals(timeDateUtil.getLogDate())) {
                binding.rightArrow.setClickable(false);
                binding.leftArrow.setClickable(true);
            } else {
                binding.rightArrow.setClickable(true);
                binding.leftArrow.setClickable(true);
            }
            binding.navigationBarDate.setText(newDate);
            updateDVIRHolder(newDate);
            updateAdapter();
            updateGraph();
            setUpFormAndManner();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the date opens the picker sheet and hands it this fragment.
     */
    private void setUpDateSelector() {
        binding.navigationBarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELDLogsDatePickerFragment eldLogsDatePickerFragment = new ELDLogsDatePickerFragment(LogBookFragNew.this);
                eldLogsDatePickerFragment.show(getChildFragmentManager(), "ELDDatePickerFragment");
            }
        });

    }

    /**
     * Runs init, which builds everything for today, then puts the given date in the bar and
     * reloads the list and graph for it unless the 14-day call is running. The view model, DVIR
     * view and form keep the state init gave them. The screen ends on the signature panel,
     * position 3, set without animation.
     */
    public void reInitializeLogBookFragNew(String currentDate) {

        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
        //Re-initialize Classes
        init();
        setUpNavigationBarDate(currentDate);
        if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
            updateAdapter();
            updateGraph();
        }
        binding.segmentedGroup.setPosition(3, false);

    }

    /**
     * Changes only the text and reloads nothing, so callers refresh afterwards if needed.
     */
    public void setUpNavigationBarDate(String formattedDate) {
        binding.navigationBarDate.setText(formattedDate);
    }

    /**
     * Sets the sheet's collapsed height to the space left under the other parts of the screen.
     * Example: with fragLogs 2000 px tall, the navigation holder 150 px, the log card 700 px and
     * 72 dp at density 2.625 rounded to 189 px, the peek height is 2000 - (189 + 700 + 150) = 961
     * px.
     */
    private void setUpBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(bindingBottomSheetELD.getRoot());
        sheetBehavior.addBottomSheetCallback(createBottomSheetCallback());


        // These heights are read after the first layout pass, so they are the measured sizes in
        // pixels.
        int ivOptionsHeight = binding.navigationHolder.getHeight();

        //height of CardView
        int timeGraphHeight = bindingLogHolder.logCardView.getHeight();

        // Height of the tab layout in pixels
        int tabLayoutHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));


        int peekHeight = binding.fragLogs.getHeight() - (tabLayoutHeight + timeGraphHeight + ivOptionsHeight);

        sheetBehavior.setPeekHeight(peekHeight);
    }

    /**
     * Wires more than the tabs: dark-mode colors, the signature pad, the certify and save buttons,
     * and the tab switching. It also sets pref_general, which the certify handler reads for
     * latitude and longitude, so it must run before that button is used.
     */
    private void setUpSegmentedGroup() {

        pref_general = new SaveData.General(context);

        //setup Dark Mode
        if (pref_general.getIsDarkMode()) {
            //Certify Layout
            eldSignatureCardView.setCardBackgroundColor(getResources().getColor(R.color.black));
            bindingCertifyLogs.clearSignature.setTextColor(getResources().getColor(R.color.white));
            bindingCertifyLogs.eldSignaturePad.setPenColor(getResources().getColor(R.color.white));

            //Fragment Form
            binding.navigationBarDate.setTextColor(getResources().getColor(R.color.white));
            truckNumberTV.setTextColor(getResources().getColor(R.color.white));
            trailerNumberTV.setTextColor(getResources().getColor(R.color.white));
            shippingNoTV.setTextColor(getResources().getColor(R.color.white));
            distanceTV.setTextColor(getResources().getColor(R.color.white));
            fromOriginTV.setTextColor(getResources().getColor(R.color.white));
            toDestinationTV.setTextColor(getResources().getColor(R.color.white));
            notesTV.setTextColor(getResources().getColor(R.color.white));

            truckNumber.setTextColor(getResources().getColor(R.color.white));
            trailerNumber.setTextColor(getResources().getColor(R.color.white));
            shippingNo.setTextColor(getResources().getColor(R.color.white));
            toCity.setTextColor(getResources().getColor(R.color.white));
            toState.setTextColor(getResources().getColor(R.color.white));

            bindingBottomSheetELD.cardView11.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            bindingBottomSheetELD.insertStatusDetailsCard.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            bindingBottomSheetELD.timeTextView.setTextColor(getResources().getColor(R.color.white));
            bindingBottomSheetELD.locationTextView.setTextColor(getResources().getColor(R.color.white));
            bindingBottomSheetELD.notesTextView.setTextColor(getResources().getColor(R.color.white));

            bindingBottomSheetELD.imageViewTimeCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            bindingBottomSheetELD.imageViewLocationCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            bindingBottomSheetELD.imageViewNotesCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            binding.segmentedGroup.setBackground(getResources().getColor(R.color.DarkMode_CardViews));
            binding.segmentedGroup.setSelectedBackground(Color.parseColor("#51525A"));
            binding.logsSegmentedButton.setSelectedTextColor(getResources().getColor(R.color.white));
            binding.dvirSegmentedButton.setSelectedTextColor(getResources().getColor(R.color.white));
            binding.formSegmentedButton.setSelectedTextColor(getResources().getColor(R.color.white));
            binding.signSegmentedButton.setSelectedTextColor(getResources().getColor(R.color.white));

            binding.signSegmentedButton.setTextColor(getResources().getColor(R.color.white));
            binding.formSegmentedButton.setTextColor(getResources().getColor(R.color.white));
            binding.dvirSegmentedButton.setTextColor(getResources().getColor(R.color.white));
            binding.logsSegmentedButton.setTextColor(getResources().getColor(R.color.white));
            binding.fragLogs.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));


            bindingLogHolder.logHolderBackground.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            bindingDVIRHolding.dvirBackground.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            bindingDVIRHolding.tvTitleType.setTextColor(getResources().getColor(R.color.white));
            bindingDVIRHolding.tvType.setTextColor(getResources().getColor(R.color.white));

        }



        // Clearing turns the done button gray again and resets isSignatureClickable, so the
        // certify handler ignores touches until the pad is signed again.
        bindingCertifyLogs.clearSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingCertifyLogs.eldSignaturePad.clear();
                bindingCertifyLogs.doneSignatureButton.setBackgroundResource(R.drawable.ic_background_login_gray);
                bindingCertifyLogs.doneSignatureButton.setClickable(false);
                isSignatureClickable = false;
            }
        });

        bindingCertifyLogs.eldSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // A finished stroke turns the done button back to its normal background and allows
                // certifying.
                bindingCertifyLogs.doneSignatureButton.setBackgroundResource(R.drawable.ic_bacground_login);
                bindingCertifyLogs.doneSignatureButton.setClickable(true);
                isSignatureClickable = true;
            }

            @Override
            public void onClear() {

            }
        });


        // Certifies on touch rather than click and returns true for every event, so no click is
        // ever performed on this button. Press darkens the button, and release restores it and
        // sends, but only while isSignatureClickable is set; touches before signing are swallowed
        // with no visual change.
        bindingCertifyLogs.doneSignatureButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SaveData.UserData data = new SaveData.UserData(context);

                PCSApp pcsApp = new PCSApp();
                SQLiteDBHandler db = pcsApp.getDatabaseInstance();

                APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                // The date is read at touch time, so each request certifies the day shown when the
                // event arrives.
                String finalCurrDate = binding.navigationBarDate.getText().toString();
                if (isSignatureClickable) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        bindingCertifyLogs.doneSignatureButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        bindingCertifyLogs.doneSignatureButton.setBackgroundResource(R.drawable.ic_bacground_login);
                        if (data.getIsGeoTab()) {
                            // On the getIsGeoTab path the options string comes from
                            // certifyLogTimeFormat for the shown day. The timestamp joins the
                            // shown date with getCurrentTime's HH:mm:ss value for HQ and is passed
                            // to formatString with mdy_hms for both patterns and HQ and UTC as the
                            // zone arguments.
                            String options = timeDateUtil.certifyLogTimeFormat(finalCurrDate);
                            String dateCombo, currDate = binding.navigationBarDate.getText().toString(),
                                    startTime = timeDateUtil.getCurrentTime("HH:mm:ss", "HQ");
                            dateCombo = currDate + " " + startTime;
                            // Latitude and longitude come from pref_general, not from a turn.
                            // Success and failure each only show a toast, and the signature pad is
                            // left as it is.
                            apiHelperGeoTab.getCertifyLogAPIObserable(timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy_hms, dateCombo, "HQ", "UTC"), "Certify", "", "Manual", pref_general.getLatitude(), pref_general.getLongitude(), options).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ");
                                    Toast.makeText(mActivity, "CertifyLog success", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d(AppController.TAG, "onError: ");
                                    Toast.makeText(mActivity, "Unable to certify Logs, please try again later.", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onNext(String s) {
                                    Log.d(AppController.TAG, "onNext: ");
                                }
                            });
                        } else {
                            // Outside the getIsGeoTab path, each release toggles the stored
                            // certification for the day: an uncertified day is certified and a
                            // certified one is uncertified, so two releases in a row leave it as
                            // it started.
                            if (!db.checkIfSMLogIsCertified(finalCurrDate))
                                db.certifySMLog(finalCurrDate);
                            else
                                db.unCertifySMLog(finalCurrDate);
                            // The upload is wrapped in Observable.create and handed the
                            // subscriber, so the PCSApp helper decides when onCompleted or onError
                            // fires, and the toasts follow its result.
                            rx.Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    pcsApp.sendMassLogTurnOnlineWithSubscriber(finalCurrDate, "Certifying logs", false, true, subscriber);
                                }
                            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            Toast.makeText(mActivity, "CertifyLog Sent", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                            Toast.makeText(mActivity, "Unable to certify Logs, please try again later.", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onNext(String s) {
                                            Log.d(AppController.TAG, "onNext: ");
                                        }
                                    });
                        }
                    }
                }
                return true;
            }
        });


        // Like the certify button, this handler consumes every touch and acts on release. Press
        // darkens the button; release sends on the matching path and then restores the background.
        bindingFormAndManner.saveFormButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    bindingFormAndManner.saveFormButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (pref_userDate.getIsGeoTab()) {
                        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                        // Two independent requests go out on the getIsGeoTab path. The trailer is
                        // added only when a searched trailer is chosen and the field has text. The
                        // shipment log is added only when shipper, shipping number and commodity
                        // are all filled. The 'fill out all fields' toast depends on those three
                        // alone, so a trailer can still be sent while it shows.
                        if (!bindingFormAndManner.trailerNumerEdit.getText().toString().equals("") && geotabTrailer != null)
                            apiHelperGeoTab.getAddTrailer(geotabTrailer.getId())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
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

                        if (!bindingFormAndManner.shipperNameEditText.getText().toString().equals("") && !bindingFormAndManner.shippingNumberEditText.getText().toString().equals("") && !bindingFormAndManner.commodityEditText.getText().toString().equals(""))
                            apiHelperGeoTab.getAddShipmentLog(bindingFormAndManner.shipperNameEditText.getText().toString(), bindingFormAndManner.shippingNumberEditText.getText().toString(), bindingFormAndManner.commodityEditText.getText().toString())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            Toast.makeText(context, "Form and manner update successful", Toast.LENGTH_SHORT).show();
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
                        else {
                            Toast.makeText(context, "Please fill out all fields", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Outside the getIsGeoTab path, truck, origin, destination and distance
                        // come from the stored form row for the shown date, and trailer, shipping
                        // number and notes come from the fields. Without a stored row, those first
                        // values stay empty strings.
                        String trailerNum = "", truckNumber = "", shippingDocs = "", fromCity = "", fromState = "", toCity = "", toState = "", txtNotes = "", distance = "";
                        SMLogFM smLogFMbyDate = PCSApp.getInstance().getDatabaseInstance().getSMLogFMbyDate(binding.navigationBarDate.getText().toString());
                        if (smLogFMbyDate != null) {
                            truckNumber = smLogFMbyDate.truckNumber;
                            fromCity = smLogFMbyDate.fromCity;
                            fromState = smLogFMbyDate.fromState;
                            toCity = smLogFMbyDate.toCity;
                            toState = smLogFMbyDate.toState;
                            distance = smLogFMbyDate.distance;
                        }
                        trailerNum = (bindingFormAndManner.trailerNumerEdit != null && bindingFormAndManner.trailerNumerEdit.getText() != null) ? bindingFormAndManner.trailerNumerEdit.getText().toString() : "";
                        shippingDocs = (bindingFormAndManner.shippingNumberEditText != null && bindingFormAndManner.shippingNumberEditText.getText() != null) ? bindingFormAndManner.shippingNumberEditText.getText().toString() : "";
                        txtNotes = (bindingFormAndManner.commodityEditText != null && bindingFormAndManner.commodityEditText.getText() != null) ? bindingFormAndManner.commodityEditText.getText().toString() : "";
                        // A stored distance of exactly "0" is sent as empty; any other value is
                        // sent as it is.
                        distance = distance.equals("0") ? "" : distance;
                        sendFormOnline(truckNumber,
                                trailerNum,
                                shippingDocs, fromCity, fromState, toCity, toState, txtNotes, distance);
                    }
                    // The normal background comes back on every release, whichever branch ran and
                    // whether anything was sent.
                    bindingFormAndManner.saveFormButton.setBackgroundResource(R.drawable.ic_bacground_login);

                }
                return true;
            }
        });

        // Each position shows one holder and hides the other three: 0 logs, 1 DVIR, 2 form, 3
        // signature. Any other position changes nothing.
        binding.segmentedGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch (position) {
                    case 0:
                        binding.logHolder.setVisibility(View.VISIBLE);
                        binding.dvirHolder.setVisibility(View.GONE);
                        binding.formHolder.setVisibility(View.GONE);
                        binding.signHolder.setVisibility(View.GONE);

                        break;
                    case 1:
                        binding.logHolder.setVisibility(View.GONE);
                        binding.dvirHolder.setVisibility(View.VISIBLE);
                        binding.formHolder.setVisibility(View.GONE);
                        binding.signHolder.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.logHolder.setVisibility(View.GONE);
                        binding.dvirHolder.setVisibility(View.GONE);
                        binding.formHolder.setVisibility(View.VISIBLE);
                        binding.signHolder.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.logHolder.setVisibility(View.GONE);
                        binding.dvirHolder.setVisibility(View.GONE);
                        binding.formHolder.setVisibility(View.GONE);
                        binding.signHolder.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        int position = binding.segmentedGroup.getPosition();

    }

    /**
     * Posts the form as JSON together with the user's ids and Firebase token on a new thread,
     * because OkHttp's execute blocks until the response arrives. Results come back as toasts
     * posted to the UI thread: one for a "Session Expired" message, a success toast when the
     * body's status is 200, or a connection error for a non-2xx HTTP code. A 2xx reply with any
     * other status shows nothing. Any exception, from JSON, network or parsing, goes to
     * Util.sendErrorLog.
     */
    private void sendFormOnline(String truckNumber, String trailerNum, String shippingDocs, String fromCity, String fromState, String toCity, String toState, String txtNotes, String distance) {
        SaveData.UserData pref_userData = new SaveData.UserData(context);


        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String customerID = pref_userData.getCustomerID();
                    String userID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();

                    JSONObject json = new JSONObject();
                    try {
                        // ref_no carries the shipping number, txtNotes the commodity field and
                        // log_date the shown date.
                        json.put("customer_id", customerID);
                        json.put("driver_id", userID);
                        json.put("customer_letter", customerLetter);
                        json.put("log_date", binding.navigationBarDate.getText().toString());
                        json.put("start_city", fromCity);
                        json.put("start_state", fromState);
                        json.put("end_city", toCity);
                        json.put("end_state", toState);
                        json.put("truck_no", truckNumber);
                        json.put("trailer_no", trailerNum);
                        json.put("ref_no", shippingDocs);
                        json.put("txtNotes", txtNotes);
                        json.put("miles_traveled", distance);
                        json.put("TokenID", pref_userData.getFirebaseID());

                        MediaType JSON
                                = MediaType.parse("application/json; charset=utf-8");
                        OkHttpClient client = new OkHttpClient();
                        // All values are plain strings and keep their standard JSON escaping.
                        String jsonobject = String.valueOf(json);
                        RequestBody body = RequestBody.create(JSON, jsonobject);
                        Request request = new Request.Builder()
                                .url("https://api.fleetlog.example/api/LogBook/UpdateSMLog")
                                .post(body)
                                .build();
                        // execute runs synchronously on this worker thread, and the body is read
                        // once below as a string.
                        Response responses = client.newCall(request).execute();


                        Gson gson = new Gson();

                        if (responses.isSuccessful()) {
                            // The body is parsed as DispatchLoadListRes, and only its message and
                            // status are read.
                            DispatchLoadListRes dispatchLoadListRes = gson.fromJson(responses.body().string(), DispatchLoadListRes.class);
                            if (dispatchLoadListRes.getMessage().equals("Session Expired")) {
                                // getActivity is called from the worker thread after the response,
                                // so the fragment has to still be attached for the toast to be
                                // posted.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Session expired, please try again", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                if (dispatchLoadListRes.getStatus() == 200) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "Form and manner update successful", Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                }
                            }
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(context, "Error connecting to server, please try again.", Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    } catch (Exception e) {
                        Util.sendErrorLog(context, "FormAndMannerActivity - sendFormOnline", e.toString());
                    }
                }
            });
            thread.start();
        } catch (Exception e) {

        }
    }

    /**
     * Redraws the graph for the shown date. drawLog returns the day's totals, which fill labels by
     * index: 0 offTotalOriginal, 1 sbTotalOriginal, 2 drTotalOriginal, 3 onTotalOriginal. A
     * non-empty result must hold at least four entries, and an empty one leaves the labels as they
     * were. The list is cleared after use.
     */
    public void updateGraph() {
        // Initialize and draw the data
        listOfTotalsOriginal = graphAdapter.drawLog(binding.navigationBarDate.getText().toString());
        if (listOfTotalsOriginal.size() > 0) {
            bindingLogHolder.offTotalOriginal.setText(listOfTotalsOriginal.get(0));
            bindingLogHolder.sbTotalOriginal.setText(listOfTotalsOriginal.get(1));
            bindingLogHolder.drTotalOriginal.setText(listOfTotalsOriginal.get(2));
            bindingLogHolder.onTotalOriginal.setText(listOfTotalsOriginal.get(3));
            listOfTotalsOriginal.clear();
        }
    }

    /**
     * Binds a new GraphAdapter to the graph view and runs its setUpGraph and drawTicks steps once,
     * then draws the shown date the same way updateGraph does. graphAdapter must exist before
     * updateGraph is called.
     */
    private void setUpGraph() {
        //Setting up Graph
        graph = bindingLogHolder.graphView;
        graphAdapter = new GraphAdapter(context, graph);
        graph = graphAdapter.setUpGraph();
        graph = graphAdapter.drawTicks();

        // Initialize and draw the data
        listOfTotalsOriginal = graphAdapter.drawLog(binding.navigationBarDate.getText().toString());

        if (listOfTotalsOriginal.size() > 0) {
            bindingLogHolder.offTotalOriginal.setText(listOfTotalsOriginal.get(0));
            bindingLogHolder.sbTotalOriginal.setText(listOfTotalsOriginal.get(1));
            bindingLogHolder.drTotalOriginal.setText(listOfTotalsOriginal.get(2));
            bindingLogHolder.onTotalOriginal.setText(listOfTotalsOriginal.get(3));
            listOfTotalsOriginal.clear();
        }
    }

    /**
     * Creates a new DutyStatusAdapter over the shown date's turns. handleSave and the discard path
     * also call it after updateAdapter, which swaps in a new adapter over the freshly loaded list.
     */
    public void setUpRecyclerView() {
        // load the duty status turns for the selected date
        if (isActivityCreatedForFirstTime) {
            listOfTurns = db.getAllLogTurnsByDate(binding.navigationBarDate.getText().toString());
            isActivityCreatedForFirstTime = false;
        } else {
            listOfTurns.clear();
            listOfTurns = db.getAllLogTurnsByDate(binding.navigationBarDate.getText().toString());
        }
        bindingBottomSheetELD.rvDutyStatus.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        // The adapter receives this fragment and the shared statusValues, the same object that
        // onPause and handleSave read.
        bolAdapter = new DutyStatusAdapter(context, this, listOfTurns, statusValues);
        bindingBottomSheetELD.rvDutyStatus.setAdapter(bolAdapter);
    }

    /**
     * Empties the old list in place, loads the shown date's turns as a new list, passes it to the
     * existing adapter and redraws every row. Anything else still holding the old list object,
     * such as a notes or map sheet created earlier, sees it empty after this.
     */
    public void updateAdapter() {
        listOfTurns.clear();
        listOfTurns = db.getAllLogTurnsByDate(binding.navigationBarDate.getText().toString());
        bolAdapter.updateList(listOfTurns, statusValues);
        bolAdapter.notifyDataSetChanged();
    }

    private BottomSheetBehavior.BottomSheetCallback createBottomSheetCallback() {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                    BottomSheetBehavior.from(bottomSheet);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
    }

    /**
     * DVIRView receives the DVIR binding, mActivity as set in onAttach, and this fragment.
     */
    private void setupDVIRHolder() {
        dvirView = new DVIRView(context, bindingDVIRHolding, mActivity, this);


    }

    /**
     * Asks dvirView to refresh its report after the shown date changes.
     */
    private void updateDVIRHolder(String logDate) {
        dvirView.updateDVIRReport();


    }


    /**
     * Opens the time picker only outside the getIsGeoTab path; on that path nothing happens.
     * rowNumber is an index into listOfTurns, and the picker receives that turn's stored row
     * number.
     */
    public void showTimePickerFragment(TextView timeText, String nextStatusHour, String nextStatusMinute, String previousStatusHour, String previousStatusMinute, String turnDateTime, String codeTimes, int rowNumber) {
        SaveData.UserData userData = new SaveData.UserData(context);
        if (!userData.getIsGeoTab()) {
            ELDLogsSingleTimePickerFragment eldLogsSingleTimePickerFragment = new ELDLogsSingleTimePickerFragment(timeText, nextStatusHour, nextStatusMinute, previousStatusHour, previousStatusMinute, turnDateTime, codeTimes, this, listOfTurns.get(rowNumber).getRowNumber());
            eldLogsSingleTimePickerFragment.show(getChildFragmentManager(), "ELDLogsSingleTimePicker");
        }
    }


    /**
     * The notes sheet receives the current listOfTurns object along with the position within it.
     */
    public void showNotesFragment(TextView textView, int listPosition, LogBookFragNew logBookFragNew, String txtNotes, String codeTime, String turnDateTime, String logId) {
        ELDLogsNotesFragment eldLogsNotesFragment = new ELDLogsNotesFragment(textView, listOfTurns, listPosition, logBookFragNew, txtNotes, codeTime, turnDateTime, logId);
        eldLogsNotesFragment.show(getChildFragmentManager(), "ELDLogsNotesFragment");
    }

    /**
     * The three map openers build the same sheet from the same turn data. This one has no
     * location, the next adds an address with coordinates, and the last passes coordinates only.
     */
    public void showEmptyMapFragment(int listPosition, LogBookFragNew logBookFragNew, TextView textView, String turnDateTime, String codeTime, String codeStatus, String codeSpecialStatus, String logID, String codeHours, String codeMinutes) {
        ELDLogsMapFragment eldLogsMapFragment = new ELDLogsMapFragment(listOfTurns, listPosition, logBookFragNew, textView, turnDateTime, codeTime, codeStatus, codeSpecialStatus, logID, codeHours, codeMinutes);
        eldLogsMapFragment.show(getChildFragmentManager(), "ELDLogsMapFragment");
    }

    public void showMapFragmentWCityState(String completeAddress, double latitude, double longitude, int listPosition, LogBookFragNew logBookFragNew, TextView textView, String turnDateTime, String codeTime, String codeStatus, String codeSpecialStatus, String logID, String codeHours, String codeMinutes) {
        ELDLogsMapFragment eldLogsMapFragment = new ELDLogsMapFragment(completeAddress, latitude, longitude, listOfTurns, listPosition, logBookFragNew, textView, turnDateTime, codeTime, codeStatus, codeSpecialStatus, logID, codeHours, codeMinutes);
        eldLogsMapFragment.show(getChildFragmentManager(), "ELDLogsMapFragment");
    }

    public void showMapFragment(double latitude, double longitude, int listPosition, LogBookFragNew logBookFragNew, TextView textView, String turnDateTime, String codeTime, String codeStatus, String codeSpecialStatus, String logID, String codeHours, String codeMinutes) {
        ELDLogsMapFragment eldLogsMapFragment = new ELDLogsMapFragment(latitude, longitude, listOfTurns, listPosition, logBookFragNew, textView, turnDateTime, codeTime, codeStatus, codeSpecialStatus, logID, codeHours, codeMinutes);
        eldLogsMapFragment.show(getChildFragmentManager(), "ELDLogsMapFragment");
    }

    /**
     * Wires the insert sheet and the status buttons in the bottom sheet. Each status button turns
     * itself blue, turns the other four white and sets the driverStatus and driverSpecialStatus
     * pair: OFF 1 and 0, SB 2 and 0, ON 4 and 0, PC 1 and 1, YM 4 and 2. These are the same pairs
     * handleSave uses for those labels.
     */
    private void setUpInsertNewDutyStatusCards() {
        bindingBottomSheetELD.newInsertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // New rows can be added only when canInsertNewDutyRecord allows it. The sheet gets
                // the shown date and this fragment and is shown on the activity's fragment
                // manager, not the child one.
                if (db.canInsertNewDutyRecord()) {
                    NewStatusBottomSheetFragment newStatusBottomSheetFragment = new NewStatusBottomSheetFragment(binding.navigationBarDate.getText().toString(), LogBookFragNew.this);
                    newStatusBottomSheetFragment.show(mActivity.getSupportFragmentManager(), "NewStatusBottomSheetFragment");
                } else {
                    Toast.makeText(mActivity, "Cannot insert status at this time", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Done only hides the details card; nothing is saved here.
        bindingBottomSheetELD.editTextDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.insertStatusDetailsCard.setVisibility(View.GONE);
            }
        });
        bindingBottomSheetELD.offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.offButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                bindingBottomSheetELD.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                driverStatus = "1";
                driverSpecialStatus = "0";
            }
        });
        bindingBottomSheetELD.sbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.sbButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                bindingBottomSheetELD.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                driverStatus = "2";
                driverSpecialStatus = "0";
            }
        });
        bindingBottomSheetELD.onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.onButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                bindingBottomSheetELD.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                driverStatus = "4";
                driverSpecialStatus = "0";
            }
        });
        bindingBottomSheetELD.pcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.pcButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                driverStatus = "1";
                driverSpecialStatus = "1";
            }
        });
        bindingBottomSheetELD.ymButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingBottomSheetELD.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                bindingBottomSheetELD.ymButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                bindingBottomSheetELD.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                driverStatus = "4";
                driverSpecialStatus = "2";
            }
        });
        // The location text and its arrow open the same map sheet over listOfTurns. The notes text
        // and its arrow both open a notes sheet that writes into notesTextView.
        bindingBottomSheetELD.locationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELDLogsMapFragment eldLogsMapFragment = new ELDLogsMapFragment(listOfTurns);
                eldLogsMapFragment.show(getChildFragmentManager(), "ELDLogsMapFragment");

            }
        });
        bindingBottomSheetELD.notesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELDLogsNotesFragment eldLogsNotesFragment = new ELDLogsNotesFragment(bindingBottomSheetELD.notesTextView);
                eldLogsNotesFragment.show(getChildFragmentManager(), "ELDLogsNotesFragment");

            }
        });
        bindingBottomSheetELD.imageViewLocationCarrot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELDLogsMapFragment eldLogsMapFragment = new ELDLogsMapFragment(listOfTurns);
                eldLogsMapFragment.show(getChildFragmentManager(), "ELDLogsMapFragment");
            }
        });
        bindingBottomSheetELD.imageViewNotesCarrot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELDLogsNotesFragment eldLogsNotesFragment = new ELDLogsNotesFragment(bindingBottomSheetELD.notesTextView);
                eldLogsNotesFragment.show(getChildFragmentManager(), "ELDLogsNotesFragment");
            }
        });
    }

    /**
     * Writes the chosen start time into the bottom sheet's time label.
     */
    public void setNewStatusStartTime(String timeCode) {
        bindingBottomSheetELD.timeTextView.setText(timeCode);
    }

    /**
     * Returns the shown date as MM/dd/yyyy text, the value every load and save here uses.
     */
    public String getNavDate() {
        return binding.navigationBarDate.getText().toString();
    }


    // check if user has given permission to use pdf features, toast if permission denied
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only PDF_PERMISSION_CODE and looks only at grantResults[0], which is read
        // storage. On grant it opens the list for the shown date, unlike the options icon, which
        // uses today's log date.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PDF_PERMISSION_CODE) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                DVIREmailListView dvirEmailListView = new DVIREmailListView(binding.navigationBarDate.getText().toString());
                dvirEmailListView.show(getChildFragmentManager(), "DVIREmailListView");

            } else {
                Toast.makeText(mActivity, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Stops the view model's timer. Before init has run the view model is null, so nothing is
     * stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logBookFragNewViewModel != null)
            logBookFragNewViewModel.stopLogTimer();
    }

    /**
     * Leaving the screen with a pending status edit asks whether to save it. A pending edit means
     * a non-empty status. Its statusPosition is parsed as an index into listOfTurns, that turn's
     * code status becomes oldStatus, and the dialog shows only when the two differ.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (statusValues != null && statusValues.status.get() != null && !statusValues.status.get().equals("")) {
            statusValues.oldStatus.set(listOfTurns.get(Integer.parseInt(statusValues.statusPosition.get())).getCodeStatus());    // used for checking whether or not status is changed
            if (!statusValues.status.get().equals(statusValues.oldStatus.get())) {
                // Status and position are copied before the dialog, so Save acts on the values
                // from pause time even if the shared fields change while the dialog is open.
                String tempStatus = statusValues.status.get();
                Integer tempStatusPosition = Integer.valueOf(statusValues.statusPosition.get());

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog
                        .setTitleText("Save status change")
                        .setContentText("Do you want to save your status change?")
                        .setConfirmText("Save")
                        .setCancelText("Discard")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                handleSave(tempStatusPosition, tempStatus, ""); // save status change
                                Toast.makeText(context, "Changes have been saved", Toast.LENGTH_SHORT).show();
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Discard reloads the turns, graph and adapter from storage unless
                                // the 14-day call is running, which drops the edit shown in the
                                // list.
                                Toast.makeText(context, "Changes have been discarded", Toast.LENGTH_SHORT).show();
                                APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                                if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                    updateAdapter();
                                    updateGraph();
                                    setUpRecyclerView();
                                }
                                sDialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Turns a status label into the driverStatus and driverSpecialStatus pair, writes it for the
     * turn at pos, then sends it. On the getIsGeoTab path it goes through
     * RecordsOfDutyStatusHelper with that turn's log id and coordinates; otherwise through
     * PCSApp's mass upload. Afterwards it reloads the list and graph unless the 14-day call is
     * running, and it empties the three statusValues fields.
     */
    private void handleSave(int pos, String tempStatus, String comment) {
        String driverSpecialStatus = "0";
        String driverStatus = "1";

        // Defaults are status 1 and special 0, and OFF keeps them. Examples: YM gives 4 and 2, WT
        // gives 1 and 3, and a value outside the list, such as "3", becomes driverStatus itself
        // with special 0.
        switch (tempStatus) {
            case "PC":
                driverSpecialStatus = "1";
                driverStatus = "1";
                break;
            case "SB":
                driverStatus = "2";
                break;
            case "DR":
                driverStatus = "3";
                break;
            case "ON":
                driverStatus = "4";
                break;
            case "WT":
                driverSpecialStatus = "3";
                driverStatus = "1";
                break;
            case "YM":
                driverSpecialStatus = "2";
                driverStatus = "4";
                break;
            case "OFF":
                //Do Nothing
                break;
            default:
                driverStatus = tempStatus;
                break;
        }

        PCSApp pcsApp = new PCSApp();


        // The local write comes first, keyed by the turn's time code, row number and turn
        // date-time, so the row has already changed whatever happens to the upload.
        pcsApp.getDatabaseInstance().updateSMLogTurnStatus(driverStatus, driverSpecialStatus, listOfTurns.get(pos).getTimeCode(), listOfTurns.get(pos).getRowNumber(), listOfTurns.get(pos).getTurnDateTime());
        SaveData.UserData pref_userDate = new SaveData.UserData(context);
        if (pref_userDate.getIsGeoTab()) {
            RecordsOfDutyStatusHelper recordsOfDutyStatusHelper = new RecordsOfDutyStatusHelper(context);
            recordsOfDutyStatusHelper.updateRecordOfDutyStatus(driverStatus, listOfTurns.get(pos).getLogID(), driverSpecialStatus, listOfTurns.get(pos).getLatitude(), listOfTurns.get(pos).getLongitude())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d(AppController.TAG, "onCompleted: ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(AppController.TAG, "onError: ", e);
                            // A failed server update only shows a toast; the local change stays.
                            Toast.makeText(context, "Duty status could not be updated on the server", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String s) {
                            Log.d(AppController.TAG, "onNext: ");
                        }
                    });
        } else {
            // The other path hands the turn's date-time and a label to sendMassLogTurnOnline, and
            // its result is not observed here.
            pcsApp.sendMassLogTurnOnline(listOfTurns.get(pos).getTurnDateTime(), "modify Status DutyStatusAdapter", true, true);
        }
        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
        if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
            updateAdapter();
            updateGraph();
            setUpRecyclerView();
        }
        // Emptying all three fields ends the pending edit, so onPause will not ask about it again.
        statusValues.status.set("");
        statusValues.oldStatus.set("");
        statusValues.statusPosition.set("");

    }

}

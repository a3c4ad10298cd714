/*
 * Lets a driver record the departure of one dispatch stop (date, time in and out, container,
 * chassis, pieces, weight, seal and reference) and send it. onCreate builds a ViewModel from the
 * stop passed in the intent, copies its LiveData into the views, and wires the pickers, length
 * caps and buttons to the shared onClick. Send update runs validateForm and a confirmation. For
 * two customer IDs on the last stop it then runs a document-upload check, followed by a location
 * lookup and UploadINT. UploadINT writes the stop to the local database before posting it, then
 * finishes the activity with a result code per outcome, queuing the update through sendOffline
 * when there is no connection.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.databinding.FragmentDispatchDepartedIntBinding;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModelFactory;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements OnClickListener so the five buttons wired at the end of onCreate share one switch in
 * onClick; the date and time fields use their own listeners instead.
 */
public class DepartActivity_INT extends AppCompatActivity implements View.OnClickListener {

    /**
     * Generated view binding. The click handlers, the picker callbacks and both AsyncTasks read
     * and write views through it, and its ViewModel holds the stop and load being edited.
     */
    private FragmentDispatchDepartedIntBinding binding;
    /**
     * Database handle taken from the application object. It serves load lookups, the stop list for
     * the last-stop test, the local writes in UploadINT and the offline queue.
     */
    private SQLiteDBHandler db;
    /**
     * Supplies the coordinates sent with the update; a failed lookup still sends, with empty
     * latitude and longitude.
     */
    LocationHelper locationHelper;
    /**
     * Read from the general preferences before the ViewModel is built, because the factory takes
     * it; the theme block in onCreate sets it again.
     */
    boolean isDarkMode = false;
    private static final String TAG = DepartActivity_INT.class.getSimpleName();
    /**
     * User preferences. Their customer ID decides the date and time limits, the document check
     * before the last stop and the chassis rule, and they supply the IDs sent to the server.
     */
    SaveData.UserData pref_userData;
    /**
     * Custom result codes 2 and 3 stay apart from the platform's RESULT_OK (-1) and
     * RESULT_CANCELED (0), so the caller can tell all four outcomes apart.
     */
    public static final int RESULT_INTERNET_UNAVAILABLE = 2;
    /**
     * Returned when the server call fails, the reply cannot be parsed, or its status is not 200.
     */
    public static final int RESULT_NETWORK_ISSUE = 3;

    /**
     * Order matters: the intent is read before the ViewModel is built because the factory takes
     * the stop, and the ViewModel must be bound before the observers and the editability checks
     * use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle owner is set so LiveData used by the layout's binding expressions updates
        // while this activity is active.
        binding = FragmentDispatchDepartedIntBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        // Keeps the keyboard closed when the screen opens, although the form holds several edit
        // texts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Defaults used when the intent has no Departed_Details extra: a current load (not
        // history) and not the last stop.
        DispatchLoadListRes.Stops details = null;
        boolean currentOrHistory = true;
        boolean isLastStop = false;
        // The two flags are read only when the stop extra is present, and each falls back to its
        // default if its own extra is missing.
        if (getIntent() != null && getIntent().hasExtra("Departed_Details")) {
            details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra("Departed_Details");
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
            isLastStop = getIntent().getBooleanExtra("isLastStop", false);
        }

        pref_userData = new SaveData.UserData(this);
        locationHelper = new LocationHelper(this, false, false);
        db = PCSApp.getInstance().getDatabaseInstance();
        isDarkMode = new SaveData.General(this).getIsDarkMode();

        // ViewModelProvider keeps the same ViewModel across configuration changes, so the factory
        // and its arguments only matter when the instance is first created.
        ArrivedDepartedIntViewModelFactory factory =
                new ArrivedDepartedIntViewModelFactory(getApplication(), details, currentOrHistory, isLastStop, isDarkMode, false);

        ArrivedDepartedIntViewModel viewModel =
                new ViewModelProvider(this, factory).get(ArrivedDepartedIntViewModel.class);
        // Bound so the layout can read it; onClick and the tasks later reach it again through
        // binding.getViewModel().
        binding.setViewModel(viewModel);

        // The toolbar must become the action bar before getSupportActionBar() is called below, or
        // that call has nothing to return.
        super.setSupportActionBar(binding.toolbar);

        // The home button shows only while the stop has no actual time in. Once a time in has been
        // recorded it is hidden.
        binding.btnHome.setVisibility(!TextUtils.isEmpty(details.getActualtimein()) ? View.GONE : View.VISIBLE);
        // Setup observers
        viewModel.getActualDepartureDate().observe(this, s -> {
            // The equality check skips setText when the view already shows the value. setText on
            // an edit text moves the cursor to the start and runs its TextWatchers again,
            // including the length caps set up below.
            if (!TextUtils.equals(binding.textviewDate.getText(), s)) {
                binding.textviewDate.setText(s);
            }
        });

        viewModel.getActualDepartureTimeIn().observe(this, s -> {
            if (!TextUtils.equals(binding.textviewTimein.getText(), s)) {
                binding.textviewTimein.setText(s);
            }
        });

        viewModel.getActualDepartureTimeOut().observe(this, s -> {
            if (!TextUtils.equals(binding.textviewTimeout.getText(), s)) {
                binding.textviewTimeout.setText(s);
            }
        });

        // The edit-text observers below use the same guard. It matters most there, because the
        // user may be typing into the field when the LiveData changes.
        viewModel.getActualChassis().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualChassis.getText(), s)) {
                binding.includeLayoutDetails.edittextActualChassis.setText(s);
            }
        });

        viewModel.getActualContainer().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualContainer.getText(), s)) {
                binding.includeLayoutDetails.edittextActualContainer.setText(s);
            }
        });

        viewModel.getActualPieces().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualPieces.getText(), s)) {
                binding.includeLayoutDetails.edittextActualPieces.setText(s);
            }
        });

        viewModel.getActualWeight().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualWeight.getText(), s)) {
                binding.includeLayoutDetails.edittextActualWeight.setText(s);
            }
        });

        viewModel.getActualSeal().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualSeal.getText(), s)) {
                binding.includeLayoutDetails.edittextActualSeal.setText(s);
            }
        });

        viewModel.getActualBol().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualBol.getText(), s)) {
                binding.includeLayoutDetails.edittextActualBol.setText(s);
            }
        });

        viewModel.getActualTemp().observe(this, s -> {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualTemp.getText(), s)) {
                binding.includeLayoutDetails.edittextActualTemp.setText(s);
            }
        });
        // Ends the screen with MainActivity.RESULT_TO_MAIN_SCREEN instead of a cancel, so the
        // caller can tell this exit apart from back.
        binding.btnHome.setOnClickListener(view -> {
            this.setResult(MainActivity.RESULT_TO_MAIN_SCREEN);
            this.finish();
        });
        // Setup action bar
        getSupportActionBar().setTitle("");
        // The up arrow enabled here reaches onOptionsItemSelected, which treats it as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        SaveData.General pref_general = new SaveData.General(this);
        // Only the status and navigation bar colours are changed here; the ViewModel already
        // received the dark-mode flag through the factory.
        if (pref_general.getIsDarkMode()) {
            isDarkMode = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // Caps per field: 15 for container, chassis and trailer, 9 for pieces and weight, 20 for
        // seal and 25 for BOL. The temp field gets no cap.
        setupEditTextError(binding.includeLayoutDetails.edittextActualContainer, 15);
        setupEditTextError(binding.includeLayoutDetails.edittextActualChassis, 15);
        setupEditTextError(binding.includeLayoutDetails.edittextActualTrailer, 15);
        setupEditTextError(binding.includeLayoutDetails.edittextActualPieces, 9);
        setupEditTextError(binding.includeLayoutDetails.edittextActualWeight, 9);
        setupEditTextError(binding.includeLayoutDetails.edittextActualSeal, 20);
        setupEditTextError(binding.includeLayoutDetails.edittextActualBol, 25);

        // Setup click listeners
        if (viewModel.isActualDateEditable()) {
            binding.textviewDate.setOnClickListener(v -> {
                // Get today date
                Calendar today = Calendar.getInstance();
                int YEAR = today.get(Calendar.YEAR);
                int MONTH = today.get(Calendar.MONTH);
                int DATE = today.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today's date; the limits set next decide which days can be
                // chosen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new LocalDateSetHandler(), YEAR, MONTH, DATE);
                // Customer ID 68318 may only pick from the past week up to now. The -7 is applied
                // after the maximum has been set, so the minimum is seven days before the current
                // moment.
                if (pref_userData.getCustomerID().equals("68318")) {
                    // Only the past week up to today is selectable
                    today = Calendar.getInstance();
                    datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                    today.add(Calendar.DATE, -7);
                    datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
                    datePickerDialog.show();
                } else {
                    // Date selectable range
                    today.add(Calendar.DATE, 7);
                    datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                    // The same Calendar is reused: after +7 for the maximum, subtracting 14 lands
                    // on today minus 7, giving a window of seven days either side of today.
                    today.add(Calendar.DATE, -14);
                    datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
                    datePickerDialog.show();
                }
            });
        }

        if (viewModel.isActualTimeInEditable()) {
            binding.textviewTimein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Calendar today = Calendar.getInstance();
                    // The picker starts at the current hour and minute, and the false argument
                    // opens it in 12-hour mode.
                    int hour = today.get(Calendar.HOUR_OF_DAY);
                    int minute = today.get(Calendar.MINUTE);

                    TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                            new LocalTimeInSetHandler(), hour, minute, false);
                    // Seconds are disabled, so the handlers ignore their second argument and the
                    // field shows only hours and minutes.
                    timePickerDialog.setThemeDark(true);
                    timePickerDialog.enableSeconds(false);
                    // For customer 68318, when the date field shows today's date in MM/dd/yy, the
                    // latest selectable time is now, so a future time cannot be chosen for today.
                    // Any other date leaves the picker without a maximum.
                    if (pref_userData.getCustomerID().equals("68318")
                            && new SimpleDateFormat("MM/dd/yy").format(Calendar.getInstance().getTime())
                            .equals(binding.textviewDate.getText().toString())) {
                        final Calendar currentTime = Calendar.getInstance();
                        int timeInHour = currentTime.get(Calendar.HOUR_OF_DAY);
                        int timeInMin = currentTime.get(Calendar.MINUTE);
                        int timeInSecond = currentTime.get(Calendar.SECOND);
                        timePickerDialog.setMaxTime(timeInHour, timeInMin, timeInSecond);
                    }
                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Log.d("TimePicker", "Dialog was cancelled");
                        }
                    });
                    timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
                }
            });
        }


        // Set up the same way as the time-in picker, but LocalTimeOutSetHandler writes the chosen
        // time to the time-out field.
        if (viewModel.isActualTimeOutEditable()) {
            binding.textviewTimeout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Calendar today = Calendar.getInstance();
                    int hour = today.get(Calendar.HOUR_OF_DAY);
                    int minute = today.get(Calendar.MINUTE);

                    TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                            new LocalTimeOutSetHandler(), hour, minute, false);
                    timePickerDialog.setThemeDark(true);
                    timePickerDialog.enableSeconds(false);
                    if (pref_userData.getCustomerID().equals("68318")
                            && new SimpleDateFormat("MM/dd/yy").format(Calendar.getInstance().getTime())
                            .equals(binding.textviewDate.getText().toString())) {
                        final Calendar currentTime = Calendar.getInstance();
                        int timeInHour = currentTime.get(Calendar.HOUR_OF_DAY);
                        int timeInMin = currentTime.get(Calendar.MINUTE);
                        int timeInSecond = currentTime.get(Calendar.SECOND);
                        timePickerDialog.setMaxTime(timeInHour, timeInMin, timeInSecond);
                    }
                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Log.d("TimePicker", "Dialog was cancelled");
                        }
                    });
                    timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
                }
            });
        }

        // The remaining buttons are handled by this activity's onClick switch.
        binding.textviewCamera.setOnClickListener(this);
        binding.textviewSignature.setOnClickListener(this);
        binding.textviewSendUpdate.setOnClickListener(this);
        binding.includeLayoutDetails.btnCopyBookedPieces.setOnClickListener(this);
        binding.includeLayoutDetails.btnCopyBookedWeight.setOnClickListener(this);

    }

    /**
     * Caps the field at lengthAllowed characters. Typed or pasted characters past the cap are
     * removed again, and an error is shown on the field for two seconds.
     */
    public void setupEditTextError(EditText editText, int lengthAllowed) {
        editText.addTextChangedListener(new TextWatcher() {
            // State carried across the three callbacks of one change: whether the error should
            // show, and the start and length of the text just inserted.
            boolean setError;
            int changeStart;
            int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setError = false;
                int length = editText.getText().length();
                // A length above lengthAllowed before a change is only seen on the change made by
                // the trim in afterTextChanged. That is why the error appears on that second,
                // nested pass.
                if (length > lengthAllowed) {
                    setError = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved for afterTextChanged, which needs the span of inserted characters to
                // decide what to cut.
                changeStart = start;
                changeCount = count;
                // Example with lengthAllowed 15: typing a 16th character clears the error.
                // afterTextChanged then deletes the character just typed, and that delete re-enters here
                // with setError true. The error shows while the length is back at 15.
                if (setError) {
                    editText.setError("Can't exceed " + lengthAllowed + " characters");
                    // The Handler is created on the thread running the watcher, the UI thread, so
                    // the delayed clear runs there 2000 ms later and does not interrupt typing.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editText.setError(null);
                        }
                    }, 2000);
                } else {
                    // A change that did not begin above the cap clears any earlier error at once.
                    editText.setError(null);
                }
                // A length below the cap clears the error in every case, including one set just
                // above.
                int length = editText.getText().length();
                if (length < lengthAllowed) {
                    editText.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over the cap is cut back by removing the end of the characters just
                // typed or pasted.
                int excess = s.length() - lengthAllowed;
                // Example with lengthAllowed 15: 5 characters are pasted at index 3 into a field
                // of 15. changeStart is 3, changeCount 5, the length is 20, excess 5 and end 8, so
                // delete(3, 8) removes exactly the paste. The end is clamped to the current
                // length, and the start is clamped to 0 when the excess is larger than the
                // insertion point.
                int end = Math.min(changeStart + changeCount, s.length());
                if (excess > 0 && end > 0) {
                    // This delete runs the watcher again from inside itself. On that pass the
                    // inserted count is 0 and the length is at the cap, so the excess is 0 and
                    // nothing more is removed.
                    s.delete(Math.max(0, end - excess), end);
                }
            }
        });
    }

    /**
     * Handles the camera, signature and send buttons and the two copy buttons, each in its own
     * case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_booked_pieces:
                // Copies the booked value into the actual field. The copied text still passes
                // through the field's 9-character cap.
                binding.includeLayoutDetails.edittextActualPieces.setText(binding.includeLayoutDetails.textviewBookedPieces.getText());
                break;

            case R.id.btn_copy_booked_weight:
                binding.includeLayoutDetails.edittextActualWeight.setText(binding.includeLayoutDetails.textviewBookedWeight.getText());
                break;

            case R.id.textview_camera:
                Intent uploadIntent = new Intent(this, UploadActivity.class);
                // The load ID comes from the ViewModel's load. The upload result is only logged,
                // by cameraActivityResultLauncher.
                uploadIntent.putExtra("Load_ID", binding.getViewModel().getLoadDetails().getLoad_id());
                cameraActivityResultLauncher.launch(uploadIntent);
                break;

            case R.id.textview_signature:
                DispatchLoadListRes.Stops object = binding.getViewModel().getDetails();
                // The load is read from the current-loads table first, then replaced by the
                // history copy when the screen was opened for a history stop.
                DispatchLoadListRes.Loads load = db.getLoad(object.getLoadORtrip_idno());
                if (!binding.getViewModel().getCurrentOrHistory())
                    load = db.getLoadHistory(object.getLoadORtrip_idno());

                // The on-screen date, times, pieces and weight are written onto the stop returned
                // by getDetails(). Container, chassis, seal and temp are not copied on this path.
                object.setActualDate(binding.textviewDate.getText().toString());
                object.setActualtimein(binding.textviewTimein.getText().toString());
                object.setActualtimeout(binding.textviewTimeout.getText().toString());
                object.setActualpieces(binding.includeLayoutDetails.edittextActualPieces.getText().toString());
                object.setActualweight(binding.includeLayoutDetails.edittextActualWeight.getText().toString());
                // The BOL text is taken as the reference number only when its field is visible;
                // otherwise the stop keeps its earlier reference.
                if (binding.includeLayoutDetails.edittextActualBol.getVisibility() == View.VISIBLE)
                    object.setActualrefno(binding.includeLayoutDetails.edittextActualBol.getText().toString());
                load.setStop(object);
                Bundle b = new Bundle();
                // The load, with this stop attached through setStop, travels to the signature
                // screen as one Serializable under Sig_Details.
                b.putSerializable("Sig_Details", load);
                Intent signatureIntent = new Intent(this, SignatureActivity_Dispatch.class);
                signatureIntent.putExtras(b);
                signatureActivityResultLauncher.launch(signatureIntent);
                break;

            case R.id.textview_send_update:
                // Nothing is confirmed or sent unless validateForm passes; it puts an error on the
                // first field that fails.
                if (validateForm()) {
                    new SweetAlertDialog(DepartActivity_INT.this,
                            SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(R.string.status_update)
                            .setContentText(getString(R.string.submit_status_information_confirm))
                            .setConfirmText(getString(R.string.yes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();


                                    // lastStop is true only when this stop's idno equals the idno
                                    // of the last entry in the load's stop list. An empty list, a
                                    // null value or any other exception leaves it false, so the
                                    // document check is skipped.
                                    boolean lastStop = false;
                                    try {
                                        List<DispatchLoadListRes.Stops> stopList = db.getAllStops(binding.getViewModel().getDetails().getLoadORtrip_idno());
                                        lastStop = stopList.get(stopList.size() - 1).getIdno().equals(binding.getViewModel().getDetails().getIdno());
                                    } catch (Exception e) {

                                    }
                                    // Customers 66748 and 67746 must have a document uploaded
                                    // before the last stop is sent. CheckIfDocumentUploaded then
                                    // starts the same location-and-upload chain as the else
                                    // branch.
                                    if ((pref_userData.getCustomerID().equals("66748") || pref_userData.getCustomerID().equals("67746")) && lastStop) {
                                        // THREAD_POOL_EXECUTOR lets this task run alongside other
                                        // AsyncTasks instead of waiting on the default serial
                                        // executor.
                                        new CheckIfDocumentUploaded().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        // A progress dialog that cannot be cancelled covers the
                                        // location lookup. Both callbacks dismiss it before
                                        // UploadINT shows its own dialog.
                                        final SweetAlertDialog alertDialog = new SweetAlertDialog(DepartActivity_INT.this,
                                                SweetAlertDialog.PROGRESS_TYPE);
                                        alertDialog.setTitleText(R.string.getting_ready_to_send_update);
                                        alertDialog.setCancelable(false);
                                        alertDialog.show();

                                        locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                            @Override
                                            public void onGetLocationSuccess(Double latitude, Double longitude, String latitudeHemisphere, String longitudeHemisphere, String milTimeString, String regularTimeString, String locationResult) {
                                                alertDialog.dismiss();
                                                // The Double coordinates go through String.valueOf,
                                                // so the form carries their Double text form.
                                                new UploadINT(String.valueOf(latitude), String.valueOf(longitude))
                                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }

                                            @Override
                                            public void onGetLocationFailure() {
                                                alertDialog.dismiss();
                                                // Without a location the update still goes out, with
                                                // empty latitude and longitude.
                                                new UploadINT("", "")
                                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    }
                                }
                            })
                            .setCancelText(getString(R.string.cancel))
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Checks two fields in order and stops at the first failure, which gets an inline error.
     * Container is required only when the load's io is C, its row is visible and the booked
     * container is not empty. Chassis is required and tested with validateChassis only for
     * customer IDs 129659 and 128718, when its row is visible. All other cases pass.
     */
    private boolean validateForm() {
        DispatchLoadListRes.Loads load = binding.getViewModel().getLoadDetails();
        if (load.getIo().equals("C") && binding.includeLayoutDetails.rowContainer.getVisibility() == View.VISIBLE) {
            if (!load.getContainer().equals("")) {
                if (binding.includeLayoutDetails.edittextActualContainer.getText().toString().trim().equals("")) {
                    binding.includeLayoutDetails.edittextActualContainer.setError(getString(R.string.field_needed));
                    return false;
                } else
                    binding.includeLayoutDetails.edittextActualContainer.setError(null);
            }
        }
        SaveData.UserData data = new SaveData.UserData(this);
        if (data.getCustomerID().equals("129659") || data.getCustomerID().equals("128718"))
            if (binding.includeLayoutDetails.rowChassis.getVisibility() == View.VISIBLE) {
                if (binding.includeLayoutDetails.edittextActualChassis.getText().toString().trim().equals("")) {
                    binding.includeLayoutDetails.edittextActualChassis.setError(getString(R.string.field_needed));
                    return false;
                } else {
                    // A non-empty chassis must also pass the check-digit test. Values under 11
                    // characters once spaces are removed always pass that test.
                    if (!(validateChassis(binding.includeLayoutDetails.edittextActualChassis.getText().toString()))) {
                        binding.includeLayoutDetails.edittextActualChassis.setError(getString(R.string.invalid_chassis));
                        return false;
                    } else binding.includeLayoutDetails.edittextActualChassis.setError(null);
                }
            }

        return true;
    }

    /**
     * Checks an 11-character chassis value against its last character. Blanks are stripped first,
     * and the length is measured after that. Shorter values are accepted without any check. Longer
     * values are rejected. For exactly 11, the first ten characters are weighted and summed, and
     * the sum modulo 11, with 10 read as 0, must equal the final digit.
     */
    public boolean validateChassis(String chassis) {
        try {
            double doubleRemainder;
            double adder;
            double additionalOffSet = 0;
            double sum = 0;
            double divide;
            double multiply;
            double offset;
            double checkDigit;
            // Trimming and then removing inner spaces means "ABCD 123456 7" is measured as
            // "ABCD1234567", which is 11 characters.
            chassis = chassis.trim();
            chassis = chassis.replace(" ", "");
            if (chassis.length() < 11)
                return true;
            if (chassis.length() > 11)
                return false;
            else if (chassis.length() == 11) {
                String partialChassis = chassis.substring(0, 10);
                Character checkDigitString = (chassis.charAt(10));
                // Each of the first ten characters is weighted by 2 to the power of its index: 1,
                // 2, 4 and so on up to 512 at index 9.
                for (int i = 0; i < partialChassis.length(); i++) {
                    Character character = partialChassis.charAt(i);
                    // Indexes 0 to 3 take letters, folded to upper case. A is 10 and the values
                    // rise by one but skip 11, 22 and 33, so B is 12, L is 23 and V is 34. Any
                    // other character at these indexes adds nothing.
                    if (i < 4) {
                        switch (Character.toUpperCase(character)) {
                            case 'A':
                                checkDigit = 10;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'B':
                                checkDigit = 12;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'C':
                                checkDigit = 13;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'D':
                                checkDigit = 14;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'E':
                                checkDigit = 15;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'F':
                                checkDigit = 16;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'G':
                                checkDigit = 17;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'H':
                                checkDigit = 18;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'I':
                                checkDigit = 19;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'J':
                                checkDigit = 20;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'K':
                                checkDigit = 21;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'L':
                                checkDigit = 23;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'M':
                                checkDigit = 24;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'N':
                                checkDigit = 25;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'O':
                                checkDigit = 26;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'P':
                                checkDigit = 27;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'Q':
                                checkDigit = 28;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'R':
                                checkDigit = 29;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'S':
                                checkDigit = 30;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'T':
                                checkDigit = 31;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'U':
                                checkDigit = 32;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'V':
                                checkDigit = 34;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'W':
                                checkDigit = 35;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'X':
                                checkDigit = 36;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'Y':
                                checkDigit = 37;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                            case 'Z':
                                checkDigit = 38;
                                adder = Math.pow(2, i);
                                adder = checkDigit * adder;
                                sum = sum + adder;
                                break;
                        }
                    } else {
                        // Indexes 4 to 9 take digits at face value. A non-digit there adds nothing
                        // rather than failing the check.
                        if (Character.isDigit(character)) {
                            adder = Character.getNumericValue(character);
                            adder = adder * Math.pow(2, i);
                            sum = sum + adder;
                        }
                    }
                }
                // Example "AAAA0000007": the letters give 10 × (1+2+4+8) = 150 and the zeros add
                // nothing. 150 / 11 is 13.63..., the integer part 13 times 11 is 143, and 150 -
                // 143 leaves 7. That matches the final 7, so the value passes; "AAAA0000000"
                // fails.
                divide = sum / 11;
                // The integer part is cut from the decimal string. The largest possible sum is 38
                // × 15 + 9 × 1008 = 9642, so the quotient never gets large enough for
                // Double.toString to switch to exponent notation.
                String number = Double.toString(divide);
                if (number.contains(".")) {
                    String[] values = number.split("\\.");
                    offset = (double) Integer.parseInt(values[0]);
                } else offset = divide;
                multiply = offset * 11;
                // additionalOffSet ends up as sum mod 11, in the range 0 to 10. A remainder of 10
                // is read as a check digit of 0.
                additionalOffSet += sum - multiply;
                if (additionalOffSet == 10)
                    additionalOffSet = 0;
                // A final character that is not a digit skips this block and reaches the false
                // return below.
                if (Character.isDigit(checkDigitString)) {
                    doubleRemainder = additionalOffSet;
                    checkDigit = Character.getNumericValue(checkDigitString);
                    return doubleRemainder == checkDigit;
                }
            }
            return false;

        } catch (Exception ex) {
            // Any exception is logged together with the input and treated as an invalid chassis.
            Util.setFirebaseCustomLog("validateChassis", chassis);
            Util.sendErrorLog(DepartActivity_INT.this, "validateChassis Error", ex.toString());
            return false;
        }
    }

    /**
     * Back and the toolbar up arrow both end the screen with RESULT_CANCELED, so the caller sees
     * no update.
     */
    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    /**
     * Both launchers are registered in field initializers, which run before onCreate; the Activity
     * Result API requires registration before the activity is started.
     */
    ActivityResultLauncher<Intent> cameraActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Here, no request code
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d(TAG, "UploadActivity finished: " + Activity.RESULT_OK);
                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    Log.d(TAG, "UploadActivity finished: " + Activity.RESULT_CANCELED);
                }
            });

    /**
     * The signature screen's result is only logged; nothing on this screen is reloaded from it.
     */
    ActivityResultLauncher<Intent> signatureActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Here, no request code
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d(TAG, "SignatureActivity finished: " + Activity.RESULT_OK);
                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    Log.d(TAG, "SignatureActivity finished: " + Activity.RESULT_CANCELED);
                }
            });

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // [Offline] [Start]
    public void sendOffline(String latitude, String longitude) {
        // Stores the update as type UpdateINT with the stop's idno and the coordinates, leaves the
        // five remaining fields empty, and registers NetworkChangeReceiver. UploadINT calls it
        // when there is no connection, after onPreExecute has already written the stop locally.
        // Exceptions are swallowed, so the caller reports the update as queued regardless.
        try {
            db.addOfflineData("UpdateINT", binding.getViewModel().getDetails().getIdno(), latitude, longitude, "", "", "", "", "");
            NetworkChangeReceiver.addReceiver(this);
        } catch (Exception e) {
        }
    }
    // [Offline] [End]

    private class CheckIfDocumentUploaded extends AsyncTask<String, String, String> {

        /**
         * Asks the server whether the load already has a document, behind a progress dialog that
         * is created in onPreExecute and dismissed at the start of onPostExecute. The answer comes
         * back as the text Internet, true or false.
         */
        SweetAlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(DepartActivity_INT.this,
                    SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Preparing update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // With no connection the check is skipped and Internet is returned. onPostExecute
            // treats that like a pass, so UploadINT can queue the update offline.
            if (!NetworkChangeReceiver.getConnectivityStatus(DepartActivity_INT.this))
                return "Internet";

            try {
                SaveData.UserData userData = new SaveData.UserData(DepartActivity_INT.this);
                String customer_id = userData.getCustomerID();
                String customer_letter = userData.getCustomerLetter();
                String driver_id = userData.getUserID();
                String device_model = Util.getDeviceName();
                String version = "";
                try {
                    PackageInfo pInfo = DepartActivity_INT.this.getPackageManager().getPackageInfo(DepartActivity_INT.this.getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // All parameters travel in the query string; the POST body is an empty form.
                String API_URL = "https://service.example/" + Util.PCS_URL_CHECKDOCUMENTUPLOADED + "?custid=" + customer_id + "&compLtr=" + customer_letter + "&driverid=" + driver_id + "&loadid=" + binding.getViewModel().getLoadDetails().getLoad_id();

                RequestBody formBody = new FormBody.Builder()
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(API_URL)
                        .post(formBody)
                        .addHeader("device_os", "Android") // Devices OS info
                        .addHeader("device_model", device_model) // Device name
                        .addHeader("app_version", version) // App version
                        .build();

                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {

                    Gson gson = new Gson();
                    String responseString = response.body().string();
                    // Any response body containing the text true counts as uploaded. Anything
                    // else, an unsuccessful response or an exception ends as false.
                    if (responseString.contains("true"))
                        return "true";
                    else return "false";

                } else {
                    Util.sendErrorLog(DepartActivity_INT.this, "CheckIfDocumentUploaded - Response Unsuccessful", response.message());
                    response.close();
                }

            } catch (Exception e) {
                Util.sendErrorLog(DepartActivity_INT.this, "CheckIfDocumentUploaded - doInBackground", e.toString());
            }

            return "false";
        }

        @Override
        public void onPostExecute(String strAction) {
            alertDialog.dismiss();

            // Internet and true both go on to the location lookup and UploadINT, repeating the
            // plain send path from onClick.
            if (strAction.equals("Internet") || strAction.equals("true")) {
                final SweetAlertDialog alertDialog = new SweetAlertDialog(DepartActivity_INT.this,
                        SweetAlertDialog.PROGRESS_TYPE);
                alertDialog.setTitleText("Getting ready to send update...");
                alertDialog.setCancelable(false);
                alertDialog.show();

                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                    @Override
                    public void onGetLocationSuccess(Double latitude, Double longitude, String latitudeHemisphere, String longitudeHemisphere, String milTimeString, String regularTimeString, String locationResult) {
                        alertDialog.dismiss();
                        new UploadINT(String.valueOf(latitude), String.valueOf(longitude))
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    @Override
                    public void onGetLocationFailure() {
                        alertDialog.dismiss();
                        new UploadINT("", "")
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            } else if (strAction.equals("false")) {
                // On false a warning offers the camera. This path does not start UploadINT, so no
                // update is sent from here.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DepartActivity_INT.this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Please upload a document before sending update.");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmText("Camera");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(DepartActivity_INT.this, UploadActivity.class);
                        // The load ID is looked up in the current-loads table by the stop's
                        // load-or-trip number. This launch uses startActivityForResult with
                        // request code 100, not the launchers.
                        intent.putExtra("Load_ID", db.getLoad(binding.getViewModel().getDetails().getLoadORtrip_idno()).getLoad_id());
                        startActivityForResult(intent, 100);
                    }
                });
                sweetAlertDialog.setCancelText("Cancel");
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

                sweetAlertDialog.show();
            }
        }
    }

    /**
     * Sends the stop in three phases. onPreExecute, on the UI thread, copies the form into the
     * stop and writes it to the database; doInBackground posts it; onPostExecute finishes the
     * activity with a result for each outcome. Latitude and longitude are fixed at construction,
     * and empty strings mean no fix.
     */
    private class UploadINT extends AsyncTask<String, String, String> {
        private String latitude;
        private String longitude;
        private SweetAlertDialog alertDialog;

        UploadINT(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(DepartActivity_INT.this,
                    SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText(R.string.sending_update);
            alertDialog.setCancelable(false);
            alertDialog.show();

            // The form values are copied here rather than in doInBackground because views may only
            // be read on the UI thread.
            DispatchLoadListRes.Stops details = binding.getViewModel().getDetails();

            //Update DB
            try {
                details.setActualDate(binding.textviewDate.getText().toString());
                details.setActualtimein(binding.textviewTimein.getText().toString());
                details.setActualtimeout(binding.textviewTimeout.getText().toString());
                details.setActualpieces(binding.includeLayoutDetails.edittextActualPieces.getText().toString());
                details.setActualweight(binding.includeLayoutDetails.edittextActualWeight.getText().toString());
                details.setActualsealno(binding.includeLayoutDetails.edittextActualSeal.getText().toString());
                if (binding.includeLayoutDetails.edittextActualBol.getVisibility() == View.VISIBLE)
                    details.setActualrefno(binding.includeLayoutDetails.edittextActualBol.getText().toString());
                // The stop is marked delivered and completed in the local record before the server
                // is contacted, so the departure is kept even when the send fails or is queued.
                details.setDispatch_delivery_done("true");
                details.setDispatch_stage(" - Completed");
                // Container and chassis come from the stop object as it stands; this block does
                // not read them from the edit texts.
                db.updateINTLoadDetails(details.getIdno(), details.getActualcontainer(), details.getActualchassis());
                db.updateStopActualINT(details.getIdno(), details.getActualtimein(), details.getActualtimeout(), details.getActualDate(),
                        details.getActualcontainer(), details.getActualchassis(), details.getActualrefno(), details.getActualpieces(),
                        details.getActualweight(), details.getActualsealno(), details.getDispatch_stage());
                db.updateLoadStatus(details.getLoadORtrip_idno(), getString(R.string.in_progress));
                db.updateStopDelivery(details.getIdno(), "true");
            } catch (Exception e) {
                // A failed local write is logged and the send still goes ahead.
                Util.sendErrorLog(DepartActivity_INT.this, "UploadINTDepart - onPreExecute", e.toString());
            }
        }

        /**
         * No connection returns Internet before any request is built; the local writes from
         * onPreExecute stay in place.
         */
        @Override
        protected String doInBackground(String... strings) {

            //Send to server
            if (!NetworkChangeReceiver.getConnectivityStatus(DepartActivity_INT.this))
                return "Internet";

            SaveData.UserData userData = new SaveData.UserData(DepartActivity_INT.this);
            try {

                String customerID = userData.getCustomerID();
                String customerLetter = userData.getCustomerLetter();
                String driverID = userData.getUserID();
                String modelOrBrand = Util.getDeviceName();
                String versionString = "";
                try {
                    PackageInfo pInfo = DepartActivity_INT.this.getPackageManager().getPackageInfo(DepartActivity_INT.this.getPackageName(), 0);
                    versionString = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String API_URL = "https://service.example/" + Util.PCS_URL_UPDATE_STOP_INT;
                // A null avail_date is replaced by an empty string on the stop itself before the
                // form is built.
                if (binding.getViewModel().getDetails().getAvail_date() == null)
                    binding.getViewModel().getDetails().setAvail_date("");

                DispatchLoadListRes.Stops object = binding.getViewModel().getDetails();
                DispatchLoadListRes.Loads loads = binding.getViewModel().getLoadDetails();

                // The actual values go under the plain keys (date, time_in, time_out, pieces,
                // weight, seal, container, chassis and the rest). The actual-prefixed keys at the
                // end are always sent empty.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("driver_id", driverID)
                        .add("typesc", Util.removeNullItems(object.getTypesc()))
                        .add("idno", Util.removeNullItems(object.getIdno()))
                        .add("load_id", Util.removeNullItems(loads.getLoad_id()))
                        .add("stop_no", Util.removeNullItems(object.getStop_no()))
                        .add("avail_date", Util.removeNullItems(object.getAvail_date()))
                        .add("time_from", Util.removeNullItems(object.getTime_from()))
                        .add("time_to", Util.removeNullItems(object.getTime_to()))
                        .add("date", Util.removeNullItems(object.getActualDate()))
                        .add("time_in", Util.removeNullItems(object.getActualtimein()))
                        .add("time_out", Util.removeNullItems(object.getActualtimeout()))
                        .add("notes", Util.removeNullItems(object.getNotes()))
                        .add("phone", Util.removeNullItems(object.getPhone()))
                        .add("reference", Util.removeNullItems(object.getActualrefno()))
                        .add("scheduled", Util.removeNullItems(object.getScheduled()))
                        .add("pdref", Util.removeNullItems(object.getPdref()))
                        .add("pieces", Util.removeNullItems(object.getActualpieces()))
                        .add("weight", Util.removeNullItems(object.getActualweight()))
                        .add("pallets", Util.removeNullItems(object.getActualpallets()))
                        .add("seal", Util.removeNullItems(object.getActualsealno()))
                        .add("latitude", Util.removeNullItems(latitude))
                        .add("longitude", Util.removeNullItems(longitude))
                        .add("haz", Util.removeNullItems(loads.getHaz()))
                        .add("temp", Util.removeNullItems(object.getActualtemp()))
                        .add("space", Util.removeNullItems(object.getSpace()))
                        .add("dispatch_stage", Util.removeNullItems(object.getDispatch_stage()))
                        .add("dispatch_delivery_done", Util.removeNullItems(object.getDispatch_delivery_done()))
                        .add("container", Util.removeNullItems(object.getActualcontainer()))
                        .add("chassis", Util.removeNullItems(object.getActualchassis()))
                        .add("poolyn", Util.removeNullItems(object.getPoolyn()))
                        .add("pickupeq", Util.removeNullItems(object.getPickupeq()))
                        .add("dropeq", Util.removeNullItems(object.getDropeq()))
                        .add("actualtimeout", "")
                        .add("actualpieces", "")
                        .add("actualweight", "")
                        .add("actualsealno", "")
                        .add("actualpallets", "")
                        .add("actualrefno", "")
                        .add("actualcontainer", "")
                        .add("actualchassis", "")
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(API_URL)
                        .post(formBody)
                        .addHeader("device_os", "Android") // Devices OS info
                        .addHeader("device_model", modelOrBrand) // Device name
                        .addHeader("app_version", versionString) // App version
                        .build();

                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {

                    Gson gson = new Gson();

                    try {
                        String responseString = response.body().string();
                        // The reply is parsed as a DispatchLoadListRes. A body that fails to parse
                        // is caught just below and leads to false.
                        DispatchLoadListRes DispatchLoads = gson.fromJson(responseString, DispatchLoadListRes.class);
                        // Only status 200 counts as success. The same values written in
                        // onPreExecute are written again before returning true, and any other
                        // status falls through to false.
                        if (DispatchLoads.getStatus() == 200) {

                            //Update DB
                            db.updateStopActualINT(object.getIdno(), object.getActualtimein(), object.getActualtimeout(), object.getActualDate(),
                                    object.getActualcontainer(), object.getActualchassis(), object.getActualrefno(), object.getActualpieces(),
                                    object.getActualweight(), object.getActualsealno(), object.getDispatch_stage());
                            db.updateLoadStatus(object.getLoadORtrip_idno(),
                                    getString(R.string.in_progress));
                            db.updateStopDelivery(object.getIdno(), "true");

                            return "true";
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.toString());
                    }

                } else {
                    Util.sendErrorLog(DepartActivity_INT.this, "UploadINTDepart - Response Unsuccessful", response.message());
                    response.close();
                }

            } catch (Exception e) {
                Util.sendErrorLog(DepartActivity_INT.this, "UploadINTDepart - doInBackground", e.toString());
            }
            return "false";
        }

        @Override
        public void onPostExecute(String strAction) {
            try {
                // Dismissing is guarded because the dialog may already be gone; the field is
                // cleared either way.
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
            } catch (Exception e) {

            } finally {
                alertDialog = null;
            }

            // Each outcome ends the activity. Internet queues the update and returns
            // RESULT_INTERNET_UNAVAILABLE, false returns RESULT_NETWORK_ISSUE, and true returns
            // RESULT_OK with the updated stop.
            if (strAction.equals("Internet")) {
                sendOffline(latitude, longitude);
                Toast.makeText(DepartActivity_INT.this, "Internet is unavailable. Update will be sent when internet is available.", Toast.LENGTH_LONG).show();
                DepartActivity_INT.this.setResult(RESULT_INTERNET_UNAVAILABLE);
                DepartActivity_INT.this.finish();
            } else if (strAction.equals("false")) {
                Toast.makeText(DepartActivity_INT.this, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
                DepartActivity_INT.this.setResult(RESULT_NETWORK_ISSUE);
                DepartActivity_INT.this.finish();
            } else if (strAction.equals("true")) {
                Toast.makeText(DepartActivity_INT.this, "Update Successful", Toast.LENGTH_LONG).show();
                Bundle data = new Bundle(1);
                // The caller receives the stop, as the ViewModel holds it after the send, under
                // Constants.DISPATCH_LOAD_INT_DEPART.
                data.putSerializable(Constants.DISPATCH_LOAD_INT_DEPART, binding.getViewModel().getDetails());
                Intent intent = new Intent();
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                DepartActivity_INT.this.finish();
            }
        }
    }

    /**
     * Formats the picked time as hour, two-digit minute and AM or PM, and writes it to the
     * time-out field.
     */
    private class LocalTimeOutSetHandler implements TimePickerDialog.OnTimeSetListener {

        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay,
                              int minute, int second) {
            String AM_PM;
            AM_PM = "AM";
            // Examples: 13:07 becomes 1:07 PM, 0:05 becomes 12:05 AM, 12:30 becomes 12:30 PM, and
            // 9:40 stays 9:40 AM.
            if (hourOfDay > 12) { // 1:00 PM - 11:00 PM
                hourOfDay = hourOfDay - 12;
                AM_PM = "PM";
            } else if (hourOfDay == 0) { // 12:00 AM
                hourOfDay = hourOfDay + 12;
            } else if (hourOfDay == 12) { // 12:00 PM
                AM_PM = "PM";
            }

            String str_min = "" + minute;
            // Only the minute is padded, so the hour has no leading zero, as in 9:05 AM.
            if (minute < 10) str_min = "0" + minute;

            String time = hourOfDay + ":" + str_min + " " + AM_PM;
            binding.textviewTimeout.setText(time);
        }
    }

    /**
     * Same conversion as LocalTimeOutSetHandler, but writes to the time-in field.
     */
    private class LocalTimeInSetHandler implements TimePickerDialog.OnTimeSetListener {

        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay,
                              int minute, int second) {
            String AM_PM;
            AM_PM = "AM";
            if (hourOfDay > 12) { // 1:00 PM - 11:00 PM
                hourOfDay = hourOfDay - 12;
                AM_PM = "PM";
            } else if (hourOfDay == 0) { // 12:00 AM
                hourOfDay = hourOfDay + 12;
            } else if (hourOfDay == 12) { // 12:00 PM
                AM_PM = "PM";
            }

            String str_min = "" + minute;
            if (minute < 10) str_min = "0" + minute;

            String time = hourOfDay + ":" + str_min + " " + AM_PM;
            binding.textviewTimein.setText(time);
        }
    }

    /**
     * Writes the picked date to the date field as MM/dd/yy. For customer 68318 it also moves a
     * time in or time out that now lies in the future back to the current time.
     */
    private class LocalDateSetHandler implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(final DatePicker view, final int year,
                              final int month, final int day) {

            String Year = String.valueOf(year);
            // DatePicker months start at 0, hence the +1. Example: month 0 and day 5 give 1/5/
            // followed by the year; the MM/dd/yyyy parser accepts the single digits and the second
            // format prints 01/05 with a two-digit year.
            String Month = String.valueOf(month + 1);
            String Day = String.valueOf(day);

            try {
                String dayOfTheWeekString = Month + "/" + Day + "/" + Year;
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date Date = sdf.parse(dayOfTheWeekString);
                SimpleDateFormat returnDate_sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
                binding.textviewDate.setText(returnDate_sdf.format(Date));
                if (pref_userData.getCustomerID().equals("68318")) {
                    // The replacement time uses hh, so it has a leading zero (09:05 PM), unlike
                    // the picker handlers; both forms parse with the combined pattern.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    SimpleDateFormat simpleDateFormat_WithDate = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US);

                    try {
                        // The date just written is joined with the current time-in text. An empty
                        // or unparseable time throws ParseException and leaves that field
                        // unchanged.
                        String timeInDateString = binding.textviewDate.getText().toString() + " " + binding.textviewTimein.getText().toString();
                        Date parsedTimeInDate = simpleDateFormat_WithDate.parse(timeInDateString);
                        Date systemDate = new Date();
                        if (parsedTimeInDate.after(systemDate)) {
                            Calendar systemTime = Calendar.getInstance();
                            binding.textviewTimein.setText(simpleDateFormat.format(systemTime.getTime()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The time-out check runs in its own try, so a time in that fails to parse
                    // does not stop this check.
                    try {
                        String timeOutDateString = binding.textviewDate.getText().toString() + " " + binding.textviewTimeout.getText().toString();
                        Date parsedTimeOutDate = simpleDateFormat_WithDate.parse(timeOutDateString);
                        Date systemDate = new Date();
                        if (parsedTimeOutDate.after(systemDate)) {
                            Calendar systemTime = Calendar.getInstance();
                            binding.textviewTimeout.setText(simpleDateFormat.format(systemTime.getTime()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Lets a driver record one fuel purchase (price, quantity, city and state, date) together with a
 * photo of the receipt, and post it as JSON to the fleet server. onCreate wires the form. If saved
 * coordinates exist, it also starts a reverse-geocode task that fills the location field. Choosing
 * a picture from the gallery or the camera returns through onActivityResult, which shows the image
 * and unlocks the upload button. Removing the image locks that button again, so an upload can only
 * start while an image is on screen. The upload button runs validateForm and then sendOnline,
 * which builds the payload from the on-screen views on a worker thread and reports the outcome by
 * changing one progress dialog in place.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.kotlinstuff.widget.FixedFrameLayout;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * A single screen whose state lives in its views and a few fields. The image in imageView and the
 * enabled state of btnUpload must stay in step, because sendOnline reads the bitmap from imageView
 * without checking it.
 */
public class Fuel_ImportActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the Context for dialogs, adapters, intents and
     * preferences, including from worker threads and network callbacks.
     */
    Context context;
    /**
     * Request codes for the camera permission, gallery pick and camera capture.
     */
    final int MY_CAMERA_REQUEST_CODE=136, GALLERYCODE=133, CAMERACODE=117;
    /**
     * Preferences holding the dark-mode flag and the last saved latitude and longitude; the
     * geocode task also writes the resolved city and state back here.
     */
    SaveData.General pref_general;
    /**
     * Copied from the preference in onCreate so the location dialog, built later on each click,
     * can apply the same dark colours.
     */
    boolean isDarkMode=false;

    //UI
    Button buttonLoadPicture, buttonLoadCamera, btnUpload, btn_remove;
    /**
     * The card around the picked image; it is only recoloured here, in dark mode.
     */
    FixedFrameLayout layout_fixedFramed;
    ImageView imageView;

    /**
     * The location and date fields act as buttons that open dialogs, while price and quantity take
     * typed decimal input.
     */
    TextInputEditText tv_price, tv_quantity, tv_location, tv_date;
    TextView tv_price_title, tv_quantity_title, tv_location_title, tv_date_title;

    /**
     * The last currency string the price watcher wrote. When the field's text equals it, the
     * watcher skips the change, so its own setText is not reformatted a second time.
     */
    private String current = "";

    /**
     * Builds the form, applies dark colours when enabled, may start the reverse-geocode task, and
     * installs every listener. The date field is pre-filled with today, and upload stays disabled
     * until an image is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fuel_import);
        context = this;

        // The toolbar gets a title, an up arrow and a white-tinted navigation icon; the up arrow
        // is handled in onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Fuel Import");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
        }

        btn_remove = findViewById(R.id.btn_remove);
        imageView = findViewById(R.id.on_duty_IV);

        layout_fixedFramed = findViewById(R.id.layout_fixedFramed);
        tv_price_title = findViewById(R.id.tv_price_title);
        tv_quantity_title = findViewById(R.id.tv_quantity_title);
        tv_location_title = findViewById(R.id.tv_location_title);
        tv_date_title = findViewById(R.id.tv_date_title);
        tv_price = findViewById(R.id.tv_price);
        tv_quantity = findViewById(R.id.tv_quantity);
        tv_location = findViewById(R.id.tv_location);
        tv_date = findViewById(R.id.tv_date);
        buttonLoadPicture = findViewById(R.id.buttonLoadPicture);
        buttonLoadCamera = findViewById(R.id.buttonLoadCamera);
        btnUpload = findViewById(R.id.btnUpload);

        // Decimal numeric keyboards for both fields. The price watcher below still strips every
        // non-digit, so the price is always built from its digits alone.
        tv_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tv_quantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        pref_general = new SaveData.General(context);

        // Dark mode only recolours views, dialogs and the system bars; it has no effect on the
        // data or on the upload.
        if(pref_general.getIsDarkMode()) {
            isDarkMode = true;

            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

            LinearLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            layout_fixedFramed.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            RelativeLayout layout_bottom = findViewById(R.id.layout_bottom);
            layout_bottom.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            buttonLoadPicture.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
            buttonLoadCamera.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
            btnUpload.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));

            tv_price.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_price_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            tv_quantity.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_quantity_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            tv_location.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_location_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            tv_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_date_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.DarkMode_Text));
            ViewCompat.setBackgroundTintList(tv_price, colorStateList);
            ViewCompat.setBackgroundTintList(tv_quantity, colorStateList);
            ViewCompat.setBackgroundTintList(tv_location, colorStateList);
            ViewCompat.setBackgroundTintList(tv_date, colorStateList);
        }

        ValidationUtils.createTempFolder();

        final String latitude, longitude;
        latitude = pref_general.getLatitude();
        longitude = pref_general.getLongitude();

        // Geocoding runs only when both coordinates were saved before. With no coordinates, the
        // location field stays empty until the driver fills it in through the dialog.
        if (!latitude.equals("") && !longitude.equals("")) {
            new AsyncTaskReverseGeocode().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Upload starts disabled and half transparent, because no image exists yet.
        // onActivityResult enables it and btn_remove disables it again.
        btnUpload.setEnabled(false);
        btnUpload.setAlpha(.5F);

        // Keeps the price field as a currency amount that fills from the right, in the manner of a
        // cash register.
        tv_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example in a US locale: typing 1 gives "$0.01"; then typing 5 makes the text
                // "$0.015", whose digits "0015" parse to 15, which becomes "$0.15".
                if(!s.toString().equals(current)){
                    String cleanString = s.toString().replaceAll("[^0-9]", "");
                    // When no digits are left, for example after deleting everything, the field is
                    // left as typed and current is not updated.
                    if (cleanString.isEmpty()) {
                        return;
                    }
                    // The watcher is removed around setText so that writing the formatted text
                    // does not call this method again.
                    tv_price.removeTextChangedListener(this);

                    // Treat the typed digits as cents and reformat as currency
                    double parsed = Double.parseDouble(cleanString);
                    String formatted = NumberFormat.getCurrencyInstance().format((parsed / 100));

                    current = formatted;
                    tv_price.setText(formatted);
                    // The cursor is moved to the end, so the next digit is always added on the
                    // right of the amount.
                    tv_price.setSelection(formatted.length());

                    tv_price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Records the chosen source under KEY_CAMERA_CODE, then opens a chooser for the gallery's
        // image pick. The result comes back to onActivityResult with GALLERYCODE.
        buttonLoadPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFirebaseKey(Util.KEY_CAMERA_CODE, "Gallery");

                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallery.setType("image/*");

                startActivityForResult(Intent.createChooser(gallery, "Select Image"), GALLERYCODE);
            }
        });

        // Without camera permission, this only asks for it, and onRequestPermissionsResult opens
        // the camera once it is granted. With permission, the camera opens at once and returns to
        // onActivityResult with CAMERACODE. The "Camera" key is set only on that direct branch.
        buttonLoadCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA},
                            MY_CAMERA_REQUEST_CODE);
                } else {
                    Util.setFirebaseKey(Util.KEY_CAMERA_CODE, "Camera");

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERACODE);

                }
            }
        });

        // Nothing is sent unless all four text fields are non-empty; validateForm marks the first
        // empty field with an error.
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) {
                    sendOnline();
                }
            }
        });

        // Puts the screen back to its no-image state: the image is cleared, both image sources are
        // enabled again, and upload is locked. This keeps upload from reading a missing drawable.
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageDrawable(null);
                btn_remove.setVisibility(View.GONE);

                buttonLoadCamera.setEnabled(true);
                buttonLoadCamera.setAlpha(1f);

                buttonLoadPicture.setEnabled(true);
                buttonLoadPicture.setAlpha(1f);

                btnUpload.setEnabled(false);
                btnUpload.setAlpha(.5F);
            }
        });

        // With no key listener the field cannot be typed into. Its text comes only from the
        // geocode task or from the dialog below.
        tv_location.setKeyListener(null);
        tv_location.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Gaining focus acts as a tap, so moving into the field with the keyboard or
                    // by focus also opens the dialog.
                    tv_location.callOnClick();
                }
            }
        });
        // Opens a dialog with a city box and a state box that autocompletes from lists kept by
        // Util.StatesBean. On OK, it writes back "City, ST", or whichever part is filled in.
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                final Util.StatesBean statesBean = new Util.StatesBean();

                View convertView = inflater.inflate(R.layout.item_location, null);
                final EditText editCity = convertView.findViewById(R.id.editCity);
                final AutoCompleteTextView editState = convertView.findViewById(R.id.editState);

                if (isDarkMode) {
                    LinearLayout linearLayout = convertView.findViewById(R.id.root);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

                    TextView city_title = convertView.findViewById(R.id.tv_city);
                    city_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                    TextView state_title = convertView.findViewById(R.id.tv_state);
                    state_title.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

                    editCity.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    editState.setTextColor(getResources().getColor(R.color.DarkMode_Text));

                    ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.DarkMode_Text));
                    ViewCompat.setBackgroundTintList(editCity, colorStateList);
                    ViewCompat.setBackgroundTintList(editState, colorStateList);
                }

                // Pre-fills the dialog from the field. For example, "Dallas, TX" splits on ", "
                // into the city "Dallas" and the state "TX"; text with no ", " goes wholly into
                // the city box.
                if (!tv_location.getText().toString().equals("")) {
                    String[] words = tv_location.getText().toString().split(", ");
                    String city = words[0];
                    String state = words.length > 1 ? words[1] : "";

                    editCity.setText(city);
                    editState.setText(state);
                }

                final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                alertDialog.setTitle("Enter City And State");
                alertDialog.setCustomView(convertView);

                alertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog stays open until both boxes have non-blank text, so after
                        // validation neither part is empty.
                        if (validateLocationForm()) {

                            alertDialog.dismiss();

                            String cityData = editCity.getText().toString();
                            String stateData = editState.getText().toString();

                            // A state longer than two characters is replaced by
                            // statesBean.getStateCode of that text before it is stored.
                            if (stateData.length() > 2) {
                                stateData = statesBean.getStateCode(stateData);
                            }

                            // Leaves out the empty part and the separator. Because
                            // validateLocationForm rejects blank values, these first two branches
                            // are reached only for text made of spaces alone.
                            if (cityData.equals("")) {
                                tv_location.setText(stateData);
                            }
                            else if (stateData.equals("")) {
                                tv_location.setText(cityData);
                            }
                            else {
                                tv_location.setText(cityData + ", " + stateData);
                            }
                        }
                    }

                    // Checks city first and then state, stopping at the first blank box. It clears
                    // the error on a box that passed, so a message left over from an earlier OK
                    // goes away.
                    private boolean validateLocationForm(){
                        if (editCity.getText().toString().trim().equals("")) {
                            editCity.setError(getString(R.string.field_needed));
                            return false;
                        }
                        editCity.setError(null);
                        if (editState.getText().toString().trim().equals("")) {
                            editState.setError(getString(R.string.field_needed));
                            return false;
                        }
                        editState.setError(null);
                        return true;
                    }
                });
                alertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

                alertDialog.show();

                // Two suggestion lists for the state box: short codes and full names.
                final ArrayAdapter<String> adapter_Code = new ArrayAdapter<String>
                        (context, android.R.layout.simple_dropdown_item_1line, statesBean.getListOfUSStatesCode());

                final ArrayAdapter<String> adapter_Name = new ArrayAdapter<String>
                        (context, android.R.layout.simple_dropdown_item_1line, statesBean.getListOfUSStatesName());

                editState.setAdapter(adapter_Code);
                // beforeTextChanged's after is the length of the text about to replace the changed
                // span, not the total length. So the names list is picked only when one edit
                // inserts more than two characters at once, such as setText, a paste or a chosen
                // suggestion; single keystrokes pick the codes list.
                editState.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        if (after > 2) {
                            editState.setAdapter(adapter_Name);
                        }
                        else {
                            editState.setAdapter(adapter_Code);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        });

        // Like the location field, the date cannot be typed into; focus or a tap opens a date
        // picker.
        tv_date.setKeyListener(null);
        tv_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tv_date.callOnClick();
                }
            }
        });

        // today is captured once, when the screen is created. It supplies the default text and the
        // picker's starting date on every click, not the date last picked.
        final Calendar today = Calendar.getInstance();
        // The same MM/dd/yyyy pattern is used for the default text and for picked dates, so
        // fuel_date always reaches the server in one format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        tv_date.setText(simpleDateFormat.format(today.getTime()));

        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months count from zero, hence month+1 before the date is
                        // formatted.
                        String yr = String.valueOf(year);
                        String mnth = String.valueOf(month+1);
                        String dy = String.valueOf(day);

                        try {
                            // Parsing and reformatting pads single digits. For example, a month
                            // index of 2 and a day of 5 build "3/5/..." and come out as
                            // "03/05/...". A parse failure is swallowed, which leaves the field
                            // unchanged.
                            String date = mnth + "/" + dy + "/" + yr;
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            Date strDate = sdf.parse(date);

                            SimpleDateFormat sdfNewFormat = new SimpleDateFormat(
                                    "MM/dd/yyyy", Locale.US);
                            String originalDateString = sdfNewFormat.format(strDate);
                            tv_date.setText(originalDateString);
                        }
                        catch (Exception e){

                        }
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

                // The upper limit is the current moment, so future dates cannot be chosen.
                Calendar maxDate = Calendar.getInstance();
                dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

                // Only the last three months can be picked
                Calendar minDate = maxDate;
                minDate.add(Calendar.MONTH, -3);
                // minDate is the same Calendar object as maxDate. The maximum is kept only because
                // setMaxDate already read the millisecond value before add moved the calendar back
                // three months.
                dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

                dialog.show();
            }
        });
    }

    /**
     * Shows a non-cancellable progress dialog, then builds and posts the payload on a new thread.
     * The OkHttp callback turns that same dialog into a success or error dialog on the UI thread.
     * Only the success dialog's OK opens MainActivity.
     */
    public void sendOnline() {
        final SweetAlertDialog sweetProgressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetProgressDialog.setTitleText("Uploading...");
        sweetProgressDialog.setCancelable(false);
        sweetProgressDialog.show();

        try {

            // The JPEG compression and Base64 encoding below are kept off the UI thread; the views
            // are read from this worker thread too.
            new Thread(new Runnable() {
                public void run() {

                    final SaveData.UserData userData = new SaveData.UserData(context);

                    final SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();

                    final String customer_id = userData.getCustomerID();
                    String driver_id = userData.getUserID();
                    String customer_letter = userData.getCustomerLetter();
                    String driver_name = userData.getUserFullName();
                    String fuel_date = tv_date.getText().toString();

                    // Location is split the same way as in the dialog. For example, "Dallas, TX"
                    // gives city "Dallas" and state "TX", while a single value becomes the city
                    // with an empty state.
                    String loc = tv_location.getText().toString();
                    String[] locationList = loc.split(", ");

                    String fuel_city = locationList[0];
                    String fuel_state = locationList.length > 1 ? locationList[1] : "";
                    // The price is sent as the formatted currency string from the watcher, for
                    // example "$0.15", not as a bare number.
                    String fuel_cost = tv_price.getText().toString();
                    String fuel_quantity = tv_quantity.getText().toString();
                    String tokenID = userData.getFirebaseID();

                    // The truck number comes from the active ELD row in the local database; when
                    // there is none, it is sent as an empty string.
                    String eld_truck_number;
                    if (db.CheckIfActiveELDExists()) {
                        eld_truck_number = db.getActiveELD().getEld_truck_num();
                    }
                    else {
                        eld_truck_number = "";
                    }

                    // Reads back whatever bitmap is on screen. Upload can only be enabled after an
                    // image is loaded, which is what makes this drawable present.
                    final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses at full quality (100), so the payload grows with the size of the
                    // image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    // NO_WRAP keeps the Base64 text on one line. URLEncoder then percent-encodes
                    // its '+', '/' and '=' characters, so the receipt field holds URL-encoded
                    // Base64, not plain Base64.
                    String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
                    final String encoded = URLEncoder.encode(encodedImage);

                    String url = "https://api.fleet-services.example/" + Util.PCS_URL_UPLOAD_FUEL;

                    final JSONObject js = new JSONObject();

                    try {
                        js.put("customer_id",       customer_id);
                        js.put("customer_letter",   customer_letter);
                        js.put("driver_id",         driver_id);
                        js.put("driver_name",       driver_name);
                        js.put("fuel_date",         fuel_date);
                        // truck_id and vendor_name are always sent empty from this screen.
                        js.put("truck_id",          "");
                        js.put("truck_number",      eld_truck_number);
                        js.put("vendor_name",       "");
                        js.put("city",              fuel_city);
                        js.put("state",             fuel_state);
                        js.put("fuel_cost",         fuel_cost);
                        js.put("fuel_quantity",     fuel_quantity);
                        js.put("TokenID",           tokenID);
                        js.put("receipt",           encoded);

                        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

                        OkHttpClient client = new OkHttpClient();
                        // org.json escapes characters such as "/" as "\/". This chain first swaps
                        // escaped newlines ("\n") for "|" so they survive, then turns each
                        // "\/" back into "/". Next it unquotes any value that is a JSON array of objects
                        // (":\"[{...}]\"" becomes ":[{...}]"). Finally it turns "|" back into
                        // "\n". Any "|" already present in a field value therefore comes out as
                        // "\n".
                        String jsonString = String.valueOf(js).replaceAll("\\\\n", "|").replaceAll("\\\\/", "/")
                                .replaceAll(":\"\\[\\{", ":[{").replaceAll("\\}\\]\"\\}", "}]}")
                                .replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
                        // The media type declares JSON in UTF-8; the body is the rewritten string,
                        // not js itself.
                        RequestBody body = RequestBody.create(MEDIA_TYPE, jsonString);

                        String deviceModel = Util.getDeviceName();
                        String appVersion = "";
                        try {
                            appVersion = context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // The same three device headers are sent by the geocode request below.
                        final Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceModel)
                                .addHeader("app_version", appVersion)
                                .build();

                        // enqueue runs the call on OkHttp's own threads. The callbacks must use
                        // runOnUiThread before touching the dialog, which is why every branch
                        // below does so.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Network failures, such as no connection or a timeout, land here
                                // and turn the progress dialog into an error whose OK only
                                // dismisses it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        sweetProgressDialog.setTitle("Something went wrong!");
                                        sweetProgressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                    Gson gson = new Gson();
                                    // Every reply body is read as a DispatchLoadListRes, whatever
                                    // the HTTP status. A body that is not of that shape, or a null
                                    // message, throws into the catch below and shows the generic
                                    // error.
                                    DispatchLoadListRes session_res = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                                    // The "Session Expired" message is checked before the status.
                                    // It sets the expired flag and opens LoginActivity with
                                    // SessionExpired=true, started from this network thread; the
                                    // progress dialog is not updated on this path.
                                    if (session_res.getMessage().equals("Session Expired")) {
                                        userData.setSessionExpired(true);
                                        Log.e("Error", "User logged in on other device");
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.putExtra("SessionExpired", true);
                                        context.startActivity(intent);
                                    } else {
                                        // Success is judged by the status field inside the JSON,
                                        // not by the HTTP code of the response.
                                        if (session_res.getStatus() == 200) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sweetProgressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                    sweetProgressDialog.setTitle("Upload successful");
                                                    sweetProgressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                            // MainActivity starts only after the driver confirms
                                                            // the success dialog.
                                                            startActivity(new Intent(context, MainActivity.class));
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sweetProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                    sweetProgressDialog.setTitle("Something went wrong!");
                                                    sweetProgressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading or parsing the reply ends in the
                                    // same error dialog as a failed request.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            sweetProgressDialog.setTitle("Something went wrong!");
                                            sweetProgressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Catches errors raised while the request is being built, such as JSON put
                        // failures, and shows the same error dialog. In that case no request was
                        // sent.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                sweetProgressDialog.setTitle("Something went wrong!");
                                sweetProgressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }

                }
            }).start();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Handles the answer to the camera permission request made by the camera button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Granting the permission opens the camera straight away, so the driver does not
            // need to tap the button again.
            case MY_CAMERA_REQUEST_CODE: {

                // Denial only shows a toast; the driver can tap the camera button again to ask
                // once more.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERACODE);
                } else {
                    Toast.makeText(this, "Camera Permission Needed To Continue", Toast.LENGTH_LONG).show();

                }
                return;
            }
        }
    }

    /**
     * Receives the picked or captured image. On success, both paths leave the same state: image
     * shown, remove button visible, both sources disabled, upload enabled. Results that are not
     * RESULT_OK, such as a cancel, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == GALLERYCODE && resultCode == RESULT_OK) {

            try {

                // First tries to get a file path through a ContentResolver query of the DATA
                // column. If that yields null or empty, it tries again through getPath. Each
                // attempt is recorded under KEY_CAMERA_FILEPATH1.
                String filePath = getImagePath(data.getData());
                Util.setFirebaseKey(Util.KEY_CAMERA_FILEPATH1, filePath);

                if (filePath == null || filePath.equals("")) {
                    filePath = getPath(data.getData());

                    Util.setFirebaseKey(Util.KEY_CAMERA_FILEPATH1, filePath);
                }

                // When both lookups give no path, nothing is shown and no message appears.
                if (filePath != null && !filePath.equals("")) {
                    File file = new File(filePath);

                    if (file.exists()) {
                        file = new File(filePath);
                        // Util.calculateFileSize is given the file before it is decoded.
                        Util.calculateFileSize(file);
                        Bitmap bitmapPick = BitmapFactory.decodeFile(file.getAbsolutePath());

                        // The bitmap is decoded from the full file at its own size, then handed to
                        // Glide to display.
                        Glide.with(this).load(bitmapPick).into(imageView);

                        btn_remove.setVisibility(View.VISIBLE);

                        buttonLoadCamera.setEnabled(false);
                        buttonLoadCamera.setAlpha(.5F);

                        buttonLoadPicture.setEnabled(false);
                        buttonLoadPicture.setAlpha(.5F);

                        btnUpload.setEnabled(true);
                        btnUpload.setAlpha(1F);
                    }
                    else {
                        // A path that points to no existing file shows a retry message and leaves
                        // the no-image state as it was.
                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Something went wrong!")
                                .setContentText("Please try again.")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }

            } catch (Exception e) {
                // Failures here, such as a null cursor or a missing column, are only logged
                // locally and to the remote custom log; the screen stays unchanged.
                Log.d("ActivityResult", e.toString());
                Util.setFirebaseCustomLog("Activity Result Gallery", e.toString());
            }
        }
        else if (requestCode == CAMERACODE && resultCode == RESULT_OK) {
            // Without an output file, the camera app returns the photo as a small Bitmap in the
            // "data" extra, and this is what gets shown and later uploaded.
            final Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            Glide.with(this).load(bitmap).into(imageView);

            btn_remove.setVisibility(View.VISIBLE);

            buttonLoadCamera.setEnabled(false);
            buttonLoadCamera.setAlpha(.5F);

            buttonLoadPicture.setEnabled(false);
            buttonLoadPicture.setAlpha(.5F);

            btnUpload.setEnabled(true);
            btnUpload.setAlpha(1F);
        }
    }

    /**
     * Checks price, quantity, location and date in that order and stops at the first blank one,
     * showing field_needed on it. Fields that passed have their error cleared. Returns true only
     * if all four are non-blank.
     */
    private boolean validateForm() {

        if (tv_price.getText().toString().trim().equals("")) {
            tv_price.setError(getString(R.string.field_needed));
            return false;
        }
        tv_price.setError(null);
        if (tv_quantity.getText().toString().trim().equals("")) {
            tv_quantity.setError(getString(R.string.field_needed));
            return false;
        }
        tv_quantity.setError(null);
        if (tv_location.getText().toString().trim().equals("")) {
            tv_location.setError(getString(R.string.field_needed));
            return false;
        }
        tv_location.setError(null);
        if (tv_date.getText().toString().trim().equals("")) {
            tv_date.setError(getString(R.string.field_needed));
            return false;
        }
        tv_date.setError(null);
        return true;
    }

    /**
     * Fallback path lookup through managedQuery. The activity manages the returned cursor, which
     * is why it is not closed here. Returns the DATA column of the first row.
     */
    public String getPath (Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Main path lookup. It queries the DATA column for the URI, reads the first row, and closes
     * the cursor before returning. The value may be null when the provider has no file path.
     */
    public String getImagePath(Uri uri){
        String[] projection = { MediaStore.Images.Media.DATA };

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(projection[0]);
        cursor.moveToFirst();
        String picturePath = cursor.getString(column_index);
        cursor.close();
        return picturePath;
    }

    /**
     * The toolbar's up arrow hides the action bar and then acts like Back. Every other item goes
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                getSupportActionBar().hide();
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns the saved latitude and longitude into a city and state on a background thread. It
     * fills the location field on the UI thread and keeps a progress dialog up while it runs.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {

        private SweetAlertDialog sweetProgressDialog;

        /**
         * Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so the form
         * is blocked until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            sweetProgressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetProgressDialog.setTitleText("Setting Up...");
            sweetProgressDialog.setCancelable(false);
            sweetProgressDialog.show();
        }

        /**
         * Uses a blocking execute, which is allowed because this runs on the executor thread. It
         * returns "" on every path, so the result carries no information.
         */
        @Override
        protected String doInBackground(String... String) {
            try{

                OkHttpClient client = new OkHttpClient();

                String latitude, longitude;
                // The coordinates are read again from preferences, not passed from onCreate.
                latitude = pref_general.getLatitude();
                longitude = pref_general.getLongitude();

                String deviceModel = Util.getDeviceName();
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The coordinates are put into the query string as stored, with no encoding.
                Request request = new Request.Builder()
                        .url("https://api.fleet-services.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat="+latitude+"&lng="+longitude)
                        .get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", appVersion)
                        .build();

                Response response = client.newCall(request).execute();

                // Only a successful HTTP status is parsed. Any other status closes the response
                // and shows a short toast.
                if (response.isSuccessful()) {

                    Gson gson = new Gson();
                    DispatchLoadListRes session_res = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    String city = session_res.getBody().getCity();
                    String state = session_res.getBody().getState();

                    // City and state go through Util.removeNullItems before they are used or
                    // stored.
                    city = Util.removeNullItems(city);
                    state = Util.removeNullItems(state);

                    String cityData, stateData;

                    // The preferences receive the values before the state is shortened, so they
                    // may hold a full state name while the field shows a code.
                    pref_general.setCity(city);
                    pref_general.setState(state);
                    cityData = city;
                    stateData = state;

                    // Same rule as in the location dialog: a state longer than two characters is
                    // replaced by getStateCode's result.
                    if (stateData.length() > 2) {
                        stateData = new Util.StatesBean().getStateCode(stateData);
                    }

                    final String cityText = cityData;
                    final String stateText = stateData;
                    // Views may only be changed on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Join city and state, leaving out whichever is empty
                            if (cityText.equals("")) {
                                tv_location.setText(stateText);
                            }
                            else if (stateText.equals("")) {
                                tv_location.setText(cityText);
                            }
                            else {
                                tv_location.setText(cityText + ", " + stateText);
                            }
                        }
                    });
                }
                else {
                    // A non-success response is only logged with an empty message; the details of
                    // the response are not kept.
                    Log.d("ERROR", "");
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Error connecting to server", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } catch (Exception e){

                // Any exception, such as a network error or a missing body field, is logged. The
                // location field then stays empty for manual entry.
                Log.d("Response Inner", e.toString());
            }
            return "";
        }

        /**
         * Runs on the UI thread after doInBackground. Because doInBackground catches its own
         * exceptions, this always runs and the progress dialog is always dismissed.
         */
        @Override
        protected void onPostExecute(String result) {
            sweetProgressDialog.dismiss();

        }

    }

}

/*
 * Runs the DOT inspection screen, where a driver can hand records to an inspecting officer through
 * four buttons: an on-screen inspection that goes through PasscodeActivity, a shared PDF of the
 * last eight days, or an eRODS file sent either to web services or by email. The two eRODS buttons
 * share one flow. A dialog asks for the officer code, then the getIsGeoTab preference picks the
 * route: an Rx call through APIHelperGeoTab over a seven-day range, or a direct OkHttp JSON POST
 * through sendERODS or sendERODSEmail. Each route reports its result in a dialog on the main
 * thread. onCreate sets context, pref_userData and timeDateUtil, and every handler and
 * addDateToList depends on them.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DotInspectionActivity extends AppCompatActivity {

    /**
     * User preferences, read by the eRODS handlers through getIsGeoTab and by addDateToList for
     * the driver's time zone; set in onCreate, so it is null before that.
     */
    SaveData.UserData pref_userData;
    /**
     * This activity, kept so the anonymous listeners and network callbacks can build dialogs,
     * toasts and intents without qualifying this.
     */
    Context context;
    /**
     * Supplies the single log date sent by sendERODS and sendERODSEmail; the getIsGeoTab branches
     * create their own local instance instead.
     */
    TimeDateUtil timeDateUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        final SaveData.General general = new SaveData.General(this);
        timeDateUtil = new TimeDateUtil(context);

        // Dark mode is read once at creation, so a change made while this screen is open only
        // takes effect the next time it is created.
        boolean isDarkMode = general.getIsDarkMode();
        // The layout set in the branch below replaces this one, so every view looked up afterwards
        // comes from the dot inspection layout that matches the dark mode setting.
        setContentView(R.layout.activity_signature_finalize);
        if (isDarkMode) {
            setContentView(R.layout.activity_dot_inspection_dark_mode);
            // In dark mode the navigation and status bars are recoloured to match the dark layout;
            // the light layout keeps the theme's bar colours.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
        }else{
            setContentView(R.layout.activity_dot_inspection);
        }

        pref_userData = new SaveData.UserData(context);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar lookup is null-checked, so a layout without one simply gets no title or up
        // arrow; the up arrow is handled in onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("DOT Inspection");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //Create temp folder
        ValidationUtils.createTempFolder_PDF();

        //ELD Inspection Button
        final Button button = findViewById(R.id.btn_begin_inspection);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen inspection builds its own date list in PasscodeActivity, so
                // nothing is passed here.
                startActivity(new Intent(DotInspectionActivity.this, PasscodeActivity.class));
            }
        });

        Button buttonEmail = findViewById(R.id.btn_email);
        buttonEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds eight dates, oldest first: i = 7 gives the date seven days before today
                // and i = 0 gives today, each formatted as MM/dd/yyyy in the driver's time zone.
                ArrayList<String> listOfDates = new ArrayList<>();
                for (int i = 7; i >=0; i--) {
                    listOfDates.add(addDateToList(i));
                }
                if (listOfDates.size() == 0) {
                    Toast.makeText(context, "Could not find logs.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(context, DailyLogPDFWebView.class);
                    // The mode string and the date list travel as extras for DailyLogPDFWebView to
                    // read.
                    intent.putExtra("sharePrintOrView", "Share Log");
                    intent.putExtra("listOfDates", listOfDates);
                    startActivity(intent);
                }
            }
        });

        //Generate ERODS file
        Button buttonGenerateERODS = findViewById(R.id.btn_generate_erods_file);
        buttonGenerateERODS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A bare EditText is set as the dialog's custom view to collect the officer code,
                // and its text is read only when Ok is pressed.
                final EditText notesText = new EditText(context);
                notesText.setTextColor(Color.BLACK);
                notesText.requestFocus();
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                pDialog.setTitleText("Officer Code")
                        .setConfirmText("Ok")
                        .setCustomView(notesText)
                        .setCancelText("Cancel")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                // dismissWithAnimation is only called on the non-empty path, so an
                                // empty code leaves the dialog open and shows a toast; a code of
                                // only spaces is not empty and is accepted.
                                String code = notesText.getText().toString();
                                if(!code.equals("")){
                                    // true sends the request through APIHelperGeoTab with a date
                                    // range; false posts the single log date through sendERODS.
                                    if(pref_userData.getIsGeoTab()) {
                                        APIHelperGeoTab api = new APIHelperGeoTab(context);
                                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                        // The range runs from get7DaysAgoDate to the current UTC
                                        // log timestamp, passed on exactly as TimeDateUtil formats
                                        // them.
                                        String fromDate = timeDateUtil.get7DaysAgoDate();
                                        String toDate = timeDateUtil.getLogDateTimeUTC();

                                        // "WebServices" is this button's mode argument, and the
                                        // email button passes "Email" to the same call.
                                        // subscribeOn runs the request on a new thread, and
                                        // observeOn delivers the callbacks on the main thread,
                                        // which the dialogs they build need.
                                        api.getSendErods("WebServices", fromDate, toDate, code)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<String>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        // Success is shown on completion rather than in
                                                        // onNext, so it appears once however many items
                                                        // arrive, and never after an error, since an Rx
                                                        // stream ends with either onCompleted or onError.
                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                                        dialog.setTitleText("Success");
                                                        dialog.setContentText("Successfully sent eRODS.");
                                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Every stream error shows the same generic message
                                                        // whatever its cause; the Throwable itself is
                                                        // neither logged nor shown.
                                                        Log.d(AppController.TAG, "onError: ");
                                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                                        dialog.setTitleText("ERROR UPLOADING");
                                                        dialog.setContentText("An unknown error has occurred. Try on screen inspection.");
                                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();

                                                    }

                                                    @Override
                                                    public void onNext(String s) {
                                                        // Emitted strings are only logged; their content has
                                                        // no effect on which dialog appears.
                                                        Log.d(AppController.TAG, "onNext: ");
                                                    }
                                                });
                                    }else{
                                        sendERODS(code);
                                    }
                                    // The code dialog closes as soon as the request has started,
                                    // before any result arrives, and the result dialog then
                                    // appears on its own.
                                    sweetAlertDialog.dismissWithAnimation();
                                }else {
                                    Toast.makeText(context, "Please ask the officer for their code.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        });

        //Email ERODS file
        Button buttonEmailERODS = findViewById(R.id.btn_email_erods_file);
        // Uses the same flow as the generate button and differs in two places only: the "Email"
        // mode on the getIsGeoTab route and sendERODSEmail on the other route.
        buttonEmailERODS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText notesText = new EditText(context);
                notesText.setTextColor(Color.BLACK);
                notesText.requestFocus();
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                pDialog.setTitleText("Officer Code")
                        .setConfirmText("Ok")
                        .setCustomView(notesText)
                        .setCancelText("Cancel")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                String code = notesText.getText().toString();
                                if(!code.equals("")){
                                    if(pref_userData.getIsGeoTab()){
                                        APIHelperGeoTab api = new APIHelperGeoTab(context);
                                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                        String fromDate = timeDateUtil.get7DaysAgoDate();
                                        String toDate = timeDateUtil.getLogDateTimeUTC();

                                        // The range and threading match the web services branch;
                                        // only the mode string differs.
                                        api.getSendErods("Email", fromDate, toDate, code)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<String>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                                        dialog.setTitleText("Success");
                                                        dialog.setContentText("Successfully sent eRODS.");
                                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Log.d(AppController.TAG, "onError: ");
                                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                                        dialog.setTitleText("ERROR UPLOADING");
                                                        dialog.setContentText("An unknown error has occurred. Try on screen inspection.");
                                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();

                                                    }

                                                    @Override
                                                    public void onNext(String s) {
                                                        Log.d(AppController.TAG, "onNext: ");
                                                    }
                                                });
                                    }else {
                                        // The non-getIsGeoTab route posts to the email endpoint,
                                        // with the sender email added to the body.
                                        sendERODSEmail(code);
                                    }
                                    sweetAlertDialog.dismissWithAnimation();
                                }else {
                                    Toast.makeText(context, "Please ask the officer for their code.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Runs after onCreate on the first display and again each time the screen returns to the
     * foreground, so the temp PDF clearing below repeats on every return.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Clear temp files
        ValidationUtils.clearTempFiles_PDF();
    }

    /**
     * Posts the officer code, the driver's account identifiers, today's log date and the sender
     * email as JSON, and reports the server's reply in a dialog. The method returns at once after
     * enqueueing. The reply is handled in the OkHttp callback on a background thread, which is why
     * each UI step there goes through runOnUiThread.
     */
    public void sendERODSEmail(String code) {
        // A fresh preferences object is used here instead of the field, and the callback marks the
        // session as expired on this object.
        final SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customer_id = pref_userData.getCustomerID();
        String driver_id = pref_userData.getUserID();
        String customer_letter = pref_userData.getCustomerLetter();
        String firebase_id = pref_userData.getFirebaseID();

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("customer_id", customer_id);
            jsonObject.put("driver_id", driver_id);
            jsonObject.put("customer_letter", customer_letter);
            // Only one log date is sent, taken from the timeDateUtil field set in onCreate,
            // whereas the getIsGeoTab route sends a seven-day range.
            jsonObject.put("log_date", timeDateUtil.getLogDate());
            jsonObject.put("output_file_comment", code);
            jsonObject.put("TokenID", firebase_id);
            // sender_email is the only key that sendERODS does not also send.
            jsonObject.put("sender_email", pref_userData.getUserEmail());
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // A new client is built for each call with 30-second connect, write and read timeouts;
            // a timeout arrives in onFailure as an IOException.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // String.valueOf produces the compact JSON text. The replacements then remove every
            // backslash and unquote any value that holds a JSON array as a string, so
            // "x":"[{...}]" becomes "x":[{...}] by dropping the quote after the colon and the one
            // after }].
            String jsonString = String.valueOf(jsonObject);
            //formats the json string correctly
            jsonString = jsonString.replaceAll("\\\\", "");
            jsonString = jsonString.replaceAll(":\"\\[\\{", ":[{");
            // The }]"} form is handled first, for an array that closes the object, and the next
            // replacement then catches a }]" followed by a comma.
            jsonString = jsonString.replaceAll("\\}\\]\"\\}", "}]}");
            jsonString = jsonString.replaceAll("\\}\\]\"", "}]");

            RequestBody body = RequestBody.create(JSON, jsonString);
            final Request request = new Request.Builder()
                    .url("https://api-host.example/api/ERODS/SendELDEmail")
                    .post(body)
                    .build();

            // The progress dialog is shown before the request is queued and is dismissed first
            // thing in both callbacks.
            final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading...");
            pDialog.show();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures and timeouts end here with a toast only; nothing retries
                    // the request.
                    Log.e("ERODS ERROR", e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();
                            Toast.makeText(context, "ERROR. Could not connect to server", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();
                        }
                    });
                    Gson gson = new Gson();
                    // The reply is told apart only by its message text: "Session Expired", the
                    // exact success text, or anything else.
                    ErodsObject eldEmailResponse = gson.fromJson(response.body().string(), ErodsObject.class);

                    // A session-expired reply sets the preference flag and opens LoginActivity
                    // with SessionExpired = true as an extra.
                    if (eldEmailResponse.getMessage().equals("Session Expired")) {
                        pref_userData.setSessionExpired(true);
                        Log.e("Error", "User logged in on other device");
                        Intent login_intent = new Intent(context, LoginActivity.class);
                        login_intent.putExtra("SessionExpired", true);
                        context.startActivity(login_intent);
                    } else if (eldEmailResponse.getMessage().equals("SendELDEmail Updated Success")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText("Success");
                                dialog.setContentText("Successfully Emailed eRODS file.");
                                dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });

                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                dialog.setTitleText("ERROR UPLOADING");
                                dialog.setContentText("Please try again or do an On-Screen Inspection");
                                dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                    }

                }
            });
        } catch (Exception e) {
            // Failures while building the JSON or the request are only logged, and the user sees
            // no dialog for them.
            Log.e("ERODS ERROR", e.getMessage());
        }
    }

    /**
     * Builds the same request as sendERODSEmail but without sender_email, and posts it to the
     * SubmitELDFile endpoint. The reply handling differs: beyond the session and generic-error
     * messages, it reads a list of errors from the body.
     */
    public void sendERODS(String code) {
            final SaveData.UserData pref_userData = new SaveData.UserData(context);
            String customer_id = pref_userData.getCustomerID();
            String driver_id = pref_userData.getUserID();
            String customer_letter = pref_userData.getCustomerLetter();
            String firebase_id = pref_userData.getFirebaseID();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customer_id", customer_id);
                jsonObject.put("driver_id", driver_id);
                jsonObject.put("customer_letter", customer_letter);
                jsonObject.put("log_date", timeDateUtil.getLogDate());
                jsonObject.put("output_file_comment", code);
                jsonObject.put("TokenID", firebase_id);
                final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();

                String jsonString = String.valueOf(jsonObject);
                //formats the json string correctly
                jsonString = jsonString.replaceAll("\\\\", "");
                jsonString = jsonString.replaceAll(":\"\\[\\{", ":[{");
                jsonString = jsonString.replaceAll("\\}\\]\"\\}", "}]}");
                jsonString = jsonString.replaceAll("\\}\\]\"", "}]");

                RequestBody body = RequestBody.create(JSON, jsonString);
                final Request request = new Request.Builder()
                        .url("https://api-host.example/api/ERODS/SubmitELDFile")
                        .post(body)
                        .build();

                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText("Loading...");
                pDialog.show();

                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The toast is posted inside the UI runnable that dismisses the progress
                        // dialog, so it shows after that dialog has closed.
                        Log.e("ERODS ERROR", e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "ERROR. Could not connect to server", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.dismiss();
                            }
                        });
                        Gson gson = new Gson();
                        ErodsObject eldEmailResponse = gson.fromJson(response.body().string(), ErodsObject.class);

                        // A session-expired reply is handled as in sendERODSEmail: the preference
                        // flag is set and LoginActivity opens with SessionExpired = true.
                        if (eldEmailResponse.getMessage().equals("Session Expired")) {
                            pref_userData.setSessionExpired(true);
                            Log.e("Error", "User logged in on other device");
                            Intent login_intent = new Intent(context, LoginActivity.class);
                            login_intent.putExtra("SessionExpired", true);
                            context.startActivity(login_intent);
                        } else if(eldEmailResponse.getMessage().equals("An error has occurred.")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.dismiss();
                                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText("ERROR UPLOADING");
                                    dialog.setContentText("An unknown error has occurred. Try on screen inspection.");
                                    dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                        }else {

                            // Any other message is treated as a submission result: the body's
                            // error list is read and each error's message is collected in order.
                            List<ErodsObject.Error> errors = eldEmailResponse.getBody().getErrors();
                            ArrayList<String> errorMessages = new ArrayList<>();

                            for (int i = 0; i < errors.size(); i++) {
                                errorMessages.add(errors.get(i).getMessage());
                            }
                            // no reported errors counts as a successful upload
                            final String errorMessage = errorMessages.isEmpty() ? null : errorMessages.get(0);

                            // Only the first collected message is shown, after a "Message: "
                            // prefix; for errors [A, B] the dialog shows only A's message.
                            if(errorMessage != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                        dialog.setTitleText("ERROR UPLOADING");
                                        dialog.setContentText("Message: " + errorMessage);
                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SweetAlertDialog dialog = new SweetAlertDialog(context, 2);
                                        dialog.setTitleText("Success");
                                        dialog.setContentText("Successfully uploaded eRODS file.");
                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                            }
                        }

                    }
                });
            } catch (Exception e) {
                Log.e("ERODS ERROR", e.getMessage());
            }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow takes the same path as the back key, which finishes the activity.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns the calendar date i days before now in the driver's time zone, formatted as
     * MM/dd/yyyy. The calendar and the formatter share that zone, so the day does not shift
     * between them. TimeZone.getTimeZone falls back to GMT for an unrecognised ID. With i = 1 it
     * gives yesterday as seen in that zone.
     */
    public String addDateToList(int i){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        sdf.setTimeZone(cal.getTimeZone());
        // Calendar.DATE arithmetic rolls over month and year boundaries, so i = 7 early in a month
        // gives a date in the previous month.
        cal.add(Calendar.DATE, (-1*i));
        String todayDate = sdf.format(cal.getTime());

        return todayDate;
    }

    @Override
    public void onBackPressed() {
        // Closing simply finishes this screen, with no other back handling.
        finish();
    }
}

/*
 * Captures a customer's signature for one dispatch stop and sends it to the server with the stop's
 * reference, pieces, weight and container values, or queues it locally when offline. onCreate
 * reads the stop from the launching intent, fills the form and wires the buttons. Save encodes the
 * drawn signature, then a confirmation dialog opens showDialog, which asks for the signer's last
 * name. showDialog then writes the edited pieces and weight to the local database and uploads, or
 * queues the signature for later. showProgress drives one shared wait dialog around the upload,
 * and every exit path closes the screen through onBackPressed except a failed request.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen state lives in fields because the button and network callbacks read it after onCreate
 * returns.
 */
public class SignatureActivity_Dispatch extends AppCompatActivity {

    CaptureSignatureView signpad;
    TextView save,clear,date,time,tv_load_id,reference;
    Context context;
    EditText pieces,weight;
    private SignaturePad mSignaturePad;
    /**
     * Values resolved in onCreate and later posted as form fields; signature stays null until Save
     * has encoded a drawing.
     */
    String load_id, container_final, pieces_final, weight_final,ref_final, signature, idno,stopNo,address,companyName;
    /**
     * True when the intent extra is a Loads object, false when it had to be read as Trips; it
     * picks which object onCreate reads stop data from.
     */
    boolean isLoad = true;
    DispatchLoadListRes.Loads req;
    DispatchLoadListRes.Trips req_trip;
    /**
     * Held as a field so the dialog's own button listeners can cancel it; it is assigned in
     * showDialog before the dialog is shown, so it is set before any click.
     */
    AlertDialog alertDialog;
    /**
     * The single progress dialog reused by showProgress, distinct from the local confirmation
     * dialog created in the Save handler.
     */
    SweetAlertDialog sweetAlertDialog;
    ProgressDialog pd;
    boolean isDarkMode = false;
    /**
     * Order matters here: the extra is read first, views are bound next, then the stop values fill
     * the views, and the listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_load_signature);
        context = this;

        if (getIntent() != null) {
            if (getIntent().hasExtra("Sig_Details")) {
                try {
                    // The extra is first cast to Loads; if it holds a Trips object the cast
                    // throws, and the catch block reads it again as Trips and clears isLoad.
                    req = (DispatchLoadListRes.Loads) getIntent().getSerializableExtra("Sig_Details");

                } catch (Exception e) {
                    isLoad = false;
                    req_trip = (DispatchLoadListRes.Trips) getIntent().getSerializableExtra("Sig_Details");
                }
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle("Signature");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        date = findViewById(R.id.update_load_sign_date);
        time = findViewById(R.id.update_load_sign_time);
        reference = findViewById(R.id.update_load_sign_reference);
        pieces = findViewById(R.id.update_load_sign_pieces);
        weight = findViewById(R.id.update_load_sign_weight);
        clear = findViewById(R.id.update_load_sign_clear);
        save = findViewById(R.id.update_load_sign_save);
        tv_load_id = (TextView) findViewById(R.id.update_load_id);
        Calendar rightNow = Calendar.getInstance();
        String amPm = rightNow.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM";
        // Calendar.MONTH counts from 0, hence the +1; day and month are not padded, so the sixth
        // day of the first month shows as "1/6/" followed by the year.
        date.setText(rightNow.get(Calendar.MONTH)+1 + "/" + rightNow.get(Calendar.DAY_OF_MONTH) + "/" + rightNow.get(Calendar.YEAR));
        // Calendar.HOUR is the 12-hour field (0-11), so 0 is shown as 12, and the AM/PM suffix
        // comes from Calendar.AM_PM. Minutes are zero-padded, so 9:05 shows as "9:05".
        int hour = rightNow.get(Calendar.HOUR) == 0 ? 12 : rightNow.get(Calendar.HOUR);
        int minute = rightNow.get(Calendar.MINUTE);
        time.setText(hour + ":" + (minute < 10 ? "0" : "") + minute + " "+ amPm);

        // Dark mode only recolours the toolbar, system bars, layouts and labels; the light colours
        // come from the layout file, so nothing is reset when the setting is off.
        SaveData.General generalSet = new SaveData.General(context);
        if (generalSet.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            RelativeLayout rootLayout = findViewById(R.id.root);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            LinearLayout layout = findViewById(R.id.layout_load);
            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            layout = findViewById(R.id.layout2);
            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            layout = findViewById(R.id.layout3);
            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            layout = findViewById(R.id.dispatch_load_signature);
            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            TextView textView = findViewById(R.id.tv_title);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_1);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_date);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_time);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_ref);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_pieces);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            textView = findViewById(R.id.tv_weight);
            textView.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            reference.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            pieces.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            weight.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_load_id.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // Each value prefers the stop's "actual" field and falls back to the load's or the stop's
        // planned value only when the actual one is an empty string.
        if (isLoad) {
            container_final = req.getStop().getActualcontainer();
            pieces_final = req.getStop().getActualpieces();
            weight_final = req.getStop().getActualweight();
            ref_final = req.getStop().getActualrefno();
            load_id = req.getStop().getLoad_id();
            idno = req.getStop().getIdno();
            stopNo = req.getStop().getStop_no();
            address = req.getStop().getAddress();
            companyName = req.getStop().getCompany();

            if (container_final.equals("")) {
                container_final = req.getContainer();
            }

            if (pieces_final.equals("")) {
                pieces_final = req.getPieces();
            }

            if (weight_final.equals("")) {
                weight_final = req.getWeight();
            }

            if (ref_final.equals("")) {
                ref_final = req.getStop().getReference();
            }
        }
        else {
            // The trip branch falls back for pieces, weight and reference only; container_final
            // keeps whatever the stop's actual container holds.
            container_final = req_trip.getStop().getActualcontainer();
            pieces_final = req_trip.getStop().getActualpieces();
            weight_final = req_trip.getStop().getActualweight();
            ref_final = req_trip.getStop().getActualrefno();
            load_id = req_trip.getStop().getLoad_id();
            idno = req_trip.getStop().getIdno();
            stopNo = req_trip.getStop().getStop_no();
            address = req_trip.getStop().getAddress();
            companyName = req_trip.getStop().getCompany();

            if (pieces_final.equals("")) {
                pieces_final = req_trip.getPieces();
            }

            if (weight_final.equals("")) {
                weight_final = req_trip.getWeight();
            }

            if (ref_final.equals("")) {
                ref_final = req_trip.getStop().getReference();
            }
        }

        // Initial data
        reference.setText(ref_final);
        pieces.setText(pieces_final);
        weight.setText(weight_final);
        tv_load_id.setText(load_id);

        // The SignaturePad view from the signaturepad library holds the drawing; isEmpty,
        // getSignatureBitmap and clear are used on it below.
        mSignaturePad = (SignaturePad) findViewById(R.id.update_load_signpad);

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a drawing, Save stops here, so signature is never encoded from a blank
                // pad and no dialog opens.
                if (mSignaturePad.isEmpty()) {
                    Toast.makeText(context, "Please sign before saving", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is written as JPEG at quality 100, then Base64 with NO_WRAP so
                    // the string has no line breaks when sent as one form field.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] image = stream.toByteArray();


                    // Base 64 encoding
                    signature = Base64.encodeToString(image, Base64.NO_WRAP);

                    Log.d("encoded String : ", signature);
                    stream.flush();

                    stream.close();

                } catch (FileNotFoundException e) {
                    Log.d("-------", "File not found: " + e.getMessage());
                } catch (Exception e) {
                    Log.d("--------, ", "Error accessing file: " + e.getMessage());
                }

                // If encoding threw, the catch blocks only log, and the flow still continues to
                // this dialog with signature left at its earlier value.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setTitleText("Thank you.");
                sweetAlertDialog.setContentText("Please hand device back to the driver");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Pieces and weight are reread from the EditTexts here, after signing, so
                        // edits the driver made on the form are the values saved and uploaded.
                        if (load_id != null) {
                            pieces_final = pieces.getText().toString();
                            weight_final = weight.getText().toString();
                            showDialog();
                        } else {
                            Log.d("--update sign", "null - LoadId is null");
                        }
                    }
                });
                sweetAlertDialog.show();

            }
        });
        // Clear only wipes the drawing; typed pieces and weight stay as they are.
        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });

        // The listener callbacks are empty, so signing state is checked only through isEmpty when
        // Save is pressed.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * The toolbar's home arrow, enabled in onCreate, behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the last-name prompt and, once a non-blank name is entered, saves locally and either
     * queues or uploads the signature; it is called only from the confirmation dialog after a
     * signature has been encoded.
     */
    public void showDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String positive = "Save";
        // The inflated view is final so the button listener can read the sign_lastname field from
        // it after the dialog is shown.
        final View view = getLayoutInflater().inflate(R.layout.signture_enter_last_name, null);

        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String lastname = ((EditText)view.findViewById(R.id.sign_lastname)).getText().toString().trim();
                // The name is trimmed first, so input of only spaces counts as empty and takes the
                // error branch.
                if (!lastname.equals("")) {
                    alertDialog.cancel();
                    showProgress(true);
                    String tempLast = ((EditText)view.findViewById(R.id.sign_lastname)).getText().toString().trim();
                    SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();

                    // Save the edited value to offline database
                    sqLiteDBHandler.updateStopPiecesWeight(idno, pieces_final, weight_final);

                    // Offline, a row of type "Upload_Signature" keyed by idno with the Base64
                    // signature and last name is stored, and the network receiver is registered so
                    // the row can be sent when connectivity returns.
                    if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                        sqLiteDBHandler.addOfflineData("Upload_Signature", idno, "", "", "", "", "", signature, tempLast);
                        NetworkChangeReceiver.addReceiver(context);
                        Toast.makeText(context, "Internet is unavailable. Signature will be sent when internet is available.", Toast.LENGTH_LONG).show();
                        showProgress(false);
                        onBackPressed();
                    } else {
                        String url = "https://wsapps.example/" + Util.PCS_URL_SENDSIGNATURE;
                        SaveData.UserData userData = new SaveData.UserData(context);

                        // The stop address is split on newlines: the first line is sent as address
                        // and the second as citystatezip, so "line A\nline B" gives "line A" and
                        // "line B", while a one-line address sends an empty citystatezip.
                        String[] arr = address.split("\n");

                        String deviceName = Util.getDeviceName();
                        String appVersion = "";
                        // The app version header is read from the package manager; if the package
                        // lookup fails it stays an empty string and the request still goes out.
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            appVersion = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // OkHttp's FormBody sends these as a URL-encoded POST body; the customer
                        // and driver ids come from the stored user data, the rest from fields set
                        // in onCreate and the Save handler.
                        FormBody formBody = new FormBody.Builder()

                                .add("customer_id", userData.getCustomerID())
                                .add("customer_letter", userData.getCustomerLetter())
                                .add("driver_id", userData.getUserID())
                                .add("load_id", load_id)
                                .add("stop_no", stopNo)
                                .add("reference", ref_final)
                                .add("weight", weight_final)
                                .add("pieces",  pieces_final)
                                .add("container", container_final)
                                .add("companyname", companyName)
                                .add("address", arr[0])
                                .add("citystatezip", arr.length > 1 ? arr[1] : "")
                                .add("signorname", tempLast)
                                .add("signature", signature)
                                .build();

                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersion)
                                .build();

                        // enqueue runs the call on an OkHttp worker thread, so each callback posts
                        // its UI work to the main looper through a Handler.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // On a network failure the screen stays open and nothing is
                                // queued; the edited pieces and weight were already saved locally
                                // above.
                                Handler handler = new Handler(context.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showProgress(false);
                                        Toast.makeText(context, "Something is wrong with the server", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                try {
                                    // Success is judged by the body text containing "200"
                                    // anywhere, not by the HTTP status code; the body can be read
                                    // only once, so it is not reused later.
                                    if (response.body().string().contains("200")) {

                                        Handler handler = new Handler(context.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showProgress(false);
                                                Toast.makeText(context, "Signature Successful", Toast.LENGTH_LONG).show();
                                                // The check runs on the main thread after the Toast;
                                                // onBackPressed then closes the signature screen.
                                                if (context != null) {
                                                    onBackPressed();
                                                }
                                            }
                                        });
                                    } else {
                                        // A reply without "200" still leaves the screen. The
                                        // signature is queued offline on this path.
                                        Handler handler = new Handler(context.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                sqLiteDBHandler.addOfflineData("Upload_Signature", idno, "", "", "", "", "", signature, tempLast);
                                                NetworkChangeReceiver.addReceiver(context);
                                                showProgress(false);
                                                Toast.makeText(context, "Something went wrong with the signature", Toast.LENGTH_LONG).show();
                                                onBackPressed();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Exceptions while reading the response are logged, and the
                                    // progress dialog is closed on the main thread.
                                    Log.d(AppController.TAG, "onResponse: " + e.toString());
                                    Handler handler = new Handler(context.getMainLooper());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showProgress(false);
                                            Toast.makeText(context, "Something is wrong with the server", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    ((EditText)view.findViewById(R.id.sign_lastname)).setError("Please enter your last name");
                    Toast.makeText(context, "Please enter your last name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel closes only the name prompt; the signature stays encoded, so pressing Save again
        // reopens this flow.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
            }
        });

        // The dialog is stored in the field before show, which the positive and negative listeners
        // rely on to cancel it.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows or hides the one shared wait dialog; it is called with true before the upload and with
     * false on every path that ends it, always from the main thread.
     */
    public void showProgress(boolean b) {
        try {
            if (context != null) {
                // The dialog is created lazily on first use and then reused, so repeated calls
                // never stack several progress dialogs.
                if (sweetAlertDialog == null) {
                    sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    sweetAlertDialog.setTitleText("Please wait");
                    sweetAlertDialog.setCancelable(false);
                }
                // With b true and the dialog hidden it is shown; in any other case a dialog that
                // is showing is dismissed, and any exception thrown here is swallowed.
                if (b && !sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.show();
                } else if (sweetAlertDialog.isShowing()){
                    sweetAlertDialog.dismiss();
                }
            }
        } catch (Exception e) {}
    }
}

/*
 * This fragment shows the current date and time and prefills reference, pieces, weight and load id
 * from the trip passed in its arguments. It captures a drawn signature and sends it together with
 * the signer's last name. Save encodes the pad's bitmap as a Base64 JPEG string in the signature
 * field, then showDialog asks for a last name. Confirming writes pieces and weight to the local
 * database. It then either queues the signature in the "Background" shared preferences when
 * offline, or posts it as a form with OkHttp. Network callbacks run off the main thread and post
 * back to close the progress dialog, show a toast and, on success, leave the screen.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.CaptureSignatureView;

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
 * The views, the selected trip and the last encoded signature live in fields, so that the click
 * handlers and showDialog can reach them after onCreateView returns.
 */
public class SignatureActivity_LTL extends Fragment {
    Context context;
    private SignaturePad mSignaturePad;
    ProgressDialog pd;
    TextView date,time,reference;
    TextView pieces,weight;
    TextView clear,save,load_id;
    /**
     * Holds the Base64 text of the last pad bitmap that save encoded. It stays null until an
     * encoding succeeds, and both upload paths read it.
     */
    String signature;
    /**
     * Holds the most recently created last-name dialog. Each showDialog call replaces it, and the
     * button handlers cancel whatever it points to when they run.
     */
    AlertDialog alertDialog;
    CaptureSignatureView signpad;
    /**
     * The trip read from the "Sig_Details" argument. It is null when that key is absent, and then
     * save never opens the dialog.
     */
    DispatchLoadListRes.Trips req;
    /**
     * Callers pass a Bundle that holds a serializable Trips under "Sig_Details", which
     * onCreateView reads back.
     */
    public static SignatureActivity_LTL newInstance(Bundle arg) {
        SignatureActivity_LTL fragment = new SignatureActivity_LTL();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the package-manager lookup of the app version in the upload path. It is set
        // once the fragment is created.
        context = getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title lives in the host activity's toolbar, so the host layout must contain
        // dispatch_toolbar and its title view, or the next lines fail.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.dispatch_toolbar);
        TextView tv = (TextView) toolbar.findViewById(R.id.dispatch_load_toolbar_title);
        tv.setText(getString(R.string.signature_page_name));
        if (getArguments() != null
                && getArguments().containsKey("Sig_Details")) {
            req = (DispatchLoadListRes.Trips) getArguments().getSerializable("Sig_Details");
        }

        View view = inflater.inflate(R.layout.fragment_dispatch_load_signature, container, false);
        date = (TextView) view.findViewById(R.id.update_load_sign_date);
        time = (TextView) view.findViewById(R.id.update_load_sign_time);
        reference = (TextView) view.findViewById(R.id.update_load_sign_reference);
        // The fields are declared as TextView but are EditText, so the user can change the
        // prefilled values. Their current text is what goes to the database and the server.
        pieces = (EditText) view.findViewById(R.id.update_load_sign_pieces);
        weight = (EditText) view.findViewById(R.id.update_load_sign_weight);
        clear = (TextView) view.findViewById(R.id.update_load_sign_clear);
        save = (TextView) view.findViewById(R.id.update_load_sign_save);
        load_id=(TextView)view.findViewById(R.id.update_load_id);
        Calendar c = Calendar.getInstance();
        String am = "AM";
        // Calendar.HOUR runs from 0 to 11, so the AM or PM suffix has to come from AM_PM.
        if (c.get(Calendar.AM_PM) == Calendar.PM)
        {
            am = "PM";
        }
        // Calendar.MONTH counts from 0, so 1 is added, and day and month are not zero-padded; for
        // example, month index 2 and day 5 print as 3/5/ followed by the year.
        date.setText((c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "/" + c.get(Calendar.YEAR));
        // An hour of 0 prints as 12 and minutes below 10 get a leading zero, so hour 0, minute 7
        // in the afternoon shows "12:07 PM", while hour 3, minute 45 shows "3:45".
        time.setText((c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR)) + ":" + (c.get(Calendar.MINUTE) < 10 ? "0" : "") + c.get(Calendar.MINUTE) + " " + am);

        // Without a trip, the reference, pieces, weight and load id keep whatever the layout gives
        // them.
        if(req != null) {
            reference.setText(req.getStop().getReference());
            pieces.setText(req.getPieces());
            weight.setText(req.getWeight());
            load_id.setText(req.getStop().getLoad_id());
        }
        mSignaturePad = (SignaturePad) view.findViewById(R.id.update_load_signpad);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encode the signature as a Base64 JPEG
                Bitmap bitmap=null;
                bitmap=mSignaturePad.getSignatureBitmap();

                byte[] byteArray;
                ByteArrayOutputStream bos = null;
                try {
                    bos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting, so the compression keeps the most
                    // detail at the cost of size.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    byteArray = bos.toByteArray();
                    // NO_WRAP keeps the whole encoding on one line. The Base64 alphabet has no
                    // comma, which lets the offline queue store signatures in comma-separated
                    // lists.
                    signature= Base64. encodeToString(byteArray, Base64. NO_WRAP);
                    Log.d("encoded String : ", signature);
                     bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    Log.d("-------","File not found: " + e.getMessage());
                } catch (Exception e) {
                    Log.d("--------, ","Error accessing file: " + e.getMessage());
                }
                // The dialog opens only when a trip with a load id exists, because the upload
                // sends load_id from it.
                if(req != null && req.getStop().getLoad_id()!=null)
                {
                    showDialog();
                }
                else{
                    Log.d("--update sign","null - LoadId is null");
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the pad does not reset the encoded signature field; only the next save
                // replaces it.
                mSignaturePad.clear();
            }
        });

        // All three callbacks are empty; the pad is read only when save is pressed.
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

        return view;
    }

    /**
     * Builds a dialog that can't be dismissed by tapping outside, so only Save or Cancel closes
     * it. The inflated view is captured so the Save handler can read the name field after the
     * dialog closes.
     */
    public void showDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.signture_enter_last_name, null);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Save",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dailog, int id) {
                        // The dialog is closed first; its field text is still readable through the
                        // captured view.
                        alertDialog.cancel();
                        String getLastName = ((EditText) view.findViewById(R.id.sign_lastname)).getText().toString().trim();
                         // A name that is empty after trimming goes to the else branch, which asks
                         // again.
                         if(!getLastName.equals("")) {
                            showProgress(true);
                             // This rereads the same trimmed field, so it equals getLastName.
                             String signimagename = ((EditText) view.findViewById(R.id.sign_lastname)).getText().toString().trim();

                             PCSApp pcsApp = PCSApp.getInstance();
                             // The local database gets the edited pieces and weight before the
                             // connectivity check, so it is updated whether the signature is sent
                             // now or queued.
                             pcsApp.getDatabaseInstance().updateStopPiecesWeight(req.getStop().getIdno(), pieces.getText().toString(), weight.getText().toString()); //DB

                             if (!NetworkChangeReceiver.getConnectivityStatus(getActivity())) {
                                 // Queue the upload until connectivity returns
                                 NetworkChangeReceiver.addReceiver(getActivity());
                                 SharedPreferences startTrip = getActivity().getSharedPreferences("Background", Context.MODE_PRIVATE);
                                 // The "UploadActivity_New" flag marks an existing queue; when it
                                 // is missing or false, a new queue is started in the else branch.
                                 boolean MyReq = startTrip.getBoolean("UploadActivity_New", false);
                                 if (MyReq) //Add the request to the stored lists
                                 {
                                     String myStringIdno = "";
                                     String myStringSignature = "";
                                     String myStringName = "";

                                     // The queue keeps three parallel comma-separated lists: entry
                                     // i of the ids, signatures and names belongs to one stop.
                                     String myIdno = startTrip.getString("Upload_Stop_Idno", "");
                                     String signature = startTrip.getString("Upload_Signature", "");
                                     String lastName = startTrip.getString("Upload_LastName", "");

                                     // split drops trailing empty strings, so "11,12," gives two
                                     // ids. The loop rebuilds each list with trailing commas, and
                                     // it indexes signs and names by ids.length, so all three
                                     // lists must hold the same count. For example, "11,12,"
                                     // followed by stop 13 becomes "11,12,13,".
                                     String[] ids = myIdno.split(",");
                                     String[] signs = signature.split(",");
                                     String[] names = lastName.split(",");
                                     for (int i = 0; i < ids.length; i++) {
                                         myStringIdno = myStringIdno + ids[i] + ",";
                                         myStringSignature = myStringSignature + signs[i] + ",";
                                         myStringName = myStringName + names[i] + ",";
                                     }

                                     myStringIdno = myStringIdno + req.getStop().getIdno() + ",";
                                     // The qualified name is needed because the local signature
                                     // read from preferences shadows the field inside this block.
                                     myStringSignature = myStringSignature + SignatureActivity_LTL.this.signature + ",";
                                     myStringName = myStringName + signimagename + ",";

                                     SharedPreferences.Editor edit = startTrip.edit();
                                     edit.putString("Upload_Stop_Idno", myStringIdno);
                                     edit.putString("Upload_Signature", myStringSignature);
                                     edit.putString("Upload_LastName", myStringName);
                                     // commit writes synchronously, so the queue is stored before
                                     // the screen is left.
                                     edit.commit();
                                 } else {
                                     // A new queue stores single values without a trailing comma;
                                     // the next offline save splits them and appends commas,
                                     // turning "11" into "11," and then "11,13,".
                                     SharedPreferences.Editor edit = startTrip.edit();
                                     edit.putBoolean("UploadActivity_New", true);
                                     edit.putString("Upload_Stop_Idno", req.getStop().getIdno());
                                     // Here signature is the field, because the shadowing local
                                     // exists only in the if block.
                                     edit.putString("Upload_Signature", signature);
                                     edit.putString("Upload_LastName", signimagename);
                                     edit.commit();
                                 }
                                 Toast.makeText(getActivity(), "Internet is unavailable. Signiture will be sent when internet is available.",
                                         Toast.LENGTH_LONG).show();
                                 showProgress(false);
                                 // After queueing, the screen is left as if the sign-off had been
                                 // sent.
                                 getActivity().onBackPressed();
                             }
                             else
                             {
                                 String URL ="https://api.freight-tracking.example/" + Util.PCS_URL_SENDSIGNATURE;
                                 SaveData.UserData myData = new SaveData.UserData(getActivity());
                                 String deviceVersion = Util.getDeviceName();
                                 String AppVersion = "";
                                 // If the package lookup fails, the app_version header is sent as
                                 // an empty string.
                                 try {
                                     PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                     AppVersion = pInfo.versionName;
                                 } catch (PackageManager.NameNotFoundException e) {
                                     e.printStackTrace();
                                 }

                                 // Pieces and weight are taken from the edit fields rather than
                                 // from the trip, so the server gets what the user left on screen.
                                 FormBody formBody = new FormBody.Builder().add("customer_id", myData.getCustomerID())
                                         .add("customer_letter", myData.getCustomerLetter())
                                         .add("driver_id", myData.getUserID())
                                         .add("load_id", req.getStop().getLoad_id())
                                         .add("stop_no", req.getStop().getStop_no())
                                         .add("reference",req.getStop().getReference())
                                         .add("weight",weight.getText().toString())
                                         .add("pieces",pieces.getText().toString())
                                         .add("container",req.getStop().getActualcontainer())
                                         .add("signorname", signimagename)
                                         .add("signature", signature)
                                         .build();
                                 // A new client is created for each send.
                                 OkHttpClient client = new OkHttpClient();
                                 Request request = new Request.Builder().url(URL)
                                         .post(formBody)
                                         .addHeader("device_os", "Android")
                                         .addHeader("device_model", deviceVersion)
                                         .addHeader("app_version", AppVersion)
                                         .build();
                                 // enqueue runs the request asynchronously and calls back on an
                                 // OkHttp worker thread, which is why every UI step below is
                                 // posted to the main thread.
                                 client.newCall(request).enqueue(new Callback() {
                                     @Override
                                     public void onFailure(Call call, IOException e) {
                                         // A Handler on the main looper moves the progress close
                                         // and the toast onto the UI thread.
                                         new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 showProgress(false);
                                                 Toast.makeText(getActivity(), "Something is wrong with the server", Toast.LENGTH_LONG).show();
                                             }
                                         });
                                     }

                                     @Override
                                     public void onResponse(Call call, Response response) throws IOException {
                                         try {
                                             String responseBody = response.body().string();
                                             // Success is a substring test on the body, not the
                                             // HTTP status code; a body such as {"status":"200"}
                                             // passes, as does any body that contains those digits
                                             // elsewhere.
                                             if (responseBody.contains("200")) {
                                                 new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         showProgress(false);
                                                         Toast.makeText(getActivity(), "Signature Successful", Toast.LENGTH_LONG).show();
                                                         // Only a successful send leaves the screen.
                                                         getActivity().onBackPressed();
                                                     }
                                                 });
                                             } else {
                                                 // A reply without "200" keeps the screen open,
                                                 // so the signature can be sent again.
                                                 new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         showProgress(false);
                                                         Toast.makeText(getActivity(), "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
                                                     }
                                                 });
                                             }
                                         }
                                         catch (Exception e)
                                         {
                                             // Exceptions while reading or handling the body are
                                             // logged, and the progress dialog is closed.
                                             Log.d(AppController.TAG, "onResponse: " + e.toString());
                                             // The activity is fetched once and checked for null,
                                             // so the runnable uses the same instance it tested.
                                             final Activity activity = getActivity();
                                             if (activity != null) {
                                                 activity.runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         showProgress(false);
                                                         Toast.makeText(activity, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
                                                     }
                                                 });
                                             }
                                         }
                                     }
                                 });
                             }
                        }
                        else
                        {
                            // The closed dialog's field can't show the error, so the dialog is
                            // opened again and its new field gets it.
                            showDialog();
                            // After showDialog returns, alertDialog points to the new, already
                            // shown dialog, so its field can be found and marked.
                            EditText editLastName = (EditText) alertDialog.findViewById(R.id.sign_lastname);
                            editLastName.setError("Please enter your last name");
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel closes the dialog and leaves the screen without saving pieces,
                        // weight or the signature.
                        alertDialog.cancel();
                        getActivity().onBackPressed();
                    }
                });
        // The field is assigned before show so the button handlers, which run later, find this
        // dialog.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * One ProgressDialog is created lazily and reused for every show and hide. Calls made while
     * the fragment has no activity do nothing.
     */
    public void showProgress(final boolean show) {
        if (getActivity() != null) {
            if (pd == null) {
                pd = new ProgressDialog(getActivity());
                pd.setMessage(getActivity().getString(R.string.load_board_search_progress_txt));
                pd.setCancelable(false);
            }
            final Activity activity = getActivity();
            // The thread only hands the show or cancel step to runOnUiThread, which posts it
            // because it is called from a thread other than the UI thread.
            Thread loadMSG = new Thread() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (show) {
                                pd.show();
                            } else {
                                // cancel closes the dialog but keeps pd, so the next show reuses
                                // it.
                                pd.cancel();
                            }
                        }
                    });
                }
            };
            loadMSG.start();
        }
    }

}

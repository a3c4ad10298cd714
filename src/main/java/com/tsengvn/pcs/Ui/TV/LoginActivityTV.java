/*
 * Shows a five-character code on the TV screen and signs in once that code is paired through
 * Firestore. The code becomes the id of an empty document in the "loginTV" collection, and only
 * after that write succeeds is a snapshot listener attached to the same document. The listener
 * skips its first event, ignores updates whose four credential fields are all empty, and otherwise
 * deletes the document and starts DoLogin. DoLogin posts the credentials on a pool thread and, on
 * success, stores the returned profile through SaveData.UserData and opens MainTVActivity after
 * one second.
 */
package com.tsengvn.pcs.ui.TV;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.Gson;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.LoginRes_Manager;
import com.tsengvn.pcs.databinding.ActivityLoginTvBinding;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nullable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivityTV extends FragmentActivity {
    Context context;
    //DB vars
    FirebaseFirestore cloudDB;
    /**
     * Set once in onCreate; used as the Firestore document id, as the five on-screen characters,
     * and again by removeCodeFromFirebase to delete the same document.
     */
    String randomCode;

    ActivityLoginTvBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        //generate random string
        randomCode = UUID.randomUUID().toString().toUpperCase().substring(0,5);
        // Each box shows one character, so the code must have exactly five characters or charAt(4)
        // would throw.
        binding.editText1.setText(String.valueOf(randomCode.charAt(0)));
        binding.editText2.setText(String.valueOf(randomCode.charAt(1)));
        binding.editText3.setText(String.valueOf(randomCode.charAt(2)));
        binding.editText4.setText(String.valueOf(randomCode.charAt(3)));
        binding.editText5.setText(String.valueOf(randomCode.charAt(4)));
        //add it to firebase loginTV
        cloudDB = FirebaseFirestore.getInstance();
        // An empty map creates the document with no fields; the listener below waits until
        // credential fields are written into it.
        HashMap<String, Object> randomCodeMap = new HashMap();
        // The listener is attached only in the success callback, so it never watches a document
        // that does not yet exist.
        cloudDB.collection("loginTV")
                .document(randomCode)
                .set(randomCodeMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    // Lives on this success listener and is shared with the inner snapshot
                    // listener, so only the first event of that single registration is skipped.
                    boolean isFirstTime = true;
                    public void onSuccess(Void unused) {

                        cloudDB.collection("loginTV").document(randomCode)
                                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                                        @Nullable FirebaseFirestoreException e) {
                                        if (e != null) {
                                            System.err.println("Listen failed: " + e);
                                            return;
                                        }
                                        // skip the initial snapshot of the freshly created document
                                        if(isFirstTime) {
                                            isFirstTime = false;
                                            return;
                                        }
                                        // Deleting the document in removeCodeFromFirebase produces
                                        // a later event where exists() is false, which lands in
                                        // the else branch instead of starting a second login.
                                        if (snapshot != null && snapshot.exists()) {
                                            // Each field is cast straight to String, so each must
                                            // be stored as a string in the document.
                                            String customerId = (String) snapshot.get("customerID");
                                            String customerLetter = (String) snapshot.get("customerLetter");
                                            String userName = (String) snapshot.get("userName");
                                            String password = (String) snapshot.get("password");

                                            // All four fields empty means the document changed
                                            // without credentials; the listener keeps waiting for
                                            // the next update.
                                            if (customerId.equals("") && customerLetter.equals("") && userName.equals("") && password.equals("")) {
                                                //do nothing
                                            } else {
                                                // The code document is deleted before the network
                                                // call, so the pairing code is used once whether the
                                                // login then succeeds or fails.
                                                removeCodeFromFirebase();
                                                DoLogin doLogin = new DoLogin(customerId, customerLetter, userName, password);
                                                // Runs on the shared thread pool instead of the
                                                // default serial executor, so it does not queue
                                                // behind other AsyncTasks.
                                                doLogin.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }

                                        } else {
                                            System.out.print("Current data: null");
                                        }
                                    }
                                });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });


    }

    private void removeCodeFromFirebase() {
        cloudDB.collection("loginTV").document(randomCode).delete();
    }

    @Override
    public void onBackPressed() {
        // back navigation disabled
    }

    /**
     * Runs the login request off the main thread: onPreExecute shows a progress dialog,
     * doInBackground returns the string "true" or "false", and onPostExecute turns the same dialog
     * into a success or error state.
     */
    private class DoLogin extends AsyncTask<String, String, String> {
        /**
         * Written in doManagerLogin on the background thread and read by SaveTheData in
         * onPostExecute, which runs only after doInBackground has returned.
         */
        LoginRes_Manager loginResManager;
        String customerID;
        String customerLetter;
        String userName;
        String password;
        public DoLogin(String customerID, String customerLetter, String userName, String password) {
            this.customerID = customerID;
            this.customerLetter = customerLetter;
            this.userName = userName;
            this.password = password;
        }
        /**
         * Created in onPreExecute and changed in place in onPostExecute, so the progress, error
         * and success states all use one dialog.
         */
        SweetAlertDialog sweetAlertDialog;

        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Logging in...");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return doManagerLogin();
        }

        /**
         * Any exception, a non-2xx response, or a message without "Success" gives "false"; only a
         * parsed response whose message contains "Success" gives "true".
         */
        String doManagerLogin() {
            try {
                // Only the user name and password pass through URLEncoder with UTF-8; the customer
                // id and letter are added to the form unchanged.
                String u = URLEncoder.encode(userName, "utf-8");
                String pas = URLEncoder.encode(password, "utf-8");

                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", this.customerID)
                        .add("customer_letter", this.customerLetter)
                        .add("username", u)
                        .add("password", pas)
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/Customer/SendUserLogin")
                        .post(formBody)
                        .build();
                // execute() blocks until the response arrives, which is why this method is only
                // called from doInBackground.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    //success
                    String temp = response.body().string();
                    Gson gson = new Gson();
                    loginResManager = gson.fromJson(temp, LoginRes_Manager.class);
                    // contains is case-sensitive, so a message such as "success" without a capital
                    // S counts as a failure.
                    if (loginResManager.getMessage().contains("Success")) {
                        return "true";
                    } else {
                        return "false";
                    }
                } else {
                    return "false";
                }


            } catch (Exception e) {
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String r) {

            // On failure the dialog becomes an error with an OK button that only dismisses it,
            // leaving the activity on the code screen.
            if (r.equals("false")) {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

                sweetAlertDialog.setTitle("Login Unsuccessful");
                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });


            } else if (r.equals("true")) {
                //1- save data
                //2- Start the other activity

                SaveTheData();
                // The confirm button is hidden so the dialog cannot be closed during the
                // one-second delay before MainTVActivity starts.
                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitle("Login successful");
                sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);
                // Handler() with no looper binds to the thread calling onPostExecute, the main
                // thread, so the intent is started there 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        Intent intent = new Intent(LoginActivityTV.this, MainTVActivity.class);
                        LoginActivityTV.this.startActivity(intent);

                    }
                }, 1000);


            }
        }

        /**
         * Passes the response body into saveUserData positionally, so the argument order here must
         * match that method's parameter order exactly; the user name and password stored are the
         * raw values from Firestore, not the URL-encoded ones.
         */
        public void SaveTheData() {

            // Defaults to "0" and becomes "-1" only when the permission list is non-null with at
            // least one entry; for example two entries give "-1", and a null or empty list keeps
            // "0".
            String permission = "0";
            if (loginResManager.getBody().getPermission() != null) {
                if (loginResManager.getBody().getPermission().size() > 0) {
                    permission = "-1";
                }
            }

            SaveData.UserData userData = new SaveData.UserData(context);
            userData.saveUserData(
                    loginResManager.getBody().getCustomerId(),
                    loginResManager.getBody().getCustomerLetter(),
                    "000001",
                    loginResManager.getBody().getEmail(),
                    loginResManager.getBody().getFullName(),
                    this.userName,
                    this.password,
                    loginResManager.getBody().getTerminalCity(),
                    loginResManager.getBody().getTerminalState(),
                    loginResManager.getBody().getTerminalZip(),
                    loginResManager.getBody().getTimeZone(),
                    loginResManager.getBody().getCompanyName(),
                    "",
                    loginResManager.getBody().getCatCode(),
                    loginResManager.getBody().getDeptMgrYn(),
                    loginResManager.getBody().getPowerbiUsername(),
                    loginResManager.getBody().getPowerbiPassword(),
                    loginResManager.getBody().getPowerbiOpYn(),
                    loginResManager.getBody().getPowerbiDispYn(),
                    loginResManager.getBody().getPowerbiFinYn(),
                    loginResManager.getBody().getTruckereldYn(),
                    loginResManager.getBody().getCameraYn(),
                    loginResManager.getBody().getOtherDbData(),
                    loginResManager.getBody().getAtmYn(),
                    loginResManager.getBody().getLobTruckloadDispatch(),
                    loginResManager.getBody().getLobTruckloadBrokerage(),
                    loginResManager.getBody().getLobLtlDispatch(),
                    loginResManager.getBody().getLobLtlBrokerage(),
                    loginResManager.getBody().getLobIntDispatch(),
                    loginResManager.getBody().getLobIntBrokerage(),
                    permission,
                    loginResManager.getBody().getPowerbiYn(),
                    loginResManager.getBody().getOffice(),
                    loginResManager.getBody().getAlloffice_yn()
            );
        }
    }
}

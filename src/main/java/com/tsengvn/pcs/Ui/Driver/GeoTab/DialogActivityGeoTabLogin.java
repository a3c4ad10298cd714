/*
 * Shows a sign-in form for GeoTab credentials and reports back to the caller whether sign-in
 * worked. The username field is prefilled from saved preferences, or from an "Email" intent extra
 * when nothing is saved. Sign-in runs the login observable on a new thread and handles the outcome
 * on the main thread. Success stores the password and finishes with result code 103 and a
 * "successfulLogin" extra of true. Back press finishes with the same code and false, so callers
 * must read the extra rather than the code.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.ActivityGeotabLoginBinding;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogActivityGeoTabLogin extends AppCompatActivity {

    ActivityGeotabLoginBinding binding;
    Context context;

    SaveData.UserData prefUserData;
    SQLiteDBHandler database;
    APIHelperGeoTab apiHelperGeoTab;

    /**
     * True while the password field is masked; each tap on the eye icon flips it and swaps the
     * icon and transformation method together.
     */
    boolean hidePassword = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeotabLoginBinding.inflate(getLayoutInflater ());
        setContentView (binding.getRoot ());
        context = this;
        database = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData (context);
        apiHelperGeoTab = new APIHelperGeoTab (context);
        init();
        setListeners();
    }

    /**
     * The saved username takes priority; the "Email" extra is used only when the saved value
     * leaves the field empty.
     */
    private void init() {
        binding.emailEditText.setText (prefUserData.getGeoTabUsername ());
        if(getIntent ().hasExtra ("Email")) {
            // An extra that is present but holds no string passes null to setText, which leaves
            // the field empty.
            if (binding.emailEditText.getText().toString().equals("")) {
                setEmailEditTextContent(getIntent().getExtras().getString("Email"));
            }
        }
    }

    private void setListeners() {
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in proceeds only when both fields are non-empty; otherwise checkEditTexts
                // has already put an error on the first empty field.
                if (checkEditTexts()) {
                    String username = binding.emailEditText.getText().toString();
                    String password = binding.passwordEditText.getText().toString();

                    doGeoTabLogin(username, password);
                }
            }
        });

        binding.ivPasswordHide.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Masked becomes visible by clearing the transformation method; visible becomes
                // masked by restoring PasswordTransformationMethod.
                if(!hidePassword){
                    binding.ivPasswordHide.setImageResource (R.drawable.ic_hide_password);
                    binding.passwordEditText.setTransformationMethod (PasswordTransformationMethod.getInstance ());
                    hidePassword = true;
                } else {
                    binding.ivPasswordHide.setImageResource (R.drawable.ic_eye_ball);
                    binding.passwordEditText.setTransformationMethod(null);
                    hidePassword = false;
                }
            }
        });
    }

    /**
     * Checks the username first, so at most one field shows an error per tap. Whitespace-only text
     * counts as non-empty and passes.
     */
    public boolean checkEditTexts() {
        if (binding.emailEditText.getText().toString().equals("")) {
            binding.emailEditText.setError("Username can't be empty");
        } else if (binding.passwordEditText.getText().toString().equals("")) {
            binding.passwordEditText.setError("Password can't be empty");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Only onCompleted closes the activity; onNext just logs, so success is judged by the
     * observable completing without error.
     */
    private void doGeoTabLogin(String username, final String password) {

        apiHelperGeoTab.getGeoTabLoginAPIObserable (username, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String> () {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        // The password is persisted only after the login completes; the username
                        // is not written back here.
                        prefUserData.setGeoTabPasswordCommit(password);

                        Intent intent= new Intent ();
                        intent.putExtra ("successfulLogin", true);
                        // Result code 103 is shared with the back-press path; the boolean extra
                        // tells the caller which outcome occurred.
                        setResult (103, intent);
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                        // Every error, whatever its cause, is shown as a wrong password, and the
                        // activity stays open for another try.
                        binding.passwordEditText.setError("Incorrect password. Please try again.");
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Intent intent= new Intent ();
        intent.putExtra ("successfulLogin", false);
        setResult (103, intent);
        finish();
    }

    private void setEmailEditTextContent(String s) {
        binding.emailEditText.setText(s);
    }
}

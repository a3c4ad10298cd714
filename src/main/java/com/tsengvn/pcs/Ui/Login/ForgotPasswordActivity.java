/*
 * Shows the forgot-password layout, keeps the activity as its context field and reads the
 * UserEmail string extra from the intent that started it.
 */
package com.tsengvn.pcs.ui.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.R;

public class ForgotPasswordActivity extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        context=this;

        Intent intent=getIntent();
        String email=intent.getStringExtra("UserEmail");
    }
    

}

/*
 * Driver-switch screen built with view binding. onCreate makes its own database handler, user
 * preferences and GeoTab API helper from the activity context, then wires the buttons. Cancel
 * closes the activity with finish, and checkEditTexts validates the username and password fields
 * in that order.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.ActivitySwitchDriverGeoTabBinding;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

public class SwitchDriverGeoTab extends AppCompatActivity {

    ActivitySwitchDriverGeoTabBinding binding;
    Context context;
    SQLiteDBHandler database;
    SaveData.UserData prefUserData;
    APIHelperGeoTab apiHelperGeoTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set as the content before the setup methods run, because they
        // reach every view through binding.
        binding = ActivitySwitchDriverGeoTabBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        // context must be assigned before the three helpers below, which are all constructed from
        // it.
        context = this;
        database = new SQLiteDBHandler(context);
        prefUserData = new SaveData.UserData(context);
        apiHelperGeoTab = new APIHelperGeoTab(context);

        setUpButtonsLogic();
        setUpLoginLogic();
    }

    // Setup Button Listener
    private void setUpButtonsLogic() {
        binding.cancelSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this activity, returning to whatever screen is below it on the
                // back stack.
                finish();
            }
        });

        binding.switchDriverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Checks the username first and stops at the first empty field. When both are empty, only the
     * username shows an error. Returns true only when both fields have text, and a value of spaces
     * counts as filled.
     */
    public boolean checkEditTexts() {
        if (binding.switchDriverUsername.getText().toString().equals("")) {
            binding.switchDriverUsername.setError("Username can't be empty");
            return false;
        }

        if (binding.switchDriverPassword.getText().toString().equals("")) {
            binding.switchDriverPassword.setError("Password can't be empty");
            return false;
        }

        return true;
    }

    private void setUpLoginLogic() {

    }
}

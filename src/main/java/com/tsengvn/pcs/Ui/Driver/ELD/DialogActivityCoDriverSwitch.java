/*
 * Lets the user pick which of the two drivers, the logged-in user or the co-driver, should drive,
 * and returns RESULT_OK when the pick differs from whoever drives now. Hilt supplies the UserData
 * preferences. setupUI uses them to label the two cards, preselect the left one, and record the
 * current driver based on the co-driver mode. The card listeners change currentOptionSelected, and
 * the confirm button compares it with currentDriver by name before closing.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.APIManager;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class DialogActivityCoDriverSwitch extends Hilt_DialogActivityCoDriverSwitch {

    Context context;
    private APIManager apiManager;
    private SQLiteDBHandler database;
    private SaveData.General prefGeneral;
    private TextView tvDriverLeft, tvDriverRight;
    private CardView cardDriverLeft, cardDriverRight;
    private ImageView ivWheelLeft, ivWheelRight;
    private Button btnConfirm;
    private ViewGroup container;

    /**
     * Both fields hold full names rather than indices and stay empty until setupUI fills them; the
     * confirm check compares them as strings.
     */
    private String currentDriver = "";
    private String currentOptionSelected = "";

    @Inject
    @Named("UserData")
    SaveData.UserData prefUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt injects prefUserData during super.onCreate, so setupUI must not run before this
        // call.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_codriver_switch);
        init();
        setupUI();
        attachListeners();
    }

    private void init() {
        // initialize variables, databases, etc.
        tvDriverLeft = findViewById(R.id.tvDriverLeft);
        tvDriverRight = findViewById(R.id.tvDriverRight);
        cardDriverLeft = findViewById(R.id.cardDriverLeft);
        cardDriverRight = findViewById(R.id.cardDriverRight);
        ivWheelLeft = findViewById(R.id.ivWheelLeft);
        ivWheelRight= findViewById(R.id.ivWheelRight);
        btnConfirm= findViewById(R.id.btnConfirm);
        // This is the view that shakes when a confirm is refused.
        container = (ViewGroup)findViewById(R.id.container);

        apiManager = new APIManager(context);
        database = PCSApp.getInstance().getDatabaseInstance();
        prefGeneral = new SaveData.General(context);

        setupDarkmode();
    }

    private void setupDarkmode() {
        prefGeneral.getIsDarkMode();
    }

    private void setupUI() {
        tvDriverLeft.setText(addNewLineToName(prefUserData.getUserFullName()));
        tvDriverRight.setText(addNewLineToName(prefUserData.getCoDriverName()));

        // The left card starts highlighted and selected, matching the currentOptionSelected value
        // set just below.
        cardDriverLeft.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
        cardDriverRight.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
        currentOptionSelected = prefUserData.getUserFullName();

        // the wheel icon marks whoever is currently driving (mode 0: the logged-in user)
        int coDriverMode = prefGeneral.getCoDriverMode();
        // In driver mode the logged-in user is the current driver; any other mode value counts as
        // the co-driver driving.
        if (coDriverMode == prefGeneral.CODRIVER_MODE_DRIVER) {
            currentDriver = prefUserData.getUserFullName();
            ivWheelLeft.setVisibility(View.VISIBLE);
            ivWheelRight.setVisibility(View.INVISIBLE);
        } else {
            currentDriver = prefUserData.getCoDriverName();
            ivWheelRight.setVisibility(View.VISIBLE);
            ivWheelLeft.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts each space-separated word on its own line, so "Ann Marie Lee" becomes
     * "Ann\nMarie\nLee". Two spaces in a row leave an empty piece and so a blank line. A null name
     * throws inside the try, and the catch returns the name unchanged.
     */
    private String addNewLineToName(String name) {
        try {
            String [] nameArr = name.split(" ");
            String newName = "";

            for(int i = 0; i < nameArr.length; i++) {
                if (i != 0) {
                    newName += "\n";
                }
                newName += nameArr[i];
            }

            return newName;
        } catch (Exception e) {
            return name;
        }
    }

    private void attachListeners() {
        cardDriverLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlighting one card always resets the other, so exactly one card looks
                // selected.
                cardDriverLeft.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                cardDriverRight.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                currentOptionSelected = prefUserData.getUserFullName();
            }
        });

        cardDriverRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardDriverRight.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                cardDriverLeft.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                currentOptionSelected = prefUserData.getCoDriverName();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the driver who already drives is refused with a shake and a toast,
                // and the screen stays open.
                if (currentOptionSelected.equals(currentDriver)) {
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    container.startAnimation(shake);

                    Toast.makeText(context, "Selected driver is already the current driver", Toast.LENGTH_LONG).show();
                } else {
                    // The result carries no data, so the caller learns only that a switch was
                    // confirmed, not which name was chosen.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Tapping outside finishes without setResult, which leaves the default RESULT_CANCELED.
        findViewById(R.id.rootMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

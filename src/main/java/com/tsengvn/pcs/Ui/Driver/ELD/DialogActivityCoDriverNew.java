/*
 * Shows a dialog-style screen with the logged-in driver's duty status and name on top and the
 * co-driver's below, and reports the user's choice back to the caller as an activity result.
 * onCreate inflates the layout, then init binds the views and helpers and fills in names, status
 * colours and the wheel icon, and then attachListeners wires the taps. init must run first because
 * the listeners use the cards it binds. The main driver's status comes from the database through
 * getDriversStatus, while the co-driver's status and name come from the UserData preferences.
 * Tapping a card returns a result whose data URI names the action, and tapping the background
 * closes without one.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.APIManager;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;

public class DialogActivityCoDriverNew extends AppCompatActivity {

    private SaveData.General prefGeneral;
    private SaveData.UserData prefUserdata;
    private TextView tvStatusTop, tvStatusBottom, tvDriverNameTop, tvDriverNameBottom;
    private CardView cardDriverTop, cardDriverBottom, cardSwitchDriver, cardSwitchProfile;
    private ImageView ivDriverModeTop, ivDriverModeBottom;
    private SQLiteDBHandler database;
    Context context;
    private APIManager apiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so that the helpers created in init share this activity as their
        // Context.
        context = this;
        setContentView(R.layout.activity_codriver_single_screen);
        init();
        attachListeners();
    }

    private void init() {
        // initialize variables, databases, etc.
        tvDriverNameTop = findViewById(R.id.tvDriverNameTop);
        tvDriverNameBottom = findViewById(R.id.tvDriverNameBottom);
        tvStatusTop = findViewById(R.id.tvStatusTop);
        tvStatusBottom = findViewById(R.id.tvStatusBottom);
        cardSwitchDriver= findViewById(R.id.cardSwitchDriver);
        cardSwitchProfile= findViewById(R.id.cardSwitchProfile);
        cardDriverTop= findViewById(R.id.cardDriverTop);
        cardDriverBottom = findViewById(R.id.cardDriverBottom);
        ivDriverModeTop = findViewById(R.id.ivDriverModeTop);
        ivDriverModeBottom = findViewById(R.id.ivDriverModeBottom);

        apiManager = new APIManager(context);
        // The database comes from the app-wide instance instead of a new handler, so it is shared
        // with the rest of the app.
        database = PCSApp.getInstance().getDatabaseInstance();
        prefGeneral = new SaveData.General(context);
        prefUserdata = new SaveData.UserData(context);

        // These three calls read the views and preferences assigned above, so they must stay after
        // them.
        setupDarkmode();
        setupCoDriverInformation();
        checkIfSwitchButtonShouldBeEnabled();
    }

    private void setupDarkmode() {
        prefGeneral.getIsDarkMode();
    }

    private void setupCoDriverInformation() {

        // Turned into a two-letter code so that both rows can go through the same kind of status
        // switch.
        String mainDriversDutyStatus = getDriversStatus();
        String mainDriversName = prefUserdata.getUserFullName();

        String coDriversDutyStatus = prefUserdata.getCoDriverDutyStatus();
        String coDriversName = prefUserdata.getCoDriverName();

        tvStatusTop.setText(mainDriversDutyStatus);
        tvDriverNameTop.setText(mainDriversName);

        tvStatusBottom.setText(coDriversDutyStatus);
        tvDriverNameBottom.setText(coDriversName);

        // The background that stays is the one set by the last case reached before a break. For
        // example, an unlisted code such as "XX" enters default, runs on through PC and OFF, and
        // ends with the off drawable.
        switch (mainDriversDutyStatus) {
            case "DR":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_dr));
                break;
            case "YM":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "ON":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_on));
                break;
            default:
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "PC":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "OFF":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
                break;
            case "SB":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_sb));
                break;
            case "WT":
                tvStatusTop.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
                break;
        }


        // Same colour mapping as above, applied to the co-driver's row.
        switch (coDriversDutyStatus) {
            case "DR":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_dr));
                break;
            case "YM":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "ON":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_on));
                break;
            default:
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "PC":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
            case "OFF":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
                break;
            case "SB":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_sb));
                break;
            case "WT":
                tvStatusBottom.setBackground(getResources().getDrawable(R.drawable.custom_toggle_button_off));
                break;
        }

        // mode 1: the co-driver is at the wheel
        int coDriverMode = prefGeneral.getCoDriverMode();
        // Only passenger mode moves the wheel icon to the co-driver's row; in any other mode the
        // icons keep the visibility set in the layout.
        if (coDriverMode == prefGeneral.CODRIVER_MODE_PASSENGER) {
            ivDriverModeBottom.setVisibility(View.VISIBLE);
            ivDriverModeTop.setVisibility(View.INVISIBLE);
        }
    }

    private void checkIfSwitchButtonShouldBeEnabled() {
        String driversDutyStatus = getDriversStatus();
        String coDriversDutyStatus = prefUserdata.getCoDriverDutyStatus();

        // The switch card is dimmed and disabled when either driver is in DR, PC, YM or WT. For
        // example, a main driver in OFF with a co-driver in YM disables it. Nothing in this
        // activity enables it again.
        if (driversDutyStatus.equals("DR") ||
                driversDutyStatus.equals("PC") ||
                driversDutyStatus.equals("YM") ||
                driversDutyStatus.equals("WT") ||
                coDriversDutyStatus.equals("DR") ||
                coDriversDutyStatus.equals("PC") ||
                coDriversDutyStatus.equals("YM") ||
                coDriversDutyStatus.equals("WT")) {
            cardSwitchDriver.setAlpha(0.5f);
            cardSwitchDriver.setEnabled(false);
        }
    }

    /**
     * Maps the database's duty status to the codes used on this screen; any value without its own
     * case becomes "OFF".
     */
    private String getDriversStatus() {
        EnumHelper.RecordOfDutyStatus driversDutyStatus = database.getStatus();
        switch (driversDutyStatus) {
            case DRIVE:
                return "DR";
            case ON_DUTY:
                return "ON";
            case SLEEPER_BERTH:
                return "SB";
            case PERSONAL_CONVEYANCE:
                return "PC";
            case YARD_MOVE:
                return "YM";
            case WAITING_TIME:
                return "WT";
            default:
                return "OFF";
        }
    }

    private void attachListeners() {
        cardSwitchDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // The caller tells the two actions apart only by this data URI, switchDriver here
                // and coDriverLogin below; both come with RESULT_OK.
                returnIntent.setData(Uri.parse("switchDriver"));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        cardSwitchProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("coDriverLogin"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // There is no setResult here, so the caller receives the default RESULT_CANCELED.
        findViewById(R.id.rootMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

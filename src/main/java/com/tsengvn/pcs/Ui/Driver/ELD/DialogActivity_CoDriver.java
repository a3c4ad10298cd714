/*
 * Shows a choice between driver and passenger co-driver modes, preselects the card matching the
 * saved mode, and returns the confirmed choice to the launching activity as a result. The saved
 * theme picks the light or dark layout and the colour an unselected card is reset to. Each card
 * and its image share one handler pattern that highlights one card, resets the other and records
 * the choice in optionChosen. The confirm button reads optionChosen and either shakes the dialog
 * or finishes with RESULT_OK.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

public class DialogActivity_CoDriver extends AppCompatActivity
{
    /**
     * Kept so the confirm listener can load the shake animation, since inside the anonymous
     * listener "this" is the listener rather than the activity.
     */
    Context context;
    SQLiteDBHandler db;
    /**
     * Empty means nothing is selected yet. It becomes "DRIVER" or "PASSENGER" through the saved
     * preselection or a tap, and only the confirm handler reads it.
     */
    String optionChosen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        context = this;

        SaveData.General save = new SaveData.General(this);
        // Read once and captured by every click listener below, so the unselected card colour
        // follows the theme that was active when the dialog opened.
        boolean isDarkMode = save.getIsDarkMode();
        if (isDarkMode) {
            setContentView(R.layout.activity_codriver_dark_mode);
        } else {
            setContentView(R.layout.activity_codriver);
        }

        db = PCSApp.getInstance().getDatabaseInstance();

        final ViewGroup container = (ViewGroup) findViewById(R.id.container);

        Button confirmBtn = (Button) findViewById(R.id.btn_confirm);
        final CardView layout_driver = (CardView) findViewById(R.id.layout_driver);
        final CardView layout_passenger = (CardView) findViewById(R.id.layout_passenger);
        final ImageView imgDriver = (ImageView) findViewById(R.id.img_driver);
        final ImageView imgPassenger = (ImageView) findViewById(R.id.img_passenger);

        // A saved value of 0 preselects driver and 1 preselects passenger. Any other value leaves
        // both cards in their layout colours and optionChosen empty, so confirm shakes until the
        // user taps a card.
        int codriverChecked = save.getCoDriverMode();

        if(codriverChecked == 0)
        {
            // Highlighting the chosen card and resetting the other to the theme's card colour
            // keeps at most one card looking selected.
            layout_driver.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
            optionChosen = "DRIVER";

            if (isDarkMode) {
                layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            } else {
                layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
            }
        }
        else if(codriverChecked == 1)
        {
            layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
            optionChosen = "PASSENGER";

            if (isDarkMode) {
                layout_driver.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            } else {
                layout_driver.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
            }
        }

        // Tapping the driver image and tapping its surrounding card run identical code, so either
        // target selects driver.
        imgDriver.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                layout_driver.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "DRIVER";

                if (isDarkMode) {
                    layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                } else {
                    layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                }
            }
        });

        layout_driver.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                layout_driver.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "DRIVER";

                if (isDarkMode) {
                    layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                } else {
                    layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                }
            }
        });

        // As with driver, the passenger image and its card both select passenger and reset the
        // driver card.
        imgPassenger.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "PASSENGER";
                if (isDarkMode) {
                    layout_driver.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                } else {
                    layout_driver.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                }
            }
        });

        layout_passenger.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                layout_passenger.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "PASSENGER";

                if (isDarkMode) {
                    layout_driver.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                } else {
                    layout_driver.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent returnIntent = new Intent();

                // With no selection the whole container shakes and the activity stays open without
                // setting any result.
                if(optionChosen.equals(""))
                {
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    container.startAnimation(shake);
                }
                else if(optionChosen.equals("DRIVER"))
                {
                    // Uri.parse on a bare word such as "DRIVER" yields a relative URI whose string
                    // is that word, so the choice travels back as the result Intent's data. The
                    // activity then finishes with RESULT_OK.
                    returnIntent.setData(Uri.parse(optionChosen));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                else if(optionChosen.equals("PASSENGER"))
                {
                    // Same return path as driver, carrying "PASSENGER" as the data.
                    returnIntent.setData(Uri.parse(optionChosen));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

    }
}

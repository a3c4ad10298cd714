/*
 * Screen where the user picks a light or dark theme. Two radio buttons and two preview images
 * drive the same choice: tapping a radio button or its image recolors the root, title, card,
 * button and system bars to preview that theme. Pressing Done saves the choice and the
 * didSelectTheme flag in SaveData.General, sets SweetAlertDialog's global dark style, logs a
 * Firebase event and shows a dialog. Confirming that dialog opens Loading and passes the login
 * extra on.
 */
package com.tsengvn.pcs.ui.Launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;

public class SelectThemeActivity extends AppCompatActivity {
    Context context;
    SaveData.UserData pref_userData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        context = SelectThemeActivity.this;
        RelativeLayout root = findViewById(R.id.root);
        CardView container = findViewById(R.id.container);
        RadioButton rb_light = findViewById(R.id.rb_light);
        RadioButton rb_dark = findViewById(R.id.rb_dark);
        ImageView image_light = findViewById(R.id.image_light);
        ImageView image_dark = findViewById(R.id.image_dark);
        TextView title = findViewById(R.id.title);
        Button btn_done = findViewById(R.id.btn_done);

        // The preview images depend on the user type: ELD users get one pair of drawables, and all
        // other users get the _me pair.
        pref_userData = new SaveData.UserData(context);
        if (pref_userData.getIsELDUser()) {
            Glide.with(this).load(R.drawable.ic_light).into(image_light);
            Glide.with(this).load(R.drawable.ic_dark).into(image_dark);
        } else {
            Glide.with(this).load(R.drawable.ic_light_me).into(image_light);
            Glide.with(this).load(R.drawable.ic_dark_me).into(image_dark);
        }
        // Light starts selected, but no light colors are applied here, so the screen keeps the
        // layout's own colors until a choice is tapped.
        rb_light.toggle();

        // Light preview: these eight calls are repeated in the image_light listener, and the two
        // must be kept in step.
        rb_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.setBackgroundColor(getResources().getColor(R.color.dialog_background_color));
                title.setTextColor(getResources().getColor(R.color.DarkMode_Black));
                container.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Text));
                btn_done.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log));
                rb_dark.setButtonTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                rb_light.setButtonTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Black));
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        });
        // Dark preview, mirrored in the image_dark listener; here both radio tints switch to
        // DarkMode_Text.
        rb_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                container.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                btn_done.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
                rb_dark.setButtonTintList(ContextCompat.getColorStateList(context, R.color.DarkMode_Text));
                rb_light.setButtonTintList(ContextCompat.getColorStateList(context, R.color.DarkMode_Text));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
                getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            }
        });

        image_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle() records the image choice in the radio state that Done reads, but it
                // does not run rb_light's click listener, which is why the color calls are
                // repeated below.
                rb_light.toggle();
                root.setBackgroundColor(getResources().getColor(R.color.dialog_background_color));
                title.setTextColor(getResources().getColor(R.color.DarkMode_Black));
                container.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Text));
                btn_done.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log));
                rb_dark.setButtonTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                rb_light.setButtonTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Black));
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        });

        image_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for dark: toggle rb_dark, then apply the dark colors directly.
                rb_dark.toggle();
                root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                container.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                btn_done.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
                rb_dark.setButtonTintList(ContextCompat.getColorStateList(context, R.color.DarkMode_Text));
                rb_light.setButtonTintList(ContextCompat.getColorStateList(context, R.color.DarkMode_Text));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
                getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData.General saveData = new SaveData.General(context);
                // didSelectTheme is saved before the theme branch, so it is set whichever radio
                // button is checked.
                saveData.setDidSelectTheme(true);
                // Only rb_light is checked here; any state in which it is unchecked is treated as
                // dark.
                if (rb_light.isChecked()) {
                    Util.setFirebaseEvent(context, "onLightTheme_Initial_Android");
                    saveData.setIsDarkMode(false);
                    // DARK_STYLE is a static field on the dialog class, so this setting affects
                    // every SweetAlertDialog created afterward, including the one built just
                    // below.
                    SweetAlertDialog.DARK_STYLE = false;
                } else {
                    Util.setFirebaseEvent(context, "onDarkTheme_Initial_Android");
                    saveData.setIsDarkMode(true);
                    SweetAlertDialog.DARK_STYLE = true;
                }

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                // The dialog is not cancelable, so it closes only through its two buttons.
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setTitleText("In case you change your mind");
                sweetAlertDialog.setContentText("You can change the theme by opening the drawer and selecting the icon in the top right corner.");
                sweetAlertDialog.setCancelText("Cancel");
                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed before Loading starts; this activity is not
                        // finished, so it stays on the back stack beneath Loading.
                        sDialog.dismiss();
                        Intent intent = new Intent(context, Loading.class);
                        // The login extra is forwarded only when it is true; Loading reads it with
                        // a default of false, so leaving it out has the same effect as false.
                        if (getIntent().getBooleanExtra("login", false)) {
                            intent.putExtra("login", true);
                        }
                        startActivity(intent);
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancel only closes the dialog, leaving the user on this screen with the
                        // theme already saved; Done can then be pressed again.
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();

            }
        });
    }
}

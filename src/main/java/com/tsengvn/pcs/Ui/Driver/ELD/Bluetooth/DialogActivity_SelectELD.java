/*
 * Lets the driver pick one of two ELD device types, CELLOCATOR or AK11, and returns the pick as
 * the data Uri of a RESULT_OK intent. optionChosen is shared by the four selection listeners and
 * the confirm listener. Each selection highlights its own card, resets the other and records its
 * name. Confirm returns that name, or shakes the container while nothing is chosen. The layout
 * follows the saved dark mode setting.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

public class DialogActivity_SelectELD extends AppCompatActivity {
    Context context;
    /**
     * Empty means nothing picked yet; confirm refuses to finish until a card sets it.
     */
    String optionChosen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        SaveData.General prefGeneral = new SaveData.General(this);
        // Both layouts must define the same view ids, since the lookups below run against
        // whichever one is set.
        if (prefGeneral.getIsDarkMode())
            setContentView(R.layout.activity_selecteld_darkmode);
        else
            setContentView(R.layout.activity_selecteld);

        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        Button btn_confirm = (Button) findViewById(R.id.btn_confirm);
        final CardView layout_cellocator = (CardView) findViewById(R.id.layout_cellocator);
        final CardView layout_ak11 = (CardView) findViewById(R.id.layout_ak11);
        ImageView img_cellocator = (ImageView) findViewById(R.id.img_cellocator);
        ImageView img_ak11 = (ImageView) findViewById(R.id.img_ak11);

        // Glide decodes each logo at 200 by 200 pixels rather than at its full size.
        Glide.with(this)
                .load(R.drawable.ic_eld_cellocator)
                .apply(new RequestOptions().override(200, 200))
                .into(img_cellocator);

        Glide.with(this)
                .load(R.drawable.ic_eld_ak11)
                .apply(new RequestOptions().override(200, 200))
                .into(img_ak11);

        // The picture and its card each get a listener, so a tap on either one selects CELLOCATOR.
        img_cellocator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both colors on every tap keeps exactly one card highlighted, even when
                // switching from the other choice.
                layout_cellocator.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                layout_ak11.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                optionChosen = "CELLOCATOR";
            }
        });
        layout_cellocator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_cellocator.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                layout_ak11.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                optionChosen = "CELLOCATOR";
            }
        });
        // Same pair of listeners for AK11, with the highlight reversed.
        img_ak11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_cellocator.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                layout_ak11.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "AK11";
            }
        });
        layout_ak11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_cellocator.setCardBackgroundColor(getResources().getColor(R.color.app_font_color_white));
                layout_ak11.setCardBackgroundColor(getResources().getColor(R.color.login_btn_clicked));
                optionChosen = "AK11";
            }
        });


        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Example: confirm with no tap only shakes and the dialog stays open; after
                // tapping the AK11 card it returns 'AK11' and closes.
                if (optionChosen.equals("")) {
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    container.startAnimation(shake);
                } else {
                    data.setData(Uri.parse(optionChosen));
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

    }
}

/*
 * Shows one record passed in the launching intent, either a Com or an Acc entry from
 * LoadTLDetailsModel, under a toolbar titled with the matching position extra. onCreate takes the
 * record's multi-line value text and splits it into lines. For each line it adds a horizontal row
 * to the root layout, holding a fixed-width key TextView and a value TextView. Colors switch when
 * the saved dark-mode setting is on, and the up arrow closes the screen.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

public class ComAccActivity extends AppCompatActivity {

    /**
     * Toolbar title, read from "Com_Position" or, failing that, "Acc_Position".
     */
    private String title;
    /**
     * Raw text of the chosen record, holding one entry per line.
     */
    private String values;
    /**
     * At most one of these two is set, by whichever details extra arrived.
     */
    private LoadTLDetailsModel.tblLoadCom comdetails;
    private LoadTLDetailsModel.tblLoadAcc accdetails;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comacc);
        context=this;

        // Dark mode is read once here, so a change in the setting only shows the next time this
        // screen is created.
        boolean isDarkMode = new SaveData.General(this).getIsDarkMode();

        // Com details win when both extras are present, and only the chosen record's value text is
        // kept.
        if (getIntent().hasExtra("Com_Details")){
            comdetails= (LoadTLDetailsModel.tblLoadCom) getIntent().getSerializableExtra("Com_Details");
            values=comdetails.getComValue();

        }else if (getIntent().hasExtra("Acc_Details")){
            accdetails= (LoadTLDetailsModel.tblLoadAcc) getIntent().getSerializableExtra("Acc_Details");
            values=accdetails.getAccValue();
        }
        if (getIntent().hasExtra("Com_Position")){
            title= (String) getIntent().getSerializableExtra("Com_Position");

        }else if (getIntent().hasExtra("Acc_Position")) {
            title = (String) getIntent().getSerializableExtra("Acc_Position");
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle( title );
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setHomeButtonEnabled( true );
        }

        // Dark mode recolors the root background and the toolbar, while each row below picks its
        // own dark text colors.
        if(isDarkMode) {
            findViewById(R.id.root).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Black));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }

        // An empty text adds no rows, leaving the layout as inflated.
        if (!values.equals("")) {

            LinearLayout mainlayout = findViewById(R.id.root);

            // Each line is a "key: value" pair
            String[] values2=values.split("\n");

            // One row is built and attached per line, in the same order as the lines appear in the
            // text.
            for (int i = 0; i < values2.length; i++) {
                // Limit 2 splits only at the first colon, so "Time: 10:30" gives key "Time" and
                // value "10:30". A line with no colon yields a single element.
                String[] keyvalue = values2[i].split(":", 2);


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);;
                // Gives each row a 20dp left margin and a 5dp top margin, converted to pixels for
                // the current screen.
                params.setMargins((int)convertDpToPixel(20, context),(int)convertDpToPixel(5, context),0,0);

                LinearLayout llParent = new LinearLayout(context);
                llParent.setOrientation(LinearLayout.HORIZONTAL);
                llParent.setLayoutParams(params);
                mainlayout.addView(llParent);



                //KEY TEXTVIEW
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView key = new TextView(context);
                key.setLayoutParams(params2);
                key.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                // Color is set after setTextAppearance because that style call also sets a text
                // color and would replace an earlier one.
                key.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
                if(isDarkMode) {
                    key.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
                // The fixed 110dp key width makes every value start at the same x, forming a
                // second column.
                key.getLayoutParams().width = (int)convertDpToPixel(110, context);
                llParent.addView(key);
                key.setText(keyvalue[0].trim()+": ");

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView value = new TextView(context);
                value.setLayoutParams(params3);
                value.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                value.setTextColor(context.getResources().getColor(R.color.app_color_blue));
                llParent.addView(value);
                if(isDarkMode) {
                    value.setTextColor(context.getResources().getColor(R.color.DarkMode_Buttons));
                }
                // A line without a colon shows its key with an empty value.
                value.setText(keyvalue.length > 1 ? keyvalue[1].trim() : "");

            }
        }


    }

    /**
     * Scales dp by densityDpi / DENSITY_DEFAULT (160). For example, 20dp on a 480 dpi screen gives
     * 20 * 3 = 60 px, and callers truncate the result to int.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) finishes the activity, and any other item
        // goes to the default handling.
        switch ( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

}

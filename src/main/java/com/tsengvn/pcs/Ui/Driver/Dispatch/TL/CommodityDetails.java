/*
 * Shows one commodity's details in an activity. It takes a serialized commodity record and a title
 * from the launching intent, sets up the toolbar, then turns the record's newline-separated "Key:
 * Value" text into label/value rows appended under the root layout. The parse loop in onCreate
 * hands the weight and pieces slots to addWeightRow and addPiecesRow. Those two build the same
 * two-column row as a plain line and may swap in the record's actual weight or pieces. The
 * dark-mode flag is read from saved settings before any row is built, because every row builder
 * checks it to recolor its text.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

public class CommodityDetails extends AppCompatActivity {


    /**
     * Set to this activity in onCreate before any row is built; the row builders and the
     * home-button listener use it for views, resources and intents.
     */
    Context context;

    /**
     * Stays null when the intent has no "Com_Details" extra, and then no rows are built;
     * addPiecesRow and addWeightRow dereference it, so they are only reached after the null check
     * in onCreate.
     */
    public DispatchLoadListRes.Coms details;

    /**
     * Stays null when the intent has no "Com_Position" extra.
     */
    private String title;


    /**
     * Set in onCreate before parsing starts; each row builder reads it to replace its default text
     * colors.
     */
    boolean isDarkMode=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_commodity_details);

        context = this;


        if( getIntent() != null && getIntent().hasExtra("Com_Details")){
           details = (DispatchLoadListRes.Coms) getIntent().getSerializableExtra("Com_Details");
        }

        if(getIntent() != null && getIntent().hasExtra("Com_Position")){
            title = getIntent().getStringExtra("Com_Position");
        }



        Toolbar toolbar = findViewById(R.id.toolbar);

        if (null != toolbar) {
            setSupportActionBar(toolbar);

            // The visible title goes in the custom TextView below, so the action bar's own title
            // is blanked and only that view shows one.
            getSupportActionBar().setTitle("");

            TextView toolbar_title = findViewById(R.id.dispatch_load_toolbar_title);

            toolbar_title.setText(title);


            ImageView btnHome = findViewById(R.id.btn_home);
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts the main screen as a new activity on top of this one; this activity
                    // is not finished.
                    Intent act = new Intent(context, MainActivity.class);
                    startActivity(act);

                }
            });



            // Enables the up arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);



        }


        // This block runs before the rows are built, so isDarkMode is already set when each row
        // builder checks it.
        SaveData.General dataMode = new SaveData.General(context);
        if(dataMode.getIsDarkMode()){
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

            LinearLayout layout = findViewById(R.id.root);
            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));


        }


        // Empty text skips the table, leaving only the layout's own views; new rows are appended
        // after them.
        if((null != details ) && (!details.getAllComValues().equals(""))){

                LinearLayout layout = findViewById(R.id.root);

                String[] TempValue = details.getAllComValues().split("\n");

                Boolean isAddWeight=true;
                Boolean isAddPieces=true;

                Boolean isDontHavePcs=false;
                Boolean isDontHaveWgt=false;

                // These are substring tests over the whole text, so "Pcs" or "Wgt" anywhere, even
                // inside another key or value, counts as present.
                if(!details.getAllComValues().contains("Pcs")){
                    isDontHavePcs=true;
                }

                if(!details.getAllComValues().contains("Wgt")){
                    isDontHaveWgt=true;
                }

                // The weight row goes in the second position and the pieces row in the third,
                // falling back to "0" when the value is missing; other "Key: Value" lines are listed as-is.
                for (int a = 0; a < TempValue.length; a++) {

                    // Keys are compared exactly and untrimmed, so " Wgt" or "wgt" is listed as an
                    // ordinary row. Only the first colon splits, so for "Time: 10:30" the value is
                    // "10:30".
                    String[] iTemp = TempValue[a].split(":", 2);

                    // Index 1 is the weight slot, and this branch consumes the line there whatever
                    // its key, so that line is never listed as a plain row. If the weight value is
                    // on neither this line nor the next, no weight row is added.
                    if((a==1) && isAddWeight){

                        if(isDontHaveWgt){
                            addWeightRow(layout,"0");
                        }else{

                            if (iTemp[0].equals("Wgt")) {

                                addWeightRow(layout,iTemp.length > 1 ? iTemp[1].trim() : "0");

                            } else if (a + 1 < TempValue.length) {
                                // This split has no limit, so for "Wgt: 1:5" the weight shown is
                                // "1".
                                String[] NextValue = TempValue[a + 1].split(":");

                                if (NextValue[0].equals("Wgt")) {

                                    addWeightRow(layout,NextValue.length > 1 ? NextValue[1].trim() : "0");

                                }
                            }

                        }

                        if (iTemp[0].equals("Pcs")) {

                            if(isDontHavePcs){
                                addPiecesRow(layout,"0");
                                isAddPieces=false;
                            }else{
                                addPiecesRow(layout,iTemp.length > 1 ? iTemp[1].trim() : "0");
                                isAddPieces=false;
                            }

                        }

                        isAddWeight=false;


                    }else if((a==2) && isAddPieces) {
                        if(isDontHavePcs){
                            addPiecesRow(layout,"0");
                        }else{

                            if (iTemp[0].equals("Pcs")) {

                                addPiecesRow(layout,iTemp.length > 1 ? iTemp[1].trim() : "0");

                            } else if (a + 1 < TempValue.length) {
                                String[] NextValue = TempValue[a + 1].split(":");

                                if (NextValue[0].equals("Pcs")) {
                                    addPiecesRow(layout,NextValue.length > 1 ? NextValue[1].trim() : "0");

                                }
                            }
                        }


                        isAddPieces=false;

                    }
                    else if(!iTemp[0].equals("Pcs") &&!iTemp[0].equals("Wgt")){

                        // Any other line becomes a row of its own, with a 20dp left and 5dp top
                        // margin, a 110dp label column and the value beside it. Lines keyed Pcs or
                        // Wgt outside the two slots are dropped.
                        LinearLayout.LayoutParams paramsMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsMain.setMargins((int) convertDpToPixel(20,context), (int) convertDpToPixel(5,context), 0, 0);

                        LinearLayout llMain = new LinearLayout(context);
                        llMain.setOrientation(LinearLayout.HORIZONTAL);
                        llMain.setLayoutParams(paramsMain);

                        layout.addView(llMain);


                        LinearLayout.LayoutParams paramsLeft =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        TextView tvLeft = new TextView(context);

                        tvLeft.setLayoutParams(paramsLeft);
                        tvLeft.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                        tvLeft.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
                        // The width is overridden after construction so every label takes the same
                        // width and the values line up in one column.
                        tvLeft.getLayoutParams().width = (int) convertDpToPixel(110,context);

                        llMain.addView(tvLeft);

                        tvLeft.setText(iTemp[0].trim()+": ");

                        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        TextView tvRight = new TextView(context);
                        tvRight.setLayoutParams(paramsRight);
                        tvRight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                        tvRight.setTextColor(context.getResources().getColor(R.color.app_color_blue));
                        llMain.addView(tvRight);

                        // Lines without a value after ':' leave the value empty
                        try{
                            tvRight.setText(iTemp[1].trim());
                        }catch(Exception ex){

                        }




                        // Dark mode replaces the two colors set above.
                        if(isDarkMode){
                            tvLeft.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                            tvRight.setTextColor(getResources().getColor(R.color.DarkMode_Text));

                        }
                    }
                }

        }
    }


    /**
     * Builds the pieces row with the same layout as a plain row; value is the parsed text, or "0"
     * when none was found.
     */
    public void addPiecesRow(LinearLayout layout,String value){

        LinearLayout.LayoutParams paramsMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsMain.setMargins((int) convertDpToPixel(20,context), (int) convertDpToPixel(5,context), 0, 0);

        LinearLayout llMain = new LinearLayout(context);
        llMain.setOrientation(LinearLayout.HORIZONTAL);
        llMain.setLayoutParams(paramsMain);

        layout.addView(llMain);


        LinearLayout.LayoutParams paramsLeft =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvLeft = new TextView(context);

        tvLeft.setLayoutParams(paramsLeft);
        tvLeft.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        tvLeft.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
        tvLeft.getLayoutParams().width = (int) convertDpToPixel(110,context);

        llMain.addView(tvLeft);

        tvLeft.setText("Pcs: ");


        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvRight = new TextView(context);
        tvRight.setLayoutParams(paramsRight);
        tvRight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        tvRight.setTextColor(context.getResources().getColor(R.color.app_color_blue));
        llMain.addView(tvRight);

        tvRight.setText(value);


        // Actual values, when any are set, take precedence over the parsed value
        if(details.getActualPieces().equals("") && details.getActualWeight().equals("")) {

        }else{
            // The test also passes when only the actual weight is set, so this row then shows the
            // empty actual pieces value.
            tvRight.setText(details.getActualPieces());
        }

        if(isDarkMode){
            tvLeft.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            tvRight.setTextColor(getResources().getColor(R.color.DarkMode_Text));

        }
    }

    /**
     * Weight counterpart of addPiecesRow with the same layout and rules; details must be non-null.
     */
    public void addWeightRow(LinearLayout layout,String value){
        LinearLayout.LayoutParams paramsMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsMain.setMargins((int) convertDpToPixel(20,context), (int) convertDpToPixel(5,context), 0, 0);

        LinearLayout llMain = new LinearLayout(context);
        llMain.setOrientation(LinearLayout.HORIZONTAL);
        llMain.setLayoutParams(paramsMain);

        layout.addView(llMain);


        LinearLayout.LayoutParams paramsLeft =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvLeft = new TextView(context);

        tvLeft.setLayoutParams(paramsLeft);
        tvLeft.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        tvLeft.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
        tvLeft.getLayoutParams().width = (int) convertDpToPixel(110,context);

        llMain.addView(tvLeft);

        tvLeft.setText("Wgt: ");


        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvRight = new TextView(context);
        tvRight.setLayoutParams(paramsRight);
        tvRight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        tvRight.setTextColor(context.getResources().getColor(R.color.app_color_blue));
        llMain.addView(tvRight);


        tvRight.setText(value);

        // Actual values, when any are set, take precedence over the parsed value
        if(details.getActualPieces().equals("") && details.getActualWeight().equals("")) {

        }else{
            // Likewise, an actual pieces value alone makes this row show the empty actual weight
            // value.
            tvRight.setText(details.getActualWeight());
        }

        if(isDarkMode){
            tvLeft.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            tvRight.setTextColor(getResources().getColor(R.color.DarkMode_Text));

        }
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 60px gives 60 / 3 = 20dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Scales by densityDpi relative to the 160 dpi baseline: 20dp at 480 dpi gives 20 * 3 = 60px.
     * Callers cast the result to int, which drops any fraction.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handles the up arrow enabled in onCreate by acting as a back press and returning true to
        // mark the item consumed; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }



}

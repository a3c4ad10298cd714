/*
 * Shows a detail screen for the driver named by the "name" intent extra. It has a toolbar with
 * that name, a favorite star toggle, a percentage arc and a donut chart of up to four status
 * slices: OFF, SB, DR and ON. onCreate wires the views and then calls setUpPieChart and
 * setUpProgress to fill them. Slice values are parsed from fixed strings, PercentFormatter2 prints
 * them with "h" and "m" parts, and onValueSelected toasts a tapped slice. The arc shows a random
 * score colored by band.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;

import java.util.ArrayList;
import java.util.Random;

public class DriverDetails extends AppCompatActivity implements OnChartValueSelectedListener {
    ArcProgress arc_progress;
    PieChart chart;
    Context context;

    SQLiteDBHandler db;
    /**
     * Star state starts unstarred each time the activity is created, and only the icon reflects
     * it.
     */
    boolean isFavorited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;


        db = PCSApp.getInstance().getDatabaseInstance();

        setContentView(R.layout.activity_driver_details);
        String drivername = getIntent().getStringExtra("name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle( drivername );
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setHomeButtonEnabled( true );
        }

        final ImageView image_favorite= findViewById(R.id.image_favorite);
        image_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the flag and then swaps the icon to match the new value.
                isFavorited = !isFavorited;
                if (isFavorited) {
                    image_favorite.setImageResource(R.drawable.ic_star_selected);
                }else {
                    image_favorite.setImageResource(R.drawable.ic_favorite);
                }


            }
        });

        LinearLayout btn_message = findViewById(R.id.btn_message);
        btn_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        // These fields must be looked up before the two setup calls below, which read them.
        arc_progress = (ArcProgress) findViewById(R.id.arc_progress);
        chart=(PieChart) findViewById(R.id.piechart);

        setUpPieChart();
        setUpProgress();


    }

    /**
     * Sets a 0 to 100 arc to a random value from nextInt(100), which gives 0 to 99. It colors both
     * the stroke and the text by band.
     */
    public void setUpProgress(){

        arc_progress.setUnfinishedStrokeColor(getResources().getColor(R.color.gray));
        arc_progress.setMax(100);
        int randomint=new Random().nextInt(100);
        arc_progress.setProgress(randomint);
        // Bands are below 70 red, 70 to 84 light green, and 85 and up green. For example, 77 lands
        // in the light green branch and 92 in the green one.
        if(randomint < 70){
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.red));
            arc_progress.setTextColor(getResources().getColor(R.color.red));
        }else if(randomint >= 70 && randomint < 85) {
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.green_light));
            arc_progress.setTextColor(getResources().getColor(R.color.green_light));
        }else{
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.green));
            arc_progress.setTextColor(getResources().getColor(R.color.green));
        }

    }

    /**
     * Configures the donut chart, builds one slice per positive status value, colors the slices,
     * and registers this activity as the tap listener.
     */
    public void setUpPieChart(){
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);

        // The center label is a fixed string and is not computed from the slices.
        chart.setCenterText("3h 22m");
        chart.setCenterTextSize(22f);

        // enable hole and configure
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        // enable rotation of the chart by touch
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // Animates the slices along Y over 1400 ms with an ease-in-out curve.
        chart.animateY(1400, Easing.EaseInOutQuad);

        //LEGEND
        Legend l =chart.getLegend();
        // The legend is turned off, so the placement settings below only take effect if it is
        // enabled again.
        l.setEnabled(false);
        l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        // Raw values, not percentages, are handed to the formatter, so slices read as their own
        // numbers.
        chart.setUsePercentValues(false);


        // Each value is later shown by PercentFormatter2 with its integer part as hours and its
        // decimals as minutes. For example, 1.22 becomes "1h 22m" and 0.13 becomes "0h 13m".
        float off_value = Float.parseFloat("0.47");
        float on_value = Float.parseFloat("0.13");
        float dr_value = Float.parseFloat("1.0");
        float sb_value = Float.parseFloat("1.22");


        // These flags record which statuses got a slice, so the color step below can follow the
        // same choices.
        boolean has_off=false;
        boolean has_dr=false;
        boolean has_on=false;
        boolean has_sb=false;

        ArrayList<PieEntry> entry = new ArrayList<PieEntry>();

        // Only positive values get a slice, and entries are added in the order OFF, SB, DR, ON.
        if(off_value>0){
            entry.add(new PieEntry(off_value, "OFF"));
            has_off=true;
        }

        if(sb_value>0){
            entry.add(new PieEntry(sb_value, "SB"));
            has_sb=true;
        }

        if(dr_value>0){
            entry.add(new PieEntry(dr_value, "DR"));
            has_dr=true;
        }

        if(on_value>0){
            entry.add(new PieEntry(on_value, "ON"));
            has_on=true;
        }

        PieDataSet dataSet = new PieDataSet(entry, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colors must be added in the same order and under the same flags as the entries, because
        // the data set applies the list by position. A status with no slice adds no color and
        // hides its row in the layout. For example, without SB the DR slice still gets DR_color as
        // the second color.
        ArrayList<Integer> colors = new ArrayList<Integer>();


        //SET COLORS

        if(has_off){
            colors.add(getResources().getColor(R.color.OFF_color));
        }else{
            LinearLayout layout_off= findViewById(R.id.layout_off);
            layout_off.setVisibility(View.GONE);
        }

        if(has_sb){
            colors.add(getResources().getColor(R.color.SB_color));
        }else{
            LinearLayout layout_sb= findViewById(R.id.layout_sb);
            layout_sb.setVisibility(View.GONE);
        }

        if(has_dr){
            colors.add(getResources().getColor(R.color.DR_color));
        }else{
            LinearLayout layout_dr= findViewById(R.id.layout_dr);
            layout_dr.setVisibility(View.GONE);
        }

        if(has_on){
            colors.add(getResources().getColor(R.color.ON_color));
        }else{
            LinearLayout layout_on= findViewById(R.id.layout_on);
            layout_on.setVisibility(View.GONE);
        }

        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        // Value labels drawn on slices go through PercentFormatter2 instead of the default number
        // format.
        data.setValueFormatter(new PercentFormatter2());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        // Forces a redraw so the new data and the cleared selection appear.
        chart.invalidate();

        chart.setOnChartValueSelectedListener(this);

    }

    /**
     * Splits the String.valueOf text of a float at the period, using the part before as hours and
     * the part after as minutes. So 0.47 reads "0h 47m" and 1.0 reads "1h 0m".
     */
    public class PercentFormatter2 extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String text= String.valueOf(value);
            String[] text2 = text.split("\\."); // Split on period.
            return text2[0]+"h "+text2[1]+"m";
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            String text= String.valueOf(value);
            String[] text2 = text.split("\\."); // Split on period.
            return text2[0]+"h "+text2[1]+"m";
        }
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        // The cast holds because the chart's only data set contains PieEntry objects.
        PieEntry ee=(PieEntry) e;


        // Shows the slice label and its raw value, for example "DR: 1.0".
        Toast.makeText(context,
                ee.getLabel() + ": " + e.getY(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
        // Called when a tap clears the selection, and it only writes a log line.
        Log.i("PieChart", "nothing selected");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and any other item goes to the default handling.
        switch ( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }



}

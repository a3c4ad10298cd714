/*
 * Shows one log day's duty-status totals as a donut chart. onCreate reads the date and four totals
 * from the launching Intent and styles the chart. It turns each positive total into a slice, in
 * the fixed order OFF, SB, DR, ON, and records in the show flags which slices it added. setData
 * then builds colors in that same order and hides the legend rows of statuses that got no slice.
 * Tapping a slice shows its label and value in a toast, and a saved dark-mode setting recolors the
 * toolbar, background, bars and legend text.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Passes itself as the chart's selection listener, so the two callbacks below run on taps.
 */
public class GraphActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    PieChart chart;
    /**
     * Set in onCreate before setData runs; setData reads them to pick colors and hide rows, so
     * that order of steps matters.
     */
    boolean showOFF = false;
    boolean showON = false;
    boolean showSB = false;
    boolean showDR = false;
    Context context;
    boolean isDarkMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //Get intent
        Intent intent_data = getIntent();
        // All extras are read as strings. The four totals must hold numeric text, because
        // Float.parseFloat below throws NullPointerException for a missing extra and
        // NumberFormatException for text such as "".
        String Log_Date = intent_data.getStringExtra("Log_Date");
        String OFF = intent_data.getStringExtra("Off_Duty");
        String ON = intent_data.getStringExtra("On_Duty");
        String DR = intent_data.getStringExtra("Drive");
        String SB = intent_data.getStringExtra("Sleep");

        //Set toolbar title with Log Date
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(Log_Date);

        chart = findViewById(R.id.piechart);
        chart.getDescription().setEnabled(false);
        // Extra padding around the chart in left, top, right, bottom order, with more room on top.
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setCenterText("Shift\nTotals");
        chart.setCenterTextSize(22);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // A hole at 58% of the radius inside a translucent ring at 61% leaves a thin 3% halo
        // around the center text.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // Slices grow in vertically over 1400 ms.
        chart.animateY(1400, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);

        // Values stay raw totals rather than shares, so the formatter receives 8.5, not a
        // percentage.
        chart.setUsePercentValues(false);

        //Change to float
        float f_OFF = Float.parseFloat(OFF);
        float f_ON = Float.parseFloat(ON);
        float f_DR = Float.parseFloat(DR);
        float f_SB = Float.parseFloat(SB);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // A total of zero or less gets no slice. For example, Off "10", Sleep "0", Drive "8.5" and
        // On "2" yield entries OFF 10, DR 8.5 and ON 2, and showSB stays false.
        if (f_OFF > 0) {
            entries.add(new PieEntry(f_OFF, "OFF"));
            showOFF = true;
        }

        if (f_SB > 0) {
            entries.add(new PieEntry(f_SB, "SB"));
            showSB = true;
        }

        if (f_DR > 0) {
            entries.add(new PieEntry(f_DR, "DR"));
            showDR = true;
        }

        if (f_ON > 0) {
            entries.add(new PieEntry(f_ON, "ON"));
            showON = true;
        }

        // Must follow the four checks, since setData reads the flags they set.
        setData(entries);

        chart.setOnChartValueSelectedListener(this);
        //Check Dark Mode
        SaveData.General general = new SaveData.General(context);
        if(general.getIsDarkMode())
        {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((LinearLayout)findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            ((TextView)findViewById(R.id.tv_off)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView)findViewById(R.id.tv_sb)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView)findViewById(R.id.tv_dr)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView)findViewById(R.id.tv_on)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // The cast holds because setData only ever gives the chart PieEntry objects; a tap on the
        // DR slice from the example above toasts "DR: 8.5".
        PieEntry pieEntry = (PieEntry) e;
        String label = pieEntry.getLabel();
        Toast.makeText(context, label + ": " + e.getY(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * Builds the data set from the already-filtered entries, pairs colors with them and hides
     * legend rows for absent statuses. The library colors entries by position in the color list,
     * so the list must match the entries in length and order. For the example above, the colors
     * are OFF_color, DR_color and ON_color, and layout_sb is hidden.
     */
    private void setData(ArrayList<PieEntry> entries) {

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves a 3-unit gap between slices, and a tapped slice pops out by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // one color per shown status, in the same order as the entries
        ArrayList<Integer> colors = new ArrayList<>();

        if (showOFF)
            colors.add(getResources().getColor(R.color.OFF_color));
        else
            findViewById(R.id.layout_off).setVisibility(View.GONE);
        if (showSB)
            colors.add(getResources().getColor(R.color.SB_color));
        else
            findViewById(R.id.layout_sb).setVisibility(View.GONE);
        if (showDR)
            colors.add(getResources().getColor(R.color.DR_color));
        else
            findViewById(R.id.layout_dr).setVisibility(View.GONE);
        if (showON)
            colors.add(getResources().getColor(R.color.ON_color));
        else
            findViewById(R.id.layout_on).setVisibility(View.GONE);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values are drawn through getPieLabel, so they show one decimal and no percent
        // sign.
        PercentFormatter2 percentFormatter2 = new PercentFormatter2(chart);
        data.setValueFormatter(percentFormatter2);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);

        // Redraws so the new data and colors appear.
        chart.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back, and the item is still handed on to the superclass
        // call.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats with one decimal place and thousands grouping, so 1234.5 becomes "1,234.5" and 2
     * becomes "2.0".
     */
    public class PercentFormatter2 extends ValueFormatter {

        public DecimalFormat mFormat;
        private PieChart pieChart;

        public PercentFormatter2() {
            mFormat = new DecimalFormat("###,###,##0.0");
        }


        public PercentFormatter2(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }

        @Override
        public String getFormattedValue(float value) {

            // Variant that appends " %", giving "8.5 %" for 8.5.
            return mFormat.format(value) + " %";
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {

            // Formats only the value; the entry is not consulted.
            return String.valueOf(mFormat.format(value));
        }
    }
}

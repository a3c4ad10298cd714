/*
 * Shows a month of state mileage records as a donut chart of toll against non-toll miles, plus a
 * timeline of the individual records. The records arrive as a serialized list in the launching
 * Intent. onCreate sums the two mileage strings of every record, styles the chart and legend, then
 * passes the positive totals to setData, which picks slice colours and installs the value
 * formatter. The dark-mode flag read in onCreate is stored in a field before setData and
 * getTimelineAdapter run, and both read that field for their colours. Tapping a slice shows its
 * value in a toast.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amulyakhare.textdrawable.TextDrawable;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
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
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.qap.ctimelineview.TimelineRow;
import org.qap.ctimelineview.TimelineViewAdapter;

/**
 * The activity listens to its own chart, so onValueSelected and onNothingSelected are called on
 * slice taps.
 */
public class StateMileageGraphActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    PieChart chart;
    Context context;
    /**
     * Records taken from the "stateMileList" extra; the chart totals, the header month and the
     * timeline rows all come from this list.
     */
    List<StateMileageBean.TblMiles> stateMileList;
    ELDHelper eldHelper;
    TimeDateUtil timeDateUtil;
    /**
     * Set to true in onCreate only when the saved preference says dark mode; setData and
     * getTimelineAdapter read it, so it must be set before either runs.
     */
    boolean isDarkMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statemileagegraph);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Set the back button
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        final Intent intent = getIntent();

        // The cast is unchecked, so a wrong element type does not fail here; returning on an
        // exception skips all chart and list setup and leaves only the toolbar.
        try {
            stateMileList = (List<StateMileageBean.TblMiles>) intent.getSerializableExtra("stateMileList");
        } catch (Exception e) {
            return;
        }

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        chart = findViewById(R.id.piechart);
        eldHelper = new ELDHelper(context, false);
        timeDateUtil = new TimeDateUtil(context);


        // Each mileage field is a numeric string, and Double.parseDouble throws
        // NumberFormatException out of onCreate on text that is not a number. Toll and non-toll
        // are kept apart because they become the two slices.
        double pTotalTollMiles = 0, pTotalNonTollMiles = 0;
        for (int i = 0; i < stateMileList.size(); i++) {
            StateMileageBean.TblMiles mileBean = stateMileList.get(i);
            pTotalTollMiles += Double.parseDouble(mileBean.getTollMiles());
            pTotalNonTollMiles += Double.parseDouble(mileBean.getNonTollMiles());
        }

        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        // The cast to int drops the fraction of the combined total, so 120.6 toll plus 80.7
        // non-toll (201.3) shows as "201" above "Total Miles".
        chart.setCenterText(String.valueOf((int) (pTotalTollMiles + pTotalNonTollMiles)) + "\nTotal Miles");
        chart.setCenterTextSize(18);

        // radius of the center hole in percent of maximum radius
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextSize(15f);

        List<LegendEntry> legendList = new ArrayList<>();
        LegendEntry toll = null, nonToll = null;


        // This local shadows the field; the field is only written inside the dark branch, and it
        // must hold its value before setData and getTimelineAdapter below read it.
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        if (isDarkMode) {
            this.isDarkMode = true;
            //Toolbar Color
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            //Background Color
            LinearLayout mainWrapper = findViewById(R.id.root);
            mainWrapper.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            l.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            toll = new LegendEntry("Toll",
                    Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Orange));
            nonToll = new LegendEntry("Non-Toll",
                    Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Green));

            chart.setHoleColor(getResources().getColor(R.color.DarkMode_Background));
            chart.setCenterTextColor(getResources().getColor(R.color.DarkMode_Text));

        } else {
            toll = new LegendEntry("Toll",
                    Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#b2d4f5"));
            nonToll = new LegendEntry("Non-Toll",
                    Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#8fd1bb"));
        }

        legendList.add(toll);
        legendList.add(nonToll);
        // The custom legend always lists both Toll and Non-Toll, even when one slice is left out
        // below, and its colours match the ones setData assigns.
        l.setCustom(legendList);


        // entry label styling
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);

        // Slices carry raw mile totals, not percentages, and PercentFormatter2.getPieLabel prints
        // them without a percent sign.
        chart.setUsePercentValues(false);

        float fToll = (float) pTotalTollMiles;
        float fNonToll = (float) pTotalNonTollMiles;

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Only positive totals get a slice, so a zero side draws nothing. Both entries use the
        // label "Miles", and the non-toll entry carries the data tag "nonToll" that setData checks
        // to shift its colour.
        if (fToll > 0) {
            entries.add(new PieEntry(fToll, "Miles"));
        }

        if (fNonToll > 0)
            entries.add(new PieEntry(fNonToll, "Miles", "nonToll"));

        setData(entries);

        chart.setOnChartValueSelectedListener(this);
        //Set Header Title
        Date pDate = timeDateUtil.stringToDate(stateMileList.get(0).getPUDate(), "MM/dd/yyyy");
        toolbarTitle.setText(timeDateUtil.dateToString(pDate, "MMMM yyyy"));

        //Timeline
        ListView timeLineList = findViewById(R.id.timeline_listView);
        ArrayAdapter<TimelineRow> timelineViewAdapter = getTimelineAdapter();
        timeLineList.setAdapter(timelineViewAdapter);
    }

    /**
     * Builds one timeline row per record in list order, not one per state, so a state that appears
     * twice yields two rows. Each row shows the record date, the state name from Util.StatesBean,
     * the record's miles and a round badge with the state code.
     */
    public ArrayAdapter<TimelineRow> getTimelineAdapter() {

        ArrayList<TimelineRow> data = new ArrayList<>();

        for (int i = 0; i < stateMileList.size(); i++) {
            StateMileageBean.TblMiles mileBean = stateMileList.get(i);
            Date date = timeDateUtil.stringToDate(mileBean.getPUDate(), "MM/dd/yyyy");

            // The sums restart at zero on every pass, so they hold only this record's miles. The
            // Double total is printed as is: 12.5 toll and 30 non-toll give "42.5 miles driven",
            // and 40 plus 2 gives "42.0 miles driven".
            Double tollSum = 0.0;
            Double nonTollSum = 0.0;
            Double totalSum = 0.0;

            tollSum = tollSum + Double.parseDouble(mileBean.getTollMiles());
            nonTollSum = nonTollSum + Double.parseDouble(mileBean.getNonTollMiles());
            totalSum = tollSum + nonTollSum;

            //Timeline
            TimelineRow timelineRow = null;
            TextDrawable drawable = null;
            timelineRow = new TimelineRow(0);

            // Reads the field set in onCreate; in light mode only the badge colour is set, and the
            // row keeps whatever colours TimelineRow starts with.
            if (isDarkMode) {
                drawable = TextDrawable.builder()
                        .buildRound(mileBean.getState(), getResources().getColor(R.color.DarkMode_CardViews));

                timelineRow.setBellowLineColor(getResources().getColor(R.color.DarkMode_Text));
                timelineRow.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

                timelineRow.setDateColor(getResources().getColor(R.color.DarkMode_SubText));
                timelineRow.setTitleColor(getResources().getColor(R.color.DarkMode_Text));
                timelineRow.setDescriptionColor(getResources().getColor(R.color.DarkMode_Text));


            } else {
                drawable = TextDrawable.builder().buildRound(mileBean.getState(), Color.BLACK);
            }

            String stateFullName = new Util.StatesBean().getStateName(mileBean.getState());

            timelineRow.setDate(date);
            timelineRow.setTitle(stateFullName);
            timelineRow.setDescription(totalSum + " miles driven");
            // TimelineRow takes a Bitmap, so the TextDrawable badge is rendered through
            // drawableToBitmap.
            timelineRow.setImage(drawableToBitmap(drawable));
            timelineRow.setBellowLineSize(6);
            timelineRow.setImageSize(40);
            timelineRow.setBackgroundSize(60);
            data.add(timelineRow);
        }

        return new TimelineViewAdapter(StateMileageGraphActivity.this, 0, data, false);

    }

    /**
     * A BitmapDrawable's own bitmap is returned directly; any other drawable is painted onto a new
     * ARGB_8888 bitmap at its intrinsic size. Drawables report -1 when they have no intrinsic
     * size, so non-positive dimensions fall back to 96 pixels, giving a 96 by 96 bitmap.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        width = width > 0 ? width : 96;
        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 96;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, because a drawable paints only inside its bounds; this
        // stretches it to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        // Every entry in this chart is a PieEntry, so the cast holds. The label is always "Miles",
        // so a tap shows text such as "Miles: 120.5" with the unrounded value.
        PieEntry entry = (PieEntry) e;
        Toast.makeText(context, entry.getLabel() + ": " + e.getY(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * Wraps the entries in a single data set, assigns colours by position and replaces the chart's
     * data, then clears any selection and redraws.
     */
    private void setData(ArrayList<PieEntry> list) {

        PieDataSet dataSet = new PieDataSet(list, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours are applied by slice index: the first for toll, the second for non-toll.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (isDarkMode) {
            colors.add(getResources().getColor(R.color.DarkMode_Orange));
            colors.add(getResources().getColor(R.color.DarkMode_Green));
        } else {
            colors.add(Color.parseColor("#b2d4f5"));
            colors.add(Color.parseColor("#8fd1bb"));
        }
        // When the toll slice is missing, the non-toll entry sits at index 0, so the toll colour
        // is dropped. For example, toll 0 and non-toll 50 give one entry, and the colour list
        // shrinks to just the non-toll colour.
        if (!list.isEmpty() && "nonToll".equals(list.get(0).getData())) {
            colors.remove(0);
        }


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter2(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts as back; the call still
        // falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats slice values as whole numbers. The "#" pattern keeps no decimals, and DecimalFormat
     * rounds half to even, so 120.6 shows "121" and 120.5 shows "120".
     */
    public class PercentFormatter2 extends ValueFormatter {

        public DecimalFormat mFormat;
        private PieChart pieChart;

        public PercentFormatter2() {
            mFormat = new DecimalFormat("#");
        }

        public PercentFormatter2(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }

        /**
         * Appends " %". Pie slice labels go through getPieLabel instead, which leaves out the
         * sign.
         */
        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            return String.valueOf(mFormat.format(value));
        }
    }
}

/*
 * Shows a driver score card: a scrollable line graph of twelve monthly scores and an arc gauge for
 * one score. onCreate finds both views and calls setUpGraph, which builds the points, styles the
 * graph and fills the gauge with the first month's score. Tapping a graph point passes its score
 * to setUpProgress, which sets the gauge value and colour. The scores are random values from 50 to
 * 99.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;
import com.tsengvn.pcs.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class DriverScoreCardActivity extends AppCompatActivity{
    GraphView graphView;
    ArcProgress arc_progress;
    CardView graphCard;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_score_card);
        graphView = (GraphView) findViewById(R.id.graph);
        arc_progress = (ArcProgress) findViewById(R.id.arc_progress);
        context = this;
        setUpGraph();
    }

    private void setUpGraph() {
        DataPoint[] dataLineGraph = new DataPoint[12];
        for(int i = 0; i < dataLineGraph.length; i++){
            Calendar calendar = Calendar.getInstance();
            // Point i is dated the first day of the month i months from now, so the dates run from
            // this month to eleven months ahead.
            calendar.add(Calendar.MONTH, i);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            // nextInt(50) gives 0 to 49, so each score falls between 50 and 99.
            int randomNum = new Random().nextInt(50) + 50;
            dataLineGraph[i] = new DataPoint(date, randomNum);
        }
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataLineGraph);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(20);
        graphView.addSeries(series);

        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setMaxY(100);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setYAxisBoundsManual(true);
        // The visible x range ends at the fifth point's date; scrolling reveals the later months.
        graphView.getViewport().setMaxX(dataLineGraph[4].getX());
        graphView.getViewport().setXAxisBoundsManual(true);
        graphView.getGridLabelRenderer().setVerticalLabelsColor(Color.BLACK);
        graphView.getGridLabelRenderer().setHorizontalLabelsColor(Color.BLACK);
        graphView.getGridLabelRenderer().setGridColor(Color.TRANSPARENT);
        graphView.getGridLabelRenderer().setPadding(32);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(30);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM-yy",Locale.US);
        DateAsXAxisLabelFormatter dateAsXAxisLabelFormatter = new DateAsXAxisLabelFormatter(context, simpleDateFormat);
        graphView.getGridLabelRenderer().setLabelFormatter(dateAsXAxisLabelFormatter);
        // Turning human rounding off keeps the x labels on the points' dates rather than on
        // rounded values.
        graphView.getGridLabelRenderer().setHumanRounding(false);

        series.setOnDataPointTapListener(new OnDataPointTapListener() {
            @Override
            public void onTap(Series series, DataPointInterface dataPoint) {
                // The y value is cast to int; the scores are whole numbers, so nothing is lost.
                int pointScore = (int)dataPoint.getY();
                setUpProgress(pointScore);
            }
        });
        // Before any tap, the gauge shows the first (current) month's score.
        int pointScore = (int) dataLineGraph[0].getY();
        setUpProgress(pointScore);
    }

    public void setUpProgress(int progress){
        arc_progress.setUnfinishedStrokeColor(getResources().getColor(R.color.gray));
        // A maximum of 100 matches the graph's fixed 0 to 100 y range.
        arc_progress.setMax(100);
        arc_progress.setProgress(progress);

        // Colour bands: below 70 is red, 70 to 84 is light green, and 85 and above is green; so 84
        // is light green and 85 is green.
        if(progress < 70) {
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.red));
            arc_progress.setTextColor(getResources().getColor(R.color.red));
        }else if(progress >= 70 && progress < 85){
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.green_light));
            arc_progress.setTextColor(getResources().getColor(R.color.green_light));
        }else{
            arc_progress.setFinishedStrokeColor(getResources().getColor(R.color.green));
            arc_progress.setTextColor(getResources().getColor(R.color.green));

        }
    }
}

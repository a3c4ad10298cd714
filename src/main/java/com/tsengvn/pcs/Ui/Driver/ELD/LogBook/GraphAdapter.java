/*
 * Draws a driver's 24-hour duty-status log on a GraphView. It builds a grid with hour labels and
 * quarter-hour ticks. A red step line runs through four rows at y 1.5, 2.5, 3.5 and 4.5, which
 * stand for status codes 4, 3, 2 and 1, and green markers show an edit range. setUpGraph styles
 * the axes and reads the dark-mode flag that drawTicks and drawLog later use for colors, so it is
 * meant to run first. drawLog reads a day's turns from the app database while drawLogUDT takes
 * them as lists; both clear the graph, redraw the ticks, build matched x and y lists, plot them
 * and return the hours spent in each row. The seek-bar and status-selection methods replace their
 * own marker series in place.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Each instance holds one GraphView plus the marker series it added, so each graph on screen needs
 * its own adapter.
 */
public class GraphAdapter {
    Context context;
    public GraphView graph;
    /**
     * Name of the target graph; it picks the view looked up in the second constructor and decides
     * which color and data-source branches later methods take.
     */
    String witchGraphIsHere = "";
    /**
     * Marker series are kept so the next seek-bar or status update can remove the previous one
     * before adding its replacement; they are null until the first update.
     */
    LineGraphSeries<DataPoint> SeekBarSeries1;
    LineGraphSeries<DataPoint> SeekBarSeries2;
    LineGraphSeries<DataPoint> SeekBarSeries3;
    SaveData.UserData pref_userData;
    /**
     * Set only by setUpGraph; it stays false until that runs, so drawTicks and drawLog use
     * light-mode colors if setUpGraph is skipped.
     */
    boolean isDarkMode;

    /**
     * Wraps a view that was already found and styles it as the main graph, the same as passing
     * "graphView" to the other constructor.
     */
    public GraphAdapter(Context context, GraphView graph) {
        this.context = context;
        witchGraphIsHere = "graphView";
        this.graph = graph;

        pref_userData = new SaveData.UserData(context);
    }

    /**
     * context must be an Activity whose layout holds the named view; a name outside the five
     * listed leaves graph null, and every later call dereferences it.
     */
    public GraphAdapter(Context context, String witchGraphIsHere) {
        this.context = context;
        if (witchGraphIsHere.equals("smallGraph")) {
            this.graph = ((Activity) context).findViewById(R.id.smallGraph);

        } else if (witchGraphIsHere.equals("editedGraph")) {
            this.graph = ((Activity) context).findViewById(R.id.editedGraph);

        } else if (witchGraphIsHere.equals("originalGraph")) {
            graph = ((Activity) context).findViewById(R.id.originalGraph);

        } else if (witchGraphIsHere.equals("UDTGraph")) {
            this.graph = ((Activity) context).findViewById(R.id.UDTGraph);

        } else if (witchGraphIsHere.equals("graphView")) {
            this.graph = ((Activity) context).findViewById(R.id.graphView);
        }
        this.witchGraphIsHere = witchGraphIsHere;

        pref_userData = new SaveData.UserData(context);
    }

    /**
     * Applies axis and label styling and returns the same graph.
     */
    public GraphView setUpGraph() {

//         for dark mode
        isDarkMode = new SaveData.General(context).getIsDarkMode();

        graph.getGridLabelRenderer().setVerticalAxisTitleTextSize(50);

        // Dark mode turns the axis title and vertical labels white on every graph except UDTGraph,
        // which keeps the blue text in both modes.
        if (isDarkMode && !witchGraphIsHere.equals("UDTGraph")) {
            graph.getGridLabelRenderer().setHorizontalAxisTitleColor(context.getResources().getColor(R.color.white));
            graph.getGridLabelRenderer().setVerticalLabelsColor(context.getResources().getColor(R.color.white));

        } else {
            graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));

        }

        //horizotal labels

        StaticLabelsFormatter staticLabelsFormatter3 = new StaticLabelsFormatter(graph);
        staticLabelsFormatter3.setVerticalLabels(new String[]{"", "", "", "", ""});
        // 25 labels, one for each hour line from 0 to 24, matching setNumHorizontalLabels(25)
        // below: midnight, hours 1 to 11, noon, hours 1 to 11, midnight.
        staticLabelsFormatter3.setHorizontalLabels(new String[]{"M", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "N", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "M"});
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter3);

        graph.getViewport().setMinY(4);
        graph.getViewport().setMaxY(4);

        graph.getViewport().setMaxX(24);
        graph.getViewport().setMinX(24);

        graph.getGridLabelRenderer().setTextSize(15);
        // grid line color
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
        graph.getGridLabelRenderer().setNumVerticalLabels(5);
        graph.getGridLabelRenderer().setNumHorizontalLabels(25);

        // The grid color set here is overwritten by the next branch, which sets it on every graph;
        // only the horizontal label color from this step survives.
        if (!(isDarkMode) || witchGraphIsHere.equals("UDTGraph")) {
            graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));

        }

        // Final grid color is light gray on the main graph and white on the rest, where horizontal
        // labels are also forced blue; so in dark mode the main graph is the only one whose
        // horizontal label color is left unset.
        if (witchGraphIsHere.equals("graphView")) {
            graph.getGridLabelRenderer().setGridColor(Color.parseColor("#C7C7C7"));
        } else {
            graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setGridColor(context.getResources().getColor(R.color.white));
        }
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(true);
        graph.getGridLabelRenderer().setLabelHorizontalHeight(30);


        return graph;
    }

    /**
     * Adds 288 separate two-point series: 48 quarter-hour ticks and 24 half-hour ticks, each drawn
     * on four grid lines.
     */
    public GraphView drawTicks() {

        // Quarter-hour positions that are not half hours, 0.25, 0.75 and so on up to 23.75, giving
        // 48 values.
        double[] hours14 = {0.25, 0.75, 1.25, 1.75, 2.25, 2.75, 3.25, 3.75, 4.25, 4.75, 5.25, 5.75, 6.25, 6.75, 7.25, 7.75, 8.25, 8.75, 9.25, 9.75, 10.25, 10.75, 11.25, 11.75, 12.25, 12.75, 13.25, 13.75, 14.25, 14.75, 15.25, 15.75, 16.25, 16.75, 17.25, 17.75, 18.25, 18.75, 19.25, 19.75, 20.25, 20.75, 21.25, 21.75, 22.25, 22.75, 23.25, 23.75};
        // Half-hour positions 0.5 to 23.5, giving 24 values, drawn as longer ticks.
        double[] hours = {.5, 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7.5, 8.5, 9.5, 10.5, 11.5, 12.5, 13.5, 14.5, 15.5, 16.5, 17.5, 18.5, 19.5, 20.5, 21.5, 22.5, 23.5};


        // draws the vertical tick lines


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        // Color precedence: dark mode gives white except on UDTGraph, then UDTGraph and graphView
        // override with their fixed grays, so white ticks appear only on the small, edited and
        // original graphs in dark mode.
        if (isDarkMode && !witchGraphIsHere.equals("UDTGraph")) {
            paint.setColor(context.getResources().getColor(R.color.white));

        } else {
            paint.setColor(Color.parseColor("#666666"));

        }

        if (witchGraphIsHere.equals("UDTGraph")) {
            paint.setColor(Color.parseColor("#666666"));
        } else if (witchGraphIsHere.equals("graphView")) {
            paint.setColor(Color.parseColor("#C7C7C7"));
        }

        paint.setStrokeWidth(1);

        for (int i = 0; i < 48; i++) {

            LineGraphSeries series1 = DrawTicks(hours14[i], 1, 0.15);
            series1.setThickness(1);
            series1.setCustomPaint(paint);
            graph.addSeries(series1);

            LineGraphSeries series2 = DrawTicks(hours14[i], 2, 0.15);
            series2.setThickness(1);
            series2.setCustomPaint(paint);
            graph.addSeries(series2);

            LineGraphSeries series3 = DrawTicks(hours14[i], 3.85, 0.15);
            series3.setThickness(1);
            series3.setCustomPaint(paint);
            graph.addSeries(series3);

            LineGraphSeries series4 = DrawTicks(hours14[i], 4.85, 0.15);
            series4.setThickness(1);
            series4.setCustomPaint(paint);
            graph.addSeries(series4);

        }

        for (int i = 0; i < 24; i++) {
            LineGraphSeries series1 = DrawTicks(hours[i], 1, 0.25);
            series1.setThickness(1);
            series1.setCustomPaint(paint);
            graph.addSeries(series1);
            LineGraphSeries series2 = DrawTicks(hours[i], 2, 0.25);
            series2.setThickness(1);
            series2.setCustomPaint(paint);
            graph.addSeries(series2);

            LineGraphSeries series3 = DrawTicks(hours[i], 3.75, 0.25);
            series3.setThickness(1);
            series3.setCustomPaint(paint);
            graph.addSeries(series3);

            LineGraphSeries series4 = DrawTicks(hours[i], 4.75, 0.25);
            series4.setThickness(1);
            series4.setCustomPaint(paint);
            graph.addSeries(series4);
        }


        return graph;
    }


    /**
     * Builds one vertical segment from (x, y) to (x, y + h); callers set its paint and add it to
     * the graph.
     */
    private LineGraphSeries DrawTicks(double x, double y, double h) {
        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x, y),
                new DataPoint(x, y + h)
                //h is height lenght, for example 0.15 or 0.25
        });

        return series1;
    }


    /**
     * Maps the status code of the day's first log turn (index 0 for dateString) to a row: 4 to
     * 1.5, 3 to 2.5, 2 to 3.5 and 1 to 4.5. Any other code gives 1.5, and an
     * IndexOutOfBoundsException from the lookup gives 4.5.
     */
    public double getDayBeforeActivity(String dateString, Context context) {
        double line = 0;
        try {
            String status = PCSApp.getInstance().getDatabaseInstance().SMLogTurnGetCodeStatus(dateString, 0);
            if (status.equals("4")) {

                line = 1.5;
            } else if (status.equals("3")) {

                line = 2.5;
            } else if (status.equals("2")) {

                line = 3.5;
            } else if (status.equals("1")) {

                line = 4.5;
            } else {
                line = 1.5;

            }
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
            line = 4.5;
        }


        return line;

    }

    /**
     * Returns row 4.5, the row for status code 1, whatever the date.
     */
    public double getStartingActivity(String dateString, Context context) {
        return 4.5;
    }


    // returns the x points unchanged
    public ArrayList<Double> getXPoints(ArrayList<Double> hours) {

        return hours;
    }


    /**
     * Sums the lengths of the segments lying on row lineWitch. For each index i whose y equals
     * that row, it adds hours[i+1] - hours[i], so both lists must be index-aligned. Example: x [0,
     * 6.5, 6.5, 24] and y [4.5, 4.5, 2.5, 2.5] give 6.5 for row 4.5 (6.5 - 0, plus the zero-length
     * step 6.5 - 6.5) and 17.5 for row 2.5. Exact equality works because rows are only ever added
     * as the literal values 1.5 to 4.5.
     */
    public double displayHours(ArrayList<Double> hours, ArrayList<Double> ends, double lineWitch) {
        double sum = 0;
        double xtemp2 = 0;

        for (int i = 0; i < ends.size() - 1; i++) {

            if (ends.get(i) == lineWitch) {
                xtemp2 = hours.get(i);
                sum = sum + (hours.get(i + 1) - xtemp2);
            }
        }
        return sum;
    }


    /**
     * Redraws the day dateString (MM/dd/yyyy) from the database and returns the hours spent in
     * rows 4.5, 3.5, 2.5 and 1.5, in that order. If no log turn exists for the date, it returns an
     * empty list after clearing the graph and drawing only the ticks.
     */
    public ArrayList<String> drawLog(String dateString) {
        ArrayList<String> hours = new ArrayList<>();


        SQLiteDBHandler dbm = PCSApp.getInstance().getDatabaseInstance();
        // xpoints and yline grow in step: xpoints starts with one entry and yline with two, each
        // turn adds two of each, and one final x is appended. Both then end at the same length,
        // which the DataPoint loop needs because it indexes them together.
        ArrayList<Double> xpoints = new ArrayList();
        xpoints.add(0d);
        ArrayList<Double> yline = new ArrayList<>();

        SimpleDateFormat df3 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String previousDate = "";
        try {
            // The date is parsed in the default time zone but formatted in the user's; moving to
            // noon before stepping back a day keeps the formatted result on the previous calendar
            // day for offsets under twelve hours. On a parse failure previousDate stays empty.
            cal2.setTime(df3.parse(dateString));
            cal2.add(Calendar.HOUR, 12);

            cal2.add(Calendar.DATE, -1);

            df3.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            previousDate = df3.format(cal2.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean isLogTurnTodayDayCreated = dbm.checkIfSMLogTurnDayExists(previousDate);
        boolean isLoGTodayCreated = dbm.checkIfSMLogsDayExists(dateString);

        double beforeLine = 0;

        // The row from midnight to the first turn comes from the day's first turn status when a
        // turn exists for the previous date; when only a log exists for today, it starts at 4.5.
        // The final else uses the same lookup as the first branch.
        if (isLogTurnTodayDayCreated) {
            beforeLine = getDayBeforeActivity(dateString, context);
        } else if (!isLogTurnTodayDayCreated && isLoGTodayCreated) {
            beforeLine = getStartingActivity(dateString, context);
        } else {
            beforeLine = getDayBeforeActivity(dateString, context);
        }

        // Two y values: one for the starting point at x 0 and one for the point paired with the
        // first turn's x, forming the flat segment before the first change.
        yline.add(beforeLine);
        yline.add(beforeLine);

        double y1 = 4;
        double x1 = 0;

        HashMap<Double, Double> mfgPredictions = new HashMap<Double, Double>();
        mfgPredictions.put(x1, y1);

        LineGraphSeries<DataPoint> series1;
        boolean isLogTurnCreated = dbm.checkIfSMLogTurnDayExists(dateString);
        double x3 = 0;

        // Clears everything, including any seek-bar markers, before the ticks and line are
        // redrawn.
        graph.removeAllSeries();

        drawTicks();



            if (isLogTurnCreated) {

            int totalTurnsPerDay = 0;

            // The edited graph counts carrier-edit turns; the other graphs count the regular
            // turns.
            if (witchGraphIsHere.equals("editedGraph")) {
                totalTurnsPerDay = dbm.SMLogTurnCarrierEditsTotalTurnsPerDay(dateString);
            } else {
                totalTurnsPerDay = dbm.SMLogTurnTotalTurnsPerDay(dateString);
            }


            if (witchGraphIsHere.equals("editedGraph")) {

                // In this branch all turns are read from index 0 in sorted order, and the status
                // is looked up by the hour string joined with the minute string.
                if (pref_userData.getIsGeoTab()) {

                    for (int i = 0; i < totalTurnsPerDay; i++) {

                        String hoursString = dbm.getSMLoGturnCarrierEditsCodeHoursSorted(dateString, i);
                        String minutesString = dbm.getSMLoGturnCarrierEditsCodeMinutesSorted(dateString, i);


                        // x is hours plus minutes / 60, so 6 and 30 give 6.5. It is added twice so
                        // the line steps vertically at that time from the old row to the new one.
                        x1 = Double.parseDouble(dbm.getSMLoGturnCarrierEditsCodeHoursSorted(dateString, i));
                        x3 = x1 + Double.parseDouble(dbm.getSMLoGturnCarrierEditsCodeMinutesSorted(dateString, i)) / 60;

                        xpoints.add(x3);
                        xpoints.add(x3);

                        y1 = Double.parseDouble(dbm.SMLogTurnCarrierEditsGetCodeStatusSorted(dateString, hoursString + minutesString));


                        // map the status code to the y position of its row
                        if (y1 == 4) {
                            yline.add(1.5d);
                            yline.add(1.5d);
                        } else if (y1 == 3) {
                            yline.add(2.5d);
                            yline.add(2.5d);
                        } else if (y1 == 2) {
                            yline.add(3.5d);
                            yline.add(3.5d);
                        } else if (y1 == 1) {
                            yline.add(4.5d);
                            yline.add(4.5d);
                        }

                    }

                } else {

                    // This branch skips the first two turns: i runs from 3, so turn indexes 2
                    // through totalTurnsPerDay - 1 are read. With two or fewer turns no change
                    // points are added.
                    for (int i = 3; i <= totalTurnsPerDay; ++i) {

                        x1 = Double.parseDouble(dbm.SMLogTurnCarrierEditsGetCodeHours(dateString, i - 1));
                        x3 = x1 + (Double.parseDouble(dbm.SMLogTurnCarrierEditsGetCodeMins(dateString, i - 1)) / 60);



                        xpoints.add(x3);
                        xpoints.add(x3);


                        y1 = Double.parseDouble(dbm.SMLogTurnCarrierEditsGetCodeStatus(dateString, i - 1));

                        if (y1 == 4) {
                            yline.add(1.5d);
                            yline.add(1.5d);
                        } else if (y1 == 3) {
                            yline.add(2.5d);
                            yline.add(2.5d);
                        } else if (y1 == 2) {
                            yline.add(3.5d);
                            yline.add(3.5d);
                        } else if (y1 == 1) {
                            yline.add(4.5d);
                            yline.add(4.5d);
                        }

                    }
                }

            } else if (totalTurnsPerDay > 2) {
                List<DispatchLoadListRes.log_turns> turns = dbm.getAllLogTurnsByDate(dateString);

                ArrayList<Double> hours1 = new ArrayList<>();
                ArrayList<Double> mins11 = new ArrayList<>();
                ArrayList<Double> status1 = new ArrayList<>();
                for (int k = 2; k < turns.size(); ++k) {
                    hours1.add(Double.parseDouble(turns.get(k).getCodeHours()));
                    mins11.add(Double.parseDouble(turns.get(k).getCodeMinutes()));
                    String jj = "3";
                    // Text and numeric codes are folded into 1 to 4: OFF and PC go with 1, ON and
                    // YM with 4, SB with 2, and D with 3. Any other value, including unknown text,
                    // falls to the default and becomes 1.
                    switch (turns.get(k).getCodeStatus()) {
                        case "OFF":
                        case "1":
                        case "PC":
                        default:
                            jj = "1";
                            break;
                        case "ON":
                        case "4":
                        case "YM":
                            jj = "4";
                            break;
                        case "2":
                        case "SB":
                            jj = "2";
                            break;
                        case "3":
                        case "D":
                            jj = "3";
                            break;

                    }
                    status1.add(Double.parseDouble(jj));
                }
                for (int i = 0; i < hours1.size(); ++i) {
                    // Same conversion as above, so 13 hours and 45 minutes give 13.75.
                    x1 = hours1.get(i) + mins11.get(i) / 60;

                    xpoints.add(x1);
                    xpoints.add(x1);

                    y1 = status1.get(i);
                    if (y1 == 4) {
                        yline.add(1.5d);
                        yline.add(1.5d);
                    } else if (y1 == 3) {
                        yline.add(2.5d);
                        yline.add(2.5d);
                    } else if (y1 == 2) {
                        yline.add(3.5d);
                        yline.add(3.5d);
                    } else if (y1 == 1) {
                        yline.add(4.5d);
                        yline.add(4.5d);
                    }

                }
            }

            // Today's date in the user's time zone decides whether the line stops at the current
            // time.
            Date currentTime = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();
            String currentDate = "";

            SimpleDateFormat timeZoneNow = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            timeZoneNow.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            currentDate = timeZoneNow.format(currentTime.getTime());

            // A finalized log always runs to 24, even when the date is today.
            if (dbm.checkIfSMLogIsFinal(dateString)) {
                xpoints.add(24d);

            } else if (dateString.equals(currentDate)) {

                // Current time as fractional hours, so 14:45 gives 14.75.
                double currentHour = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY) + (double) Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE) / 60.0f;

                xpoints.add(currentHour);

                LineGraphSeries<DataPoint> series11 = null;


                int size = 0;

                // size ends equal to xpoints.size(), so size - 1 is the last index, which now
                // holds the current time. When every status was 1 to 4, yline has the same length,
                // so its last value is the current row.
                for (int i = 0; i < xpoints.size(); ++i) {
                    size++;
                }
                // This series runs from the current time to 24 on the current row with an alpha of
                // 0 in its color, so nothing visible is drawn past now while the trace itself
                // stops at the current time.
                series11 = new LineGraphSeries<>(new DataPoint[]{
                        new DataPoint(xpoints.get(size - 1), yline.get(size - 1)),
                        new DataPoint(24, yline.get(size - 1)),


                });
                series11.setColor(Color.parseColor("#00FFFFFF"));
                graph.addSeries(series11);

            } else if (!dateString.equals(currentDate)) {
                xpoints.add(24d);
            } else {
                xpoints.add(24d);
            }

            // The trace is one series through every point in order; the paired x values make its
            // vertical steps.
            DataPoint[] data = new DataPoint[xpoints.size()];
            for (int k = 0; k < data.length; ++k) {
                data[k] = new DataPoint(xpoints.get(k), yline.get(k));
            }


            LineGraphSeries<DataPoint> graphLine = new LineGraphSeries<>(data);
            // Dark mode uses a lighter red for the trace and its vertical lines.
            String color = isDarkMode ? "#CF6679" : "#B22222";
            graphLine.setColor(Color.parseColor(color));



            graph.addSeries(graphLine);


            // vertical lines between consecutive points at the same x
            for (int i = 0; i < xpoints.size() - 1; i++) {
                // DrawVerticalLines returns null unless both x values match, so only the steps at
                // status changes are added again as separate segments.
                series1 = DrawVerticalLines(xpoints.get(i), yline.get(i), xpoints.get(i + 1), yline.get(i + 1));

                if (series1 != null) {
                    series1.setColor(Color.parseColor(color));
                    graph.addSeries(series1);
                }
            }


            getXPoints(xpoints);
            DecimalFormat df23 = new DecimalFormat("0.00");
            // Hours per row with two decimals, so 6.5 becomes 6.50. The list order is row 4.5,
            // 3.5, 2.5, 1.5, which the status mapping pairs with codes 1, 2, 3 and 4.
            String status45 = String.valueOf(df23.format(displayHours(xpoints, yline, 4.5)));
            String status35 = String.valueOf(df23.format(displayHours(xpoints, yline, 3.5)));
            String status25 = String.valueOf(df23.format(displayHours(xpoints, yline, 2.5)));
            String status15 = String.valueOf(df23.format(displayHours(xpoints, yline, 1.5)));


            hours.add(status45);
            hours.add(status35);
            hours.add(status25);
            hours.add(status15);

        }
        return hours;
    }
    /**
     * Draws the same trace from lists instead of the database. statusLog gives the row at midnight
     * followed by one status per change, so it needs one more entry than hoursLog: statuses 1 and
     * 3 with hour 06:30 give y [4.5, 4.5, 2.5, 2.5] against x [0, 6.5, 6.5, 24]. Returned hours
     * are formatted as 00.00, so 6.5 becomes 06.50, and the trace color does not follow dark mode.
     */
    public ArrayList<String> drawLogUDT(ArrayList<String> hoursLog, ArrayList<String> statusLog, boolean isDateToday) {



        ArrayList<String> hours = new ArrayList<>();

        ArrayList<Double> xpoints = new ArrayList();
        xpoints.add(0d);
        ArrayList<Double> yline = new ArrayList<>();


        double y1 = 4;
        double x1 = 0;

        // Every status adds two y values; codes outside 1 to 4 add none.
        for (String status : statusLog) {
            y1 = Double.parseDouble(status);


            if (y1 == 4) {
                yline.add(1.5d);
                yline.add(1.5d);
            } else if (y1 == 3) {
                yline.add(2.5d);
                yline.add(2.5d);
            } else if (y1 == 2) {
                yline.add(3.5d);
                yline.add(3.5d);
            } else if (y1 == 1) {
                yline.add(4.5d);
                yline.add(4.5d);
            }
        }

        HashMap<Double, Double> mfgPredictions = new HashMap<Double, Double>();
        mfgPredictions.put(x1, 4d);

        LineGraphSeries<DataPoint> series1;


        graph.removeAllSeries();

        drawTicks();


        // Each entry must be hours and minutes separated by a colon; a missing part makes
        // nextToken throw, and any text after a second colon is ignored.
        for (String hourString : hoursLog) {

            StringTokenizer st = new StringTokenizer(hourString, ":");
            String hours1 = st.nextToken();
            String mins11 = st.nextToken();

            x1 = Double.parseDouble(hours1);
            double x3 = x1 + Double.parseDouble(mins11) / 60;

            xpoints.add(x3);
            xpoints.add(x3);


        }


        // When the date is today, the last x is the current time, followed by the same invisible
        // extension to 24 as in drawLog.
        if (!isDateToday) {
            xpoints.add(24d);
        } else {

            double currentHour = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY) + (double) Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE) / 60.0f;

            xpoints.add(currentHour);

            LineGraphSeries<DataPoint> series11 = null;


            int size = 0;

            for (int i = 0; i < xpoints.size(); ++i) {
                size++;
            }
            series11 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(xpoints.get(size - 1), yline.get(size - 1)),
                    new DataPoint(24, yline.get(size - 1)),


            });
            series11.setColor(Color.parseColor("#00FFFFFF"));
            graph.addSeries(series11);


        }


        DataPoint[] data = new DataPoint[xpoints.size()];
        for (int k = 0; k < data.length; ++k) {
            data[k] = new DataPoint(xpoints.get(k), yline.get(k));
        }


        LineGraphSeries<DataPoint> graphLine = new LineGraphSeries<>(data);
        graphLine.setColor(Color.parseColor("#B22222"));

        graph.addSeries(graphLine);


        // vertical lines between consecutive points at the same x
        for (int i = 0; i < xpoints.size() - 1; i++) {
            series1 = DrawVerticalLines(xpoints.get(i), yline.get(i), xpoints.get(i + 1), yline.get(i + 1));
            if (series1 != null) {
                series1.setColor(Color.parseColor("#B22222"));   //red
                graph.addSeries(series1);
            }
        }


        getXPoints(xpoints);
        DecimalFormat df23 = new DecimalFormat("00.00");
        String status45 = String.valueOf(df23.format(displayHours(xpoints, yline, 4.5)));
        String status35 = String.valueOf(df23.format(displayHours(xpoints, yline, 3.5)));
        String status25 = String.valueOf(df23.format(displayHours(xpoints, yline, 2.5)));
        String status15 = String.valueOf(df23.format(displayHours(xpoints, yline, 1.5)));


        hours.add(status45);
        hours.add(status35);
        hours.add(status25);
        hours.add(status15);


        return hours;
    }

    /**
     * Returns a two-point segment only when x1 equals x2, which happens at a status change where
     * the x value is repeated; otherwise it returns null, which callers skip.
     */
    private LineGraphSeries DrawVerticalLines(double x1, double y1, double x2, double y2) {

        if (x1 == x2) {
            LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(x1, y1),
                    new DataPoint(x2, y2)
            });

            return series1;
        }

        return null;
    }


    /**
     * Replaces the two range markers with full-height vertical lines from y 1 to 5 at the given
     * hours. With toDelete, the second marker is still added but transparent, leaving one visible
     * line.
     */
    public void updateEditBarChanges(double xEdit1, double xEdit2, boolean toDelete) {
        graph.removeSeries(SeekBarSeries1);
        graph.removeSeries(SeekBarSeries2);
        SeekBarSeries1 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(xEdit1, 1), new DataPoint(xEdit1, 5)});
        SeekBarSeries2 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(xEdit2, 1), new DataPoint(xEdit2, 5)});
        SeekBarSeries1.setColor(Color.GREEN);
        if (toDelete) {
            SeekBarSeries2.setColor(Color.TRANSPARENT);
        } else {
            SeekBarSeries2.setColor(Color.GREEN);
        }
        graph.addSeries(SeekBarSeries1);
        graph.addSeries(SeekBarSeries2);
    }


    /**
     * Same as updateEditBarChanges but takes seek-bar positions in quarter hours: position 26
     * becomes 26 / 4.0 = 6.5, and 96 becomes 24.
     */
    public void onSeekBarListenerChange(int i, int i2, boolean toDelete) {
        graph.removeSeries(SeekBarSeries1);
        graph.removeSeries(SeekBarSeries2);
        Log.e("xValue1", String.valueOf(i));
        Log.e("xValue2", String.valueOf(i2));

        // Dividing by 4.0 keeps the fraction; integer division would drop the quarter hours.
        Double x1 = i / 4.0;
        Double x2 = i2 / 4.0;

        Log.e("x1", String.valueOf(x1));
        Log.e("x2", String.valueOf(x2));


        SeekBarSeries1 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(x1, 1), new DataPoint(x1, 5)});
        SeekBarSeries2 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(x2, 1), new DataPoint(x2, 5)});
        SeekBarSeries1.setColor(Color.GREEN);

        if (toDelete) {
            SeekBarSeries2.setColor(Color.TRANSPARENT);
        } else {
            SeekBarSeries2.setColor(Color.GREEN);

        }
        graph.addSeries(SeekBarSeries1);
        graph.addSeries(SeekBarSeries2);

    }


    // highlights the selected status between two x values
    public void onStatusSelected(double i, double i2, double status) {
        // Only one selection segment exists at a time: the previous one is removed before a
        // horizontal green line is drawn at y status from i to i2.
        graph.removeSeries(SeekBarSeries3);

        SeekBarSeries3 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(i, status), new DataPoint(i2, status)});
        SeekBarSeries3.setColor(Color.GREEN);
        graph.addSeries(SeekBarSeries3);

    }

    /**
     * Same as onStatusSelected but with boxed arguments; a null argument throws when it is unboxed
     * into a DataPoint.
     */
    public void onStatusSelectedTimePicker(Double xValue1, Double xValue2, Double status) {

        graph.removeSeries(SeekBarSeries3);

        SeekBarSeries3 = new LineGraphSeries<>(new DataPoint[]{new DataPoint(xValue1, status), new DataPoint(xValue2, status)});
        SeekBarSeries3.setColor(Color.GREEN);
        graph.addSeries(SeekBarSeries3);
    }
}

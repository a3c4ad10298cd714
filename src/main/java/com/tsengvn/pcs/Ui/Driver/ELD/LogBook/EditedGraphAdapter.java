/*
 * Draws one day's duty status log on a GraphView as a step line over a 0 to 24 hour axis, and
 * returns the hours spent on each status row. setUpGraph styles the axes and labels and stores the
 * dark mode flag that drawTicks and drawLog use for colors, so it should run before them. drawLog
 * clears every series and redraws the quarter-hour and half-hour ticks. It then builds parallel x
 * and y lists from the day's carrier-edit turns in the database, plots them, and totals them per
 * row with displayHours. updateEditBarChanges overlays two vertical markers, which stay until its
 * next call or the next drawLog.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class EditedGraphAdapter {

    /**
     * Supplies the color resources and the preference stores.
     */
    Context context;
    /**
     * The constructor sets this to "editedGraph". drawLog compares against that value to choose
     * the carrier-edit turn queries and plotting loops.
     */
    String witchGraphIsHere = "";
    public GraphView graph;
    SaveData.UserData pref_userData;
    /**
     * Markers from the last updateEditBarChanges call, kept so that the next call can remove them
     * before adding new ones.
     */
    LineGraphSeries<DataPoint> SeekBarSeries1, SeekBarSeries2, SeekBarSeries3;
    /**
     * Set by setUpGraph and false until that method runs; drawTicks and drawLog read it for their
     * colors.
     */
    boolean isDarkMode;

    public EditedGraphAdapter(Context context, GraphView graph) {

        this.context = context;
        this.witchGraphIsHere = "editedGraph";
        this.graph = graph;
        pref_userData = new SaveData.UserData(context);
    }

    /**
     * Only styles the viewport and labels and stores the dark mode flag; it adds no series.
     */
    public GraphView setUpGraph() {
        SaveData.General general = new SaveData.General(context);
        isDarkMode = general.getIsDarkMode();


        graph.getGridLabelRenderer().setVerticalAxisTitleTextSize(50.f);

        if (!isDarkMode) {

            graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));
        } else {
            graph.getGridLabelRenderer().setHorizontalAxisTitleColor(context.getResources().getColor(R.color.white));
            graph.getGridLabelRenderer().setVerticalLabelsColor(context.getResources().getColor(R.color.white));
        }

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        // Five blank labels keep the horizontal gridlines without printing any row values.
        staticLabelsFormatter.setVerticalLabels(new String[]{"", "", "", "", ""});
        // There are 25 labels for the whole hours 0 to 24, with M at both ends and N at 12. The
        // count matches setNumHorizontalLabels(25) below, so each label falls on a whole hour.
        staticLabelsFormatter.setHorizontalLabels(new String[]{"M", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "N", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "M"});
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        graph.getViewport().setMinY(4.0);
        graph.getViewport().setMaxY(4.0);
        graph.getViewport().setMaxX(24.d);
        graph.getViewport().setMinX(24.d);
        graph.getGridLabelRenderer().setTextSize(15.0f);
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
        graph.getGridLabelRenderer().setNumVerticalLabels(5);
        graph.getGridLabelRenderer().setNumHorizontalLabels(25);
        if (!isDarkMode) {
            graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
        } else {
            graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
            graph.getGridLabelRenderer().setGridColor(context.getResources().getColor(R.color.white));
        }

        graph.getGridLabelRenderer().setHorizontalLabelsVisible(true);
        graph.getGridLabelRenderer().setLabelHorizontalHeight(30);


        return graph;
    }

    /**
     * Adds 288 short segments, each as its own series: 48 quarter-hour marks and 24 half-hour
     * marks on each of four base lines. It adds to the existing series without clearing them,
     * which is why drawLog clears the graph before calling it.
     */
    public GraphView drawTicks() {

        double[] quarterticks = {0.25, 0.75, 1.25, 1.75, 2.25, 2.75,
                3.25, 3.75, 4.25, 4.75, 5.25, 5.75, 6.25,
                6.75, 7.25, 7.75, 8.25, 8.75,
                9.25, 9.75, 10.25, 10.75, 11.25, 11.75,
                12.25, 12.75, 13.25, 13.75,
                14.25, 14.75, 15.25, 15.75,
                16.25, 16.75, 17.25, 17.75,
                18.25, 18.75,
                19.25, 19.75, 20.25, 20.75, 21.25, 21.75,
                22.25, 22.75, 23.25, 23.75};
        double[] halfhourticks = {0.5, 1.5, 2.5,
                3.5, 4.5, 5.5, 6.5,
                7.5, 8.5, 9.5, 10.5, 11.5,
                12.5, 13.5, 14.5, 15.5,
                16.5, 17.5, 18.5,
                19.5, 20.5, 21.5,
                22.5, 23.5};

        int i, j;

        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        if (!isDarkMode) {
            p.setColor(Color.parseColor("#666666"));
        } else {
            p.setColor(context.getResources().getColor(R.color.white));
        }
        p.setStrokeWidth(1.0f);


        for (i = 0; i < 48; i++) {
            LineGraphSeries series = DrawTicks(quarterticks[i], 1, 0.15);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

            series = DrawTicks(quarterticks[i], 2, 0.15);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

            series = DrawTicks(quarterticks[i], 3.85, 0.15);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

            series = DrawTicks(quarterticks[i], 4.85, 0.15);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);
        }

        // Half-hour ticks are longer, at 0.25, with the same layout: they rise from 1 and 2, and
        // from bases 3.75 and 4.75 they end on 4.0 and 5.0.
        for (j = 0; j < 24; j++) {
            LineGraphSeries series = DrawTicks(halfhourticks[j], 1, 0.25);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

            series = DrawTicks(halfhourticks[j], 2, 0.25);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);


            series = DrawTicks(halfhourticks[j], 3.75, 0.25);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

            series = DrawTicks(halfhourticks[j], 4.75, 0.25);
            series.setThickness(1);
            series.setCustomPaint(p);
            graph.addSeries(series);

        }

        return graph;
    }

    /**
     * Builds a two-point vertical series from (x, y) up to (x, y + length).
     */
    private LineGraphSeries DrawTicks(double x, double y, double length) {

        return new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x, y),
                new DataPoint(x, y + length)

        });
    }

    /**
     * Reads turn 0 of activeDay itself, not of the date before it. Codes other than "1" to "4"
     * keep the default row 1.5. An IndexOutOfBoundsException from the lookup gives row 4.5. The
     * context argument is not read.
     */
    public double getDayBeforeActivity(String activeDay, Context context) {
        // maps the first duty status code of the day to its graph row
        double status = 1.5;

        SQLiteDBHandler smLogDbHandler = PCSApp.getInstance().getDatabaseInstance();

        try {
            String dayBeforeStatus = smLogDbHandler.SMLogTurnGetCodeStatus(activeDay, 0); // only the first turn code

            if (dayBeforeStatus.equals("4")) {
                status = 1.5;
            } else if (dayBeforeStatus.equals("3")) {
                status = 2.5;
            } else if (dayBeforeStatus.equals("2")) {
                status = 3.5;
            } else if (dayBeforeStatus.equals("1")) {
                status = 4.5;
            }
        } catch (IndexOutOfBoundsException e) {
            status = 4.5;
            e.getMessage();
        }

        return status;
    }

    /**
     * Returns row 4.5 whatever the arguments are.
     */
    public double getStartingActivity(String activeDay, Context context) {
        return 4.5;
    }

    public ArrayList<Double> getXPoints(ArrayList<Double> xList) {
        return xList;
    }

    /**
     * Returns four totals with two decimals each, for rows 4.5, 3.5, 2.5 and 1.5 in that order. If
     * activeDay has no turn records, it returns an empty list and the graph is left with only the
     * ticks.
     */
    public ArrayList<String> drawLog(String activeDay) {
        ArrayList<String> hrs = new ArrayList<>();
        SQLiteDBHandler smLogDbHandler = PCSApp.getInstance().getDatabaseInstance();
        ArrayList<Double> xList = new ArrayList<>();
        xList.add(0.d);
        // yList starts one entry longer than xList. Each turn adds two entries to both lists, and
        // the closing end point adds one x, so the lists are the same size when plotted.
        ArrayList<Double> yList = new ArrayList<>();

        // Until setTimeZone is called below, this formatter parses in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String prevDay = "";
        try {

            calendar.setTime(sdf.parse(activeDay));
            // Moving to noon before stepping back one day keeps the formatted result on the
            // previous calendar date, even when the parsing zone and the user's zone differ by
            // less than 12 hours. On a ParseException, prevDay stays empty.
            calendar.add(Calendar.HOUR, 12);
            calendar.add(Calendar.DATE, -1);

            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            prevDay = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean dayBeforeTurn = smLogDbHandler.checkIfSMLogTurnDayExists(prevDay);
        boolean dayBeforeNewSMLog = smLogDbHandler.checkIfSMLogsDayExists(activeDay);
        double dayBef;

        // Only when prevDay has no turns but activeDay has log records does the start row come
        // from getStartingActivity (4.5). The other two cases both use getDayBeforeActivity.
        if (dayBeforeTurn) {


            dayBef = getDayBeforeActivity(activeDay, context);

        } else if (!dayBeforeTurn && dayBeforeNewSMLog) {

            dayBef = getStartingActivity(activeDay, context);
        } else {
            dayBef = getDayBeforeActivity(activeDay, context);
        }
        // Added twice so that, with the initial x of 0 and the first turn's x, the pair forms the
        // flat run from midnight to the first change.
        yList.add(dayBef);
        yList.add(dayBef);
        HashMap<Double, Double> xyPair = new HashMap<>();
        xyPair.put(0d, 4.d);
        boolean checkIfSmLogTurnForDay = smLogDbHandler.checkIfSMLogTurnDayExists(activeDay);


        // Clearing also removes the edit-bar markers, so updateEditBarChanges has to be called
        // again after a redraw to show them.
        graph.removeAllSeries();
        drawTicks();


        if (checkIfSmLogTurnForDay) {

            int totalNoTurns;

            if (witchGraphIsHere.equals("editedGraph")) {
                totalNoTurns = smLogDbHandler.SMLogTurnCarrierEditsTotalTurnsPerDay(activeDay);
            } else {
                totalNoTurns = smLogDbHandler.SMLogTurnTotalTurnsPerDay(activeDay);
            }
            if (witchGraphIsHere.equals("editedGraph")) {


                if (pref_userData.getIsGeoTab()) {
                    String hrValCerti, minValCerti;
                    double hrVal, minVal;

                    // Each turn adds its x twice and its row twice, which builds a staircase. With
                    // a start row of 4.5 and turns at 6.0 (code 4) and 14.5 (code 1), the points
                    // are (0,4.5), (6,4.5), (6,1.5), (14.5,1.5), (14.5,4.5) and then the end
                    // point.
                    for (int u = 0; u < totalNoTurns; u++) {
                        hrValCerti = smLogDbHandler.getSMLoGturnCarrierEditsCodeHoursSorted(activeDay, u);
                        minValCerti = smLogDbHandler.getSMLoGturnCarrierEditsCodeMinutesSorted(activeDay, u);

                        // Minutes are divided by 60 to give fractional hours, so hour "13" and
                        // minute "30" give x 13.5.
                        hrVal = Double.parseDouble(smLogDbHandler.getSMLoGturnCarrierEditsCodeHoursSorted(activeDay, u));
                        minVal = Double.parseDouble(smLogDbHandler.getSMLoGturnCarrierEditsCodeMinutesSorted(activeDay, u)) / 60;
                        xList.add(hrVal + minVal);
                        xList.add(hrVal + minVal);
                        // The status is looked up by joining the raw hour and minute strings, so
                        // "13" and "30" query "1330". A "Certify" entry maps to row 0.
                        String sorted = smLogDbHandler.SMLogTurnCarrierEditsGetCodeStatusSorted(activeDay, hrValCerti + minValCerti);
                        double selectedSortedCodeStatus;
                        if (sorted.equals("Certify")) {
                            selectedSortedCodeStatus = 0;
                        } else {
                            selectedSortedCodeStatus = Double.parseDouble(sorted);
                        }
                        if (selectedSortedCodeStatus == 4) {
                            yList.add(1.5);
                            yList.add(1.5);

                        } else if (selectedSortedCodeStatus == 3) {
                            yList.add(2.5);
                            yList.add(2.5);

                        } else if (selectedSortedCodeStatus == 2) {
                            yList.add(3.5);
                            yList.add(3.5);

                        } else if (selectedSortedCodeStatus == 1) {
                            yList.add(4.5);
                            yList.add(4.5);

                        } else if (selectedSortedCodeStatus == 0) {//certify
                            yList.add(0.d);
                            yList.add(0.d);
                        }


                    }

                } else {
                    // Reads the turns at indexes 2 through totalNoTurns - 1, so this loop does not
                    // plot the first two stored turns of the day.
                    for (int i = 3; i <= totalNoTurns; i++) {
                        double hrVal, minVal;

                        hrVal = Double.parseDouble(smLogDbHandler.SMLogTurnCarrierEditsGetCodeHours(activeDay, i - 1));

                        minVal = Double.parseDouble(smLogDbHandler.SMLogTurnCarrierEditsGetCodeMins(activeDay, i - 1)) / 60;
                        xList.add(hrVal + minVal);
                        xList.add(hrVal + minVal);
                        double selectedCi;
                        // Codes 1 to 4 map to rows 4.5, 3.5, 2.5 and 1.5, the same mapping that
                        // getDayBeforeActivity uses.
                        selectedCi = Double.parseDouble(smLogDbHandler.SMLogTurnCarrierEditsGetCodeStatus(activeDay, i - 1));
                        if (selectedCi == 4) {
                            yList.add(1.5);
                            yList.add(1.5);

                        } else if (selectedCi == 3) {
                            yList.add(2.5);
                            yList.add(2.5);

                        } else if (selectedCi == 2) {
                            yList.add(3.5);
                            yList.add(3.5);

                        } else if (selectedCi == 1) {
                            yList.add(4.5);
                            yList.add(4.5);

                        }

                    }
                }


            }


            // currentDate is formatted in the user's zone and in the same MM/dd/yyyy form, so it
            // can be compared with activeDay as a string.
            Date currentDateTime = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();

            SimpleDateFormat sdf0 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            sdf0.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String currentDate = sdf0.format(currentDateTime.getTime());

            boolean IsSMLogFinal = smLogDbHandler.checkIfSMLogIsFinal(activeDay);

            // A final log ends at hour 24, and so does any day other than today in the user's
            // zone. Today's log ends at the current hour plus minutes/60, so 15:45 gives 15.75.
            if (IsSMLogFinal) {
                xList.add(24.d);
            } else {
                if (activeDay.equals(currentDate)) {
                    xList.add(Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY) + Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE) / 60.d);
                    int len = 0;
                    for (double xx : xList) {
                        len++;
                    }

                    // The two lists are the same size here, so len - 1 indexes the end point. This
                    // extra series runs from that point to hour 24 on the same row, in a color
                    // whose alpha is zero.
                    LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                            new DataPoint(xList.get(len - 1), yList.get(len - 1)),
                            new DataPoint(24.d, yList.get(len - 1))
                    });
                    series.setColor(Color.parseColor("#00FFFFFF"));

                    graph.addSeries(series);


                } else if (!activeDay.equals(currentDate)) {

                    xList.add(24.d);

                } else {
                    xList.add(24.d);
                }
            }


            // Pairs xList and yList by index, which relies on both lists being the same size.
            DataPoint[] series = new DataPoint[xList.size()];
            for (int k = 0; k < series.length; k++) {
                series[k] = new DataPoint(xList.get(k), yList.get(k));
            }
            LineGraphSeries showSeries = new LineGraphSeries<>(series);
            if (isDarkMode) {
                showSeries.setColor(Color.parseColor("#CF6679"));
            } else {
                showSeries.setColor(Color.parseColor("#B22222"));
            }
            graph.addSeries(showSeries);


            // DrawVerticalLines returns a series only for neighbouring points that share an x,
            // which are the jumps between rows at each turn. Every other pair gives null and is
            // skipped.
            for (int j = 0; j < xList.size() - 1; j++) {
                LineGraphSeries rectangleSeries = DrawVerticalLines(xList.get(j), yList.get(j), xList.get(j + 1), yList.get(j + 1));
                if (rectangleSeries != null) {
                    if (isDarkMode) {
                        rectangleSeries.setColor(Color.parseColor("#CF6679"));
                    } else {
                        rectangleSeries.setColor(Color.parseColor("#B22222"));
                    }
                    graph.addSeries(rectangleSeries);

                }
            }


            getXPoints(xList);
            DecimalFormat df = new DecimalFormat("0.00");


            // Each total adds up the lengths of the runs that sit on one row; displayHours shows
            // the arithmetic.
            String offTotalHrs = String.valueOf(df.format(displayHours(xList, yList, 4.5)));
            String SBTotalHrs = String.valueOf(df.format(displayHours(xList, yList, 3.5)));
            String D1Hrs = String.valueOf(df.format(displayHours(xList, yList, 2.5)));
            String D2Hrs = String.valueOf(df.format(displayHours(xList, yList, 1.5)));


            hrs.add(offTotalHrs);
            hrs.add(SBTotalHrs);
            hrs.add(D1Hrs);
            hrs.add(D2Hrs);


        }

        return hrs;
    }

    /**
     * Both markers span y 1 to 5, covering every row. The right marker is drawn fully transparent
     * when rightCertify is true, but it is still added and tracked. On the first call, the fields
     * being removed are still null.
     */
    public void updateEditBarChanges(double leftDrag, double rightDrag, boolean rightCertify) {
        graph.removeSeries(SeekBarSeries1);
        graph.removeSeries(SeekBarSeries2);
        SeekBarSeries1 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(leftDrag, 1.0),
                new DataPoint(leftDrag, 5.0)
        });
        SeekBarSeries2 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(rightDrag, 1.0),
                new DataPoint(rightDrag, 5.0)
        });

        SeekBarSeries1.setColor(Color.GREEN);
        if (rightCertify) {
            SeekBarSeries2.setColor(Color.TRANSPARENT);
        } else {
            SeekBarSeries2.setColor(Color.GREEN);
        }

        graph.addSeries(SeekBarSeries1);
        graph.addSeries(SeekBarSeries2);
    }

    /**
     * Adds x[i+1] - x[i] for every i whose y[i] equals lineNo, so vertical jumps add zero. x must
     * have at least as many entries as y. With x [0, 6, 6, 14.5, 14.5, 24], y [4.5, 4.5, 1.5, 1.5,
     * 4.5, 4.5] and lineNo 4.5, the total is 6 + 0 + 9.5 = 15.5.
     */
    public double displayHours(ArrayList<Double> x, ArrayList<Double> y, double lineNo) {
        double totalHrs = 0.0;
        for (int i = 0; i < y.size() - 1; i++) {
            if (y.get(i) == lineNo) {
                double start = x.get(i);
                double end = x.get(i + 1);
                totalHrs += end - start;
            }
        }
        return totalHrs;
    }

    /**
     * Returns null when the two points differ in x, because those horizontal runs are already part
     * of the main series.
     */
    private LineGraphSeries DrawVerticalLines(double x1, double y1, double x2, double y2) {
        if (x1 == x2) {

            return new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(x1, y1),
                    new DataPoint(x2, y2)
            });
        } else {
            return null;
        }
    }
}

/*
 * Shows one driver's daily log for a chosen date as a duty-status step graph and a table of status
 * changes, then snapshots the whole layout into a one-page PDF. The date shown in dateText is the
 * state every step reads: drawLog builds graph series from the database turns for that date,
 * populateListView fills the table rows, and setGraphToImage swaps the live graph for a bitmap
 * and, 500 ms later, drawLogList captures the layout and createPdf writes the file. View sizes
 * measured after the first layout pass feed every bitmap capture, so capture cannot start before
 * layout. When isPrint is false the activity returns the written file and finishes; otherwise each
 * written PDF is kept in listOfPDFs for one multi-file email.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.CheckPasscodeActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class DailyLogPDFView extends AppCompatActivity {
    public Context context;
    /**
     * Dates in MM/dd/yyyy form, sorted oldest first in onCreate; listOfDatesPosition indexes the
     * one on screen.
     */
    public ArrayList<String> listOfDates;
    private TextView dateText, driver;
    private LinearLayout llScroll;
    private GraphView graph;
    private ImageView signatureImage, PDFgraphImage;
    /**
     * Pixel sizes read from the laid-out views; they stay zero until the first layout pass or
     * focus change fills them, and the bitmap captures use them as their width and height.
     */
    public int graphHeight, graphWidth, screenHeight, screenWidth, logTurnHeight, logTurnWidth;
    private SQLiteDBHandler db;
    private TextView onTotal, offTotal, sbTotal, drTotal;
    /**
     * Index into listOfDates of the shown date, kept between 0 and listOfDatesMaxValue by the day
     * buttons.
     */
    private int listOfDatesPosition;
    private int listOfDatesMaxValue;
    private ImageButton dayBefore, dayAfter;
    /**
     * Read from the launching intent; false means return the PDF to the caller and finish, true
     * means stay open and collect PDFs for email.
     */
    private boolean isPrint;
    /**
     * Set once real view sizes have been read; onResume only redraws and re-captures after this.
     */
    public boolean firstTime = false;
    SaveData.UserData pref_userData;
    private TextView tv_shareLogs;
    private LinearLayout bottomButton;
    private TextView header_log_date;
    private LinearLayout log_turn_pdf;
    private TextView text_available_6070_text;
    /**
     * Every PDF file written while the activity is open, each at most once, since createPdf checks
     * contains before adding; email attaches all of them.
     */
    public ArrayList<File> listOfPDFs;
    LayoutInflater inflater;
    private ImageView log_turn_pdf_picture;
    /**
     * Full-layout snapshot taken by runner and consumed, then replaced by a scaled copy, in
     * createPdf.
     */
    private Bitmap bitmap;

    /**
     * Wires the views, reads the date list and options from the intent, fills the header,
     * signature and first log, then waits for layout to measure views and start the first capture.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_pdf_view);
        inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);


        // Requests hardware acceleration for this window, the same flag being passed as both value
        // and mask.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        llScroll = (LinearLayout) findViewById(R.id.PDFView);

        log_turn_pdf = (LinearLayout) findViewById(R.id.log_turn_pdf);
        signatureImage = (ImageView) findViewById(R.id.signatureImage);
        PDFgraphImage = (ImageView) findViewById(R.id.PDFgraphImage);
        log_turn_pdf_picture = (ImageView) findViewById(R.id.log_turn_pdf_picture);

        driver = (TextView) findViewById(R.id.driver);
        dateText = (TextView) findViewById(R.id.dateText);
        dayBefore = (ImageButton) findViewById(R.id.DayBefore);
        dayAfter = (ImageButton) findViewById(R.id.DayAfter);
        offTotal = (TextView) findViewById(R.id.offTotal);
        sbTotal = (TextView) findViewById(R.id.sbTotal);
        drTotal = (TextView) findViewById(R.id.drTotal);
        onTotal = (TextView) findViewById(R.id.onTotal);
        header_log_date = (TextView) findViewById(R.id.header_log_date);
        bottomButton = (LinearLayout) findViewById(R.id.bottomButton);
        text_available_6070_text = (TextView) findViewById(R.id.header_subtext);

        listOfPDFs = new ArrayList<>();

        tv_shareLogs = (TextView) findViewById(R.id.shareLogs);
        graph = (GraphView) findViewById(R.id.PDFgraph);

        // The caller passes the dates to show and whether this is a print run; isPrint defaults to
        // false when absent.
        Intent i = getIntent();
        listOfDates = i.getStringArrayListExtra("listOfDates");
        isPrint = i.getBooleanExtra("isPrint", false);

        // Sorts the MM/dd/yyyy date strings by calendar date, oldest first. The list must be
        // non-null and non-empty, since index size - 1 is read right away.
        Collections.sort(listOfDates, new StringDateComparator());

        // Starts on the newest date, the last index after sorting.
        listOfDatesMaxValue = listOfDates.size() - 1;
        listOfDatesPosition = listOfDatesMaxValue;

        // With only one date there is no earlier day to step back to, so the back button is hidden
        // from the start.
        if (listOfDatesMaxValue == 0) {
            dayBefore.setVisibility(View.INVISIBLE);
        }
        dateText.setText(listOfDates.get(listOfDatesMaxValue));
        // The newest date is shown, so there is never a later day at this point.
        dayAfter.setVisibility(View.INVISIBLE);
        // Header shows the same date spelled out, full month name and unpadded day, as built by
        // convertDate.
        String date = convertDate(dateText.getText().toString());
        header_log_date.setText(date);


        // The signature is kept as a Base64 string under the key "Signature"; an empty string
        // means none is saved and the image is left as in the layout.
        SharedPreferences sp1 = context.getSharedPreferences("Signature",
                Activity.MODE_PRIVATE);
        String image = sp1.getString("Signature", "");

        SaveData.UserData userData = new SaveData.UserData(context);
        String driversName = userData.getUserFullName();
        Log.e("driversName", driversName);
        driver.setText(driversName);



        sp1 = context.getSharedPreferences("UserData",
                Activity.MODE_PRIVATE);
        // The cycle setting is read as text; "0" and "70" both give the 70 hour/8 day line, and
        // any other value, including the "error" default, leaves the header subtext unchanged.
        String available6070 = sp1.getString("log6070", "error");

        if (available6070.equals("0")) {
            text_available_6070_text.setText("USA Property 70 hour/8 day");
        } else if (available6070.equals("60")) {
            text_available_6070_text.setText("USA Property 60 hour/7 day");
        } else if (available6070.equals("70")) {
            text_available_6070_text.setText("USA Property 70 hour/8 day");
        }

        if (!image.equals("")) {
            Bitmap bitmapImage = StringToBitMap(image);
            signatureImage.setImageBitmap(bitmapImage);
        }

        // Order matters: axes and labels are set before drawLog adds series, and the table is
        // filled for the same date before capture.
        setButtonListeners();
        setUpGraph();
        drawLog();
        populateListView();
        // Sizes are zero until layout finishes, so measuring and the first setGraphToImage wait
        // for this callback; the listener removes itself so the capture runs only once.
        ViewTreeObserver vto = llScroll.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    graphHeight = graph.getHeight();
                    graphWidth = graph.getWidth();
                    screenHeight = llScroll.getHeight();
                    screenWidth = llScroll.getWidth();
                    logTurnHeight = log_turn_pdf.getHeight();
                    logTurnWidth = log_turn_pdf.getWidth();
                    firstTime = true;
                    setGraphToImage();
                    llScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    /**
     * Reformats an MM/dd/yyyy string into month-name form using the device's default locale for
     * the output; any parse failure yields the text "Date not known" instead of throwing.
     */
    public String convertDate(String dateStr) {
        Date date;
        String formattedDate;
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            date = inputDateFormat.parse(dateStr);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMMM d, yyyy");
            formattedDate = outputDateFormat.format(date);
        } catch (Exception e) {
            formattedDate = "Date not known";
            Log.e("parsing error", e.getMessage());
        }

        return formattedDate;
    }

    /**
     * Refreshes the stored view sizes on every focus change, whether gaining or losing, and marks
     * them as known.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        graphHeight = graph.getHeight();
        graphWidth = graph.getWidth();
        screenHeight = llScroll.getHeight();
        screenWidth = llScroll.getWidth();
        logTurnHeight = log_turn_pdf.getHeight();
        logTurnWidth = log_turn_pdf.getWidth();
        firstTime = true;
    }

    /**
     * On returning with sizes known, redraws and captures the newest date, then walks back through
     * earlier dates. Each pass sets the text to listOfDates[i], draws, then clicks the back
     * button, whose handler runs at once, moves the position down by one and redraws and captures
     * that date. With three dates the loop runs for i 0 and 1 and the position goes 2, 1, 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstTime) {
            graphHeight = graph.getHeight();
            graphWidth = graph.getWidth();
            screenHeight = llScroll.getHeight();
            screenWidth = llScroll.getWidth();

            dateText.setText(listOfDates.get(listOfDates.size() - 1));
            drawLog();
            setGraphToImage();
            for (int i = 0; i < listOfDatesMaxValue; i++) {
                dateText.setText(listOfDates.get(i));
                drawLog();
                dayBefore.performClick();
            }
        }
    }

    /**
     * Renders a view into a new ARGB bitmap of the given size. If creation or drawing throws, for
     * example for a zero width or height, a blank 1x1 bitmap is returned instead, so callers
     * always get a non-null bitmap.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b;
        try {
            b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
        } catch (Exception e) {
            e.printStackTrace();
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return b;
    }

    /**
     * Uses the stored graphWidth and graphHeight, so the sizes must already be measured. The
     * canvas subclass reports itself as hardware accelerated while the graph draws into it.
     */
    public void setGraphToImage() {
        Bitmap bitmap = Bitmap.createBitmap(graphWidth, graphHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap) {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }
        };
        graph.draw(canvas);
        // Hides the live graph and shows its picture so the later layout snapshot contains the
        // static image; drawLog reverses this swap.
        graph.setVisibility(View.GONE);
        PDFgraphImage.setVisibility(View.VISIBLE);
        PDFgraphImage.setImageBitmap(bitmap);
        // The 500 ms delay lets the view swap reach the screen before drawLogList captures the
        // layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawLogList();
            }
        }, 500);
    }

    /**
     * Captures the whole log layout at its measured size into the bitmap field, then writes it out
     * as the PDF.
     */
    public void runner() {
        bitmap = loadBitmapFromView(llScroll, screenWidth, screenHeight);
        createPdf();
    }

    /**
     * The table capture is posted to run later on the UI thread, while runner is called right
     * away, so runner's layout snapshot is taken before the posted task swaps in the table
     * picture.
     */
    public void drawLogList() {
        log_turn_pdf_picture.post(new Runnable() {
            public void run() {
                Bitmap bitmap = loadBitmapFromView(log_turn_pdf, logTurnWidth, logTurnHeight);
                log_turn_pdf_picture.setImageBitmap(bitmap);

            }
        });
        runner();
    }

    /**
     * Makes a single page the size of the display in pixels, scales the layout snapshot to fill it
     * and draws it at the origin. The file goes to a PDFs folder under external storage, created
     * when missing, named dailyLog plus the shown date with slashes turned to dashes, for example
     * dailyLogMM-dd-yyyy.pdf. Writing again for the same date replaces the file.
     */
    private void createPdf() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float hight = displaymetrics.heightPixels;
        float width = displaymetrics.widthPixels;

        int convertHighet = (int) hight, convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                convertWidth, convertHighet, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        canvas.drawPaint(paint);

        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet,
                true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);


        document.finishPage(page);

        String targetPdf = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFs";
        File directory = new File(targetPdf);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String Filedate = dateText.getText().toString();
        Filedate = Filedate.replaceAll("/", "-");
        File dailyLog = new File(directory, "dailyLog" + Filedate + ".pdf");
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(dailyLog)) {
            document.writeTo(out);
            written = true;
            // Adds the file only after writeTo succeeds, and only once per path, so repeat
            // captures of one date attach a single file.
            if (!listOfPDFs.contains(dailyLog)) {
                listOfPDFs.add(dailyLog);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();

        // Without isPrint the caller gets the file and the shown date, with RESULT_OK only if the
        // write succeeded. In print mode the bottom button is rebound to a logout action,
        // replacing the share listener from setButtonListeners after the first PDF is written.
        if (!isPrint) {
            Intent i = new Intent();
            i.putExtra("PDF_File", dailyLog);
            i.putExtra("Date", dateText.getText().toString());
            setResult(written ? RESULT_OK : RESULT_CANCELED, i);
            finish();
        } else {
            tv_shareLogs.setText("Logout");
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout clears every value in the Inspection preferences before opening the
                    // login screen with isLogout set.
                    SharedPreferences pref = getSharedPreferences("Inspection", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.clear().apply();
                    Intent intent = new Intent(DailyLogPDFView.this, LoginActivity.class);
                    intent.putExtra("isLogout", true);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Styles the axes; the vertical labels are blank and the 25 horizontal labels mark hours 0 to
     * 24, with M at both midnights and N at noon.
     */
    private void setUpGraph() {

        graph.getGridLabelRenderer().setVerticalAxisTitleTextSize(50);
        graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.parseColor("#28578a"));
        graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(
                graph);
        staticLabelsFormatter
                .setVerticalLabels(new String[]{"", "", "", "", ""});

        staticLabelsFormatter.setHorizontalLabels(new String[]{"M", "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "10", "11", "N", "1", "2", "3", "4", "5", "6", "7",
                "8", "9", "10", "11", "M"});
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        graph.getViewport().setMinY(4);
        graph.getViewport().setMaxY(4);
        graph.getViewport().setMaxX(24);
        graph.getViewport().setMinX(24);

        graph.getGridLabelRenderer().setTextSize(30);
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
        graph.getGridLabelRenderer().setNumVerticalLabels(5);
        graph.getGridLabelRenderer().setNumHorizontalLabels(25);
        graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(true);
        graph.getGridLabelRenderer().setLabelHorizontalHeight(30);

    }

    /**
     * Adds small tick marks for every quarter and half hour across four horizontal bands, each
     * tick its own two-point series. The 48 quarter values get 0.15-long ticks and the 24 half
     * values 0.25-long ones, 288 series in all. In the two lower bands ticks rise from y 1.0 and
     * 2.0; in the upper bands they start lower, at 3.85 or 3.75 and 4.85 or 4.75, so both lengths
     * end exactly at 4.0 and 5.0.
     */
    public void drawTicks() {

        double[] increments = {.25, .75, 1.25, 1.75, 2.25, 2.75, 3.25, 3.75, 4.25, 4.75, 5.25,
                5.75, 6.25, 6.75, 7.25, 7.75, 8.25, 8.75, 9.25, 9.75, 10.25, 10.75, 11.25, 11.75,
                12.25, 12.75, 13.25, 13.75, 14.25, 14.75, 15.25, 15.75, 16.25, 16.75, 17.25, 17.75,
                18.25, 18.75, 19.25, 19.75, 20.25, 20.75, 21.25, 21.75, 22.25, 22.75, 23.25, 23.75};

        double[] halfIncrements = {.5, 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7.5, 8.5, 9.5, 10.5, 11.5,
                12.5, 13.5, 14.5, 15.5, 16.5, 17.5, 18.5, 19.5, 20.5, 21.5, 22.5, 23.5};
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(1);
        for (int j = 0; j < increments.length; j++) {

            LineGraphSeries<DataPoint> series = DrawTicks(increments[j], 1.0, .15);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);
            series = DrawTicks(increments[j], 2.0, .15);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);

            series = DrawTicks(increments[j], 3.85, .15);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);

            series = DrawTicks(increments[j], 4.85, .15);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);
        }

        for (int j = 0; j < halfIncrements.length; j++) {
            LineGraphSeries<DataPoint> series = DrawTicks(halfIncrements[j], 1.0, .25);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);
            series = DrawTicks(halfIncrements[j], 2.0, .25);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);

            series = DrawTicks(halfIncrements[j], 3.75, .25);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);

            series = DrawTicks(halfIncrements[j], 4.75, .25);
            series.setThickness(1);
            series.setCustomPaint(paint);
            graph.addSeries(series);
        }

    }

    /**
     * Returns a vertical segment at x equal to timeOfDay, running from y equal to the second
     * argument up by tickLength; for example 6.5, 1.0, 0.25 gives the points (6.5, 1.0) and (6.5,
     * 1.25).
     */
    public LineGraphSeries DrawTicks(double timeOfDay, double activity_xOffset,
                                     double tickLength) {
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{new DataPoint(
                timeOfDay, activity_xOffset),
                new DataPoint(timeOfDay, activity_xOffset + tickLength)});
        return series;
    }

    /**
     * Finds the row the line should start on from the previous day's last status. The date is
     * parsed at midnight, moved to midday and back one day, then formatted in the user's time
     * zone; starting from midday keeps the formatted date on the intended previous day when the
     * parse and user zones differ by less than twelve hours.
     */
    public double getDayBeforeActivity() {
        String date = dateText.getText().toString();
        String newDate = "";

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar
                .getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        try {
            cal.setTime(format.parse(date));
            cal.add(Calendar.HOUR, 12);
            cal.add(Calendar.DATE, -1);
            format.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            newDate = format.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Maps the last turn's status, index totalTurns - 1, to a y row: 4 to 1.5, 3 to 2.5, 2 to
        // 3.5, and 1 or anything else to 4.5. A day with no turns also gives 4.5.
        boolean foundDay = db.checkIfSMLogTurnDayExists(newDate);
        if (foundDay) {
            int totalTurns = db.SMLogTurnTotalTurnsPerDay(newDate);
            String status = db.SMLogTurnGetCodeStatus(newDate, totalTurns - 1);
            if (status.equals("4")) {
                return 1.5;
            } else if (status.equals("3")) {
                return 2.5;
            } else if (status.equals("2")) {
                return 3.5;
            } else if (status.equals("1")) {
                return 4.5;
            } else {
                return 4.5;
            }
        } else {
            return 4.5;
        }

    }

    /**
     * Same mapping as getDayBeforeActivity, but taken from turn index 1 of the shown date.
     */
    public double getStartingActivity() {
        String date = dateText.getText().toString();
        String status = db.SMLogTurnGetCodeStatus(date, 1);
        if (status.equals("4")) {
            return 1.5;
        } else if (status.equals("3")) {
            return 2.5;
        } else if (status.equals("2")) {
            return 3.5;
        } else if (status.equals("1")) {
            return 4.5;
        } else {
            return 4.5;
        }
    }

    /**
     * Builds two parallel lists for a step graph: time starts with 0 and status with the starting
     * row twice, and each turn adds its time twice and its row twice. For one turn at 6.0 into row
     * 2.5 from row 4.5, time becomes 0, 6, 6, 24 and status 4.5, 4.5, 2.5, 2.5, giving the points
     * (0, 4.5), (6, 4.5), (6, 2.5), (24, 2.5).
     */
    public void drawLog() {
        PDFgraphImage.setVisibility(View.GONE);
        graph.setVisibility(View.VISIBLE);
        Double totalTimeOfTurn = 0.00;
        ArrayList<Double> time = new ArrayList<>();
        time.add(totalTimeOfTurn);
        Double totalStatusOfTurn = 0.00;
        ArrayList<Double> status = new ArrayList<>();

        String dateBefore = dateText.getText().toString();
        String newDate = "";

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar
                .getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        try {
            cal.setTime(format.parse(dateBefore));
            cal.add(Calendar.HOUR, 12);
            cal.add(Calendar.DATE, -1);
            format.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            newDate = format.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        boolean foundDayBefore = db.checkIfSMLogTurnDayExists(newDate);
        boolean foundDay = db.checkIfSMLogsDayExists(dateText.getText().toString());

        Double activity = 0.00;
        // Prefers the previous day's last status; if that day has no turns but this day has logs,
        // uses this day's turn 1. Otherwise the previous-day lookup still runs and, finding no
        // day, returns row 4.5.
        if (foundDayBefore) {
            activity = getDayBeforeActivity();
        } else if (!foundDayBefore && foundDay) {
            activity = getStartingActivity();
        } else {
            activity = getDayBeforeActivity();
        }

        status.add(activity);
        status.add(activity);

        HashMap<Double, Double> line5050_timeStart_y = new HashMap<>();
        double HMS_y = 4.00;
        line5050_timeStart_y.put(totalTimeOfTurn, HMS_y);

        String date = dateText.getText().toString();
        boolean foundDay2 = db.checkIfSMLogTurnDayExists(date);


        // Clears the previous date's lines before the ticks are added again, so series from
        // different days never stack.
        graph.removeAllSeries();
        drawTicks();

        // REDRAW LOG
        if (foundDay2) {
            int TotalTurnsPerDay = db.SMLogTurnTotalTurnsPerDay(date);
            int status_xOffest = 3;

            // Turns are read from index 2 up to the last one, the same range the table in
            // populateListView shows; minutes become fractions of an hour, so 6 h 30 min gives
            // 6.5.
            for (int x = status_xOffest; x <= TotalTurnsPerDay; x++) {
                Double totalHoursOfDuty = Double.parseDouble(db.SMLogTurnGetCodeHours(date, x - 1));
                Double totalMinOfDuty = Double.parseDouble(db.SMLogTurnGetCodeMins(date, x - 1));
                totalMinOfDuty = totalMinOfDuty / 60.0;
                totalTimeOfTurn = (totalHoursOfDuty + totalMinOfDuty);
                time.add(totalTimeOfTurn);
                time.add(totalTimeOfTurn);
                totalStatusOfTurn = Double.parseDouble(db.SMLogTurnGetCodeStatus(date, x - 1));
                if (totalStatusOfTurn == 4) {
                    status.add(1.50);
                    status.add(1.50);
                } else if (totalStatusOfTurn == 3) {
                    status.add(2.50);
                    status.add(2.50);
                } else if (totalStatusOfTurn == 2) {
                    status.add(3.50);
                    status.add(3.50);
                } else if (totalStatusOfTurn == 1) {
                    status.add(4.50);
                    status.add(4.50);
                }
            }

            // Today's date in the user's time zone, in the same MM/dd/yyyy form as the shown date,
            // so the two can be compared as strings.
            Date today = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();
            SimpleDateFormat timeFormat2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            timeFormat2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String browserTime = timeFormat2.format(today.getTime());

            boolean final_log = db.checkIfSMLogIsFinal(dateText.getText().toString());
            // For today's log that is not yet final, the line stops at the current time rounded to
            // the nearest quarter hour instead of at 24. At 14:20 the end is 14.25; at 14:55 it is
            // 15.0.
            if (final_log == false && dateText.getText().toString().equals(browserTime)) {

                int hours_of_the_day = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY);
                int minutes_of_the_hour = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE);



                // Current time rounded to the nearest quarter hour
                for (int y = 0; y < 1; y++) {
                    if (minutes_of_the_hour >= 0 && minutes_of_the_hour <= 7) {

                        totalTimeOfTurn = Double.valueOf(hours_of_the_day);
                        time.add(totalTimeOfTurn);

                    } else if (minutes_of_the_hour > 7 && minutes_of_the_hour <= 23) {
                        totalTimeOfTurn = Double.valueOf(hours_of_the_day) + .25;
                        time.add(totalTimeOfTurn);
                    } else if (minutes_of_the_hour > 23 && minutes_of_the_hour <= 38) {
                        totalTimeOfTurn = Double.valueOf(hours_of_the_day) + .50;
                        time.add(totalTimeOfTurn);
                    } else if (minutes_of_the_hour > 38 && minutes_of_the_hour <= 53) {
                        totalTimeOfTurn = Double.valueOf(hours_of_the_day) + .75;
                        time.add(totalTimeOfTurn);
                    } else if (minutes_of_the_hour > 53 && minutes_of_the_hour <= 59) {
                        totalTimeOfTurn = Double.valueOf(hours_of_the_day) + 1.00;
                        time.add(totalTimeOfTurn);
                    }
                }
                // finalTime ends equal to time.size(), so index finalTime - 1 is the last point.
                int finalTime = 0;
                for (int x = 0; x < time.size(); x++) {
                    finalTime = finalTime + 1;
                }

                // Joins the last point to hour 24 in a colour with zero alpha, so this segment
                // adds nothing visible.
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                        new DataPoint(time.get(finalTime - 1), status.get(finalTime - 1)),
                        new DataPoint(24, status.get(finalTime - 1))});
                series.setColor(Color.parseColor("#00FFFFFF"));
                graph.addSeries(series);
            } else {

                // Both branches close the line at hour 24.
                if (!dateText.getText().toString().equals(browserTime)) {
                    time.add(24.00);
                } else {
                    time.add(24.00);
                }
            }
            // Pairs each time with the status at the same index; status has as many entries as
            // time or more, so the index stays in range.
            DataPoint[] dp = new DataPoint[time.size()];
            for (int x = 0; x < dp.length; x++) {
                dp[x] = new DataPoint(time.get(x), status.get(x));
            }

            LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dp);
            series.setColor(Color.parseColor("#B22222"));

            graph.addSeries(series);

            // Each pair of neighbouring points is checked, and DrawVerticalLines returns a segment
            // only where the times match, which is where the status changes; other pairs return
            // null and are skipped.
            for (int i = 0; i < time.size() - 1; i++) {
                double startTime = time.get(i);
                double startStatus = status.get(i);
                double endTime = time.get(i + 1);
                double endStatus = status.get(i + 1);
                series = DrawVerticalLines(startTime, startStatus, endTime, endStatus);
                if (series != null) {
                    series.setColor(Color.parseColor("#B22222"));
                    graph.addSeries(series);
                }
            }
            // Totals per duty status
            DecimalFormat df = new DecimalFormat("#.##");
            // Rows 4.5, 3.5, 2.5 and 1.5 are totalled as off duty, sleeper berth, driving and on
            // duty. DecimalFormat shows up to two decimals with none when whole, so 6.25 stays
            // 6.25 and 6.0 shows as 6.
            String offDuty = String.valueOf(df.format(displayHours(time, status, 4.50)));

            String sleeperBerth = String.valueOf(df.format(displayHours(time, status, 3.50)));
            String driving = String.valueOf(df.format(displayHours(time, status, 2.50)));
            String onDuty = String.valueOf(df.format(displayHours(time, status, 1.50)));
            offTotal.setText(offDuty);
            sbTotal.setText(sleeperBerth);
            drTotal.setText(driving);
            onTotal.setText(onDuty);

        }
    }

    /**
     * Rebuilds the table for the shown date with one inflated row per turn from index 2 to the
     * last, each giving start time, status name and location. Old rows are removed first so dates
     * do not mix.
     */
    public void populateListView() {
        log_turn_pdf_picture.setVisibility(View.GONE);
        log_turn_pdf.setVisibility(View.VISIBLE);
        String date = dateText.getText().toString();
        log_turn_pdf.removeAllViewsInLayout();
        int TotalTurnsPerDay = db.SMLogTurnTotalTurnsPerDay(date);
        for (int x = 2; x < TotalTurnsPerDay; x++) {
            View log_turn_pdf_status = inflater.inflate(R.layout.log_turn_pdf_inflator, null);
            TextView statusText = (TextView) log_turn_pdf_status.findViewById(R.id.status);
            TextView startTimeText = (TextView) log_turn_pdf_status.findViewById(R.id.startTime);
            TextView locationText = (TextView) log_turn_pdf_status.findViewById(R.id.Location);
            log_turn_pdf.addView(log_turn_pdf_status, log_turn_pdf.getChildCount());

            // Hours and minutes are joined and reread as a 24-hour time, then shown in 12-hour
            // form, so 14:30 becomes 02:30 PM; if parsing fails the row keeps the layout's default
            // text.
            String timeStr = db.SMLogTurnGetCodeHours(date, x) + ":"
                    + db.SMLogTurnGetCodeMins(date, x);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                Date dt = sdf.parse(timeStr);

                SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a", Locale.US);

                startTimeText.setText(sdfs.format(dt));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Codes 1 to 4 become Off Duty, Sleeper Berth, Driving and On Duty, the same order as
            // graph rows 4.5 down to 1.5; any other code is shown as it is.
            String code = db.SMLogTurnGetCodeStatus(date, x);

            if (code.equals("1")) {
                code = "Off Duty";

            } else if (code.equals("2")) {
                code = "Sleeper Berth";

            } else if (code.equals("3")) {
                code = "Driving";

            } else if (code.equals("4")) {
                code = "On Duty";

            }

            statusText.setText(code);

            // Shown as city, then state, separated by a comma.
            locationText.setText(db.getSMLogTurnCity(date, x) + ", "
                    + db.getSMLogTurnState(date, x));

        }
    }

    /**
     * Returns a segment only when both points share a time, that is a vertical step from one
     * status row to another; for any other pair it returns null.
     */
    public LineGraphSeries DrawVerticalLines(double startTime, double startStatus,
                                             double endTime, double endStatus) {
        LineGraphSeries<DataPoint> series = null;
        if (startTime == endTime) {
            series = new LineGraphSeries<>(new DataPoint[]{new DataPoint(startTime, startStatus),
                    new DataPoint(endTime, endStatus)});
        }
        return series;
    }

    /**
     * Decodes a Base64 string given without line wraps into a bitmap; returns null on a decoding
     * exception, and BitmapFactory also gives null when the bytes are not an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Sums the spans where the status at index x equals the requested row, using time[x + 1] -
     * time[x]. With time 0, 6, 6, 24 and status 4.5, 4.5, 2.5, 2.5, row 4.5 gives 6 + 0 = 6 and
     * row 2.5 gives 18. Exact comparison works because rows are always set from the same four
     * literals.
     */
    public double displayHours(ArrayList<Double> time, ArrayList<Double> status,
                               double duty_status) {
        double total = 0.00;
        for (int x = 0; x < status.size() - 1; x++) {
            if (status.get(x) == duty_status) {
                double start_time = time.get(x);
                double end_time = time.get(x + 1);
                double tookPlaceFor = end_time - start_time;
                total = total + tookPlaceFor;
            }
        }
        return total;
    }

    /**
     * Both day buttons move the position one step within the list bounds and show or hide the
     * arrows at each end, then always redraw the graph, rebuild the table and start a new capture,
     * even when the position did not move.
     */
    public void setButtonListeners() {
        dayAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listOfDatesPosition < listOfDatesMaxValue) {
                    listOfDatesPosition++;
                    dayBefore.setVisibility(View.VISIBLE);
                    dateText.setText(listOfDates.get(listOfDatesPosition));
                    if (listOfDatesPosition == listOfDatesMaxValue) {
                        dayAfter.setVisibility(View.INVISIBLE);
                    }
                }
                drawLog();
                populateListView();
                setGraphToImage();
            }
        });

        dayBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listOfDatesPosition > 0) {
                    listOfDatesPosition--;
                    dayAfter.setVisibility(View.VISIBLE);
                    dateText.setText(listOfDates.get(listOfDatesPosition));
                    if (listOfDatesPosition == 0) {
                        dayBefore.setVisibility(View.INVISIBLE);
                    }
                }
                drawLog();
                populateListView();
                setGraphToImage();

            }
        });

        // Re-measures, returns to the newest date, redraws it and calls createPdf directly with
        // whatever snapshot the bitmap field holds right now, while setGraphToImage schedules a
        // fresh capture 500 ms later. email then sends every PDF collected so far.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                graphHeight = graph.getHeight();
                graphWidth = graph.getWidth();
                screenHeight = llScroll.getHeight();
                screenWidth = llScroll.getWidth();

                dateText.setText(listOfDates.get(listOfDates.size() - 1));
                drawLog();
                populateListView();
                setGraphToImage();
                createPdf();

                email();
            }
        });
    }

    /**
     * Shares every collected PDF in one send-multiple intent addressed to the user's own email,
     * with the shown date in the subject and body. Files are passed as FileProvider content URIs
     * with read permission granted so the receiving app can open them, and the activity finishes
     * once the chooser is started.
     */
    public void email() {

        SaveData.UserData userData = new SaveData.UserData(context);
        String date = dateText.getText().toString();
        date = date.replaceAll("/", "-");

        ArrayList<Uri> pdfUri = new ArrayList<>();
        for (int y = 0; y < listOfPDFs.size(); y++) {
            pdfUri.add(FileProvider.getUriForFile(context, "com.tsengvn.pcs.my.package.name.provider", listOfPDFs.get(y)));
        }

        Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);
        email.setType("application/pdf");

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{userData.getUserEmail()});

        email.putExtra(Intent.EXTRA_SUBJECT, userData.getUserFullName() + "'s Driver Daily Log for " + date);
        email.putExtra(Intent.EXTRA_TEXT, userData.getUserFullName() + "'s Driver Daily Log for " + date);
        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUri);
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(email);

        finish();
    }

    /**
     * After the normal back action, a non-empty Code in the Inspection preferences sends the user
     * to the passcode check screen; an empty or missing code does nothing more.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences pref = getSharedPreferences("Inspection", MODE_PRIVATE);
        String code = pref.getString("Code", "");
        if (code.equals("")) {
        } else {
            Intent intent = new Intent(this, CheckPasscodeActivity.class);
            startActivity(intent);
        }
    }
}

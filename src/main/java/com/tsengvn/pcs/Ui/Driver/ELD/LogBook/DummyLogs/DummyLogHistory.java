/*
 * Shows a list of dated log rows with check boxes, and prints or shares the logs for the checked
 * dates; it also runs a spotlight tutorial and captures a signature. Checking a box adds that
 * row's date to listOfDatesToSend and updates counter, which decides whether the share bar is
 * shown. With a network, print and share hand the selected dates to DailyLogPDFWebView. Without
 * one, they ask DailyLogPDFView for one PDF per date, one request at a time through
 * onActivityResult, and then email the collected files or merge and print them. onStart either
 * starts the tutorial once the layout is measured or closes the screen.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook.DummyLogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFView;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The row views, selection lists and counter are shared by the check box listeners, the tutorial
 * and the result chain, so they must all change on the main thread.
 */
public class DummyLogHistory extends AppCompatActivity {

    public Button Back;
    public LinearLayout TimeDateLog;
    public TextView dayOfWeek, PastDate, ONTotal, DRTotal;
    public ImageView finalOrNot;
    public CheckBox checkBox;
    public String todaysDate;

    public ScrollView logHistoryViewLayout;
    public LinearLayout shareLayout,print,share, view;

    public Context context;
    TimeDateUtil timeDateUtil;
    SQLiteDBHandler db;
    String encodedImage;
    /**
     * Number of boxes checked right now; each check adds one and each uncheck takes one away.
     */
    public int counter = 0;
    /**
     * Set before the layout listener is added, so a later onStart in the same instance does not
     * start the tutorial again.
     */
    private boolean spotlightStarted = false;
    /**
     * Dates in the order their boxes were checked; this order sets the order of the offline PDF
     * requests and of the merged print.
     */
    public ArrayList<String> listOfDatesToSend = new ArrayList<>();

    /**
     * PDFs received during one offline print or share chain, in arrival order; cleared before each
     * chain starts.
     */
    public ArrayList<File> listOfpdfFiles = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_fourth_screen);

        // Kept so the anonymous listeners and onActivityResult can reach the activity.
        context = this;

        timeDateUtil = new TimeDateUtil(this);

        Toolbar menu_toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (menu_toolbar != null) {
            setSupportActionBar(menu_toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //Set up variables
        logHistoryViewLayout = (ScrollView) findViewById(R.id.logHistoryViewLayout);
        TimeDateLog = (LinearLayout) findViewById(R.id.TimeDateLog);

        shareLayout=(LinearLayout)findViewById(R.id.shareLayout);
        print=(LinearLayout)findViewById(R.id.print);
        share=(LinearLayout)findViewById(R.id.share);

        // Clearing first means each row's child index equals its index in listOfDates, which the
        // check box listener relies on.
        TimeDateLog.removeAllViewsInLayout();
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        db = PCSApp.getInstance().getDatabaseInstance();

        shareLayout.setVisibility(View.INVISIBLE);

        List<String> dateList = db.SMLogTurnGetAllDays();

            Set<String> set = new LinkedHashSet<>(dateList);
            set.addAll(dateList);
            dateList.clear();
            dateList.addAll(set);
            Collections.sort(dateList);
            Collections.reverse(dateList);
            // These fixed dates are the ones the rows display.
            final ArrayList<String> listOfDates = new ArrayList<>(dateList);
            listOfDates.clear();
            listOfDates.add("10/20/2019");
            listOfDates.add("10/21/2019");
            listOfDates.add("10/22/2019");
            listOfDates.add("10/23/2019");
            listOfDates.add("10/24/2019");
            listOfDates.add("10/25/2019");
            listOfDates.add("10/26/2019");
            // Only the first listSize dates get rows; with 5, the rows show 10/20/2019 through
            // 10/24/2019.
            int listSize = listOfDates.size();
            listSize = 5;
            for (int i = 0; i < listSize; i++) {
                final View rowView = inflater.inflate(R.layout.timedatelogfield, null);
                // Row ids run from 0 to 4; showTutorial finds rows 0, 3 and 4 by these ids.
                rowView.setId(i);
                // These fields are reassigned for every row, so after the loop they point at the
                // last row's views; the listener below uses the captured rowView instead.
                dayOfWeek = (TextView) rowView.findViewById(R.id.text_day_of_week);
                finalOrNot=(ImageView)rowView.findViewById(R.id.finalOrNot);
                PastDate = (TextView) rowView.findViewById(R.id.text_past_date);
                ONTotal = (TextView) rowView.findViewById(R.id.totalON);
                DRTotal = (TextView) rowView.findViewById(R.id.totalDR);
                checkBox = (CheckBox) rowView.findViewById(R.id.checkBox);
                // Appending at the current child count keeps child index equal to i.
                TimeDateLog.addView(rowView, TimeDateLog.getChildCount());
                PastDate.setText(listOfDates.get(i));

                // The totals are fixed text and are the same on every row.
                ONTotal.setText("14");
                DRTotal.setText("11");

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.isChecked()) {
                            counter++;
                            // The date is found from the row's current position in TimeDateLog
                            // rather than from a captured i.
                            int position = TimeDateLog.indexOfChild(rowView);
                            listOfDatesToSend.add(listOfDates.get(position));
                        } else {
                            counter--;
                            int position = TimeDateLog.indexOfChild(rowView);
                            // remove(Object) removes the first equal string, which is this row's
                            // date because a box cannot be checked twice in a row.
                            listOfDatesToSend.remove(listOfDates.get(position));
                        }
                        // Example: check two rows and counter is 2, so the bar shows; uncheck both
                        // and counter is 0, so the bar is GONE and no longer takes up space.
                        if (counter > 0) {
                            shareLayout.setVisibility(View.VISIBLE);
                        } else {
                            shareLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // Print and share use listOfDatesToSend, so they are wired up after the rows exist.
            addListenerOnButton();
            LinearLayout imageView = findViewById(R.id.btn_Signature);

        // The signature result returns with request code 100 and is saved in onActivityResult.
        imageView.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                getSignature();
                }
            });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Show the spotlight tutorial when requested or on the first visit; otherwise close
        boolean showTutorial = getIntent().getBooleanExtra("showSpotlight", false);

        final SharedPreferences pref_firstTime = context.getSharedPreferences("Initialize", MODE_PRIVATE);

        if (showTutorial) {
            // onStart runs again each time the screen returns to the foreground, and this flag
            // keeps the tutorial from being queued twice.
            if (spotlightStarted)
                return;
            spotlightStarted = true;
            // The targets read view positions, so the tutorial waits for a global layout pass,
            // when the views have been measured.
            findViewById(R.id.btn_Signature).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    findViewById(R.id.logHistoryViewLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showTutorial(false);
                }
            });
        } else if (pref_firstTime.getBoolean("isFirstTime_FourthScreen", true)) {
            // First visit without the extra: the tutorial runs once, and the flag is cleared as
            // soon as it starts.
            findViewById(R.id.btn_Signature).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    findViewById(R.id.btn_Signature).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showTutorial(true);
                    pref_firstTime.edit().putBoolean("isFirstTime_FourthScreen", false).apply();
                }
            });
        } else
            finish();
    }

    /**
     * Runs six targets in order. When it ends, a first-time run saves the flag and closes the
     * screen, and any other run opens MainActivity.
     */
    public void showTutorial(final boolean isFirstTime) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Screen size in pixels, used to place and size the targets that are not tied to a view.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        SimpleTarget SUM_part_Date = new SimpleTarget.Builder(this)
                .setPoint(displaymetrics.heightPixels / 2, displaymetrics.widthPixels / 2)
                .setShape(new Circle(0f)) // radius should be in px
                .setTitle("This is the Log History Screen.")
                .setDescription("You will be able to see your logs from previous days.")
                .build();

        // ============================================================================ //
        //Tutorial for Date Card
        View firstDateCard = findViewById(0);
        // Looks up the fourth and fifth rows by the ids set in onCreate; both rows must exist or
        // this lookup fails.
        final View secondDateCardcheckBox = findViewById(3).findViewById(R.id.checkBox);
        final View thirdDateCardcheckBox = findViewById(4).findViewById(R.id.checkBox);
        // Created on the main thread, so the posted clicks run on the UI thread.
        final Handler handler = new Handler();

        SimpleTarget DateCard = new SimpleTarget.Builder(this)
                .setPoint(firstDateCard.getPivotX(), firstDateCard.getPivotY())
                .setShape(new Circle(displaymetrics.heightPixels / 2)) // radius should be in px
                .setTitle("View Log")
                .setDescription("To view the graph for the log, click on the card with the date you want." +
                        "\nTo print or share the log, click on the check box.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {

                    }

                    @Override
                    public void onEnded(SimpleTarget target) {

                    }
                })
                .build();

        // ============================================================================ //
        //Tutorial for shareLayout visibility

        View shareLayout=findViewById(R.id.shareLayout);

        // When this target starts, it waits 1 second, clicks the fourth row's box, then 1 second
        // later clicks the fifth. The clicks go through the real listener, so counter and
        // listOfDatesToSend change and the share bar appears.
        SimpleTarget shareOptions = new SimpleTarget.Builder(this)
                .setPoint(shareLayout.getPivotX(), displaymetrics.heightPixels)
                .setShape(new Circle(displaymetrics.heightPixels / 1.5f))
                .setTitle("Share Options")
                .setDescription("Once a card is checked, you will see 3 options. You may select more than one card.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget target) {
                        handler.postDelayed(new Runnable() {
                            // The runnable reposts itself once; this flag makes its second run
                            // click the other box.
                            boolean clickSecond = false;
                            @Override
                            public void run() {
                                if (clickSecond)
                                    thirdDateCardcheckBox.performClick();
                                else {
                                    secondDateCardcheckBox.performClick();
                                    clickSecond = true;
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        // Cancels any click still pending, so nothing is clicked after the user
                        // moves past this target.
                        handler.removeCallbacksAndMessages(null);
                    }
                })
                .build();

        // ============================================================================ //
        //Tutorial for Signature

        LinearLayout signatureLayout = findViewById(R.id.btn_Signature);

        SimpleTarget Signature = new SimpleTarget.Builder(this)
                .setPoint((signatureLayout))
                .setShape(new Circle(150f)) // radius should be in px
                .setTitle("Signature")
                .setDescription("To change your signature on file, click this button.")
                .build();

        // ============================================================================ //
        //Tutorial for Print

        LinearLayout printLayout = findViewById(R.id.print);

        SimpleTarget Print = new SimpleTarget.Builder(this)
                .setPoint(printLayout)
                .setShape(new Circle(150f)) // radius should be in px
                .setTitle("Print Log")
                .setDescription("To print your log(s), click this button.")
                .build();

        // ============================================================================ //
        //Tutorial for Share

        LinearLayout shareButton = findViewById(R.id.share);

        SimpleTarget Share = new SimpleTarget.Builder(this)
                .setPoint(shareButton)
                .setShape(new Circle(150f)) // radius should be in px
                .setTitle("Share Log")
                .setDescription("You view or share the log(s), click this button.")
                .build();

        // Targets play in the order given; a touch outside the highlight closes the tutorial and
        // still calls onEnded.
        Spotlight.with(this)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(SUM_part_Date, DateCard,shareOptions,Signature,Print,Share)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onEnded() {
                        if (isFirstTime) {
                            // Saves the same flag that onStart writes when the tutorial starts.
                            context.getSharedPreferences("Initialize", MODE_PRIVATE).edit().putBoolean("isFirstTime_FourthScreen", false).apply();
                            finish();
                        }
                        else
                            startActivity(new Intent(context, MainActivity.class));
                    }
                })
                .start();
    }

    public void getSignature(){
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(new Intent(this,SignatureActivity_Finalize.class),100);
    }
    /**
     * With a network, the whole selection goes to the web view, even when it is empty. Offline
     * with no selection, a click does nothing. Offline with a selection, the chain starts at the
     * first selected date.
     */
    public void addListenerOnButton() {
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    Intent intent = new Intent(DummyLogHistory.this, DailyLogPDFWebView.class);
                    intent.putExtra("listOfDates", listOfDatesToSend); // the selected dates
                    intent.putExtra("sharePrintOrView", "Print Log");
                    startActivity(intent);
                }
                else if (listOfDatesToSend.size() != 0) {
                    listOfpdfFiles.clear();
                    getPDFsPrint(listOfDatesToSend.get(0));
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    Intent intent = new Intent(DummyLogHistory.this, DailyLogPDFWebView.class);
                    intent.putExtra("listOfDates", listOfDatesToSend); // the selected dates
                    intent.putExtra("sharePrintOrView", "Share Log");
                    startActivity(intent);
                }
                else if (listOfDatesToSend.size() != 0) {
                    listOfpdfFiles.clear();
                    getPDFs(listOfDatesToSend.get(0));
                }
            }
        });

    }

    /**
     * Requests one date's PDF under code 987; onActivityResult then asks for the next date or
     * sends the email.
     */
    public void getPDFs(String date) {
        ArrayList<String> dateList = new ArrayList<String>();
        dateList.add(date);
        Intent intent = new Intent(this, DailyLogPDFView.class);
        intent.putExtra("listOfDates", dateList);
        intent.putExtra("isPrint", false);
        startActivityForResult(intent, 987);
    }

    /**
     * Same as getPDFs but uses code 988, whose chain ends in print().
     */
    public void getPDFsPrint(String date) {
        ArrayList<String> dateList = new ArrayList<String>();
        dateList.add(date);
        Intent intent = new Intent(this, DailyLogPDFView.class);
        intent.putExtra("listOfDates", dateList);
        intent.putExtra("isPrint", false);
        startActivityForResult(intent, 988);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_CANCELED result is ignored for every request code, so a cancelled step ends
        // its chain without an email or print.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 100) {
                Activity activity = (Activity) context;
                if (resultCode == activity.RESULT_OK) {
                    // Stores the returned data URI as text together with the current log date, in
                    // two separate edits to the same file.
                    encodedImage = data.getData().toString();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("Signature", MODE_PRIVATE);
                    sharedPreferences.edit().putString("Signature", encodedImage).apply();
                    sharedPreferences.edit().putString("Date", timeDateUtil.getLogDate()).apply();
                }
            }
            if (requestCode == 987) {
                Activity activity = (Activity) context;
                if (resultCode == activity.RESULT_OK) {

                    // Each result adds its PDF and requests the date after the returned one.
                    // listOfDatesToSend is only read, so the selection stays as the boxes show it.
                    File file = (File) data.getExtras().get("PDF_File");
                    String string = (String) data.getExtras().get("Date");
                    listOfpdfFiles.add(file);

                    // Example: selection ["10/22/2019","10/20/2019"]. A result dated 10/22/2019
                    // sets next to 1 and requests 10/20/2019; that result sets next to 2 and the
                    // email is sent. A date that is not in the list leaves next at 0, so the first
                    // date is requested again.
                    int next = 0;
                    for (int i = 0; i < listOfDatesToSend.size(); i++) {
                        if (listOfDatesToSend.get(i).equals(string)) {
                            next = i + 1;
                            break;
                        }
                    }

                    if (next < listOfDatesToSend.size()) {
                        getPDFs(listOfDatesToSend.get(next));
                    } else
                        email();
                }
            }

            // Same chain as 987, but each step requests through getPDFsPrint and the last step
            // calls print().
            if (requestCode == 988) {
                Activity activity = (Activity) context;
                if (resultCode == activity.RESULT_OK) {

                    File file = (File) data.getExtras().get("PDF_File");
                    String string = (String) data.getExtras().get("Date");
                    listOfpdfFiles.add(file);
                    int next = 0;
                    for (int i = 0; i < listOfDatesToSend.size(); i++) {
                        if (listOfDatesToSend.get(i).equals(string)) {
                            next = i + 1;
                            break;
                        }
                    }
                    if (next < listOfDatesToSend.size()) {
                        getPDFsPrint(listOfDatesToSend.get(next));
                    } else
                        print();
                }
            }
        }
    }

    /**
     * Sends every collected PDF in one ACTION_SEND_MULTIPLE intent, with a subject built from the
     * user's full name.
     */
    public void email() {
        SaveData.UserData userData = new SaveData.UserData(context);
        ArrayList<Uri> uris = new ArrayList<>();

        for (int i = 0; i < listOfpdfFiles.size(); i++) {
            // FileProvider turns each file into a content URI under this authority, and
            // FLAG_GRANT_READ_URI_PERMISSION below lets the receiving app read it.
            Uri photoUri = FileProvider.getUriForFile(context, "com.tsengvn.pcs.my.package.name.provider", listOfpdfFiles.get(i));
            uris.add(photoUri);
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("application/pdf");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, userData.getUserFullName() + "'s Driver Daily Log(s)");
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(emailIntent);
    }

    /**
     * Merges the collected PDFs into one file in external storage, then prints it through the
     * system print framework.
     */
    public void print() {
        PDFMergerUtility PDFmerger = new PDFMergerUtility();
        String destinationFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFs/mergedFile.pdf";
        try {

            // Sources are merged in list order, which is the order the results arrived, which is
            // the selection order.
            for (int i = 0; i < listOfpdfFiles.size(); i++) {
                PDFmerger.addSource(listOfpdfFiles.get(i));
            }
            PDFmerger.setDestinationFileName(destinationFile);

            // A merge failure is logged and no print job is started.
            try {
                PDFmerger.mergeDocuments();

            } catch (Exception e) {
                Log.e("PDF merging error", e.getMessage());
                return;
            }

        } catch (FileNotFoundException e) {
            // Thrown by addSource when a collected file cannot be opened; no merge or print
            // follows.
            Log.e("PDF not found Exception", e.getMessage());
            return;
        }

        final File PDFfile = new File(destinationFile);
        // onLayout describes the document and onWrite copies the merged file into the descriptor
        // from the print framework.
        PrintDocumentAdapter pda = new PrintDocumentAdapter() {
            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(PDFfile);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    byte[] buf = new byte[1024];
                    int bytesRead;

                    // Copies 1 KB at a time until read returns -1 at end of file.
                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // The whole file is written, so all pages are reported whatever range was
                    // requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee) {
                    // reported as failed; streams are closed below
                    callback.onWriteFailed(ee.getMessage());
                } catch (Exception e) {
                    // reported as failed; streams are closed below
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                // Returns at once when the framework has cancelled this layout pass.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("dailyLog").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
                // Passing true tells the framework the content changed, so it goes on to call
                // onWrite.
                callback.onLayoutFinished(pdi, true);

            }


        };

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        // Null attributes let the print dialog use its defaults.
        printManager.print(jobName, pda, null);
    }
    /**
     * Returns true whenever an active NetworkInfo exists; the connection state is not read.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}

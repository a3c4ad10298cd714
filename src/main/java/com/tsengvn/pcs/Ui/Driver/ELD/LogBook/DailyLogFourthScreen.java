/*
 * Lists up to fourteen SM log days read from the local database as rows, each showing a weekday, a
 * certification icon, two totals and a checkbox. Ticked dates collect in listOfDatesToSend, and
 * the print and share buttons sort them by date. With a network reported, the whole list goes to
 * DailyLogPDFWebView. Offline, one DailyLogPDFView call is made per date, and onActivityResult
 * chains each result to the next date, ending in email() or print(). The signature button opens
 * SignatureActivity_Finalize with request code 100, and the returned value is stored in
 * SharedPreferences.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.SMLogsDataRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DailyLogFourthScreen extends AppCompatActivity {

    public ScrollView logHistoryViewLayout;
    public Context context;
    public LinearLayout TimeDateLog;
    public LinearLayout shareLayout;
    public LinearLayout print;
    public LinearLayout share;
    public LinearLayout view;
    public TextView dayOfWeek;
    public ImageView finalOrNot;
    public TextView PastDate;
    public TextView ONTotal;
    public TextView DRTotal;
    public CheckBox checkBox;
    public Button Back;
    public String todaysDate;
    /**
     * Holds the number of currently ticked rows; the checkbox listener keeps it in step with
     * listOfDatesToSend, and shareLayout is shown only while it is above zero.
     */
    public int counter = 0;
    /**
     * These are the dates ticked for print or share. Offline, onActivityResult also walks this
     * list one date at a time.
     */
    public ArrayList<String> listOfDatesToSend = new ArrayList<>();
    /**
     * PDFs returned by DailyLogPDFView pile up here while the dates are walked, and are then passed to
     * email() or merged in print().
     */
    public ArrayList<File> listOfpdfFiles = new ArrayList<>();
    TimeDateUtil timeDateUtil;
    SaveData.UserData pref_userData;
    View rowView;
    /**
     * Holds the string form of the URI returned by the signature screen, set in onActivityResult
     * for request 100.
     */
    String encodedImage;
    boolean isDarkMode;
    /**
     * Set from the "cameFromSecond" intent extra and read only in onBackPressed; it stays false
     * when the extra is absent.
     */
    boolean cameFromSecond;
    SQLiteDBHandler db;
    public DailyLogFourthScreen() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_fourth_screen);
        context = this;

        pref_userData = new SaveData.UserData(this);
        timeDateUtil = new TimeDateUtil(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        logHistoryViewLayout = findViewById(R.id.logHistoryViewLayout);
        TimeDateLog = findViewById(R.id.TimeDateLog);
        shareLayout = findViewById(R.id.shareLayout);
        print = findViewById(R.id.print);
        share = findViewById(R.id.share);
        // The row container is emptied before rows are added, so each row lands at the index given
        // by getChildCount().
        TimeDateLog.removeAllViewsInLayout();

        LayoutInflater layoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        db = PCSApp.getInstance().getDatabaseInstance();
        final List<SMLogsDataRes> smLogsList = db.getAllSMLogsData();
        // The rows are built from the front of the reversed list, so the fourteen shown are the
        // last fourteen returned by getAllSMLogsData.
        Collections.reverse(smLogsList);
        //Get Current mode
        SaveData.General pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
        if (getIntent().hasExtra("cameFromSecond")) cameFromSecond = getIntent().getExtras().getBoolean("cameFromSecond", false);

        if (isDarkMode) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            ConstraintLayout constraintLayout = findViewById(R.id.root);
            constraintLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

        }

        //Pagination
        //Load only 14 logs
        int dateListSize = smLogsList.size();
        // This caps the rows at fourteen. For example, 20 logs give 14 rows plus the footer below,
        // and 9 logs give 9 rows with no footer; exactly 14 logs also get the footer, because the
        // footer check tests dateListSize == 14.
        if (smLogsList.size() >= 14){
            dateListSize = 14;
        }


        // The view fields such as dayOfWeek and checkBox are reassigned for every row, so after
        // the loop they refer to the last row. The listeners therefore capture the final locals
        // logDate and index instead of relying on those fields.
        for (int i = 0; i < dateListSize; i++) {

            if (isDarkMode) {
                rowView = layoutInflater.inflate(R.layout.timedatelogfield_dark, null);
            }
            else {
                rowView = layoutInflater.inflate(R.layout.timedatelogfield, null);
            }
            final String logDate = smLogsList.get(i).getLogDate();

            dayOfWeek = rowView.findViewById(R.id.text_day_of_week);
            finalOrNot = rowView.findViewById(R.id.finalOrNot);
            PastDate = rowView.findViewById(R.id.text_past_date);
            ONTotal = rowView.findViewById(R.id.totalON);
            DRTotal = rowView.findViewById(R.id.totalDR);
            checkBox = rowView.findViewById(R.id.checkBox);
            TimeDateLog.addView(rowView, TimeDateLog.getChildCount());
            PastDate.setText(logDate);
            // The totals list is read by position below: index 3 feeds ONTotal and index 2 feeds
            // DRTotal.
            final ArrayList<String> logTotal = new ArrayList<String>(db.getSMLogTotals(PastDate.getText().toString()));


            //If the log is not today's log,
            // format the date to a String in day of the week format
            // e.g. "Sunday"
            if (!(getTodaysDate().equals(logDate))) {
                SimpleDateFormat oldDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                SimpleDateFormat newDateFormat = new SimpleDateFormat("EEEE", Locale.US);
                try{
                    String Date = newDateFormat.format(oldDateFormat.parse(logDate));
                    dayOfWeek.setText(Date);
                }
                catch (ParseException e) {
                    Log.e("Parsing error", e.getMessage());
                }
            }


            // Certified days get a green cloud-done icon; all others get a red edit icon.
            if (db.checkIfSMLogIsCertified(logDate)) {
                finalOrNot.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_done));
                finalOrNot.setColorFilter(getResources().getColor(R.color.done_green));
            }
            else {
                finalOrNot.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
                finalOrNot.setColorFilter(getResources().getColor(R.color.firehouse_red));
            }

            // "#.##" keeps at most two decimals and drops trailing zeros: 7.5 prints as "7.5", 8.0
            // as "8" and 3.14159 as "3.14". A short list or a non-numeric value throws, the
            // exception is printed, and both totals keep their layout text.
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                ONTotal.setText(df.format(Double.valueOf(logTotal.get(3))));
                DRTotal.setText(df.format(Double.valueOf(logTotal.get(2))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("List", String.valueOf(PastDate.getText().toString()));

            // A final copy of the loop index is needed so the click listener can look up this
            // row's log.
            final int index = i;
            rowView.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view) {
                    String logDate = smLogsList.get(index).getLogDate();
                    Log.e("listOfDates.get(i)", PastDate.getText().toString());
                    // Opens the chosen day in DailyLogSecondScreen, with a flag telling that
                    // screen it was reached from this history list.
                    Intent todaysViewLog = new Intent(DailyLogFourthScreen.this, DailyLogSecondScreen.class);
                    todaysViewLog.putExtra("Date", logDate);
                    todaysViewLog.putExtra("backToLogHistory", true);
                    startActivity(todaysViewLog);
                }
            });

            // Ticking adds the row's date and unticking removes one occurrence of it, so the list
            // mirrors the ticked rows in the order they were ticked. Sorting happens only when
            // print or share is pressed.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked())
                    {
                        counter++;
                        listOfDatesToSend.add(logDate);
                    }
                    else {
                        counter--;
                        listOfDatesToSend.remove(logDate);

                    }
                    if (counter > 0) {
                        shareLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        shareLayout.setVisibility(View.GONE);
                    }

                }
            });

        }
        // The footer is a centred two-text line whose second text is underlined, coloured blue and
        // clickable; the first text's colour follows dark mode.
        if (dateListSize == 14) {
            LinearLayout linearLayout = new LinearLayout(context);
            TextView t1 = new TextView(context);
            t1.setText("To view more logs, visit ");
            TextView t2 = new TextView(context);
            int marginTop = 20;
            int marginBottom = 30;
            int textSize = 17;
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            linearLayout.setLayoutParams(layoutParams);
            if (!isDarkMode) {
                t1.setTextColor(Color.BLACK);
            } else {
                t1.setTextColor(Color.WHITE);
            }
            t1.setTextSize(textSize);
            t2.setText("www.eld-portal.example");
            t2.setTextColor(Color.BLUE);
            t2.setTextSize(textSize);
            t2.setPaintFlags(t2.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
            linearLayout.addView(t1);

            linearLayout.addView(t2);
            TimeDateLog.addView(linearLayout,TimeDateLog.getChildCount());
            t2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        // If no app can handle the view intent, the exception is caught and a
                        // toast is shown instead of crashing.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eld-portal.example/Login"));
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(context,"Could not open https://eld-portal.example/Login",Toast.LENGTH_LONG).show();
                    }
                }
            });
        }


        // The button listeners are attached after the rows exist, but they read listOfDatesToSend
        // only when clicked.
        addListenerOnButton();

        LinearLayout signature = findViewById(R.id.btn_Signature);
        signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSignature();
            }
        });
    }

    /**
     * Request code 100 routes the returned signature to the first branch of onActivityResult.
     */
    public void getSignature() {
        Intent signatureView = new Intent(DailyLogFourthScreen.this, SignatureActivity_Finalize.class);
        startActivityForResult(signatureView,100);
    }

    public void addListenerOnButton() {

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StringDateComparator parses both strings as "MM/dd/yyyy" and compares them as
                // dates, so the PDFs follow calendar order and not string order. Offline,
                // previously collected files are cleared first, and nothing starts when no date is
                // ticked.
                Collections.sort(listOfDatesToSend, new StringDateComparator());
                if (isNetworkAvailable())
                {
                    Intent intent = new Intent(DailyLogFourthScreen.this, DailyLogPDFWebView.class);
                    intent.putExtra("listOfDates", listOfDatesToSend);
                    intent.putExtra("sharePrintOrView", "Print Log");
                    startActivity(intent);
                }
                else {
                    listOfpdfFiles.clear();
                    if (listOfDatesToSend.size() != 0)
                        getPDFsPrint(listOfDatesToSend.get(0));
                }
            }
        });

        // This follows the same online and offline split as print, but passes "Share Log" online
        // and uses the request-987 chain offline.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(listOfDatesToSend, new StringDateComparator());
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(DailyLogFourthScreen.this, DailyLogPDFWebView.class);
                    intent.putExtra("listOfDates", listOfDatesToSend);
                    intent.putExtra("sharePrintOrView", "Share Log");
                    startActivity(intent);
                }
                else {
                    listOfpdfFiles.clear();
                    if (listOfDatesToSend.size() != 0)
                        getPDFs(listOfDatesToSend.get(0));
                }
            }
        });
    }

    /**
     * Wraps one date in a single-item list for DailyLogPDFView. Request code 987 makes
     * onActivityResult continue the share chain, which ends in email().
     */
    public void getPDFs(String list)
    {
        ArrayList<String> listOfDates = new ArrayList<>();
        listOfDates.add(list);
        Intent getPDF = new Intent(DailyLogFourthScreen.this, DailyLogPDFView.class);
        getPDF.putExtra("listOfDates", listOfDates);
        getPDF.putExtra("isPrint", false);
        startActivityForResult(getPDF,987);
    }

    /**
     * This matches getPDFs except for request code 988, which makes onActivityResult continue the
     * print chain, which ends in print().
     */
    public void getPDFsPrint(String list)
    {
        ArrayList<String> listOfDates = new ArrayList<>();
        listOfDates.add(list);
        Intent getPDF = new Intent(DailyLogFourthScreen.this, DailyLogPDFView.class);
        getPDF.putExtra("listOfDates", listOfDates);
        getPDF.putExtra("isPrint", false);
        startActivityForResult(getPDF,988);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Get result of returned Signature or generated PDF
        if (resultCode != 0) {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    // The returned data URI is saved as a string under "Signature", and the
                    // current log date from TimeDateUtil is saved under "Date" in the same
                    // preferences file.
                    encodedImage = data.getData().toString();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("Signature",Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("Signature",encodedImage).apply();
                    sharedPreferences.edit().putString("Date", timeDateUtil.getLogDate()).apply();
                }
            }
            else if (requestCode == 987){
                if (resultCode == RESULT_OK) {
                    // The PDF screen returns its file and the date it covered as extras. That date
                    // decides which list entry comes next.
                    File pdfFile = (File)data.getExtras().get("PDF_File");
                    String date = (String)data.getExtras().get("Date");
                    listOfpdfFiles.add(pdfFile);

                    // The date after the first matching one is requested next. If the returned
                    // date is not in the list, the first date is requested again.
                    int next = 0;
                    // Worked trace for the sorted list [A, B, C]: a result for B finds index 1, so
                    // next is 2 and C is requested. A result for C gives next 3, which equals the
                    // size, so email() runs with the three collected files.
                    for (int i = 0; i < listOfDatesToSend.size(); i++) {
                        if (listOfDatesToSend.get(i).equals(date)) {
                            next = i + 1;
                            break;
                        }
                    }

                    // This chains one DailyLogPDFView call per date, each result starting the
                    // next, until the last date is done. Then all collected PDFs are emailed
                    // together.
                    if(next < listOfDatesToSend.size()) getPDFs(listOfDatesToSend.get(next));
                    else email();
                }
            }
            else if (requestCode == 988){
                if (resultCode == RESULT_OK) {
                    // The file is collected before the next date is looked up, so listOfpdfFiles
                    // ends up in the same order as the sorted dates. print() merges the files in
                    // that order.
                    File pdfFile = (File)data.getExtras().get("PDF_File");
                    String date = (String)data.getExtras().get("Date");
                    listOfpdfFiles.add(pdfFile);

                    int next = 0;
                    for (int i = 0; i < listOfDatesToSend.size(); i++) {
                        if (listOfDatesToSend.get(i).equals(date)) {
                            next = i + 1;
                            break;
                        }
                    }

                    // This is the same chain as for 987, but finishing the last date leads to
                    // merging and printing instead of emailing.
                    if(next < listOfDatesToSend.size()) getPDFsPrint(listOfDatesToSend.get(next));
                    else print();

                }
            }
        }
    }




    @Override
    public void onBackPressed() {
        if (cameFromSecond) {
            finish();
            finish();
        }
        else
            finish();
    }

    /**
     * The current time is taken in the user's saved time zone and formatted as "MM/dd/yyyy", the
     * same form as the log dates it is compared with.
     */
    public String getTodaysDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String date = dateFormat.format(calendar.getTime());
        return date;
    }

    /**
     * Each collected PDF is turned into a content URI through the FileProvider authority.
     * ACTION_SEND_MULTIPLE sends them all at once, FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiving app read them, and the subject carries the user's full name.
     */
    public void email () {
        SaveData.UserData userData = new SaveData.UserData(context);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (int i = 0; i < listOfpdfFiles.size(); i++) {
            Uri urile = FileProvider.getUriForFile(context, "com.tsengvn.pcs.my.package.name.provider", listOfpdfFiles.get(i));

            uris.add(urile);
        }
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("application/pdf");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, userData.getUserFullName()+"'s Driver Daily Log(s)");
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(emailIntent);

    }
    /**
     * Merges the collected PDFs, in list order, into PDFs/mergedFile.pdf under external storage,
     * then hands that single file to the system print service. A missing source or a failed merge
     * is logged and the method returns before printing.
     */
    public void print() {

        PDFMergerUtility PDFmerger = new PDFMergerUtility();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFs/mergedFile.pdf";

        try {
            for (int i = 0; i < listOfpdfFiles.size(); i++) {
                PDFmerger.addSource(listOfpdfFiles.get(i));
            }
            PDFmerger.setDestinationFileName(path);
            try {
                PDFmerger.mergeDocuments();
            }
            catch (Exception e) {
                // A merge failure is logged and nothing is printed.
                Log.e("PDF merging error", e.getMessage());
                return;
            }
        } catch(FileNotFoundException e){
            Log.e("PDF not found Exception",e.getMessage());
            return;
        }
        final File PDFfile = new File(path);

        // onLayout reports one document with no page count, and onWrite streams the merged file's
        // bytes into the print destination unchanged.
        PrintDocumentAdapter earlyDoc = new PrintDocumentAdapter() {

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(PDFfile);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    // The file is copied in 1024-byte chunks. read returns -1 at the end of the
                    // file, which ends the loop.
                    byte[] buf = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // ALL_PAGES is reported because the whole file is always written, whatever
                    // page ranges were requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee){
                    callback.onWriteFailed(ee.getMessage());
                } catch (Exception e) {
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    // Both streams are closed in finally, so the descriptor is released whether
                    // the copy succeeds or fails; a null check covers a stream that was never
                    // opened.
                    try {
                        if (input != null) input.close();
                        if (output != null) output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {

                // A cancelled layout must be reported through onLayoutCancelled, and no document
                // info is built.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("dailyLog").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

                // Passing true tells the framework the layout changed, so it asks onWrite for
                // content.
                callback.onLayoutFinished(pdi, true);
            }
        };

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        // Passing null attributes lets the print dialog use its default settings.
        printManager.print(jobName, earlyDoc, null);

    }

    /**
     * Returns true whenever the system reports an active network. This result chooses between the
     * web-view path and the offline per-date PDF chain.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same cameFromSecond
        // handling as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

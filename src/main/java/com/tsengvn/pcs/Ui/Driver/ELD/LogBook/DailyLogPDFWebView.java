/*
 * Fetches a driver's daily log PDFs for the dates passed in the launching intent, shows them one
 * date at a time, and lets the user share or print them, or leave or log out. onCreate reads the
 * "listOfDates" and "sharePrintOrView" extras, picks which bottom controls appear and wires the
 * day arrows, then calls download, which runs the PDFService observable off the main thread and
 * calls view once it completes. The arrow listeners update the shared fields date and
 * listOfDatesPosition before calling view. view, shareLog and printLog each find a date's file
 * through ValidationUtils.generateTempImageFile_PDF, with slashes turned into dashes.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.CheckPasscodeActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyLogPDFWebView extends AppCompatActivity {

    /**
     * Dates from the "listOfDates" extra, and the last entry is shown first; the code needs at
     * least one entry, because with an empty list the max value is -1 and the first get throws.
     */
    ArrayList<String> dates;
    /**
     * Read once in onCreate; view checks it to decide whether to zoom.
     */
    int orientation;
    PDFView pdfView;
    ImageView dayBefore;
    ImageView dayAfter;
    TextView dateText;
    LinearLayout bottomButton;
    TextView bottomText;
    String date;
    /**
     * Index of the shown date; the arrow listeners keep it between 0 and listOfDatesMaxValue.
     */
    int listOfDatesPosition = 0;
    int listOfDatesMaxValue = 0;
    /**
     * Mode string from the intent: "Share Log", "Print Log", or anything else (null becomes
     * "Logout"), which shows the Exit and Logout row instead.
     */
    String sharePrintOrView;
    Context context;
    /**
     * Kept so onDestroy can unsubscribe from the PDF fetch.
     */
    Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_pdf_web_view);

        orientation = this.getResources().getConfiguration().orientation;

        pdfView = findViewById(R.id.pdfView);
        dayBefore = findViewById(R.id.DayBefore);
        dayAfter = findViewById(R.id.DayAfter);
        dateText = findViewById(R.id.dateText);
        bottomText = findViewById(R.id.bottomText);
        bottomButton = findViewById(R.id.bottomButton);

        context = DailyLogPDFWebView.this;

        Intent receive = getIntent();
        dates = receive.getStringArrayListExtra("listOfDates");
        sharePrintOrView = receive.getStringExtra("sharePrintOrView");

        // A missing extra falls into the Exit/Logout layout below, and onBackPressed then treats
        // the screen as opened for logout.
        if (sharePrintOrView == null)
            sharePrintOrView = "Logout";

        // Share and Print modes show only the bottom button, with a plural label when more than
        // one date was passed, e.g. 3 dates gives "Share Logs".
        if (sharePrintOrView.equals("Share Log") || sharePrintOrView.equals("Print Log")) {

            // set bottom text name Share Log or Print Log
            if (sharePrintOrView.equals("Share Log")) {
                if (dates.size() > 1) {
                    bottomText.setText("Share Logs");
                } else {
                    bottomText.setText("Share Log");
                }
            } else if (sharePrintOrView.equals("Print Log")) {
                if (dates.size() > 1) {
                    bottomText.setText("Print Logs");
                } else {
                    bottomText.setText("Print Log");
                }
            }

            LinearLayout buttons = findViewById(R.id.layout_buttons);
            buttons.setVisibility(View.GONE);
        } else {
            // Every other mode string hides the bottom button and shows the Exit and Logout row.
            LinearLayout buttons = findViewById(R.id.layout_buttons);
            bottomButton.setVisibility(View.GONE);
            buttons.setVisibility(View.VISIBLE);

            Button btnExit = findViewById(R.id.btn_exit);
            Button btnLogout = findViewById(R.id.btn_logout);

            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit goes through onBackPressed so the passcode check there still runs.
                    DailyLogPDFWebView.this.onBackPressed();
                }
            });

            btnLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the "Inspection" preferences also removes the "Code" value that
                    // onBackPressed checks for a passcode.
                    getSharedPreferences("Inspection", MODE_PRIVATE).edit().clear().apply();
                    Intent intent = new Intent(DailyLogPDFWebView.this, LoginActivity.class);
                    intent.putExtra("isLogout", true);
                    context.startActivity(intent);
                }
            });
        }

        // set max for dates
        listOfDatesMaxValue = dates.size() - 1;

        // start at the maxValue (last date in the list)
        listOfDatesPosition = listOfDatesMaxValue;

        // hide the day after button
        dayAfter.setVisibility(View.INVISIBLE);

        // Starts on the last date: with 4 dates the max and position are both 3, so the day-after
        // arrow is hidden; with one date the day-before arrow stays visible but its position check
        // blocks any move.
        date = dates.get(listOfDatesMaxValue);
        dateText.setText(dates.get(listOfDatesMaxValue));

        // Nothing is drawn until download completes, because view is called only from its
        // completion callback.
        download();

        // click listener for DayAfter ImageView
        dayAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // record position for dates
                if (listOfDatesPosition < listOfDatesMaxValue) {
                    // Moving forward means the previous date now exists, so the day-before arrow
                    // is shown again.
                    listOfDatesPosition++;

                    // if not first element on the list (if maxValue == 4, it's position 0, 1, 2, or 3), show the day before button
                    dayBefore.setVisibility(View.VISIBLE);

                    // update the date text field
                    dateText.setText(String.valueOf(dates.get(listOfDatesPosition)));
                    // date is read back from the text view, so it holds the same string as the
                    // list entry that view will load.
                    date = String.valueOf(dateText.getText());

                    // if is last element on the list, hide the day after button
                    if (listOfDatesPosition == listOfDatesMaxValue) {
                        dayAfter.setVisibility(View.INVISIBLE);
                    }

                    // update the pdf view
                    view();
                }
            }
        });

        // click listener for DayBefore ImageView
        dayBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // record position for dates
                if (listOfDatesPosition > 0) {
                    // Moving back means a later date now exists, so the day-after arrow is shown
                    // again.
                    listOfDatesPosition--;

                    // if not last element on the list (if maxValue == 4, it's position 0, 1, 2, or 3), show the day after buton
                    dayAfter.setVisibility(View.VISIBLE);

                    dateText.setText(String.valueOf(dates.get(listOfDatesPosition)));
                    date = String.valueOf(dateText.getText());

                    // if is first element on the list, hide the day before button
                    if (listOfDatesPosition == 0) {
                        dayBefore.setVisibility(View.INVISIBLE);
                    }

                    // update the pdf view
                    view();
                }
            }
        });

        // Dispatch uses contains, so both "Share Log" and "Print Log" match their branch.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sharePrintOrView.contains("Share"))
                    shareLog();

                else if (sharePrintOrView.contains("Print"))
                    printLog();

                else if (sharePrintOrView.equals("Logout")) {
                    getSharedPreferences("Inspection", MODE_PRIVATE).edit().clear().apply();
                    Intent intent = new Intent(DailyLogPDFWebView.this, LoginActivity.class);
                    intent.putExtra("isLogout", true);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Sends every passed date, not only the shown one, as FileProvider content URIs in one
     * ACTION_SEND_MULTIPLE intent; the read-permission flag lets the receiving app open those
     * URIs.
     */
    public void shareLog() {
        // create list of URI based on list of date selected
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Uri uri = createURI(dates.get(i));
            uris.add(uri);
        }


        // The user's full name from SaveData goes into the subject line.
        SaveData.UserData userData = new SaveData.UserData(context);
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("application/pdf");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, userData.getUserFullName() + "'s Driver Daily Log(s).");
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(emailIntent);
    }

    /**
     * Merges every date's PDF into DOTInspection/Logs.pdf on external storage and hands that one
     * file to the print framework; a source that fails addSource is skipped, and a failed merge
     * returns without printing.
     */
    public void printLog() {

        // merge the pdf based on date selected
        PDFMergerUtility pdfMerger = new PDFMergerUtility();
        for (int i =0; i < dates.size(); i++) {
            // Same slash-to-dash conversion as createURI, so the merge reads the same files the
            // viewer shows; for example a/b/c becomes a-b-c.
            String date = dates.get(i).replaceAll("/","-");
            File pdf = ValidationUtils.generateTempImageFile_PDF(date);
            try {
                pdfMerger.addSource(pdf.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            pdfMerger.setDestinationFileName(Environment.getExternalStorageDirectory() + "/DOTInspection/Logs.pdf");
            pdfMerger.mergeDocuments();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The file is built from the destination name once the merge above has succeeded.
        final File PDFfile = new File(pdfMerger.getDestinationFileName());

        // The adapter does not render anything itself: onLayout describes one document, and
        // onWrite streams the merged file's bytes to the descriptor the framework supplies.
        PrintDocumentAdapter printAdapter = new PrintDocumentAdapter()
        {
            @Override
            public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(PDFfile);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    byte[] buf = new byte[1024];
                    int bytesRead;

                    // Copies in 1024-byte chunks until read returns -1 at end of file.
                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // Reports ALL_PAGES because the whole file is copied whatever pageRanges asked
                    // for.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee) {
                    //Catch exception
                    callback.onWriteFailed(ee.toString());
                } catch (Exception e) {
                    //Catch exception
                    callback.onWriteFailed(e.toString());
                } finally {
                    // Both streams are closed even after a failed copy; a close failure is only
                    // logged.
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

                // Stops before building layout info if the job was already cancelled.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }


                // No page count is set, so the framework receives an unknown count for the
                // document.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("dailyLog").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();


                // true tells the framework the content changed, so it goes on to call onWrite.
                callback.onLayoutFinished(pdi, true);
            }
        };


        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";

        // null attributes leave paper size and other settings to the print dialog.
        printManager.print(jobName, printAdapter, null);


    }

    /**
     * Converts a date to its file and then to a content URI; the authority string must match a
     * FileProvider declared for the app, or getUriForFile throws.
     */
    public Uri createURI(String date) {

        date = date.replaceAll("/", "-");
        File pdf = ValidationUtils.generateTempImageFile_PDF(date);

        return FileProvider.getUriForFile(context,
                "com.tsengvn.pcs.my.package.name.provider", pdf);
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then fetches the PDFs for all dates
     * through PDFService using the stored user and customer IDs and the GeoTab flag.
     */
    public void download() {
        SaveData.UserData userData = new SaveData.UserData(context);
        String driverID = userData.getUserID();
        String customerLetter = userData.getCustomerLetter();
        String customerID = userData.getCustomerID();
        boolean IsGeoTab = userData.getIsGeoTab();

        final PDFService service = new PDFService(driverID, customerLetter, customerID, IsGeoTab);
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#1B4EA3"));
        sweetAlertDialog.setTitleText("Please wait");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        // Work runs on a new thread and callbacks on the main thread, so the dialog and PDF view
        // are only touched from the UI thread.
        subscription = service.getPDFsObserveable(dates)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Success dismisses the dialog and shows the current date, which is the last
                    // one on first load.
                    @Override
                    public void onCompleted() {
                        sweetAlertDialog.dismiss();
                        view();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the same dialog turns into an error dialog with an Okay button
                        // that only dismisses it; view is not called, so no PDF is shown.
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitle("Retrieving Logs Failed");
                        sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Loads the file for the current date field, so the callers must set date before calling this.
     */
    public void view() {

        pdfView.fromUri(createURI(date))
                .load();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the page is zoomed to 3x right after the load call.
            pdfView.zoomTo(3);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the callbacks from touching the dialog and views after the activity
        // is gone.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling happens before the passcode check.
        super.onBackPressed();

        SharedPreferences prefs = getSharedPreferences("Inspection", MODE_PRIVATE);
        String hashCode = prefs.getString("Code", "");

        // if pass code is set, ask for it again
        if (!hashCode.equals("")) {
            Intent intent = new Intent(this, CheckPasscodeActivity.class);
            startActivity(intent);
            finish();
        } else {
            // if opened for logout, close the screen
            if (sharePrintOrView.equals("Logout")) {
                // Share and Print modes with no passcode rely only on the super call above.
                finish();
            }
        }
    }

    /**
     * Downloads one date's PDF from the portal into its file; it uses the date unchanged in both
     * the query string and the file lookup.
     */
    private class GetLog implements Runnable {
        private String date;

        public GetLog(String date) {
            this.date = date;
        }

        @Override
        public void run() {
            SaveData.UserData userData = new SaveData.UserData(context);
            String driverID = userData.getUserID();
            String customerLetter = userData.getCustomerLetter();
            String customerID = userData.getCustomerID();


            String uri = "https://eld-portal.example/MobileApp/DailyLogPDF.ashx?" +
                    "compId=" + customerID +
                    "&compLtr=" + customerLetter +
                    "&driverId=" + driverID +
                    "&date=" + date;
            File binaryFile = ValidationUtils.generateTempImageFile_PDF(date);

            try {
                // Deleting and recreating the file makes sure no earlier content is left before
                // the download; an IOException is only logged, and the download is still
                // attempted.
                if (binaryFile.exists())
                    binaryFile.delete();

                binaryFile.createNewFile();

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            FileDownloader.downloadFile(uri, binaryFile);
        }
    }

    /**
     * Does the same single-date download as GetLog as a task. The progress dialog is shown on the
     * UI thread before the work starts, and onPostExecute removes it and shows the current PDF.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        private String date;
        private SweetAlertDialog sweetAlertDialog;
        DownloadFile(String date) {
            this.date = date;
        }

        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Please wait");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            SaveData.UserData userData = new SaveData.UserData(context);
            String driverID = userData.getUserID();
            String customerLetter = userData.getCustomerLetter();
            String customerID = userData.getCustomerID();


            String uri = "https://eld-portal.example/MobileApp/DailyLogPDF.ashx?" +
                    "compId=" + customerID +
                    "&compLtr=" + customerLetter +
                    "&driverId=" + driverID +
                    "&date=" + date;
            File binaryFile = ValidationUtils.generateTempImageFile_PDF(date);

            try {
                if (binaryFile.exists())
                    binaryFile.delete();

                binaryFile.createNewFile();

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            FileDownloader.downloadFile(uri, binaryFile);

            try {
                // The background thread waits one second after the download before onPostExecute
                // runs; an interrupt is ignored.
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            try {
                // The dialog is dismissed only if it is still showing, and the reference is
                // cleared in every case.
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                sweetAlertDialog = null;
            }

            Log.e("Download","finished");
            // Shows the activity's current date field, which may differ from the date this task
            // downloaded.
            view();

        }
    }
}

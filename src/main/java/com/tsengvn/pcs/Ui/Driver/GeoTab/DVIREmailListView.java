/*
 * Shows fourteen consecutive dates as checkable rows in a full-height bottom sheet, newest first
 * and ending at the date passed in. The user can fetch the PDF logs for the checked dates or for
 * one row's date, then either preview them or send them through a share intent. inflateListView
 * and reinflateListView build the rows and fill three lists kept in step by row index: dates,
 * selection flags and row backgrounds. insertSelectedDatesToList derives selectedDates from those
 * lists. download() hands selectedDates to PDFService off the UI thread, and on completion view()
 * turns each date into a content URI and uses isEmailingLogs to choose between sharing and
 * previewing.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.FileDownloader;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.PDFService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A bottom sheet that needs the navigation date from its one-argument constructor to build its
 * rows; onAttach must run before onStart because every builder and download step uses context and
 * timeDateUtil.
 */
public class DVIREmailListView extends SuperBottomSheetFragment {

    FragmentManager myFM;
    FragmentActivity mActivity;
    Context context;
    ImageView emailListBackButton;
    TextView emailListBackText;
    TextView emailSelectedLogsButton;
    /**
     * Set only by the email button just before download(); view() reads it to pick the share
     * intent over the preview and clears it, and onError clears it as well.
     */
    Boolean isEmailingLogs = false;

    /**
     * These per-row view fields are overwritten on each loop pass, so after a build they refer to
     * the last row only; the listeners reach their own row through the captured index instead.
     */
    CheckBox emptyToggleButton;
    TextView dateTV;
    TextView maxDateRangeTV;
    TextView minDateRangeTV;
    /**
     * Row backgrounds in row order, kept at the same indexes as allDatesArrayList and
     * isSelectedList so a listener can recolour its row by index.
     */
    ArrayList<ConstraintLayout> selectedBackgroundColor = new ArrayList<>();
    ConstraintLayout dvirFragmentEmailBackground;

    String singleDate;
    ImageView viewSingleLogPDFButton;

    TextView reviewEmailButton;
    TextView selectAllLogsButton;

    TimeDateUtil timeDateUtil;

    SaveData.UserData pref_userData;

    String navigationDate;

    /**
     * Index 0 holds the newest date and index 13 the oldest; isSelectedList uses the same indexes,
     * and selectedDates holds the dates whose flag is true, in the same newest-first order.
     */
    public ArrayList<String> allDatesArrayList = new ArrayList<>();
    public ArrayList<Boolean> isSelectedList = new ArrayList<>();
    public ArrayList<String> selectedDates = new ArrayList<>();
    public ArrayList<Uri> selectedPDFViews = new ArrayList<>();

    /**
     * Records which builder the select-all button ran last; it starts false to match the unchecked
     * rows that onStart builds.
     */
    Boolean allSelected = false;


    /**
     * The date given here becomes the newest row and the upper bound of the range; it must be in a
     * form that TimeDateUtil.getPrevDate accepts.
     */
    public DVIREmailListView(String navigationDateFromUploadDVIR){
        this.navigationDate = navigationDateFromUploadDVIR;
    }

    /**
     * Used by the framework when it recreates the sheet. The date passed by the other constructor
     * is not restored, so the recreated sheet closes itself in onStart.
     */
    public DVIREmailListView(){
        this.isRecreated = true;
    }

    /**
     * Defaults to false, so only a sheet created through the no-argument constructor is closed on
     * start.
     */
    private boolean isRecreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        myFM = getActivity().getSupportFragmentManager();

        return inflater.inflate(R.layout.fragment_d_v_i_r_email_list_view, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only for a FragmentActivity host, while context and both helpers are
        // set for any host.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
        timeDateUtil = new TimeDateUtil(context);
        pref_userData = new SaveData.UserData(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isRecreated) {
            dismiss();
            return;
        }
        // onStart runs again whenever the sheet becomes visible, for example after the share
        // target or another screen returns, so the rows are rebuilt unchecked each time and any
        // earlier selection is dropped.
        inflateListView();
        setUpBackButtonLogic();
        setUpGetPDFLogsButtonLogic();
        setUpEmailLogsLogic();
    }

    private void setUpEmailLogsLogic() {
        emailSelectedLogsButton = (TextView) getView().findViewById(R.id.email_selected_logs_button);
        emailSelectedLogsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed here so the emptiness check and the download both use the current
                // checkbox state; with rows 0 and 3 checked, two dates are sent.
                insertSelectedDatesToList();
                if (selectedDates.size() == 0) {
                    Toast.makeText(context, "No selected logs", Toast.LENGTH_SHORT).show();
                } else {
                    // Must be set before download() because view() reads it only when the PDFs
                    // have arrived.
                    isEmailingLogs = true;
                    download();
                }
            }
        });
    }


    private void setUpBackButtonLogic() {
        emailListBackButton = (ImageView) getView().findViewById(R.id.email_list_back_button);
        emailListBackText = (TextView) getView().findViewById(R.id.email_list_back_text);
        // The back label and the back icon both close the sheet.
        emailListBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        emailListBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * tempViewHolder is the container the rows are added to; rowView is the row most recently
     * inflated.
     */
    LinearLayout tempViewHolder;
    View rowView;

    /**
     * Builds the same fourteen rows as inflateListView, but with every row checked and gray, and
     * ends with all fourteen dates in selectedDates; the select-all button calls it.
     */
    public void reinflateListView() {
        selectedDates.clear();
        allDatesArrayList.clear();
        isSelectedList.clear();
        selectedBackgroundColor.clear();
        maxDateRangeTV = (TextView) getView().findViewById(R.id.dateMaxRange);
        minDateRangeTV = (TextView) getView().findViewById(R.id.dateMinRange);
        tempViewHolder = (LinearLayout) getView().findViewById(R.id.tempViewHolder);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Removes the rows of the previous build; without this each toggle would append another
        // fourteen rows below the old ones.
        tempViewHolder.removeAllViewsInLayout();

        // The loop walks navigationDate back one day per row, so its value is saved and restored
        // afterwards. If the newest date is D, the rows show D down to D-13 and the loop leaves
        // the field at D-14, so without the restore the next build would start fourteen days too
        // early.
        String previousNavigationDate = navigationDate;
        maxDateRangeTV.setText(previousNavigationDate);

        for (int i = 0; i < 14; i++) {
            rowView = inflater.inflate(R.layout.fragment_d_v_i_r_email_list_view_layout, null);
            dateTV = (TextView) rowView.findViewById(R.id.dateTV);
            emptyToggleButton = (CheckBox) rowView.findViewById(R.id.empty_toggle_button);
            dvirFragmentEmailBackground = (ConstraintLayout) rowView.findViewById(R.id.dvirFragmentEmailBackground);
            // Gray marks a selected row here, which matches the colour the checkbox listener
            // applies when a box is checked.
            dvirFragmentEmailBackground.setBackgroundColor(getResources().getColor(R.color.gray));
            selectedBackgroundColor.add(dvirFragmentEmailBackground);
            viewSingleLogPDFButton = (ImageView) rowView.findViewById(R.id.review_single_log_pdf);

            tempViewHolder.addView(rowView, tempViewHolder.getChildCount());
            dateTV.setText(navigationDate);
            allDatesArrayList.add(navigationDate);
            isSelectedList.add(true);
            // Row 13 holds the oldest date, so it becomes the lower bound shown next to the upper
            // bound set before the loop.
            if (i == 13) {
                minDateRangeTV.setText(navigationDate);
            }
            // If getPrevDate throws, the exception is only logged and navigationDate is unchanged,
            // so the remaining rows repeat the same date.
            try {
                navigationDate = timeDateUtil.getPrevDate(navigationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The box is checked before its listener is attached, so this does not fire
            // onCheckedChanged; the selected state was already recorded by
            // isSelectedList.add(true).
            emptyToggleButton.setChecked(true);
            // Copies the loop index into a local so the listeners can capture it, and they use it
            // to index the three parallel lists.
            int finalI = i;

            emptyToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A checked box turns the row gray and sets its flag, an unchecked one turns
                    // it white and clears the flag, and in both cases selectedDates is rebuilt
                    // from the flags.
                    if(buttonView.isChecked()) {
                        selectedBackgroundColor.get(finalI).setBackgroundColor(getResources().getColor(R.color.gray));
                        isSelectedList.set(finalI, true);
                        insertSelectedDatesToList();
                    } else {
                        selectedBackgroundColor.get(finalI).setBackgroundColor(getResources().getColor(R.color.white));
                        isSelectedList.set(finalI, false);
                        insertSelectedDatesToList();
                    }
                }
            });

            viewSingleLogPDFButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The per-row preview button fetches only this row's date, whatever the
                    // checkboxes show.
                    singleDate = allDatesArrayList.get(finalI);
                    insertSingleSelectedDateToList(singleDate);
                }
            });
        }

        // Every flag is already true at this point, so selectedDates holds all fourteen dates
        // without waiting for a checkbox change.
        insertSelectedDatesToList();
        navigationDate = previousNavigationDate;
    }

    /**
     * Builds fourteen unchecked, white rows with every flag false, leaving selectedDates empty
     * after the clear at the start; onStart and the second press of select-all use it.
     */
    public void inflateListView() {
        selectedDates.clear();
        allDatesArrayList.clear();
        isSelectedList.clear();
        selectedBackgroundColor.clear();
        maxDateRangeTV = (TextView) getView().findViewById(R.id.dateMaxRange);
        minDateRangeTV = (TextView) getView().findViewById(R.id.dateMinRange);
        tempViewHolder = (LinearLayout) getView().findViewById(R.id.tempViewHolder);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempViewHolder.removeAllViewsInLayout();

        String previousNavigationDate = navigationDate;
        maxDateRangeTV.setText(previousNavigationDate);

        for (int i = 0; i < 14; i++) {
            rowView = inflater.inflate(R.layout.fragment_d_v_i_r_email_list_view_layout, null);
            dateTV = (TextView) rowView.findViewById(R.id.dateTV);
            emptyToggleButton = (CheckBox) rowView.findViewById(R.id.empty_toggle_button);
            dvirFragmentEmailBackground = (ConstraintLayout) rowView.findViewById(R.id.dvirFragmentEmailBackground);
            // White marks an unselected row, matching the colour the listener applies when a box
            // is unchecked.
            dvirFragmentEmailBackground.setBackgroundColor(getResources().getColor(R.color.white));
            selectedBackgroundColor.add(dvirFragmentEmailBackground);
            viewSingleLogPDFButton = (ImageView) rowView.findViewById(R.id.review_single_log_pdf);

            tempViewHolder.addView(rowView, tempViewHolder.getChildCount());
            dateTV.setText(navigationDate);
            allDatesArrayList.add(navigationDate);
            isSelectedList.add(false);
            if (i == 13) {
                minDateRangeTV.setText(navigationDate);
            }
            try {
                navigationDate = timeDateUtil.getPrevDate(navigationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int finalI = i;
            emptyToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(buttonView.isChecked()) {
                        selectedBackgroundColor.get(finalI).setBackgroundColor(getResources().getColor(R.color.gray));
                        isSelectedList.set(finalI, true);
                        insertSelectedDatesToList();
                    } else {
                        selectedBackgroundColor.get(finalI).setBackgroundColor(getResources().getColor(R.color.white));
                        isSelectedList.set(finalI, false);
                        insertSelectedDatesToList();
                    }
                }
            });

            viewSingleLogPDFButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleDate = allDatesArrayList.get(finalI);
                    insertSingleSelectedDateToList(singleDate);
                }
            });
        }

        // Restores the newest date after the loop walked it back fourteen days, for the same
        // reason as in reinflateListView.
        navigationDate = previousNavigationDate;

    }

    /**
     * Replaces selectedDates with a one-date list and fetches it. The list then no longer matches
     * the checkboxes until the next checkbox change or a press of the email button rebuilds it.
     */
    private void insertSingleSelectedDateToList(String singleDate) {
        selectedDates = new ArrayList<>();
        selectedDates.add(singleDate);
        download();
    }


    /**
     * Assigns a new list instead of clearing the old one, so a list already handed to
     * PDFBottomSheetFragment is left unchanged. With flags true, false, true and the rest false,
     * the result holds the dates at indexes 0 and 2.
     */
    public void insertSelectedDatesToList() {
        selectedDates = new ArrayList<>();
        for (int i=0;i<isSelectedList.size();i++){
            // Each element is a boxed true or false added by the builders or listeners, so
            // unboxing here never meets null.
            if(isSelectedList.get(i) == true){
                selectedDates.add(allDatesArrayList.get(i));
            }
        }
    }

    private void setUpGetPDFLogsButtonLogic() {
        reviewEmailButton = (TextView) getView().findViewById(R.id.review_email_button);
        selectAllLogsButton = (TextView) getView().findViewById(R.id.selectAllLogsButton);
        reviewEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedDates.size() == 0) {
                    Toast.makeText(context, "No selected logs", Toast.LENGTH_SHORT).show();
                } else {
                    insertSelectedDatesToList();
                    // isEmailingLogs is left as it is, so view() opens the preview unless an
                    // earlier email request is still pending.
                    download();
                }
            }
        });

        selectAllLogsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press checks every row and the next press rebuilds them unchecked,
                // switching back and forth from then on.
                if (allSelected == false) {
                    reinflateListView();
                    allSelected = true;
                } else {
                    inflateListView();
                    allSelected = false;
                }
            }
        });
    }

    /**
     * Turns a date into the content URI of its PDF. Slashes are replaced with dashes so the date
     * forms a single file name, for example a/b/c becomes a-b-c. FileProvider.getUriForFile throws
     * IllegalArgumentException if the authority is not declared or the file lies outside the
     * provider's configured paths.
     */
    public Uri createURI(String date){
        File toPDF = ValidationUtils.generateTempImageFile_PDF(date.replaceAll("/", "-"));
        Uri uri = FileProvider.getUriForFile(context, "com.tsengvn.pcs.my.package.name.provider", toPDF);
        return uri;
    }

    public void download(){
        // The session and customer values are read from SaveData on each call, so a change to them
        // applies to the next download.
        SaveData.UserData pref_userData = new SaveData.UserData(context);

        String sessionID = pref_userData.getUserID();
        String customerLetter = pref_userData.getCustomerLetter();
        String customerNumber = pref_userData.getCustomerID();
        boolean isGeoTab = pref_userData.getIsGeoTab();

        PDFService pdfService = new PDFService(sessionID, customerLetter, customerNumber, isGeoTab);
        // The progress dialog cannot be cancelled by the user; it stays until onCompleted
        // dismisses it or onError turns it into an error dialog.
        final SweetAlertDialog zPDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        zPDialog.getProgressHelper().setBarColor(Color.parseColor("#1B4EA3"));
        zPDialog.setTitleText("Please wait");
        zPDialog.setCancelable(false);
        zPDialog.show();
        // The fetch runs on a new thread and its callbacks come back on the main thread, so the
        // dialog and view() run on the UI thread. Emitted strings are ignored; view() builds its
        // URIs from the dates alone.
        pdfService.getPDFsObserveable(selectedDates).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        zPDialog.dismiss();
                        view();
                    }

                    // On failure the same dialog turns into an error dialog that only its Okay
                    // button closes. view() is not called in this case, so the email flag is
                    // cleared here and the next download opens the preview.
                    @Override
                    public void onError(Throwable e) {
                        isEmailingLogs = false;
                        zPDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        zPDialog.setTitle("Retrieving Logs Failed");
                        zPDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Builds one URI per selected date, in the same order, then either shares them all in one
     * intent or opens them in PDFBottomSheetFragment.
     */
    public void view(){
        ArrayList<Uri> uris = new ArrayList<>();
        selectedPDFViews = new ArrayList<>();
        for(int i =0; i < selectedDates.size(); i++){
            String date = selectedDates.get(i);
            Uri PDFfiles = createURI(date);
            // selectedPDFViews goes to the preview and uris to the share intent; both hold the
            // same URIs.
            selectedPDFViews.add(PDFfiles);
            uris.add(PDFfiles);
        }


        if(isEmailingLogs) {

            uris.size();

            SaveData.UserData userData = new SaveData.UserData(context);

            // ACTION_SEND_MULTIPLE carries the whole URI list in EXTRA_STREAM, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read those FileProvider URIs.
            Intent mail = new Intent(Intent.ACTION_SEND_MULTIPLE);
            mail.setTypeAndNormalize("application/pdf");

            mail.putExtra(Intent.EXTRA_SUBJECT, userData.getUserFullName() + "'s Driver Daily Log(s).");
            mail.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            mail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mail);
            // Cleared so that a later single-row or review download opens the preview instead of
            // sharing again.
            isEmailingLogs = false;
            uris.clear();
        } else {
            // The preview receives the current selectedDates list object; later selections assign
            // a new list, so the dates it was given stay as they are.
            PDFBottomSheetFragment pdfBottomSheetFragment = new PDFBottomSheetFragment(context, getActivity(), selectedDates, selectedPDFViews);

            pdfBottomSheetFragment.show(getFragmentManager(), "PDFBottomSheetFragment");
        }

    }


    @Override
    public int getExpandedHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int returnVal = metrics.heightPixels - Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        return returnVal;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }


    /**
     * Download the daily log PDF for a date
     */
    private class GetLog implements Runnable {

        /**
         * The date is used unchanged both in the request and in the name of the file.
         */
        private String date;
        public GetLog(String date){
            this.date = date;
        }

        /**
         * Reads the session values, picks the GeoTab or the standard daily-log endpoint from the
         * isGeoTab flag, recreates an empty file for the date and downloads the PDF into it on
         * whatever thread runs it.
         */
        public void run() {
            String serverUrl = "";
            SaveData.UserData pref_userData = new SaveData.UserData(context);

            String sessionID = pref_userData.getUserID();
            String customerLetter = pref_userData.getCustomerLetter();
            String customerNumber = pref_userData.getCustomerID();
            Boolean isGeoTab = pref_userData.getIsGeoTab();
            if(isGeoTab) {
                serverUrl = "https://pdfhost.example/MobileApp/GeoTabDailyLogPDF.ashx?compId=" + customerNumber + "&compLtr=" + customerLetter + "&driverId=" + sessionID
                        + "&date=" + date;
            } else  {
                serverUrl = "https://pdfhost.example/MobileApp/DailyLogPDF.ashx?compId=" + customerNumber + "&compLtr=" + customerLetter + "&driverId=" + sessionID
                        + "&date=" + date;
            }

            File toPDF = ValidationUtils.generateTempImageFile_PDF(date);

            // Deletes any old file first so the download starts from an empty file; an IOException
            // is only logged and the download is attempted anyway.
            try {
                if(toPDF.exists()) {
                    toPDF.delete();
                }
                toPDF.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileDownloader.downloadFile(serverUrl, toPDF);

        }
    }

    /**
     * Show loading bar while downloading
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * Created in onPreExecute on the UI thread and dropped in onPostExecute.
         */
        private SweetAlertDialog sweetAlertDialog;
        private String date;

        /**
         * The date is fixed when the task is created; the varargs passed to execute are not read.
         */
        DownloadFile(String date) {
            this.date = date;
        }

        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#1B4EA3"));
            sweetAlertDialog.setTitleText("Please wait");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            String serverUrl = "";
            SaveData.UserData pref_userData = new SaveData.UserData(context);

            String sessionID = pref_userData.getUserID();
            String customerLetter = pref_userData.getCustomerLetter();
            String customerNumber = pref_userData.getCustomerID();
            boolean isGeoTab = pref_userData.getIsGeoTab();
            if(isGeoTab) {
                serverUrl = "https://pdfhost.example/MobileApp/GeoTabDailyLogPDF.ashx?compId=" + customerNumber + "&compLtr=" + customerLetter + "&driverId=" + sessionID
                        + "&date=" + date;
            } else {
                serverUrl = "https://pdfhost.example/MobileApp/DailyLogPDF.ashx?compId=" + customerNumber + "&compLtr=" + customerLetter + "&driverId=" + sessionID
                        + "&date=" + date;
            }
            File toPDF = ValidationUtils.generateTempImageFile_PDF(date);
            try {
                if(toPDF.exists()) {
                    toPDF.delete();
                }
                toPDF.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(serverUrl, toPDF);
            try {
                // Waits one second after the download returns, which delays onPostExecute and the
                // dismissal of the dialog by that much; an interruption is ignored.
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Any exception from dismissing the dialog is ignored and the reference is cleared in
            // every case, so view() still runs afterwards.
            try {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                sweetAlertDialog = null;
            }
            Log.e("Download", "finished");
            view();
        }
    }
}

/*
 * Opens one Power BI dashboard or report, chosen by the "report_id" intent extra, in a WebView,
 * with favorites, comments and screenshot annotation around it. onCreate loads the local record
 * into report_original and report_current, gets an OAuth2 password-grant access token, then asks
 * Power BI for a view-only embed token. showWebView then fills an HTML asset template and loads
 * it. When a tile is clicked in the page, WebAppInterface.showReport embeds the tile's report and
 * makes it report_current, and back or Up re-embeds report_original. Comments live in a Firestore
 * collection mirrored into a local SQLite table. Annotations capture the WebView to a PNG, open an
 * image editor and share the result.
 */
package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MobileBI extends AppCompatActivity {


    /**
     * The title doubles as navigation state: while it equals report_original's display name, back
     * and Up finish the activity, and otherwise they re-embed the original item.
     */
    Toolbar toolbar;
    RecyclerView rv_comments;
    EditText edit_comments;
    TabLayout tabLayout;
    ExpandableRelativeLayout layout_expandable;
    ImageView iv_favorite, iv_comment;
    /**
     * report_original is the record opened from the intent and is never reassigned after onCreate.
     * report_current starts as the same record, and showWebView replaces it with whatever item was
     * embedded last, so the favorite toggle, new comments and the comment list follow it.
     */
    MobileBIModel.PowerBIReport report_current,report_original;
    SQLiteDBHandler db;
    FirebaseFirestore cloudDB;
    FloatingActionButton fab2;
    WebView webView;
    /**
     * Only getToken's worker thread writes this, and the embed-token threads read it to build
     * their Authorization header. It stays null until a token request succeeds.
     */
    String accessToken;
    Context context;
    SaveData.UserData prefUserData;
    SaveData.General pref_general;
    /**
     * Read once in onCreate. The toolbar color and the two colour schemes in setupTablayout depend
     * on it.
     */
    private boolean isDarkMode;
    /**
     * Progress dialog opened in onCreate and closed either by showWebView or by
     * showEmbedTokenError.
     */
    SweetAlertDialog sweetAlertDialog;
    /**
     * Request code for the storage permission request, matched again in
     * onRequestPermissionsResult.
     */
    final int GALLERY_CODE = 101;
    /**
     * Request code for the image editor, matched in onActivityResult to share the edited file.
     */
    private final int PHOTO_EDITOR_REQUEST_CODE = 231;
    /**
     * Set by annotateView before the editor starts. The same path is both the editor's input and
     * its output, so onActivityResult shares the edited image from here.
     */
    String annotationFilePath;
    /**
     * Created on the main thread, so the refresh runnable posted to it runs there. onDestroy
     * clears every callback queued on it.
     */
    Handler handler;
    /**
     * Holds the one live Firestore comments listener. setUpComments removes the old one before
     * registering a new one, and onDestroy removes it.
     */
    ListenerRegistration commentsListener;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbi);
        context = this;
        webView = (WebView) findViewById(R.id.webView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_favorite = (ImageView) findViewById(R.id.iv_favorite);
        iv_comment = (ImageView) findViewById(R.id.iv_comment);
        layout_expandable = (ExpandableRelativeLayout) findViewById(R.id.layout_expandable);
        rv_comments = (RecyclerView) findViewById(R.id.rv_comments);
        // The comment list needs a layout manager before setUpComments gives it an adapter.
        rv_comments.setLayoutManager(new LinearLayoutManager(context));
        edit_comments = (EditText) findViewById(R.id.edit_comments);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        prefUserData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        // The comments panel starts hidden. The comment icon and the first tab toggle it.
        layout_expandable.collapse();
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        // The local SQLite record for this id supplies the title, type, embed URL, favorite flag
        // and dashboard type used below. getReport is called twice, once for each field.
        String _id = getIntent().getStringExtra("report_id");
        report_original = db.getReport(_id);
        report_current = db.getReport(_id);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(report_original.getDisplay_name());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Tints the Up arrow white over the toolbar background.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
        }
        if (isDarkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }
        // Not cancelable, so the loading dialog stays until an embed token either arrives or
        // fails.
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setTitleText("Loading...");
        sweetAlertDialog.show();
        // Adds the Comments and Annotate tabs and their listeners.
        setupTablayout();

        // getToken joins its worker thread, so accessToken is already set when the embed-token
        // requests below put it in their Authorization header. If the token request fails,
        // accessToken stays null and the header becomes "Bearer null". Both run on a thread of
        // their own, so the wait does not hold the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getToken();

                // The type "dashboard" selects the dashboard GenerateToken endpoint. Any other
                // type takes the report path with an empty tile id, so getEmbedTokenForReport uses
                // the given id and URL directly.
                if (report_original.getType().equals("dashboard")) {
                    getEmbedTokenForDashboard(report_original.getReport_id(), report_original.getUrl(), false);
                } else {
                    getEmbedTokenForReport(report_original.getReport_id(), report_original.getUrl(), false, "");
                }
            }
        }).start();

        // Refresh the access token periodically
        handler = new Handler();
        // 3,000,000 ms is 50 minutes. The first refresh runs 50 minutes after onCreate, and each
        // run schedules the next one. onDestroy cancels the chain.
        final int delay = 3000000; // 50 Minutes

        handler.postDelayed(new Runnable() {
            public void run() {
                // The posted runnable runs on the main thread, and getToken blocks in join until
                // its request ends, so the refresh is pushed onto a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getToken();
                    }
                }).start();
                handler.postDelayed(this, delay);
            }
        }, delay);

        //ADD TO FAVORITES
        if (report_original.getIsFavorite_yn()) {
            iv_favorite.setImageResource(R.drawable.ic_star_selected);
        } else {
            iv_favorite.setImageResource(R.drawable.ic_favorite);
        }

        iv_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads report_current, so after a tile click this toggles the tile's report, not
                // the one that was opened. The local table stores the flag as the text "true" or
                // "false", while Firestore receives a boolean.
                if (report_current.getIsFavorite_yn()) {
                    iv_favorite.setImageResource(R.drawable.ic_favorite);
                    db.updateReportFavorite(report_current.getReport_id(), "false");
                    report_current.setFavorite_yn(false);
                } else {
                    iv_favorite.setImageResource(R.drawable.ic_star_selected);
                    db.updateReportFavorite(report_current.getReport_id(), "true");
                    report_current.setFavorite_yn(true);
                }


                // Each report has one history document under the user's email path. update changes
                // only the favorite field, and no success or failure listener is attached.
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                        .document(report_current.getReport_id())
                        .update("Report_favorited", report_current.getIsFavorite_yn());
            }
        });

        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setUpComments runs only when the panel opens, and each time it does so it swaps
                // in a fresh listener.
                if (layout_expandable.isExpanded()) {
                    layout_expandable.collapse();
                } else {
                    setUpComments();
                    layout_expandable.expand();
                }
            }
        });


        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This timestamp goes to Firestore. The local row written on success gets its own
                // new Date instead.
                Timestamp timestamp = new Timestamp((new Date()));
                String comment = edit_comments.getText().toString();
                String Report_ID = report_current.getReport_id();
                String Sender = prefUserData.getUserFullName();
                String SenderEmail = prefUserData.getUserEmail();
                String Report_Name = report_current.getDisplay_name();
                String dashboardType = report_current.getDashboard_type();

                Map<String, Object> docData = new HashMap<>();
                docData.put("Date", timestamp);
                docData.put("Comment", comment);
                docData.put("Report_ID", Report_ID);
                docData.put("Sender", Sender);
                docData.put("Sender_Email", SenderEmail);
                docData.put("Report_Name", Report_Name);
                docData.put("Report_dashboard_type", dashboardType);

                cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_comments")
                        .add(docData)
                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                // The local row is keyed by the id Firestore generated, the same
                                // key the snapshot listener uses. The comment text is read from
                                // edit_comments again at this point, after the write has finished.
                                db.addPowerBIComment(documentReference.getId(), MobileBIModel.PowerBI_Comments.timeStampToString(new Timestamp((new Date()))), edit_comments.getText().toString(), prefUserData.getUserFullName(), prefUserData.getUserEmail(), report_current.getReport_id(), Report_Name, dashboardType);

                                // Re-registering the listener makes its first snapshot rewrite the
                                // local table and the list. The input is cleared only after a
                                // successful write, so a failed send keeps the text.
                                setUpComments();
                                edit_comments.setText("");

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(AppController.TAG, "Error adding document", e);
                            }
                        });
            }
        });

        // The send button starts disabled and half transparent, matching the empty input. The text
        // watcher below keeps the two in step.
        fab2.setAlpha(.5f);
        fab2.setEnabled(false);

        edit_comments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exactly empty string disables sending. A single space counts as text, so
                // " " enables the button.
                if (editable.toString().equals("")) {
                    fab2.setEnabled(false);
                    fab2.setAlpha(.5f);

                } else {
                    fab2.setEnabled(true);
                    fab2.setAlpha(1.0f);

                }

            }
        });


        // The default value true is never used, because the extra is checked with hasExtra first.
        // performClick goes through the comment icon's handler: the panel is still collapsed, so
        // setUpComments runs and the panel expands. One second later expand is called once more.
        if (getIntent().hasExtra("shouldOpenComments")) {
            if (getIntent().getBooleanExtra("shouldOpenComments", true)) {
                iv_comment.performClick();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_expandable.expand();
                    }
                }, 1000);
            }

        }
    }

    /**
     * mkdirs also creates a missing pcs_powerbi parent, and an existing folder is left as it is.
     */
    public void createDirectory() {

        File myDir = new File(Environment.getExternalStorageDirectory()
                + "/pcs_powerbi/annotations");

        if (!myDir.exists()) {

            myDir.mkdirs();
        }
    }

    /**
     * Only builds the File object. The file itself appears when annotateView opens a
     * FileOutputStream on it. The name comes from generateID and has no extension.
     */
    public File createImageFile(String fileName) {

        return new File(Environment.getExternalStorageDirectory()
                + "/pcs_powerbi/annotations", fileName);
    }


    /**
     * Adds two custom tabs: Comments at position 0 and Annotate at position 1. Every listener
     * below branches on those positions, so changing the order of addTab changes what each tap
     * does. The dark and light branches differ only in colours and in when the Comments tab is
     * highlighted.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setupTablayout() {

        if (isDarkMode) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            layout_expandable.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            findViewById(R.id.activity_main).setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

            // Inflated with no parent, then attached to a tab through setCustomView.
            View tabOne = getLayoutInflater().inflate(R.layout.custom_tablayout, null);
            final ImageView iv_comments = (ImageView) tabOne.findViewById(R.id.icon);
            final TextView tv_comments = (TextView) tabOne.findViewById(R.id.title);
            iv_comments.setImageResource(R.drawable.ic_comment_bg);
            iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
            tv_comments.setText("Comments");
            tv_comments.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            View tabTwo = getLayoutInflater().inflate(R.layout.custom_tablayout, null);
            final ImageView iv_annotate = (ImageView) tabTwo.findViewById(R.id.icon);
            final TextView tv_annotate = (TextView) tabTwo.findViewById(R.id.title);
            iv_annotate.setImageResource(R.drawable.ic_annotate);
            iv_annotate.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
            tv_annotate.setText("Annotate");
            tv_annotate.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

            // TabLayout selects the first tab added, and the listener is attached only afterwards.
            // So Comments starts selected without a callback, and the first tap on it arrives as
            // onTabReselected.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabOne));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabTwo));


            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Both tabs are first reset to the subdued colour, then only the selected one
                    // is highlighted.
                    iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
                    iv_annotate.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
                    tv_comments.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                    tv_annotate.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

                    // In dark mode the Comments tab is highlighted only when this tap opens the
                    // panel. When it closes the panel, the tab keeps the subdued colour.
                    if (tab.getPosition() == 0) {
                        if (layout_expandable.isExpanded()) {
                            layout_expandable.collapse();
                            iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
                            tv_comments.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                        } else {
                            setUpComments();
                            layout_expandable.expand();
                            iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_Text), android.graphics.PorterDuff.Mode.SRC_IN);
                            tv_comments.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        }
                    } else if (tab.getPosition() == 1) {
                        iv_annotate.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_Text), android.graphics.PorterDuff.Mode.SRC_IN);
                        tv_annotate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        // If the permission is missing, getGalleryPermission asks for it and
                        // returns false. annotateView then runs from onRequestPermissionsResult
                        // once the user grants it.
                        if (getGalleryPermission()) {
                            annotateView();
                        }
                    }


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Repeat taps toggle the panel or capture another annotation without changing
                    // tab colours.
                    if (tab.getPosition() == 0) {
                        if (layout_expandable.isExpanded()) {
                            layout_expandable.collapse();


                        } else {
                            setUpComments();
                            layout_expandable.expand();

                        }

                    } else if (tab.getPosition() == 1) {
                        if (getGalleryPermission()) {

                            annotateView();

                        }
                    }

                }
            });
        } else {
            // In the light scheme Comments starts in colorPrimary, while Annotate gets no tint
            // until the listener first recolours it.
            View tabOne = getLayoutInflater().inflate(R.layout.custom_tablayout, null);
            final ImageView iv_comments = (ImageView) tabOne.findViewById(R.id.icon);
            final TextView tv_comments = (TextView) tabOne.findViewById(R.id.title);
            iv_comments.setImageResource(R.drawable.ic_comment_bg);
            iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            tv_comments.setText("Comments");
            tv_comments.setTextColor(getResources().getColor(R.color.colorPrimary));

            View tabTwo = getLayoutInflater().inflate(R.layout.custom_tablayout, null);
            final ImageView iv_annotate = (ImageView) tabTwo.findViewById(R.id.icon);
            final TextView tv_annotate = (TextView) tabTwo.findViewById(R.id.title);
            iv_annotate.setImageResource(R.drawable.ic_annotate);
            tv_annotate.setText("Annotate");

            tabLayout.addTab(tabLayout.newTab().setCustomView(tabOne));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabTwo));


            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
                    iv_annotate.setColorFilter(ContextCompat.getColor(context, R.color.DarkMode_SubText), android.graphics.PorterDuff.Mode.SRC_IN);
                    tv_comments.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                    tv_annotate.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                    // In the light scheme Comments is highlighted whether this tap opens or closes
                    // the panel.
                    if (tab.getPosition() == 0) {
                        iv_comments.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                        tv_comments.setTextColor(getResources().getColor(R.color.colorPrimary));
                        if (layout_expandable.isExpanded()) {
                            layout_expandable.collapse();


                        } else {
                            setUpComments();
                            layout_expandable.expand();

                        }
                    } else if (tab.getPosition() == 1) {
                        iv_annotate.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                        tv_annotate.setTextColor(getResources().getColor(R.color.colorPrimary));
                        if (getGalleryPermission()) {
                            annotateView();
                        }
                    }


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        if (layout_expandable.isExpanded()) {
                            layout_expandable.collapse();
                        } else {
                            setUpComments();
                            layout_expandable.expand();

                        }


                    } else if (tab.getPosition() == 1) {
                        if (getGalleryPermission()) {

                            annotateView();

                        }
                    }

                }
            });
        }


    }

    /**
     * Listens to every comment of the company, ordered by Date. Each snapshot replaces the whole
     * local comments table, and the list then shows only the comments of report_current. The
     * listener replaces the one set up before, and onDestroy removes it.
     */
    private void setUpComments() {
        // Removing the old registration first keeps at most one listener writing to the local
        // table.
        if (commentsListener != null) commentsListener.remove();
        commentsListener = cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_comments")
                .orderBy("Date")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        // A failed listen delivers no snapshot
                        if (snapshot == null) {
                            Log.w("ConversationFrag", String.valueOf(e));
                            return;
                        }
                        // Firestore delivers snapshot events on the main thread by default, so the
                        // adapter below is set on the right thread.
                        List<DocumentSnapshot> documentList = snapshot.getDocuments();
                        // Clearing before inserting makes the local table a copy of this snapshot.
                        // Comments deleted elsewhere disappear, and each event writes every
                        // comment of the company again.
                        db.deleteAllPowerBiComments();
                        for (DocumentSnapshot document : documentList) {
                            try {
                                String docId = document.getId();
                                // A field of another type throws a ClassCastException, which the
                                // catch below logs, and only that document is skipped. A missing
                                // field gives null and is stored as it is.
                                Timestamp createdAt = (Timestamp) document.get("Date");
                                String message = (String) document.get("Comment");
                                String sender = (String) document.get("Sender");
                                String senderEmail = (String) document.get("Sender_Email");
                                String reportID = (String) document.get("Report_ID");
                                String reportName = (String) document.get("Report_Name");
                                String report_dashboard_type = (String) document.get("Report_dashboard_type");

                                db.addPowerBIComment(docId, MobileBIModel.PowerBI_Comments.timeStampToString(createdAt), message, sender, senderEmail, reportID,reportName,report_dashboard_type);

                            } catch (Exception e1) {
                                Log.w("ConversationFrag", e1.toString());

                            }


                        }
                        // A new adapter is built on each event. It is filtered by report_current's
                        // id at that moment, so a tile change shows the new report's comments at
                        // the next event.
                        MobileBICommentsAdapter adapter = new MobileBICommentsAdapter(context, "", db.getAllCommentsForReport(report_current.getReport_id()), false);
                        rv_comments.setAdapter(adapter);
                    }
                });
    }



    //region GETTING TOKEN
    private void getToken(){
        // Posts a password-grant form to the OAuth2 token endpoint, using the Power BI API as
        // resource and the stored Power BI credentials. Gson maps the JSON reply onto
        // AcessTokenModel. Only a successful response assigns accessToken, so a failed call leaves
        // the previous value in place, or null before any success.
        try {
            Thread thread  = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        OkHttpClient client = new OkHttpClient();
                        RequestBody formBody = new FormBody.Builder()
                                .add("grant_type", "password")
                                .add("scope", "openid")
                                .add("resource", "https://analysis.windows.net/powerbi/api")
                                .add("client_id", "YOUR_AZURE_CLIENT_ID")

                                .add("username", prefUserData.getPowerBIUsername())
                                .add("password", prefUserData.getPowerBIPassword())
                                .build();

                        Request request = new Request.Builder()
                                .url("https://login.microsoftonline.com/common/oauth2/token")
                                .post(formBody)
                                .build();

                        Response response = null;

                        response = client.newCall(request).execute();

                        if (response.isSuccessful()){
                            String userInfoResp  = response.body().string();
                            MobileBIModel.AcessTokenModel token = new Gson().fromJson(userInfoResp, MobileBIModel.AcessTokenModel.class);
                            accessToken = token.getAccessToken();
                        }else {
                            Log.d("ERROR", "");
                        }
                    }catch(Exception e){
                        Log.d("Response Inner",e.toString());
                    }
                }
            });
            thread.start();
            // join makes getToken return only after the request has finished or failed, and
            // callers rely on accessToken being current afterwards. The wait happens on the
            // calling thread, which is never the main thread.
            thread.join();
        }catch (Exception e){
            // join throws InterruptedException if the calling thread is interrupted. getToken then
            // returns before the request ends, and the message is discarded.
            e.getMessage();
        }
    }
    //endregion GETTING TOKEN

    //region DASHBOARDS
    private void getDashboardsByGroup(){
        // Lists the dashboards of the fixed workspace group with the current token and embeds the
        // first one returned. An empty list makes get(0) throw, and the catch only logs it.
        // Returns without waiting for the request.
        try {
            Thread thread  = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {

                        OkHttpClient client = new OkHttpClient();

                        // The group id here is the same literal used in both GenerateToken URLs.
                        String getDashboard_url = "https://api.powerbi.com/v1.0/myorg/groups/" + "d75cc9fe-cc58-4812-8065-bf6b29d14575" + "/dashboards";

                        Request request = new Request.Builder()
                                .url(getDashboard_url)
                                .addHeader("Authorization", "Bearer " + accessToken)
                                .get()
                                .build();

                        Response response = client.newCall(request).execute();

                        if (response.isSuccessful()){
                            String dashboardResp  = response.body().string();
                            MobileBIModel.DashboardModel dashboards= new Gson().fromJson(dashboardResp, MobileBIModel.DashboardModel.class);
                            String embedUrl = dashboards.getValue().get(0).getEmbedUrl();
                            String dashboardID = dashboards.getValue().get(0).getId();
                            getEmbedTokenForDashboard(dashboardID, embedUrl,false);
                        }else {
                            Log.d("ERROR", "");
                        }
                    }catch(Exception e){
                        Log.d("Response Inner",e.toString());
                    }
                }
            });
            thread.start();
        }catch (Exception e){
            e.getMessage();
        }
    }


    /**
     * Requests a view-only embed token on a worker thread and returns at once, and the result is
     * shown through showWebView. A failure closes the loading dialog with a message.
     */
    private void getEmbedTokenForDashboard(final String dashboardID, final String embedUrl, final boolean isFromBack){
        try {
            Thread thread  = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {

                        JSONObject generateTokenInJson = new JSONObject();//prepare request body for parse
                        String generateTokenInGroup_url = "https://api.powerbi.com/v1.0/myorg/groups/" + "d75cc9fe-cc58-4812-8065-bf6b29d14575"+ "/dashboards/" + dashboardID + "/GenerateToken";//REST API
                        // The body asks for view-only access and sends allowSaveAs as the text
                        // "false".
                        generateTokenInJson.put("accessLevel" , "View");
                        generateTokenInJson.put("allowSaveAs" , "false");

                        Log.e("Json object",generateTokenInJson+"");

                        // Post a dashboard
                        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

                        OkHttpClient client = new OkHttpClient();

                        // Worked through for this body,
                        // {"accessLevel":"View","allowSaveAs":"false"}: there is no backslash, no
                        // :"[{ and no }]", so none of the six replacements match and the text is
                        // posted unchanged.
                        String REGEX1 = "\\\\n"; String REGEX2 = "\\\\"; String REGEX3 = ":\"\\[\\{"; String REGEX4 = "\\}\\]\"\\}"; String REGEX5 = "\\}\\]\""; String REGEX6 = "\\|"; String INPUT = generateTokenInJson.toString();

                        String jsonString = INPUT.replaceAll(REGEX1, "|").replaceAll(REGEX2, "").replaceAll(REGEX3, ":[{")
                                .replaceAll(REGEX4, "}]}").replaceAll(REGEX5, "}]").replaceAll(REGEX6, "\\\\n");

                        Log.e("jsonString", jsonString);

                        RequestBody body = RequestBody.create(MEDIA_TYPE, jsonString);

                        Request request = new Request.Builder()
                                .url(generateTokenInGroup_url)
                                .addHeader("Authorization",  "Bearer " + accessToken)
                                .post(body)
                                .build();

                        Response response = client.newCall(request).execute();

                        // showWebView is called from this worker thread. It updates storage there
                        // and does its view work through runOnUiThread.
                        if (response.isSuccessful()){
                            String generateTokenInGroup_JSON  = response.body().string();
                            MobileBIModel.GenerateTokenModel generateTokenModel= new Gson().fromJson(generateTokenInGroup_JSON, MobileBIModel.GenerateTokenModel.class);
                            String getToken = generateTokenModel.getToken();
                            showWebView("dashboard",embedUrl, getToken, dashboardID,isFromBack, "");

                        }else {
                            Log.d("ERROR", "");
                            showEmbedTokenError();
                        }
                    }catch(Exception e){
                        Log.d("Response Inner",e.toString());
                        showEmbedTokenError();
                    }
                }
            });
            thread.start();
        }catch (Exception e){
            e.getMessage();
        }
    }
    //endregion DASHBOARD

    //region REPORTS
    private void getEmbedTokenForReport(final String reportID_incoming, final String embedUrl_incoming, final boolean isFromBack, final String tileID){
        // An empty report id means tile mode. The tile must exist locally, and the report id
        // stored on it names the report to embed. These checks run on the calling thread, which is
        // the main thread for back and Up and a WebView thread for tile clicks. An unknown id
        // returns without a request.
        if (reportID_incoming.equals("")) {
            if (!db.checkIfTileExists(tileID))return;

        } else {
            if (!db.checkIfReportExists(reportID_incoming)) {
                return;
            }
        }

        try {
            Thread thread  = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        String embedUrl_outgoing;
                        String reportID_outgoing;
                        // In tile mode the embed URL comes from the local report record that the
                        // tile points to, not from the URL the page passed in.
                        if (reportID_incoming.equals("")) {
                            MobileBIModel.PowerBIReport report = db.getTile(tileID);
                            MobileBIModel.PowerBIReport tile_to_report = db.getReport(report.getReport_id());
                            embedUrl_outgoing = tile_to_report.getUrl();
                            reportID_outgoing = tile_to_report.getReport_id();
                        } else {
                            embedUrl_outgoing = embedUrl_incoming;
                            reportID_outgoing = reportID_incoming;
                        }


                        JSONObject generateTokenInJson = new JSONObject();//prepare request body for parse

                        // Same group and same body as the dashboard request, but with the reports
                        // endpoint.
                        String generateTokenInGroup_url = "https://api.powerbi.com/v1.0/myorg/groups/" + "d75cc9fe-cc58-4812-8065-bf6b29d14575" + "/reports/" + reportID_outgoing + "/GenerateToken";

                        generateTokenInJson.put("accessLevel" , "View");
                        generateTokenInJson.put("allowSaveAs" , "false");

                        Log.e("Json object",generateTokenInJson+"");

                        // Post a report
                        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

                        OkHttpClient client = new OkHttpClient();

                        String REGEX1 = "\\\\n"; String REGEX2 = "\\\\"; String REGEX3 = ":\"\\[\\{"; String REGEX4 = "\\}\\]\"\\}"; String REGEX5 = "\\}\\]\""; String REGEX6 = "\\|"; String INPUT = generateTokenInJson.toString();

                        String jsonString = INPUT.replaceAll(REGEX1, "|").replaceAll(REGEX2, "").replaceAll(REGEX3, ":[{")
                                .replaceAll(REGEX4, "}]}").replaceAll(REGEX5, "}]").replaceAll(REGEX6, "\\\\n");

                        Log.e("jsonString", jsonString);

                        RequestBody body = RequestBody.create(MEDIA_TYPE, jsonString);

                        Request request = new Request.Builder()
                                .url(generateTokenInGroup_url)
                                .addHeader("Authorization",  "Bearer " + accessToken)
                                .post(body)
                                .build();

                        Response response = client.newCall(request).execute();

                        if (response.isSuccessful()){
                            String generateTokenInGroup_JSON  = response.body().string();
                            MobileBIModel.GenerateTokenModel generateTokenModel= new Gson().fromJson(generateTokenInGroup_JSON, MobileBIModel.GenerateTokenModel.class);
                            String res = generateTokenModel.getToken();
                            generateTokenModel.getTokenId();

                            // tileID is passed on so that, when the report is new locally,
                            // showWebView stores it with the new record.
                            showWebView("report", embedUrl_outgoing, res, reportID_outgoing, isFromBack, tileID);

                        }else {
                            Log.d("ERROR", "");
                            showEmbedTokenError();
                        }
                    }catch(Exception e){
                        Log.d("Response Inner",e.toString());
                        showEmbedTokenError();
                    }
                }
            });
            thread.start();
        }catch (Exception e){
            e.getMessage();
        }
    }
    //endregion REPORTS

    /**
     * Closes the loading dialog opened in onCreate with a message when an embed token could not
     * be had, so the screen is not left loading.
     */
    private void showEmbedTokenError() {
        // Posted to the UI thread because it is called from the embed-token worker threads.
        runOnUiThread(new Runnable() {
            public void run() {
                sweetAlertDialog.dismiss();
                Toast.makeText(context, "Could not load the report", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Called on a worker thread. On a forward visit an item already stored locally gets its visit
     * count and last-view time raised, the new values pushed to its Firestore history document,
     * and its name put in the toolbar. An unknown item gets a new history document and local
     * record with a count of 1. A back visit only collapses the comments panel and skips all
     * counting. Either way report_current and the favorite icon then follow the embedded item.
     */
    public void showWebView(final String type, final String embedUrl, final String getToken, final String id, final boolean isFromBack, final String tileId){
        if (!isFromBack) {
            // Only this branch changes the toolbar title, and back and Up compare that title with
            // report_original's name.
            if (db.checkIfReportExists(id)){
                db.updateReportCountByOne(id);
                db.updateReportLastViewWithNow(id);
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                        .document(id)
                        .update("Report_visit_count",db.getReport(id).getVisit_counter(), "Report_last_visit",new Timestamp(new Date()))
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.d(AppController.TAG, "onSuccess: ");
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(AppController.TAG, "onSuccess: ");
                            }
                        });


                runOnUiThread(new Runnable() {
                    public void run() {
                        toolbar.setTitle(db.getReport(id).getDisplay_name());
                    }
                });

            } else {
                // set replaces the whole document at this id. The favorite flag is written as the
                // text "false", and the dashboard type is copied from report_original.
                Timestamp timestamp = new Timestamp((new Date()));
                Map<String, Object> docData = new HashMap<>();
                docData.put("Report_url", embedUrl);
                docData.put("Report_Type", type);
                docData.put("Report_favorited", "false");
                docData.put("Report_visit_count", 1);
                docData.put("Report_last_visit", timestamp);
                docData.put("Report_title","No Title");
                docData.put("Report_dashboard_type", report_original.getDashboard_type());

                cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                        .document(id)
                        .set(docData);

                // The local record mirrors the Firestore document and also stores the tile id; for
                // a forward visit it is empty unless a tile opened this report.
                db.addPowerBIReport(id, embedUrl, type, "false", 1, MobileBIModel.PowerBIReport.timeStampToString(new Timestamp(new Date())), "No Title", report_original.getDashboard_type(), tileId);

            }
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    layout_expandable.collapse();
                }
            });

        }
        //ADD TO FAVORITES
        report_current = db.getReport(id);
        runOnUiThread(new Runnable() {
            public void run() {
                if (report_current.getIsFavorite_yn()) {
                    iv_favorite.setImageResource(R.drawable.ic_star_selected);
                } else {
                    iv_favorite.setImageResource(R.drawable.ic_favorite);
                }
            }
        });




        runOnUiThread(new Runnable() {
            public void run() {
                // Closes the progress dialog opened in onCreate, as a failed embed token does.
                sweetAlertDialog.dismiss();
                //region WEBVIEW SETUP
                webView.getSettings().setJavaScriptEnabled(true);

                // The page's scripts reach WebAppInterface through the name "Android".
                webView.addJavascriptInterface(new WebAppInterface(context), "Android");

                InputStream inputStream = null;
                try {
                    if (type.equals("dashboard")){
                        inputStream = getAssets().open("powerbi.html");
                    } else {
                        inputStream = getAssets().open("powerbi_reports.html");
                    }


                    // The whole asset is read into one buffer sized by available() and decoded
                    // with the platform default charset.
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    String htmlData = new String(buffer);
                    String reportTypeValue = type;
                    String accessTokenValue = getToken;
                    String id_value = id;
                    String url_value = embedUrl;
                    /**
                     * Fill the Power BI embed template
                     */
                    htmlData = htmlData.replace("REPLACE_TYPE",reportTypeValue);
                    htmlData = htmlData.replace("REPLACE_ACCESSTOKEN",accessTokenValue);
                    htmlData = htmlData.replace("REPLACE_REPORTID",id_value);
                    htmlData = htmlData.replace("REPLACE_URL",url_value);
                    webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
                } catch (Exception ex) {

                }

                //endregion WEBVIEW SETUP
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Passing null drops every pending runnable of this handler, which ends the 50-minute
        // refresh chain.
        handler.removeCallbacksAndMessages(null);
        if (commentsListener != null) commentsListener.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A title other than the original name means a tile's report is showing. In that case the
        // original is re-embedded with isFromBack true, so no visit is counted, and the title is
        // reset at once while the token request runs in the background.
        if (toolbar.getTitle().equals(report_original.getDisplay_name())) {
           finish();
        } else {

            if (report_original.getType().equals("dashboard")) {
                getEmbedTokenForDashboard(report_original.getReport_id(), report_original.getUrl(), true);
            } else {
                getEmbedTokenForReport(report_original.getReport_id(), report_original.getUrl(), true, "");
            }

            toolbar.setTitle(report_original.getDisplay_name());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up mirrors onBackPressed. Returning true marks the item as handled, and any other
            // item goes to the default handling.
            case android.R.id.home:
                if (toolbar.getTitle().equals(report_original.getDisplay_name())) {
                    finish();
                } else {

                    if (report_original.getType().equals("dashboard")) {
                        getEmbedTokenForDashboard(report_original.getReport_id(), report_original.getUrl(), true);
                    } else {
                        getEmbedTokenForReport(report_original.getReport_id(), report_original.getUrl(), true, "");
                    }
                    toolbar.setTitle(report_original.getDisplay_name());
                }

                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }

    }


    public boolean getGalleryPermission() {
        // Checks only the read permission but asks for read and write together. A false return
        // means a request is now pending, not that it was refused.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_CODE);
            return false;
        }


        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == GALLERY_CODE) {
            // Only the first result, the read permission, is checked. An interrupted request gives
            // an empty array and ends up in the denial toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                annotateView();

            } else {
                Toast.makeText(context, "Permission denied to access gallery", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Captures the WebView, writes it as a PNG under a random 20-character name in the annotations
     * folder, and starts the image editor with that path as both source and output. The editor
     * therefore overwrites the capture, and onActivityResult shares the file through
     * annotationFilePath.
     */
    private void annotateView() {
        Bitmap bitmap = getBitmapFromWebView(webView);
        try {
            createDirectory();
            File file = createImageFile(generateID());
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 85 has no effect. The finally block closes
                // the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
            } finally {
                out.close();
            }
            String path = file.getAbsolutePath();
            annotationFilePath = path;
            EditImageActivity.start(this, new ImageEditorIntentBuilder(context, path, path)
                    .withAddText()
                    .withPaintFeature()
                    .withFilterFeature()
                    .withRotateFeature()
                    .withCropFeature()
                    .withBrightnessFeature()
                    .forcePortrait(true).build()
                    , PHOTO_EDITOR_REQUEST_CODE);
        } catch (Exception e) {
            Log.e("Demo App", e.getMessage());
        }

    }

    /**
     * Builds a 20-character string from 62 letters and digits. nextFloat lies in [0,1), so index =
     * (int)(f * 62) falls between 0 and 61. For example, f = 0.5 gives index 31, the letter 'F'.
     */
    protected String generateID() {
        String id;
        int idLength = 20;
        String allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder stringBuilder = new StringBuilder();
        Random rnd = new Random();
        while (stringBuilder.length() < idLength) { // length of the random string.
            int index = (int) (rnd.nextFloat() * allowedCharacters.length());
            stringBuilder.append(allowedCharacters.charAt(index));

        }
        id = stringBuilder.toString();
        return id;
    }

    public Bitmap getBitmapFromWebView(WebView webview) {
        // The drawing cache is enabled only for the capture, and a copy is taken before it is
        // turned off again.
        webview.setDrawingCacheEnabled(true);
        webview.buildDrawingCache(true);
        Bitmap bm = Bitmap.createBitmap(webview.getDrawingCache());
        webview.setDrawingCacheEnabled(false);

        // 10 dp, converted to pixels, is cropped from each of the four edges.
        int padding = (int) Util.convertDpToPixel(10, context);
        return applyCrop(bm, padding, padding, padding, padding);
    }

    public Bitmap applyCrop(Bitmap bitmap, int start, int top, int end, int bottom) {
        // Keeps the region inside the four margins. For a 1080x1920 bitmap with 27 px on each
        // side, the result is 1026x1866, starting at (27, 27). The margins must leave a positive
        // width and height, or createBitmap throws.
        return Bitmap.createBitmap(bitmap,
                start,
                top,
                bitmap.getWidth() - end - start,
                bitmap.getHeight() - bottom - top);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result code from the editor, including a cancelled edit. The file at
        // annotationFilePath is then shared as it stands.
        if (requestCode == PHOTO_EDITOR_REQUEST_CODE) {
            File file = new File(annotationFilePath);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this,
                    "com.tsengvn.pcs.my.package.name.provider",
                    file));
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            this.startActivity(shareIntent);

        }
    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;

        }


        /**
         * Load the report behind a tile clicked in the web page
         */
        @JavascriptInterface
        public void showReport(String embedUrl, String reportID, String tileID) {
            // Calls for this one fixed tile id are ignored.
            if (tileID.equals("71d7cd8a-4a2b-46a8-85d4-dac0c5acb6f7")){
                return;
            }
            // The page passes its own report id and URL. An empty report id sends the call down
            // the tile path, where the tile's stored report decides what is embedded.
            getEmbedTokenForReport(reportID, embedUrl, false, tileID);



        }


    }
}

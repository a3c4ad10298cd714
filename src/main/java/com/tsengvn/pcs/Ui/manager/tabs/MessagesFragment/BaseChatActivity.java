/*
 * Runs a chat screen for one conversation. It loads the conversation and its cached messages from
 * local SQLite storage, shows them in a RecyclerView, and sends text, image, audio or location
 * messages to Firestore under the customer's company path. When the device is online and the
 * conversation is not from one of the two fixed sender names, a Firestore snapshot listener
 * rewrites the local cache and rebuilds the adapter. Selection, copy, delete, favorite and search
 * all work on the shared messagesList and selectedList fields. Subclasses supply compressImage and
 * setupFabMenuListener. Activity results are processed by a nested AsyncTask, and push
 * notifications go out on plain threads through OkHttp.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.hlab.fabrevealmenu.model.FABMenuItem;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * In this form of the Hilt annotation, the real superclass is named in the annotation while the
 * class extends the generated Hilt_BaseChatActivity, which sets up injection before onCreate
 * continues.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public abstract class BaseChatActivity extends Hilt_BaseChatActivity {
    /**
     * Obtained in onCreate. It supplies the message image directory and creates the files that
     * camera and gallery images are written into.
     */
    protected ChatViewModel viewModel;

    /**
     * driverName starts empty and becomes the toolbar title built from the other participants. It
     * is also compared against the fixed sender names to hide the compose controls and the delete
     * action. conversation_key comes from the launching intent and is part of every Firestore and
     * Storage path used here.
     */
    String driverName = "", conversation_key;

    /**
     * messagesList is the list every ChatAdapter is built from, so search positions index into it.
     * selectedList holds the messages picked by long press. allMessagesList receives the filtered,
     * date-sorted copy made by doSearch.
     */
    ArrayList<ConversationModel.Conversation.Messages> messagesList, selectedList, allMessagesList, matchingMessages;
    /**
     * Set once in onCreate from the local database. Its conversation_from value decides whether
     * reads and writes go to Firestore or stay in the local database.
     */
    ConversationModel.Conversation conversation;
    RecyclerView rv_messages;
    LinearLayoutManager linearLayoutManager;

    Toolbar toolbar;
    ImageView action_delete, action_copy, action_favorite, action_search, iv_previous, iv_next;
    EditText et_search, messageToSend;
    TextView tv_occurrence;

    /**
     * isTaskDone is shared by the background task, the upload callbacks and the polling in
     * onPostExecute, and is false while an activity result is being processed. didDeleteMessage
     * makes the next message snapshot recompute the conversation's last message. isSearchActive
     * changes what back, home, toolbar taps and long presses do.
     */
    boolean isFavoritesActivity, didDeleteMessage = false, isNewMessage = false, isDarkMode, isTaskDone = true, isSearchActive = false;

    FirebaseFirestore cloudDB;
    FirebaseStorage storage;
    FirebaseUser currentUser;

    /**
     * GALLERY_CODE and CAMERA_CODE tag permission requests and are matched in
     * onRequestPermissionsResult. The GET_ codes are the request codes that
     * AsyncTaskActivityResult compares against. The two permission codes must stay distinct
     * because they are switch case labels.
     */
    final int GALLERY_CODE = 101, CAMERA_CODE = 105, GET_CAMERA_CODE = 102, GET_GALLERY_CODE = 103, GET_VOICE_MESSAGE_CODE = 104;

    SQLiteDBHandler db;
    /**
     * pref_userData provides the customer ID and letter used in every cloud path, plus the user's
     * full name and email, which are written into read, delete and favorite lists.
     */
    SaveData.General pref_general;
    SaveData.UserData pref_userData;
    LocationHelper locationHelper;
    FloatingActionButton sendButton;

    Context context;
    /**
     * usersInSession holds the emails listed as currently viewing this conversation. It is filled
     * by the listener in updateInsession, and sendFirebaseNotification skips those emails.
     * inSessionListener keeps that listener's registration so it can be removed on pause.
     */
    List<String> usersInSession;
    ListenerRegistration inSessionListener;


    RelativeLayout layout_occurrence;
    /**
     * Adapter position of the current search hit. doSearch seeds it from the first visible row,
     * and the next and previous buttons move it between matches.
     */
    int currentElement;
    /**
     * Handles one activity result off the UI thread: it writes picked or captured images into the
     * app's image directory, or uploads a recorded audio file, while a progress dialog stays up
     * until isTaskDone turns true.
     */
    private class AsyncTaskActivityResult extends AsyncTask<String, String, String> {
        SweetAlertDialog sweetAlertDialog;
        int requestCode, resultCode;
        Intent data;

        AsyncTaskActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
            // Runs on the thread that creates the task, before execution starts, so the polling in
            // onPostExecute cannot see a stale true from an earlier task.
            isTaskDone = false;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is always built but shown only for RESULT_OK. onPostExecute still polls
            // in the cancelled case, and its isShowing check makes dismissing an unshown dialog a
            // no-op.
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Sending...");
            sweetAlertDialog.setCancelable(false);
            if (resultCode == RESULT_OK) {
                sweetAlertDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Camera path: the result bitmap is read from the "data" extra and written as PNG
            // under a fresh 20-character ID. The file is then handed to compressImage. PNG is
            // lossless, so the quality argument 85 has no effect on the output.
            if (requestCode == GET_CAMERA_CODE) {
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap image = (Bitmap) data.getExtras().get("data");
                        String filename = generateID();
                        File file = viewModel.createMessagesImageFile(filename);
                        // The stream is fully written and closed before compressImage runs, so the
                        // subclass reads a complete file.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            image.compress(Bitmap.CompressFormat.PNG, 85, out);
                            out.flush();
                            out.close();
                        }

                        // On success this branch does not set isTaskDone itself, so the dialog stays
                        // until it is set true elsewhere.
                        compressImage(file, filename);

                    } catch (Exception ignored) {
                        // Any failure here, such as missing extras, a null bitmap or an I/O error,
                        // lands in this catch and clears the flag, so the polling loop can end.
                        isTaskDone = true;
                    }
                } else {
                    isTaskDone = true;
                }
            } else if (requestCode == GET_GALLERY_CODE) {
                // Gallery path: the picked URI is first resolved through the content resolver,
                // then through a managed query. If both yield null or empty, the task ends early
                // with the flag cleared.
                if (resultCode == RESULT_OK) {
                    try {
                        String imagePath = getImagePath(data.getData());
                        if (imagePath == null || imagePath.equals("")) {
                            imagePath = getPath(data.getData());
                        }
                        if (imagePath == null || imagePath.equals("")) {
                            isTaskDone = true;
                            return "false";
                        }

                        // The picked image is decoded and re-encoded into a new file in the app's
                        // message image directory under a fresh ID, and compressImage receives
                        // that new file and ID.
                        File file = new File(imagePath);
                        if (file.exists()) {
                            Bitmap image = BitmapFactory.decodeFile(imagePath);

                            String filename = generateID();
                            File out_file = viewModel.createMessagesImageFile(filename);

                            try (FileOutputStream out = new FileOutputStream(out_file)) {
                                image.compress(Bitmap.CompressFormat.PNG, 85, out);
                                out.flush();
                            }

                            compressImage(out_file, filename);
                        } else {
                            isTaskDone = true;
                            // doInBackground runs on a worker thread, so the error dialog has to
                            // be posted to the UI thread.
                            runOnUiThread(() -> new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Something went wrong!")
                                    .setContentText("Please try again.")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener(sDialog -> sDialog.dismiss())
                                    .show());
                        }
                    } catch (Exception e) {
                        Log.d("ActivityResult", e.toString());
                        Util.setFirebaseCustomLog("Activity Result Gallery", e.toString());
                        isTaskDone = true;
                    }
                } else {
                    isTaskDone = true;
                }
            } else if (requestCode == GET_VOICE_MESSAGE_CODE) {
                // Voice path: the recording screen returns the file path and a message key as
                // extras. When the path extra is empty, the code falls back to resolving the data
                // URI.
                if (resultCode == RESULT_OK) {
                    try {
                        String filepath = (String) data.getExtras().get("filepath");
                        String messages_key = (String) data.getExtras().get("messages_key");
                        if (filepath == null || filepath.equals("")) {
                            filepath = getPath(data.getData());
                        }
                        if (filepath == null || filepath.equals("")) {
                            isTaskDone = true;
                            return "false";
                        }
                        File file = new File(filepath);
                        if (file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            // The Storage path mirrors the Firestore layout: companyID, customer
                            // ID, companyLetter, customer letter, conversations, conversation key,
                            // then the message key. The same key later becomes the Firestore
                            // message document ID, so the stored audio and its message share one
                            // key.
                            StorageReference ref = storage.getReference().child("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations" + "/" + conversation_key + "/" + messages_key);
                            // Firebase Task listeners run on the main thread by default, which is
                            // why the Toasts here need no runOnUiThread.
                            ref.putFile(uri).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@androidx.annotation.NonNull Exception e) {
                                    Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
                                    Log.e("Upload Image", e.getMessage());
                                    isTaskDone = true;
                                }
                            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                    // getFileSize formats the uploaded byte count. For example,
                                    // 1536 bytes gives "1.5 KB".
                                    Toast.makeText(context, "Upload Successful: File size is " + getFileSize(taskSnapshot.getTotalByteCount()), Toast.LENGTH_SHORT).show();
                                    // Sent as type "Audio" with the key used both as reference and
                                    // as document key. In this branch isTaskDone is set when the
                                    // upload succeeds or fails.
                                    handleSend("Audio", messages_key, messages_key);
                                    isTaskDone = true;
                                }
                            });
                        } else {
                            isTaskDone = true;
                            runOnUiThread(() -> new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Something went wrong!")
                                    .setContentText("Please try again.")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener(sDialog -> sDialog.dismiss())
                                    .show());
                        }
                    } catch (Exception e) {
                        Log.d("ActivityResult", e.toString());
                        Util.setFirebaseCustomLog("Activity Result Gallery", e.toString());
                        isTaskDone = true;
                    }
                } else {
                    isTaskDone = true;
                }
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String s) {
            // Polls until the upload has finished before dismissing the progress dialog
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The handler was created in onPostExecute on the UI thread, so every check
                    // runs there. Checks happen every 500 ms. For example, if the flag turns true
                    // 1.2 s after the first post, the checks at 0.5 s and 1.0 s repost and the one
                    // at 1.5 s dismisses the dialog.
                    if (isTaskDone) {
                        runOnUiThread(() -> {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                    } else {
                        handler.postDelayed(this, 500);
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        // context must be set first, because SaveData, the permission check and the dialogs all
        // take it.
        context = this;
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();
        pref_userData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
        selectedList = new ArrayList<>();
        // The returned grant state is ignored here. The call only launches the system request when
        // storage read access is missing.
        getGalleryPermission();
        viewModel.createMessagesDirectories();

        // isNewMessage is only overwritten when the extra is present, so it keeps its false
        // default otherwise.
        if (getIntent().hasExtra("isNewMessage")) {
            isNewMessage = getIntent().getBooleanExtra("isNewMessage", false);
        }
        conversation_key = getIntent().getStringExtra("conversation_key");
        FloatingActionButton fab = findViewById(R.id.fab);
        FABRevealMenu fabRevealMenu = findViewById(R.id.fabMenu);
        ArrayList<FABMenuItem> fabMenuItems = new ArrayList<>();
        fabMenuItems.add(new FABMenuItem("Camera", getResources().getDrawable(R.drawable.ic_camera_bg)));
        fabMenuItems.add(new FABMenuItem("Gallery", getResources().getDrawable(R.drawable.ic_gallery_bg)));
        fabMenuItems.add(new FABMenuItem("Audio", getResources().getDrawable(R.drawable.ic_audio_bg)));
        fabMenuItems.add(new FABMenuItem("Location", getResources().getDrawable(R.drawable.ic_position_bg)));

        fabRevealMenu.bindAnchorView(fab);
        fabRevealMenu.setMenuItems(fabMenuItems);

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // A missing conversation ends the activity right after the Toast, and the return skips all
        // view binding below.
        if (db.checkIfConversationExists(conversation_key)) {
            conversation = db.getConversation(conversation_key);
            //Title
            List<String> con = new ArrayList<>(conversation.getConversation_all_users());
            if (pref_userData.getAppType() == Constants.APP_TYPE_MANAGER) {
                if (conversation.getConversation_from().equals("PCS Software")) {
                    con.remove(pref_userData.getUserFullName());
                } else {
                    con.remove("Admin");
                    con.remove(pref_userData.getUserFullName());
                }
            } else {
                con.remove(pref_userData.getUserFullName());
            }
            // Three or more remaining names give "first + N others". For example, four names give
            // "first + 3 others".
            if (con.size() > 2) {
                driverName = con.get(0) + " + " + (con.size() - 1) + " others";
            } else if (con.size() > 1) {
                driverName = con.get(0) + " + " + (con.size() - 1) + " other";
            } else {
                // An empty list makes get(0) throw. The exception is swallowed, so driverName
                // stays the empty string it started as.
                try {
                    driverName = con.get(0);
                } catch (Exception ignored) {
                }
            }
            // The cached messages are shown right away. downloadMessages replaces this list when a
            // snapshot arrives.
            if (db.checkIfMessageExistsWithConversationKey(conversation_key)) {
                messagesList = db.getAllMessagesForConversation(conversation_key);
            } else {
                messagesList = new ArrayList<>();
            }
        } else {
            Toast.makeText(this, "No messages found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The fixed system sender name is shown as the company name stored in preferences. The
            // search-cancel paths reset the title to driverName without this replacement.
            getSupportActionBar().setTitle(driverName.replace("PCS Software", pref_userData.getCompany_name()));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Tapping the toolbar opens a details dialog. Nothing happens while search is active,
            // and onLongPress disables the toolbar while messages are selected.
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSearchActive) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogLayout = inflater.inflate(R.layout.item_conversation_details, findViewById(R.id.root), false);
                        TextView tv_date = dialogLayout.findViewById(R.id.tv_date);
                        TextView tv_userCount = dialogLayout.findViewById(R.id.tv_userCount);
                        LinearLayout layout_root = dialogLayout.findViewById(R.id.layout_root);

                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        // Reformats the stored 24-hour last-message time into a 12-hour form. For
                        // example, a time part of 14:05:00 becomes 02:05 PM.
                        String adjusted_date = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy hh:mm a", conversation.getConversation_last_message_date(), "HQ", "HQ");
                        // This list only removes the user's own name, so unlike the title it can
                        // still include "Admin".
                        List<String> con = new ArrayList<>(conversation.getConversation_all_users());
                        con.remove(pref_userData.getUserFullName());

                        // Appends to the label text already set in the layout rather than
                        // replacing it.
                        tv_date.setText(tv_date.getText() + adjusted_date);
                        // Exactly one remaining participant gives "person". Zero or two or more
                        // give "people".
                        if (con.size() == 1) {
                            tv_userCount.setText(String.valueOf(con.size()) + " other person in the conversation");
                        } else {
                            tv_userCount.setText(String.valueOf(con.size()) + " other people in the conversation");
                        }
                        // Each participant gets a row with a round avatar of their initials, using
                        // a black background in dark mode and the primary color otherwise. The
                        // status text is filled in but kept invisible.
                        for (int i = 0; i < con.size(); i++) {
                            View layout_contact = inflater.inflate(R.layout.item_contact, findViewById(R.id.root), false);
                            ImageView iv_contact = layout_contact.findViewById(R.id.iv_avatar);
                            TextView tv_name = layout_contact.findViewById(R.id.tv_name);
                            TextView tv_description = layout_contact.findViewById(R.id.tv_description);

                            TextDrawable drawable;
                            if (isDarkMode) {
                                drawable = TextDrawable.builder()
                                        .beginConfig()
                                        .bold()
                                        .toUpperCase()
                                        .endConfig()
                                        .buildRound(getInitials(con.get(i)), context.getResources().getColor(R.color.black));
                                tv_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                tv_description.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                                layout_contact.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                layout_contact.findViewById(R.id.framelayout).setBackgroundColor(getResources().getColor(R.color.black));
                            } else {
                                drawable = TextDrawable.builder()
                                        .beginConfig()
                                        .bold()
                                        .toUpperCase()
                                        .endConfig()
                                        .buildRound(getInitials(con.get(i)), context.getResources().getColor(R.color.colorPrimary));
                            }
                            iv_contact.setImageDrawable(drawable);
                            tv_name.setText(con.get(i));
                            tv_description.setText("Offline");
                            tv_description.setVisibility(View.INVISIBLE);

                            layout_root.addView(layout_contact);
                        }

                        RelativeLayout layout_favorite = dialogLayout.findViewById(R.id.layout_favorite);
                        layout_favorite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The isFavoritesActivity extra is what onCreate checks below to
                                // take the favorites branch instead of downloading all messages.
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("conversation_key", conversation.getConversation_key());
                                intent.putExtra("isFavoritesActivity", true);
                                context.startActivity(intent);
                            }
                        });

                        if (isDarkMode) {
                            dialogLayout.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                            tv_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            tv_userCount.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            ((TextView) dialogLayout.findViewById(R.id.tv_title_saved)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            ((ImageView) dialogLayout.findViewById(R.id.iv_arrow)).setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                        }
                        builder.setView(dialogLayout);
                        builder.show();
                    }
                }
            });
        }

        action_delete = findViewById(R.id.iv_delete);
        action_copy = findViewById(R.id.iv_copy);
        action_favorite = findViewById(R.id.iv_favorite);
        action_search = findViewById(R.id.iv_search);
        layout_occurrence = findViewById(R.id.layout_occurrence);
        tv_occurrence = findViewById(R.id.tv_occurrence);
        iv_previous = findViewById(R.id.iv_previous);
        iv_next = findViewById(R.id.iv_next);
        et_search = findViewById(R.id.et_search);
        messageToSend = findViewById(R.id.messageToSend);
        sendButton = findViewById(R.id.fab2);
        rv_messages = findViewById(R.id.rv_messages);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_messages.setLayoutManager(linearLayoutManager);
        locationHelper = new LocationHelper(context, false, true);
        // When the title is exactly one of the fixed sender names, the conversation is read-only,
        // so the attach button, send button and input row are hidden.
        if (driverName.equals("PCS Software") || driverName.equals("Admin")) {
            sendButton.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            findViewById(R.id.layout_messageToSend).setVisibility(View.GONE);
        }

        if (isDarkMode) {
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            findViewById(R.id.fab).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            findViewById(R.id.fab2).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }

        findViewById(R.id.fab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty type, reference and key mean a plain text message whose Firestore document
                // ID is generated by Firestore.
                if (!messageToSend.getText().toString().equals("")) {
                    //Only handle if there is text in the messageToSend
                    handleSend("", "", "");
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabRevealMenu.showMenu();
            }
        });

        setupFabMenuListener();

        messageToSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is disabled and drawn at 50% opacity whenever the field becomes
                // empty, and restored as soon as it has text.
                if (s.toString().equals("")) {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha((float) 0.5);
                } else {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha((float) 1);
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the query hides the counter, but doSearch still runs with the empty
                // string.
                if (s.toString().equals("")) {
                    layout_occurrence.setVisibility(View.GONE);
                    tv_occurrence.setText("0/0 results found");
                } else {
                    layout_occurrence.setVisibility(View.VISIBLE);
                }
                doSearch(s.toString());
            }
        });

        action_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling search rebuilds the adapter over messagesList and drops the search
                // state. onBackPressed and the home button repeat this same sequence, so a change
                // here has to be made in all three places.
                if (isSearchActive) {
                    //Cancel Search
                    et_search.setVisibility(View.GONE);
                    getSupportActionBar().setTitle(driverName);
                    layout_occurrence.setVisibility(View.GONE);
                    isSearchActive = false;

                    ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                    rv_messages.setAdapter(adapter);
                } else {
                    //Start Search
                    et_search.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle("");
                    isSearchActive = true;
                }
            }
        });

        action_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-enabling the toolbar restores the details dialog, which onLongPress turned
                // off during selection.
                toolbar.setEnabled(true);
                didDeleteMessage = true;
                String display = (selectedList.size() == 1) ? "Message was deleted" : "Messages were deleted";
                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);

                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages temp_message = selectedList.get(i);

                    // A non-empty reference is read at index 1, so a reference list holding
                    // exactly one entry would throw here. Index 0 is the type and index 1 is the
                    // stored name.
                    if (temp_message.getMessages_reference().size() != 0) {
                        if (!temp_message.getMessages_reference().get(1).equals("")) {
                            if (!temp_message.getMessages_reference().get(0).equals("Location")) {
                                String fileName = temp_message.getMessages_reference().get(1).toString();
                                // Builds the locally cached file's path under /storage/emulated/0
                                // and the image directory. Slashes in the stored name become
                                // "~#~", so a name of "a/b.png" maps to the file "a~#~b.png".
                                // Location messages have no file and are skipped.
                                String targetPath = "/storage/emulated/0" + viewModel.getMessagesImageDir() + "/" + fileName.replaceAll("/", "~#~");
                                new File(targetPath).delete();
                            }
                        }
                    }
                    // The Firestore change arrives back through the snapshot listener.
                    // didDeleteMessage, set above, makes that snapshot recompute the
                    // conversation's last message.
                    updateDeletedFor(temp_message);
                }
                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
                Toast.makeText(BaseChatActivity.this, display, Toast.LENGTH_SHORT).show();
            }
        });

        action_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setEnabled(true);
                String display = (selectedList.size() == 1) ? "Message was copied" : "Messages were copied";
                String temp = "";
                // Joins one line per selected message in selection order, with a newline only
                // between lines. For example, two messages give "User A at d1: hi" and "User B at
                // d2: ok" separated by one newline, with no trailing newline.
                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages temp_message = selectedList.get(i);
                    if (i != 0) {
                        temp += "\n";
                    }
                    temp += temp_message.getMessages_sender().replace("PCS Software", pref_userData.getCompany_name()) + " at " + temp_message.getMessages_date() + ": " + temp_message.getMessages_message();
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", temp);
                clipboard.setPrimaryClip(clip);

                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);
                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
                Toast.makeText(BaseChatActivity.this, display, Toast.LENGTH_SHORT).show();
            }
        });

        action_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setEnabled(true);

                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);
                // onLongPress shows this button only when every selected message has the same
                // favorite state, so one pass toggles them all the same way.
                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages temp_message = selectedList.get(i);
                    favoriteMessage(temp_message);
                }
                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
            }
        });

        // Favorites mode hides every compose control. The flag is set before downloadFavorites so
        // that every adapter built afterwards receives it.
        if (getIntent().hasExtra("isFavoritesActivity")) {
            fab.setVisibility(View.GONE);
            findViewById(R.id.layout_messageToSend).setVisibility(View.GONE);
            findViewById(R.id.fab2).setVisibility(View.GONE);
            isFavoritesActivity = true;
            toolbar.setTitle("Favorite Messages");
            downloadFavorites();
        } else {
            isFavoritesActivity = false;
            downloadMessages();
        }
    }

    /**
     * Reads the cached rows rather than messagesList and updates each message whose read receipts
     * are missing either this user's name or this user's email. Messages already marked are
     * skipped, so repeated snapshots only write what is still missing.
     */
    private void markAllAsRead() {
        ArrayList<ConversationModel.Conversation.Messages> messagesList = db.getAllMessagesForConversation(conversation_key);
        for (int i = 0; i < messagesList.size(); i++) {
            ConversationModel.Conversation.Messages temp_message = messagesList.get(i);
            if (!temp_message.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !temp_message.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())) {
                updateReadReceipt(temp_message);
            }
        }
    }

    /**
     * Rebuilds the adapter, then collects the messagesList positions of messages that are not
     * deleted and contain the query, ignoring case. After sorting, it jumps to the first match
     * below the first visible row and wires next and previous to step through the matches.
     */
    private void doSearch(String query) {
        currentElement = linearLayoutManager.findFirstVisibleItemPosition();
        ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
        rv_messages.setAdapter(adapter);

        ArrayList<Integer> matchingMessages = new ArrayList<>();
        ArrayList<ConversationModel.Conversation.Messages> temp = new ArrayList<>(messagesList);
        Collections.sort(temp, ConversationModel.Conversation.Messages.MessageDateComparator);
        //Removing entries that don't match the query
        for (int i = 0; i < temp.size(); i++) {
            String message = temp.get(i).getMessages_message();
            // Any message whose DeletedFor_Email list is non-empty counts as deleted here, whoever
            // deleted it, and is dropped from the results.
            if (temp.get(i).getMessages_deletedFor_email().toString().equals("[]")) { //Message isn't deleted
                if (!message.toUpperCase().contains(query.toUpperCase())) {
                    // Stepping i back after a removal stops the element that moved into slot i
                    // from being skipped. Each match is stored by its position in messagesList,
                    // the list the adapter shows, not by i.
                    temp.remove(i);
                    i -= 1;
                } else {
                    // indexOf returns the first position whose element equals this message, so the
                    // stored number is the row the adapter shows.
                    matchingMessages.add(messagesList.indexOf(temp.get(i)));
                }
            } else {
                temp.remove(i);
                i -= 1;
            }
        }
        Collections.sort(matchingMessages);
        allMessagesList = temp;

        // For example, with matches at 3, 10 and 25 and row 5 first visible, the view scrolls to
        // row 10 and shows "Showing 2/3". If row 30 were first visible, no match lies below it, so
        // the text stays "Showing 0/3" and nothing scrolls.
        if (matchingMessages.size() != 0) {
            tv_occurrence.setText("Showing " + "0/" + matchingMessages.size());

            int current = currentElement;
            for (int i = 0; i < matchingMessages.size(); i++) {
                if (matchingMessages.get(i) > current) {
                    linearLayoutManager.scrollToPosition(matchingMessages.get(i));
                    currentElement = matchingMessages.get(i);
                    tv_occurrence.setText("Showing " + String.valueOf(i + 1) + "/" + matchingMessages.size());
                    break;
                }
            }

        } else {
            tv_occurrence.setText("Showing " + "0/0");
        }

        // Both listeners capture this call's local match list, so each new query replaces them.
        // Next picks the first match strictly after currentElement. At the last match it does
        // nothing, with no wrap-around.
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (matchingMessages.size() != 0) {
                    for (int i = 0; i < matchingMessages.size(); i++) {
                        if (matchingMessages.get(i) > currentElement) {

                            ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                            rv_messages.setAdapter(adapter);

                            linearLayoutManager.scrollToPosition(matchingMessages.get(i));
                            currentElement = matchingMessages.get(i);
                            tv_occurrence.setText("Showing " + String.valueOf(i + 1) + "/" + matchingMessages.size());
                            break;
                        }
                    }
                }
            }
        });

        iv_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (matchingMessages.size() != 0) {
                    // Scans from the end for the nearest match before currentElement. With matches
                    // 3, 10 and 25 and the current hit at 10, it moves to 3 and shows "Showing
                    // 1/3". At 3 it does nothing.
                    for (int i = matchingMessages.size() - 1; i > -1; i--) {
                        if (matchingMessages.get(i) < currentElement) {

                            ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                            rv_messages.setAdapter(adapter);

                            linearLayoutManager.scrollToPosition(matchingMessages.get(i));
                            currentElement = matchingMessages.get(i);
                            tv_occurrence.setText("Showing " + String.valueOf(i + 1) + "/" + matchingMessages.size());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes the first character of each space-separated word and uppercases the result. For
     * example, "ann lee" gives "AL". A double space creates an empty word whose charAt(0) throws,
     * and a null name also throws. Both cases return "" instead of partial initials.
     */
    public String getInitials(String name) {
        try {
            String[] split = name.split(" ");
            String initials = "";
            for (int i = 0; i < split.length; i++) {
                initials += split[i].charAt(0);
            }
            return initials.toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Asks for storage read and write access only when read access is missing. It returns whether
     * read access was already granted, and the user's answer arrives later in
     * onRequestPermissionsResult under GALLERY_CODE.
     */
    public boolean getGalleryPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    GALLERY_CODE);
            return false;
        } else {
            return true;
        }
    }

    public boolean getCameraPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant does nothing further, so the user has to repeat the action that needed it. A
        // denial or a cancelled request, which gives empty arrays, only shows a Toast.
        switch (requestCode) {
            case GALLERY_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted
                } else {
                    Toast.makeText(context, "Permission denied to access gallery", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case CAMERA_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    Toast.makeText(context, "Permission denied to access camera", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, gets its own task on the thread pool
        // executor. Several tasks can therefore run at once, and they all share isTaskDone.
        AsyncTaskActivityResult asyncTaskActivityResult = new AsyncTaskActivityResult(requestCode, resultCode, data);
        asyncTaskActivityResult.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from doInBackground, so implementations run on a worker thread. It receives the
     * freshly written PNG file and the ID it was named with.
     */
    public abstract void compressImage(File file, String id);

    /**
     * Builds a 20-character ID from a 62-character alphabet. nextFloat lies in [0, 1), so the
     * scaled index is always 0 to 61. For example, 0.5 gives index 31, the letter 'F'. A new
     * Random is created on each call.
     */
    protected String generateID() {
        final String ALPHA_NUM = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        while (sb.length() < 20) { // length of the random string.
            int index = (int) (random.nextFloat() * ALPHA_NUM.length());
            sb.append(ALPHA_NUM.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Picks the unit as floor(log base 1024 of size) and keeps at most one decimal with grouping.
     * For example, 500 gives "500 B", 1536 gives "1.5 KB" and 1048576 gives "1 MB". Zero or
     * negative sizes return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Activity-managed query for the DATA column. The activity owns the cursor's lifecycle, so it
     * is not closed here. A null cursor, a missing column or an empty result makes this throw, and
     * the calling branches catch that.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Reads the DATA column of the first row through the content resolver and closes the cursor in
     * finally, even when reading throws.
     */
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver()
                .query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(projection[0]);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a new message document with the current time, the current input text, empty receipt,
     * delete and favorite lists, and a Reference list of type and reference. Text messages
     * therefore get a Reference of two empty strings. The write is not awaited; the message shows
     * up when the snapshot listener delivers it. The method then updates the conversation's last
     * message and notifies recipients.
     */
    public void handleSend(String type, String reference, String message_key) {
        Map<String, Object> docData = new HashMap<>();
        docData.put("Date", new Timestamp(new Date()));
        docData.put("Message", messageToSend.getText().toString());
        docData.put("ReadReceipt", Arrays.asList());
        docData.put("ReadReceipt_Email", Arrays.asList());
        docData.put("DeletedFor", Arrays.asList());
        docData.put("DeletedFor_Email", Arrays.asList());
        docData.put("FavoritedBy", Arrays.asList());
        docData.put("FavoritedBy_Email", Arrays.asList());
        docData.put("Sender", pref_userData.getUserFullName());
        docData.put("Sender_Email", pref_userData.getUserEmail());
        docData.put("Subject", "");
        docData.put("Reference", Arrays.asList(type, reference));
        docData.put("SendFrom", "Android");

        CollectionReference colRef = cloudDB.collection("companyID");

        // An empty key lets Firestore generate the document ID. A given key, as with audio, makes
        // the document ID match the Storage path.
        if (message_key.equals("")) {
            colRef.document(pref_userData.getCustomerID()).collection("companyLetter").document(pref_userData.getCustomerLetter()).collection("conversations").document(conversation_key).collection("messages").document().set(docData);
        } else {
            colRef.document(pref_userData.getCustomerID()).collection("companyLetter").document(pref_userData.getCustomerLetter()).collection("conversations").document(conversation_key).collection("messages").document(message_key).set(docData);
        }

        // The preview uses a fixed symbol only when the input is empty and the type is Image,
        // Audio or Location. Any other case previews the typed text and sends the notification
        // type "string", including attachments that carry text.
        if (messageToSend.getText().toString().equals("") && type.equals("Image")) {
            updateLastMessageDate(new Timestamp(new Date()), "\uD83D\uDCF7", pref_userData.getUserFullName());
            sendFirebaseNotification("Image");
        } else if (messageToSend.getText().toString().equals("") && type.equals("Audio")) {
            updateLastMessageDate(new Timestamp(new Date()), "\uD83C\uDFA4", pref_userData.getUserFullName());
            sendFirebaseNotification("Audio");
        } else if (messageToSend.getText().toString().equals("") && type.equals("Location")) {
            updateLastMessageDate(new Timestamp(new Date()), "\uD83D\uDCCD", pref_userData.getUserFullName());
            sendFirebaseNotification("Location");
        } else {
            updateLastMessageDate(new Timestamp(new Date()), messageToSend.getText().toString(), pref_userData.getUserFullName());
            sendFirebaseNotification("string");
        }
    }

    /**
     * Runnable for one recipient, started on its own thread by sendFirebaseNotification.
     * isForManager selects the manager endpoint; otherwise it calls the driver endpoint and then
     * refreshes the list on the UI thread.
     */
    private class SendNotification implements Runnable {
        boolean isForManager;
        String driverEmail, messageType, messageText;

        public SendNotification(boolean isForManager, String driverEmail, String messageType) {
            this.isForManager = isForManager;
            this.driverEmail = driverEmail;
            this.messageType = messageType;
            this.messageText = messageToSend.getText().toString();
        }

        @Override
        public void run() {
            if (isForManager) {
                sendMessageToManager();
            } else {
                sendMessageToDriver();
                // Runs once per driver recipient, so a conversation with three other drivers
                // reloads the cached list, scrolls to the last row and clears the input three
                // times.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messagesList = db.getAllMessagesForConversation(conversation_key);
                        if (rv_messages.getAdapter() != null) {
                            ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
                            ((ChatAdapter) rv_messages.getAdapter()).updateMessageList(messagesList);
                            rv_messages.getAdapter().notifyDataSetChanged();
                        }
                        rv_messages.scrollToPosition(messagesList.size() - 1);
                        messageToSend.setText("");
                    }
                });
            }
        }

        /**
         * The body is the sender's name followed by the typed text, or by a type symbol when the
         * text is empty. The "string" type with empty text leaves the body empty. The form also
         * carries the customer ID and letter, token ID, user ID and manager username.
         */
        public void sendMessageToManager() {
            String messagebody = "";
            try {
                String messagetitle = "New Message From " + pref_userData.getUserFullName();
                if (messageText.equals("")) {
                    if (messageType.equals("Image")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83D\uDCF7";
                    } else if (messageType.equals("Audio")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83C\uDFA4";
                    } else if (messageType.equals("Location")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83D\uDCCD";
                    } else if (messageType.equals("string")) {

                    }
                } else {
                    messagebody = pref_userData.getUserFullName() + ": " + messageText;
                }
                RequestBody body = new FormBody.Builder()
                        .add("customer_id", pref_userData.getCustomerID())
                        .add("customer_letter", pref_userData.getCustomerLetter())
                        .add("TokenID", pref_userData.getFirebaseID())
                        .add("driver_id", pref_userData.getUserID())
                        .add("username", pref_userData.getManagerUserName())
                        .add("msg_title", messagetitle)
                        .add("msg_body", messagebody)
                        .build();
                OkHttpClient client = new OkHttpClient();
                // The later post(body) sets the method, so the request is sent as a POST.
                Request request = new Request.Builder()
                        .url("https://api.example/api/DriverServices/SendNotificationToManager")
                        .get()
                        .post(body)
                        .build();
                // Executes synchronously on this background thread, with Firebase Performance
                // timing the call.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful()) {
                    //create Gson instance
                    Gson gson = new Gson();
                    //get JSON from server to String
                    String responseJSON = response.body().string();
                    //parsing JSON from string
                    APIHelper.GetVehicleMakeModel g = gson.fromJson(responseJSON, APIHelper.GetVehicleMakeModel.class);
                    // A "Session Expired" reply sets the preference flag and opens the login
                    // screen on the main thread with the SessionExpired extra. Other replies have
                    // no effect.
                    if (g.getMessage().equals("Session Expired")) {
                        //Set session expired in preferences
                        pref_userData.setSessionExpired(true);
                        //post Main thread
                        Handler mainThread = new Handler(Looper.getMainLooper());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        String message = g.getMessage();
                        if (message.contains("Success")) {
                            //Successful
                        }
                    }
                }
                response.close();
            } catch (Exception e) {
                // Network, HTTP and JSON failures all end here, where they are logged and never
                // retried.
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }

        /**
         * Same request flow as sendMessageToManager, but posted to the driver endpoint with the
         * recipient's email and the fixed title "New Message From Admin".
         */
        public void sendMessageToDriver() {
            String messagebody = "";
            try {
                if (messageText.equals("")) {
                    if (messageType.equals("Image")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83D\uDCF7";
                    } else if (messageType.equals("Audio")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83C\uDFA4";
                    } else if (messageType.equals("Location")) {
                        messagebody = pref_userData.getUserFullName() + ": \uD83D\uDCCD";
                    } else if (messageType.equals("string")) {

                    }
                } else {
                    messagebody = pref_userData.getUserFullName() + ": " + messageText;
                }
                RequestBody body = new FormBody.Builder()
                        .add("customer_id", pref_userData.getCustomerID())
                        .add("customer_letter", pref_userData.getCustomerLetter())
                        .add("TokenID", pref_userData.getFirebaseID())
                        .add("email", driverEmail)
                        .add("msg_title", "New Message From Admin")
                        .add("msg_body", messagebody)
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/Customer/SendNotificationToDriver")
                        .get()
                        .post(body)
                        .build();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful()) {
                    //create Gson instance
                    Gson gson = new Gson();
                    //get JSON from server to String
                    String responseJSON = response.body().string();
                    //parsing JSON from string
                    APIHelper.GetVehicleMakeModel g = gson.fromJson(responseJSON, APIHelper.GetVehicleMakeModel.class);
                    if (g.getMessage().equals("Session Expired")) {
                        //Set session expired in preferences
                        pref_userData.setSessionExpired(true);
                        //post Main thread
                        Handler mainThread = new Handler(Looper.getMainLooper());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        String message = g.getMessage();
                        if (message.contains("Success")) {
                            //Successful
                        }
                    }
                }
                response.close();
            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }
    }

    private void sendFirebaseNotification(String message_type) {
        // Recipients come from the conversation's email list. Each SendNotification copies the
        // input text when it is created, so clearing the field later does not change its body.
        List<String> conversation_to = conversation.getConversation_all_users_email();
        String message = messageToSend.getText().toString();
        for (int i = 0; i < conversation_to.size(); i++) {
            try {
                String current_user = conversation_to.get(i);
                // Skips the sender's own email and anyone in usersInSession; a null list means
                // nobody is skipped. For example, with emails me, manager, d1 and d2 and only d1
                // in session, two threads start: one for the manager and one for d2.
                if (!current_user.equals(pref_userData.getUserEmail())) { //Not sender
                    if (usersInSession == null || !usersInSession.contains(current_user)) { //Users not in conversation
                        if (pref_userData.getManagerEmail().equals(current_user)) { //Manager
                            SendNotification sendNotification = new SendNotification(true, "", message_type);
                            Thread t = new Thread(sendNotification);
                            t.start();
                        } else { //Driver
                            SendNotification sendNotification = new SendNotification(false, current_user, message_type);
                            Thread t = new Thread(sendNotification);
                            t.start();
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("exception", e.toString());
            }
        }
    }

    /**
     * For Firestore conversations, it listens to the messages ordered by Date and rebuilds
     * messagesList on each snapshot, keeping only messages whose FavoritedBy_Email contains this
     * user's email. Conversations from the fixed senders read their favorites from the local
     * database once.
     */
    public void downloadFavorites() {
        if (!conversation.getConversation_from().equals("PCS Software") && !conversation.getConversation_from().equals("Admin")) {
            CollectionReference cr = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages");
            cr.orderBy("Date").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                    if (queryDocumentSnapshots == null) {
                        return;
                    }
                    List<DocumentSnapshot> documents = queryDocumentSnapshots.getDocuments();
                    messagesList = new ArrayList<>();

                    for (DocumentSnapshot d : documents) {
                        try {
                            String key = d.getId();
                            Timestamp date = (Timestamp) d.get("Date");
                            String message = (String) d.get("Message");
                            List<String> read_receipt = (List<String>) d.get("ReadReceipt");
                            List<String> read_receipt_email = (List<String>) d.get("ReadReceipt_Email");
                            List<String> deletedFor = (List<String>) d.get("DeletedFor");
                            List<String> deletedFor_email = (List<String>) d.get("DeletedFor_Email");
                            List<String> favoriteBy = (List<String>) d.get("FavoritedBy");
                            List<String> favoriteBy_email = (List<String>) d.get("FavoritedBy_Email");
                            String name = (String) d.get("Sender");
                            String sender_email = (String) d.get("Sender_Email");
                            String subject = (String) d.get("Subject");
                            List<String> reference = (List<String>) d.get("Reference");

                            // A document without FavoritedBy_Email makes contains throw. The catch
                            // below logs it and skips that document, as it does for any field of
                            // the wrong type.
                            if (favoriteBy_email.contains(pref_userData.getUserEmail())) {
                                ConversationModel.Conversation.Messages temp_message = new ConversationModel.Conversation.Messages(conversation_key, key, ConversationModel.timeStampToString(date), message, ConversationModel.arrayListToString(read_receipt), ConversationModel.arrayListToString(read_receipt_email), ConversationModel.arrayListToString(deletedFor), ConversationModel.arrayListToString(deletedFor_email), ConversationModel.arrayListToString(favoriteBy), ConversationModel.arrayListToString(favoriteBy_email), name, sender_email, subject, ConversationModel.arrayListToString(reference));
                                messagesList.add(temp_message);
                            }
                        } catch (Exception e1) {
                            Log.w("ConversationFrag", e1.toString());
                        }
                    }
                    updateAdapter();
                }
            });
        } else {
            messagesList = db.getAllFavoritedMessagesForConversation(conversation_key);
            updateAdapter();
        }
    }

    public void downloadMessages() {
        // Offline, the cached list loaded in onCreate is shown and marked read without contacting
        // Firestore.
        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
            if (conversation == null) return;

            if (!conversation.getConversation_from().equals("PCS Software") && !conversation.getConversation_from().equals("Admin")) {
                // Enters the session before attaching the listener, so other participants stop
                // notifying this user while the screen is open.
                updateInsession(true);
                CollectionReference cr = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages");
                cr.orderBy("Date").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        if (queryDocumentSnapshots == null) {
                            return;
                        }
                        List<DocumentSnapshot> documents = queryDocumentSnapshots.getDocuments();
                        // Each snapshot calls deleteMessage_NewWithConversationKey before
                        // re-adding every document with addMessage, then reloads messagesList from
                        // the local database. The adapter therefore always mirrors the latest
                        // snapshot as stored locally.
                        db.deleteMessage_NewWithConversationKey(conversation_key);

                        for (DocumentSnapshot d : documents) {
                            try {
                                String key = d.getId();
                                Timestamp date = (Timestamp) d.get("Date");
                                String message = (String) d.get("Message");
                                List<String> read_receipt = (List<String>) d.get("ReadReceipt");
                                List<String> read_receipt_email = (List<String>) d.get("ReadReceipt_Email");
                                List<String> deletedFor = (List<String>) d.get("DeletedFor");
                                List<String> deletedFor_email = (List<String>) d.get("DeletedFor_Email");
                                List<String> favoriteBy = (List<String>) d.get("FavoritedBy");
                                List<String> favoriteBy_email = (List<String>) d.get("FavoritedBy_Email");
                                String name = (String) d.get("Sender");
                                String sender_email = (String) d.get("Sender_Email");
                                String subject = (String) d.get("Subject");
                                List<String> reference = (List<String>) d.get("Reference");

                                db.addMessage(conversation_key, key, ConversationModel.timeStampToString(date), message, ConversationModel.arrayListToString(read_receipt), ConversationModel.arrayListToString(read_receipt_email), ConversationModel.arrayListToString(deletedFor), ConversationModel.arrayListToString(deletedFor_email), ConversationModel.arrayListToString(favoriteBy), ConversationModel.arrayListToString(favoriteBy_email), name, sender_email, subject, ConversationModel.arrayListToString(reference));

                            } catch (Exception e1) {
                                Log.w("ConversationFrag", e1.toString());
                            }

                        }
                        messagesList = db.getAllMessagesForConversation(conversation_key);
                        updateAdapter();
                        markAllAsRead();

                        //Updates the last message date for the conversation if a message was deleted.
                        if (didDeleteMessage) {
                            didDeleteMessage = false;
                            if (messagesList.size() == 0) {
                                updateLastMessageDate(new Timestamp(new Date()), "", "");
                            } else {
                                ConversationModel.Conversation.Messages temp_message = messagesList.get(messagesList.size() - 1);

                                if (temp_message.getMessages_reference().size() > 0) {
                                    if (temp_message.getMessages_reference().get(0).equals("Image") && temp_message.getMessages_message().equals("")) {
                                        //When last message doesn't have text
                                        updateLastMessageDate(ConversationModel.stringToTimestamp(temp_message.getMessages_date()), "\uD83D\uDCF7", temp_message.getMessages_sender());
                                    } else {
                                        updateLastMessageDate(ConversationModel.stringToTimestamp(temp_message.getMessages_date()), temp_message.getMessages_message(), temp_message.getMessages_sender());
                                    }
                                } else {
                                    updateLastMessageDate(ConversationModel.stringToTimestamp(temp_message.getMessages_date()), temp_message.getMessages_message(), temp_message.getMessages_sender());
                                }
                            }
                        }
                    }
                });
            } else { //Admin
                // Conversations from the fixed senders are served entirely from the local
                // database, with no listener.
                messagesList = db.getAllMessagesForConversation(conversation_key);
                markAllAsRead();
                updateAdapter();
            }
        } else {
            updateAdapter();
            markAllAsRead();
        }
    }

    /**
     * Builds a fresh adapter, scrolls to the last row (index -1 when the list is empty) and clears
     * the input field. Because it runs on every snapshot, any unsent text in the field is cleared
     * when new data arrives.
     */
    public void updateAdapter() {
        ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
        rv_messages.setAdapter(adapter);
        rv_messages.scrollToPosition(messagesList.size() - 1);
        messageToSend.setText("");
    }

    public void favoriteMessage(ConversationModel.Conversation.Messages message) {
        if (!conversation.getConversation_from().equals("PCS Software") && !conversation.getConversation_from().equals("Admin")) {
            // Firestore conversation: if this user already favorited the message, their name and
            // email are removed from the message's lists, its favorites copy is deleted, and the
            // reduced lists are written back as whole values. Otherwise the full message is copied
            // into the favorites collection under the same key, and the user is added with
            // arrayUnion.
            if (message.getMessages_FavoritedBy_email().contains(pref_userData.getUserEmail())) { //Is a favorite message
                List<String> fb = message.getMessages_FavoritedBy();
                List<String> fb_email = message.getMessages_FavoritedBy_email();

                fb.remove(pref_userData.getUserFullName());
                fb_email.remove(pref_userData.getUserEmail());

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/favorites").document(message.getMessages_key()).delete();
                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages").document(message.getMessages_key()).update("FavoritedBy", fb, "FavoritedBy_Email", fb_email);
            } else {
                Map<String, Object> docData = new HashMap<>();
                docData.put("Date", ConversationModel.stringToTimestamp(message.getMessages_date()));
                docData.put("Message", message.getMessages_message());
                docData.put("ReadReceipt", message.getMessages_read_receipt());
                docData.put("ReadReceipt_Email", message.getMessages_read_receipt_email());
                docData.put("DeletedFor", message.getMessages_deletedFor());
                docData.put("DeletedFor_Email", message.getMessages_deletedFor_email());
                docData.put("FavoritedBy", message.getMessages_FavoritedBy());
                docData.put("FavoritedBy_Email", message.getMessages_FavoritedBy_email());
                docData.put("Sender", message.getMessages_sender());
                docData.put("Sender_Email", message.getMessages_sender_email());
                docData.put("Subject", message.getMessages_subject());
                docData.put("Reference", message.getMessages_reference());
                docData.put("SendFrom", "Android");

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/favorites").document(message.getMessages_key()).set(docData);
                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages").document(message.getMessages_key()).update("FavoritedBy", FieldValue.arrayUnion(pref_userData.getUserFullName()), "FavoritedBy_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));
            }
        } else {
            // Local conversation: updateMessageFavoritedBy is given empty strings to unfavorite or
            // the user's name and email to favorite, and downloadMessages then reloads the view.
            if (message.getMessages_FavoritedBy_email().contains(pref_userData.getUserEmail())) { //Is a favorite message
                db.updateMessageFavoritedBy(message.getMessages_key(), "", "");
            } else {
                db.updateMessageFavoritedBy(message.getMessages_key(), pref_userData.getUserFullName(), pref_userData.getUserEmail());
            }
            downloadMessages();
        }
    }

    public void updateDeletedFor(ConversationModel.Conversation.Messages temp_message) {
        // Deleting your own message sets DeletedFor to every participant, hiding it for everyone.
        // Deleting someone else's only adds you with arrayUnion. Search treats both cases as
        // deleted.
        if (temp_message.getMessages_sender_email().equals(pref_userData.getUserEmail())) {
            //Sender is me
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages").document(temp_message.getMessages_key()).update("DeletedFor", conversation.getConversation_all_users(), "DeletedFor_Email", conversation.getConversation_all_users_email());
        } else {
            //Sender is not me
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages").document(temp_message.getMessages_key()).update("DeletedFor", FieldValue.arrayUnion(pref_userData.getUserFullName()), "DeletedFor_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));
        }
    }

    public void updateReadReceipt(ConversationModel.Conversation.Messages temp_message) {
        // The branch depends on the message sender, not the conversation origin. arrayUnion makes
        // repeated marks harmless.
        if (!temp_message.getMessages_sender().equals("PCS Software") && !temp_message.getMessages_sender().equals("Admin")) {
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation_key + "/messages").document(temp_message.getMessages_key()).update("ReadReceipt", FieldValue.arrayUnion(pref_userData.getUserFullName()), "ReadReceipt_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));
        } else {
            db.updateMessageReadReceipt(temp_message.getMessages_key(), pref_userData.getUserFullName(), pref_userData.getUserEmail());
        }
    }

    public void updateLastMessageDate(Timestamp date, String message, String sender) {
        // A Firestore update fails if the conversation document does not exist. The returned Task
        // is not observed, so such a failure goes unnoticed here.
        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(conversation_key).update("LastMessageDate", date, "LastMessage", message, "LastSender", sender);
    }

    public void updateInsession(boolean insession) {
        // Reset to an empty list first. Until the listener delivers, no one counts as in session,
        // so every other participant is notified. Entering adds this email with arrayUnion and
        // listens on the whole conversations collection, taking InSession from this conversation's
        // document. Leaving stops that listener and removes this email with arrayRemove.
        usersInSession = new ArrayList<>();
        if (insession) {
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(conversation_key).update("InSession", FieldValue.arrayUnion(pref_userData.getUserEmail()));
            if (inSessionListener != null) {
                inSessionListener.remove();
            }
            // Listens to the whole conversations collection and scans each snapshot for this
            // conversation's ID. A document without an InSession field sets usersInSession to
            // null, which sendFirebaseNotification treats as nobody in session.
            inSessionListener = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                    if (queryDocumentSnapshots == null) {
                        return;
                    }
                    List<DocumentSnapshot> documents = queryDocumentSnapshots.getDocuments();
                    for (DocumentSnapshot d : documents) {
                        String key = d.getId();
                        if (key.equals(conversation_key)) {
                            usersInSession = (List<String>) d.get("InSession");
                        }
                    }
                }
            });
        } else { //out of conversation
            if (inSessionListener != null) {
                inSessionListener.remove();
                inSessionListener = null;
            }
            // The email is removed only after the conversation document is read successfully. A
            // failed read is logged, and the email then stays in InSession.
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(conversation_key).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document != null) {
                            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(conversation_key).update("InSession", FieldValue.arrayRemove(pref_userData.getUserEmail()));
                        } else {
                            Log.d("LOGGER", "No such document");
                        }
                    } else {
                        Log.d("LOGGER", "get failed with ", task.getException());
                    }
                }
            });
        }
    }

    public boolean isMessageInList(ConversationModel.Conversation.Messages temp_message) {
        // Uses List.contains, so matching depends on the messages' equality, not identity.
        if (selectedList.contains(temp_message)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * During search, a long press ends the search through onBackPressed and scrolls back to the
     * pressed row. Otherwise it starts or extends a selection: it hides search, disables the
     * toolbar dialog, and offers delete when the conversation is writable and copy for plain-text
     * messages.
     */
    public void onLongPress(ConversationModel.Conversation.Messages temp_message, int position) {
        if (isSearchActive) {
            onBackPressed(); //Exits search and sets everything to default
            linearLayoutManager.scrollToPosition(position); //Scrolls back to the pressed message
            return;
        }
        action_search.setVisibility(View.GONE);
        toolbar.setEnabled(false);
        boolean canAdd = false;
        if (!driverName.equals("PCS Software") && !driverName.equals("Admin")) {
            action_delete.setVisibility(View.VISIBLE);
            canAdd = true;
        }
        //Only plain text messages can be copied; attachments are selectable only when they can be deleted
        if (temp_message.getMessages_reference().size() == 0 || temp_message.getMessages_reference().get(0).equals("")) {
            action_copy.setVisibility(View.VISIBLE);
            canAdd = true;
        }

        if (canAdd) {
            selectedList.add(temp_message);
        }

        int favCount = 0;
        int noFavCount = 0;

        // Counts as favorited any message that anyone has favorited, not just this user. For
        // example, one favorited and one unfavorited message hide the button, while two favorited
        // ones show the filled star.
        for (int i = 0; i < selectedList.size(); i++) {
            ConversationModel.Conversation.Messages t = selectedList.get(i);
            if (t.getMessages_FavoritedBy_email().size() == 0) { //Not favorites
                noFavCount++;
            } else {
                favCount++;
            }
        }

        if (favCount > 0 && noFavCount > 0) {
            action_favorite.setVisibility(View.GONE);
        } else if (favCount > 0) {
            action_favorite.setVisibility(View.VISIBLE);
            action_favorite.setImageResource(R.drawable.ic_star_selected);
        } else {
            action_favorite.setVisibility(View.VISIBLE);
            action_favorite.setImageResource(R.drawable.ic_star_unselected);
        }
    }

    public void onRemoveSelection(ConversationModel.Conversation.Messages temp_message) {
        // Removes the first equal entry, then reapplies the same star rule to what remains. An
        // emptied selection counts as all unfavorited and shows the empty star.
        selectedList.remove(temp_message);

        int favCount = 0;
        int noFavCount = 0;
        for (int i = 0; i < selectedList.size(); i++) {
            ConversationModel.Conversation.Messages t = selectedList.get(i);
            if (t.getMessages_FavoritedBy_email().size() == 0) { //Not favorites
                noFavCount++;
            } else {
                favCount++;
            }
        }

        if (favCount > 0 && noFavCount > 0) {
            action_favorite.setVisibility(View.GONE);
        } else if (favCount > 0) {
            action_favorite.setVisibility(View.VISIBLE);
            action_favorite.setImageResource(R.drawable.ic_star_selected);
        } else {
            action_favorite.setVisibility(View.VISIBLE);
            action_favorite.setImageResource(R.drawable.ic_star_unselected);
        }
    }

    /**
     * Called once in onCreate after the menu is bound to its anchor. Subclasses attach the
     * handling for the Camera, Gallery, Audio and Location items added there.
     */
    abstract void setupFabMenuListener();

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
        }
        // Leaves the session on every pause and rejoins in onResume. On first launch, both
        // onResume and downloadMessages join, which is harmless because arrayUnion ignores
        // duplicates and any previous listener is removed before a new one is attached.
        if (!conversation.getConversation_from().equals("PCS Software") && !conversation.getConversation_from().equals("Admin")) {
            updateInsession(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!conversation.getConversation_from().equals("PCS Software") && !conversation.getConversation_from().equals("Admin")) {
            updateInsession(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first cancels an active search, with the same steps as the search toggle, and only
        // finishes the activity when no search is open.
        if (isSearchActive) {
            //Cancel Search
            et_search.setVisibility(View.GONE);
            getSupportActionBar().setTitle(driverName);
            layout_occurrence.setVisibility(View.GONE);
            isSearchActive = false;
            ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
            rv_messages.setAdapter(adapter);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows the same rule as back and reports the item as handled. Other
            // items go to the superclass.
            case android.R.id.home:
                if (isSearchActive) {
                    //Cancel Search
                    et_search.setVisibility(View.GONE);
                    getSupportActionBar().setTitle(driverName);
                    layout_occurrence.setVisibility(View.GONE);
                    isSearchActive = false;
                    ChatAdapter adapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                    rv_messages.setAdapter(adapter);
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

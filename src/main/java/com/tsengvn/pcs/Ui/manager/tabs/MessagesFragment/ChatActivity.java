/*
 * Chat screen for one conversation stored under the company's Firestore path. The static open
 * method finds or creates the conversation document for the current user and one other person,
 * stores a local row for a new one, and then starts this activity with the conversation key.
 * onCreate loads the conversation and its cached messages from the local SQLite handler, sets up
 * the toolbar, attachment menu, selection actions and search, and then listens either for
 * favorites or for all messages. Text, image, audio and location messages are written as message
 * documents, the conversation summary fields are updated, and push notifications are posted over
 * HTTP on background threads. Attachment results run on an AsyncTask that uploads to Firebase
 * Storage and keeps a progress dialog open until the shared isTaskDone flag is set. For
 * conversations not started by the two fixed group sender names, presence in the InSession array
 * is joined in onResume and left in onPause.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import android.Manifest;
import android.app.Activity;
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
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.hlab.fabrevealmenu.listeners.OnFABMenuSelectedListener;
import com.hlab.fabrevealmenu.model.FABMenuItem;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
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
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.AudioRecorderActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class ChatActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so anonymous listeners, inner classes and background
     * callbacks can build dialogs, toasts and intents without a reference to the outer instance.
     */
    Context context;

    Toolbar toolbar;
    RecyclerView rv_messages;
    EditText messageToSend;
    /**
     * conversation_key is the Firestore document id taken from the intent. It is the local
     * database key and part of every Firestore and Storage path used here. driverName is the
     * display title built from the other participants. It starts as an empty string, so the equals
     * checks against group sender names never see null, even when no other participant is left.
     */
    String conversation_key,driverName = "";
    FloatingActionButton sendButton;
    /**
     * Emails currently listed in the conversation's InSession array, as reported by the listener
     * that updateInsession(true) registers. It stays null until the first join.
     * sendFirebaseNotification skips every email found here, so people who have this chat open get
     * no push.
     */
    List<String> usersInSession;

    FirebaseFirestore cloudDB;
    SQLiteDBHandler db;
    FirebaseUser currentUser;
    FirebaseStorage storage;
    SaveData.UserData pref_userData;
    SaveData.General pref_general;
    /**
     * Read once in onCreate. Every view, dialog and avatar built later uses this snapshot, so a
     * theme change made while the screen is open is not seen until the activity is created again.
     */
    boolean isDarkMode;

    /**
     * Local copy of the conversation, loaded from the SQLite handler in onCreate. If the key is
     * unknown, the activity finishes before any view setup, so the rest of onCreate and the
     * download methods can read it directly.
     */
    ConversationModel.Conversation conversation;

    /**
     * List the adapter currently shows. Each reload assigns a new list, from the local database or
     * from a snapshot, instead of editing the old one. Search indices and selection therefore
     * refer to the list that was current when they were computed.
     */
    ArrayList<ConversationModel.Conversation.Messages> messagesList;

    ArrayList<ConversationModel.Conversation.Messages> allMessagesList;

    ArrayList<ConversationModel.Conversation.Messages> matchingMessages;

    LinearLayoutManager linearLayoutManager;

    /**
     * Messages picked with a long press. The delete, copy and favorite actions walk this list and
     * then assign a new empty list, so after any action the selection always starts empty.
     */
    ArrayList<ConversationModel.Conversation.Messages> selectedList;

    /**
     * GALLERY_CODE is used only as the permission request code. The other three codes are passed
     * to startActivityForResult and told apart in AsyncTaskActivityResult.doInBackground, so each
     * must stay distinct.
     */
    final int GALLERY_CODE = 101;
    final int GET_CAMERA_CODE = 102;
    final int GET_GALLERY_CODE = 103;
    final int GET_VOICE_MESSAGE_CODE = 104;

    boolean isFavoritesActivity;
    /**
     * Set by the delete action. The next message snapshot rebuilds the conversation's LastMessage,
     * LastMessageDate and LastSender from whatever message is then last in the list, and clears
     * this flag.
     */
    boolean didDeleteMessage = false;
    boolean isNewMessage = false;
    /**
     * Set by handleSend so that the next updateAdapter empties the input box. The text is read
     * again by the notification code after sending, so clearing it at once would blank those
     * notification bodies.
     */
    boolean clearInputOnRefresh = false;
    /**
     * Registration of the message snapshot listener, removed in onDestroy. inSessionListener below
     * is replaced on every join and removed on leave, so at most one presence listener is active.
     */
    ListenerRegistration messagesListener;
    ListenerRegistration inSessionListener;

    /**
     * Runs from any context without an activity instance. It reads every conversation under the
     * company path and looks for one whose stored All_users names are all contained in the pair
     * made of the current user and driverName. If it finds one, it opens that id; if not, it adds
     * a new document and local row and opens the new id. In both cases the intent carries
     * isNewMessage=true. When the query fails, only a warning is logged and nothing opens.
     */
    public static void open(final Context context, String driverName, String driverEmail){
        final FirebaseFirestore cloudDB = FirebaseFirestore.getInstance();
        final SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        final SaveData.UserData pref_userData = new SaveData.UserData(context);

        // Collection path layout companyID/{customer id}/companyLetter/{customer
        // letter}/conversations. The same layout is rebuilt by string concatenation in every
        // Firestore and Storage call in this class, so any change must be made in all of them.
        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/" + "conversations")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Both branches call doCheck. An empty result needs no special case,
                            // because the scan simply finds no match and a new conversation is
                            // created.
                            if (task.getResult().size() == 0) {
                                doCheck(task);
                            } else {
                                doCheck(task);
                            }
                        } else {
                            Log.w("ConversationFrag", "Error getting documents.", task.getException());
                        }
                    }

                    // Matching compares names, not emails, and checks only that each stored member
                    // is one of the two local names. With the current user A and driverName B, a
                    // stored [A, B] matches, a stored [A] also matches, and [A, B, C] does not,
                    // because C is not in the pair. The first matching document in query order
                    // wins.
                    public void doCheck(Task<QuerySnapshot> task) {
                        //Opens the existing conversation with these users, or creates a new one

                        //New Conversation
                        List<String> conversation_all_users = new ArrayList<>();
                        List<String> conversation_all_users_email = new ArrayList<>();
                        conversation_all_users.add(pref_userData.getUserFullName());
                        conversation_all_users_email.add(pref_userData.getUserEmail());
                        Timestamp conversations_createdDate = new Timestamp(new Date());
                        String conversation_from = pref_userData.getUserFullName();
                        String conversation_from_email = pref_userData.getUserEmail();
                        List<String> conversation_to = new ArrayList<>();
                        List<String> conversation_to_email = new ArrayList<>();
                        List<String> conversation_PinnedBy = new ArrayList<>();
                        List<String> conversation_PinnedBy_email = new ArrayList<>();
                        List<String> inSession = new ArrayList<>();
                        Timestamp conversation_lastMessageDate = new Timestamp(new Date());
                        conversation_all_users.add(driverName);
                        conversation_all_users_email.add(driverEmail);
                        conversation_to.add(driverName);
                        conversation_to_email.add(driverEmail);

                        //Checking if conversation already exists
                        QuerySnapshot snapshot = task.getResult();
                        // An empty string marks "no match yet". The check after the loop relies on
                        // this value to decide between creating a conversation and opening an
                        // existing one.
                        String conversationKey = "";

                        for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                            List<String> loop_conversations_all_users = (List<String>) documentSnapshot.get("All_users");
                            // Starts true and turns false at the first stored member missing from
                            // the local pair. The break then stops checking that document.
                            boolean userFound = true;
                            for (int k = 0; k < loop_conversations_all_users.size(); k++) {
                                if (!conversation_all_users.contains(loop_conversations_all_users.get(k))) {
                                    userFound = false;
                                    break;
                                }
                            }
                            if (userFound) {
                                conversationKey = documentSnapshot.getId();
                                break;
                            }
                        }
                        // No stored conversation matched, so a new document is built. Participant,
                        // pin and InSession fields are lists, DeletedBy and the last-message text
                        // and sender start as empty strings, and both dates are set to now.
                        if (conversationKey.equals("")) {
                            Map<String, Object> conversations = new HashMap<>();
                            conversations.put("All_users",conversation_all_users);
                            conversations.put("All_users_Email",conversation_all_users_email);
                            conversations.put("CreatedDate",conversations_createdDate);
                            conversations.put("From",conversation_from);
                            conversations.put("From_Email",conversation_from_email);
                            conversations.put("To",conversation_to);
                            conversations.put("To_Email",conversation_to_email);
                            conversations.put("DeletedBy","");
                            conversations.put("DeletedBy_Email","");
                            conversations.put("PinnedBy",conversation_PinnedBy);
                            conversations.put("PinnedBy_Email",conversation_PinnedBy_email);
                            conversations.put("InSession",inSession);
                            conversations.put("LastMessage","");
                            conversations.put("LastMessageDate",conversation_lastMessageDate);
                            conversations.put("LastSender","");
                            conversations.put("SendFrom","Android");

                            //Insert into Firestore database
                            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/" + "conversations")
                                    .add(conversations)
                                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                        @Override
                                        public void onSuccess(DocumentReference documentReference) {

                                            //Insert into local database
                                            db.addConversation(documentReference.getId(), ConversationModel.arrayListToString(conversation_to), ConversationModel.arrayListToString(conversation_to_email),
                                                    conversation_from, conversation_from_email, ConversationModel.arrayListToString(conversation_all_users),
                                                    ConversationModel.arrayListToString(conversation_all_users_email), "", "",
                                                    ConversationModel.arrayListToString(conversation_PinnedBy),
                                                    ConversationModel.arrayListToString(conversation_PinnedBy_email), "",
                                                    ConversationModel.timeStampToString(conversations_createdDate),
                                                    ConversationModel.timeStampToString(conversation_lastMessageDate),
                                                    ConversationModel.timeStampToString(conversation_lastMessageDate));

                                            // The activity starts only inside the success
                                            // callback, because the generated document id is the
                                            // conversation_key that onCreate needs for its local
                                            // lookup.
                                            Intent openChat = new Intent(context, ChatActivity.class);
                                            openChat.putExtra("conversation_key", documentReference.getId());
                                            openChat.putExtra("isNewMessage", true);
                                            context.startActivity(openChat);
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.w(AppController.TAG, "Error adding document", e);
                                        }
                                    });

                        } else {
                            // Existing conversation: it is opened with the same extras as a new
                            // one. No local row is written on this path, so onCreate depends on
                            // the local database already holding it.
                            Intent openChat = new Intent(context, ChatActivity.class);
                            openChat.putExtra("conversation_key", conversationKey);
                            openChat.putExtra("isNewMessage", true);
                            context.startActivity(openChat);
                        }
                    }
                });
    }

    /**
     * Setup order matters. The conversation and driverName must be loaded before the toolbar title
     * and the group check that hides the input. rv_messages is assigned near the end, before
     * downloadMessages or downloadFavorites, because both call updateAdapter on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        context = this;
        cloudDB = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();
        pref_userData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
        selectedList = new ArrayList<>();
        // Asks for storage permission up front. The answer only produces a toast on denial, and
        // the Gallery menu item checks again when it is tapped.
        getGalleryPermission();

        // The images and audio folders must exist before the camera or gallery path writes a copy
        // into the images folder with createImageFile.
        createDirectory();
        if (getIntent().hasExtra("isNewMessage")) {
            isNewMessage = getIntent().getBooleanExtra("isNewMessage", false);
        }
        conversation_key = getIntent().getStringExtra("conversation_key");

        final FloatingActionButton fab = findViewById(R.id.fab);
        final FABRevealMenu fabMenu = findViewById(R.id.fabMenu);

        // The order items are added here fixes the positions 0 to 3 that the switch in
        // onMenuItemSelected uses. Reordering this list without changing the switch cases would
        // send the wrong intent.
        ArrayList<FABMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FABMenuItem("Camera",getResources().getDrawable(R.drawable.ic_camera_bg)));
        menuItems.add(new FABMenuItem("Gallery",getResources().getDrawable(R.drawable.ic_gallery_bg)));
        menuItems.add(new FABMenuItem("Audio",getResources().getDrawable(R.drawable.ic_audio_bg)));
        menuItems.add(new FABMenuItem("Location",getResources().getDrawable(R.drawable.ic_position_bg)));

        fabMenu.bindAnchorView(fab);
        fabMenu.setMenuItems(menuItems);

        db = PCSApp.getInstance().getDatabaseInstance();
        // Conversation metadata comes only from the local table. A key that was never stored
        // locally cannot be shown, and falls through to the toast-and-finish branch.
        if(db.checkIfConversationExists(conversation_key)){
            conversation = db.getConversation(conversation_key);
            // A copy, so removing names for the title does not change the conversation's own
            // participant list, which the details dialog and notifications use later.
            List<String> loop_driverNames = new ArrayList<>(conversation.getConversation_all_users());
            // For manager apps, a conversation whose From is not the fixed company sender name
            // also drops "Admin" from the title. Every other case removes only the user's own
            // name.
            if(pref_userData.getAppType() == Constants.APP_TYPE_MANAGER){
                //if conversation from PCS, take away own name, otherwise also take away admin
                if(conversation.getConversation_from().equals("PCS Software")){
                    loop_driverNames.remove(pref_userData.getUserFullName());
                }else{
                    loop_driverNames.remove("Admin");
                    loop_driverNames.remove(pref_userData.getUserFullName());
                }
            }else{
                loop_driverNames.remove(pref_userData.getUserFullName());
            }
            // Title from the names left. Three names [X, Y, Z] give "X + 2 others", two give "X +
            // 1 other", one gives that name. With none left, get(0) throws, the catch swallows it,
            // and driverName stays empty.
            if (loop_driverNames.size() > 2) {
                driverName = loop_driverNames.get(0) + " + " + (loop_driverNames.size() - 1) + " others";
            } else if (loop_driverNames.size() > 1) {
                driverName = loop_driverNames.get(0) + " + " + (loop_driverNames.size() - 1) + " other";
            } else {
                try{
                    driverName = loop_driverNames.get(0);
                }catch(Exception e){}
            }
            // Cached messages are shown first. downloadMessages may replace this list once a
            // snapshot arrives, and in offline mode this cached list is the only one shown.
            if(db.checkIfMessageExistsWithConversationKey(conversation_key)){
                messagesList = db.getAllMessagesForConversation(conversation_key);
            }else{
                messagesList = new ArrayList<>();
            }
        }else{
            // Unknown key: the toast appears and the activity closes. The return keeps the rest of
            // onCreate from using the null conversation.
            Toast.makeText(context, "No messages found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The action bar setup below depends on the layout having a toolbar. Later code such as
        // the dark-mode colouring calls toolbar methods without the null check used here.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {

            setSupportActionBar(toolbar);

            // The fixed company sender name is swapped for the company name from preferences only
            // in the displayed title. driverName keeps the raw value, which the group checks and
            // the search restore compare against.
            getSupportActionBar().setTitle(driverName.replace("PCS Software",pref_userData.getCompany_name()));

            // Navigation Bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            // While search is off, tapping the toolbar opens a details dialog: last message date,
            // how many other people are in the conversation, one row per other person, and a link
            // to saved favorites.
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isSearchActive){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.item_conversation_details, (ViewGroup) findViewById(R.id.root), false);
                        TextView tv_date = view.findViewById(R.id.tv_date);
                        TextView tv_userCount = view.findViewById(R.id.tv_userCount);
                        LinearLayout layout_users = view.findViewById(R.id.layout_root);

                        // Turns the stored 24-hour "MM/dd/yyyy HH:mm:ss" text into 12-hour
                        // "MM/dd/yyyy hh:mm a" text for display, using the helper's own zone
                        // handling.
                        String formattedDate = new TimeDateUtil(context).formatString("MM/dd/yyyy HH:mm:ss","MM/dd/yyyy hh:mm a",conversation.getConversation_last_message_date(),"HQ","HQ");

                        // Unlike the title, only the user's own name is removed here, so "Admin"
                        // or the fixed sender name counts as another person in this dialog.
                        List<String> otherUsers = new ArrayList<>(conversation.getConversation_all_users());
                        otherUsers.remove(pref_userData.getUserFullName());

                        // The new text is appended to whatever label the layout already holds, so
                        // the layout supplies the prefix before the date.
                        tv_date.setText(tv_date.getText()+formattedDate);
                        // Singular wording only for exactly one other person. Zero and any larger
                        // count use "people".
                        if(otherUsers.size() == 1){
                            tv_userCount.setText(String.valueOf(otherUsers.size()) +" other person in the conversation");
                        }else {
                            tv_userCount.setText(String.valueOf(otherUsers.size()) + " other people in the conversation");
                        }

                        for(int i = 0; i<otherUsers.size(); i++){
                            View itemView = inflater.inflate(R.layout.item_contact, (ViewGroup) findViewById(R.id.root), false);
                            ImageView iv_avatar = itemView.findViewById(R.id.iv_avatar);
                            TextView tv_name = itemView.findViewById(R.id.tv_name);
                            TextView tv_description = itemView.findViewById(R.id.tv_description);

                            // Round avatar drawn from getInitials. It is black in dark mode and
                            // uses the primary colour otherwise. A name that yields no initials
                            // gives an empty circle.
                            TextDrawable drawable1;
                            if(isDarkMode){
                                drawable1 = TextDrawable.builder()
                                        .beginConfig()
                                        .bold()
                                        .toUpperCase()
                                        .endConfig()
                                        .buildRound(getInitials(otherUsers.get(i)), context.getResources().getColor(R.color.black));

                                tv_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                tv_description.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                                itemView.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                itemView.findViewById(R.id.framelayout).setBackgroundColor(getResources().getColor(R.color.black));
                            }else{
                                drawable1 = TextDrawable.builder()
                                        .beginConfig()
                                        .bold()
                                        .toUpperCase()
                                        .endConfig()
                                        .buildRound(getInitials(otherUsers.get(i)), context.getResources().getColor(R.color.colorPrimary));
                            }

                            iv_avatar.setImageDrawable(drawable1);
                            tv_name.setText(otherUsers.get(i));
                            // The status text is set but then made INVISIBLE rather than GONE, so
                            // each row keeps the space of the hidden line.
                            tv_description.setText("Offline");
                            tv_description.setVisibility(View.INVISIBLE);
                            layout_users.addView(itemView);
                        }

                        // Opens a second ChatActivity on the same conversation. Only the presence
                        // of the isFavoritesActivity extra is checked in onCreate, so that
                        // instance switches to favorites mode.
                        RelativeLayout layout_favorite = view.findViewById(R.id.layout_favorite);
                        layout_favorite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent openChat = new Intent(context, ChatActivity.class);
                                openChat.putExtra("conversation_key", conversation.getConversation_key());
                                openChat.putExtra("isFavoritesActivity", true);
                                context.startActivity(openChat);
                            }
                        });

                        if(isDarkMode){
                            view.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                            tv_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            tv_userCount.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            ((TextView) view.findViewById(R.id.tv_title_saved)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            ((ImageView) view.findViewById(R.id.iv_arrow)).setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                        }

                        alertDialog.setView(view);
                        alertDialog.show();
                    }
                }
            });
        }

        messageToSend = findViewById(R.id.messageToSend);
        sendButton = findViewById(R.id.fab2);

        // Created once and reused by the Location menu item. Location is fetched only after the
        // user confirms the warning dialog.
        locationHelper = new LocationHelper(context,false,true);

        // When the raw title is one of the two fixed group sender names, the input row, send
        // button and attachment button are hidden, so the conversation is read only.
        if(driverName.equals("PCS Software") || driverName.equals("Admin")){ //disable feature for group conversations
            sendButton.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            findViewById(R.id.layout_messageToSend).setVisibility(View.GONE);
        }

        // Dark mode recolours the root, the toolbar and both floating buttons. Views created later
        // (dialog rows, avatars) apply their own dark-mode colours when built.
        if(isDarkMode){
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            findViewById(R.id.fab).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)) );
            findViewById(R.id.fab2).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)) );
        }

        // An empty box is ignored. Empty reference, value and key send plain text with the
        // reference ["", ""] and let Firestore choose the document id.
        findViewById(R.id.fab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!messageToSend.getText().toString().equals("")){
                    handleSend("","","");
                }
            }
        });

        // The attachment button only opens the reveal menu. The actual request is made when an
        // item is picked in the listener below.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.showMenu();
            }
        });

        fabMenu.setOnFABMenuSelectedListener(new OnFABMenuSelectedListener() {
            @Override
            public void onMenuItemSelected(View view, int i) {
                // The positions match the order items were added in onCreate: 0 camera, 1 gallery,
                // 2 voice recording, 3 location.
                switch (i){
                    case 0: //Camera
                        // ACTION_IMAGE_CAPTURE with no output URI returns only a small bitmap in
                        // the "data" extra, which the camera branch of doInBackground reads and
                        // saves.
                        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera_intent, GET_CAMERA_CODE);
                        break;
                    case 1: //Gallery
                        // If permission is missing, this call requests it and returns false
                        // without opening the picker, so the user taps Gallery again after
                        // granting.
                        boolean allowed = getGalleryPermission();
                        if (allowed) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            galleryIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(galleryIntent, "Select Image"), GET_GALLERY_CODE);
                        }
                        break;
                    case 2://Voice
                        // A fresh 20-character id goes to the recorder as "message_key". The
                        // result's "messages_key" extra later becomes the Storage name and the
                        // message document id.
                        Intent startvoiceRecording = new Intent(context, AudioRecorderActivity.class);
                        startvoiceRecording.putExtra("message_key", generateID());
                        startActivityForResult(startvoiceRecording, GET_VOICE_MESSAGE_CODE);
                        break;
                    case 3: //Location
                        // Sharing location first needs an explicit confirmation. Cancel only
                        // closes the dialog and nothing is fetched.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("Send Location?");
                        sweetAlertDialog.setContentText("You are about to send your location to others.");
                        sweetAlertDialog.setConfirmButton("Continue", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();

                                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                    @Override
                                    public void onGetLocationSuccess(Double latitude, Double longitude, String address,String subLocality,String city, String state, String country) {
                                        // Number-to-string concatenation, for example latitude
                                        // 40.5 and longitude -74.25 give "40.5, -74.25". This
                                        // string is the reference value, not the visible text.
                                        String coordinates = latitude +", "+longitude;
                                        String cityState = Util.formatCityState(city,state);
                                        // The input box receives the city and state text, because
                                        // handleSend takes the message body from the box. The
                                        // place name is shown as the message, and the coordinates
                                        // travel in the reference list.
                                        messageToSend.setText(cityState);
                                        handleSend(
                                                "Location",
                                                coordinates,
                                                ""
                                        );
                                    }

                                    @Override
                                    public void onGetLocationFailure() {
                                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        sweetAlertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                        sweetAlertDialog.show();
                        break;
                }
            }
        });

        // The send button is enabled and fully opaque only while the box has text. Its state
        // before the first edit comes from the layout.
        messageToSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    sendButton.setEnabled(false);
                    sendButton.setAlpha(0.5f);
                } else {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha(1f);
                }
            }
        });


        // Views for the selection actions and the search bar are looked up here. Their fields are
        // declared near the end of the class, and the listeners below need them to be non-null.
        action_delete = findViewById(R.id.iv_delete);
        action_copy = findViewById(R.id.iv_copy);
        action_favorite = findViewById(R.id.iv_favorite);
        action_search = findViewById(R.id.iv_search);
        layout_occurrence = findViewById(R.id.layout_occurrence);
        tv_occurrence = findViewById(R.id.tv_occurrence);
        iv_previous = findViewById(R.id.iv_previous);
        iv_next = findViewById(R.id.iv_next);
        et_search = findViewById(R.id.et_search);

        // Every change to the search text calls doSearch again with the whole query. An empty
        // query hides the counter and resets its text, but doSearch still runs and rebuilds the
        // adapter.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The occurrence counter is shown only while there is query text, so an empty
                // search leaves no stale result count visible.
                if (!s.toString().equals("")) {
                    layout_occurrence.setVisibility(View.VISIBLE);
                }else{
                    layout_occurrence.setVisibility(View.GONE);
                    tv_occurrence.setText("0/0 results found");
                }
                doSearch(s.toString());
            }
        });

        // Toggles search. Closing hides the box and counter, restores the raw driverName title and
        // rebuilds the adapter from messagesList. Opening only shows the box and blanks the title.
        action_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSearchActive){
                    et_search.setVisibility(View.GONE);
                    getSupportActionBar().setTitle(driverName);
                    layout_occurrence.setVisibility(View.GONE);
                    isSearchActive = false;

                    ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                    rv_messages.setAdapter(chatAdapter);
                }else{
                    et_search.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle("");
                    isSearchActive = true;
                }
            }
        });

        // Deletes every selected message. Local image copies are removed where a reference value
        // exists and the type is not Location, then DeletedFor is updated in Firestore.
        // didDeleteMessage makes the next snapshot rebuild the conversation summary.
        action_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setEnabled(true);
                didDeleteMessage = true;
                boolean multipleSelected = false;
                // Exactly one selected message gives the singular toast. Any other count, zero
                // included, gives the plural wording.
                if (selectedList.size() == 1) {
                    multipleSelected = false;
                } else {
                    multipleSelected = true;
                }

                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);

                // Each selected message is handled separately, so a failed file delete for one
                // does not stop the Firestore update for the others.
                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages messages = selectedList.get(i);
                    // A reference is [type, value]. The local file path is the fixed images folder
                    // plus the value with each "/" replaced by "~#~", so "x/y" becomes
                    // ".../images/x~#~y". Location values are coordinates, not files, and are
                    // skipped.
                    if(messages.getMessages_reference().size() != 0 && !messages.getMessages_reference().get(1).equals("")) {
                        if(!messages.getMessages_reference().get(0).equals("Location")){
                            String file = "/storage/emulated/0/pcs_chat/images/";
                            file += messages.getMessages_reference().get(1).replaceAll("/","~#~");
                            deleteFile(file);
                        }
                    }
                    updateDeletedFor(messages);
                }

                // Resets the selection and collapses expanded rows on the current adapter. The
                // cast relies on rv_messages always holding a ChatAdapter, which every setAdapter
                // call in this class provides.
                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
                if(multipleSelected){
                    Toast.makeText(ChatActivity.this, "Messages were deleted",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ChatActivity.this, "Message was deleted",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Copies the selection as plain text, one line per message in selection order: "sender at
        // date: text", with the fixed company sender name replaced by the company name. For
        // example, two picks give "X at d1: hi\nY at d2: ok".
        action_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setEnabled(true);
                boolean multipleSelected = false;
                if (selectedList.size() == 1) {
                    multipleSelected = false;
                } else {
                    multipleSelected = true;
                }

                // The newline goes before every entry except the first, so the clipboard text has
                // no leading or trailing line break.
                String message = "";
                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages messages = selectedList.get(i);
                    if (i != 0) {
                        message += "\n";
                    }
                    message += messages.getMessages_sender().replace("PCS Software",pref_userData.getCompany_name()) + " at " + messages.getMessages_date() + ": " + messages.getMessages_message();
                }

                // Puts the joined text on the system clipboard as one plain-text clip, replacing
                // whatever was copied before.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", message);
                clipboard.setPrimaryClip(clip);

                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);

                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
                if(multipleSelected){
                    Toast.makeText(ChatActivity.this, "Messages were copied",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ChatActivity.this, "Message was copied",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each selected message is toggled on its own state. The icon in onLongPress is shown only
        // when all picks agree, so in practice the whole selection flips the same way.
        action_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setEnabled(true);
                action_delete.setVisibility(View.GONE);
                action_copy.setVisibility(View.GONE);
                action_favorite.setVisibility(View.GONE);
                action_search.setVisibility(View.VISIBLE);

                for (int i = 0; i < selectedList.size(); i++) {
                    ConversationModel.Conversation.Messages messages = selectedList.get(i);
                    //toggles the favorite state
                    favoriteMessage(messages);
                }

                selectedList = new ArrayList<>();
                ((ChatAdapter) rv_messages.getAdapter()).closeAllExpandableLayouts();
            }
        });

        // The RecyclerView and its layout manager must exist before downloadFavorites or
        // downloadMessages run, since both end in updateAdapter. The layout manager is kept so
        // that search can read and set the scroll position.
        rv_messages = (RecyclerView) findViewById(R.id.rv_messages);
        rv_messages.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this));

        // Only the presence of the extra selects favorites mode. All sending controls are hidden,
        // the title changes, and favorites are loaded instead of the full message list.
        if (getIntent().hasExtra("isFavoritesActivity")) {
            findViewById(R.id.fab).setVisibility(View.GONE);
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
     * Reloads all messages for this conversation from the local database. updateReadReceipt is
     * called for each message where either the user's name or email is missing from the receipts.
     * shouldUpdateRead is true only when both are present, meaning the message is already marked
     * read.
     */
    private void markAllAsRead(){
        ArrayList<ConversationModel.Conversation.Messages> messages_list = db.getAllMessagesForConversation(conversation_key);
        for(int i = 0; i<messages_list.size(); i++){
            ConversationModel.Conversation.Messages messages = messages_list.get(i);
            boolean shouldUpdateRead = false;
            // Both the name list and the email list must contain the user for the message to count
            // as read, so a receipt holding only one of them is written again.
            if(!messages.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !messages.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())){
                shouldUpdateRead = false;
            }else{
                shouldUpdateRead = true;
            }
            if(!shouldUpdateRead){
                updateReadReceipt(messages);
            }
        }
    }

    /**
     * Rebuilds the adapter and collects the messagesList positions of messages that contain the
     * query, ignoring case and skipping any message with an entry in DeletedFor_Email. It then
     * jumps to the first match below the current top row and rewires the next and previous arrows
     * to walk through those positions.
     */
    private void doSearch(String query){
        // The search cursor starts at the first visible row, so results are counted from where the
        // user is reading rather than from the top.
        currentElement = linearLayoutManager.findFirstVisibleItemPosition();

        // A new adapter is set before matching, so scrolling afterwards works on a fresh view of
        // the current messagesList.
        ChatAdapter chatAdapter2 = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
        rv_messages.setAdapter(chatAdapter2);

        ArrayList<Integer> matchingMessages = new ArrayList<>();

        ArrayList<ConversationModel.Conversation.Messages> allMessages = new ArrayList<>(messagesList);
        // Matches are collected in date order from a sorted copy, but each is stored as its
        // position in messagesList via indexOf. The arrows therefore step in date order while
        // scrolling to list positions.
        Collections.sort(allMessages,ConversationModel.Conversation.Messages.MessageDateComparator);

        for(int i = 0; i<allMessages.size(); i++){
            String message = allMessages.get(i).getMessages_message();
            // toString of an empty list is "[]", so any entry in DeletedFor_Email, for anyone,
            // leaves the message out of the results.
            if(!allMessages.get(i).getMessages_deletedFor_email().toString().equals("[]")){
                // After remove, the next element shifts into slot i. Decrementing i makes the loop
                // look at it instead of skipping it.
                allMessages.remove(i);
                i--;
                continue;
            }
            // Both sides are upper-cased, so the query "eta" matches "ETA 5pm". A message whose
            // text does not contain the query is removed, leaving only matches in allMessages.
            if(message.toUpperCase().contains(query.toUpperCase())){
                matchingMessages.add(messagesList.indexOf(allMessages.get(i)));
            }else{
                allMessages.remove(i);
                i--;
            }
        }

        this.allMessagesList = allMessages;

        // Example: matches at positions [3, 8, 15] with row 5 on top scroll to 8 and show "Showing
        // 2/3". With row 20 on top no match lies below, so the counter stays at "Showing 0/3".
        if(matchingMessages.size() != 0){
            tv_occurrence.setText("Showing 0/"+matchingMessages.size());

            // The starting row is copied because currentElement changes when a match is found
            // inside this loop.
            int loop_startingElement = currentElement;
            //Find first match after the current element (increasing index)
            for(int i = 0; i<matchingMessages.size(); i++){
                int elementNumber = matchingMessages.get(i);
                if(elementNumber > loop_startingElement){
                    //Scroll to element
                    linearLayoutManager.scrollToPosition(elementNumber);
                    currentElement = elementNumber;
                    tv_occurrence.setText("Showing "+(i+1)+"/"+matchingMessages.size());
                    break;
                }
            }

        }else{
            tv_occurrence.setText("Showing 0/0");
        }

        // The same list under a second name. The arrow listeners read both names, and both refer
        // to this one list.
        final ArrayList<Integer> finalMatchingMessages = matchingMessages;

        // Next moves to the first match whose position is greater than currentElement. At the last
        // match nothing happens, because there is no wrap-around. The adapter is rebuilt before
        // each scroll.
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(matchingMessages.size() != 0){
                    //Find first match after the current element (increasing index)
                    int loop_startingElement = currentElement;
                    for(int i = 0; i<finalMatchingMessages.size(); i++){
                        int elementNumber = finalMatchingMessages.get(i);
                        if(elementNumber > loop_startingElement){
                            //Scroll to element
                            ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                            rv_messages.setAdapter(chatAdapter);

                            linearLayoutManager.scrollToPosition(elementNumber);
                            currentElement = elementNumber;
                            tv_occurrence.setText("Showing "+(i+1)+"/"+matchingMessages.size());
                            break;
                        }
                    }
                }
            }
        });

        // Previous scans the matches from the end for the first position below currentElement.
        // With matches [3, 8, 15] and the cursor at 8, it scrolls to 3 and shows "Showing 1/3". At
        // the first match nothing happens.
        iv_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(matchingMessages.size() != 0) {
                    //Find first match before the current element (decreasing index)
                    int loop_startingElement = currentElement;
                    for (int i = finalMatchingMessages.size() - 1; i > -1; i--) {
                        int elementNumber = finalMatchingMessages.get(i);
                        if (elementNumber < loop_startingElement) {
                            //Scroll to element
                            ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                            rv_messages.setAdapter(chatAdapter);

                            linearLayoutManager.scrollToPosition(elementNumber);
                            currentElement = elementNumber;
                            tv_occurrence.setText("Showing " + (i + 1) + "/" + matchingMessages.size());
                            break;
                        }
                    }
                }
            }
        });
    }

    // GetInitials For Creating Profile Icon
    public String getInitials(String nameToConvert){
        // Takes the first character of each space-separated word and upper-cases the result, so
        // "jo van dam" gives "JVD". A double space makes an empty word whose charAt(0) throws, and
        // so does a null name; both are caught and return "".
        String nameInitials = "";
        try{
            String[] names = nameToConvert.split(" ");
            for(int i = 0; i<names.length; i++){
                nameInitials = nameInitials+names[i].charAt(0);
            }
            nameInitials = nameInitials.toUpperCase();
        }catch(Exception e){
            nameInitials = "";
        }
        return nameInitials;
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it requests both
     * read and write storage permissions under GALLERY_CODE and returns false. The answer arrives
     * later in onRequestPermissionsResult.
     */
    public boolean getGalleryPermission() {
        //Ask for permission for reading the gallery
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the read permission requested first. Denial
        // just shows a toast.
        if (requestCode == GALLERY_CODE) {
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //Permission denied
                Toast.makeText(context, "Permission denied to access gallery", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every result, including cancelled ones and unknown request codes, is handed to a new
     * background task. The task's constructor clears isTaskDone before it runs. The superclass
     * method is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        new AsyncTaskActivityResult(requestCode,resultCode,data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the task's worker thread. It re-encodes the image as JPEG, lowering quality until
     * the bytes fit the limit, overwrites the same file, and uploads it to Storage at
     * .../conversations/{key}/{message_key}. On success it sends an Image message whose reference
     * value and document id are both message_key.
     */
    public void compressImage(File file,String message_key) {
        File compressedFile = file;
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        // Starts at 105 so the first pass uses 100. The limit is 1,024,000 bytes. For example, 1.4
        // MB at 100, then 1.1 MB at 95, then 900 KB at 90 ends the loop. Quality 5 is the last
        // possible attempt, even if the result is still too large.
        int defaultQuality = 105;
        int maxKB = 1000;
        int desiredSize = maxKB * 1024;
        int currentSize = desiredSize;
        while(currentSize >= desiredSize && defaultQuality > 5){
            try {
                // reset discards the previous attempt, so currentSize measures only the latest
                // encoding.
                blob.flush();
                blob.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
            defaultQuality -= 5;
            bmp.compress(Bitmap.CompressFormat.JPEG, defaultQuality, blob);
            currentSize = blob.toByteArray().length;
        }

        try {
            // compressedFile is the same File that was read, so the saved copy is overwritten in
            // place and then uploaded.
            FileOutputStream fos = new FileOutputStream(compressedFile);
            fos.write(blob.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The Storage object name is message_key, the same value later used as the message
        // document id, which ties the message to its upload.
        Uri file2 = Uri.fromFile(compressedFile);
        String storageURL = "companyID/" + pref_userData.getCustomerID() + "/"
                + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                + "conversations" + "/" + conversation_key + "/" + message_key;
        StorageReference ref = storage.getReference().child(storageURL);
        // Both callbacks set isTaskDone, which ends the polling started in onPostExecute and
        // closes the progress dialog.
        ref.putFile(file2)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        //Handle unsuccessful uploads
                        Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
                        Log.e("Upload Image", exception.getMessage());
                        isTaskDone = true;
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                long size = taskSnapshot.getTotalByteCount();
                Toast.makeText(context, "Upload Successful: File size is " + getFileSize(size), Toast.LENGTH_SHORT).show();
                // handleSend reads the input box when the upload finishes, so any text typed by
                // then is sent as the caption of the image message.
                handleSend("Image",message_key,message_key);
                isTaskDone = true;
            }
        });
    }

    /**
     * Shared between the background task, upload callbacks and the polling in onPostExecute. It is
     * false while an attachment is being processed and true once the work has ended in success or
     * failure.
     */
    boolean isTaskDone = true;

    /**
     * One task per onActivityResult. onPreExecute shows a non-cancelable progress dialog only for
     * RESULT_OK. doInBackground saves and uploads by request code. onPostExecute polls isTaskDone
     * to close the dialog.
     */
    private class AsyncTaskActivityResult extends AsyncTask<String, String, String> {
        int requestCode;
        int resultCode;
        Intent data;
        SweetAlertDialog sweetAlertDialog;

        AsyncTaskActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
            // Cleared on the UI thread when the task is created. An upload callback, a failed
            // result or a non-OK result sets it back to true.
            isTaskDone = false;
        }

        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Sending...");
            sweetAlertDialog.setCancelable(false);
            if (resultCode == Activity.RESULT_OK) {
                sweetAlertDialog.show();
            }
        }

        /**
         * Starts uploads but does not wait for them. The Storage callbacks set isTaskDone later,
         * while every path that fails early sets it here.
         */
        @Override
        protected String doInBackground(String... params) {
            // Camera result: the bitmap is saved as PNG under a new id in the images folder, and
            // compressImage then re-encodes it as JPEG in place. PNG is lossless, so the 85
            // quality value has no effect on this first write.
            if (requestCode == GET_CAMERA_CODE) { //Open camera
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        String fileName = generateID();
                        File savedFile = createImageFile(fileName);
                        try (FileOutputStream out = new FileOutputStream(savedFile)) {
                            photo.compress(Bitmap.CompressFormat.PNG, 85, out);
                            out.flush();
                        }
                        compressImage(savedFile,fileName);
                    } catch (Exception e) {
                        Log.d("ActivityResult", e.toString());
                        // Toasts must be shown on the main thread, so the error is posted there
                        // from the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        isTaskDone = true;
                    }

                } else {
                    isTaskDone = true;
                }
            } else if (requestCode == GET_GALLERY_CODE) { //Open Gallery
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The path is tried first with a ContentResolver query and then with the
                        // managed-cursor query. If neither gives a path, the task ends with no
                        // message and no error shown.
                        String fileName2 = getImagePath(data.getData());
                        if (fileName2 == null || fileName2.equals("")) {
                            fileName2 = getPath(data.getData());
                        }
                        if (fileName2 == null || fileName2.equals("")) {
                            isTaskDone = true;
                        } else {

                            // The picked file must exist. It is decoded and saved under a new id
                            // in the images folder, so compressImage overwrites only this copy and
                            // never the user's own gallery file.
                            File file222 = new File(fileName2);
                            if (file222.exists()) {
                                Bitmap photo = BitmapFactory.decodeFile(fileName2);
                                String fileName = generateID();
                                File savedFile = createImageFile(fileName);
                                try (FileOutputStream out = new FileOutputStream(savedFile)) {
                                    photo.compress(Bitmap.CompressFormat.PNG, 85, out);
                                    out.flush();
                                }
                                compressImage(savedFile,fileName);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog1.setTitleText("Something went wrong!");
                                        sweetAlertDialog1.setContentText("Please try again.");
                                        sweetAlertDialog1.setConfirmText("OK");
                                        sweetAlertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        });
                                        sweetAlertDialog1.show();
                                    }
                                });
                                isTaskDone = true;
                            }
                        }
                    } catch (Exception e) {
                        Log.d("ActivityResult", e.toString());
                        Util.setFirebaseCustomLog("Activity Result Gallery", e.toString());
                        isTaskDone = true;
                    }
                } else {
                    isTaskDone = true;
                }

            } else if (requestCode == GET_VOICE_MESSAGE_CODE) { //activity for result audio recorder
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The recorder returns the audio path in "filepath" and the id in
                        // "messages_key". When the path is empty, the path is looked up from the
                        // returned data URI instead.
                        String fileName2 = (String) data.getExtras().get("filepath");
                        String message_key = (String) data.getExtras().get("messages_key");
                        if (fileName2 == null || fileName2.equals("")) {
                            fileName2 = getPath(data.getData());
                        }
                        if (fileName2 == null || fileName2.equals("")) {
                            isTaskDone = true;
                        } else {
                            // Audio is uploaded unchanged, without compression, to the same
                            // Storage path pattern as images. On success an Audio message is sent
                            // with this id.
                            File file222 = new File(fileName2);
                            if (file222.exists()) {
                                Uri file = Uri.fromFile(file222);
                                String storageURL = "companyID/" + pref_userData.getCustomerID() + "/"
                                        + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                                        + "conversations" + "/" + conversation_key + "/" + message_key;
                                StorageReference audioReference = storage.getReference().child(storageURL);
                                audioReference.putFile(file)
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception exception) {
                                                //Handle unsuccessful uploads
                                                Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
                                                Log.e("Upload Image", exception.getMessage());
                                                isTaskDone = true;
                                            }
                                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                        long size = taskSnapshot.getTotalByteCount();
                                        Toast.makeText(context, "Upload Successful: File size is " + getFileSize(size), Toast.LENGTH_SHORT).show();
                                        handleSend("Audio",message_key,message_key);
                                        isTaskDone = true;
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog1.setTitleText("Something went wrong!");
                                        sweetAlertDialog1.setContentText("Please try again.");
                                        sweetAlertDialog1.setConfirmText("OK");
                                        sweetAlertDialog1.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        });
                                        sweetAlertDialog1.show();
                                    }
                                });
                                isTaskDone = true;
                            }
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
        protected void onPostExecute(String isSuccessful) {
            // Created in onPostExecute, which runs on the main thread, so the delayed checks also
            // run there.
            final Handler handler = new Handler();
            //Poll until the upload has finished, then dismiss the progress dialog
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks every 500 ms until an upload callback, a failed result or a non-OK
                    // result sets isTaskDone, then closes the progress dialog.
                    if(isTaskDone){
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(sweetAlertDialog != null){
                                    if(sweetAlertDialog.isShowing())
                                        sweetAlertDialog.dismiss();
                                }
                            }
                        });
                    }else{
                        handler.postDelayed(this,500);
                    }
                }
            }, 500);
        }
    }

    /**
     * mkdirs also creates missing parent folders. Its result is not checked, so a failure here
     * only shows up later when a file is written into the folder.
     */
    public void createDirectory(){

        File file2 = new File(Environment.getExternalStorageDirectory() + "/pcs_chat/images");

        if (!file2.exists()) {
            file2.mkdirs();
        }

        File file3 = new File(Environment.getExternalStorageDirectory() + "/pcs_chat/audio");

        if (!file3.exists()) {
            file3.mkdirs();
        }
    }

    /**
     * Builds only the File object for a name in the images folder. Nothing exists on disk until
     * the caller writes to it.
     */
    public static File createImageFile(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/pcs_chat/images", fileName);
        return file;
    }

    public static File createVoiceFile(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/pcs_chat/audio", fileName);
        return file;
    }

    /**
     * Overrides the activity's deleteFile so it takes a full path and deletes through File.delete.
     * It returns false when nothing was deleted, for example when the file was never downloaded.
     */
    @Override
    public boolean deleteFile(String fileName) {
        boolean deleted;
        File file = new File(fileName);
        deleted = file.delete();
        return deleted;
    }

    /**
     * Makes a 20-character id from 62 letters and digits. These ids name local files, Storage
     * objects and message documents.
     */
    protected String generateID() {
        String alphaNumericString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder sb = new StringBuilder();
        Random rdm = new Random();
        while (sb.length() < 20) { // length of the random string.
            // nextFloat is in [0, 1), so multiplying by 62 and truncating gives an index from 0 to
            // 61 and never runs past the end of the string.
            int index = (int) (rdm.nextFloat() * alphaNumericString.length());
            sb.append(alphaNumericString.charAt(index));
        }
        String saltStr = sb.toString();
        return saltStr;
    }

    /**
     * The unit is chosen by the whole number of times 1024 fits, as a logarithm. Sizes of zero or
     * less return "0" with no unit.
     */
    public static String getFileSize(long size) {

        if (size <= 0)
            return "0";

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Example: 1,536,000 bytes gives log ratio 2.05, truncated to 2, so MB. 1,536,000 /
        // 1,048,576 = 1.46, printed as "1.5 MB". 1023 bytes gives 0 and prints "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Reads the DATA column of the first row through the activity's managed cursor, so the
     * activity, not this method, closes the cursor.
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
     * Same column read through the ContentResolver. The cursor is closed here before the path is
     * returned.
     */
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(projection[0]);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Sends the input box text as a new message. reference and value become the two-item Reference
     * list. An empty key lets Firestore pick the document id, while an upload passes its own id.
     * The conversation summary is updated and notifications are started afterwards.
     */
    public void handleSend(String reference,String value,String key) {
        // Set before anything else, so the snapshot that shows this message also clears the box
        // through updateAdapter. The text is still present for the summary and notification code
        // below.
        clearInputOnRefresh = true;
        Map<String, Object> message = new HashMap<>();
        message.put("Date", new Timestamp(new Date()));
        message.put("Message", messageToSend.getText().toString());
        // A call with no arguments gives an empty list, so every receipt, delete and favorite
        // field starts as an empty array in Firestore.
        message.put("ReadReceipt", Arrays.asList());
        message.put("ReadReceipt_Email", Arrays.asList());
        message.put("DeletedFor", Arrays.asList());
        message.put("DeletedFor_Email", Arrays.asList());
        message.put("FavoritedBy", Arrays.asList());
        message.put("FavoritedBy_Email", Arrays.asList());
        message.put("Sender", pref_userData.getUserFullName());
        message.put("Sender_Email",pref_userData.getUserEmail());
        message.put("Subject", "");
        message.put("Reference",Arrays.asList(reference,value));
        message.put("SendFrom","Android");

        // The write is not awaited. The message reaches the screen through the snapshot listener,
        // not through this call.
        if(key.equals("")){
            cloudDB.collection("companyID").document(pref_userData.getCustomerID())
                    .collection("companyLetter").document(pref_userData.getCustomerLetter())
                    .collection("conversations").document(conversation_key)
                    .collection("messages").document()
                    .set(message);
        }else{
            cloudDB.collection("companyID").document(pref_userData.getCustomerID())
                    .collection("companyLetter").document(pref_userData.getCustomerLetter())
                    .collection("conversations").document(conversation_key)
                    .collection("messages").document(key)
                    .set(message);
        }

        // When an image, audio or location message has no text, the summary shows a fixed symbol
        // string for that type. Otherwise it shows the typed text. The notification type follows
        // the same choice.
        if(messageToSend.getText().toString().equals("") && reference.equals("Image")){
            updateLastMessageDate(new Timestamp(new Date()),"\uD83D\uDCF7",pref_userData.getUserFullName());
            sendFirebaseNotification("Image");
        }else if(messageToSend.getText().toString().equals("") && reference.equals("Audio")){
            updateLastMessageDate(new Timestamp(new Date()),"\uD83C\uDFA4",pref_userData.getUserFullName());
            sendFirebaseNotification("Audio");
        }else if(messageToSend.getText().toString().equals("") && reference.equals("Location")){
            updateLastMessageDate(new Timestamp(new Date()),"\uD83D\uDCCD",pref_userData.getUserFullName());
            sendFirebaseNotification("Location");
        }else{
            updateLastMessageDate(new Timestamp(new Date()),messageToSend.getText().toString(),pref_userData.getUserFullName());
            sendFirebaseNotification("string");
        }
    }

    /**
     * For each participant email, except the user's own and any listed in usersInSession, a thread
     * posts a notification. An email equal to the manager email from preferences uses the manager
     * endpoint, and the others use the driver endpoint. An exception for one email is logged and
     * the loop moves on.
     */
    private void sendFirebaseNotification(String messageType){
        List<String> driverEmails = conversation.getConversation_all_users_email();
        String message = messageToSend.getText().toString();

        for(int i = 0; i<driverEmails.size(); i++){
            try {
                String driverEmail = driverEmails.get(i);
                if(driverEmail.equals(pref_userData.getUserEmail())){
                    continue;
                }

                //Check if driver is online, if so dont send firebase notifications
                if(usersInSession != null){
                    if(usersInSession.contains(driverEmail)){
                        continue;
                    }
                }

                // The manager branch passes no email, because that request identifies the
                // recipient by the stored manager username instead.
                if(pref_userData.getManagerEmail().equals(driverEmail)){
                    SendNotification sendNotification = new SendNotification(true,"",messageType);
                    Thread sendNotificationThread = new Thread(sendNotification);
                    sendNotificationThread.start();
                }else{
                    SendNotification sendNotification = new SendNotification(false,driverEmail,messageType);
                    Thread sendNotificationThread = new Thread(sendNotification);
                    sendNotificationThread.start();
                }
            } catch (Exception e) {
                Log.d("exception", e.toString());
            }
        }
    }

    /**
     * Background job that posts one notification. The message text is captured in the constructor,
     * on the main thread, so later changes to the input box do not change the notification body.
     */
    private class SendNotification implements Runnable{

        boolean isForManager;
        String driverEmail;
        String messageType;
        String messageText;

        public SendNotification(boolean isForManager,String driverEmail,String messageType){
            this.isForManager = isForManager;
            this.driverEmail = driverEmail;
            this.messageType = messageType;
            // Read while still on the main thread. The box may be cleared by the time run
            // executes.
            this.messageText = messageToSend.getText().toString();
        }

        /**
         * Runs on its own thread, so the blocking HTTP calls stay off the main thread.
         */
        @Override
        public void run() {
            if(isForManager){
                sendMessageToManager();
            }else{
                sendMessageToDriver();

                // After each driver notification, the list is reloaded from the local database,
                // the adapter is refreshed, the view scrolls to the end and the box is cleared.
                // This runs once per notified driver. The manager branch does none of it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messagesList = db.getAllMessagesForConversation(conversation_key);
                        if(rv_messages.getAdapter() != null){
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
         * Title names the sender. The body is "sender: text", or "sender: symbol" for media and
         * location messages without text. A plain message with empty text leaves the body empty.
         */
        public void sendMessageToManager(){
            try {
                String msgTitle = "New Message From " + pref_userData.getUserFullName();
                String message = "";

                if (messageText.equals("")) {
                    if (messageType.equals("Image")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83D\uDCF7";
                    } else if (messageType.equals("Audio")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83C\uDFA4";
                    } else if (messageType.equals("Location")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83D\uDCCD";
                    } else if (messageType.equals("string")) {

                    }
                } else {
                    message = pref_userData.getUserFullName() + ": " + messageText;
                }

                // Form fields are the customer id and letter, the stored Firebase token, this
                // user's id, the manager username, and the title and body.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", pref_userData.getCustomerID())
                        .add("customer_letter", pref_userData.getCustomerLetter())
                        .add("TokenID", pref_userData.getFirebaseID()) //TokenID
                        .add("driver_id", pref_userData.getUserID()) //driver_id
                        .add("username", pref_userData.getManagerUserName()) //username
                        .add("msg_title", msgTitle) //msg_title
                        .add("msg_body", message) //msg_body
                        .build();

                OkHttpClient client = new OkHttpClient();
                // OkHttp uses the last method set on the builder, so post overrides the earlier
                // get and the request is a POST with the form body.
                Request request = new Request.Builder()
                        .url("https://services.example/api/DriverServices/SendNotificationToManager")
                        .get()
                        .post(formBody)
                        .build();

                // execute blocks until the response arrives, which is why this runs on the
                // notification thread and not the main thread.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    Gson gson = new Gson();
                    // Gson parses the reply into APIHelper.GetVehicleMakeModel only to read its
                    // message field. "Session Expired" flags preferences and opens the login
                    // screen on the main looper. Every other reply is ignored.
                    APIHelper.GetVehicleMakeModel jsonObject = gson.fromJson(responseBody, APIHelper.GetVehicleMakeModel.class);

                    String result = jsonObject.getMessage();
                    if (result.equals("Session Expired")) {
                        pref_userData.setSessionExpired(true);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else if(result.contains("Success")){
                    }
                }
                response.close();

            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }

        public void sendMessageToDriver(){
            try {
                // Same request shape as the manager call, with a fixed title and the recipient's
                // email in place of the user id and manager username.
                String msgTitle = "New Message From Admin";

                String message = "";

                if (messageText.equals("")) {
                    if (messageType.equals("Image")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83D\uDCF7";
                    } else if (messageType.equals("Audio")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83C\uDFA4";
                    } else if (messageType.equals("Location")) {
                        message = pref_userData.getUserFullName() + ": " + "\uD83D\uDCCD";
                    } else if (messageType.equals("string")) {

                    }
                } else {
                    message = pref_userData.getUserFullName() + ": " + messageText;
                }

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", pref_userData.getCustomerID())
                        .add("customer_letter", pref_userData.getCustomerLetter())
                        .add("TokenID", pref_userData.getFirebaseID()) //TokenID
                        .add("email", driverEmail)
                        .add("msg_title", msgTitle) //msg_title
                        .add("msg_body", message) //msg_body
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://services.example/api/Customer/SendNotificationToDriver")
                        .get()
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    Gson gson = new Gson();
                    APIHelper.GetVehicleMakeModel jsonObject = gson.fromJson(responseBody, APIHelper.GetVehicleMakeModel.class);

                    String result = jsonObject.getMessage();
                    if (result.equals("Session Expired")) {
                        pref_userData.setSessionExpired(true);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else if(result.contains("Success")){
                    }
                }
                response.close();

            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }
    }

    /**
     * Group conversations read favorites from the local database once. Others listen to all
     * messages ordered by Date and keep only those whose FavoritedBy_Email includes the user's
     * email. This path does not write to the local database or read the favorites subcollection.
     */
    public void downloadFavorites(){
        if(conversation.getConversation_from().equals("PCS Software") || conversation.getConversation_from().equals("Admin")){
            messagesList = db.getAllFavoritedMessagesForConversation(conversation_key);
            updateAdapter();
        }else{
            messagesListener = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations" + "/" + conversation_key + "/" + "messages")
                    .orderBy("Date")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshot,
                                            @Nullable FirebaseFirestoreException e) {
                            // A null snapshot comes with an error. Returning keeps the list
                            // already on screen.
                            if (snapshot == null) {
                                return;
                            }
                            List<DocumentSnapshot> snapshots = snapshot.getDocuments();
                            messagesList = new ArrayList<>();
                            for(DocumentSnapshot document : snapshots){
                                try{
                                    String messages_key = document.getId();
                                    Timestamp date = (Timestamp) document.get("Date");
                                    String message = (String) document.get("Message");
                                    List<String> readreceipt = (List<String>) document.get("ReadReceipt");
                                    List<String> readreceipt_email = (List<String>) document.get("ReadReceipt_Email");
                                    List<String> DeletedFor = (List<String>) document.get("DeletedFor");
                                    List<String> DeletedFor_Email = (List<String>) document.get("DeletedFor_Email");
                                    List<String> FavoritedBy = (List<String>) document.get("FavoritedBy");
                                    List<String> FavoritedBy_Email = (List<String>) document.get("FavoritedBy_Email");
                                    String sender = (String) document.get("Sender");
                                    String sender_email = (String) document.get("Sender_Email");
                                    String subject = (String) document.get("Subject");
                                    List<String> reference = (List<String>) document.get("Reference");

                                    // Only favorites made by this user appear, even when others
                                    // have favorited the same message.
                                    if(FavoritedBy_Email.contains(pref_userData.getUserEmail())){
                                        ConversationModel.Conversation.Messages messageObject = new ConversationModel.Conversation.Messages(
                                                conversation_key,messages_key,
                                                ConversationModel.timeStampToString(date),message,
                                                ConversationModel.arrayListToString(readreceipt),ConversationModel.arrayListToString(readreceipt_email),
                                                ConversationModel.arrayListToString(DeletedFor),ConversationModel.arrayListToString(DeletedFor_Email),
                                                ConversationModel.arrayListToString(FavoritedBy),ConversationModel.arrayListToString(FavoritedBy_Email),
                                                sender,sender_email,subject,ConversationModel.arrayListToString(reference));
                                        messagesList.add(messageObject);
                                    }
                                }catch(Exception exc){
                                    //Broken message
                                    Log.w("ConversationFrag", exc.toString());
                                }
                            }
                            // Called after every snapshot, so the favorites view rebuilds whenever
                            // any message in the conversation changes.
                            updateAdapter();
                        }
                    });
        }
    }

    /**
     * Offline, the cached list from onCreate is shown and markAllAsRead runs. Group conversations
     * reload from the local database only. Others join InSession and listen for messages ordered
     * by Date, rewriting the local rows and the list on every snapshot.
     */
    public void downloadMessages(){
        if(!NetworkChangeReceiver.getConnectivityStatus(context)){
            //Offline mode
            updateAdapter();
            markAllAsRead();
            return;
        }

        // Checked only after the offline branch, so offline mode never reads the conversation
        // fields.
        if(conversation == null) return;
        if(conversation.getConversation_from().equals("PCS Software") || conversation.getConversation_from().equals("Admin")){
            messagesList = db.getAllMessagesForConversation(conversation_key);
            markAllAsRead();
            updateAdapter();
        }else{
            // Joining first puts this user's email in InSession, so other senders skip push
            // notifications while the chat is open.
            updateInsession(true);
            messagesListener = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations" + "/" + conversation_key + "/" + "messages")
                    .orderBy("Date")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshot,
                                            @Nullable FirebaseFirestoreException e) {
                            if (snapshot == null) {
                                return;
                            }
                            List<DocumentSnapshot> snapshots = snapshot.getDocuments();
                            // This local delete runs before every document in the snapshot is
                            // added again with db.addMessage. The list is then read back from the
                            // local database, so the screen shows what was stored.
                            db.deleteMessage_NewWithConversationKey(conversation_key);
                            for(DocumentSnapshot document : snapshots){
                                try{
                                    String messages_key = document.getId();
                                    Timestamp date = (Timestamp) document.get("Date");
                                    String message = (String) document.get("Message");
                                    List<String> readreceipt = (List<String>) document.get("ReadReceipt");
                                    List<String> readreceipt_email = (List<String>) document.get("ReadReceipt_Email");
                                    List<String> DeletedFor = (List<String>) document.get("DeletedFor");
                                    List<String> DeletedFor_Email = (List<String>) document.get("DeletedFor_Email");
                                    List<String> FavoritedBy = (List<String>) document.get("FavoritedBy");
                                    List<String> FavoritedBy_Email = (List<String>) document.get("FavoritedBy_Email");
                                    String sender = (String) document.get("Sender");
                                    String sender_email = (String) document.get("Sender_Email");
                                    String subject = (String) document.get("Subject");
                                    List<String> reference = (List<String>) document.get("Reference");


                                    db.addMessage(conversation_key,messages_key,
                                            ConversationModel.timeStampToString(date),message,
                                            ConversationModel.arrayListToString(readreceipt),ConversationModel.arrayListToString(readreceipt_email),
                                            ConversationModel.arrayListToString(DeletedFor),ConversationModel.arrayListToString(DeletedFor_Email),
                                            ConversationModel.arrayListToString(FavoritedBy),ConversationModel.arrayListToString(FavoritedBy_Email),
                                            sender,sender_email,subject,ConversationModel.arrayListToString(reference));

                                }catch(Exception exc){
                                    //Broken message
                                    Log.w("ConversationFrag", exc.toString());
                                }
                            }
                            // The list is read back from the local database rather than built from
                            // the snapshot, so the adapter gets the same Messages shape that
                            // onCreate and offline mode use.
                            messagesList = db.getAllMessagesForConversation(conversation_key);

                            updateAdapter();
                            markAllAsRead();

                            // After a delete, the summary is rebuilt. An empty list sets the time
                            // to now with empty text and sender. Otherwise the last message's
                            // date, sender and text are used, with a fixed symbol when that
                            // message is an image with no text.
                            if(didDeleteMessage){
                                didDeleteMessage = false;
                                if(messagesList.size() == 0){
                                    updateLastMessageDate(new Timestamp(new Date()),"","");
                                }else{
                                    int lastElement = messagesList.size()-1;
                                    ConversationModel.Conversation.Messages lastMessage = messagesList.get(lastElement);
                                    // Only the Image type gets a symbol here. An audio or location
                                    // message without text is summarised with its empty text.
                                    if(lastMessage.getMessages_reference().size() > 0 && lastMessage.getMessages_reference().get(0).equals("Image") && lastMessage.getMessages_message().equals("")){
                                        updateLastMessageDate(ConversationModel.stringToTimestamp(lastMessage.getMessages_date()),"\uD83D\uDCF7",lastMessage.getMessages_sender());
                                    }else{
                                        updateLastMessageDate(ConversationModel.stringToTimestamp(lastMessage.getMessages_date()),lastMessage.getMessages_message(),lastMessage.getMessages_sender());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Each refresh builds a new adapter and scrolls to the last row; the first refresh after a
     * send clears the input box.
     */
    public void updateAdapter(){
        ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
        rv_messages.setAdapter(chatAdapter);
        rv_messages.scrollToPosition(messagesList.size() - 1);
        if(clearInputOnRefresh){
            clearInputOnRefresh = false;
            messageToSend.setText("");
        }
    }

    /**
     * Toggles one message's favorite state for this user. Group conversations store it locally, as
     * name and email or empty strings, and reload. Others add or remove the user in the message's
     * FavoritedBy lists and keep a copy of the message in the favorites subcollection under the
     * same key.
     */
    public void favoriteMessage(ConversationModel.Conversation.Messages messages){
        //toggle favorite
        if(conversation.getConversation_from().equals("PCS Software") || conversation.getConversation_from().equals("Admin")){
            // Membership is judged by email, so a matching name in FavoritedBy alone does not
            // count as favorited.
            if(messages.getMessages_FavoritedBy_email().contains(pref_userData.getUserEmail())){
                db.updateMessageFavoritedBy(messages.getMessages_key(),"","");
            }else{
                db.updateMessageFavoritedBy(messages.getMessages_key(),pref_userData.getUserFullName(),pref_userData.getUserEmail());
            }
            if(isFavoritesActivity){
                downloadFavorites();
            }else{
                downloadMessages();
            }
        }else{
            // Removal deletes favorites/{key}, then removes the user's name and email from the
            // lists the getters return and writes those lists back as the full new arrays.
            if(messages.getMessages_FavoritedBy_email().contains(pref_userData.getUserEmail())){
                List<String> FavoritedBy = messages.getMessages_FavoritedBy();
                List<String> FavoritedBy_Email = messages.getMessages_FavoritedBy_email();
                FavoritedBy.remove(pref_userData.getUserFullName());
                FavoritedBy_Email.remove(pref_userData.getUserEmail());

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                        + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                        + "conversations" + "/" + conversation_key + "/" + "favorites")
                        .document(messages.getMessages_key()).delete();

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                        + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                        + "conversations" + "/" + conversation_key + "/" + "messages")
                        .document(messages.getMessages_key())
                        .update("FavoritedBy", FavoritedBy,"FavoritedBy_Email",FavoritedBy_Email);
            }else{
                // Adding copies every message field into favorites/{key}, keeping the original
                // date as a Timestamp. The message document then gets the user added with
                // arrayUnion, which never adds a duplicate.
                Map<String, Object> message = new HashMap<>();
                message.put("Date", ConversationModel.stringToTimestamp(messages.getMessages_date()));
                message.put("Message", messages.getMessages_message());
                message.put("ReadReceipt", messages.getMessages_read_receipt());
                message.put("ReadReceipt_Email", messages.getMessages_read_receipt_email());
                message.put("DeletedFor", messages.getMessages_deletedFor());
                message.put("DeletedFor_Email", messages.getMessages_deletedFor_email());
                message.put("FavoritedBy", messages.getMessages_FavoritedBy());
                message.put("FavoritedBy_Email", messages.getMessages_FavoritedBy_email());
                message.put("Sender", messages.getMessages_sender());
                message.put("Sender_Email",messages.getMessages_sender_email());
                message.put("Subject", messages.getMessages_subject());
                message.put("Reference",messages.getMessages_reference());
                message.put("SendFrom", "Android");

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                        + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                        + "conversations" + "/" + conversation_key + "/" + "favorites")
                        .document(messages.getMessages_key())
                        .set(message);

                cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                        + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                        + "conversations" + "/" + conversation_key + "/" + "messages")
                        .document(messages.getMessages_key())
                        .update("FavoritedBy", FieldValue.arrayUnion(pref_userData.getUserFullName()),"FavoritedBy_Email",FieldValue.arrayUnion(pref_userData.getUserEmail()));
            }
        }
    }

    /**
     * Deleting a message the user sent sets DeletedFor to every participant, so it disappears for
     * everyone. For a message from someone else, only the user is added. Example: participants [A,
     * B, C]; A deleting its own gives [A, B, C], while B deleting A's adds only B.
     */
    public void updateDeletedFor(ConversationModel.Conversation.Messages messages) {
        // Ownership is decided by sender email, not by name, so two participants with the same
        // name are still told apart.
        if(messages.getMessages_sender_email().equals(pref_userData.getUserEmail())){
            //if own message, delete for everyone
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations" + "/" + conversation_key + "/" + "messages")
                    .document(messages.getMessages_key())
                    .update("DeletedFor", conversation.getConversation_all_users(),"DeletedFor_Email",conversation.getConversation_all_users_email());
        }else{
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations" + "/" + conversation_key + "/" + "messages")
                    .document(messages.getMessages_key())
                    .update("DeletedFor", FieldValue.arrayUnion(pref_userData.getUserFullName()),"DeletedFor_Email",FieldValue.arrayUnion(pref_userData.getUserEmail()));
        }
    }

    /**
     * Messages sent by the two fixed group sender names are marked read only in the local
     * database. Others get the user added in Firestore with arrayUnion, which leaves the arrays
     * unchanged if the user is already there.
     */
    public void updateReadReceipt(ConversationModel.Conversation.Messages messages) {
        //mark read
        if (messages.getMessages_sender().equals("PCS Software") || messages.getMessages_sender().equals("Admin")) {
            //PCS message or Admin message
            db.updateMessageReadReceipt(messages.getMessages_key(), pref_userData.getUserFullName(), pref_userData.getUserEmail());
        } else {
            //online
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations" + "/" + conversation_key + "/" + "messages")
                    .document(messages.getMessages_key())
                    .update("ReadReceipt", FieldValue.arrayUnion(pref_userData.getUserFullName()),"ReadReceipt_Email",FieldValue.arrayUnion(pref_userData.getUserEmail()));
        }
    }

    /**
     * One update sets all three summary fields together, so the conversation list sees the date,
     * text and sender change at the same time.
     */
    public void updateLastMessageDate(Timestamp timestamp,String lastMessage,String lastSender) {
        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                + "conversations")
                .document(conversation_key)
                .update("LastMessageDate", timestamp,
                        "LastMessage", lastMessage,
                        "LastSender", lastSender);
    }

    /**
     * usersInSession is reset to an empty list first, so until the listener reports, notifications
     * go to everyone. Joining adds the user's email with arrayUnion and replaces the presence
     * listener. Leaving removes the listener, reads the document and then removes the email with
     * arrayRemove.
     */
    public void updateInsession(boolean isJoined) {
        //Update Firebase with the users being in the session
        usersInSession = new ArrayList<>();

        if (isJoined) {
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations")
                    .document(conversation_key)
                    .update("InSession", FieldValue.arrayUnion(pref_userData.getUserEmail()));

            // The old listener is removed before a new one is added, so repeated joins from
            // onCreate and onResume leave only one active.
            if (inSessionListener != null) {
                inSessionListener.remove();
            }
            // The listener watches the whole conversations collection and keeps only this
            // conversation's InSession array, so any conversation change triggers it.
            inSessionListener = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot documentSnapshots,
                                            @Nullable FirebaseFirestoreException e) {
                            if (documentSnapshots == null) {
                                return;
                            }
                            for(DocumentSnapshot documentSnapshot : documentSnapshots.getDocuments()){
                                if(documentSnapshot.getId().equals(conversation_key)){
                                    // If the field is missing, this becomes null.
                                    // sendFirebaseNotification checks for null before reading it.
                                    usersInSession = (List<String>) documentSnapshot.get("InSession");
                                }
                            }
                        }
                    });
        } else {
            //get all users, remove currentUser,then update user
            if (inSessionListener != null) {
                inSessionListener.remove();
            }
            DocumentReference docRef = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                    + "conversations").document(conversation_key);
            // Leaving removes this user's email from InSession with arrayRemove.
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document != null) {
                            // The email is removed only after a successful read of the document. A
                            // failed read is logged and the user stays listed in InSession.
                            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/"
                                    + "companyLetter" + "/" + pref_userData.getCustomerLetter() + "/"
                                    + "conversations")
                                    .document(conversation_key)
                                    .update("InSession", FieldValue.arrayRemove(pref_userData.getUserEmail()));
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

    /**
     * Selection and search views, assigned in onCreate before any listener that uses them can
     * fire.
     */
    ImageView action_delete;
    ImageView action_copy;
    ImageView action_favorite;
    ImageView action_search;
    RelativeLayout layout_occurrence;
    TextView tv_occurrence;
    ImageView iv_previous;
    ImageView iv_next;
    EditText et_search;
    LocationHelper locationHelper;
    /**
     * Adapter position used as the search cursor. doSearch sets it from the top visible row, and
     * the arrows move it from match to match.
     */
    int currentElement;
    /**
     * True while the search box is open. Toolbar taps, long presses, back and Up all check it
     * before their normal behaviour.
     */
    boolean isSearchActive = false;

    /**
     * Uses the Messages type's own equality, so the result depends on how that type compares two
     * messages.
     */
    public boolean isMessageInList(ConversationModel.Conversation.Messages messages) {
        if (selectedList.contains(messages)) {
            return true;
        }
        return false;
    }

    /**
     * During search, a long press leaves search and scrolls to the pressed row. Otherwise it
     * enters selection mode: delete is shown outside group conversations, copy for plain text
     * messages, and the message is added only when it can be copied. The favorite icon then
     * reflects the whole selection.
     */
    public void onLongPress(ConversationModel.Conversation.Messages messages, int position) {

        if(isSearchActive){
            onBackPressed();
            linearLayoutManager.scrollToPosition(position);
            return;
        }

        // Search is hidden during selection. Each action handler shows it again when it finishes.
        action_search.setVisibility(View.GONE);

        toolbar.setEnabled(false);
        boolean canCopy = false;
        // Group conversations never show delete. Selection there depends only on the message being
        // plain text.
        if(driverName.equals("PCS Software") || driverName.equals("Admin")){
            //Group Message
        }else{
            //Normal Message
            action_delete.setVisibility(View.VISIBLE);
            canCopy = true;
        }

        // A message with a non-empty reference type (image, audio or location) does not enable
        // copy. In a group conversation such a message is never added to the selection.
        if(messages.getMessages_reference().size() != 0 && !messages.getMessages_reference().get(0).equals("")){}
        else{
            canCopy = true;
            action_copy.setVisibility(View.VISIBLE);
        }

        // A press that is not allowed to select changes nothing in selectedList, but the icons
        // below are still recomputed.
        if (canCopy) {
            selectedList.add(messages);
        }

        // Any entry in FavoritedBy counts, not only the current user's, when choosing the star
        // icon.
        int favoritedBy = 0;
        int unFavoritedBy = 0;

        for (int i = 0; i < selectedList.size(); i++) {
            ConversationModel.Conversation.Messages message = selectedList.get(i);
            if(message.getMessages_FavoritedBy_email().size() == 0){
                unFavoritedBy++;
            }else{
                favoritedBy++;
            }
        }

        // A mixed selection hides the star. All favorited shows the filled star, and none
        // favorited, including an empty selection, shows the empty star.
        if(favoritedBy > 0 && unFavoritedBy > 0){
            action_favorite.setVisibility(View.GONE);
        }else{
            if(favoritedBy > 0){
                action_favorite.setVisibility(View.VISIBLE);
                action_favorite.setImageResource(R.drawable.ic_star_selected);
            }else{
                action_favorite.setVisibility(View.VISIBLE);
                action_favorite.setImageResource(R.drawable.ic_star_unselected);
            }
        }
    }

    /**
     * Recomputes the star icon after removing the message. Delete and copy visibility are left as
     * they were.
     */
    public void onRemoveSelection(ConversationModel.Conversation.Messages messages) {
        selectedList.remove(messages);

        int favoritedBy = 0;
        int unFavoritedBy = 0;

        for (int i = 0; i < selectedList.size(); i++) {
            ConversationModel.Conversation.Messages message = selectedList.get(i);
            if(message.getMessages_FavoritedBy_email().size() == 0){
                unFavoritedBy++;
            }else{
                favoritedBy++;
            }
        }

        if(favoritedBy > 0 && unFavoritedBy > 0){
            action_favorite.setVisibility(View.GONE);
        }else{
            if(favoritedBy > 0){
                action_favorite.setVisibility(View.VISIBLE);
                action_favorite.setImageResource(R.drawable.ic_star_selected);
            }else{
                action_favorite.setVisibility(View.VISIBLE);
                action_favorite.setImageResource(R.drawable.ic_star_unselected);
            }
        }
    }

    /**
     * Leaving the screen removes this user from InSession for non-group conversations, so others
     * send push notifications again while the chat is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isFinishing();
        if(!(conversation.getConversation_from().equals("PCS Software") || conversation.getConversation_from().equals("Admin"))){
            updateInsession(false);
        }
    }

    /**
     * Rejoins on return. On first start, onCreate's downloadMessages has already joined, and
     * arrayUnion keeps a single entry for the email.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!(conversation.getConversation_from().equals("PCS Software") || conversation.getConversation_from().equals("Admin"))){
            updateInsession(true);
        }
    }

    /**
     * Removes the messages listener. The presence listener has already been removed by the leave
     * in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messagesListener != null) {
            messagesListener.remove();
        }
    }

    /**
     * Back during search closes search and rebuilds the adapter from messagesList. Otherwise the
     * activity finishes.
     */
    @Override
    public void onBackPressed(){
        if(isSearchActive){
            et_search.setVisibility(View.GONE);
            getSupportActionBar().setTitle(driverName);
            layout_occurrence.setVisibility(View.GONE);
            isSearchActive = false;

            ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
            rv_messages.setAdapter(chatAdapter);
        }else{
            finish();
        }
    }

    /**
     * The toolbar Up button does the same as back: it closes search if open, or finishes the
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if(isSearchActive){
                    et_search.setVisibility(View.GONE);
                    getSupportActionBar().setTitle(driverName);
                    layout_occurrence.setVisibility(View.GONE);
                    isSearchActive = false;

                    ChatAdapter chatAdapter = new ChatAdapter(context, conversation, messagesList, isFavoritesActivity);
                    rv_messages.setAdapter(chatAdapter);
                }else{
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

/*
 * Shows the signed-in user's message conversations in a list that is read from a local SQLite
 * cache, which Firestore data is copied into. In live mode, a snapshot listener rebuilds that
 * cache from the company's conversations collection and fetches up to 50 messages per kept
 * conversation. Meanwhile seven placeholder rows and a shimmer are shown. In local mode, only
 * fixed local conversations are ensured. A poll started after the inbox and outbox loads draws the
 * list once isAllDataDone is true, and later snapshots send a local Refresh broadcast that redraws
 * it. The compose button, the search bar and the pin, unpin and delete calls all work against the
 * same conversations collection.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import dagger.hilt.android.AndroidEntryPoint;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.WebViewActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.LoginRes_Manager;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hilt_ConversationFrag is the Hilt-generated base class that this annotation form names
 * explicitly. It sits between this class and Fragment and does the injection, so the class has to
 * keep extending it for as long as the annotation stays.
 */
@AndroidEntryPoint(Fragment.class)
public class ConversationFrag extends Hilt_ConversationFrag {

    /**
     * Receives refresh broadcasts for the conversation list.
     */
    private MyReceiver myReceiver;
    /**
     * Action string shared by the sender in the snapshot poll and by the IntentFilter registered
     * in onResume. The receiver acts only on the Message extra with the value Refresh.
     * LocalBroadcastManager keeps these broadcasts inside the app process.
     */
    public static final String ACTION_BROADCAST_CONVERSATION = "packageName.broadcast";
    /**
     * True from the start of live mode until the first snapshot has been handled or the listener
     * reports an error. While it is true, onResume leaves the placeholder rows alone instead of
     * reloading from SQLite. The snapshot poll also skips its Refresh broadcast, so the first real
     * draw is left to the load poll in onCreateView.
     */
    boolean needsPlaceHolder = false;
    private RelativeLayout btn_compose;
    /**
     * Stored user settings read throughout: app type, customer ID and letter, full name, email,
     * manager email and the other-database entries. It is built in onCreate from mActivity, which
     * onAttach has already set by then.
     */
    SaveData.UserData pref_userData;
    /**
     * Only read for the dark-mode setting when the view is created.
     */
    SaveData.General pref_general;
    /**
     * Set once in onCreateView. It picks the root background colour and which of the two compose
     * views, compose2 or compose, becomes visible after the first draw.
     */
    boolean isDarkMode;
    /**
     * The local cache that every redraw reads. The snapshot listener clears and refills it; the
     * compose path and the local pin paths also write to it.
     */
    SQLiteDBHandler db;
    FirebaseFirestore cloudDB;
    /**
     * Set only when live mode attaches the listener, and removed in onDestroyView so that
     * snapshots stop arriving once the view is gone.
     */
    private ListenerRegistration conversationListener;
    /**
     * Every redraw in this class replaces the adapter on this view with a newly built
     * ConversationAdapter rather than updating the one in place.
     */
    RecyclerView rv_messages;
    /**
     * Gates the load poll in onCreateView. It is false only from the start of live mode until the
     * first snapshot has been processed or the listener reports an error.
     */
    boolean isAllDataDone = true;
    /**
     * The list last handed to the adapter. In live mode it holds the placeholder rows until the
     * first draw, and afterwards rows read from SQLite. Search filters this list without changing
     * it. It stays null until the first load, which the search listener checks for.
     */
    ArrayList<ConversationModel.Conversation> conversationList;
    /**
     * Host activity taken in onAttach. It is used as the Context for intents, prefs, adapters,
     * toasts, the broadcast manager and runOnUiThread.
     */
    private FragmentActivity mActivity;
    /**
     * Selects live mode in onCreateView. Only the one-argument constructor sets it, so an instance
     * made with the empty constructor runs in local mode.
     */
    boolean shouldAttachListener = false;
    /**
     * Started when live mode shows its placeholders, and hidden by the load poll's first draw.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Its text drives the filter in the TextWatcher below. toggleSearch opens or closes it.
     */
    private MaterialSearchBar materialSearchBar;
    /**
     * Wraps the search area. It is collapsed when the view is created and flipped by toggleSearch.
     */
    private ExpandableRelativeLayout layout_expandable;

    /**
     * Leaves shouldAttachListener false. The framework calls the empty constructor when it
     * recreates a fragment, so a recreated instance starts in local mode.
     */
    public ConversationFrag() {

    }

    /**
     * Lint flags fragment constructors that take arguments, because the argument is not saved
     * across recreation; this annotation silences that check. Passing true makes onCreateView
     * attach the Firestore listener when the device is online at that moment.
     */
    @SuppressLint("ValidFragment")
    public ConversationFrag(boolean shouldAttachListener) {
        this.shouldAttachListener = shouldAttachListener;
    }

    /**
     * Runs after onAttach in the fragment lifecycle, so mActivity is already set when the user
     * prefs are built from it. The SQLite handler comes from the application object rather than
     * being opened here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        pref_userData = new SaveData.UserData(mActivity);
    }

    /**
     * The cast is guarded, so a host context that is not a FragmentActivity leaves mActivity
     * unchanged instead of throwing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hold the activity as a reference.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Builds the view, chooses live or local loading, wires the compose button and the search bar,
     * then starts the inbox/outbox load whose poll does the first real draw. Live mode needs both
     * shouldAttachListener and connectivity when this runs; otherwise local mode runs, which marks
     * loading as done at once.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manager_messages, container, false);
        // Created for every new view, but registered only between onResume and onPause.
        myReceiver = new MyReceiver();
        layout_expandable = view.findViewById(R.id.layout_expandable);
        materialSearchBar = view.findViewById(R.id.materialSearchBar);
        btn_compose = view.findViewById(R.id.btn_compose);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);

        pref_general = new SaveData.General(mActivity);
        // The flag is only ever set to true here, never back to false, within one fragment
        // instance.
        if(pref_general.getIsDarkMode())
            isDarkMode = true;

        // The search area starts collapsed whatever state it had before.
        layout_expandable.collapse();

        RecyclerView rv_messages = view.findViewById(R.id.rv_messages);
        this.rv_messages = rv_messages;
        rv_messages.setLayoutManager(new LinearLayoutManager(mActivity));

        if(isDarkMode)
            view.findViewById(R.id.root).setBackgroundColor(mActivity.getResources().getColor(R.color.DarkMode_Background));

        // Connectivity is checked once, here. A device that comes online later does not switch
        // this view to live mode; that happens only on a later onCreateView.
        if(shouldAttachListener && NetworkChangeReceiver.getConnectivityStatus(mActivity)){
            needsPlaceHolder = true;
            isAllDataDone = false;
            mShimmerViewContainer.startShimmer();
            // Seven rows with all-empty fields stand in while data loads. The adapter gets true as
            // its last argument here, where every other adapter built in this class gets false.
            conversationList = new ArrayList<>();
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            conversationList.add(new ConversationModel.Conversation("","","","","","","","","","","","","","",""));
            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList,"",ConversationFrag.this, true);
            rv_messages.setAdapter(adapter);
            // The admin setup is started without being awaited, and the listener is attached
            // straight after it; neither depends on the other finishing.
            setupAdminEmailOnFirebase();
            setUpConversationListener();
        }
        else{
            // Local mode ensures the fixed local conversations and sets both loading flags to done
            // before the load chain below even starts. The chain's first poll therefore draws from
            // SQLite.
            setupConversationsLocally();
        }

        // Chooses where a new message is composed. When offline, a toast is shown. Managers go to
        // the contact list with no extras, and one hard-coded customer ID goes to a web page. Any
        // other user has their company letter's admin lists read from Firestore. From those, the
        // code opens an existing chat, creates one, lets the user pick an admin, or falls back to
        // the web page.
        btn_compose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkChangeReceiver.getConnectivityStatus(mActivity)) {

                    if (pref_userData.getAppType() == Constants.APP_TYPE_MANAGER) {
                        startActivity(new Intent(mActivity, ContactListingActivity.class));
                    } else if(pref_userData.getCustomerID().equals("66748")){
                        if (NetworkChangeReceiver.getConnectivityStatus(mActivity)) {
                            SaveData.UserData pref_userData = new SaveData.UserData(mActivity);
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            // The web page gets a login parameter made of the customer ID, user ID
                            // and customer letter joined by '|'. Every fallback branch below
                            // builds the same parameter from a fresh SaveData.UserData.
                            intent.putExtra("url", "https://drivers.portal.example/NewMessage.aspx?login=" + pref_userData.getCustomerID() + "|" + pref_userData.getUserID() + "|" + pref_userData.getCustomerLetter());
                            mActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reads the document for the user's company letter under their customer
                        // ID. Its Admin_Name and Admin_Email arrays are treated as parallel lists,
                        // matched index by index.
                        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(pref_userData.getCustomerLetter())
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task1) {
                                        // The try covers only this outer callback. A failed read,
                                        // or any exception thrown directly here, such as a cast
                                        // failure on the admin fields, sends the user to the web
                                        // page. The nested query callback below runs later and is
                                        // not covered by this catch.
                                        try {
                                            if (task1.isSuccessful()) {
                                                List<String> adminNameList = (List<String>) task1.getResult().get("Admin_Name");
                                                final List<String> adminEmailList = (List<String>) task1.getResult().get("Admin_Email");
                                                // An Admin_Email field that is missing or an empty
                                                // array leads to the web page, because there is no
                                                // admin to start a Firestore conversation with.
                                                if (adminEmailList == null || adminEmailList.size() == 0) {
                                                    SaveData.UserData pref_userData1 = new SaveData.UserData(mActivity);
                                                    Intent intent1 = new Intent(mActivity, WebViewActivity.class);
                                                    intent1.putExtra("url", "https://drivers.portal.example/NewMessage.aspx?login=" + pref_userData1.getCustomerID() + "|" + pref_userData1.getUserID() + "|" + pref_userData1.getCustomerLetter());
                                                    mActivity.startActivity(intent1);

                                                } else {
                                                    // Reads every conversation in the user's company
                                                    // letter, to decide between reusing one and creating
                                                    // one. The admin lists are captured from the outer
                                                    // callback.
                                                    cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations")
                                                            .get()
                                                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<QuerySnapshot> task3) {
                                                                    // An empty collection means no existing conversation
                                                                    // can match, so the single-admin case creates one
                                                                    // right away without searching.
                                                                    if (task3.isSuccessful()) {
                                                                        // if doesn't have existing conversation
                                                                        if (task3.getResult().size() == 0) {
                                                                            // if only one admin, start the conversation directly
                                                                            if (adminEmailList.size() == 1) {

                                                                                // define users
                                                                                String user1 = adminNameList.get(0);
                                                                                // Index 0 of both lists is taken as the same admin.
                                                                                // The name list must have at least one entry
                                                                                // whenever the email list has exactly one, or get(0)
                                                                                // throws.
                                                                                String user1Email = adminEmailList.get(0);

                                                                                // The new conversation lists the current user and
                                                                                // then the admin in All_users and All_users_Email,
                                                                                // while To and To_Email hold only the admin. The
                                                                                // pinned lists and InSession start empty, and both
                                                                                // dates are set to now.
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
                                                                                ArrayList<String> conversation_InSession = new ArrayList<>();
                                                                                Timestamp conversation_lastMessageDate = new Timestamp(new Date());

                                                                                // make the conversation
                                                                                conversation_all_users.add(user1);
                                                                                conversation_all_users_email.add(user1Email);
                                                                                conversation_to.add(user1);
                                                                                conversation_to_email.add(user1Email);
                                                                                // These field names are the ones the snapshot
                                                                                // listener reads back. The empty DeletedBy_Email
                                                                                // matters, because the listener hides any
                                                                                // conversation whose DeletedBy_Email is non-empty.
                                                                                Map<String, Object> conversation_Info = new HashMap<>();
                                                                                conversation_Info.put("All_users", conversation_all_users);
                                                                                conversation_Info.put("All_users_Email", conversation_all_users_email);
                                                                                conversation_Info.put("CreatedDate", conversations_createdDate);
                                                                                conversation_Info.put("From", conversation_from);
                                                                                conversation_Info.put("From_Email", conversation_from_email);
                                                                                conversation_Info.put("To", conversation_to);
                                                                                conversation_Info.put("To_Email", conversation_to_email);
                                                                                conversation_Info.put("DeletedBy", "");
                                                                                conversation_Info.put("DeletedBy_Email", "");
                                                                                conversation_Info.put("PinnedBy", conversation_PinnedBy);
                                                                                conversation_Info.put("PinnedBy_Email", conversation_PinnedBy_email);
                                                                                conversation_Info.put("InSession", conversation_InSession);
                                                                                conversation_Info.put("LastMessage", "");
                                                                                conversation_Info.put("LastMessageDate", conversation_lastMessageDate);
                                                                                conversation_Info.put("LastSender", "");
                                                                                // SendFrom is written to Firestore only; it is not
                                                                                // passed on to the local cache.
                                                                                conversation_Info.put("SendFrom", "Android");

                                                                                String user_customerID = pref_userData.getCustomerID();
                                                                                String user_customerLetter = pref_userData.getCustomerLetter();

                                                                                // add lets Firestore generate the document ID. That
                                                                                // ID becomes the conversation key, used both as the
                                                                                // SQLite row key and as the ChatActivity extra.
                                                                                cloudDB.collection("companyID/" + user_customerID + "/companyLetter/" + user_customerLetter + "/conversations")
                                                                                        .add(conversation_Info)
                                                                                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                            @Override
                                                                                            public void onSuccess(DocumentReference documentReference) {
                                                                                                String conversation_key = documentReference.getId();

                                                                                                // Copies the new conversation into the local cache
                                                                                                // under the generated key before the chat opens.
                                                                                                // Lists are stored as strings through
                                                                                                // arrayListToString and dates through
                                                                                                // timeStampToString. The next snapshot rebuild
                                                                                                // writes the row again from the server copy.
                                                                                                db.addConversation(conversation_key,
                                                                                                        ConversationModel.arrayListToString(conversation_to),
                                                                                                        ConversationModel.arrayListToString(conversation_to_email),
                                                                                                        conversation_from,
                                                                                                        conversation_from_email,
                                                                                                        ConversationModel.arrayListToString(conversation_all_users),
                                                                                                        ConversationModel.arrayListToString(conversation_all_users_email),
                                                                                                        "",
                                                                                                        "",
                                                                                                        ConversationModel.arrayListToString(conversation_PinnedBy),
                                                                                                        ConversationModel.arrayListToString(conversation_PinnedBy_email),
                                                                                                        "",
                                                                                                        ConversationModel.timeStampToString(conversations_createdDate),
                                                                                                        ConversationModel.timeStampToString(conversation_lastMessageDate),
                                                                                                        ConversationModel.timeStampToString(conversation_lastMessageDate));


                                                                                                Intent intent = new Intent(mActivity, ChatActivity.class);
                                                                                                intent.putExtra("conversation_key", conversation_key);
                                                                                                // isNewMessage is true only on the two paths that
                                                                                                // have just created a conversation. Reopening an
                                                                                                // existing conversation passes false.
                                                                                                intent.putExtra("isNewMessage", true);

                                                                                                startActivity(intent);
                                                                                            }
                                                                                        })
                                                                                        .addOnFailureListener(new OnFailureListener() {
                                                                                            @Override
                                                                                            public void onFailure(@NonNull Exception e) {
                                                                                                // A failed add is only logged; no local row is
                                                                                                // written and no chat opens.
                                                                                                Log.w(AppController.TAG, "Error adding document", e);
                                                                                            }
                                                                                        });


                                                                            } else {

                                                                                // Intent.putExtra has no List overload, so both
                                                                                // admin lists are copied into ArrayLists, which go
                                                                                // through the Serializable overload. With several
                                                                                // admins, the user picks one in
                                                                                // ContactListingActivity.
                                                                                ArrayList<String> adminNameListCopy = new ArrayList<>(adminNameList);
                                                                                ArrayList<String> adminEmailListCopy = new ArrayList<>(adminEmailList);
                                                                                Intent intent = new Intent(mActivity, ContactListingActivity.class);
                                                                                intent.putExtra("AdminEmailList", adminEmailListCopy);
                                                                                intent.putExtra("AdminNameList", adminNameListCopy);
                                                                                startActivity(intent);

                                                                            }

                                                                        } else {
                                                                            // if only one admin, go to conversation if already in conversation
                                                                            // or, create new conversation if doesn't have a conversation
                                                                            if (adminEmailList.size() == 1) {

                                                                                // define users
                                                                                String user1 = adminNameList.get(0);
                                                                                String user1Email = adminEmailList.get(0);

                                                                                // Builds the same participant pair as the
                                                                                // empty-collection case, so the search below
                                                                                // compares every existing conversation against
                                                                                // exactly the user and the single admin.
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
                                                                                ArrayList<String> conversation_InSession = new ArrayList<>();
                                                                                Timestamp conversation_lastMessageDate = new Timestamp(new Date());

                                                                                // make the conversation
                                                                                conversation_all_users.add(user1);
                                                                                conversation_all_users_email.add(user1Email);
                                                                                conversation_to.add(user1);
                                                                                conversation_to_email.add(user1Email);

                                                                                // look for an existing conversation between these users
                                                                                String conversation_key_exists = "";
                                                                                // Finds a document whose participant emails are all
                                                                                // among the user's and the admin's. containsAll runs
                                                                                // in that direction. With user u and admin a, a
                                                                                // document listing [u, a] or only [a] matches, while
                                                                                // [u, a, b] does not. The first match in query order
                                                                                // wins, and the loop stops there.
                                                                                for (QueryDocumentSnapshot document : task3.getResult()) {
                                                                                    List<String> allUsersEmail = (List<String>) document.get("All_users_Email");

                                                                                    if (conversation_all_users_email.containsAll(allUsersEmail)) {
                                                                                        conversation_key_exists = document.getId();
                                                                                        break;
                                                                                    }
                                                                                }

                                                                                // No matching conversation exists. A new one is
                                                                                // written only when the stored app type is manager;
                                                                                // otherwise the web page opens.
                                                                                if (conversation_key_exists.equals("")) {
                                                                                    if (pref_userData.getAppType() == Constants.APP_TYPE_MANAGER) {
                                                                                        // Same fields and values as the empty-collection
                                                                                        // case above, so the listener treats both kinds of
                                                                                        // new conversation alike.
                                                                                        Map<String, Object> conversation_Info_new = new HashMap<>();
                                                                                        conversation_Info_new.put("All_users", conversation_all_users);
                                                                                        conversation_Info_new.put("All_users_Email", conversation_all_users_email);
                                                                                        conversation_Info_new.put("CreatedDate", conversations_createdDate);
                                                                                        conversation_Info_new.put("From", conversation_from);
                                                                                        conversation_Info_new.put("From_Email", conversation_from_email);
                                                                                        conversation_Info_new.put("To", conversation_to);
                                                                                        conversation_Info_new.put("To_Email", conversation_to_email);
                                                                                        conversation_Info_new.put("DeletedBy", "");
                                                                                        conversation_Info_new.put("DeletedBy_Email", "");
                                                                                        conversation_Info_new.put("PinnedBy", conversation_PinnedBy);
                                                                                        conversation_Info_new.put("PinnedBy_Email", conversation_PinnedBy_email);
                                                                                        conversation_Info_new.put("InSession", conversation_InSession);
                                                                                        conversation_Info_new.put("LastMessage", "");
                                                                                        conversation_Info_new.put("LastMessageDate", conversation_lastMessageDate);
                                                                                        conversation_Info_new.put("LastSender", "");
                                                                                        conversation_Info_new.put("SendFrom", "Android");


                                                                                        String user_customerID = pref_userData.getCustomerID();
                                                                                        String user_customerLetter = pref_userData.getCustomerLetter();

                                                                                        // As in the empty-collection case, the generated ID
                                                                                        // is cached locally and then opened in ChatActivity
                                                                                        // with isNewMessage true.
                                                                                        cloudDB.collection("companyID/" + user_customerID + "/companyLetter/" + user_customerLetter + "/conversations")
                                                                                                .add(conversation_Info_new)
                                                                                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                    @Override
                                                                                                    public void onSuccess(DocumentReference documentReference) {
                                                                                                        String conversation_key = documentReference.getId();

                                                                                                        db.addConversation(conversation_key,
                                                                                                                ConversationModel.arrayListToString(conversation_to),
                                                                                                                ConversationModel.arrayListToString(conversation_to_email),
                                                                                                                conversation_from,
                                                                                                                conversation_from_email,
                                                                                                                ConversationModel.arrayListToString(conversation_all_users),
                                                                                                                ConversationModel.arrayListToString(conversation_all_users_email),
                                                                                                                "",
                                                                                                                "",
                                                                                                                ConversationModel.arrayListToString(conversation_PinnedBy),
                                                                                                                ConversationModel.arrayListToString(conversation_PinnedBy_email),
                                                                                                                "",
                                                                                                                ConversationModel.timeStampToString(conversations_createdDate),
                                                                                                                ConversationModel.timeStampToString(conversation_lastMessageDate),
                                                                                                                ConversationModel.timeStampToString(conversation_lastMessageDate));


                                                                                                        Intent intent = new Intent(mActivity, ChatActivity.class);
                                                                                                        intent.putExtra("conversation_key", conversation_key);
                                                                                                        intent.putExtra("isNewMessage", true);

                                                                                                        startActivity(intent);
                                                                                                    }
                                                                                                })
                                                                                                .addOnFailureListener(new OnFailureListener() {
                                                                                                    @Override
                                                                                                    public void onFailure(@NonNull Exception e) {
                                                                                                        Log.w(AppController.TAG, "Error adding document", e);
                                                                                                    }
                                                                                                });
                                                                                    } else {
                                                                                        SaveData.UserData pref_userData1 = new SaveData.UserData(mActivity);
                                                                                        Intent intent1 = new Intent(mActivity, WebViewActivity.class);
                                                                                        intent1.putExtra("url", "https://drivers.portal.example/NewMessage.aspx?login=" + pref_userData1.getCustomerID() + "|" + pref_userData1.getUserID() + "|" + pref_userData1.getCustomerLetter());
                                                                                        mActivity.startActivity(intent1);
                                                                                    }
                                                                                } else {
                                                                                    // An existing conversation is reopened with
                                                                                    // isNewMessage false, and nothing is written either
                                                                                    // locally or to Firestore.
                                                                                    Intent intent = new Intent(mActivity, ChatActivity.class);
                                                                                    intent.putExtra("conversation_key", conversation_key_exists);
                                                                                    intent.putExtra("isNewMessage", false);

                                                                                    startActivity(intent);
                                                                                }

                                                                            } else {
                                                                                // With several admins, both lists go to the contact
                                                                                // picker as ArrayList copies, the same as in the
                                                                                // empty-collection case.
                                                                                ArrayList<String> adminNameListCopy = new ArrayList<>(adminNameList);
                                                                                ArrayList<String> adminEmailListCopy = new ArrayList<>(adminEmailList);
                                                                                Intent intent = new Intent(mActivity, ContactListingActivity.class);
                                                                                intent.putExtra("AdminEmailList", adminEmailListCopy);
                                                                                intent.putExtra("AdminNameList", adminNameListCopy);
                                                                                startActivity(intent);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                }
                                            } else {
                                                // The company-letter read itself did not succeed, so
                                                // the web page is opened.
                                                SaveData.UserData pref_userData1 = new SaveData.UserData(mActivity);
                                                Intent intent1 = new Intent(mActivity, WebViewActivity.class);
                                                intent1.putExtra("url", "https://drivers.portal.example/NewMessage.aspx?login=" + pref_userData1.getCustomerID() + "|" + pref_userData1.getUserID() + "|" + pref_userData1.getCustomerLetter());
                                                mActivity.startActivity(intent1);
                                            }
                                        } catch (Exception e){
                                            SaveData.UserData pref_userData1 = new SaveData.UserData(mActivity);
                                            Intent intent1 = new Intent(mActivity, WebViewActivity.class);
                                            intent1.putExtra("url", "https://drivers.portal.example/NewMessage.aspx?login=" + pref_userData1.getCustomerID() + "|" + pref_userData1.getUserID() + "|" + pref_userData1.getCustomerLetter());
                                            mActivity.startActivity(intent1);
                                        }
                                    }
                                });
                    }
                } else {
                    // Without a connection, none of the paths above is attempted.
                    Toast.makeText(mActivity, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        materialSearchBar.addTextChangeListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the bar's own text rather than the callback's CharSequence, then trims and
                // upper-cases it. Matching therefore ignores case and leading or trailing spaces.
                String searchString = materialSearchBar.getText().trim().toUpperCase();
                ArrayList<ConversationModel.Conversation> searchResults = new ArrayList<>();

                // Before any load has filled conversationList, typing does nothing and the current
                // adapter stays.
                if(conversationList == null){
                    return;
                }

                // A conversation matches only if every participant other than the current user
                // contains the search string. Example: with participants North Yard and South Yard
                // plus the user, "yard" keeps the row and "north" drops it, because SOUTH YARD
                // lacks NORTH. An empty search string is contained in every name, so every row
                // matches.
                for (int i = 0 ; i < conversationList.size() ; i++){

                    ConversationModel.Conversation conversation = conversationList.get(i);
                    List<String> allUsers = conversation.getConversation_all_users();
                    boolean hasSearchedKeyword = true;
                    for( int j = 0 ; j < allUsers.size() ; j++){
                        String name = allUsers.get(j);
                        // The current user's own entry is compared by exact full name and never
                        // counts against a row.
                        if(name.equals(pref_userData.getUserFullName())){
                            continue;
                        }
                        else if(name.toUpperCase().contains(searchString)){
                            continue;
                        }

                        hasSearchedKeyword = false;
                        break;

                    }

                    if(hasSearchedKeyword){
                        searchResults.add(conversation);
                    }

                }

                // The results go into a new adapter together with the search string, and
                // conversationList is left as it was. Clearing the search therefore shows every
                // row again.
                ConversationAdapter adapter = new ConversationAdapter(mActivity, searchResults, searchString,ConversationFrag.this, false);
                rv_messages.setAdapter(adapter);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // LoadingHelper provides the inbox and outbox loads as rx Observables. Their
        // DispatchLoadListRes values are only logged; the code here waits only for the loads to
        // finish.
        LoadingHelper loadingHelper = new LoadingHelper(mActivity);

        // Inbox loads first, then outbox, then the list is drawn once isAllDataDone is true. An
        // error in either load is logged in onError, and the chain goes on as if it had completed.
        loadingHelper.getInboxMessages()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DispatchLoadListRes>() {
                    // There is no observeOn for the inbox load, so this runs on its worker thread.
                    // It starts the outbox load, whose callbacks are moved to the main thread.
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        loadingHelper.getOutboxMessages()
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<DispatchLoadListRes>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        // Created in a callback that observeOn has moved to the
                                        // main thread, so each check runs on the main looper. It
                                        // checks isAllDataDone every 500 ms. For example, if the
                                        // first snapshot finishes 1.2 s after this point, the
                                        // checks at 0.5 s and 1.0 s repost, and the 1.5 s check
                                        // draws.
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(isAllDataDone){
                                                    mActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Each draw reloads every conversation from SQLite
                                                            // and attaches its stored messages by key before
                                                            // building a fresh adapter. MyReceiver, onResume and
                                                            // the local pin and unpin paths repeat the same
                                                            // steps.
                                                            conversationList = db.getAllConversations();
                                                            for(int i = 0 ; i < conversationList.size() ; i++){
                                                                String key = conversationList.get(i).getConversation_key();
                                                                ArrayList<ConversationModel.Conversation.Messages> messages = db.getAllMessagesForConversation(key);
                                                                conversationList.get(i).setConversation_messages(messages);
                                                            }
                                                            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList, "",ConversationFrag.this, false);
                                                            rv_messages.setAdapter(adapter);
                                                            // The shimmer is hidden, and a compose view is made
                                                            // visible here, on the load poll's draw; the other
                                                            // redraw paths leave both alone.
                                                            mShimmerViewContainer.hideShimmer();
                                                            if (isDarkMode)
                                                                view.findViewById(R.id.compose2).setVisibility(View.VISIBLE);
                                                            else
                                                                view.findViewById(R.id.compose).setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                                else{
                                                    handler.postDelayed(this, 500);
                                                }
                                            }
                                        }, 500);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d(AppController.TAG, "onError: ");
                                        onCompleted();
                                    }

                                    @Override
                                    public void onNext(DispatchLoadListRes dispatchLoadListRes) {
                                        Log.d(AppController.TAG, "onNext: ");
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onCompleted from here also runs on the inbox worker thread. The
                        // outbox subscription it starts moves its own callbacks to the main
                        // thread.
                        Log.d(AppController.TAG, "onError: ");
                        onCompleted();
                    }

                    @Override
                    public void onNext(DispatchLoadListRes dispatchLoadListRes) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });

        return view;
    }

    /**
     * Makes sure the current manager is listed as an admin on the company-letter documents under
     * their customer ID; non-managers return at once. An empty collection is seeded with one
     * document per letter, while otherwise doCheck adds the manager to the documents that already
     * exist.
     */
    private void setupAdminEmailOnFirebase() {
        if (pref_userData.getAppType() != Constants.APP_TYPE_MANAGER) {
            return;
        } else {
            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            try {
                                if (task.isSuccessful()) {
                                    // No company-letter documents exist yet, so one is written for
                                    // the user's own letter naming the user as the only admin. set
                                    // replaces any document with that ID, and the write is not
                                    // awaited.
                                    if (task.getResult().getDocuments().size() == 0) {
                                        List<String> adminNameList = new ArrayList<>();
                                        List<String> adminEmailList = new ArrayList<>();
                                        adminNameList.add(pref_userData.getUserFullName());
                                        adminEmailList.add(pref_userData.getUserEmail());
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("Admin_Name", adminNameList);
                                        map.put("Admin_Email", adminEmailList);
                                        map.put("Company_name", pref_userData.getCompany_name());
                                        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(pref_userData.getCustomerLetter())
                                                .set(map);


                                        // Each qualifying other-database entry gets a letter
                                        // document with the same one-admin lists and that entry's
                                        // own company name. The same name and email lists serve as
                                        // the admin values for every letter written here.
                                        List<LoginRes_Manager.OtherDbDatum> OtherDbDatumList = pref_userData.getOtherDBData();
                                        for (int x = 0; x < pref_userData.getOtherDBData().size(); x++) {
                                            String otherCompanyLetter = OtherDbDatumList.get(x).getCustomerLetter();
                                            String pBI_Username = OtherDbDatumList.get(x).getPowerbiUsername();
                                            String pBI_Password = OtherDbDatumList.get(x).getPowerbiPassword();

                                            // Entries with a missing or empty username or password
                                            // get no document.
                                            if (pBI_Username == null || pBI_Password == null || pBI_Username.equals("") || pBI_Password.equals("")) {
                                                continue;
                                            }

                                            Map<String, Object> mp = new HashMap<>();
                                            mp.put("Admin_Name", adminNameList);
                                            mp.put("Admin_Email", adminEmailList);
                                            mp.put("Company_name", OtherDbDatumList.get(x).getCompanyName());
                                            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(otherCompanyLetter)
                                                    .set(mp);
                                        }

                                    } else {
                                        // At least one letter document already exists, so existing
                                        // documents are updated rather than seeded again.
                                        doCheck(task);
                                    }
                                } else {
                                    Log.w("ConversationFrag", "Error getting documents.", task.getException());
                                }
                            } catch (Exception e) {
                                Log.w("ConversationFrag", "Error setting up admins.", e);
                            }
                        }

                        // Builds parallel lists of the user's letters and company names: the own
                        // letter first, then each other-database entry that passes the same
                        // username and password check as the seeding branch. Each server document
                        // whose ID is one of those letters then gets the user merged into its
                        // admin arrays and, where needed, a company name. Documents for other
                        // letters are left untouched.
                        public void doCheck(Task<QuerySnapshot> task) {
                            int i = 0;
                            List<LoginRes_Manager.OtherDbDatum> otherDbData = pref_userData.getOtherDBData();
                            ArrayList<String> LocalSideCompanyLetterList = new ArrayList<>();
                            ArrayList<String> LocalSideCompanyNameList = new ArrayList<>();

                            LocalSideCompanyLetterList.add(pref_userData.getCustomerLetter());
                            LocalSideCompanyNameList.add(pref_userData.getCompany_name());

                            for (int x = 0; x < otherDbData.size(); x++) {
                                String pBI_Username = otherDbData.get(x).getPowerbiUsername();
                                String pBI_Password = otherDbData.get(x).getPowerbiPassword();

                                if (pBI_Username == null || pBI_Password == null || pBI_Username.equals("") || pBI_Password.equals("")) {
                                    continue;
                                }
                                LocalSideCompanyLetterList.add(otherDbData.get(x).getCustomerLetter());
                                LocalSideCompanyNameList.add(otherDbData.get(x).getCompanyName());
                            }

                            for (QueryDocumentSnapshot document : task.getResult()) {
                                final String doc_id = document.getId();
                                // The company name is looked up by doc_id in the parallel local
                                // lists. A document that is not one of the user's letters gets none.
                                int localIndex = LocalSideCompanyLetterList.indexOf(doc_id);
                                // Example: letters [A, C] with names [N1, N3]. Document C gives
                                // index 1 and the name N3, while document B gives -1 and an empty
                                // name, which is never written because B fails the contains check
                                // below.
                                String local_company_name = localIndex >= 0 ? LocalSideCompanyNameList.get(localIndex) : "";
                                List<String> adminEmailList = (List<String>) document.get("Admin_Email");
                                String serverCompanyName = (String) document.get("Company_name");

                                i++;
                                if (LocalSideCompanyLetterList.contains(doc_id)) {


                                    if (adminEmailList != null) {
                                        // arrayUnion adds only values that are not already
                                        // present, so both arrays are updated only when the user's
                                        // email is missing. A null Admin_Email takes the same
                                        // update, and arrayUnion then creates the arrays.
                                        if (!adminEmailList.contains(pref_userData.getUserEmail())) {

                                            cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(doc_id)
                                                    .update("Admin_Name", FieldValue.arrayUnion(pref_userData.getUserFullName()),
                                                            "Admin_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));
                                        }
                                    } else {
                                        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(doc_id)
                                                .update("Admin_Name", FieldValue.arrayUnion(pref_userData.getUserFullName()),
                                                        "Admin_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));
                                    }

                                    // Company_name is filled from the local list only when the
                                    // server value is null or empty; an existing non-empty name is
                                    // never overwritten here.
                                    if (serverCompanyName == null || serverCompanyName.equals("")) {

                                        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter").document(doc_id)
                                                .update("Company_name", local_company_name);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Listens to the whole conversations collection of the user's company letter. On each snapshot
     * it clears the local cache, writes back each conversation the user may see, and fetches up to
     * 50 messages for each one. It then polls until those fetches have ended before ensuring the
     * fixed local conversations and releasing the rest of the fragment.
     */
    private void setUpConversationListener() {
        conversationListener = cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    // Read by the 100 ms poll that each event starts at its end.
                    boolean isMessagesDone = false;
                    // Kept on the listener object and shared by all its events. It is true while
                    // the loop is on the last document of the snapshot.
                    boolean isLastConversation = false;
                    // Message fetches started for the current snapshot that have not completed.
                    int pendingMessageFetches = 0;

                    @Override
                    public void onEvent(@Nullable final QuerySnapshot snapshots,
                                        @Nullable FirebaseFirestoreException e) {

                        // Both values start over for every snapshot, because each snapshot
                        // triggers a full rebuild of the cache rather than applying a change set.
                        isMessagesDone = false;
                        pendingMessageFetches = 0;
                        // A null snapshot comes with an error. Marking loading as done lets the
                        // load poll draw whatever SQLite already holds instead of leaving the
                        // placeholders up. Clearing needsPlaceHolder lets onResume reload
                        // normally.
                        if (snapshots == null) {
                            Log.w("ConversationFrag", "Conversation listener failed.", e);
                            needsPlaceHolder = false;
                            isAllDataDone = true;
                            return;
                        }

                        // Clearing first means conversations that vanished, or that now fail the
                        // filter below, are not left in the cache. An exception from either delete
                        // is ignored, and the rebuild goes on.
                        try {
                            db.deleteAllConversations();
                            db.deleteAllNonPCSMessages_New();
                        }catch (Exception e1){

                        }

                        // An empty snapshot has no last document to end the loop, so it is marked
                        // done directly.
                        if (snapshots.size() == 0) {
                            isMessagesDone = true;
                        }

                        // isMessagesDone becomes true when the last document is skipped or throws
                        // while no message fetch is pending, or when the last pending message
                        // fetch completes. The poll below waits for that before anything is
                        // refreshed.
                        for (int i = 0 ; i < snapshots.size() ; i++){

                            DocumentSnapshot document = snapshots.getDocuments().get(i);
                            isLastConversation = false ;

                            // Example with three documents where the third is skipped: if the
                            // first two each started a fetch, pendingMessageFetches is 2. The
                            // third document then does not set isMessagesDone, and the second
                            // fetch completion does.
                            if(i == snapshots.size() - 1){
                                isLastConversation = true;
                            }

                            try {

                                String conversations_key = document.getId();

                                // The casts expect the types the compose path writes: Timestamps
                                // for dates, string lists for names and emails, and strings for
                                // the rest. A wrong type, or a null used below, throws into the
                                // catch at the end and skips only this document.
                                Timestamp conversation_createdDate = (Timestamp) document.get("CreatedDate");
                                List<String> inSession = (List<String>) document.get("InSession");

                                List<String> to = (List<String>) document.get("To");
                                List<String> to_email = (List<String>) document.get("To_Email");
                                String from = (String) document.get("From");
                                String from_email = (String) document.get("From_Email");

                                List<String> all_users = (List<String>) document.get("All_users");
                                List<String> all_users_Email = (List<String>) document.get("All_users_Email");
                                String deletedBy = (String) document.get("DeletedBy");
                                String deletedByEmail = (String) document.get("DeletedBy_Email");
                                List<String> PinnedBy = (List<String>) document.get("PinnedBy");
                                List<String> PinnedBy_Email = (List<String>) document.get("PinnedBy_Email");
                                String lastMessage = (String) document.get("LastMessage");
                                Timestamp lastMessageDate = (Timestamp) document.get("LastMessageDate");
                                String lastMessageSender = (String) document.get("LastSender");

                                // Keeps only conversations whose All_users_Email includes the
                                // user's email, whose DeletedBy_Email is empty whoever set it, and
                                // whose From is not the fixed sender name used for the local-only
                                // conversation. deleteConversation sets DeletedBy_Email, so a
                                // deleted conversation drops out on the next snapshot.
                                if (!all_users_Email.contains(pref_userData.getUserEmail()) || !deletedByEmail.equals("") || from.equals("Acme Systems")) {
                                    if (isLastConversation && pendingMessageFetches == 0) {
                                        isMessagesDone = true;
                                    }
                                    continue;
                                }

                                // The conversation row is written right away. Its messages arrive
                                // later from the fetch below, which is why the poll at the end
                                // waits on the counter rather than on this loop.
                                db.addConversation(conversations_key,
                                        ConversationModel.arrayListToString(to),
                                        ConversationModel.arrayListToString(to_email),
                                        from,
                                        from_email,
                                        ConversationModel.arrayListToString(all_users),
                                        ConversationModel.arrayListToString(all_users_Email),
                                        deletedBy,
                                        deletedByEmail,
                                        ConversationModel.arrayListToString(PinnedBy),
                                        ConversationModel.arrayListToString(PinnedBy_Email),
                                        lastMessage,
                                        ConversationModel.timeStampToString(lastMessageDate),
                                        lastMessageSender,
                                        ConversationModel.timeStampToString(conversation_createdDate));


                                final String conversationKey = document.getId();
                                // Incremented before the fetch starts and decremented in its
                                // completion, whether it succeeds or fails, so each started fetch
                                // is matched by exactly one decrement.
                                pendingMessageFetches++;
                                // get all the messages inside this conversation
                                cloudDB
                                        .collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversations_key + "/messages")
                                        .orderBy("Date")
                                        .limit(50)
                                        .get()
                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                            @Override
                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                // Only the first 50 messages in ascending Date order
                                                // are read for each conversation. Each message is
                                                // stored under conversationKey, which was captured
                                                // as a final local because the loop has moved on by
                                                // the time this runs.
                                                if (task.isSuccessful()) {

                                                    // going through each message
                                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                                        // A message with a bad field is logged and skipped,
                                                        // and the rest of the batch is still written.
                                                        try {
                                                            String message_key = document.getId();
                                                            Timestamp message_date =  (Timestamp) document.get("Date");
                                                            String message_message = (String) document.get("Message");
                                                            List<String> message_readReceipt =  (List<String>) document.get("ReadReceipt");
                                                            List<String> message_readReceipt_Email =  (List<String>) document.get("ReadReceipt_Email");
                                                            List<String> message_DeletedFor =  (List<String>) document.get("DeletedFor");
                                                            List<String> message_DeletedFor_Email =  (List<String>) document.get("DeletedFor_Email");
                                                            List<String> message_FavoritedBy =  (List<String>) document.get("FavoritedBy");
                                                            List<String> message_FavoritedBy_Email =  (List<String>) document.get("FavoritedBy_Email");
                                                            String message_Sender = (String) document.get("Sender");
                                                            String message_Sender_Email = (String) document.get("Sender_Email");
                                                            String message_Subject = (String) document.get("Subject");
                                                            List<String> message_Reference =  (List<String>) document.get("Reference");

                                                            db.addMessage(conversationKey,
                                                                    message_key,
                                                                    ConversationModel.timeStampToString(message_date),
                                                                    message_message,
                                                                    ConversationModel.arrayListToString(message_readReceipt),
                                                                    ConversationModel.arrayListToString(message_readReceipt_Email),
                                                                    ConversationModel.arrayListToString(message_DeletedFor),
                                                                    ConversationModel.arrayListToString(message_DeletedFor_Email),
                                                                    ConversationModel.arrayListToString(message_FavoritedBy),
                                                                    ConversationModel.arrayListToString(message_FavoritedBy_Email),
                                                                    message_Sender,
                                                                    message_Sender_Email,
                                                                    message_Subject,
                                                                    ConversationModel.arrayListToString(message_Reference));

                                                        }
                                                        catch (Exception e){
                                                            Log.w("ConversationFrag", e.toString());
                                                        }
                                                    }
                                                } else {
                                                    Log.w("ConversationFrag", "Error getting documents.", task.getException());
                                                }

                                                // Runs after both success and failure. When this was
                                                // the last outstanding fetch, the snapshot counts as
                                                // done and the poll below can proceed.
                                                pendingMessageFetches--;
                                                if(pendingMessageFetches == 0){
                                                    isMessagesDone = true;
                                                }
                                            }
                                        });


                            } catch (Exception e2) {
                                Log.w("ConversationFrag", e2.toString());
                                if(isLastConversation && pendingMessageFetches == 0){
                                    isMessagesDone = true;
                                }
                            }


                        }

                        // Created in the listener callback, so the checks run on the main looper.
                        // The poll repeats every 100 ms until isMessagesDone is true.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The cache was cleared at the start of this event, so each fixed
                                // local conversation is added again whenever
                                // checkIfConversationExists reports it missing.
                                if(isMessagesDone){

                                    // abc123 is a conversation that lives only in SQLite.
                                    // pinConversation and unpinConversation handle this key
                                    // locally and never send it to Firestore.
                                    if(!db.checkIfConversationExists("abc123")) {
                                        List<String> conversation_all_users = new ArrayList<>();
                                        List<String> conversation_all_users_email = new ArrayList<>();
                                        conversation_all_users.add("Acme Systems");
                                        conversation_all_users_email.add("admin@acme-systems.example");
                                        conversation_all_users.add(pref_userData.getUserFullName());
                                        conversation_all_users_email.add(pref_userData.getUserEmail());
                                        Timestamp conversations_createdDate = new Timestamp(new Date());
                                        List<String> conversation_from = new ArrayList<>();
                                        List<String> conversation_from_email = new ArrayList<>();
                                        conversation_from.add(pref_userData.getUserFullName());
                                        conversation_from_email.add(pref_userData.getUserEmail());
                                        ArrayList<String> conversation_to = new ArrayList<>();
                                        ArrayList<String> conversation_to_email = new ArrayList<>();
                                        ArrayList<String> conversation_InSession = new ArrayList<>();
                                        Timestamp conversation_lastMessageDate = new Timestamp(new Date());


                                        db.addConversation("abc123",
                                                ConversationModel.arrayListToString(conversation_from),
                                                ConversationModel.arrayListToString(conversation_from_email),
                                                "Acme Systems",
                                                "admin@acme-systems.example",
                                                ConversationModel.arrayListToString(conversation_all_users),
                                                ConversationModel.arrayListToString(conversation_all_users_email),
                                                "",
                                                "",
                                                ConversationModel.arrayListToString(conversation_to),
                                                ConversationModel.arrayListToString(conversation_to_email),
                                                "",
                                                ConversationModel.timeStampToString(conversations_createdDate),
                                                ConversationModel.timeStampToString(conversation_lastMessageDate),
                                                ConversationModel.timeStampToString(conversation_lastMessageDate));

                                    }

                                    // The second fixed conversation, def456, is added only for
                                    // non-managers whose stored manager email is empty.
                                    if(pref_userData.getAppType() != Constants.APP_TYPE_MANAGER){
                                        if(pref_userData.getManagerEmail().equals("")){
                                            if(!db.checkIfConversationExists("def456")) {
                                                List<String> conversation_all_users = new ArrayList<>();
                                                List<String> conversation_all_users_email = new ArrayList<>();
                                                conversation_all_users.add("Admin");
                                                conversation_all_users_email.add("admin@admin.com");
                                                conversation_all_users.add(pref_userData.getUserFullName());
                                                conversation_all_users_email.add(pref_userData.getUserEmail());
                                                Timestamp conversations_createdDate = new Timestamp(new Date());
                                                List<String> conversation_from = new ArrayList<>();
                                                List<String> conversation_from_email = new ArrayList<>();
                                                conversation_from.add(pref_userData.getUserFullName());
                                                conversation_from_email.add(pref_userData.getUserEmail());
                                                ArrayList<String> conversation_to = new ArrayList<>();
                                                ArrayList<String> conversation_to_email = new ArrayList<>();
                                                ArrayList<String> conversation_InSession = new ArrayList<>();
                                                Timestamp conversation_lastMessageDate = new Timestamp(new Date());


                                                db.addConversation("def456",
                                                        ConversationModel.arrayListToString(conversation_from),
                                                        ConversationModel.arrayListToString(conversation_from_email),
                                                        "Admin",
                                                        "admin@admin.com",
                                                        ConversationModel.arrayListToString(conversation_all_users),
                                                        ConversationModel.arrayListToString(conversation_all_users_email),
                                                        "",
                                                        "",
                                                        ConversationModel.arrayListToString(conversation_to),
                                                        ConversationModel.arrayListToString(conversation_to_email),
                                                        "",
                                                        ConversationModel.timeStampToString(conversations_createdDate),
                                                        ConversationModel.timeStampToString(conversation_lastMessageDate),
                                                        ConversationModel.timeStampToString(conversation_lastMessageDate));

                                            }
                                        }
                                    }

                                    // The first snapshot after the placeholders were shown skips
                                    // the broadcast, because the load poll draws it. Later
                                    // snapshots broadcast Refresh, and MyReceiver redraws only
                                    // while the fragment is between onResume and onPause.
                                    if (!needsPlaceHolder) {
                                        Intent intent = new Intent(ACTION_BROADCAST_CONVERSATION);
                                        intent.putExtra("Message", "Refresh");
                                        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).sendBroadcast(intent);
                                    }
                                    needsPlaceHolder = false;
                                    // This releases the load poll in onCreateView; on later
                                    // snapshots it is already true and stays true.
                                    isAllDataDone = true;
                                }
                                else{
                                    handler.postDelayed(this, 100);
                                }
                            }
                        }, 100);

                    }
                });

    }

    /**
     * Adds the same fixed local conversations as the snapshot poll, with the same existence
     * checks, so repeated calls add nothing new. It then marks loading as done, so the load poll
     * draws at its first check and onResume reloads from SQLite.
     */
    public void setupConversationsLocally(){
        if (!db.checkIfConversationExists("abc123")) {
            List<String> conversation_all_users = new ArrayList<>();
            List<String> conversation_all_users_email = new ArrayList<>();
            conversation_all_users.add("Acme Systems");
            conversation_all_users_email.add("admin@acme-systems.example");
            conversation_all_users.add(pref_userData.getUserFullName());
            conversation_all_users_email.add(pref_userData.getUserEmail());
            Timestamp conversations_createdDate = new Timestamp(new Date());
            List<String> conversation_from = new ArrayList<>();
            List<String> conversation_from_email = new ArrayList<>();
            conversation_from.add(pref_userData.getUserFullName());
            conversation_from_email.add(pref_userData.getUserEmail());
            ArrayList<String> conversation_to = new ArrayList<>();
            ArrayList<String> conversation_to_email = new ArrayList<>();
            ArrayList<String> conversation_InSession = new ArrayList<>();
            Timestamp conversation_lastMessageDate = new Timestamp(new Date());


            db.addConversation("abc123",
                    ConversationModel.arrayListToString(conversation_from),
                    ConversationModel.arrayListToString(conversation_from_email),
                    "Acme Systems",
                    "admin@acme-systems.example",
                    ConversationModel.arrayListToString(conversation_all_users),
                    ConversationModel.arrayListToString(conversation_all_users_email),
                    "",
                    "",
                    ConversationModel.arrayListToString(conversation_to),
                    ConversationModel.arrayListToString(conversation_to_email),
                    "",
                    ConversationModel.timeStampToString(conversations_createdDate),
                    ConversationModel.timeStampToString(conversation_lastMessageDate),
                    ConversationModel.timeStampToString(conversation_lastMessageDate));

        }

        // The def456 rule matches the snapshot poll's: non-managers whose stored manager email is
        // empty.
        if(pref_userData.getAppType() != Constants.APP_TYPE_MANAGER){
            if(pref_userData.getManagerEmail().equals("")){
                if(!db.checkIfConversationExists("def456")) {
                    List<String> conversation_all_users = new ArrayList<>();
                    List<String> conversation_all_users_email = new ArrayList<>();
                    conversation_all_users.add("Admin");
                    conversation_all_users_email.add("admin@admin.com");
                    conversation_all_users.add(pref_userData.getUserFullName());
                    conversation_all_users_email.add(pref_userData.getUserEmail());
                    Timestamp conversations_createdDate = new Timestamp(new Date());
                    List<String> conversation_from = new ArrayList<>();
                    List<String> conversation_from_email = new ArrayList<>();
                    conversation_from.add(pref_userData.getUserFullName());
                    conversation_from_email.add(pref_userData.getUserEmail());
                    ArrayList<String> conversation_to = new ArrayList<>();
                    ArrayList<String> conversation_to_email = new ArrayList<>();
                    ArrayList<String> conversation_InSession = new ArrayList<>();
                    Timestamp conversation_lastMessageDate = new Timestamp(new Date());


                    db.addConversation("def456",
                            ConversationModel.arrayListToString(conversation_from),
                            ConversationModel.arrayListToString(conversation_from_email),
                            "Admin",
                            "admin@admin.com",
                            ConversationModel.arrayListToString(conversation_all_users),
                            ConversationModel.arrayListToString(conversation_all_users_email),
                            "",
                            "",
                            ConversationModel.arrayListToString(conversation_to),
                            ConversationModel.arrayListToString(conversation_to_email),
                            "",
                            ConversationModel.timeStampToString(conversations_createdDate),
                            ConversationModel.timeStampToString(conversation_lastMessageDate),
                            ConversationModel.timeStampToString(conversation_lastMessageDate));

                }
            }
        }

        // No broadcast is sent here; in local mode the list is drawn by the load poll and by
        // onResume.
        needsPlaceHolder = false;
        isAllDataDone = true;

    }

    /**
     * Reacts only to the Refresh message; a missing extra is treated as an empty string and
     * ignored. The redraw is posted to the UI thread, and any exception during it is swallowed,
     * which leaves the previous list on screen.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String Message = intent.getStringExtra("Message");
            if (Message == null) {
                Message = "";
            }
            if (Message.equals("Refresh")) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            conversationList = db.getAllConversations();
                            for(int i = 0 ; i < conversationList.size() ; i++){
                                String key = conversationList.get(i).getConversation_key();
                                ArrayList<ConversationModel.Conversation.Messages> messages = db.getAllMessagesForConversation(key);
                                conversationList.get(i).setConversation_messages(messages);
                            }
                            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList,"",ConversationFrag.this, false);
                            rv_messages.setAdapter(adapter);
                        }catch (Exception e){}

                    }
                });
            }
        }
    }

    /**
     * The local-only key is pinned in SQLite and the list is redrawn at once. For any other key,
     * the user's name and email are added with arrayUnion, so pinning twice changes nothing. The
     * screen then updates only when the snapshot listener delivers the change and broadcasts
     * Refresh.
     */
    public void pinConversation(String convo_key) {

        if (convo_key.equals("abc123")) {
            db.updateConversationPinned(convo_key, pref_userData.getUserFullName(), pref_userData.getUserEmail());
            conversationList = db.getAllConversations();
            for (int i = 0; i < conversationList.size(); i++) {
                String key = conversationList.get(i).getConversation_key();
                ArrayList<ConversationModel.Conversation.Messages> messages = db.getAllMessagesForConversation(key);
                conversationList.get(i).setConversation_messages(messages);
            }
            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList, "", ConversationFrag.this, false);
            rv_messages.setAdapter(adapter);
            return;
        }

        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(convo_key)
                .update("PinnedBy", FieldValue.arrayUnion(pref_userData.getUserFullName()),
                        "PinnedBy_Email", FieldValue.arrayUnion(pref_userData.getUserEmail()));

    }

    /**
     * The local-only key has its pinned fields cleared in SQLite, followed by an immediate redraw.
     * For any other conversation, the user is removed from the PinnedBy lists held by the
     * conversation object. Those whole lists are then written back, replacing the server arrays,
     * and as with pinning the screen updates through the snapshot listener.
     */
    public void unpinConversation(ConversationModel.Conversation conversation) {

        String convo_key = conversation.getConversation_key();
        if (convo_key.equals("abc123")) {
            db.updateConversationPinned(convo_key, "", "");
            conversationList = db.getAllConversations();
            for (int i = 0; i < conversationList.size(); i++) {
                String key = conversationList.get(i).getConversation_key();
                ArrayList<ConversationModel.Conversation.Messages> messages = db.getAllMessagesForConversation(key);
                conversationList.get(i).setConversation_messages(messages);
            }
            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList, "", ConversationFrag.this, false);
            rv_messages.setAdapter(adapter);
            return;
        }

        List<String> pinnedBy = conversation.getConversation_pinnedBy();
        List<String> pinnedBy_email = conversation.getConversation_pinnedBy_email();
        // List.remove(Object) removes only the first equal entry. For example, a PinnedBy of [A,
        // B, A] with user A becomes [B, A].
        pinnedBy.remove(pref_userData.getUserFullName());
        pinnedBy_email.remove(pref_userData.getUserEmail());

        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations").document(convo_key)
                .update("PinnedBy", pinnedBy,
                        "PinnedBy_Email", pinnedBy_email);

    }

    /**
     * A soft delete: the document stays in Firestore, but DeletedBy and DeletedBy_Email are set to
     * the current user. The listener's filter then leaves the conversation out when it rebuilds
     * the cache.
     */
    public void deleteConversation(String convo_key) {

        String user_customerID = pref_userData.getCustomerID();
        String user_customerLetter = pref_userData.getCustomerLetter();

        cloudDB.collection("companyID/" + user_customerID + "/companyLetter/" + user_customerLetter + "/conversations/")
                .document(convo_key)
                .update("DeletedBy", pref_userData.getUserFullName(),
                        "DeletedBy_Email", pref_userData.getUserEmail());
    }


    /**
     * Registers the receiver, so Refresh broadcasts reach it only while the fragment is resumed.
     * Outside placeholder mode the list is reloaded from SQLite on every resume; while the
     * placeholders are up, the load poll draws instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).registerReceiver(myReceiver,
                new IntentFilter(ACTION_BROADCAST_CONVERSATION));

        if (!needsPlaceHolder) {

            conversationList = db.getAllConversations();
            for(int i = 0 ; i < conversationList.size() ; i++){
                String key = conversationList.get(i).getConversation_key();
                ArrayList<ConversationModel.Conversation.Messages> messages = db.getAllMessagesForConversation(key);
                conversationList.get(i).setConversation_messages(messages);
            }
            ConversationAdapter adapter = new ConversationAdapter(mActivity, conversationList,"", ConversationFrag.this, false);
            rv_messages.setAdapter(adapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so a Refresh sent while paused is not
        // delivered. The next onResume reloads from SQLite anyway.
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(myReceiver);
    }

    /**
     * Stops the snapshot listener together with the view. The fragment can outlive its view, and
     * the next onCreateView attaches a new listener if live mode applies again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (conversationListener != null) {
            conversationListener.remove();
            conversationListener = null;
        }
    }

    /**
     * Flips the expandable search area. After the toggle, if isExpanded reports collapsed, the
     * search bar is clicked; otherwise its search is closed.
     */
    public void toggleSearch(){

        layout_expandable.toggle();
        if(!layout_expandable.isExpanded()){
            materialSearchBar.performClick();
        }
        else{
            materialSearchBar.closeSearch();
        }

    }
}

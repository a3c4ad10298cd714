/*
 * Lets the user pick one or more contacts and then opens a chat with them, reusing a stored
 * conversation when one has exactly the same member emails. onCreate builds the contact list,
 * either from admin names and emails passed in the intent or from local drivers that have an
 * email, sorts it and hands it to ContactListAdapter. Row taps call back into isUserAdded, which
 * toggles the contact in contactList_final and adds or removes a chip in the selection strip; the
 * adapter uses isUserAddedCheck to redraw check marks. The compose button reads the customer's
 * conversations from Firestore, compares member email sets, and either opens the match or adds a
 * new conversation document, mirrors it into the local database and opens ChatActivity.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListingActivity extends AppCompatActivity {

    Context context;
    /**
     * Contacts currently selected, in tap order. This list feeds the compose step and the check
     * marks, and the compose button is enabled only while it is non-empty.
     */
    ArrayList<DriverModel.tblEntities> contactList_final;

    RecyclerView rv_contacts;
    LinearLayout layout_root;
    RelativeLayout btn_compose;
    /**
     * Expanded on each selection and collapsed when the last selection is removed.
     */
    ExpandableRelativeLayout layout_expandable;

    FirebaseFirestore cloudDB;
    SQLiteDBHandler db;
    SaveData.UserData pref_userData;
    SaveData.General pref_general;
    boolean isDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_listing);

        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        pref_userData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
        // Read once here; the adapter reads the same preference itself when it is created.
        isDarkMode = pref_general.getIsDarkMode();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Title and up navigation are set only when the layout provides a toolbar.
            getSupportActionBar().setTitle("Contact Listing");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        layout_expandable = (ExpandableRelativeLayout) findViewById(R.id.layout_expandable);
        layout_root = (LinearLayout) findViewById(R.id.layout_root);
        btn_compose = (RelativeLayout) findViewById(R.id.btn_compose);
        rv_contacts = (RecyclerView) findViewById(R.id.rv_contacts);

        // initialize
        btn_compose.setEnabled(false);
        // Compose stays disabled and half transparent until the first contact is picked in
        // isUserAdded.
        btn_compose.setAlpha(0.5f);
        // Must exist before any row tap can reach isUserAdded or isUserAddedCheck.
        contactList_final = new ArrayList<>();

        if(isDarkMode) {
            // In dark mode the toolbar, the screen root and the compose button tint are
            // recoloured; light mode keeps the layout's colours.
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            btn_compose.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.DarkMode_Orange)));
        }

        btn_compose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every conversation document under this customer ID and company letter is
                        // fetched, because the member match below is done on the device.
                        cloudDB.collection("companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations")
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            // No conversations exist yet, so a new one is created
                                            // at once, with no member comparison.
                                            if(task.getResult().size() == 0) {
                                                // Member lists start with the current user, followed
                                                // by each selected contact in selection order, so a
                                                // user U who picks A and then B gives
                                                // All_users_Email [U, A, B].
                                                List<String> conversation_all_users = new ArrayList<>();
                                                List<String> conversation_all_users_email = new ArrayList<>();
                                                conversation_all_users.add(pref_userData.getUserFullName());
                                                conversation_all_users_email.add(pref_userData.getUserEmail());

                                                // The created and last-message dates are each taken
                                                // from the clock when built here, not from the
                                                // server.
                                                Timestamp conversations_createdDate = new Timestamp(new Date());
                                                String conversation_from = pref_userData.getUserFullName();
                                                String conversation_from_email = pref_userData.getUserEmail();
                                                List<String> conversation_to = new ArrayList<>();
                                                List<String> conversation_to_email = new ArrayList<>();
                                                List<String> conversation_PinnedBy = new ArrayList<>();
                                                List<String> conversation_PinnedBy_email = new ArrayList<>();
                                                ArrayList<String> conversation_inSession = new ArrayList<>();
                                                Timestamp conversation_lastMessageDate = new Timestamp(new Date());

                                                // add contacts to the conversations list
                                                for(int a=0; a<contactList_final.size(); a++) {
                                                    DriverModel.tblEntities contact = contactList_final.get(a);

                                                    // Each contact goes into both All_users, which also
                                                    // starts with the sender, and To, which lists only
                                                    // the selected contacts.
                                                    conversation_all_users.add(contact.getCompanyName());
                                                    conversation_all_users_email.add(contact.getEmail());


                                                    conversation_to.add(contact.getCompanyName());
                                                    conversation_to_email.add(contact.getEmail());
                                                }

                                                // Fields of a new conversation document: the pin and
                                                // session lists start empty, LastMessage and
                                                // LastSender start as "", and both dates are the
                                                // time of building.
                                                Map<String, Object> conversation = new HashMap<>();
                                                conversation.put("All_users", conversation_all_users);
                                                conversation.put("All_users_Email", conversation_all_users_email);
                                                conversation.put("CreatedDate", conversations_createdDate);
                                                conversation.put("From", conversation_from);
                                                conversation.put("From_Email", conversation_from_email);
                                                conversation.put("To", conversation_to);
                                                conversation.put("To_Email", conversation_to_email);
                                                // The DeletedBy fields are stored as empty strings,
                                                // not as lists like the PinnedBy fields.
                                                conversation.put("DeletedBy", "");
                                                conversation.put("DeletedBy_Email", "");
                                                conversation.put("PinnedBy", conversation_PinnedBy);
                                                conversation.put("PinnedBy_Email", conversation_PinnedBy_email);
                                                conversation.put("InSession", conversation_inSession);
                                                conversation.put("LastMessage", "");
                                                conversation.put("LastMessageDate", conversation_lastMessageDate);
                                                conversation.put("LastSender", "");
                                                conversation.put("SendFrom", "Android");

                                                String customerID = pref_userData.getCustomerID();
                                                String customerLetter = pref_userData.getCustomerLetter();

                                                // The Firestore id returned by add() becomes the
                                                // conversation key in both the local row and the
                                                // ChatActivity intent, so the local write and the
                                                // screen change wait for success. On failure only a
                                                // warning is logged and no screen opens.
                                                cloudDB.collection("companyID/" + customerID + "/companyLetter/" + customerLetter + "/conversations")
                                                        .add(conversation)
                                                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                                // added to firebase......adding to local db now....
                                                                db.addConversation(documentReference.getId(), ConversationModel.arrayListToString(conversation_to),
                                                                        ConversationModel.arrayListToString(conversation_to_email), conversation_from, conversation_from_email,
                                                                        ConversationModel.arrayListToString(conversation_all_users), ConversationModel.arrayListToString(conversation_all_users_email),
                                                                        "", "", ConversationModel.arrayListToString(conversation_PinnedBy), ConversationModel.arrayListToString(conversation_PinnedBy_email),
                                                                        "", ConversationModel.timeStampToString(conversations_createdDate), ConversationModel.timeStampToString(conversation_lastMessageDate), ConversationModel.timeStampToString(conversation_lastMessageDate));

                                                                // The new conversation's id goes to ChatActivity as
                                                                // conversation_key, with isNewMessage set to true.
                                                                Intent i = new Intent(context, ChatActivity.class);
                                                                i.putExtra("conversation_key", documentReference.getId());
                                                                i.putExtra("isNewMessage", true);
                                                                startActivity(i);
                                                            }
                                                        })
                                                        .addOnFailureListener(new OnFailureListener() {
                                                            @Override
                                                            public void onFailure(@NonNull Exception e) {
                                                                Log.w(AppController.TAG, "Error adding document", e);
                                                            }
                                                        });
                                            } else {
                                                // Some conversations exists, so we will have to loop through them and look through "All_users_Email"
                                                boolean shouldRecreate = true;
                                                // Stays "" unless a match is found. Because
                                                // shouldRecreate starts true, having no match leads
                                                // to a new conversation exactly as in the
                                                // empty-collection case.
                                                String id_if_recreated = "";

                                                List<String> conversation_all_users = new ArrayList<>();
                                                List<String> conversation_all_users_email = new ArrayList<>();
                                                // Built the same way as in the empty-collection
                                                // case, so the compared email list has the sender
                                                // first and then the selected contacts.
                                                conversation_all_users.add(pref_userData.getUserFullName());
                                                conversation_all_users_email.add(pref_userData.getUserEmail());

                                                Timestamp conversations_createdDate = new Timestamp(new Date());
                                                String conversation_from = pref_userData.getUserFullName();
                                                String conversation_from_email = pref_userData.getUserEmail();
                                                List<String> conversation_to = new ArrayList<>();
                                                List<String> conversation_to_email = new ArrayList<>();
                                                List<String> conversation_PinnedBy = new ArrayList<>();
                                                List<String> conversation_PinnedBy_email = new ArrayList<>();
                                                ArrayList<String> conversation_inSession = new ArrayList<>();
                                                Timestamp conversation_lastMessageDate = new Timestamp(new Date());

                                                // add contacts to the conversations list
                                                for(int a=0; a<contactList_final.size(); a++) {
                                                    DriverModel.tblEntities contact = contactList_final.get(a);

                                                    conversation_all_users.add(contact.getCompanyName());
                                                    conversation_all_users_email.add(contact.getEmail());

                                                    conversation_to.add(contact.getCompanyName());
                                                    conversation_to_email.add(contact.getEmail());
                                                }

                                                // now loop through all current Conversations from firebase and see if any fit the
                                                // description of the new conversation in creation
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    // The stored email list is compared with a copy of
                                                    // the new one, because containsAll sorts both lists
                                                    // in place and the new list's order must stay
                                                    // aligned with conversation_all_users when it is
                                                    // saved. For example, a new [U, A, B] matches a
                                                    // stored [B, U, A], but not [U, A] or [U, A, B, C],
                                                    // whose sizes differ.
                                                    List<String> conversation_all_users_CURRENT = (List<String>) document.get("All_users_Email");
                                                    boolean result = containsAll(new ArrayList<>(conversation_all_users_email), conversation_all_users_CURRENT);

                                                    // The first matching document wins and the loop
                                                    // stops, so with several matches the one earliest in
                                                    // the query result is opened.
                                                    if(result == true) {
                                                        // a conversation with the same members already exists
                                                        shouldRecreate = false;
                                                        id_if_recreated = document.getId();
                                                        break;
                                                    }
                                                }

                                                // Same document, local write and navigation as the
                                                // empty-collection branch above; the two blocks have
                                                // to be changed together when fields change.
                                                if(shouldRecreate == true) {
                                                    Map<String, Object> conversation = new HashMap<>();
                                                    conversation.put("All_users", conversation_all_users);
                                                    conversation.put("All_users_Email", conversation_all_users_email);
                                                    conversation.put("CreatedDate", conversations_createdDate);
                                                    conversation.put("From", conversation_from);
                                                    conversation.put("From_Email", conversation_from_email);
                                                    conversation.put("To", conversation_to);
                                                    conversation.put("To_Email", conversation_to_email);
                                                    conversation.put("DeletedBy", "");
                                                    conversation.put("DeletedBy_Email", "");
                                                    conversation.put("PinnedBy", conversation_PinnedBy);
                                                    conversation.put("PinnedBy_Email", conversation_PinnedBy_email);
                                                    conversation.put("InSession", conversation_inSession);
                                                    conversation.put("LastMessage", "");
                                                    conversation.put("LastMessageDate", conversation_lastMessageDate);
                                                    conversation.put("LastSender", "");
                                                    conversation.put("SendFrom", "Android");

                                                    String customerID = pref_userData.getCustomerID();
                                                    String customerLetter = pref_userData.getCustomerLetter();

                                                    cloudDB.collection("companyID/" + customerID + "/companyLetter/" + customerLetter + "/conversations")
                                                            .add(conversation)
                                                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                @Override
                                                                public void onSuccess(DocumentReference documentReference) {
                                                                    // added to firebase......adding to local db now....
                                                                    db.addConversation(documentReference.getId(), ConversationModel.arrayListToString(conversation_to),
                                                                            ConversationModel.arrayListToString(conversation_to_email), conversation_from, conversation_from_email,
                                                                            ConversationModel.arrayListToString(conversation_all_users), ConversationModel.arrayListToString(conversation_all_users_email),
                                                                            "", "", ConversationModel.arrayListToString(conversation_PinnedBy), ConversationModel.arrayListToString(conversation_PinnedBy_email),
                                                                            "", ConversationModel.timeStampToString(conversations_createdDate), ConversationModel.timeStampToString(conversation_lastMessageDate), ConversationModel.timeStampToString(conversation_lastMessageDate));

                                                                    Intent i = new Intent(context, ChatActivity.class);
                                                                    i.putExtra("conversation_key", documentReference.getId());
                                                                    i.putExtra("isNewMessage", true);
                                                                    startActivity(i);
                                                                }
                                                            })
                                                            .addOnFailureListener(new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {
                                                                    Log.w(AppController.TAG, "Error adding document", e);
                                                                }
                                                            });

                                                } else {
                                                    // open the existing conversation
                                                    Intent i = new Intent(context, ChatActivity.class);
                                                    // The matching conversation opens under its stored
                                                    // id. Nothing is written to Firestore or the local
                                                    // database, and isNewMessage is still true.
                                                    i.putExtra("conversation_key", id_if_recreated);
                                                    i.putExtra("isNewMessage", true);
                                                    startActivity(i);
                                                }
                                            }

                                        } else {
                                            // If the read fails, nothing is created or opened;
                                            // only the error is logged.
                                            Log.w("ConversationFrag", "Error getting documents.", task.getException());
                                        }
                                    }
                                });
                    }
                }
        );

        ArrayList<DriverModel.tblEntities> contactList = new ArrayList<>();

        // When the intent carries AdminEmailList, the contacts come from it instead of the local
        // drivers table, and AdminNameList is read at the same index.
        if(getIntent().hasExtra("AdminEmailList")) {
            ArrayList<String> AdminEmailList = (ArrayList<String>) getIntent().getSerializableExtra("AdminEmailList");
            ArrayList<String> AdminNameList = (ArrayList<String>) getIntent().getSerializableExtra("AdminNameList");

            // The email list sets the count; if a name can't be read, because the name list is
            // shorter or absent, the name stays "".
            for(int a=0; a<AdminEmailList.size(); a++) {

                String Admin_Name = "";
                try {
                    Admin_Name = AdminNameList.get(a);
                } catch (Exception e) {

                }

                String Admin_Email = AdminEmailList.get(a);

                // Each admin gets its list index as its ID, "0", "1" and so on, which isUserAdded
                // later parses into its chip's view id. All other constructor arguments apart from
                // name and email are empty strings.
                DriverModel.tblEntities Admin = new DriverModel.tblEntities(String.valueOf(a), Admin_Name, "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", Admin_Email,"");

                contactList.add(Admin);
            }
        } else {
            // Local drivers become contacts only when they have a non-empty email.
            contactList = db.getAllDrivers();

            // drop contacts without an email, re-checking the index after each removal
            for(int a=0; a<contactList.size(); a++) {
                try {
                    if(contactList.get(a).getEmail().equals("")) {
                        // With two email-less drivers [X, Y], removing X at index 0 moves Y to
                        // index 0, and a-- followed by a++ checks index 0 again.
                        contactList.remove(a);
                        a--;
                    }
                } catch (Exception e) {
                    // A driver whose email read throws, such as one with a null email, is removed
                    // the same way.
                    contactList.remove(a);
                    a--;
                }
            }
        }

        // sort contacts by name
        Collections.sort(contactList,DriverModel.tblEntities.CustNameComparator);

        // The adapter keeps this same sorted list and gets an empty search string.
        ContactListAdapter adapter = new ContactListAdapter(context, contactList, "");
        rv_contacts.setLayoutManager(new LinearLayoutManager(context));
        rv_contacts.setAdapter(adapter);
    }

    /**
     * Returns true when both lists have the same size and every element of the second is in the
     * first, checked by case-sensitive equals in List.containsAll. Both lists are first sorted in
     * place, ignoring case; the caller passes a copy as the first list and the document's own list
     * as the second.
     */
    private boolean containsAll(List<String> firstList, List<String> secondList) {
        if (firstList.size() != secondList.size()) {
            return false;
        } else {
            // sort
            Collections.sort(firstList, new Comparator<String>() {
                @Override public int compare(String str1, String str2) {
                    return str1.compareToIgnoreCase(str2);
                }
            });

            Collections.sort(secondList, new Comparator<String>() {
                @Override public int compare(String str1, String str2) {
                    return str1.compareToIgnoreCase(str2);
                }
            });

            boolean result = firstList.containsAll(secondList);

            if(result == true) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Read-only membership test used by the adapter while binding; like List.contains, it relies
     * on the entity's equals.
     */
    public boolean isUserAddedCheck(DriverModel.tblEntities driver) {
        boolean shouldShowCheckMark;

        if(contactList_final.contains(driver)) {
            shouldShowCheckMark = true;
        } else {
            shouldShowCheckMark = false;
        }

        return shouldShowCheckMark;
    }

    /**
     * Toggles the driver: a selected one is removed together with its chip, and an unselected one
     * is added with a new chip. The return value is the new selected state, which the row uses for
     * its check mark.
     */
    public boolean isUserAdded(final DriverModel.tblEntities driver) {
        boolean shouldShowCheckMark;

        String companyName = driver.getCompanyName();
        // The ID also serves as the chip's view id through Integer.parseInt, so it has to be a
        // numeric string and distinct among selected contacts for findViewById to reach the right
        // chip.
        final String uniqueID = driver.getIDNo();

        // Membership and removal use the entity's equals; the chip is then found in the strip by
        // the same numeric id it was given when added.
        if(contactList_final.contains(driver)) {
            contactList_final.remove(driver);

            // collapse the selection bar if this was the last one
            if(contactList_final.size() == 0) {
                // hide layout
                layout_expandable.collapse();
                // Disabling and fading the button when the selection reaches zero keeps compose
                // from running with no contacts.
                btn_compose.setEnabled(false);
                btn_compose.setAlpha(0.5f);
            }

            // remove from layout
            layout_root.removeView(layout_root.findViewById(Integer.parseInt(uniqueID)));

            shouldShowCheckMark = false;
        } else {
            // expand() is called on every add, including when the strip is already open.
            layout_expandable.expand();
            // Inflated without a parent; its layout params are set below before it joins the
            // strip.
            View selectedMember = getLayoutInflater().inflate(R.layout.item_contact_selected, null);

            selectedMember.setId(Integer.parseInt(uniqueID));

            ImageView iv_avatar = (ImageView) selectedMember.findViewById(R.id.iv_avatar);
            // This local layout_root is a view inside the chip and hides the field of the same
            // name, so the chip is added through this.layout_root below.
            LinearLayout layout_root = (LinearLayout) selectedMember.findViewById(R.id.layout_root);
            TextView tv_name = (TextView) selectedMember.findViewById(R.id.tv_name);
            // The chip shows only the first word of the name, such as "Alpha" for "Alpha Beta",
            // with the full initials in its avatar.
            tv_name.setText(companyName.split(" ")[0]);

            if(isDarkMode) {
                selectedMember.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                selectedMember.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                iv_avatar.setImageDrawable(TextDrawable.builder()
                        .beginConfig()
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(getInitials(companyName), // text
                                context.getResources().getColor(R.color.black))); // color
                tv_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            } else {
                iv_avatar.setImageDrawable(TextDrawable.builder()
                        .beginConfig()
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(getInitials(companyName), // text
                                context.getResources().getColor(R.color.colorPrimary))); // color
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Margins are raw pixels: 20 left and right, none at top and bottom.
            lp.setMargins(20, 0, 20, 0);
            selectedMember.setLayoutParams(lp);
            // The chip is appended at the end, so the strip shows contacts in selection order.
            this.layout_root.addView(selectedMember);
            // The driver joins the selection right after its chip, so contactList_final and the
            // strip keep the same order.
            contactList_final.add(driver);

            // enable send button
            btn_compose.setEnabled(true);
            btn_compose.setAlpha(1.0f);

            shouldShowCheckMark = true;
        }

        return shouldShowCheckMark;
    }

    /**
     * Same steps as the adapter's getInitials: the first character of each space-separated word,
     * upper-cased, or "" on any failure.
     */
    public String getInitials(String pName) {
        try {
            String[] parts = pName.split(" ");
            String initial = "";
            for(int i=0; i<parts.length; i++) {
                initial = initial + parts[i].charAt(0);
            }
            return initial.toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the toolbar's home arrow is handled, and it closes the screen; every other item
        // goes to the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

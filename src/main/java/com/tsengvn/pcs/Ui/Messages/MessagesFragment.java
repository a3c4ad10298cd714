/*
 * Shows the inbox or the outbox from the app's local SQLite database in a RecyclerView, with two
 * tab labels to switch between them, a compose button and pull-to-refresh. The starting tab comes
 * from the "Type" argument set by newInstance: 0 is the inbox and any other value is the outbox,
 * and the tab handlers then keep type at 0 or 1. Each switch or reload queries the database again
 * and installs a fresh MessageListAdapter instead of updating the old one. Refresh starts FreezeUI
 * with the action "Get_Messages" for a result. When that result is OK, onActivityResult calls
 * setMessages, which reloads the current tab.
 */
package com.tsengvn.pcs.ui.Messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.WebViewActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Launch.FreezeUI;

import java.util.List;

public class MessagesFragment extends Fragment {

    RecyclerView rv_messages;
    List<DispatchLoadListRes.Messages> messagesList;
    /**
     * Current tab: 0 for inbox, otherwise outbox. The tab handlers and setMessages read it to
     * choose which query to run.
     */
    int type;
    View rootView;
    private Context context;
    private RelativeLayout btn_compose;
    SQLiteDBHandler db;
    TextView inboxTxt, outboxTxt, noMessagesText;

    /**
     * Request code that ties the refresh launch of FreezeUI to its handling in onActivityResult.
     */
    private int CODE_GETMESSAGES = 101;

    private SwipeRefreshLayout pull_refresh_layout;

    /**
     * Copied from the saved setting at the end of onCreateView. The tab click handlers read this
     * field at click time, so they see the value set there.
     */
    boolean isDarkMode = false;


    /**
     * The arguments are the only source of the starting tab, so onCreateView needs a fragment
     * built here or otherwise given a "Type" argument; without one, getArguments() is null.
     */
    public static MessagesFragment newInstance(int type) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle(1);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public MessagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set context
        context = getContext();
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_messages, container, false);

        inboxTxt = rootView.findViewById(R.id.Inbox_label);
        outboxTxt = rootView.findViewById(R.id.Outbox_label);
        noMessagesText = rootView.findViewById(R.id.noMessagesText);
        btn_compose = rootView.findViewById(R.id.btn_compose);

        // Get Arguments
        type = getArguments().getInt("Type");
        // Get Messages
        db = PCSApp.getInstance().getDatabaseInstance();
        if (type == 0) {             // Inbox
            messagesList = db.getAllInboxMessages();
        } else {                    // Outbox
            messagesList = db.getAllOutboxMessages();
        }
        rv_messages = (RecyclerView) rootView.findViewById(R.id.rv_messages);
        rv_messages.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reverses messagesList in place, so this fragment's list is also newest-first
        // from here on.
        MessageListAdapter messageListAdapter = new MessageListAdapter(context, messagesList);
        rv_messages.setAdapter(messageListAdapter);
        // The empty-state text is shown only when the query returns no rows.
        if (messagesList.size() == 0) {
            noMessagesText.setVisibility(View.VISIBLE);
        }

        inboxTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the outbox is showing (type 1), so tapping the inbox label while
                // it is already active does nothing.
                if (type == 1) {    // Outbox
                    type = 0;
                    // The previous adapter holds this same list object, so clearing it empties
                    // that adapter's data before the adapter is replaced below.
                    messagesList.clear();
                    noMessagesText.setVisibility(View.GONE);
                    messagesList = db.getAllInboxMessages();
                    MessageListAdapter messageListAdapter = new MessageListAdapter(context, messagesList);
                    rv_messages.setAdapter(messageListAdapter);
                    // Restyles both labels so the tapped one looks active. Dark mode uses its own
                    // drawables and white text on both labels, while light mode gives the inactive
                    // label blue text.
                    if (isDarkMode) {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue_dark_mode));
                        ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                        outboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white_dark_mode));
                        outboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_white));
                    } else {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue));
                        ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                        outboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white));
                        outboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                    }
                    // The empty-state text was hidden above, so it reappears only if the newly
                    // loaded list is empty.
                    if (messagesList.size() == 0) {
                        noMessagesText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        outboxTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the inbox handler: acts only while the inbox is showing (type 0) and
                // restyles the labels the other way round.
                if (type == 0) {    // Inbox
                    type = 1;
                    messagesList.clear();
                    noMessagesText.setVisibility(View.GONE);
                    messagesList = db.getAllOutboxMessages();
                    MessageListAdapter messageListAdapter = new MessageListAdapter(context, messagesList);
                    rv_messages.setAdapter(messageListAdapter);
                    if (isDarkMode) {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue_dark_mode));
                        ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                        inboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white_dark_mode));
                        inboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_white));
                    } else {
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_blue));
                        ((TextView) v).setTextColor(getResources().getColor(R.color.app_font_color_white));
                        inboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_white));
                        inboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_blue));
                    }
                    if (messagesList.size() == 0) {
                        noMessagesText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Compose
        btn_compose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compose page needs a connection, so a tap while offline only shows a toast.
                // The login value carries the same three "|"-joined user fields as a message card.
                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    SaveData.UserData userData = new SaveData.UserData(context);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "https://dispatch-portal.example/NewMessage.aspx?login=" + userData.getCustomerID() + "|" + userData.getUserID() + "|" + userData.getCustomerLetter());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Pull to refresh messages
        pull_refresh_layout = rootView.findViewById(R.id.pull_refresh_layout);
        pull_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Online, the empty-state text is hidden and FreezeUI is started to fetch, and the
                // spinner keeps running until onActivityResult stops it. Offline, the spinner
                // stops at once because no result will arrive.
                boolean isOnline = NetworkChangeReceiver.getConnectivityStatus(getActivity());
                if (isOnline) {
                    // Get messages
                    noMessagesText.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), FreezeUI.class);
                    intent.putExtra("Action", "Get_Messages");
                    // Fragment.startActivityForResult routes the result back to this fragment's
                    // onActivityResult with CODE_GETMESSAGES.
                    startActivityForResult(intent, CODE_GETMESSAGES);
                } else {
                    pull_refresh_layout.setRefreshing(false);
                    Toast.makeText(getActivity(), "Please connect to the internet to get the latest data", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Night Mode
        SaveData.General generalData = new SaveData.General(context);
        // This local variable shadows the field of the same name, so the field is set separately
        // below for the click handlers.
        boolean isDarkMode = generalData.getIsDarkMode();
        // Dark mode recolours the background, empty-state text and list, and makes the compose2
        // button visible; only this branch does that. It also styles the inbox label as active and
        // the outbox label as inactive, using the same drawables as the inbox tab handler.
        if (isDarkMode) {
            this.isDarkMode = true;
            // Change colors
            ((LinearLayout) rootView.findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            noMessagesText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            noMessagesText.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            rv_messages.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((FloatingActionButton) rootView.findViewById(R.id.compose2)).setVisibility(View.VISIBLE);
            inboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_dispatch_blue_dark_mode));
            inboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_white));
            outboxTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.dispatch_load_list_history_white_dark_mode));
            outboxTxt.setTextColor(getResources().getColor(R.color.app_font_color_white));
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the refresh request is handled; other request codes are ignored.
        if (requestCode == CODE_GETMESSAGES) {
            if (resultCode == Activity.RESULT_OK) {
                setMessages();
            } else {
                // On a cancelled or failed fetch, stops the spinner and, if nothing is listed,
                // restores the empty-state text that onRefresh hid.
                pull_refresh_layout.setRefreshing(false);
                if (messagesList.size() == 0) {
                    noMessagesText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reloads the current tab from the database after a successful fetch. The new list replaces
     * the field, and the new adapter reverses it to newest-first.
     */
    public void setMessages() {
        // Stops the pull-to-refresh spinner started in onRefresh before the list is rebuilt.
        pull_refresh_layout.setRefreshing(false);
        if (type == 0) {             // Inbox
            messagesList = db.getAllInboxMessages();
        } else {                    // Outbox
            messagesList = db.getAllOutboxMessages();
        }
        if (messagesList.size() == 0) {
            noMessagesText.setVisibility(View.VISIBLE);
        }
        MessageListAdapter messageListAdapter = new MessageListAdapter(context, messagesList);
        rv_messages.setAdapter(messageListAdapter);
    }

}

/*
 * Shows report comments as incoming or outgoing chat bubbles. The constructor sorts the list it
 * receives with the date comparator, then removes in place any comment whose dashboard type
 * matches none of the user's roles or whose report name lacks the search text, and keeps that same
 * list. getItemViewType marks a comment as outgoing when its sender email equals the stored user
 * email, and onCreateViewHolder inflates the matching bubble layout. The ViewHolder looks up only
 * the views for its type, and binding fills in the time, sender grouping, avatar and text, and
 * when isPowerBIFrag is set, a click that opens the report's comments.
 */
package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;

import java.util.ArrayList;
import java.util.Collections;

public class MobileBICommentsAdapter extends RecyclerView.Adapter<MobileBICommentsAdapter.ViewHolder> {
    /**
     * This is the caller's list object, already sorted and filtered in place by the constructor.
     */
    private ArrayList<MobileBIModel.PowerBI_Comments> messagesList;

    private Context context;

    private SaveData.UserData pref_userData;

    /**
     * The view types returned by getItemViewType and passed on to the ViewHolder as its
     * currentType.
     */
    private final int TYPE_INCOMING_MESSAGE = 1;
    private final int TYPE_OUTGOING_MESSAGE = 2;

    /**
     * Only when true does binding give rows a click listener that opens MobileBI at the comments.
     */
    private boolean isPowerBIFrag;

    private boolean isDarkMode = false;
    private String searchString_UpperCase = "";

    public MobileBICommentsAdapter(Context context, String searchString_UpperCase, ArrayList<MobileBIModel.PowerBI_Comments> messagesList, boolean isPowerBIFrag) {
        this.context = context;
        this.searchString_UpperCase = searchString_UpperCase;
        // Sorting comes before filtering and changes the caller's list order.
        Collections.sort(messagesList, MobileBIModel.PowerBI_Comments.CommentDateComparator);
        pref_userData = new SaveData.UserData(context);
        this.isPowerBIFrag = isPowerBIFrag;

        SaveData.General pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();

        // Keep comments the user's roles allow that also match the search
        for (int i = 0; i < messagesList.size(); i++) {
            MobileBIModel.PowerBI_Comments item = messagesList.get(i);

            boolean isAdded = false;

            if (pref_userData.getUserRole().contains(Constants.USER_ROLE_DISPATCH) && item.getReport_dashboard_type().equals("Dispatch")) {
                isAdded = true;
            } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_OPERATIONS) && item.getReport_dashboard_type().equals("Operations")) {
                isAdded = true;
            } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_FINANCE) && item.getReport_dashboard_type().equals("Finance")) {
                isAdded = true;
            }

            // After a removal, i-- makes the loop look at the item that shifted into index i. At
            // most one removal happens per item, because the search removal below requires
            // isAdded.
            if (!isAdded) {
                messagesList.remove(item);
                i--;
            }

            // With search "SALES", a comment on "Daily sales" stays and one on "Fleet" is removed.
            if (isAdded && !searchString_UpperCase.equals("")) {
                if (!item.getReport_name().toUpperCase().contains(searchString_UpperCase)) {
                    messagesList.remove(item);
                    i--;
                }
            }
        }

        this.messagesList = messagesList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message_incoming;
        TextView tv_message_outgoing;
        ImageView avatar;
        TextView tv_time;
        TextView name;
        TextView tv_title;
        ImageView iv_favorite;
        ImageView iv_check;
        LinearLayout layout_body;
        ExpandableRelativeLayout layout_expandable;

        /**
         * Holds the view type this holder was created for, which decides which bubble views exist.
         */
        int currentType;

        RelativeLayout root;

        public ViewHolder(View v, int i) {
            super(v);

            this.currentType = i;

            root = v.findViewById(R.id.root);
            layout_expandable = v.findViewById(R.id.layout_expandable);
            tv_time = v.findViewById(R.id.date_text);
            iv_favorite = v.findViewById(R.id.iv_favorite);
            tv_title = v.findViewById(R.id.tv_message_title);

            // Views belonging to the other bubble type are never looked up and stay null on this
            // holder.
            if (currentType == TYPE_INCOMING_MESSAGE) {
                tv_message_incoming = v.findViewById(R.id.tv_message_incoming);
                name = v.findViewById(R.id.name);
                avatar = v.findViewById(R.id.avatar);
                layout_body = v.findViewById(R.id.layout_body);

                if (isDarkMode) {
                    name.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else if (currentType == TYPE_OUTGOING_MESSAGE) {
                tv_message_outgoing = v.findViewById(R.id.tv_message_outgoing);
                iv_check = v.findViewById(R.id.msg_status_icon_chat);
                layout_body = v.findViewById(R.id.layout_body);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // getItemViewType returns only these two values, so one of the two layouts is always
        // inflated.
        if (viewType == TYPE_INCOMING_MESSAGE) {
            v = LayoutInflater.from(context).inflate(R.layout.item_chat_bubble_incoming_powerbi, parent, false);
        } else if (viewType == TYPE_OUTGOING_MESSAGE) {
            v = LayoutInflater.from(context).inflate(R.layout.item_chat_bubble_outgoing_powerbi, parent, false);
        }

        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MobileBIModel.PowerBI_Comments message = messagesList.get(position);

        // Holders are reused, so the expandable section is collapsed on every bind to reset any
        // earlier state.
        holder.layout_expandable.collapse();

        // The previous comment's sender lets consecutive comments from the same person be grouped
        // below.
        String previousUser = "";
        if (position != 0) {
            try {
                previousUser = messagesList.get(position - 1).getSender();
            } catch (Exception e) {
            }
        }
        holder.tv_title.setVisibility(View.VISIBLE);

        String sender = message.getSender();
        String messageText = message.getComment();
        String report_name = message.getReport_name();
        final String report_id = message.getReport_id();

        holder.iv_favorite.setVisibility(View.GONE);
        // Incoming holders have no check icon, so this call throws there and the exception is
        // swallowed.
        try {
            holder.iv_check.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        TimeDateUtil timeUtil = new TimeDateUtil(context);
        String utcTime = message.getDate();
        String currentTime = timeUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");

        String timeText = "";

        // Compares the date parts before the first space. A comment from the current day shows
        // only "hh:mm a", and an older one shows "MM/dd/yyyy hh:mm a".
        if (utcTime.split(" ")[0].equals(currentTime.split(" ")[0])) {
            timeText = timeUtil.formatString("MM/dd/yyyy HH:mm:ss", "hh:mm a", utcTime, "HQ", "HQ");
        } else {
            timeText = timeUtil.formatString("MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy hh:mm a", utcTime, "HQ", "HQ");
        }

        holder.tv_time.setText(timeText);

        // Outgoing holders have no avatar or name, so these calls may throw
        if (position != 0 && sender.equals(previousUser)) {
            try {
                holder.avatar.setVisibility(View.INVISIBLE);
                holder.name.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        } else {
            try {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.name.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        if (holder.currentType == TYPE_INCOMING_MESSAGE) {

            TextDrawable drawable = null;

            // The round avatar shows the sender's initials on a colour chosen by dark mode.
            if (isDarkMode) {
                drawable = TextDrawable
                        .builder()
                        .beginConfig()
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(getInitials(sender), context.getResources().getColor(R.color.DarkMode_Orange));
            } else {
                drawable = TextDrawable
                        .builder()
                        .beginConfig()
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(getInitials(sender), context.getResources().getColor(R.color.colorPrimary));
            }

            holder.avatar.setImageDrawable(drawable);

            holder.name.setText(sender);
            holder.tv_message_incoming.setText(messageText);

            Util.highlightTextView(searchString_UpperCase, report_name, holder.tv_title);

        } else if (holder.currentType == TYPE_OUTGOING_MESSAGE) {
            holder.tv_message_outgoing.setText(messageText);

            Util.highlightTextView(searchString_UpperCase, report_name, holder.tv_title);
        }

        // Only rows bound while isPowerBIFrag is true get a listener; it opens MobileBI with the
        // report_id and asks it to open the comments.
        if (isPowerBIFrag) {
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, MobileBI.class);
                    i.putExtra("report_id", report_id);
                    i.putExtra("shouldOpenComments", true);
                    context.startActivity(i);
                }
            });
        }
    }

    /**
     * Joins the first character of each space-separated word and upper-cases the result, so "ana
     * lee" gives "AL". A double space creates an empty word whose charAt(0) throws, and a null
     * name throws too; both cases return "".
     */
    public String getInitials(String fullName) {
        try {
            String initials = "";
            String[] array = fullName.split(" ");

            for (int i = 0; i < array.length; i++) {
                initials = initials + array[i].charAt(0);
            }

            return initials.toUpperCase();

        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return messagesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sender email decides the side of the bubble, so two users with the same stored email
        // would both see the message as outgoing.
        if (messagesList.get(position).getSender_email().equals(pref_userData.getUserEmail())) {
            // If the current user is the sender of the message
            return TYPE_OUTGOING_MESSAGE;
        } else {
            // If some other user sent the message
            return TYPE_INCOMING_MESSAGE;
        }
    }

}

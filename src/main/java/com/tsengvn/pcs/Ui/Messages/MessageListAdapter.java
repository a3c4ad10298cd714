/*
 * Turns a list of message records into cards in a RecyclerView and shows them newest-first by
 * reversing the list it is given. Each bound card shows the title, body and post date, plus the
 * sender for "Inbox" records or the recipient for "Outbox" records. A card switches to dark
 * colours when the saved general setting asks for it. Tapping a card opens WebViewActivity on the
 * message's page, passing the message id and the signed-in user's customer ID, user ID and
 * customer letter in the query.
 */
package com.tsengvn.pcs.ui.Messages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.WebViewActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.util.Collections;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the item view inflated most recently; onCreateViewHolder overwrites it on each call,
     * and only the holders keep lasting references.
     */
    private View view;
    private List<DispatchLoadListRes.Messages> messagesList;
    /**
     * Base of the message page address; the record id is appended right after it when a card is
     * tapped.
     */
    private String url_message = "https://dispatch-portal.example/Message.aspx?id=";

    public MessageListAdapter(Context context, List<DispatchLoadListRes.Messages> messagesList) {
        this.context = context;
        // Collections.reverse works in place, so the caller's own list object is reversed too, and
        // this adapter keeps that same object. A list stored oldest-first is therefore shown
        // newest-first.
        Collections.reverse(messagesList);
        this.messagesList = messagesList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView currView;
        View badge;
        TextView name;
        TextView time;
        TextView subject;
        TextView last_message;
        TextView title_subject;
        TextView title_last_message;
        Button icon;
        RelativeLayout root;

        /**
         * Looks up every child view once so binding does not repeat findViewById; viewType is
         * accepted but not used here.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            currView = (CardView) itemView.findViewById(R.id.cv);
            badge = itemView.findViewById(R.id.badge);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            subject = (TextView) itemView.findViewById(R.id.subject);
            last_message = (TextView) itemView.findViewById(R.id.last_message);
            title_subject = (TextView) itemView.findViewById(R.id.title_subject);
            title_last_message = (TextView) itemView.findViewById(R.id.title_last_message);
            icon = (Button) itemView.findViewById(R.id.icon);
            root = itemView.findViewById(R.id.root);
        }
    }

    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        ViewHolder vh = new ViewHolder(view, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DispatchLoadListRes.Messages message = messagesList.get(position);
        holder.subject.setText(message.getMsg_title());
        holder.last_message.setText(message.getMsg_body());
        holder.time.setText(message.getPost_date());
        // Records whose type is neither "Inbox" nor "Outbox" leave the name view as the layout or
        // an earlier bind left it.
        if (message.getType().equals("Inbox")) {
            holder.name.setText(message.getMsgfrom());
        } else if (message.getType().equals("Outbox")) {
            holder.name.setText(message.getMsgto());
        }
        // Change colors
        boolean isDarkMode = new SaveData.General(context).getIsDarkMode();
        // Only the dark branch sets colours; in light mode the views keep their layout colours.
        if (isDarkMode) {
            holder.currView.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
            holder.name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            holder.time.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            holder.subject.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            holder.last_message.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            holder.title_subject.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
            holder.title_last_message.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
        }
        // OnClickListeners
        holder.currView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData.UserData userData = new SaveData.UserData(context);
                Intent intent = new Intent(context, WebViewActivity.class);
                // The login value joins three saved user fields with "|": customer 12, user 7 and
                // letter A give "&login=12|7|A".
                intent.putExtra("url", url_message + message.getIdno() + "&login=" + userData.getCustomerID() + "|" + userData.getUserID() + "|" + userData.getCustomerLetter());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messagesList.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}

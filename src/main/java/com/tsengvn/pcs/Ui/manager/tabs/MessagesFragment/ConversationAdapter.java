/*
 * Splits the given conversations into those the user pinned and the rest, orders each group with
 * the model's last-message comparator, and keeps the pinned group first in a new backing list. The
 * user's full name and the dark mode flag are read once from SaveData. The name decides pinning,
 * the row title and the unread counts, all by exact string match. Placeholder mode inflates a
 * separate row layout and binds nothing, so only the item count matters there.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.databinding.ItemMessageManagerBinding;
import com.tsengvn.pcs.databinding.ItemMessageManagerPlaceholderBinding;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the manager's conversation list, newest last message first with the user's pinned
 * conversations on top. A tap opens the chat; the swipe actions pin, unpin or delete through the
 * fragment. In placeholder mode only empty rows are drawn under the shimmer.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ConversationModel.Conversation> conversationList;
    /**
     * Handed unchanged to Util.highlightTextView with each row's title.
     */
    private String searchString_UpperCase;
    private ConversationFrag fragment;
    private boolean isPlaceholder;
    /**
     * The user's full name: pinnedBy lists, participant lists and read receipts are all matched
     * against this exact string.
     */
    private String userName;
    /**
     * Read once here, so a theme change shows only in a newly built adapter.
     */
    private boolean isDarkMode;

    public ConversationAdapter(Context context, ArrayList<ConversationModel.Conversation> conversationList,
                               String searchString_UpperCase, ConversationFrag fragment, boolean isPlaceholder) {
        this.context = context;
        this.searchString_UpperCase = searchString_UpperCase;
        this.fragment = fragment;
        this.isPlaceholder = isPlaceholder;
        userName = new SaveData.UserData(context).getUserFullName();
        isDarkMode = new SaveData.General(context).getIsDarkMode();

        // userName must already be loaded, since isPinned reads it during this split.
        ArrayList<ConversationModel.Conversation> pinned = new ArrayList<>();
        ArrayList<ConversationModel.Conversation> others = new ArrayList<>();
        for (ConversationModel.Conversation conversation : conversationList) {
            if (isPinned(conversation)) pinned.add(conversation);
            else others.add(conversation);
        }
        // Placeholder items keep their given order; their contents are never bound.
        if (!isPlaceholder) {
            Collections.sort(pinned, ConversationModel.Conversation.LastMessageDateComparator);
            Collections.sort(others, ConversationModel.Conversation.LastMessageDateComparator);
        }
        // The backing list is the new pinned list with the others appended. The caller's list is
        // never reordered, and later changes to it do not reach this adapter.
        this.conversationList = pinned;
        this.conversationList.addAll(others);
    }

    private boolean isPinned(ConversationModel.Conversation conversation) {
        List<String> pinnedBy = conversation.getConversation_pinnedBy();
        // A null pinnedBy list counts as unpinned.
        return pinnedBy != null && pinnedBy.contains(userName);
    }

    /**
     * The other participants' names, joined by ", ".
     */
    String getTitle(ConversationModel.Conversation conversation) {
        StringBuilder title = new StringBuilder();
        for (String name : conversation.getConversation_all_users()) {
            // With participants A, B and C and the user B, the title is "A, C". A conversation
            // holding only the user gives an empty title.
            if (name.equals(userName)) continue;
            if (title.length() > 0) title.append(", ");
            title.append(name);
        }
        return title.toString();
    }

    /**
     * Messages that the user has not read yet, going by their read receipts.
     */
    int getUnreadCount(ConversationModel.Conversation conversation) {
        int unread = 0;
        List<ConversationModel.Conversation.Messages> messages = conversation.getConversation_messages();
        if (messages == null) return 0;
        for (ConversationModel.Conversation.Messages message : messages) {
            List<String> readBy = message.getMessages_read_receipt();
            // A message with no receipt list counts as unread: for receipts [user], none, [other],
            // the count is 2. Messages the user sent count too, unless the user is on their
            // receipts.
            if (readBy == null || !readBy.contains(userName)) unread++;
        }
        return unread;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row type follows the adapter-wide flag, not the position, so every row in one
        // adapter has the same layout.
        if (isPlaceholder) {
            return new PlaceholderViewHolder(ItemMessageManagerPlaceholderBinding.inflate(inflater, parent, false));
        }
        return new ViewHolder(ItemMessageManagerBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isPlaceholder) return;
        ItemMessageManagerBinding binding = ((ViewHolder) viewHolder).binding;
        // These are final copies because the click listeners below capture them.
        final ConversationModel.Conversation conversation = conversationList.get(position);
        final String convo_key = conversation.getConversation_key();
        String title = getTitle(conversation);

        Util.highlightTextView(searchString_UpperCase, title, binding.tvTitle);
        binding.tvMessage.setText(conversation.getConversation_last_message());
        binding.tvTime.setText(conversation.getConversation_last_message_date());
        // The avatar shows the title's first character, or nothing for an empty title. It is drawn
        // on black in dark mode and on the primary color otherwise.
        binding.ivAvatar.setImageDrawable(TextDrawable.builder()
                .beginConfig().bold().toUpperCase().endConfig()
                .buildRound(title.isEmpty() ? "" : title.substring(0, 1),
                        context.getResources().getColor(isDarkMode ? R.color.black : R.color.colorPrimary)));
        binding.ivAvatarBadge.setBadgeValue(getUnreadCount(conversation));

        // Pin state is fixed at bind time, so the label and the action taken stay in step until
        // the row is bound again.
        final boolean pinned = isPinned(conversation);
        binding.ivPinned.setVisibility(pinned ? View.VISIBLE : View.GONE);
        binding.tvPin.setText(pinned ? "Unpin" : "Pin");
        // Light colors are never restored. This holds because isDarkMode cannot change within one
        // adapter, so recycled rows never need resetting.
        if (isDarkMode) {
            binding.root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
            binding.tvTitle.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            binding.tvMessage.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
            binding.tvTime.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
        }

        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("conversation_key", convo_key);
                intent.putExtra("isNewMessage", false);
                context.startActivity(intent);
            }
        });
        binding.layoutPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpinning hands over the whole conversation, while pinning hands over only its
                // key.
                if (pinned) fragment.unpinConversation(conversation);
                else fragment.pinConversation(convo_key);
            }
        });
        binding.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.deleteConversation(convo_key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMessageManagerBinding binding;

        ViewHolder(ItemMessageManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        PlaceholderViewHolder(ItemMessageManagerPlaceholderBinding binding) {
            super(binding.getRoot());
        }
    }
}

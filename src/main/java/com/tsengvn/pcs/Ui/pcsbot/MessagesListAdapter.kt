/*
 * Shows a chat between the user and the PCS bot in a RecyclerView, with one row per message in
 * messagesListReceived. getItemViewType reads each message's type value, and onCreateViewHolder
 * picks a layout from it. onBindViewHolder fills in the text and an initials label, then caps the
 * text width at messagesWidth. Because messagesListReceived is a public var, assigning a new list
 * only shows on screen after the caller notifies the adapter.
 */
package com.tsengvn.pcs.ui.pcsbot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R

class MessagesListAdapter(
    private val messagesWidth: Int,
    var messagesListReceived: List<PCSBotViewModel.TempMessageObject>,
    private val userInitials: String
) :
    RecyclerView.Adapter<MessagesListAdapter.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return messagesListReceived[position].messageType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Value 1 gets the user layout, and every other value, including 2, falls through to
            // the bot layout.
            1 -> {
                // If the message type is user.
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pcs_bot_user_message, parent, false)
                ViewHolder(view)
            }

            else -> {
                // If the message type is PCS.
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pcs_bot_message, parent, false)
                ViewHolder(view)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both layouts must contain message_text and user_initials, or the !! throws when the
         * holder is built.
         */
        val messagesText: TextView = itemView.findViewById<TextView>(R.id.message_text)!!
        val userInitials: TextView = itemView.findViewById<TextView>(R.id.user_initials)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A type other than 1 or 2 binds no text, so a recycled holder keeps whatever the previous
        // row showed.
        when (getItemViewType(position)) {
            1 -> { // 1 -> User.
                setUserMessages(holder, position)
            }

            2 -> {
                // 2 -> PCS bot.
                setBotMessage(holder, position)
            }
        }
        holder.messagesText.maxWidth = this.messagesWidth
    }

    private fun setBotMessage(holder: ViewHolder, position: Int) {
        holder.messagesText.text = messagesListReceived[position].messageText
        holder.userInitials.text = "PCS"
    }

    private fun setUserMessages(holder: ViewHolder, position: Int) {
        holder.messagesText.text = messagesListReceived[position].messageText
        holder.userInitials.text = userInitials
    }

    override fun getItemCount(): Int {
        return messagesListReceived.size
    }
}

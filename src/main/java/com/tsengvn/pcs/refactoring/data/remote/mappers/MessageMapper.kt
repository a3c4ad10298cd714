/*
 * Maps Message records from the remote layer into local inbox, outbox, carrier edit and manager
 * message models. Inbox and outbox mapping share the rules for id, post date, title, body and
 * sender, but only the inbox reads the ELD status fields. For manager messages, the caller
 * supplies the lists of readers, deletions, favorites and references, and each list is stored as
 * one string joined by DELIMITER.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.google.firebase.Timestamp
import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.Message
import com.tsengvn.pcs.refactoring.domain.models.CarrierEditsLocal
import com.tsengvn.pcs.refactoring.domain.models.ManagerMessagesLocal
import com.tsengvn.pcs.refactoring.domain.models.MessageLocal
import com.tsengvn.pcs.refactoring.domain.models.MessageType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Separator placed between list items when manager message lists are flattened into a single
 * string.
 */
private const val DELIMITER = "-----"

class MessageMapper @Inject constructor() {
    /**
     * A missing idNo becomes 0 and missing text becomes an empty string. Every date string is
     * passed to convertDateToLong with the M/d/yyyy hh:mm:ss a pattern.
     */
    fun mapToInboxLocal(message: Message) = MessageLocal(
        MessageType.Inbox.toString(),
        message.idNo?.toLong() ?: 0,
        convertDateToLong(message.postDate,
            "M/d/yyyy hh:mm:ss a"
        ),
        message.msgTitle ?: "",
        message.msgBody ?: "",
        message.msgFrom ?: "",
        message.eldLogStatus?: "",
        convertDateToLong(message.eldLogDate,
            "M/d/yyyy hh:mm:ss a"
        ),
        convertDateToLong(message.eldStatusUpdateDatetime,
            "M/d/yyyy hh:mm:ss a"
        )
    )

    /**
     * Sets the ELD status to an empty string and both ELD dates to zero, so no ELD data is taken
     * from the message.
     */
    fun mapToOutboxLocal(message: Message) = MessageLocal(
        MessageType.Outbox.toString(),
        message.idNo?.toLong() ?: 0,
        convertDateToLong(message.postDate,
            "M/d/yyyy hh:mm:ss a"
        ),
        message.msgTitle ?: "",
        message.msgBody ?: "",
        message.msgFrom ?: "",
        "",
        0,
        0L
    )

    fun mapToCarrierEdits(message: Message) = CarrierEditsLocal(
        message.idNo?.toLong()?: 0,
        message.eldLogStatus ?:""
    )

    /**
     * postDate arrives already converted to a Long. idNo stays text here and falls back to an
     * empty string. Each list parameter is flattened by arrayListToString.
     */
    fun toManagerMessagesLocal(
        message: Message,
        postDate: Long,
        conversationKey: String,
        sender: String,
        senderEmail: String,
        readReceipt: MutableList<String>,
        readReceiptEmail: MutableList<String>,
        deletedFor: MutableList<String>,
        deletedForEmail: MutableList<String>,
        favoritedBy: MutableList<String>,
        favoritedByEmail: MutableList<String>,
        reference: MutableList<String>
    ) = ManagerMessagesLocal(
        conversationKey,
        message.idNo?: "",
        postDate,
        message.msgBody ?: "",
        sender,
        senderEmail,
        message.msgTitle ?: "",
        arrayListToString(readReceipt),
        arrayListToString(readReceiptEmail),
        arrayListToString(deletedFor),
        arrayListToString(deletedForEmail),
        arrayListToString(favoritedBy),
        arrayListToString(favoritedByEmail),
        arrayListToString(reference)
    )

    private fun stringToTimestamp(string: String): Timestamp =
        Timestamp(
            SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss a",
                Locale.getDefault()
            ).parse(string) ?: Date()
        )

    private fun timeStampToString(time: Timestamp): String =
        SimpleDateFormat(
            "MM/dd/yyyy HH:mm:ss", Locale.getDefault()
        ).format(
            Date(
                time.seconds * 1000
            )
        )

    private fun stringToList(item: String): MutableList<String> {
        val list = mutableListOf<String>()
        if (item != "") list.addAll(item.split(Regex(DELIMITER)))
        return list
    }

    /**
     * Joins items with DELIMITER between neighbours and none at the ends. For example, ["a", "b",
     * "c"] gives "a-----b-----c". A single item ["a"] gives "a" because the range 1..0 is empty,
     * and an empty list gives an empty string.
     */
    private fun arrayListToString(items: MutableList<String>): String = when (items.isEmpty()) {
        true -> ""
        false -> StringBuilder().apply {
            append(items[0])
            (1..items.lastIndex).forEach {
                append(DELIMITER)
                append(items[it])
            }
        }
            .toString()
    }
}

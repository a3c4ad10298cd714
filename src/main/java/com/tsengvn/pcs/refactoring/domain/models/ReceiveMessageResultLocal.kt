/*
 * Models a batch of received messages with a watermark string; the conversationID field holds the
 * message list, and each message nests wrapper classes for sender, conversation and recipient ids.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class ReceiveMessageResultLocal(
    val conversationID: List<MessagesList>,
    val watermark: String,
) {
    /**
     * Only serviceUrl, recipient, speak, inputHint and replyToId may be null here; every other
     * field must be present.
     */
    data class MessagesList(
        val type: String,
        val id: String,
        val timeStamp: String,
        val serviceUrl: String?,
        val channelId: String,
        val from: From,
        val conversation: ConversationID,
        val recipient: RecipientID?,
        val locale: String,
        val text: String,
        val speak: String?,
        val inputHint: String?,
        val replyToId: String?,
    ) {
        /**
         * fromName may be null while fromID is required.
         */
        data class From(
            val fromID: String,
            val fromName: String?,
        )

        data class ConversationID(
            val conversationID: String,
        )

        data class RecipientID(
            val recipientID: String,
        )
    }
}

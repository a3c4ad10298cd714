/*
 * Maps a JSON object holding an "activities" array and a "watermark" string into Kotlin objects
 * through Gson's @SerializedName keys. Each array entry becomes a MessagesList carrying the text,
 * the sender, and the conversation and recipient ids. Every property is nullable, so callers must
 * null-check the list, each element and each field.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as activity for "activities", so the
 * annotation decides the key, not the property name.
 */
data class ReceiveMessageResult(
    @SerializedName("activities") val activity: List<MessagesList?>?,
    @SerializedName("watermark") val watermark: String?
){

    /**
     * The nested "from", "conversation" and "recipient" objects are parsed into the small classes
     * below instead of flat strings.
     */
    data class MessagesList(
        @SerializedName("type") val type: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("timestamp") val timeStamp: String?,
        @SerializedName("serviceUrl") val serviceUrl: String?,
        @SerializedName("channelId") val channelId: String?,
        @SerializedName("from") val from: From?,
        @SerializedName("conversation") val conversation: ConversationID?,
        @SerializedName("recipient") val recipient: RecipientID?,
        @SerializedName("locale") val locale: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("speak") val speak: String?,
        @SerializedName("inputHint") val inputHint: String?,
        @SerializedName("replyToId") val replyToId: String?,
    ) {

        data class From(
            @SerializedName("id") val fromID: String?,
            @SerializedName("name") val fromName: String?
        )

        data class ConversationID(
            @SerializedName("id") val conversationID: String?
        )

        data class RecipientID(
            @SerializedName("id") val recipientID: String?
        )
    }
}

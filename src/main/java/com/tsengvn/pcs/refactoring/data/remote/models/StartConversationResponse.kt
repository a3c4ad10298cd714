/*
 * Maps the JSON reply to a conversation start request onto Kotlin properties through Gson.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a key missing from the reply stays null.
 */
data class StartConversationResponse(
    @SerializedName("conversationId") val conversationID: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("expires_in") val expireTime: Int?,
    @SerializedName("streamUrl") val streamURL: String?,
    @SerializedName("referenceGrammarId") val referenceGrammarID: String?
) {
}

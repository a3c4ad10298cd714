/*
 * Holds the "Messages" array of a response body, which Gson leaves null when it is absent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class MessagesBody(
    @SerializedName("Messages")
    val messages: List<Message>?
)

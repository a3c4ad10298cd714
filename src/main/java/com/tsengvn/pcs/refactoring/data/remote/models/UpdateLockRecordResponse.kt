/*
 * Gson fills this from the lock-record update reply, using the server's capitalised JSON keys;
 * every top-level field may be null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

class UpdateLockRecordResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
) {
    /**
     * Holds the list found under the Body.Notification key.
     */
    class Body(
        @SerializedName("Notification") val notifications: List<Notification>
    )
}

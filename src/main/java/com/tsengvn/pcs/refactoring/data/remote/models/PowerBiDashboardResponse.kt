/*
 * Gson maps a dashboard listing's JSON onto these classes by the serialized names, turning the
 * "value" array into nested Value entries.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class PowerBiDashboardResponse(
    @SerializedName("@odata.context")
    val odataContext: String?,
    @SerializedName("value")
    val value: List<Value?>?
) {
    /**
     * Every field is nullable, so a missing key leaves null; users has no element type, so Gson
     * fills it with generic maps or primitives.
     */
    data class Value(
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("embedUrl")
        val embedUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isReadOnly")
        val isReadOnly: Boolean?,
        @SerializedName("users")
        val users: List<Any?>?,
        @SerializedName("webUrl")
        val webUrl: String?
    )
}

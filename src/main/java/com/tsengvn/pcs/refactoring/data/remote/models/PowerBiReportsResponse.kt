/*
 * Gson parses a report listing into this wrapper and its nested Value entries, matching JSON keys
 * through the serialized names; nothing here checks the data.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class PowerBiReportsResponse(
    @SerializedName("@odata.context")
    val odataContext: String?,
    @SerializedName("value")
    val value: List<Value?>?
) {
    /**
     * Both the list and each element in it may be null, so callers must check every entry and
     * field; users is untyped, so Gson fills it with generic maps, lists or primitives.
     */
    data class Value(
        @SerializedName("datasetId")
        val datasetId: String?,
        @SerializedName("datasetWorkspaceId")
        val datasetWorkspaceId: String?,
        @SerializedName("embedUrl")
        val embedUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isFromPbix")
        val isFromPbix: Boolean?,
        @SerializedName("isOwnedByMe")
        val isOwnedByMe: Boolean?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("reportType")
        val reportType: String?,
        @SerializedName("users")
        val users: List<Any?>?,
        @SerializedName("webUrl")
        val webUrl: String?
    )
}

/*
 * Gson reads a tile listing into this wrapper, and its "value" array becomes nested Value entries
 * holding each tile's size and source ids.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class PowerBiTileResponse(
    @SerializedName("@odata.context")
    val odataContext: String?,
    @SerializedName("value")
    val value: List<Value?>?
) {
    /**
     * colSpan and rowSpan are nullable Int, so a missing key leaves null rather than zero, and
     * callers must choose their own default.
     */
    data class Value(
        @SerializedName("colSpan")
        val colSpan: Int?,
        @SerializedName("datasetId")
        val datasetId: String?,
        @SerializedName("embedUrl")
        val embedUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("reportId")
        val reportId: String?,
        @SerializedName("rowSpan")
        val rowSpan: Int?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("title")
        val title: String?
    )
}

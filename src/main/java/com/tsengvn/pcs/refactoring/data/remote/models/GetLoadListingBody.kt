/*
 * Gson maps each field to the annotated JSON key shown beside it.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * loadClass is the only nullable field and the only list.
 */
data class GetLoadListingBody(
    @SerializedName("iCompId") val iCompId: String,
    @SerializedName("sCompLtr") val sCompLtr: String,
    @SerializedName("sUserName") val sUserName: String,
    @SerializedName("iOffice") val iOffice: String,
    @SerializedName("LoadClass") val loadClass: List<String>?
)

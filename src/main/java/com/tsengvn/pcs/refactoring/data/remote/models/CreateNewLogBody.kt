/*
 * Wraps a nullable list of Log records under the tblSMLogs JSON key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreateNewLogBody(
    @SerializedName("tblSMLogs")
    val tblSMLogs: List<Log>?
)

/*
 * Same shape as the arrive batch, but its type field defaults to Deliver.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoadsToDeliver(
    @SerializedName("loads") val loads: List<LoadToImport>,
    @SerializedName("type") val type: String = "Deliver"
)

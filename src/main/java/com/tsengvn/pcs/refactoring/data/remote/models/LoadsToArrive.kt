/*
 * Batch body listing loads by id, with a type field that defaults to Arrived.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoadsToArrive(
    @SerializedName("loads") val loads: List<LoadToImport>,
    @SerializedName("type") val type: String = "Arrived"
)

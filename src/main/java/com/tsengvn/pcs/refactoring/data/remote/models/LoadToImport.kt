/*
 * Entry naming one load by its id, used in both the arrive and deliver batches.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoadToImport(@SerializedName("loadId") val loadId: Int)

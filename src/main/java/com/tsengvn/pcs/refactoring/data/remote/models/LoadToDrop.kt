/*
 * Request entry naming one load by id, with a drop option that defaults to Drop.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoadToDrop(
    @SerializedName("loadId") val loadId: Int,
    @SerializedName("dropOption") val dropOption: String = "Drop"
)

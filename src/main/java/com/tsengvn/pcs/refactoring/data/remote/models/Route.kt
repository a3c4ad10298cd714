/*
 * Gson maps the capitalized JSON keys IDNo, Stop and LoadID onto three non-null Int properties.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class Route(
        @SerializedName("IDNo")
        val idNo: Int,
        @SerializedName("Stop")
        val stop: Int,
        @SerializedName("LoadID")
        val loadId: Int)

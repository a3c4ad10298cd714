/*
 * Gson maps a reservation JSON object onto this immutable data class, reading each property from
 * the key named in its SerializedName annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so the model accepts keys that are missing or null.
 */
data class Reservation(
    @SerializedName("title")
    val title: String?,
    @SerializedName("load_class")
    val loadClass: String?,
    @SerializedName("idno")
    val idno: String?,
    @SerializedName("post_date")
    val postDate: String?,
    @SerializedName("load_id")
    val loadId: String?,
    @SerializedName("reservation")
    val reservation: String?,
    @SerializedName("allowrejectyn")
    val allowRejectYN: String?
)

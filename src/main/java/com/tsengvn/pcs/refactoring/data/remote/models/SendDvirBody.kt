package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * post_date defaults to device-local time when the object is built, as a 12-hour time with its
 * AM/PM marker.
 */
data class SendDvirBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("log_date")
    val logDate: String,
    @SerializedName("log_id")
    val logId: String,
    @SerializedName("log_dvirs")
    val logDvirs: String,
    @SerializedName("dvir_type_id")
    val dvirTypeId: String,
    @SerializedName("satisfactory_yn")
    val satisfactoryYn: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("post_date")
    val postDate: String = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(Calendar.getInstance().time)
)

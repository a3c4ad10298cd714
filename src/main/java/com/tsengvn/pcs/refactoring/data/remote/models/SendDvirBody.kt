package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * post_date defaults to device-local time when the object is built. hh is a 12-hour field with no
 * AM/PM marker, so 15:30 and 03:30 both format as 03:30.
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
    val postDate: String = SimpleDateFormat("MM/dd/yyyy hh:mm", Locale.US).format(Calendar.getInstance().time)
)

/*
 * Error report request body; Gson writes each field under the key named in its SerializedName
 * annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, so the timestamp and stack trace must already be formatted as
 * text.
 */
data class SendErrorLogBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("exception_datetime")
    val exceptionDatetime: String,
    @SerializedName("os_name")
    val osName: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("txt_Message")
    val txtMessage: String,
    @SerializedName("txt_StackTrace")
    val txtStackTrace: String
)

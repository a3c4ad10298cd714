/*
 * Gson model of one message: id, post date, title, body and sender, plus ELD log status fields,
 * all as nullable strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The ELD dates and times stay as unparsed strings.
 */
data class Message(
    @SerializedName("idno")
    val idNo: String?,
    @SerializedName("post_date")
    val postDate: String?,
    @SerializedName("msg_title")
    val msgTitle: String?,
    @SerializedName("msg_body")
    val msgBody: String?,
    @SerializedName("msgfrom")
    val msgFrom: String?,
    @SerializedName("eld_logstatus")
    val eldLogStatus: String?,
    @SerializedName("eld_logdate")
    val eldLogDate: String?,
    @SerializedName("eld_statusupdate_datetime")
    val eldStatusUpdateDatetime: String?
)

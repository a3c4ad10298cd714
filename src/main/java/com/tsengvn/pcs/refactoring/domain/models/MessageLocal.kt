/*
 * Holds one message with its sender and ELD log status; no field is nullable and every date is a
 * Long.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class MessageLocal(
    val type: String,
    val idNo: Long,
    val postDate: Long,
    val msgTitle: String,
    val msgBody: String,
    val msgFrom: String,
    val eldLogStatus: String,
    val eldLogDate: Long,
    val eldStatusUpdateDatetime: Long
)

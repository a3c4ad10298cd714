/*
 * Holds one comment on a report, with its sender, date and dashboard type.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class PowerBiCommentLocal(
    val key: String,
    val date: Long,
    val comment: String,
    val sender: String,
    val senderEmail: String,
    val reportId: String,
    val reportName: String,
    val reportDashboardType: String
)

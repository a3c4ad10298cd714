/*
 * Result of deleting loads: notifications plus error code, optional error and message.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DeleteLoadResultLocal(
    val notificationsList: List<NotificationsLocal>, val error: String?,
    val errorCode: String, val message: String
)

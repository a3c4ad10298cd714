/*
 * Pairs a list of notifications with an error string; only code in this module can construct it.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DeleteManagerTripResultLocal internal constructor(
        val notificationsList: List<NotificationsLocal>,
        val error: String
)

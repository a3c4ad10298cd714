/*
 * Same fields as DeleteLoadFromTripLocal minus the load list; error and notifications stay
 * mutable.
 */
package com.tsengvn.pcs.refactoring.domain.models

class DeleteManagerTripLocal(
    val customerId: String, val customerLetter: String, val username: String,
    val tripId: Int, var error: String = "",
    var notificationsList: List<NotificationsLocal>? = arrayListOf()
)

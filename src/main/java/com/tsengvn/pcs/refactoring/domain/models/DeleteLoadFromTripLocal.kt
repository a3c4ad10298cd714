/*
 * Names the loads to take off a trip; error and notifications start empty and stay mutable.
 */
package com.tsengvn.pcs.refactoring.domain.models

class DeleteLoadFromTripLocal(
    val customerId: String, val customerLetter: String, val username: String,
    val loads: List<Int>, val tripId: Int, var error: String = "",
    var notificationsList: List<NotificationsLocal>? = arrayListOf()
)

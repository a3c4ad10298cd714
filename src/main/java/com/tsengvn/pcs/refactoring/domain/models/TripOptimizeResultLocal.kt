/*
 * Holds an optimized trip result: response status and error fields, plus a body with miles, stop
 * list and notifications.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class TripOptimizeResultLocal(
    val body: Body,
    val error: String,
    val errorCode: String,
    val message: String,
    val status: Int
)  {
    data class Body(
        val miles: Int,
        val status: String,
        val stopListLocal: List<TripStopLocal>,
        val notification: List<NotificationsLocal>,
    )
}

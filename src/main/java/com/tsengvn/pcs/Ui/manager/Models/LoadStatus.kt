/*
 * Closed set of load states. Each object's toString gives its simple class name, such as
 * "Enroute", which toLoadStatus matches to rebuild a status. Unknown covers any unmatched text.
 */
package com.tsengvn.pcs.ui.manager.Models

sealed class LoadStatus {
    override fun toString(): String {
        return javaClass.simpleName
    }

    object Assigned: LoadStatus()
    object Dropped: LoadStatus()
    object Booked: LoadStatus()
    object Moving: LoadStatus()
    object Brokered: LoadStatus()
    object Ready: LoadStatus()
    object Dispatched: LoadStatus()
    object Reserved: LoadStatus()
    object Possible: LoadStatus()
    object Pending: LoadStatus()
    object Enroute: LoadStatus()
    object Unknown: LoadStatus()
}

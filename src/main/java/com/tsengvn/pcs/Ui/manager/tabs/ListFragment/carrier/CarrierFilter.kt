/*
 * Two filter choices for the carrier list: ALL or SUBMITTED_BID.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier

enum class CarrierFilter {
    ALL,
    SUBMITTED_BID
}

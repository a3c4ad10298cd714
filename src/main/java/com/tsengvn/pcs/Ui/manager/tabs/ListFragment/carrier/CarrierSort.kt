/*
 * Two sort keys for the carrier list: carrier name or bid amount.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier

enum class CarrierSort {
    CARRIER_NAME,
    BID_AMOUNT
}

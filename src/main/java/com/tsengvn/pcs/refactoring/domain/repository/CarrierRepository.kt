/*
 * Declares a carrier refresh taking an optional callback, null by default.
 */
package com.tsengvn.pcs.refactoring.domain.repository

interface CarrierRepository {
    fun refreshCarriers(onCompleted: (() -> Unit)? = null)
}

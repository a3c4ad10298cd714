/*
 * Defines numeric codes for a shipment's last recorded action and pairs each code with a display
 * string resource through the LastAction enum. The companion lookup turns a stored code back into
 * text. It falls back to a not-applicable string when the code matches no entry.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import androidx.annotation.StringRes
import com.tsengvn.pcs.R
import kotlin.jvm.JvmStatic

const val LA_ASSIGNED = 1

const val LA_CONFIRMED = 2

const val LA_AT_ORIGIN = 3

const val LA_LOADING = 4

const val LA_MOVING = 5

const val LA_AT_DESTINATION = 6

const val LA_UNLOADING = 7

const val LA_DROPPED = 8

const val LA_HOLD = 9

const val LA_REJECTED = 10

const val LA_CUSTOMS_HOLD = 11

const val LA_CUSTOMS_RELEASED = 12

const val LA_OUT_FOR_DELIVERY = 13

/**
 * Declaration order also sets the order of the last-action picker, where the chosen list index is
 * mapped back through values().
 */
enum class LastAction(val id: Int, @StringRes val stringRes: Int) {
    ASSIGNED(LA_ASSIGNED, R.string.la_assigned),
    CONFIRMED(LA_CONFIRMED, R.string.la_confirmed),
    AT_ORIGIN(LA_AT_ORIGIN, R.string.la_at_origin),
    LOADING(LA_LOADING, R.string.la_loading),
    MOVING(LA_MOVING, R.string.la_moving),
    AT_DESTINATION(LA_AT_DESTINATION, R.string.la_at_destination),
    UNLOADING(LA_UNLOADING, R.string.la_unloading),
    DROPPED(LA_DROPPED, R.string.la_dropped),
    HOLD(LA_HOLD, R.string.la_hold),
    REJECTED(LA_REJECTED, R.string.la_rejected),
    CUSTOMS_HOLD(LA_CUSTOMS_HOLD, R.string.la_customs_hold),
    CUSTOMS_RELEASED(LA_CUSTOMS_RELEASED, R.string.la_customs_released),
    OUT_FOR_DELIVERY(LA_OUT_FOR_DELIVERY, R.string.la_out_for_delivery);

    companion object {
        /**
         * Scans values() in order for a matching id; an unknown code such as 0 or 14 yields
         * R.string.non_applicable instead of throwing.
         */
        @JvmStatic
        fun getStringResById(id: Int): Int =
            values().firstOrNull { lastAction -> lastAction.id == id }?.stringRes
                ?: R.string.non_applicable
    }
}

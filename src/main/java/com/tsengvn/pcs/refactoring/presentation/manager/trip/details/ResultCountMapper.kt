/*
 * Maps any list to its element count as a decimal string, so three items give "3".
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import androidx.arch.core.util.Function

class ResultCountMapper : Function<List<*>, String> {
    override fun apply(loadsAndStops: List<*>): String {
        return (loadsAndStops).size.toString()
    }
}

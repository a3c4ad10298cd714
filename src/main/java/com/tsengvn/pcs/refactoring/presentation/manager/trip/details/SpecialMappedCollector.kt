/*
 * Forwards each received list to the wrapped collector as its size in text, so [a, b] emits "2".
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(value.size.toString())
    }
}

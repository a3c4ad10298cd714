/*
 * A Flow that does no work until collected, then re-emits each upstream list as its size string
 * through SpecialMappedCollector.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedFlow(private val upstream: Flow<List<*>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SpecialMappedCollector(collector))
    }
}

/*
 * Immutable record pairing a Long messageIdNo with the String didRespondYN.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class CarrierEditsLocal(
    val messageIdNo: Long,
    val didRespondYN: String
)

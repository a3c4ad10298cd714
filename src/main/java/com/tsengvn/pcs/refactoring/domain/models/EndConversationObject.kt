/*
 * Immutable pair of a type string and a sender id wrapped in FromID.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class EndConversationObject(
    val type: String,
    val from: FromID
) {
    data class FromID(val id: String)
}

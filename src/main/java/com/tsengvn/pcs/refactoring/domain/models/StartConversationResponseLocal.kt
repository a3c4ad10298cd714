/*
 * Immutable value holder of five fields with no defaults, so callers must supply each one.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class StartConversationResponseLocal(
    val conversationID: String,
    val token: String,
    val expireTime: Int,
    val streamURL: String,
    val referenceGrammar: String
)

package com.tsengvn.pcs.refactoring.domain.models

/**
 * Id of the activity the bot service took; "" when the response carried none.
 */
data class SendMessageResponseLocal(
    val id: String
)

/*
 * Pairs a log id with its parent id; rowNumber defaults to 0.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class LogTurnParentIdLocal(
    val rowNumber: Int = 0,
    val logId: String,
    val parentId: String
)

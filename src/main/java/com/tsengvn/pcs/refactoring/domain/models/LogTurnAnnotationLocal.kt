/*
 * Links a log turn to an annotation with comments; rowNumber defaults to 0.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class LogTurnAnnotationLocal(
    val rowNumber: Int = 0,
    val logTurnId: String,
    val annotationId: String,
    val comments: String
)

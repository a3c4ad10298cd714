/*
 * Gson reads the optional list from the JSON key LogViolationHistories, matching the property
 * name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

data class LogViolationsBody(
    val LogViolationHistories: List<LogViolationHistories>?
)

/*
 * Sort orders a user can pick for the trailer list.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

enum class TrailerSort {
    TRAILER_NUM, SERVICE_DATE
}

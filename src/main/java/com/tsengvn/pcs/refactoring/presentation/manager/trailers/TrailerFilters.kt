/*
 * Lists the trailer filter choices: all, or a single trailer status.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

enum class TrailerFilters {
    ALL, ENROUTE, AVAILABLE, DROP_UNLOAD
}

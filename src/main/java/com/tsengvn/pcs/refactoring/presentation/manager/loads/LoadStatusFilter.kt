/*
 * Status filters for loads; OPEN and READY exclude every load.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class LoadStatusFilter {
    ALL,
    AVAILABLE,
    ENROUTE,
    OPEN,
    READY
}

/*
 * Names the load sort keys; load ID is the only one defined.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

enum class LoadSort {
    LOAD_ID,
}

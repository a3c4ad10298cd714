package com.tsengvn.pcs.refactoring.presentation.manager.stops

/**
 * An enum for different cases of movements happened during drag and drop.
 * Used by [StopAdapter] to fix UI artifacts and to be able to differentiate the movements.
 */
enum class DragAndDropCase {
    /**
     * OTHER is the default and makes updateDroppedView refresh nothing.
     */
    FROM_FIRST, TO_FIRST, FROM_LAST, TO_LAST, OTHER
}

package com.tsengvn.pcs.refactoring.presentation.manager.stops

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    /**
     * Called after a drop with the final position. What it refreshes depends on the case last
     * passed to setDragAndDropCase.
     */
    fun updateDroppedView(newPosition: Int)

    /**
     * Informs Adapter on which case of onMove() method is currently being executed.
     * See [DragAndDropCase] for details.
     */
    fun setDragAndDropCase(dragAndDropCase: DragAndDropCase)

    /**
     * Returns the position of the last item on the adapter.
     * Intended to use for checking if the item being dragged is either the first or the last,
     * to handle two corresponding cases of UI artifacts appearing in [androidx.recyclerview.widget.RecyclerView].
     */
    fun lastPosition(): Int
}

package com.tsengvn.pcs.refactoring.presentation.manager.stops

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag up and down to reorder; no swipe. Each move tells the adapter which case it is,
 * and the drop lets it refresh the rows that gained or lost the first or last slot.
 */
class SimpleItemTouchCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val last = adapter.lastPosition()
        adapter.setDragAndDropCase(
            when {
                from == 0 -> DragAndDropCase.FROM_FIRST
                to == 0 -> DragAndDropCase.TO_FIRST
                from == last -> DragAndDropCase.FROM_LAST
                to == last -> DragAndDropCase.TO_LAST
                else -> DragAndDropCase.OTHER
            }
        )
        adapter.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.updateDroppedView(viewHolder.adapterPosition)
    }
}

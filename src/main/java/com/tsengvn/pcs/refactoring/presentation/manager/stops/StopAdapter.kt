/*
 * Shows a trip's stops as cards in a RecyclerView and lets the user reorder them with per-card up
 * and down buttons or by drag and drop through the ItemTouchHelperAdapter methods. Each move first
 * reports the two affected stops to the ReorderingButtonListener, then swaps them in place in the
 * shared list and tells the RecyclerView. Expansion, reorder enabling, search text and zone-only
 * mode are adapter-wide state read by every bind, so changing them rebinds all rows. After a drag
 * ends, updateDroppedView uses the case set through setDragAndDropCase to rebind the first or last
 * rows, whose button visibility depends on position.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.stops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.Util.TimeDateUtil.formatTime
import com.tsengvn.pcs.databinding.ItemStopBinding
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList

import java.util.Collections
import java.util.Locale

class StopAdapter(private val listener: ReorderingButtonListener) :
    RecyclerView.Adapter<StopAdapter.StopViewHolder>(),
    AdapterForSearchableList,
    ItemTouchHelperAdapter {

    /**
     * Holds the caller's list itself, not a copy; moves swap elements in it, so it must support
     * element replacement.
     */
    private var mList: List<TripStopLocal> = arrayListOf()
    var isExpanded: Boolean = false
        private set
    var isReorderEnabled = true
        private set
    /**
     * Has a public setter that does not notify, so a change only shows when rows are next bound.
     */
    var isSearchOnlyByZone = false
    /**
     * Kept upper-cased in the default locale by updateSearchString and passed to setAndHighlight
     * on every bind.
     */
    private var searchString: String = ""

    /**
     * Defines the [DragAndDropCase] for current drag and drop movement.
     */
    private var dragAndDropCase: DragAndDropCase = DragAndDropCase.OTHER

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun setList(list: List<TripStopLocal>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val binding = ItemStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Toggles the expanded state for all cards and rebinds so setExpandedView applies it.
     */
    fun expandCards() {
        if (!isExpanded) {
            isExpanded = true
        } else {
            isExpanded = false
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinding lets setReorderButtons show or hide the buttons on every card.
     */
    fun enableReorderButtons(enable: Boolean) {
        isReorderEnabled = enable
        notifyDataSetChanged()
    }

    override fun updateSearchString(text: String) {
        searchString = text.toUpperCase(Locale.getDefault())
        notifyDataSetChanged()
    }

    /**
     * A method required for item move support from the ItemTouchHelperAdapter interface.
     * Takes drop and target adapter positions,
     * performs reordering in the data source and updates the UI.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The listener is called before the swap, so it gets the stops at their old positions;
        // e.g. from 2 to 3 sends onReorderDown(stop 2, stop 3) and then swaps them.
        if (fromPosition < toPosition) {
            listener.onReorderDown(mList[fromPosition],
                    mList[toPosition])
            Collections.swap(mList, fromPosition, toPosition)
        } else {
            listener.onReorderUp(mList[fromPosition],
                    mList[toPosition])
            Collections.swap(mList, fromPosition, toPosition)
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Method updateDroppedView() performs UI updates after an item has been dropped.
     * Required for fixing UI artifact occurred when item is dragged to first or last adapter position.
     */
    override fun updateDroppedView(newPosition: Int) {
        // Rebinding the edge rows recomputes their reorder buttons; e.g. TO_LAST with 5 items and
        // newPosition 4 rebinds rows 3 and 4, and TO_FIRST with newPosition 0 rebinds rows 0 and
        // 1. OTHER needs no extra update.
        when (dragAndDropCase) {
            DragAndDropCase.FROM_FIRST -> {
                notifyItemChanged(0)
                notifyItemChanged(newPosition)
            }
            DragAndDropCase.TO_FIRST -> {
                notifyItemRangeChanged(newPosition, 2)
            }
            DragAndDropCase.FROM_LAST -> {
                notifyItemChanged(mList.size - 1)
                notifyItemChanged(newPosition)
            }
            DragAndDropCase.TO_LAST -> {
                notifyItemRangeChanged(newPosition - 1, 2)
            }
            else -> {}
        }
    }

    override fun setDragAndDropCase(case: DragAndDropCase) {
        this.dragAndDropCase = case
    }

    /**
     * Returns -1 for an empty list.
     */
    override fun lastPosition(): Int {
        return mList.size - 1
    }

    inner class StopViewHolder(val binding: ItemStopBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TripStopLocal) {
            binding.apply {
                tvStopNumber.text =
                        root.context.getString(R.string.stop_num_template, item.stop.toString())
                // Turns an enum name such as PICKUP into "Pickup".
                tvStopType.text = item.typeSC.toString()
                        .toLowerCase(Locale.getDefault())
                        .capitalize(Locale.getDefault())

                // Getting shipper/consignee name and highlighting search string in it
                if (!isSearchOnlyByZone) {
                    // Company and location are highlighted only in the all-fields search mode,
                    // while the zone is highlighted only in zone-only mode.
                    setAndHighlight(tvCompany, searchString, item.shipName)
                } else {
                    tvCompany.text = item.shipName
                }

                // Getting full location address and highlighting search string in it
                val fullAddress = item.fullAddress

                if (!isSearchOnlyByZone) {
                    setAndHighlight(tvLocation, searchString, fullAddress)
                } else {
                    tvLocation.text = fullAddress
                }

                tvDate.text = formatDate(item.shipDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy")

                val time = formatTime(item.shipTime,
                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
                val timeTo = formatTime(item.shipTimeTo,
                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
                // Joins the time window so that "08:00 AM" and "10:00 AM" give "08:00 AM - 10:00
                // AM", one blank end leaves just the other, and both blank give an empty string.
                val timeString: StringBuilder = StringBuilder()
                if (!time.isBlank()) timeString.append(time)
                if (!time.isBlank() && !timeTo.isBlank()) timeString.append(" - ")
                if (!timeTo.isBlank()) timeString.append(timeTo)
                tvTime.text = timeString.toString()

                if (isSearchOnlyByZone) {
                    setAndHighlight(tvZone, searchString, item.zn)
                } else {
                    tvZone.text = item.zn
                }

                tvLoadNum.text = item.loadID.toString()
                tvPhoneNum.text = item.tel

                // Deliver and drop stops get a green pin, pickups red, and any other type blue.
                when (item.typeSC) {
                    StopType.DELIVER, StopType.DROP -> ivPin.setColorFilter(
                            root.context.resources.getColor(R.color.pin_green)
                    )
                    StopType.PICKUP -> ivPin.setColorFilter(
                            root.context.resources.getColor(R.color.red)
                    )
                    else -> ivPin.setColorFilter(
                            root.context.resources.getColor(R.color.pin_blue)
                    )
                }

                btnReorderDown.setOnClickListener {
                    // Looks the stop up again at click time, since earlier moves may have shifted
                    // it since this bind; -1 means it is no longer in the list.
                    val indexOfItem = mList.indexOf(item)
                    if (indexOfItem != -1 && indexOfItem != mList.size - 1 && mList.size > 1) {
                        listener.onReorderDown(item,
                                mList[indexOfItem + 1])
                        Collections.swap(mList, indexOfItem, indexOfItem + 1)
                        notifyItemMoved(indexOfItem, indexOfItem + 1)
                        when {
                            // Rebinds the rows at an edge so their button visibility matches their
                            // new position; e.g. with 4 items, moving index 2 down rebinds rows 2
                            // and 3, and moving index 0 down rebinds rows 0 and 1.
                            indexOfItem + 1 == mList.size - 1 -> notifyItemRangeChanged(mList.size - 2, 2)
                            indexOfItem == 0 -> notifyItemRangeChanged(0, 2)
                        }
                    }
                }

                btnReorderUp.setOnClickListener {
                    val indexOfItem = mList.indexOf(item)
                    if (indexOfItem != -1 && indexOfItem != 0 && mList.size > 1) {
                        listener.onReorderUp(item,
                                mList[indexOfItem - 1])
                        Collections.swap(mList, indexOfItem, indexOfItem - 1)
                        notifyItemMoved(indexOfItem, indexOfItem - 1)
                        when {
                            // Mirrors the down button: moving into index 0 rebinds rows 0 and 1,
                            // and moving off the last index rebinds the last two rows.
                            indexOfItem - 1 == 0 -> notifyItemRangeChanged(0, 2)
                            indexOfItem == mList.size - 1 -> notifyItemRangeChanged(mList.size - 2, 2)
                        }
                    }
                }

                // Runs after the listeners are set so visibility reflects the current adapter-wide
                // flags.
                setExpandedView()
                setReorderButtons(item)
            }
        }

        /**
         * Shows or hides the extra card details depending on whether the cards
         * are expanded by [expandCards].
         */
        private fun setExpandedView() {
            binding.apply {
                tvLoadNumLabel.visibility = if (isExpanded) View.VISIBLE else View.GONE
                tvLoadNum.visibility = if (isExpanded) View.VISIBLE else View.GONE
                tvPhoneNumLabel.visibility = if (isExpanded) View.VISIBLE else View.GONE
                tvPhoneNum.visibility = if (isExpanded) View.VISIBLE else View.GONE
                tvLocation.isSingleLine = !isExpanded
            }
        }

        /**
         * Determines whether to show or hide re-ordering buttons for the current card.
         * Both buttons are hidden while reordering is disabled.
         */
        private fun setReorderButtons(item: TripStopLocal) {
            var firstItem = false
            var lastItem = false
            // An item matching index 0 sets firstItem, and also lastItem when it is the only item.
            // An item not found sets neither flag.
            when (mList.indexOf(item)) {
                0 -> {
                    firstItem = true
                    lastItem = mList.size == 1
                }
                // Only reached for indexes other than 0, so a single-item list is handled by the
                // branch above.
                mList.size - 1 -> lastItem = true
            }
            binding.apply {
                // Up is hidden on the first card and down on the last, and both are hidden while
                // reordering is disabled.
                btnReorderUp.visibility =
                        if ((isReorderEnabled) and (!firstItem)) View.VISIBLE else View.GONE
                btnReorderDown.visibility =
                        if ((isReorderEnabled) and (!lastItem)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Both callbacks receive the moved stop and its neighbour before the list is swapped.
     */
    interface ReorderingButtonListener {
        fun onReorderUp(item: TripStopLocal, previous: TripStopLocal)
        fun onReorderDown(item: TripStopLocal, next: TripStopLocal)
    }
}

/*
 * Shows trailers in a RecyclerView list, using DiffUtil to match rows by trailerId and to compare
 * their contents with equals. Each row binds address, numbers, specs, service date, driver and
 * status. Searchable text fields get the current uppercased query through setAndHighlight.
 * updateSearchString saves a new query and rebinds every row. The mode chosen at construction
 * decides whether rows show an assign control, which hands the trailer to the optional listener.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.databinding.ItemTrailerBinding
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerStatus
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.turingtechnologies.materialscrollbar.INameableAdapter
import java.util.Locale

class TrailerAdapter(val mode: SearcheableListsMode, var onAssignTrailerClickListener: OnAssignTrailerClickListener? = null) : ListAdapter<TrailerLocal, TrailerAdapter.TrailerViewHolder>(DIFF_CALLBACK), INameableAdapter, AdapterForSearchableList {
    companion object {
        const val HASH_CHAR = '#'
        /**
         * Two rows count as the same item when their trailerId matches. They are redrawn when
         * TrailerLocal's equals reports any difference.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrailerLocal>() {
            override fun areItemsTheSame(oldItem: TrailerLocal, newItem: TrailerLocal): Boolean {
                return oldItem.trailerId == newItem.trailerId
            }

            override fun areContentsTheSame(oldItem: TrailerLocal, newItem: TrailerLocal): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Read by every bind call and set only by updateSearchString, which stores it uppercased. It
     * is empty until the first query.
     */
    private var searchString: String = ""

    inner class TrailerViewHolder(private val binding: ItemTrailerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrailerLocal) {
            with(binding) {
                item.let {
                    root.clipToOutline = true

                    // Empty fields are cleared explicitly because a recycled holder may still show
                    // the previous trailer's text.
                    if (it.fullAddress.isNotEmpty()) {
                        tvAddress.setAndHighlight(searchString, it.fullAddress)
                    } else {
                        tvAddress.text = ""
                    }

                    if (it.trailerNumber.isNotEmpty()) {
                        tvTrailerNo.setAndHighlight(searchString, it.trailerNumber)
                    } else {
                        tvTrailerNo.text = ""
                    }

                    if (it.onUnit.isNotEmpty()) {
                        tvUnitNumber.setAndHighlight(searchString, it.onUnit)
                    } else {
                        tvUnitNumber.text = ""
                    }

                    tvMake.text = it.make
                    tvYear.text = it.modelYear
                    tvModel.text = it.model
                    tvType.text = it.typeId
                    // Zero counts as unknown and shows blank. For example, 0.0f gives "" and 53.0f
                    // gives "53.0".
                    tvLength.text = if (it.length != 0.0f) {
                        it.length.toString()
                    } else {
                        ""
                    }

                    tvHeight.text = if (it.height != 0f) {
                        it.height.toString()
                    } else {
                        ""
                    }

                    tvServiceDate.apply {
                        // A timestamp of 0L counts as no service date. Any other value is
                        // formatted as MM/dd/yyyy before it is passed on.
                        if (it.lastServiceDate != 0L) {
                            setAndHighlight(searchString, convertLongToDate(it.lastServiceDate, "MM/dd/yyyy"))
                        } else {
                            text = ""
                        }
                    }

                    if (it.driverName.isNotEmpty()) {
                        tvDriverName.setAndHighlight(searchString, it.driverName)
                    } else {
                        tvDriverName.text = ""
                    }

                    val context = root.context
                    // Statuses without a string resource fall back to the value's toString text.
                    tvTrailerStatus.text = when (it.posStatus) {
                        TrailerStatus.Available -> context.getString(R.string.available)
                        TrailerStatus.Enroute -> context.getString(R.string.enroute)
                        TrailerStatus.DropUnload -> context.getString(R.string.drop_unload)
                        else -> it.posStatus.toString()
                    }

                    // In EDIT_MODE the listener property is read only when the click happens, so a
                    // listener set later still works. When it is null, the click does nothing. For
                    // any mode other than these two, the visibility left by the view's last use is
                    // kept.
                    when (mode) {
                        SearcheableListsMode.EDIT_MODE -> {
                            layoutAssign.visibility = View.VISIBLE
                            layoutAssign.setOnClickListener {
                                onAssignTrailerClickListener?.assignTrailer(item)
                            }
                        }
                        SearcheableListsMode.VIEW_MODE -> {
                            layoutAssign.visibility = View.GONE
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemTrailerBinding.inflate(inflater, parent, false)
        return TrailerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    /**
     * Supplies the character shown for a position. An empty trailerNumber or a bad index throws,
     * and that case yields '#'.
     */
    override fun getCharacterForElement(element: Int): Char? {
        return try {
            getItem(element).trailerNumber[0]
        } catch (e: Exception) {
            HASH_CHAR
        }
    }

    /**
     * All rows are rebound because the highlighting depends on the query, not on item data, so a
     * DiffUtil submit would not see the change.
     */
    override fun updateSearchString(text: String) {
        searchString = text.uppercase(Locale.getDefault())
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host to react when an assign control is clicked in EDIT_MODE.
     */
    interface OnAssignTrailerClickListener {
        fun assignTrailer(selectedTrailer: TrailerLocal)
    }
}

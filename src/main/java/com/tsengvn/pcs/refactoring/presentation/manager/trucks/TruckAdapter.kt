/*
 * Shows TruckLocal records in a RecyclerView, and DiffUtil works out row changes when a new list
 * is submitted. Each bind fills one row from a truck, passing the searchable fields through
 * setAndHighlight with the adapter's shared searchString. updateSearchString changes that string
 * and forces a full rebind. The mode, fixed at construction, decides whether rows offer an assign
 * control that reports the tapped truck to the listener.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.databinding.ItemTruckBinding
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.turingtechnologies.materialscrollbar.INameableAdapter

import java.util.Locale

/**
 * The listener is a var read at tap time, so it can be set after construction; while it is null,
 * the assign tap does nothing.
 */
class TruckAdapter(
     val mode: SearcheableListsMode,
     var onAssignTruckClickListener: OnAssignTruckClickListener? = null
) :
    ListAdapter<TruckLocal, TruckAdapter.TruckViewHolder>(DIFF_CALLBACK),
    INameableAdapter, AdapterForSearchableList {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TruckLocal>() {

            // Rows are matched by truckID, so an edited truck keeping its ID stays the same row
            // and is only rebound.
            override fun areItemsTheSame(oldItem: TruckLocal, newItem: TruckLocal): Boolean {
                return oldItem.truckID == newItem.truckID
            }

            // Uses TruckLocal's equals, so whatever it compares decides when an existing row is
            // rebound.
            override fun areContentsTheSame(oldItem: TruckLocal, newItem: TruckLocal): Boolean {
                return oldItem == newItem
            }
        }

        const val HASH_CHAR = '#'
    }

    /**
     * Holds the uppercased text from updateSearchString and is read by every bind; it stays empty
     * until the first update.
     */
    private var searchString = ""

    inner class TruckViewHolder(private val binding: ItemTruckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TruckLocal) {
            binding.root.clipToOutline = true

            // Empty fields are cleared because view holders are recycled, and a cleared field no
            // longer shows the previous truck's text.
            if (item.fullAddress.isNotEmpty()) {
                setAndHighlight(binding.tvAddress, searchString, item.fullAddress)
            } else {
                binding.tvAddress.text = ""
            }

            if (item.truckNumber.isNotEmpty()) {
                setAndHighlight(binding.tvTruckId, searchString, item.truckNumber)
            } else {
                binding.tvTruckId.text = ""
            }
            if (item.unitID.isNotEmpty()) {
                setAndHighlight(binding.tvUnitNumber, searchString, item.unitID)
            } else {
                binding.tvUnitNumber.text = ""
            }

            if (item.make.isNotEmpty()) {
                setAndHighlight(binding.tvMake, searchString, item.make)
            } else {
                binding.tvMake.text = ""
            }

            if (item.driverName.isNotEmpty()) {
                setAndHighlight(binding.tvDriverName, searchString, item.driverName)
            } else {
                binding.tvDriverName.text = ""
            }

            binding.tvYear.text = item.modelYear
            binding.tvModel.text = item.model
            // A null odometer estimate shows as an empty field.
            binding.tvOdometer.text = item.estODO?.toString() ?: ""
            binding.tvServiceDate.text = convertLongToDate(item.dateInSvc, "MM/dd/yyyy")
            binding.tvTruckStatus.text = item.posStatus

            when (mode) {
                SearcheableListsMode.VIEW_MODE -> {
                    binding.layoutAssign.visibility = View.GONE
                }
                SearcheableListsMode.EDIT_MODE -> {
                    binding.layoutAssign.visibility = View.VISIBLE
                    // The lambda captures this bind's item and replaces the old listener on each
                    // rebind, so a recycled row assigns the truck it now shows.
                    binding.layoutAssign.setOnClickListener {
                        onAssignTruckClickListener?.assignTruck(item)
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TruckViewHolder {

        return TruckViewHolder(
            ItemTruckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TruckViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Falls back to '#' when the truck number is missing or empty
    override fun getCharacterForElement(element: Int): Char? {
        // Any exception falls back to '#', including an element index outside the current list.
        try {
            return getItem(element).truckNumber[0]
        } catch (e: Exception) {
            return HASH_CHAR
        }
    }

    override fun updateSearchString(text: String) {
        searchString = text.uppercase(Locale.getDefault())
        // A full rebind is needed because the items are unchanged, so DiffUtil would find nothing
        // to update.
        notifyDataSetChanged()
    }

    interface OnAssignTruckClickListener{
        fun assignTruck(selectedTruck: TruckLocal)
    }
}

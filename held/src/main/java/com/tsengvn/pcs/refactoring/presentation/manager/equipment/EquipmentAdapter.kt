/*
 * Shows equipment items in a RecyclerView list, diffing submitted lists with DIFF_CALLBACK and
 * binding each row through a data-binding layout. A search string set through updateSearchString
 * is kept in upper case and shared by every view holder. Each holder passes it, together with the
 * item's location and id, to setAndHighlight on the address and card-number views. Because the
 * holders are inner classes, they read the adapter's current searchString each time they bind.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.databinding.ItemDispatchEqptBinding
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList

import java.util.Locale

class EquipmentAdapter : ListAdapter<EquipmentItemLocal, EquipmentAdapter.EquipmentViewHolder>(DIFF_CALLBACK), AdapterForSearchableList {

    companion object {
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<EquipmentItemLocal>() {
            override fun areItemsTheSame(
                oldItem: EquipmentItemLocal,
                newItem: EquipmentItemLocal,
            ) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: EquipmentItemLocal,
                newItem: EquipmentItemLocal,
            ) =
                oldItem.id == newItem.id
        }
    }

    /**
     * Starts empty and is held in upper case once updateSearchString has run; it is read by every
     * bind.
     */
    var searchString: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        return EquipmentViewHolder(
            ItemDispatchEqptBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        return holder.bind(getItem(position))
    }

    override fun updateSearchString(text: String) {
        // Uppercases with the default locale, so "ab12" becomes "AB12", before the rows use it.
        searchString = text.uppercase(Locale.getDefault())
        // Invalidates the whole list so every visible row is rebound with the new string, even
        // when the items themselves did not change.
        notifyDataSetChanged()
    }

    inner class EquipmentViewHolder(private val binding: ItemDispatchEqptBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(equipmentItem: EquipmentItemLocal) {
            binding.apply {
                item = equipmentItem
                root.clipToOutline = true
                // Applies pending binding updates now, before the two text views are set directly
                // below.
                executePendingBindings()
                tvAddress.setAndHighlight(searchString, equipmentItem.location)
                tvItemCardNumber.setAndHighlight(searchString, equipmentItem.id)
            }
        }
    }
}

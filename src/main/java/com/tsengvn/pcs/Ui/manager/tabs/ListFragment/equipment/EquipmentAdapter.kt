/*
 * Shows EquipmentItem rows in a RecyclerView through data binding, with ListAdapter comparing each
 * submitted list against the previous one using DIFF_CALLBACK. The callback matches rows by id,
 * and only rows whose items are no longer equal are rebound. onCreateViewHolder inflates a fresh
 * row binding, and onBindViewHolder passes the item at that position to the holder's bind.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.databinding.ItemDispatchEqptBinding
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem

class EquipmentAdapter : ListAdapter<EquipmentItem, EquipmentAdapter.EquipmentViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EquipmentItem>() {
            override fun areItemsTheSame(oldItem: EquipmentItem, newItem: EquipmentItem): Boolean = oldItem.id == newItem.id
            // Relies on EquipmentItem's equals, so a changed field under the same id triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: EquipmentItem, newItem: EquipmentItem): Boolean = oldItem == newItem
        }
    }

    inner class EquipmentViewHolder(private val binding: ItemDispatchEqptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EquipmentItem) {
            binding.item = item
            binding.root.clipToOutline = true
            // Applies the new item at once instead of on the next frame, so a recycled row never
            // briefly shows its previous item.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        return EquipmentViewHolder(
            ItemDispatchEqptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

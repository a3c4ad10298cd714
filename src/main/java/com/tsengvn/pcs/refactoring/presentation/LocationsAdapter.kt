/*
 * Shows locations in a RecyclerView list and passes the current search text to setAndHighlight for
 * each row's company name and address. updateSearchString stores the query and rebinds every row.
 * bind then reads the new searchString through the inner view holder. Row clicks send the tapped
 * location to the optional listener given at construction.
 */
package com.tsengvn.pcs.refactoring.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.databinding.ItemCompanyLocationBinding
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList

import java.util.Locale

class LocationsAdapter(
    private val clickListener: ((LocationLocal) -> Unit)? = null
) : ListAdapter<LocationLocal, LocationsAdapter.LocationsViewHolder>(DIFF_CALLBACK),
    AdapterForSearchableList {

    companion object {
        /**
         * Rows are the same item when locationId matches. Their content is unchanged only when the
         * whole LocationLocal is equal, so an edited location with the same id is rebound in place
         * rather than removed and inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocationLocal>() {
            override fun areItemsTheSame(oldItem: LocationLocal, newItem: LocationLocal): Boolean {
                return oldItem.locationId == newItem.locationId
            }

            override fun areContentsTheSame(oldItem: LocationLocal, newItem: LocationLocal): Boolean {
                return oldItem == newItem
            }
        }
    }

    // this field will be updated to highlight search text
    var searchString: String = ""

    /**
     * Inner so that bind reads the adapter's current searchString each time a row is bound.
     */
    inner class LocationsViewHolder(private val binding: ItemCompanyLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LocationLocal, clickListener: ((LocationLocal) -> Unit)?) {
            binding.apply {
                // Clips the row's children to the root view's outline.
                root.clipToOutline = true
                location = item
                // The click handler is set again on each bind, so a recycled row always reports
                // the item it now shows. A null listener makes taps do nothing.
                layoutAssign.setOnClickListener { clickListener?.invoke(item) }
                setAndHighlight(tvCompanyName, searchString, item.companyName)
                setAndHighlight(tvAddress, searchString, item.fullAddress)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsViewHolder {
        val binding = ItemCompanyLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LocationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationsViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    override fun updateSearchString(text: String) {
        // The query is stored upper-cased in the default locale. Every row is rebound because any
        // row's text may match, and the list itself has not changed for DiffUtil to detect.
        searchString = text.toUpperCase(Locale.getDefault())
        notifyDataSetChanged()
    }

}

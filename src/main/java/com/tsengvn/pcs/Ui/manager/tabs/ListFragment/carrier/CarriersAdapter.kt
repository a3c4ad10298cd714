/*
 * A RecyclerView list adapter that binds each Carrier into an item layout and forwards its assign
 * and pay-change button taps to an optional listener. CarrierComparator tells the list diff which
 * rows are the same carrier by id and which need rebinding by equality.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.BR
import com.tsengvn.pcs.databinding.CarrierItemBinding
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier

class CarriersAdapter(
    val listener: OnCarrierSelectionListener?
) : ListAdapter<Carrier, CarriersAdapter.CarrierViewHolder>(
    CarrierComparator()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrierViewHolder {
        // Inflated without the parent, so the item root does not get layout params from the
        // RecyclerView.
        val itemBinding = CarrierItemBinding.inflate(LayoutInflater.from(parent.context))

        return CarrierViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CarrierViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    /**
     * Inner so each holder can reach the adapter's listener.
     */
    inner class CarrierViewHolder(
        private val cardItemBinding: CarrierItemBinding
    ) : RecyclerView.ViewHolder(cardItemBinding.root) {
        fun bind(carrier: Carrier) {
            // data binding variable id of the carrier item
            cardItemBinding.setVariable(BR.carrier, carrier)
            // Click handlers are replaced on every bind, so a recycled holder reports the carrier
            // it now shows; with a null listener taps do nothing.
            cardItemBinding.assignButton.setOnClickListener{
                listener?.carrierSelected(carrier)
            }
            cardItemBinding.carrierPayChange.setOnClickListener {
                listener?.editCarrierPay(carrier)
            }
        }
    }

    class CarrierComparator : DiffUtil.ItemCallback<Carrier>() {
        override fun areItemsTheSame(oldItem: Carrier, newItem: Carrier) =
            oldItem.id == newItem.id

        /**
         * Uses Carrier's equals to decide whether a row with the same id must be redrawn.
         */
        override fun areContentsTheSame(oldItem: Carrier, newItem: Carrier) =
            oldItem == newItem
    }

    interface OnCarrierSelectionListener{
        fun carrierSelected(selectedCarrier: Carrier)
        fun editCarrierPay(selectedCarrier: Carrier)
    }
}

/*
 * Shows manager trips in a RecyclerView list, choosing one of two card layouts for each row from
 * the trip's carrier id. A null or zero carrier id gives the company card, and any other value
 * gives the brokered card. Each bind connects the card's buttons to the adapter's nullable
 * listener properties. It also passes the row's text fields, with the shared search string, to
 * setAndHighlight. Calling updateSearchString stores new search text and rebinds every row, so the
 * display follows the latest query.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.databinding.BrokeredTripCardBinding
import com.tsengvn.pcs.databinding.CompanyTripCardBinding
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.turingtechnologies.materialscrollbar.INameableAdapter
import java.util.Locale

class TripAdapter(val mode: SearcheableListsMode) :
    ListAdapter<ManagerTripLocal, TripAdapter.TripViewHolder>(DIFF_CALLBACK), INameableAdapter,
    AdapterForSearchableList {
    /**
     * Callbacks set by the owning screen; any left null makes its button do nothing when tapped.
     */
    var deleteListener: ((ManagerTripLocal) -> Unit)? = null
    var selectListener: ((ManagerTripLocal) -> Unit)? = null
    var driverPayListener: ((ManagerTripLocal) -> Unit)? = null
    var coDriverPayListener: ((ManagerTripLocal) -> Unit)? = null
    var carrierPayListener: ((ManagerTripLocal) -> Unit)? = null
    var noteReviewListener: ((ManagerTripLocal) -> Unit)? = null
    /**
     * Uppercased search text shared by all rows; it is empty until updateSearchString is first
     * called.
     */
    private var searchString = ""

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ManagerTripLocal>() {
            override fun areItemsTheSame(
                oldItem: ManagerTripLocal, newItem: ManagerTripLocal
            ): Boolean = oldItem == newItem
            override fun areContentsTheSame(
                oldItem: ManagerTripLocal, newItem: ManagerTripLocal
            ): Boolean = oldItem.id == newItem.id
        }
    }

    inner class TripViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, so click handlers are replaced each time and capture the trip now
         * shown in this recycled holder, not a trip it showed earlier.
         */
        fun bind(trip: ManagerTripLocal) {
            // Clips the card's content to the root view's outline shape.
            binding.root.clipToOutline = true
            binding.root.setOnClickListener {
                selectListener?.invoke(trip)
            }

            // The binding's concrete type, fixed by onCreateViewHolder from the view type, decides
            // which buttons exist. Only company cards have driver and co-driver pay buttons, and
            // only brokered cards have carrier pay.
            if (binding is CompanyTripCardBinding) {
                binding.cvDriverPay.setOnClickListener {
                    driverPayListener?.invoke(trip)
                }

                binding.cvCoDriverPay.setOnClickListener {
                    coDriverPayListener?.invoke(trip)
                }

                binding.cvEditTrip.setOnClickListener {
                    noteReviewListener?.invoke(trip)
                }

                binding.cvDeleteTrip.setOnClickListener {
                    deleteListener?.invoke(trip)
                }
                setSearchTextHighlights(binding, trip)
            } else if (binding is BrokeredTripCardBinding) {
                binding.cvCarrierPay.setOnClickListener {
                    carrierPayListener?.invoke(trip)
                }

                binding.cvEditTrip.setOnClickListener {
                    noteReviewListener?.invoke(trip)
                }

                binding.cvDeleteTrip.setOnClickListener {
                    deleteListener?.invoke(trip)
                }
                setSearchTextHighlights(binding, trip)
            }
            // Data binding variable id of the layout's trip variable
            binding.setVariable(8, trip)
        }
    }

    /**
     * Null text fields become empty strings, so every view is set on each bind and no text is left
     * over from a trip this holder showed before.
     */
    private fun setSearchTextHighlights(binding: ViewDataBinding, trip: ManagerTripLocal) {
        val id = trip.id.toString()
        val destinationAddress = trip.getFullDestinationAddressString()
        val originAddress = trip.getFullOriginAddressString()
        val driverName = trip.driverName ?: ""
        val coDriverName = trip.coDriverName ?: ""
        val truckNumber = trip.truckNumber ?: ""
        val unitNumber = trip.unitNumber ?: ""
        val trailer1 = trip.trailerNumber1 ?: ""
        val trailer2 = trip.trailerNumber2 ?: ""

        if (binding is CompanyTripCardBinding) {
            setAndHighlight(binding.tvTripNumber, searchString, id)
            setAndHighlight(binding.tvDriverName, searchString, driverName)
            setAndHighlight(binding.tvCoDriverName, searchString, coDriverName)
            setAndHighlight(binding.tvTruckValue, searchString, truckNumber)
            setAndHighlight(binding.tvUnitNumber, searchString, unitNumber)
            setAndHighlight(binding.tvTrailer1Value, searchString, trailer1)
            setAndHighlight(binding.tvTrailer2Value, searchString, trailer2)
            setAndHighlight(binding.tvDestinationAddress, searchString, destinationAddress)
            setAndHighlight(binding.tvOriginAddress, searchString, originAddress)
        } else if (binding is BrokeredTripCardBinding) {
            setAndHighlight(binding.tvTripNumber, searchString, id)
            // Carrier name and carrier reference are shown only on brokered cards.
            setAndHighlight(binding.tvCarrierName, searchString, trip.carrierName ?: "")
            setAndHighlight(binding.tvDriverNameValue, searchString, driverName)
            setAndHighlight(  binding.tvTruckValue, searchString, truckNumber)
            setAndHighlight(  binding.tvTrailer1Value, searchString, trailer1)
            setAndHighlight(  binding.tvOriginAddress, searchString, originAddress)
            setAndHighlight(  binding.tvDestinationAddress, searchString, destinationAddress)
            setAndHighlight(  binding.tvRefNumberValue, searchString, trip.carrierRef ?: "")
        }
    }

    override fun getCharacterForElement(element: Int): Char {
        return 0.digitToChar()
    }

    /**
     * A null carrierId maps to 0. For example, carrierId 5 gives view type 5, and
     * onCreateViewHolder treats that as brokered because only 0 selects the company card.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).carrierId ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        // Any nonzero view type falls to the brokered layout. The holder keeps the binding so that
        // bind can test its type.
        if (viewType == 0) {
            val binding: CompanyTripCardBinding = CompanyTripCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TripViewHolder(binding)

        } else {
            val binding: BrokeredTripCardBinding = BrokeredTripCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TripViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun updateSearchString(text: String) {
        // The query is uppercased once here rather than for each row; for example, "tx 12" is
        // stored as "TX 12".
        searchString = text.uppercase(Locale.getDefault())
        // Every row's text handling depends on the query, so all rows are rebound, not just items
        // whose data changed.
        notifyDataSetChanged()
    }
}

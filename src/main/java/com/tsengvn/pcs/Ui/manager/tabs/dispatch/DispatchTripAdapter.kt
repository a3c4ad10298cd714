/*
 * Shows dispatch trips in a RecyclerView with two card layouts. Trips with carrierId 0 get the
 * company card and all others get the brokered card. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills its text fields
 * from the trip. The pay, edit and delete buttons on either card pass the bound trip to three
 * optional callbacks that the host sets. Lists arrive through ListAdapter's submitList, which
 * compares old and new lists with DIFFCALLBACK.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.databinding.BrokeredTripCardBinding
import com.tsengvn.pcs.databinding.CompanyTripCardBinding
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal

class DispatchTripAdapter : ListAdapter<ManagerTripLocal, DispatchTripAdapter.DispatchTripViewHolder>(DIFFCALLBACK) {

    /**
     * Callbacks are read when a button is clicked, not when the row is bound, so setting them
     * after submitList still takes effect. While a callback is null, its button does nothing. The
     * pay button on either card calls calcPayListener.
     */
    var calcPayListener: ((ManagerTripLocal) -> Unit?)? = null
    var tripNotesListener: ((ManagerTripLocal) -> Unit?)? = null
    var deleteTripListener: ((ManagerTripLocal) -> Unit?)? = null

    companion object {
        /**
         * View type codes that getItemViewType returns and onCreateViewHolder matches.
         */
        private const val TYPE_COMPANY_TRIP = 1
        private const val TYPE_BROKERED_TRIP = 2

        /**
         * ListAdapter uses this to decide which rows to move, rebind or animate when a new list is
         * submitted.
         */
        val DIFFCALLBACK = object : DiffUtil.ItemCallback<ManagerTripLocal>(){
            override fun areItemsTheSame(
                oldItem: ManagerTripLocal,
                newItem: ManagerTripLocal
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ManagerTripLocal,
                newItem: ManagerTripLocal
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Holds the binding as the common ViewDataBinding type, so onBindViewHolder checks its
     * concrete class to learn which card it has.
     */
    inner class DispatchTripViewHolder(val tripCardBinding: ViewDataBinding) : RecyclerView.ViewHolder(tripCardBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DispatchTripViewHolder {

        //Initialize layout with appropriate layout
        val binding = when(viewType){
            TYPE_COMPANY_TRIP -> CompanyTripCardBinding.inflate(LayoutInflater.from(parent.context))
            TYPE_BROKERED_TRIP -> BrokeredTripCardBinding.inflate(LayoutInflater.from(parent.context))
            else -> null
        }

        //this should NOT be null!!!
        return DispatchTripViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: DispatchTripViewHolder, position: Int) {

        // Each click lambda captures this trip, so a click reports the item that was bound to the
        // row. Rebinding the row replaces the listeners.
        val trip = getItem(position)

        when(val binding = holder.tripCardBinding){
            is CompanyTripCardBinding -> {
                // Clips the card's children to the outline of the root view, so content stays
                // inside the shape its background defines.
                binding.root.clipToOutline = true
                binding.cvDriverPay.setOnClickListener {
                    calcPayListener?.invoke(trip)
                }
                with(binding){
                    tvDriverName.text = trip.driverName
                    tvTripNumber.text = trip.id.toString()
                    tvUnitNumber.text = trip.unitNumber
                    tvStartDate.text = trip.originTime.toString()
                    tvOriginAddress.text = trip.originAddress
                    tvEndDate.text = trip.destinationTime.toString()
                    tvDestinationAddress.text = trip.destinationAddress
                    tvTruckValue.text = trip.truckNumber
                    tvTrailer1Value.text = trip.trailerNumber1
                    tvTrailer2Value.text = trip.trailerNumber2
                    tvTotalMilesValue.text = trip.tripMiles.toString()
                    tvOfficeNumberValue.text = trip.officeCode.toString()
                    // The edit button sends the trip to the trip notes callback, since there is no
                    // separate edit callback.
                    cvEditTrip.setOnClickListener {
                        tripNotesListener?.invoke(trip)
                    }
                    cvDeleteTrip.setOnClickListener {
                        deleteTripListener?.invoke(trip)
                    }
                }
            }
            is BrokeredTripCardBinding -> {
                binding.root.clipToOutline = true
                binding.cvCarrierPay.setOnClickListener {
                    calcPayListener?.invoke(trip)
                }
                with(binding){
                    tvCarrierName.text = trip.driverName
                    tvTripNumber.text = trip.id.toString()
                    tvStartDate.text = trip.originTime.toString()
                    tvOriginAddress.text = trip.originAddress
                    tvEndDate.text = trip.destinationTime.toString()
                    tvDestinationAddress.text = trip.destinationAddress
                    tvTruckValue.text = trip.truckNumber
                    tvTrailer1Value.text = trip.trailerNumber1
                    tvTotalMilesValue.text = trip.tripMiles.toString()
                    tvRefNumberValue.text = trip.referenceNumber.toString()
                    tvDriverNameValue.text = trip.driverName
                    tvPhoneNumberValue.text = trip.phoneNumber
                    cvEditTrip.setOnClickListener {
                        tripNotesListener?.invoke(trip)
                    }
                    cvDeleteTrip.setOnClickListener {
                        deleteTripListener?.invoke(trip)
                    }
                }

            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // For example, carrierId 0 shows the company card, while 5 or -1 shows the brokered card.
        return when(getItem(position).carrierId){
            0 -> TYPE_COMPANY_TRIP
            else -> TYPE_BROKERED_TRIP
        }
    }
}

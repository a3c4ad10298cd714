/*
 * Shows the loads of one trip as RecyclerView rows, with a selection switch, zone, city, date and
 * size details, status text and a late marker. The trip set through refresh and the uppercased
 * text from updateSearchString are shared state that every bind reads, so a row shows whichever
 * trip and search text were present when it was last bound. Toggling a row's switch goes to
 * LoadSelectListener, and tapping a row hides filtersLayoutRoot if it is showing. Lateness is
 * worked out on each bind by isLoadLate from the load's pickup and delivery fields against the
 * current time.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.Util.TimeDateUtil.formatTime
import com.tsengvn.pcs.Util.TimeDateUtil.parseDate
import com.tsengvn.pcs.databinding.ItemDispatchLoadListManagerBinding
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus
import com.tsengvn.pcs.refactoring.domain.models.TripType
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.setIfNotEmpty
import java.util.Date
import java.util.Locale

//adapter for Trip details View.
class TripDetailsLoadAdapter(
    val filtersLayoutRoot: LinearLayout,
    val listener: LoadSelectListener? = null
) : ListAdapter<TripLoadLocal, TripDetailsLoadAdapter.LoadViewHolder>(DIFF_CALLBACK),
    AdapterForSearchableList {
    /**
     * Trip header for every row; stays null until refresh is called, and while null the trip
     * number and unit views are left as the layout or a recycled row had them.
     */
    private var trip: TripDetailsLocal? = null

    companion object {
        private val TAG = TripDetailsLoadAdapter::class.simpleName

        /**
         * Rows are matched by loadID, but only isSelected, type and status count as content, so a
         * submitted list that changes just zones, dates or sizes for the same load does not rebind
         * that row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TripLoadLocal>() {
            override fun areContentsTheSame(oldItem: TripLoadLocal, newItem: TripLoadLocal) =
                oldItem.isSelected == newItem.isSelected && oldItem.type == newItem.type && oldItem.status == newItem.status

            override fun areItemsTheSame(oldItem: TripLoadLocal, newItem: TripLoadLocal) =
                oldItem.loadID == newItem.loadID


        }

    }

    private var searchString = ""
    var searchAll = false
    var searchableByPickableZoneOnly = false
    var searchableByDeliveryZoneOnly = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadViewHolder {
        val binding = ItemDispatchLoadListManagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun updateSearchString(text: String) {
        // Stored uppercased with the default locale, and every row is rebound so highlights follow
        // the new text at once.
        searchString = text.uppercase(Locale.getDefault())
        this.notifyDataSetChanged()
    }

    /**
     * Inner, so bind can read the adapter's trip, searchString and listener directly.
     */
    inner class LoadViewHolder(private val binding: ItemDispatchLoadListManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(load: TripLoadLocal) {
            binding.root.clipToOutline = true
            val context = binding.root.context

            // The old listener is removed before isChecked is set; otherwise a recycled row would
            // report the previous load's listener firing for this programmatic change.
            binding.switchSelect.setOnCheckedChangeListener(null);
            binding.switchSelect.isChecked = load.isSelected
            binding.switchSelect.setOnCheckedChangeListener { _, isChecked ->
                listener?.onSelectLoad(load, isChecked)
            }

            //if trip is not null
            trip?.let { trip ->
                binding.tvTripNumberLabel.visibility = View.VISIBLE
                binding.tvTripNumber.visibility = View.VISIBLE
                binding.tvTripNumber.text = "${trip.tripID}"

                // Brokered trips hide the unit label and put the carrier into the unit field;
                // other trip types show the unit label and the unit value.
                if (trip.type == TripType.BROKERED) {
                    binding.tvUnitNumberLabel.visibility = View.GONE

                    //brokered trips show the carrier instead of a unit number
                    if (trip.carrierID != null) {
                        binding.tvUnitNumber.text = trip.carriedBy
                        setAndHighlight(binding.tvUnitNumber, searchString, trip.carriedBy)
                    } else {
                        // With no carrierID the field is cleared and nothing is highlighted.
                        binding.tvUnitNumber.text = ""
                    }
                } else {
                    binding.tvUnitNumberLabel.visibility = View.VISIBLE

                    binding.tvUnitNumber.text = trip.unit
                    setAndHighlight(binding.tvUnitNumber, searchString, trip.unit)
                }
            }

            //pickup zone
            binding.tvFromZone.text = load.fromZone
            setAndHighlight(binding.tvFromZone, searchString, load.fromZone)

            //delivery zone
            binding.tvToZone.text = load.consZone
            setAndHighlight(binding.tvToZone, searchString, load.consZone)

            val loadID = load.loadID
            // The numeric ID is turned into text so the search string can be matched against it
            // like any other field.
            setAndHighlight(binding.tvLoadNumber, searchString, loadID.toString())
            val fromCityState = load.cityState
            // Only a non-empty city/state goes through highlighting; an empty one is handed to
            // setIfNotEmpty instead.
            if (fromCityState.isNotEmpty()) {
                setAndHighlight(binding.tvFromCityState, searchString, fromCityState)
            } else {
                binding.tvFromCityState.text = setIfNotEmpty(fromCityState)
            }

            val secondCityState = load.secondCityState
            if (secondCityState.isNotEmpty()) {
                setAndHighlight(binding.tvToCityState, searchString, secondCityState)
            } else {
                binding.tvToCityState.text = setIfNotEmpty(secondCityState)
            }

            binding.tvMiles.text = context.getString(R.string.n_miles, "${load.miles}")
            binding.tvWeight.text = context.getString(R.string.n_lb, "${load.wgt}")
            binding.tvPieces.text = context.getString(R.string.n_pieces, "${load.pcs}")
            binding.tvSpace.text = context.getString(R.string.n_space, "${load.spc}")

            // A null stop count shows as 0; only exactly 1 uses the singular word, so null gives
            // "0 stops" and 1 gives "1 stop".
            val stopCount = load.stopCount ?: 0
            val stopText = if (stopCount == 1) {
                "$stopCount ${context.getString(R.string.stop)}"
            } else {
                "$stopCount ${context.getString(R.string.stops)}"
            }
            binding.tvStopCount.text = stopText

            setAndHighlight(binding.tvFromDate, searchString, load.pU)
            setAndHighlight(binding.tvToDate, searchString, load.del)

            //check if load is late
            if (isLoadLate(load, context)) {
                binding.groupLate.visibility = View.VISIBLE
            } else {
                binding.groupLate.visibility = View.GONE
            }


            // Statuses other than OPEN, FINISHED and PENDING leave the status text empty.
            when (load.status) {
                TripLoadsStatus.OPEN -> {
                    binding.tvLoadStatus.text =
                        context.getString(R.string.trip_loads_status_open)
                }
                TripLoadsStatus.FINISHED -> {
                    binding.tvLoadStatus.text =
                        context.getString(R.string.trip_loads_status_finished)
                }
                TripLoadsStatus.PENDING -> {
                    binding.tvLoadStatus.text = context.getString(R.string.pending)
                }
                else -> {
                    binding.tvLoadStatus.text = ""
                }
            }

            binding.tvIntermodalLabelType.text = load.type
            // The same load class string is shown for every row, whatever the load.
            binding.tvLoadClass.text = context.getString(R.string.less_truckload_load_class_abbr)

            itemView.setOnClickListener {
                if (filtersLayoutRoot.visibility == View.VISIBLE) {
                    filtersLayoutRoot.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Returns true if either the pickup or the delivery moment is already before now. A late
     * pickup only sets isLate and the delivery check still runs, while a late delivery returns
     * true straight away. Any exception in a check is caught, so that check then counts as not
     * late.
     */
    fun isLoadLate(load: TripLoadLocal, context: Context): Boolean {
        var isLate = false
        try { //check pickup date and time
            // Pickup date is reformatted from MM/dd/yyyy to M/d/yy, and an empty result skips the
            // pickup check.
            val pickupDate = load.pU.formatDate("MM/dd/yyyy", "M/d/yy")

            if (pickupDate == "") {
                //no pickup date was set
                //check for delivery
            } else {
                //pickup date was set
                //check time
                val dateUtil = TimeDateUtil(context)

                // Pickup time comes from the load's "to" field and is reformatted from the
                // date-time pattern to a 12-hour clock with AM/PM.
                val pickupTime = load.to.formatTime("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
                if (pickupTime == "") {
                    //no pickup time was set
                    //check with date only
                    //current date
                    if (dateUtil.getCurrentTime(
                            dateUtil.mdy,
                            dateUtil.TIMEZONE_HQ
                        ) == pickupDate
                    ) {
                        //pickup is today, not late yet
                    } else {
                        try {
                            // Parsed from the date alone, so the comparison uses whatever time of
                            // day parseDate gives that date.
                            val cal = parseDate(pickupDate, "M/d/yy")
                            val now = Date(System.currentTimeMillis())
                            // compareTo returns -1 only when the parsed moment is strictly
                            // earlier; a null parse result compares as not late.
                            if (cal?.compareTo(now) == -1) {
                                //already passed
                                isLate = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    //pickup time was set
                    val pickupDateTime = "$pickupDate $pickupTime"
                    try {
                        val cal =
                            parseDate(pickupDateTime, "M/d/yy h:m a")
                        val now = Date(System.currentTimeMillis())
                        if (cal?.compareTo(now) == -1) {
                            //already passed
                            isLate = true
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }

        try { //check delivery date and time
            // Delivery follows the same steps as pickup, using del for the date and delTo for the
            // time.
            val deliveryDate = load.del.formatDate("MM/dd/yyyy", "M/d/yy")

            if (deliveryDate == "") {
                //no delivery date was set
            } else {
                //delivery date was set
                //check time
                val dateUtil = TimeDateUtil(context)
                val deliveryTime = load.delTo.formatTime("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")

                // With no delivery time, only the date is checked, and today's date counts as not
                // late.
                if (deliveryTime == "") {
                    //no delivery time was set
                    //check with date only
                    //current date
                    if (dateUtil.getCurrentTime(
                            dateUtil.mdy,
                            dateUtil.TIMEZONE_HQ
                        ) == deliveryDate
                    ) {
                        //delivery is today, not late yet
                    } else {
                        try {
                            val cal =
                                parseDate(deliveryDate, "M/d/yy")
                            val now = Date(System.currentTimeMillis())
                            if (cal?.compareTo(now) == -1) {
                                //already passed
                                isLate = true
                                //break here, no need to check further
                                return true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    //delivery time was set
                    val deliveryDateTime = "$deliveryDate $deliveryTime"
                    try {
                        val cal =
                            parseDate(deliveryDateTime, "M/d/yy h:m a")
                        val now = Date(System.currentTimeMillis())
                        if (cal?.compareTo(now) == -1) {
                            //already passed
                            isLate = true
                            //break here, no need to check further
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
        // At this point the result is true only when the pickup check found the pickup late.
        return isLate
    }

    /**
     * Only stores the trip; nothing is notified, so rows already on screen show the new trip only
     * after they are rebound.
     */
    fun refresh(trip: TripDetailsLocal) {
        this@TripDetailsLoadAdapter.trip = trip
    }

    /**
     * Called with the load and the switch's new state each time the user toggles a row's switch.
     */
    interface LoadSelectListener{
        fun onSelectLoad(load: TripLoadLocal, state: Boolean)
    }
}

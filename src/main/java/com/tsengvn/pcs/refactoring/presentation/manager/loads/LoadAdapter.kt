/*
 * Turns LoadItem records into list-row cards for a RecyclerView, using ListAdapter with a diff
 * callback so that submitted lists are applied row by row. Each bind fills the row's text and
 * highlights matches of the current search string. It also picks text and card colors from the
 * load status, shows a late badge computed by getLoadType against the device clock, and sets a tap
 * handler that either collapses the given filters panel or opens LoadDetails for the load. Within
 * this class, only updateSearchString changes the search string, and it forces every row to
 * rebind. Because views are recycled, bind sets each visibility and click listener again on every
 * call.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.Util.TimeDateUtil.parseDate
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.databinding.ItemDispatchLoadListManagerBinding
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.setIfNotEmpty
import com.tsengvn.pcs.refactoring.utils.setNAIfEmpty
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadType
import com.tsengvn.pcs.ui.manager.Models.LoadClass
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus
import com.tsengvn.pcs.ui.manager.tabs.dispatch.LoadDetails
import java.util.Date
import java.util.Locale

/**
 * filtersLayoutRoot is the filters panel; a row tap checks and may hide it before opening any
 * details screen.
 */
class LoadAdapter(val filtersLayoutRoot: LinearLayout) :
        ListAdapter<LoadItem, LoadAdapter.LoadViewHolder>(DIFF_CALLBACK), AdapterForSearchableList {
    /**
     * Starts empty and holds the query already uppercased by updateSearchString; every bind hands
     * it to the highlighting helpers.
     */
    private var searchString = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadViewHolder {
        return LoadViewHolder(
            ItemDispatchLoadListManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LoadViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LoadItem> =
                object : DiffUtil.ItemCallback<LoadItem>() {
                    override fun areItemsTheSame(
                        oldItem: LoadItem, newItem: LoadItem
                    ): Boolean {
                        // Whole-item equality decides identity here, while the content check below
                        // compares only loadID.
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(
                        oldItem: LoadItem, newItem: LoadItem
                    ): Boolean {
                        return oldItem.loadID == newItem.loadID
                    }
                }
        /**
         * getLoadType returns one of these three strings, and bind compares its result against
         * LATE.
         */
        const val LATE = "Late"
        const val ENROUTE = "Enroute"
        const val AVAILABLE = "Available"
    }

    /**
     * Marks a load Late if its pickup or its delivery moment, parsed from the item's date and time
     * strings, is earlier than the current device time; otherwise it returns the Available/Enroute
     * state. Both checks run, so a late delivery alone is enough.
     */
    fun getLoadType(load: LoadItem, context: Context): String {
        var isLate = false
        /**
         * Pickup Date - Time
         */
        try {
            if (load.showPickupDate != "") {
                val timeDateUtil = TimeDateUtil(context)
                if (load.showPickupTime != "") {
                    try {
                        // Date and time are joined with a space, so a date D with time "9:30 AM"
                        // is parsed as "D 9:30 AM" using the pattern "M/d/yy h:m a".
                        val pickupDateTime = parseDate(
                            "${load.showPickupDate} ${load.showPickupTime}",
                            "M/d/yy h:m a"
                        )
                        val currentTime = Date(System.currentTimeMillis())
                        if (pickupDateTime != null && pickupDateTime < currentTime) {
                            isLate = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (timeDateUtil.getCurrentTime(
                        timeDateUtil.mdy,
                        timeDateUtil.TIMEZONE_HQ
                    ) != load.showPickupDate
                ) {
                    try {
                        val pickupDateTime = parseDate(
                            "${load.showPickupDate}", "M/d/yy"
                        )
                        val currentTime = Date(System.currentTimeMillis())
                        if (pickupDateTime != null && pickupDateTime < currentTime) {
                            isLate = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            Log.d(AppController.TAG, ex.toString())
        }

        /**
         * Delivery Date- Time
         */
        try {
            if (load.deliveryDate != "") {
                val timeDateUtil = TimeDateUtil(context)
                if (load.deliveryTime != "") {
                    try {
                        val deliveryDateTime = parseDate(
                            "${load.deliveryDate} ${load.deliveryTime}",
                            "M/d/yy h:m a"
                        )
                        val currentTime = Date(System.currentTimeMillis())
                        if (deliveryDateTime != null && deliveryDateTime < currentTime) {
                            isLate = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (timeDateUtil.getCurrentTime(
                        timeDateUtil.mdy,
                        timeDateUtil.TIMEZONE_HQ
                    ) != load.deliveryDate
                ) {
                    try {
                        val deliveryDateTime = parseDate(
                            "${load.deliveryDate}", "M/d/yy"
                        )
                        val currentTime = Date(System.currentTimeMillis())
                        if (deliveryDateTime != null && deliveryDateTime < currentTime) {
                            isLate = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            Log.d(AppController.TAG, ex.toString())
        }
        // Late outranks the availableEnroute field. "Available" and "Enroute" are passed through,
        // and any other value, including an empty one, falls back to Available.
        return if (isLate) LATE else if (load.availableEnroute == "Available") "Available" else if (load.availableEnroute == "Enroute") "Enroute" else "Available"
    }

    override fun updateSearchString(text: String) {
        // Uppercasing with the default locale keeps the stored query in one case for the highlight
        // helpers.
        searchString = text.uppercase(Locale.getDefault())
        // The item list itself is unchanged, so a diff would find nothing to update; a full
        // refresh is needed for every row to rebind and redraw its highlights.
        notifyDataSetChanged()
    }

    inner class LoadViewHolder(private val binding: ItemDispatchLoadListManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(load: LoadItem) {
            binding.root.clipToOutline = true
            val context = binding.root.context
            binding.switchSelect.visibility = View.GONE
            val unitNumber = load.unitNumber
            val loadID = load.loadID
            val loadTripID = load.tripID
            val cityState = load.cityState
            val zoneName = load.fromZone
            val secondCityState = load.secondCityState
            // A null stop count is shown as "0".
            val totalStopCount = load.stopCount?: "0"
            val fromDate = load.showPickupDate
            val toDate = load.deliveryDate
            val totalMile = context.getString(R.string.n_miles, load.milesBilled)
            val totalWeight = context.getString(R.string.n_lb, load.totalWeight)
            val type = load.type
            val loadClass = load.loadClass
            // Dates arrive as "M/d/yy" and are shown reformatted to "MM/dd/yyyy" before
            // highlighting.
            var date = formatDate(fromDate, "M/d/yy", "MM/dd/yyyy")
            Util.highlightTextView(searchString, date, binding.tvFromDate)
            date = formatDate(toDate, "M/d/yy", "MM/dd/yyyy")
            Util.highlightTextView(searchString, date, binding.tvToDate)
            Util.highlightTextView(searchString, zoneName, binding.tvFromZone)
            Util.highlightTextView(searchString, load.consZone, binding.tvToZone)
            // Brokered loads show the driver name in the unit-number slot, with no label and no
            // highlighting.
            val isBrokered = load.loadStat == LoadStatus.Brokered
            if (isBrokered) {
                binding.tvUnitNumber.text = load.driverName
                binding.tvUnitNumberLabel.visibility = View.GONE
            } else {
                if (unitNumber == "") {
                    binding.tvUnitNumberLabel.visibility = View.VISIBLE
                    binding.tvUnitNumber.text = setNAIfEmpty(unitNumber, context)
                } else {
                    binding.tvUnitNumberLabel.visibility = View.VISIBLE
                    setAndHighlight(binding.tvUnitNumber, searchString, unitNumber)
                }
            }
            if (loadID == "") {
                binding.tvLoadNumber.text = setIfNotEmpty(loadID)
            } else {
                // The "L# " prefix is part of the highlighted text, so the search is matched
                // against the prefixed string.
                setAndHighlight(binding.tvLoadNumber, searchString, "L# $loadID")
            }
            // Both branches set the trip views' visibility, because a recycled row may still carry
            // the previous load's state.
            if (loadTripID == "") {
                binding.tvTripNumberLabel.visibility = View.GONE
                binding.tvTripNumber.visibility = View.GONE
            } else {
                binding.tvTripNumberLabel.visibility = View.VISIBLE
                setAndHighlight(binding.tvTripNumber, searchString, loadTripID)
                binding.tvTripNumber.visibility = View.VISIBLE
            }
            if (cityState == "") {
                binding.tvFromCityState.text = setIfNotEmpty(cityState)
            } else {
                setAndHighlight(binding.tvFromCityState, searchString, cityState)
            }
            if (secondCityState == "") {
                binding.tvToCityState.text = setIfNotEmpty(secondCityState)
            } else {
                setAndHighlight(binding.tvToCityState, searchString, secondCityState)
            }
            binding.tvMiles.text = totalMile
            binding.tvWeight.text = totalWeight
            when (loadClass) {
                // Intermodal rows hide the pieces, space and third separator and label the row
                // with the intermodal direction. An unmatched direction maps to resource 0, which
                // is turned into an empty label rather than passed to getString.
                LoadClass.IntermodalLoad -> {
                    binding.tvPieces.visibility = View.GONE
                    binding.tvSpace.visibility = View.GONE
                    binding.tvPipeThird.visibility = View.GONE
                    val loadTypeResId = when (load.intermodalLoadType) {
                        IntermodalLoadType.InboundLoad -> R.string.intermodal_type_inbound
                        IntermodalLoadType.OutboundLoad -> R.string.intermodal_type_outbound
                        IntermodalLoadType.CrosstownLoad -> R.string.intermodal_type_crosstown

                        else -> 0
                    }
                    val intermodalType =
                        if (loadTypeResId != 0) context.getString(loadTypeResId) else ""
                    binding.tvIntermodalLabelType.text = intermodalType
                }
                else -> {
                    binding.tvPieces.visibility = View.VISIBLE
                    binding.tvPieces.text = context.getString(R.string.n_pieces, load.totalPieces)
                    binding.tvSpace.visibility = View.VISIBLE
                    binding.tvSpace.text = context.getString(R.string.n_space, load.totalSpace)
                    binding.tvPipeThird.visibility = View.VISIBLE
                    // For other classes, the type label appears only when tripID is not blank
                    // after trimming.
                    binding.tvIntermodalLabelType.text = if (load.tripID.trim()
                            .isEmpty()) "" else type
                }
            }
            // The second separator becomes INVISIBLE, not GONE, when the type label is empty, so
            // the row keeps its spacing.
            if (binding.tvIntermodalLabelType.text == null || binding.tvIntermodalLabelType.text.isEmpty()) {
                binding.tvPipeSecond.visibility = View.INVISIBLE
            } else {
                binding.tvPipeSecond.visibility = View.VISIBLE
            }

            // Zones are shown only for less-than-truckload loads; other classes make them
            // INVISIBLE, which keeps the layout space.
            if (loadClass == LoadClass.LessTruckLoad) {
                binding.tvFromZone.visibility = View.VISIBLE
                binding.tvFromZoneLabel.visibility = View.VISIBLE
                binding.tvToZoneLabel.visibility = View.VISIBLE
                binding.tvToZone.visibility = View.VISIBLE
            } else {
                binding.tvFromZone.visibility = View.INVISIBLE
                binding.tvFromZoneLabel.visibility = View.INVISIBLE
                binding.tvToZoneLabel.visibility = View.INVISIBLE
                binding.tvToZone.visibility = View.INVISIBLE
            }
            // The singular word is used only for exactly "1". An empty count gives a leading space
            // plus the plural word, and "0" gives "0 stops".
            binding.tvStopCount.text =
                if (totalStopCount.isEmpty()) totalStopCount + " " + context.getString(R.string.stops) else if (totalStopCount == "1") totalStopCount + " " + context.getString(
                    R.string.stop
                ) else totalStopCount + " " + context.getString(R.string.stops)
            // Lateness is recomputed against the clock on every bind, so a row can change to late
            // only when it is bound again.
            if (getLoadType(load, context) == LATE) {
                binding.groupLate.visibility = View.VISIBLE
            } else {
                binding.groupLate.visibility = View.GONE
            }
            // Each pair is the text color of the load number followed by the card background
            // color. Statuses not listed share the brokerage colors.
            val (loadNumColorId, loadNumBackgroundColorId) = when (load.loadStat) {
                LoadStatus.Brokered -> R.color.white to R.color.color_tld_brokerage
                LoadStatus.Ready, LoadStatus.Booked -> R.color.black to R.color.color_tld_available
                LoadStatus.Dispatched, LoadStatus.Moving, LoadStatus.Enroute -> R.color.white to R.color.color_tld_enroute
                LoadStatus.Reserved, LoadStatus.Assigned -> R.color.white to R.color.color_tld_reserved
                LoadStatus.Dropped -> R.color.white to R.color.color_tld_dropped
                LoadStatus.Possible, LoadStatus.Pending -> R.color.white to R.color.color_tld_possible_pending
                else -> R.color.white to R.color.color_tld_brokerage
            }
            binding.tvLoadNumber.setTextColor(context.resources.getColor(loadNumColorId))
            binding.cardLoad.setCardBackgroundColor(
                context.resources.getColor(
                    loadNumBackgroundColorId
                )
            )
            binding.tvLoadStatus.text = load.loadStat.toString()
            // UnknownLoadClass, like any other unlisted class, gets an empty class abbreviation.
            when (load.loadClass) {
                LoadClass.IntermodalLoad -> binding.tvLoadClass.text = context.getString(R.string.intermodal_load_class_abbr)
                LoadClass.TruckLoad -> binding.tvLoadClass.text = context.getString(R.string.truckload_load_class_abbr)
                LoadClass.LessTruckLoad -> binding.tvLoadClass.text = context.getString(R.string.less_truckload_load_class_abbr)
                else -> binding.tvLoadClass.text = ""
            }
           // Less-than-truckload and unknown-class rows get a null listener, which clears any
           // handler a recycled view still holds.
           when (load.loadClass) {
                LoadClass.LessTruckLoad, LoadClass.UnknownLoadClass -> {
                    itemView.setOnClickListener(null)
                }
                else -> itemView.setOnClickListener {
                    // close the filters layout first if it is open
                    if (filtersLayoutRoot.visibility == View.VISIBLE) {
                        filtersLayoutRoot.visibility = View.GONE
                    } else {
                        val intent = Intent(context, LoadDetails::class.java)
                        // The extra key is the same string as KEY_LOAD_NUMBER, and it carries the
                        // raw loadID without the "L# " prefix.
                        intent.putExtra("loadNumber", loadID)
                        context.startActivity(intent)
                    }
                }
            }
        }

    }
}

/*
 * Shows loads as cards in a RecyclerView list. Submitted lists are diffed by load ID and by
 * contents, so only changed rows rebind. Each bind fills a card from one LoadItem, colours it by
 * load status, shows a late marker when its pickup or delivery moment has passed, and reports
 * switch changes to the optional listener. The upper-cased search string and searchType are shared
 * by all rows and decide which fields go through setAndHighlight. updateSearchString rebinds every
 * row itself, but searchType is read only at bind time, so a new value shows only on rows bound
 * after it changes.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.Util.TimeDateUtil.parseDate
import com.tsengvn.pcs.databinding.ItemDispatchLoadListManagerBinding
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.setIfNotEmpty
import com.tsengvn.pcs.ui.manager.Models.DeliveryType
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus

import java.util.Date
import java.util.Locale

/**
 * Any row tap hides filtersLayoutRoot. The listener may be null, and then switch changes are not
 * reported anywhere.
 */
class TripBuilderAdapter(
    val filtersLayoutRoot: LinearLayout,
    val listener: LoadSelectListener? = null
) : ListAdapter<LoadItem, TripBuilderAdapter.LoadViewHolder>(DIFF_CALLBACK), AdapterForSearchableList {

    /**
     * Set only through updateSearchString, which stores it upper-cased; every bind reads it.
     */
    private var searchString = ""
    /**
     * SEARCH_ALL highlights both dates, the load number and both cities; each zone type highlights
     * only its own zone.
     */
    var searchType = LoadSearchType.SEARCH_ALL

    override fun submitList(list: MutableList<LoadItem>?) {
        // Copies the list so later edits to the caller's MutableList cannot change what DiffUtil
        // compares. Without the copy, resubmitting the same instance would be skipped by
        // ListAdapter. A null list is passed through unchanged.
        super.submitList(if (list == null) null else ArrayList(list))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemDispatchLoadListManagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadViewHolder, position: Int) {
        val load = getItem(position)
        holder.bind(load)
    }

    inner class LoadViewHolder(private val binding: ItemDispatchLoadListManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(load: LoadItem) {
            binding.root.clipToOutline = true
            val context = binding.root.context

            // Clears the old listener before restoring isChecked. Otherwise setting the state on a
            // recycled row would fire onSelectLoad for the load it showed before.
            binding.switchSelect.setOnCheckedChangeListener(null)
            binding.switchSelect.isChecked = load.isSelected
            // The lambda captures this bind's load, so a toggle reports the load now on screen.
            binding.switchSelect.setOnCheckedChangeListener { _, isChecked ->
                listener?.onSelectLoad(load, isChecked)
            }

            // INVISIBLE keeps the trip fields' space, so rows with and without a trip keep the
            // same layout.
            if (load.tripID.isNotEmpty()) {
                binding.tvTripNumberLabel.visibility = View.VISIBLE
                binding.tvTripNumber.visibility = View.VISIBLE
                binding.tvTripNumber.text = load.tripID
            } else {
                binding.tvTripNumberLabel.visibility = View.INVISIBLE
                binding.tvTripNumber.visibility = View.INVISIBLE
            }

            val loadNumber = load.loadID
            val fromCityState = load.cityState
            val toCityState = load.secondCityState
            // Falls back to "0" only when stopCount is null; an empty string stays empty.
            val load_stops_count = load.stopCount ?: "0"
            val pickupDateShow: String =
                formatDate(load.showPickupDate, "M/d/yy", "MM/dd/yyyy")
            val deliveryDateShow: String =
                formatDate(load.deliveryDate, "M/d/yy", "MM/dd/yyyy")

            // Dates are highlighted only in SEARCH_ALL mode. Otherwise plain text is set, which
            // also drops any highlight left by a previous bind of this recycled view.
            if (searchType == LoadSearchType.SEARCH_ALL) {
                setAndHighlight(binding.tvFromDate, searchString, pickupDateShow)
            } else {
                binding.tvFromDate.text = pickupDateShow
            }

            if (searchType == LoadSearchType.SEARCH_ALL) {
                setAndHighlight(binding.tvToDate, searchString, deliveryDateShow)
            } else {
                binding.tvToDate.text = deliveryDateShow
            }

            // The unit number is blanked and hidden on every bind.
            binding.tvUnitNumber.text = ""
            binding.tvUnitNumberLabel.visibility = View.GONE

            // An empty load ID skips both the template and highlighting; its text comes from
            // setIfNotEmpty. Cities below follow the same pattern.
            if (loadNumber == "") binding.tvLoadNumber.text = loadNumber.setIfNotEmpty()
            else if (searchType == LoadSearchType.SEARCH_ALL)
                setAndHighlight(
                    binding.tvLoadNumber,
                    searchString,
                    context.getString(R.string.load_num_template, loadNumber)
                )
            else binding.tvLoadNumber.text =
                context.getString(R.string.load_num_template, loadNumber)

            if (fromCityState == "") binding.tvFromCityState.text =
                fromCityState.setIfNotEmpty()
            else if (searchType == LoadSearchType.SEARCH_ALL)
                setAndHighlight(
                    binding.tvFromCityState,
                    searchString,
                    fromCityState
                )
            else binding.tvFromCityState.text = fromCityState

            if (toCityState == "") binding.tvToCityState.text = toCityState.setIfNotEmpty()
            else if (searchType == LoadSearchType.SEARCH_ALL)
                setAndHighlight(
                    binding.tvToCityState,
                    searchString,
                    toCityState
                )
            else binding.tvToCityState.text = toCityState

            // Zones are never highlighted in SEARCH_ALL mode, only under their matching zone
            // search type.
            if (searchType == LoadSearchType.SEARCH_PICKUP_ZONE) {
                setAndHighlight(binding.tvFromZone, searchString, load.fromZone)
            } else {
                binding.tvFromZone.text = load.fromZone

            }

            if (searchType == LoadSearchType.SEARCH_DELIVERY_ZONE) {
                setAndHighlight(binding.tvToZone, searchString, load.consZone)
            } else binding.tvToZone.text = load.consZone

            // The Unknown delivery type shows as blank; any other type shows its enum name.
            binding.tvIntermodalLabelType.text =
                if (load.deliveryType !== DeliveryType.Unknown) load.deliveryType.name
                else ""
            binding.tvMiles.text = context.getString(R.string.n_miles, load.milesBilled)
            binding.tvWeight.text = context.getString(R.string.n_lb, load.totalWeight)
            binding.tvPieces.visibility = View.VISIBLE
            binding.tvPieces.text = context.getString(R.string.n_pieces, load.totalPieces)
            binding.tvSpace.visibility = View.VISIBLE
            binding.tvSpace.text = context.getString(R.string.n_space, load.totalSpace)
            binding.tvPipeThird.visibility = View.VISIBLE
            // Only exactly "1" takes the singular string; an empty count and every other value use
            // the plural.
            binding.tvStopCount.text = if (load_stops_count.isEmpty()) {
                "$load_stops_count ${context.getString(R.string.stops)}"
            } else if (load_stops_count == "1") {
                "$load_stops_count ${context.getString(R.string.stop)}"
            } else {
                "$load_stops_count ${context.getString(R.string.stops)}"
            }

            // Only the LATE result matters here; Available and Enroute both leave the late group
            // hidden.
            if (getLoadType(load, context) == LATE) {
                binding.groupLate.visibility = View.VISIBLE
            } else {
                binding.groupLate.visibility = View.GONE
            }

            val load_Stat = load.loadStat
            // first is the load-number text colour and second is the card background. Any status
            // not listed falls back to the brokered pair.
            val loadStatus: Pair<Int, Int> =
                if (load_Stat == LoadStatus.Brokered) Pair(
                    R.color.white,
                    R.color.color_tld_brokerage
                )
                else if (load_Stat == LoadStatus.Ready || load_Stat == LoadStatus.Booked) Pair(
                    R.color.black,
                    R.color.color_tld_available
                )
                else if (load_Stat == LoadStatus.Dispatched || load_Stat == LoadStatus.Moving) Pair(
                    R.color.white,
                    R.color.color_tld_enroute
                )
                else if (load_Stat == LoadStatus.Reserved || load_Stat == LoadStatus.Assigned) Pair(
                    R.color.white,
                    R.color.color_tld_reserved
                )
                else if (load_Stat == LoadStatus.Dropped) Pair(
                    R.color.white,
                    R.color.color_tld_dropped
                )
                else if (load_Stat == LoadStatus.Possible || load_Stat == LoadStatus.Pending) Pair(
                    R.color.white,
                    R.color.color_tld_possible_pending
                )
                else Pair(R.color.white, R.color.color_tld_brokerage)
            binding.tvLoadNumber.setTextColor(context.getResources().getColor(loadStatus.first))
            binding.cardLoad.setCardBackgroundColor(context.getResources().getColor(loadStatus.second))
            binding.tvLoadStatus.text = load.loadStat.toString()
            binding.tvLoadClass.text = context.getString(R.string.less_truckload_load_class_abbr)
            // The tap only collapses the filters panel if it is showing; it does not change the
            // switch or notify the listener.
            itemView.setOnClickListener {
                if (filtersLayoutRoot.isVisible) {
                    filtersLayoutRoot.visibility = View.GONE
                }
            }
        }
    }

    // A load is late when its pickup or its delivery moment is already in the past.
    fun getLoadType(load: LoadItem, context: Context): String? {
        // The pickup check may set is_late either way, but the delivery check only ever sets it to
        // true, so either past moment makes the load late. An exception in either block is logged
        // and leaves the flag as it was.
        var is_late: Boolean? = false

        try {
            val earlyDate: String = load.showPickupDate
            // An empty pickup date skips the pickup check, so the flag stays false.
            if (earlyDate != "") {
                val util =
                    TimeDateUtil(context)

                val earlyTime = load.showPickupTime
                if (earlyTime != "") {
                    try {
                        // Date and time are joined by a space and parsed with the combined M/d/yy
                        // h:m a pattern. A null result leaves is_late unchanged.
                        val theDate = parseDate("$earlyDate $earlyTime", "M/d/yy h:m a")
                        val now: Date = Date(System.currentTimeMillis())
                        if (theDate != null) {
                            // Date.compareTo returns -1 only for an earlier moment, so a moment
                            // exactly equal to now is not late.
                            is_late = theDate.compareTo(now) == -1
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    // With no time, a date equal to today's HQ-zone date string is never late.
                    // This is an exact string match, so it skips today only when both strings use
                    // the same form. Any other date is parsed as M/d/yy and compared to now.
                    val mdy: String = util.getCurrentTime(util.mdy, util.TIMEZONE_HQ)
                    if (mdy != earlyDate) {
                        try {
                            val theDate = parseDate(earlyDate, "M/d/yy")
                            val now: Date = Date(System.currentTimeMillis())
                            if (theDate != null) {
                                is_late = theDate.compareTo(now) == -1
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Log.d(AppController.TAG, ex.toString())
        }

        try {
            val earlyDate: String = load.deliveryDate
            if (earlyDate != "") {
                val util =
                    TimeDateUtil(context)

                val earlyTime = load.deliveryTime
                if (earlyTime != "") {
                    try {
                        val theDate = parseDate("$earlyDate $earlyTime", "M/d/yy h:m a")
                        val now: Date = Date(System.currentTimeMillis())
                        // Unlike the pickup check, a delivery that is not late never clears a late
                        // pickup.
                        if (theDate != null && theDate.compareTo(now) == -1) {
                            is_late = true
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    val mdy: String = util.getCurrentTime(util.mdy, util.TIMEZONE_HQ)
                    if (mdy != earlyDate) {
                        try {
                            val theDate = parseDate(earlyDate, "M/d/yy")
                            val now: Date = Date(System.currentTimeMillis())
                            if (theDate != null && theDate.compareTo(now) == -1) {
                                is_late = true
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Log.d(AppController.TAG, ex.toString())
        }
        // A load that is not late reports its availableEnroute text when that is Available or
        // Enroute. Any other value, including an empty one, falls back to Available.
        if (is_late == true) {
            return "Late"
        } else if (load.availableEnroute == "Available") {
            return "Available"
        } else if (load.availableEnroute == "Enroute") {
            return "Enroute"
        } else {
            return "Available"
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoadItem>() {
            // Rows are matched by loadID, so two loads sharing an ID are treated as the same row.
            override fun areItemsTheSame(oldItem: LoadItem, newItem: LoadItem): Boolean {
                return oldItem.loadID == newItem.loadID
            }

            // Contents match only when equals holds and selection and delivery type also agree. A
            // change in selection alone therefore rebinds the row and refreshes its switch.
            override fun areContentsTheSame(oldItem: LoadItem, newItem: LoadItem): Boolean {
                return oldItem == newItem
                        && oldItem.isSelected == newItem.isSelected
                        && oldItem.deliveryType == newItem.deliveryType
            }
        }

        /**
         * The strings getLoadType returns; bind compares its result against LATE.
         */
        const val AVAILABLE = "Available"
        const val ENROUTE = "Enroute"
        const val LATE = "Late"
    }

    interface LoadSelectListener {
        /**
         * Receives the bound row's load and the switch's new checked state.
         */
        fun onSelectLoad(load: LoadItem, state: Boolean)
    }

    override fun updateSearchString(text: String) {
        // Stored upper-cased, so setAndHighlight always gets an upper-case query. The full rebind
        // is needed because any visible row may gain or lose highlights.
        this.searchString = text.uppercase(Locale.getDefault())
        notifyDataSetChanged()
    }
}

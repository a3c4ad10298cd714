/*
 * Binds unit-with-driver items to recycler rows, filling unit, driver, co-driver, status, address,
 * equipment and hours fields and passing the current search text to setAndHighlight. The screen
 * that owns the list submits items through ListAdapter, which diffs them with DIFF_CALLBACK. That
 * screen calls updateSearchString to store an uppercased query and rebind every row. The mode
 * fixed at construction decides whether each row shows the assign control or the edit card, and a
 * tap sends the row's UnitLocal to the matching listener. The phone and chat cards open the dialer
 * or ChatActivity only when the item has a company name and the needed contact value.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.databinding.ItemDispatchUnitBinding
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.refactoring.utils.setIfNotEmpty
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity
import com.turingtechnologies.materialscrollbar.INameableAdapter
import java.util.Locale

/**
 * Both listeners may be null, and bind calls them with a safe call, so a missing listener makes
 * the matching tap do nothing.
 */
class UnitAdapter(
    val mode: SearcheableListsMode,
    val onEditUnitClickListener: OnEditUnitClickListener? = null,
    val onAssignUnitClickListener: OnAssignUnitClickListener? = null
) :
    ListAdapter<UnitWithDriverLocal, UnitAdapter.UnitViewHolder>(DIFF_CALLBACK), INameableAdapter, AdapterForSearchableList {

    /**
     * Read during every bind, so changing it without rebinding leaves rows that are already bound
     * showing the old highlight. It starts empty and updateSearchString keeps it uppercase.
     */
    var searchString: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        return UnitViewHolder(
            ItemDispatchUnitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        return holder.bind(getItem(position))
    }

    /**
     * Gives the scrollbar index the first character of the unit id at that position. An empty unit
     * id throws an index exception and falls back to HASH_CHAR, and so does a position with no
     * item. For example, "A12" gives 'A' and "" gives '#'.
     */
    override fun getCharacterForElement(element: Int): Char? {
        return try {
            getItem(element).unitLocal.unitID[0]
        } catch (e: Exception) {
            // Empty unit id or missing item
            HASH_CHAR
        }
    }

    /**
     * The item list itself does not change here, so diffing would find nothing to rebind.
     * notifyDataSetChanged forces every row to be bound again with the new query. For example,
     * typing "ab" stores "AB" under the default locale.
     */
    override fun updateSearchString(text: String) {
        this.searchString = text.uppercase(Locale.getDefault())
        notifyDataSetChanged()
    }
    inner class UnitViewHolder(private val binding: ItemDispatchUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(item: UnitWithDriverLocal) {
                binding.root.clipToOutline = true
                val context = binding.root.context
                // The mode is the same for every row of this adapter. In any mode other than the
                // two handled, neither branch touches the assign or edit views, so they keep their
                // current visibility.
                when (mode) {
                    SearcheableListsMode.VIEW_MODE -> {
                        with(binding) {
                            layoutAssign.visibility = View.VISIBLE
                            cardEditUnit.visibility = View.GONE

                            layoutAssign.setOnClickListener {
                                onAssignUnitClickListener?.onAssignUnitClick(item.unitLocal)
                            }
                        }
                    }
                    SearcheableListsMode.EDIT_MODE -> {
                        with (binding) {
                            layoutAssign.visibility = View.GONE
                            cardEditUnit.visibility = View.VISIBLE

                            cardEditUnit.setOnClickListener {
                                onEditUnitClickListener?.onEditUnitClick(item.unitLocal)
                            }
                        }
                    }
                    else -> {}
                }


                with(binding) {
                    // Hidden on every bind, so a recycled holder never keeps them visible from an
                    // earlier item.
                    driverPayChange.visibility = View.GONE
                    coDriverPayChange.visibility = View.GONE

                    // Only non-empty values go through highlighting. Empty ones are set through
                    // setIfNotEmpty instead. The unit id, address, truck and trailer fields below
                    // use the same split.
                    if (item.unitLocal.driverName.isNotEmpty()) {
                        tvUnitDriverName.setAndHighlight(searchString, item.unitLocal.driverName)
                    } else tvUnitDriverName.text = item.unitLocal.driverName.setIfNotEmpty()

                    val codriverName = item.unitLocal.coDriverName
                    // Visibility is set in both branches because a recycled holder may have hidden
                    // this view for an earlier item with no co-driver.
                    if (codriverName.isNotEmpty()) {
                        tvUnitCoDriverName.visibility = View.VISIBLE
                        tvUnitCoDriverName.setAndHighlight(searchString, codriverName)
                    }
                    else tvUnitCoDriverName.visibility = View.GONE

                    if (item.unitLocal.unitID.isNotEmpty()) tvUnitUnitNumber.setAndHighlight(searchString, item.unitLocal.unitID)
                    else tvUnitUnitNumber.text = item.unitLocal.unitID.setIfNotEmpty()

                    val statusDate = convertLongToDate(item.unitLocal.posDate, "MM/dd/yyyy")
                    val status: String
                    // posStatus is compared with the localized "available" string. Any other
                    // value, including an empty one, is shown with the en-route code and colour.
                    if (item.unitLocal.posStatus == context.getString(R.string.available)) {
                        status = context.getString(R.string.available_code).uppercase(Locale.ROOT)
                        tvUnitDateAndStatus.setTextColor(context.resources.getColor(R.color.color_selected_available))
                    }
                    else {
                        status = context.getString(R.string.enroute_code).uppercase(Locale.ROOT)
                        tvUnitDateAndStatus.setTextColor(context.resources.getColor(R.color.color_selected_enroute))
                    }
                    // Date and status code share one view as "date / CODE", so the search can
                    // highlight a match in either part.
                    tvUnitDateAndStatus.setAndHighlight(searchString, statusDate + " / " + status)

                    val avdt = item.unitLocal.driverAVDT
                    val avod = item.unitLocal.driverAVOD
                    val avwk = item.unitLocal.driverAVWK

                    val address = item.unitLocal.fullAddress
                    if (address.isNotEmpty()) tvUnitFullAddress.setAndHighlight(searchString,address)
                    else tvUnitFullAddress.text = address.setIfNotEmpty()

                    if (item.unitLocal.truckNumber.isNotEmpty()) tvUnitTruckNumber.setAndHighlight(searchString, item.unitLocal.truckNumber)
                    else tvUnitTruckNumber.text = item.unitLocal.truckNumber.setIfNotEmpty()
                    if (item.unitLocal.trailerNumber1.isNotEmpty()) tvUnitTrailerNumber.setAndHighlight(searchString, item.unitLocal.trailerNumber1)
                    else tvUnitTrailerNumber.text = item.unitLocal.trailerNumber1.setIfNotEmpty()
                    if (item.unitLocal.trailerNumber2.isNotEmpty()) tvUnitTrailerNumber2.setAndHighlight(searchString, item.unitLocal.trailerNumber2)
                    else tvUnitTrailerNumber2.text = item.unitLocal.trailerNumber2.setIfNotEmpty()

                    val tripRef = item.unitLocal.posTripRef

                    // An empty hours value is shown as the dash string instead of a blank view.
                    if (avdt.isEmpty()) tvUnitAvDT.text = context.getString(R.string.dash_sign)
                    else tvUnitAvDT.text = avdt
                    if (avod.isEmpty()) tvUnitAvOD.text = context.getString(R.string.dash_sign)
                    else tvUnitAvOD.text = avod
                    if (avwk.isEmpty()) tvUnitAwWK.text = context.getString(R.string.dash_sign)
                    else tvUnitAwWK.text = avwk
                    tvUnitRef.text = tripRef


                    // Without a company name, both contact cards are dimmed and disabled whatever
                    // telephone or email the item has. ChatActivity needs that name.
                    if (item.companyName.isNullOrEmpty()) {
                        cardUnitPhone.alpha = 0.5F
                        // A disabled view does not deliver clicks, so disabling also stops a click
                        // listener left from an earlier item in a recycled holder.
                        cardUnitPhone.isEnabled = false

                        cardUnitChat.alpha = 0.5F
                        cardUnitChat.isEnabled = false
                    } else {
                        val telephone = item.telephone
                        if (telephone.isNullOrEmpty()) {
                            cardUnitPhone.alpha = 0.5F
                            cardUnitPhone.isEnabled = false
                        }
                        else {
                            cardUnitPhone.alpha = 1F
                            cardUnitPhone.isEnabled = true

                            cardUnitPhone.setOnClickListener {
                                // A failure while building or starting the dial intent only shows
                                // a toast, so a tap cannot crash the list.
                                try {
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    intent.data = Uri.parse("tel:" + telephone)
                                    // Starts the dialer only when some activity resolves
                                    // ACTION_DIAL. Otherwise the tap only logs.
                                    if (intent.resolveActivity(context.packageManager) != null) {
                                        context.startActivity(intent)
                                    } else {
                                        Log.d(TAG, "UnitAdapter - no activity to handle intent ACTION_DIAL")
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        context,
                                        context.resources
                                            .getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }
                            }
                        }
                        if (item.email.isNullOrEmpty()) {
                            cardUnitChat.alpha = 0.5F
                            cardUnitChat.isEnabled = false
                        } else {
                            cardUnitChat.alpha = 1F
                            cardUnitChat.isEnabled = true
                            // Opens the chat with the company name and email captured from this
                            // bound item.
                            cardUnitChat.setOnClickListener {
                                ChatActivity.open(
                                    context,
                                    item.companyName,
                                    item.email
                                )
                            }
                        }
                    }
                }
            }
    }

        /**
         * Implemented by the screen that edits units. It is called only in EDIT_MODE, from the
         * edit card.
         */
        interface OnEditUnitClickListener {
            fun onEditUnitClick(unit: UnitLocal)
        }

    /**
     * Implemented by the screen that assigns units. It is called only in VIEW_MODE, from the
     * assign layout.
     */
    interface OnAssignUnitClickListener {
        fun onAssignUnitClick(unit: UnitLocal)
    }

    companion object {
        private val TAG = UnitAdapter::class.simpleName
        const val HASH_CHAR = '#'
        /**
         * ListAdapter uses this callback to compare old and new lists on each submitList.
         * areItemsTheSame compares whole items with ==, and areContentsTheSame compares only
         * unitLocal.idNo.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UnitWithDriverLocal>() {
            override fun areItemsTheSame(
                oldItem: UnitWithDriverLocal,
                newItem: UnitWithDriverLocal
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UnitWithDriverLocal,
                newItem: UnitWithDriverLocal
            ): Boolean {
                return oldItem.unitLocal.idNo == newItem.unitLocal.idNo
            }
        }
    }

}

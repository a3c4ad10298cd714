/*
 * Shows DriverLocal items as RecyclerView rows through a ListAdapter whose DiffUtil callback
 * matches rows by idNo. Each bind fills address, name, unit and truck with search highlighting,
 * colours the duty status and formats the Hazmat and CDL dates. It enables the email, chat and
 * call buttons only when the matching contact data is present. searchString is state shared by all
 * rows: updateSearchString stores it uppercased and redraws every row, so the next bind picks it
 * up. The mode set at construction decides whether the assign area appears and forwards taps to
 * onAssignDriverClickListener.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.databinding.ItemDriverBinding
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity
import com.turingtechnologies.materialscrollbar.INameableAdapter
import java.util.Locale

/**
 * Covers notifyDataSetChanged in updateSearchString, which redraws every row because a new search
 * string can change the highlighting in any row.
 */
@SuppressLint("NotifyDataSetChanged")
class DriverAdapter(
    val mode: SearcheableListsMode,
    var onAssignDriverClickListener: OnAssignDriverClickListener? = null) : ListAdapter<DriverLocal, DriverAdapter.DriverViewHolder>(DIFF_CALLBACK), INameableAdapter,
    AdapterForSearchableList {

    /**
     * Read by every bind; empty until updateSearchString stores an uppercased value.
     */
    var searchString = ""

    companion object {

        /**
         * Index character returned by getCharacterForElement for digit-led names and for failed
         * lookups.
         */
        const val HASH_CHAR = '#'

        private const val APP_SUPPORT_STRING = "App Support"

        private val TAG = DriverAdapter::class.simpleName

        /**
         * Two rows are the same item when their idNo values match. Their contents are compared
         * with equals, so a changed field rebinds that row in place instead of moving it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DriverLocal>() {

            override fun areItemsTheSame(oldItem: DriverLocal, newItem: DriverLocal): Boolean {
                return oldItem.idNo == newItem.idNo
            }

            override fun areContentsTheSame(oldItem: DriverLocal, newItem: DriverLocal): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class DriverViewHolder(private val binding: ItemDriverBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DriverLocal) {

            // Clips the row's children to the root view's outline, so they do not draw past a
            // shaped background.
            binding.root.clipToOutline = true

            val context = binding.root.context

            with (item) {

                // Address
                val address = fullAddress
                // Empty fields are cleared explicitly because view holders are recycled; without
                // the else branch, a row would keep the previous driver's text.
                if (address.isNotEmpty()) {
                    binding.tvAddress.setAndHighlight(searchString, address)
                } else {
                    binding.tvAddress.text = ""
                }

                // Name
                if (companyName.isNotEmpty()) {
                    binding.tvDriverName.setAndHighlight(searchString, companyName)
                    Log.d(TAG, "companyName - $companyName")
                } else {
                    binding.tvDriverName.text = ""
                }

                // Unit
                if (onUnit.isNotEmpty()) {
                    binding.tvUnitNumber.setAndHighlight(searchString, onUnit)
                } else {
                    binding.tvUnitNumber.text = ""
                }

                // Truck
                if (truckNumber.isNotEmpty()) {
                    binding.tvTruckNumber.setAndHighlight(searchString, truckNumber)
                } else {
                    binding.tvTruckNumber.text = ""
                }

                // Duty
                binding.tvDutyStatus.text = dutyStatus

                // Hazmat
                binding.tvHaz.text = convertLongToDate(hazMatExp, "MM/dd/yyyy")

                // CDL
                binding.tvCdl.text = convertLongToDate(cdlExp, "MM/dd/yyyy")

                // Only these four codes set a colour. Any other dutyStatus leaves the text colour
                // the view already had.
                when (dutyStatus) {
                    "DR" -> binding.tvDutyStatus.setTextColor(ContextCompat.getColor(context, R.color.DR_color))
                    "SB" -> binding.tvDutyStatus.setTextColor(ContextCompat.getColor(context, R.color.SB_color))
                    "ON" -> binding.tvDutyStatus.setTextColor(ContextCompat.getColor(context, R.color.ON_color))
                    "OFF" -> binding.tvDutyStatus.setTextColor(ContextCompat.getColor(context, R.color.OFF_color))
                }


                // Email button & Chat button
                if (email.isEmpty()) {
                    // Email and chat both depend on email, so they are dimmed and disabled
                    // together. A disabled view ignores taps, even if a listener from an earlier
                    // bind is still attached.
                    binding.btnEmail.alpha = 0.5f
                    binding.btnEmail.isEnabled = false

                    binding.btnChat.alpha = 0.5f
                    binding.btnChat.isEnabled = false
                } else {
                    binding.btnEmail.alpha = 1.0f
                    binding.btnEmail.isEnabled = true

                    binding.btnChat.alpha = 1.0f
                    binding.btnChat.isEnabled = true

                    binding.btnEmail.setOnClickListener { view ->
                        try {
                            // send intent to email app for compose email to this address
                            val intent = Intent(Intent.ACTION_SENDTO)
                            // The mailto scheme has no address here; the recipient goes in
                            // EXTRA_EMAIL, which must be an array, as the next lines do.
                            intent.data = Uri.parse("mailto:") // only email apps should handle this
                            val emailAddress = arrayOf(email)
                            intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
                            intent.putExtra(Intent.EXTRA_SUBJECT, APP_SUPPORT_STRING)

                            // An activity is started only when one can resolve the intent. The
                            // catch below still covers the case where starting it fails, and shows
                            // a toast.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                // intent handled by an app, let's start this
                                context.startActivity(intent)
                            } else {
                                // intent can't be handled by any app (no default app for mail)
                                Log.d(TAG, "DriverAdapter - no activity to handle intent ACTION_SENDTO")
                            }
                        } catch (e: ActivityNotFoundException) {
                            val message = context.getString(R.string.something_went_wrong)
                            showToast(context, message)
                        }
                    }


                    // Chat opens with this driver's companyName and email, both captured when the
                    // row was bound.
                    binding.btnChat.setOnClickListener { view ->
                        ChatActivity.open(context, companyName, email)
                    }
                }

                // Call button
                if (telephone.isEmpty()) {
                    binding.btnCall.alpha = 0.5f
                    binding.btnCall.isEnabled = false
                } else {
                    binding.btnCall.alpha = 1.0f
                    binding.btnCall.isEnabled = true

                    // ACTION_DIAL only opens the dialer with the number filled in, for example
                    // "tel:5551234"; the user still has to place the call.
                    binding.btnCall.setOnClickListener { view ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$telephone")
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            // intent can't be handled by any app
                            Log.d(TAG, "DriverAdapter - no activity to handle intent ACTION_DIAL")
                        }
                    }
                }

                // VIEW_MODE hides the assign area. EDIT_MODE shows it and wires the tap. Any other
                // mode leaves its visibility as it was.
                when (mode) {
                    SearcheableListsMode.VIEW_MODE -> {
                        binding.layoutAssign.visibility = View.GONE
                    }
                    SearcheableListsMode.EDIT_MODE -> {
                        binding.layoutAssign.visibility = View.VISIBLE

                        binding.layoutAssign.setOnClickListener {
                            // Passes the item captured at bind time. The listener is nullable, so
                            // with no listener set the tap does nothing.
                            onAssignDriverClickListener?.assignDriver(item)
                        }
                    }
                    else -> {}
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemDriverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DriverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        // getItem reads the list most recently submitted to this ListAdapter.
        holder.bind(getItem(position))
    }

    /**
     * Supplies the scrollbar's index letter from the first character of companyName. "Acme" gives
     * 'A' and "3 Star" gives '#'. Lowercase letters are returned as they are. An empty name or a
     * bad position throws, and the catch maps that to '#'.
     */
    override fun getCharacterForElement(element: Int): Char? = try {
        val c: Char = getItem(element).companyName[0]
        if (Character.isDigit(c)) HASH_CHAR else c
    } catch (ex: Exception) {
        HASH_CHAR
    }

    private fun showToast(context: Context, message: String) {
        // Short-duration toast, used here only for the email failure message.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Implemented by the host to receive the driver tapped in EDIT_MODE.
     */
    interface OnAssignDriverClickListener {
        fun assignDriver(selectedDriver: DriverLocal)
    }

    override fun updateSearchString(text: String) {
        // Uppercases with the default locale, so "ab" is stored as "AB". Every bound row is then
        // redrawn with the new value.
        this.searchString = text.uppercase(Locale.getDefault())
        notifyDataSetChanged()
    }
}

/*
 * Shows a bottom sheet, which can't be cancelled and is always expanded, where the user picks a
 * drop date, a drop time window, a retrieval date and time, and a company location, all held in
 * DropLoadViewModel. Each card opens a date, time or location picker, and the picker's callback
 * writes the choice into the view model. LiveData observers then copy the values back into the
 * text views. Save and the secondary button ask the view model for DropLoadDialogData; a null
 * result marks the required cards in red instead of closing the sheet. The parent fragment must
 * implement DropLoadDialogListener, which receives the results.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import android.app.DatePickerDialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.DialogDropLoadBinding
import com.tsengvn.pcs.refactoring.presentation.LocationsListFragment
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Calendar

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class DropLoadBottomSheetFragment :
    Hilt_DropLoadBottomSheetFragment<DialogDropLoadBinding>(R.layout.dialog_drop_load) {
    companion object {
        val TAG = DropLoadBottomSheetFragment::class.simpleName

        /**
         * Puts the type in the arguments bundle, so the value is still there when the fragment is
         * recreated; the lazy type property reads it back.
         */
        fun newInstance(type: DialogType): DropLoadBottomSheetFragment {
            val fragment = DropLoadBottomSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val TYPE = "Type"
        private const val TIME_PICKER_TAG = "TimePickerDialog"

        enum class DialogType : Serializable {
            TRIP_BUILDER,
            TRIP_DETAILS
        }
    }

    private val type: DialogType by lazy {
        // If there are no arguments or TYPE is missing, casting null to the non-null DialogType
        // throws, so the sheet must be built through newInstance.
        arguments?.getSerializable(TYPE) as DialogType
    }
    val viewModel by viewModels<DropLoadViewModel>()
    private lateinit var listener: DropLoadDialogListener

    override fun isSheetCancelable(): Boolean {
        return false
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the sheet has no parent fragment or the parent doesn't implement
        // DropLoadDialogListener. It is set here, before any click handler can use it.
        listener = requireParentFragment() as DropLoadDialogListener
    }

    override fun observeData() {
        // Only dropDate, dropFrom and location clear the red foreground, matching the three cards
        // that highlightRequiredFields marks; null values are skipped, so the existing text stays.
        viewModel.dropDate.observe(viewLifecycleOwner) {
            it?.let {
                binding.dropDate.text = it
                binding.cardDropDate.foreground = null
            }
        }
        viewModel.dropFrom.observe(viewLifecycleOwner) {
            it?.let {
                binding.dropFrom.text = it
                binding.cardDropFrom.foreground = null
            }
        }
        // These fields are not among the highlighted ones, so the text is set directly, even when
        // the value is null.
        viewModel.dropTo.observe(viewLifecycleOwner) {
            binding.dropTo.text = it
        }
        viewModel.retrievalDate.observe(viewLifecycleOwner) {
            binding.retrievalDate.text = it
        }
        viewModel.retrievalTime.observe(viewLifecycleOwner) {
            binding.retrievalTime.text = it
        }
        viewModel.location.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvAddress.text = it.fullLocationAddress
                binding.tvCompanyName.text = it.companyName
                binding.cardSelectCompany.foreground = null
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            // The layoutCancel handler compares tvCancel's text with this string to choose between
            // dropping and just dismissing.
            if (type == DialogType.TRIP_DETAILS) {
                tvCancel.text = getString(R.string.drop)
            }
            cardDropDate.setOnClickListener {
                showDatePicker(viewModel::setDropDate)
            }
            cardRetrievalDate.setOnClickListener {
                showDatePicker(viewModel::setRetrievalDate)
            }
            cardDropFrom.setOnClickListener {
                showTimePicker(viewModel::setDropFrom)
            }
            cardDropTo.setOnClickListener {
                showTimePicker(viewModel::setDropTo)
            }
            cardRetrievalTime.setOnClickListener {
                showTimePicker(viewModel::setRetrievalTime)
            }
            cardSelectCompany.setOnClickListener {
                LocationsListFragment(
                    viewModel::locationSelected, true
                ).show(requireActivity().supportFragmentManager, LocationsListFragment.TAG)
            }
            layoutSave.setOnClickListener {
                // getDropInfo returns null when required data is missing; the sheet then stays
                // open and the required cards get a red border.
                viewModel.getDropInfo()?.let {
                    listener.saveClicked(it)
                    dismiss()
                } ?: highlightRequiredFields()
            }
            layoutCancel.setOnClickListener {
                if (tvCancel.text == getString(R.string.drop)) {
                    viewModel.getDropInfo()?.let {
                        listener.dropClicked(it)
                        dismiss()
                    } ?: highlightRequiredFields()
                } else {
                    dismiss()
                }
            }

            btnBack.setOnClickListener {
                // Only OK dismisses, and nothing is sent to the listener.
                showConfirmationDialog(
                    requireContext(),
                    getString(R.string.unsaved_changes_message),
                    R.string.ok,
                    { dismiss() },
                    R.string.cancel,
                    null
                )
            }
        }
    }

    /**
     * The month is zero-based both in the listener and in Calendar.MONTH, and it is passed on
     * unchanged; picking 5 March gives callback(year, 2, 5).
     */
    private fun showDatePicker(callback: (Int, Int, Int) -> Unit) {
        val now = viewModel.now
        DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener {
                    _, year, month, day ->
                callback(year, month, day)
            },
            now[Calendar.YEAR], // Initial year selection
            now[Calendar.MONTH], // Initial month selection
            now[Calendar.DAY_OF_MONTH] // Initial day selection
        ).show()
    }

    private fun showTimePicker(callback: (Int, Int) -> Unit) {
        val now = viewModel.now
        // Passing false gives a 12-hour AM/PM picker, but hourOfDay is still 0–23, so 2:30 PM
        // gives callback(14, 30).
        TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            callback(hourOfDay, minute)
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).apply {
            enableSeconds(false)
            // Uses the activity's platform fragmentManager, not the supportFragmentManager used
            // for the locations list.
            show(requireActivity().fragmentManager, TIME_PICKER_TAG)
        }
    }

    private fun highlightRequiredFields() {
        // The same drawable instance is set on all three cards.
        val errorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded_border)
        with(binding) {
            cardDropDate.foreground = errorDrawable
            cardDropFrom.foreground = errorDrawable
            cardSelectCompany.foreground = errorDrawable
        }
    }
}

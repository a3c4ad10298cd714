/*
 * Shows a bottom sheet for adding a trip note, sends user input to TripNoteAddViewModel and
 * renders its LiveData. setupViews wires the buttons and pickers, and observeData shows progress,
 * errors, the chosen date-time and the chosen last action. The date-time is picked in two steps: a
 * platform DatePickerDialog whose callback opens a material TimePickerDialog. Only the time
 * callback sends a Date to the view model. After a successful save, the sheet posts a refresh flag
 * under the TripNotesBottomSheetFragment result key and closes.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import android.app.DatePickerDialog
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentTripNoteAddBinding
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TripNoteAddBottomSheetFragment :
    Hilt_TripNoteAddBottomSheetFragment<FragmentTripNoteAddBinding>(R.layout.fragment_trip_note_add) {

    val viewModel: TripNoteAddViewModel by viewModels()

    override fun setupViews() {
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnSave.setOnClickListener {
            viewModel.onSave(binding.etNote.text.toString())
        }
        binding.tvDate.setOnClickListener {
            showDateTimePicker()
        }
        binding.tvAction.setOnClickListener {
            showLastActionPicker()
        }
    }

    override fun observeData() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only a true value acts: it sends IS_REFRESH under the TripNotesBottomSheetFragment key,
        // so a listener registered for that key can reload, and then dismisses the sheet; false is
        // ignored.
        viewModel.canCloseOnSuccess.observe(viewLifecycleOwner) {
            if (it) {
                setFragmentResult(
                    "TripNotesBottomSheetFragment",
                    bundleOf("IS_REFRESH" to it)
                )
                dismiss()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                it,
                Toast.LENGTH_LONG
            ).show()
        }

        viewModel.dateTime.observe(viewLifecycleOwner) {
            binding.tvDate.text = it
        }

        viewModel.lastAction.observe(viewLifecycleOwner) {
            binding.tvAction.setText(it)
        }
    }

    private fun showDateTimePicker() {
        // One Calendar seeds both pickers with today's date and the current hour and minute. It is
        // then overwritten with the picked fields, so the Date sent on carries this device's time
        // zone.
        val currentDate = Calendar.getInstance()
        val date = DatePickerDialog(
            requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                val onTimeSetListener = OnTimeSetListener { view, hourOfDay, minute, second ->
                    currentDate.apply {
                        set(
                            year,
                            monthOfYear,
                            dayOfMonth,
                            hourOfDay,
                            minute,
                            second
                        )
                    }
                    // Calendar.time turns the combined fields into a Date; this runs only after
                    // both pickers complete, so cancelling either one sends nothing.
                    val timestamp = currentDate.time
                    viewModel.onDate(timestamp)
                }
                // The final false argument selects 12-hour mode rather than the 24-hour clock.
                val timePicker: TimePickerDialog = TimePickerDialog.newInstance(
                    onTimeSetListener,
                    currentDate[Calendar.HOUR_OF_DAY],
                    currentDate[Calendar.MINUTE],
                    false
                )
                timePicker.enableSeconds(false)
                // Shown through the activity's android.app fragment manager rather than this
                // fragment's own manager, tagged with TAG.
                timePicker.show(
                    requireActivity().fragmentManager, TAG
                )
            },
            currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DAY_OF_MONTH]
        )
        date.show()
    }

    private fun showLastActionPicker() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        // Labels are built from values() in declaration order, so the clicked index which maps
        // straight back to the same LastAction below.
        val options = LastAction.values().map { getString(it.stringRes) }.toTypedArray()
        builder.setItems(options) { dialog, which ->
            viewModel.onLastAction(LastAction.values()[which])
        }.create().apply {
            show()
        }
    }

    /**
     * Returning true asks the base sheet to keep this sheet expanded.
     */
    override fun isSheetAlwaysExpanded(): Boolean = true


    override fun getBackgroundColor() =
        ContextCompat.getColor(requireContext(), android.R.color.transparent)

    companion object {
        const val TRIP_ID = "TRIP_ID"
        const val TAG = "TripNoteAddBottomSheetFragment"
    }
}

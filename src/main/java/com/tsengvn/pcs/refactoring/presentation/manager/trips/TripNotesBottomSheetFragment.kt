/*
 * Shows a trip's notes one page at a time, with a page indicator and left and right arrows, and
 * opens the add-note sheet as a child fragment. TripNotesViewModel supplies the notes and the
 * tripId, and each emitted list is pushed into the adapter. The child reports back through a
 * fragment result keyed by TAG, and IS_REFRESH set to true triggers viewModel.onRefresh. The cast
 * in observeData relies on setupViews having installed the TripNotesAdapter first.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentTripNotesBinding
import com.tsengvn.pcs.refactoring.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TripNotesBottomSheetFragment :
    Hilt_TripNotesBottomSheetFragment<FragmentTripNotesBinding>(R.layout.fragment_trip_notes) {

    companion object {
        const val TAG = "TripNotesBottomSheetFragment"
        /**
         * Matches the "TRIP_ID" key that TripNoteAddViewModel reads from SavedStateHandle, which
         * Hilt fills from the fragment arguments.
         */
        const val TRIP_ID = "TRIP_ID"
        const val IS_REFRESH = "IS_REFRESH"
    }

    val viewModel by viewModels<TripNotesViewModel>()

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(requireContext(), android.R.color.transparent)
    }

    override fun setupViews() {
        with(binding) {
            notes.adapter = TripNotesAdapter()
            indicator.attachToPager(notes)
            ivLeft.setOnClickListener {
                // Steps back one page with a smooth scroll. The right arrow below steps forward
                // the same way.
                notes.setCurrentItem(notes.currentItem - 1, true)
            }
            ivRight.setOnClickListener {
                notes.setCurrentItem(notes.currentItem + 1, true)
            }
            back.setOnClickListener {
                this@TripNotesBottomSheetFragment.dismiss()
            }
            add.setOnClickListener {
                val fragmentTripNoteAdd = TripNoteAddBottomSheetFragment().apply {
                    // Passes this sheet's tripId so the add sheet's view model knows which trip to
                    // post to.
                    arguments = bundleOf(TRIP_ID to this@TripNotesBottomSheetFragment.viewModel.tripId)
                }
                // Shown on childFragmentManager, so its result reaches the listener registered on
                // that same manager in observeData.
                fragmentTripNoteAdd.show(
                    childFragmentManager,
                    "TripNoteAddBottomSheetFragment"
                )
            }
        }
    }

    override fun observeData() {
        viewModel.notes.observe(viewLifecycleOwner) {
            with(binding) {
                (notes.adapter as TripNotesAdapter).submitList(it)
                // Both arrows are hidden when the list is empty.
                ivRight.setVisibility(it.isNotEmpty())
                ivLeft.setVisibility(it.isNotEmpty())
            }
        }

        // The listener is tied to the view lifecycle. A missing IS_REFRESH flag reads as false,
        // and no refresh happens.
        childFragmentManager.setFragmentResultListener(
            TAG,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getBoolean(IS_REFRESH, false).let {
                if (it) {
                    viewModel.onRefresh()
                }
            }
        }
    }

    /**
     * Keeps the sheet always expanded.
     */
    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }

}

package com.tsengvn.pcs.refactoring.presentation.manager.trips

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentTripsMatrixBottomSheetBinding
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment

/**
 * The defaults give the framework the no-argument constructor it recreates the sheet with after a
 * turn or a process restore; such a sheet has no view model and closes itself in onStart (after a
 * turn the pay sheet shows a new one from the matrices its view model kept).
 */
class TripsMatrixBottomSheetFragment(
    val listOfMatrices: List<MatrixListingResponseLocal>? = null,
    val tripPayViewModel: TripPayRateViewModel? = null
): BaseBottomSheetFragment<FragmentTripsMatrixBottomSheetBinding>(R.layout.fragment_trips_matrix_bottom_sheet) {
    override fun getBackgroundColor(): Int = ContextCompat.getColor(requireContext(), android.R.color.transparent)

    override fun onStart() {
        super.onStart()
        if (tripPayViewModel == null) dismiss()
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
        // The adapter reads the list passed to this fragment, so null shows an empty list.
        val matrixAdapter = TripPayMatrixAdapter(listOfMatrices)
        binding.matrixRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TripsMatrixBottomSheetFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = matrixAdapter
        }
        // A -1 id changes nothing, but every click still closes the sheet.
        matrixAdapter.itemSelectedCallback = { matrixId , matrixType ->
            if (matrixId != -1) {
                tripPayViewModel?.setSelectedMatrixNum(matrixId, matrixType)
            }
            dismiss()
        }
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }
}

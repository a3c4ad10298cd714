package com.tsengvn.pcs.refactoring.presentation.manager.trips

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentTripsMatrixBottomSheetBinding
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment

class TripsMatrixBottomSheetFragment(
    val listOfMatrices: List<MatrixListingResponseLocal>?,
    val tripPayViewModel: TripPayRateViewModel
): BaseBottomSheetFragment<FragmentTripsMatrixBottomSheetBinding>(R.layout.fragment_trips_matrix_bottom_sheet) {
    override fun getBackgroundColor(): Int = ContextCompat.getColor(requireContext(), android.R.color.transparent)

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
                tripPayViewModel.setSelectedMatrixNum(matrixId, matrixType)
            }
            dismiss()
        }
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }
}

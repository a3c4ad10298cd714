package com.tsengvn.pcs.refactoring.presentation.manager.trips

import androidx.annotation.LayoutRes
import com.tsengvn.pcs.databinding.FragmentTripListBinding
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment

/**
 * Base of the trip list screen: its binding, and the collecting of the view model's data that the
 * list extends with its own observers.
 */
abstract class TripListFilterController(@LayoutRes layoutId: Int) : BaseFragment<FragmentTripListBinding>(layoutId) {

    abstract fun collectData()
}

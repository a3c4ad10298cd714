package com.tsengvn.pcs.refactoring.presentation.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom sheet that shows one list: items T from the view model VM, in holders VH of the adapter.
 */
abstract class BaseFragmentWithList<Binding : ViewDataBinding, VM : ViewModel, T : Any, VH : RecyclerView.ViewHolder>(
    @LayoutRes layoutId: Int
) : BaseBottomSheetFragment<Binding>(layoutId) {

    abstract val viewModel: VM

    abstract val adapter: ListAdapter<T, VH>
}

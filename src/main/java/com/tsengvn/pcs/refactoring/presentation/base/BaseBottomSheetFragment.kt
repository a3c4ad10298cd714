/*
 * Base for data-binding bottom sheets built on SuperBottomSheetFragment. onCreateView inflates the
 * layout, binds it to this fragment's lifecycle, lets the subclass set variables, flushes them and
 * returns the root. onViewCreated then calls setupViews and observeData. onDestroyView drops the
 * binding. The sheet is forced always expanded with a transparent background.
 */
package com.tsengvn.pcs.refactoring.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.R

abstract class BaseBottomSheetFragment<Binding : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    SuperBottomSheetFragment() {

    private var bindingNullable: Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * NullPointerException.
     */
    protected val binding: Binding get() = bindingNullable!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Not attached to the container here, because the fragment manager attaches the returned
        // view.
        bindingNullable = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)
        // Layout observers follow the fragment's own lifecycle.
        binding.lifecycleOwner = this

        setupBindingVariables()

        // Applies the variables set just above before the view is returned, so the first frame
        // already shows them.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run after the view exists, so listeners and observers can reach the inflated
        // views.
        setupViews()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy; the binding getter throws after this.
        bindingNullable = null
    }

    /**
     * Can be used to add binding variables.
     */
    protected open fun setupBindingVariables() = Unit

    /**
     * Can be used to set listeners or similar view-related code.
     */
    protected open fun setupViews() = Unit

    /**
     * Can be used to update the views when the ViewModel data changes.
     */
    protected open fun observeData() = Unit

    override fun getPeekHeight(): Int = -1

    override fun getBackgroundColor(): Int {
        // A transparent sheet background lets the layout's own background show.
        return ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }
}

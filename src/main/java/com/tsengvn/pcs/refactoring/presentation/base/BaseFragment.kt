/*
 * Base for data-binding fragments. onCreateView inflates the layout, ties it to the view
 * lifecycle, lets the subclass set variables and flushes them. onViewCreated then runs setupViews
 * and observeData. onDestroyView releases the binding. pcsApp gives typed access to the
 * application object.
 */
package com.tsengvn.pcs.refactoring.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.tsengvn.pcs.PCSApp

abstract class BaseFragment<Binding : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    private var bindingNullable: Binding? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    protected val binding: Binding get() = bindingNullable!!

    /**
     * requireContext throws if the fragment is detached, and the cast throws ClassCastException if
     * the application is not a PCSApp.
     */
    protected val pcsApp: PCSApp get() = requireContext().applicationContext as PCSApp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingNullable = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)
        // Uses the view's lifecycle, so layout observers stop with the view even while the
        // fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        setupBindingVariables()
        // Pushes the variables set just above into the views before the root is returned.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is gone.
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

}

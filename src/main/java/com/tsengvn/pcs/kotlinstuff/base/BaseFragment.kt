/*
 * Gives fragments a data-binding base driven by a layout id passed to the constructor.
 * onCreateView inflates the binding, ties it to the view lifecycle, calls setupBindingVariables
 * and flushes the bindings. onViewCreated then calls setupViews and then observeData.
 * onDestroyView drops the binding. Subclasses override whichever of the three empty hooks they
 * need.
 */
package com.tsengvn.pcs.kotlinstuff.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.tsengvn.pcs.PCSApp

abstract class BaseFragment<Binding: ViewDataBinding>(private val layoutId: Int) : Fragment() {

    private var bindingNullable: Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    protected val binding: Binding
        get() = bindingNullable!!

    protected val pcsApp: PCSApp
        get() = requireContext().applicationContext as PCSApp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingNullable = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        setupBindingVariables()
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

        // Cleared so the fragment holds no views after they are destroyed.
        bindingNullable = null
    }

    protected open fun setupBindingVariables() {

    }

    protected open fun setupViews() {

    }

    protected open fun observeData() {

    }
}

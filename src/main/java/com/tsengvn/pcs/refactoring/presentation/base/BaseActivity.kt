package com.tsengvn.pcs.refactoring.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<Binding : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    private var bindingNullable: Binding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws
     * NullPointerException.
     */
    protected val binding: Binding get() = bindingNullable!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingNullable = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData bound in the layout update the views with this activity's lifecycle.
        binding.lifecycleOwner = this

        setupBindingVariables()

        // Bindings are flushed after the variables are set, so setupViews and observeData see a
        // populated layout.
        binding.executePendingBindings()

        setupViews()
        observeData()
    }

    override fun onDestroy() {
        super.onDestroy()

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

/*
 * Builds an ArrivedDepartedIntViewModel from the stop details and display flags given to the
 * constructor, so a ViewModelProvider can create it with these arguments.
 */
package com.tsengvn.pcs.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tsengvn.pcs.bean.DispatchLoadListRes

class ArrivedDepartedIntViewModelFactory(
    val application: Application,
    val details: DispatchLoadListRes.Stops?,
    val currentOrHistory: Boolean? = true,
    val isLastStop: Boolean? = false,
    val isDarkMode: Boolean? = false,
    val isSpotLight: Boolean? = false
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because create ignores modelClass and always returns an
     * ArrivedDepartedIntViewModel.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ArrivedDepartedIntViewModel(
            application, details, currentOrHistory, isLastStop, isDarkMode, isSpotLight
        ) as T
    }
}

/*
 * Builds CalcPayViewModel for ViewModelProvider, giving it a CalcPayRepository made from the
 * stored user data and the database view model.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel

class CalcPayViewModelFactory(
    val prefUserData: SaveData.UserData,
    val dbViewModel: DBViewModel
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts CalcPayViewModel or any supertype of it, such as ViewModel; any other class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(CalcPayViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CalcPayViewModel(
                CalcPayRepository(prefUserData, dbViewModel)
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}

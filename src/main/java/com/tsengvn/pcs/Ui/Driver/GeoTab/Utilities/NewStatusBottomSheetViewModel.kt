/*
 * Keeps one flag, whether a time was inserted, for a screen.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.Utilities

import androidx.lifecycle.ViewModel

class NewStatusBottomSheetViewModel : ViewModel(){
    var isTimeInserted = false
}

/*
 * Holds one mutable flag, temp, which starts false, and nothing else.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import androidx.lifecycle.ViewModel

class NewStatusBottomSheetViewModel: ViewModel() {
    var temp = false
}

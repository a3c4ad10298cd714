/*
 * Parent callbacks for the drop/load sheet; dropClicked does nothing unless overridden.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData

interface DropLoadDialogListener {

    fun saveClicked(data: DropLoadDialogData)
    fun dropClicked(data: DropLoadDialogData) {}
}

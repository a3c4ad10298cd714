/*
 * Confirm handler whose only effect is to dismiss, with animation, the dialog given at
 * construction.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import cn.pedant.SweetAlert.SweetAlertDialog

internal class InsertInfoToDbClickListener(private val sweetAlertDialog: SweetAlertDialog) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {

        sweetAlertDialog.dismissWithAnimation()
    }
}

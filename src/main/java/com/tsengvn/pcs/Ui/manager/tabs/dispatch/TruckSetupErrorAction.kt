/*
 * On a failed truck pay request, turns the shared progress dialog into an error dialog titled from
 * a string resource with an Ok button, leaving it open.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tsengvn.pcs.R

import rx.functions.Action1

internal class TruckSetupErrorAction<T>(private val clickListener: TruckCalculateClickListener, private val sweetAlertDialog: SweetAlertDialog) : Action1<T> {
    override fun call(response: T) {

        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog.titleText = clickListener.fragment.getString(R.string.pay_not_calculated)
        sweetAlertDialog.confirmText = "Ok"
    }
}

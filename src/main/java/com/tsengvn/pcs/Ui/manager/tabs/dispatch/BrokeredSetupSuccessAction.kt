/*
 * Fills the bottom sheet from a successful brokered pay result, then saves the new values and
 * closes the progress dialog.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import cn.pedant.SweetAlert.SweetAlertDialog

import rx.functions.Action1

internal class BrokeredSetupSuccessAction<T>(private val clickListener: BrokeredCalculateClickListener, private val sweetAlertDialog: SweetAlertDialog) : Action1<T> {
    override fun call(response: T) {

        val driverPayRequestResponse = response as DriverPayRequestResponse

        // Only the first driver pay entry is used; an empty list makes first() throw
        // NoSuchElementException.
        val driverPay = driverPayRequestResponse.body.driverPayList.first()
        val biding = clickListener.fragment.binding

        clickListener.fragment.setUpCommonFieldViewsOnCalculate(calcPayInfo = driverPay)

        biding.editRateText.setText(driverPay.payRate.toString())
        val formattedLoadedMiles = clickListener.fragment.formatMiles(driverPay.loadedMiles.toString())
        biding.editLoadedMiles.setText(formattedLoadedMiles[0])
        biding.tvTotalPay.setText(driverPay.totalPay.toString())

        // A null pay matrix and an empty one both end up as an empty field.
        if (driverPay.payMatrix != null && driverPay.payMatrix != "") {
            biding.spinPayMatrix.text = driverPay.payMatrix
        } else {
            biding.spinPayMatrix.text = ""
        }

        // Runs after all fields are written, so both saved snapshots hold the returned values.
        clickListener.fragment.setCurrentCalculatedValues()
        clickListener.fragment.setCurrentChangedValues()

        sweetAlertDialog.dismissWithAnimation()
    }
}

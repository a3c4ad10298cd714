/*
 * Fills the bottom sheet from a successful intermodal pay result, saves the new values and closes
 * the progress dialog.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import cn.pedant.SweetAlert.SweetAlertDialog

import rx.functions.Action1

internal class IntermodalSetupSuccessAction<T>(private val clickListener: IntermodalCalculateClickListener, private val sweetAlertDialog: SweetAlertDialog) : Action1<T> {
    override fun call(response: T) {

        val driverPayRequestResponse = response as DriverPayRequestResponse

        // Only the first driver pay entry is used; an empty list makes first() throw
        // NoSuchElementException.
        val driverPay = driverPayRequestResponse.body.driverPayList.first()
        val biding = clickListener.fragment.binding

        clickListener.fragment.setUpCommonFieldViewsOnCalculate(calcPayInfo = driverPay)

        // Miles and rate go into the same fields the click listener reads, so a later click sends
        // these returned values.
        biding.editMilesText.setText(driverPay.miles.toString())
        biding.editRateText.setText(driverPay.payRate.toString())
        // A null calc is shown as 100%.
        biding.tvCalcText.text = driverPay.calc ?: "100%"
        biding.tvPayCodeText.text = driverPay.payCode
        biding.tvTotalPay.text = driverPay.total.toString()

        if (driverPay.payMatrix != null && driverPay.payMatrix != "") {
            biding.spinPayMatrix.text = driverPay.payMatrix
        } else {
            biding.spinPayMatrix.text = ""
        }

        clickListener.fragment.setCurrentCalculatedValues()
        clickListener.fragment.setCurrentChangedValues()

        sweetAlertDialog.dismissWithAnimation()
    }
}

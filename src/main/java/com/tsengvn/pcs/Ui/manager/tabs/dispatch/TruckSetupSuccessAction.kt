/*
 * Fills the bottom sheet from a successful truck pay result, covering miles, rates and trailer
 * fee, then saves the new values and closes the progress dialog.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.annotation.SuppressLint

import cn.pedant.SweetAlert.SweetAlertDialog

import rx.functions.Action1

internal class TruckSetupSuccessAction<T>(private val clickListener: TruckCalculateClickListener, private val sweetAlertDialog: SweetAlertDialog) : Action1<T> {
    /**
     * Silences lint's warning about setting text from non-resource strings such as number
     * toString() results.
     */
    @SuppressLint("SetTextI18n")
    override fun call(response: T) {

        val driverPayRequestResponse = response as DriverPayRequestResponse

        // Only the first entry is used; an empty list makes first() throw NoSuchElementException.
        val driverPay = driverPayRequestResponse.body.driverPayList.first()
        val biding = clickListener.fragment.binding

        clickListener.fragment.setUpCommonFieldViewsOnCalculate(calcPayInfo = driverPay)

        // Hourly pay shows the hours in the empty-rate field
        if (driverPay.payType.equals("Hourly")) {
            // Only an exact Hourly pay type reaches this branch, and null hours become an empty
            // field.
            biding.editEmptyRate.setText(driverPay.hours?.toString() ?: "")
        } else {
            biding.editEmptyRate.setText(driverPay.emptyRate)
        }

        // The fragment formats each miles value, and only element 0 of each result is displayed.
        val loadedMiles = clickListener.fragment.formatMiles(driverPay.loadedMiles.toString())
        val emptyMiles = clickListener.fragment.formatMiles(driverPay.emptyMiles.toString())
        biding.editLoadedMiles.setText(loadedMiles[0])
        biding.editEmptyMiles.setText(emptyMiles[0])
        biding.editLoadedRate.setText(driverPay.loadedRate)
        biding.tvTrailerFee.text = driverPay.trailerFee.toString()
        biding.tvTotalPay.text = driverPay.totalPay.toString()


        if (driverPay.payMatrix != null && driverPay.payMatrix != "") {
            biding.spinPayMatrix.text = driverPay.payMatrix
        } else {
            biding.spinPayMatrix.text = ""
        }

        // Runs after every field is written, so both saved snapshots hold the returned values.
        clickListener.fragment.setCurrentCalculatedValues()
        clickListener.fragment.setCurrentChangedValues()

        sweetAlertDialog.dismissWithAnimation()
    }
}

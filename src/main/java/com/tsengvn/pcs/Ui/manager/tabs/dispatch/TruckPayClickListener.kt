/*
 * Handles the calculate tap by showing a progress dialog and requesting the driver's pay from the
 * form values of a CalPayBottomSheetFragment, with the outcome routed to success, error and
 * completion actions.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.tsengvn.pcs.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class TruckCalculateClickListener(val fragment: CalPayBottomSheetFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The user cannot cancel the dialog, and it is passed to both result actions along with
        // this listener.
        val mSweetAlertDialog: SweetAlertDialog =
            SweetAlertDialog(fragment.context, SweetAlertDialog.PROGRESS_TYPE)
        mSweetAlertDialog.titleText = fragment.getString(R.string.calculating_pay)
        mSweetAlertDialog.setCancelable(false)
        mSweetAlertDialog.show()

        // A driverType equal to "coDriver" sets the first flag, and every form field is sent as
        // its text. The request runs on a new thread and its result is observed on the main
        // thread.
        fragment.loadingHelper
            .getDriverPayTL(
                (fragment.driverType == "coDriver"),
                fragment.loadData,
                fragment.unit,
                fragment.binding.spinPaySource.selectedItem.toString(),
                fragment.binding.spinPayMatrix.text.toString(),
                fragment.binding.spinPayType.selectedItem.toString(),
                fragment.binding.editLoadedMiles.text.toString(),
                fragment.binding.editEmptyMiles.text.toString(),
                fragment.binding.editLoadedRate.text.toString(),
                fragment.binding.editEmptyRate.text.toString()
            )?.subscribeOn(Schedulers.newThread())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                TruckSetupSuccessAction<DriverPayRequestResponse>(this, mSweetAlertDialog),
                TruckSetupErrorAction<Throwable>(this, mSweetAlertDialog),
                TruckSetupCompleteAction
            )
    }
}

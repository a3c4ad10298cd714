/*
 * Starts a brokered driver-pay calculation from the bottom sheet's current inputs. A click shows a
 * progress dialog, records the changed values, and runs the request on a new thread. The result
 * comes back on the main thread to the success or error action, and both reuse the same dialog to
 * show the outcome.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tsengvn.pcs.R

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class BrokeredCalculateClickListener(val fragment: CalPayBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {

        // The dialog is not cancelable, so the user cannot dismiss it while the request runs; only
        // the result actions change or close it.
        val sweetAlertDialog = SweetAlertDialog(fragment.context, SweetAlertDialog.PROGRESS_TYPE)
        sweetAlertDialog.titleText = fragment.getString(R.string.calculating_pay)
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()

        fragment.setCurrentChangedValues()

        fragment
                .loadingHelper
                .getDriverPayTLBrokered(
                        fragment.loadID,
                        fragment.carrierID,
                        fragment.binding.spinPaySource.selectedItem.toString(),
                        fragment.binding.spinPayMatrix.text.toString(),
                        fragment.binding.spinPayType.selectedItem.toString(),
                        fragment.binding.editMilesText.text.toString(),
                        fragment.binding.editRateText.text.toString()
                )
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        BrokeredSetupSuccessAction<DriverPayRequestResponse>(this, sweetAlertDialog),
                        BrokeredSetupErrorAction<Throwable>(this, sweetAlertDialog),
                        BrokeredSetupCompleteAction
                )
    }
}

/*
 * Starts an intermodal driver-pay calculation from the fragment's load data, unit and delivery
 * option along with the on-screen pay fields. It shows a non-cancelable progress dialog and runs
 * the request on a new thread. The result comes back on the main thread to the intermodal success
 * or error action, which share the dialog.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class IntermodalCalculateClickListener(val fragment: CalPayBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {


        val sweetAlertDialog = SweetAlertDialog(fragment.context, SweetAlertDialog.PROGRESS_TYPE)
        // The title is a literal here, unlike the string resource used by the brokered flow.
        sweetAlertDialog.titleText = "Calculating Pay"
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()

        // Unlike the brokered flow, no changed values are recorded before the request, and the pay
        // code and hours texts are sent as well.
        fragment
                .loadingHelper
                .getIntermodalDriverPay(
                        fragment.loadData,
                        fragment.unit,
                        fragment.binding.spinPaySource.selectedItem.toString(),
                        fragment.binding.spinPayMatrix.text.toString(),
                        fragment.binding.spinPayType.selectedItem.toString(),
                        fragment.binding.editMilesText.text.toString(),
                        fragment.binding.editRateText.text.toString(),
                        fragment.intDelOption,
                        fragment.binding.tvPayCodeText.text.toString(),
                        fragment.binding.tvHours.text.toString()
                )
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        IntermodalSetupSuccessAction<DriverPayRequestResponse>(this, sweetAlertDialog),
                        IntermodalSetupErrorAction<Throwable>(this, sweetAlertDialog),
                        IntermodalSetupCompleteAction
                )
    }
}

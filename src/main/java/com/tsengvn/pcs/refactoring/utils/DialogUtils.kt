/*
 * Builds and shows SweetAlertDialog instances for confirmations, alerts, unsaved-change prompts,
 * and Drivewyze truck ID, error, retry and progress screens. Each function creates the dialog,
 * sets its text and button handlers, and marks it non-cancelable so the back key cannot close it.
 * It then shows the dialog at once and returns it, so the caller can dismiss or change it later.
 * Every button handler dismisses the dialog before invoking its callback, so callbacks run after
 * the dialog is closed. Button labels come from string resource IDs; the first two functions
 * uppercase them with the default locale, while the others pass them as given.
 */
package com.tsengvn.pcs.refactoring.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.tsengvn.pcs.R

/**
 * Basic Dialog
 */
fun showConfirmationDialog(
    context: Context,
    message: String,
    confirmButton: Int,
    confirmCallback: () -> Unit,
    cancelButtonResourceId: Int,
    cancelCallback: (() -> Unit)? = null
): SweetAlertDialog {
    val dialog = SweetAlertDialog(context)
    dialog.contentText = message
    dialog.setConfirmButton(context.getString(confirmButton).toUpperCaseWithLocale()) {
        it.dismiss()
        confirmCallback()
    }
    dialog.setCancelButton(context.getString(cancelButtonResourceId).toUpperCaseWithLocale()) {
        it.dismiss()
        // The cancel callback is optional; when it is null, the button only dismisses the dialog.
        cancelCallback?.let { it1 -> it1() }
    }
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

fun showAlertDialog(
    context: Context,
    title: String? = null,
    message: String,
    confirmButtonResourceId: Int,
    alertType: Int?,
    confirmCallback: (() -> Unit)? = null
): SweetAlertDialog {
    // A null alertType falls back to NORMAL_TYPE.
    val dialog = SweetAlertDialog(context, alertType ?: SweetAlertDialog.NORMAL_TYPE)
    // The title is set only when one is given; otherwise this code sets no title.
    if (title != null) dialog.titleText = title
    dialog.contentText = message
    dialog.setConfirmButton(context.getString(confirmButtonResourceId).toUpperCaseWithLocale()) {
        it.dismiss()
        confirmCallback?.let { it1 -> it1() }
    }
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

fun showUnsavedChangesDialog(
    context: Context,
    message: String,
    confirmButton: Int,
    confirmCallback: () -> Unit,
    neutralButton: Int,
    neutralCallback: () -> Unit,
    cancelButton: Int,
    cancelCallback: (() -> Unit)? = null
): SweetAlertDialog {
    val dialog = SweetAlertDialog(context)
    dialog.contentText = message
    // These labels are not uppercased, unlike those in showConfirmationDialog and showAlertDialog.
    dialog.setConfirmButton(context.getString(confirmButton)) {
        it.dismiss()
        confirmCallback()
    }

    dialog.setCancelButton(context.getString(cancelButton)) {
        it.dismiss()
        cancelCallback?.let { it1 -> it1() }
    }

    dialog.setNeutralButton(context.getString(neutralButton)) {
        it.dismiss()
        neutralCallback()
    }

    dialog.setCancelable(false)
    dialog.show()

    return dialog
}

fun showDrivewyzeTruckIdDialog(
    truckId: String,
    layoutInflater: LayoutInflater,
    c: Context,
    confirmCallback: (String) -> Unit
): SweetAlertDialog {
    // Inflated with a null parent because the dialog takes the view through setCustomView below.
    val etView = layoutInflater.inflate(R.layout.layout_truck_id, null)
    etView.findViewById<TextView>(R.id.tv_description).text =
        c.getString(R.string.drivewyze_confirm_truck_id_or_type_new, truckId)
    val et = etView.findViewById<EditText>(R.id.et_value)
    // The current truck ID appears only as a hint, so leaving the field empty means keeping that
    // ID.
    et.hint = truckId

    val dialog = SweetAlertDialog(c).also {
        it.setCustomView(etView)
        it.setTitleText(R.string.drivewyze_confirm_truck_id)
        it.setCancelable(false)
        it.setConfirmButton(R.string.confirm) { dialog ->
            var newTruckId = et.text.toString().trim()
            // Blank input falls back to the existing ID. For example, "  " trims to "" and yields
            // truckId.
            newTruckId = newTruckId.ifBlank { truckId }
            dialog.dismiss()
            confirmCallback(newTruckId)
        }
    }
    dialog.show()
    return dialog
}

fun showDrivewyzeErrorInfoDialog(
    message: String,
    c: Context,
    confirmCallback: () -> Unit
): SweetAlertDialog {
    val dialog = SweetAlertDialog(c).also {
        it.setTitleText(R.string.drivewyze)
        it.setContentText(message)
        it.setCancelable(false)
        it.setConfirmButton(R.string.ok) { dialog ->
            dialog.dismiss()
            confirmCallback()
        }
    }
    dialog.show()
    return dialog
}

fun showDrivewyzeTruckNeededDialog(
    message: String,
    c: Context,
    confirmCallback: () -> Unit,
    cancelCallback: () -> Unit
): SweetAlertDialog {
    val dialog = SweetAlertDialog(c).also {
        it.setTitleText(R.string.drivewyze)
        it.setContentText(message)
        it.setCancelable(false)
        // The confirm button is labelled retry, so confirmCallback is the caller's retry action.
        it.setConfirmButton(R.string.retry) { dialog ->
            dialog.dismiss()
            confirmCallback()
        }
        it.setCancelButton(R.string.cancel) { dialog ->
            dialog.dismiss()
            cancelCallback()
        }
    }
    dialog.show()
    return dialog

}

/**
 * This dialog has no buttons and is not cancelable, so the caller must dismiss the returned dialog
 * itself.
 */
fun showDrivewyzeProgressDialog(c: Context): SweetAlertDialog {
    val dialog = SweetAlertDialog(c, SweetAlertDialog.PROGRESS_TYPE).also {
        it.setTitleText(R.string.drivewyze)
        it.setCancelable(false)
    }
    dialog.show()
    return dialog
}

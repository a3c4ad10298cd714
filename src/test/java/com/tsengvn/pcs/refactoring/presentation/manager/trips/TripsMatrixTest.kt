/*
 * Runs the driver pay sheet of seed trip 7402 for driver 502 against the server, through the
 * matrix sheet and the delete step. Each test gives TripsPayRateFragment the same arguments and
 * waits until its view model holds the pay and has stopped loading. Picking a row in
 * TripsMatrixBottomSheetFragment must write the matrix into the pay sheet and set its pay type.
 * The same must hold after the hosting activity is recreated with the matrix sheet open. Delete
 * must ask for confirmation, then close the sheet and show a toast.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.domain.models.TripPayType
import com.tsengvn.pcs.refactoring.presentation.manager.host
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.ui.Login.LoginActivity
import com.tsengvn.pcs.ui.manager.tabs.dispatch.TripsPayRateFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TripsMatrixTest {

    @Before
    fun setUp() = loginManager()

    /** The driver's pay sheet of seed trip 7402, opened as the trip list opens it; a matrix picked in the matrix sheet fills it. */
    @Test
    fun matrixPickedInTheSheetFillsTheDriversPay() {
        // The trip id is passed as the string "7402", and the pay type is the DRIVER value of
        // TripPayType.
        val pay = host(TripsPayRateFragment().apply {
            arguments = bundleOf("TRIP_ID" to "7402", "TripPayType" to TripPayType.DRIVER, "DRIVER_ID" to "502", "NAME" to "Maria Garcia")
        })
        // Both conditions are needed: the pay must be loaded and the view model must have stopped
        // loading.
        waitFor("the trip's pay") { pay.viewModel.tripPay.value != null && pay.viewModel.isLoading.value == false }
        val matrix = pay.requireView().findViewById<TextView>(R.id.spinPayMatrix)
        matrix.performClick()
        // The matrix sheet is added to the pay sheet's child fragment manager under the tag
        // "MatrixFragment".
        waitFor("the matrix sheet") { pay.childFragmentManager.findFragmentByTag("MatrixFragment") != null }
        val sheet = pay.childFragmentManager.findFragmentByTag("MatrixFragment") as TripsMatrixBottomSheetFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.matrixRecyclerView)
        // The seed offers two matrices, so the sheet lists two rows.
        assertEquals(2, rows.adapter!!.itemCount)
        // Exact 1080 by 1920 measure specs give the list a definite size, so it binds its rows and
        // row 0 gets a view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor("the picked matrix") { matrix.text.toString() == "1" }
        // Once a matrix is picked, the sheet must already be dismissed.
        assertEquals(false, sheet.isAdded)
        // matrix 1, "Standard mileage", pays by the mile
        assertEquals("Miles", pay.requireView().findViewById<Spinner>(R.id.spinPayType).selectedItem.toString())
    }

    /** Turned while the matrix sheet is open, the pay sheet shows one matrix sheet again, whose pick fills the driver's pay. */
    @Test
    fun matrixSheetTurnedWhileOpenStillFillsTheDriversPay() {
        // LoginActivity serves only as the host activity whose fragment manager shows the pay
        // sheet.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        TripsPayRateFragment().apply {
            arguments = bundleOf("TRIP_ID" to "7402", "TripPayType" to TripPayType.DRIVER, "DRIVER_ID" to "502", "NAME" to "Maria Garcia")
        }.showNow(controller.get().supportFragmentManager, TripsPayRateFragment.TAG)
        // A lambda is used because recreate puts new fragment instances in place, and every call
        // finds the current one by tag.
        val shown = { controller.get().supportFragmentManager.findFragmentByTag(TripsPayRateFragment.TAG) as TripsPayRateFragment }
        waitFor("the trip's pay") { shown().viewModel.tripPay.value != null && shown().viewModel.isLoading.value == false }
        shown().requireView().findViewById<TextView>(R.id.spinPayMatrix).performClick()
        waitFor("the matrix sheet") { shown().childFragmentManager.findFragmentByTag("MatrixFragment") != null }

        controller.recreate()
        // Idling lets the recreated activity restore its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val pay = shown()
        // The restored pay sheet has a new view model state to wait for before the matrix sheet is
        // checked.
        waitFor("the trip's pay again") { pay.viewModel.tripPay.value != null && pay.viewModel.isLoading.value == false }
        val sheets = pay.childFragmentManager.fragments.filterIsInstance<TripsMatrixBottomSheetFragment>()
        // Exactly one matrix sheet must come back, not the restored one plus a second one.
        assertEquals(1, sheets.size)
        val rows = sheets[0].requireView().findViewById<RecyclerView>(R.id.matrixRecyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val matrix = pay.requireView().findViewById<TextView>(R.id.spinPayMatrix)
        waitFor("the picked matrix") { matrix.text.toString() == "1" }
        assertEquals("Miles", pay.requireView().findViewById<Spinner>(R.id.spinPayType).selectedItem.toString())
    }

    /** Delete on the driver's pay sheet of seed trip 7402 asks the server's question; Yes deletes the pay and closes the sheet. */
    @Test
    fun deleteAsksThenDeletesTheDriversPay() {
        val pay = host(TripsPayRateFragment().apply {
            arguments = bundleOf("TRIP_ID" to "7402", "TripPayType" to TripPayType.DRIVER, "DRIVER_ID" to "502", "NAME" to "Maria Garcia")
        })
        waitFor("the trip's pay") { pay.viewModel.tripPay.value != null && pay.viewModel.isLoading.value == false }
        pay.requireView().findViewById<View>(R.id.buttonDeletePay).performClick()

        // The wait runs until the latest dialog is a SweetAlertDialog whose title is "Delete
        // record?".
        waitFor("the question") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.titleText == "Delete record?" }
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        // If the wait fails, its message shows the latest toast text; the sheet must leave its
        // host once the delete is done.
        waitFor("the sheet to close", { ShadowToast.getTextOfLatestToast() }) { !pay.isAdded }
        assertEquals("Trip pay deleted", ShadowToast.getTextOfLatestToast())
    }
}

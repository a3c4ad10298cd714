/*
 * A bottom sheet for editing a unit's driver, co-driver, truck and two trailers. onCreateView
 * passes the UnitLocal from the arguments to the activity-scoped EditUnitViewModel, then attaches
 * observers and click listeners. The co-driver and trailer 2 actions set a flag on the view model
 * before calling the shared select or clear logic, so that logic acts on the second slot. A
 * successful save removes the sheet and refreshes the parent UnitListFragment. Destroying the
 * sheet always asks the view model to unlock the record.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentEditUnitBinding
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.presentation.manager.drivers.DriverListBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trailers.TrailerListBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trucks.TruckListBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListFragment
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SuperBottomSheetFragment::class)
class EditUnitBottomSheetFragment : Hilt_EditUnitBottomSheetFragment() {
    companion object {
        private val TAG = EditUnitBottomSheetFragment::class.simpleName
        /**
         * All three picker sheets are shown under this one tag in childFragmentManager.
         */
        const val EDIT_UNIT_SELECT_ITEM_FRAGMENT_TAG = "edit_unit_select_item_fragment_tag"
        /**
         * onCreateView casts this argument's value to UnitLocal, so a missing value or one of
         * another type throws there.
         */
        const val UNIT_OBJECT = "unit_object"
    }

    private lateinit var binding: FragmentEditUnitBinding

    /**
     * The view model is scoped to the activity and outlives this sheet, so its flags and statuses
     * stay set between openings unless they are reset.
     */
    private val viewModel: EditUnitViewModel by activityViewModels()

    override fun getBackgroundColor() =
        ContextCompat.getColor(requireContext(), R.color.transparent)

    override fun isSheetAlwaysExpanded() = true

    /**
     * Used together with the always-expanded setting above.
     */
    override fun getPeekHeight() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEditUnitBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The unit is loaded into the view model before the observers attach, so their first
        // values describe this unit.
        val unitObject = this.arguments?.getSerializable(UNIT_OBJECT)
        viewModel.initUnit(unitObject as UnitLocal)
        subscribeToViewmodel()
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.btnBack.setOnClickListener {
            dismissFragment()
        }

        binding.tvDriverName.setOnClickListener {
            showDriverListFragment()
        }

        binding.ivDriverNameClear.setOnClickListener {
            binding.viewModel?.clearDriver()
        }

        binding.tvCoDriverName.setOnClickListener {
            // The one driver picker serves both slots, and this flag tells the view model to apply
            // the choice to the co-driver.
            binding.viewModel?.isCoDriverEdit = true
            showDriverListFragment()
        }

        binding.ivCoDriverNameClear.setOnClickListener {
            // The flag is also set before clearing, because clearDriver is shared with the main
            // driver slot.
            binding.viewModel?.isCoDriverEdit = true
            binding.viewModel?.clearDriver()

        }

        binding.tvTruckNum.setOnClickListener {
            showTruckListFragment()
        }

        binding.ivTruckNumClear.setOnClickListener {
            binding.viewModel?.clearTruck()
        }


        binding.tvTrailer1.setOnClickListener {
            showTrailerListFragment()
        }

        binding.ivTrailer1Clear.setOnClickListener {
            binding.viewModel?.clearTrailer()
        }

        binding.tvTrailer2.setOnClickListener {
            // Same pattern as the co-driver: this flag routes the shared trailer picker to the
            // second trailer.
            binding.viewModel?.isTrailer2Edit = true
            showTrailerListFragment()
        }

        binding.ivTrailer2Clear.setOnClickListener {
            binding.viewModel?.isTrailer2Edit = true
            binding.viewModel?.clearTrailer()
        }

        binding.btnSave.setOnClickListener {
            // Stale error text is cleared before the save request runs.
            binding.viewModel?.setErrorMessage("")
            binding.viewModel?.saveEditedUnit()
        }
    }

    private fun showTruckListFragment() {
        val truckListFragment = TruckListBottomSheetFragment()
        truckListFragment.show(childFragmentManager, EDIT_UNIT_SELECT_ITEM_FRAGMENT_TAG)
    }

    private fun showDriverListFragment() {
        val driverListFragment = DriverListBottomSheetFragment()
        driverListFragment.show(childFragmentManager, EDIT_UNIT_SELECT_ITEM_FRAGMENT_TAG)
    }

    private fun showTrailerListFragment() {
        val trailerListFragment = TrailerListBottomSheetFragment()
        trailerListFragment.show(childFragmentManager, EDIT_UNIT_SELECT_ITEM_FRAGMENT_TAG)
    }

    private fun subscribeToViewmodel() {
        viewModel.displayUnitNumber.observe(viewLifecycleOwner) {
            binding.tvUnitNumber.text = viewModel.displayUnitNumber.value
        }

        viewModel.displayDriverName.observe(viewLifecycleOwner) {
            binding.tvDriverName.text = viewModel.displayDriverName.value
        }

        viewModel.displayCoDriverName.observe(viewLifecycleOwner) {
            binding.tvCoDriverName.text = viewModel.displayCoDriverName.value
        }

        viewModel.displayTruckNum.observe(viewLifecycleOwner) {
            binding.tvTruckNum.text = viewModel.displayTruckNum.value
        }

        viewModel.displayTrailer1.observe(viewLifecycleOwner) {
            binding.tvTrailer1.text = viewModel.displayTrailer1.value
        }

        viewModel.displayTrailer2.observe(viewLifecycleOwner) {
            binding.tvTrailer2.text = viewModel.displayTrailer2.value
        }

        viewModel.editSuccess.observe(viewLifecycleOwner) {
            if (it) {
                // The sheet removes itself through the parent manager, then casts parentFragment
                // to UnitListFragment, so it must be hosted as a child of that fragment.
                parentFragmentManager.beginTransaction()
                    .remove(this).commit()
                (parentFragment as UnitListFragment).refresh()
                // These reset the activity-scoped state; if editSuccess stayed true, the next
                // sheet to observe it would close at once.
                viewModel.setEditStatus(false)
                viewModel.setErrorMessage("")
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // An empty string means "no error". Resetting after the toast stops it from showing
            // again when the observer is attached again.
            if (it.isNotEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                viewModel.setErrorMessage("")
            }
        }

        viewModel.lockUpdateResult.observe(viewLifecycleOwner) { body ->
            body?.let {
                // Only the first notification's message is used. A null or empty list, or a blank
                // message, shows no dialog.
                val message = body.notifications?.takeIf { it.isNotEmpty() }?.get(0)?.message

                if (!message.isNullOrBlank()) {
                    showAlertDialog(requireContext(), null, message, R.string.ok, 3)
                }

            }
        }
    }

    private fun dismissFragment() {
        // With unsaved changes, OK clears the change tracking and closes the sheet, while Cancel
        // keeps it open.
        if (viewModel.isUnitChanged()) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
            sweetAlertDialog.titleText = getString(R.string.warning_message)
            sweetAlertDialog.contentText = getString(R.string.unsaved_changes_message)

            sweetAlertDialog.setConfirmButton(getString(R.string.ok)) {
                sweetAlertDialog.dismissWithAnimation()
                viewModel.clearChanged()
                this.dismiss()
            }

            sweetAlertDialog.setCancelButton(getString(R.string.cancel)) {
                sweetAlertDialog.dismissWithAnimation()
            }

            sweetAlertDialog.show()
        } else {
            this.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, whether or not the edit was saved.
        viewModel.updateLockRecord(true, EntityLockState.UNLOCK)
    }
}

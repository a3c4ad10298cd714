/*
 * Shows and edits one trip, driven by a TripDetailsViewModel built from the trip id in the
 * launching intent. observeData binds the view model's live data to the layout. Trip details set
 * the carrier and unit buttons and the unit bubble, while lock results, errors, loading, miles,
 * save status, warnings, information and load deletions become dialogs, toasts or binding values.
 * setupViews wires taps to date pickers, location lists and carrier or unit bottom sheets, whose
 * picks flow back into the view model through carrierSelected, onLocationClicked and the date and
 * time setters. A container at the bottom switches between the loads and stops lists. Leaving asks
 * about unsaved changes, and onDestroy releases the trip lock unless the activity is only being
 * recreated.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.presentation.base.BaseActivity

import android.app.Activity
import android.app.DatePickerDialog
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.CustomTextDrawable
import com.tsengvn.pcs.databinding.ActivityTripDetailsBinding
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.models.TripType
import com.tsengvn.pcs.refactoring.presentation.LocationsListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripDetailsLoadListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.stops.StopListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trip.builder.TripUpdateListener
import com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListBottomSheetFragment
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.setColorFilter
import com.tsengvn.pcs.refactoring.utils.showAlertDialog
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarriersAdapter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class TripDetailsActivity: Hilt_TripDetailsActivity<ActivityTripDetailsBinding>(R.layout.activity_trip_details), CarriersAdapter.OnCarrierSelectionListener, TripUpdateListener {

    companion object {
        private val TAG = TripDetailsActivity::class.simpleName
        const val INTENT_TRIP_ID = "INTENT_TRIP_ID"
    }

    /**
     * Chooses which list fills the bottom container. It is also pushed into the binding so the
     * layout can show the selected tab.
     */
    enum class BottomViewMode {
        LOADS, STOPS
    }
    /**
     * Assigned only inside the view model factory below, so it stays null until the view model is
     * first requested. The trip number shown in setupViews depends on that having happened.
     */
    private var tripId: Int? = null
    @Inject
    lateinit var assistedFactory: TripDetailsViewModel.TripDetailsViewModelAssistedFactory
    // The trip id is read from the launching intent when the view model is first created
    private val viewModel: TripDetailsViewModel by viewModels {
        // The launching intent must carry INTENT_TRIP_ID. Without it tripId stays null and the !!
        // below throws when the view model is created.
        intent?.let {
            if (it.hasExtra(INTENT_TRIP_ID)) tripId = intent.getIntExtra(INTENT_TRIP_ID, 0)
        }
        TripDetailsViewModel.Factory(assistedFactory, tripId!!)
    }

    override fun observeData() {
        super.observeData()
        viewModel.tripDetails.observe(this) { details ->
            binding.setTripData(details.tripDetailsLocal)
            // A trip with a carrier offers "change carrier"; one without offers "add carrier",
            // each with its own background.
            if (details.tripDetailsLocal.carrierID != null) {
                binding.btnAddCarrier.text = getString(R.string.change_carrier)
                binding.btnAddCarrier.setBackgroundResource(R.drawable.ic_change_unit_carrier)
            } else {
                binding.btnAddCarrier.setBackgroundResource(R.drawable.ic_add_unit_carrier)
                binding.btnAddCarrier.text = getString(R.string.add_carrier)
            }


            // A non-empty unit on a COMPANY trip gets the change label and the unit bubble. A
            // non-empty unit on any other trip type only hides the bubble, so the unit button
            // keeps whatever label an earlier emission gave it. An empty unit hides the bubble and
            // resets the button to "add unit".
            if (details.tripDetailsLocal.unit.isNotEmpty()) {
                if (details.tripDetailsLocal.type == TripType.COMPANY) {
                    binding.btnAddUnit.text = getString(R.string.change_unit)
                    binding.btnAddUnit.setBackgroundResource(R.drawable.ic_change_unit_carrier)

                    binding.addUnitBubblePanel.visibility = View.VISIBLE
                    // Reads the unit back from binding.tripData, which holds a value only because
                    // setTripData ran at the top of this observer.
                    binding.tvUnitBubble.text = getString(R.string.unit_num_template_line_break, binding.tripData?.unit)

                    // Builds a round drawable with empty text, a white fill and a 3-wide black
                    // border, so it draws a ringed circle behind the unit text view. The font
                    // settings act on that empty text.
                    val unitDrawer = CustomTextDrawable.builder()
                        .beginConfig()
                        .fontSize(24)
                        .bold()
                        .toUpperCase()
                        .textColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.black
                            )
                        )
                        .withBorder(3, ContextCompat.getColor(applicationContext, R.color.black))
                        .endConfig()
                        .buildRound("", ContextCompat.getColor(applicationContext, R.color.white))

                    binding.ivUnitBubble.background = unitDrawer
                } else {
                    binding.addUnitBubblePanel.visibility = View.GONE
                }
            } else {
                binding.addUnitBubblePanel.visibility = View.GONE
                binding.btnAddUnit.setBackgroundResource(R.drawable.ic_add_unit_carrier)
                binding.btnAddUnit.text = getString(R.string.add_unit)
            }
        }

        viewModel.lockUpdateResult.observe(this) { result ->
            if (result == null) return@observe

            // Only the first notification's message is shown. A missing list, a missing message or
            // blank text shows no dialog.
            val msg = result.notifications?.firstOrNull()?.message ?: ""
            if (msg.isNotBlank()) {
                val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).apply {
                    titleText = getString(R.string.warning_message)
                    contentText = msg
                    setConfirmButton(getString(R.string.ok)) { d -> d.dismissWithAnimation() }
                }
                dialog.show()
            }
        }

        viewModel.error.observe(this) {
            // A null or empty error string falls back to the generic "unable to fetch data" text.
            Toast.makeText(this, if (it.isNullOrEmpty()) resources.getString(R.string.unable_to_fetch_data) else it, Toast.LENGTH_LONG).show()
        }

        viewModel.isLoading.observe(this) {
            if (it) binding.shimmerLayout.showShimmer(true)
            else binding.shimmerLayout.hideShimmer()

        }

        viewModel.calculatedMiles.observe(this) { miles ->
            binding.setCalcMiles(miles)
        }

        viewModel.savedToServer.observe(this) {
            // Only true shows the toast; false is ignored.
            if (it) Toast.makeText(this, R.string.changes_saved, Toast.LENGTH_LONG).show()
        }

        viewModel.warning.observe(this) {
            // Confirmation warnings get Yes/No buttons routed to the confirmation handlers. Other
            // warnings get Confirm/Cancel routed to the dialog handlers, so the view model can
            // tell the two kinds of answer apart.
            if (it.isConfirmation)
                showConfirmationDialog(this, it.message, R.string.yes, viewModel::confirmationYesClicked, R.string.no, viewModel::confirmationNoClicked)
            else
                showConfirmationDialog(this, it.message, R.string.confirm, viewModel::dialogConfirmClicked, R.string.cancel, viewModel::dialogCancelClicked)
        }

        viewModel.information.observe(this) {
            // Pressing OK calls viewModel.showNextInfo, which hands control back to the view model
            // after each information message.
            showAlertDialog(this, null, it.message, R.string.ok, null, viewModel::showNextInfo)
        }

        viewModel.loadDeleteStatus.observe(this) { status ->
            when (status) {
                TripDetailsViewModel.LoadDeleteStatus.FAILURE -> {
                    // Lists the loads that could not be deleted, joined with ", " (for example
                    // "12, 15"). Any status other than FAILURE or SUCCESS shows nothing.
                    val notDeletedLoadsString = getString(R.string.could_not_delete_loads_param, viewModel.notDeletedLoads.joinToString())
                    showAlertDialog(this, null, notDeletedLoadsString, R.string.ok, null)
                }

                TripDetailsViewModel.LoadDeleteStatus.SUCCESS -> {
                    val deletedLoadsString = getString(R.string.successfully_deleted_selected_loads)
                    showAlertDialog(this, null, deletedLoadsString, R.string.ok, null)
                }

                else -> {}
            }
        }
    }

    override fun setupBindingVariables() {
        super.setupBindingVariables()
        // Starts in LOADS, which matches the loads list fragment that setupViews adds first.
        binding.setBottomViewMode(BottomViewMode.LOADS)
        binding.setMViewModel(viewModel)
    }

    override fun setupViews() {
        super.setupViews()
        setupActionBar()
        tripId?.let{
            binding.tvTripNumber.text = it.toString()
        }
        // After recreation the fragment manager restores the fragment that was already in the
        // container. Adding only when the container is empty keeps a second list from stacking on
        // top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_loads_stops) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container_loads_stops, TripDetailsLoadListFragment()).commit()
        }
        // Reassigned on every setupViews call, so after recreation the view model calls the
        // current activity and not a destroyed one.
        viewModel.openLoadsTabCallback = { mode -> onBottomViewModeChanged(mode) }

        binding.tvOriginLocation.setOnClickListener { showLocations(true) }
        binding.tvDestLocation.setOnClickListener { showLocations(false) }
        binding.tvOriginDate.setOnClickListener {
            // Passes the stored origin date, or null when there is none, so the picker opens on
            // today, together with the view model's origin setters.
            showDateTimePicker(viewModel.tripDetails.value?.tripDetailsLocal?.originDate, viewModel::setOriginDate, viewModel::setOriginTime)
        }
        binding.tvDestDate.setOnClickListener {
            showDateTimePicker(viewModel.tripDetails.value?.tripDetailsLocal?.destDate, viewModel::setDestDate, viewModel::setDestTime)
        }

        binding.btnAddUnit.setOnClickListener {
            UnitListBottomSheetFragment().show(supportFragmentManager, "unit_list_bottom_sheet_fragment")
        }

        binding.btnConfirm.setOnClickListener { viewModel.confirm() }
        binding.btnDispatch.setOnClickListener { viewModel.dispatch() }
        binding.btnBrokered.setOnClickListener { viewModel.changeTripType(TripType.BROKERED) }
        binding.btnCompany.setOnClickListener { viewModel.changeTripType(TripType.COMPANY) }

        binding.btnAddCarrier.setOnClickListener {
            // The activity is passed as the selection listener, so the chosen carrier comes back
            // through carrierSelected.
            CarrierListBottomSheetFragment.getInstance("", this).show(supportFragmentManager, "Carrier_List_Bottom_Sheet_Fragment")
        }
    }

    override fun updateTrip() {
        // A trip update reported by a child screen reloads every part of the trip details.
        viewModel.refreshTripDetails(TripDetailsViewModel.RefreshType.ALL)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.back)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Tints the up arrow white so it stands out on the toolbar.
        binding.toolbar.navigationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.app_font_color_white))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button goes through onBackPressed, so it gets the same
                // unsaved-changes check.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // OK drops the unsaved changes and finishes. Cancel only closes the dialog. Both ways of
        // leaving return RESULT_OK.
        if (viewModel.isDataChanged()) {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).apply {
                titleText = getString(R.string.warning_message)
                contentText = getString(R.string.unsaved_changes_message)
                setConfirmButton(getString(R.string.ok)) { d ->
                    d.dismissWithAnimation()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                setCancelButton(getString(R.string.cancel)) { d -> d.dismissWithAnimation() }
            }
            dialog.show()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The calendar is seeded from the given millis, or the current time when date is null.
     * Choosing a date calls setDate at once and then opens a 12-hour time picker seeded with the
     * old hour and minute. Cancelling that picker keeps the new date with the old time. The month
     * is zero-based, so March arrives as 2.
     */
    private fun showDateTimePicker(date: Long?, setDate: (year: Int, month: Int, day: Int) -> Unit, setTime: (hour: Int, minute: Int) -> Unit) {
        val calendar = Calendar.getInstance().apply {
            date?.let { timeInMillis = it }
        }
        val datePickerDialog = DatePickerDialog(this, { _, myear, monthOfYear, dayOfMonth ->
            setDate(myear, monthOfYear, dayOfMonth)
            val timePicker = TimePickerDialog.newInstance({ _, hour, minute, _ ->
                setTime(hour, minute)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).apply {
                enableSeconds(false)
            }
            timePicker.show(fragmentManager, "TimePicker")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()
    }

    internal fun onBottomViewModeChanged(mode: BottomViewMode) {
        binding.setBottomViewMode(mode)
        // A new fragment instance is created on every switch, so the replaced list's state is not
        // kept.
        replaceFragment(if (mode == BottomViewMode.STOPS) StopListFragment() else TripDetailsLoadListFragment())
    }

    private fun showLocations(isOriginLocation: Boolean) {
        // The origin flag travels into the list fragment and comes back with the picked location
        // through onLocationClicked.
        LocationsListFragment(this::onLocationClicked, isOriginLocation).show(supportFragmentManager, "LocationsListFragment")
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_loads_stops, fragment).commit()
    }

    internal fun onLocationClicked(location: LocationLocal, isOriginLocation: Boolean) {
        viewModel.locationSelected(location, isOriginLocation)
    }

    override fun carrierSelected(selectedCarrier: Carrier) {
        // Copies Carrier into CarrierLocal by position, with nulls for fields Carrier does not
        // supply. The order must match the CarrierLocal constructor, because swapping arguments of
        // the same type would compile and silently move the values.
        viewModel.addCarrier(with(selectedCarrier) {
            CarrierLocal(id, entCode, companyName, address, city, state, zipCode, dispContact, telephone, watts, fax, mcid,
                dotid, rank, type, auth, con, ooyn, hazMatYN, tk, trl, null, null, null, null, null, null, null, null, null, null,
                base, allStateYN, null, null, null, null, null, null, txtNotes, profileNotes, askAmount, bidAmount)
        })
    }

    override fun onDestroy() {
        // The lock is released before the activity is torn down. onDestroy also runs on
        // configuration changes, where the retained view model keeps the lock.
        if (!isChangingConfigurations) {
            // Asks the view model to mark the trip's lock record as unlocked.
            viewModel.updateLockRecord(false, EntityLockState.UNLOCK)
        }
        super.onDestroy()
    }

    override fun editCarrierPay(selectedCarrier: Carrier) {

    }


}

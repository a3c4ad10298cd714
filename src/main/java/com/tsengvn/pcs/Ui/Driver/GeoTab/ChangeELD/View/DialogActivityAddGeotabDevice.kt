package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.databinding.ActivityGeotabAddDeviceBinding
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.Model.VehiclesModel
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * This dialog lists vehicles to choose from. Choosing one, closing or skipping all go through
 * handleSelectedDevice, and any deviceID emission removes the dialog.
 */
@AndroidEntryPoint(SuperBottomSheetFragment::class)
class DialogActivityAddGeotabDevice() : Hilt_DialogActivityAddGeotabDevice() {

    // The caller's view model is handed over so that it sees the chosen device; the rest is injected.
    lateinit var addGeotabViewModel: AddGeotabViewModel
    @Inject @field:Named("SQLiteDatabase") lateinit var database: SQLiteDBHandler
    @Inject @field:Named("APIHelperGeoTab") lateinit var apiHelperGeoTab: APIHelperGeoTab

    constructor(addGeotabViewModel: AddGeotabViewModel, database: SQLiteDBHandler, apiHelperGeoTab: APIHelperGeoTab) : this() {
        this.addGeotabViewModel = addGeotabViewModel
    }

    lateinit var binding: ActivityGeotabAddDeviceBinding
    lateinit var cContext: Context

    var prefUserData: SaveData.UserData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        //inflating the layout using data binding
        binding = ActivityGeotabAddDeviceBinding.inflate(inflater)
        //creating context of the fragment
        cContext = requireContext()
        // Recreated by the framework (after a turn or a process restore) it has no view model: it closes in onStart.
        if (!::addGeotabViewModel.isInitialized) return binding.root
        //auto-fetches device list and displays it on screen
        setupRecyclerView()
        //setting up observer
        setupObserver()
        //back button click listener
        setUpBackButtonLogic()

        return binding.root
    }


    private fun setUpBackButtonLogic() {
        prefUserData = SaveData.UserData(context)

        // Back (close) button
        binding.ivBack.setOnClickListener {
            // Close and skip behave alike: both pass an empty selection to the view model instead
            // of dismissing here.
            addGeotabViewModel.handleSelectedDevice("", "","")
        }

        //skip button click listener
        binding.skipButton.setOnClickListener {
            addGeotabViewModel.handleSelectedDevice("", "","")
        }

    }

    override fun onStart() {
        super.onStart()
        if (!::addGeotabViewModel.isInitialized) dismiss()
    }

    override fun getPeekHeight() = -1

    //Setting up recyclerview
    private fun setupRecyclerView() {
        // The shimmer keeps running until the first vehicle list reaches updateAdapter.
        binding.shimmerViewContainer.startShimmer()
        addGeotabViewModel.getVehicleList()

        // A null model makes the adapter draw two placeholder rows while loading.
        val adapter = AddGeotabDeviceAdapter(cContext, null, addGeotabViewModel, database)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            cContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
    }

    //Populating recycler view with data
    private fun updateAdapter(it: VehiclesModel) {
        binding.shimmerViewContainer.hideShimmer()
        // A new adapter replaces the old one because the adapter picks its layout from the model
        // given at construction.
        val adapter = AddGeotabDeviceAdapter(cContext, it, addGeotabViewModel, database)
        binding.recyclerView.adapter = adapter
    }

    //setting up the live data observers to fetch and display data
    private fun setupObserver() {

        // vehicle list live data
        addGeotabViewModel.vehiclesModel.observe(this) {
            updateAdapter(it)
        }

        //observing if selected device id changes, if changes close this dialog
        addGeotabViewModel.deviceID.observe(this) {
            // LiveData also delivers a value already held when observing starts, so an existing
            // deviceID removes the dialog right away.
            fragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

}

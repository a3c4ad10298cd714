/*
 * Shows the carriers for one load in a bottom sheet and lets the user either pick a carrier or
 * open a pay calculation for one. getInstance puts the load id into the arguments. onCreate reads
 * it and builds the DB and pay view models. onCreateView then sets up the list, starts carrier
 * loading and builds the pay observer. A pick is forwarded to the optional listener and the sheet
 * removes itself. Editing pay shows a progress dialog, asks CalcPayViewModel for pay and matrix
 * data, and on a result opens CalPayBottomSheetFragment as a child sheet.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier

import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.databinding.FragmentCarrierListBottomSheetBinding
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import com.tsengvn.pcs.model.CarriersViewModel
import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment
import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalcPayViewModel
import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalcPayViewModelFactory
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DriverPayModelObject
import com.tsengvn.pcs.ui.manager.tabs.dispatch.MatrixListingModel
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel
import java.util.Collections

/**
 * Key under which getInstance stores the load id and onCreate reads it back.
 */
private const val ARG_LOAD_ID = "loadId"

@AndroidEntryPoint(SuperBottomSheetFragment::class)
class CarrierListBottomSheetFragment(private val listener: CarriersAdapter.OnCarrierSelectionListener? = null) :
    Hilt_CarrierListBottomSheetFragment(), CarriersAdapter.OnCarrierSelectionListener {

    private lateinit var binding: FragmentCarrierListBottomSheetBinding
    private var loadId: String? = null
    /**
     * Passes this fragment as the adapter's listener, so row events reach carrierSelected and
     * editCarrierPay here before going on to the outer listener.
     */
    private val adapter by lazy { CarriersAdapter(this) }
    lateinit var dbViewModel: DBViewModel
    lateinit var prefUserData: SaveData.UserData
    lateinit var calcPayViewModel: CalcPayViewModel
    lateinit var sweetAlertDialog: SweetAlertDialog
    /**
     * Set in editCarrierPay and read later by calcPayObserver when it builds the bundle, so the
     * observer must not fire before a carrier has been chosen for editing.
     */
    lateinit var carrierID: String
    lateinit var carrierName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loadId = it.getString(ARG_LOAD_ID)
        }
        prefUserData = SaveData.UserData(context)

        // Created before the pay view model because CalcPayViewModelFactory takes it as a
        // dependency.
        dbViewModel = ViewModelProvider(this).get(DBViewModel::class.java)

        calcPayViewModel = ViewModelProviders.of(
            this,
            CalcPayViewModelFactory(prefUserData, dbViewModel)
        )[CalcPayViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCarrierListBottomSheetBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.carrierRecyclerview.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val horizontalDivider: Drawable? = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.divider_dispatch_items
        )
        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        binding.carrierRecyclerview.addItemDecoration(dividerItemDecoration)
        binding.carrierRecyclerview.adapter = adapter

        val app = (context?.applicationContext as PCSApp)

        // The factory runs lazily on first access of carriersViewModel below; loadId!!.toInt()
        // throws if the argument is missing or not a whole number.
        val carriersViewModel: CarriersViewModel by viewModels {
            CarriersViewModel.CarrierViewModelFactory(
                requireActivity().application,
                app.appContainer.carrierRepository,
                loadId!!.toInt()
            )
        }
        carriersViewModel.carriers.observe(this, Observer {
            // Sorts the emitted list in place by Carrier's natural ordering before the adapter
            // diffs it.
            Collections.sort(it)
            adapter.submitList(it)
        })
        carriersViewModel.isLoading.observe(this, Observer {

        })

        binding.viewModel = carriersViewModel

        // Starts the fetch; results arrive through the carriers observer registered above.
        carriersViewModel.loadCarriers()

        setUpObservers()

        return binding.root
    }

    private fun setUpObservers() {
        // Only builds the observer; editCarrierPay is what attaches it to calcPayInfo, so this
        // must run first. The pair's first and second go to the new sheet's constructor, while ids
        // travel in the bundle.
        calcPayObserver = Observer {
            val bundle = Bundle()

            bundle.putString(
                "payType",
                CalPayBottomSheetFragment.CalcPayType.CalcPayBrokeredLoad.toString()
            )
            bundle.putString("loadID", loadId)
            bundle.putString("carrierID", carrierID)
            bundle.putString("carrierName", carrierName)
            // Closes the progress dialog opened in editCarrierPay before the pay sheet appears.
            sweetAlertDialog.dismissWithAnimation()

            val calcPayBottomSheetFragment = CalPayBottomSheetFragment(it.first, it.second)
            calcPayBottomSheetFragment.arguments = bundle
            calcPayBottomSheetFragment.show(childFragmentManager, "CalcPayBottomSheetFragment")
        }
    }

    companion object {
        val TAG: String = CarrierListBottomSheetFragment::class.java.simpleName
        @JvmStatic
        fun getInstance(
            loadId: String,
            listener: CarriersAdapter.OnCarrierSelectionListener
        ) = CarrierListBottomSheetFragment(listener).apply {
            // The listener travels through the constructor and the load id through arguments.
            arguments = Bundle(1).apply {
                putString(ARG_LOAD_ID, loadId)
            }
        }
    }

    lateinit var calcPayObserver: Observer<Pair<DriverPayModelObject?, List<MatrixListingModel>>>
    override fun carrierSelected(selectedCarrier: Carrier) {
        listener?.carrierSelected(selectedCarrier)
        // Forwards the choice, then removes this sheet through its parent fragment manager.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    override fun editCarrierPay(selectedCarrier: Carrier) {
        listener?.editCarrierPay(selectedCarrier)
        carrierID = selectedCarrier?.id.toString()
        carrierName = selectedCarrier?.companyName ?: ""
        sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        sweetAlertDialog.setTitleText(getString(R.string.loading_carrier_pay))
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
        // On an error the progress dialog becomes an error dialog with an OK button instead of
        // being dismissed.
        calcPayViewModel.errorMessage.observe(this, Observer {
            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
            sweetAlertDialog.setTitleText(it)
            sweetAlertDialog.setConfirmText(getString(R.string.ok))
        })

        calcPayViewModel.calcPayInfo.observe(this, calcPayObserver)
        // The request uses the load id from arguments and the carrier id as a string; its result
        // reaches calcPayObserver.
        selectedCarrier?.let {
            calcPayViewModel.getCalcPayAndMatrixBrokeredInfo(
                loadId!!,
                it.id.toString()
            )
        }
    }

}

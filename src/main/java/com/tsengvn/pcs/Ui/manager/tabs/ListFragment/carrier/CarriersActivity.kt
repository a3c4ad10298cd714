/*
 * Shows the carriers for the load whose number arrives in the intent, sorted, in a divided list
 * with pull-to-refresh and a shimmer while loading. The view model's carriers feed the adapter,
 * and its loading flag drives both the refresh spinner and the shimmer. Tapping a carrier's assign
 * button returns that carrier to the caller and closes the screen.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.ActivityCarrierListBinding
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import com.tsengvn.pcs.model.CarriersViewModel
import java.util.Collections

class CarriersActivity : AppCompatActivity(), CarriersAdapter.OnCarrierSelectionListener {

    private lateinit var binding: ActivityCarrierListBinding

    /**
     * Created on first use with this activity as its listener, so button taps in rows come back to
     * carrierSelected and editCarrierPay.
     */
    private val adapter: CarriersAdapter by lazy {
        CarriersAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarrierListBinding.inflate(layoutInflater)
        /** This line is important for the setter to binding to work.
         *  All the liveData from the viewModel that is used in xml as binding varaible needs
         *  lifecycle from the binding so changes can be delivered to the xml file*/
        binding.lifecycleOwner = this
        binding.carrierRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.carrierRecyclerview.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(this@CarriersActivity, R.drawable.divider_dispatch_items)!!)
        })
        binding.carrierRecyclerview.adapter = adapter
        setContentView(binding.root)

        // Read as a string and converted with toInt in the factory; a missing or non-numeric extra
        // throws when the view model is first created.
        val loadNumber = intent?.getStringExtra("loadNumber")
        val app = applicationContext as PCSApp
        val viewModel: CarriersViewModel by viewModels{
            CarriersViewModel.CarrierViewModelFactory(
                application,
                app.appContainer.carrierRepository,
                loadNumber!!.toInt())
        }
        // This first access of the lazy viewModels delegate is what runs the factory and creates
        // the view model.
        binding.viewModel = viewModel
        viewModel.carriers.observe(this, Observer {dispatches ->
            Collections.sort(dispatches)
            adapter.submitList(dispatches)
        })
        viewModel.isLoading.observe(this, Observer {
            // Keeps the swipe spinner in step with loading, including loads started by the initial
            // call below.
            binding.swipeRefreshLayout.isRefreshing = it
            if (it){
                binding.shimmerLayout.showShimmer(true)
            } else {
                binding.shimmerLayout.hideShimmer()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull reloads through the same method as the first load, so results arrive through
            // the same observers.
            viewModel.loadCarriers()
        }
        viewModel.loadCarriers()
    }

    override fun carrierSelected(selectedCarrier: Carrier) {
        val i = Intent()
        // The caller reads the result from "selectedCarrier" with RESULT_OK.
        i.putExtra("selectedCarrier", selectedCarrier)
        setResult(RESULT_OK, i);
        finish()
    }

    override fun editCarrierPay(selectedCarrier: Carrier) {

    }
}

/*
 * Shows a full-height bottom sheet that lists trailers built from raw JSON, with a search box and
 * a result count. Picking a row reports the trailer back to LogBookFragNew and closes the sheet.
 * onCreateView converts the JSON into GeotabTrailer items, wires the listeners, the observer and
 * the list, then hands the items to GeotabTrailerBottomSheetViewModel. The view model owns the
 * full and filtered lists. Each text change asks it to filter, and its LiveData drives the counter
 * label and the adapter contents.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentFormAndMannerGeotabTrailersBinding
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import org.json.JSONObject

class GeotabTrailerBottomSheetFragment(
    val trailers: ArrayList<JSONObject>,
    var mActivity: FragmentActivity,
    logBookFragNew: LogBookFragNew,
) : SuperBottomSheetFragment() {
    lateinit var apiHelper: APIHelperGeoTab
    lateinit var binding: FragmentFormAndMannerGeotabTrailersBinding
    var cContext: Context? = null
    var geotabTrailerBottomSheetAdapter: GeotabTrailerBottomSheetAdapter? = null
    var myFM: FragmentManager? = null
    var logBookFragNew: LogBookFragNew? = logBookFragNew
    val geotabTrailerBottomSheetViewModel = GeotabTrailerBottomSheetViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFormAndMannerGeotabTrailersBinding.inflate(inflater, container, false)

        // Entries whose "id" is absent or JSON null are dropped. Name and comment fall back to
        // empty strings, so the view model's sort and search never meet null text.
        var list = ArrayList<GeotabTrailer>()
        trailers.forEach{
            if (!it.isNull("id")) {
                it.optString("id")?.let { id -> list.add(
                    GeotabTrailer(id, it.optString("name", ""), it.optString("comment", ""))
                ) }
            }
        }

        // Must run before setTrailers so that the observer and adapter exist by the time the
        // posted list is delivered.
        init()
        geotabTrailerBottomSheetViewModel.setTrailers(list)

        return binding.root
    }

    fun init() {
        cContext = context
        apiHelper = APIHelperGeoTab(requireActivity().applicationContext)

        setupListeners()
        setupObservers()
        setupRecyclerView()
    }

    fun setupListeners() {
        binding.layoutBack.setOnClickListener { dismiss() }

        binding.searchTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Reads the field's full current text rather than the editable, so every edit
                // filters again from the complete list.
                geotabTrailerBottomSheetViewModel.filterTrailers(binding.searchTextField.text.toString())
            }
        })
    }

    fun setupObservers() {
        geotabTrailerBottomSheetViewModel.geotabTrailers.observe(viewLifecycleOwner) {
            // For three matches the label reads 3, then a line break, then Results.
            binding.tvResults.text = it.size.toString() + "\nResults"
            geotabTrailerBottomSheetAdapter?.geotabTrailers = it
            geotabTrailerBottomSheetAdapter?.notifyDataSetChanged()
        }
    }

    fun setupRecyclerView() {
        geotabTrailerBottomSheetAdapter = GeotabTrailerBottomSheetAdapter()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = geotabTrailerBottomSheetAdapter
        }

        geotabTrailerBottomSheetAdapter?.apply {
            // If the parent fragment is null the selection is dropped, but the sheet still closes.
            itemSelectedCallback = {
                logBookFragNew?.let{ logBookFragNew -> logBookFragNew.updateGeotabTrailer(it) }
                dismiss()
            }
        }
    }

    override fun getBackgroundColor(): Int {
        return resources.getColor(R.color.transparent)
    }

    override fun getPeekHeight(): Int {
        return -1
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }
}

/*
 * Presents the pay matrix list in an always-expanded bottom sheet and sends the chosen matrix
 * number back to the owning CalPayBottomSheetFragment. onCreateView inflates the view binding and
 * only then runs init, which wires the back button and the list through that binding. Either a row
 * tap or the back button dismisses the sheet.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.databinding.FragmentCalcPayMatrixBottomSheetBinding

@SuppressLint("ValidFragment")
class CalcPayMatrixBottomSheetFragment(var mActivity: FragmentActivity, val calcPayMatrix: List<MatrixListingModel>?, val calPayBottomSheetFragment: CalPayBottomSheetFragment) :
    SuperBottomSheetFragment(){
    lateinit var binding: FragmentCalcPayMatrixBottomSheetBinding
    var cContext: Context? = null

    var myFM : FragmentManager? = null

    var calcPayMatrixAdapter: CalcPayMatrixAdapter? = null

    override fun getPeekHeight(): Int {
        return -1
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }

    override fun getExpandedHeight(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCalcPayMatrixBottomSheetBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    // Set up our listeners here
    fun init(){
        cContext = context
        setupListeners()

        setupRecyclerView()

        setUpSpinners()
    }

    // We're binding the back button to close the bottom sheet
    fun setupListeners(){
        binding.backButton.setOnClickListener {
            dismiss()
        }
    }

    fun setupRecyclerView(){
        // The adapter takes the list as given, so a null list shows an empty sheet; the layout
        // manager is built from the activity passed to the constructor.
        calcPayMatrixAdapter = CalcPayMatrixAdapter(calcPayMatrix)
        binding.matrixRecyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // Although the callback below names its argument selectedMatrixName, it receives the row's
        // matrix number text, which goes to setMatrixIdNo before the sheet closes.
        binding.matrixRecyclerView.adapter = calcPayMatrixAdapter

        // Need to pass this back to the bottomsheet
        calcPayMatrixAdapter?.itemSelectedCallback = { selectedMatrixName ->
            calPayBottomSheetFragment.setMatrixIdNo(selectedMatrixName)
            dismiss()
        }
    }

    private fun setUpSpinners() {
    }

}

/*
 * Shows the defects of an uncertified DVIR report in an always-expanded bottom sheet and lets the
 * user certify the report or go back. The constructor picks a defect list by a fixed name,
 * onAttach supplies the context, and onCreateView builds the list and the button listeners. Both
 * buttons remove the sheet, but only the update button asks dvirView to certify.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.FragmentDvirUncertifiedBottomsheetBinding;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;

public class DVIRUncertifiedBottomSheet extends SuperBottomSheetFragment {

    DVIRReport uncertifiedDVIR;
    DefectModel.Result defectModel;
    Context context;
    FragmentActivity mActivity;
    LinearLayoutManager linearLayoutManager;
    DVIRUncertifiedBottomSheetAdapter dvirUncertifiedBottomSheetAdapter;
    DVIRView dvirView;
    FragmentDvirUncertifiedBottomsheetBinding binding;

    /**
     * Takes the first result whose name equals the fixed list name; if none matches, defectModel
     * stays null and is handed to the adapter that way.
     */
    public DVIRUncertifiedBottomSheet(DVIRView dvirView, DVIRReport uncertifiedDVIR, DefectModel defectModel) {
        this.dvirView = dvirView;
        this.uncertifiedDVIR = uncertifiedDVIR;

        for(int i = 0; i < defectModel.getBody().getResult().size(); i++) {
            if (defectModel.getBody().getResult().get(i).getName().equals("PCS Default DVIR List")) {
                this.defectModel = defectModel.getBody().getResult().get(i);
                break;
            }
        }
    }

    /**
     * Used by the framework when it recreates the sheet. The view, report and defect list passed
     * by the other constructor are not restored, so the recreated sheet closes itself.
     */
    public DVIRUncertifiedBottomSheet() {
        this.isRecreated = true;
    }

    /**
     * Set only by the no-argument constructor.
     */
    private boolean isRecreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded. The binding root is the view returned; a recreated
        // sheet returns none.
        super.onCreateView(inflater, container, savedInstanceState);
        if (isRecreated) {
            dismiss();
            return null;
        }
        // The binding is inflated without being attached; its root becomes the sheet's content.
        binding = FragmentDvirUncertifiedBottomsheetBinding.inflate(inflater, container, false);

        setupRecyclerView();
        setupListeners();

        // The title joins the report's trip type and post date.
        binding.tvUncertifiedTitle.setText("Uncertified " + uncertifiedDVIR.tripType + " DVIR: " + uncertifiedDVIR.postDate);

        return binding.getRoot();
    }

    /**
     * Fragments attach before onCreateView runs, so context is already set when setupRecyclerView
     * passes it to the adapter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    private void setupRecyclerView() {
        dvirUncertifiedBottomSheetAdapter = new DVIRUncertifiedBottomSheetAdapter(context, defectModel, uncertifiedDVIR);
        linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(dvirUncertifiedBottomSheetAdapter);
    }

    private void updateRecyclerView() {
        dvirUncertifiedBottomSheetAdapter.notifyDataSetChanged();
    }

    private void setupListeners() {

        binding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Certification is requested before the sheet removes itself.
                dvirView.certifyUncertifiedDVIR();
                getFragmentManager().beginTransaction().remove(DVIRUncertifiedBottomSheet.this).commit();
            }
        });

        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the sheet without certifying.
                getFragmentManager().beginTransaction().remove(DVIRUncertifiedBottomSheet.this).commit();
            }
        });
    }

    /**
     * The sheet opens fully expanded.
     */
    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public int getPeekHeight() {
        return -1;
    }

    @Override
    public int getBackgroundColor() {
        // The background color is the transparent color resource.
        return getResources().getColor(R.color.transparent);
    }
}

/*
 * Full-height bottom sheet that lists parts of one equipment type for a DVIRReport, with a search
 * field and an update button. onCreateView inflates the binding, then builds the adapter, click
 * handlers and search watcher; these read the binding and the context stored in onAttach. On
 * update, when canBeUpdated is true, the parts selected in the adapter are merged with the
 * report's existing defects of the other type and passed to DVIRView.updateDVIRReport. Either
 * button then removes the sheet. The adapter reports its count back through callbackCall.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.FragmentDvirBottomsheetBinding;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.SelectedListCallback;

import java.util.ArrayList;

public class DVIRBottomSheet extends SuperBottomSheetFragment implements SelectedListCallback {
    Context context;
    FragmentActivity mActivity;
    FragmentDvirBottomsheetBinding binding;
    TextView tv_Selected;
    String currentType;
    DVIRReport dvirReport;
    DVIRBottomSheetAdapter dvirBottomSheetAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Must be set before onCreateView runs, because setupRecyclerView copies it into the adapter
     * only once; it is checked again when the update button is pressed.
     */
    public boolean canBeUpdated = false;
    DVIRView dvirView;
    public DVIRBottomSheet(DVIRView v, String type, DVIRReport dvirReport) {
        this.dvirView = v;
        this.currentType = type;
        this.dvirReport = dvirReport;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDvirBottomsheetBinding.inflate(inflater, container, false);
        tv_Selected = binding.updateComponentsTV;
        setupRecyclerView();
        setupListeners();
        setupSearch();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only when the host is a FragmentActivity, while context is kept either
        // way and is what the adapter and layout manager receive.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.transparent);
    }

    @Override
    public int getPeekHeight() {
        return -1;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    private void setupRecyclerView() {
        dvirBottomSheetAdapter = new DVIRBottomSheetAdapter(context, dvirReport, currentType, this);
        dvirBottomSheetAdapter.canBeUpdated = canBeUpdated;
        linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(dvirBottomSheetAdapter);
    }

    private void setupListeners() {
        this.binding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(canBeUpdated){
                    // Existing defects of the shown type are not re-added, so the selected parts
                    // replace them; for example on the Truck sheet old TK defects are dropped and
                    // TR defects are carried over.
                    ArrayList<DVIRDefect> sourceArray = new ArrayList<>();
                    for(DVIRDefect part : dvirBottomSheetAdapter.parts) {
                        if(part.selected) {
                            sourceArray.add(part);
                        }
                    }

                    //append existing defects
                    for(DVIRDefect defect : dvirReport.defects) {
                        // "Truck" keeps the report's TR defects and "Trailer" keeps its TK
                        // defects; any other type string keeps none, leaving only the selected
                        // parts.
                        if(currentType.equals("Truck")) {
                            if(defect.equipType.equals("TR")) {
                                sourceArray.add(defect);
                            }
                        } else if (currentType.equals("Trailer")) {
                            if(defect.equipType.equals("TK")) {
                                sourceArray.add(defect);
                            }
                        }
                    }

                    dvirView.updateDVIRReport(sourceArray, currentType);
                }
                // The sheet is removed whether or not canBeUpdated allowed the update, so a sheet
                // that cannot update still closes without changing the report.
                getFragmentManager().beginTransaction().remove(DVIRBottomSheet.this).commit();
            }
        });

        this.binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getFragmentManager().beginTransaction().remove(DVIRBottomSheet.this).commit();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    private void setupSearch() {
        this.binding.searchTextField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // The query is trimmed and upper-cased before the adapter redraws; the filtering
                // happens in the adapter, which reads searchText.
                dvirBottomSheetAdapter.searchText  = binding.searchTextField.getText().toString().trim().toUpperCase();
                dvirBottomSheetAdapter.notifyDataSetChanged();
            }

        });
    }


    /**
     * Shows the count on one line and the word Results on the next; for example 12 becomes
     * "12\nResults".
     */
    public void updateResultsTotal(int number){
        binding.tvResults.setText(number + "\n" + "Results"); }

    @Override
    public void callbackCall(int number) {
        tv_Selected.setText(String.valueOf(number));
    }


}

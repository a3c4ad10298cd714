/*
 * Presents a full-height bottom sheet where the driver picks defects for one equipment type from a
 * server-provided defect list and saves them into a DVIR report. The constructor chooses the list
 * named "PCS Default DVIR List". resetDefectModel copies the report's selections and remarks onto
 * that list before display, and again after saving, going back or pausing, so unsaved picks are
 * dropped. On update, the chosen defects for the current type are merged with the report's defects
 * of the other type and handed to the DVIR view. The adapter reports result and selected counts
 * back through updateResultsTotal and callbackCall.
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
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.SelectedListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DVIRGeotabBottomSheet extends SuperBottomSheetFragment implements SelectedListCallback {

    FragmentActivity mActivity;
    Context context;
    FragmentDvirBottomsheetBinding binding;
    DVIRGeotabBottomSheetAdapter dvirBottomSheetAdapter;
    DVIRView dvirView;
    DefectModel.Result defectModel;
    /**
     * Must be set before onCreateView, because setupRecyclerView copies it into the adapter only
     * once. While false, the Update button just closes the sheet.
     */
    public boolean canBeUpdated = false;
    String currentType;
    DVIRReport dvirReport;
    TextView tv_Selected;
    LinearLayoutManager linearLayoutManager;

    public DVIRGeotabBottomSheet(DVIRView dvirView, String type, DefectModel myDefect,
                                 DVIRReport dvirReport) {
        this.dvirView = dvirView;
        currentType = type;
        this.dvirReport = dvirReport;
        ArrayList<DefectModel.Result> temp = new ArrayList<>();
        temp.addAll(myDefect.getBody().getResult());
        // Results are ordered by id, ignoring case, before the name search, so when several share
        // the name the one with the smallest id is used. A list with that name must exist;
        // otherwise defectModel stays null and setupRecyclerView fails when it resets the model.
        Collections.sort(temp,new Comparator<DefectModel.Result>() {

            @Override
            public int compare(DefectModel.Result s1, DefectModel.Result s2) {
                return String.CASE_INSENSITIVE_ORDER.compare(s1.getId(), s2.getId());
            }
        });
        for(DefectModel.Result model : temp){
            if(model.getName().equals("PCS Default DVIR List")){
                defectModel = model;
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDvirBottomsheetBinding.inflate(inflater, container, false);
        // The selected-count view is captured before the adapter is created so callbackCall has a
        // target. setupRecyclerView must also run before setupSearch, whose listener uses the
        // adapter.
        tv_Selected = binding.updateComponentsTV;

        setupRecyclerView();
        setupListeners();
        setupSearch();

        return binding.getRoot();
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.transparent);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public int getPeekHeight() {
        // Together with isSheetAlwaysExpanded, this makes the sheet open at full height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        // The stored context feeds the adapter and layout manager created in onCreateView, which
        // runs after attach.
        this.context = context;
    }

    private void setupRecyclerView() {
        resetDefectModel();
        dvirBottomSheetAdapter = new DVIRGeotabBottomSheetAdapter(context, defectModel, dvirReport,
                currentType, DVIRGeotabBottomSheet.this);
        dvirBottomSheetAdapter.canBeUpdated = canBeUpdated;
        linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(dvirBottomSheetAdapter);
    }

    private void resetDefectModel(){
        // Clears focus on every group, and focus, selection and remark on every defect. It then
        // re-selects each defect whose id equals a report defect's defect_id and copies that
        // remark; the first matching report defect wins.
        for(DefectModel.Part groupPart:defectModel.getParts()){
            groupPart.focused = false;
            for(DefectModel.Defect part : groupPart.getDefects()){
                part.focused = false;
                part.selected = false;
                part.remark = "";
                for(DVIRDefect myDefect: dvirReport.defects){
                    if(part.getId().equals(myDefect.defect_id)){
                        part.selected = true;
                        part.remark = myDefect.remark;
                        break;
                    }
                }
            }
        }
    }

    private void setupListeners() {
        binding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without update rights nothing is saved, and the sheet only closes.
                if(canBeUpdated) {
                    ArrayList<DVIRDefect> list = new ArrayList<>();
                    for (DefectModel.Part gPart : defectModel.getParts()) {
                        for (DefectModel.Defect myPart : gPart.getDefects()) {
                            // Keeps checked defects from groups whose name starts with the current
                            // type, such as "Truck". Each is tagged with the codes for that type:
                            // "TK"/"1" for "Truck", "TR"/"2" for anything else.
                            if (myPart.selected && gPart.getName().startsWith(currentType)) {
                                DVIRDefect model = new DVIRDefect(myPart);
                                if (currentType.equals("Truck")) {
                                    model.equipType = "TK";
                                    model.typeID = "1";
                                } else {
                                    model.equipType = "TR";
                                    model.typeID = "2";
                                }
                                list.add(model);
                            }
                        }
                    }
                    // Carries over the report's defects of the other equipment type unchanged, so
                    // saving replaces only the current type's defects. Example: on "Truck" with a
                    // report holding one TK and one TR defect, the TR one is kept as is and the TK
                    // one appears only if still checked. A type other than "Truck" or "Trailer"
                    // carries nothing over.
                    for (DVIRDefect item : dvirReport.defects) {
                        if (currentType.equals("Truck") && item.equipType.equals("TR")) {
                            list.add(item);
                        } else if (currentType.equals("Trailer") && item.equipType.equals("TK")) {
                            list.add(item);
                        }
                    }

                    dvirReport.defectListID = defectModel.getId();
                    dvirView.updateDVIRReport(list, currentType);
                    resetDefectModel();
                }
                getFragmentManager().beginTransaction().remove(DVIRGeotabBottomSheet.this).commit();
            }
        });
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDefectModel();
                getFragmentManager().beginTransaction().remove(DVIRGeotabBottomSheet.this).commit();
            }
        });
    }

    private void setupSearch() {
        binding.searchTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search text is trimmed and upper-cased. The full refresh makes the adapter
                // rebuild its rows with the new text.
                dvirBottomSheetAdapter.searchText = binding.searchTextField.getText().toString()
                        .trim().toUpperCase();
                dvirBottomSheetAdapter.notifyDataSetChanged();
            }
        });
    }

    public void updateResultsTotal(int number) {
        // Shows the count with the word "Results" on a second line, for example "7\nResults".
        binding.tvResults.setText(String.valueOf(number) + "\nResults");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing discards unsaved picks by reloading the model from the report.
        resetDefectModel();
    }

    @Override
    public void callbackCall(int s) {
        // Shows the adapter's count of selected defects.
        tv_Selected.setText(String.valueOf(s));
    }
}

/*
 * Builds a vehicle inspection checklist screen: a header row holding a check-all box, then one
 * expandable row per truck part, all added to the same root layout. Tapping a row's bad toggle
 * opens its comment area and raises the shared reportCount, while the good toggle closes it and
 * lowers the count. The count decides whether the check-all box is enabled. Checking that box
 * while rows are open asks for confirmation, then resets every row and zeroes the count.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

public class dvirFragment_truck1 extends Fragment{

    /**
     * reportCount is the number of rows currently expanded as bad; the toggles and the clear-all
     * dialog must keep it equal to that number.
     */
    int reportCount, commentsCount;
    LinearLayout root;

    public dvirFragment_truck1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.item_dvir_truck_1, container, false);

        // Child 0 of root is the check-all header added below, and every later child is an
        // inspection row; the clear-all loop depends on this order.
        root = (LinearLayout) mView.findViewById(R.id.root);
        View view_check = inflater.inflate(R.layout.item_dvir_check, container, false);

        SaveData.General general = new SaveData.General(getActivity());
        if (general.getIsDarkMode())
            view_check.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

        root.addView(view_check);

        // The check-all box stays disabled while reportCount is zero, so it can only be used when
        // at least one row is marked bad.
        final CheckBox checkAll = (CheckBox) view_check.findViewById(R.id.btn_check);
        reportCount = 0;
        checkAll.setEnabled(false);

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a click that leaves the box checked does anything, and the dialog appears
                // only when rows are open; unchecking is ignored here.
                if (checkAll.isChecked()) {
                    if (reportCount > 0) {
                        SweetAlertDialog clearDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("Clear Comments")
                                .setContentText("Are you sure you want to clear all comments?")
                                .setConfirmText("Yes")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();

                                        // Starts at 1 to skip the header row, and resets each row
                                        // to the good state with an empty comment, collapsed notes
                                        // and the repair box unchecked.
                                        for (int i = 1; i < root.getChildCount(); i++) {
                                            LinearLayout toggle_bad = (LinearLayout) root.getChildAt(i).findViewById(R.id.toggle_bad);
                                            LinearLayout toggle_good = (LinearLayout) root.getChildAt(i).findViewById(R.id.toggle_good);
                                            EditText edit_comments = (EditText) root.getChildAt(i).findViewById(R.id.edit_comments);
                                            ExpandableRelativeLayout layout_expandable = (ExpandableRelativeLayout) root.getChildAt(i).findViewById(R.id.layout_expandable);
                                            CheckBox checkbox_repair = (CheckBox) root.getChildAt(i).findViewById(R.id.checkbox_repair);

                                            toggle_bad.setBackgroundColor(Color.TRANSPARENT);
                                            toggle_good.setBackgroundColor(Color.parseColor("#23DC3D"));
                                            edit_comments.setText("");
                                            layout_expandable.collapse();
                                            checkbox_repair.setChecked(false);
                                        }

                                        // Every row is now collapsed, so the count is zeroed and
                                        // the box disabled, matching the state the good toggle
                                        // reaches when its last row closes.
                                        reportCount = 0;
                                        checkAll.setEnabled(false);
                                    }
                                })
                                .setCancelText("Cancel")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // Declining leaves the comments in place, so the box is
                                        // unchecked again to show that rows are still marked bad.
                                        checkAll.setChecked(false);
                                    }
                                });
                        clearDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without a button, for example with back,
                                // also unchecks the box, for the same reason as Cancel.
                                checkAll.setChecked(false);
                            }
                        });
                        clearDialog.show();
                    }
                }
            }
        });

        String[] truck_1_names = new String[]{ "Air Compressor", "Air Lines", "Battery", "Belts and Hoses", "Body", "Brake Accessories",
                "Brakes, Parking", "Brakes, Service", "Clutch", "Coupling Devices", "Defroster/Heater", "Drive Line",
                "Engine", "Exhaust", "Fifth Wheel", "Fluid Levels", "Frame and Assembly", "Front Axle", "Fuel Tanks",
                "Horn", "Lights", "Mirrors", "Muffler", "Oil Pressure", "Radiator", "Rear End", "Reflectors",
                "Safety Equipment", "Starter", "Steering", "Suspension System", "Tire Chains", "Tires", "Transmission",
                "Trip Recorder", "Wheels and Rims", "Windows", "Windshield Wipers", "Other" };

        // The bound 39 equals the length of truck_1_names; adding or removing a name needs this
        // number changed too, or the lookup below goes out of range or rows go missing.
        for(int i=0; i<39; i++) {
            final View view = inflater.inflate(R.layout.item_expandable_layout, container, false);
            root.addView(view);

            final ExpandableRelativeLayout layout_expandable = (ExpandableRelativeLayout) view.findViewById(R.id.layout_expandable);
            final LinearLayout toggle_good = (LinearLayout) view.findViewById(R.id.toggle_good);
            final LinearLayout toggle_bad = (LinearLayout) view.findViewById(R.id.toggle_bad);
            final EditText edit_comments = (EditText) view.findViewById(R.id.edit_comments);
            final RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.layout_title);
            final TextView tv_option = (TextView) view.findViewById(R.id.tv_option);
            final CheckBox checkbox_repair = (CheckBox) view.findViewById(R.id.checkbox_repair);
            final RelativeLayout notesLayout = (RelativeLayout) view.findViewById(R.id.notesLayout);

            if (general.getIsDarkMode()) {
                layout_title.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                notesLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                edit_comments.setTextColor(Color.WHITE);
            }

            tv_option.setText(truck_1_names[i]);
            // Rows start collapsed so that isExpanded is false at first, which the bad toggle's
            // guard relies on.
            layout_expandable.collapse();

            toggle_bad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard stops repeated taps on an already open row from counting it twice;
                    // for example, two taps on the same row leave reportCount at 1.
                    if (!layout_expandable.isExpanded()) {
                        layout_expandable.expand();

                        reportCount+=1;
                        // Unchecking before enabling means a single later tap on the box checks it
                        // and opens the clear dialog.
                        checkAll.setChecked(false);
                        checkAll.setEnabled(true);

                        toggle_bad.setBackgroundColor(Color.parseColor("#cc0000"));
                        toggle_good.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            });

            toggle_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout_expandable.isExpanded()) {
                        // A row with typed comments cannot go back to good; the text must be
                        // emptied first, or the row stays expanded and counted.
                        if (edit_comments.getText().toString().equals("")) {
                            layout_expandable.collapse();
                            reportCount-=1;

                            // When the last open row closes, the box is checked and disabled,
                            // marking every item as good without a dialog.
                            if (reportCount == 0) {
                                checkAll.setChecked(true);
                                checkAll.setEnabled(false);
                            }

                            toggle_bad.setBackgroundColor(Color.TRANSPARENT);
                            toggle_good.setBackgroundColor(Color.parseColor("#23DC3D"));
                            // Unchecking the repair box here also triggers its listener below,
                            // which resets its colours.
                            checkbox_repair.setChecked(false);
                        }
                    }
                }
            });

            checkbox_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only colours change here; the checked state is not counted anywhere in this
                    // method.
                    if (b) {
                        checkbox_repair.setTextColor(Color.parseColor("#cc0000"));
                        checkbox_repair.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cc0000")));
                    } else {
                        checkbox_repair.setTextColor(getResources().getColor(R.color.app_font_color_hint));
                        checkbox_repair.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_font_color_hint)));
                    }
                }
            });
        }

        return mView;
    }
}

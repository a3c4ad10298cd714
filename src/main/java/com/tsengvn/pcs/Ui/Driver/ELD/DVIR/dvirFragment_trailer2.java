/*
 * Lays out a second trailer inspection form as one vertical LinearLayout. It holds a check-all row
 * followed by 15 expandable rows, one per option label. reportCount is the number of rows
 * currently marked bad. The bad button raises it only for a collapsed row, and the good button
 * lowers it only for an expanded row with no comment. The check-all box unlocks while that count
 * is positive, and when ticked it confirms, then resets all rows. Dark-mode colours from
 * SaveData.General are applied once while the rows are built.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import android.app.AlertDialog;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

public class dvirFragment_trailer2 extends Fragment{
    /**
     * Parent of every row: the check-all view first, then the option rows in label order.
     */
    LinearLayout root;
    /**
     * Number of expanded (bad) rows; the check-all box is enabled only while it is above zero.
     */
    int reportCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.item_dvir_truck_1,container,false);
        root =  mView.findViewById(R.id.root);

        View checkView = inflater.inflate(R.layout.item_dvir_check,container,false);

        final SaveData.General general = new SaveData.General(getActivity());
        // Dark mode only swaps background and text colours; layout and behaviour are the same
        // either way.
        if(general.getIsDarkMode()){
            checkView.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        }
        // Becomes child 0, which the reset loop skips.
        root.addView(checkView);
        final CheckBox checkAll = checkView.findViewById(R.id.btn_check);
        reportCount = 0;
        // Locked until some row is marked bad.
        checkAll.setEnabled(false);
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tick with no open report, or any untick, shows no dialog. With three rows
                // marked bad, ticking asks first whether to clear all three.
                if(checkAll.isChecked() && reportCount > 0)
                    new android.app.AlertDialog.Builder(getActivity())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Clear Comments")
                            .setMessage("Are you sure you want to clear all comments?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Index 0 is the check-all view, so the walk begins at 1 and
                                    // restores each option row to good, empty, collapsed and not
                                    // flagged for repair.
                                    for(int j=1;j<root.getChildCount();j++){
                                        LinearLayout toggleBadButton = root.getChildAt(j).findViewById(R.id.toggle_bad);
                                        LinearLayout toggleGoodButton = root.getChildAt(j).findViewById(R.id.toggle_good);
                                        EditText editComment = root.getChildAt(j).findViewById(R.id.edit_comments);
                                        ExpandableRelativeLayout toggleExpandable = root.getChildAt(j).findViewById(R.id.layout_expandable);
                                        CheckBox checkRepair = root.getChildAt(j).findViewById(R.id.checkbox_repair);
                                        toggleBadButton.setBackgroundColor(Color.TRANSPARENT);
                                        toggleGoodButton.setBackgroundColor(Color.parseColor("#23DC3D"));
                                        editComment.setText("");
                                        toggleExpandable.collapse();
                                        // Unticking triggers the repair listener, which puts back
                                        // the hint colour.
                                        checkRepair.setChecked(false);
                                    }
                                    // All rows are collapsed at this point, so zero is exact and
                                    // the box is locked while ticked.
                                    reportCount = 0;
                                    checkAll.setEnabled(false);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The tick is undone when the user declines, since reports
                                    // remain open.
                                    checkAll.setChecked(false);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Back or an outside tap behaves like Cancel.
                                    checkAll.setChecked(false);
                                }
                            })

                    .show();
            }
        });
        // Labels for the rows; there are 15, the same as the loop bound.
        String[] options = {
                "Brake Connections",
                "Brakes",
                "Coupling Devices",
                "Coupling (King) Pin",
                "Doors",
                "Hitch",
                "Landing Gear",
                "Lights - All",
                "Reflectors/Reflective Tape",
                "Roof",
                "Suspension System",
                "Tarpaulin",
                "Tires",
                "Wheels and Rims",
                "Other"
        };
        for(int i = 0;i<15;i++)     //the 15 index range consists of every option
        {
            // Attached to root right away; the lookups that follow search this row only.
            View view = inflater.inflate(R.layout.item_expandable_layout,container,false);
            root.addView(view);
            // Final so the listeners for this row refer to this row's views.
            final ExpandableRelativeLayout expandablelayout = view.findViewById(R.id.layout_expandable);
            final LinearLayout toggle_good = view.findViewById(R.id.toggle_good);
            final LinearLayout toggle_bad = view.findViewById(R.id.toggle_bad);
            final EditText edit_comments = view.findViewById(R.id.edit_comments);
            RelativeLayout layout_title = view.findViewById(R.id.layout_title);
            TextView tv_option = view.findViewById(R.id.tv_option);
            final CheckBox checkbox_repair = view.findViewById(R.id.checkbox_repair);
            RelativeLayout notesLayout = view.findViewById(R.id.notesLayout);

            if(general.getIsDarkMode()){
                layout_title.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                notesLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                edit_comments.setTextColor(Color.WHITE);
            }
            tv_option.setText(options[i]);
            // Rows begin collapsed, consistent with a count of zero.
            expandablelayout.collapse();
            toggle_bad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens on an already expanded row, so repeated bad clicks cannot
                    // inflate the count.
                    if(!expandablelayout.isExpanded()){
                    expandablelayout.expand();
                    reportCount++;
                    // An open report unticks the check-all box and lets it be tapped to clear
                    // everything.
                    checkAll.setChecked(false);
                    checkAll.setEnabled(true);
                        toggle_bad.setBackgroundColor(Color.parseColor("#cc0000"));
                        toggle_good.setBackgroundColor(Color.TRANSPARENT);
                }}
            });
            toggle_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Typed comments keep a row bad; only an expanded row with empty text can go
                    // back to good.
                    if(expandablelayout.isExpanded() && edit_comments.getText().toString().equals("")){
                        expandablelayout.collapse();
                        reportCount--;
                        // Example: with Roof and Tires bad the count is 2. Roof good leaves 1, and
                        // Tires good reaches 0, so the box is ticked and locked again.
                        if(reportCount == 0){
                            checkAll.setChecked(true);
                            checkAll.setEnabled(false);
                        }
                        toggle_bad.setBackgroundColor(Color.TRANSPARENT);
                        toggle_good.setBackgroundColor(Color.parseColor("#23DC3D"));
                        // Drops the repair flag too, and its listener resets the colours.
                        checkbox_repair.setChecked(false);
                    }
                }
            });
            // Keeps the repair checkbox red while ticked and in the hint colour while not.
            checkbox_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        checkbox_repair.setTextColor(Color.parseColor("#cc0000"));
                        checkbox_repair.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cc0000")));
                    }
                    else{
                        checkbox_repair.setTextColor(getResources().getColor(R.color.app_font_color_hint));
                        checkbox_repair.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_font_color_hint)));
                    }
                }
            });
            }
        // The returned layout already contains root with all its rows.
        return mView;
    }
}

/*
 * A bottom sheet with no logic of its own: it inflates fragment_h_o_s_bottom_sheet and always
 * opens fully expanded, sized to wrap its content.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;

// Drag Down to exit back to main view
public class HOSBottomSheetFragment extends SuperBottomSheetFragment {

    View rootView;

    /**
     * The empty public constructor lets the framework recreate this fragment, since it has no
     * arguments or state to restore.
     */
    public HOSBottomSheetFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_h_o_s_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}

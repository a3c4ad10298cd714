// Stand-in for SuperBottomSheet com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment: a Material bottom sheet whose subclass gives its peek and expanded heights, background color and whether it stays expanded or can be cancelled.
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {
    /** Height of the collapsed sheet in pixels; -1 lets the sheet choose. */
    public int getPeekHeight() { return BottomSheetBehavior.PEEK_HEIGHT_AUTO; }

    /** Height of the expanded sheet in pixels, or a ViewGroup.LayoutParams size. */
    public int getExpandedHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }

    public int getBackgroundColor() { return Color.WHITE; }

    public boolean isSheetAlwaysExpanded() { return false; }

    public boolean isSheetCancelable() { return true; }

    public boolean isSheetCancelableOnTouchOutside() { return true; }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View content = getView();
        if (dialog == null || content == null || !(content.getParent() instanceof View)) return;
        dialog.setCancelable(isSheetCancelable());
        dialog.setCanceledOnTouchOutside(isSheetCancelable() && isSheetCancelableOnTouchOutside());
        View sheet = (View) content.getParent();
        sheet.setBackgroundColor(getBackgroundColor());
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (params != null) { params.height = getExpandedHeight(); sheet.setLayoutParams(params); }
        try {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(getPeekHeight());
            if (isSheetAlwaysExpanded()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        } catch (IllegalArgumentException notInSheet) {
            // The content is not in a bottom sheet (shown as a plain fragment).
        }
    }
}

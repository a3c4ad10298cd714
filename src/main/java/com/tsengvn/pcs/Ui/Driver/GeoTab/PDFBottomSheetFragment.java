/*
 * Shows a full-height bottom sheet whose horizontal RecyclerView holds the PDF log cards built by
 * PDFAdapter from the date and Uri lists passed to the constructor. onCreateView inflates the
 * layout and attaches a snap helper. onStart then wires the adapter and a back control that closes
 * the sheet. That order matters because onStart reads rootView and pdfRecyclerView, which are set
 * in onCreateView. A sheet built by the no-argument constructor has no lists and dismisses itself
 * instead of binding.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;

import java.util.ArrayList;

public class PDFBottomSheetFragment extends SuperBottomSheetFragment {
    Context context;
    Activity mActivity;
    RecyclerView pdfRecyclerView;
    SnapHelper snapHelper;
    FragmentManager myFM;
    ArrayList<String> selectedDates;
    ArrayList<Uri> selectedPDFViews;
    LinearLayout pdfBackButtonLayout;
    View rootView;

    public PDFBottomSheetFragment(Context context, Activity activity, ArrayList<String> selectedDates, ArrayList<Uri> selectedPDFViews)
    {
        this.context = context;
        this.mActivity = activity;
        this.selectedDates = selectedDates;
        this.selectedPDFViews = selectedPDFViews;
    }

    /**
     * Used by the framework when it recreates the sheet. The dates and Uris passed by the other
     * constructor are not restored, so the recreated sheet closes itself in onStart.
     */
    public PDFBottomSheetFragment()
    {
        this.isRecreated = true;
    }

    /**
     * True only for instances made by the no-argument constructor.
     */
    private boolean isRecreated;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_p_d_f_bottom_sheet, container, false);
        pdfRecyclerView = rootView.findViewById(R.id.pdfRecyclerView);
        // PagerSnapHelper makes the list settle on one card at a time.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pdfRecyclerView);
        myFM = getActivity().getSupportFragmentManager();

        return rootView;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Returning right after dismiss keeps the adapter from being built with null lists.
        if (isRecreated) {
            dismiss();
            return;
        }
        // Both setup steps run on each onStart, so a sheet that becomes visible again gets a fresh
        // adapter and listener.
        initializeRecyclerView();
        setOnBackButtonClickLogic();
    }

    private void setOnBackButtonClickLogic() {

        // Tapping anywhere in this layout closes the sheet.
        pdfBackButtonLayout = (LinearLayout) rootView.findViewById(R.id.pdf_back_button_layout);
        pdfBackButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    private void initializeRecyclerView() {

        // With scrolling off, the user cannot move between cards, so stepping between logs is left
        // to each card's arrows in PDFAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,  RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false; //To disable swiping
            }
        };

        PDFAdapter adapter = new PDFAdapter(context, mActivity,selectedDates,selectedPDFViews);
        pdfRecyclerView.setLayoutManager(layoutManager);
        pdfRecyclerView.setAdapter(adapter);
    }

    /**
     * Divides by screen density: 300 px at density 2.0 gives 150 dp.
     */
    public float convertPxToDp(Context context, float px){
        return px / context.getResources().getDisplayMetrics().density;
    }


    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    @Override
    public int getExpandedHeight() {
        // The height is the display height in pixels minus 56 dp converted to pixels; at 1920 px
        // tall and density 3.0 that is 1920 minus 168, giving 1752.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return (displaymetrics.heightPixels - Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                56,
                getResources().getDisplayMetrics())));

    }
}

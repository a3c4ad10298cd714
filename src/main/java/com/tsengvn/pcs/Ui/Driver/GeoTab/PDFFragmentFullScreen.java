package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;

// displays one PDF page image from the given list in large format
public class PDFFragmentFullScreen extends SuperBottomSheetFragment {

    View rootView;
    ImageView fullScreenPDFImage;
    int position;
    int[] listOfImages;

    /**
     * listOfImages holds drawable resource ids. position must be a valid index into it and is read
     * only in onStart.
     */
    public PDFFragmentFullScreen(int[] listOfImages, int position) {
        this.listOfImages = listOfImages;
        this.position = position;
    }

    /**
     * Used by the framework when it recreates the sheet. The images passed by the other
     * constructor are not restored, so the recreated sheet closes itself in onStart.
     */
    public PDFFragmentFullScreen() {
        this.isRecreated = true;
    }

    private boolean isRecreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_p_d_f_full_screen, container, false);
        fullScreenPDFImage = rootView.findViewById(R.id.full_screen_pdf);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isRecreated) {
            dismiss();
            return;
        }

        // The ImageView was looked up in onCreateView, so it exists by the time onStart runs.
        fullScreenPDFImage.setImageResource(listOfImages[position]);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

}

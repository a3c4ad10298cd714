/*
 * Shows a fixed layout and holds no state or logic of its own; onCreateView inflates
 * fragment_form_and_manner without attaching it, leaving that to the fragment manager.
 */
package com.tsengvn.pcs.ui.Driver.ELD.FormAndManner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tsengvn.pcs.R;

public class FormAndMannerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_and_manner,container,false);
    }
}

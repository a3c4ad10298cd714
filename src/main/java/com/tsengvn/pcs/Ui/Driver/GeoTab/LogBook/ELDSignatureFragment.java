/*
 * A Fragment that only inflates the fragment_e_l_d_signature layout and holds no state or logic.
 * It passes false for attachToRoot because the fragment manager attaches the returned view itself.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tsengvn.pcs.R;

public class ELDSignatureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_l_d_signature, container, false);
        return view;
    }
}

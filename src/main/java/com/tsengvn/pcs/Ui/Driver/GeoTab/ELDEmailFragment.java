/*
 * A bottom sheet that inflates the ELD email layout and closes when its send button is clicked.
 * onCreateView keeps the activity's fragment manager. onStart runs after the view exists, looks up
 * the send button and attaches a listener that removes this sheet through that manager. onAttach
 * records the attached context, and also the activity when the context is a FragmentActivity.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.R;

// Drag Down to exit
public class ELDEmailFragment extends SuperBottomSheetFragment {

    FragmentManager myFM;
    FragmentActivity mActivity;
    Button emailSendButton;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        myFM = getActivity().getSupportFragmentManager();

        return inflater.inflate(R.layout.fragment_e_l_d_email, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof FragmentActivity){
            this.mActivity = (FragmentActivity) context;
        }
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        // removes this sheet when the send button is clicked
        sendButtonLogic();
    }

    private void sendButtonLogic(){
        // getView() is non-null here because onStart follows onCreateView; each call to onStart
        // attaches a fresh listener that replaces the earlier one.
        emailSendButton = getView().findViewById(R.id.emailSendButton);

        emailSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit() schedules the removal on the activity's fragment manager rather than
                // running it at once.
                myFM.beginTransaction().remove(ELDEmailFragment.this).commit();

            }
        });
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

/*
 * Shows one detail page as a column of label/value rows built from a newline-separated text block.
 * onCreate takes either a com or an acc details model from the arguments, keeps its value text and
 * picks a page title from a position key. onCreateView turns each line of that text into a row,
 * with the text before the first colon as a fixed-width label and the rest as the value. Dark-mode
 * colours are applied when the saved preference is on, and onResume puts the title on the hosting
 * activity.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

public class ComAccDetailsFragment extends Fragment {

    private String values;
    private String title;

    /**
     * Only one of these two models is filled per instance, depending on which details key the
     * arguments carry.
     */
    private LoadTLDetailsModel.tblLoadCom comdetails;
    private LoadTLDetailsModel.tblLoadAcc accdetails;

    Context context;


    public static ComAccDetailsFragment newInstance(Bundle arguments) {
        ComAccDetailsFragment fragment = new ComAccDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();

        // The com key is checked first, so if a bundle holds both keys the com model wins and the
        // acc model is ignored.
        if (getArguments() != null && getArguments().containsKey("Com_Details")) {
            comdetails = (LoadTLDetailsModel.tblLoadCom) getArguments().getSerializable("Com_Details");
            values = comdetails.getComValue();
        } else if (getArguments() != null && getArguments().containsKey("Acc_Details")) {
            accdetails = (LoadTLDetailsModel.tblLoadAcc) getArguments().getSerializable("Acc_Details");
            values = accdetails.getAccValue();
        }

        // The title is chosen on its own, separate from the details key, so a com model can be
        // paired with an acc position if the bundle holds that mix.
        if (getArguments() != null && getArguments().containsKey("Com_Position")) {
            title = (String) getArguments().getSerializable("Com_Position");
        } else if (getArguments() != null && getArguments().containsKey("Acc_Position")) {
            title = (String) getArguments().getSerializable("Acc_Position");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_empty, container, false);

        //DARK MODE
        SaveData.General pref_general = new SaveData.General(context);
        boolean isDarkMode = pref_general.getIsDarkMode();
        if(isDarkMode){
            rootView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Black));
        }


        // values must have been set in onCreate, by one of the two details keys. An empty string
        // leaves the inflated layout with no rows.
        if (!values.equals("")) {
            LinearLayout root = rootView.findViewById(R.id.root);
            if(isDarkMode){
                root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Black));
            }

            //Split values:
            String[] list = values.split("\n");

            for (int i = 0; i < list.length; i++) {
                // The limit of 2 splits only at the first colon, so "Time: 10:30" gives the label
                // "Time" and the value "10:30", and colons inside the value are kept.
                String[] temp = list[i].split(":", 2);

                //layout
                LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Indents each row 20dp from the left and 5dp from the row above.
                params_linear.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, getActivity()),0,0);
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(LinearLayout.HORIZONTAL);
                linear.setLayoutParams(params_linear);

                root.addView(linear);

                //title:
                LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView title = new TextView(getActivity());
                title.setLayoutParams(params_title);
                title.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
                title.setTextColor(getActivity().getResources().getColor(R.color.app_font_color_black));
                if(isDarkMode){
                    title.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                }
                // The fixed 110dp label width makes the values in every row start at the same x
                // position.
                title.getLayoutParams().width = (int)convertDpToPixel(110, getActivity());;

                linear.addView(title);

                // The label always gets ": " appended, even when the line had no colon.
                title.setText(temp[0].trim() + ": ");

                //Value:
                LinearLayout.LayoutParams params_value = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView value = new TextView(getActivity());
                value.setLayoutParams(params_value);
                value.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
                value.setTextColor(getActivity().getResources().getColor(R.color.app_color_blue));
                if(isDarkMode){
                    value.setTextColor(getActivity().getResources().getColor(R.color.DarkMode_Buttons));
                }

                linear.addView(value);

                // A line with no colon yields a one-element array, so the value is left blank
                // rather than reading past the end.
                value.setText(temp.length > 1 ? temp[1].trim() : "");

            }

        }
        return rootView;
    }

    /**
     * Scales by densityDpi relative to the 160 dpi baseline. For example, 20dp on a 480 dpi screen
     * gives 20 * (480 / 160) = 60px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    public void onResume(){
        super.onResume();
        // title is null when neither position key was passed.
        getActivity().setTitle(title);
    }

}

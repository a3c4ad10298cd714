/*
 * Builds a swipe-card view for one stop from a StopDetails model for the swipe-cards library. It
 * inflates the item_stop_details layout, fills the name, address, city/state/zip, date and time
 * fields, and wraps the result in a StateCardView. Unlike StopAdapter, it shows the model's date
 * and times as stored, without parsing them.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;

import it.seaba83.material_swipe_cards.compilers.AbstractCardCompiler;
import it.seaba83.material_swipe_cards.custom.StateCardView;
import it.seaba83.material_swipe_cards.model.AbstractCardModel;

public class StopDetailsCompiler extends AbstractCardCompiler {
    public StopDetailsCompiler(Context context) {
        super(context);
    }

    @Override
    public StateCardView compile(AbstractCardModel cardModel) {
        // Only StopDetails models can be compiled here. Any other card model type makes this cast
        // throw a ClassCastException.
        StopDetails model = (StopDetails) cardModel;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        StateCardView cardView = new StateCardView(getContext());

        // The layout is inflated with no parent, so its root layout params are dropped. The
        // wrap-content params given to addView below take their place.
        ViewGroup tmpView = (ViewGroup) inflater.inflate(R.layout.item_stop_details, null);

        TextView nameTxt = tmpView.findViewById(R.id.card_stop_title);
        TextView addressTxt = tmpView.findViewById(R.id.card_stop_address);
        TextView cityStateZipTxt = tmpView.findViewById(R.id.card_stop_city_state_zip);
        TextView dateTxt = tmpView.findViewById(R.id.card_stop_avail);
        TextView fromTxt = tmpView.findViewById(R.id.card_stop_time);

        nameTxt.setText(model.getName());
        addressTxt.setText(model.getAddress());
        cityStateZipTxt.setText(Util.formatCityState(model.getCity(), model.getState()) + " " + model.getZip());
        dateTxt.setText(model.getDate());
        fromTxt.setText(Util.formatTime(model.getTimeFrom(), model.getTimeTo()));

        // The filled layout becomes the only child that this method adds to the new card.
        cardView.addView(tmpView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cardView;
    }
}

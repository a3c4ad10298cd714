/*
 * RecyclerView adapter that shows each stop of a load as a card with its name, street address,
 * city/state/zip, reference fields and an availability date with a time window. The dark-mode
 * preference is read once in the constructor. Each ViewHolder applies it when it is created, and
 * onBindViewHolder only fills in text. Timestamps are parsed separately for the date, the start
 * time and the end time, and each falls back to its raw string when parsing fails.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StopAdapter extends RecyclerView.Adapter<StopAdapter.ViewHolder> {

    List<LoadTLDetailsModel.tblLoadShipCons> stopsList;
    private Context context;
    SaveData.General pref_general;
    private boolean isDarkMode;

    private Gson gson;

    public StopAdapter(Context context, List<LoadTLDetailsModel.tblLoadShipCons> stopsList) {

        this.context = context;
        this.stopsList = stopsList;

        // The preference is read only here, so a dark-mode change takes effect only when a new
        // adapter is built.
        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();

    }

    @NonNull
    @Override
    public StopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_stop_details, parent, false);
        return new StopAdapter.ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull StopAdapter.ViewHolder holder, int position) {
        final LoadTLDetailsModel.tblLoadShipCons item = stopsList.get(position);

        String name = item.getShipper();
        String address = item.getAddress();

        holder.nameTxt.setText(name);
        holder.addressTxt.setText(address);
        // The zip is appended after a space to the text that Util.formatCityState builds from the
        // city and state.
        holder.cityStateZipTxt.setText(Util.formatCityState(item.getCity(), item.getSt()) + " " + item.getZip());

        // Each reference value is passed together with its text view and its containing row to
        // Util.hideIfEmpty.
        Util.hideIfEmpty(item.getReference(), holder.refTxt, holder.layout_ref);
        Util.hideIfEmpty(item.getApptRef(), holder.apt_refTxt, holder.layout_apt_ref);

        //date and times
        SimpleDateFormat incomingWholeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        String displayDate, from_time, to_time;

        try {
            // M/d/yy drops leading zeros and shortens the year, so a March 5 date is shown as 3/5
            // followed by a two-digit year.
            Date date = incomingWholeFormat.parse(item.getAvail());
            SimpleDateFormat myFormat = new SimpleDateFormat("M/d/yy", Locale.US);
            displayDate =  myFormat.format(date);
        } catch (Exception e) {
            displayDate = item.getAvail();
        }

        try{
            // A start of "…T08:30:00" is shown as "08:30 AM". An unparseable or null value falls
            // back to the raw getFrom() text.
            Date from = incomingWholeFormat.parse(item.getFrom());
            SimpleDateFormat myFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            from_time =  myFormat.format(from);
        }catch (Exception e){
            from_time = item.getFrom();
        }

        try{
            Date to = incomingWholeFormat.parse(item.getTo());
            SimpleDateFormat myFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            to_time =  myFormat.format(to);
        }catch (Exception e){
            to_time = item.getTo();
        }

        holder.dateTxt.setText(displayDate);
        // The start and end times are combined by Util.formatTime into a single line of text.
        holder.fromTxt.setText(Util.formatTime(from_time, to_time));

    }

    @Override
    public int getItemCount() {
        return stopsList.size();
    }

    /**
     * The holder is an inner (non-static) class so it can read the adapter's context and
     * isDarkMode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTxt, addressTxt, cityStateZipTxt, fromTxt, dateTxt, refTxt, apt_refTxt;
        LinearLayout layout_ref, layout_apt_ref;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            layout_ref = itemView.findViewById(R.id.layout_ref);
            layout_apt_ref = itemView.findViewById(R.id.layout_apt_ref);
            nameTxt = itemView.findViewById(R.id.card_stop_title);
            addressTxt = itemView.findViewById(R.id.card_stop_address);
            cityStateZipTxt = itemView.findViewById(R.id.card_stop_city_state_zip);
            dateTxt = itemView.findViewById(R.id.card_stop_avail);
            fromTxt = itemView.findViewById(R.id.card_stop_time);
            refTxt = itemView.findViewById(R.id.reference);
            apt_refTxt = itemView.findViewById(R.id.apt_reference);

            // Dark colours are set once when the holder is created. Recycled holders keep them, so
            // binding does not need to set them again.
            if (isDarkMode) {
                itemView.findViewById(R.id.root).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));

                nameTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                addressTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                cityStateZipTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                dateTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                fromTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                refTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                apt_refTxt.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
            }


        }

    }
}

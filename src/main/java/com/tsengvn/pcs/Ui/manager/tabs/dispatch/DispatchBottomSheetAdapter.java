/*
 * Feeds a RecyclerView in one of two modes fixed at construction: note cards taken from
 * loadUpdates, or stop cards taken from the model's tblLoadShipCons list. The isNotes flag decides
 * which layout onCreateViewHolder inflates, which view ids the ViewHolder looks up and tints for
 * dark mode, and which fields onBindViewHolder fills. When isPlaceHolder is set, the list shows
 * five rows that are inflated but never bound. Note cards carry back and forward arrows that
 * scroll the LinearLayoutManager given to the constructor, relative to its last visible item, so
 * they move this list only when that manager is the one attached to it.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DispatchBottomSheetAdapter extends RecyclerView.Adapter<DispatchBottomSheetAdapter.ViewHolder> {


    Context context;
    /**
     * Set once in the constructor. The holder, the binding and the item count all read it, so
     * changing it after views exist would mix layouts and lookups.
     */
    boolean isNotes;
    /**
     * When true the adapter reports five empty rows and reads neither loadUpdates nor the model.
     */
    boolean isPlaceHolder;
    /**
     * Read only in stop mode, through getBody().getTblLoadShipCons().
     */
    LoadTLDetailsModel loadTLDetailsModel;
    /**
     * Read only in notes mode, indexed directly by adapter position.
     */
    List<LoadTLDetailsModel.tblLoadUpdates> loadUpdates;
    TimeDateUtil timeDateUtil;
    LinearLayoutManager linearLayoutManager;
    /**
     * Read from saved settings once, at construction, so a theme change reaches only views made by
     * a new adapter.
     */
    boolean isDarkMode;

    public DispatchBottomSheetAdapter(Context context, List<LoadTLDetailsModel.tblLoadUpdates> loadUpdates, LoadTLDetailsModel loadTLDetailsModel, boolean isNotes, boolean isPlaceHolder, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        this.loadUpdates = loadUpdates;
        this.loadTLDetailsModel = loadTLDetailsModel;
        this.isNotes = isNotes;
        this.isPlaceHolder = isPlaceHolder;
        this.timeDateUtil = new TimeDateUtil(context);
        this.linearLayoutManager = linearLayoutManager;
        this.isDarkMode = new SaveData.General(context).getIsDarkMode();
    }


    @NonNull
    @Override
    public DispatchBottomSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // The layout depends only on isNotes, because each isPlaceHolder branch inflates the same
        // layout as the data rows.
        if (isNotes) {
            if (isPlaceHolder) {
                view = LayoutInflater.from(context).inflate(R.layout.item_notes_manager, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_notes_manager, parent, false);
            }
        } else {
            if (isPlaceHolder) {
                view = LayoutInflater.from(context).inflate(R.layout.item_unit_dispatch, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_unit_dispatch, parent, false);
            }
        }
        return new ViewHolder(view, viewType);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Placeholder rows keep whatever the inflated layout shows on its own.
        if (isPlaceHolder) {

        } else {
            if (isNotes) {
                LoadTLDetailsModel.tblLoadUpdates loadUpdate = loadUpdates.get(position);

                holder.tvMessage.setText(loadUpdate.getNotes());
                holder.tvName.setText(loadUpdate.getName());
                holder.tvType.setText(loadUpdate.getUpdateType());
                // Only the text before the first "T" is parsed as yyyy-MM-dd, so a date-time value
                // loses its time part and is re-shown as M/d/yyyy without leading zeros.
                SimpleDateFormat sourcesdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat destsdfTime = new SimpleDateFormat("M/d/yyyy", Locale.US);
                try {
                    String date = destsdfTime.format(sourcesdfDate.parse(loadUpdate.getCallDate().split("T")[0]));
                    holder.tvDate.setText(date);
                } catch (Exception ignored) {
                    holder.tvDate.setText("");
                }

                // Listeners are set again on every bind, which replaces the ones from the row's
                // earlier use. When one card fills the view, the last visible position is the
                // current card, so with card 2 showing, back scrolls to 1 and forward to 3.
                holder.ivArrowBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() - 1);
                    }
                });
                holder.ivArrowForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                    }
                });

            } else {
                // In stop mode the position indexes the model's ship/cons list. Each field goes
                // through Util.removeNullItems, and the empty-string checks below compare against
                // its result.
                LoadTLDetailsModel.tblLoadShipCons loadShipCon = loadTLDetailsModel.getBody().getTblLoadShipCons().get(position);
                String stopType = Util.removeNullItems(loadShipCon.getType());
                String stopDate = Util.removeNullItems(loadShipCon.getAvail());
                String stopBillTo = Util.removeNullItems(loadShipCon.getShipper());
                String stopAddress = Util.removeNullItems(loadShipCon.getAddress());
                String stopCity = Util.removeNullItems(loadShipCon.getCity());
                String stopState = Util.removeNullItems(loadShipCon.getSt());
                String stopPostalCode = Util.removeNullItems(loadShipCon.getZip());
                String stopRef = Util.removeNullItems(loadShipCon.getReference());
                String stopApptRef = Util.removeNullItems(loadShipCon.getApptRef());

                // Stop numbers are one-based, so position 0 shows "1".
                holder.tvStopNum.setText(String.valueOf(position + 1));
                holder.tvStopType.setText(stopType);
                SimpleDateFormat sourcesdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat destsdfTime = new SimpleDateFormat("M/d/yyyy", Locale.US);
                try {
                    // Same trimming at "T" as in notes mode, applied to the Avail value. Any
                    // failure blanks the date.
                    String date = destsdfTime.format(sourcesdfDate.parse(stopDate.split("T")[0]));
                    holder.tvStopDate.setText(date);
                } catch (Exception ignored) {
                    holder.tvStopDate.setText("");
                }


                holder.tvStopBillTo.setText(stopBillTo);
                // Joined as address, city, state and zip, so A, B, S, Z gives "A, B, S Z". Empty
                // parts leave their separators in place.
                holder.tvStopAddress.setText(stopAddress + ", " + stopCity + ", " + stopState + " " + stopPostalCode);

                // An empty reference shows "N/A". The appointment reference below follows the same
                // rule.
                if (stopRef.equals("")) {
                    holder.tvStopRef.setText("N/A");
                } else {
                    holder.tvStopRef.setText(stopRef);
                }
                if (stopApptRef.equals("")) {
                    holder.tvStopApptRef.setText("N/A");
                } else {
                    holder.tvStopApptRef.setText(stopApptRef);
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // Returns a fixed five without touching either data source, so neither loadUpdates nor the
        // model has to be set in this mode.
        if (isPlaceHolder) {
            return 5;
        }

        if (isNotes) {
            return loadUpdates.size();
        } else {
            return loadTLDetailsModel.getBody().getTblLoadShipCons().size();
        }
    }

    /**
     * Inner (non-static) class so it can read the adapter's flags, context and dark-mode setting.
     * Only the view group for the current mode is looked up, and the other group's fields stay
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        //Notes
        TextView tvName;
        ImageView ivArrowBack, ivArrowForward;
        TextView tvDate;
        TextView tvType;
        CardView cardRoot;
        TextView tvMessage;

        //Stops
        LinearLayout root;
        TextView tvStopNum, tvStopDate, tvStopBillTo, tvStopAddress, tvStopRef, tvStopApptRef, tvStopType;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            // Placeholder holders look up no views, which matches onBindViewHolder binding nothing
            // in that mode.
            if (isPlaceHolder) {

            } else {
                if (isNotes) {
                    cardRoot = itemView.findViewById(R.id.cardRoot);
                    tvMessage = itemView.findViewById(R.id.tvMessage);
                    tvName = itemView.findViewById(R.id.tvName);
                    tvType = itemView.findViewById(R.id.tvType);
                    tvDate = itemView.findViewById(R.id.tvDate);
                    ivArrowBack = itemView.findViewById(R.id.ivArrowBack);
                    ivArrowForward = itemView.findViewById(R.id.ivArrowForward);
                    // Dark-mode colours do not depend on row data, so they are applied once when
                    // the holder is created rather than on each bind.
                    if(isDarkMode){
                        cardRoot.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                        tvMessage.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    }

                } else {
                    root = itemView.findViewById(R.id.root);
                    tvStopNum = itemView.findViewById(R.id.tvStopNum);
                    tvStopDate = itemView.findViewById(R.id.tvStopDate);
                    tvStopBillTo = itemView.findViewById(R.id.tvStopBillTo);
                    tvStopAddress = itemView.findViewById(R.id.tvStopAddress);
                    tvStopRef = itemView.findViewById(R.id.tvStopRef);
                    tvStopApptRef = itemView.findViewById(R.id.tvStopApptRef);
                    tvStopType = itemView.findViewById(R.id.tvStopType);
                    if(isDarkMode){
                        // Stop rows tint the root LinearLayout with the dark background, where
                        // note rows tint the card instead.
                        root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                        tvStopNum.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopBillTo.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopAddress.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopRef.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopApptRef.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                        tvStopType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    }
                }
            }
        }
    }
}

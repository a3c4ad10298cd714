/*
 * Builds the alert list: an optional update card, then one card per pending carrier edit, then one
 * card per uncertified log. The constructor snapshots the edit and log lists from the database
 * once. Which edit list is used depends on the user's GeoTab flag, read again in getItemViewType,
 * getItemCount and binding. getItemViewType maps a position to one of three kinds, and
 * onBindViewHolder subtracts the rows before each section to index its list. Tapping a card opens
 * the store or the edit screen, or returns a log date to the hosting activity.
 */
package com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.SMLogsDataRes;

import java.util.ArrayList;
import java.util.List;

public class CarrierEditsAdapter extends RecyclerView.Adapter<CarrierEditsAdapter.ViewHolder> {

    private final int TYPE_UPDATE = 0;
    private final int TYPE_CARRIER_EDIT = 1;
    private final int TYPE_CERTIFY = 2;
    SaveData.UserData prefUserData;
    /**
     * Edit count used to offset certify rows; set only in the constructor.
     */
    int editedListSize = 0;
    private Context context;
    private boolean isUpdateAvailable, isDarkMode = false;
    /**
     * Non-GeoTab mode: edits with no response yet.
     */
    private List<DispatchLoadListRes.Carrier_Edits> carrier_editsList;
    /**
     * GeoTab mode: edit log dates as strings, each used to look up that date's edit turns.
     */
    ArrayList<String> carrierEditsListGeoTab;
    private List<SMLogsDataRes> logsList;
    private SQLiteDBHandler db;

    /**
     * Lists are loaded only here, so the adapter shows a snapshot, and only the edit list matching
     * the GeoTab flag at construction is filled.
     */
    CarrierEditsAdapter(Context context, boolean isUpdateAvailable) {

        this.context = context;
        db = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData(context);
        if(new SaveData.General(context).getIsDarkMode()){isDarkMode = true;}
        this.isUpdateAvailable = isUpdateAvailable;

        if(prefUserData.getIsGeoTab()){
            carrierEditsListGeoTab = db.getAllCarrierEditLogs();
            editedListSize = carrierEditsListGeoTab.size();
        }else {
            carrier_editsList = db.getCarrierEdits_UnResponded();
            editedListSize = carrier_editsList.size();
        }

        logsList = db.getAllUncertifiedSMLogs();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_carrier_edit_message, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Holders are reused, so a card hidden by an earlier failed bind must be made visible
            // again before binding.
            holder.currView.setVisibility(View.VISIBLE);
            switch (holder.getItemViewType()) {
                case TYPE_UPDATE:
                    SharedPreferences msp = context.getSharedPreferences("Update", Context.MODE_PRIVATE);
                    String version = msp.getString("latestVersion", "");
                    holder.title.setText("New Update Available");
                    holder.tv_postDate_title.setVisibility(View.GONE);
                    holder.postDate.setText("Please download version "+ version +" by clicking this card.");
                    holder.status.setVisibility(View.GONE);
                    holder.currView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String appPackageName = context.getPackageName();
                            try {
                                // The store app URI is tried first; if no activity handles it, the
                                // web page is tried.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException exception) {
                                String error = exception.toString();
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                } catch (Exception exception2) {
                                    error += "|" + exception2.toString();
                                    Toast.makeText(context, "Could not open Google Play Store", Toast.LENGTH_LONG).show();
                                    // When neither link opens, the error is reported, the update
                                    // flags are cleared and the activity is recreated; the list
                                    // activity rereads those flags on resume, so the update card
                                    // is gone afterward.
                                    Util.sendErrorLog(context, "NewLogFrag - Update Available", error);
                                    SharedPreferences updateSP = context.getSharedPreferences("Update", Context.MODE_PRIVATE);
                                    updateSP.edit().putBoolean("isUpdateAvailable", false).apply();
                                    updateSP.edit().putString("latestVersion", "").apply();
                                    ((Activity) context).recreate();
                                }
                            }
                        }
                    });
                    break;
                case TYPE_CARRIER_EDIT:
                    // The update card takes position 0 when shown, so edit rows shift by one:
                    // position 1 maps to edit 0.
                    int editIndex = isUpdateAvailable ? position - 1 : position;
                    if(prefUserData.getIsGeoTab()) {
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        String datetoPass = carrierEditsListGeoTab.get(editIndex);
                        // The card shows the first edit turn stored for that date, its time
                        // changed from 24-hour to 12-hour form (14:30 becomes 02:30 PM); if the
                        // date has no turns, get(0) throws and the catch below hides the card.
                        String geoTabDate_New = timeDateUtil.formatStringDate(
                                db.getAllCarrierEditLogTurnsForDate(carrierEditsListGeoTab.get(editIndex)).get(0).editDateTime,
                                "MM/dd/yyyy HH:mm",
                                "MM/dd/yyyy hh:mm a");
                        holder.title.setText("Carrier Edit - Log: " + carrierEditsListGeoTab.get(editIndex));
                        holder.postDate.setText(geoTabDate_New);
                        holder.status.setText("Pending");
                        String idNum = db.getAllCarrierEditLogTurnsForDate(carrierEditsListGeoTab.get(editIndex)).get(0).id;
                        holder.currView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
                                if (networkChangeReceiver.getConnectivityStatus(context)) {
                                    Intent intent = new Intent(context, CarrierEditsActivity.class);
                                    // GeoTab edits open the edit screen keyed by the first turn's
                                    // id plus the log date; the other branch passes only the
                                    // message id.
                                    intent.putExtra("logId", idNum);
                                    intent.putExtra("date", datetoPass);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, "Internet is needed for Carrier Edits.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        });
                    }else{
                        final DispatchLoadListRes.Carrier_Edits carrier_edit = carrier_editsList.get(editIndex);
                        // The card's text comes from the stored message with the edit's id, not
                        // from the edit itself; a null status makes equals throw and hides the
                        // card.
                        final DispatchLoadListRes.Messages message = db.getMessage(carrier_edit.getIdno());

                        holder.title.setText(message.getMsg_title());
                        holder.postDate.setText(message.getPost_date());
                        holder.status.setText(message.getEld_logstatus());
                        // Only "Accepted" and "Rejected" change the icon. Any other status shows
                        // the image the view had when it was created.
                        if (message.getEld_logstatus().equals("Accepted")) {
                            holder.ic_alert_bg.setImageResource(R.drawable.ic_action_tick);
                        } else if (message.getEld_logstatus().equals("Rejected")) {
                            holder.ic_alert_bg.setImageResource(R.drawable.ic_action_cancel);
                        } else {
                            holder.ic_alert_bg.setImageDrawable(holder.defaultIcon);
                        }
                        holder.currView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
                                if (networkChangeReceiver.getConnectivityStatus(context)) {
                                    Intent intent = new Intent(context, CarrierEditsActivity.class);
                                    intent.putExtra("idNum", message.getIdno());
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, "Internet is needed for Carrier Edits.", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            }
                        });
                    }
                    break;
                case TYPE_CERTIFY:
                    // Certify rows follow the update card, if shown, and the edit rows: with
                    // 2 edits and no update card, position 2 maps to logsList[0].
                    int logIndex = position - editedListSize - (isUpdateAvailable ? 1 : 0);
                    final SMLogsDataRes smlog = logsList.get(logIndex);
                    if(logsList.size() == logIndex){
                        editedListSize = 0;
                    }
                    holder.title.setText(smlog.getLogDate()+" not certified");
                    holder.tv_postDate_title.setVisibility(View.GONE);
                    holder.postDate.setText("Click here to certify");
                    holder.status.setText("");
                    holder.currView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Certifying needs connectivity; the tap hands the log date to the
                            // hosting activity, which must be CarrierEditsListActivity or the cast
                            // fails.
                            NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
                            if (networkChangeReceiver.getConnectivityStatus(context)) {
                                ((CarrierEditsListActivity) context).getCertifyLogDayDate(smlog.getLogDate());
                            } else {
                                Toast.makeText(context, "Internet is needed for Carrier Edits.", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }
                    });

                    break;
            }
        }catch (Exception e){
            // Any binding failure, such as an index past a list end or a missing database row,
            // hides just this card rather than stopping the list.
            holder.currView.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The base result is discarded; the type depends only on position and edit count.
        super.getItemViewType(position);
        int editedSize = 0;
        if(prefUserData.getIsGeoTab()){
            editedSize = carrierEditsListGeoTab.size();
        }else {
            editedSize = carrier_editsList.size();
        }


        // With 2 edits and an update card, 0 is the update, 1 and 2 are edits, and 3 onward are
        // certify rows.
        if (isUpdateAvailable) {
            if (position == 0) {
                return TYPE_UPDATE;
            } else if (position > editedSize) {
                return TYPE_CERTIFY;
            } else {
                return TYPE_CARRIER_EDIT;
            }
        } else {
            // Without an update card and with 2 edits, 0 and 1 are edits and 2 onward are certify
            // rows; with no edits every row is certify.
            if(position == 0){
                if(editedSize == 0){
                    return TYPE_CERTIFY;
                }else
                    return TYPE_CARRIER_EDIT;
            } else if(position >= editedSize){
                return TYPE_CERTIFY;
            }else {
                return TYPE_CARRIER_EDIT;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Count is logs plus edits plus one for the update card: 3 logs, 2 edits and an update
        // give 6.
        int sizes = logsList.size();
        if(prefUserData.getIsGeoTab()){
            sizes = sizes + carrierEditsListGeoTab.size();
        }else {
            sizes = sizes + carrier_editsList.size();
        }
        return isUpdateAvailable ? sizes + 1 : sizes;
    }

    /**
     * Holds one card's views; all view types share one layout and differ only in what binding
     * sets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ic_alert_bg;
        Drawable defaultIcon;
        TextView title, tv_postDate_title, postDate, status;
        CardView currView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            currView = itemView.findViewById(R.id.root);

            title = (TextView) itemView.findViewById(R.id.title);
            tv_postDate_title = (TextView) itemView.findViewById(R.id.tv_postDate_title);
            postDate = (TextView) itemView.findViewById(R.id.postDate);
            status = (TextView) itemView.findViewById(R.id.status);

            ic_alert_bg = itemView.findViewById(R.id.ic_alert_bg);
            // Captured before any bind changes the icon, so a recycled holder whose edit status is
            // neither accepted nor rejected can restore the layout's own image.
            defaultIcon = ic_alert_bg.getDrawable();
            // Dark-mode colors are applied once when the holder is created, not on each bind.
            if(isDarkMode){
                currView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                tv_postDate_title.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                postDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                status.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            }
        }
    }
}

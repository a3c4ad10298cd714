/*
 * Shows a list of units loaded from the app's shared SQLite handler and lets the user pick one or
 * open a driver's pay settings. The constructor loads and sorts the units once, and each bind
 * fills a row, highlights the current search text and wires phone, chat, assign and pay actions.
 * Taps go out through the two listener interfaces given to the constructor. refreshAdapter swaps
 * in a new list and search text but does not notify the RecyclerView, so the caller must call a
 * notify method afterwards for rows to redraw.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Uses a single row layout; getItemViewType is not overridden, so every row shares one view type.
 */
public class SelectUnitAdapter extends RecyclerView.Adapter<SelectUnitAdapter.ViewHolder> {

    Context context;
    List<UnitModel.tblUnits> unitList;
    SQLiteDBHandler database;
    boolean isDarkMode = false;
    /**
     * When true, the co-driver name and pay button are hidden on every row, whatever the unit
     * holds.
     */
    boolean isIntermodal = false;
    /**
     * Starts empty and changes only through refreshAdapter; each bind passes it to
     * Util.highlightTextView for the searchable fields.
     */
    private String searchStringUpperCase = "";
    /**
     * Both listeners are called from row clicks without a null check, so callers must pass
     * non-null instances.
     */
    private OnUnitSelectionListener unitSelectionListener;
    private OnDriverPayListener driverPayListener;

    public SelectUnitAdapter(Context context,
                             OnUnitSelectionListener unitSelectionListener,
                             OnDriverPayListener driverPayListener, boolean isIntermodal) {
        this.context = context;

        this.unitSelectionListener = unitSelectionListener;
        this.driverPayListener = driverPayListener;

        this.isIntermodal = isIntermodal;
        // The dark-mode flag is read once here, so a later settings change does not reach an
        // existing adapter.
        isDarkMode = new SaveData.General(context).getIsDarkMode();
        database = PCSApp.getInstance().getDatabaseInstance();
        this.unitList = database.getAvailableUnits();
        // Sorting happens only here, in place on the loaded list; lists given to refreshAdapter
        // are shown in the order they arrive.
        Collections.sort(this.unitList, UnitModel.tblUnits.DriverNameComparator);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_unit, parent, false);

        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The adapter position indexes unitList directly, so the list must not change without a
        // matching notify call.
        final UnitModel.tblUnits unit = unitList.get(position);

        final String driverName = unit.getDriverName();
        final String coDriverName = unit.getCoDriverName();
        final String unitNumber = unit.getUnitID();
        final String idNo = unit.getIDNo();
        String posDate = unit.getPOSDate();

        // Reformat the position date from M/d/yy to MM-dd-yyyy; keep the raw value if it can't be parsed
        DateFormat df = new SimpleDateFormat("M/d/yy", java.util.Locale.US);
        // For example "3/7/24" becomes "03-07-2024". With a two-digit year pattern,
        // SimpleDateFormat puts the year within 80 years before and 20 years after the formatter's
        // creation time. Any exception leaves posDate as read.
        try {
            Date date = df.parse(posDate);
            SimpleDateFormat dfNew = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            posDate = dfNew.format(date);
        } catch (Exception e) {

        }

        String posStatus = "";

        // Only an exact match with the localized "available" string counts as available; any other
        // status is shown with the en-route code and colour.
        if (unit.getPOSStatus().equals(context.getString(R.string.available))) {
            posStatus = context.getString(R.string.available_code).toUpperCase();
            holder.tvUnitDateAndStatus.setTextColor(context.getResources().getColor(R.color.color_selected_available));
        } else {
            posStatus = context.getString(R.string.enroute_code).toUpperCase();
            holder.tvUnitDateAndStatus.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
        }

        final String driverAV_dt = unit.getDriverAVDT();
        final String driverAV_od = unit.getDriverAVOD();
        final String driverAV_wk = unit.getDriverAVWK();

        String posCity = unit.getPOSCity();
        String posState = unit.getPOSState();
        String fullAddress = Util.formatCityState(posCity, posState);
        String truckNumber = unit.getTruckNumber();
        String trailerNumber = unit.getTrailerNumber1();
        String trailerNumber2 = unit.getTrailerNumber2();
        String ref_trip_no = unit.getPOSTripRef();

        Util.highlightTextView(searchStringUpperCase, driverName, holder.tvUnitDriverName);

        // With no co-driver the pay button is made INVISIBLE rather than GONE, so it keeps its
        // space and the row layout stays aligned.
        if (!coDriverName.equals("")) {
            holder.tvUnitCoDriverName.setVisibility(View.VISIBLE);
            Util.highlightTextView(searchStringUpperCase, coDriverName, holder.tvUnitCoDriverName);
            holder.coDriverPayChange.setVisibility(View.VISIBLE);
        } else {
            holder.tvUnitCoDriverName.setVisibility(View.GONE);
            holder.coDriverPayChange.setVisibility(View.INVISIBLE);
        }

        // Must run after the co-driver block so it overrides it. Here the name is INVISIBLE, not
        // GONE, so its space is kept as well.
        if (isIntermodal) {
            holder.coDriverPayChange.setVisibility(View.INVISIBLE);
            holder.tvUnitCoDriverName.setVisibility(View.INVISIBLE);
        }

        // The search text is matched against the displayed strings, including the "U# " prefix and
        // the combined "date / status" text.
        Util.highlightTextView(searchStringUpperCase, "U# " + unitNumber, holder.tvUnitUnitNumber);
        Util.highlightTextView(searchStringUpperCase, posDate + " / " + posStatus, holder.tvUnitDateAndStatus);

        // An empty availability value is shown as a dash. The next two blocks do the same for the
        // other two values.
        if (driverAV_dt.equals("")) {
            holder.tvUnitAvDT.setText(context.getString(R.string.dash_sign));
        } else {
            holder.tvUnitAvDT.setText(driverAV_dt);
        }

        if (driverAV_od.equals("")) {
            holder.tvUnitAvOD.setText(context.getString(R.string.dash_sign));
        } else {
            holder.tvUnitAvOD.setText(driverAV_od);
        }

        if (driverAV_wk.equals("")) {
            holder.tvUnitAwWK.setText(context.getString(R.string.dash_sign));
        } else {
            holder.tvUnitAwWK.setText(driverAV_wk);
        }

        holder.tvUnitFullAddress.setText(fullAddress);
        Util.highlightTextView(searchStringUpperCase, truckNumber, holder.tvUnitTruckNumber);
        holder.tvUnitTrailerNumber.setText(trailerNumber);
        // The second-trailer row appears only when a second trailer number is set. It is hidden in
        // the else branch so a recycled row does not keep it.
        if (!trailerNumber2.equals("")) {
            holder.layoutUnitTrailer2.setVisibility(View.VISIBLE);
            holder.tvUnitTrailerNumber2.setText(trailerNumber2);
        } else holder.layoutUnitTrailer2.setVisibility(View.GONE);
        holder.tvUnitRef.setText(ref_trip_no);

        String driverID = unit.getDriverID();
        String codriverID = unit.getCoDriverID();

        // Phone and chat actions are wired only when the unit has a driver ID and that driver is
        // in the local database. Otherwise those cards are left with no listener.
        holder.cardUnitPhone.setOnClickListener(null);
        holder.cardUnitPhone.setAlpha(1f);
        holder.cardUnitChat.setOnClickListener(null);
        holder.cardUnitChat.setAlpha(1f);
        if (!driverID.equals("")) {
            if (database.checkIfDriverExists(driverID)) {
                DriverModel.tblEntities driver = database.getDriver(driverID);
                String phoneNumber = driver.getTelephone();
                // A driver with no phone number gets a card dimmed to half opacity with no click
                // action.
                if (phoneNumber.equals("")) {
                    holder.cardUnitPhone.setAlpha(0.5f);
                } else {
                    holder.cardUnitPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (phoneNumber.equals("")) {
                                Toast.makeText(context, R.string.no_phone_number_found, Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // places no call, so no call permission is needed. If no
                                    // activity can handle it, the catch shows a toast.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phoneNumber));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }

                String email = driver.getEmail();
                // Chat opens only when the driver record has an email, which is passed to
                // ChatActivity together with the company name.
                if (email.equals("")) {
                    holder.cardUnitChat.setAlpha(0.5f);
                } else {
                    holder.cardUnitChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivity.open(context, driver.getCompanyName(), email);
                        }
                    });
                }
            }
        }

        holder.layoutAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the whole bound unit object to the listener.
                unitSelectionListener.onUnitSelected(unit);
            }
        });

        holder.driverPayChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The boolean true marks the primary
                // driver, and idNo is the unit's value shared by both pay buttons.
                driverPayListener.onDriverPaySelected(position, driverName, idNo, driverID, true);
            }
        });

        holder.coDriverPayChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback as the driver button, but with the co-driver's name and ID and
                // false, so the listener can tell the two apart.
                driverPayListener.onDriverPaySelected(position, coDriverName, idNo, codriverID, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }

    /**
     * Replaces the displayed units and the text to highlight.
     *
     * @param unitList   the units to display
     * @param searchText the upper-case search text to highlight
     */
    public void refreshAdapter(ArrayList<UnitModel.tblUnits> unitList, String searchText) {

        // The list reference is stored as given, with no copy or sort. Until the caller notifies,
        // getItemCount and bound rows may disagree.
        this.unitList = unitList;
        this.searchStringUpperCase = searchText;

    }

    /**
     * Looks up every row view once when the holder is created, so binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUnitDriverName, tvUnitCoDriverName, tvUnitUnitNumber, tvUnitDateAndStatus,
                tvUnitFullAddress, tvUnitTruckNumber, tvUnitTrailerNumber, tvUnitTrailerNumber2,
                tvUnitRRPM, tvUnitRef, tvUnitAvDT, tvUnitAvOD, tvUnitAwWK;
        CardView driverPayChange, coDriverPayChange;
        LinearLayout layoutUnitTrailer2;
        CardView cardUnitPhone, cardUnitChat;
        RelativeLayout layoutAssign;

        View view;

        public ViewHolder(View itemView, int viewType) {

            super(itemView);
            view = itemView;
            tvUnitDriverName = itemView.findViewById(R.id.tvUnitDriverName);
            tvUnitCoDriverName = itemView.findViewById(R.id.tvUnitCoDriverName);
            tvUnitUnitNumber = itemView.findViewById(R.id.tvUnitUnitNumber);
            tvUnitDateAndStatus = itemView.findViewById(R.id.tvUnitDateAndStatus);
            tvUnitFullAddress = itemView.findViewById(R.id.tvUnitFullAddress);
            tvUnitTruckNumber = itemView.findViewById(R.id.tvUnitTruckNumber);
            tvUnitTrailerNumber = itemView.findViewById(R.id.tvUnitTrailerNumber);
            tvUnitTrailerNumber2 = itemView.findViewById(R.id.tvUnitTrailerNumber2);
            tvUnitRRPM = itemView.findViewById(R.id.tvUnitRRPM);
            tvUnitRef = itemView.findViewById(R.id.tvUnitRef);
            tvUnitAvDT = itemView.findViewById(R.id.tvUnitAvDT);
            tvUnitAvOD = itemView.findViewById(R.id.tvUnitAvOD);
            tvUnitAwWK = itemView.findViewById(R.id.tvUnitAwWK);
            driverPayChange = itemView.findViewById(R.id.driverPayChange);
            coDriverPayChange = itemView.findViewById(R.id.coDriverPayChange);
            layoutUnitTrailer2 = itemView.findViewById(R.id.layoutUnitTrailer2);
            cardUnitPhone = itemView.findViewById(R.id.cardUnitPhone);
            cardUnitChat = itemView.findViewById(R.id.cardUnitChat);
            layoutAssign = itemView.findViewById(R.id.layoutAssign);
            // Forced visible at creation, so the assign action is shown on every row whatever the
            // layout's default visibility.
            layoutAssign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a row's assign area is tapped.
     */
    public interface OnUnitSelectionListener {
        void onUnitSelected(UnitModel.tblUnits unit);
    }

    public interface OnDriverPayListener {
        /**
         * isDriver is true from the driver pay button and false from the co-driver pay button.
         */
        void onDriverPaySelected(int position, String driverName, String idNo, String driverID, boolean isDriver);
    }
}

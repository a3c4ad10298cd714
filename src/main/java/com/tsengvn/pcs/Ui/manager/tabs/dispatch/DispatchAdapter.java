/*
 * Feeds a RecyclerView with dispatch rows in one of three modes: a fixed set of placeholder rows,
 * load cards, or unit cards. Until refreshAdapter is first called, the adapter reports five
 * placeholder rows and binds nothing. refreshAdapter then sets the mode, the lists and the search
 * text shared by all rows. Every position reports the current mode as its view type, which picks
 * both the inflated layout and the views the ViewHolder looks up. Binding fills text through
 * Util.highlightTextView, colors load cards by status, flags late loads via getLoadType, and reads
 * unit references and driver contacts from the local SQLite handler.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadType;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadStatus;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the mode and the data lists in mutable fields, so every bind and every new ViewHolder
 * reads whatever refreshAdapter stored last.
 */
public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.ViewHolder> {
    /**
     * Stays null until refreshAdapter receives a non-null load list; the unit and equipment lists
     * start empty instead.
     */
    ArrayList<LoadItem> loadItems;
    ArrayList<UnitModel.tblUnits> unitItems = new ArrayList<>();
    ArrayList<EquipmentItem> eqptItems = new ArrayList<>();
    Context context;
    /**
     * The mode for every row, compared against Constants.DISPATCH_TYPE_LOAD and
     * DISPATCH_TYPE_UNIT; it keeps the int default of 0 until refreshAdapter sets it.
     */
    private int currentType;
    /**
     * Read once in the constructor, so a later theme change only affects a newly built adapter.
     */
    boolean isDarkMode = false;
    /**
     * True from construction until the first refreshAdapter call, and nothing here sets it back,
     * so placeholder rows appear only before the first data arrives.
     */
    boolean isPlaceHolder = true;
    /**
     * Handed to every highlightTextView call during binding; each refresh replaces it, even with
     * null.
     */
    private String searchString_UpperCase;
    /**
     * Row taps check this panel first: if it is expanded, the tap only collapses it.
     */
    ExpandableLinearLayout expandableLayout;
    EditText searchBar;
    /**
     * Queried while binding unit rows, both for the TL load behind a trip reference and for the
     * driver record.
     */
    SQLiteDBHandler database;


    /**
     * Takes the shared database from the application instance and the dark-mode flag from saved
     * settings; no data is stored yet, so the adapter starts in placeholder mode.
     */
    public DispatchAdapter(Context context, ExpandableLinearLayout expandableLayout, EditText searchBar) {
        this.context = context;
        this.expandableLayout = expandableLayout;
        this.searchBar = searchBar;
        isDarkMode = new SaveData.General(context).getIsDarkMode();
        database = PCSApp.getInstance().getDatabaseInstance();
    }

    /**
     * Leaves placeholder mode and stores the mode, the lists and the search text. A null list
     * argument keeps the list already held, so a caller can refresh one mode without resending the
     * others. No notify method is called here, so the caller has to tell the RecyclerView that its
     * data changed before new rows appear.
     */
    public void refreshAdapter(int dispatchType,
                                      ArrayList<LoadItem> loadItems,
                                      ArrayList<UnitModel.tblUnits> units,
                               ArrayList<EquipmentItem> eqpt,
                               String searchString_UpperCase) {
        isPlaceHolder = false;
        currentType = dispatchType;
        if (loadItems != null) {
            this.loadItems = loadItems;
        }
        if (units != null) {
            this.unitItems = units;
        }
        if (eqpt != null) {
            this.eqptItems = eqpt;
        }
        this.searchString_UpperCase = searchString_UpperCase;
    }

    /**
     * Gives the same type to every position, so one list never mixes load and unit rows, and
     * RecyclerView keeps holders of different types apart.
     */
    @Override
    public int getItemViewType(int position) {
        return currentType;
    }

    /**
     * Checks the placeholder flag before the view type; any type other than load or unit inflates
     * the equipment layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isPlaceHolder) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_list_manager_placeholder, parent, false);
        } else if (viewType == Constants.DISPATCH_TYPE_LOAD) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_list_manager, parent, false);
        } else if (viewType == Constants.DISPATCH_TYPE_UNIT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_unit, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_eqpt, parent, false);
        }
        // The view type is passed along, but the ViewHolder chooses which views to look up from
        // currentType.
        return new ViewHolder(view, viewType);
    }

    /**
     * Returns early for placeholder rows. In load or unit mode it sets the row's text, colors and
     * click listeners for this position, because holders are recycled between positions.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (isPlaceHolder) {
            return;
        }

        if (currentType == Constants.DISPATCH_TYPE_LOAD) {
            // A new TimeDateUtil for each bound load row, used to format the two date fields
            // below.
            TimeDateUtil dateUtil = new TimeDateUtil(context);
            LoadItem item = loadItems.get(position);
            String uNumber = item.getUnitNumber();
            final String loadNumber = item.getLID();
            String from = item.getFromCity();
            String fromSt = item.getFromState();
            String fromCityState = Util.formatCityState(from, fromSt);
            String cons = item.getConsCity();
            String consSt = item.getConsSt();
            String consCityState = Util.formatCityState(cons, consSt);
            String miles = item.getMilesBilled();
            String weight = item.getTotalWeight();
            String stopCount;
            // A missing stop count is treated as "0", so the row reads "0 stops".
            if (item.getStopCount() != null) {
                stopCount = item.getStopCount();
            } else {
                stopCount = "0";
            }
            String unformattedPickupDate = item.getShowPickupDate();
            String unformattedDeliveryDate = item.getDeliveryDate();
            // Tries to reformat the pickup date with the two patterns. If formatStringDate throws,
            // the raw string is highlighted instead, or the view is cleared when the string is
            // empty.
            try {
                String modifiedPickupDate = dateUtil.formatStringDate(unformattedPickupDate, "MM/dd/yy", "MM/dd/yyyy");
                Util.highlightTextView(searchString_UpperCase, modifiedPickupDate, holder.tvFromDate);
            } catch (Exception e) {
                if (unformattedPickupDate.equals("")) {
                    holder.tvFromDate.setText("");
                } else {
                    Util.highlightTextView(searchString_UpperCase, unformattedPickupDate, holder.tvFromDate);
                }
            }
            // Same fallback as for pickup: the formatted text when formatStringDate succeeds,
            // otherwise the raw delivery date or an empty view.
            try {
                String modifiedDeliveryDate = dateUtil.formatStringDate(unformattedDeliveryDate, "MM/dd/yy", "MM/dd/yyyy");
                Util.highlightTextView(searchString_UpperCase, modifiedDeliveryDate, holder.tvToDate);
            } catch (Exception e) {
                if (unformattedDeliveryDate.equals("")) {
                    holder.tvToDate.setText("");
                } else {
                    Util.highlightTextView(searchString_UpperCase, unformattedDeliveryDate, holder.tvToDate);
                }
            }
            // Brokered loads show the driver name in the unit slot, without highlighting. Other
            // loads show the unit number with a prefix, e.g. unit 482 becomes "U# 482", or "U#
            // N/A" when it is blank.
            if (item.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
                holder.tvUnitNumber.setText(item.getDriverName());
            } else {
                if (uNumber.equals("")) {
                    holder.tvUnitNumber.setText("U# N/A");
                } else {
                    Util.highlightTextView(searchString_UpperCase, "U# " + uNumber, holder.tvUnitNumber);
                }
            }
            // Same prefix rule for the load ID: "L# " plus the ID, or "L# N/A" when it is empty.
            if (loadNumber.equals("")) {
                holder.tvLoadNumber.setText("L# N/A");
            } else {
                Util.highlightTextView(searchString_UpperCase, "L# " + loadNumber, holder.tvLoadNumber);
            }
            // An empty formatted origin or destination clears the view, so a recycled row keeps no
            // place from its last load.
            if (fromCityState.equals("")) {
                holder.tvFromCityState.setText("");
            } else {
                Util.highlightTextView(searchString_UpperCase, fromCityState, holder.tvFromCityState);
            }
            if (consCityState.equals("")) {
                holder.tvToCityState.setText("");
            } else {
                Util.highlightTextView(searchString_UpperCase, consCityState, holder.tvToCityState);
            }

            // Units are appended even when the value is empty, e.g. "1200" becomes "1200 miles"
            // and "42000" becomes "42000 lb".
            Util.highlightTextView(searchString_UpperCase, miles + " miles", holder.tvMiles);
            Util.highlightTextView(searchString_UpperCase, weight + " lb", holder.tvWeight);

            // Only an exact "1" gives the singular "1 stop"; "0", "3" or an empty count read
            // "stops", and an empty count shows a leading space before the word.
            if (stopCount.isEmpty()) {
                holder.tvStopCount.setText(stopCount + " " + context.getString(R.string.stops));
            } else if (stopCount.equals("1")) {
                holder.tvStopCount.setText(stopCount + " " + context.getString(R.string.stop));
            } else {
                holder.tvStopCount.setText(stopCount + " " + context.getString(R.string.stops));
            }
            // Only the "Late" result changes the card here; "Available" and "Enroute" both hide
            // the late group.
            String loadType = getLoadType(item);
            if (loadType.equals("Late")) {
                holder.lateGroup.setVisibility(View.VISIBLE);
            } else {
                holder.lateGroup.setVisibility(View.GONE);
            }
            // Maps the load status to a card color, and any unmatched status falls back to
            // gray_dark. The load number stays white except for Ready and Booked loads, whose
            // available color gets a black load number.
            int backgroundColor;
            int loadNumberColor = R.color.white;
            if (item.getLoadStat().equals(LoadStatus.Brokered.INSTANCE)) {
                backgroundColor = R.color.color_tld_brokerage;
            } else if (item.getLoadStat().equals(LoadStatus.Ready.INSTANCE) || item.getLoadStat().equals(LoadStatus.Booked.INSTANCE)) {
                backgroundColor = R.color.color_tld_available;
                loadNumberColor = R.color.black;
            } else if (item.getLoadStat().equals(LoadStatus.Dispatched.INSTANCE) || item.getLoadStat().equals(LoadStatus.Moving.INSTANCE)) {
                backgroundColor = R.color.color_tld_enroute;
            } else if (item.getLoadStat().equals(LoadStatus.Reserved.INSTANCE) || item.getLoadStat().equals(LoadStatus.Assigned.INSTANCE)) {
                backgroundColor = R.color.color_tld_reserved;
            } else if (item.getLoadStat().equals(LoadStatus.Dropped.INSTANCE)) {
                backgroundColor = R.color.color_tld_dropped;
            } else if (item.getLoadStat().equals(LoadStatus.Possible.INSTANCE) || item.getLoadStat().equals(LoadStatus.Pending.INSTANCE)) {
                backgroundColor = R.color.color_tld_possible_pending;
            } else {
                backgroundColor = R.color.gray_dark;
            }
            // This runs after the holder's dark-mode setup, so the status-based load number color
            // replaces the dark-mode text color.
            holder.tvLoadNumber.setTextColor(context.getResources().getColor(loadNumberColor));
            holder.cardLoad.setCardBackgroundColor(context.getResources().getColor(backgroundColor));
            // The status label is the status object's toString text.
            holder.tvLoadStatus.setText(item.getLoadStat().toString());

            // Stays empty for any intermodal type other than inbound, outbound or crosstown, which
            // also clears text left over from a recycled row.
            String intermodalLoadType = "";
            if (item.getIntermodalLoadType().equals(IntermodalLoadType.InboundLoad.INSTANCE)) {
                intermodalLoadType = context.getString(R.string.intermodal_type_inbound);
            } else if (item.getIntermodalLoadType().equals(IntermodalLoadType.OutboundLoad.INSTANCE)) {
                intermodalLoadType = context.getString(R.string.intermodal_type_outbound);
            } else if (item.getIntermodalLoadType().equals(IntermodalLoadType.CrosstownLoad.INSTANCE)) {
                intermodalLoadType = context.getString(R.string.intermodal_type_crosstown);
            }
            holder.tvIntermodalLabelType.setText(intermodalLoadType);

            // Same pattern for the load class abbreviation: intermodal, truckload or
            // less-than-truckload, otherwise empty.
            String loadClass = "";
            if (item.getLoadClass().equals(LoadClass.IntermodalLoad.INSTANCE)) {
                loadClass = context.getString(R.string.intermodal_load_class_abbr);
            } else if (item.getLoadClass().equals(LoadClass.TruckLoad.INSTANCE)) {
                loadClass = context.getString(R.string.truckload_load_class_abbr);
            } else if (item.getLoadClass().equals(LoadClass.LessTruckLoad.INSTANCE)) {
                loadClass = context.getString(R.string.less_truckload_load_class_abbr);
            }
            holder.tvLoadClass.setText(loadClass);

            // When the panel is open, a tap only collapses it and goes no further. A tap with the
            // panel closed opens LoadDetails, passing the load ID under the "loadNumber" extra.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                    } else {
                        Intent loadDetails = new Intent(context, LoadDetails.class);
                        loadDetails.putExtra("loadNumber", loadNumber);
                        context.startActivity(loadDetails);
                    }
                }
            });
        } else if (currentType == Constants.DISPATCH_TYPE_UNIT) {
            // These unit-card parts are hidden on every bind, and nothing in this adapter makes
            // them visible.
            holder.driverPayRate.setVisibility(View.GONE);
            holder.coDriverPayRate.setVisibility(View.GONE);
            holder.layoutAssign.setVisibility(View.GONE);
            // Unit rows index into unitItems by position, matching the count getItemCount reports
            // in unit mode.
            UnitModel.tblUnits dispatchUnit = unitItems.get(position);
            final String driverName = dispatchUnit.getDriverName();
            String coDriverName = dispatchUnit.getCoDriverName();
            String unitID = dispatchUnit.getUnitID();
            String pos = dispatchUnit.getPOSDate();

            // Here outputFormat is the parser and inputFormatPOS the formatter. A POS date in
            // M/d/yy form is rewritten with a two-digit month and day, dashes and a four-digit
            // year. Text that does not parse is kept as it came.
            DateFormat outputFormat = new SimpleDateFormat("M/d/yy", Locale.US);
            try {
                SimpleDateFormat inputFormatPOS = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                Date posDate = outputFormat.parse(pos);
                pos = inputFormatPOS.format(posDate);
            } catch (Exception ignored) {
            }
            // Only the exact status "Available" gives the "AV" tag in the available color. Any
            // other status, including an empty one, reads "EN" in the enroute color, and either
            // color replaces the holder's dark-mode color.
            String posAvail;
            if (dispatchUnit.getPOSStatus().equals("Available")) {
                holder.tvUnitDateAndStatus.setTextColor(context.getResources().getColor(R.color.color_selected_available));
                posAvail = "AV";
            } else {
                holder.tvUnitDateAndStatus.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
                posAvail = "EN";
            }
            String DT = dispatchUnit.getDriverAVDT();
            String OD = dispatchUnit.getDriverAVOD();
            String WK = dispatchUnit.getDriverAVWK();
            String POSCity = dispatchUnit.getPOSCity();
            String POSState = dispatchUnit.getPOSState();
            String POSZip = dispatchUnit.getPOSZip();
            // Joins city/state, a space and the zip. The result equals a single space only when
            // both the formatted city/state and the zip are empty, and the check further down
            // shows "N/A" in that case.
            String POSCityState = Util.formatCityState(POSCity, POSState) + " " + POSZip;
            String truckNumber = dispatchUnit.getTruckNumber();
            String trailer1Number = dispatchUnit.getTrailerNumber1();
            String trailer2Number = dispatchUnit.getTrailerNumber2();
            // The reference number and the dialog listener are set only for TL trips that have a
            // trip ref and a matching load in the local database; otherwise they are cleared.
            holder.tvUnitRef.setText("");
            holder.ivTripleDot.setOnClickListener(null);
            if (dispatchUnit.getPOSTripType().equals("TL")) {
                if (!dispatchUnit.getPOSTripRef().equals("")) {
                    if (database.checkIfLoadTLExists(dispatchUnit.getPOSTripRef())) {
                        // The bill-to reference of the matching TL load is captured for the
                        // dialog. The row shows "N/A" when the reference is empty, but the dialog
                        // still uses the empty text.
                        final String ref = database.getLoadTL(dispatchUnit.getPOSTripRef()).getBillToRef();
                        if (!ref.equals("")) {
                            Util.highlightTextView(searchString_UpperCase, ref, holder.tvUnitRef);
                        } else {
                            Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitRef);
                        }
                        holder.ivTripleDot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds a dialog that shows the reference in a plain TextView,
                                // colored black only outside dark mode. Copy puts the reference on
                                // the clipboard with an empty label and shows a toast, but leaves
                                // the dialog open; Close dismisses it.
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                                sweetAlertDialog.setTitle("Reference #");
                                LinearLayout linearLayout = new LinearLayout(context);
                                TextView tvRef = new TextView(context);
                                if (!isDarkMode) {
                                    tvRef.setTextColor(context.getResources().getColor(R.color.black));
                                }
                                tvRef.setText(ref);
                                Util.highlightTextView(searchString_UpperCase, ref, tvRef);
                                linearLayout.addView(tvRef);
                                sweetAlertDialog.setCustomView(linearLayout);
                                sweetAlertDialog.setConfirmButton("Copy", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("", ref);
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(context, "Copied Ref #", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                sweetAlertDialog.setCancelButton("Close", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                                sweetAlertDialog.show();
                            }
                        });
                    }
                }
            }
            // The driver name is set without search highlighting, unlike the other unit fields.
            holder.tvUnitDriverName.setText(driverName);
            // An empty co-driver name hides the view with INVISIBLE, which keeps its space in the
            // layout, and still sets "N/A" on it.
            if (!coDriverName.equals("")) {
                holder.tvUnitCoDriverName.setVisibility(View.VISIBLE);
                Util.highlightTextView(searchString_UpperCase, coDriverName, holder.tvUnitCoDriverName);
            } else {
                holder.tvUnitCoDriverName.setVisibility(View.INVISIBLE);
                Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitCoDriverName);
            }
            Util.highlightTextView(searchString_UpperCase, "U# " + unitID, holder.tvUnitUnitNumber);
            Util.highlightTextView(searchString_UpperCase, pos + " / " + posAvail, holder.tvUnitDateAndStatus);
            // Empty DT, OD and WK availability values show the dash string resource instead.
            if (DT.equals("")) {
                Util.highlightTextView(searchString_UpperCase, context.getString(R.string.dash_sign), holder.tvUnitAvDT);
            } else {
                Util.highlightTextView(searchString_UpperCase, DT, holder.tvUnitAvDT);
            }
            if (OD.equals("")) {
                Util.highlightTextView(searchString_UpperCase, context.getString(R.string.dash_sign), holder.tvUnitAvOD);
            } else {
                Util.highlightTextView(searchString_UpperCase, OD, holder.tvUnitAvOD);
            }
            if (WK.equals("")) {
                Util.highlightTextView(searchString_UpperCase, context.getString(R.string.dash_sign), holder.tvUnitAwWK);
            } else {
                Util.highlightTextView(searchString_UpperCase, WK, holder.tvUnitAwWK);
            }
            if (!POSCityState.equals(" ")) {
                Util.highlightTextView(searchString_UpperCase, POSCityState, holder.tvUnitFullAddress);
            } else {
                Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitFullAddress);
            }
            // The truck number and both trailer numbers fall back to "N/A" when empty.
            if (!truckNumber.equals("")) {
                Util.highlightTextView(searchString_UpperCase, truckNumber, holder.tvUnitTruckNumber);
            } else {
                Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitTruckNumber);
            }
            if (!trailer1Number.equals("")) {
                Util.highlightTextView(searchString_UpperCase, trailer1Number, holder.tvUnitTrailerNumber);
            } else {
                Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitTrailerNumber);
            }
            if (!trailer2Number.equals("")) {
                Util.highlightTextView(searchString_UpperCase, trailer2Number, holder.tvUnitTrailerNumber2);
            } else {
                Util.highlightTextView(searchString_UpperCase, "N/A", holder.tvUnitTrailerNumber2);
            }
            // The phone and chat cards depend on a driver record in the local database. With no
            // driver ID, or no stored record for it, both cards are dimmed to half opacity and
            // disabled.
            String driverID = dispatchUnit.getDriverID();
            if (!driverID.equals("") && database.checkIfDriverExists(driverID)) {
                final DriverModel.tblEntities driver = database.getDriver(driverID);
                final String phoneNumber = driver.getTelephone();
                // An empty telephone dims and disables the phone card. Otherwise a tap opens the
                // dialer prefilled through a tel: URI, and if the intent cannot be started, for
                // example because no activity handles it, a toast is shown instead.
                if (phoneNumber.equals("")) {
                    holder.cardUnitPhone.setAlpha(0.5f);
                    holder.cardUnitPhone.setEnabled(false);
                } else {
                    holder.cardUnitPhone.setAlpha(1f);
                    holder.cardUnitPhone.setEnabled(true);
                    holder.cardUnitPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (phoneNumber.equals("")) {
                                Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phoneNumber));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }
                // Chat is enabled only when the driver has an email; ChatActivity.open receives
                // that email together with the driver's company name.
                final String driverEmail = driver.getEmail();
                if (driverEmail.equals("")) {
                    holder.cardUnitChat.setAlpha(0.5f);
                    holder.cardUnitChat.setEnabled(false);
                } else {
                    holder.cardUnitChat.setAlpha(1f);
                    holder.cardUnitChat.setEnabled(true);
                    holder.cardUnitChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivity.open(context, driver.getCompanyName(), driverEmail);
                        }
                    });
                }
                // Unit rows have no details screen, so a row tap only collapses the expandable
                // panel when it is open. This listener is set only when the driver record exists.
                holder.view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (expandableLayout.isExpanded()) {
                                    expandableLayout.collapse();
                                }
                            }
                        }
                );
            } else {
                holder.cardUnitPhone.setAlpha(0.5f);
                holder.cardUnitPhone.setEnabled(false);
                holder.cardUnitChat.setAlpha(0.5f);
                holder.cardUnitChat.setEnabled(false);
            }
        }
    }

    /**
     * Returns "Late" when the pickup moment or the delivery moment is already past; otherwise
     * returns "Enroute" or "Available" based on getAvailableEnroute. Pickup and delivery are
     * checked the same way in two separately guarded blocks, so an error in one still lets the
     * other run, and each error is logged rather than thrown.
     */
    public String getLoadType(LoadItem item) {
        boolean late = false;
        //pickup
        try {
            String pickupDate = item.getShowPickupDate();
            // A load with no pickup date cannot be made late by its pickup.
            if (pickupDate.equals("")) {
                //do nothing
            } else {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String pickupTime = item.getShowPickupTime();
                // With no pickup time, only the date is compared. If the date text matches today's
                // date from getCurrentTime for "HQ", pickup is not late. Otherwise the date parses
                // to the start of that day, so any earlier day counts as late; e.g. yesterday's
                // date parses to its midnight, which is before now.
                if (pickupTime.equals("")) {
                    String currentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    if (!currentDate.equals(pickupDate)) {
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy", Locale.US);
                            Date pDate = sdf.parse(pickupDate);
                            Date currentDateFormat = new Date(System.currentTimeMillis());

                            // Date.compareTo returns exactly -1 when the parsed moment is before
                            // the current time, so this means the pickup has passed.
                            if (pDate.compareTo(currentDateFormat) == -1){
                                late = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // With a time, date and time are joined and parsed as "M/d/yy h:m a", so a
                        // 12-hour time with AM or PM such as "2:30 PM" is expected. Text such as
                        // "14:30" fails to parse, prints a stack trace and leaves late unchanged.
                        String pickupDateTime = pickupDate + " " + pickupTime;
                        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date pDateTime = sdf.parse(pickupDateTime);
                        Date currentDateTime = new Date(System.currentTimeMillis());

                        if (pDateTime.compareTo(currentDateTime) == -1) {
                            late = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            // Catches failures outside the inner parse, such as a null date or time, and logs them
            // under the app tag.
            Log.d(AppController.TAG, ex.toString());
        }
        //delivery
        try {
            // Delivery repeats the pickup checks using the delivery date and time; either one
            // being past is enough for "Late".
            String deliveryDate = item.getDeliveryDate();
            if (!deliveryDate.equals("")) {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String deliveryTime = item.getDeliveryTime();
                if (deliveryTime.equals("")) {
                    String currentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    if (!currentDate.equals(deliveryDate)) {
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy", Locale.US);
                            Date dDate = sdf.parse(deliveryDate);
                            Date currentDateFormat = new Date(System.currentTimeMillis());

                            if (dDate.compareTo(currentDateFormat) == -1){
                                late = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {

                    try {
                        String deliveryDateTime = deliveryDate + " " + deliveryTime;
                        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date dDateTime = sdf.parse(deliveryDateTime);
                        Date currentDateTime = new Date(System.currentTimeMillis());

                        if (dDateTime.compareTo(currentDateTime) == -1) {
                            late = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(AppController.TAG, ex.toString());
        }
        // Late takes priority over the availability text. Only "Enroute" gives Enroute, while
        // "Available" or any other value gives Available.
        if (late) {
            return "Late";
        } else if (item.getAvailableEnroute().equals("Available")) {
            return "Available";
        } else if (item.getAvailableEnroute().equals("Enroute")) {
            return "Enroute";
        } else {
            return "Available";
        }
    }

    /**
     * Five fixed rows in placeholder mode; otherwise the size of the current mode's list. Any mode
     * other than load or unit reports zero rows, so the equipment layout is never bound with data.
     */
    @Override
    public int getItemCount() {
        if (isPlaceHolder) {
            return 5;
        }
        if (currentType == Constants.DISPATCH_TYPE_LOAD) {
            return loadItems.size();
        } else if (currentType == Constants.DISPATCH_TYPE_UNIT) {
            return unitItems.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds view references for both the load layout and the unit layout. Only the set for the
     * current mode is looked up, and the rest stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUnitNumber;
        TextView tvLoadNumber;
        TextView tvFromCityState;
        TextView tvToCityState;
        TextView tvFromDate;
        TextView tvToDate;
        TextView tvMiles;
        TextView tvPipe;
        TextView tvWeight;
        TextView tvStopCount;
        TextView tvLoadStatus;
        TextView tvIntermodalLabelType;
        TextView tvLoadClass;
        ConstraintLayout layoutRootConstraint;
        CardView cardLoad;
        Group lateGroup;
        ImageView ivDots;
        TextView tvUnitDriverName;
        TextView tvUnitCoDriverName;
        TextView tvUnitUnitNumber;
        TextView tvUnitDateAndStatus;
        TextView tvUnitFullAddress;
        TextView tvUnitTruckNumber;
        TextView tvUnitTrailerNumber;
        TextView tvUnitTrailerNumber2;
        TextView tvUnitRRPM;
        TextView tvUnitRef;
        TextView tvUnitAvDT;
        TextView tvUnitAvOD;
        TextView tvUnitAwWK;
        RelativeLayout layoutAssign;
        ImageView ivTripleDot;
        CardView driverPayRate;
        CardView coDriverPayRate;
        LinearLayout layoutUnitTrailer2;
        CardView cardUnitPhone;
        CardView cardUnitChat;
        CardView cardAVDT;
        CardView cardAVOD;
        CardView cardAVWK;
        LinearLayout layoutRoot;
        LinearLayout layout_bottom;
        View view;
        TextView tvEqptId;
        TextView tvEqptLfd;
        TextView tvEqptLocation;
        TextView tvEqptStatus;
        CardView cardLate;
        LinearLayout layoutItemCard;
        TextView tvItemCardType;

        /**
         * Branches on the adapter's currentType rather than on viewType; the two agree because
         * getItemViewType returns currentType. Placeholder holders return before anything is
         * assigned, so even view stays null for them.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (isPlaceHolder) {
                return;
            }
            view = itemView;
            if (currentType == Constants.DISPATCH_TYPE_LOAD) {
                tvUnitNumber = itemView.findViewById(R.id.tvUnitNumber);
                tvLoadNumber = itemView.findViewById(R.id.tvLoadNumber);
                tvFromCityState = itemView.findViewById(R.id.tvFromCityState);
                tvToCityState = itemView.findViewById(R.id.tvToCityState);
                tvFromDate = itemView.findViewById(R.id.tvFromDate);
                tvToDate = itemView.findViewById(R.id.tvToDate);
                tvMiles = itemView.findViewById(R.id.tvMiles);
                tvPipe = itemView.findViewById(R.id.tvPipeFirst);
                tvWeight = itemView.findViewById(R.id.tvWeight);
                tvStopCount = itemView.findViewById(R.id.tvStopCount);
                tvLoadStatus = itemView.findViewById(R.id.tvLoadStatus);
                tvIntermodalLabelType = itemView.findViewById(R.id.tvIntermodalLabelType);
                tvLoadClass = itemView.findViewById(R.id.tvLoadClass);
                // Both layouts use the layout_root ID: the load layout's root is stored as a
                // ConstraintLayout here, and the unit layout's root as a LinearLayout in
                // layoutRoot.
                layoutRootConstraint = itemView.findViewById(R.id.layout_root);
                cardLoad = itemView.findViewById(R.id.cardLoad);
                lateGroup = itemView.findViewById(R.id.groupLate);
                ivDots = itemView.findViewById(R.id.ivDots);

                // Dark-mode colors are applied once, when the holder is created; binding later
                // replaces the load number color based on the load's status.
                if (isDarkMode) {
                    layoutRootConstraint.setBackground(context.getResources().getDrawable(R.drawable.cornered_border_dark));
                    tvUnitNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvLoadNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvFromCityState.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvToCityState.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvFromDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvToDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvMiles.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvPipe.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvWeight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvStopCount.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvLoadStatus.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvIntermodalLabelType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvLoadClass.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ImageViewCompat.setImageTintList(ivDots, ColorStateList.valueOf((context.getResources().getColor(R.color.DarkMode_Text))));
                }

            } else if (currentType == Constants.DISPATCH_TYPE_UNIT) {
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
                layoutAssign = itemView.findViewById(R.id.layoutAssign);
                ivTripleDot = itemView.findViewById(R.id.ivTripleDot);
                driverPayRate = itemView.findViewById(R.id.driverPayChange);
                coDriverPayRate = itemView.findViewById(R.id.coDriverPayChange);
                layoutUnitTrailer2 = itemView.findViewById(R.id.layoutUnitTrailer2);
                cardUnitPhone = itemView.findViewById(R.id.cardUnitPhone);
                cardUnitChat = itemView.findViewById(R.id.cardUnitChat);
                cardAVDT = itemView.findViewById(R.id.cardAVDT);
                cardAVOD = itemView.findViewById(R.id.cardAVOD);
                cardAVWK = itemView.findViewById(R.id.cardAVWK);
                layoutRoot = itemView.findViewById(R.id.layout_root);
                layout_bottom = itemView.findViewById(R.id.layout_bottom);

                // For unit cards, dark mode recolors the text, tints the bottom strip with the
                // subtext color and darkens the three availability cards. The date/status color is
                // replaced again on every bind.
                if (isDarkMode) {
                    tvUnitDriverName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitCoDriverName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitUnitNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitDateAndStatus.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitFullAddress.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitTruckNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitTrailerNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitTrailerNumber2.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitRRPM.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitRef.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitAvDT.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitAvOD.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tvUnitAwWK.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.DarkMode_SubText));
                    ViewCompat.setBackgroundTintList(layout_bottom, colorStateList);
                    layoutRoot.setBackground(context.getResources().getDrawable(R.drawable.cornered_border_dark));
                    cardAVDT.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    cardAVOD.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    cardAVWK.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    ImageViewCompat.setImageTintList(ivTripleDot, ColorStateList.valueOf((context.getResources().getColor(R.color.DarkMode_Text))));
                }
            }
        }
    }

}

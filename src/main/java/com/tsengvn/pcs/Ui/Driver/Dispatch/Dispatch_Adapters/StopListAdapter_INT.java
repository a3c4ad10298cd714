/*
 * Feeds a RecyclerView that shows one dispatched load as a header row with equipment, driver and
 * pay details, one row per stop, and an optional trailing dispatch-notes row. getItemCount and
 * getItemViewType map the positions: 0 is the header, 1 through the stop count are stops, and the
 * next position is the notes row when the load has notes. onBindViewHolder and the ViewHolder
 * constructor both follow that map. The header is filled when its holder is created, while each
 * stop row is filled on every bind from the stop record read by id from the local database. Each
 * stop's label goes into the shared title field and is captured by a GetStopDetails click handler,
 * which passes the stop index and label to the StopSelectionListener.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StopListAdapter_INT extends RecyclerView.Adapter<StopListAdapter_INT.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and the
     * ViewHolder constructor to pick a layout and the views to look up.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_DISPATCH_NOTES = 2;
    /**
     * Read once in the constructor from saved settings. It only affects colors applied when a
     * holder is created, so a change does not reach holders that already exist.
     */
    boolean isDarkMode = false;
    Gson gson;
    Context context;
    /**
     * Shared between binding and clicks: onBindViewHolder writes the latest stop label here, each
     * GetStopDetails copies it when created, and onClick writes its copy back before calling
     * getStopDetails.
     */
    String title;
    DispatchLoadListRes.Loads loadDetails;
    /**
     * Taken from the load once in the constructor. setLoads does not replace it, so stop rows keep
     * coming from this list.
     */
    List<DispatchLoadListRes.Stops> stopList;
    /**
     * Local database used in onBindViewHolder to re-read each stop by its id.
     */
    SQLiteDBHandler db;
    Boolean currentOrHistory;
    private StopSelectionListener listener;

    /**
     * Stops come from loads here, and the dark-mode flag is set only when the saved setting is on.
     * Otherwise it keeps its default of false.
     */
    public StopListAdapter_INT(Context context, DispatchLoadListRes.Loads loads, Boolean currentOrHistory, StopSelectionListener listener) {
        this.context = context;
        this.stopList = loads.getStops();
        this.loadDetails = loads;
        this.currentOrHistory = currentOrHistory;
        this.db = PCSApp.getInstance().getDatabaseInstance();
        this.listener = listener;

        SaveData.General shareData = new SaveData.General(context);
        if (shareData.getIsDarkMode()) {
            isDarkMode = true;
        }
    }

    /**
     * Swaps only loadDetails and redraws every row. The header and notes read the new load, but
     * stop rows still come from the stopList taken in the constructor.
     */
    public void setLoads(DispatchLoadListRes.Loads loads) {
        this.loadDetails = loads;

        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_int_stops_list, parent, false);
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.dispatch_load_int_details, parent, false);
        } else if (viewType == TYPE_DISPATCH_NOTES) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_stop_dsp_notes, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The notes row sits one past the last stop. getItemCount only includes it when the load's
        // notes are non-empty.
        if (position == stopList.size() + 1) {
            holder.txtDispatchNotes.setText(loadDetails.getDispnotes());
        } else if (position != 0) {
            // Stop rows are shifted by one because the header takes position 0. For example,
            // position 1 binds stopList[0].
            DispatchLoadListRes.Stops item = stopList.get(position - 1);
            int firstIndex;

            // Build the stop title from the equipment picked up or dropped at this stop
            DispatchLoadListRes.Stops stop = db.getStop(item.getIdno());
            String str = "", pickdrop = "";
            // Picks the action word in priority order: any pickup equipment wins, then drop
            // equipment containing "T", then any other drop equipment. With no equipment at all,
            // the stage decides. For example, empty pickupeq and dropeq "LC" give "Drop " with str
            // "LC".
            if (stop.getPickupeq() != null && !stop.getPickupeq().equals("")) {
                str = stop.getPickupeq();
                pickdrop = "Pickup ";
            } else if (stop.getDropeq() != null && stop.getDropeq().contains("T")) {
                str = stop.getDropeq();
                pickdrop = "Terminate ";
            } else if (stop.getDropeq() != null && !stop.getDropeq().equals("")) {
                str = stop.getDropeq();
                pickdrop = "Drop ";
            } else {
                // With no equipment code, str stays empty, so the label is just this stage-based
                // text and gets no equipment name.
                if(stopList.get(position - 1).getDispatch_stage().contains("Pickup")) {
                    pickdrop = "Pickup Load";
                }else if (stopList.get(position - 1).getDispatch_stage().contains("Deliver")) {
                    // Position equal to the stop count is the last stop, which reads "Drop Load".
                    // Earlier delivery stops read "Deliver Load".
                    if (position == stopList.size()) {
                        pickdrop = "Drop Load";
                    } else {
                        pickdrop = "Deliver Load";
                    }
                }else{
                    // Any other stage string is shown exactly as stored.
                    pickdrop =  stopList.get(position - 1).getDispatch_stage();
                }
            }
            // A one-letter code maps straight to an equipment name. Longer codes check "L" first,
            // which adds "Loaded" for C, V, O or X. Branch order matters: a longer code holding both
            // C and X reads as Container.
            if (str.length() == 1) {
                if (str.contains("C")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Container");
                } else if (str.contains("X")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Chassis");
                } else if (str.contains("O")) {
                    if (isTablet(context)) {
                        holder.txtStopLoadNumber.setText(pickdrop + "Container & Chassis");
                    } else {
                        holder.txtStopLoadNumber.setText(pickdrop + "Container & Chassis");
                    }
                } else if (str.contains("V")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Trailer");
                } else if (str.contains("L")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Load");
                    firstIndex = stopList.size();
                }
            } else if (str.length() > 1) {
                // In longer codes, L followed by C, V, O or X (checked in that order) prefixes
                // "Loaded". For example, "LV" with a pickup gives "Pickup Loaded Trailer".
                if (str.contains("L")) {
                    if (str.contains("C")) {
                        holder.txtStopLoadNumber.setText(pickdrop + "Loaded Container");
                    } else if (str.contains("V")) {
                        holder.txtStopLoadNumber.setText(pickdrop + "Loaded Trailer");
                    } else if (str.contains("O")) {
                        if (isTablet(context)) {
                            holder.txtStopLoadNumber.setText(pickdrop + "Loaded Container & Chassis");
                        } else {
                            holder.txtStopLoadNumber.setText(pickdrop + "Loaded Container & Chassis");
                        }
                    } else if (str.contains("X")) {
                        holder.txtStopLoadNumber.setText(pickdrop + "Loaded Chassis");
                    }
                } else if (str.contains("C")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Container");
                } else if (str.contains("V")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Trailer");
                } else if (str.contains("O")) {
                    if (isTablet(context)) {
                        holder.txtStopLoadNumber.setText(pickdrop + "Container & Chassis");
                    } else {
                        holder.txtStopLoadNumber.setText(pickdrop + "Container & Chassis");
                    }
                } else if (str.contains("X")) {
                    holder.txtStopLoadNumber.setText(pickdrop + "Chassis");
                }
            } else {
                // Empty str means no equipment code, so only the action or stage text is shown.
                holder.txtStopLoadNumber.setText(pickdrop);
            }

            // On every stop but the last, "Drop Load" becomes "Delivery" and then, by the second
            // check, "Deliver Load". So a non-last stop with dropeq "L" shows "Deliver Load".
            // These exact-text checks must run before the " - Completed" suffix is added, or they
            // would never match.
            if (position != stopList.size()) {
                if (holder.txtStopLoadNumber.getText().equals("Drop Load")) {
                    holder.txtStopLoadNumber.setText("Delivery");
                }
                if (holder.txtStopLoadNumber.getText().equals("Delivery")) {
                    holder.txtStopLoadNumber.setText("Deliver Load");
                }
            }
            // A stop counts as completed when its stage contains "Completed" or it has a non-empty
            // actual time-out. For example, "Drop Container" becomes "Drop Container - Completed".
            if (stop.getDispatch_stage().contains("Completed") || (stop.getActualtimeout() != null && !stop.getActualtimeout().equals(""))) {
                holder.txtStopLoadNumber.setText(holder.txtStopLoadNumber.getText() + " - Completed");
            }
            holder.txtStopcompanyName.setText(stop.getCompany());
            holder.txtstopAddress.setText(stop.getAddress());

            // This keeps the final label, including any " - Completed" suffix. Each click handler
            // keeps its own copy and passes it to the listener.
            title = holder.txtStopLoadNumber.getText().toString();
            try {
                // Reformats the available date from a four-digit-year pattern to a two-digit-year
                // pattern in the US locale. A parse failure is caught and skipped.
                DateFormat inputFormat = new SimpleDateFormat("M/d/yyyy", Locale.US);
                DateFormat outputFormat = new SimpleDateFormat("M/d/yy", Locale.US);
                Date date = inputFormat.parse(stop.getAvail_date());
                String formattedDate = outputFormat.format(date);
                holder.txtStopDate.setText(formattedDate);
            } catch (Exception e) {
                // Unparseable date: the formatted range below is shown instead
            }
            // Runs on every bind after the step above, so the date label always ends up as
            // formatTime's range, built from the from-date, the available date as the end date,
            // and both times.
            holder.txtStopDate.setText(formatTime(stop.getAvailfromdate(), stop.getAvail_date(), stop.getTime_from(), stop.getTime_to()));
            // The listener captures this stop's list index and the title set just above. title
            // must be assigned before this line, or the click would carry an earlier row's label.
            holder.currView.setOnClickListener(new GetStopDetails(position - 1));
        }
    }

    /**
     * Masks the screen layout size bits and returns true for large or extra-large (value 4)
     * screens only.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    @Override
    public int getItemCount() {
        if (stopList == null || stopList.size() == 0) {
            return 0;
        }
        if(!loadDetails.getDispnotes().equals("")) {
            return stopList.size() + 2;
        }else{
            return stopList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == stopList.size() + 1) {
            return TYPE_DISPATCH_NOTES;
        }else if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Reports the stop index and the current title to the listener. On a click, onClick has just
     * restored title from the clicked row's copy.
     */
    private void getStopDetails(DispatchLoadListRes.Stops loads, boolean isLast, int position) {
        listener.onStopSelected(position, title);
    }

    /**
     * Builds one display line from a date/time window, with null inputs counted as empty. With
     * dates D1 and D2: (D1, D2, "08:00", "10:00") gives "D1 08:00 - D2 10:00". (D1, D1, "08:00",
     * "10:00") gives "D1 08:00 - 10:00". (D1, "", "08:00", "") gives "D1 08:00". (D1, "", "", "")
     * gives "D1".
     */
    public String formatTime(String date_from, String date_to, String time_from, String time_to) {
        // Nulls become empty strings so the equality checks below cannot throw.
        if (date_from == null) {
            date_from = "";
        }
        if (date_to == null) {
            date_to = "";
        }
        if (time_from == null) {
            time_from = "";
        }
        if (time_to == null) {
            time_to = "";
        }
        // A missing date borrows the other one, so both are equal when only one is known. For
        // example, ("", D2, "08:00", "10:00") becomes D2 on both sides and gives "D2 08:00 -
        // 10:00".
        if (date_from.equals("")) {
            date_from = date_to;
        }
        if (date_to.equals("")) {
            date_to = date_from;
        }
        String final_time = "";
        if (!date_from.equals("")) {
            final_time = date_from + " ";
        }
        if (!time_from.equals("")) {
            final_time = final_time + time_from + " - ";
        }
        // The end date is written only when it differs from the start date, which keeps single-day
        // windows short.
        if (!date_from.equals(date_to)) {
            final_time = final_time + date_to + " ";
        }
        // An end time alone still follows the date. For example, (D1, "", "", "10:00") gives "D1
        // 10:00". When all four inputs are empty, the result is "".
        if (!time_to.equals("")) {
            final_time = final_time + time_to;
        } else {
            // Without an end time the range separator is dropped
            final_time = final_time.replace(" - ", " ").trim();
        }

        return final_time;
    }

    public interface StopSelectionListener {
        void onStopSelected(int stopIndex, String stopTitle);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtStopLoadType, txtStopcompanyName, txtstopAddress, txtStopDate, txtDispatchNotes;
        LinearLayout currView;
        TextView txtStopLoadNumber;

        TextView txtContainer, txtType, txtChassis, txtType2, txtVessel, txtBOL, txtSSLine, txtRelease;
        LinearLayout layout_container, layout_type, layout_chassis, layout_type2, layout_vessel, layout_bol, layout_ssline, layout_release;

        TextView tv_driver, tv_codriver, tv_truck, tv_trailer, tv_pieces, tv_weight, tv_temp, tv_seal, tv_haz, tv_pallets, tv_miles, tv_linehaul;
        LinearLayout layout_driver, layout_codriver, layout_truck, layout_trailer, layout_pieces, layout_weight, layout_temp, layout_seal, layout_haz, layout_pallets, layout_miles, layout_linehaul;

        /**
         * Looks up only the views of the given view type. Fields for the other types stay null, so
         * each holder must only be bound at positions of its own type.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == TYPE_ITEM) {
                txtStopLoadType = itemView.findViewById(R.id.dispatch_load_type);
                txtStopLoadNumber = itemView.findViewById(R.id.dispatch_load_type_pickup);
                txtStopcompanyName = itemView.findViewById(R.id.dispatch_load_stop_company);
                txtstopAddress = itemView.findViewById(R.id.dispatch_load_stop_add1);
                txtStopDate = itemView.findViewById(R.id.dispatch_load_details_stop_date_time);
                currView = itemView.findViewById(R.id.dispatch_load_stop_lay);

                // Dark colors are set once at creation, so recycled stop holders keep them across
                // binds.
                if(isDarkMode) {
                    currView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    ((LinearLayout) itemView.findViewById(R.id.layout_stop)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    ((TextView) itemView.findViewById(R.id.arrow)).setTextColor(context.getResources().getColor(R.color.DarkMode_Orange));

                    txtStopLoadNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopcompanyName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtstopAddress.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }

            } else if (viewType == TYPE_HEADER) {
                txtContainer = itemView.findViewById(R.id.dispatch_load_int_details_Container);
                txtType = itemView.findViewById(R.id.dispatch_load_int_details_Type);
                txtChassis = itemView.findViewById(R.id.dispatch_load_int_details_Chassis);
                txtType2 = itemView.findViewById(R.id.dispatch_load_int_details_Type2);
                txtVessel = itemView.findViewById(R.id.dispatch_load_int_details_Vessel);
                txtBOL = itemView.findViewById(R.id.dispatch_load_int_details_BOL);
                txtSSLine = itemView.findViewById(R.id.dispatch_load_int_details_SSLine);
                txtRelease = itemView.findViewById(R.id.dispatch_load_int_details_release);

                layout_container = itemView.findViewById(R.id.layout_container);
                layout_type = itemView.findViewById(R.id.layout_type);
                layout_chassis = itemView.findViewById(R.id.layout_chassis);
                layout_type2 = itemView.findViewById(R.id.layout_type2);
                layout_vessel = itemView.findViewById(R.id.layout_vessel);
                layout_bol = itemView.findViewById(R.id.layout_bol);
                layout_ssline = itemView.findViewById(R.id.layout_ssLine);
                layout_release = itemView.findViewById(R.id.layout_release);

                tv_driver = itemView.findViewById(R.id.tv_driver);
                tv_codriver = itemView.findViewById(R.id.tv_codriver);
                tv_truck = itemView.findViewById(R.id.tv_truck);
                tv_trailer = itemView.findViewById(R.id.tv_trailer);
                tv_pieces = itemView.findViewById(R.id.tv_pieces);
                tv_weight = itemView.findViewById(R.id.tv_weight);
                tv_temp = itemView.findViewById(R.id.tv_temp);
                tv_seal = itemView.findViewById(R.id.tv_seal);
                tv_haz = itemView.findViewById(R.id.tv_haz);
                tv_pallets = itemView.findViewById(R.id.tv_pallets);
                tv_miles = itemView.findViewById(R.id.tv_miles);
                tv_linehaul = itemView.findViewById(R.id.tv_linehaul);

                layout_driver = itemView.findViewById(R.id.layout_driver);
                layout_codriver = itemView.findViewById(R.id.layout_codriver);
                layout_truck = itemView.findViewById(R.id.layout_truck);
                layout_trailer = itemView.findViewById(R.id.layout_trailer);
                layout_pieces = itemView.findViewById(R.id.layout_pieces);
                layout_weight = itemView.findViewById(R.id.layout_weight);
                layout_temp = itemView.findViewById(R.id.layout_temp);
                layout_seal = itemView.findViewById(R.id.layout_seal);
                layout_haz = itemView.findViewById(R.id.layout_haz);
                layout_pallets = itemView.findViewById(R.id.layout_pallets);
                layout_miles = itemView.findViewById(R.id.layout_miles);
                layout_linehaul = itemView.findViewById(R.id.layout_linehaul);

                // Each header field passes its value, text view and row to Util.hideIfEmpty.
                // Driver name and truck number are set directly instead.
                Util.hideIfEmpty(loadDetails.getContainer(), txtContainer, layout_container);
                Util.hideIfEmpty(loadDetails.getEquipment(), txtType, layout_type);
                Util.hideIfEmpty(loadDetails.getChassis(), txtChassis, layout_chassis);
                Util.hideIfEmpty(loadDetails.getEquipmentx(), txtType2, layout_type2);
                Util.hideIfEmpty(loadDetails.getVessel(), txtVessel, layout_vessel);
                Util.hideIfEmpty(loadDetails.getBookingno(), txtBOL, layout_bol);
                Util.hideIfEmpty(loadDetails.getSteamshipline(), txtSSLine, layout_ssline);
                Util.hideIfEmpty(loadDetails.getReleasenumber(), txtRelease, layout_release);

                tv_driver.setText(loadDetails.getDrivername());
                Util.hideIfEmpty(loadDetails.getCodrivername(), tv_codriver, layout_codriver);
                tv_truck.setText(loadDetails.getTruck_no());
                Util.hideIfEmpty(loadDetails.getPieces(), tv_pieces, layout_pieces);
                Util.hideIfEmpty(loadDetails.getWeight(), tv_weight, layout_weight);
                Util.hideIfEmpty(loadDetails.getTemp(), tv_temp, layout_temp);
                Util.hideIfEmpty(loadDetails.getSeal(), tv_seal, layout_seal);
                Util.hideIfEmpty(loadDetails.getPallets(), tv_pallets, layout_pallets);

                // The saved customer ID is compared with one fixed value. On a match, the miles
                // row is hidden whatever the miles are.
                String customerID = new SaveData.UserData(context).getCustomerID();
                if(customerID.equals("91404")) {
                    layout_miles.setVisibility(View.GONE);
                }else{
                    Util.hideIfEmpty(loadDetails.getMiles(), tv_miles, layout_miles);
                }

                if(isDarkMode) {
                    ((LinearLayout) itemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    txtContainer = itemView.findViewById(R.id.dispatch_load_int_details_Container);
                    txtType = itemView.findViewById(R.id.dispatch_load_int_details_Type);
                    txtChassis = itemView.findViewById(R.id.dispatch_load_int_details_Chassis);
                    txtType2 = itemView.findViewById(R.id.dispatch_load_int_details_Type2);
                    txtVessel = itemView.findViewById(R.id.dispatch_load_int_details_Vessel);
                    txtBOL = itemView.findViewById(R.id.dispatch_load_int_details_BOL);
                    txtSSLine = itemView.findViewById(R.id.dispatch_load_int_details_SSLine);
                    txtRelease = itemView.findViewById(R.id.dispatch_load_int_details_release);
                    txtContainer.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtChassis.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtType2.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtVessel.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtBOL.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtSSLine.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtRelease.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    tv_driver.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_truck.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_codriver.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_trailer.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_pieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_weight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_temp.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_seal.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_haz.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_pallets.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_miles.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_linehaul.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    ((TextView) itemView.findViewById(R.id.tv_driver_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_codriver_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.title_truck)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_trailer_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_container_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_type_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_chassis_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_type2_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_vessel_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_title_bol)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_ssline_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_release_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_miles_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_rate_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_pcs_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_wgt_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_temp_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_seal_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_haz_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.layout_pallets_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
                // Runs after the branch above, so miles of "0" or "" hide the row in either case.
                // getMiles, getHaz and getPallets are dereferenced without null checks, so the
                // load must carry them.
                if (loadDetails.getMiles().equals("0") || loadDetails.getMiles().equals("")) {
                    layout_miles.setVisibility(View.GONE);
                }
                // A haz code of "0" shows "No" and "-1" shows "Yes". Any other value hides the haz
                // row.
                if (loadDetails.getHaz().equals("0")) {
                    tv_haz.setText("No");
                } else if (loadDetails.getHaz().equals("-1")) {
                    tv_haz.setText("Yes");
                } else {
                    layout_haz.setVisibility(View.GONE);
                }
                if (loadDetails.getPallets().equals("0")) {
                    layout_pallets.setVisibility(View.GONE);
                }
                // A null co-driver id is treated as "" before comparing. So a driver id of "" also
                // takes the co-driver branch.
                SaveData.UserData shareData = new SaveData.UserData(context);
                String driverID = loadDetails.getUserID();
                String codriverID = loadDetails.getCodriverid();
                if (codriverID == null) {
                    codriverID = "";
                }
                String userID = shareData.getUserID();
                // When the load's driver and co-driver ids match, the co-driver pay field is
                // shown. Otherwise the driver pay is shown only if the logged-in user is the
                // load's driver. A pay of "0" or "" leaves the row as the layout set it.
                if(driverID.equals(codriverID)) {
                    if (!loadDetails.getDriverpaycd().equals("0") && !loadDetails.getDriverpaycd().equals("")) {
                        layout_linehaul.setVisibility(View.VISIBLE);
                        try {
                            // The row is made visible before parsing, so a value that fails to
                            // parse leaves it visible with no pay text and sends an error log.
                            // With "#,###.00" and the default locale symbols, 1234.5 shows as
                            // "1,234.50" and 0.5 as ".50".
                            Double payDouble = Double.parseDouble(loadDetails.getDriverpaycd());
                            DecimalFormat format = new DecimalFormat("#,###.00");
                            String payFormat = format.format(payDouble);
                            tv_linehaul.setText(payFormat);
                        }catch (Exception e) {
                            Util.sendErrorLog(context, "StopListAdapter_INT - Co-DriverPay", e.toString());
                        }
                    }
                }else{
                    if(userID.equals(driverID)) {
                        if (!loadDetails.getDriverpay().equals("0") && !loadDetails.getDriverpay().equals("")) {
                            layout_linehaul.setVisibility(View.VISIBLE);
                            // Same parsing and formatting as the co-driver branch, using the
                            // driver pay field and its own error-log label.
                            try {
                                Double payDouble = Double.parseDouble(loadDetails.getDriverpay());
                                DecimalFormat format = new DecimalFormat("#,###.00");
                                String payFormat = format.format(payDouble);
                                tv_linehaul.setText(payFormat);
                            }catch (Exception e) {
                                Util.sendErrorLog(context, "StopListAdapter_INT - DriverPay", e.toString());
                            }
                        }
                    }
                }

                try {
                    // For io values "O" or "C", the BOL label reads "Booking:" instead. A failure
                    // here logs the io value through Util.setFirebaseCustomLog.
                    if(loadDetails.getIo() != null && (loadDetails.getIo().equals("O") || loadDetails.getIo().equals("C"))) {
                        ((TextView) itemView.findViewById(R.id.tv_title_bol)).setText("Booking:");
                    }
                }catch (Exception e) {
                    Util.setFirebaseCustomLog("IO",loadDetails.getIo());
                }
            } else if (viewType == TYPE_DISPATCH_NOTES) {
                // Only the notes holder looks up this view, and onBindViewHolder writes the load's
                // notes into it at the notes position.
                txtDispatchNotes = itemView.findViewById(R.id.dispatch_notes);
                if(isDarkMode) {
                    ((LinearLayout) itemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    itemView.findViewById(R.id.view).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_notes)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtDispatchNotes.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            }
        }
    }

    /**
     * Click handler for one stop row. The stop, its label and its last-stop flag are fixed when it
     * is created during binding.
     */
    protected class GetStopDetails implements View.OnClickListener {

        int position;
        Boolean isLastStop;
        DispatchLoadListRes.Stops loadDetails;
        String stopTitle;

        /**
         * stopTitle snapshots the shared title at creation time, which onBindViewHolder has just
         * set for this row. isLastStop is true only for the final index.
         */
        protected GetStopDetails(int _position) {
            position = _position;
            loadDetails = stopList.get(_position);
            stopTitle = title;
            if (_position == stopList.size() - 1) {
                isLastStop = true;
            } else {
                isLastStop = false;
            }
        }

        @Override
        public void onClick(View v) {
            if (gson == null)
                gson = new Gson();
            title = stopTitle;
            getStopDetails(loadDetails, isLastStop, position);
        }
    }

}

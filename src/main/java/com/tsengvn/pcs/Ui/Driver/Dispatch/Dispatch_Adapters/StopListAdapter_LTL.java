/*
 * Shows one trip as a scrolling list: a header row at position 0 with the trip's codriver, truck,
 * trailer, pieces, weight and space, then one row per stop at positions 1 to n, which map to
 * stopList index position - 1. Each stop row reloads its stop from the local SQLite database by
 * id, builds a status label from the actual in and out times and the dispatch stage, and formats
 * the availability window with formatTime. Tapping a stop row starts the stop details screen for a
 * result. The dark mode flag is read once in the constructor and applied when view holders are
 * built.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopDetailsActivity_LTL;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopListActivity_LTL;

import java.util.List;

public class StopListAdapter_LTL extends RecyclerView.Adapter<StopListAdapter_LTL.ViewHolder> {

    /**
     * View type codes; getItemViewType returns only TYPE_HEADER (position 0) or TYPE_ITEM (every
     * other position).
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_DISPATCH_NOTES = 2;
    /**
     * Read once in the constructor, so holders created later still use the value from that moment.
     */
    boolean isDarkMode = false;
    Context context;
    List<DispatchLoadListRes.Stops> stopList;
    DispatchLoadListRes.Trips tripDetails;
    /**
     * Request code passed to startActivityForResult when the stop details screen is opened.
     */
    final int STOP_LIST_ACTIVITY_CODE_LTL = 120;
    /**
     * Passed to the details screen in the bundle under the key "CurrentOrHistory".
     */
    private boolean currentOrHistory;
    /**
     * The parameter is a boxed Boolean that is unboxed into the primitive field, so a null
     * argument throws NullPointerException here; stopList is the same list the trip returns from
     * getStops.
     */
    public StopListAdapter_LTL(Context _context, DispatchLoadListRes.Trips _tripDetails, Boolean currentOrHistory) {
        context = _context;
        stopList = _tripDetails.getStops();
        this.tripDetails = _tripDetails;
        this.currentOrHistory = currentOrHistory;
        if(new SaveData.General(_context).getIsDarkMode()) {
            isDarkMode = true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =null;
        if(viewType == TYPE_ITEM){
            v = LayoutInflater.from(context).inflate(R.layout.item_dispatch_trip_list, parent, false);
        }
        else if(viewType == TYPE_HEADER){
            v = LayoutInflater.from(context).inflate(R.layout.dispatch_load_trip_details, parent, false);
        }


        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is always the header, matching getItemViewType.
        if(position==0){
            //header

            if(tripDetails.getCodrivername().equals(""))
            {
                holder.layout_driver.setVisibility(View.GONE);
            }
            else {
                holder.tv_driver.setText(tripDetails.getCodrivername());
            }
            holder.tv_truck.setText(tripDetails.getTruck_no());
            holder.tv_trailer.setText(tripDetails.getTrailer_no1());
            holder.tv_pieces.setText(tripDetails.getPieces());
            holder.tv_weight.setText(tripDetails.getWeight());
            holder.tv_space.setText(tripDetails.getSpace());
        }
        else {
            //Details Stops
            SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
            // Row positions are shifted by one for the header; for example, position 3 reads
            // stopList index 2, and the fresh copy from the database supplies the displayed fields
            // instead of the in-memory list entry.
            DispatchLoadListRes.Stops stops = dbHandler.getStop(stopList.get(position - 1).getIdno());

            // Null times become empty strings so the equals checks below cannot throw.
            if(stops.getActualtimein()==null)
            {
                stops.setActualtimein("");
            }
            if(stops.getActualtimeout()==null){
                stops.setActualtimeout("");
            }

            // Status precedence is: a time out means Completed, otherwise a time in means Arrived,
            // otherwise Scheduled; a stage containing "Pickup" or "Drop" names the label, and any
            // other stage is shown as Delivery. For example, stage "Pickup" with a time in and no
            // time out gives "Pickup - Arrived". The stage must be non-null for contains.
            if(!stops.getActualtimeout().equals(""))
            {
                if(stops.getDispatch_stage().contains("Pickup"))
                {
                    holder.txtStopLoadType.setText("Pickup - Completed");
                }
                else
                if(stops.getDispatch_stage().contains("Drop"))
                {
                    holder.txtStopLoadType.setText("Drop - Completed");
                }
                else
                {
                    holder.txtStopLoadType.setText("Delivery - Completed");
                }
            }
            else
            if(!stops.getActualtimein().equals(""))
            {
                if(stops.getDispatch_stage().contains("Pickup"))
                {
                    holder.txtStopLoadType.setText("Pickup - Arrived");
                }
                else
                if(stops.getDispatch_stage().contains("Drop"))
                {
                    holder.txtStopLoadType.setText("Drop - Arrived");
                }
                else
                {
                    holder.txtStopLoadType.setText("Delivery - Arrived");
                }
            }
            else
            if(stops.getDispatch_stage().contains("Pickup"))
            {
                holder.txtStopLoadType.setText("Pickup - Scheduled");
            }
            else if(stops.getDispatch_stage().contains("Drop"))
            {
                holder.txtStopLoadType.setText("Drop - Scheduled");
            }
            else
            {
                holder.txtStopLoadType.setText("Delivery - Scheduled");
            }

            // Stop number and load id are inserted into formatted string resources.
            holder.txtStopStopNumber.setText(context.getString(R.string.stop_number_colon, stops.getStop_no()));

            holder.txtStopLoadNumber.setText(context.getString(R.string.dispatch_text_and_number, stops.getLoad_id()));

            holder.txtStopcompanyName.setText(stops.getCompany());
            holder.txtstopAddress.setText(stops.getAddress());
            holder.txtStopNotes.setText(stops.getNotes());

            // The check reads back the text just set, so a stop without notes hides both the notes
            // value and its title.
            if(holder.txtStopNotes.getText().toString().equals(""))
            {
                holder.txtStopNotes.setVisibility(View.GONE);
                holder.title_notes.setVisibility(View.GONE);
            }
            else
            {
                // recycled holders may have hidden the notes before
                holder.txtStopNotes.setVisibility(View.VISIBLE);
                holder.title_notes.setVisibility(View.VISIBLE);
            }
            // Argument order is avail-from date, avail date, from time, to time; formatTime treats
            // the second date as the end date.
            holder.txtStopDate.setText(formatTime(stops.getAvailfromdate(), stops.getAvail_date(),
                    stops.getTime_from(), stops.getTime_to()));

            // A new listener is attached on every bind, carrying the stop index captured at this
            // position.
            holder.currView.setOnClickListener(new GetStopDetails(position - 1));
        }

    }

    /**
     * Nulls become empty strings, and a missing date is copied from the other one, so the end date
     * is printed only when it differs from the start. The pieces are joined as start date, start
     * time with " - ", end date and end time. Examples: ("D1","D2","T1","T2") gives "D1 T1 - D2
     * T2"; ("D1","D1","T1","T2") gives "D1 T1 - T2"; ("D1","","T1","") gives "D1 T1", because
     * without an end time the dash becomes a space and the result is trimmed. All empty inputs
     * give "".
     */
    public String formatTime(String fromdate, String todate, String fromTime, String toTime)
    {
        if(fromdate==null)
            fromdate="";
        if(todate==null)
            todate="";
        if(fromTime==null)
            fromTime="";
        if(toTime==null)
            toTime="";
        if(fromdate.equals("")) {
            fromdate = todate;
        }
        if(todate.equals("")) {
            todate = fromdate;
        }

        String formatTime = "";
        if(!fromdate.equals("")) {
            formatTime = fromdate + " ";
        }

        if(!fromTime.equals("")) {
            formatTime += fromTime + " - ";
        }

        if(!fromdate.equals(todate)) {
            formatTime += todate + " ";
        }

        if(!toTime.equals("")) {
            formatTime += toTime;
        }else {
            formatTime = formatTime.replace(" - ", " ").trim();
        }
        return formatTime;
    }



    @Override
    public int getItemCount() {
        if (stopList != null) {
            return stopList.size() + 1;
        }
        return 0;
    }

    /**
     * Holds the stop taken from the trip's in-memory list at construction, not the copy reloaded
     * from the database in onBindViewHolder.
     */
    protected class GetStopDetails implements View.OnClickListener {

        DispatchLoadListRes.Stops loadDetails;
        int position;

        protected GetStopDetails(int position) {
            this.position = position;
            this.loadDetails = stopList.get(position);
        }

        @Override
        public void onClick(View v) {
            getStopDetails(loadDetails);
        }
    }

    /**
     * Packs the stop and the current/history flag as Serializable extras and starts the details
     * screen; the cast requires the adapter's context to be a StopListActivity_LTL, or a
     * ClassCastException is thrown on click.
     */
    private void getStopDetails(DispatchLoadListRes.Stops stopDetails) {
        //start stop details activity
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_TRIP_STOP_DETAILS, stopDetails);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);
        Intent stop_details = new Intent(context, StopDetailsActivity_LTL.class);
        stop_details.putExtras(bundle);
        ((StopListActivity_LTL) context).startActivityForResult(stop_details, STOP_LIST_ACTIVITY_CODE_LTL);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }


    /**
     * Holds the views of both layouts, but the constructor looks up only those matching the view
     * type, so the other group's fields stay null and binding must use the same header/item split.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtStopLoadType, txtStopStopNumber, txtStopLoadNumber, txtStopcompanyName,
                txtstopAddress, txtStopNotes, txtStopDate, txtStopTime, title_notes;
        LinearLayout currView;

        // layout
        TextView tv_driver,tv_truck,tv_trailer, tv_trailer_title, tv_trailer2, tv_pieces, tv_weight, tv_space;
        LinearLayout layout_driver,layout_truck,layout_trailer, layout_trailer2, layout_pieces, layout_weight, layout_space;


        /**
         * Dark mode colours are set once here when the holder is created; since holders are
         * reused, bind never needs to reapply them.
         */
        public ViewHolder(View itemView, int ViewType) {
            super(itemView);
            if(ViewType==TYPE_ITEM)
            {
                txtStopLoadType = itemView.findViewById(R.id.dispatch_trip_type);
                txtStopStopNumber = itemView.findViewById(R.id.dispatch_trip_list_stop);
                txtStopLoadNumber = itemView.findViewById(R.id.dispatch_trip_id);
                txtStopcompanyName = itemView.findViewById(R.id.dispatch_trip_company);
                txtstopAddress = itemView.findViewById(R.id.dispatch_trip_address);
                txtStopNotes = itemView.findViewById(R.id.dispatch_trip_Notes);
                title_notes = itemView.findViewById(R.id.title_notes);
                txtStopDate = itemView.findViewById(R.id.dispatch_load_details_stop_date);
                txtStopTime = itemView.findViewById(R.id.dispatch_load_details_stop_time);
                currView = itemView.findViewById(R.id.dispatch_trip_stop_lay);

                // In dark mode the row background, the card, the arrow and the text fields are
                // recoloured from the dark mode color resources.
                if(isDarkMode) {
                    currView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));

                    LinearLayout lineardarkmode = itemView.findViewById(R.id.layout_stop);
                    lineardarkmode.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));

                    TextView txt = itemView.findViewById(R.id.arrow);
                    txt.setTextColor(context.getResources().getColor(R.color.DarkMode_Orange));

                    txtStopLoadType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopLoadNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopcompanyName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtstopAddress.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopNotes.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));


                }

            }

            else if(ViewType==TYPE_HEADER)
            {

                tv_driver = itemView.findViewById(R.id.tv_driver);
                tv_truck = itemView.findViewById(R.id.tv_truck);
                tv_trailer = itemView.findViewById(R.id.tv_trailer);
                tv_trailer_title = itemView.findViewById(R.id.tv_trailer_title);
                tv_trailer2 = itemView.findViewById(R.id.tv_trailer2);
                tv_pieces = itemView.findViewById(R.id.tv_pieces);
                tv_weight = itemView.findViewById(R.id.tv_weight);
                tv_space = itemView.findViewById(R.id.tv_space);

                layout_driver = itemView.findViewById(R.id.layout_driver);
                layout_truck = itemView.findViewById(R.id.layout_truck);
                layout_trailer = itemView.findViewById(R.id.layout_trailer);
                layout_trailer2 = itemView.findViewById(R.id.layout_trailer2);
                layout_pieces = itemView.findViewById(R.id.layout_pieces);
                layout_weight = itemView.findViewById(R.id.layout_weight);
                layout_space = itemView.findViewById(R.id.layout_space);


                // In dark mode the header's root background and both its value and title labels
                // are recoloured; the titles are looked up here only for this purpose.
                if(isDarkMode) {
                    LinearLayout mainlayoutdark = itemView.findViewById(R.id.root);
                    mainlayoutdark.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    tv_driver.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_truck.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_trailer.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_pieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_weight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_space.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    TextView tv_driver_title = itemView.findViewById(R.id.tv_driver_title);
                    tv_driver_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    TextView title_truck = itemView.findViewById(R.id.title_truck);
                    title_truck.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    TextView tv_trailer_title = itemView.findViewById(R.id.tv_trailer_title);
                    tv_trailer_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));


                    TextView tv_trailer2_title = itemView.findViewById(R.id.tv_trailer2_title);
                    tv_trailer2_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    TextView tv_pcs_title = itemView.findViewById(R.id.tv_pcs_title);
                    tv_pcs_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    TextView tv_wgt_title = itemView.findViewById(R.id.tv_wgt_title);
                    tv_wgt_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    TextView tv_spc_title = itemView.findViewById(R.id.tv_spc_title);
                    tv_spc_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                }
            }


        }
    }
}

/*
 * Shows one truckload dispatch as a RecyclerView list: a header row with the load's details, one
 * row per stop, and a trailing notes row. The constructor captures the load, its stop and
 * commodity lists, and the dark-mode flag. getItemCount and getItemViewType decide which row sits
 * at each position. onCreateViewHolder inflates the matching layout, and the inner ViewHolder
 * looks up that layout's views and applies dark colors. onBindViewHolder fills each row. Tapping a
 * stop runs a GetStopDetails listener, which opens StopDetailsActivity_TL for a result through the
 * hosting StopListActivity_TL and sometimes passes the next stop as well.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.CommodityDetails;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Positions map as follows: 0 is the header, 1 through stopList.size() are stops (stopList index =
 * position - 1), and stopList.size() + 1 is the notes row when that row exists.
 */
public class StopListAdapter_TL extends RecyclerView.Adapter<StopListAdapter_TL.ViewHolder> {
	/**
	 * Assigned each time a stop row is bound and read later by GetStopDetails.onClick. Because the
	 * listener is attached only during that same bind, the field is set before any click can reach
	 * it.
	 */
	SQLiteDBHandler db;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and the
     * ViewHolder constructor; the three values must stay distinct.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_DISPATCH_HEADER = 1;
    private static final int TYPE_DISPATCH_NOTES = 2;
    /**
     * Taken from loadDetails once in the constructor; comList may be null, which the header
     * binding checks before using it.
     */
    List<DispatchLoadListRes.Stops> stopList;
    List<DispatchLoadListRes.Coms> comList;
    Context context;
    /**
     * Request code passed with every stop-details launch, so results from both getStopDetails
     * overloads arrive under the same code.
     */
    final int STOP_LIST_ACTIVITY_CODE = 118;
    DispatchLoadListRes.Loads loadDetails;
    /**
     * Read once in the constructor, then checked by the ViewHolder constructor and the
     * single-commodity binding, so a theme change applies only to a newly built adapter.
     */
    boolean isDarkMode = false;
    /**
     * Forwarded unchanged as the "CurrentOrHistory" extra to the stop details screen.
     */
    private boolean currentOrHistory;

    /**
     * loadDetails must be non-null because its getters are called at once. currentOrHistory must
     * also be non-null, since assigning it to the primitive field unboxes it.
     */
    public StopListAdapter_TL(Context context, DispatchLoadListRes.Loads loadDetails, Boolean currentOrHistory) {
        this.context = context;
        this.stopList = loadDetails.getStops();
        this.comList = loadDetails.getComs();
        this.loadDetails = loadDetails;
        this.currentOrHistory = currentOrHistory;

        // Dark mode is captured here, before any view holder exists, because the inner ViewHolder
        // constructor reads isDarkMode while styling.
        SaveData.General general = new SaveData.General(context);
        if (general.getIsDarkMode()) {
            isDarkMode = true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three codes, and getItemViewType returns
        // only those three.
        View v = null;

        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_stops_list, parent, false);
        } else if (viewType == TYPE_DISPATCH_HEADER) {
            v = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_header, parent, false);
        } else if (viewType == TYPE_DISPATCH_NOTES) {
            v = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_stop_dsp_notes, parent, false);
        }
        // The type is passed along so the holder looks up only the views that exist in that
        // layout.
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Position 0 is always the load header, whatever the stop count.
        if (position == 0) {
        	// Used only for the logged-in user's ID, which is compared below against the load's
        	// driver and co-driver IDs.
        	SaveData.UserData userData = new SaveData.UserData(context);
            holder.tv_truck.setText(loadDetails.getTruck_no());
            Util.hideIfEmpty(loadDetails.getTrailer_no(), holder.tv_trailer, holder.layout_trailer);            
            
            Util.hideIfEmpty(loadDetails.getCodrivername(), holder.tv_codriver, holder.layout_codriver);                        
            Util.hideIfEmpty(loadDetails.getTemp(), holder.tv_temp, holder.layout_temp);
            Util.hideIfEmpty(loadDetails.getSeal(), holder.tv_seal, holder.layout_seal);
            Util.hideIfEmpty(loadDetails.getPallets(), holder.tv_pallets, holder.layout_pallets);
            
         // If CustomerID.equals 91404, hide miles
            if (new SaveData.UserData(context).getCustomerID().equals("91404")) {
                holder.layout_miles.setVisibility(View.GONE);
            }
            else {
            	Util.hideIfEmpty(loadDetails.getMiles(), holder.tv_miles, holder.layout_miles);
            }

            // If Miles = "0" or "", hide miles
            if (loadDetails.getMiles().equals("0") || loadDetails.getMiles().equals("")) {
                holder.layout_miles.setVisibility(View.GONE);
            }

            // Hazmat
            if (loadDetails.getHaz().equals("0")) {
                // Hazmat codes: "0" shows No, "-1" shows Yes, and any other value, including "",
                // hides the hazmat row.
                holder.tv_haz.setText("No");
            } else if (loadDetails.getHaz().equals("-1")) {
                holder.tv_haz.setText("Yes");
            } else {
                holder.layout_haz.setVisibility(View.GONE);
            }

            // A pallet count of "0" hides the row even after hideIfEmpty has run on it, and
            // nothing later in this bind makes it visible again.
            if (loadDetails.getPallets().equals("0")){
                holder.layout_pallets.setVisibility(View.GONE);
            }
            
         // Map the Driver Pay
         // Check if the logged in user is Driver1 or CoDriver
			String strDriver1 = loadDetails.getUserID();
			// A null co-driver ID is compared as "" in the check below.
			String strDriver2 = loadDetails.getCodriverid();
			String strLoggedInDriver = userData.getUserID();
			
			// The co-driver check comes first: when the logged-in user matches the co-driver, the
			// co-driver pay from getDriverpaycd is shown and the driver branch is skipped. If the
			// user matches neither ID, the line-haul row keeps the visibility set by the layout.
			if (strLoggedInDriver.equals(strDriver2 == null ? "" : strDriver2)){
				// A pay value of "0" or "" leaves the line-haul row untouched.
				if (!(loadDetails.getDriverpaycd().equals("0") || loadDetails.getDriverpaycd().equals(""))) {
					holder.layout_linehaul.setVisibility(View.VISIBLE);
					try {
						Double doubleLinehaul = Double.parseDouble(loadDetails.getDriverpaycd());
						// Pattern example: "1234.5" is shown as "1,234.50". Because the integer
						// part uses only '#', "0.5" becomes ".50".
						DecimalFormat df = new DecimalFormat("#,###.00");
						String formatted = df.format(doubleLinehaul);
						holder.tv_linehaul.setText(formatted);
					} catch (Exception e) {
						// A non-numeric pay string makes parseDouble throw. The error is logged
						// and the line-haul text is not set, although the row has already been
						// made visible.
						Util.sendErrorLog(context, "StopListAdapter_TL - Co-DriverPay", e.toString());
					}					
				}
			} else if (strLoggedInDriver.equals(strDriver1)) {
				if (!(loadDetails.getDriverpay().equals("0") || loadDetails.getDriverpay().equals(""))) {
					holder.layout_linehaul.setVisibility(View.VISIBLE);
					try {
						Double doubleLinehaul = Double.parseDouble(loadDetails.getDriverpay());
						DecimalFormat df = new DecimalFormat("#,###.00");
						String formatted = df.format(doubleLinehaul);
						holder.tv_linehaul.setText(formatted);
					} catch (Exception e) {
						Util.sendErrorLog(context, "StopListAdapter_TL - DriverPay", e.toString());
					}					
				}
			}
			
			// If loadDetail's commodity is empty
			if (loadDetails.getCommodity().equals("")){
				// Check if comList is null or empty
				if (this.comList == null || this.comList.size() == 0) {
					// No commodity text and no commodity list: the commodity row is removed and
					// only the load-level pieces and weight remain.
					holder.layout_commodity.setVisibility(View.GONE);
					Util.hideIfEmpty(loadDetails.getPieces(), holder.tv_pieces, holder.layout_pieces);						
					Util.hideIfEmpty(loadDetails.getWeight(), holder.tv_weight, holder.layout_weight);						
				} else {
					// If there is only 1 commodityList - get the only object from index 0 
					if(this.comList.size() == 1){
	            		// One commodity: the load-level commodity, pieces and weight rows are
	            		// hidden, and the commodity's own card is inserted into layout_insert
	            		// instead.
	            		holder.layout_commodity_inner.setVisibility(View.GONE);
	            		holder.layout_pieces.setVisibility(View.GONE);
	    				holder.layout_weight.setVisibility(View.GONE);
	    				
	    				// Hazmat
	                    if (loadDetails.getHaz().equals("0")) {
	                        holder.tv_haz.setText("No");
	                    } else if (loadDetails.getHaz().equals("-1")) {
	                        holder.tv_haz.setText("Yes");
	                    } else {
	                        holder.layout_haz.setVisibility(View.GONE);
	                    }   	
	    				
	            		// Declared final so the click listener below can capture it.
	            		final DispatchLoadListRes.Coms commodity =  comList.get(0);
		            	// Inflated without a parent and attached by hand just below.
		            	View activeredeemView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_commodity, null);
		            	// Cleared first so that rebinding the header replaces the card rather than
		            	// stacking a second one.
		            	holder.layout_insert.removeAllViews();
		            	holder.layout_insert.addView(activeredeemView);
		            	TextView tv_compieces = (TextView) activeredeemView.findViewById(R.id.com_pieces);
		        		TextView tv_comweight = (TextView) activeredeemView.findViewById(R.id.com_weight);
		        		TextView tv_comcommodity = (TextView) activeredeemView.findViewById(R.id.com_description);

		        		ImageView imgArrow = (ImageView) activeredeemView.findViewById(R.id.arrow);

		        		tv_comcommodity.setText(commodity.getComName());
		        		tv_compieces.setText(commodity.getPieces());
		                tv_comweight.setText(commodity.getWeight());
		                View rootView = activeredeemView.findViewById(R.id.view_line);
		    		    // The card's own divider is hidden for the single-commodity display.
		    		    rootView.setVisibility(View.GONE);
		    		    
		    		    // Dark colors are applied here on every bind because this card is inflated
		    		    // during binding, not in the ViewHolder constructor that styles the rest
		    		    // of the header.
		    		    if (isDarkMode) {
		                	((RelativeLayout) activeredeemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
		                	tv_compieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    tv_comweight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    tv_comcommodity.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    ((TextView) activeredeemView.findViewById(R.id.title_weight)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    ((TextView) activeredeemView.findViewById(R.id.title_pieces)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    imgArrow.setColorFilter(context.getResources().getColor(R.color.DarkMode_Orange));
		                }
		    		    
		                // Tapping the card opens CommodityDetails with the commodity object and
		                // the fixed label "Commodity 1" as extras. putSerializable requires
		                // DispatchLoadListRes.Coms to be Serializable.
		                activeredeemView.setOnClickListener(new View.OnClickListener() {
		    				@Override
		    				public void onClick(View v) {
		    					Bundle bundle = new Bundle();
		    			        bundle.putSerializable("Com_Details", commodity);
		    			        bundle.putSerializable("Com_Position", "Commodity 1");
		    			        Intent intent = new Intent(context, CommodityDetails.class);
		    			        intent.putExtras(bundle);
		    			        context.startActivity(intent);
		    				}
		    			});
	            	}
	            	else {
	            		// Two or more commodities: only a "Multi-Commodities" label and the load
	            		// totals are shown, and no per-commodity cards are inserted.
	            		holder.view_line.setVisibility(View.GONE);
	            		holder.view_line2.setVisibility(View.GONE);
	            		holder.tv_commodity.setText("Multi-Commodities");
	            		
	            		Util.hideIfEmpty(loadDetails.getPieces(), holder.tv_pieces, holder.layout_pieces);						
						Util.hideIfEmpty(loadDetails.getWeight(), holder.tv_weight, holder.layout_weight);						
	            	} 
				}				
			} 
			// Load has its own commodity text; the commodity list still takes precedence when present
			else {
				// Check if comList is null or empty
				if (this.comList == null || this.comList.size() == 0) {
					// Load commodity text with no list: the text itself is shown along with the
					// load-level pieces and weight.
					holder.view_line.setVisibility(View.GONE);
					holder.view_line2.setVisibility(View.GONE);
					holder.tv_commodity.setText(loadDetails.getCommodity());
					
					Util.hideIfEmpty(loadDetails.getPieces(), holder.tv_pieces, holder.layout_pieces);						
					Util.hideIfEmpty(loadDetails.getWeight(), holder.tv_weight, holder.layout_weight);							
				} else {
					// If there is only 1 commodityList - get the only object from index 0 
	            	if(this.comList.size() == 1){
	            		// Same single-card display as the empty-text branch. The load's own
	            		// commodity text is not seen here because layout_commodity_inner is
	            		// hidden, and the hazmat mapping from earlier in this bind stands.
	            		holder.layout_commodity_inner.setVisibility(View.GONE);
	            		holder.layout_pieces.setVisibility(View.GONE);
	    				holder.layout_weight.setVisibility(View.GONE);
	    				
	    				final DispatchLoadListRes.Coms commodity =  comList.get(0);
		            	View activeredeemView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_commodity, null);
		            	holder.layout_insert.removeAllViews();
		            	holder.layout_insert.addView(activeredeemView);
		            	TextView tv_compieces = (TextView) activeredeemView.findViewById(R.id.com_pieces);
		        		TextView tv_comweight = (TextView) activeredeemView.findViewById(R.id.com_weight);
		        		TextView tv_comcommodity = (TextView) activeredeemView.findViewById(R.id.com_description);

		        		ImageView imgArrow = (ImageView) activeredeemView.findViewById(R.id.arrow);

		        		tv_comcommodity.setText(commodity.getComName());
		        		tv_compieces.setText(commodity.getPieces());
		                tv_comweight.setText(commodity.getWeight());
		                View rootView = activeredeemView.findViewById(R.id.view_line);
		    		    rootView.setVisibility(View.GONE);
		    		    
		    		    if (isDarkMode) {
		                	((RelativeLayout) activeredeemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
		                	tv_compieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    tv_comweight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    tv_comcommodity.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    ((TextView) activeredeemView.findViewById(R.id.title_weight)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    ((TextView) activeredeemView.findViewById(R.id.title_pieces)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
		                    imgArrow.setColorFilter(context.getResources().getColor(R.color.DarkMode_Orange));
		                }
		    		    
		                activeredeemView.setOnClickListener(new View.OnClickListener() {
		    				@Override
		    				public void onClick(View v) {
		    					Bundle bundle = new Bundle();
		    			        bundle.putSerializable("Com_Details", commodity);
		    			        bundle.putSerializable("Com_Position", "Commodity 1");
		    			        Intent intent = new Intent(context, CommodityDetails.class);
		    			        intent.putExtras(bundle);
		    			        context.startActivity(intent);
		    				}
		    			});
	            	} else {
	            		// With two or more commodities, the load's own commodity text is replaced
	            		// by "Multi-Commodities".
	            		holder.view_line.setVisibility(View.GONE);
	            		holder.view_line2.setVisibility(View.GONE);
	            		holder.tv_commodity.setText("Multi-Commodities");
	            		
	            		Util.hideIfEmpty(loadDetails.getPieces(), holder.tv_pieces, holder.layout_pieces);						
						Util.hideIfEmpty(loadDetails.getWeight(), holder.tv_weight, holder.layout_weight);						
	            	}				
				}
			}			
        } 
        
        else if (position == stopList.size() + 1){
        	// Reached only when getItemCount has added the notes row, which requires non-empty
        	// dispatch notes.
        	holder.txtDispatchNotes.setText(loadDetails.getDispnotes());
        } else {
        	
        	// Fetched here so the GetStopDetails listener attached below can query it on click.
        	db = PCSApp.getInstance().getDatabaseInstance();

            // Adapter positions are shifted by one for the header, so position 1 is stopList index
            // 0.
            DispatchLoadListRes.Stops stops = stopList.get(position -1);

            // Check what kind of stop this is
            if (stops.getActualtimeout() != null && !stops.getActualtimeout().equals("")) { // Completed stop
                // A non-empty time-out means completed; otherwise a non-empty time-in means
                // arrived. Within either status, a stage containing "Pickup" is checked before
                // "Drop", and anything else is labelled Delivery. Example: stage "Pickup" with
                // time-in set and no time-out gives "Pickup - Arrived".
                if (stops.getDispatch_stage().contains("Pickup")) {
                    holder.txtStopLoadType.setText("Pickup - Completed");
                } else if (stops.getDispatch_stage().contains("Drop")){
                    holder.txtStopLoadType.setText("Drop Load - Completed");
                } else {
                    holder.txtStopLoadType.setText("Delivery - Completed");
                }
            } else if (stops.getActualtimein() != null && !stops.getActualtimein().equals("")) {
                if (stops.getDispatch_stage().contains("Pickup")) {
                    holder.txtStopLoadType.setText("Pickup - Arrived");
                } else if (stops.getDispatch_stage().contains("Drop")){
                    holder.txtStopLoadType.setText("Drop Load - Arrived");
                } else {
                    holder.txtStopLoadType.setText("Delivery - Arrived");
                }
            } else {
                // With neither time recorded, the stage string is shown exactly as the data
                // supplies it.
                holder.txtStopLoadType.setText(stops.getDispatch_stage());
            }


            // The stop number fills the format argument of the stop_number_colon string resource.
            holder.txtStopLoadNumber.setText(context.getString(R.string.stop_number_colon, stops.getStop_no()));
            holder.txtStopcompanyName.setText(stops.getCompany());
            holder.txtstopAddress.setText(stops.getAddress());

            // Setup Stop AvailDate + Start - End Time
            String strDateAndTime;

            // The avail-from date and the avail date act as the start and end dates; formatTime
            // fills in whichever one is missing.
            strDateAndTime = formatTime(stops.getAvailfromdate(), stops.getAvail_date(), stops.getTime_from(), stops.getTime_to());

            holder.txtStopDate.setText(strDateAndTime);

            // A new listener is built on each bind, capturing the stop's list index and looking up
            // the stop object at this moment.
            holder.currView.setOnClickListener(new GetStopDetails(position -1));
        }
    }

    /**
     * Builds "startDate startTime - [endDate ]endTime", treating null like "" and filling a
     * missing date from the other. Example: ("D1","D2","T1","T2") gives "D1 T1 - D2 T2".
     * ("","D1","T1","T2") copies D1 into the start date and gives "D1 T1 - T2", because equal
     * dates are written once. All four empty gives "".
     */
    public String formatTime ( String dateFrom, String dateTo, String timeFrom, String timeTo) {
        String returnDateTime = "";

        // Nulls become "" first so every later equals call runs on a non-null string.
        if (dateFrom == null) {
            dateFrom = "";
        } if (dateTo == null) {
            dateTo = "";
        } if (timeFrom == null) {
            timeFrom = "";
        } if (timeTo == null) {
            timeTo = "";
        }

        // If DateFrom was empty, make it dateTo
        if (dateFrom.equals("")) {
            dateFrom = dateTo;
        }
        // If Date To was empty, make it dateFrom
        if (dateTo.equals("")) {
            dateTo = dateFrom;
        }

        // If both dates were empty, neither fill helps and no date text is written.
        if (!dateFrom.equals("")) {
            returnDateTime = dateFrom + " ";
        }
        if (!timeFrom.equals("")) {
            returnDateTime = returnDateTime + timeFrom + " - ";
        }

        // The end date is written only when it differs from the start date, so a same-day window
        // reads like "D1 T1 - T2".
        if (!dateFrom.equals(dateTo)) {
            returnDateTime = returnDateTime + dateTo + " ";
        }

        // Without an end time, ("D1","D1","T1","") first builds "D1 T1 - ", and the final replace
        // and trim turn it into "D1 T1". With different dates, "D1 T1 - D2 " becomes "D1 T1 D2".
        if (!timeTo.equals("")) {
            return returnDateTime + timeTo;
        }

        // No end time: drop the dangling range separator
        return returnDateTime.replace(" - ", " ").trim();
    }

    @Override
    public int getItemCount() {
    	// A null stop list still yields one row, the header. Otherwise the count is the header
    	// plus the stops, plus one for notes only when the notes are non-empty. Example: 3 stops
    	// with notes gives 5 rows, positions 0 to 4, with the notes at 4.
    	if (stopList != null){
    		//If Dispatch does not have notes, exclude the notes row
            if (!loadDetails.getDispnotes().equals("")) {
                return stopList.size() + 2;
            } else {
                return stopList.size() + 1;
            }
    	}
    	else {
    		return 1;
    	}        
    }

    @Override
    public int getItemViewType(int position) {
        // The notes type is returned at stopList.size() + 1, a position that exists only when
        // getItemCount added the notes row. Every other position after 0 is a stop.
        if(stopList != null && position == stopList.size() + 1) {
            return TYPE_DISPATCH_NOTES;
        }
        return (position == 0) ? TYPE_DISPATCH_HEADER : TYPE_ITEM;
    }

    /**
     * Sets the load ID on the stop object itself, which is the same object held in stopList, so
     * the details screen receives it with the stop.
     */
    private void getStopDetails(DispatchLoadListRes.Stops stopListObj) {
        stopListObj.setLoad_id(loadDetails.getLoad_id());

        Bundle b = new Bundle();
        b.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, stopListObj);
        b.putSerializable("CurrentOrHistory", currentOrHistory);

        // This relies on context being a StopListActivity_TL: the cast on the launch line throws
        // ClassCastException for any other Context, and the result comes back to that activity.
        Intent intent = new Intent(context, StopDetailsActivity_TL.class);
        intent.putExtras(b);
        ((StopListActivity_TL)context).startActivityForResult(intent, STOP_LIST_ACTIVITY_CODE);
    }

    /**
     * Same launch as the single-stop overload, plus the following stop under "NextStopDetails";
     * both objects get the load ID.
     */
    private void getStopDetails(DispatchLoadListRes.Stops stopListObj, DispatchLoadListRes.Stops nextStop) {
        stopListObj.setLoad_id(loadDetails.getLoad_id());
        nextStop.setLoad_id(loadDetails.getLoad_id());
        Bundle b = new Bundle();
        b.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, stopListObj);
        b.putSerializable("CurrentOrHistory", currentOrHistory);
        b.putSerializable("NextStopDetails", nextStop);

        Intent intent = new Intent(context, StopDetailsActivity_TL.class);
        intent.putExtras(b);
        ((StopListActivity_TL)context).startActivityForResult(intent, STOP_LIST_ACTIVITY_CODE);
    }


	/**
	 * Holds views for all three row types in one class. Only the fields for the holder's own view
	 * type are looked up and the rest stay null, so binding code may touch only the fields that
	 * match the row's position.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtStopLoadType;
        TextView txtStopLoadNumber;
        TextView txtStopcompanyName;
        TextView txtstopAddress;
        TextView txtStopDate;
        TextView txtStopNotes;

        LinearLayout currView;

        LinearLayout layout_driver, layout_codriver, layout_truck, layout_trailer, layout_commodity, layout_pieces, layout_weight,
		layout_temp, layout_seal, layout_haz, layout_pallets, layout_miles, layout_commodity_inner, layout_insert, layout_linehaul;
		TextView tv_driver, tv_truck, tv_codriver, tv_trailer, tv_commodity, tv_pieces, tv_weight,
		tv_temp, tv_seal, tv_haz, tv_pallets, tv_miles, tv_linehaul;
		View view_line, view_line2;

		TextView txtDispatchNotes;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == TYPE_ITEM) {
                txtStopLoadType = itemView.findViewById(R.id.dispatch_load_type);
                txtStopLoadNumber = itemView.findViewById(R.id.dispatch_load_type_pickup);
                txtStopcompanyName = itemView.findViewById(R.id.dispatch_load_stop_company);
                txtstopAddress = itemView.findViewById(R.id.dispatch_load_stop_add1);
                txtStopDate = itemView.findViewById(R.id.dispatch_load_details_stop_date_time);
                currView = itemView.findViewById(R.id.dispatch_load_stop_lay);

                // Stop rows are recolored once, when the holder is created, and a recycled holder
                // keeps that styling across binds.
                if (isDarkMode) {
                    currView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    ((LinearLayout) itemView.findViewById(R.id.layout_stop)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    ((TextView) itemView.findViewById(R.id.arrow)).setTextColor(context.getResources().getColor(R.color.DarkMode_Orange));
                    txtStopLoadType.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopLoadNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopcompanyName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtstopAddress.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtStopDate.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            } else if (viewType == TYPE_DISPATCH_HEADER) {
                tv_driver = itemView.findViewById(R.id.tv_driver);
                tv_truck = itemView.findViewById(R.id.tv_truck);
                tv_codriver = itemView.findViewById(R.id.tv_codriver);
                tv_trailer = itemView.findViewById(R.id.tv_trailer);
                tv_pieces = itemView.findViewById(R.id.tv_pieces);
                tv_weight = itemView.findViewById(R.id.tv_weight);
                tv_temp = itemView.findViewById(R.id.tv_temp);
                tv_seal = itemView.findViewById(R.id.tv_seal);
                tv_haz = itemView.findViewById(R.id.tv_haz);
                tv_pallets = itemView.findViewById(R.id.tv_pallets);
                tv_miles = itemView.findViewById(R.id.tv_miles);
                tv_commodity = itemView.findViewById(R.id.tv_commodity);
                tv_linehaul = itemView.findViewById(R.id.tv_linehaul);

                layout_driver = itemView.findViewById(R.id.layout_driver);
                layout_codriver = itemView.findViewById(R.id.layout_codriver);
                layout_truck = itemView.findViewById(R.id.layout_truck);
                layout_trailer = itemView.findViewById(R.id.layout_trailer);
                layout_commodity = itemView.findViewById(R.id.layout_commodity);
                layout_pieces = itemView.findViewById(R.id.layout_pieces);
                layout_weight = itemView.findViewById(R.id.layout_weight);
                layout_temp = itemView.findViewById(R.id.layout_temp);
                layout_seal = itemView.findViewById(R.id.layout_seal);
                layout_haz = itemView.findViewById(R.id.layout_haz);
                layout_pallets = itemView.findViewById(R.id.layout_pallets);
                layout_miles = itemView.findViewById(R.id.layout_miles);
                layout_commodity_inner = itemView.findViewById(R.id.layout_commodity_inner);
                layout_insert = itemView.findViewById(R.id.layout_insert);
                layout_linehaul = itemView.findViewById(R.id.layout_linehaul);

                view_line = itemView.findViewById(R.id.view_line);
                view_line2 = itemView.findViewById(R.id.view_line2);

                if (isDarkMode) {
                    ((LinearLayout) itemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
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
                    tv_commodity.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_linehaul.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                    ((TextView) itemView.findViewById(R.id.tv_driver_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_codriver_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_trailer_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.title_truck)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_miles_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_linehaul_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_comm_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_pcs_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_wgt_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_temp_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_seal_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_haz_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_pallets_title)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            } else if (viewType == TYPE_DISPATCH_NOTES) {
                // Notes rows need only the notes text view kept; the root, divider and title are
                // recolored and then dropped.
                txtDispatchNotes = itemView.findViewById(R.id.dispatch_notes);
                if (isDarkMode) {
                    ((LinearLayout) itemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    itemView.findViewById(R.id.view).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Text));
                    ((TextView) itemView.findViewById(R.id.tv_notes)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    txtDispatchNotes.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            }
        }
    }

    /**
     * The stop object is looked up once, when the listener is built, from the index given by
     * onBindViewHolder.
     */
    protected class GetStopDetails implements View.OnClickListener {

        int position;
        DispatchLoadListRes.Stops stopDetails;
        protected GetStopDetails(int currentStopPosition) {
            this.position = currentStopPosition;
            stopDetails = stopList.get(currentStopPosition);
        }
        @Override
        public void onClick(View v) {
            // Only the first stop of a two-stop load can carry the next stop. That happens when
            // its getShipconsid() value is non-empty and the database reports no commodity for
            // that ID, in which case the second stop is sent along. Every other case, including
            // loads with three or more stops, opens just the tapped stop.
            if (this.position == 0 && stopList.size() == 2) {
                if (!stopDetails.getShipconsid().equals("")) {
                    // db here is the instance assigned in onBindViewHolder when this stop row was
                    // bound.
                    if (!db.CheckIfCommodityExistsWithShipConID(stopDetails.getShipconsid())) {
                        getStopDetails(stopDetails, stopList.get(this.position + 1));
                    } else {
                        getStopDetails(stopDetails);
                    }
                } else {
                    getStopDetails(stopDetails);
                }
            } else {
                getStopDetails(stopDetails);
            }
        }
    }
}

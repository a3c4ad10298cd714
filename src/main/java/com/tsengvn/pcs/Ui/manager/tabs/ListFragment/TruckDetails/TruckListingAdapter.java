/*
 * Binds a list of strings into item_driver_listing cards, putting each string in the name field.
 * The status text, its color and the indicator background come from a fixed style chosen by row
 * position 0 to 3. For example, the truck list of three items uses styles 0–2, and the trailer
 * list of four uses all four. Rows at position 4 or later get no status styling in
 * onBindViewHolder, so a recycled holder keeps whatever an earlier bind set.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DriverDetails;

import java.util.ArrayList;

public class TruckListingAdapter extends RecyclerView.Adapter<TruckListingAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list directly.
     */
    ArrayList<String> list;

    public TruckListingAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driver_listing,viewGroup,false);
        return  new ViewHolder(view,i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Kept final so the click listener created below can capture this row's string.
        final String driverName=list.get(position);
        viewHolder.tv_name.setText(driverName);
        // Style mapping by position. 0 is "Online"/"Driving" with DR_color, 1 is
        // "Online"/"ON-Duty" with OFF_color, 2 is "Offline"/"OFF" with ON_color, and 3 is
        // "Offline"/"Sleep" with SB_color.
        switch (position){
            case 0:
                viewHolder.tv_lastActiveTime.setText("Online");
                viewHolder.v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_online));
                viewHolder.tv_currentStatus.setText("Driving");
                viewHolder.tv_currentStatus.setTextColor(context.getResources().getColor(R.color.DR_color));
                break;
            case 1:
                viewHolder.tv_lastActiveTime.setText("Online");
                viewHolder.v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_online));
                viewHolder.tv_currentStatus.setText("ON-Duty");
                viewHolder.tv_currentStatus.setTextColor(context.getResources().getColor(R.color.OFF_color));
                break;
            case 2:
                viewHolder.tv_lastActiveTime.setText("Offline");
                viewHolder.v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_offline));
                viewHolder.tv_currentStatus.setText("OFF");
                viewHolder.tv_currentStatus.setTextColor(context.getResources().getColor(R.color.ON_color));
                break;
            // As the last case, it needs no break.
            case 3:
                viewHolder.tv_lastActiveTime.setText("Offline");
                viewHolder.v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_offline));
                viewHolder.tv_currentStatus.setText("Sleep");
                viewHolder.tv_currentStatus.setTextColor(context.getResources().getColor(R.color.SB_color));
        }
        // The listener is reassigned on every bind, so a recycled card refers to the string of the
        // row it now shows. It builds an Intent for DriverDetails carrying that string under the
        // "name" extra.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, DriverDetails.class);
                intent.putExtra("name",driverName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list is not checked here.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated card, so later binds reuse these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView root;
        TextView tv_name,tv_lastActiveTime,tv_currentStatus;
        View v_status;
        public ViewHolder(View itemView, int i) {
            super(itemView);
            root=itemView.findViewById(R.id.root);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_lastActiveTime=itemView.findViewById(R.id.tv_lastActiveTime);
            tv_currentStatus=itemView.findViewById(R.id.tv_currentStatus);
            v_status=itemView.findViewById(R.id.v_status);
        }
    }
}

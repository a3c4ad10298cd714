/*
 * Shows each stop of a load as a card in a RecyclerView, or four placeholder cards when the
 * adapter is built in placeholder mode. The constructor fixes placeholder mode and the dark-mode
 * flag, and onCreateViewHolder and ViewHolder use them to choose the layout and colors.
 * getItemCount sizes the list from the model's stop list. onBindViewHolder fills one card per
 * stop: title and pin color, company, address, date and time windows, miles, the load weight and a
 * reference number, with a locked switch on the first two rows.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadDetailsAdapter extends RecyclerView.Adapter<LoadDetailsAdapter.ViewHolder> {
    Context context;
    /**
     * Read once in the constructor and applied only when holders are created, so a theme change
     * takes effect only with a new adapter.
     */
    boolean isDarkMode = false;
    /**
     * When true, every card uses the placeholder layout, nothing is bound and the count is fixed
     * at four.
     */
    boolean isPlaceHolder;
    /**
     * Used only for its load class on the first row, to tell intermodal loads apart.
     */
    LoadItem loadDetails;
    /**
     * Source of the rows, with one card per entry of its stop list.
     */
    LoadTLDetailsModel loadTLDetailsModel;

    public LoadDetailsAdapter(Context context, LoadItem loadDetails, LoadTLDetailsModel loadTLDetailsModel, boolean isPlaceHolder) {
        this.context = context;
        this.isPlaceHolder = isPlaceHolder;
        SaveData.General general = new SaveData.General(context);
        new SaveData.UserData(context);
        isDarkMode = general.getIsDarkMode();
        this.loadDetails = loadDetails;
        this.loadTLDetailsModel = loadTLDetailsModel;
    }

    @NonNull
    @Override
    public LoadDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Placeholder mode swaps the whole layout, and the ViewHolder then skips its view lookups,
        // so binding must also return early.
        if (isPlaceHolder) {
            v = LayoutInflater.from(context).inflate(R.layout.item_powerbi_placeholder, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_unit_details, parent, false);
        }
        return new LoadDetailsAdapter.ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadDetailsAdapter.ViewHolder holder, int position) {
        // Placeholder holders have no views looked up, so binding them would hit null fields.
        if (isPlaceHolder) {
            return;
        }

        // getItemCount sized the list from the same chain, so here the body and list are non-null
        // and position is in range.
        LoadTLDetailsModel.tblLoadShipCons consolidationInstance = loadTLDetailsModel.getBody().getTblLoadShipCons().get(position);
        // TextUtils.isEmpty also treats null as empty, so both strings below are never null and
        // can be switched on safely.
        String db_TLType = TextUtils.isEmpty(consolidationInstance.getType()) ? "" : consolidationInstance.getType();
        String db_activity = TextUtils.isEmpty(consolidationInstance.getActivity()) ? "" : consolidationInstance.getActivity();

        // Without a type, title and pin color come from the activity
        if (db_TLType.isEmpty()) {
            holder.tvTitle.setText(db_activity);
            // The pickup test lowercases the activity before comparing, while the drop test keeps
            // its case. An activity matching neither prefix leaves the pin unchanged here.
            if (db_activity.toLowerCase().startsWith(context.getString(R.string.pu))) {
                holder.ivPin.setColorFilter(context.getResources().getColor(R.color.red));
            } else if (db_activity.startsWith(context.getString(R.string.drop))) {
                holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_green));
            }
        }

        // The first stop is titled as a pickup unless it is an intermodal load
        if (position == 0) {
            // Because the type is not blank, the pass above was skipped, and this branch sets no
            // pin color either.
            if (db_TLType.equals("Drop")) {
                holder.tvTitle.setText("Pickup - (Drop)");
            } else if (loadDetails.getLoadClass().equals(LoadClass.IntermodalLoad.INSTANCE)) {
                holder.tvTitle.setText(db_activity);
                switch (db_TLType) {
                    case "Deliver":
                    case "Drop":
                        holder.tvTitle.setText(db_TLType);
                        holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_green));
                        break;
                    case "Pickup":
                        holder.tvTitle.setText(db_TLType);
                        holder.ivPin.setColorFilter(context.getResources().getColor(R.color.red));
                        break;
                    default:
                        holder.tvTitle.setText(db_activity);
                        if (db_activity.toLowerCase().startsWith(context.getString(R.string.pu))) {
                            holder.ivPin.setColorFilter(context.getResources().getColor(R.color.red));
                        } else if (db_activity.startsWith(context.getString(R.string.drop))) {
                            holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_green));
                        } else {
                            holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_blue));
                        }
                        break;
                }
            } else {
                // Example: a first row of type Pickup on a non-intermodal load is titled with the
                // pickup string, and its pin gets no color anywhere in this bind because the type
                // was not blank.
                holder.tvTitle.setText(context.getString(R.string.pickup));
            }
        } else {
            // Example: row 2 with type Deliver gets title Deliver and a green pin, and type Pickup
            // gets a red pin. Any other type, blank included, falls to default and is titled by
            // its activity, with a blue pin when the activity matches neither prefix.
            holder.tvTitle.setText(db_TLType);
            switch (db_TLType) {
                case "Deliver":
                case "Drop":
                    holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_green));
                    break;
                case "Pickup":
                    holder.ivPin.setColorFilter(context.getResources().getColor(R.color.red));
                    break;
                default:
                    holder.tvTitle.setText(db_activity);
                    if (db_activity.toLowerCase().startsWith(context.getString(R.string.pu))) {
                        holder.ivPin.setColorFilter(context.getResources().getColor(R.color.red));
                    } else if (db_activity.startsWith(context.getString(R.string.drop))) {
                        holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_green));
                    } else {
                        holder.ivPin.setColorFilter(context.getResources().getColor(R.color.pin_blue));
                    }
                    break;
            }
        }

        String db_company = Util.removeNullItems(consolidationInstance.getShipper());
        String db_address = Util.removeNullItems(consolidationInstance.getAddress());
        String db_city = Util.removeNullItems(consolidationInstance.getCity());
        String db_state = Util.removeNullItems(consolidationInstance.getSt());
        String db_zip = Util.removeNullItems(consolidationInstance.getZip());
        String db_location = Util.formatFullAddress(db_address, db_city, db_state, db_zip);
        String db_date_start = Util.removeNullItems(consolidationInstance.getAvail());
        String db_date_end = Util.removeNullItems(consolidationInstance.getThru());
        String db_time_start = Util.removeNullItems(consolidationInstance.getFrom());
        String db_time_end = Util.removeNullItems(consolidationInstance.getTo());
        // Both dates and both times come as full timestamps in this pattern. Dates keep only the
        // day part and times only the clock part. Locale.US keeps digits and the AM/PM marker
        // independent of the device locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // M and d drop leading zeros, so month 03 and day 05 print as 3/5 followed by the year.
        SimpleDateFormat outputFormat = new SimpleDateFormat("M/d/yyyy", Locale.US);
        String displayDate_start;
        // Any failure, such as an empty or differently shaped string, leaves the value blank
        // instead of breaking the bind. parse ignores text after the seconds, such as fractions.
        try {
            Date date = inputFormat.parse(db_date_start);
            displayDate_start = outputFormat.format(date);
        } catch (Exception e) {
            displayDate_start = "";
        }
        String displayDate_end;
        try {
            Date date = inputFormat.parse(db_date_end);
            displayDate_end = outputFormat.format(date);
        } catch (Exception e) {
            displayDate_end = "";
        }
        // Times are parsed with the same timestamp pattern. A clock part of 14:30:00 prints as
        // 2:30 PM, and 00:05:00 prints as 12:05 AM.
        SimpleDateFormat outputFormat_Time = new SimpleDateFormat("h:mm a", Locale.US);
        String displayTime_start;
        try {
            Date date = inputFormat.parse(db_time_start);
            displayTime_start = outputFormat_Time.format(date);
        } catch (Exception e) {
            displayTime_start = "";
        }
        String displayTime_end;
        try {
            Date date = inputFormat.parse(db_time_end);
            displayTime_end = outputFormat_Time.format(date);
        } catch (Exception e) {
            displayTime_end = "";
        }
        String db_distance = Util.removeDecimalAndNull(consolidationInstance.getMilesIn());
        // The weight is the load total from the host screen, not from this stop, so every row
        // shows the same value. The adapter's context must be a LoadDetails, or this cast throws.
        String db_weight = ((LoadDetails) context).loadItem.getTotalWeight();
        String db_ref_no = Util.removeNullItems(consolidationInstance.getReference());
        holder.tvCompanyName.setText(db_company);
        holder.tvLocation.setText(db_location);
        // The range joins only the parts that are present. Both give "start - end", a start alone
        // prints alone, and an end alone prints as " - " followed by the end.
        StringBuilder date = new StringBuilder();
        if (!TextUtils.isEmpty(displayDate_start)) {
            date.append(displayDate_start);
        }
        if (!TextUtils.isEmpty(displayDate_end)) {
            date.append(" - ").append(displayDate_end);
        }
        holder.tvDate.setText(date.toString());
        StringBuilder time = new StringBuilder();
        if (!TextUtils.isEmpty(displayTime_start)) {
            time.append(displayTime_start);
        }
        if (!TextUtils.isEmpty(displayTime_end)) {
            time.append(" - ").append(displayTime_end);
        }
        holder.tvTime.setText(time.toString());
        // An empty value clears the field instead of printing " miles" alone. The text is always
        // set because holders are recycled and would otherwise show an older row's value.
        if (db_distance.equals("")) {
            holder.tvDistance.setText("");
        } else {
            holder.tvDistance.setText(db_distance + " miles");
        }
        // Same blank rule as distance, with a " lbs" suffix.
        if (db_weight.equals("")) {
            holder.tvWeight.setText("");
        } else {
            holder.tvWeight.setText(db_weight + " lbs");
        }
        holder.tvRef.setText(db_ref_no);

        // The first two rows get the switch flipped from its layout default and locked. Every
        // other row resets both properties from the captured defaults, because a recycled holder
        // that last showed row 0 or 1 would otherwise keep the flipped, locked state.
        if (position == 0 || position == 1) {
            holder.selectLoad.setChecked(!holder.defaultChecked);
            holder.selectLoad.setClickable(false);
        } else {
            holder.selectLoad.setChecked(holder.defaultChecked);
            holder.selectLoad.setClickable(holder.defaultClickable);
        }
    }

    @Override
    public int getItemCount() {
        // Four fixed placeholder cards, independent of the model.
        if (isPlaceHolder) {
            return 4;
        }
        // Any throw along the chain, such as a null model, body or list, yields an empty list
        // instead of a crash.
        try {
            return loadTLDetailsModel.getBody().getTblLoadShipCons().size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An inner class, so it can read the adapter's isPlaceHolder and isDarkMode. It looks up the
     * card's views once and colors them by theme at creation, so binding only sets text, pins and
     * the switch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPin;
        CardView itemUnitDetails;
        TextView tvTitle, tvLocation, tvDate, tvTime, tvDistance, tvWeight, tvRef, tvCompanyName, tvCompany,
                tvLocationTitle, tvDateTitle, tvTimeTitle, tvDistanceTitle, tvWeightTitle, tvRefTitle,
                tvLB, tvFT;
        Switch selectLoad;
        boolean defaultChecked, defaultClickable;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Placeholder holders keep every view field null, and onBindViewHolder returns before
            // touching them.
            if (isPlaceHolder) {
                return;
            }
            ivPin = itemView.findViewById(R.id.ivPin);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvWeight = itemView.findViewById(R.id.tvWeight);
            tvLB = itemView.findViewById(R.id.tvLB);
            tvFT = itemView.findViewById(R.id.tvFT);
            tvRef = itemView.findViewById(R.id.tvRef);
            itemUnitDetails = itemView.findViewById(R.id.unit_details_background);
            tvCompany = itemView.findViewById(R.id.tvCompany);
            tvLocationTitle = itemView.findViewById(R.id.tvLocationTitle);
            tvDateTitle = itemView.findViewById(R.id.tvDateTitle);
            tvTimeTitle = itemView.findViewById(R.id.tvTimeTitle);
            tvDistanceTitle = itemView.findViewById(R.id.tvDistanceTitle);
            tvWeightTitle = itemView.findViewById(R.id.tvWeightTitle);
            tvRefTitle = itemView.findViewById(R.id.tvRefTitle);
            selectLoad = itemView.findViewById(R.id.select_load);
            // Captured right after inflation, before any bind changes the switch, so they hold the
            // layout's own values for later resets.
            defaultChecked = selectLoad.isChecked();
            defaultClickable = selectLoad.isClickable();

            // Colors are applied once per holder because the flag is set only in the adapter's
            // constructor. The two blocks are mutually exclusive, so exactly one of them runs.
            if (isDarkMode) {
                itemUnitDetails.setCardBackgroundColor(Color.parseColor("#33343B"));
                tvCompanyName.setTextColor(Color.parseColor("#FFFFFF"));
                tvLocation.setTextColor(Color.parseColor("#FFFFFF"));
                tvDate.setTextColor(Color.parseColor("#FFFFFF"));
                tvTime.setTextColor(Color.parseColor("#FFFFFF"));
                tvDistance.setTextColor(Color.parseColor("#FFFFFF"));
                tvWeight.setTextColor(Color.parseColor("#FFFFFF"));
                tvRef.setTextColor(Color.parseColor("#FFFFFF"));
                tvCompany.setTextColor(Color.parseColor("#FFFFFF"));
                tvLocationTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvDateTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvTimeTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvDistanceTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvWeightTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvRefTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Light theme: white card, grey values and darker grey labels. The title and pin keep
            // the layout's own colors in both themes.
            if (!isDarkMode) {
                itemUnitDetails.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                tvCompanyName.setTextColor(Color.parseColor("#8E8E93"));
                tvLocation.setTextColor(Color.parseColor("#8E8E93"));
                tvDate.setTextColor(Color.parseColor("#8E8E93"));
                tvTime.setTextColor(Color.parseColor("#8E8E93"));
                tvDistance.setTextColor(Color.parseColor("#8E8E93"));
                tvWeight.setTextColor(Color.parseColor("#8E8E93"));
                tvRef.setTextColor(Color.parseColor("#8E8E93"));
                tvCompany.setTextColor(Color.parseColor("#48484A"));
                tvLocationTitle.setTextColor(Color.parseColor("#48484A"));
                tvDateTitle.setTextColor(Color.parseColor("#48484A"));
                tvTimeTitle.setTextColor(Color.parseColor("#48484A"));
                tvDistanceTitle.setTextColor(Color.parseColor("#48484A"));
                tvWeightTitle.setTextColor(Color.parseColor("#48484A"));
                tvRefTitle.setTextColor(Color.parseColor("#48484A"));
            }
        }
    }
}

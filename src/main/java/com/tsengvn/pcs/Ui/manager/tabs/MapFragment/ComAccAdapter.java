/*
 * Renders either the commodity rows or the accessorial rows of a load's details into
 * item_commodity cards, with the kind fixed at construction (1 = commodity, 2 = accessorial). The
 * constructor keeps only the list for that kind, and each bind reads fields from that list's item
 * at the row position. A dark-mode flag read once from SaveData.General recolors each card when
 * its holder is created. Tapping a card starts ComAccActivity with the captured model item and a
 * label such as "Commodity 0".
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ComAccActivity;

import java.util.List;

public class ComAccAdapter extends RecyclerView.Adapter<ComAccAdapter.ViewHolder> {

    private Context context;
    SaveData.General pref_general;
    private List<LoadTLDetailsModel.tblLoadCom> comList;
    private List<LoadTLDetailsModel.tblLoadAcc> accList;
    private static final int TYPE_COMMODITY = 1;
    private static final int TYPE_ACCESORIAL = 2;
    /**
     * Decides which list is stored, bound and counted. Any value other than 1 or 2 produces an
     * adapter with zero rows.
     */
    private int type;
    private Gson gson;
    private boolean isDarkMode;

    public ComAccAdapter(Context context, List<LoadTLDetailsModel.tblLoadCom> comList, List<LoadTLDetailsModel.tblLoadAcc> accList, int type) {
        this.context = context;
        this.type = type;
        // The list for the other kind stays null. Binding and counting read only the list matching
        // type, so the null one is not accessed.
        if (type == TYPE_COMMODITY)
            this.comList = comList;
        else if (type == TYPE_ACCESORIAL)
            this.accList = accList;
        pref_general = new SaveData.General(context);
        // Read once per adapter, so a theme change made after construction shows only in a newly
        // created adapter.
        isDarkMode = pref_general.getIsDarkMode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity, viewGroup, false);
        return new ViewHolder(view, i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (type == TYPE_COMMODITY) {
            viewHolder.com_description.setText(comList.get(position).getComName());
            viewHolder.com_pieces.setText(comList.get(position).getPieces());
            viewHolder.com_weight.setText(comList.get(position).getWeight());
            // A new listener per bind captures the item at this position at bind time.
            viewHolder.currView.setOnClickListener(new GetDetails(position, type));
        } else if (type == TYPE_ACCESORIAL) {
            // Only accessorial rows overwrite the title labels; commodity rows keep the layout's
            // own titles. An adapter has one fixed type, so its holders never need these titles
            // restored.
            viewHolder.title_acc.setText(context.getString(R.string.accesorial));
            viewHolder.title_weight.setText("Amount: ");
            viewHolder.title_pieces.setText("Units Billed: ");
            viewHolder.com_description.setText(accList.get(position).getAccName());
            viewHolder.com_pieces.setText(accList.get(position).getUnitsBilled());
            viewHolder.com_weight.setText(accList.get(position).getAccAmount());
            viewHolder.currView.setOnClickListener(new GetDetails(position, type));
        }
    }

    @Override
    public int getItemCount() {
        // Null lists count as empty, so the RecyclerView shows nothing instead of failing on
        // size().
        if (type == TYPE_COMMODITY) {
            if (comList != null)
                return comList.size();
            else
                return 0;
        } else if (type == TYPE_ACCESORIAL) {
            if (accList != null)
                return accList.size();
            else
                return 0;
        }
        // Reached only when type is neither 1 nor 2.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView arrow;
        TextView title_acc, com_description, title_pieces, title_weight, com_pieces, com_weight;
        LinearLayout layout_pcswgt, layout_add;
        RelativeLayout currView;


        public ViewHolder(View view, int i) {
            super(view);
            arrow = view.findViewById(R.id.arrow);
            title_acc = view.findViewById(R.id.title_acc);
            com_description = view.findViewById(R.id.com_description);
            layout_pcswgt = view.findViewById(R.id.layout_pcswgt);
            layout_add = view.findViewById(R.id.layout_add);
            title_pieces = view.findViewById(R.id.title_pieces);
            title_weight = view.findViewById(R.id.title_weight);
            com_pieces = view.findViewById(R.id.com_pieces);
            com_weight = view.findViewById(R.id.com_weight);
            currView = view.findViewById(R.id.root);

            // Colors are applied once at holder creation rather than per bind, because every
            // holder of one adapter shares the same isDarkMode value.
            if (isDarkMode) {
                currView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                com_description.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                com_pieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                com_weight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

                arrow.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            }

        }
    }

    /**
     * Snapshots the row's model item when the row is bound, so the click opens the item that was
     * at that position at bind time.
     */
    protected class GetDetails implements View.OnClickListener {
        int position, type;
        LoadTLDetailsModel.tblLoadCom comDetails;
        LoadTLDetailsModel.tblLoadAcc accDetails;

        /**
         * The list lookup happens here during onBindViewHolder, not on click.
         */
        protected GetDetails(int pos, int type) {
            position = pos;
            this.type = type;
            if (type == TYPE_COMMODITY)
                this.comDetails = comList.get(pos);
            else if (type == TYPE_ACCESORIAL)
                this.accDetails = accList.get(pos);
        }

        @Override
        public void onClick(View v) {
            // The Gson instance is created lazily on the first click and then kept on the adapter
            // for later clicks.
            if (gson == null)
                gson = new Gson();
            if (type == TYPE_COMMODITY)
                getComDetails(comDetails, position);
            else if (type == TYPE_ACCESORIAL)
                getAccDetails(accDetails, position);
        }

    }

    private void getComDetails(LoadTLDetailsModel.tblLoadCom details, int pos) {
        Intent intent = new Intent(context, ComAccActivity.class);
        intent.putExtra("Com_Details", details);
        // Uses the zero-based adapter position, so the first row is labeled "Commodity 0".
        intent.putExtra("Com_Position", "Commodity " + pos);
        context.startActivity(intent);
    }

    private void getAccDetails(LoadTLDetailsModel.tblLoadAcc accDetails, int pos) {
        Intent intent = new Intent(context, ComAccActivity.class);
        // Uses keys distinct from the commodity ones, so the receiving screen can tell from the
        // extras which kind it was given.
        intent.putExtra("Acc_Details", accDetails);
        intent.putExtra("Acc_Position", "Accessorial " + pos);
        context.startActivity(intent);
    }
}

/*
 * A variant of the commodity/accessorial adapter that binds item_commodity_new cards and hides the
 * divider line under the last row. Tapping a card does not start an activity. Instead it places
 * ComAccDetailsFragment into R.id.layout_root of the hosting UnitDetailsActivity and adds that
 * change to the back stack. Both lists are stored, but the fixed type (1 = commodity, 2 =
 * accessorial) alone decides which one is bound, counted and opened. There is no dark-mode styling
 * here.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

import java.util.List;

public class ComAccAdapter_new extends RecyclerView.Adapter<ComAccAdapter_new.ViewHolder> {

    private Context context;
    private List<LoadTLDetailsModel.tblLoadCom> comList;
    private List<LoadTLDetailsModel.tblLoadAcc> accList;
    private static final int TYPE_COMMODITY = 1;
    private static final int TYPE_ACCESORIAL = 2;
    private int type;
    private Gson gson;

    public ComAccAdapter_new(Context context, List<LoadTLDetailsModel.tblLoadCom> comList, List<LoadTLDetailsModel.tblLoadAcc> accList, int type) {
        this.context = context;
        this.type = type;
        // Both lists are kept whatever the type, but only the one matching type is ever read.
        this.comList = comList;
        this.accList = accList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_new, viewGroup, false);
        return new ViewHolder(view, i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (type == TYPE_COMMODITY) {
            viewHolder.com_description.setText(comList.get(position).getComName());
            viewHolder.com_pieces.setText(comList.get(position).getPieces());
            viewHolder.com_weight.setText(comList.get(position).getWeight());
            viewHolder.currView.setOnClickListener(new GetDetails(position, type));
            // The divider is hidden on the last row and shown on all others. Both branches are
            // needed because holders are recycled. With three items, position 2 hides the line and
            // positions 0 and 1 show it.
            if(position == comList.size()-1)
                viewHolder.view_line.setVisibility(View.GONE);
            else
                viewHolder.view_line.setVisibility(View.VISIBLE);
        } else if (type == TYPE_ACCESORIAL) {
            // Accessorial rows relabel the titles; commodity rows keep the layout's defaults. This
            // layout has no title_acc field to set.
            viewHolder.title_weight.setText("Amount: ");
            viewHolder.title_pieces.setText("Units Billed: ");
            viewHolder.com_description.setText(accList.get(position).getAccName());
            viewHolder.com_pieces.setText(accList.get(position).getUnitsBilled());
            viewHolder.com_weight.setText(accList.get(position).getAccAmount());
            viewHolder.currView.setOnClickListener(new GetDetails(position, type));
            if(position == accList.size()-1)
                viewHolder.view_line.setVisibility(View.GONE);
            else
                viewHolder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (type == TYPE_COMMODITY) {
            if (comList != null)
                return comList.size();
            else
                return 0;
        } else if (type == TYPE_ACCESORIAL) {
            // A null list for the chosen type counts as zero rows.
            if (accList != null)
                return accList.size();
            else
                return 0;
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView arrow;
        TextView com_description, title_pieces, title_weight, com_pieces, com_weight;
        LinearLayout layout_pcswgt, layout_add;
        RelativeLayout currView;
        /**
         * The divider line under each card, toggled per bind so only the last row lacks it.
         */
        View view_line;

        public ViewHolder(View view, int i) {
            super(view);
            arrow = view.findViewById(R.id.arrow);
            com_description = view.findViewById(R.id.com_description);
            layout_pcswgt = view.findViewById(R.id.layout_pcswgt);
            layout_add = view.findViewById(R.id.layout_add);
            title_pieces = view.findViewById(R.id.title_pieces);
            title_weight = view.findViewById(R.id.title_weight);
            com_pieces = view.findViewById(R.id.com_pieces);
            com_weight = view.findViewById(R.id.com_weight);
            view_line = view.findViewById(R.id.view_line);
            currView = view.findViewById(R.id.root);
        }
    }

    protected class GetDetails implements View.OnClickListener {
        int position, type;
        LoadTLDetailsModel.tblLoadCom comDetails;
        LoadTLDetailsModel.tblLoadAcc accDetails;

        /**
         * The model item is fetched at bind time, so the click shows the item that occupied this
         * position when the row was bound.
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
            // The Gson instance is created lazily on the first click and shared by all rows of
            // this adapter.
            if (gson == null)
                gson = new Gson();
            if (type == TYPE_COMMODITY)
                getComDetails(comDetails, position);
            else if (type == TYPE_ACCESORIAL)
                getAccDetails(accDetails, position);
        }

    }

    private void getComDetails(LoadTLDetailsModel.tblLoadCom details, int pos) {
        ComAccDetailsFragment fragment;
        Bundle bundle = new Bundle();
        // The model item and the zero-based label (for example "Commodity 0") are stored with
        // putSerializable for the fragment to read.
        bundle.putSerializable("Com_Details", details);
        bundle.putSerializable("Com_Position", "Commodity " + pos);

        fragment = ComAccDetailsFragment.newInstance(bundle);
        // The cast requires the context to be a UnitDetailsActivity. Skipping a finishing activity
        // avoids committing into a screen that is closing. getFragmentManager is the framework
        // fragment manager, so ComAccDetailsFragment must be a framework fragment.
        // commitAllowingStateLoss lets the commit proceed even after state is saved, at the cost
        // of losing the transaction if the state is restored.
        if (context != null && !((UnitDetailsActivity) context).isFinishing())
            ((UnitDetailsActivity) context).getFragmentManager().beginTransaction()
                    .replace(R.id.layout_root, fragment, getClass().getName())
                    .addToBackStack(getClass().getName()).commitAllowingStateLoss();
    }

    private void getAccDetails(LoadTLDetailsModel.tblLoadAcc accDetails, int pos) {
        ComAccDetailsFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable("Acc_Details", accDetails);
        bundle.putSerializable("Acc_Position", "Accessorial " + pos);

        fragment = ComAccDetailsFragment.newInstance(bundle);
        // Same transaction as for commodities. The back-stack entry means Back removes the details
        // fragment and shows the previous contents of layout_root again.
        if (context != null && !((UnitDetailsActivity) context).isFinishing())
            ((UnitDetailsActivity) context).getFragmentManager().beginTransaction()
                    .replace(R.id.layout_root, fragment, getClass().getName())
                    .addToBackStack(getClass().getName()).commitAllowingStateLoss();
    }
}

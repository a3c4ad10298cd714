/*
 * Shows the commodities of one shipment in a RecyclerView, using a list loaded once from the app
 * database by shipment id. With exactly one commodity, its whole "Key:Value" text is expanded into
 * generated label and value rows. With several, each card shows name, pieces and weight, choosing
 * between original, updated and actual values, and a tap opens a detail screen. The type string
 * given to the constructor decides both whether updated values are shown and which screen a tap
 * opens. Dark mode is read once in the constructor and applied as each holder is created.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.CommodityDetails;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

    Context context;
    List<DispatchLoadListRes.Coms> comList;
    /**
     * The view type is chosen from the list size, not from the item, so TYPE_Values (0) and
     * TYPE_Description (1) never mix within one list.
     */
    private static final int TYPE_Values = 0;
    private static final int TYPE_Description = TYPE_Values + 1;
    Gson gson;
    /**
     * Compared with "Update" in binding and on click; any other value ignores updated values and
     * opens the plain detail screen.
     */
    private String type;
    /**
     * Read once here, so a theme change needs a new adapter before the holders it creates pick it
     * up.
     */
    boolean isDarkMode = false;

    public CommodityAdapter(Context context, String shipConId,String type) {
        this.context = context;
        // Nothing else in the class reassigns comList, so later database changes appear only after
        // a new adapter is built.
        this.comList = PCSApp.getInstance().getDatabaseInstance().getAllCommodityWithShipConID(shipConId);
        this.type = type;
        if (new SaveData.General(context).getIsDarkMode()) {
            isDarkMode = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 1 commodity gives TYPE_Values, 3 give
        // TYPE_Description for all three. The -1 case only arises for an empty list, where
        // getItemCount returns 0 and no holder is created.
        if (comList.size() == 1) {
            return TYPE_Values;
        } else if (comList.size() > 1) {
            return TYPE_Description;
        } else
            return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_Values || viewType == TYPE_Description) {
            // Both types inflate the same layout; the ViewHolder hides the parts TYPE_Values does
            // not use.
            view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_commodity, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DispatchLoadListRes.Coms com = comList.get(position);

        if (getItemViewType(position) == TYPE_Description) {
            holder.com_description.setText(com.getComName());
            holder.com_pieces.setText(com.getPieces());
            holder.com_weight.setText(com.getWeight());

            // The listener is replaced on each bind, so a recycled holder opens the item it
            // currently shows.
            holder.currView.setOnClickListener(new GetComDetails(position));
            // Holders are recycled and a previous bind may have disabled these fields, so they are
            // enabled before the Update checks decide again.
            holder.com_pieces.setEnabled(true);
            holder.com_weight.setEnabled(true);

            // In Update mode, an item marked "Y" shows its updated values locked, while one with
            // both updated values non-empty shows them but stays editable; otherwise the original
            // values set above remain.
            if (type.equals("Update") && com.getUpdateYN().equals("Y")) {
                holder.com_pieces.setText(com.getUpdatedPieces());
                holder.com_weight.setText(com.getUpdatedWeight());
                holder.com_pieces.setEnabled(false);
                holder.com_weight.setEnabled(false);
            } else if (type.equals("Update") && !com.getUpdatedPieces().equals("") && !com.getUpdatedWeight().equals("")) {
                holder.com_pieces.setText(com.getUpdatedPieces());
                holder.com_weight.setText(com.getUpdatedWeight());
            }

            // Actual values win over everything set above, in any mode. If either one is
            // non-empty, both are shown, so actual pieces "4" with actual weight "" displays 4
            // pieces and a blank weight.
            if (!com.getActualPieces().equals("") || !com.getActualWeight().equals("")) {
                holder.com_pieces.setText(com.getActualPieces());
                holder.com_weight.setText(com.getActualWeight());
            }
        } else if (getItemViewType(position) == TYPE_Values) {
            // Each line of the text is read as "Key:Value", and the rows appear in line order.
            // Only the first colon splits, so "Time:10:30" shows 10:30. isPieces and
            // isWeight are true when the text has no "Pcs" or "Wgt" at all.
            String[] sep = com.getAllComValues().split("\n");
            boolean isPieces = com.getAllComValues().contains("Pcs") ? false : true;
            boolean isWeight = com.getAllComValues().contains("Wgt") ? false : true;
            String[] allRows;
            boolean pcs = true;
            boolean wgt = true;
            // Any exception while parsing stops adding rows, for example a Wgt or Pcs line without a
            // colon or no line after the one checked. Rows already added stay visible and the bind still
            // completes.
            try {
                // Line index 0 always falls to the generic branch, so a first line keyed Pcs or
                // Wgt produces no row there. A one-line text such as "Desc:Box" yields only the
                // Desc row, with no Wgt or Pcs rows at all.
                for (int i = 0; i < sep.length; i++) {
                    allRows = sep[i].split(":", 2);
                    // Line index 1 always yields the weight row, using "0" when there is no Wgt.
                    // Weight is taken from this line or, failing that, the next one (the first
                    // line when there is no next one). For
                    // "Desc:Box\nPcs:3\nWgt:10" this gives the rows Desc, Wgt 10, Pcs 3, so weight
                    // always comes before pieces.
                    if (i == 1 && wgt) {
                        if (isWeight) {
                            // No weight found in data
                            addWeightRow(holder.layout_add, "0", position);
                        } else {
                            if (allRows[0].equals("Wgt")) {
                                // Add weight row
                                addWeightRow(holder.layout_add, allRows[1].trim(), position);
                            } else {
                                String[] thirdRow = sep[i + 1 < sep.length ? i + 1 : i - 1].split(":");
                                if (thirdRow[0].equals("Wgt")) {
                                    // Add weight row
                                    addWeightRow(holder.layout_add, thirdRow[1].trim(), position);
                                }
                            }
                        }
                        if (allRows[0].equals("Pcs")) {
                            // Add pieces row
                            wgt = false;
                            if (isPieces) {
                                // No pieces found in data
                                addPiecesRow(holder.layout_add, "0", position);
                            } else {
                                addPiecesRow(holder.layout_add, allRows[1], position);
                            }
                            pcs = false;

                        } else wgt = false;

                    } else if (i == 2 && pcs) {
                        if (isPieces) {
                            // No pieces found in data
                            addPiecesRow(holder.layout_add, "0", position);
                        } else {
                            if (allRows[0].equals("Pcs")) {
                                // Add pieces row
                                addPiecesRow(holder.layout_add, allRows[1].trim(), position);
                            } else {
                                String[] thirdRow = sep[i + 1].split(":");
                                if (thirdRow[0].equals("Pcs")) {
                                    // Add pieces row
                                    addPiecesRow(holder.layout_add, thirdRow[1].trim(), position);
                                }
                            }
                        }
                        pcs = false;
                    } else {
                        // Pcs and Wgt lines met outside indices 1 and 2 are skipped, so those
                        // values are shown only through addWeightRow and addPiecesRow.
                        if (!allRows[0].equals("Pcs") && !allRows[0].equals("Wgt")) {
                            // Row for any other commodity value
                            LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Same margins and widths as addPiecesRow and addWeightRow, so generic
                            // rows line up with the pieces and weight rows.
                            rootLayout.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);
                            LinearLayout main_layout = new LinearLayout(context);
                            main_layout.setOrientation(LinearLayout.HORIZONTAL);
                            main_layout.setLayoutParams(rootLayout);
                            holder.layout_add.addView(main_layout);

                            LinearLayout.LayoutParams title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView title = new TextView(context);
                            title.setLayoutParams(title_params);
                            title.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                            title.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
                            title.getLayoutParams().width = (int) convertDpToPixel(110, context);
                            main_layout.addView(title);

                            title.setText(allRows[0].trim() + ": ");


                            LinearLayout.LayoutParams value_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView value = new TextView(context);
                            value.setLayoutParams(value_params);
                            value.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                            value.setTextColor(context.getResources().getColor(R.color.app_color_blue));
                            main_layout.addView(value);

                            // A line without a colon splits into one part, so it shows its text as
                            // the label with an empty value.
                            value.setText(allRows.length > 1 ? allRows[1].trim() : "");
                        }
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Caches the views of item_dispatch_load_commodity once per holder; what is shown depends on
     * the view type passed in at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView arrow;
        TextView com_description;
        LinearLayout layout_pcswgt;
        LinearLayout layout_add;
        TextView com_pieces, com_weight;
        RelativeLayout currView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
            com_description = (TextView) itemView.findViewById(R.id.com_description);
            layout_pcswgt = (LinearLayout) itemView.findViewById(R.id.layout_pcswgt);
            layout_add = (LinearLayout) itemView.findViewById(R.id.layout_add);

            com_pieces = (TextView) itemView.findViewById(R.id.com_pieces);
            com_weight = (TextView) itemView.findViewById(R.id.com_weight);
            currView = (RelativeLayout) itemView.findViewById(R.id.root);

            // A single commodity is shown only through the generated rows in layout_add, so the
            // summary fields and the arrow are hidden.
            if (viewType == TYPE_Values) {
                layout_add.setVisibility(View.VISIBLE);
                com_description.setVisibility(View.GONE);
                layout_pcswgt.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }

            // The two title views are looked up directly because the holder keeps no fields for
            // them.
            if (isDarkMode) {
                ((RelativeLayout) itemView.findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                ((TextView) itemView.findViewById(R.id.title_weight)).setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                ((TextView) itemView.findViewById(R.id.title_pieces)).setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                com_description.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                com_pieces.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                com_weight.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            }
        }
    }


    /**
     * Appends one "Pcs: value" row to root, using the 110dp fixed label width so values line up in
     * a column.
     */
    public void addPiecesRow(LinearLayout root, String pcsValue, int position) {
        LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);
        LinearLayout main_layout = new LinearLayout(context);
        main_layout.setOrientation(LinearLayout.HORIZONTAL);
        main_layout.setLayoutParams(rootLayout);
        root.addView(main_layout);

        LinearLayout.LayoutParams title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(context);
        title.setLayoutParams(title_params);
        title.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        title.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
        title.getLayoutParams().width = (int) convertDpToPixel(110, context);
        main_layout.addView(title);

        title.setText("Pcs: ");

        LinearLayout.LayoutParams value_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView value = new TextView(context);
        value.setLayoutParams(value_params);
        value.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        value.setTextColor(context.getResources().getColor(R.color.app_color_blue));
        main_layout.addView(value);


        value.setText(pcsValue);

        // Uses the same rule as the multi-item bind: if either actual value is non-empty, actual
        // pieces replace pcsValue. With pcsValue "3", actual pieces "" and actual weight "12", the
        // row shows an empty value.
        if (!comList.get(position).getActualPieces().equals("") || !comList.get(position).getActualWeight().equals("")) {
            value.setText(comList.get(position).getActualPieces());
        }
    }

    /**
     * Builds the weight row the same way addPiecesRow builds the pieces row, with "Wgt: " as the
     * label.
     */
    public void addWeightRow(LinearLayout root, String weightValue, int position) {
        LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);
        LinearLayout main_layout = new LinearLayout(context);
        main_layout.setOrientation(LinearLayout.HORIZONTAL);
        main_layout.setLayoutParams(rootLayout);
        root.addView(main_layout);

        LinearLayout.LayoutParams title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(context);
        title.setLayoutParams(title_params);
        title.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        title.setTextColor(context.getResources().getColor(R.color.app_font_color_black));
        title.getLayoutParams().width = (int) convertDpToPixel(110, context);
        main_layout.addView(title);

        title.setText("Wgt: ");


        LinearLayout.LayoutParams value_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView value = new TextView(context);
        value.setLayoutParams(value_params);
        value.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        value.setTextColor(context.getResources().getColor(R.color.app_color_blue));
        main_layout.addView(value);


        value.setText(weightValue);
        // If either actual value is non-empty, actual weight replaces weightValue, even when it is
        // the empty one.
        if (!comList.get(position).getActualPieces().equals("") || !comList.get(position).getActualWeight().equals("")) {
            value.setText(comList.get(position).getActualWeight());
        }

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 20dp on a 480 dpi screen gives 20 * 3.0 =
     * 60 pixels; callers cast the result to int, which truncates.
     */
    public float convertDpToPixel(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }

    /**
     * Joins a time range into display text. For example "08:00" and "10:00" give "08:00 - 10:00",
     * and "08:00" with "" gives "08:00".
     */
    public String formatTime(String fromTime, String toTime) {
        // The && binds tighter than ||, so this returns "" when either value is null or when both
        // are empty.
        if (fromTime == null || toTime == null || fromTime.equals("") && toTime.equals(""))
            return "";
        if (toTime.equals(""))
            return fromTime;
        if (fromTime.equals(""))
            return toTime;

        return fromTime + " - " + toTime;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return comList != null ? comList.size() : 0;
    }

    /**
     * Click handler for a TYPE_Description card; it sends the item and its number to
     * getComDetails.
     */
    protected class GetComDetails implements View.OnClickListener {
        DispatchLoadListRes.Coms comDetails;
        int position;

        protected GetComDetails(int position) {
            this.position = position;
            // The item is taken when the listener is created in onBindViewHolder, so a tap sends
            // the item that was bound at that time.
            this.comDetails = comList.get(position);
        }

        @Override
        public void onClick(View view) {
            if (gson == null) {
                gson = new Gson();
            }
            // Positions start at 0, so the first card is labelled "Commodity 1".
            getComDetails(comDetails, position + 1);
        }
    }

    /**
     * Packs the item and its label into a Bundle and starts the screen chosen by type.
     */
    private void getComDetails(DispatchLoadListRes.Coms comDetails, int comNum) {
        Bundle bundle = new Bundle();
        // putSerializable accepts only Serializable values, so DispatchLoadListRes.Coms must
        // implement Serializable for this to compile.
        bundle.putSerializable("Com_Details", comDetails);
        bundle.putSerializable("Com_Position", "Commodity " + comNum);
        // Update mode opens UpdateCommodityAdapter; any other type opens CommodityDetails with the
        // same extras.
        if (type.equals("Update")) {
            Intent intent = new Intent(context, UpdateCommodityAdapter.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CommodityDetails.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }


    }
}

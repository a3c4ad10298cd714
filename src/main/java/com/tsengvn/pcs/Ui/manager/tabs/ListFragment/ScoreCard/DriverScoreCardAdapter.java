/*
 * Binds a scorecard response to one card per month for the horizontal list on the driver scorecard
 * screen. Built with isPlaceHolder true, it shows three placeholder cards and binds nothing.
 * Otherwise each position reads the card at that index and fills in the title, miles, per-type
 * event counts and a colored score arc, and a tap opens EventsMapActivity for that month. A null
 * or malformed response reports one item, which binding turns into a no-events view. Each position
 * gets its own view type, so holders are not shared between positions.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.ScoreCard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.ScoreCardRes;

public class DriverScoreCardAdapter extends RecyclerView.Adapter<DriverScoreCardAdapter.ViewHolder> {

    private Context context;
    private boolean isDarkMode = false;
    /**
     * May be null; getItemCount and onBindViewHolder catch the resulting exceptions.
     */
    private ScoreCardRes scoreCardRes;
    /**
     * Chooses the placeholder layout, the fixed count of three and the early return in binding.
     */
    private boolean isPlaceHolder;

    public DriverScoreCardAdapter(Context context, ScoreCardRes scoreCardRes, boolean isPlaceHolder) {
        this.context = context;
        SaveData.General general = new SaveData.General(context);

        if (general.getIsDarkMode()) {
            isDarkMode = true;
        }
        this.scoreCardRes = scoreCardRes;
        this.isPlaceHolder = isPlaceHolder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (isPlaceHolder){
            v = LayoutInflater.from(context).inflate(R.layout.item_events_months_placeholder, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_events_months, parent, false);
        }
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Placeholder cards are left exactly as inflated.
        if (isPlaceHolder) return;

        try {
            final ScoreCardRes.TblScoreCard scoreCard = scoreCardRes.getBody().getTblScoreCards().get(position);

            // Stays empty for any month value outside "1" to "12", giving a title with a blank
            // month.
            String month = "";
            switch (scoreCard.getMonth()) {
                case "1":
                    month = "January";
                    break;
                case "2":
                    month = "February";
                    break;
                case "3":
                    month = "March";
                    break;
                case "4":
                    month = "April";
                    break;
                case "5":
                    month = "May";
                    break;
                case "6":
                    month = "June";
                    break;
                case "7":
                    month = "July";
                    break;
                case "8":
                    month = "August";
                    break;
                case "9":
                    month = "September";
                    break;
                case "10":
                    month = "October";
                    break;
                case "11":
                    month = "November";
                    break;
                case "12":
                    month = "December";
                    break;
            }

            holder.scoreCardTitle.setText(context.getString(R.string.score_for_month_year, month, scoreCard.getYear()));

            //SET UP VIEW BASED ON DATA
            holder.totalMilesDriven.setText(context.getString(R.string.number_miles, scoreCard.getMiles()));

            // Each recognised event type writes its own TextView; a type that is absent from this
            // month's list leaves that view's text unchanged.
            for (int i = 0; i < scoreCard.getEvents().size(); i++) {
                ScoreCardRes.Event event = null;

                try {
                    event = scoreCard.getEvents().get(i);
                    String type = event.getEventType();
                    // Types other than the four listed are ignored.
                    switch (type) {
                        case "Accelerate":
                            holder.totalHarshAccelerations.setText(context.getString(R.string.number_events, event.getTotal()));
                            break;
                        case "Brake":
                            holder.totalHarshBrakes.setText(context.getString(R.string.number_events, event.getTotal()));
                            break;
                        case "Turn":
                            holder.totalHarshTurns.setText(context.getString(R.string.number_events, event.getTotal()));
                            break;
                        case "Shock":
                            holder.totalShockEvents.setText(context.getString(R.string.number_events, event.getTotal()));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e){

                }
            }

            // The cast truncates, so a score of 84.9 becomes 84 and lands in the light-green band.
            int score = (int)scoreCard.getScore();

            holder.arc_progress.setUnfinishedStrokeColor(context.getResources()
                    .getColor(R.color.gray));

            holder.arc_progress.setMax(100);
            holder.arc_progress.setProgress(score);

            //check score then set color
            if (score < 70) {
                holder.arc_progress.setFinishedStrokeColor(context.getResources()
                        .getColor(R.color.red));
                holder.arc_progress.setTextColor(context.getResources()
                        .getColor(R.color.red));
            } else if (score >= 70 && score < 85) {
                holder.arc_progress.setFinishedStrokeColor(context.getResources()
                        .getColor(R.color.green_light));
                holder.arc_progress.setTextColor(context.getResources()
                        .getColor(R.color.green_light));
            } else {
                holder.arc_progress.setFinishedStrokeColor(context.getResources()
                        .getColor(R.color.green));
                holder.arc_progress.setTextColor(context.getResources()
                        .getColor(R.color.green));
            }

            // Month and year are passed as the card's own strings.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EventsMapActivity.class);
                    intent.putExtra("month", scoreCard.getMonth());
                    intent.putExtra("year", scoreCard.getYear());
                    context.startActivity(intent);
                }
            });


        } catch (Exception e) {
            // Any failure in binding, such as a null response or body, hides the card content and
            // shows the no-events text.
            holder.layout_root.setVisibility(View.GONE);
            holder.tv_noevents.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every item its own view type, so RecyclerView keeps
        // separate holder pools and never rebinds one position's holder for another.
        super.getItemViewType(position);
        return position;
    }

    @Override
    public int getItemCount() {

        // Three shimmer cards are shown while loading.
        if (isPlaceHolder) return 3;

        try {
            return scoreCardRes.getBody().getTblScoreCards().size();
        } catch (Exception e){

        }

        // Reached when the response, body or list is null; the single item is then bound as the
        // no-events view.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        TextView tv_noevents;
        LinearLayout layout_root;

        TextView scoreCardTitle;
        ArcProgress arc_progress;
        TextView totalMilesDriven;
        TextView totalHarshAccelerations;
        TextView totalHarshBrakes;
        TextView totalHarshTurns;
        TextView totalShockEvents;

        public ViewHolder(View itemView, int i) {
            super(itemView);
            // Placeholder holders run the same lookups, but their fields are never read because
            // binding returns early.
            try {
                root = (LinearLayout) itemView.findViewById(R.id.root);
                tv_noevents = (TextView) itemView.findViewById(R.id.tv_noevents);
                layout_root = (LinearLayout) itemView.findViewById(R.id.layout_root);

                scoreCardTitle = (TextView) itemView.findViewById(R.id.scoreCardTitle);
                arc_progress = (ArcProgress) itemView.findViewById(R.id.arc_progress);
                totalMilesDriven = (TextView) itemView.findViewById(R.id.totalMilesDriven);
                totalHarshAccelerations = (TextView) itemView.findViewById(R.id.totalHarshAccelerations);
                totalHarshBrakes = (TextView) itemView.findViewById(R.id.totalHarshBrakes);
                totalHarshTurns = (TextView) itemView.findViewById(R.id.totalHarshTurns);
                totalShockEvents = (TextView) itemView.findViewById(R.id.totalShockEvents);

            } catch (Exception e){
                Log.d(AppController.TAG, "ViewHolder: ");
            }
        }

    }

}

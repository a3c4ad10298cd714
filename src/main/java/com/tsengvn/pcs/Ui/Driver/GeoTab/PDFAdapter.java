/*
 * Shows dated PDF logs as cards in a RecyclerView, one card per date, with the date and Uri lists
 * read at the same index as the adapter position. Binding fills a card with its date and the Uri
 * at that position. It then wires previous and next arrows that step a per-card index and reload
 * that same card with the neighbouring date's PDF. That PDF is rebuilt from the date by createURI
 * rather than taken from the Uri list. Every card's arrows write the shared currLogPosition field.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.ValidationUtils;

import java.io.File;
import java.util.ArrayList;

public class PDFAdapter extends RecyclerView.Adapter<PDFAdapter.ViewHolder>
{
    Context context;
    Activity mActivity;
    /**
     * Set by every ViewHolder constructor from the activity's fragment manager.
     */
    FragmentManager myFM;
    /**
     * Date labels, one per card; its size is the item count and bounds the arrow steps.
     */
    ArrayList<String> selectedDates;
    /**
     * Uris for each card's first load, read at the same index as selectedDates, so it needs an
     * entry for every date index.
     */
    ArrayList<Uri> selectedPDFViews;

    /**
     * The index last reached by any card's arrows. It starts at 0 and only the arrow listeners move it.
     */
    Integer currLogPosition = 0;

    public PDFAdapter(Context context, Activity activity, ArrayList<String> selectedDates, ArrayList<Uri> selectedPDFViews)
    {
        this.context = context;
        this.mActivity = activity;
        this.selectedDates = selectedDates;
        this.selectedPDFViews = selectedPDFViews;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false leaves attaching the card to the RecyclerView, which adds it itself.
        View view = inflater.inflate(R.layout.pdf_cards, parent, false);

        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.pdfLogsDate.setText(selectedDates.get(position));
        holder.pdfLogsView.fromUri(selectedPDFViews.get(position)).load();

        // Arrow visibility below is only ever hidden, never reset to visible, so keeping holders
        // out of reuse stops one card's hidden arrows from carrying over to another.
        holder.setIsRecyclable(false);

        // The first card hides its back arrow and the last its forward arrow; with three dates,
        // position 0 loses previous and position 2 loses next.
        if(position == 0)
        {
            holder.previousDayLog.setVisibility(View.GONE);
        }
        if(position == selectedDates.size()-1)
        {
            holder.nextDayLog.setVisibility(View.GONE);
        }
        // A one-element array lets the anonymous listeners change the captured index, since a
        // captured local must be effectively final.
        final int[] cardPosition = {position};

        // With a single Uri there is nowhere to step, so both arrows go.
        if(selectedPDFViews.size() == 1)
        {
            holder.previousDayLog.setVisibility(View.GONE);
            holder.nextDayLog.setVisibility(View.GONE);
        }
        holder.previousDayLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-decrement moves back one before use; the back arrow is hidden at index 0, so
                // a tap from index 1 reaches 0 and the first branch hides it again.
                currLogPosition = --cardPosition[0];

                if(currLogPosition == 0)
                {
                    holder.previousDayLog.setVisibility(View.GONE);
                    holder.nextDayLog.setVisibility(View.VISIBLE);

                    holder.pdfLogsDate.setText(selectedDates.get(currLogPosition));
                    // The PDF is rebuilt from the date string through createURI, not read from
                    // selectedPDFViews.
                    holder.pdfLogsView.fromUri(createURI(selectedDates.get(currLogPosition))).load();
                }
                else if(currLogPosition == (selectedDates.size()-2))
                {
                    holder.previousDayLog.setVisibility(View.VISIBLE);
                    holder.nextDayLog.setVisibility(View.VISIBLE);

                    holder.pdfLogsDate.setText(selectedDates.get(currLogPosition));
                    holder.pdfLogsView.fromUri(createURI(selectedDates.get(currLogPosition))).load();
                }
                else
                {
                    holder.previousDayLog.setVisibility(View.VISIBLE);
                    holder.nextDayLog.setVisibility(View.VISIBLE);

                    holder.pdfLogsDate.setText(selectedDates.get(currLogPosition));
                    holder.pdfLogsView.fromUri(createURI(selectedDates.get(currLogPosition))).load();
                }
            }
        });


        holder.nextDayLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment; the check below loads only indexes up to the last date.
                currLogPosition = ++cardPosition[0];

                if(currLogPosition <= (selectedDates.size()-1))
                {

                    // Reaching the last index hides the forward arrow: with three dates, stepping
                    // 1 to 2 equals size minus 1.
                    if(currLogPosition == (selectedDates.size()-1))
                    {
                        holder.nextDayLog.setVisibility(View.GONE);
                        holder.previousDayLog.setVisibility(View.VISIBLE);

                        holder.pdfLogsDate.setText(selectedDates.get(currLogPosition));
                        holder.pdfLogsView.fromUri(createURI(selectedDates.get(currLogPosition))).load();
                    }
                    else
                    {
                        holder.nextDayLog.setVisibility(View.VISIBLE);
                        holder.previousDayLog.setVisibility(View.VISIBLE);

                        holder.pdfLogsDate.setText(selectedDates.get(currLogPosition));
                        holder.pdfLogsView.fromUri(createURI(selectedDates.get(currLogPosition))).load();
                    }
                }
            }
        });


    }

    public Uri createURI(String date)
    {
        // Slashes become dashes so the date string carries no path separators into the file name,
        // for example a/b/c becomes a-b-c.
        File file = ValidationUtils.generateTempImageFile_PDF(date.replaceAll("/", "-"));
        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.tsengvn.pcs.my.package.name.provider", file);
    }

    @Override
    public int getItemCount() {
        return selectedDates.size();
    }

    /**
     * Looks up one card's arrow, PDF and date views once, so binding and the listeners reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView previousDayLog;
        ImageView nextDayLog;
        PDFView pdfLogsView;
        TextView pdfLogsDate;


        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            previousDayLog = (ImageView) itemView.findViewById(R.id.previous_day_pdf);
            nextDayLog = (ImageView) itemView.findViewById(R.id.next_day_pdf);
            pdfLogsView = (PDFView) itemView.findViewById(R.id.pdf_logs_view);
            pdfLogsDate = (TextView) itemView.findViewById(R.id.pdf_logs_date);
            // As an inner class it reads the adapter's mActivity and writes the adapter's myFM on
            // each holder creation.
            myFM = mActivity.getFragmentManager();

        }
    }

}

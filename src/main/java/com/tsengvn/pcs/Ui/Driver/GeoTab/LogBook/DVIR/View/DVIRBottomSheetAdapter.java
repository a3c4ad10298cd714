/*
 * Shows a searchable checklist of inspection parts for a truck or trailer, grouped under letter
 * headers, where each part row can be checked and given a remark. The constructor builds a fixed
 * part list for the type and marks the parts already in the report. Each getItemCount call filters
 * and sorts the parts, groups them by first letter, and rebuilds the position maps that
 * onBindViewHolder reads, so binding depends on that count having run first. Selection, remark and
 * expansion state live on the shared DVIRDefect objects, so they survive filtering and view
 * recycling. Totals and selected counts are pushed to the owning bottom sheet during each count.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DVIRBottomSheetAdapter extends RecyclerView.Adapter<DVIRBottomSheetAdapter.ViewHolder> {

    Context context;
    DVIRBottomSheet bottomSheet;
    String type;
    DVIRReport dvirReport;
    boolean isDarkMode;
    /**
     * Filter text. Null or empty shows every part; otherwise a part is kept when its lower-cased
     * name contains the lower-cased text.
     */
    String searchText;
    /**
     * Master checklist, filled once by the constructor. Filtered lists and sections hold
     * references to these same objects, so a check, remark or expansion set through any row stays
     * on the part after the filter changes.
     */
    ArrayList<DVIRDefect> parts = new ArrayList<>();
    /**
     * One entry per section header, holding its adapter position and the letter shown. Rebuilt on
     * every getItemCount call.
     */
    ArrayList<Pair<Integer, String>> sectionHeaderIndexes = new ArrayList<>();
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * Maps each part row's adapter position to (section index, index inside that section's
     * sectionParts). Header positions have no entry.
     */
    HashMap<Integer, Pair<Integer, Integer>> sectionDictionary = new HashMap<>();
    /**
     * Controls the check box, Clear button and comment field; while false the rows are read-only.
     * It is read on each bind, so a change shows only after the next rebind.
     */
    boolean canBeUpdated = false;

    public DVIRBottomSheetAdapter(Context context, DVIRReport dvirReport,
                                  String type, DVIRBottomSheet bottomSheet) {
        this.context = context;
        isDarkMode = new SaveData.General(context).getIsDarkMode();
        this.type = type;
        this.bottomSheet = bottomSheet;
        this.dvirReport = dvirReport;
        // Only the exact value "Truck" selects the truck list, with typeID "1" and equipment type
        // "TK". Any other value, including "Trailer", gets the trailer list with "2" and "TR".
        if (type.equals("Truck")) {
            parts.add(new DVIRDefect("Air Compressor", "1", "TK"));
            parts.add(new DVIRDefect("Air Lines", "1", "TK"));
            parts.add(new DVIRDefect("Battery", "1", "TK"));
            parts.add(new DVIRDefect("Belts and Hoses", "1", "TK"));
            parts.add(new DVIRDefect("Body", "1", "TK"));
            parts.add(new DVIRDefect("Brake Accessories", "1", "TK"));
            parts.add(new DVIRDefect("Brakes, Parking", "1", "TK"));
            parts.add(new DVIRDefect("Brakes, Service", "1", "TK"));
            parts.add(new DVIRDefect("Clutch", "1", "TK"));
            parts.add(new DVIRDefect("Coupling Devices", "1", "TK"));
            parts.add(new DVIRDefect("Defroster/Heater", "1", "TK"));
            parts.add(new DVIRDefect("Drive Line", "1", "TK"));
            parts.add(new DVIRDefect("Engine", "1", "TK"));
            parts.add(new DVIRDefect("Exhaust", "1", "TK"));
            parts.add(new DVIRDefect("Fifth Wheel", "1", "TK"));
            parts.add(new DVIRDefect("Fluid Levels", "1", "TK"));
            parts.add(new DVIRDefect("Frame and Assembly", "1", "TK"));
            parts.add(new DVIRDefect("Front Axle", "1", "TK"));
            parts.add(new DVIRDefect("Fuel Tanks", "1", "TK"));
            parts.add(new DVIRDefect("Horn", "1", "TK"));
            parts.add(new DVIRDefect("Lights", "1", "TK"));
            parts.add(new DVIRDefect("Mirrors", "1", "TK"));
            parts.add(new DVIRDefect("Muffler", "1", "TK"));
            parts.add(new DVIRDefect("Oil Pressure", "1", "TK"));
            parts.add(new DVIRDefect("Radiator", "1", "TK"));
            parts.add(new DVIRDefect("Rear End", "1", "TK"));
            parts.add(new DVIRDefect("Reflectors", "1", "TK"));
            parts.add(new DVIRDefect("Safety Equipment", "1", "TK"));
            parts.add(new DVIRDefect("Starter", "1", "TK"));
            parts.add(new DVIRDefect("Steering", "1", "TK"));
            parts.add(new DVIRDefect("Suspension System", "1", "TK"));
            parts.add(new DVIRDefect("Tire Chains", "1", "TK"));
            parts.add(new DVIRDefect("Tires", "1", "TK"));
            parts.add(new DVIRDefect("Transmission", "1", "TK"));
            parts.add(new DVIRDefect("Trip Recorder", "1", "TK"));
            parts.add(new DVIRDefect("Wheels and Rims", "1", "TK"));
            parts.add(new DVIRDefect("Windows", "1", "TK"));
            parts.add(new DVIRDefect("Windshield Wipers", "1", "TK"));
            parts.add(new DVIRDefect("Other", "1", "TK"));
        } else {
            parts.add(new DVIRDefect("Brake Connections", "2", "TR"));
            parts.add(new DVIRDefect("Brakes", "2", "TR"));
            parts.add(new DVIRDefect("Coupling Devices", "2", "TR"));
            parts.add(new DVIRDefect("Coupling (King) Pin", "2", "TR"));
            parts.add(new DVIRDefect("Doors", "2", "TR"));
            parts.add(new DVIRDefect("Hitch", "2", "TR"));
            parts.add(new DVIRDefect("Landing Gear", "2", "TR"));
            parts.add(new DVIRDefect("Lights - All", "2", "TR"));
            parts.add(new DVIRDefect("Reflectors/Reflective Tape", "2", "TR"));
            parts.add(new DVIRDefect("Roof", "2", "TR"));
            parts.add(new DVIRDefect("Suspension System", "2", "TR"));
            parts.add(new DVIRDefect("Tarpaulin", "2", "TR"));
            parts.add(new DVIRDefect("Tires", "2", "TR"));
            parts.add(new DVIRDefect("Wheels and Rims", "2", "TR"));
            parts.add(new DVIRDefect("Other", "2", "TR"));
        }
        // Restores report state. A part matches a report defect when both name and typeID are
        // equal; it is then checked and takes that defect's remark. The loop does not stop at a
        // match, so if several report defects match, the last one's remark wins.
        for (DVIRDefect defect : parts) {
            for (DVIRDefect myDefect : dvirReport.defects) {
                if (defect.name.equals(myDefect.name)
                        && defect.typeID.equals(myDefect.typeID)) {
                    defect.selected = true;
                    defect.remark = myDefect.remark;
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both header and part rows, and onBindViewHolder switches between them
        // by visibility. viewType is passed on, but no layout choice depends on it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ak_dvir_template, parent, false);

        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String headerTitle = "";
        boolean isHeader = false;
        // A linear scan of the header list decides whether this position is a header. Example:
        // with no filter on the truck list, position 0 is header "A" and position 3 is header "B".
        for (Pair<Integer, String> thisHeaderIndex : sectionHeaderIndexes) {
            if (thisHeaderIndex.first == position) {
                isHeader = true;
                headerTitle = thisHeaderIndex.second;
                break;
            }
        }
        if (isHeader) {
            holder.layoutLetter.setVisibility(View.VISIBLE);
            holder.layoutOptions.setVisibility(View.GONE);
            holder.rowSeparator.setVisibility(View.GONE);
            holder.tvTitleLetter.setText(headerTitle);
        } else {
            holder.layoutLetter.setVisibility(View.GONE);
            holder.layoutOptions.setVisibility(View.VISIBLE);
            holder.rowSeparator.setVisibility(View.VISIBLE);
            // Looks up the part through sectionDictionary. The position must be a part row from
            // the latest count, or get returns null here.
            DVIRDefect part = sections.get(sectionDictionary.get(position).first).sectionParts
                    .get(sectionDictionary.get(position).second);
            boolean containsSelected = partContainsDVIRDefect(part);
            holder.checkBox.setChecked(containsSelected);
            // Checked parts get the highlight colour on the row, the expandable area and the
            // options bar. Each branch sets all three, so a recycled view never keeps the previous
            // part's colour.
            if (containsSelected) {
                holder.view.setBackgroundColor(Color.parseColor("#E5E5EA"));
                holder.expandableLayout.setBackgroundColor(Color.parseColor("#E5E5EA"));
                holder.layoutOptions.setBackgroundColor(Color.parseColor("#E5E5EA"));
            } else {
                holder.view.setBackgroundColor(Color.WHITE);
                holder.expandableLayout.setBackgroundColor(Color.WHITE);
                holder.layoutOptions.setBackgroundColor(Color.WHITE);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only flips the part's flag. The row's background is recalculated the
                    // next time the row is bound.
                    part.selected = !part.selected;
                }
            });
            holder.checkBox.setClickable(canBeUpdated);
            // Zero duration makes the expansion restored from part.focused apply instantly,
            // instead of animating every time a row scrolls into view.
            holder.expandableLayout.setDuration(0);
            holder.expandableLayout.setExpanded(part.focused);
            if (holder.expandableLayout.isExpanded()) {
                holder.ivArrowDown.animate().rotation(-180f).start();
            } else {
                holder.ivArrowDown.animate().rotation(0f).start();
            }
            holder.tvOptionTitle.setText(part.name);
            holder.ivArrowDown.setOnClickListener(null);
            holder.ivArrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expansion state is stored on the part, not the view, so a recycled holder
                    // opens or closes correctly for whichever part it shows next.
                    part.focused = !part.focused;
                    holder.expandableLayout.toggle();
                    if (holder.expandableLayout.isExpanded()) {
                        holder.ivArrowDown.animate().rotation(-180f).start();
                    } else {
                        holder.ivArrowDown.animate().rotation(0f).start();
                    }
                }
            });
            holder.tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text also fires the attached watcher, which writes "" to this
                    // same part. The direct assignment keeps remark empty either way.
                    holder.etComment.setText("");
                    part.remark = "";
                }
            });
            holder.tvClear.setClickable(canBeUpdated);
            // drop the watcher of the previously bound part so it doesn't receive this part's text
            if (holder.commentWatcher != null) {
                holder.etComment.removeTextChangedListener(holder.commentWatcher);
            }
            // The remark is loaded while no watcher is attached, so displaying it does not write
            // it back to any part.
            holder.etComment.setText(part.remark);
            // A fresh watcher per bind captures this part and copies the full text into its remark
            // after every edit. It is kept on the holder so the next bind can detach it.
            holder.commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    part.remark = s.toString();
                }
            };
            holder.etComment.addTextChangedListener(holder.commentWatcher);
            holder.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false leaves the keyboard action to the default handling.
                    return false;
                }
            });
            // When updates are off, the field cannot take focus or show a cursor, so the remark
            // can be read but not typed into.
            if (canBeUpdated) {
                holder.etComment.setFocusable(true);
                holder.etComment.setCursorVisible(true);
                holder.etComment.setClickable(true);
                holder.etComment.setLongClickable(true);
            } else {
                holder.etComment.setFocusable(false);
                holder.etComment.setCursorVisible(false);
                holder.etComment.setClickable(false);
                holder.etComment.setLongClickable(false);
            }
        }
    }

    /**
     * Selection is read straight from the part's own flag, which the constructor and the check box
     * maintain.
     */
    private boolean partContainsDVIRDefect(DVIRDefect myPart) {
        return myPart.selected;
    }

    @Override
    public int getItemCount() {
        // Rebuilds the section list and both position maps from scratch on every call, so a new
        // searchText takes effect at the next count. Example, truck list with no filter: header
        // "A" sits at 0, Air Compressor and Air Lines at 1 and 2 map to (0,0) and (0,1). Header
        // "B" sits at 3, and its six parts at 4 to 9 map to (1,0) to (1,5).
        int result = 0;
        sectionDictionary.clear();
        sectionHeaderIndexes.clear();
        int section = 0;
        sections = getSections();
        for (Section thisSection : sections) {
            sectionHeaderIndexes.add(new Pair<>(result, thisSection.sectionLetter));
            result++;
            for (int i = 0; i < thisSection.sectionParts.size(); i++) {
                sectionDictionary.put(result, new Pair<>(section, i));
                result++;
            }
            section++;
        }

        return result;
    }

    /**
     * Holds the views of one row. commentWatcher remembers the text watcher attached at the last
     * bind so it can be removed before rebinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout container, layoutLetter;
        RelativeLayout layoutOptions;
        TextView tvTitleLetter, tvOptionTitle, tvClear;
        ImageView ivArrowDown;
        EditText etComment;
        CheckBox checkBox;
        View rowSeparator;
        ExpandableLayout expandableLayout;
        TextWatcher commentWatcher;

        public ViewHolder(View myView, int viewType) {
            super(myView);
            view = myView;
            rowSeparator = view.findViewById(R.id.rowSeparator);
            expandableLayout = view.findViewById(R.id.expandableLayout);
            layoutLetter = view.findViewById(R.id.layoutLetter);
            layoutOptions = view.findViewById(R.id.layoutOptions);
            ivArrowDown = view.findViewById(R.id.ivArrowDown);
            checkBox = view.findViewById(R.id.checkBox);
            tvTitleLetter = view.findViewById(R.id.tvTitleLetter);
            tvOptionTitle = view.findViewById(R.id.tvOptionTitle);
            etComment = view.findViewById(R.id.etComment);
            tvClear = view.findViewById(R.id.tvClear);
            container = view.findViewById(R.id.container);
        }
    }

    /**
     * One header group produced by getSections: a letter and the filtered parts whose names start
     * with it.
     */
    public class Section {
        /**
         * sectionLetter is the first character of the part names in this section, upper-cased, used as the
         * header title.
         */
        public String sectionLetter = "";
        public ArrayList<DVIRDefect> sectionParts = new ArrayList<>();
    }

    /**
     * Returns the parts that pass the search filter, sorted by name ignoring case. It also reports
     * the filtered count, and the number of checked parts within it, to the bottom sheet; checked
     * parts hidden by the filter are not counted. Because getItemCount calls this, both displays
     * refresh on every count.
     */
    private ArrayList<DVIRDefect> getParts() {
        ArrayList<DVIRDefect> tempParts = new ArrayList<>();
        for (DVIRDefect part : parts) {
            if (searchText != null && !searchText.isEmpty()) {
                if (part.name.toLowerCase().contains(searchText.toLowerCase())) {
                    tempParts.add(part);
                }
            } else {
                tempParts.add(part);
            }
        }
        Collections.sort(tempParts, new Comparator<DVIRDefect>() {
            @Override
            public int compare(DVIRDefect part1, DVIRDefect part2) {
                return String.CASE_INSENSITIVE_ORDER.compare(part1.name, part2.name);
            }
        });
        bottomSheet.updateResultsTotal(tempParts.size());
        int selected = 0;
        for (DVIRDefect part : tempParts) {
            if (part.selected) {
                selected++;
            }
        }
        bottomSheet.callbackCall(selected);
        return tempParts;
    }

    /**
     * Groups the filtered parts by upper-cased first letter into one Section per letter. Example:
     * "Fifth Wheel", "Fluid Levels", "Frame and Assembly", "Front Axle" and "Fuel Tanks" all land
     * under "F" in that order.
     */
    private ArrayList<Section> getSections() {
        ArrayList<Section> sectionList = new ArrayList<>();

        // group parts by section letter
        TreeMap<String, ArrayList<DVIRDefect>> myParts = new TreeMap<>();
        for (DVIRDefect part : getParts()) {
            // Names must be non-empty, because charAt(0) throws on an empty name. The key is
            // upper-cased, and TreeMap orders keys by natural String order, so headers appear
            // alphabetically, one per letter.
            String key = String.valueOf(Character.toUpperCase(part.name.charAt(0)));
            if (myParts.get(key) == null) {
                myParts.put(key, new ArrayList<>());
            }
            myParts.get(key).add(part);
        }

        // build one section per letter with its parts sorted
        for (String key : myParts.keySet()) {
            Section section = new Section();
            section.sectionLetter = key;
            if (myParts.get(key) != null) {
                // Within a section the list is ordered by name ignoring case, the same order
                // getParts already produced.
                Collections.sort(myParts.get(key), new Comparator<DVIRDefect>() {
                    @Override
                    public int compare(DVIRDefect part1, DVIRDefect part2) {
                        return String.CASE_INSENSITIVE_ORDER.compare(part1.name, part2.name);
                    }
                });
            }
            section.sectionParts = myParts.get(key);
            sectionList.add(section);
        }


        return sectionList;
    }
}

/*
 * Lists the defect parts of one inspection template as an alphabetical, sectioned list inside a
 * bottom sheet. getItemCount filters and sorts the parts (getParts), groups them by the
 * upper-cased first letter of their short name (getSections), and rebuilds two position maps.
 * onBindViewHolder then reads those maps, so binding relies on the counting pass having run first.
 * Each adapter position is either a letter header or one part row, and a part row holds one
 * inflated sub-view per defect. Check, focus and remark state is kept on the model objects
 * themselves, so rebinding or recycling a row restores what the user set.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View;

import android.app.Activity;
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
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DVIRGeotabBottomSheetAdapter extends RecyclerView.Adapter<DVIRGeotabBottomSheetAdapter.ViewHolder> {

    /**
     * When non-empty, only parts whose short name contains this text, ignoring case, are listed.
     */
    String searchText;
    Context context;
    boolean isDarkMode;
    DefectModel.Result defectModel;
    String type;
    DVIRReport dvirReport;
    DVIRGeotabBottomSheet bottomSheet;
    /**
     * Adapter positions of the letter headers, each paired with its letter; rebuilt on every
     * getItemCount call.
     */
    ArrayList<Pair<Integer, String>> sectionHeaderIndexes = new ArrayList<>();
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * Maps each part-row position to (section index, part index within that section), for example
     * position 2 to (0, 1); header positions have no entry.
     */
    HashMap<Integer, Pair<Integer, Integer>> sectionDictionary = new HashMap<>();
    /**
     * While false, the defect check boxes, the clear action and the comment fields are not
     * interactive.
     */
    boolean canBeUpdated = false;

    public DVIRGeotabBottomSheetAdapter(Context context, DefectModel.Result defectModel, DVIRReport dvirReport, String type, DVIRGeotabBottomSheet bottomSheet) {
        this.context = context;
        // The dark-mode setting is read once here, so a later change of the setting is not picked
        // up by this adapter.
        this.isDarkMode = new SaveData.General(context).getIsDarkMode();
        this.defectModel = defectModel;
        this.type = type;
        this.bottomSheet = bottomSheet;
        this.dvirReport = dvirReport;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_dvir_template, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isSection = false;
        String sectionLetter = "";

        // Linear scan over the headers; a position is a header only if it appears in
        // sectionHeaderIndexes.
        for (Pair<Integer, String> headerIndex : sectionHeaderIndexes) {
            if (headerIndex.first == position) {
                isSection = true;
                sectionLetter = headerIndex.second;
                break;
            }
        }

        // Recycled holders still carry the defect views of their previous part, so these are
        // dropped before any rebind; otherwise defects would pile up in the row.
        holder.container.removeAllViews();
        if (isSection) {
            holder.layoutLetter.setVisibility(View.VISIBLE);
            holder.layoutOptions.setVisibility(View.GONE);
            holder.rowSeparator.setVisibility(View.GONE);
            holder.tvTitleLetter.setText(sectionLetter);
        } else {
            holder.layoutLetter.setVisibility(View.GONE);

            holder.layoutOptions.setVisibility(View.VISIBLE);
            holder.rowSeparator.setVisibility(View.VISIBLE);

            // first indexes sections and second indexes that section's parts.
            int sectionIndex = sectionDictionary.get(position).first;
            int partIndex = sectionDictionary.get(position).second;
            DefectModel.Part part = sections.get(sectionIndex).sectionParts.get(partIndex);

            //The part is shown as checked when any of its defects is selected
            boolean containsSelectedDefect = partContainsDVIRDefect(part);
            holder.checkBox.setChecked(containsSelectedDefect);
            if (containsSelectedDefect) {
                holder.view.setBackgroundColor(Color.parseColor("#E5E5EA"));
                holder.expandableLayout.setBackgroundColor(Color.parseColor("#E5E5EA"));
                holder.layoutOptions.setBackgroundColor(Color.parseColor("#E5E5EA"));
            } else {
                holder.view.setBackgroundColor(Color.WHITE);
                holder.expandableLayout.setBackgroundColor(Color.WHITE);
                holder.layoutOptions.setBackgroundColor(Color.WHITE);
            }
            // The part check box only mirrors its defects; it changes through the defect check
            // boxes inside the row.
            holder.checkBox.setClickable(false);
            // Zero duration makes restoring the saved expansion on bind instant instead of
            // animated.
            holder.expandableLayout.setDuration(0);
            // Expansion comes from part.focused rather than from the holder, because holders are
            // reused across different parts.
            holder.expandableLayout.setExpanded(part.focused);

            if (holder.expandableLayout.isExpanded()) {
                holder.ivArrowDown.animate().rotation(-180).start();
            } else {
                holder.ivArrowDown.animate().rotation(0).start();
            }

            // The short name is the last element of a split with limit 3: "X Y Brake Lines" gives
            // ["X", "Y", "Brake Lines"] and shows "Brake Lines", while "Tires" has one element and
            // shows itself.
            String[] partName = part.getName().split(" ", 3);
            int lastPartNameIndex = Math.max(0, partName.length - 1);
            String shortPartName = partName[lastPartNameIndex];
            holder.tvOptionTitle.setText(shortPartName);

            holder.ivArrowDown.setOnClickListener(null);
            holder.ivArrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping part.focused keeps the model in step with the view, so the
                    // expansion survives recycling.
                    part.focused = !part.focused;
                    holder.expandableLayout.toggle();
                    if (holder.expandableLayout.isExpanded()) {
                        holder.ivArrowDown.animate().rotation(-180).start();
                    } else {
                        holder.ivArrowDown.animate().rotation(0).start();
                    }
                }
            });
            // position is captured by the defect check-box listeners so they can refresh this row.
            inflateSubCategories(part, holder.container, position);
        }
    }

    /**
     * True as soon as one defect of the part is selected; a part with no defects gives false.
     */
    private boolean partContainsDVIRDefect(DefectModel.Part part) {
        boolean containsDefect = false;

        for (DefectModel.Defect defect : part.getDefects()) {
            if (defect.selected) {
                containsDefect = true;
                break;
            }
        }

        return containsDefect;
    }

    private void inflateSubCategories(DefectModel.Part part, LinearLayout container, int position) {
        // The context must be an Activity here, or the cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        for (DefectModel.Defect defect : part.getDefects()) {
            View view = layoutInflater.inflate(R.layout.item_dvir_sub_template, null);
            TextView tvOptionTitle = view.findViewById(R.id.tvOptionTitle);
            tvOptionTitle.setText(defect.getName());

            EditText etComment = view.findViewById(R.id.etComment);
            // The text is set before the watcher is added, so loading the saved remark does not
            // write it back into the model.
            etComment.setText(defect.remark);

            ImageView ivArrowDown = view.findViewById(R.id.ivArrowDown);

            ExpandableLayout expandableLayout = view.findViewById(R.id.expandableLayout);

            RelativeLayout layoutOptions = view.findViewById(R.id.layoutOptions);
            if (defect.selected) {
                view.setBackgroundColor(Color.parseColor("#E5E5EA"));
                layoutOptions.setBackgroundColor(Color.parseColor("#E5E5EA"));
                expandableLayout.setBackgroundColor(Color.parseColor("#E5E5EA"));
            } else {
                view.setBackgroundColor(Color.WHITE);
                layoutOptions.setBackgroundColor(Color.WHITE);
                expandableLayout.setBackgroundColor(Color.WHITE);
            }
            CheckBox checkBox = view.findViewById(R.id.checkBox);
            checkBox.setChecked(defect.selected);

            // Passing false restores the defect's expansion without animation.
            expandableLayout.setExpanded(defect.focused, false);

            etComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is stored straight into the defect, so the remark outlives this
                    // view when the row is rebound.
                    defect.remark = s.toString();
                }
            });

            etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false leaves the editor action to the default handling.
                    return false;
                }
            });

            ivArrowDown.setOnClickListener(null);
            ivArrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defect.focused = !defect.focused;
                    expandableLayout.toggle();
                    if (expandableLayout.isExpanded()) {
                        ivArrowDown.animate().rotation(-180).start();
                    } else {
                        ivArrowDown.animate().rotation(0).start();
                    }
                }
            });

            checkBox.setOnClickListener(null);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the defect and then rebinding the whole part row recomputes the
                    // part's check mark and background, and re-inflates its defects with the new
                    // state.
                    defect.selected = !defect.selected;
                    notifyItemChanged(position);
                }
            });

            checkBox.setClickable(canBeUpdated);


            TextView tvClear = view.findViewById(R.id.tvClear);
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text also fires the watcher, which empties remark as well.
                    etComment.setText("");
                    defect.remark = "";
                }
            });
            tvClear.setClickable(canBeUpdated);

            // Focus, cursor, click and long click are switched together, so a read-only comment
            // can be neither edited nor selected.
            if(canBeUpdated) {
                etComment.setFocusable(true);
                etComment.setCursorVisible(true);
                etComment.setClickable(true);
                etComment.setLongClickable(true);
            } else {
                etComment.setFocusable(false);
                etComment.setCursorVisible(false);
                etComment.setClickable(false);
                etComment.setLongClickable(false);
            }

            container.addView(view);
        }
    }

    /**
     * Besides counting, this rebuilds sections, sectionHeaderIndexes and sectionDictionary, and
     * through getParts reports totals to the bottom sheet, so this work repeats each time the
     * RecyclerView asks for the count. Example: section A with 2 parts and section B with 1 part
     * give header A at 0, parts at 1 (0,0) and 2 (0,1), header B at 3, part at 4 (1,0), and a
     * count of 5.
     */
    @Override
    public int getItemCount() {

        // With no parts the count is 0, and the maps from the previous pass are left as they were.
        if (this.defectModel.getParts() == null) {
            return 0;
        } else {
            sectionDictionary.clear();
            sectionHeaderIndexes.clear();
            int counter = 0;
            sections = getSections();
            int sectionsCounter = 0;
            for (Section section : sections) {
                //add section header
                sectionHeaderIndexes.add(Pair.create(counter, section.sectionLetter));
                counter++;
                for (int rowCounter = 0; rowCounter < section.sectionParts.size(); rowCounter++) {

                    //add row
                    sectionDictionary.put(counter, Pair.create(sectionsCounter, rowCounter));
                    counter++;
                }

                sectionsCounter++;
            }
            return counter;
        }
    }

    /**
     * Keeps the parts whose full name starts with type, applies the search filter to the short
     * name only, and sorts by short name ignoring case.
     */
    private ArrayList<DefectModel.Part> getParts() {

        ArrayList<DefectModel.Part> parts = new ArrayList<>();

        for(DefectModel.Part part : defectModel.getParts()) {
            if (part.getName().startsWith(type)) {
                String[] partName = part.getName().split(" ", 3);
                int lastPartNameIndex = Math.max(0, partName.length - 1);
                String shortPartName = partName[lastPartNameIndex];
                if(searchText != null && !searchText.isEmpty()) {
                    if(shortPartName.toLowerCase().contains(searchText.toLowerCase())) {
                        parts.add(part);
                    }
                } else {
                    parts.add(part);
                }
            }
        }

        Collections.sort(parts, new Comparator<DefectModel.Part>() {
            @Override
            public int compare(DefectModel.Part part, DefectModel.Part t1) {
                String[] partName = part.getName().split(" ", 3);
                int lastPartNameIndex = Math.max(0, partName.length - 1);
                String shortPartName = partName[lastPartNameIndex];
                String[] partName1 = t1.getName().split(" ", 3);
                int lastPartName1Index = Math.max(0, partName1.length - 1);
                String shortPartName1 = partName1[lastPartName1Index];
                return String.CASE_INSENSITIVE_ORDER.compare(shortPartName, shortPartName1);
            }
        });

        // The bottom sheet gets the number of matching parts, then how many of them have at least
        // one selected defect.
        bottomSheet.updateResultsTotal(parts.size());

        int selectedTotal = 0;
        for(DefectModel.Part part : parts) {
            if(partContainsDVIRDefect(part)) {
                selectedTotal++;
            }
        }
        bottomSheet.callbackCall(selectedTotal);

        return parts;
    }

    private ArrayList<Section> getSections() {

        ArrayList<Section> sections = new ArrayList<>();

        // TreeMap orders letters by string order; letters are upper-cased below, so "a" and "A"
        // form one section.
        TreeMap<String, ArrayList<DefectModel.Part>> dictionary = new TreeMap<>();
        for (DefectModel.Part part : getParts()) {
            String[] partName = part.getName().split(" ", 3);
            int lastPartNameIndex = Math.max(0, partName.length - 1);
            String shortPartName = partName[lastPartNameIndex];
            // The section key is the first character of the short name, upper-cased.
            String firstLetter = String.valueOf(Character.toUpperCase(shortPartName.charAt(0)));
            if (dictionary.get(firstLetter) == null) {
                dictionary.put(firstLetter, new ArrayList<DefectModel.Part>());
            }
            dictionary.get(firstLetter).add(part);
        }
        for (String firstLetter : dictionary.keySet()) {
            Section section = new Section();
            section.sectionLetter = firstLetter;

            if(dictionary.get(firstLetter) != null) {
                // Each letter's parts are sorted by short name ignoring case, the same order
                // getParts uses.
                Collections.sort(dictionary.get(firstLetter), new Comparator<DefectModel.Part>() {
                    @Override
                    public int compare(DefectModel.Part part, DefectModel.Part t1) {
                        String[] partName = part.getName().split(" ", 3);
                        int lastPartNameIndex = Math.max(0, partName.length - 1);
                        String shortPartName = partName[lastPartNameIndex];
                        String[] partName1 = t1.getName().split(" ", 3);
                        int lastPartName1Index = Math.max(0, partName1.length - 1);
                        String shortPartName1 = partName1[lastPartName1Index];
                        return String.CASE_INSENSITIVE_ORDER.compare(shortPartName, shortPartName1);
                    }
                });
            }
            section.sectionParts = dictionary.get(firstLetter);
            sections.add(section);
        }

        return sections;
    }

    /**
     * Holds the views of item_dvir_template, which serves both header rows and part rows; viewType
     * is not used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        View rowSeparator;
        ImageView ivArrowDown;
        CheckBox checkBox;
        TextView tvOptionTitle;
        ExpandableLayout expandableLayout;
        LinearLayout container;
        LinearLayout layoutLetter;
        RelativeLayout layoutOptions;
        TextView tvTitleLetter;

        public ViewHolder(@NonNull View view, int viewType) {
            super(view);
            this.view = view;
            rowSeparator = view.findViewById(R.id.rowSeparator);
            expandableLayout = view.findViewById(R.id.expandableLayout);
            layoutLetter = view.findViewById(R.id.layoutLetter);
            layoutOptions = view.findViewById(R.id.layoutOptions);
            ivArrowDown = view.findViewById(R.id.ivArrowDown);
            checkBox = view.findViewById(R.id.checkBox);
            tvTitleLetter = view.findViewById(R.id.tvTitleLetter);
            tvOptionTitle = view.findViewById(R.id.tvOptionTitle);
            container = view.findViewById(R.id.container);
        }
    }

    /**
     * One letter header and the parts listed under it, in display order.
     */
    public class Section {
        public String sectionLetter = "";
        public ArrayList<DefectModel.Part> sectionParts = new ArrayList<>();
    }
}

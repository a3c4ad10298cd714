/*
 * Lists the parts of a defect catalog that have at least one defect recorded in an uncertified
 * DVIR report, grouped under letter headers in a RecyclerView. Each call to getItemCount rebuilds
 * the sections through getSections and getPartsInDVIR and maps every adapter position to either a
 * header or a part row. onBindViewHolder reads those maps, so it depends on RecyclerView having
 * called getItemCount first. A part row shows the part name with a fixed, checked checkbox. It
 * also keeps its expanded state per adapter position and fills its container with one read-only
 * sub row, showing the remark, for each matching recorded defect.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.Pair;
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
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DVIRUncertifiedBottomSheetAdapter extends RecyclerView.Adapter<DVIRUncertifiedBottomSheetAdapter.ViewHolder> {
    Context context;
    boolean isDarkMode;
    /**
     * Adapter position of each header row paired with its section letter, filled by getItemCount
     * and scanned in onBindViewHolder to tell headers from part rows.
     */
    ArrayList<Pair<Integer, String>> sectionHeaderIndexes = new ArrayList<>();
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * Maps a part row's adapter position to (section index, index inside that section); with
     * sections A (two parts) and B (one part) it holds 1→(0,0), 2→(0,1), 4→(1,0).
     */
    HashMap<Integer, Pair<Integer, Integer>> sectionDictionary = new HashMap<>();
    /**
     * Expanded state of part rows keyed by adapter position; a missing key counts as collapsed.
     */
    HashMap<Integer, Boolean> focusedItemDictionary = new HashMap<>();
    HashMap<Pair<Integer, Integer>, Boolean> focusedDefectItemDictionary = new HashMap<>();

    DefectModel.Result defectModel;
    DVIRReport uncertifiedDVIR;


    public DVIRUncertifiedBottomSheetAdapter(Context ctx, DefectModel.Result dirModel, DVIRReport uncertifyDVIR) {
        this.context = ctx;
        this.isDarkMode = new SaveData.General(context).getIsDarkMode();
        this.defectModel = dirModel;
        this.uncertifiedDVIR = uncertifyDVIR;

    }

    /**
     * Header rows and part rows use this same holder and layout; onBindViewHolder switches between
     * them by showing either layoutLetter or layoutOptions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        View rowSeparator;

        ExpandableLayout expandableLayout;
        LinearLayout layoutLetter;
        //Option layout
        RelativeLayout layoutOptions;
        ImageView ivArrowDown;
        CheckBox checkBox;
        TextView tvTitleLetter, tvOptionTitle;
        //SubLayout
        LinearLayout container;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            view = itemView;
            rowSeparator = itemView.findViewById(R.id.rowSeparator);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            layoutLetter = itemView.findViewById(R.id.layoutLetter);
            layoutOptions = itemView.findViewById(R.id.layoutOptions);
            ivArrowDown = itemView.findViewById(R.id.ivArrowDown);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvTitleLetter = itemView.findViewById(R.id.tvTitleLetter);
            tvOptionTitle = itemView.findViewById(R.id.tvOptionTitle);
            container = itemView.findViewById(R.id.container);

        }
    }

    @NonNull
    @Override
    public DVIRUncertifiedBottomSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_dvir_template, parent, false);

        return new DVIRUncertifiedBottomSheetAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isHeader = false;
        String titleLetter = "";

        // Any position not found among the headers is a part row and must be a key of
        // sectionDictionary, because getItemCount gives every position from 0 to count-1 to
        // exactly one of the two.
        for (Pair<Integer, String> obj : sectionHeaderIndexes) {
            //Saving the title letter. This will be setText to the HeaderSection
            if (obj.first == position) {
                isHeader = true;
                titleLetter = obj.second;
                break;
            }
        }

        // Vì đang sử dụng recyclerview recycled nên sẽ bị inflate đè lên. Nếu không removeAllView()
        // phần htr sẽ bị appear bừa bãi
        holder.container.removeAllViews();

        // The separator is hidden on headers and shown on part rows, so a reused holder needs it
        // set in both branches.
        if (isHeader) {
            holder.layoutLetter.setVisibility(View.VISIBLE);
            holder.layoutOptions.setVisibility(View.GONE);
            holder.rowSeparator.setVisibility(View.GONE);

            holder.tvTitleLetter.setText(titleLetter);
        } else {
            holder.layoutLetter.setVisibility(View.GONE);
            holder.layoutOptions.setVisibility(View.VISIBLE);
            holder.rowSeparator.setVisibility(View.VISIBLE);



            // First picks the section, then the part inside it, both taken from the pair stored
            // for this position.
            DefectModel.Part part = sections.get(sectionDictionary.get(position).first).sectionParts.get(sectionDictionary.get(position).second);
            //Module
            boolean isChecked = true;
            // Only parts already present in the report are listed, so the box is always ticked and
            // cannot be changed.
            holder.checkBox.setChecked(isChecked);
            holder.checkBox.setClickable(false);
            holder.tvOptionTitle.setText(part.getName());
            holder.view.setBackgroundColor(Color.parseColor("#E5E5EA"));
            holder.expandableLayout.setBackgroundColor(Color.parseColor("#E5E5EA"));
            holder.layoutOptions.setBackgroundColor(Color.parseColor("#E5E5EA"));

            // The saved state is applied without animation so that a reused holder does not
            // animate from the previous row's state. Any running arrow animation is cancelled
            // before the rotation is set directly.
            boolean isExpanded = Boolean.TRUE.equals(focusedItemDictionary.get(position));
            holder.expandableLayout.setExpanded(isExpanded, false);
            holder.ivArrowDown.animate().cancel();
            holder.ivArrowDown.setRotation(isExpanded ? -180 : 0);
            holder.ivArrowDown.setOnClickListener(null);
            holder.ivArrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click flips the stored state, and a missing entry becomes true. The
                    // position used is the one captured when this row was bound.
                    if (focusedItemDictionary.get(position) != null) {
                        focusedItemDictionary.put(position, !focusedItemDictionary.get(position));
                    } else {
                        focusedItemDictionary.put(position, true);
                    }

                    holder.expandableLayout.toggle();
                    if (holder.expandableLayout.isExpanded()) {
                        holder.ivArrowDown.animate()
                                .rotation(-180)
                                .start();
                    } else {
                        holder.ivArrowDown.animate()
                                .rotation(0)
                                .start();
                    }
                }
            });

            //Nếu không removeAllViews thì sẽ bị lặp lại do đang recycled. Giờ cũng xóa như trên
            holder.container.removeAllViews();
            //Sub layout inflate/layout
            inflateSubCategories(part, holder.container);
        }
    }

    /**
     * For each defect of the part, in the part's own order, adds one sub row per recorded report
     * defect with the same id, so an id listed twice in the report gives two rows. The context
     * must be an Activity for the layout inflater cast.
     */
    private void inflateSubCategories(DefectModel.Part part, LinearLayout parentLayout) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        for (DefectModel.Defect defect : part.getDefects()) {
            for (DVIRDefect selectedDefect : uncertifiedDVIR.defects) {
                if (selectedDefect.defect_id.equals(defect.getId())) {
                    View view = inflater.inflate(R.layout.item_dvir_sub_template, null);
                    TextView tvOptionTitle = view.findViewById(R.id.tvOptionTitle);
                    tvOptionTitle.setText(defect.getName());
                    EditText etComment = view.findViewById(R.id.etComment);
                    ImageView ivArrowDown = view.findViewById(R.id.ivArrowDown);
                    ExpandableLayout expandableLayout = view.findViewById(R.id.expandableLayout);
                    RelativeLayout layoutOptions = view.findViewById(R.id.layoutOptions);

                    view.setBackgroundColor(Color.parseColor("#E5E5EA"));
                    layoutOptions.setBackgroundColor(Color.parseColor("#E5E5EA"));
                    expandableLayout.setBackgroundColor(Color.parseColor("#E5E5EA"));
                    CheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setChecked(true);
                    checkBox.setClickable(false);
                    ivArrowDown.setOnClickListener(null);
                    // This sub row's expanded state is kept in no map, so it is lost when the
                    // parent row is rebound and its container rebuilt.
                    ivArrowDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            expandableLayout.toggle();
                            if (expandableLayout.isExpanded()) {
                                ivArrowDown.animate()
                                        .rotation(-180)
                                        .start();
                            } else {
                                ivArrowDown.animate()
                                        .rotation(0)
                                        .start();
                            }
                        }
                    });

                    // Shows the recorded remark, and the following calls make the field read-only:
                    // no keyboard, no focus, no cursor and no click or long click.
                    etComment.setText(selectedDefect.remark);
                    etComment.setInputType(InputType.TYPE_NULL);
                    etComment.setFocusable(false);
                    etComment.setCursorVisible(false);
                    etComment.setClickable(false);
                    etComment.setLongClickable(false);
                    parentLayout.addView(view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Without parts the list is empty, and the maps are left as they were.
        if (defectModel.getParts() == null) {
            return 0;
        }

        //Total section item
        int count = 0;
        // Both maps are rebuilt from scratch on each call. For sections A with two parts and B
        // with one, A's header takes position 0, its parts 1 and 2, B's header 3 and its part 4,
        // and the method returns 5.
        sectionDictionary.clear();
        sectionHeaderIndexes.clear();

        //Section
        int sectionPosition = 0;
        // The field is replaced here, and onBindViewHolder indexes into this same list.
        sections = getSections();

        //Iterating
        for (Section section : sections) {
            sectionHeaderIndexes.add(new Pair<>(count, section.sectionLetter));
            count += 1;

            //Row items
            for (int i = 0; i < section.sectionParts.size(); i++) {
                //Save position of items
                sectionDictionary.put(count, new Pair<>(sectionPosition, i));
                count += 1;
            }
            sectionPosition += 1;
        }
        return count;
    }

    /**
     * One letter group: the letter shown in the header row and the parts listed under it.
     */
    public class Section {
        public String sectionLetter = "";
        public ArrayList<DefectModel.Part> sectionParts = new ArrayList<>();

    }

    /**
     * Keeps each part in which any defect id equals any defect_id in the report. The inner break
     * and the following check stop both loops at the first match.
     */
    private ArrayList<DefectModel.Part> getPartsInDVIR() {
        ArrayList<DefectModel.Part> parts = new ArrayList<>();
        for (DefectModel.Part part : defectModel.getParts()) {
            boolean isInDVIR = false;
            for (DVIRDefect dvirDefect : uncertifiedDVIR.defects) {
                for (DefectModel.Defect defect : part.getDefects()) {
                    if (defect.getId().equals(dvirDefect.defect_id)) {
                        isInDVIR = true;
                        break;
                    }
                }
                if (isInDVIR) {
                    break;
                }
            }

            if (isInDVIR) {
                parts.add(part);
            }
        }

        // Split with a limit of 3, so the last piece may contain spaces: "Brake Air Line Hose"
        // gives "Brake", "Air" and "Line Hose", and the sort key is "Line Hose", compared
        // case-insensitively.
        Collections.sort(parts, new Comparator<DefectModel.Part>() {
            public int compare(DefectModel.Part s1, DefectModel.Part s2) {
                String[] splitted1 = s1.getName().split(" ", 3);
                String lastWord1 = splitted1[Math.max(0, splitted1.length - 1)];
                String[] splitted2 = s2.getName().split(" ", 3);
                String lastWord2 = splitted2[Math.max(0, splitted2.length - 1)];

                return String.CASE_INSENSITIVE_ORDER.compare(lastWord1, lastWord2);
            }
        });
        return parts;
    }


    //Get section
    private ArrayList<Section> getSections() {
        ArrayList<Section> sectionList = new ArrayList<>();
        // A TreeMap keeps the letters in natural String order; letters are upper-cased below, so
        // each letter gets one section. This local map hides the field of the
        // same name.
        TreeMap<String, ArrayList<DefectModel.Part>> sectionDictionary = new TreeMap<>();

        //Iterating
        ArrayList<DefectModel.Part> partList = getPartsInDVIR();
        for (DefectModel.Part part : partList) {

            String[] splitted = part.getName().split(" ", 3);
            // The section letter is the upper-cased first character of that same last piece, so
            // "Brake Air Line Hose" is filed under "L" and "air hose" under "H".
            String sectionIndex = String.valueOf(Character.toUpperCase(splitted[Math.max(0, splitted.length - 1)].charAt(0)));
            if (sectionDictionary.get(sectionIndex) == null) {
                //If section is null => create and add to Dictionary
                sectionDictionary.put(sectionIndex, new ArrayList<>());
            }
            //Add item to the array
            sectionDictionary.get(sectionIndex).add(part);
        }

        //Now each element in Dictionary is a section (title letter).
        for (String key : sectionDictionary.keySet()) {
            Section section = new Section();
            section.sectionLetter = key;


            //Sort list part
            if (sectionDictionary.get(key) != null) {
                // Same last-piece, case-insensitive order as in getPartsInDVIR; the parts already
                // arrive in that order, and this sort keeps each section's list sorted on its own.
                Collections.sort(sectionDictionary.get(key), new Comparator<DefectModel.Part>() {
                    @Override
                    public int compare(DefectModel.Part o1, DefectModel.Part o2) {
                        String[] splitted1 = o1.getName().split(" ", 3);
                        String lastWord1 = splitted1[Math.max(0, splitted1.length - 1)];
                        String[] splitted2 = o2.getName().split(" ", 3);
                        String lastWord2 = splitted2[Math.max(0, splitted2.length - 1)];

                        return String.CASE_INSENSITIVE_ORDER.compare(lastWord1, lastWord2);

                    }
                });
            }

            section.sectionParts = sectionDictionary.get(key);
            sectionList.add(section);
        }

        return sectionList;
    }
}

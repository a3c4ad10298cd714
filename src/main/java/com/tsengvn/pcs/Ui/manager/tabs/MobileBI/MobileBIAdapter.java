/*
 * Shows a list of report entries whose contents are fixed once the constructor builds reportList.
 * In placeholder mode the list holds only blank rows, and the placeholder layout is used.
 * Otherwise it loads reports from the local database and drops those whose dashboard type matches
 * none of the user's roles. currentType then picks which reports are shown: dashboards, all
 * reports by name, up to ten visited reports, or favorites, in each case except dashboards
 * narrowed by the search text. The ViewHolder sets up views, hides fields and applies dark-mode
 * colours at creation, while binding fills in text and icons and opens MobileBI for the tapped
 * report.
 */
package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class MobileBIAdapter extends RecyclerView.Adapter<MobileBIAdapter.ViewHolder> {

    /**
     * Rows shown by the adapter; getItemCount returns its size and binding indexes it by position.
     */
    ArrayList<MobileBIModel.PowerBIReport> reportList;
    Context context;

    /**
     * Selects the list built in the constructor: 1 is dashboards, 2 is reports by name, 3 is
     * visited reports, 4 is favorites; any other value leaves a non-placeholder list empty.
     */
    private int currentType;

    boolean isDarkMode = false;

    SQLiteDBHandler db;

    /**
     * When true, every row uses the placeholder layout, and both the ViewHolder and
     * onBindViewHolder skip all view lookups and binding.
     */
    boolean isPlaceHolder;

    /**
     * Compared against upper-cased display names with contains, so it must already be upper case;
     * an empty string disables filtering.
     */
    String searchString_UpperCase = "";

    public MobileBIAdapter(Context context, int currentType, boolean isPlaceHolder, String searchString_UpperCase) {
        this.context = context;
        this.currentType = currentType;
        this.isPlaceHolder = isPlaceHolder;
        this.searchString_UpperCase = searchString_UpperCase;
        reportList = new ArrayList<MobileBIModel.PowerBIReport>();

        SaveData.General pref_general = new SaveData.General(context);
        SaveData.UserData pref_userData = new SaveData.UserData(context);

        isDarkMode = pref_general.getIsDarkMode();

        if (isPlaceHolder) {
            // Placeholder rows carry blank fields because binding returns before reading them;
            // only how many rows there are matters.
            reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));
            reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));
            reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));

            // Type 1 gets three placeholder rows and every other type gets six.
            if (currentType != 1) {
                reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));
                reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));
                reportList.add(new MobileBIModel.PowerBIReport("", "", "", false, 0, new Timestamp(new Date()), "","",""));
            }
        } else {

            db = PCSApp.getInstance().getDatabaseInstance();
            // Replaces the list created above, so only the branches below fill it.
            reportList = new ArrayList<>();

            ArrayList<MobileBIModel.PowerBIReport> all_reports = db.getAllReports();

            // Keep only the reports whose dashboard type matches one of the user's roles
            for (int i = 0; i < all_reports.size(); i++) {

                MobileBIModel.PowerBIReport item = all_reports.get(i);

                // The empty branches keep the item. Removing it shifts the next item into index i,
                // so i-- makes the loop's i++ land on i again. For example, removing index 2 moves
                // the old index 3 to 2, and that item is checked next instead of being skipped.
                if (pref_userData.getUserRole().contains(Constants.USER_ROLE_DISPATCH) && item.getDashboard_type().equals("Dispatch")) {
                } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_OPERATIONS) && item.getDashboard_type().equals("Operations")) {
                } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_FINANCE) && item.getDashboard_type().equals("Finance")) {
                } else {
                    all_reports.remove(item);
                    i--;
                }
            }

            // Dashboards come from their own query and repeat the role check here, so the filtered
            // all_reports is not used and no search filter applies.
            if (currentType == 1) { //Dashboard

                ArrayList<MobileBIModel.PowerBIReport> all_dashboards = db.getAllReports_Dashboard();
                Collections.sort(all_dashboards, MobileBIModel.PowerBIReport.DashboardNameComparator);

                for (int i = 0; i < all_dashboards.size(); i++) {
                    MobileBIModel.PowerBIReport item = all_dashboards.get(i);

                    if (pref_userData.getUserRole().contains(Constants.USER_ROLE_DISPATCH) && item.getDashboard_type().equals("Dispatch")) {
                        reportList.add(item);
                    } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_OPERATIONS) && item.getDashboard_type().equals("Operations")) {
                        reportList.add(item);
                    } else if (pref_userData.getUserRole().contains(Constants.USER_ROLE_FINANCE) && item.getDashboard_type().equals("Finance")) {
                        reportList.add(item);
                    }
                }

            } else if (currentType == 2) { //Report

                // Adds every role-allowed report in name order, or only those whose upper-cased
                // display name contains the search text.
                Collections.sort(all_reports, MobileBIModel.PowerBIReport.ReportNameComparator);

                for (int i = 0; i < all_reports.size(); i++) {
                    if (searchString_UpperCase.equals("")) {
                        reportList.add(all_reports.get(i));
                    } else {
                        if (all_reports.get(i).getDisplay_name().toUpperCase().contains(searchString_UpperCase)) {
                            reportList.add(all_reports.get(i));
                        }
                    }
                }

            } else if (currentType == 3) {

                // The size check runs before each item is examined, so the list stops at ten
                // entries. Only reports with a non-zero visit counter count toward those ten,
                // taken in the order the date comparator gives.
                Collections.sort(all_reports, MobileBIModel.PowerBIReport.ReportDateComparator);

                for (int i = 0; i < all_reports.size(); i++) {
                    if (reportList.size() == 10) {
                        break;
                    }
                    if (all_reports.get(i).getVisit_counter() > 0) {
                        if (searchString_UpperCase.equals("")) {
                            reportList.add(all_reports.get(i));
                        } else {
                            if (all_reports.get(i).getDisplay_name().toUpperCase().contains(searchString_UpperCase)) {
                                reportList.add(all_reports.get(i));
                            }
                        }
                    }
                }

            } else if (currentType == 4) {

                // Favorites keep the database order, since this branch does not sort.
                for (int i = 0; i < all_reports.size(); i++) {
                    if (all_reports.get(i).getIsFavorite_yn()) {
                        if (searchString_UpperCase.equals("")) {
                            reportList.add(all_reports.get(i));
                        } else {
                            if (all_reports.get(i).getDisplay_name().toUpperCase().contains(searchString_UpperCase)) {
                                reportList.add(all_reports.get(i));
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public MobileBIAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The layout follows the adapter-wide flag, not viewType, so every row in one adapter has
        // the same layout.
        if (isPlaceHolder) {
            v = LayoutInflater.from(context).inflate(R.layout.item_powerbi_placeholder, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_powerbi, parent, false);
        }

        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final MobileBIAdapter.ViewHolder holder, final int position) {

        // Placeholder holders looked up no views, so binding must stop here before touching holder
        // fields.
        if (isPlaceHolder) {
            return;
        }

        final MobileBIModel.PowerBIReport report = reportList.get(position);

        String displayName_String = report.getDisplay_name();

        // Splits at the first "(" only and puts the bracketed part on a second line, so "Sales
        // (West)" becomes "Sales \n(West)". With no "(", the array has one element, reading index
        // 1 throws, and the name is left unchanged.
        try {
            String[] display_name_array = displayName_String.split("\\(", 2);
            displayName_String = display_name_array[0] + "\n(" + display_name_array[1];
        } catch (Exception e) {
        }

        Util.highlightTextView(searchString_UpperCase, displayName_String, holder.tv_title);

        // A report never visited shows the not-applicable string instead of a formatted last-visit
        // time.
        if (report.getVisit_counter() != 0) {
            TimeDateUtil timeUtil = new TimeDateUtil(context);
            String parsedDate = timeUtil.formatString("MM/dd/yyyy HH:mm:ss", "MM/dd hh:mm a", report.getLast_visit_date(), "HQ", "HQ");
            holder.tv_lastViewTime.setText(parsedDate);
        } else {
            holder.tv_lastViewTime.setText(context.getString(R.string.non_applicable));
        }

        // Only the lowercase values "dashboard" and "report" set the label; any other value leaves
        // the text as it is.
        if (report.getType().equals("dashboard")) {
            holder.tv_type.setText("Dashboard");
        } else if (report.getType().equals("report")) {
            holder.tv_type.setText("Report");
        }

        // The icon is chosen by dashboard type; an empty or unknown type sets no image.
        if (report.getDashboard_type().equals("Finance")) {
            holder.iv_avatar.setImageResource(R.drawable.ic_powerbi_finance);
        } else if (report.getDashboard_type().equals("Operations")) {
            holder.iv_avatar.setImageResource(R.drawable.ic_powerbi_operations);
        } else if (report.getDashboard_type().equals("Dispatch")) {
            holder.iv_avatar.setImageResource(R.drawable.ic_powerbi_dispatch);
        } else if (report.getDashboard_type().equals("")) {

        }

        // The listener captures this position's report, and MobileBI receives only its report_id.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, MobileBI.class);
                i.putExtra("report_id", report.getReport_id());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    /**
     * Declared as an inner class so its constructor can read the adapter's isPlaceHolder,
     * currentType, isDarkMode and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_title;
        TextView tv_lastViewTime;
        TextView tv_type;
        CardView root;

        public ViewHolder(View v, int itemViewType) {
            super(v);

            if (isPlaceHolder) {
                return;
            }

            root = v.findViewById(R.id.root);
            iv_avatar = v.findViewById(R.id.iv_avatar);
            tv_title = v.findViewById(R.id.tv_title);
            tv_lastViewTime = v.findViewById(R.id.tv_lastViewTime);
            tv_type = v.findViewById(R.id.tv_type);
            // The forward card in the shared item layout is hidden on every non-placeholder row.
            CardView card_forward = v.findViewById(R.id.card_forward);
            card_forward.setVisibility(View.GONE);

            // The dashboard list hides both the last-view time and its label.
            if (currentType == 1) {
                tv_lastViewTime.setVisibility(View.GONE);
                TextView tv_lastViewTime_title = v.findViewById(R.id.tv_lastViewTime_title);
                tv_lastViewTime_title.setVisibility(View.GONE);
            }

            // Dark-mode colours are applied once, when the holder is created, using the preference
            // read in the adapter's constructor.
            if (isDarkMode) {
                root.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                tv_title.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                tv_lastViewTime.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                tv_type.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
                TextView tv_lastViewTime_title = v.findViewById(R.id.tv_lastViewTime_title);
                tv_lastViewTime_title.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
            }
        }
    }
}

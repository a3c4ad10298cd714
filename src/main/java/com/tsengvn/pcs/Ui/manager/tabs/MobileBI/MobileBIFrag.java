/*
 * Shows either an update prompt or two lists of BI items, rv_dashboards and rv_reports, which
 * MobileBIAdapter fills by numeric list code and MobileBICommentsAdapter fills with comments.
 * onAttach stores the host activity first, and onCreate, onCreateView and every listener use it.
 * onCreateView picks the layout from isUpdateAvailable. In the list layout it wires the bottom
 * cards, the dark-mode top tabs and a search bar whose trimmed, upper-cased text is passed to
 * every adapter built afterwards. The shared currentTab field records which list the user chose,
 * so search keystrokes rebuild that same list. refresh() marks the screen initialized, and from
 * then on onResume rebuilds the lists each time the fragment returns.
 */
package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.databinding.ActivityPowerbiLandingBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MobileBIFrag extends Fragment {

    /**
     * Panel holding the search bar; onCreateView collapses it and toggleSearch opens or closes it.
     */
    private ExpandableRelativeLayout layout_expandable;
    /**
     * Loading placeholder that onCreateView starts and refresh hides; it stays null on the update
     * screen, which is why refresh checks it before use.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    private MaterialSearchBar materialSearchBar;

    private ActivityPowerbiLandingBinding binding;
    /**
     * Set in onAttach only when the host is a FragmentActivity; used as the Context for adapters,
     * preferences, toasts and intents throughout.
     */
    private FragmentActivity mActivity;
    private Context context;

    RecyclerView rv_dashboards, rv_reports;
    ScrollingPagerIndicator recyclerIndicator;
    /**
     * Kept between refresh calls so the previous PagerSnapHelper can be detached before a new one
     * is attached to rv_dashboards.
     */
    SnapHelper snapHelper;
    FirebaseFirestore cloudDB;
    SaveData.UserData pref_userData;
    TabLayout tabLayout;
    SQLiteDBHandler db;
    /**
     * Becomes true on the first refresh call; until then onResume leaves the lists exactly as
     * onCreateView built them.
     */
    boolean didInitialize = false;
    /**
     * Read from SaveData.General in onCreateView; it decides whether setUpTabs builds the top tabs
     * and which branch the search listener takes.
     */
    boolean isDarkMode = false;

    /* Update */
    boolean isUpdateAvailable;

    /**
     * Leaves isUpdateAvailable false, so the list layout is shown. The fragment framework uses
     * this constructor when it re-creates the fragment, so a flag passed to the other constructor
     * does not carry over then.
     */
    public MobileBIFrag() {

    }

    /**
     * Chooses, for this instance only, whether onCreateView shows the update prompt instead of the
     * lists.
     */
    public MobileBIFrag(boolean isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is already set here because onAttach runs before onCreate; the database
        // handler comes from the application instance rather than being opened here.
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        pref_userData = new SaveData.UserData(mActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
            this.context = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This list layout becomes the returned view unless the update branch below replaces it
        // with the prompt layout.
        View view = inflater.inflate(R.layout.activity_powerbi_landing, container, false);
        binding = ActivityPowerbiLandingBinding.inflate(inflater, container, false);

        if (isUpdateAvailable) {
            // There is a new update, show update message
            view = inflater.inflate(R.layout.item_update_available, container, false);
            view.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Open PCS in Google Play Store
                    final String appPackageName = mActivity.getPackageName();
                    // The market: URI needs an installed store app. If no activity handles it,
                    // ActivityNotFoundException sends control to the web store address instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // Error texts from both attempts are joined with a '|' separator into one
                        // message for the error log.
                        String m1 = anfe.toString();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        } catch (Exception e) {
                            m1 = m1 + "|" + e.toString();
                            Toast.makeText(mActivity, "Could not open Google Play Store", Toast.LENGTH_LONG).show();
                            Util.sendErrorLog(mActivity, "PowerBIFrag - Update Available", m1);
                            // When neither address opens, the stored update flag and latest
                            // version are cleared in two separate writes, and the activity is then
                            // recreated.
                            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("Update", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putBoolean("isUpdateAvailable", false).apply();
                            sharedPreferences.edit().putString("latestVersion", "").apply();
                            mActivity.recreate();
                        }
                    }
                }
            });
            // The prompt layout has its own views, so dark-mode colours are applied to its root
            // and both titles here rather than through the list path.
            isDarkMode = new SaveData.General(mActivity).getIsDarkMode();
            if (isDarkMode) {
                RelativeLayout root = view.findViewById(R.id.root);
                root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                TextView tv_title2 = view.findViewById(R.id.tv_title2);
                tv_title2.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            }
            // Reads the version from the same Update preferences that the button's failure path
            // clears.
            String version = mActivity.getSharedPreferences("Update", Context.MODE_PRIVATE).getString("latestVersion", "");
            TextView tv_title2 = view.findViewById(R.id.tv_title2);
            tv_title2.setText("Please download version " + version + ".");
        } else {
            // Runs until refresh hides it, so the placeholder shows while the first data load is
            // pending.
            mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
            mShimmerViewContainer.startShimmer();

            rv_dashboards = view.findViewById(R.id.rv_dashboards);
            rv_reports = view.findViewById(R.id.rv_reports);
            layout_expandable = view.findViewById(R.id.layout_expandable);
            // Starts collapsed so the search bar stays hidden until toggleSearch opens it.
            layout_expandable.collapse();
            materialSearchBar = view.findViewById(R.id.materialSearchBar);

            // Dark Mode
            SaveData.General pref_general = new SaveData.General(mActivity);
            if (pref_general.getIsDarkMode()) {
                isDarkMode = true;
                LinearLayout layout_root = view.findViewById(R.id.layout_root);
                layout_root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            }

            /*
             *  => 1 - Dashboards
             *  => 2 - Reports
             *  => 3 - Recents
             *  => 4 - Saved
             * */

            rv_dashboards.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            // First dashboards list: code 1 with the flag set to true and an empty keyword. Every
            // later rebuild in this class passes false together with the current search text.
            MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, true, "");
            rv_dashboards.setAdapter(adapter);

            // Setup bottom 3 buttons
            setupBottomTabs(view);

            // Setup top tabs (dark mode only)
            setUpTabs(view);

            /* Search Listener */
            materialSearchBar.addTextChangeListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keywords are trimmed and upper-cased, so ' sales ' becomes 'SALES'; the
                    // card, tab, refresh and onResume rebuilds all normalize the text the same
                    // way.
                    String keyword = materialSearchBar.getText().trim().toUpperCase();
                    // In dark mode, codes 0 to 2 rebuild both lists as onResume does. Otherwise
                    // codes 0 to 2 rebuild rv_dashboards, while code 3 (comments) rebuilds
                    // rv_reports from a fresh comments query. This runs on every keystroke.
                    if (isDarkMode && currentTab < 3) {
                        // currentTab + 2 gives the top tab's list code: tab 0 gives 2 (Reports),
                        // tab 1 gives 3 (Recents) and tab 2 gives 4 (Saved), matching the tab
                        // listener.
                        MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, false, keyword);
                        rv_dashboards.setAdapter(adapter);
                        rv_reports.setAdapter(new MobileBIAdapter(mActivity, currentTab + 2, false, keyword));
                    } else if (currentTab == 0) {
                        MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, false, keyword);
                        rv_dashboards.setAdapter(adapter);
                    } else if (currentTab == 1) {
                        MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 3, false, keyword);
                        rv_dashboards.setAdapter(adapter);
                    } else if (currentTab == 2) {
                        MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 4, false, keyword);
                        rv_dashboards.setAdapter(adapter);
                    } else if (currentTab == 3) {
                        // The comments are re-queried from the database on every keystroke rather
                        // than filtered from an earlier list.
                        MobileBICommentsAdapter adapter = new MobileBICommentsAdapter(mActivity, keyword, db.getAllPowerBIComments(), true);
                        rv_reports.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        return view;
    }

    /* Bottom Tabs */
    private void setupBottomTabs(View view) {
        // Each card click rebuilds rv_dashboards with that card's list code and the current search
        // text, colours itself, greys the other two cards, and stores its currentTab value for the
        // search listener.
        CardView cardBoards = view.findViewById(R.id.cardBoards);
        CardView cardFavorites = view.findViewById(R.id.cardFavorites);
        CardView cardRecents = view.findViewById(R.id.cardRecents);
        ImageView ivBoard = view.findViewById(R.id.ivBoard);
        ImageView ivFav = view.findViewById(R.id.ivFavorites);
        ImageView ivRecent = view.findViewById(R.id.ivRecent);
        // Sets the recents icon up front; the Recents card sets the same image again when clicked.
        ivRecent.setImageResource(R.drawable.ic_mobilebi_recent);
        TextView tvBoard = view.findViewById(R.id.tvBoard);
        TextView tvFav = view.findViewById(R.id.tvFavorites);
        TextView tvRecent = view.findViewById(R.id.tvRecent);

        cardBoards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, false, materialSearchBar.getText().trim().toUpperCase());
                rv_dashboards.setAdapter(adapter);

                cardBoards.setCardBackgroundColor(getResources().getColor(R.color.color_selected_all));
                cardFavorites.setCardBackgroundColor(Color.LTGRAY);
                cardRecents.setCardBackgroundColor(Color.LTGRAY);

                // SRC_IN keeps the icon's shape and paints its visible pixels white, marking it
                // selected. The other icons drop their filters to show their normal colours.
                ivBoard.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivFav.setImageResource(R.drawable.ic_favorite_unselected);
                ivFav.clearColorFilter();
                ivRecent.clearColorFilter();

                tvBoard.setTextColor(getResources().getColor(R.color.white));
                tvFav.setTextColor(getResources().getColor(R.color.dark_gray));
                tvRecent.setTextColor(getResources().getColor(R.color.dark_gray));
                // Value 0 makes the light-mode search branch rebuild with code 1, the same list
                // this card just loaded.
                currentTab = 0;
            }
        });

        cardFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 4, false, materialSearchBar.getText().trim().toUpperCase());
                rv_dashboards.setAdapter(adapter);

                cardFavorites.setCardBackgroundColor(getResources().getColor(R.color.color_selected_favorite));
                cardBoards.setCardBackgroundColor(Color.LTGRAY);
                cardRecents.setCardBackgroundColor(Color.LTGRAY);

                ivFav.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivFav.setImageResource(R.drawable.ic_favorite_unselected);
                ivBoard.clearColorFilter();
                ivRecent.clearColorFilter();

                tvBoard.setTextColor(getResources().getColor(R.color.pcs_text));
                tvBoard.setTextColor(getResources().getColor(R.color.dark_gray));
                tvFav.setTextColor(getResources().getColor(R.color.white));
                tvRecent.setTextColor(getResources().getColor(R.color.dark_gray));
                // Favorites stores 2, which the search listener maps to code 4, matching the
                // adapter built here.
                currentTab = 2;
            }
        });

        cardRecents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 3, false, materialSearchBar.getText().trim().toUpperCase());
                rv_dashboards.setAdapter(adapter);

                cardRecents.setCardBackgroundColor(getResources().getColor(R.color.color_selected_enroute));
                cardBoards.setCardBackgroundColor(Color.LTGRAY);
                cardFavorites.setCardBackgroundColor(Color.LTGRAY);

                ivRecent.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivRecent.setImageResource(R.drawable.ic_mobilebi_recent);
                ivFav.setImageResource(R.drawable.ic_favorite_unselected);
                ivBoard.clearColorFilter();
                ivFav.clearColorFilter();

                tvBoard.setTextColor(getResources().getColor(R.color.pcs_text));
                tvBoard.setTextColor(getResources().getColor(R.color.dark_gray));
                tvRecent.setTextColor(getResources().getColor(R.color.white));
                tvFav.setTextColor(getResources().getColor(R.color.dark_gray));
                // Recents stores 1, which the search listener maps to code 3, matching the adapter
                // built here.
                currentTab = 1;
            }
        });
    }

    /**
     * Shared by the bottom cards, the top tabs and the search listener. With top tabs the list
     * code is currentTab + 2; with the cards, the values 0, 1 and 2 map to codes 1, 3 and 4.
     */
    int currentTab = 0; // 0 - Reports, 1 - Recent, 2 - Saved, 3 - Comments

    /**
     * Public entry point that ends the loading state: hides the shimmer if it is still running,
     * rebuilds dashboards (code 1) and reports (code 2) with the current search text, and sets
     * didInitialize so onResume starts rebuilding.
     */
    public void refresh() {
        if (mShimmerViewContainer != null && mShimmerViewContainer.isShimmerStarted()) {
            mShimmerViewContainer.hideShimmer();
        }

        MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, false, materialSearchBar.getText().trim().toUpperCase());
        rv_dashboards.setAdapter(adapter);

        // A RecyclerView holds only one fling listener, and attaching a second SnapHelper without
        // detaching the first throws IllegalStateException, so the old helper is released first.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }

        // PagerSnapHelper makes each fling stop with one dashboard item snapped into place.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_dashboards);

        // Reports are reset to code 2 here whichever top tab is currently selected; onResume later
        // follows the selected tab.
        MobileBIAdapter adapter1 = new MobileBIAdapter(mActivity, 2, false, materialSearchBar.getText().trim().toUpperCase());
        rv_reports.setAdapter(adapter1);
        didInitialize = true;
    }

    private void setUpTabs(View view) {
        // Top tabs are built only in dark mode. In light mode this TabLayout stays empty, so its
        // selected position is -1 and onResume never rebuilds rv_reports.
        tabLayout = view.findViewById(R.id.tab_layout);
        if (isDarkMode) {
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.DarkMode_Orange));

            // Each tab gets its own inflated title view, so the listener can recolour the four
            // labels one by one.
            View v = getLayoutInflater().inflate(R.layout.custom_tablayout_powerbi, null);
            TextView tv_reports = v.findViewById(R.id.title);
            tv_reports.setText("Reports");
            tv_reports.setTextColor(mActivity.getResources().getColor(R.color.white));

            View v2 = getLayoutInflater().inflate(R.layout.custom_tablayout_powerbi, null);
            TextView tv_recent = v2.findViewById(R.id.title);
            tv_recent.setText("Recent");
            tv_recent.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));

            View v3 = getLayoutInflater().inflate(R.layout.custom_tablayout_powerbi, null);
            TextView tv_saved = v3.findViewById(R.id.title);
            tv_saved.setText("Saved");
            tv_saved.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));

            View v4 = getLayoutInflater().inflate(R.layout.custom_tablayout_powerbi, null);
            TextView tv_comments = v4.findViewById(R.id.title);
            tv_comments.setText("Comments");
            tv_comments.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));

            // TabLayout selects the first tab added automatically, before the listener below is
            // attached, so no callback fires for it. That is why the Reports label is set to white
            // by hand above.
            tabLayout.addTab(tabLayout.newTab().setCustomView(v));
            tabLayout.addTab(tabLayout.newTab().setCustomView(v2));
            tabLayout.addTab(tabLayout.newTab().setCustomView(v3));
            tabLayout.addTab(tabLayout.newTab().setCustomView(v4));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // These labels are reset to the subdued colour before the selected tab's
                    // label is set to white.
                    tv_reports.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));
                    tv_recent.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));
                    tv_saved.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));
                    tv_comments.setTextColor(mActivity.getResources().getColor(R.color.DarkMode_SubText));

                    // The position picks the rv_reports list: 0 gives code 2, 1 gives code 3, 2
                    // gives code 4, and 3 switches to the comments adapter. currentTab is updated
                    // so later keystrokes rebuild the same list.
                    switch (tab.getPosition()) {
                        case 0:
                            currentTab = 0;
                            tv_reports.setTextColor(mActivity.getResources().getColor(R.color.white));
                            MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 2, false, materialSearchBar.getText().trim().toUpperCase());
                            rv_reports.setAdapter(adapter);
                            break;

                        case 1:
                            currentTab = 1;
                            tv_recent.setTextColor(mActivity.getResources().getColor(R.color.white));
                            MobileBIAdapter adapter1 = new MobileBIAdapter(mActivity, 3, false, materialSearchBar.getText().trim().toUpperCase());
                            rv_reports.setAdapter(adapter1);
                            break;

                        case 2:
                            currentTab = 2;
                            tv_saved.setTextColor(mActivity.getResources().getColor(R.color.white));
                            MobileBIAdapter adapter2 = new MobileBIAdapter(mActivity, 4, false, materialSearchBar.getText().trim().toUpperCase());
                            rv_reports.setAdapter(adapter2);
                            break;

                        case 3:
                            currentTab = 3;
                            tv_comments.setTextColor(mActivity.getResources().getColor(R.color.white));
                            // Comments are read from the database again on each selection, so the
                            // tab shows what is stored at that moment.
                            MobileBICommentsAdapter adapter3 = new MobileBICommentsAdapter(mActivity, materialSearchBar.getText().trim().toUpperCase(), db.getAllPowerBIComments(), true);
                            rv_reports.setAdapter(adapter3);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    public void toggleSearch() {
        // Toggles the panel, then chooses its branch from what isExpanded reports right after the
        // toggle call. It either simulates a tap to open the search bar or closes the search.
        layout_expandable.toggle();
        if (!layout_expandable.isExpanded()) {
            materialSearchBar.performClick();
        } else {
            materialSearchBar.closeSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped until refresh has run once. Dashboards always go back to code 1, and rv_reports
        // follows the selected top tab with the same mapping as the tab listener: 0 to code 2, 1
        // to code 3, 2 to code 4 and 3 to comments.
        if (didInitialize) {
            MobileBIAdapter adapter = new MobileBIAdapter(mActivity, 1, false, materialSearchBar.getText().trim().toUpperCase());
            rv_dashboards.setAdapter(adapter);
            if (tabLayout.getSelectedTabPosition() == 0) {
                MobileBIAdapter adapter1 = new MobileBIAdapter(mActivity, 2, false, materialSearchBar.getText().trim().toUpperCase());
                rv_reports.setAdapter(adapter1);
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                MobileBIAdapter adapter2 = new MobileBIAdapter(mActivity, 3, false, materialSearchBar.getText().trim().toUpperCase());
                rv_reports.setAdapter(adapter2);
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                MobileBIAdapter myDashboardsAdapter = new MobileBIAdapter(mActivity, 4, false, materialSearchBar.getText().trim().toUpperCase());
                rv_reports.setAdapter(myDashboardsAdapter);
            } else if (tabLayout.getSelectedTabPosition() == 3) {
                // As in the tab listener, the comments list is rebuilt from a fresh database
                // query, filtered by the current search text.
                MobileBICommentsAdapter adapter3 = new MobileBICommentsAdapter(mActivity, materialSearchBar.getText().trim().toUpperCase(), db.getAllPowerBIComments(), true);
                rv_reports.setAdapter(adapter3);
            }
        }
    }

}

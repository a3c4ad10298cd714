/*
 * Binds the activity_powerbi_landing layout, exposing its LinearLayout root and nineteen children.
 * Among them are three CardViews with matching ImageViews and TextViews, two RecyclerViews, a
 * search bar, a shimmer container, a tab layout and a pager indicator. Callers go through inflate
 * or bind. inflate only creates the tree and delegates to bind, which searches the nineteen ids in
 * field order before calling the private constructor. Binding is all-or-nothing: an instance
 * exists only when every id resolved, otherwise a NullPointerException names the first id that did
 * not. The root is not found by id; it is the view given to bind, cast to LinearLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityPowerbiLandingBinding implements ViewBinding {
  /**
   * The view handed to bind, not a child looked up by id; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBoards;

  @NonNull
  public final CardView cardFavorites;

  @NonNull
  public final CardView cardRecents;

  @NonNull
  public final ScrollingPagerIndicator indicatorStops;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final ImageView ivFavorites;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  /**
   * Found by the id layout_root and kept apart from rootView. Since findViewById checks the view
   * itself first, this is the same object as rootView if the root carries that id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final MaterialSearchBar materialSearchBar;

  @NonNull
  public final LinearLayout mobileBIScrollView;

  @NonNull
  public final RecyclerView rvDashboards;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvRecent;

  /**
   * Typed as plain View, so any view class with this id is accepted. For the other fields a view
   * of the wrong class would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters come in same-typed runs, such as three CardViews, three ImageViews and three
   * TextViews. Swapping two within a run still compiles but binds the wrong views, so the order
   * must match bind's call.
   */
  private ActivityPowerbiLandingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBoards, @NonNull CardView cardFavorites, @NonNull CardView cardRecents,
      @NonNull ScrollingPagerIndicator indicatorStops, @NonNull ImageView ivBoard,
      @NonNull ImageView ivFavorites, @NonNull ImageView ivRecent,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull LinearLayout layoutRoot,
      @NonNull MaterialSearchBar materialSearchBar, @NonNull LinearLayout mobileBIScrollView,
      @NonNull RecyclerView rvDashboards, @NonNull RecyclerView rvReports,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBoard, @NonNull TextView tvFavorites, @NonNull TextView tvRecent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardBoards = cardBoards;
    this.cardFavorites = cardFavorites;
    this.cardRecents = cardRecents;
    this.indicatorStops = indicatorStops;
    this.ivBoard = ivBoard;
    this.ivFavorites = ivFavorites;
    this.ivRecent = ivRecent;
    this.layoutExpandable = layoutExpandable;
    this.layoutRoot = layoutRoot;
    this.materialSearchBar = materialSearchBar;
    this.mobileBIScrollView = mobileBIScrollView;
    this.rvDashboards = rvDashboards;
    this.rvReports = rvReports;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabLayout = tabLayout;
    this.tvBoard = tvBoard;
    this.tvFavorites = tvFavorites;
    this.tvRecent = tvRecent;
    this.viewLine = viewLine;
  }

  /**
   * Returns the LinearLayout root that holds all nineteen bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root has no parent layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityPowerbiLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityPowerbiLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; the attach, if wanted,
    // is done by hand next.
    View root = inflater.inflate(R.layout.activity_powerbi_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so with attachToParent true the root is already in parent during
    // the lookups.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate.
   */
  @NonNull
  public static ActivityPowerbiLandingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each miss breaks out with id set to the failed lookup. Example: if rv_reports is missing,
    // the twelve earlier lookups succeed, the six after it are skipped, and the message names
    // rv_reports.
    missingId: {
      id = R.id.cardBoards;
      CardView cardBoards = rootView.findViewById(id);
      if (cardBoards == null) {
        break missingId;
      }

      id = R.id.cardFavorites;
      CardView cardFavorites = rootView.findViewById(id);
      if (cardFavorites == null) {
        break missingId;
      }

      id = R.id.cardRecents;
      CardView cardRecents = rootView.findViewById(id);
      if (cardRecents == null) {
        break missingId;
      }

      id = R.id.indicator_stops;
      ScrollingPagerIndicator indicatorStops = rootView.findViewById(id);
      if (indicatorStops == null) {
        break missingId;
      }

      id = R.id.ivBoard;
      ImageView ivBoard = rootView.findViewById(id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.ivFavorites;
      ImageView ivFavorites = rootView.findViewById(id);
      if (ivFavorites == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      // If the root itself has the id layout_root, this lookup returns the root rather than a
      // descendant.
      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.materialSearchBar;
      MaterialSearchBar materialSearchBar = rootView.findViewById(id);
      if (materialSearchBar == null) {
        break missingId;
      }

      id = R.id.mobileBIScrollView;
      LinearLayout mobileBIScrollView = rootView.findViewById(id);
      if (mobileBIScrollView == null) {
        break missingId;
      }

      id = R.id.rv_dashboards;
      RecyclerView rvDashboards = rootView.findViewById(id);
      if (rvDashboards == null) {
        break missingId;
      }

      id = R.id.rv_reports;
      RecyclerView rvReports = rootView.findViewById(id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBoard;
      TextView tvBoard = rootView.findViewById(id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = rootView.findViewById(id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      // Any view class with this id passes, since the local is typed View.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only here, after all nineteen lookups succeed; a root that is not a
      // LinearLayout then fails with ClassCastException.
      return new ActivityPowerbiLandingBinding((LinearLayout) rootView, cardBoards, cardFavorites,
          cardRecents, indicatorStops, ivBoard, ivFavorites, ivRecent, layoutExpandable, layoutRoot,
          materialSearchBar, mobileBIScrollView, rvDashboards, rvReports, shimmerViewContainer,
          tabLayout, tvBoard, tvFavorites, tvRecent, viewLine);
    }
    // getResourceName converts the failed integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

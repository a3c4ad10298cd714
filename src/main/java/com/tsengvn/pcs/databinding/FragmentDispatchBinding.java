/*
 * Binds the fragment_dispatch layout to typed fields. The layout holds a swipe-to-refresh
 * RecyclerView, a search bar, two radio groups of filters, an expandable panel, a shimmer
 * placeholder and a floating button. inflate creates the view tree and passes its root to bind,
 * which resolves every required child by id in a fixed order. If one is missing, bind throws with
 * that id's name before any instance exists. All fields are final, so a binding reflects one view
 * tree for its lifetime, and a new tree needs a new bind call.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class FragmentDispatchBinding implements ViewBinding {
  /**
   * Outer LinearLayout; getRoot returns it, and the public root field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonLoad;

  @NonNull
  public final CardView buttonUnit;

  @NonNull
  public final CardView cardTopBar;

  /**
   * A view class from an external expandable-layout library; bind requires the view under this id
   * to be of this class.
   */
  @NonNull
  public final ExpandableLinearLayout expandableLayout;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RadioGroup groupFilters;

  @NonNull
  public final RadioGroup groupSortFilters;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  /**
   * Typed as plain View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View rbDivider;

  @NonNull
  public final RecyclerView recyclerViewDispatch;

  /**
   * Set by casting the view passed to bind, not by a lookup, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLoadText;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitText;

  /**
   * Private; the only caller is bind, which supplies views in exactly this parameter order. Adding
   * a view therefore means changing the field, the parameter, the assignment and that call
   * together.
   */
  private FragmentDispatchBinding(@NonNull LinearLayout rootView, @NonNull CardView buttonLoad,
      @NonNull CardView buttonUnit, @NonNull CardView cardTopBar,
      @NonNull ExpandableLinearLayout expandableLayout, @NonNull FloatingActionButton fabUp,
      @NonNull RadioGroup groupFilters, @NonNull RadioGroup groupSortFilters,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull View rbDivider,
      @NonNull RecyclerView recyclerViewDispatch, @NonNull LinearLayout root,
      @NonNull EditText searchBar, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView tvLoad, @NonNull TextView tvLoadText, @NonNull TextView tvResults,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitText) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonUnit = buttonUnit;
    this.cardTopBar = cardTopBar;
    this.expandableLayout = expandableLayout;
    this.fabUp = fabUp;
    this.groupFilters = groupFilters;
    this.groupSortFilters = groupSortFilters;
    this.ivCancel = ivCancel;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rbDivider = rbDivider;
    this.recyclerViewDispatch = recyclerViewDispatch;
    this.root = root;
    this.searchBar = searchBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvLoad = tvLoad;
    this.tvLoadText = tvLoadText;
    this.tvResults = tvResults;
    this.tvUnit = tvUnit;
    this.tvUnitText = tvUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. Attaching, when
    // asked for, is done with addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that failed and the message
    // below can name it.
    int id;
    // Ids are checked in this sequence, not in layout order, so when several views are missing
    // only the first one here is reported.
    missingId: {
      id = R.id.buttonLoad;
      // findViewById's result is cast to the declared local type, so a view of another class under
      // this id fails with ClassCastException rather than the missing-id message.
      CardView buttonLoad = rootView.findViewById(id);
      if (buttonLoad == null) {
        break missingId;
      }

      id = R.id.buttonUnit;
      CardView buttonUnit = rootView.findViewById(id);
      if (buttonUnit == null) {
        break missingId;
      }

      id = R.id.cardTopBar;
      CardView cardTopBar = rootView.findViewById(id);
      if (cardTopBar == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLinearLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fabUp;
      FloatingActionButton fabUp = rootView.findViewById(id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.groupFilters;
      RadioGroup groupFilters = rootView.findViewById(id);
      if (groupFilters == null) {
        break missingId;
      }

      id = R.id.groupSortFilters;
      RadioGroup groupSortFilters = rootView.findViewById(id);
      if (groupSortFilters == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = rootView.findViewById(id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rbDivider;
      View rbDivider = rootView.findViewById(id);
      if (rbDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewDispatch;
      RecyclerView recyclerViewDispatch = rootView.findViewById(id);
      if (recyclerViewDispatch == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. This cast runs only after the lookups above
      // succeed, so a layout with a wrong root type and a missing earlier view reports the missing
      // view instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.searchBar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = rootView.findViewById(id);
      if (tvLoadText == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitText;
      TextView tvUnitText = rootView.findViewById(id);
      if (tvUnitText == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields the constructor fills.
      return new FragmentDispatchBinding((LinearLayout) rootView, buttonLoad, buttonUnit, cardTopBar,
          expandableLayout, fabUp, groupFilters, groupSortFilters, ivCancel, ivFilter, ivSearch,
          pullRefreshLayout, rb1, rb2, rb3, rb4, rb5, rb6, rbDivider, recyclerViewDispatch, root,
          searchBar, shimmerViewContainer, tvLoad, tvLoadText, tvResults, tvUnit, tvUnitText);
    }
    // Reached only through a break. For example, a layout without tvResults leaves id equal to
    // R.id.tvResults, and getResourceName yields its "package:id/tvResults" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate passes it on to its caller, and no partly built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up every required view of the fragment_dispatch2 layout by id once and keeps them in final
 * fields, so callers do not call findViewById again. inflate builds the tree and passes its root
 * to bind. bind searches for each id in a fixed order, and the first id it cannot find stops the
 * search and raises a NullPointerException naming that id's resource name. Only when all lookups
 * succeed does it call the private constructor, which just stores the references. getRoot returns
 * the top-level LinearLayout.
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

public final class FragmentDispatch2Binding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as the public root field, because bind passes rootView
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonLoad;

  @NonNull
  public final CardView buttonTrip;

  @NonNull
  public final CardView buttonUnit;

  @NonNull
  public final CardView cardTopBar;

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

  @NonNull
  public final View rbDivider;

  @NonNull
  public final RecyclerView recyclerViewDispatch;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same LinearLayout that
   * getRoot returns.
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
  public final TextView tvTrip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitText;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentDispatch2Binding(@NonNull LinearLayout rootView, @NonNull CardView buttonLoad,
      @NonNull CardView buttonTrip, @NonNull CardView buttonUnit, @NonNull CardView cardTopBar,
      @NonNull ExpandableLinearLayout expandableLayout, @NonNull FloatingActionButton fabUp,
      @NonNull RadioGroup groupFilters, @NonNull RadioGroup groupSortFilters,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull View rbDivider,
      @NonNull RecyclerView recyclerViewDispatch, @NonNull LinearLayout root,
      @NonNull EditText searchBar, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView tvLoad, @NonNull TextView tvLoadText, @NonNull TextView tvResults,
      @NonNull TextView tvTrip, @NonNull TextView tvUnit, @NonNull TextView tvUnitText) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonTrip = buttonTrip;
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
    this.tvTrip = tvTrip;
    this.tvUnit = tvUnit;
    this.tvUnitText = tvUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view of the inflated layout, the one a caller attaches or hands to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentDispatch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater.inflate returns the parent instead
    // of the new view when attaching, and bind needs the layout's own root. The view is then added
    // by hand, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dispatch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the id checks, so inflate and bind enforce the same rules.
    return bind(root);
  }

  @NonNull
  public static FragmentDispatch2Binding bind(@NonNull View rootView) {
    // Holds the last id tried, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.buttonLoad;
      // findViewById searches rootView and all of its descendants; the cast assumes the view with
      // this id in the layout is a CardView, and throws ClassCastException otherwise.
      CardView buttonLoad = (CardView) rootView.findViewById(id);
      if (buttonLoad == null) {
        break missingId;
      }

      id = R.id.buttonTrip;
      CardView buttonTrip = (CardView) rootView.findViewById(id);
      if (buttonTrip == null) {
        break missingId;
      }

      id = R.id.buttonUnit;
      CardView buttonUnit = (CardView) rootView.findViewById(id);
      if (buttonUnit == null) {
        break missingId;
      }

      id = R.id.cardTopBar;
      CardView cardTopBar = (CardView) rootView.findViewById(id);
      if (cardTopBar == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLinearLayout expandableLayout = (ExpandableLinearLayout) rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fabUp;
      FloatingActionButton fabUp = (FloatingActionButton) rootView.findViewById(id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.groupFilters;
      RadioGroup groupFilters = (RadioGroup) rootView.findViewById(id);
      if (groupFilters == null) {
        break missingId;
      }

      id = R.id.groupSortFilters;
      RadioGroup groupSortFilters = (RadioGroup) rootView.findViewById(id);
      if (groupSortFilters == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = (ImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = (RadioButton) rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = (RadioButton) rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = (RadioButton) rootView.findViewById(id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rbDivider;
      // Typed as a plain View, so no cast is needed and any view class with this id is accepted.
      View rbDivider = rootView.findViewById(id);
      if (rbDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewDispatch;
      RecyclerView recyclerViewDispatch = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewDispatch == null) {
        break missingId;
      }

      // Uses rootView itself rather than a lookup, so this cast fails with ClassCastException if
      // the layout's top-level view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.searchBar;
      EditText searchBar = (EditText) rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = (TextView) rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = (TextView) rootView.findViewById(id);
      if (tvLoadText == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = (TextView) rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tvTrip;
      TextView tvTrip = (TextView) rootView.findViewById(id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitText;
      TextView tvUnitText = (TextView) rootView.findViewById(id);
      if (tvUnitText == null) {
        break missingId;
      }

      // Reached only after all 28 id lookups have returned non-null views. rootView is passed
      // twice, once for the private rootView and once for the public root field.
      return new FragmentDispatch2Binding((LinearLayout) rootView, buttonLoad, buttonTrip,
          buttonUnit, cardTopBar, expandableLayout, fabUp, groupFilters, groupSortFilters,
          ivCancel, ivFilter, ivSearch, pullRefreshLayout, rb1, rb2, rb3, rb4, rb5, rb6, rbDivider,
          recyclerViewDispatch, root, searchBar, shimmerViewContainer, tvLoad, tvLoadText, tvResults,
          tvTrip, tvUnit, tvUnitText);
    }
    // getResourceName turns the integer id into its "package:type/entry" name. For example, if
    // buttonLoad is found but buttonTrip is not, id still holds R.id.buttonTrip, and the message
    // names buttonTrip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks one of these ids fails right away instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

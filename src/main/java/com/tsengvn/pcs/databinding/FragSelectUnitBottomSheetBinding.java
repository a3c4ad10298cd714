/*
 * Wraps the frag_select_unit_bottom_sheet layout, whose root is a LinearLayout, in thirteen typed
 * view references. These include a RecyclerView, an EditText, a RadioGroup with three RadioButtons
 * and two third-party widgets. inflate creates the tree and forwards its root to bind, which
 * resolves every ID in order and returns a binding only once all are found. The first absent ID
 * stops the search and is reported by name in a NullPointerException.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class FragSelectUnitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the ExpandableLinearLayout from com.github.aakira.expandablelayout, so the layout
   * element with this ID must be that class or a subclass.
   */
  @NonNull
  public final ExpandableLinearLayout expandableLayout;

  /**
   * This is the com.github.clans.fab FloatingActionButton from the imports, so code using this
   * field works against that library's API.
   */
  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RadioGroup groupFilters;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The three radio buttons are found by searching from the root, not from groupFilters, so bind
   * does not confirm that they sit inside that group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView tvResults;

  /**
   * Private, so instances only come out of bind, after all thirteen views have been located.
   */
  private FragSelectUnitBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ExpandableLinearLayout expandableLayout,
      @NonNull FloatingActionButton fabUp, @NonNull RadioGroup groupFilters,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RecyclerView rvUnits, @NonNull EditText searchBar, @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.container = container;
    this.expandableLayout = expandableLayout;
    this.fabUp = fabUp;
    this.groupFilters = groupFilters;
    this.ivCancel = ivCancel;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rvUnits = rvUnits;
    this.searchBar = searchBar;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSelectUnitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSelectUnitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching waits for the
    // check below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_select_unit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSelectUnitBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.container;
      // Each lookup also casts its result to the declared type, so a view with the right ID but
      // the wrong class throws ClassCastException rather than breaking out with that ID.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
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

      // rvUnits is resolved after every filter and search control, so a layout missing the list
      // and an earlier view reports the earlier one.
      id = R.id.rvUnits;
      RecyclerView rvUnits = rootView.findViewById(id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed.
      return new FragSelectUnitBottomSheetBinding((LinearLayout) rootView, container,
          expandableLayout, fabUp, groupFilters, ivCancel, ivFilter, ivSearch, rb1, rb2, rb3,
          rvUnits, searchBar, tvResults);
    }
    // Say every view through ivSearch is found but rb1 is absent. Then id holds R.id.rb1 when the
    // block is left, and the message ends with that resource's full name in package:id/rb1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

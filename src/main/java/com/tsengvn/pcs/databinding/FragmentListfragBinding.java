/*
 * Binds the fragment_listfrag layout to typed fields: a RecyclerView, an EditText, image views, a
 * TabLayout, a ShimmerFrameLayout, an ExpandableRelativeLayout, a scroll bar and a fragment
 * container. inflate inflates the layout and passes its root to bind. bind finds each required
 * view by id in a fixed order and throws a NullPointerException naming the first one missing;
 * otherwise it builds the immutable binding. The root must be a RelativeLayout, because bind casts
 * it for both rootView and root.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

public final class FragmentListfragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragScrollBar dragScrollBar;

  @NonNull
  public final FragmentContainerView fragmentContainerEquipmentList;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Looked up by the id rv_List, which is spelled differently from the field name; renaming either
   * side means keeping bind's lookup in step.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayoutListing;

  @NonNull
  public final TextView tvResults;

  /**
   * Private and used only by bind, which supplies every argument non-null and in this order.
   */
  private FragmentListfragBinding(@NonNull RelativeLayout rootView,
      @NonNull DragScrollBar dragScrollBar,
      @NonNull FragmentContainerView fragmentContainerEquipmentList, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSearch, @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvList, @NonNull EditText searchBar,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabLayoutListing,
      @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.dragScrollBar = dragScrollBar;
    this.fragmentContainerEquipmentList = fragmentContainerEquipmentList;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.layoutExpandable = layoutExpandable;
    this.root = root;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabLayoutListing = tabLayoutListing;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListfragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so a given parent only provides layout parameters. With
    // attachToParent true the parent must be non-null, and it receives the root before bind can
    // fail.
    View root = inflater.inflate(R.layout.fragment_listfrag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListfragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves the block with id set to the lookup that failed, skipping the return and
    // reaching the error code below.
    missingId: {
      id = R.id.dragScrollBar;
      DragScrollBar dragScrollBar = rootView.findViewById(id);
      if (dragScrollBar == null) {
        break missingId;
      }

      id = R.id.fragment_container_equipment_list;
      FragmentContainerView fragmentContainerEquipmentList = rootView.findViewById(id);
      if (fragmentContainerEquipmentList == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      // Cast instead of looked up, so no null check applies. A root that is not a RelativeLayout
      // throws a ClassCastException here, after the lookups before it have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_List;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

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

      id = R.id.tab_layout_listing;
      TabLayout tabLayoutListing = rootView.findViewById(id);
      if (tabLayoutListing == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      // The root is passed twice, cast again for rootView and already held as root, so both refer
      // to one object.
      return new FragmentListfragBinding((RelativeLayout) rootView, dragScrollBar,
          fragmentContainerEquipmentList, ivCancel, ivSearch, layoutExpandable, root, rvList,
          searchBar, shimmerViewContainer, tabLayoutListing, tvResults);
    }
    // Converts the stored id to its full resource name; if, say, searchBar is absent after the
    // earlier lookups passed, the message ends with :id/searchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

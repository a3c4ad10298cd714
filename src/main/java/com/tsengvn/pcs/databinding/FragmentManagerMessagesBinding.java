/*
 * Connects the views of the fragment_manager_messages layout to typed final fields. As in the map
 * binding, the inflate overloads inflate the layout, optionally add it to a parent and pass it to
 * bind, which checks seven IDs in order and throws with the name of the first one missing. Here
 * the top view is a ShimmerFrameLayout: bind fills shimmerViewContainer from that top view, while
 * root is an ordinary child found by ID.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout {@code R.layout.fragment_manager_messages}.
 */
public final class FragmentManagerMessagesBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind casts the supplied view to ShimmerFrameLayout, so binding a
   * top view of any other type fails with ClassCastException.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RelativeLayout btnCompose;

  @NonNull
  public final FloatingActionButton compose;

  @NonNull
  public final FloatingActionButton compose2;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final MaterialSearchBar materialSearchBar;

  /**
   * Unlike the map binding's root field, this is a RelativeLayout child looked up by the ID root,
   * not the top view, so it can be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentManagerMessagesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RelativeLayout btnCompose, @NonNull FloatingActionButton compose,
      @NonNull FloatingActionButton compose2,
      @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull MaterialSearchBar materialSearchBar, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvMessages, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.btnCompose = btnCompose;
    this.compose = compose;
    this.compose2 = compose2;
    this.layoutExpandable = layoutExpandable;
    this.materialSearchBar = materialSearchBar;
    this.root = root;
    this.rvMessages = rvMessages;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own top view for bind; when
    // attachToParent is true, addView does the attaching, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing ID.
    missingId: {
      id = R.id.btn_compose;
      RelativeLayout btnCompose = rootView.findViewById(id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.compose;
      FloatingActionButton compose = rootView.findViewById(id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.compose2;
      FloatingActionButton compose2 = rootView.findViewById(id);
      if (compose2 == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.materialSearchBar;
      MaterialSearchBar materialSearchBar = rootView.findViewById(id);
      if (materialSearchBar == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      // Taken from the top view by a cast rather than by ID, so it cannot lead to the missing-ID
      // path.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      // The first and last arguments are the same object; because compose and compose2 share a
      // type, swapping them would still compile.
      return new FragmentManagerMessagesBinding((ShimmerFrameLayout) rootView, btnCompose, compose,
          compose2, layoutExpandable, materialSearchBar, root, rvMessages, shimmerViewContainer);
    }
    // Runs only after a break; the failed ID's resource name goes into the message, and no binding
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

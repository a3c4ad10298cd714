/*
 * Binds the activity_contact_listing layout: a compose button area, a floating action button, an
 * ExpandableRelativeLayout, a LinearLayout, a RecyclerView, a HorizontalScrollView and a Toolbar.
 * inflate builds the tree and bind fills the fields, taking the root field straight from the top
 * view and finding the other seven by id. bind calls the private constructor only after every
 * lookup returns a view. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class ActivityContactListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCompose;

  @NonNull
  public final FloatingActionButton compose;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Refers to the same RelativeLayout as rootView, because bind casts the top view into this field
   * rather than searching for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContactListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCompose, @NonNull FloatingActionButton compose,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvContacts,
      @NonNull HorizontalScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCompose = btnCompose;
    this.compose = compose;
    this.layoutExpandable = layoutExpandable;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.rvContacts = rvContacts;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's top view, not the parent, reaches bind; addView
    // attaches afterwards when asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_contact_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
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

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.layout_root until the next assignment; a top view
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once cast here as the top view and once as the root
      // local.
      return new ActivityContactListingBinding((RelativeLayout) rootView, btnCompose, compose,
          layoutExpandable, layoutRoot, root, rvContacts, scrollView, toolbar);
    }
    // If rvContacts is absent, id is R.id.rv_contacts at the break and the message names it;
    // scrollView and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

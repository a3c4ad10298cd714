/*
 * Binds the activity_basic_map layout's search view and save button to typed fields on a binding
 * whose root is a ConstraintLayout. inflate creates the view tree and passes its root to bind.
 * bind looks up the two views by id in turn and throws a NullPointerException naming the first one
 * that is absent. Otherwise it wraps the root and both views in a new binding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.tsengvn.pcs.R;

public final class ActivityBasicMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final Button saveBtn;

  private ActivityBasicMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingSearchView floatingSearchView, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's own root reaches bind and not parent. When
    // asked, addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If
    // floating_search_view is absent, save_btn is never searched.
    missingId: {
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = rootView.findViewById(id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityBasicMapBinding((ConstraintLayout) rootView, floatingSearchView, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_load_placeholder: a button and a text view found by id, plus the top FrameLayout held
 * as both rootView and root. bind looks up btn_viewDetails, casts the root, then looks up
 * tv_status, and throws with the first missing id. Its fields are a subset of ItemLoadBinding's
 * and share the ids btn_viewDetails and tv_status.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemLoadPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnViewDetails;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvStatus;

  private ItemLoadPlaceholderBinding(@NonNull FrameLayout rootView,
                                     @NonNull Button btnViewDetails, @NonNull FrameLayout root,
                                     @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.root = root;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while false leaves attachment to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_load_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_viewDetails;
      Button btnViewDetails = rootView.findViewById(id);
      if (btnViewDetails == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at btn_viewDetails, but it cannot break. A
      // wrong root type throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemLoadPlaceholderBinding((FrameLayout) rootView, btnViewDetails, root, tvStatus);
    }
    // If only tv_status is missing, id was set to R.id.tv_status just before the break, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

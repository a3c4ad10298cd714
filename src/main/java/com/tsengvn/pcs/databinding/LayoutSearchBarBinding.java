/*
 * Binds a search-bar layout rooted at a ConstraintLayout and exposes its EditText, cancel
 * ImageView and info TextView. inflate always inflates detached, adds the view to the parent only
 * when asked, and then passes the layout root to bind. bind looks up et_search, ivCancelEquipment
 * and tvFoundInfo in that order and stops at the first one that is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancelEquipment;

  @NonNull
  public final TextView tvFoundInfo;

  private LayoutSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCancelEquipment, @NonNull TextView tvFoundInfo) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCancelEquipment = ivCancelEquipment;
    this.tvFoundInfo = tvFoundInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    // The one-argument inflate passes false, so it never reaches this call. Callers of this
    // overload must supply a non-null parent whenever they pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      // The result is cast to the assigned type. A view with this id that is not an EditText
      // throws ClassCastException rather than producing the missing-view message.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCancelEquipment;
      ImageView ivCancelEquipment = rootView.findViewById(id);
      if (ivCancelEquipment == null) {
        break missingId;
      }

      id = R.id.tvFoundInfo;
      TextView tvFoundInfo = rootView.findViewById(id);
      if (tvFoundInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all three lookups have
      // succeeded.
      return new LayoutSearchBarBinding((ConstraintLayout) rootView, etSearch, ivCancelEquipment,
          tvFoundInfo);
    }
    // This line is reached only through a break. If tvFoundInfo is missing after the first two
    // lookups succeed, id still holds R.id.tvFoundInfo and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dispatch stop notes item layout to typed fields, either by inflating it with the
 * inflate methods or by wrapping an existing view with bind. bind checks three child IDs in order
 * and throws a NullPointerException naming the first one missing; the root field is taken from the
 * passed view itself.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDispatchLoadStopDspNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dispatchNotes;

  /**
   * Same object as rootView: bind fills both from the cast root view, so this is not a child
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final View view;

  private ItemDispatchLoadStopDspNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dispatchNotes, @NonNull LinearLayout root, @NonNull TextView tvNotes,
      @NonNull View view) {
    this.rootView = rootView;
    this.dispatchNotes = dispatchNotes;
    this.root = root;
    this.tvNotes = tvNotes;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadStopDspNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadStopDspNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_dispatch_load_stop_dsp_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadStopDspNotesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.dispatch_notes;
      TextView dispatchNotes = rootView.findViewById(id);
      if (dispatchNotes == null) {
        break missingId;
      }

      // The cast sits between lookups, so if dispatch_notes was found but the root is not a
      // LinearLayout, a ClassCastException is thrown before tv_notes and view are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemDispatchLoadStopDspNotesBinding((LinearLayout) rootView, dispatchNotes, root,
          tvNotes, view);
    }
    // id still holds the failed lookup, for example R.id.tv_notes when dispatch_notes was found
    // but tv_notes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

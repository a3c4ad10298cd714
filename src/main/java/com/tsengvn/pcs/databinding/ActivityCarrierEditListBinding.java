/*
 * Holds typed references to the carrier edit list layout's views: a LinearLayout root, two text
 * views, a RecyclerView and a Toolbar. The inflate overloads build the views from the layout
 * resource and pass them to bind, which finds each child by id and either returns the object or
 * throws an exception naming the first child it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityCarrierEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageChanges;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCarrierEdits;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned non-null; rootView and root receive the
   * same object.
   */
  private ActivityCarrierEditListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageChanges, @NonNull LinearLayout root,
      @NonNull RecyclerView rvCarrierEdits, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageChanges = messageChanges;
    this.root = root;
    this.rvCarrierEdits = rvCarrierEdits;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; parent must be non-null when attachToParent is true, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_carrier_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierEditListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical field order and set id before each search, so if title and
    // toolbar are both absent the exception names title only.
    missingId: {
      id = R.id.messageChanges;
      TextView messageChanges = rootView.findViewById(id);
      if (messageChanges == null) {
        break missingId;
      }

      // This is the bound view itself, not a lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_carrierEdits;
      RecyclerView rvCarrierEdits = rootView.findViewById(id);
      if (rvCarrierEdits == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCarrierEditListBinding((LinearLayout) rootView, messageChanges, root,
          rvCarrierEdits, title, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the id assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_load_notes layout, whose root is a RelativeLayout holding a ListView and a
 * toolbar. inflate creates the tree from the resource and passes it to bind. bind looks up listV
 * and then toolbar by id and either returns a binding of final references or throws an exception
 * naming the first id not found. getRoot and the public root field refer to the same inflated
 * root.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityLoadNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listV;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoadNotesBinding(@NonNull RelativeLayout rootView, @NonNull ListView listV,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listV = listV;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when present, only supplies layout params. Attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_load_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadNotesBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.listV;
      ListView listV = rootView.findViewById(id);
      if (listV == null) {
        break missingId;
      }

      // The cast comes after the list lookup, so a missing listV is reported first. A root that is
      // not a RelativeLayout then fails with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoadNotesBinding((RelativeLayout) rootView, listV, root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_dispatch_load_list_manager_placeholder layout, whose root must be a CardView and
 * which exposes no child views. inflate builds the tree and hands its root to bind, which only
 * checks that root for null and casts it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDispatchLoadListManagerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemDispatchLoadListManagerPlaceholderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadListManagerPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadListManagerPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated card as the returned view; a given parent only
    // supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.item_dispatch_load_list_manager_placeholder, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadListManagerPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root of another type
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDispatchLoadListManagerPlaceholderBinding((CardView) rootView);
  }
}

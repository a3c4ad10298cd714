/*
 * Wraps a placeholder card layout that exposes only its CardView root. bind looks up no children,
 * so it only checks the root for null and casts it.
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

public final class ItemGeotabDevicePlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemGeotabDevicePlaceholderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeotabDevicePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeotabDevicePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_geotab_device_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeotabDevicePlaceholderBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child views to resolve. A root that is
    // not a CardView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGeotabDevicePlaceholderBinding((CardView) rootView);
  }
}

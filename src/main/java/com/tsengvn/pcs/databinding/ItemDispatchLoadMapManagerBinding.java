/*
 * Binds the item_dispatch_load_map_manager layout, a CardView root with one required child,
 * tvTemperature. inflate builds the tree and passes its root to bind. bind looks that child up by
 * id, then either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDispatchLoadMapManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTemperature;

  private ItemDispatchLoadMapManagerBinding(@NonNull CardView rootView,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadMapManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadMapManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself rather than the parent, which only
    // supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_dispatch_load_map_manager, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadMapManagerBinding bind(@NonNull View rootView) {
    // id holds the view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The child is looked up before the root is cast, so a missing tvTemperature is reported
      // even when the root is not a CardView.
      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      return new ItemDispatchLoadMapManagerBinding((CardView) rootView, tvTemperature);
    }
    // Reached only through the break, so id is R.id.tvTemperature and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

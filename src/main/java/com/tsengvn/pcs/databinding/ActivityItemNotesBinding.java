/*
 * Wraps the activity_item_notes layout, whose root is a RelativeLayout holding a
 * ScrollingPagerIndicator and a RecyclerView. inflate builds the view tree and passes its root to
 * bind, which finds both children by id. The binding is created only if both are found, so every
 * instance has non-null fields.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityItemNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicatorStops;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityItemNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollingPagerIndicator indicatorStops, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicatorStops = indicatorStops;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind must
    // search and cast; attaching is done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemNotesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicator_stops;
      ScrollingPagerIndicator indicatorStops = rootView.findViewById(id);
      if (indicatorStops == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown after both lookups pass.
      return new ActivityItemNotesBinding((RelativeLayout) rootView, indicatorStops, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_statemileagegraph layout: a LinearLayout root with a PieChart, a ListView, a
 * toolbar and its title TextView. Either inflate overload creates the tree detached and passes it
 * to bind. bind resolves four ids, takes the root itself by a cast, and returns an immutable
 * binding or throws for the first id it cannot find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.tsengvn.pcs.R;

public final class ActivityStatemileagegraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart piechart;

  /**
   * Same instance as rootView; bind casts the passed view rather than looking it up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ListView timelineListView;

  /**
   * The AppCompat Toolbar type; the view under R.id.toolbar must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityStatemileagegraphBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart piechart, @NonNull LinearLayout root, @NonNull ListView timelineListView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.piechart = piechart;
    this.root = root;
    this.timelineListView = timelineListView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatemileagegraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatemileagegraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the LinearLayout root, not parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_statemileagegraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatemileagegraphBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so a break reports the right view.
    // piechart comes first, so a layout missing both piechart and toolbar reports piechart.
    missingId: {
      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      // The cast comes after the piechart lookup, so a root of another type throws
      // ClassCastException here, before the ListView is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.timeline_listView;
      ListView timelineListView = rootView.findViewById(id);
      if (timelineListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityStatemileagegraphBinding((LinearLayout) rootView, piechart, root,
          timelineListView, toolbar, toolbarTitle);
    }
    // Only reached via a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of one inflated item_charts_days row, so callers read
 * fields instead of repeating lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves eight required ids in a fixed order and builds the holder only when all
 * of them are found. A layout that lacks any of them fails in bind, not at first use.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemChartsDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemChartsDaysBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout layoutHeader, @NonNull View line, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvHeaderDate, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvHeaderDate = tvHeaderDate;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartsDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params; whoever adds it later supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build layout params from the root's attributes, while false keeps the
    // root as the return value; if attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_charts_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartsDaysBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_header_date;
      TextView tvHeaderDate = rootView.findViewById(id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // surfaces as ClassCastException instead of the missing-view error.
      return new ItemChartsDaysBinding((RelativeLayout) rootView, checkbox, layoutHeader, line,
          tvCity, tvDate, tvHeaderDate, tvState, tvTime);
    }
    // Reached only by a break: if checkbox and layout_header resolve but line does not, id still
    // holds R.id.line and the message ends with a name of the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_item_map layout, a RelativeLayout root whose children include a card, a
 * ScrollingPagerIndicator, back and forward arrow images, a RecyclerView, text labels for totals,
 * and divider views. inflate creates the tree and passes it to bind, which resolves each id in
 * declaration order and throws on the first missing one. Wiring the indicator, arrows or
 * RecyclerView to data is left to callers; this class only holds the references it found.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityItemMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFullScreen;

  /**
   * The field name differs from its id. bind looks this view up as R.id.indicator_stops, and that
   * is the name an error message would show.
   */
  @NonNull
  public final ScrollingPagerIndicator indicatorStops;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as RelativeLayout; bind casts whatever view carries R.id.map to that class.
   */
  @NonNull
  public final RelativeLayout map;

  /**
   * bind only finds this view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMapLocation;

  @NonNull
  public final TextView tvMapTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTotalMiles;

  @NonNull
  public final TextView tvTotalStops;

  /**
   * Hours and minutes each have a value label and a title label as separate fields, so each can be
   * set or hidden on its own.
   */
  @NonNull
  public final TextView tvTotalTimeHour;

  @NonNull
  public final TextView tvTotalTimeHourTitle;

  @NonNull
  public final TextView tvTotalTimeMinute;

  @NonNull
  public final TextView tvTotalTimeMinuteTitle;

  /**
   * The divider fields are plain View, so bind checks only that they exist.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Argument order in bind must follow this parameter order. Many parameters share the TextView
   * type, so a swap compiles and binds the wrong label.
   */
  private ActivityItemMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardFullScreen,
      @NonNull ScrollingPagerIndicator indicatorStops, @NonNull ImageView ivArrowBack,
      @NonNull ImageView ivArrowForward, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout map,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMapLocation,
      @NonNull TextView tvMapTime, @NonNull TextView tvTemperature, @NonNull TextView tvTotalMiles,
      @NonNull TextView tvTotalStops, @NonNull TextView tvTotalTimeHour,
      @NonNull TextView tvTotalTimeHourTitle, @NonNull TextView tvTotalTimeMinute,
      @NonNull TextView tvTotalTimeMinuteTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.cardFullScreen = cardFullScreen;
    this.indicatorStops = indicatorStops;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowForward = ivArrowForward;
    this.layout = layout;
    this.layoutTop = layoutTop;
    this.map = map;
    this.recyclerView = recyclerView;
    this.tvMapLocation = tvMapLocation;
    this.tvMapTime = tvMapTime;
    this.tvTemperature = tvTemperature;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalStops = tvTotalStops;
    this.tvTotalTimeHour = tvTotalTimeHour;
    this.tvTotalTimeHourTitle = tvTotalTimeHourTitle;
    this.tvTotalTimeMinute = tvTotalTimeMinute;
    this.tvTotalTimeMinuteTitle = tvTotalTimeMinuteTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so bind always receives the inflated root; a non-null parent still
    // provides the LayoutParams.
    View root = inflater.inflate(R.layout.activity_item_map, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything, so it can wrap a root a caller already inflated, as long as
   * every required id is in its subtree.
   */
  @NonNull
  public static ActivityItemMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // The block is left only through break on a null lookup; the success path returns from inside
    // it.
    missingId: {
      id = R.id.cardFullScreen;
      CardView cardFullScreen = rootView.findViewById(id);
      if (cardFullScreen == null) {
        break missingId;
      }

      // The view with this id must be a ScrollingPagerIndicator or a subclass, otherwise the
      // assignment throws ClassCastException.
      id = R.id.indicator_stops;
      ScrollingPagerIndicator indicatorStops = rootView.findViewById(id);
      if (indicatorStops == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = rootView.findViewById(id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivArrowForward;
      ImageView ivArrowForward = rootView.findViewById(id);
      if (ivArrowForward == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Any view with this id that is not a RelativeLayout fails the cast on assignment.
      id = R.id.map;
      RelativeLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // The search covers the whole subtree, so the first view with this id in traversal order is
      // the one bound.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMapLocation;
      TextView tvMapLocation = rootView.findViewById(id);
      if (tvMapLocation == null) {
        break missingId;
      }

      id = R.id.tvMapTime;
      TextView tvMapTime = rootView.findViewById(id);
      if (tvMapTime == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTotalMiles;
      TextView tvTotalMiles = rootView.findViewById(id);
      if (tvTotalMiles == null) {
        break missingId;
      }

      id = R.id.tvTotalStops;
      TextView tvTotalStops = rootView.findViewById(id);
      if (tvTotalStops == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeHour;
      TextView tvTotalTimeHour = rootView.findViewById(id);
      if (tvTotalTimeHour == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeHourTitle;
      TextView tvTotalTimeHourTitle = rootView.findViewById(id);
      if (tvTotalTimeHourTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeMinute;
      TextView tvTotalTimeMinute = rootView.findViewById(id);
      if (tvTotalTimeMinute == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeMinuteTitle;
      TextView tvTotalTimeMinuteTitle = rootView.findViewById(id);
      if (tvTotalTimeMinuteTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached after all lookups succeed. Casting rootView here throws ClassCastException if the
      // root is not a RelativeLayout, and that surfaces only once every child has been found.
      return new ActivityItemMapBinding((RelativeLayout) rootView, cardFullScreen, indicatorStops,
          ivArrowBack, ivArrowForward, layout, layoutTop, map, recyclerView, tvMapLocation,
          tvMapTime, tvTemperature, tvTotalMiles, tvTotalStops, tvTotalTimeHour, tvTotalTimeHourTitle,
          tvTotalTimeMinute, tvTotalTimeMinuteTitle, viewLine, viewLine2, viewLine3);
    }
    // For example, if every view through tvTotalStops is present but tvTotalTimeHour is absent, id
    // stays R.id.tvTotalTimeHour and the message ends with a name of the form
    // package:id/tvTotalTimeHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

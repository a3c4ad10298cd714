/*
 * Wraps the root FrameLayout of the temp layout together with ten views found inside it: two
 * LinearLayouts, an ImageView, five TextViews and two plain Views. inflate builds the tree and
 * hands it to bind, which looks the IDs up in order, throws naming the first one absent, and
 * otherwise builds the instance. The root is exposed twice, through getRoot and through the public
 * root field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class TempBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Not a child lookup: it is the very object held in rootView.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Despite the tv prefix this is an ImageView, so callers set images on it, not text.
   */
  @NonNull
  public final ImageView tvDriverInitials;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLastActiveTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvUnit;

  /**
   * vStatus and view are held as plain View, so any view class under their IDs matches.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final View view;

  private TempBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnMessage,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout root,
      @NonNull ImageView tvDriverInitials, @NonNull TextView tvDriverName,
      @NonNull TextView tvLastActiveTime, @NonNull TextView tvLocation, @NonNull TextView tvTruck,
      @NonNull TextView tvUnit, @NonNull View vStatus, @NonNull View view) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.layoutBottom = layoutBottom;
    this.root = root;
    this.tvDriverInitials = tvDriverInitials;
    this.tvDriverName = tvDriverName;
    this.tvLastActiveTime = tvLastActiveTime;
    this.tvLocation = tvLocation;
    this.tvTruck = tvTruck;
    this.tvUnit = tvUnit;
    this.vStatus = vStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.temp, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_message;
      LinearLayout btnMessage = (LinearLayout) rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken directly, and the cast runs after the first
      // two lookups, so a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_driver_initials;
      ImageView tvDriverInitials = (ImageView) rootView.findViewById(id);
      if (tvDriverInitials == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_lastActiveTime;
      TextView tvLastActiveTime = (TextView) rootView.findViewById(id);
      if (tvLastActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_truck;
      TextView tvTruck = (TextView) rootView.findViewById(id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_status;
      // No cast, so the lookup cannot fail on the view's class, only on its absence.
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the private field; this cannot fail, since the same cast
      // already passed.
      return new TempBinding((FrameLayout) rootView, btnMessage, layoutBottom, root, tvDriverInitials,
          tvDriverName, tvLastActiveTime, tvLocation, tvTruck, tvUnit, vStatus, view);
    }
    // Converts the saved numeric ID to a name such as one ending in id/tv_unit, so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_scene_view layout so callers need not look them
 * up one by one. Either inflate overload inflates that layout and hands its root to bind, or a
 * caller can pass an already inflated hierarchy to bind directly. bind resolves every required
 * view before the private constructor runs, so a returned binding has all its fields non-null; a
 * failed lookup ends in an exception instead of a partial object. getRoot and sceneViewLayout both
 * refer to the top-level ConstraintLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.ar.sceneform.SceneView;
import com.tsengvn.pcs.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivitySceneViewBinding implements ViewBinding {
  /**
   * Top-level view passed to bind, cast to ConstraintLayout; getRoot returns it and
   * sceneViewLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final LinearLayout layoutLoadNumDocType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView logViewLayout;

  @NonNull
  public final SceneView sceneView;

  /**
   * Not found by ID: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout sceneViewLayout;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final ProgressBar skuProgressBar;

  @NonNull
  public final TextView textLogEntry;

  @NonNull
  public final LinearLayout timeClockLog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton trailerButton;

  @NonNull
  public final RadioButton truckButton;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores its
   * arguments without checking them again.
   */
  private ActivitySceneViewBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton allButton,
      @NonNull LinearLayout layoutLoadNumDocType, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView logViewLayout, @NonNull SceneView sceneView,
      @NonNull ConstraintLayout sceneViewLayout, @NonNull SegmentedGroup segmentedGroup,
      @NonNull ProgressBar skuProgressBar, @NonNull TextView textLogEntry,
      @NonNull LinearLayout timeClockLog, @NonNull Toolbar toolbar,
      @NonNull RadioButton trailerButton, @NonNull RadioButton truckButton) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.layoutLoadNumDocType = layoutLoadNumDocType;
    this.linearLayout = linearLayout;
    this.logViewLayout = logViewLayout;
    this.sceneView = sceneView;
    this.sceneViewLayout = sceneViewLayout;
    this.segmentedGroup = segmentedGroup;
    this.skuProgressBar = skuProgressBar;
    this.textLogEntry = textLogEntry;
    this.timeClockLog = timeClockLog;
    this.toolbar = toolbar;
    this.trailerButton = trailerButton;
    this.truckButton = truckButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without layout params from any container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout params; attachment is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scene_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing ID and skips the
    // constructor. Checks run in field order, so if both toolbar and truck_button are absent, the
    // message names toolbar.
    missingId: {
      id = R.id.all_button;
      // findViewById searches rootView and its descendants; a match of a different view class
      // makes this assignment throw ClassCastException before the null check.
      RadioButton allButton = rootView.findViewById(id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.layout_loadNum_DocType;
      LinearLayout layoutLoadNumDocType = rootView.findViewById(id);
      if (layoutLoadNumDocType == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logViewLayout;
      ScrollView logViewLayout = rootView.findViewById(id);
      if (logViewLayout == null) {
        break missingId;
      }

      id = R.id.sceneView;
      SceneView sceneView = rootView.findViewById(id);
      if (sceneView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // which aborts bind before the remaining lookups.
      ConstraintLayout sceneViewLayout = (ConstraintLayout) rootView;

      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = rootView.findViewById(id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.skuProgressBar;
      ProgressBar skuProgressBar = rootView.findViewById(id);
      if (skuProgressBar == null) {
        break missingId;
      }

      id = R.id.textLogEntry;
      TextView textLogEntry = rootView.findViewById(id);
      if (textLogEntry == null) {
        break missingId;
      }

      id = R.id.timeClockLog;
      LinearLayout timeClockLog = rootView.findViewById(id);
      if (timeClockLog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trailer_button;
      RadioButton trailerButton = rootView.findViewById(id);
      if (trailerButton == null) {
        break missingId;
      }

      id = R.id.truck_button;
      RadioButton truckButton = rootView.findViewById(id);
      if (truckButton == null) {
        break missingId;
      }

      return new ActivitySceneViewBinding((ConstraintLayout) rootView, allButton, layoutLoadNumDocType,
          linearLayout, logViewLayout, sceneView, sceneViewLayout, segmentedGroup, skuProgressBar,
          textLogEntry, timeClockLog, toolbar, trailerButton, truckButton);
    }
    // getResourceName turns the numeric ID kept in id into its qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_scene_view_dark layout, with the same IDs, field
 * names and types as ActivitySceneViewBinding. Callers obtain an instance through an inflate
 * overload, which inflates the layout and passes its root on, or through bind on an existing
 * hierarchy. bind checks each required view before calling the private constructor, so a returned
 * binding never holds a null field; otherwise it throws. sceneViewLayout is the top-level
 * ConstraintLayout, the same object getRoot returns.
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

public final class ActivitySceneViewDarkBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout given to bind; getRoot returns it, and sceneViewLayout points to
   * the same instance.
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
   * Filled from the root view itself rather than an ID lookup, so it always equals rootView.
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
   * Only bind calls this, once all fourteen arguments are in hand; the constructor performs no
   * checks of its own.
   */
  private ActivitySceneViewDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton allButton, @NonNull LinearLayout layoutLoadNumDocType,
      @NonNull LinearLayout linearLayout, @NonNull ScrollView logViewLayout,
      @NonNull SceneView sceneView, @NonNull ConstraintLayout sceneViewLayout,
      @NonNull SegmentedGroup segmentedGroup, @NonNull ProgressBar skuProgressBar,
      @NonNull TextView textLogEntry, @NonNull LinearLayout timeClockLog,
      @NonNull Toolbar toolbar, @NonNull RadioButton trailerButton,
      @NonNull RadioButton truckButton) {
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
  public static ActivitySceneViewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no container layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneViewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent only shapes the
    // layout params, and the addView below does the attaching, so a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_view_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneViewDarkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that was not found, bypassing the return. Lookups follow
    // field order: if logViewLayout and skuProgressBar are both absent, logViewLayout is the one
    // reported.
    missingId: {
      id = R.id.all_button;
      // A view found under this ID but of another class causes ClassCastException at this
      // assignment instead of reaching the null check.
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

      // Throws ClassCastException when the inflated top view is not a ConstraintLayout, stopping
      // bind before segmentedGroup is looked up.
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

      // Reached only when no lookup broke out, so every argument passed here is non-null.
      return new ActivitySceneViewDarkBinding((ConstraintLayout) rootView, allButton,
          layoutLoadNumDocType, linearLayout, logViewLayout, sceneView, sceneViewLayout,
          segmentedGroup, skuProgressBar, textLogEntry, timeClockLog, toolbar, trailerButton,
          truckButton);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

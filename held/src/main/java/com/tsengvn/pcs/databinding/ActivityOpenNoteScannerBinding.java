/*
 * Wraps the inflated scanner screen in an object with typed references to eleven views under a
 * FrameLayout root, so callers use fields instead of repeated lookups. Either inflate overload
 * builds the tree from R.layout.activity_open_note_scanner and passes it to bind. bind looks up
 * every view by id once, in a fixed order, and then either returns a complete binding or throws.
 * The constructor is private and only bind calls it, so every field of a returned instance is
 * non-null and belongs to the tree that getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Camera.views.HUDCanvasView;

public final class ActivityOpenNoteScannerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAuto;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final FrameLayout fullscreenContentControls;

  @NonNull
  public final HUDCanvasView hud;

  @NonNull
  public final ImageView imgAuto;

  @NonNull
  public final ImageView scanDocButton;

  @NonNull
  public final ImageView scannedAnimation;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final RelativeLayout waitSpinner;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no argument is null here.
   */
  private ActivityOpenNoteScannerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnAuto,
      @NonNull ImageView btnFlash, @NonNull FrameLayout fullscreenContentControls,
      @NonNull HUDCanvasView hud, @NonNull ImageView imgAuto, @NonNull ImageView scanDocButton,
      @NonNull ImageView scannedAnimation, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvAuto, @NonNull TextView tvWait, @NonNull RelativeLayout waitSpinner) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnFlash = btnFlash;
    this.fullscreenContentControls = fullscreenContentControls;
    this.hud = hud;
    this.imgAuto = imgAuto;
    this.scanDocButton = scanDocButton;
    this.scannedAnimation = scannedAnimation;
    this.surfaceView = surfaceView;
    this.tvAuto = tvAuto;
    this.tvWait = tvWait;
    this.waitSpinner = waitSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenNoteScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its XML layout params go unused; the caller must
    // add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenNoteScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies the root's layout params; the
    // explicit addView below is the single attach step.
    View root = inflater.inflate(R.layout.activity_open_note_scanner, parent, false);
    // Passing true with a null parent fails at parent.addView, so callers that attach must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a FrameLayout (any other class
   * fails at the cast below) and every id is found at or beneath the root.
   */
  @NonNull
  public static ActivityOpenNoteScannerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing view is
      // reported: if btn_flash and hud were both absent, the message would name btn_flash.
      id = R.id.btn_auto;
      LinearLayout btnAuto = rootView.findViewById(id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      FrameLayout fullscreenContentControls = rootView.findViewById(id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.hud;
      HUDCanvasView hud = rootView.findViewById(id);
      if (hud == null) {
        break missingId;
      }

      id = R.id.img_auto;
      ImageView imgAuto = rootView.findViewById(id);
      if (imgAuto == null) {
        break missingId;
      }

      id = R.id.scanDocButton;
      ImageView scanDocButton = rootView.findViewById(id);
      if (scanDocButton == null) {
        break missingId;
      }

      id = R.id.scannedAnimation;
      ImageView scannedAnimation = rootView.findViewById(id);
      if (scannedAnimation == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.wait_spinner;
      RelativeLayout waitSpinner = rootView.findViewById(id);
      if (waitSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when the root is not a
      // FrameLayout.
      return new ActivityOpenNoteScannerBinding((FrameLayout) rootView, btnAuto, btnFlash,
          fullscreenContentControls, hud, imgAuto, scanDocButton, scannedAnimation, surfaceView,
          tvAuto, tvWait, waitSpinner);
    }
    // getResourceName turns the numeric id back into its package:type/name string, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

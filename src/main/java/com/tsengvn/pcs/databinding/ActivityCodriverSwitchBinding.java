/*
 * Binds the activity_codriver_switch layout: a confirm button, left and right driver cards with
 * wheel image buttons and labels, a container card and two LinearLayouts. inflate creates the tree
 * and hands its top view to bind. bind looks up the ten children by id in a fixed order and passes
 * them to the private constructor. A missing id stops binding with a NullPointerException that
 * names it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityCodriverSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout's top view, whereas root and rootMain are children
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardDriverLeft;

  @NonNull
  public final CardView cardDriverRight;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageButton ivWheelLeft;

  @NonNull
  public final ImageButton ivWheelRight;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView tvDriverLeft;

  @NonNull
  public final TextView tvDriverRight;

  private ActivityCodriverSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView cardDriverLeft,
      @NonNull CardView cardDriverRight, @NonNull CardView container,
      @NonNull ImageButton ivWheelLeft, @NonNull ImageButton ivWheelRight,
      @NonNull LinearLayout root, @NonNull LinearLayout rootMain, @NonNull TextView tvDriverLeft,
      @NonNull TextView tvDriverRight) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardDriverLeft = cardDriverLeft;
    this.cardDriverRight = cardDriverRight;
    this.container = container;
    this.ivWheelLeft = ivWheelLeft;
    this.ivWheelRight = ivWheelRight;
    this.root = root;
    this.rootMain = rootMain;
    this.tvDriverLeft = tvDriverLeft;
    this.tvDriverRight = tvDriverRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodriverSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodriverSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's top view; addView then attaches
    // it only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_codriver_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodriverSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The assignment casts the found view to Button; a view with this id but a non-Button class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardDriverLeft;
      CardView cardDriverLeft = rootView.findViewById(id);
      if (cardDriverLeft == null) {
        break missingId;
      }

      id = R.id.cardDriverRight;
      CardView cardDriverRight = rootView.findViewById(id);
      if (cardDriverRight == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivWheelLeft;
      ImageButton ivWheelLeft = rootView.findViewById(id);
      if (ivWheelLeft == null) {
        break missingId;
      }

      id = R.id.ivWheelRight;
      ImageButton ivWheelRight = rootView.findViewById(id);
      if (ivWheelRight == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rootMain;
      LinearLayout rootMain = rootView.findViewById(id);
      if (rootMain == null) {
        break missingId;
      }

      id = R.id.tvDriverLeft;
      TextView tvDriverLeft = rootView.findViewById(id);
      if (tvDriverLeft == null) {
        break missingId;
      }

      id = R.id.tvDriverRight;
      TextView tvDriverRight = rootView.findViewById(id);
      if (tvDriverRight == null) {
        break missingId;
      }

      // Left and right pairs share types, so their argument order must match the constructor's or
      // the fields swap silently.
      return new ActivityCodriverSwitchBinding((RelativeLayout) rootView, btnConfirm,
          cardDriverLeft, cardDriverRight, container, ivWheelLeft, ivWheelRight, root, rootMain,
          tvDriverLeft, tvDriverRight);
    }
    // With cardDriverRight missing, the break leaves id at R.id.cardDriverRight and the message
    // names that resource; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

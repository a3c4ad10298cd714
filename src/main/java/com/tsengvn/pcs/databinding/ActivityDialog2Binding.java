/*
 * Binds the activity_dialog2 layout: a RelativeLayout root with fourteen required descendants,
 * nine of them Buttons, plus a ring progress view, a CardView, an ExpandableRelativeLayout, a
 * LinearLayout and a timer TextView. Both inflate overloads end in bind, which looks up each view
 * by id in declaration order. bind returns a fully populated binding or throws
 * NullPointerException naming the first absent id. The fields are final and are set once, in the
 * private constructor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.tsengvn.pcs.R;

public final class ActivityDialog2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different view from the public root field, which is a descendant
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdverse;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDr;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnSb;

  @NonNull
  public final Button btnTraffic;

  @NonNull
  public final Button btnWeather;

  @NonNull
  public final ColorfulRingProgressView colorfulRingProgressView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  /**
   * Looked up by the id root inside the hierarchy. It is a LinearLayout below the top view, not
   * the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind is the only way to build an instance. bind reaches this constructor only
   * after all fourteen lookups have succeeded.
   */
  private ActivityDialog2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnAdverse,
      @NonNull Button btnCancel, @NonNull Button btnDr, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnOther, @NonNull Button btnSb,
      @NonNull Button btnTraffic, @NonNull Button btnWeather,
      @NonNull ColorfulRingProgressView colorfulRingProgressView, @NonNull CardView container,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull LinearLayout root,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnAdverse = btnAdverse;
    this.btnCancel = btnCancel;
    this.btnDr = btnDr;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnOther = btnOther;
    this.btnSb = btnSb;
    this.btnTraffic = btnTraffic;
    this.btnWeather = btnWeather;
    this.colorfulRingProgressView = colorfulRingProgressView;
    this.container = container;
    this.layoutExpandable = layoutExpandable;
    this.root = root;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, not the root field. The inflater is told not
    // to attach, and the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_dialog2, parent, false);
    // Attaching needs a non-null parent. With attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If btn_off and tv_timer are both
      // absent, only btn_off is reported.
      id = R.id.btn_adverse;
      // findViewById infers its type from the variable. If the view with this id is not a Button,
      // the assignment throws ClassCastException rather than returning null.
      Button btnAdverse = rootView.findViewById(id);
      if (btnAdverse == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dr;
      Button btnDr = rootView.findViewById(id);
      if (btnDr == null) {
        break missingId;
      }

      id = R.id.btn_off;
      Button btnOff = rootView.findViewById(id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = rootView.findViewById(id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_sb;
      Button btnSb = rootView.findViewById(id);
      if (btnSb == null) {
        break missingId;
      }

      id = R.id.btn_traffic;
      Button btnTraffic = rootView.findViewById(id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.btn_weather;
      Button btnWeather = rootView.findViewById(id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.colorfulRingProgressView;
      ColorfulRingProgressView colorfulRingProgressView = rootView.findViewById(id);
      if (colorfulRingProgressView == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded. The cast requires the inflated top view to be
      // a RelativeLayout.
      return new ActivityDialog2Binding((RelativeLayout) rootView, btnAdverse, btnCancel, btnDr,
          btnOff, btnOn, btnOther, btnSb, btnTraffic, btnWeather, colorfulRingProgressView,
          container, layoutExpandable, root, tvTimer);
    }
    // Converts the failed id into its full resource name, so the exception message identifies the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

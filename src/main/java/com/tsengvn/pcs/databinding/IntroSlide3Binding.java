/*
 * Binds the intro_slide3 layout, a RelativeLayout holding a toolbar, headline and description
 * text, an on-duty label, a scroll view, a scan button and a holder LinearLayout. inflate builds
 * the tree without attaching it and then attaches it by addView when asked. bind resolves seven
 * ids in a fixed order and throws NullPointerException naming the first missing one. The top view
 * is reachable both through getRoot and through the public root field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class IntroSlide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blueToothInflatorHolder;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView onDutyTV;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollList;

  /**
   * This is the androidx appcompat Toolbar, so if the layout used the platform Toolbar class, the
   * assignment from findViewById in bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private IntroSlide3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blueToothInflatorHolder, @NonNull Button btnScan,
      @NonNull TextView desc, @NonNull TextView headline, @NonNull TextView onDutyTV,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blueToothInflatorHolder = blueToothInflatorHolder;
    this.btnScan = btnScan;
    this.desc = desc;
    this.headline = headline;
    this.onDutyTV = onDutyTV;
    this.root = root;
    this.scrollList = scrollList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so layout parameters on the top view are not resolved against any
    // container, and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_slide3, parent, false);
    // A null parent here throws NullPointerException, because attaching is done by addView rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blueToothInflatorHolder;
      LinearLayout blueToothInflatorHolder = rootView.findViewById(id);
      if (blueToothInflatorHolder == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.onDutyTV;
      TextView onDutyTV = rootView.findViewById(id);
      if (onDutyTV == null) {
        break missingId;
      }

      // root needs no lookup because it is the top view cast to RelativeLayout, so a top view of
      // another type throws ClassCastException here, before scroll_list and toolbar are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll_list;
      ScrollView scrollList = rootView.findViewById(id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new IntroSlide3Binding((RelativeLayout) rootView, blueToothInflatorHolder, btnScan,
          desc, headline, onDutyTV, root, scrollList, toolbar);
    }
    // Reached only through a break, with id holding the first missing view; if desc is absent, for
    // example, headline and every later id are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the thirteen views of the activity_codriver_single_screen layout, which come in top and
 * bottom pairs of cards, mode images, driver-name labels and status labels, plus two switch cards
 * and two LinearLayouts. inflate turns the layout resource into a view tree, and bind then walks a
 * fixed list of ids under that tree. bind builds the binding through the private constructor only
 * if every lookup returns a view. Otherwise it throws a NullPointerException naming the first id
 * it could not find, and the binding object is never created.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityCodriverSingleScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so any other top-view class makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDriverBottom;

  @NonNull
  public final CardView cardDriverTop;

  @NonNull
  public final CardView cardSwitchDriver;

  @NonNull
  public final CardView cardSwitchProfile;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivDriverModeBottom;

  @NonNull
  public final ImageView ivDriverModeTop;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView tvDriverNameBottom;

  @NonNull
  public final TextView tvDriverNameTop;

  @NonNull
  public final TextView tvStatusBottom;

  @NonNull
  public final TextView tvStatusTop;

  /**
   * Reachable only from bind, which supplies views it has already checked for null; every field is
   * final and set once here.
   */
  private ActivityCodriverSingleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDriverBottom, @NonNull CardView cardDriverTop,
      @NonNull CardView cardSwitchDriver, @NonNull CardView cardSwitchProfile,
      @NonNull CardView container, @NonNull ImageView ivDriverModeBottom,
      @NonNull ImageView ivDriverModeTop, @NonNull LinearLayout root,
      @NonNull LinearLayout rootMain, @NonNull TextView tvDriverNameBottom,
      @NonNull TextView tvDriverNameTop, @NonNull TextView tvStatusBottom,
      @NonNull TextView tvStatusTop) {
    this.rootView = rootView;
    this.cardDriverBottom = cardDriverBottom;
    this.cardDriverTop = cardDriverTop;
    this.cardSwitchDriver = cardSwitchDriver;
    this.cardSwitchProfile = cardSwitchProfile;
    this.container = container;
    this.ivDriverModeBottom = ivDriverModeBottom;
    this.ivDriverModeTop = ivDriverModeTop;
    this.root = root;
    this.rootMain = rootMain;
    this.tvDriverNameBottom = tvDriverNameBottom;
    this.tvDriverNameTop = tvDriverNameTop;
    this.tvStatusBottom = tvStatusBottom;
    this.tvStatusTop = tvStatusTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodriverSingleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodriverSingleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout's own top view; attaching happens
    // separately, and a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_codriver_single_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodriverSingleScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardDriverBottom;
      // If more than one view in the tree shares this id, findViewById returns the first match it
      // reaches and the others stay unbound.
      CardView cardDriverBottom = rootView.findViewById(id);
      if (cardDriverBottom == null) {
        break missingId;
      }

      id = R.id.cardDriverTop;
      CardView cardDriverTop = rootView.findViewById(id);
      if (cardDriverTop == null) {
        break missingId;
      }

      id = R.id.cardSwitchDriver;
      CardView cardSwitchDriver = rootView.findViewById(id);
      if (cardSwitchDriver == null) {
        break missingId;
      }

      id = R.id.cardSwitchProfile;
      CardView cardSwitchProfile = rootView.findViewById(id);
      if (cardSwitchProfile == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivDriverModeBottom;
      ImageView ivDriverModeBottom = rootView.findViewById(id);
      if (ivDriverModeBottom == null) {
        break missingId;
      }

      id = R.id.ivDriverModeTop;
      ImageView ivDriverModeTop = rootView.findViewById(id);
      if (ivDriverModeTop == null) {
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

      id = R.id.tvDriverNameBottom;
      TextView tvDriverNameBottom = rootView.findViewById(id);
      if (tvDriverNameBottom == null) {
        break missingId;
      }

      id = R.id.tvDriverNameTop;
      TextView tvDriverNameTop = rootView.findViewById(id);
      if (tvDriverNameTop == null) {
        break missingId;
      }

      id = R.id.tvStatusBottom;
      TextView tvStatusBottom = rootView.findViewById(id);
      if (tvStatusBottom == null) {
        break missingId;
      }

      id = R.id.tvStatusTop;
      TextView tvStatusTop = rootView.findViewById(id);
      if (tvStatusTop == null) {
        break missingId;
      }

      // The top/bottom pairs have identical types, so exchanging, say, tvStatusBottom and
      // tvStatusTop in this list would compile and quietly bind each label to the other's field.
      return new ActivityCodriverSingleScreenBinding((RelativeLayout) rootView, cardDriverBottom,
          cardDriverTop, cardSwitchDriver, cardSwitchProfile, container, ivDriverModeBottom,
          ivDriverModeTop, root, rootMain, tvDriverNameBottom, tvDriverNameTop, tvStatusBottom,
          tvStatusTop);
    }
    // id is left at the value set just before the failing lookup, for example R.id.ivDriverModeTop
    // when only that image is absent; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the map-sheet layout's view tree and keeps typed references to ten views found under its
 * root, plus the root itself. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so every instance has passed its null checks. bind looks the views up one
 * at a time and stops at the first absent id, turning it into a NullPointerException that names
 * that resource. The root must be a ConstraintLayout, because bind casts it and also exposes it a
 * second time as mapFragmentBackgroundColor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.here.msdkui.guidance.GuidanceManeuverView;
import com.here.msdkui.guidance.GuidanceSpeedLimitView;
import com.here.msdkui.guidance.GuidanceSpeedView;
import com.tsengvn.pcs.R;

public final class FragmentMapSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ArriveButton;

  @NonNull
  public final CardView NavigationButton;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final GuidanceSpeedView guidanceCurrentSpeed;

  @NonNull
  public final CardView guidanceCurrentSpeedCard;

  @NonNull
  public final GuidanceManeuverView guidanceManeuverView;

  @NonNull
  public final GuidanceSpeedLimitView guidanceSpeedLimit;

  @NonNull
  public final CardView mapCard;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than searching
   * for it, so it is the public handle to the private root.
   */
  @NonNull
  public final ConstraintLayout mapFragmentBackgroundColor;

  @NonNull
  public final ImageView navButtonBackground;

  private FragmentMapSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ArriveButton,
      @NonNull CardView NavigationButton, @NonNull ImageView buttonBackground,
      @NonNull CardView cardView3, @NonNull GuidanceSpeedView guidanceCurrentSpeed,
      @NonNull CardView guidanceCurrentSpeedCard, @NonNull GuidanceManeuverView guidanceManeuverView,
      @NonNull GuidanceSpeedLimitView guidanceSpeedLimit, @NonNull CardView mapCard,
      @NonNull ConstraintLayout mapFragmentBackgroundColor, @NonNull ImageView navButtonBackground) {
    this.rootView = rootView;
    this.ArriveButton = ArriveButton;
    this.NavigationButton = NavigationButton;
    this.buttonBackground = buttonBackground;
    this.cardView3 = cardView3;
    this.guidanceCurrentSpeed = guidanceCurrentSpeed;
    this.guidanceCurrentSpeedCard = guidanceCurrentSpeedCard;
    this.guidanceManeuverView = guidanceManeuverView;
    this.guidanceSpeedLimit = guidanceSpeedLimit;
    this.mapCard = mapCard;
    this.mapFragmentBackgroundColor = mapFragmentBackgroundColor;
    this.navButtonBackground = navButtonBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated top view, which is the same object held by mapFragmentBackgroundColor.
    return rootView;
  }

  @NonNull
  public static FragmentMapSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the inflater uses parent only to build the root's
    // layout parameters and returns the layout's own root, not the parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_map_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break id names exactly the view
    // that failed. Lookups run in a fixed order, so when several views are absent only the
    // earliest is reported, e.g. ArriveButton ahead of NavigationButton.
    missingId: {
      id = R.id.ArriveButton;
      CardView ArriveButton = rootView.findViewById(id);
      if (ArriveButton == null) {
        break missingId;
      }

      id = R.id.NavigationButton;
      CardView NavigationButton = rootView.findViewById(id);
      if (NavigationButton == null) {
        break missingId;
      }

      id = R.id.button_background;
      ImageView buttonBackground = rootView.findViewById(id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.guidance_current_speed;
      GuidanceSpeedView guidanceCurrentSpeed = rootView.findViewById(id);
      if (guidanceCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.guidance_current_speed_card;
      CardView guidanceCurrentSpeedCard = rootView.findViewById(id);
      if (guidanceCurrentSpeedCard == null) {
        break missingId;
      }

      id = R.id.guidanceManeuverView;
      GuidanceManeuverView guidanceManeuverView = rootView.findViewById(id);
      if (guidanceManeuverView == null) {
        break missingId;
      }

      id = R.id.guidance_speed_limit;
      GuidanceSpeedLimitView guidanceSpeedLimit = rootView.findViewById(id);
      if (guidanceSpeedLimit == null) {
        break missingId;
      }

      id = R.id.mapCard;
      CardView mapCard = rootView.findViewById(id);
      if (mapCard == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. A root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      ConstraintLayout mapFragmentBackgroundColor = (ConstraintLayout) rootView;

      id = R.id.nav_button_background;
      ImageView navButtonBackground = rootView.findViewById(id);
      if (navButtonBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast again for the
      // private rootView.
      return new FragmentMapSheetBinding((ConstraintLayout) rootView, ArriveButton,
          NavigationButton, buttonBackground, cardView3, guidanceCurrentSpeed,
          guidanceCurrentSpeedCard, guidanceManeuverView, guidanceSpeedLimit, mapCard,
          mapFragmentBackgroundColor, navButtonBackground);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // cardView3 is absent, the three earlier lookups pass, id is left as R.id.cardView3, and the
    // message ends in id/cardView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

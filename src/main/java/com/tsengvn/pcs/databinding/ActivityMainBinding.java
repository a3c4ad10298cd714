/*
 * Holds typed references to the views of the activity_main layout, whose root is a RelativeLayout.
 * The views include a toolbar, a ViewPager2, a bottom navigation bar and two ImageBadgeView items.
 * Both inflate overloads inflate the layout and pass its root to bind, which is also the entry
 * point for an already inflated view. bind resolves eleven IDs one at a time and stops at the
 * first absent one, reporting it by resource name in a NullPointerException. Otherwise it returns
 * a binding whose fields stay fixed.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tsengvn.pcs.R;

import ru.nikartm.support.ImageBadgeView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in root, because bind passes the same cast view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blueToothToggle;

  /**
   * Typed as ImageBadgeView from ru.nikartm.support, so the layout must hold that class under
   * btn_carrierEdits or the cast in bind fails.
   */
  @NonNull
  public final ImageBadgeView btnCarrierEdits;

  @NonNull
  public final ImageView coDriverButton;

  @NonNull
  public final ImageBadgeView ivAvatarBadge;

  @NonNull
  public final View middlePoint;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout root;

  /**
   * tab1 to tab3 and middlePoint are plain View fields, so bind checks only that they exist, not
   * their class.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blueToothToggle,
      @NonNull ImageBadgeView btnCarrierEdits, @NonNull ImageView coDriverButton,
      @NonNull ImageBadgeView ivAvatarBadge, @NonNull View middlePoint,
      @NonNull BottomNavigationView navigation, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout root, @NonNull View tab1, @NonNull View tab2, @NonNull View tab3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blueToothToggle = blueToothToggle;
    this.btnCarrierEdits = btnCarrierEdits;
    this.coDriverButton = coDriverButton;
    this.ivAvatarBadge = ivAvatarBadge;
    this.middlePoint = middlePoint;
    this.navigation = navigation;
    this.pager = pager;
    this.root = root;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks here with id still set to the ID just searched. With both pager
    // and toolbar missing, the error names pager, which comes first.
    missingId: {
      id = R.id.blueToothToggle;
      ImageView blueToothToggle = (ImageView) rootView.findViewById(id);
      if (blueToothToggle == null) {
        break missingId;
      }

      id = R.id.btn_carrierEdits;
      // A view under this ID of another class throws ClassCastException at this cast, before the
      // null check runs.
      ImageBadgeView btnCarrierEdits = (ImageBadgeView) rootView.findViewById(id);
      if (btnCarrierEdits == null) {
        break missingId;
      }

      id = R.id.coDriverButton;
      ImageView coDriverButton = (ImageView) rootView.findViewById(id);
      if (coDriverButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar_badge;
      ImageBadgeView ivAvatarBadge = (ImageBadgeView) rootView.findViewById(id);
      if (ivAvatarBadge == null) {
        break missingId;
      }

      id = R.id.middlePoint;
      View middlePoint = rootView.findViewById(id);
      if (middlePoint == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = (BottomNavigationView) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast rather than found, after the first seven lookups. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tab1;
      View tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      View tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      View tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, blueToothToggle, btnCarrierEdits,
          coDriverButton, ivAvatarBadge, middlePoint, navigation, pager, root, tab1, tab2, tab3,
          toolbar);
    }
    // Looks up the resource name of the unresolved ID, so the message shows an entry such as
    // id/pager instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

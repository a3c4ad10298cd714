/*
 * Holds typed references to the main manager screen: alert, search and avatar-badge icons, an
 * expandable panel, a pager, bottom navigation, three tab views, a toolbar and a nested
 * bottom-sheet binding. bind looks up the ids in a fixed order and builds the instance only when
 * all succeed. The first missing id ends the search and becomes the exception message.
 * ActivityMainDrawerManagerBinding.bind calls this bind on its included subtree, so the same
 * checks apply there.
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

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tsengvn.pcs.R;

import ru.nikartm.support.ImageBadgeView;

public final class ActivityMainManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableRelativeLayout expandableLayout;

  /**
   * Nested binding built from the fragBottomSheet subtree by FragDispatchBottomSheetBinding.bind.
   */
  @NonNull
  public final FragDispatchBottomSheetBinding fragBottomSheet;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageBadgeView ivAvatarBadge;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This is the same object as rootView and getRoot(): bind stores the cast root view here rather
   * than a found child.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * tab1, tab2 and tab3 are typed View, so any widget class with these ids is accepted; bind
   * checks only that each one is present.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableRelativeLayout expandableLayout,
      @NonNull FragDispatchBottomSheetBinding fragBottomSheet, @NonNull ImageView ivAlert,
      @NonNull ImageBadgeView ivAvatarBadge, @NonNull ImageView ivSearch,
      @NonNull BottomNavigationView navigation, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout root, @NonNull View tab1, @NonNull View tab2, @NonNull View tab3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.fragBottomSheet = fragBottomSheet;
    this.ivAlert = ivAlert;
    this.ivAvatarBadge = ivAvatarBadge;
    this.ivSearch = ivSearch;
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
  public static ActivityMainManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_main_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.expandableLayout;
      ExpandableRelativeLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fragBottomSheet;
      // Fetched untyped and passed whole to the nested bind. Anything that call throws propagates
      // unchanged, so a view missing inside the sheet is reported by that binding, not by the
      // message below.
      View fragBottomSheet = rootView.findViewById(id);
      if (fragBottomSheet == null) {
        break missingId;
      }
      FragDispatchBottomSheetBinding binding_fragBottomSheet = FragDispatchBottomSheetBinding.bind(fragBottomSheet);

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_avatar_badge;
      // The assignment casts to the declared type. A view with this id but of another class throws
      // ClassCastException rather than the missing-view exception.
      ImageBadgeView ivAvatarBadge = rootView.findViewById(id);
      if (ivAvatarBadge == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout. Because this cast comes after the pager check, a
      // wrong root class fails only once every earlier id has been found.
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
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainManagerBinding((RelativeLayout) rootView, expandableLayout,
          binding_fragBottomSheet, ivAlert, ivAvatarBadge, ivSearch, navigation, pager, root, tab1,
          tab2, tab3, toolbar);
    }
    // The message names only the first absent id in lookup order. For example, if iv_search and
    // toolbar are both missing, it names iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

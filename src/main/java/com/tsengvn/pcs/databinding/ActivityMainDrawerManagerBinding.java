/*
 * Binds the drawer layout that includes the main manager section. bind resolves the drawer's own
 * views and hands the included subtree to ActivityMainManagerBinding.bind, so one call yields a
 * nested binding whose includeMainManager field exposes the inner views. Construction is
 * all-or-nothing. A missing outer view throws from this bind, and a missing inner view throws from
 * the nested bind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;

public final class ActivityMainDrawerManagerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding over the included subtree; the inner views are reached through it, for example
   * includeMainManager.toolbar.
   */
  @NonNull
  public final ActivityMainManagerBinding includeMainManager;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView version;

  private ActivityMainDrawerManagerBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView copyrightText, @NonNull DrawerLayout drawerLayout,
      @NonNull ActivityMainManagerBinding includeMainManager, @NonNull NavigationView navView,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.copyrightText = copyrightText;
    this.drawerLayout = drawerLayout;
    this.includeMainManager = includeMainManager;
    this.navView = navView;
    this.version = version;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDrawerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDrawerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: parent is used only for layout params here, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_drawer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDrawerManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.copyrightText;
      TextView copyrightText = rootView.findViewById(id);
      if (copyrightText == null) {
        break missingId;
      }

      // The root view must be a DrawerLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.includeMainManager;
      // Fetched as a plain View because the nested bind does its own typed lookups. That bind also
      // casts this view to RelativeLayout. If the include lacks, say, toolbar, the nested bind
      // throws naming toolbar before nav_view here is ever checked.
      View includeMainManager = rootView.findViewById(id);
      if (includeMainManager == null) {
        break missingId;
      }
      ActivityMainManagerBinding binding_includeMainManager = ActivityMainManagerBinding.bind(includeMainManager);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      return new ActivityMainDrawerManagerBinding((DrawerLayout) rootView, copyrightText,
          drawerLayout, binding_includeMainManager, navView, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

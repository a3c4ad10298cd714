/*
 * Gives typed access to the activity_powerbi layout: a RelativeLayout root plus nine children
 * found by id. These include an EditText, a FloatingActionButton, a RecyclerView, a TabLayout, a
 * Toolbar and a WebView. inflate builds the tree from the layout resource and hands it to bind,
 * which looks each child up and passes all of them to the private constructor. The root is stored
 * twice, as the private rootView and as the public activityMain. A missing child ends binding with
 * a NullPointerException naming its id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.R;

public final class ActivityPowerbiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the view it was given; changes through
   * either field affect the one root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final EditText editComments;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Argument order must match bind's call; ivComment and ivFavorite share a type, so swapping them
   * would still compile but bind the wrong views.
   */
  private ActivityPowerbiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull EditText editComments,
      @NonNull FloatingActionButton fab2, @NonNull ImageView ivComment,
      @NonNull ImageView ivFavorite, @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull RecyclerView rvComments, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.editComments = editComments;
    this.fab2 = fab2;
    this.ivComment = ivComment;
    this.ivFavorite = ivFavorite;
    this.layoutExpandable = layoutExpandable;
    this.rvComments = rvComments;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Returns the view passed to bind, typed as the RelativeLayout the layout's root must be.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attachment.
   */
  @NonNull
  public static ActivityPowerbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; parent, when given, is used only for
    // layout params until the explicit add below.
    View root = inflater.inflate(R.layout.activity_powerbi, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerbiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root itself stands for activityMain, so no findViewById is done for it. This cast runs
      // before any child lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all children exist.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.edit_comments;
      EditText editComments = rootView.findViewById(id);
      if (editComments == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      // The comment list's RecyclerView is looked up like any other view; its adapter and layout
      // manager are not set here.
      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Second cast of the same view, for rootView; it cannot fail because the cast into
      // activityMain already succeeded.
      return new ActivityPowerbiBinding((RelativeLayout) rootView, activityMain, editComments, fab2,
          ivComment, ivFavorite, layoutExpandable, rvComments, tabLayout, toolbar, webView);
    }
    // id holds whichever lookup broke out of the block, so the message names the first child not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

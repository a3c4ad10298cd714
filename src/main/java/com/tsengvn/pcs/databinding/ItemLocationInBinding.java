/*
 * Holds direct references to the views of one item_location_in row, whose root is a RelativeLayout
 * containing a map, text, images, a progress bar and an expandable section. Both inflate overloads
 * inflate the layout and pass it to bind. bind finds each required id in a fixed order and builds
 * the instance only if every lookup succeeds. After construction nothing changes, and the fields
 * point into the inflated hierarchy.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.maps.MapView;
import com.tsengvn.pcs.R;

public final class ItemLocationInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MapView gMap;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, since bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageIncoming;

  private ItemLocationInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView dateText, @NonNull MapView gMap, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout layout, @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull TextView name, @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull TextView tvMessageIncoming) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateText = dateText;
    this.gMap = gMap;
    this.ivFavorite = ivFavorite;
    this.layout = layout;
    this.layoutExpandable = layoutExpandable;
    this.name = name;
    this.progressBar = progressBar;
    this.root = root;
    this.tvMessageIncoming = tvMessageIncoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.item_location_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Lookups run in this order, so when several views are absent the error names the first one
    // checked: a row lacking both date_text and name reports date_text.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants and returns null only when no view
      // carries the id; a view of another class under the id throws ClassCastException instead.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.g_map;
      MapView gMap = rootView.findViewById(id);
      if (gMap == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup; this cast leaves id as it is and throws ClassCastException if
      // the root isn't a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_incoming;
      TextView tvMessageIncoming = rootView.findViewById(id);
      if (tvMessageIncoming == null) {
        break missingId;
      }

      return new ItemLocationInBinding((RelativeLayout) rootView, avatar, dateText, gMap,
          ivFavorite, layout, layoutExpandable, name, progressBar, root, tvMessageIncoming);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as one
    // ending in id/g_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

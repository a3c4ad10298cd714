/*
 * Gives typed access to the views of the activity_selecteld layout, whose top view is a
 * RelativeLayout. Either inflate overload inflates the layout and forwards its root to bind; bind
 * can also take an existing hierarchy. Every field is found by ID before the private constructor
 * runs, and a missing view ends in an exception, so a returned binding has no null fields.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivitySelecteldBinding implements ViewBinding {
  /**
   * The top view passed to bind, cast to RelativeLayout only when the binding is built; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageButton imgAk11;

  @NonNull
  public final ImageButton imgCellocator;

  @NonNull
  public final CardView layoutAk11;

  @NonNull
  public final CardView layoutCellocator;

  /**
   * Unlike rootView, this is looked up by the ID root and must be a LinearLayout, so it is a
   * different view from the top-level RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  private ActivitySelecteldBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView container, @NonNull ImageButton imgAk11, @NonNull ImageButton imgCellocator,
      @NonNull CardView layoutAk11, @NonNull CardView layoutCellocator,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.imgAk11 = imgAk11;
    this.imgCellocator = imgCellocator;
    this.layoutAk11 = layoutAk11;
    this.layoutCellocator = layoutCellocator;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelecteldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the addView below does any attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selecteld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break carries the missing ID out in id and skips construction. Lookups run in field order,
    // so with both img_ak11 and root absent the message names img_ak11.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_ak11;
      ImageButton imgAk11 = rootView.findViewById(id);
      if (imgAk11 == null) {
        break missingId;
      }

      id = R.id.img_cellocator;
      ImageButton imgCellocator = rootView.findViewById(id);
      if (imgCellocator == null) {
        break missingId;
      }

      id = R.id.layout_ak11;
      CardView layoutAk11 = rootView.findViewById(id);
      if (layoutAk11 == null) {
        break missingId;
      }

      id = R.id.layout_cellocator;
      CardView layoutCellocator = rootView.findViewById(id);
      if (layoutCellocator == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The root view is cast only here, after all lookups, so a top view that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivitySelecteldBinding((RelativeLayout) rootView, btnConfirm, container,
          imgAk11, imgCellocator, layoutAk11, layoutCellocator, root);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_selecteld_darkmode layout, with the same IDs and
 * field types as ActivitySelecteldBinding. The inflate overloads inflate that layout and send its
 * root to bind, which may also be called on a hierarchy inflated elsewhere. bind finds each view
 * by ID before calling the private constructor and throws at the first one missing, so no field of
 * a returned binding is null.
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

public final class ActivitySelecteldDarkmodeBinding implements ViewBinding {
  /**
   * Top view given to bind; it is cast to RelativeLayout only when the binding is constructed.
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
   * Found by the ID root, not taken from the top view, so it is a separate LinearLayout from
   * rootView.
   */
  @NonNull
  public final LinearLayout root;

  private ActivitySelecteldDarkmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView container, @NonNull ImageButton imgAk11,
      @NonNull ImageButton imgCellocator, @NonNull CardView layoutAk11,
      @NonNull CardView layoutCellocator, @NonNull LinearLayout root) {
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
  public static ActivitySelecteldDarkmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteldDarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the addView below attaches the view
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_selecteld_darkmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteldDarkmodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits with id still naming the absent view, so the return below is skipped. With
    // both layout_ak11 and layout_cellocator missing, layout_ak11 is reported because it is
    // checked first.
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

      // Reached only after every lookup succeeded; the cast here throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new ActivitySelecteldDarkmodeBinding((RelativeLayout) rootView, btnConfirm, container,
          imgAk11, imgCellocator, layoutAk11, layoutCellocator, root);
    }
    // The numeric ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

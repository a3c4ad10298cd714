/*
 * Wraps the views of the activity_codriver_dark_mode layout in one object whose public fields hold
 * a confirm button, three cards, two image buttons and a child LinearLayout. Both inflate methods
 * lead into bind, which looks up each child by id under the top view. bind calls the private
 * constructor only when all seven lookups succeed. A failed lookup ends binding with a
 * NullPointerException naming the missing id, so a returned binding never holds a null view.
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

public final class ActivityCodriverDarkModeBinding implements ViewBinding {
  /**
   * The layout's top view, a RelativeLayout, kept private and handed out by getRoot; it is a
   * different object from the public root field, which is a child found by R.id.root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageButton imgDriver;

  @NonNull
  public final ImageButton imgPassenger;

  @NonNull
  public final CardView layoutDriver;

  @NonNull
  public final CardView layoutPassenger;

  @NonNull
  public final LinearLayout root;

  private ActivityCodriverDarkModeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView container, @NonNull ImageButton imgDriver,
      @NonNull ImageButton imgPassenger, @NonNull CardView layoutDriver,
      @NonNull CardView layoutPassenger, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.imgDriver = imgDriver;
    this.imgPassenger = imgPassenger;
    this.layoutDriver = layoutDriver;
    this.layoutPassenger = layoutPassenger;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodriverDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodriverDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done by hand below, so bind always gets the
    // layout's own top view rather than the parent; parent, when given, only supplies layout
    // params. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_codriver_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodriverDarkModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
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

      id = R.id.img_driver;
      ImageButton imgDriver = rootView.findViewById(id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_passenger;
      ImageButton imgPassenger = rootView.findViewById(id);
      if (imgPassenger == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      CardView layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_passenger;
      CardView layoutPassenger = rootView.findViewById(id);
      if (layoutPassenger == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new ActivityCodriverDarkModeBinding((RelativeLayout) rootView, btnConfirm, container,
          imgDriver, imgPassenger, layoutDriver, layoutPassenger, root);
    }
    // Reached only through a break, so id holds the first lookup that came back null; with
    // img_driver absent, the message ends in R.id.img_driver's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the codriver layout's views: a RelativeLayout root holding a confirm
 * button, two image buttons, three CardViews and a LinearLayout. The inflate overloads create the
 * views from the layout resource and pass them to bind, which looks up seven children by id and
 * returns the object or throws an exception naming the first one it could not find.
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

public final class ActivityCodriverBinding implements ViewBinding {
  /**
   * Returned by getRoot; a different view from the public root field.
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

  /**
   * Found by R.id.root under the bound view, so unlike rootView it is a LinearLayout and can be
   * missing.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityCodriverBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView container, @NonNull ImageButton imgDriver,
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
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_codriver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow alphabetical field order with id set before each, so if both img_driver and
    // root are absent the exception names img_driver.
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

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ActivityCodriverBinding((RelativeLayout) rootView, btnConfirm, container,
          imgDriver, imgPassenger, layoutDriver, layoutPassenger, root);
    }
    // Turns the id assigned last before the break into its full package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

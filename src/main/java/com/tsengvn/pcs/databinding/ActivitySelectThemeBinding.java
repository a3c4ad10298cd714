/*
 * Gives typed access to the views of the activity_select_theme layout, whose top view is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * resolves every required view before the private constructor runs and throws if any is missing.
 * The root field is the top view itself, so it and getRoot refer to one object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivitySelectThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imageDark;

  @NonNull
  public final ImageView imageLight;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbLight;

  /**
   * Taken from the top view by cast, not by ID, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private ActivitySelectThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CardView container, @NonNull ImageView imageDark, @NonNull ImageView imageLight,
      @NonNull RadioButton rbDark, @NonNull RadioButton rbLight, @NonNull RelativeLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.imageDark = imageDark;
    this.imageLight = imageLight;
    this.rbDark = rbDark;
    this.rbLight = rbLight;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater; attaching happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectThemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break keeps the failing ID in id and skips the return. Order follows the fields: if both
    // image_dark and title are absent, image_dark is reported.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_dark;
      ImageView imageDark = rootView.findViewById(id);
      if (imageDark == null) {
        break missingId;
      }

      id = R.id.image_light;
      ImageView imageLight = rootView.findViewById(id);
      if (imageLight == null) {
        break missingId;
      }

      id = R.id.rb_dark;
      RadioButton rbDark = rootView.findViewById(id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rb_light;
      RadioButton rbLight = rootView.findViewById(id);
      if (rbLight == null) {
        break missingId;
      }

      // Throws ClassCastException when the top view is not a RelativeLayout, so title is never
      // checked in that case.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySelectThemeBinding((RelativeLayout) rootView, btnDone, container,
          imageDark, imageLight, rbDark, rbLight, root, title);
    }
    // getResourceName gives the readable name of the ID that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

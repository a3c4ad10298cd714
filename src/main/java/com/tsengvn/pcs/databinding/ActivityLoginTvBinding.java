/*
 * Binds the activity_login_tv layout, whose root is a RelativeLayout, to an object with one final
 * field per required view. inflate inflates the layout detached, optionally adds it to a parent,
 * and hands its root to bind. bind searches that root for ten IDs in order. It returns a binding
 * with every field set, or it throws a NullPointerException naming the first ID it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityLoginTvBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The editText fields are declared as TextView, so bind only requires a TextView under these
   * IDs; an EditText passes too, since it extends TextView.
   */
  @NonNull
  public final TextView editText1;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final TextView editText3;

  @NonNull
  public final TextView editText4;

  @NonNull
  public final TextView editText5;

  @NonNull
  public final View ellipseLarge;

  @NonNull
  public final View ellipseSmall;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final ImageView logoMobileExpress;

  @NonNull
  public final RelativeLayout root;

  private ActivityLoginTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView editText1,
      @NonNull TextView editText2, @NonNull TextView editText3, @NonNull TextView editText4,
      @NonNull TextView editText5, @NonNull View ellipseLarge, @NonNull View ellipseSmall,
      @NonNull ImageView imageView4, @NonNull LinearLayout layoutCenter,
      @NonNull ImageView logoMobileExpress, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.ellipseLarge = ellipseLarge;
    this.ellipseSmall = ellipseSmall;
    this.imageView4 = imageView4;
    this.layoutCenter = layoutCenter;
    this.logoMobileExpress = logoMobileExpress;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself, as bind needs.
    // When attachToParent is true, the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first absent ID. For
    // example, if editText3 and layoutCenter are both missing, only editText3 is reported.
    missingId: {
      id = R.id.editText1;
      TextView editText1 = (TextView) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      TextView editText2 = (TextView) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      TextView editText3 = (TextView) rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      TextView editText4 = (TextView) rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      TextView editText5 = (TextView) rootView.findViewById(id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.ellipse_large;
      View ellipseLarge = rootView.findViewById(id);
      if (ellipseLarge == null) {
        break missingId;
      }

      id = R.id.ellipse_small;
      View ellipseSmall = rootView.findViewById(id);
      if (ellipseSmall == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      // A view with this ID that is not a LinearLayout throws ClassCastException at this cast and
      // never reaches the missing-view message.
      LinearLayout layoutCenter = (LinearLayout) rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.logo_mobileExpress;
      ImageView logoMobileExpress = (ImageView) rootView.findViewById(id);
      if (logoMobileExpress == null) {
        break missingId;
      }

      // Cast, not searched for, so root can never be missing. A root that is not a RelativeLayout
      // throws ClassCastException, and only after all ten lookups above succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityLoginTvBinding((RelativeLayout) rootView, editText1, editText2, editText3,
          editText4, editText5, ellipseLarge, ellipseSmall, imageView4, layoutCenter,
          logoMobileExpress, root);
    }
    // Reports the resource name of the stored ID, for example one ending in id/editText3; no
    // binding is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

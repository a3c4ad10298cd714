/*
 * Wraps the views of the activity_login_redesign layout in one object, so callers reach each view
 * through a typed final field instead of separate lookups. Both inflate overloads inflate the
 * layout and end in bind, which also accepts a view inflated elsewhere. bind searches the given
 * root for nineteen IDs in a fixed order. It builds the binding only when every ID is found; the
 * first absent ID ends the search with a NullPointerException naming that ID. Once built, the
 * fields never change, and getRoot returns the same view that was passed to bind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityLoginRedesignBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout for getRoot; the public root field refers to the
   * same object, because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adminButton;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final ImageView bolButton;

  @NonNull
  public final View btnSignIn;

  @NonNull
  public final View ellipseLarge;

  @NonNull
  public final View ellipseSmall;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final View emailEditTextHolder;

  @NonNull
  public final CardView generalButton;

  @NonNull
  public final TextView generalText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final View loginView;

  @NonNull
  public final ImageView logoMobileExpress;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final View passwordEditTextHolder;

  /**
   * Same object as rootView: bind casts the root view itself rather than searching for a child, so
   * this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final ImageView vectorPassword;

  @NonNull
  public final ImageView vectorUser;

  /**
   * Private, so a binding only comes from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityLoginRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adminButton, @NonNull TextView adminText, @NonNull ImageView bolButton,
      @NonNull View btnSignIn, @NonNull View ellipseLarge, @NonNull View ellipseSmall,
      @NonNull EditText emailEditText, @NonNull View emailEditTextHolder,
      @NonNull CardView generalButton, @NonNull TextView generalText, @NonNull ImageView imageView4,
      @NonNull ImageView ivPasswordHide, @NonNull View loginView,
      @NonNull ImageView logoMobileExpress, @NonNull EditText passwordEditText,
      @NonNull View passwordEditTextHolder, @NonNull ConstraintLayout root,
      @NonNull ImageView scanButton, @NonNull ImageView vectorPassword,
      @NonNull ImageView vectorUser) {
    this.rootView = rootView;
    this.adminButton = adminButton;
    this.adminText = adminText;
    this.bolButton = bolButton;
    this.btnSignIn = btnSignIn;
    this.ellipseLarge = ellipseLarge;
    this.ellipseSmall = ellipseSmall;
    this.emailEditText = emailEditText;
    this.emailEditTextHolder = emailEditTextHolder;
    this.generalButton = generalButton;
    this.generalText = generalText;
    this.imageView4 = imageView4;
    this.ivPasswordHide = ivPasswordHide;
    this.loginView = loginView;
    this.logoMobileExpress = logoMobileExpress;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextHolder = passwordEditTextHolder;
    this.root = root;
    this.scanButton = scanButton;
    this.vectorPassword = vectorPassword;
    this.vectorUser = vectorUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, which is the inflated layout root whether or not it
    // was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLoginRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the caller must place
    // getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_redesign, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRedesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup stores its ID in id first, so after a break id holds the ID that was not found.
    // Checks run in the order shown: if email_editText and scan_button are both absent, the error
    // names email_editText.
    missingId: {
      id = R.id.admin_button;
      // findViewById returns a plain View, so a view that exists under this ID but is not a
      // CardView throws ClassCastException here, not the missing-view error.
      CardView adminButton = (CardView) rootView.findViewById(id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.admin_text;
      TextView adminText = (TextView) rootView.findViewById(id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.bol_button;
      ImageView bolButton = (ImageView) rootView.findViewById(id);
      if (bolButton == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      // btnSignIn, the ellipses and the holders are plain View fields, so no cast is applied and
      // any view class under these IDs is accepted.
      View btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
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

      id = R.id.email_editText;
      EditText emailEditText = (EditText) rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_editText_holder;
      View emailEditTextHolder = rootView.findViewById(id);
      if (emailEditTextHolder == null) {
        break missingId;
      }

      id = R.id.general_button;
      CardView generalButton = (CardView) rootView.findViewById(id);
      if (generalButton == null) {
        break missingId;
      }

      id = R.id.general_text;
      TextView generalText = (TextView) rootView.findViewById(id);
      if (generalText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivPasswordHide;
      ImageView ivPasswordHide = (ImageView) rootView.findViewById(id);
      if (ivPasswordHide == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logo_mobileExpress;
      ImageView logoMobileExpress = (ImageView) rootView.findViewById(id);
      if (logoMobileExpress == null) {
        break missingId;
      }

      id = R.id.password_editText;
      EditText passwordEditText = (EditText) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_editText_holder;
      View passwordEditTextHolder = rootView.findViewById(id);
      if (passwordEditTextHolder == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the sixteen lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scan_button;
      ImageView scanButton = (ImageView) rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.vector_password;
      ImageView vectorPassword = (ImageView) rootView.findViewById(id);
      if (vectorPassword == null) {
        break missingId;
      }

      id = R.id.vector_user;
      ImageView vectorUser = (ImageView) rootView.findViewById(id);
      if (vectorUser == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView goes in twice, as the private
      // rootView and as the public root.
      return new ActivityLoginRedesignBinding((ConstraintLayout) rootView, adminButton, adminText,
          bolButton, btnSignIn, ellipseLarge, ellipseSmall, emailEditText, emailEditTextHolder,
          generalButton, generalText, imageView4, ivPasswordHide, loginView, logoMobileExpress,
          passwordEditText, passwordEditTextHolder, root, scanButton, vectorPassword, vectorUser);
    }
    // Turns the integer ID into its resource name, so the message ends in something like
    // id/admin_text rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists: bind either sets every field or leaves by this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

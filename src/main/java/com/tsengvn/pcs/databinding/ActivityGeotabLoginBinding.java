/*
 * Builds typed references to the views of the login layout, whose top view is a RelativeLayout.
 * The inflate overloads create the tree from R.layout.activity_geotab_login and pass it to bind.
 * bind looks up thirteen views by ID in a fixed order and throws at the first one that is absent.
 * On success it passes all of them to the private constructor. Four fields are typed as plain
 * View, so any view class with those IDs binds to them, and callers get only View methods without
 * a cast.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityGeotabLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adminButton;

  @NonNull
  public final View btnSignIn;

  @NonNull
  public final CardView container;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final View emailEditTextHolder;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final View loginView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final View passwordEditTextHolder;

  /**
   * A descendant found through R.id.root. It cannot be the top view, because that is cast to
   * RelativeLayout and a RelativeLayout is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView vectorPassword;

  @NonNull
  public final ImageView vectorUser;

  /**
   * Only bind calls this, so no field can be null in a live instance.
   */
  private ActivityGeotabLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView adminButton, @NonNull View btnSignIn, @NonNull CardView container,
      @NonNull EditText emailEditText, @NonNull View emailEditTextHolder,
      @NonNull TextView imageView4, @NonNull ImageView ivPasswordHide, @NonNull View loginView,
      @NonNull EditText passwordEditText, @NonNull View passwordEditTextHolder,
      @NonNull ConstraintLayout root, @NonNull ImageView vectorPassword,
      @NonNull ImageView vectorUser) {
    this.rootView = rootView;
    this.adminButton = adminButton;
    this.btnSignIn = btnSignIn;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailEditTextHolder = emailEditTextHolder;
    this.imageView4 = imageView4;
    this.ivPasswordHide = ivPasswordHide;
    this.loginView = loginView;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextHolder = passwordEditTextHolder;
    this.root = root;
    this.vectorPassword = vectorPassword;
    this.vectorUser = vectorUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout so activities can pass it to setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityGeotabLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root view gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeotabLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the inflated view itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_geotab_login, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeotabLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A missing view ends the block early, with id naming it. For example, if password_editText is
    // absent, the first eight lookups pass, id is left at R.id.password_editText, and the error
    // names that ID.
    missingId: {
      id = R.id.admin_button;
      // The generic findViewById is assigned straight to CardView. A view with this ID but of
      // another class throws ClassCastException here rather than breaking out.
      CardView adminButton = rootView.findViewById(id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      View btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_editText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_editText_holder;
      View emailEditTextHolder = rootView.findViewById(id);
      if (emailEditTextHolder == null) {
        break missingId;
      }

      id = R.id.imageView4;
      TextView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivPasswordHide;
      ImageView ivPasswordHide = rootView.findViewById(id);
      if (ivPasswordHide == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.password_editText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_editText_holder;
      View passwordEditTextHolder = rootView.findViewById(id);
      if (passwordEditTextHolder == null) {
        break missingId;
      }

      // Finds the ConstraintLayout with ID root inside the tree, rather than reusing the top view.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.vector_password;
      ImageView vectorPassword = rootView.findViewById(id);
      if (vectorPassword == null) {
        break missingId;
      }

      id = R.id.vector_user;
      ImageView vectorUser = rootView.findViewById(id);
      if (vectorUser == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups. The cast needs the view passed to bind to be a
      // RelativeLayout.
      return new ActivityGeotabLoginBinding((RelativeLayout) rootView, adminButton, btnSignIn,
          container, emailEditText, emailEditTextHolder, imageView4, ivPasswordHide, loginView,
          passwordEditText, passwordEditTextHolder, root, vectorPassword, vectorUser);
    }
    // Gives the full resource name of the missing ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of building a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_switch_driver_geo_tab layout so callers reach its email and
 * password fields, buttons, labels and holders through typed final fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind, which resolves every required id on the
 * inflated top view and hands the views to the private constructor, so an instance exists only
 * when all of them were found. The top view is held twice: as the private rootView returned by
 * getRoot and as the public fragmentSwitchGeotabDriver field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentSwitchDriverGeoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cancelSwitchButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final View emailEditTextHolder;

  @NonNull
  public final ConstraintLayout fragmentSwitchGeotabDriver;

  @NonNull
  public final View loginView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final View passwordEditTextHolder;

  /**
   * A child found by R.id.root inside the tree, not the top view; the top view is the one held in
   * rootView and fragmentSwitchGeotabDriver.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View switchLoginButton;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final View view11;

  private FragmentSwitchDriverGeoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelSwitchButton, @NonNull CardView container,
      @NonNull EditText emailEditText, @NonNull View emailEditTextHolder,
      @NonNull ConstraintLayout fragmentSwitchGeotabDriver, @NonNull View loginView,
      @NonNull EditText passwordEditText, @NonNull View passwordEditTextHolder,
      @NonNull ConstraintLayout root, @NonNull View switchLoginButton,
      @NonNull TextView textView46, @NonNull TextView textView47, @NonNull View view11) {
    this.rootView = rootView;
    this.cancelSwitchButton = cancelSwitchButton;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailEditTextHolder = emailEditTextHolder;
    this.fragmentSwitchGeotabDriver = fragmentSwitchGeotabDriver;
    this.loginView = loginView;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextHolder = passwordEditTextHolder;
    this.root = root;
    this.switchLoginButton = switchLoginButton;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchDriverGeoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated with no container and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchDriverGeoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout parameters and the inflater returns the layout's own top view; with true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_switch_driver_geo_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchDriverGeoTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent the exception names
      // the earliest one; with both email_editText and login_view missing, id ends as
      // R.id.email_editText and login_view is never looked up.
      id = R.id.cancel_switch_button;
      View cancelSwitchButton = rootView.findViewById(id);
      if (cancelSwitchButton == null) {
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

      // This field needs no lookup, since it is the top view itself; the cast throws
      // ClassCastException if that view is not a ConstraintLayout, before the remaining ids are
      // checked.
      ConstraintLayout fragmentSwitchGeotabDriver = (ConstraintLayout) rootView;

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

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.switch_login_button;
      View switchLoginButton = rootView.findViewById(id);
      if (switchLoginButton == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      return new FragmentSwitchDriverGeoTabBinding((ConstraintLayout) rootView, cancelSwitchButton,
          container, emailEditText, emailEditTextHolder, fragmentSwitchGeotabDriver, loginView,
          passwordEditText, passwordEditTextHolder, root, switchLoginButton, textView46, textView47,
          view11);
    }
    // Reached only through a break, with id still holding the missing view's id; getResourceName
    // turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

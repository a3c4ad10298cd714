/*
 * Gives typed, final access to the views of the switch-driver layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads lead to bind. The layout is inflated
 * unattached, optionally added to the parent, and then bind resolves every required id under that
 * root. bind either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find, so no field is ever null. Each instance stays tied to the single
 * view tree it was bound from.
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

/**
 * The constructor is private and only bind calls it, so an instance exists only after all thirteen
 * lookups have succeeded.
 */
public final class ActivitySwitchDriverGeoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several buttons and holders are typed only as View, so bind checks only that a view with the
   * id exists. Callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View cancelSwitchButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final View emailEditTextHolder;

  @NonNull
  public final ImageView hosPcsLogo;

  @NonNull
  public final View loginView;

  @NonNull
  public final View passwordEditTextHolder;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View switchDriverButton;

  @NonNull
  public final EditText switchDriverPassword;

  @NonNull
  public final EditText switchDriverUsername;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final View view11;

  private ActivitySwitchDriverGeoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelSwitchButton, @NonNull CardView container,
      @NonNull View emailEditTextHolder, @NonNull ImageView hosPcsLogo, @NonNull View loginView,
      @NonNull View passwordEditTextHolder, @NonNull ConstraintLayout root,
      @NonNull View switchDriverButton, @NonNull EditText switchDriverPassword,
      @NonNull EditText switchDriverUsername, @NonNull TextView textView46,
      @NonNull TextView textView47, @NonNull View view11) {
    this.rootView = rootView;
    this.cancelSwitchButton = cancelSwitchButton;
    this.container = container;
    this.emailEditTextHolder = emailEditTextHolder;
    this.hosPcsLogo = hosPcsLogo;
    this.loginView = loginView;
    this.passwordEditTextHolder = passwordEditTextHolder;
    this.root = root;
    this.switchDriverButton = switchDriverButton;
    this.switchDriverPassword = switchDriverPassword;
    this.switchDriverUsername = switchDriverUsername;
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
  public static ActivitySwitchDriverGeoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchDriverGeoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument, so the returned view is the
    // layout root rather than the parent. The parent only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_switch_driver_geo_tab, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchDriverGeoTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed. The
      // checks run in field order, so with several views missing the message names the earliest
      // one in this sequence.
      id = R.id.cancel_switch_button;
      View cancelSwitchButton = rootView.findViewById(id);
      if (cancelSwitchButton == null) {
        break missingId;
      }

      id = R.id.container;
      // The typed assignment casts the findViewById result, so a view with this id but a class
      // other than CardView throws ClassCastException here instead of reaching the null check.
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_editText_holder;
      View emailEditTextHolder = rootView.findViewById(id);
      if (emailEditTextHolder == null) {
        break missingId;
      }

      id = R.id.hos_pcs_logo;
      ImageView hosPcsLogo = rootView.findViewById(id);
      if (hosPcsLogo == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = rootView.findViewById(id);
      if (loginView == null) {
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

      id = R.id.switch_driver_button;
      View switchDriverButton = rootView.findViewById(id);
      if (switchDriverButton == null) {
        break missingId;
      }

      id = R.id.switchDriverPassword;
      EditText switchDriverPassword = rootView.findViewById(id);
      if (switchDriverPassword == null) {
        break missingId;
      }

      id = R.id.switchDriverUsername;
      EditText switchDriverUsername = rootView.findViewById(id);
      if (switchDriverUsername == null) {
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

      // The cast requires the layout's top view to be a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new ActivitySwitchDriverGeoTabBinding((ConstraintLayout) rootView, cancelSwitchButton,
          container, emailEditTextHolder, hosPcsLogo, loginView, passwordEditTextHolder, root,
          switchDriverButton, switchDriverPassword, switchDriverUsername, textView46, textView47,
          view11);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

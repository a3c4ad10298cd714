/*
 * Gives typed access to the 22 views of the activity_authenticate layout under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks each view up by id in
 * the order the fields are declared. It stops at the first one not found and throws a
 * NullPointerException carrying that view's resource name. When every lookup succeeds, bind passes
 * all 22 references positionally to the private constructor, which stores them in public final
 * fields for callers to read.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, because bind casts the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView authHolder;

  @NonNull
  public final ImageView backBtn;

  /**
   * A TextView, while the matching input field below is an EditText; the two ids differ only by
   * the _editText suffix.
   */
  @NonNull
  public final TextView carrierID;

  @NonNull
  public final EditText carrierIDEditText;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as TextView despite its name, so EditText-specific calls, such as getText returning
   * Editable, are not available through this field.
   */
  @NonNull
  public final TextView datePickerEditText;

  @NonNull
  public final TextView dateText;

  /**
   * ellipseLarge and ellipseSmall are plain View references, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View ellipseLarge;

  @NonNull
  public final View ellipseSmall;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewBolCircle;

  @NonNull
  public final CardView line1;

  @NonNull
  public final CardView line2;

  @NonNull
  public final CardView line3;

  @NonNull
  public final ImageView logoMobileExpress;

  @NonNull
  public final TextView sent;

  @NonNull
  public final TextView shipmentID;

  @NonNull
  public final EditText shipmentIDEditText;

  /**
   * signInButtonText is a TextView rather than a Button; clicks reach it through the View listener
   * methods.
   */
  @NonNull
  public final TextView signInButtonText;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView username;

  /**
   * Twenty-two parameters, including eight TextViews, five ImageViews and four CardViews, so a
   * swapped argument in bind compiles and silently binds the wrong view.
   */
  private ActivityAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView authHolder, @NonNull ImageView backBtn, @NonNull TextView carrierID,
      @NonNull EditText carrierIDEditText, @NonNull CheckBox checkBox,
      @NonNull TextView datePickerEditText, @NonNull TextView dateText, @NonNull View ellipseLarge,
      @NonNull View ellipseSmall, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewBolCircle, @NonNull CardView line1, @NonNull CardView line2,
      @NonNull CardView line3, @NonNull ImageView logoMobileExpress, @NonNull TextView sent,
      @NonNull TextView shipmentID, @NonNull EditText shipmentIDEditText,
      @NonNull TextView signInButtonText, @NonNull TextView termsOfService,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.authHolder = authHolder;
    this.backBtn = backBtn;
    this.carrierID = carrierID;
    this.carrierIDEditText = carrierIDEditText;
    this.checkBox = checkBox;
    this.datePickerEditText = datePickerEditText;
    this.dateText = dateText;
    this.ellipseLarge = ellipseLarge;
    this.ellipseSmall = ellipseSmall;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageViewBolCircle = imageViewBolCircle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.logoMobileExpress = logoMobileExpress;
    this.sent = sent;
    this.shipmentID = shipmentID;
    this.shipmentIDEditText = shipmentIDEditText;
    this.signInButtonText = signInButtonText;
    this.termsOfService = termsOfService;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is not added twice. parent, when given, supplies
    // layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id before calling findViewById, so leaving the block by break keeps the id
    // of the view that was not found.
    missingId: {
      id = R.id.auth_holder;
      CardView authHolder = rootView.findViewById(id);
      if (authHolder == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.carrierID;
      TextView carrierID = rootView.findViewById(id);
      if (carrierID == null) {
        break missingId;
      }

      id = R.id.carrierID_editText;
      EditText carrierIDEditText = rootView.findViewById(id);
      if (carrierIDEditText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Looked up as a TextView, so the element with this id may be any TextView subclass,
      // including EditText.
      id = R.id.datePicker_editText;
      TextView datePickerEditText = rootView.findViewById(id);
      if (datePickerEditText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Bound as a plain View, so a view of any type at this id passes the check.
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

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView_bol_circle;
      ImageView imageViewBolCircle = rootView.findViewById(id);
      if (imageViewBolCircle == null) {
        break missingId;
      }

      id = R.id.line1;
      CardView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      CardView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      CardView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.logo_mobileExpress;
      ImageView logoMobileExpress = rootView.findViewById(id);
      if (logoMobileExpress == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = rootView.findViewById(id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.shipmentID;
      TextView shipmentID = rootView.findViewById(id);
      if (shipmentID == null) {
        break missingId;
      }

      id = R.id.shipmentID_editText;
      EditText shipmentIDEditText = rootView.findViewById(id);
      if (shipmentIDEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_button_text;
      TextView signInButtonText = rootView.findViewById(id);
      if (signInButtonText == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all 22 lookups succeed.
      return new ActivityAuthenticateBinding((ConstraintLayout) rootView, authHolder, backBtn,
          carrierID, carrierIDEditText, checkBox, datePickerEditText, dateText, ellipseLarge,
          ellipseSmall, imageView5, imageView7, imageViewBolCircle, line1, line2, line3,
          logoMobileExpress, sent, shipmentID, shipmentIDEditText, signInButtonText, termsOfService,
          username);
    }
    // If only username is missing, 21 lookups succeed and id is left at R.id.username, so the
    // message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

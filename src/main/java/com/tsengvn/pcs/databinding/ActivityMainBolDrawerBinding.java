/*
 * Collects the views of the activity_main_bol_drawer layout into one object with a final field per
 * view. Its root is a DrawerLayout that contains a NavigationView, date fields with a DatePicker,
 * text inputs and CardView buttons. inflate inflates the layout detached, optionally adds it to a
 * parent, and then calls bind; bind can also be given a view inflated elsewhere. bind resolves
 * twenty IDs in a fixed order, casts each to its field type, and builds the binding only when
 * every one is present. The first missing ID is turned into its resource name and thrown as a
 * NullPointerException, so no partial binding is ever returned.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;

public final class ActivityMainBolDrawerBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView carrierIdTextView;

  /**
   * darkModeToggleOff and darkModeToggleOn are separate required views, so bind fails if the
   * layout lacks either ID.
   */
  @NonNull
  public final ImageView darkModeToggleOff;

  @NonNull
  public final ImageView darkModeToggleOn;

  @NonNull
  public final View dateFieldView;

  @NonNull
  public final DatePicker datePickerSpinner;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateTextViewTitle;

  /**
   * Not looked up: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CardView grayUpdateButton;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final EditText scacIdEditText;

  @NonNull
  public final View scacIdView;

  @NonNull
  public final Button setDateButton;

  @NonNull
  public final EditText shipmentEditText;

  @NonNull
  public final View shipmentField;

  @NonNull
  public final TextView shipmentTextView;

  @NonNull
  public final CardView updateDrawerButton;

  /**
   * Private; only bind calls it, after each argument was found, so every field is non-null for the
   * life of the binding.
   */
  private ActivityMainBolDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView carrierIdTextView, @NonNull ImageView darkModeToggleOff,
      @NonNull ImageView darkModeToggleOn, @NonNull View dateFieldView,
      @NonNull DatePicker datePickerSpinner, @NonNull TextView dateTextView,
      @NonNull TextView dateTextViewTitle, @NonNull DrawerLayout drawerLayout,
      @NonNull CardView grayUpdateButton, @NonNull ImageView imageView8,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout9, @NonNull NavigationView navView,
      @NonNull EditText scacIdEditText, @NonNull View scacIdView, @NonNull Button setDateButton,
      @NonNull EditText shipmentEditText, @NonNull View shipmentField,
      @NonNull TextView shipmentTextView, @NonNull CardView updateDrawerButton) {
    this.rootView = rootView;
    this.carrierIdTextView = carrierIdTextView;
    this.darkModeToggleOff = darkModeToggleOff;
    this.darkModeToggleOn = darkModeToggleOn;
    this.dateFieldView = dateFieldView;
    this.datePickerSpinner = datePickerSpinner;
    this.dateTextView = dateTextView;
    this.dateTextViewTitle = dateTextViewTitle;
    this.drawerLayout = drawerLayout;
    this.grayUpdateButton = grayUpdateButton;
    this.imageView8 = imageView8;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout9 = linearLayout9;
    this.navView = navView;
    this.scacIdEditText = scacIdEditText;
    this.scacIdView = scacIdView;
    this.setDateButton = setDateButton;
    this.shipmentEditText = shipmentEditText;
    this.shipmentField = shipmentField;
    this.shipmentTextView = shipmentTextView;
    this.updateDrawerButton = updateDrawerButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Always the view bind received, never a child found by ID.
    return rootView;
  }

  @NonNull
  public static ActivityMainBolDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBolDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the DrawerLayout root itself, which
    // bind must receive; a true value would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.activity_main_bol_drawer, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBolDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in order and id always holds the current step's ID, so a break reports the first
    // missing one. For example, date_text_view is named rather than nav_view when both are absent.
    missingId: {
      id = R.id.carrier_id_textView;
      TextView carrierIdTextView = (TextView) rootView.findViewById(id);
      if (carrierIdTextView == null) {
        break missingId;
      }

      id = R.id.darkModeToggleOff;
      ImageView darkModeToggleOff = (ImageView) rootView.findViewById(id);
      if (darkModeToggleOff == null) {
        break missingId;
      }

      id = R.id.darkModeToggleOn;
      ImageView darkModeToggleOn = (ImageView) rootView.findViewById(id);
      if (darkModeToggleOn == null) {
        break missingId;
      }

      id = R.id.date_field_view;
      View dateFieldView = rootView.findViewById(id);
      if (dateFieldView == null) {
        break missingId;
      }

      id = R.id.date_picker_spinner;
      // Cast to DatePicker; a different view class under this ID throws ClassCastException, which
      // skips the missing-view message.
      DatePicker datePickerSpinner = (DatePicker) rootView.findViewById(id);
      if (datePickerSpinner == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = (TextView) rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view_title;
      TextView dateTextViewTitle = (TextView) rootView.findViewById(id);
      if (dateTextViewTitle == null) {
        break missingId;
      }

      // The root is cast after seven lookups have passed. A root that is not a DrawerLayout throws
      // ClassCastException here, never the missing-ID exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gray_update_button;
      CardView grayUpdateButton = (CardView) rootView.findViewById(id);
      if (grayUpdateButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.scac_id_editText;
      EditText scacIdEditText = (EditText) rootView.findViewById(id);
      if (scacIdEditText == null) {
        break missingId;
      }

      id = R.id.scac_id_view;
      // Plain View fields such as scac_id_view only need to exist; bind enforces no class for
      // them.
      View scacIdView = rootView.findViewById(id);
      if (scacIdView == null) {
        break missingId;
      }

      id = R.id.set_date_button;
      Button setDateButton = (Button) rootView.findViewById(id);
      if (setDateButton == null) {
        break missingId;
      }

      id = R.id.shipment_edit_text;
      EditText shipmentEditText = (EditText) rootView.findViewById(id);
      if (shipmentEditText == null) {
        break missingId;
      }

      id = R.id.shipment_field;
      View shipmentField = rootView.findViewById(id);
      if (shipmentField == null) {
        break missingId;
      }

      id = R.id.shipment_text_view;
      TextView shipmentTextView = (TextView) rootView.findViewById(id);
      if (shipmentTextView == null) {
        break missingId;
      }

      id = R.id.update_drawer_button;
      CardView updateDrawerButton = (CardView) rootView.findViewById(id);
      if (updateDrawerButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root goes in both as rootView and as
      // drawerLayout, so the two fields name one object.
      return new ActivityMainBolDrawerBinding((DrawerLayout) rootView, carrierIdTextView,
          darkModeToggleOff, darkModeToggleOn, dateFieldView, datePickerSpinner, dateTextView,
          dateTextViewTitle, drawerLayout, grayUpdateButton, imageView8, linearLayout10,
          linearLayout11, linearLayout9, navView, scacIdEditText, scacIdView, setDateButton,
          shipmentEditText, shipmentField, shipmentTextView, updateDrawerButton);
    }
    // Converts the stored integer ID to its resource name, such as one ending in id/nav_view, so
    // the message names the layout ID that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

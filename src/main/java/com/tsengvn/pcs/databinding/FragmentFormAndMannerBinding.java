/*
 * Gives typed access to the fragment_form_and_manner layout: a FrameLayout root and fourteen
 * public view fields. Thirteen of them come from findViewById lookups in bind, done in a fixed
 * order. The fourteenth, formAndMannerBackground, is the root itself and needs no lookup. The
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then call bind, so every way in runs the same checks. A missing id stops the lookups at that
 * point and produces a NullPointerException naming it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentFormAndMannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final EditText commodityEditText;

  @NonNull
  public final FrameLayout formAndMannerBackground;

  @NonNull
  public final ConstraintLayout saveFormButton;

  @NonNull
  public final EditText shipperNameEditText;

  @NonNull
  public final EditText shippingNumberEditText;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final EditText trailerNumerEdit;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  private FragmentFormAndMannerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView17, @NonNull EditText commodityEditText,
      @NonNull FrameLayout formAndMannerBackground, @NonNull ConstraintLayout saveFormButton,
      @NonNull EditText shipperNameEditText, @NonNull EditText shippingNumberEditText,
      @NonNull TextView textView40, @NonNull TextView textView45, @NonNull EditText trailerNumerEdit,
      @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view15,
      @NonNull View view16) {
    this.rootView = rootView;
    this.cardView17 = cardView17;
    this.commodityEditText = commodityEditText;
    this.formAndMannerBackground = formAndMannerBackground;
    this.saveFormButton = saveFormButton;
    this.shipperNameEditText = shipperNameEditText;
    this.shippingNumberEditText = shippingNumberEditText;
    this.textView40 = textView40;
    this.textView45 = textView45;
    this.trailerNumerEdit = trailerNumerEdit;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormAndMannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormAndMannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root and not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_form_and_manner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormAndMannerBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the constructor is reached only when
    // all thirteen lookups succeed.
    missingId: {
      id = R.id.cardView17;
      CardView cardView17 = (CardView) rootView.findViewById(id);
      if (cardView17 == null) {
        break missingId;
      }

      // Lookups run in this order, and only the first missing id is reported. For example, if
      // cardView17 is found but commodity_edit_text is not, the message names commodity_edit_text
      // even when later ids are also absent.
      id = R.id.commodity_edit_text;
      EditText commodityEditText = (EditText) rootView.findViewById(id);
      if (commodityEditText == null) {
        break missingId;
      }

      // The root itself, not a child lookup, so this field can never be missing and always refers
      // to the same object as rootView; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout formAndMannerBackground = (FrameLayout) rootView;

      id = R.id.save_form_button;
      ConstraintLayout saveFormButton = (ConstraintLayout) rootView.findViewById(id);
      if (saveFormButton == null) {
        break missingId;
      }

      id = R.id.shipper_name_edit_text;
      EditText shipperNameEditText = (EditText) rootView.findViewById(id);
      if (shipperNameEditText == null) {
        break missingId;
      }

      id = R.id.shipping_number_edit_text;
      EditText shippingNumberEditText = (EditText) rootView.findViewById(id);
      if (shippingNumberEditText == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = (TextView) rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.trailer_numer_edit;
      EditText trailerNumerEdit = (EditText) rootView.findViewById(id);
      if (trailerNumerEdit == null) {
        break missingId;
      }

      // These five are kept as plain View, so any view type with these ids is accepted without a
      // cast.
      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root that getRoot returns, and once as
      // formAndMannerBackground.
      return new FragmentFormAndMannerBinding((FrameLayout) rootView, cardView17, commodityEditText,
          formAndMannerBackground, saveFormButton, shipperNameEditText, shippingNumberEditText,
          textView40, textView45, trailerNumerEdit, view12, view13, view14, view15, view16);
    }
    // Converts the numeric id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

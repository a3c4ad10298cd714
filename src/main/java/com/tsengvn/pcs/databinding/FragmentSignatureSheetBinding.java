/*
 * Binds the signature-sheet layout, holding typed references to eleven views found under its root,
 * including two text inputs and a SignaturePad view. Unlike the other sheets, no public field
 * aliases the root, so it is reachable only through getRoot. Both inflate overloads finish in
 * bind. bind checks the ids in a fixed order, throws a NullPointerException naming the first one
 * absent, and otherwise calls the private constructor.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tsengvn.pcs.R;

public final class FragmentSignatureSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final CardView saveButton;

  /**
   * Found by id like the other views. A view with this id but another type makes the assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final SignaturePad signature;

  /**
   * Only stores the references; bind has already checked them for null.
   */
  private FragmentSignatureSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView backButtonText,
      @NonNull ImageView buttonBackground, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull EditText editTextFirstName, @NonNull EditText editTextLastName,
      @NonNull CardView saveButton, @NonNull SignaturePad signature) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backButtonText = backButtonText;
    this.buttonBackground = buttonBackground;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.saveButton = saveButton;
    this.signature = signature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The only way to reach the root, since this layout has no public field for it.
    return rootView;
  }

  @NonNull
  public static FragmentSignatureSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the root is left detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, so the inflater returns the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_signature_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is stored before each lookup so the error can name the failed view. For example, if
    // cardView6 is absent, back_btn through cardView4 pass and id stays R.id.cardView6.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_button_text;
      TextView backButtonText = rootView.findViewById(id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.button_background;
      ImageView buttonBackground = rootView.findViewById(id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = rootView.findViewById(id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = rootView.findViewById(id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.editText_FirstName;
      EditText editTextFirstName = rootView.findViewById(id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_LastName;
      EditText editTextLastName = rootView.findViewById(id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature;
      SignaturePad signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast here, so a
      // non-ConstraintLayout root throws ClassCastException at this point.
      return new FragmentSignatureSheetBinding((ConstraintLayout) rootView, backBtn, backButtonText,
          buttonBackground, cardView3, cardView4, cardView6, cardView7, editTextFirstName,
          editTextLastName, saveButton, signature);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

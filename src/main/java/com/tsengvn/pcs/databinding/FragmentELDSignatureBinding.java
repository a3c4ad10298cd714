/*
 * Binds the ELD signature layout, which includes a signature pad, clear and done controls, and
 * surrounding cards and images. inflate creates the view tree and calls bind, or a caller can pass
 * an existing root to bind. bind checks eight child views by id, stopping at the first absent one
 * with a NullPointerException that names it. It takes the background field directly from the root,
 * so that field and getRoot always refer to the same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tsengvn.pcs.R;

public final class FragmentELDSignatureBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout. It also backs the
   * eldSignatureFragmentBackground field, so both references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final TextView clearSignature;

  @NonNull
  public final ConstraintLayout doneSignatureButton;

  @NonNull
  public final CardView eldSignatureCardView;

  @NonNull
  public final ConstraintLayout eldSignatureFragmentBackground;

  @NonNull
  public final SignaturePad eldSignaturePad;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView35;

  private FragmentELDSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView10, @NonNull CardView cardView9, @NonNull TextView clearSignature,
      @NonNull ConstraintLayout doneSignatureButton, @NonNull CardView eldSignatureCardView,
      @NonNull ConstraintLayout eldSignatureFragmentBackground,
      @NonNull SignaturePad eldSignaturePad, @NonNull ImageView imageView10,
      @NonNull TextView textView35) {
    this.rootView = rootView;
    this.cardView10 = cardView10;
    this.cardView9 = cardView9;
    this.clearSignature = clearSignature;
    this.doneSignatureButton = doneSignatureButton;
    this.eldSignatureCardView = eldSignatureCardView;
    this.eldSignatureFragmentBackground = eldSignatureFragmentBackground;
    this.eldSignaturePad = eldSignaturePad;
    this.imageView10 = imageView10;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the inflater's choice of layout params, since attach is false. The
    // root is added afterwards only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_e_l_d_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so breaking out on a null result
    // leaves id holding exactly that view. Views checked earlier in this block take precedence in
    // the error.
    missingId: {
      id = R.id.cardView10;
      CardView cardView10 = rootView.findViewById(id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView cardView9 = rootView.findViewById(id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.clear_signature;
      TextView clearSignature = rootView.findViewById(id);
      if (clearSignature == null) {
        break missingId;
      }

      id = R.id.done_signature_button;
      // The done control is looked up as a ConstraintLayout rather than a button. If the id's view
      // has another class, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      ConstraintLayout doneSignatureButton = rootView.findViewById(id);
      if (doneSignatureButton == null) {
        break missingId;
      }

      id = R.id.eld_signature_cardView;
      CardView eldSignatureCardView = rootView.findViewById(id);
      if (eldSignatureCardView == null) {
        break missingId;
      }

      // The root layout itself serves as the fragment background.
      ConstraintLayout eldSignatureFragmentBackground = (ConstraintLayout) rootView;

      id = R.id.eld_signature_pad;
      // The pad's class comes from the signature pad library. The view at this id must be an
      // instance of it, or the cast on assignment fails.
      SignaturePad eldSignaturePad = rootView.findViewById(id);
      if (eldSignaturePad == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is passed twice, once as rootView
      // and once as the background.
      return new FragmentELDSignatureBinding((ConstraintLayout) rootView, cardView10, cardView9,
          clearSignature, doneSignatureButton, eldSignatureCardView,
          eldSignatureFragmentBackground, eldSignaturePad, imageView10, textView35);
    }
    // Names the absent view by its resource name, not its integer id, in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

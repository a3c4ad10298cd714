/*
 * Binds fragment_e_l_d_email, a layout with a ConstraintLayout root and eight required child views
 * exposed as final fields. inflate delegates to bind. bind looks up each child by id and builds
 * the binding only after all are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentELDEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final Button emailSendButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  private FragmentELDEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView16,
      @NonNull CardView cardView8, @NonNull EditText editText6, @NonNull Button emailSendButton,
      @NonNull TextView emailTextView, @NonNull ImageView imageView2, @NonNull TextView textView43,
      @NonNull TextView textView44) {
    this.rootView = rootView;
    this.cardView16 = cardView16;
    this.cardView8 = cardView8;
    this.editText6 = editText6;
    this.emailSendButton = emailSendButton;
    this.emailTextView = emailTextView;
    this.imageView2 = imageView2;
    this.textView43 = textView43;
    this.textView44 = textView44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_e_l_d_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDEmailBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so a break leaves the first absent view's id here for
    // the error message.
    int id;
    missingId: {
      id = R.id.cardView16;
      CardView cardView16 = rootView.findViewById(id);
      if (cardView16 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.editText6;
      EditText editText6 = rootView.findViewById(id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.emailSendButton;
      Button emailSendButton = rootView.findViewById(id);
      if (emailSendButton == null) {
        break missingId;
      }

      // The id looked up is email_textView, while the field is emailTextView, so searching the
      // layout by the field name will not find this view.
      id = R.id.email_textView;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      // Built only when all eight lookups passed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentELDEmailBinding((ConstraintLayout) rootView, cardView16, cardView8,
          editText6, emailSendButton, emailTextView, imageView2, textView43, textView44);
    }
    // Turns the int id into its resource name so the NullPointerException message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

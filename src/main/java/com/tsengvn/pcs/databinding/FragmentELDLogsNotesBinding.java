/*
 * Holds typed references to the views of the ELD logs notes layout, so a fragment can reach them
 * without doing its own lookups. A caller gets an instance in one of two ways: from inflate, which
 * builds the layout and then hands it to bind, or by passing an already inflated root straight to
 * bind. bind resolves eight child views by id and throws as soon as one is absent. So a returned
 * instance never holds a null field, and getRoot returns the same view that was bound.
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

public final class FragmentELDLogsNotesBinding implements ViewBinding {
  /**
   * The bound root is kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonNotes;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView notesSaveButton;

  @NonNull
  public final TextView textBackButton;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final View view4;

  private FragmentELDLogsNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonNotes, @NonNull CardView cardView11,
      @NonNull CardView cardView8, @NonNull EditText commentEditText,
      @NonNull ImageView notesSaveButton, @NonNull TextView textBackButton,
      @NonNull TextView textView36, @NonNull View view4) {
    this.rootView = rootView;
    this.backButtonNotes = backButtonNotes;
    this.cardView11 = cardView11;
    this.cardView8 = cardView8;
    this.commentEditText = commentEditText;
    this.notesSaveButton = notesSaveButton;
    this.textBackButton = textBackButton;
    this.textView36 = textView36;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDLogsNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDLogsNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to that parent without adding the view. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_e_l_d_logs_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDLogsNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the view that was not found, and only the first absent view in
    // this order gets reported.
    missingId: {
      id = R.id.back_button_notes;
      ImageView backButtonNotes = rootView.findViewById(id);
      if (backButtonNotes == null) {
        break missingId;
      }

      id = R.id.cardView11;
      CardView cardView11 = rootView.findViewById(id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.notesSaveButton;
      ImageView notesSaveButton = rootView.findViewById(id);
      if (notesSaveButton == null) {
        break missingId;
      }

      id = R.id.text_back_button;
      TextView textBackButton = rootView.findViewById(id);
      if (textBackButton == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      return new FragmentELDLogsNotesBinding((ConstraintLayout) rootView, backButtonNotes,
          cardView11, cardView8, commentEditText, notesSaveButton, textBackButton, textView36,
          view4);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

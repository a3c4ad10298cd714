/*
 * Binds the notes-sheet layout, giving typed access to its text inputs, text views and cards found
 * under a ConstraintLayout root. Callers either inflate the layout or pass an already-inflated
 * root to bind. Both paths reach the private constructor only after every required view was found.
 * bind checks thirteen ids in a fixed order and throws a NullPointerException naming the first one
 * absent. The root is also exposed as notesBackground.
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

public final class FragmentNotesSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * Typed as plain View, so any widget with this id satisfies bind. Callers must cast it before
   * using subclass methods.
   */
  @NonNull
  public final View differentStops;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final EditText editTextQuantity;

  @NonNull
  public final EditText editTextWeight;

  /**
   * This is the root itself, not a separate child: the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout notesBackground;

  @NonNull
  public final CardView notesFieldCardView;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final CardView saveButton;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewWeight;

  /**
   * Also a plain View, so bind checks only that something with this id exists.
   */
  @NonNull
  public final View view5;

  /**
   * Stores references only. bind guarantees that none of them is null.
   */
  private FragmentNotesSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBackground, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull View differentStops, @NonNull EditText editTextNotes,
      @NonNull EditText editTextQuantity, @NonNull EditText editTextWeight,
      @NonNull ConstraintLayout notesBackground, @NonNull CardView notesFieldCardView,
      @NonNull TextView notesTitle, @NonNull CardView saveButton, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewWeight, @NonNull View view5) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.differentStops = differentStops;
    this.editTextNotes = editTextNotes;
    this.editTextQuantity = editTextQuantity;
    this.editTextWeight = editTextWeight;
    this.notesBackground = notesBackground;
    this.notesFieldCardView = notesFieldCardView;
    this.notesTitle = notesTitle;
    this.saveButton = saveButton;
    this.textViewQuantity = textViewQuantity;
    this.textViewWeight = textViewWeight;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the inflated tree, the same object as notesBackground.
    return rootView;
  }

  @NonNull
  public static FragmentNotesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the layout's own root, which bind needs.
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_notes_sheet, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id on the failed view. For example, if
    // editText_Weight is missing, the six earlier checks pass and id still holds
    // R.id.editText_Weight when the block is left.
    missingId: {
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

      id = R.id.differentStops;
      View differentStops = rootView.findViewById(id);
      if (differentStops == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      EditText editTextNotes = rootView.findViewById(id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.editText_Quantity;
      EditText editTextQuantity = rootView.findViewById(id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.editText_Weight;
      EditText editTextWeight = rootView.findViewById(id);
      if (editTextWeight == null) {
        break missingId;
      }

      // Cast without a lookup, because this field is the root. A root of another type throws
      // ClassCastException here, after the first seven checks have passed.
      ConstraintLayout notesBackground = (ConstraintLayout) rootView;

      id = R.id.notesFieldCardView;
      CardView notesFieldCardView = rootView.findViewById(id);
      if (notesFieldCardView == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView_Quantity;
      TextView textViewQuantity = rootView.findViewById(id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textView_Weight;
      TextView textViewWeight = rootView.findViewById(id);
      if (textViewWeight == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentNotesSheetBinding((ConstraintLayout) rootView, buttonBackground, cardView3,
          cardView4, differentStops, editTextNotes, editTextQuantity, editTextWeight,
          notesBackground, notesFieldCardView, notesTitle, saveButton, textViewQuantity,
          textViewWeight, view5);
    }
    // Resolves the id to its full resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the pay-matrix bottom-sheet layout, whose top view is a
 * ConstraintLayout. It follows the same path: inflate builds the tree, and bind resolves six
 * required ids in order and fails on the first one missing.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Once bound, the fields never change. getRoot returns the ConstraintLayout that bind cast from
 * the view it was given.
 */
public final class FragmentCalcPayMatrixBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView backButtonNotes;

  @NonNull
  public final CardView cardView8;

  /**
   * bind only finds the list. Setting its adapter and layout manager is left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView matrixRecyclerView;

  @NonNull
  public final TextView textBackButton;

  @NonNull
  public final TextView textView4;

  private FragmentCalcPayMatrixBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull ImageView backButtonNotes,
      @NonNull CardView cardView8, @NonNull RecyclerView matrixRecyclerView,
      @NonNull TextView textBackButton, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonNotes = backButtonNotes;
    this.cardView8 = cardView8;
    this.matrixRecyclerView = matrixRecyclerView;
    this.textBackButton = textBackButton;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcPayMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcPayMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so the returned
    // root is the sheet's own view and not the parent.
    View root = inflater.inflate(R.layout.fragment_calc_pay_matrix_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcPayMatrixBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break at any step leaves it naming the absent view for the
    // message.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_notes;
      ImageView backButtonNotes = rootView.findViewById(id);
      if (backButtonNotes == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.matrixRecyclerView;
      RecyclerView matrixRecyclerView = rootView.findViewById(id);
      if (matrixRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_back_button;
      TextView textBackButton = rootView.findViewById(id);
      if (textBackButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded. The cast needs the passed view to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentCalcPayMatrixBottomSheetBinding((ConstraintLayout) rootView, backButton,
          backButtonNotes, cardView8, matrixRecyclerView, textBackButton, textView4);
    }
    // The numeric id becomes its resource name. An id that does not exist in the resources makes
    // this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PDF bottom-sheet layout, keeping typed references to five views found under its root,
 * and to the root itself. bind, reached from both inflate overloads, looks up cardView8,
 * pdf_back_button, pdf_back_button_layout, pdf_fragment_back_button and pdfRecyclerView in that
 * order, and throws a NullPointerException naming the first one absent. The root must be a
 * ConstraintLayout; it is held both as rootView and as fragmentPDFFragment.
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

public final class FragmentPDFBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView8;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout fragmentPDFFragment;

  @NonNull
  public final ImageView pdfBackButton;

  @NonNull
  public final LinearLayout pdfBackButtonLayout;

  @NonNull
  public final TextView pdfFragmentBackButton;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  /**
   * Stores references only; bind has already checked each one.
   */
  private FragmentPDFBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView8, @NonNull ConstraintLayout fragmentPDFFragment,
      @NonNull ImageView pdfBackButton, @NonNull LinearLayout pdfBackButtonLayout,
      @NonNull TextView pdfFragmentBackButton, @NonNull RecyclerView pdfRecyclerView) {
    this.rootView = rootView;
    this.cardView8 = cardView8;
    this.fragmentPDFFragment = fragmentPDFFragment;
    this.pdfBackButton = pdfBackButton;
    this.pdfBackButtonLayout = pdfBackButtonLayout;
    this.pdfFragmentBackButton = pdfFragmentBackButton;
    this.pdfRecyclerView = pdfRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root stays detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false keeps the returned view as the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_p_d_f_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is updated before every lookup. For example, if pdf_back_button is missing, cardView8
    // passes, and the break leaves id at R.id.pdf_back_button.
    missingId: {
      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      // The cast comes after cardView8 is checked, so a wrong root type surfaces as
      // ClassCastException only once that lookup passes.
      ConstraintLayout fragmentPDFFragment = (ConstraintLayout) rootView;

      id = R.id.pdf_back_button;
      ImageView pdfBackButton = rootView.findViewById(id);
      if (pdfBackButton == null) {
        break missingId;
      }

      id = R.id.pdf_back_button_layout;
      LinearLayout pdfBackButtonLayout = rootView.findViewById(id);
      if (pdfBackButtonLayout == null) {
        break missingId;
      }

      id = R.id.pdf_fragment_back_button;
      TextView pdfFragmentBackButton = rootView.findViewById(id);
      if (pdfFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.pdfRecyclerView;
      RecyclerView pdfRecyclerView = rootView.findViewById(id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      return new FragmentPDFBottomSheetBinding((ConstraintLayout) rootView, cardView8,
          fragmentPDFFragment, pdfBackButton, pdfBackButtonLayout, pdfFragmentBackButton,
          pdfRecyclerView);
    }
    // The id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

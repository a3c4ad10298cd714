/*
 * Binds the dispatch_pay_matrix_template layout, a ConstraintLayout root with one LinearLayout and
 * four TextViews, to typed fields. The inflate overloads create the tree and call bind. bind
 * checks each child in turn and either returns a complete binding or throws, naming the first
 * absent id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DispatchPayMatrixTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMainTable;

  @NonNull
  public final TextView matrixMethod;

  @NonNull
  public final TextView matrixName;

  @NonNull
  public final TextView matrixNumber;

  @NonNull
  public final TextView matrixType;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private DispatchPayMatrixTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMainTable, @NonNull TextView matrixMethod,
      @NonNull TextView matrixName, @NonNull TextView matrixNumber, @NonNull TextView matrixType) {
    this.rootView = rootView;
    this.layoutMainTable = layoutMainTable;
    this.matrixMethod = matrixMethod;
    this.matrixName = matrixName;
    this.matrixNumber = matrixNumber;
    this.matrixType = matrixType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchPayMatrixTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without LayoutParams from its layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchPayMatrixTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the template's own root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dispatch_pay_matrix_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchPayMatrixTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each break jumps past the return to the throw while id still holds the failing lookup.
    missingId: {
      id = R.id.layoutMainTable;
      // Here the resource ids are camelCase, the same spelling as the fields; a match of the wrong
      // class throws ClassCastException rather than reaching the break.
      LinearLayout layoutMainTable = rootView.findViewById(id);
      if (layoutMainTable == null) {
        break missingId;
      }

      id = R.id.matrixMethod;
      TextView matrixMethod = rootView.findViewById(id);
      if (matrixMethod == null) {
        break missingId;
      }

      id = R.id.matrixName;
      TextView matrixName = rootView.findViewById(id);
      if (matrixName == null) {
        break missingId;
      }

      id = R.id.matrixNumber;
      TextView matrixNumber = rootView.findViewById(id);
      if (matrixNumber == null) {
        break missingId;
      }

      id = R.id.matrixType;
      TextView matrixType = rootView.findViewById(id);
      if (matrixType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even when every child was found.
      return new DispatchPayMatrixTemplateBinding((ConstraintLayout) rootView, layoutMainTable,
          matrixMethod, matrixName, matrixNumber, matrixType);
    }
    // getResourceName yields the package:type/entry name of the id that failed, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

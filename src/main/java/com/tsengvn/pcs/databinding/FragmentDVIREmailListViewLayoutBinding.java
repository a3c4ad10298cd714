/*
 * Binds a small layout whose ConstraintLayout root doubles as the dvirFragmentEmailBackground
 * field, alongside a date label, a CheckBox, an ImageView and a plain View. inflate creates the
 * layout detached, and bind looks up the four children in order and throws with the first missing
 * ID. The root reference is stored twice, once privately for getRoot and once as a public field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentDVIREmailListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTV;

  /**
   * This holds the same object as rootView, so anything done through either field affects the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout dvirFragmentEmailBackground;

  @NonNull
  public final CheckBox emptyToggleButton;

  @NonNull
  public final ImageView reviewSingleLogPdf;

  @NonNull
  public final View view9;

  private FragmentDVIREmailListViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTV, @NonNull ConstraintLayout dvirFragmentEmailBackground,
      @NonNull CheckBox emptyToggleButton, @NonNull ImageView reviewSingleLogPdf,
      @NonNull View view9) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.dvirFragmentEmailBackground = dvirFragmentEmailBackground;
    this.emptyToggleButton = emptyToggleButton;
    this.reviewSingleLogPdf = reviewSingleLogPdf;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDVIREmailListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDVIREmailListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent. The
    // addView below handles attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_d_v_i_r_email_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDVIREmailListViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTV;
      TextView dateTV = rootView.findViewById(id);
      if (dateTV == null) {
        break missingId;
      }

      // This value is taken from the root itself rather than looked up, so it is never missing.
      // The cast sits after the dateTV lookup, so a missing dateTV is reported before a wrong root
      // type throws ClassCastException.
      ConstraintLayout dvirFragmentEmailBackground = (ConstraintLayout) rootView;

      id = R.id.empty_toggle_button;
      CheckBox emptyToggleButton = rootView.findViewById(id);
      if (emptyToggleButton == null) {
        break missingId;
      }

      id = R.id.review_single_log_pdf;
      ImageView reviewSingleLogPdf = rootView.findViewById(id);
      if (reviewSingleLogPdf == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new FragmentDVIREmailListViewLayoutBinding((ConstraintLayout) rootView, dateTV,
          dvirFragmentEmailBackground, emptyToggleButton, reviewSingleLogPdf, view9);
    }
    // This point is reached only through a break, and id then holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

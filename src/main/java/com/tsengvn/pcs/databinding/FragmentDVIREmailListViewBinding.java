/*
 * Binds the DVIR email list screen: a ConstraintLayout root holding a card, two date-range labels,
 * a NestedScrollView, back and action controls, two LinearLayouts and two plain Views. inflate
 * obtains a detached root from the layout resource and passes it to bind. bind resolves thirteen
 * children by ID in a fixed order and stops at the first one that is absent. On success, the root
 * is cast once and every reference is stored in a final field. On failure, a NullPointerException
 * names the missing resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentDVIREmailListViewBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final TextView dateMaxRange;

  @NonNull
  public final TextView dateMinRange;

  @NonNull
  public final NestedScrollView dvirTempViewHolder;

  @NonNull
  public final ImageView emailListBackButton;

  @NonNull
  public final TextView emailListBackText;

  @NonNull
  public final TextView emailSelectedLogsButton;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView reviewEmailButton;

  @NonNull
  public final TextView selectAllLogsButton;

  @NonNull
  public final LinearLayout tempViewHolder;

  /**
   * view10 and view7 are typed as plain View, so only View-level operations such as visibility or
   * click listeners are available without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view7;

  private FragmentDVIREmailListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView8, @NonNull TextView dateMaxRange, @NonNull TextView dateMinRange,
      @NonNull NestedScrollView dvirTempViewHolder, @NonNull ImageView emailListBackButton,
      @NonNull TextView emailListBackText, @NonNull TextView emailSelectedLogsButton,
      @NonNull LinearLayout linearLayout15, @NonNull TextView reviewEmailButton,
      @NonNull TextView selectAllLogsButton, @NonNull LinearLayout tempViewHolder,
      @NonNull View view10, @NonNull View view7) {
    this.rootView = rootView;
    this.cardView8 = cardView8;
    this.dateMaxRange = dateMaxRange;
    this.dateMinRange = dateMinRange;
    this.dvirTempViewHolder = dvirTempViewHolder;
    this.emailListBackButton = emailListBackButton;
    this.emailListBackText = emailListBackText;
    this.emailSelectedLogsButton = emailSelectedLogsButton;
    this.linearLayout15 = linearLayout15;
    this.reviewEmailButton = reviewEmailButton;
    this.selectAllLogsButton = selectAllLogsButton;
    this.tempViewHolder = tempViewHolder;
    this.view10 = view10;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDVIREmailListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDVIREmailListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false for the same reason as in the other bindings: an attaching inflate
    // would return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_d_v_i_r_email_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDVIREmailListViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any lookup that returns null breaks out to the throw below. Only a
    // pass in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.dateMaxRange;
      TextView dateMaxRange = rootView.findViewById(id);
      if (dateMaxRange == null) {
        break missingId;
      }

      id = R.id.dateMinRange;
      TextView dateMinRange = rootView.findViewById(id);
      if (dateMinRange == null) {
        break missingId;
      }

      id = R.id.dvirTempViewHolder;
      // findViewById is generic, so if the view under this ID belongs to an unrelated class, this
      // assignment fails with ClassCastException rather than taking the null path.
      NestedScrollView dvirTempViewHolder = rootView.findViewById(id);
      if (dvirTempViewHolder == null) {
        break missingId;
      }

      // The resource IDs from here on are snake_case while the fields are camelCase. The layout
      // declares the ID, and callers use the field name.
      id = R.id.email_list_back_button;
      ImageView emailListBackButton = rootView.findViewById(id);
      if (emailListBackButton == null) {
        break missingId;
      }

      id = R.id.email_list_back_text;
      TextView emailListBackText = rootView.findViewById(id);
      if (emailListBackText == null) {
        break missingId;
      }

      id = R.id.email_selected_logs_button;
      TextView emailSelectedLogsButton = rootView.findViewById(id);
      if (emailSelectedLogsButton == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.review_email_button;
      TextView reviewEmailButton = rootView.findViewById(id);
      if (reviewEmailButton == null) {
        break missingId;
      }

      id = R.id.selectAllLogsButton;
      TextView selectAllLogsButton = rootView.findViewById(id);
      if (selectAllLogsButton == null) {
        break missingId;
      }

      id = R.id.tempViewHolder;
      LinearLayout tempViewHolder = rootView.findViewById(id);
      if (tempViewHolder == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found. A missing child is
      // therefore reported before any mismatch in the root's type.
      return new FragmentDVIREmailListViewBinding((ConstraintLayout) rootView, cardView8,
          dateMaxRange, dateMinRange, dvirTempViewHolder, emailListBackButton, emailListBackText,
          emailSelectedLogsButton, linearLayout15, reviewEmailButton, selectAllLogsButton,
          tempViewHolder, view10, view7);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

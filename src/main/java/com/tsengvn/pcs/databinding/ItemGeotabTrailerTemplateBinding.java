/*
 * Wraps the item_geotab_trailer_template layout so callers reach its card and four text views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind. bind finds
 * every required child under the root and either builds the instance or throws, naming the first
 * child it could not find. The top view must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemGeotabTrailerTemplateBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  private ItemGeotabTrailerTemplateBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CardView cardBackground, @NonNull TextView tvComment,
                                           @NonNull TextView tvCommentValue, @NonNull TextView tvName,
                                           @NonNull TextView tvNameValue) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.tvComment = tvComment;
    this.tvCommentValue = tvCommentValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeotabTrailerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeotabTrailerTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that container type
    // without attaching the view yet. Attachment is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_geotab_trailer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeotabTrailerTemplateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips construction.
    // Lookups run in field order, so only the first missing child is reported.
    missingId: {
      id = R.id.cardBackground;
      CardView cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      TextView tvCommentValue = rootView.findViewById(id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemGeotabTrailerTemplateBinding((ConstraintLayout) rootView, cardBackground,
          tvComment, tvCommentValue, tvName, tvNameValue);
    }
    // For a missing tvComment, id still holds R.id.tvComment here, and the message ends with a
    // name of the form package:id/tvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

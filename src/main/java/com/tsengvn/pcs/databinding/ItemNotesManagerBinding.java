/*
 * Holds direct references to the views of one item_notes_manager card: a CardView root with back
 * and forward arrow images and date, message, name and type texts. Both inflate overloads inflate
 * the layout and pass it to bind. bind casts the root first, then resolves six ids in order and
 * builds the binding only if all are found.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemNotesManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, the same object as rootView and getRoot.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemNotesManagerBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivArrowForward, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowForward = ivArrowForward;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params; a null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_notes_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      // Runs before any id is set, so a root that isn't a CardView throws ClassCastException
      // before any lookup; every break below follows an assignment, so id is set on the error
      // path.
      CardView cardRoot = (CardView) rootView;

      // The first null stops the checks: a card missing both tvDate and tvType reports only
      // tvDate.
      id = R.id.ivArrowBack;
      ImageView ivArrowBack = rootView.findViewById(id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivArrowForward;
      ImageView ivArrowForward = rootView.findViewById(id);
      if (ivArrowForward == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemNotesManagerBinding((CardView) rootView, cardRoot, ivArrowBack, ivArrowForward,
          tvDate, tvMessage, tvName, tvType);
    }
    // Yields a package:id/entry name, such as one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

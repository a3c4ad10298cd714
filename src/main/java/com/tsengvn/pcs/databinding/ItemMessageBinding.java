/*
 * Holds direct references to the views of one item_message card: a CardView root wrapping a
 * RelativeLayout with name, subject, last-message and time texts, their titles and a badge view.
 * Both inflate overloads inflate the layout and pass it to bind. bind finds eight ids in order and
 * builds the binding only when all are present; otherwise it throws with the first missing id's
 * name.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view class under the badge id is accepted.
   */
  @NonNull
  public final View badge;

  /**
   * The root card itself, identical to rootView and getRoot.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView name;

  /**
   * Unlike cv, this is a child found by the root id, not the top-level view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleLastMessage;

  @NonNull
  public final TextView titleSubject;

  private ItemMessageBinding(@NonNull CardView rootView, @NonNull View badge, @NonNull CardView cv,
      @NonNull TextView lastMessage, @NonNull TextView name, @NonNull RelativeLayout root,
      @NonNull TextView subject, @NonNull TextView time, @NonNull TextView titleLastMessage,
      @NonNull TextView titleSubject) {
    this.rootView = rootView;
    this.badge = badge;
    this.cv = cv;
    this.lastMessage = lastMessage;
    this.name = name;
    this.root = root;
    this.subject = subject;
    this.time = time;
    this.titleLastMessage = titleLastMessage;
    this.titleSubject = titleSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; addView below attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.badge;
      View badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // Cast before the remaining lookups; a root that isn't a CardView throws ClassCastException
      // and never reaches the error message.
      CardView cv = (CardView) rootView;

      id = R.id.last_message;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      // Searches rootView's subtree for the root id and returns null, reporting root as missing,
      // when the layout has no such child.
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_last_message;
      TextView titleLastMessage = rootView.findViewById(id);
      if (titleLastMessage == null) {
        break missingId;
      }

      id = R.id.title_subject;
      TextView titleSubject = rootView.findViewById(id);
      if (titleSubject == null) {
        break missingId;
      }

      return new ItemMessageBinding((CardView) rootView, badge, cv, lastMessage, name, root, subject,
          time, titleLastMessage, titleSubject);
    }
    // Yields a name like package:id/subject when subject was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

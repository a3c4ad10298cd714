/*
 * Binds item_load_notes: five text views found by id, and the top CardView kept as both rootView
 * and root. inflate creates the tree and defers to bind. bind checks the text views in order and
 * throws on the first absent one; otherwise it casts the top view and builds the instance.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemLoadNotesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView notesDate;

  @NonNull
  public final TextView notesTvFrom;

  @NonNull
  public final TextView notesTvLastAction;

  @NonNull
  public final TextView notesTvNotes;

  @NonNull
  public final TextView notesTvType;

  /**
   * Same CardView as rootView, taken from the cast in bind.
   */
  @NonNull
  public final CardView root;

  private ItemLoadNotesBinding(@NonNull CardView rootView, @NonNull TextView notesDate,
                               @NonNull TextView notesTvFrom, @NonNull TextView notesTvLastAction,
                               @NonNull TextView notesTvNotes, @NonNull TextView notesTvType,
                               @NonNull CardView root) {
    this.rootView = rootView;
    this.notesDate = notesDate;
    this.notesTvFrom = notesTvFrom;
    this.notesTvLastAction = notesTvLastAction;
    this.notesTvNotes = notesTvNotes;
    this.notesTvType = notesTvType;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadNotesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout
    // parameters. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_load_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadNotesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.notes_date;
      TextView notesDate = rootView.findViewById(id);
      if (notesDate == null) {
        break missingId;
      }

      id = R.id.notes_tv_from;
      TextView notesTvFrom = rootView.findViewById(id);
      if (notesTvFrom == null) {
        break missingId;
      }

      id = R.id.notes_tv_lastAction;
      TextView notesTvLastAction = rootView.findViewById(id);
      if (notesTvLastAction == null) {
        break missingId;
      }

      id = R.id.notes_tv_notes;
      TextView notesTvNotes = rootView.findViewById(id);
      if (notesTvNotes == null) {
        break missingId;
      }

      id = R.id.notes_tv_type;
      TextView notesTvType = rootView.findViewById(id);
      if (notesTvType == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a top view that is not a CardView
      // throws ClassCastException rather than the missing-view exception.
      CardView root = (CardView) rootView;

      return new ItemLoadNotesBinding((CardView) rootView, notesDate, notesTvFrom,
          notesTvLastAction, notesTvNotes, notesTvType, root);
    }
    // With notes_tv_type missing, the four earlier lookups pass, id holds R.id.notes_tv_type, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_location: an EditText, an AutoCompleteTextView, two text views, and the top
 * LinearLayout held as both rootView and root. inflate creates the tree and passes it to bind.
 * bind checks editCity, editState, tv_city and tv_state in that order, casting the root after the
 * second, and throws naming the first absent one.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCity;

  /**
   * Typed as AutoCompleteTextView, so callers can give it an adapter of suggestions, unlike the
   * plain EditText above.
   */
  @NonNull
  public final AutoCompleteTextView editState;

  /**
   * Same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvState;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText editCity,
                              @NonNull AutoCompleteTextView editState, @NonNull LinearLayout root,
                              @NonNull TextView tvCity, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.editCity = editCity;
    this.editState = editState;
    this.root = root;
    this.tvCity = tvCity;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout parameters, and
    // the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editCity;
      EditText editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editState;
      AutoCompleteTextView editState = rootView.findViewById(id);
      if (editState == null) {
        break missingId;
      }

      // This is not a lookup, so id stays R.id.editState; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemLocationBinding((LinearLayout) rootView, editCity, editState, root, tvCity,
          tvState);
    }
    // For example, a missing tv_city leaves id at R.id.tv_city, and the tv_state lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

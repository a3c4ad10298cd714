/*
 * Wraps an inflated connect-to-TV layout whose root is a CardView and exposes its title, centre
 * layout and five EditText fields as typed final fields. Both inflate overloads inflate the layout
 * resource detached and pass the new root to bind. bind looks up each required child by ID, then
 * either builds the binding or throws. The private constructor is reached only through bind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentConnectToTvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView tvTitle;

  private FragmentConnectToTvBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull EditText editText5, @NonNull LinearLayout layoutCenter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.layoutCenter = layoutCenter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated view is attached nowhere, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectToTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching. When LayoutInflater attaches, it
    // returns the parent rather than the new view, and bind needs the layout's own root, so the
    // view is added afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_connect_to_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectToTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardRoot is the root itself, so it needs no lookup and is never reported missing. A root
      // that is not a CardView fails here with a ClassCastException.
      CardView cardRoot = (CardView) rootView;

      id = R.id.editText1;
      EditText editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = rootView.findViewById(id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentConnectToTvBinding((CardView) rootView, cardRoot, editText1, editText2,
          editText3, editText4, editText5, layoutCenter, tvTitle);
    }
    // id still holds the last ID tried, which is the first missing one in lookup order. For
    // example, if editText1 through editText4 resolve but editText5 does not, the message names
    // editText5's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_form_and_manner_geotab_trailers layout: a CardView root plus
 * eleven child views, among them a RecyclerView, an EditText and several image and layout
 * containers. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind searches for each child id in a fixed order and casts the
 * result to its field type. The first id not found ends the search and throws a
 * NullPointerException whose message names that resource. Otherwise the root and all eleven views
 * go to the private constructor, whose final fields the caller then reads.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentFormAndMannerGeotabTrailersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchTextField;

  @NonNull
  public final TextView tvResults;

  private FragmentFormAndMannerGeotabTrailersBinding(@NonNull CardView rootView,
      @NonNull CardView cardSearch, @NonNull CardView cardView8, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSearch, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutBackground, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchTextField,
      @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.cardView8 = cardView8;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.layoutBack = layoutBack;
    this.layoutBackground = layoutBackground;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.searchTextField = searchTextField;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormAndMannerGeotabTrailersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormAndMannerGeotabTrailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the layout root rather than the parent, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_form_and_manner_geotab_trailers, parent, false);
    // When attachToParent is true a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormAndMannerGeotabTrailersBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the error names the one that
    // failed.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception.
    missingId: {
      // Lookups run in this order. If, for example, ivBack and recyclerView are both missing, only
      // ivBack is reported, since its check comes first.
      id = R.id.cardSearch;
      CardView cardSearch = (CardView) rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = (CardView) rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Each cast assumes the view found under the id has the declared type; a view of another
      // type with the same id throws ClassCastException instead of the missing-view error.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = (LinearLayout) rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = (RelativeLayout) rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      EditText searchTextField = (EditText) rootView.findViewById(id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = (TextView) rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null views; the cast of rootView
      // requires the inflated root to be a CardView.
      return new FragmentFormAndMannerGeotabTrailersBinding((CardView) rootView, cardSearch,
          cardView8, ivBack, ivCancel, ivSearch, layoutBack, layoutBackground, layoutTop,
          recyclerView, searchTextField, tvResults);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

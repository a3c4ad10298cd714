/*
 * Wraps one inflated fragment_dvir_bottomsheet layout and holds its CardView root plus fourteen
 * typed child views in final fields, so callers can use the views without looking them up again.
 * Callers either go through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so the constructor only ever
 * runs when every view is present.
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

public final class FragmentDvirBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view object that bind
   * received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonTV;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardUpdate;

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

  @NonNull
  public final TextView updateComponentsTV;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentDvirBottomsheetBinding(@NonNull CardView rootView, @NonNull TextView buttonTV,
      @NonNull CardView cardSearch, @NonNull CardView cardUpdate, @NonNull CardView cardView8,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutBack, @NonNull RelativeLayout layoutBackground,
      @NonNull LinearLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchTextField, @NonNull TextView tvResults,
      @NonNull TextView updateComponentsTV) {
    this.rootView = rootView;
    this.buttonTV = buttonTV;
    this.cardSearch = cardSearch;
    this.cardUpdate = cardUpdate;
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
    this.updateComponentsTV = updateComponentsTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing attaches the root;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentDvirBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDvirBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root; the
    // third argument is always false, so attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_dvir_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDvirBottomsheetBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if cardSearch and cardUpdate were
      // both absent, only cardSearch is reported, because id still equals R.id.cardSearch when the
      // block exits. findViewById also checks rootView itself, and a view with this id but another
      // type throws ClassCastException on assignment instead of reaching the null check.
      id = R.id.buttonTV;
      TextView buttonTV = rootView.findViewById(id);
      if (buttonTV == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cardUpdate;
      CardView cardUpdate = rootView.findViewById(id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      EditText searchTextField = rootView.findViewById(id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.updateComponentsTV;
      TextView updateComponentsTV = rootView.findViewById(id);
      if (updateComponentsTV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a CardView.
      return new FragmentDvirBottomsheetBinding((CardView) rootView, buttonTV, cardSearch,
          cardUpdate, cardView8, ivBack, ivCancel, ivSearch, layoutBack, layoutBackground,
          layoutTop, recyclerView, searchTextField, tvResults, updateComponentsTV);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

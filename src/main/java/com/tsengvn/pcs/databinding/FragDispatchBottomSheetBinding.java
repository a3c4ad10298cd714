/*
 * Gives typed access to thirteen views of the frag_dispatch_bottom_sheet layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout resource and passes the root to bind; bind
 * can also be called directly on an already inflated tree. bind resolves the IDs one after
 * another, from cardLoad through tvNote. A single absent view aborts the whole binding with a
 * NullPointerException carrying that view's resource name, so bind never returns a partly filled
 * binding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragDispatchBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLoad;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView favoriteButtonIcon;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RelativeLayout layoutTabs;

  /**
   * Declared as a LinearLayout, not a TextView. bind assigns the lookup result to that type, so
   * the view with this ID must be a LinearLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private FragDispatchBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLoad,
      @NonNull CardView cardMap, @NonNull CardView cardNote, @NonNull RelativeLayout container,
      @NonNull ImageView favoriteButtonIcon, @NonNull ImageView ivLoad, @NonNull ImageView ivMap,
      @NonNull ImageView ivNote, @NonNull RelativeLayout layoutTabs,
      @NonNull LinearLayout tvCancel, @NonNull TextView tvLoad, @NonNull TextView tvMap,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardLoad = cardLoad;
    this.cardMap = cardMap;
    this.cardNote = cardNote;
    this.container = container;
    this.favoriteButtonIcon = favoriteButtonIcon;
    this.ivLoad = ivLoad;
    this.ivMap = ivMap;
    this.ivNote = ivNote;
    this.layoutTabs = layoutTabs;
    this.tvCancel = tvCancel;
    this.tvLoad = tvLoad;
    this.tvMap = tvMap;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDispatchBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDispatchBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done below only on request,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.frag_dispatch_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDispatchBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.cardLoad;
      // findViewById searches the root and its descendants and returns the first view with this
      // ID. The result is cast to the declared type on assignment, so a view of another type
      // throws ClassCastException instead of breaking out.
      CardView cardLoad = rootView.findViewById(id);
      if (cardLoad == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = rootView.findViewById(id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.cardNote;
      CardView cardNote = rootView.findViewById(id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.favorite_button_icon;
      ImageView favoriteButtonIcon = rootView.findViewById(id);
      if (favoriteButtonIcon == null) {
        break missingId;
      }

      id = R.id.ivLoad;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivNote;
      ImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      RelativeLayout layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
        break missingId;
      }

      // The lookup order here decides which ID is reported when several views are absent: the
      // earliest one in this sequence wins.
      id = R.id.tvCancel;
      LinearLayout tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = rootView.findViewById(id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only once every child has been found.
      return new FragDispatchBottomSheetBinding((LinearLayout) rootView, cardLoad, cardMap,
          cardNote, container, favoriteButtonIcon, ivLoad, ivMap, ivNote, layoutTabs, tvCancel,
          tvLoad, tvMap, tvNote);
    }
    // Suppose cardLoad, cardMap and cardNote exist but container does not: id still holds
    // R.id.container, so the message names container, whatever else is also missing later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_dvir_uncertified_bottomsheet layout, holding its CardView root plus nine
 * child views in final fields. Both inflate methods end in bind. bind resolves each child by id in
 * declaration order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find. The fields are assigned once, so a binding always refers
 * to the views under the single root it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentDvirUncertifiedBottomsheetBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, and it returns the view bind was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonTV;

  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBackground;

  /**
   * Typed as ConstraintLayout in this binding, so the view with the layoutTop id in this layout
   * must be a ConstraintLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUncertifiedTitle;

  /**
   * Private, so every instance comes from bind after all ten views were found.
   */
  private FragmentDvirUncertifiedBottomsheetBinding(@NonNull CardView rootView,
      @NonNull TextView buttonTV, @NonNull CardView cardUpdate, @NonNull CardView cardView8,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutBackground, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUncertifiedTitle) {
    this.rootView = rootView;
    this.buttonTV = buttonTV;
    this.cardUpdate = cardUpdate;
    this.cardView8 = cardView8;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.layoutBackground = layoutBackground;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvUncertifiedTitle = tvUncertifiedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDvirUncertifiedBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the caller must
    // place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDvirUncertifiedBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params the inflater creates; attachToRoot is always false
    // here, so attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_dvir_uncertified_bottomsheet, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDvirUncertifiedBottomsheetBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a break the message below can name it.
    int id;
    missingId: {
      // If cardView8 is absent, the block breaks with id equal to R.id.cardView8 and the exception
      // names that id; views later in the list, such as recyclerView, are never examined.
      id = R.id.buttonTV;
      TextView buttonTV = rootView.findViewById(id);
      if (buttonTV == null) {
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
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUncertifiedTitle;
      TextView tvUncertifiedTitle = rootView.findViewById(id);
      if (tvUncertifiedTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the bound
      // view is not a CardView.
      return new FragmentDvirUncertifiedBottomsheetBinding((CardView) rootView, buttonTV,
          cardUpdate, cardView8, ivBack, layoutBack, layoutBackground, layoutTop, recyclerView,
          tvUncertifiedTitle);
    }
    // Converts the failing numeric id to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_dispatch_unit layout, so callers can reach each
 * card, text and layout without doing their own lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated view to bind. Both routes
 * end in bind, which looks up every required ID under the root and passes the results to the
 * private constructor. If any lookup comes back empty, bind stops at that ID and throws rather
 * than returning a partly filled object. All fields are final, so they never change after
 * construction.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding, so getRoot returns the ConstraintLayout under which bind finds every
 * other field's view.
 */
public final class ItemDispatchUnitBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once, from the ID that bind pairs with it, and bind guarantees
   * none is null. Most names match their IDs; layoutBottom and layoutRoot come from layout_bottom
   * and layout_root.
   */
  @NonNull
  public final CardView cardAVDT;

  @NonNull
  public final CardView cardAVOD;

  @NonNull
  public final CardView cardAVWK;

  @NonNull
  public final CardView cardUnitChat;

  @NonNull
  public final CardView cardUnitPhone;

  @NonNull
  public final CardView coDriverPayChange;

  @NonNull
  public final CardView driverPayChange;

  @NonNull
  public final ImageView ivTripleDot;

  @NonNull
  public final RelativeLayout layoutAssign;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutUnitTrailer2;

  @NonNull
  public final TextView tvRefTitle;

  @NonNull
  public final TextView tvUnitAvDT;

  @NonNull
  public final TextView tvUnitAvOD;

  @NonNull
  public final TextView tvUnitAwWK;

  @NonNull
  public final TextView tvUnitCoDriverName;

  @NonNull
  public final TextView tvUnitDateAndStatus;

  @NonNull
  public final TextView tvUnitDriverName;

  @NonNull
  public final TextView tvUnitFullAddress;

  @NonNull
  public final TextView tvUnitRRPM;

  @NonNull
  public final TextView tvUnitRef;

  @NonNull
  public final TextView tvUnitTrailerNumber;

  @NonNull
  public final TextView tvUnitTrailerNumber2;

  @NonNull
  public final TextView tvUnitTruckNumber;

  @NonNull
  public final TextView tvUnitUnitNumber;

  @NonNull
  public final CardView cardEditUnit;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor only stores them. There are eight CardView and fourteen TextView parameters. A
   * swap between two of the same type in the call from bind would compile and silently put a view
   * in the wrong field.
   */
  private ItemDispatchUnitBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAVDT,
      @NonNull CardView cardAVOD, @NonNull CardView cardAVWK, @NonNull CardView cardUnitChat,
      @NonNull CardView cardUnitPhone, @NonNull CardView coDriverPayChange,
      @NonNull CardView driverPayChange, @NonNull ImageView ivTripleDot,
      @NonNull RelativeLayout layoutAssign, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutUnitTrailer2,
      @NonNull TextView tvRefTitle, @NonNull TextView tvUnitAvDT, @NonNull TextView tvUnitAvOD,
      @NonNull TextView tvUnitAwWK, @NonNull TextView tvUnitCoDriverName,
      @NonNull TextView tvUnitDateAndStatus, @NonNull TextView tvUnitDriverName,
      @NonNull TextView tvUnitFullAddress, @NonNull TextView tvUnitRRPM, @NonNull TextView tvUnitRef,
      @NonNull TextView tvUnitTrailerNumber, @NonNull TextView tvUnitTrailerNumber2,
      @NonNull TextView tvUnitTruckNumber, @NonNull TextView tvUnitUnitNumber,
      @NonNull CardView cardEditUnit) {
    this.rootView = rootView;
    this.cardAVDT = cardAVDT;
    this.cardAVOD = cardAVOD;
    this.cardAVWK = cardAVWK;
    this.cardUnitChat = cardUnitChat;
    this.cardUnitPhone = cardUnitPhone;
    this.coDriverPayChange = coDriverPayChange;
    this.driverPayChange = driverPayChange;
    this.ivTripleDot = ivTripleDot;
    this.layoutAssign = layoutAssign;
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.layoutUnitTrailer2 = layoutUnitTrailer2;
    this.tvRefTitle = tvRefTitle;
    this.tvUnitAvDT = tvUnitAvDT;
    this.tvUnitAvOD = tvUnitAvOD;
    this.tvUnitAwWK = tvUnitAwWK;
    this.tvUnitCoDriverName = tvUnitCoDriverName;
    this.tvUnitDateAndStatus = tvUnitDateAndStatus;
    this.tvUnitDriverName = tvUnitDriverName;
    this.tvUnitFullAddress = tvUnitFullAddress;
    this.tvUnitRRPM = tvUnitRRPM;
    this.tvUnitRef = tvUnitRef;
    this.tvUnitTrailerNumber = tvUnitTrailerNumber;
    this.tvUnitTrailerNumber2 = tvUnitTrailerNumber2;
    this.tvUnitTruckNumber = tvUnitTruckNumber;
    this.tvUnitUnitNumber = tvUnitUnitNumber;
    this.cardEditUnit = cardEditUnit;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ItemDispatchUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ItemDispatchUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout parameters
    // suited to parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_dispatch_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached view goes through the same checks as a view that was not attached.
    return bind(root);
  }

  /**
   * Resolves each required child with findViewById, which searches rootView and its descendants,
   * and builds the binding only when all are found. rootView must be a ConstraintLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemDispatchUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID whose
    // view was missing. For example, if cardAVDT and cardAVOD are found but cardAVWK is not, id is
    // R.id.cardAVWK at the break, and the error names that resource.
    missingId: {
      // Each lookup assigns the generic findViewById result to a typed local, so a view of another
      // class at this ID would fail with ClassCastException rather than break.
      id = R.id.cardAVDT;
      CardView cardAVDT = rootView.findViewById(id);
      if (cardAVDT == null) {
        break missingId;
      }

      id = R.id.cardAVOD;
      CardView cardAVOD = rootView.findViewById(id);
      if (cardAVOD == null) {
        break missingId;
      }

      id = R.id.cardAVWK;
      CardView cardAVWK = rootView.findViewById(id);
      if (cardAVWK == null) {
        break missingId;
      }

      id = R.id.cardUnitChat;
      CardView cardUnitChat = rootView.findViewById(id);
      if (cardUnitChat == null) {
        break missingId;
      }

      id = R.id.cardUnitPhone;
      CardView cardUnitPhone = rootView.findViewById(id);
      if (cardUnitPhone == null) {
        break missingId;
      }

      id = R.id.coDriverPayChange;
      CardView coDriverPayChange = rootView.findViewById(id);
      if (coDriverPayChange == null) {
        break missingId;
      }

      id = R.id.driverPayChange;
      CardView driverPayChange = rootView.findViewById(id);
      if (driverPayChange == null) {
        break missingId;
      }

      id = R.id.ivTripleDot;
      ImageView ivTripleDot = rootView.findViewById(id);
      if (ivTripleDot == null) {
        break missingId;
      }

      id = R.id.layoutAssign;
      RelativeLayout layoutAssign = rootView.findViewById(id);
      if (layoutAssign == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutUnitTrailer2;
      LinearLayout layoutUnitTrailer2 = rootView.findViewById(id);
      if (layoutUnitTrailer2 == null) {
        break missingId;
      }

      id = R.id.tvRefTitle;
      TextView tvRefTitle = rootView.findViewById(id);
      if (tvRefTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitAvDT;
      TextView tvUnitAvDT = rootView.findViewById(id);
      if (tvUnitAvDT == null) {
        break missingId;
      }

      id = R.id.tvUnitAvOD;
      TextView tvUnitAvOD = rootView.findViewById(id);
      if (tvUnitAvOD == null) {
        break missingId;
      }

      id = R.id.tvUnitAwWK;
      TextView tvUnitAwWK = rootView.findViewById(id);
      if (tvUnitAwWK == null) {
        break missingId;
      }

      id = R.id.tvUnitCoDriverName;
      TextView tvUnitCoDriverName = rootView.findViewById(id);
      if (tvUnitCoDriverName == null) {
        break missingId;
      }

      id = R.id.tvUnitDateAndStatus;
      TextView tvUnitDateAndStatus = rootView.findViewById(id);
      if (tvUnitDateAndStatus == null) {
        break missingId;
      }

      id = R.id.tvUnitDriverName;
      TextView tvUnitDriverName = rootView.findViewById(id);
      if (tvUnitDriverName == null) {
        break missingId;
      }

      id = R.id.tvUnitFullAddress;
      TextView tvUnitFullAddress = rootView.findViewById(id);
      if (tvUnitFullAddress == null) {
        break missingId;
      }

      id = R.id.tvUnitRRPM;
      TextView tvUnitRRPM = rootView.findViewById(id);
      if (tvUnitRRPM == null) {
        break missingId;
      }

      id = R.id.tvUnitRef;
      TextView tvUnitRef = rootView.findViewById(id);
      if (tvUnitRef == null) {
        break missingId;
      }

      id = R.id.tvUnitTrailerNumber;
      TextView tvUnitTrailerNumber = rootView.findViewById(id);
      if (tvUnitTrailerNumber == null) {
        break missingId;
      }

      id = R.id.tvUnitTrailerNumber2;
      TextView tvUnitTrailerNumber2 = rootView.findViewById(id);
      if (tvUnitTrailerNumber2 == null) {
        break missingId;
      }

      id = R.id.tvUnitTruckNumber;
      TextView tvUnitTruckNumber = rootView.findViewById(id);
      if (tvUnitTruckNumber == null) {
        break missingId;
      }

      id = R.id.tvUnitUnitNumber;
      TextView tvUnitUnitNumber = rootView.findViewById(id);
      if (tvUnitUnitNumber == null) {
        break missingId;
      }

      id = R.id.cardEditUnit;
      CardView cardEditUnit = rootView.findViewById(id);
      if (cardEditUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the argument order must follow the
      // constructor's parameter list.
      return new ItemDispatchUnitBinding((ConstraintLayout) rootView, cardAVDT, cardAVOD, cardAVWK,
          cardUnitChat, cardUnitPhone, coDriverPayChange, driverPayChange, ivTripleDot,
          layoutAssign, layoutBottom, layoutRoot, layoutUnitTrailer2, tvRefTitle, tvUnitAvDT,
          tvUnitAvOD, tvUnitAwWK, tvUnitCoDriverName, tvUnitDateAndStatus, tvUnitDriverName,
          tvUnitFullAddress, tvUnitRRPM, tvUnitRef, tvUnitTrailerNumber, tvUnitTrailerNumber2,
          tvUnitTruckNumber, tvUnitUnitNumber, cardEditUnit);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

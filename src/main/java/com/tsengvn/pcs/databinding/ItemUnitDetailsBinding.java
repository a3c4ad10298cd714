/*
 * Binds the item_unit_details layout to typed references. inflate builds the view tree, and bind
 * looks up nineteen child views by id and passes them, with the root, to a private constructor.
 * The resulting object only holds those references. The root must be a CardView and is exposed
 * twice, through getRoot and as unitDetailsBackground. If any required child is absent, bind
 * throws a NullPointerException naming the first missing id, so a layout that drops or renames an
 * id fails at bind time rather than on later use.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemUnitDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns it as a
   * CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPin;

  /**
   * Looked up by the layout id select_load, so the field name differs from the id it is found by.
   */
  @NonNull
  public final Switch selectLoad;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvFT;

  @NonNull
  public final TextView tvLB;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * This is the root itself, not a child: bind casts rootView into this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CardView unitDetailsBackground;

  /**
   * Only bind calls this, and every argument has already passed a null check there, so the fields
   * can be read without null checks.
   */
  private ItemUnitDetailsBinding(@NonNull CardView rootView, @NonNull ImageView ivPin,
      @NonNull Switch selectLoad, @NonNull TextView tvCompany, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceTitle, @NonNull TextView tvFT, @NonNull TextView tvLB,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle, @NonNull TextView tvRef,
      @NonNull TextView tvRefTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle,
      @NonNull CardView unitDetailsBackground) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.selectLoad = selectLoad;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvFT = tvFT;
    this.tvLB = tvLB;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvRef = tvRef;
    this.tvRefTitle = tvRefTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.unitDetailsBackground = unitDetailsBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a layout.
   */
  @NonNull
  public static ItemUnitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with false, so parent supplies layout params but the view is not
   * added during inflation. It is added by hand only when attachToParent is true, and parent is
   * dereferenced then, so it must be non-null in that case.
   */
  @NonNull
  public static ItemUnitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree with this layout's ids, not only one produced by inflate.
   */
  @NonNull
  public static ItemUnitDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id is
    // updated before every lookup, so after a break it holds the id that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If tvDate were absent, the five
      // lookups before it succeed, id is left at R.id.tvDate, and the error names tvDate even if
      // later views are missing too.
      id = R.id.ivPin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.select_load;
      Switch selectLoad = rootView.findViewById(id);
      if (selectLoad == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = rootView.findViewById(id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvFT;
      TextView tvFT = rootView.findViewById(id);
      if (tvFT == null) {
        break missingId;
      }

      id = R.id.tvLB;
      TextView tvLB = rootView.findViewById(id);
      if (tvLB == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefTitle;
      TextView tvRefTitle = rootView.findViewById(id);
      if (tvRefTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after all nineteen
      // children were found, so a missing child is reported first.
      CardView unitDetailsBackground = (CardView) rootView;

      // The root is cast again for the rootView argument, so rootView and unitDetailsBackground
      // refer to the same CardView.
      return new ItemUnitDetailsBinding((CardView) rootView, ivPin, selectLoad, tvCompany,
          tvCompanyName, tvDate, tvDateTitle, tvDistance, tvDistanceTitle, tvFT, tvLB, tvLocation,
          tvLocationTitle, tvRef, tvRefTitle, tvTime, tvTimeTitle, tvTitle, tvWeight, tvWeightTitle,
          unitDetailsBackground);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in id/tvDate in
    // the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the non-null promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

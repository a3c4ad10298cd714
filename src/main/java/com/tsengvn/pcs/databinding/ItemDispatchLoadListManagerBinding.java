/*
 * Gives typed access to the views of the item_dispatch_load_list_manager layout, whose root must
 * be a ConstraintLayout. inflate builds the tree from that layout and passes its root to bind.
 * bind finds each of the 37 required children by id in a fixed order, then either passes them all
 * to the private constructor or throws with the resource name of the first one it could not find.
 * Besides text and image views, the binding exposes ConstraintLayout helpers (guidelines, a group
 * and a barrier) as well as a card and a switch. layoutRoot and the private rootView refer to the
 * same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always reflects the
 * tree passed to bind and never changes to point at another one.
 */
public final class ItemDispatchLoadListManagerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLoad;

  /**
   * Guidelines are ConstraintLayout helpers that only serve as anchors for other views'
   * constraints; the binding exposes the helper objects themselves, not the views constrained to
   * them.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glStopsViewLeft;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group: a change to its visibility carries over to each view it references,
   * so setting one of those views' visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group groupLate;

  @NonNull
  public final Guideline gsStopsViewRight;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivLateIcon;

  /**
   * Not looked up by id: bind casts the root into this field, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvFromCityState;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvIntermodalLabelType;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLoadClass;

  @NonNull
  public final TextView tvLoadNumber;

  @NonNull
  public final TextView tvLoadStatus;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvPipeFirst;

  @NonNull
  public final TextView tvPipeSecond;

  @NonNull
  public final TextView tvStopCount;

  @NonNull
  public final TextView tvToCityState;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvUnitNumber;

  /**
   * A Barrier tracks the edge of the views it references, so views constrained to it move as those
   * views change size.
   */
  @NonNull
  public final Barrier tvUnitNumberBarrier;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final SwitchCompat switchSelect;

  @NonNull
  public final TextView tvFromZone;

  @NonNull
  public final TextView tvFromZoneLabel;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvPipeThird;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvToZone;

  @NonNull
  public final TextView tvToZoneLabel;

  @NonNull
  public final TextView tvTripNumber;

  @NonNull
  public final TextView tvTripNumberLabel;

  @NonNull
  public final TextView tvUnitNumberLabel;

  /**
   * Private, so only bind creates instances. Most parameters share the TextView type, so the
   * compiler cannot catch a swap: the argument order in bind's final call must match this list one
   * for one, or fields end up holding the wrong views.
   */
  private ItemDispatchLoadListManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLoad, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glStopsViewLeft, @NonNull Guideline glTop,
      @NonNull Group groupLate, @NonNull Guideline gsStopsViewRight, @NonNull ImageView ivDots,
      @NonNull ImageView ivLateIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvFromCityState, @NonNull TextView tvFromDate,
      @NonNull TextView tvIntermodalLabelType, @NonNull TextView tvLate,
      @NonNull TextView tvLoadClass, @NonNull TextView tvLoadNumber,
      @NonNull TextView tvLoadStatus, @NonNull TextView tvMiles, @NonNull TextView tvPipeFirst,
      @NonNull TextView tvPipeSecond, @NonNull TextView tvStopCount,
      @NonNull TextView tvToCityState, @NonNull TextView tvToDate, @NonNull TextView tvUnitNumber,
      @NonNull Barrier tvUnitNumberBarrier, @NonNull TextView tvWeight,
      @NonNull SwitchCompat switchSelect,
      @NonNull TextView tvFromZone,
      @NonNull TextView tvFromZoneLabel,
      @NonNull TextView tvPieces,
      @NonNull TextView tvPipeThird,
      @NonNull TextView tvSpace,
      @NonNull TextView tvToZone,
      @NonNull TextView tvToZoneLabel,
      @NonNull TextView tvTripNumber,
      @NonNull TextView tvTripNumberLabel,
      @NonNull TextView tvUnitNumberLabel) {
    this.rootView = rootView;
    this.cardLoad = cardLoad;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glStopsViewLeft = glStopsViewLeft;
    this.glTop = glTop;
    this.groupLate = groupLate;
    this.gsStopsViewRight = gsStopsViewRight;
    this.ivDots = ivDots;
    this.ivLateIcon = ivLateIcon;
    this.layoutRoot = layoutRoot;
    this.tvFromCityState = tvFromCityState;
    this.tvFromDate = tvFromDate;
    this.tvIntermodalLabelType = tvIntermodalLabelType;
    this.tvLate = tvLate;
    this.tvLoadClass = tvLoadClass;
    this.tvLoadNumber = tvLoadNumber;
    this.tvLoadStatus = tvLoadStatus;
    this.tvMiles = tvMiles;
    this.tvPipeFirst = tvPipeFirst;
    this.tvPipeSecond = tvPipeSecond;
    this.tvStopCount = tvStopCount;
    this.tvToCityState = tvToCityState;
    this.tvToDate = tvToDate;
    this.tvUnitNumber = tvUnitNumber;
    this.tvUnitNumberBarrier = tvUnitNumberBarrier;
    this.tvWeight = tvWeight;
    this.switchSelect = switchSelect;
    this.tvFromZone = tvFromZone;
    this.tvFromZoneLabel = tvFromZoneLabel;
    this.tvPieces = tvPieces;
    this.tvPipeThird = tvPipeThird;
    this.tvSpace = tvSpace;
    this.tvToZone = tvToZone;
    this.tvToZoneLabel = tvToZoneLabel;
    this.tvTripNumber = tvTripNumber;
    this.tvTripNumberLabel = tvTripNumberLabel;
    this.tvUnitNumberLabel = tvUnitNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the layout's root, not the
    // parent; the parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_dispatch_load_list_manager, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id and then breaks out of the labelled block on null, so the
   * first missing view in lookup order is the one reported. For example, if cardLoad and glBottom
   * are found but glLeft is not, id holds R.id.glLeft when the block is left, and the exception
   * message carries that resource name.
   */
  @NonNull
  public static ItemDispatchLoadListManagerBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardLoad;
      CardView cardLoad = rootView.findViewById(id);
      if (cardLoad == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glStopsViewLeft;
      Guideline glStopsViewLeft = rootView.findViewById(id);
      if (glStopsViewLeft == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.groupLate;
      Group groupLate = rootView.findViewById(id);
      if (groupLate == null) {
        break missingId;
      }

      id = R.id.gsStopsViewRight;
      Guideline gsStopsViewRight = rootView.findViewById(id);
      if (gsStopsViewRight == null) {
        break missingId;
      }

      id = R.id.ivDots;
      ImageView ivDots = rootView.findViewById(id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.ivLateIcon;
      ImageView ivLateIcon = rootView.findViewById(id);
      if (ivLateIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than at the end. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point, once the ten views
      // looked up above are found and before the views below are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvFromCityState;
      TextView tvFromCityState = rootView.findViewById(id);
      if (tvFromCityState == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvIntermodalLabelType;
      TextView tvIntermodalLabelType = rootView.findViewById(id);
      if (tvIntermodalLabelType == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvLoadClass;
      TextView tvLoadClass = rootView.findViewById(id);
      if (tvLoadClass == null) {
        break missingId;
      }

      id = R.id.tvLoadNumber;
      TextView tvLoadNumber = rootView.findViewById(id);
      if (tvLoadNumber == null) {
        break missingId;
      }

      id = R.id.tvLoadStatus;
      TextView tvLoadStatus = rootView.findViewById(id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      id = R.id.tvMiles;
      TextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tvPipeFirst;
      TextView tvPipeFirst = rootView.findViewById(id);
      if (tvPipeFirst == null) {
        break missingId;
      }

      id = R.id.tvPipeSecond;
      TextView tvPipeSecond = rootView.findViewById(id);
      if (tvPipeSecond == null) {
        break missingId;
      }

      id = R.id.tvStopCount;
      TextView tvStopCount = rootView.findViewById(id);
      if (tvStopCount == null) {
        break missingId;
      }

      id = R.id.tvToCityState;
      TextView tvToCityState = rootView.findViewById(id);
      if (tvToCityState == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvUnitNumber;
      TextView tvUnitNumber = rootView.findViewById(id);
      if (tvUnitNumber == null) {
        break missingId;
      }

      id = R.id.tvUnitNumberBarrier;
      Barrier tvUnitNumberBarrier = rootView.findViewById(id);
      if (tvUnitNumberBarrier == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The lookups from here on follow the same order as the fields declared after tvWeight. A
      // missing view in this stretch is reported only if all 26 earlier lookups succeeded.
      id = R.id.switchSelect;
      SwitchCompat switchSelect = rootView.findViewById(id);
      if (switchSelect == null) {
        break missingId;
      }

      id = R.id.tvFromZone;
      TextView tvFromZone = rootView.findViewById(id);
      if (tvFromZone == null) {
        break missingId;
      }

      id = R.id.tvFromZoneLabel;
      TextView tvFromZoneLabel = rootView.findViewById(id);
      if (tvFromZoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPieces;
      TextView tvPieces = rootView.findViewById(id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tvPipeThird;
      TextView tvPipeThird = rootView.findViewById(id);
      if (tvPipeThird == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tvToZone;
      TextView tvToZone = rootView.findViewById(id);
      if (tvToZone == null) {
        break missingId;
      }

      id = R.id.tvToZoneLabel;
      TextView tvToZoneLabel = rootView.findViewById(id);
      if (tvToZoneLabel == null) {
        break missingId;
      }

      id = R.id.tvTripNumber;
      TextView tvTripNumber = rootView.findViewById(id);
      if (tvTripNumber == null) {
        break missingId;
      }

      id = R.id.tvTripNumberLabel;
      TextView tvTripNumberLabel = rootView.findViewById(id);
      if (tvTripNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitNumberLabel;
      TextView tvUnitNumberLabel = rootView.findViewById(id);
      if (tvUnitNumberLabel == null) {
        break missingId;
      }

      // Casts the root again; this is the same object already held in layoutRoot, so rootView and
      // layoutRoot end up equal.
      return new ItemDispatchLoadListManagerBinding((ConstraintLayout) rootView, cardLoad,
          glBottom, glLeft, glRight, glStopsViewLeft, glTop, groupLate, gsStopsViewRight, ivDots,
          ivLateIcon, layoutRoot, tvFromCityState, tvFromDate, tvIntermodalLabelType, tvLate,
          tvLoadClass, tvLoadNumber, tvLoadStatus, tvMiles, tvPipeFirst, tvPipeSecond, tvStopCount,
          tvToCityState, tvToDate, tvUnitNumber, tvUnitNumberBarrier, tvWeight,
          switchSelect, tvFromZone, tvFromZoneLabel, tvPieces, tvPipeThird, tvSpace, tvToZone, tvToZoneLabel, tvTripNumber, tvTripNumberLabel, tvUnitNumberLabel);
    }
    // Reached only through a break, so id names the missing view; the caller gets a
    // NullPointerException and never a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_dispatch_load_header layout, whose top view is a
 * ScrollView. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing view tree to bind. Both paths end in bind, which looks up every required view by id and
 * then either builds the binding or throws. The constructor is private, so bind is the only way to
 * get an instance, and every public field is set once there and never reassigned. Code that fills
 * in the header reaches its views through these fields instead of repeating findViewById calls.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding so that generic code can reach the top view through getRoot. Each
 * instance is tied to the single view tree it was bound from.
 */
public final class ItemDispatchLoadHeaderBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot. bind fills it by casting the view it was
   * given to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutCodriver;

  @NonNull
  public final LinearLayout layoutCommodity;

  @NonNull
  public final LinearLayout layoutCommodityInner;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout layoutHaz;

  @NonNull
  public final LinearLayout layoutInsert;

  @NonNull
  public final LinearLayout layoutLinehaul;

  @NonNull
  public final LinearLayout layoutMiles;

  @NonNull
  public final LinearLayout layoutPallets;

  @NonNull
  public final LinearLayout layoutPieces;

  @NonNull
  public final LinearLayout layoutSeal;

  @NonNull
  public final LinearLayout layoutTemp;

  @NonNull
  public final LinearLayout layoutTrailer;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * The LinearLayout whose id is R.id.root, found by lookup like the other fields. It is not the
   * ScrollView returned by getRoot, so code that needs the top view must call getRoot instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTruck;

  @NonNull
  public final TextView tvCodriver;

  @NonNull
  public final TextView tvCodriverTitle;

  @NonNull
  public final TextView tvCommTitle;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvHaz;

  @NonNull
  public final TextView tvHazTitle;

  @NonNull
  public final TextView tvLinehaul;

  @NonNull
  public final TextView tvLinehaulTitle;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvMilesTitle;

  @NonNull
  public final TextView tvPallets;

  @NonNull
  public final TextView tvPalletsTitle;

  @NonNull
  public final TextView tvPcsTitle;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvSeal;

  @NonNull
  public final TextView tvSealTitle;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempTitle;

  @NonNull
  public final TextView tvTrailer;

  @NonNull
  public final TextView tvTrailerTitle;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWgtTitle;

  /**
   * Typed only as View, because bind needs nothing from it beyond a non-null lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, and only after it has checked every view for null, so each field really
   * is non-null as its annotation states.
   */
  private ItemDispatchLoadHeaderBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutCodriver, @NonNull LinearLayout layoutCommodity,
      @NonNull LinearLayout layoutCommodityInner, @NonNull LinearLayout layoutDriver,
      @NonNull LinearLayout layoutHaz, @NonNull LinearLayout layoutInsert,
      @NonNull LinearLayout layoutLinehaul, @NonNull LinearLayout layoutMiles,
      @NonNull LinearLayout layoutPallets, @NonNull LinearLayout layoutPieces,
      @NonNull LinearLayout layoutSeal, @NonNull LinearLayout layoutTemp,
      @NonNull LinearLayout layoutTrailer, @NonNull LinearLayout layoutTruck,
      @NonNull LinearLayout layoutWeight, @NonNull LinearLayout root, @NonNull TextView titleTruck,
      @NonNull TextView tvCodriver, @NonNull TextView tvCodriverTitle,
      @NonNull TextView tvCommTitle, @NonNull TextView tvCommodity, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvHaz, @NonNull TextView tvHazTitle,
      @NonNull TextView tvLinehaul, @NonNull TextView tvLinehaulTitle, @NonNull TextView tvMiles,
      @NonNull TextView tvMilesTitle, @NonNull TextView tvPallets, @NonNull TextView tvPalletsTitle,
      @NonNull TextView tvPcsTitle, @NonNull TextView tvPieces, @NonNull TextView tvSeal,
      @NonNull TextView tvSealTitle, @NonNull TextView tvTemp, @NonNull TextView tvTempTitle,
      @NonNull TextView tvTrailer, @NonNull TextView tvTrailerTitle, @NonNull TextView tvTruck,
      @NonNull TextView tvWeight, @NonNull TextView tvWgtTitle, @NonNull View viewLine,
      @NonNull View viewLine2) {
    // These assignments only store the references and re-check nothing, so any new caller of the
    // constructor must pass non-null views itself.
    this.rootView = rootView;
    this.layoutCodriver = layoutCodriver;
    this.layoutCommodity = layoutCommodity;
    this.layoutCommodityInner = layoutCommodityInner;
    this.layoutDriver = layoutDriver;
    this.layoutHaz = layoutHaz;
    this.layoutInsert = layoutInsert;
    this.layoutLinehaul = layoutLinehaul;
    this.layoutMiles = layoutMiles;
    this.layoutPallets = layoutPallets;
    this.layoutPieces = layoutPieces;
    this.layoutSeal = layoutSeal;
    this.layoutTemp = layoutTemp;
    this.layoutTrailer = layoutTrailer;
    this.layoutTruck = layoutTruck;
    this.layoutWeight = layoutWeight;
    this.root = root;
    this.titleTruck = titleTruck;
    this.tvCodriver = tvCodriver;
    this.tvCodriverTitle = tvCodriverTitle;
    this.tvCommTitle = tvCommTitle;
    this.tvCommodity = tvCommodity;
    this.tvDriver = tvDriver;
    this.tvDriverTitle = tvDriverTitle;
    this.tvHaz = tvHaz;
    this.tvHazTitle = tvHazTitle;
    this.tvLinehaul = tvLinehaul;
    this.tvLinehaulTitle = tvLinehaulTitle;
    this.tvMiles = tvMiles;
    this.tvMilesTitle = tvMilesTitle;
    this.tvPallets = tvPallets;
    this.tvPalletsTitle = tvPalletsTitle;
    this.tvPcsTitle = tvPcsTitle;
    this.tvPieces = tvPieces;
    this.tvSeal = tvSeal;
    this.tvSealTitle = tvSealTitle;
    this.tvTemp = tvTemp;
    this.tvTempTitle = tvTempTitle;
    this.tvTrailer = tvTrailer;
    this.tvTrailerTitle = tvTrailerTitle;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
    this.tvWgtTitle = tvWgtTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the ScrollView at the top of the layout, the view to add to a parent or window. It is
   * the same object for the whole life of the binding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree gets no layout params from a parent and stays
   * detached until the caller adds getRoot to a container.
   */
  @NonNull
  public static ItemDispatchLoadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.item_dispatch_load_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. When
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the tree has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report below, skipping
    // the constructor. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout. The order of the lookups decides which id is named when several views
      // are missing.
      id = R.id.layout_codriver;
      LinearLayout layoutCodriver = rootView.findViewById(id);
      if (layoutCodriver == null) {
        break missingId;
      }

      id = R.id.layout_commodity;
      LinearLayout layoutCommodity = rootView.findViewById(id);
      if (layoutCommodity == null) {
        break missingId;
      }

      id = R.id.layout_commodity_inner;
      LinearLayout layoutCommodityInner = rootView.findViewById(id);
      if (layoutCommodityInner == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      LinearLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_haz;
      LinearLayout layoutHaz = rootView.findViewById(id);
      if (layoutHaz == null) {
        break missingId;
      }

      id = R.id.layout_insert;
      LinearLayout layoutInsert = rootView.findViewById(id);
      if (layoutInsert == null) {
        break missingId;
      }

      id = R.id.layout_linehaul;
      LinearLayout layoutLinehaul = rootView.findViewById(id);
      if (layoutLinehaul == null) {
        break missingId;
      }

      id = R.id.layout_miles;
      LinearLayout layoutMiles = rootView.findViewById(id);
      if (layoutMiles == null) {
        break missingId;
      }

      id = R.id.layout_pallets;
      LinearLayout layoutPallets = rootView.findViewById(id);
      if (layoutPallets == null) {
        break missingId;
      }

      id = R.id.layout_pieces;
      LinearLayout layoutPieces = rootView.findViewById(id);
      if (layoutPieces == null) {
        break missingId;
      }

      id = R.id.layout_seal;
      LinearLayout layoutSeal = rootView.findViewById(id);
      if (layoutSeal == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      LinearLayout layoutTemp = rootView.findViewById(id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_trailer;
      LinearLayout layoutTrailer = rootView.findViewById(id);
      if (layoutTrailer == null) {
        break missingId;
      }

      id = R.id.layout_truck;
      LinearLayout layoutTruck = rootView.findViewById(id);
      if (layoutTruck == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = rootView.findViewById(id);
      if (layoutWeight == null) {
        break missingId;
      }

      // This finds a child whose id is named root. It is separate from rootView, which is the view
      // passed into bind.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title_truck;
      TextView titleTruck = rootView.findViewById(id);
      if (titleTruck == null) {
        break missingId;
      }

      id = R.id.tv_codriver;
      TextView tvCodriver = rootView.findViewById(id);
      if (tvCodriver == null) {
        break missingId;
      }

      id = R.id.tv_codriver_title;
      TextView tvCodriverTitle = rootView.findViewById(id);
      if (tvCodriverTitle == null) {
        break missingId;
      }

      id = R.id.tv_comm_title;
      TextView tvCommTitle = rootView.findViewById(id);
      if (tvCommTitle == null) {
        break missingId;
      }

      id = R.id.tv_commodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      TextView tvDriverTitle = rootView.findViewById(id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tv_haz;
      TextView tvHaz = rootView.findViewById(id);
      if (tvHaz == null) {
        break missingId;
      }

      id = R.id.tv_haz_title;
      TextView tvHazTitle = rootView.findViewById(id);
      if (tvHazTitle == null) {
        break missingId;
      }

      id = R.id.tv_linehaul;
      TextView tvLinehaul = rootView.findViewById(id);
      if (tvLinehaul == null) {
        break missingId;
      }

      id = R.id.tv_linehaul_title;
      TextView tvLinehaulTitle = rootView.findViewById(id);
      if (tvLinehaulTitle == null) {
        break missingId;
      }

      id = R.id.tv_miles;
      TextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tv_miles_title;
      TextView tvMilesTitle = rootView.findViewById(id);
      if (tvMilesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pallets;
      TextView tvPallets = rootView.findViewById(id);
      if (tvPallets == null) {
        break missingId;
      }

      id = R.id.tv_pallets_title;
      TextView tvPalletsTitle = rootView.findViewById(id);
      if (tvPalletsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcs_title;
      TextView tvPcsTitle = rootView.findViewById(id);
      if (tvPcsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pieces;
      TextView tvPieces = rootView.findViewById(id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tv_seal;
      TextView tvSeal = rootView.findViewById(id);
      if (tvSeal == null) {
        break missingId;
      }

      id = R.id.tv_seal_title;
      TextView tvSealTitle = rootView.findViewById(id);
      if (tvSealTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = rootView.findViewById(id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_trailer;
      TextView tvTrailer = rootView.findViewById(id);
      if (tvTrailer == null) {
        break missingId;
      }

      id = R.id.tv_trailer_title;
      TextView tvTrailerTitle = rootView.findViewById(id);
      if (tvTrailerTitle == null) {
        break missingId;
      }

      id = R.id.tv_truck;
      TextView tvTruck = rootView.findViewById(id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_wgt_title;
      TextView tvWgtTitle = rootView.findViewById(id);
      if (tvWgtTitle == null) {
        break missingId;
      }

      // viewLine and viewLine2 are required like every other view, so removing either from the
      // layout makes bind throw.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView, even
      // when every child id is found.
      return new ItemDispatchLoadHeaderBinding((ScrollView) rootView, layoutCodriver,
          layoutCommodity, layoutCommodityInner, layoutDriver, layoutHaz, layoutInsert,
          layoutLinehaul, layoutMiles, layoutPallets, layoutPieces, layoutSeal, layoutTemp,
          layoutTrailer, layoutTruck, layoutWeight, root, titleTruck, tvCodriver, tvCodriverTitle,
          tvCommTitle, tvCommodity, tvDriver, tvDriverTitle, tvHaz, tvHazTitle, tvLinehaul,
          tvLinehaulTitle, tvMiles, tvMilesTitle, tvPallets, tvPalletsTitle, tvPcsTitle, tvPieces,
          tvSeal, tvSealTitle, tvTemp, tvTempTitle, tvTrailer, tvTrailerTitle, tvTruck, tvWeight,
          tvWgtTitle, viewLine, viewLine2);
    }
    // Reached only through a break, so id still holds the id of the first view that was not found,
    // and getResourceName turns it into its full package:type/name form. For example, if
    // layout_driver and tv_haz are both absent, the lookups stop at layout_driver, and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

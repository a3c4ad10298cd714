/*
 * Connects the views of the dispatch_load_int_details layout to typed final fields, so callers can
 * reach them without calling findViewById themselves. Either inflate overload builds the view tree
 * from that layout and hands its top view to bind. bind looks up each id in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names it. If every lookup
 * succeeds, it passes all the found views to the private constructor. A binding holds references
 * into one inflated tree and never changes after it is built; getRoot returns that tree's top
 * ScrollView.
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
 * Implements ViewBinding, whose only required method is getRoot. The class is final and its
 * constructor private, so bind, reached directly or through inflate, is the only place an instance
 * is created.
 */
public final class DispatchLoadIntDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot. Typed ScrollView because bind
   * casts the view it is given to that type before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eight dispatchLoadIntDetails* fields come from ids that start with
   * dispatch_load_int_details_. Each must be a TextView in the layout, because findViewById's
   * generic result is cast on assignment in bind, and a view of another type there throws
   * ClassCastException.
   */
  @NonNull
  public final TextView dispatchLoadIntDetailsBOL;

  @NonNull
  public final TextView dispatchLoadIntDetailsChassis;

  @NonNull
  public final TextView dispatchLoadIntDetailsContainer;

  @NonNull
  public final TextView dispatchLoadIntDetailsRelease;

  @NonNull
  public final TextView dispatchLoadIntDetailsSSLine;

  @NonNull
  public final TextView dispatchLoadIntDetailsType;

  @NonNull
  public final TextView dispatchLoadIntDetailsType2;

  @NonNull
  public final TextView dispatchLoadIntDetailsVessel;

  /**
   * Fields typed LinearLayout hold containers, not text. The layout must put each of these ids on
   * a LinearLayout or a subclass, for the same cast reason, and text can only be set through the
   * TextView fields.
   */
  @NonNull
  public final LinearLayout layoutBol;

  @NonNull
  public final LinearLayout layoutChassis;

  /**
   * Despite the layout_ prefix of its id, this field and the other layout*Title fields are
   * TextViews, not containers. The declared type, not the name, decides which methods a caller can
   * use.
   */
  @NonNull
  public final TextView layoutChassisTitle;

  @NonNull
  public final LinearLayout layoutCodriver;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView layoutContainerTitle;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout layoutHaz;

  @NonNull
  public final TextView layoutHazTitle;

  @NonNull
  public final LinearLayout layoutLinehaul;

  @NonNull
  public final LinearLayout layoutMiles;

  @NonNull
  public final TextView layoutMilesTitle;

  @NonNull
  public final LinearLayout layoutPallets;

  @NonNull
  public final TextView layoutPalletsTitle;

  @NonNull
  public final TextView layoutPcsTitle;

  @NonNull
  public final LinearLayout layoutPieces;

  @NonNull
  public final TextView layoutRateTitle;

  @NonNull
  public final LinearLayout layoutRelease;

  @NonNull
  public final TextView layoutReleaseTitle;

  @NonNull
  public final LinearLayout layoutSeal;

  @NonNull
  public final TextView layoutSealTitle;

  @NonNull
  public final LinearLayout layoutSsLine;

  @NonNull
  public final TextView layoutSslineTitle;

  @NonNull
  public final LinearLayout layoutTemp;

  @NonNull
  public final TextView layoutTempTitle;

  @NonNull
  public final LinearLayout layoutTrailer;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutType2;

  @NonNull
  public final TextView layoutType2Title;

  @NonNull
  public final TextView layoutTypeTitle;

  @NonNull
  public final LinearLayout layoutVessel;

  @NonNull
  public final TextView layoutVesselTitle;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final TextView layoutWgtTitle;

  /**
   * Not the binding's root: this is a LinearLayout found by the id root below the ScrollView,
   * while getRoot returns the ScrollView itself. Confusing the two changes which view a caller
   * hides, measures or attaches.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTruck;

  /**
   * The tv* fields are TextViews. Several pair by name with a layout* container (tvHaz with
   * layoutHaz), but bind looks each one up on its own, so that pairing exists only in the names.
   */
  @NonNull
  public final TextView tvCodriver;

  @NonNull
  public final TextView tvCodriverTitle;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvHaz;

  @NonNull
  public final TextView tvLinehaul;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvPallets;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvSeal;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitleBol;

  @NonNull
  public final TextView tvTrailer;

  @NonNull
  public final TextView tvTrailerTitle;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument is null in
   * practice. Many parameters share the type TextView or LinearLayout, so swapping two arguments
   * would still compile but connect a field to the wrong view; the argument order in bind must
   * follow this parameter list exactly.
   */
  private DispatchLoadIntDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView dispatchLoadIntDetailsBOL, @NonNull TextView dispatchLoadIntDetailsChassis,
      @NonNull TextView dispatchLoadIntDetailsContainer,
      @NonNull TextView dispatchLoadIntDetailsRelease,
      @NonNull TextView dispatchLoadIntDetailsSSLine, @NonNull TextView dispatchLoadIntDetailsType,
      @NonNull TextView dispatchLoadIntDetailsType2,
      @NonNull TextView dispatchLoadIntDetailsVessel, @NonNull LinearLayout layoutBol,
      @NonNull LinearLayout layoutChassis, @NonNull TextView layoutChassisTitle,
      @NonNull LinearLayout layoutCodriver, @NonNull LinearLayout layoutContainer,
      @NonNull TextView layoutContainerTitle, @NonNull LinearLayout layoutDriver,
      @NonNull LinearLayout layoutHaz, @NonNull TextView layoutHazTitle,
      @NonNull LinearLayout layoutLinehaul, @NonNull LinearLayout layoutMiles,
      @NonNull TextView layoutMilesTitle, @NonNull LinearLayout layoutPallets,
      @NonNull TextView layoutPalletsTitle, @NonNull TextView layoutPcsTitle,
      @NonNull LinearLayout layoutPieces, @NonNull TextView layoutRateTitle,
      @NonNull LinearLayout layoutRelease, @NonNull TextView layoutReleaseTitle,
      @NonNull LinearLayout layoutSeal, @NonNull TextView layoutSealTitle,
      @NonNull LinearLayout layoutSsLine, @NonNull TextView layoutSslineTitle,
      @NonNull LinearLayout layoutTemp, @NonNull TextView layoutTempTitle,
      @NonNull LinearLayout layoutTrailer, @NonNull LinearLayout layoutTruck,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout layoutType2,
      @NonNull TextView layoutType2Title, @NonNull TextView layoutTypeTitle,
      @NonNull LinearLayout layoutVessel, @NonNull TextView layoutVesselTitle,
      @NonNull LinearLayout layoutWeight, @NonNull TextView layoutWgtTitle,
      @NonNull LinearLayout root, @NonNull TextView titleTruck, @NonNull TextView tvCodriver,
      @NonNull TextView tvCodriverTitle, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvHaz, @NonNull TextView tvLinehaul,
      @NonNull TextView tvMiles, @NonNull TextView tvPallets, @NonNull TextView tvPieces,
      @NonNull TextView tvSeal, @NonNull TextView tvTemp, @NonNull TextView tvTitleBol,
      @NonNull TextView tvTrailer, @NonNull TextView tvTrailerTitle, @NonNull TextView tvTruck,
      @NonNull TextView tvWeight) {
    // Each argument goes straight into its final field. Nothing is checked here because bind has
    // already rejected missing views, and the fields cannot be reassigned later.
    this.rootView = rootView;
    this.dispatchLoadIntDetailsBOL = dispatchLoadIntDetailsBOL;
    this.dispatchLoadIntDetailsChassis = dispatchLoadIntDetailsChassis;
    this.dispatchLoadIntDetailsContainer = dispatchLoadIntDetailsContainer;
    this.dispatchLoadIntDetailsRelease = dispatchLoadIntDetailsRelease;
    this.dispatchLoadIntDetailsSSLine = dispatchLoadIntDetailsSSLine;
    this.dispatchLoadIntDetailsType = dispatchLoadIntDetailsType;
    this.dispatchLoadIntDetailsType2 = dispatchLoadIntDetailsType2;
    this.dispatchLoadIntDetailsVessel = dispatchLoadIntDetailsVessel;
    this.layoutBol = layoutBol;
    this.layoutChassis = layoutChassis;
    this.layoutChassisTitle = layoutChassisTitle;
    this.layoutCodriver = layoutCodriver;
    this.layoutContainer = layoutContainer;
    this.layoutContainerTitle = layoutContainerTitle;
    this.layoutDriver = layoutDriver;
    this.layoutHaz = layoutHaz;
    this.layoutHazTitle = layoutHazTitle;
    this.layoutLinehaul = layoutLinehaul;
    this.layoutMiles = layoutMiles;
    this.layoutMilesTitle = layoutMilesTitle;
    this.layoutPallets = layoutPallets;
    this.layoutPalletsTitle = layoutPalletsTitle;
    this.layoutPcsTitle = layoutPcsTitle;
    this.layoutPieces = layoutPieces;
    this.layoutRateTitle = layoutRateTitle;
    this.layoutRelease = layoutRelease;
    this.layoutReleaseTitle = layoutReleaseTitle;
    this.layoutSeal = layoutSeal;
    this.layoutSealTitle = layoutSealTitle;
    this.layoutSsLine = layoutSsLine;
    this.layoutSslineTitle = layoutSslineTitle;
    this.layoutTemp = layoutTemp;
    this.layoutTempTitle = layoutTempTitle;
    this.layoutTrailer = layoutTrailer;
    this.layoutTruck = layoutTruck;
    this.layoutType = layoutType;
    this.layoutType2 = layoutType2;
    this.layoutType2Title = layoutType2Title;
    this.layoutTypeTitle = layoutTypeTitle;
    this.layoutVessel = layoutVessel;
    this.layoutVesselTitle = layoutVesselTitle;
    this.layoutWeight = layoutWeight;
    this.layoutWgtTitle = layoutWgtTitle;
    this.root = root;
    this.titleTruck = titleTruck;
    this.tvCodriver = tvCodriver;
    this.tvCodriverTitle = tvCodriverTitle;
    this.tvDriver = tvDriver;
    this.tvDriverTitle = tvDriverTitle;
    this.tvHaz = tvHaz;
    this.tvLinehaul = tvLinehaul;
    this.tvMiles = tvMiles;
    this.tvPallets = tvPallets;
    this.tvPieces = tvPieces;
    this.tvSeal = tvSeal;
    this.tvTemp = tvTemp;
    this.tvTitleBol = tvTitleBol;
    this.tvTrailer = tvTrailer;
    this.tvTrailerTitle = tvTrailerTitle;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the ScrollView that bind received, the top of the tree; when the binding was inflated
   * without attaching, this is the view the caller must add to a parent. It is not the field named
   * root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the layout's top-level layout_ attributes into layout parameters,
   * and the returned tree stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static DispatchLoadIntDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, optionally adds it to parent, then binds it. If attachToParent is true,
   * parent must be non-null, or the addView call throws NullPointerException. A non-null parent is
   * still used for layout parameters when attachToParent is false.
   */
  @NonNull
  public static DispatchLoadIntDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When LayoutInflater attaches the view itself, it returns
    // the parent rather than the new view, and bind needs the inflated ScrollView; attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.dispatch_load_int_details, parent, false);
    if (attachToParent) {
      // Added after inflation so that root still refers to the inflated view. This line is the
      // only place parent is dereferenced inside this class.
      parent.addView(root);
    }
    // Binding runs after any attach. A layout missing a required id therefore throws only after
    // its view has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view that was already inflated. The view must be a ScrollView whose
   * tree contains every id looked up below, each with the expected type. The method returns a
   * complete binding or throws; it never returns a partial one or null.
   */
  @NonNull
  public static DispatchLoadIntDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block rather than a loop. A failed lookup runs break missingId, which skips the
    // return and lands on the throw after the block, while id still holds the id that was not
    // found. The lookup order decides which id is reported when several are missing: with both
    // layout_haz and tv_haz absent, the message names layout_haz, because it is checked first.
    missingId: {
      id = R.id.dispatch_load_int_details_BOL;
      // findViewById searches rootView itself and all of its descendants and returns the first
      // match. If the layout reuses an id, only that first view is bound.
      TextView dispatchLoadIntDetailsBOL = rootView.findViewById(id);
      if (dispatchLoadIntDetailsBOL == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_Chassis;
      TextView dispatchLoadIntDetailsChassis = rootView.findViewById(id);
      if (dispatchLoadIntDetailsChassis == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_Container;
      TextView dispatchLoadIntDetailsContainer = rootView.findViewById(id);
      if (dispatchLoadIntDetailsContainer == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_release;
      TextView dispatchLoadIntDetailsRelease = rootView.findViewById(id);
      if (dispatchLoadIntDetailsRelease == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_SSLine;
      TextView dispatchLoadIntDetailsSSLine = rootView.findViewById(id);
      if (dispatchLoadIntDetailsSSLine == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_Type;
      TextView dispatchLoadIntDetailsType = rootView.findViewById(id);
      if (dispatchLoadIntDetailsType == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_Type2;
      TextView dispatchLoadIntDetailsType2 = rootView.findViewById(id);
      if (dispatchLoadIntDetailsType2 == null) {
        break missingId;
      }

      id = R.id.dispatch_load_int_details_Vessel;
      TextView dispatchLoadIntDetailsVessel = rootView.findViewById(id);
      if (dispatchLoadIntDetailsVessel == null) {
        break missingId;
      }

      // From here the lookups mix TextView and LinearLayout targets. The local's declared type
      // decides the cast, so a view of the wrong type throws ClassCastException rather than taking
      // the missing-view path.
      id = R.id.layout_bol;
      LinearLayout layoutBol = rootView.findViewById(id);
      if (layoutBol == null) {
        break missingId;
      }

      id = R.id.layout_chassis;
      LinearLayout layoutChassis = rootView.findViewById(id);
      if (layoutChassis == null) {
        break missingId;
      }

      id = R.id.layout_chassis_title;
      TextView layoutChassisTitle = rootView.findViewById(id);
      if (layoutChassisTitle == null) {
        break missingId;
      }

      id = R.id.layout_codriver;
      LinearLayout layoutCodriver = rootView.findViewById(id);
      if (layoutCodriver == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_container_title;
      TextView layoutContainerTitle = rootView.findViewById(id);
      if (layoutContainerTitle == null) {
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

      id = R.id.layout_haz_title;
      TextView layoutHazTitle = rootView.findViewById(id);
      if (layoutHazTitle == null) {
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

      id = R.id.layout_miles_title;
      TextView layoutMilesTitle = rootView.findViewById(id);
      if (layoutMilesTitle == null) {
        break missingId;
      }

      id = R.id.layout_pallets;
      LinearLayout layoutPallets = rootView.findViewById(id);
      if (layoutPallets == null) {
        break missingId;
      }

      id = R.id.layout_pallets_title;
      TextView layoutPalletsTitle = rootView.findViewById(id);
      if (layoutPalletsTitle == null) {
        break missingId;
      }

      id = R.id.layout_pcs_title;
      TextView layoutPcsTitle = rootView.findViewById(id);
      if (layoutPcsTitle == null) {
        break missingId;
      }

      id = R.id.layout_pieces;
      LinearLayout layoutPieces = rootView.findViewById(id);
      if (layoutPieces == null) {
        break missingId;
      }

      id = R.id.layout_rate_title;
      TextView layoutRateTitle = rootView.findViewById(id);
      if (layoutRateTitle == null) {
        break missingId;
      }

      id = R.id.layout_release;
      LinearLayout layoutRelease = rootView.findViewById(id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.layout_release_title;
      TextView layoutReleaseTitle = rootView.findViewById(id);
      if (layoutReleaseTitle == null) {
        break missingId;
      }

      id = R.id.layout_seal;
      LinearLayout layoutSeal = rootView.findViewById(id);
      if (layoutSeal == null) {
        break missingId;
      }

      id = R.id.layout_seal_title;
      TextView layoutSealTitle = rootView.findViewById(id);
      if (layoutSealTitle == null) {
        break missingId;
      }

      // Resource names are case-sensitive, and this id (layout_ssLine) differs in case from its
      // title's id (layout_ssline_title). Each spelling must match the layout exactly, or the
      // lookup fails here.
      id = R.id.layout_ssLine;
      LinearLayout layoutSsLine = rootView.findViewById(id);
      if (layoutSsLine == null) {
        break missingId;
      }

      id = R.id.layout_ssline_title;
      TextView layoutSslineTitle = rootView.findViewById(id);
      if (layoutSslineTitle == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      LinearLayout layoutTemp = rootView.findViewById(id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_temp_title;
      TextView layoutTempTitle = rootView.findViewById(id);
      if (layoutTempTitle == null) {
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

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_type2;
      LinearLayout layoutType2 = rootView.findViewById(id);
      if (layoutType2 == null) {
        break missingId;
      }

      id = R.id.layout_type2_title;
      TextView layoutType2Title = rootView.findViewById(id);
      if (layoutType2Title == null) {
        break missingId;
      }

      id = R.id.layout_type_title;
      TextView layoutTypeTitle = rootView.findViewById(id);
      if (layoutTypeTitle == null) {
        break missingId;
      }

      id = R.id.layout_vessel;
      LinearLayout layoutVessel = rootView.findViewById(id);
      if (layoutVessel == null) {
        break missingId;
      }

      id = R.id.layout_vessel_title;
      TextView layoutVesselTitle = rootView.findViewById(id);
      if (layoutVesselTitle == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = rootView.findViewById(id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layout_wgt_title;
      TextView layoutWgtTitle = rootView.findViewById(id);
      if (layoutWgtTitle == null) {
        break missingId;
      }

      // Looks up a descendant with id root. A rootView carrying that id would itself be a
      // ScrollView, and assigning it to a LinearLayout would throw ClassCastException rather than
      // bind it.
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

      id = R.id.tv_linehaul;
      TextView tvLinehaul = rootView.findViewById(id);
      if (tvLinehaul == null) {
        break missingId;
      }

      id = R.id.tv_miles;
      TextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tv_pallets;
      TextView tvPallets = rootView.findViewById(id);
      if (tvPallets == null) {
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

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title_bol;
      TextView tvTitleBol = rootView.findViewById(id);
      if (tvTitleBol == null) {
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

      // The last check. Reaching the return below means every lookup found a view, so none of the
      // constructor arguments is null.
      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after all lookups have succeeded. A top view of
      // another type throws ClassCastException here, not the missing-view NullPointerException.
      return new DispatchLoadIntDetailsBinding((ScrollView) rootView, dispatchLoadIntDetailsBOL,
          dispatchLoadIntDetailsChassis, dispatchLoadIntDetailsContainer,
          dispatchLoadIntDetailsRelease, dispatchLoadIntDetailsSSLine, dispatchLoadIntDetailsType,
          dispatchLoadIntDetailsType2, dispatchLoadIntDetailsVessel, layoutBol, layoutChassis,
          layoutChassisTitle, layoutCodriver, layoutContainer, layoutContainerTitle, layoutDriver,
          layoutHaz, layoutHazTitle, layoutLinehaul, layoutMiles, layoutMilesTitle, layoutPallets,
          layoutPalletsTitle, layoutPcsTitle, layoutPieces, layoutRateTitle, layoutRelease,
          layoutReleaseTitle, layoutSeal, layoutSealTitle, layoutSsLine, layoutSslineTitle,
          layoutTemp, layoutTempTitle, layoutTrailer, layoutTruck, layoutType, layoutType2,
          layoutType2Title, layoutTypeTitle, layoutVessel, layoutVesselTitle, layoutWeight,
          layoutWgtTitle, root, titleTruck, tvCodriver, tvCodriverTitle, tvDriver, tvDriverTitle,
          tvHaz, tvLinehaul, tvMiles, tvPallets, tvPieces, tvSeal, tvTemp, tvTitleBol, tvTrailer,
          tvTrailerTitle, tvTruck, tvWeight);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full name
    // in the form package:type/entry, so the message shows something like ...:id/tv_weight instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. A layout lacking several required ids reveals them one
    // per run, in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

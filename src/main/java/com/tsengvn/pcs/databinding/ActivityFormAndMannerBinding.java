/*
 * Holds typed references to every view the activity_form_and_manner layout needs, so callers read
 * them as fields instead of looking each one up. Control enters through either inflate overload,
 * which inflates the layout and passes its root to bind, or through bind directly with a root that
 * is already inflated. bind looks up each id under that root in a fixed order and builds the
 * object only when all are found. The first absent id ends the lookup with a NullPointerException
 * naming it. An instance keeps no state besides these final references, each set once in the
 * private constructor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tsengvn.pcs.R;

/**
 * Fixed once built: every field is final and non-null, and instances come only from bind because
 * the constructor is private.
 */
public final class ActivityFormAndMannerBinding implements ViewBinding {
  /**
   * Exposed through getRoot instead of as a public field; bind casts the passed root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText distanceEditText;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextInputEditText fromCityEditText;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextInputEditText fromStateEditText;

  @NonNull
  public final TextView fromTitle;

  /**
   * Field names are the layout ids with underscores removed and the following letter capitalised,
   * as in layoutLoadNumDocType for layout_loadNum_DocType and locationIc for location_ic.
   */
  @NonNull
  public final LinearLayout layoutLoadNumDocType;

  @NonNull
  public final ImageView locationIc;

  @NonNull
  public final ProgressBar locationProgressBarDestination;

  @NonNull
  public final ProgressBar locationProgressBarDistance;

  @NonNull
  public final ProgressBar locationProgressBarOrigin;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextView notesTitle;

  /**
   * If the saveData element is not a Button or a subclass of it, the assignment in bind throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final Button saveData;

  @NonNull
  public final TextInputEditText shippingDocsEditText;

  @NonNull
  public final TextView shippingDocsTitle;

  @NonNull
  public final TextInputEditText toCityEditText;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final ImageView toLocationOn;

  @NonNull
  public final TextInputEditText toStateEditText;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText trailerNumberEditText;

  @NonNull
  public final TextView trailerNumberTitle;

  @NonNull
  public final TextInputEditText truckNumberEditText;

  @NonNull
  public final TextView truckNumberTitle;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Parameters follow the field declaration order, and bind must pass them in exactly that order:
   * many share a type, so swapping two TextInputEditText or TextView arguments would still compile
   * but bind the wrong views.
   */
  private ActivityFormAndMannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText distanceEditText, @NonNull TextView distanceTitle,
      @NonNull TextInputEditText fromCityEditText, @NonNull ConstraintLayout fromLayout,
      @NonNull TextInputEditText fromStateEditText, @NonNull TextView fromTitle,
      @NonNull LinearLayout layoutLoadNumDocType, @NonNull ImageView locationIc,
      @NonNull ProgressBar locationProgressBarDestination,
      @NonNull ProgressBar locationProgressBarDistance,
      @NonNull ProgressBar locationProgressBarOrigin, @NonNull TextInputEditText notesEditText,
      @NonNull TextView notesTitle, @NonNull Button saveData,
      @NonNull TextInputEditText shippingDocsEditText, @NonNull TextView shippingDocsTitle,
      @NonNull TextInputEditText toCityEditText, @NonNull ConstraintLayout toLayout,
      @NonNull ImageView toLocationOn, @NonNull TextInputEditText toStateEditText,
      @NonNull TextView toTitle, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText trailerNumberEditText, @NonNull TextView trailerNumberTitle,
      @NonNull TextInputEditText truckNumberEditText, @NonNull TextView truckNumberTitle,
      @NonNull TextView tvToolbar) {
    // Only stores references; no view is changed and no listener is attached here.
    this.rootView = rootView;
    this.distanceEditText = distanceEditText;
    this.distanceTitle = distanceTitle;
    this.fromCityEditText = fromCityEditText;
    this.fromLayout = fromLayout;
    this.fromStateEditText = fromStateEditText;
    this.fromTitle = fromTitle;
    this.layoutLoadNumDocType = layoutLoadNumDocType;
    this.locationIc = locationIc;
    this.locationProgressBarDestination = locationProgressBarDestination;
    this.locationProgressBarDistance = locationProgressBarDistance;
    this.locationProgressBarOrigin = locationProgressBarOrigin;
    this.notesEditText = notesEditText;
    this.notesTitle = notesTitle;
    this.saveData = saveData;
    this.shippingDocsEditText = shippingDocsEditText;
    this.shippingDocsTitle = shippingDocsTitle;
    this.toCityEditText = toCityEditText;
    this.toLayout = toLayout;
    this.toLocationOn = toLocationOn;
    this.toStateEditText = toStateEditText;
    this.toTitle = toTitle;
    this.toolbar = toolbar;
    this.trailerNumberEditText = trailerNumberEditText;
    this.trailerNumberTitle = trailerNumberTitle;
    this.truckNumberEditText = truckNumberEditText;
    this.truckNumberTitle = truckNumberTitle;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, narrowed to ConstraintLayout, which satisfies
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityFormAndMannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the top element's layout parameters against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormAndMannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the inflated view, and bind needs the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_form_and_manner, parent, false);
    if (attachToParent) {
      // Attaching happens separately when asked for, so root stays the inflated view either way.
      parent.addView(root);
    }
    // Runs after addView, so a missing id throws only after the view is already inside parent.
    return bind(root);
  }

  /**
   * Fails fast. For example, if notesTitle is absent, the lookups from distanceEditText through
   * notesEditText succeed, id is left at R.id.notesTitle, and the exception names that id.
   * findViewById checks rootView itself and then its descendants.
   */
  @NonNull
  public static ActivityFormAndMannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed,
      // for the message below.
      id = R.id.distanceEditText;
      TextInputEditText distanceEditText = rootView.findViewById(id);
      if (distanceEditText == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = rootView.findViewById(id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.fromCityEditText;
      TextInputEditText fromCityEditText = rootView.findViewById(id);
      if (fromCityEditText == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromStateEditText;
      TextInputEditText fromStateEditText = rootView.findViewById(id);
      if (fromStateEditText == null) {
        break missingId;
      }

      id = R.id.fromTitle;
      TextView fromTitle = rootView.findViewById(id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.layout_loadNum_DocType;
      LinearLayout layoutLoadNumDocType = rootView.findViewById(id);
      if (layoutLoadNumDocType == null) {
        break missingId;
      }

      id = R.id.location_ic;
      ImageView locationIc = rootView.findViewById(id);
      if (locationIc == null) {
        break missingId;
      }

      id = R.id.locationProgressBar_Destination;
      ProgressBar locationProgressBarDestination = rootView.findViewById(id);
      if (locationProgressBarDestination == null) {
        break missingId;
      }

      id = R.id.locationProgressBar_Distance;
      ProgressBar locationProgressBarDistance = rootView.findViewById(id);
      if (locationProgressBarDistance == null) {
        break missingId;
      }

      id = R.id.locationProgressBar_Origin;
      ProgressBar locationProgressBarOrigin = rootView.findViewById(id);
      if (locationProgressBarOrigin == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      TextInputEditText notesEditText = rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.saveData;
      Button saveData = rootView.findViewById(id);
      if (saveData == null) {
        break missingId;
      }

      id = R.id.shippingDocsEditText;
      TextInputEditText shippingDocsEditText = rootView.findViewById(id);
      if (shippingDocsEditText == null) {
        break missingId;
      }

      id = R.id.shippingDocsTitle;
      TextView shippingDocsTitle = rootView.findViewById(id);
      if (shippingDocsTitle == null) {
        break missingId;
      }

      id = R.id.toCityEditText;
      TextInputEditText toCityEditText = rootView.findViewById(id);
      if (toCityEditText == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = rootView.findViewById(id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toLocationOn;
      ImageView toLocationOn = rootView.findViewById(id);
      if (toLocationOn == null) {
        break missingId;
      }

      id = R.id.toStateEditText;
      TextInputEditText toStateEditText = rootView.findViewById(id);
      if (toStateEditText == null) {
        break missingId;
      }

      id = R.id.toTitle;
      TextView toTitle = rootView.findViewById(id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trailerNumberEditText;
      TextInputEditText trailerNumberEditText = rootView.findViewById(id);
      if (trailerNumberEditText == null) {
        break missingId;
      }

      id = R.id.trailerNumberTitle;
      TextView trailerNumberTitle = rootView.findViewById(id);
      if (trailerNumberTitle == null) {
        break missingId;
      }

      id = R.id.truckNumberEditText;
      TextInputEditText truckNumberEditText = rootView.findViewById(id);
      if (truckNumberEditText == null) {
        break missingId;
      }

      id = R.id.truckNumberTitle;
      TextView truckNumberTitle = rootView.findViewById(id);
      if (truckNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityFormAndMannerBinding((ConstraintLayout) rootView, distanceEditText,
          distanceTitle, fromCityEditText, fromLayout, fromStateEditText, fromTitle,
          layoutLoadNumDocType, locationIc, locationProgressBarDestination,
          locationProgressBarDistance, locationProgressBarOrigin, notesEditText, notesTitle,
          saveData, shippingDocsEditText, shippingDocsTitle, toCityEditText, toLayout, toLocationOn,
          toStateEditText, toTitle, toolbar, trailerNumberEditText, trailerNumberTitle,
          truckNumberEditText, truckNumberTitle, tvToolbar);
    }
    // getResourceName turns the numeric id into a readable package:id/name form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

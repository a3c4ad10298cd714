/*
 * Holds typed references to the views of the fuel-import upload screen, so callers never repeat
 * view lookups. Either inflate overload builds R.layout.activity_upload_fuel_import and passes the
 * result to bind. bind finds each required child by ID in a fixed order, stops at the first one
 * that is absent, and otherwise passes them all to the private constructor. Every field is final
 * and set once there, so a binding is either complete or never created.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.kotlinstuff.widget.FixedFrameLayout;

public final class ActivityUploadFuelImportBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public root field, because bind fills both
   * from the one view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button buttonLoadCamera;

  @NonNull
  public final Button buttonLoadPicture;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FixedFrameLayout layoutFixedFramed;

  @NonNull
  public final ImageView onDutyIV;

  /**
   * Not looked up by ID: bind casts the view passed to it, so this field and rootView always refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextInputEditText tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextInputEditText tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextInputEditText tvQuantity;

  @NonNull
  public final TextView tvQuantityTitle;

  /**
   * Only bind calls this, after it has checked that each argument is non-null. Several parameters
   * share a type (four Buttons, four TextInputEditTexts, four TextViews), so swapping two of them
   * here or in bind still compiles but wires the wrong views.
   */
  private ActivityUploadFuelImportBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull Button btnUpload, @NonNull Button buttonLoadCamera,
      @NonNull Button buttonLoadPicture, @NonNull RelativeLayout layoutBottom,
      @NonNull FixedFrameLayout layoutFixedFramed, @NonNull ImageView onDutyIV,
      @NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextInputEditText tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextInputEditText tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextInputEditText tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextInputEditText tvQuantity,
      @NonNull TextView tvQuantityTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnUpload = btnUpload;
    this.buttonLoadCamera = buttonLoadCamera;
    this.buttonLoadPicture = buttonLoadPicture;
    this.layoutBottom = layoutBottom;
    this.layoutFixedFramed = layoutFixedFramed;
    this.onDutyIV = onDutyIV;
    this.root = root;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFuelImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated tree is left detached and the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFuelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters for that container, and the addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_upload_fuel_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the tree is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFuelImportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // When several views are absent, the exception names only the first one checked. For example,
    // if both btn_remove and toolbar are missing, id still holds R.id.btn_remove when the block is
    // left.
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.buttonLoadCamera;
      Button buttonLoadCamera = rootView.findViewById(id);
      if (buttonLoadCamera == null) {
        break missingId;
      }

      id = R.id.buttonLoadPicture;
      Button buttonLoadPicture = rootView.findViewById(id);
      if (buttonLoadPicture == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_fixedFramed;
      FixedFrameLayout layoutFixedFramed = rootView.findViewById(id);
      if (layoutFixedFramed == null) {
        break missingId;
      }

      id = R.id.on_duty_IV;
      ImageView onDutyIV = rootView.findViewById(id);
      if (onDutyIV == null) {
        break missingId;
      }

      // This step casts instead of looking up an ID, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception. It does so only after the seven
      // lookups above have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextInputEditText tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextInputEditText tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextInputEditText tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextInputEditText tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_title;
      TextView tvQuantityTitle = rootView.findViewById(id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the rootView
      // field, so rootView and root end up as the same object.
      return new ActivityUploadFuelImportBinding((LinearLayout) rootView, btnRemove, btnUpload,
          buttonLoadCamera, buttonLoadPicture, layoutBottom, layoutFixedFramed, onDutyIV, root,
          toolbar, tvDate, tvDateTitle, tvLocation, tvLocationTitle, tvPrice, tvPriceTitle, tvQuantity,
          tvQuantityTitle);
    }
    // id still holds the last ID assigned before the break, which is the one not found.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

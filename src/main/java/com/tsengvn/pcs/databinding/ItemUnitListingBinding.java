/*
 * Binds the item_unit_listing layout, a FrameLayout root with two CardViews and eight TextViews,
 * each resolved by id in bind and stored in a final field. Both inflate overloads end by calling
 * bind, so the same checks apply whichever entry point is used. The first id not found is reported
 * in a NullPointerException.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemUnitListingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout; the public root field holds the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCodriverName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTrailer;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvUnitNumber;

  @NonNull
  public final TextView unitTvStatus;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field
   * comes from a checked lookup.
   */
  private ItemUnitListingBinding(@NonNull FrameLayout rootView, @NonNull CardView cardCircle,
      @NonNull CardView hosCardView, @NonNull FrameLayout root, @NonNull TextView tvCodriverName,
      @NonNull TextView tvDate, @NonNull TextView tvDriverName, @NonNull TextView tvLocation,
      @NonNull TextView tvTrailer, @NonNull TextView tvTruck, @NonNull TextView tvUnitNumber,
      @NonNull TextView unitTvStatus) {
    this.rootView = rootView;
    this.cardCircle = cardCircle;
    this.hosCardView = hosCardView;
    this.root = root;
    this.tvCodriverName = tvCodriverName;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvLocation = tvLocation;
    this.tvTrailer = tvTrailer;
    this.tvTruck = tvTruck;
    this.tvUnitNumber = tvUnitNumber;
    this.unitTvStatus = unitTvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added to parent after inflation, so parent must then
   * be non-null. Otherwise parent is used only for layout params.
   */
  @NonNull
  public static ItemUnitListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Layout ids here use underscores, such as card_circle and tv_codriverName, while the field
      // names are camel case. A rename in the layout must match these R.id names.
      id = R.id.card_circle;
      CardView cardCircle = rootView.findViewById(id);
      if (cardCircle == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      // This cast sits between the card lookups and the text lookups. A missing card_circle or
      // hosCardView is reported before a wrong root type, and a wrong root type is reported before
      // any missing TextView.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_codriverName;
      TextView tvCodriverName = rootView.findViewById(id);
      if (tvCodriverName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_trailer;
      TextView tvTrailer = rootView.findViewById(id);
      if (tvTrailer == null) {
        break missingId;
      }

      id = R.id.tv_truck;
      TextView tvTruck = rootView.findViewById(id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tv_unit_number;
      TextView tvUnitNumber = rootView.findViewById(id);
      if (tvUnitNumber == null) {
        break missingId;
      }

      // Last lookup; reaching it means all nine earlier children were found.
      id = R.id.unit_tv_status;
      TextView unitTvStatus = rootView.findViewById(id);
      if (unitTvStatus == null) {
        break missingId;
      }

      return new ItemUnitListingBinding((FrameLayout) rootView, cardCircle, hosCardView, root,
          tvCodriverName, tvDate, tvDriverName, tvLocation, tvTrailer, tvTruck, tvUnitNumber,
          unitTvStatus);
    }
    // After a break, id names the missing view, for example R.id.tv_truck if that is the first
    // absent one, and getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

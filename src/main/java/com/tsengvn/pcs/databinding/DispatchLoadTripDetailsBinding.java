/*
 * Binds the views of the dispatch_load_trip_details layout, a ScrollView tree holding seven
 * LinearLayout groups, a LinearLayout with the id root, and thirteen TextViews, to typed fields.
 * The inflate overloads create the tree and pass it to bind. bind looks up all twenty-one children
 * in a fixed order and builds the instance only when every one is found. Otherwise it throws,
 * naming the first id that failed. Instances are reachable only through bind, so a caller never
 * sees a partly filled binding.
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

public final class DispatchLoadTripDetailsBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; this is a different object from the public root field,
   * which is a LinearLayout found inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout layoutPieces;

  @NonNull
  public final LinearLayout layoutSpace;

  @NonNull
  public final LinearLayout layoutTrailer;

  @NonNull
  public final LinearLayout layoutTrailer2;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * Found by the id root inside the tree; it is not the value getRoot returns, so code that wants
   * the outer ScrollView must use getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTruck;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvPcsTitle;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpcTitle;

  @NonNull
  public final TextView tvTrailer;

  @NonNull
  public final TextView tvTrailer2;

  @NonNull
  public final TextView tvTrailer2Title;

  @NonNull
  public final TextView tvTrailerTitle;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWgtTitle;

  /**
   * Private and reached only from bind, after every argument has been checked non-null.
   */
  private DispatchLoadTripDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutDriver, @NonNull LinearLayout layoutPieces,
      @NonNull LinearLayout layoutSpace, @NonNull LinearLayout layoutTrailer,
      @NonNull LinearLayout layoutTrailer2, @NonNull LinearLayout layoutTruck,
      @NonNull LinearLayout layoutWeight, @NonNull LinearLayout root, @NonNull TextView titleTruck,
      @NonNull TextView tvDriver, @NonNull TextView tvDriverTitle, @NonNull TextView tvPcsTitle,
      @NonNull TextView tvPieces, @NonNull TextView tvSpace, @NonNull TextView tvSpcTitle,
      @NonNull TextView tvTrailer, @NonNull TextView tvTrailer2, @NonNull TextView tvTrailer2Title,
      @NonNull TextView tvTrailerTitle, @NonNull TextView tvTruck, @NonNull TextView tvWeight,
      @NonNull TextView tvWgtTitle) {
    this.rootView = rootView;
    this.layoutDriver = layoutDriver;
    this.layoutPieces = layoutPieces;
    this.layoutSpace = layoutSpace;
    this.layoutTrailer = layoutTrailer;
    this.layoutTrailer2 = layoutTrailer2;
    this.layoutTruck = layoutTruck;
    this.layoutWeight = layoutWeight;
    this.root = root;
    this.titleTruck = titleTruck;
    this.tvDriver = tvDriver;
    this.tvDriverTitle = tvDriverTitle;
    this.tvPcsTitle = tvPcsTitle;
    this.tvPieces = tvPieces;
    this.tvSpace = tvSpace;
    this.tvSpcTitle = tvSpcTitle;
    this.tvTrailer = tvTrailer;
    this.tvTrailer2 = tvTrailer2;
    this.tvTrailer2Title = tvTrailer2Title;
    this.tvTrailerTitle = tvTrailerTitle;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
    this.tvWgtTitle = tvWgtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchLoadTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
    // from, so the ScrollView keeps whatever params the caller later gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchLoadTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is always the layout's ScrollView and the
    // cast in bind sees that root rather than the parent; attaching by hand below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dispatch_load_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchLoadTripDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Leaving by break skips the return and lands on the throw, with id still set to the lookup
    // that came back null.
    missingId: {
      id = R.id.layout_driver;
      // Each lookup searches rootView and its descendants; a view with the right id but the wrong
      // class throws ClassCastException at this assignment instead of breaking out.
      LinearLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_pieces;
      LinearLayout layoutPieces = rootView.findViewById(id);
      if (layoutPieces == null) {
        break missingId;
      }

      id = R.id.layout_space;
      LinearLayout layoutSpace = rootView.findViewById(id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.layout_trailer;
      LinearLayout layoutTrailer = rootView.findViewById(id);
      if (layoutTrailer == null) {
        break missingId;
      }

      id = R.id.layout_trailer2;
      LinearLayout layoutTrailer2 = rootView.findViewById(id);
      if (layoutTrailer2 == null) {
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

      // This lookup must find a LinearLayout; if the ScrollView itself carried this id,
      // findViewById would return it and the implied cast would throw.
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

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_spc_title;
      TextView tvSpcTitle = rootView.findViewById(id);
      if (tvSpcTitle == null) {
        break missingId;
      }

      id = R.id.tv_trailer;
      TextView tvTrailer = rootView.findViewById(id);
      if (tvTrailer == null) {
        break missingId;
      }

      id = R.id.tv_trailer2;
      TextView tvTrailer2 = rootView.findViewById(id);
      if (tvTrailer2 == null) {
        break missingId;
      }

      id = R.id.tv_trailer2_title;
      TextView tvTrailer2Title = rootView.findViewById(id);
      if (tvTrailer2Title == null) {
        break missingId;
      }

      id = R.id.tv_trailer_title;
      TextView tvTrailerTitle = rootView.findViewById(id);
      if (tvTrailerTitle == null) {
        break missingId;
      }

      // Order decides the message: if tv_truck and tv_weight were both absent, the break happens
      // here and only tv_truck is reported, since later lookups never run.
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

      // rootView must be a ScrollView, or this cast throws ClassCastException after all lookups
      // succeeded.
      return new DispatchLoadTripDetailsBinding((ScrollView) rootView, layoutDriver, layoutPieces,
          layoutSpace, layoutTrailer, layoutTrailer2, layoutTruck, layoutWeight, root, titleTruck,
          tvDriver, tvDriverTitle, tvPcsTitle, tvPieces, tvSpace, tvSpcTitle, tvTrailer, tvTrailer2,
          tvTrailer2Title, tvTrailerTitle, tvTruck, tvWeight, tvWgtTitle);
    }
    // Reached only through a break; getResourceName turns the saved int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

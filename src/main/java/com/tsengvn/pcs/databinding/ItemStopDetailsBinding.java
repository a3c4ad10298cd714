/*
 * Wraps the item_stop_details layout, rooted at a LinearLayout, in an object with one final field
 * per named child. The inflate overloads create the tree and always finish in bind. bind looks up
 * nine children by id in turn and, at the first one missing, leaves its labeled block with that
 * id. It then throws a NullPointerException carrying that id's resource name. The root field is
 * rootView itself, cast only after all nine lookups succeed, so it and getRoot name one object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemStopDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aptReference;

  @NonNull
  public final TextView cardStopAddress;

  @NonNull
  public final TextView cardStopAvail;

  @NonNull
  public final TextView cardStopCityStateZip;

  @NonNull
  public final TextView cardStopTime;

  @NonNull
  public final TextView cardStopTitle;

  @NonNull
  public final LinearLayout layoutAptRef;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final TextView reference;

  /**
   * Not a separate child: bind fills it with rootView cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private; only bind calls it, once every child has been found.
   */
  private ItemStopDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView aptReference,
      @NonNull TextView cardStopAddress, @NonNull TextView cardStopAvail,
      @NonNull TextView cardStopCityStateZip, @NonNull TextView cardStopTime,
      @NonNull TextView cardStopTitle, @NonNull LinearLayout layoutAptRef,
      @NonNull LinearLayout layoutRef, @NonNull TextView reference, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.aptReference = aptReference;
    this.cardStopAddress = cardStopAddress;
    this.cardStopAvail = cardStopAvail;
    this.cardStopCityStateZip = cardStopCityStateZip;
    this.cardStopTime = cardStopTime;
    this.cardStopTitle = cardStopTitle;
    this.layoutAptRef = layoutAptRef;
    this.layoutRef = layoutRef;
    this.reference = reference;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams for the row. Attaching is left to addView so
    // that bind receives the inflated row rather than parent.
    View root = inflater.inflate(R.layout.item_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each child may sit at any depth
      // inside the row.
      id = R.id.apt_reference;
      TextView aptReference = rootView.findViewById(id);
      if (aptReference == null) {
        break missingId;
      }

      id = R.id.card_stop_address;
      TextView cardStopAddress = rootView.findViewById(id);
      if (cardStopAddress == null) {
        break missingId;
      }

      id = R.id.card_stop_avail;
      TextView cardStopAvail = rootView.findViewById(id);
      if (cardStopAvail == null) {
        break missingId;
      }

      id = R.id.card_stop_city_state_zip;
      TextView cardStopCityStateZip = rootView.findViewById(id);
      if (cardStopCityStateZip == null) {
        break missingId;
      }

      id = R.id.card_stop_time;
      TextView cardStopTime = rootView.findViewById(id);
      if (cardStopTime == null) {
        break missingId;
      }

      id = R.id.card_stop_title;
      TextView cardStopTitle = rootView.findViewById(id);
      if (cardStopTitle == null) {
        break missingId;
      }

      id = R.id.layout_apt_ref;
      LinearLayout layoutAptRef = rootView.findViewById(id);
      if (layoutAptRef == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = rootView.findViewById(id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = rootView.findViewById(id);
      if (reference == null) {
        break missingId;
      }

      // Here the cast comes after every lookup, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemStopDetailsBinding((LinearLayout) rootView, aptReference, cardStopAddress,
          cardStopAvail, cardStopCityStateZip, cardStopTime, cardStopTitle, layoutAptRef,
          layoutRef, reference, root);
    }
    // With a layout lacking the reference view, eight lookups succeed and id is left at
    // R.id.reference, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

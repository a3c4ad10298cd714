/*
 * Binds the item_unit_dispatch layout, a LinearLayout root holding seven TextViews, to typed
 * fields. inflate creates the tree and hands it to bind. bind resolves each child by id and throws
 * a NullPointerException naming the first id it cannot find.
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

public final class ItemUnitDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvStopAddress;

  @NonNull
  public final TextView tvStopApptRef;

  @NonNull
  public final TextView tvStopBillTo;

  @NonNull
  public final TextView tvStopDate;

  @NonNull
  public final TextView tvStopNum;

  @NonNull
  public final TextView tvStopRef;

  @NonNull
  public final TextView tvStopType;

  private ItemUnitDispatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvStopAddress, @NonNull TextView tvStopApptRef,
      @NonNull TextView tvStopBillTo, @NonNull TextView tvStopDate, @NonNull TextView tvStopNum,
      @NonNull TextView tvStopRef, @NonNull TextView tvStopType) {
    this.rootView = rootView;
    this.root = root;
    this.tvStopAddress = tvStopAddress;
    this.tvStopApptRef = tvStopApptRef;
    this.tvStopBillTo = tvStopBillTo;
    this.tvStopDate = tvStopDate;
    this.tvStopNum = tvStopNum;
    this.tvStopRef = tvStopRef;
    this.tvStopType = tvStopType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The view is attached separately when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemUnitDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitDispatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout root = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, the code below can name the missing
      // view. Lookups stop at the first miss.
      id = R.id.tvStopAddress;
      TextView tvStopAddress = rootView.findViewById(id);
      if (tvStopAddress == null) {
        break missingId;
      }

      id = R.id.tvStopApptRef;
      TextView tvStopApptRef = rootView.findViewById(id);
      if (tvStopApptRef == null) {
        break missingId;
      }

      id = R.id.tvStopBillTo;
      TextView tvStopBillTo = rootView.findViewById(id);
      if (tvStopBillTo == null) {
        break missingId;
      }

      id = R.id.tvStopDate;
      TextView tvStopDate = rootView.findViewById(id);
      if (tvStopDate == null) {
        break missingId;
      }

      id = R.id.tvStopNum;
      TextView tvStopNum = rootView.findViewById(id);
      if (tvStopNum == null) {
        break missingId;
      }

      id = R.id.tvStopRef;
      TextView tvStopRef = rootView.findViewById(id);
      if (tvStopRef == null) {
        break missingId;
      }

      id = R.id.tvStopType;
      TextView tvStopType = rootView.findViewById(id);
      if (tvStopType == null) {
        break missingId;
      }

      return new ItemUnitDispatchBinding((LinearLayout) rootView, root, tvStopAddress,
          tvStopApptRef, tvStopBillTo, tvStopDate, tvStopNum, tvStopRef, tvStopType);
    }
    // If tvStopBillTo were the first missing view, id still holds R.id.tvStopBillTo here, and the
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

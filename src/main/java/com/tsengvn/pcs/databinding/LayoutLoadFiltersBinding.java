/*
 * Wraps the load filters layout with typed fields. It has two dividers, three radio groups
 * (groupLoadClassFilters, rbGroupSort and rbGroupStatuses) and ten radio buttons. inflate creates
 * the tree from R.layout.layout_load_filters and, if asked, attaches it to a parent. It then calls
 * bind, which resolves all fifteen views by id in a fixed order and builds the binding through the
 * private constructor. The fields are final and set once, so each one refers to the same view for
 * the binding's whole life. getRoot hands back the LinearLayout at the top of the tree.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LayoutLoadFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final RadioGroup groupLoadClassFilters;

  @NonNull
  public final RadioGroup rbGroupSort;

  @NonNull
  public final RadioGroup rbGroupStatuses;

  @NonNull
  public final RadioButton rbLoadAll;

  @NonNull
  public final RadioButton rbLoadAny;

  @NonNull
  public final RadioButton rbLoadAvailable;

  @NonNull
  public final RadioButton rbLoadEnroute;

  @NonNull
  public final RadioButton rbLoadINT;

  @NonNull
  public final RadioButton rbLoadLTL;

  @NonNull
  public final RadioButton rbLoadTL;

  @NonNull
  public final RadioButton rbSortByMiles;

  @NonNull
  public final RadioButton rbSortByPickupDate;

  @NonNull
  public final RadioButton rbSortByUnit;

  /**
   * Private, so every instance is produced by bind with fifteen non-null views already found.
   */
  private LayoutLoadFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerSecond, @NonNull RadioGroup groupLoadClassFilters,
      @NonNull RadioGroup rbGroupSort, @NonNull RadioGroup rbGroupStatuses,
      @NonNull RadioButton rbLoadAll, @NonNull RadioButton rbLoadAny,
      @NonNull RadioButton rbLoadAvailable, @NonNull RadioButton rbLoadEnroute,
      @NonNull RadioButton rbLoadINT, @NonNull RadioButton rbLoadLTL, @NonNull RadioButton rbLoadTL,
      @NonNull RadioButton rbSortByMiles, @NonNull RadioButton rbSortByPickupDate,
      @NonNull RadioButton rbSortByUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerSecond = dividerSecond;
    this.groupLoadClassFilters = groupLoadClassFilters;
    this.rbGroupSort = rbGroupSort;
    this.rbGroupStatuses = rbGroupStatuses;
    this.rbLoadAll = rbLoadAll;
    this.rbLoadAny = rbLoadAny;
    this.rbLoadAvailable = rbLoadAvailable;
    this.rbLoadEnroute = rbLoadEnroute;
    this.rbLoadINT = rbLoadINT;
    this.rbLoadLTL = rbLoadLTL;
    this.rbLoadTL = rbLoadTL;
    this.rbSortByMiles = rbSortByMiles;
    this.rbSortByPickupDate = rbSortByPickupDate;
    this.rbSortByUnit = rbSortByUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent and is not attached anywhere. The caller
   * adds it to a hierarchy itself.
   */
  @NonNull
  public static LayoutLoadFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below fails
   * on null.
   */
  @NonNull
  public static LayoutLoadFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so inflate returns the new root and not the parent.
    // Attaching is then done explicitly with addView.
    View root = inflater.inflate(R.layout.layout_load_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of this layout, or any LinearLayout containing
   * all fifteen ids, because the constructor call casts it.
   */
  @NonNull
  public static LayoutLoadFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label lets any failed lookup skip straight to the error path. id always holds the id of
    // the lookup just tried, so on a break it names the missing view.
    missingId: {
      id = R.id.divider;
      // Searches rootView and everything below it. If the same id appears twice, only the first
      // match found is kept.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = rootView.findViewById(id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.groupLoadClassFilters;
      RadioGroup groupLoadClassFilters = rootView.findViewById(id);
      if (groupLoadClassFilters == null) {
        break missingId;
      }

      id = R.id.rbGroupSort;
      RadioGroup rbGroupSort = rootView.findViewById(id);
      if (rbGroupSort == null) {
        break missingId;
      }

      id = R.id.rbGroupStatuses;
      RadioGroup rbGroupStatuses = rootView.findViewById(id);
      if (rbGroupStatuses == null) {
        break missingId;
      }

      id = R.id.rbLoadAll;
      RadioButton rbLoadAll = rootView.findViewById(id);
      if (rbLoadAll == null) {
        break missingId;
      }

      id = R.id.rbLoadAny;
      RadioButton rbLoadAny = rootView.findViewById(id);
      if (rbLoadAny == null) {
        break missingId;
      }

      id = R.id.rbLoadAvailable;
      RadioButton rbLoadAvailable = rootView.findViewById(id);
      if (rbLoadAvailable == null) {
        break missingId;
      }

      id = R.id.rbLoadEnroute;
      RadioButton rbLoadEnroute = rootView.findViewById(id);
      if (rbLoadEnroute == null) {
        break missingId;
      }

      id = R.id.rbLoadINT;
      RadioButton rbLoadINT = rootView.findViewById(id);
      if (rbLoadINT == null) {
        break missingId;
      }

      id = R.id.rbLoadLTL;
      RadioButton rbLoadLTL = rootView.findViewById(id);
      if (rbLoadLTL == null) {
        break missingId;
      }

      id = R.id.rbLoadTL;
      RadioButton rbLoadTL = rootView.findViewById(id);
      if (rbLoadTL == null) {
        break missingId;
      }

      id = R.id.rbSortByMiles;
      RadioButton rbSortByMiles = rootView.findViewById(id);
      if (rbSortByMiles == null) {
        break missingId;
      }

      id = R.id.rbSortByPickupDate;
      RadioButton rbSortByPickupDate = rootView.findViewById(id);
      if (rbSortByPickupDate == null) {
        break missingId;
      }

      id = R.id.rbSortByUnit;
      RadioButton rbSortByUnit = rootView.findViewById(id);
      if (rbSortByUnit == null) {
        break missingId;
      }

      // Only reached when none of the fifteen lookups broke out of the block.
      return new LayoutLoadFiltersBinding((LinearLayout) rootView, divider, dividerSecond,
          groupLoadClassFilters, rbGroupSort, rbGroupStatuses, rbLoadAll, rbLoadAny,
          rbLoadAvailable, rbLoadEnroute, rbLoadINT, rbLoadLTL, rbLoadTL, rbSortByMiles,
          rbSortByPickupDate, rbSortByUnit);
    }
    // Example: with rbLoadTL missing but the twelve views looked up before it present, id is
    // R.id.rbLoadTL. getResourceName turns it into the package:id/rbLoadTL form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

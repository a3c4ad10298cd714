package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout resource {@code date_range_picker.xml}.
 * <p>
 * To get an instance of this class, call one of the class's {@code inflate} methods.
 * <p>
 * To bind this class to a layout that was already inflated, call the class's {@code bind} method.
 * <p>
 * To bind this class to a manually created layout view (e.g. a {@link android.view.ViewStub}),
 * call the class's {@code bind} method. The root view returned from the {@code getRoot} method will
 * be the root view passed to the {@code bind} method.
 *
 * <p><strong>Note:</strong> Views with IDs that have an underscore in them have those underscores
 * removed in the binding class field declarations. For example, in the layout, an ID {@code my_id}
 * will be used as {@code myId} in the binding class.
 */
public final class DateRangePickerBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butSetTimeRange;

  @NonNull
  public final LinearLayout endDateGroup;

  @NonNull
  public final DatePicker endDatePicker;

  @NonNull
  public final LinearLayout startDateGroup;

  @NonNull
  public final DatePicker startDatePicker;

  /**
   * Its tab strip and content frame are listed below under the framework ids.
   */
  @NonNull
  public final TabHost tabHost;

  /**
   * Uses android.R.id.tabcontent, the id TabHost looks up for its content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Uses android.R.id.tabs, the id TabHost looks up for its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  private DateRangePickerBinding(@NonNull RelativeLayout rootView, @NonNull Button butSetTimeRange,
      @NonNull LinearLayout endDateGroup, @NonNull DatePicker endDatePicker,
      @NonNull LinearLayout startDateGroup, @NonNull DatePicker startDatePicker,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.butSetTimeRange = butSetTimeRange;
    this.endDateGroup = endDateGroup;
    this.endDatePicker = endDatePicker;
    this.startDateGroup = startDateGroup;
    this.startDatePicker = startDatePicker;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  /**
   * {@inheritDoc}
   *
   * @return The root view of this binding,
   * in this case a {@code android.widget.RelativeLayout}.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding using the given {@code inflater}.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is detached and keeps its own layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class using the given {@code inflater}
   * and optional {@code root} to retrieve layout parameters.
   * <p>
   * If {@code root} is non-null and {@code attachToRoot} is true, attach
   * the inflated layout as a child of {@code root}.
   * If {@code root} is null and {@code attachToRoot} is false, do not attach
   * the inflated layout as a child of {@code root}.
   * <p>
   * <em>Important:</em> Even if {@code attachToRoot} is false, this can
   * still cause a side effect if {@code root} is non-null. When this happens,
   * {@code root} is used to retrieve the layout params via the
   * {@code root.generateLayoutParams} method, thus triggering any caching
   * mechanisms relating to layout params in the view.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @param root The optional parent view that can be used to retrieve
   * layout params.
   * @param attachToRoot Whether to attach the inflated layout as
   * a child of {@code root}.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attach false and then added by hand, so bind always gets the RelativeLayout
    // and not root.
    View rootView = inflater.inflate(R.layout.date_range_picker, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code rootView} to a new instance of this class.
   *
   * @param rootView A view or view parent represented by the layout
   * resource {@code date_range_picker.xml}.
   *
   * @return A new instance of this class bound to the layout resource.
   *
   * @throws NullPointerException if {@code rootView} is {@code null}.
   * @throws NullPointerException if any required view is {@code null}.
   *     Binding classes require all non-merge views in a layout be present.
   *     If this exception is thrown, look for typos in the layout resources
   *     as well as correct binding variable types to match its layout.
   */
  @NonNull
  public static DateRangePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    // Eight lookups run in a fixed order. When several views are missing, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.but_set_time_range;
      // There is no explicit null check, so a null rootView throws a bare NullPointerException
      // here.
      Button butSetTimeRange = rootView.findViewById(id);
      if (butSetTimeRange == null) {
        break missingId;
      }

      id = R.id.end_date_group;
      LinearLayout endDateGroup = rootView.findViewById(id);
      if (endDateGroup == null) {
        break missingId;
      }

      id = R.id.end_date_picker;
      DatePicker endDatePicker = rootView.findViewById(id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.start_date_group;
      LinearLayout startDateGroup = rootView.findViewById(id);
      if (startDateGroup == null) {
        break missingId;
      }

      id = R.id.start_date_picker;
      DatePicker startDatePicker = rootView.findViewById(id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        break missingId;
      }

      // Framework ids are looked up exactly like app ids. A missing one is reported under the
      // android package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of date_range_picker is not a RelativeLayout.
      return new DateRangePickerBinding((RelativeLayout) rootView, butSetTimeRange, endDateGroup,
          endDatePicker, startDateGroup, startDatePicker, tabHost, tabcontent, tabs);
    }
    // Gives a full name such as com.tsengvn.pcs:id/end_date_picker, or android:id/tabs for
    // framework ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_unit_details layout to typed fields, so callers can reach each
 * view without looking it up again. Instances come only from bind, which the two inflate overloads
 * call after inflating the layout. bind looks up every id under the given root, and the private
 * constructor stores the results. Construction fails with a NullPointerException naming the first
 * id it cannot find, so every public field of a built instance holds a non-null view. The binding
 * keeps references to live views, so it stays valid only while that inflated hierarchy is in use.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding and narrows its getRoot to RelativeLayout. Fields are final and set once
 * in the constructor, so a binding never points at a different view later.
 */
public final class ActivityUnitDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the View handed to bind, cast to
   * RelativeLayout there, not a view found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addCarrierBubblePanel;

  @NonNull
  public final RelativeLayout addUnitBubblePanel;

  /**
   * Filled from R.id.app_view_container, so the field name and the layout id are spelled
   * differently, and renaming one does not rename the other.
   */
  @NonNull
  public final LinearLayout appViewContainer;

  @NonNull
  public final Button btnAddCarrier;

  @NonNull
  public final Button btnAddUnit;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies bind. The same holds
   * for every other field here declared as View.
   */
  @NonNull
  public final View carrierDivider;

  @NonNull
  public final LinearLayout carrierPayLayout;

  @NonNull
  public final View coDriverDivider;

  @NonNull
  public final LinearLayout coDriverPayLayout;

  @NonNull
  public final View driverDivider;

  @NonNull
  public final LinearLayout driverPayLayout;

  /**
   * This type comes from com.github.clans.fab, not from the Material library, and the layout
   * element under fabUp must be that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivCarrierBubble;

  @NonNull
  public final ImageView ivUnitBubble;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout layoutChassisInfo;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContainerInfo;

  @NonNull
  public final RelativeLayout layoutDispatch;

  @NonNull
  public final LinearLayout layoutDriveTime;

  @NonNull
  public final RelativeLayout layoutReserve;

  @NonNull
  public final ImageView liveLoadDropLoadArrow;

  @NonNull
  public final Spinner liveLoadDropLoadSpinner;

  @NonNull
  public final TextView liveLoadDropLoadText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStops;

  /**
   * The Facebook shimmer container, looked up under an underscore id rather than its field name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar, and the layout must declare that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCarrierBubble;

  @NonNull
  public final TextView tvCarrierPay;

  @NonNull
  public final TextView tvCarrierPayTitle;

  @NonNull
  public final TextView tvCoDriverPay;

  @NonNull
  public final TextView tvCoDriverPayTitle;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvCurrentAddressTitle;

  @NonNull
  public final TextView tvCurrentCityStateZip;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentTimeTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverPay;

  @NonNull
  public final TextView tvDriverPayTitle;

  @NonNull
  public final TextView tvFromCityState;

  @NonNull
  public final TextView tvFromCityStateTitle;

  @NonNull
  public final TextView tvLoadChassisTitle;

  @NonNull
  public final TextView tvLoadChassisValue;

  @NonNull
  public final TextView tvLoadContainerTitle;

  @NonNull
  public final TextView tvLoadContainerValue;

  @NonNull
  public final TextView tvLoadNumber;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvToCityState;

  @NonNull
  public final TextView tvToCityStateTitle;

  @NonNull
  public final TextView tvTotalMiles;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final TextView tvTotalRevenueTitle;

  @NonNull
  public final TextView tvTotalStops;

  @NonNull
  public final TextView tvTotalTimeHour;

  @NonNull
  public final TextView tvTotalTimeHourTitle;

  @NonNull
  public final TextView tvTotalTimeMinute;

  @NonNull
  public final TextView tvTotalTimeMinuteTitle;

  @NonNull
  public final TextView tvUnitBubble;

  @NonNull
  public final TextView tvUnitOrCarrierNumber;

  @NonNull
  public final View viewChassisDivider;

  @NonNull
  public final View viewContainerDivider;

  /**
   * Private, so only bind can build an instance, and that guarantees every argument was found
   * first. Parameters are positional and follow field order, so adding a view means inserting it
   * at the same spot here and in the call at the end of bind.
   */
  private ActivityUnitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addCarrierBubblePanel, @NonNull RelativeLayout addUnitBubblePanel,
      @NonNull LinearLayout appViewContainer, @NonNull Button btnAddCarrier,
      @NonNull Button btnAddUnit, @NonNull View carrierDivider,
      @NonNull LinearLayout carrierPayLayout, @NonNull View coDriverDivider,
      @NonNull LinearLayout coDriverPayLayout, @NonNull View driverDivider,
      @NonNull LinearLayout driverPayLayout, @NonNull FloatingActionButton fabUp,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivCarrierBubble,
      @NonNull ImageView ivUnitBubble, @NonNull ImageView ivWeather,
      @NonNull LinearLayout layoutChassisInfo, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutContainerInfo, @NonNull RelativeLayout layoutDispatch,
      @NonNull LinearLayout layoutDriveTime, @NonNull RelativeLayout layoutReserve,
      @NonNull ImageView liveLoadDropLoadArrow, @NonNull Spinner liveLoadDropLoadSpinner,
      @NonNull TextView liveLoadDropLoadText, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStops,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCarrierBubble, @NonNull TextView tvCarrierPay,
      @NonNull TextView tvCarrierPayTitle, @NonNull TextView tvCoDriverPay,
      @NonNull TextView tvCoDriverPayTitle, @NonNull TextView tvCurrentAddress,
      @NonNull TextView tvCurrentAddressTitle, @NonNull TextView tvCurrentCityStateZip,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvCurrentTimeTitle,
      @NonNull TextView tvDistance, @NonNull TextView tvDriverPay,
      @NonNull TextView tvDriverPayTitle, @NonNull TextView tvFromCityState,
      @NonNull TextView tvFromCityStateTitle, @NonNull TextView tvLoadChassisTitle,
      @NonNull TextView tvLoadChassisValue, @NonNull TextView tvLoadContainerTitle,
      @NonNull TextView tvLoadContainerValue, @NonNull TextView tvLoadNumber,
      @NonNull TextView tvTemperature, @NonNull TextView tvToCityState,
      @NonNull TextView tvToCityStateTitle, @NonNull TextView tvTotalMiles,
      @NonNull TextView tvTotalRevenue, @NonNull TextView tvTotalRevenueTitle,
      @NonNull TextView tvTotalStops, @NonNull TextView tvTotalTimeHour,
      @NonNull TextView tvTotalTimeHourTitle, @NonNull TextView tvTotalTimeMinute,
      @NonNull TextView tvTotalTimeMinuteTitle, @NonNull TextView tvUnitBubble,
      @NonNull TextView tvUnitOrCarrierNumber, @NonNull View viewChassisDivider,
      @NonNull View viewContainerDivider) {
    // Plain reference stores with no copying, so any change made through a field acts directly on
    // the on-screen view.
    this.rootView = rootView;
    this.addCarrierBubblePanel = addCarrierBubblePanel;
    this.addUnitBubblePanel = addUnitBubblePanel;
    this.appViewContainer = appViewContainer;
    this.btnAddCarrier = btnAddCarrier;
    this.btnAddUnit = btnAddUnit;
    this.carrierDivider = carrierDivider;
    this.carrierPayLayout = carrierPayLayout;
    this.coDriverDivider = coDriverDivider;
    this.coDriverPayLayout = coDriverPayLayout;
    this.driverDivider = driverDivider;
    this.driverPayLayout = driverPayLayout;
    this.fabUp = fabUp;
    this.headerLayout = headerLayout;
    this.ivCarrierBubble = ivCarrierBubble;
    this.ivUnitBubble = ivUnitBubble;
    this.ivWeather = ivWeather;
    this.layoutChassisInfo = layoutChassisInfo;
    this.layoutContainer = layoutContainer;
    this.layoutContainerInfo = layoutContainerInfo;
    this.layoutDispatch = layoutDispatch;
    this.layoutDriveTime = layoutDriveTime;
    this.layoutReserve = layoutReserve;
    this.liveLoadDropLoadArrow = liveLoadDropLoadArrow;
    this.liveLoadDropLoadSpinner = liveLoadDropLoadSpinner;
    this.liveLoadDropLoadText = liveLoadDropLoadText;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvStops = rvStops;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvCarrierBubble = tvCarrierBubble;
    this.tvCarrierPay = tvCarrierPay;
    this.tvCarrierPayTitle = tvCarrierPayTitle;
    this.tvCoDriverPay = tvCoDriverPay;
    this.tvCoDriverPayTitle = tvCoDriverPayTitle;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentAddressTitle = tvCurrentAddressTitle;
    this.tvCurrentCityStateZip = tvCurrentCityStateZip;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentTimeTitle = tvCurrentTimeTitle;
    this.tvDistance = tvDistance;
    this.tvDriverPay = tvDriverPay;
    this.tvDriverPayTitle = tvDriverPayTitle;
    this.tvFromCityState = tvFromCityState;
    this.tvFromCityStateTitle = tvFromCityStateTitle;
    this.tvLoadChassisTitle = tvLoadChassisTitle;
    this.tvLoadChassisValue = tvLoadChassisValue;
    this.tvLoadContainerTitle = tvLoadContainerTitle;
    this.tvLoadContainerValue = tvLoadContainerValue;
    this.tvLoadNumber = tvLoadNumber;
    this.tvTemperature = tvTemperature;
    this.tvToCityState = tvToCityState;
    this.tvToCityStateTitle = tvToCityStateTitle;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvTotalRevenueTitle = tvTotalRevenueTitle;
    this.tvTotalStops = tvTotalStops;
    this.tvTotalTimeHour = tvTotalTimeHour;
    this.tvTotalTimeHourTitle = tvTotalTimeHourTitle;
    this.tvTotalTimeMinute = tvTotalTimeMinute;
    this.tvTotalTimeMinuteTitle = tvTotalTimeMinuteTitle;
    this.tvUnitBubble = tvUnitBubble;
    this.tvUnitOrCarrierNumber = tvUnitOrCarrierNumber;
    this.viewChassisDivider = viewChassisDivider;
    this.viewContainerDivider = viewContainerDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the layout root's layout_ attributes
    // against a parent, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, because LayoutInflater.inflate returns
    // the parent when it attaches, and bind needs the layout's own root. The parent is still
    // passed so that layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_unit_details, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the exception leaves this method after the root may already have been added
    // to parent, and it stays attached there.
    return bind(root);
  }

  @NonNull
  public static ActivityUnitDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and is reported by id.
    int id;
    // A labeled block, not a loop. Each break jumps past the return to the error path, and id
    // still holds the id just tried because it is declared outside the block.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported. For example, if
      // both addUnitBubblePanel and rvStops were absent, the break after addUnitBubblePanel fires
      // first and rvStops is never searched.
      id = R.id.addCarrierBubblePanel;
      // findViewById checks the root itself and then its descendants depth-first, returning the
      // first match. So if an id appears twice in the tree, the earlier view is the one bound.
      RelativeLayout addCarrierBubblePanel = rootView.findViewById(id);
      if (addCarrierBubblePanel == null) {
        break missingId;
      }

      id = R.id.addUnitBubblePanel;
      RelativeLayout addUnitBubblePanel = rootView.findViewById(id);
      if (addUnitBubblePanel == null) {
        break missingId;
      }

      // The underscore id app_view_container feeds the camel-case local and field
      // appViewContainer.
      id = R.id.app_view_container;
      LinearLayout appViewContainer = rootView.findViewById(id);
      if (appViewContainer == null) {
        break missingId;
      }

      id = R.id.btnAddCarrier;
      Button btnAddCarrier = rootView.findViewById(id);
      if (btnAddCarrier == null) {
        break missingId;
      }

      id = R.id.btnAddUnit;
      Button btnAddUnit = rootView.findViewById(id);
      if (btnAddUnit == null) {
        break missingId;
      }

      id = R.id.carrierDivider;
      // Assigned to View, so no narrowing cast happens here and only an absent id can stop this
      // step.
      View carrierDivider = rootView.findViewById(id);
      if (carrierDivider == null) {
        break missingId;
      }

      id = R.id.carrierPayLayout;
      LinearLayout carrierPayLayout = rootView.findViewById(id);
      if (carrierPayLayout == null) {
        break missingId;
      }

      id = R.id.coDriverDivider;
      View coDriverDivider = rootView.findViewById(id);
      if (coDriverDivider == null) {
        break missingId;
      }

      id = R.id.coDriverPayLayout;
      LinearLayout coDriverPayLayout = rootView.findViewById(id);
      if (coDriverPayLayout == null) {
        break missingId;
      }

      id = R.id.driverDivider;
      View driverDivider = rootView.findViewById(id);
      if (driverDivider == null) {
        break missingId;
      }

      id = R.id.driverPayLayout;
      LinearLayout driverPayLayout = rootView.findViewById(id);
      if (driverPayLayout == null) {
        break missingId;
      }

      id = R.id.fabUp;
      // findViewById is generic and takes its type from this declaration. A view of another class
      // under fabUp therefore throws ClassCastException at this assignment instead of reaching the
      // break and the id-named error.
      FloatingActionButton fabUp = rootView.findViewById(id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivCarrierBubble;
      ImageView ivCarrierBubble = rootView.findViewById(id);
      if (ivCarrierBubble == null) {
        break missingId;
      }

      id = R.id.ivUnitBubble;
      ImageView ivUnitBubble = rootView.findViewById(id);
      if (ivUnitBubble == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.layoutChassisInfo;
      LinearLayout layoutChassisInfo = rootView.findViewById(id);
      if (layoutChassisInfo == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutContainerInfo;
      LinearLayout layoutContainerInfo = rootView.findViewById(id);
      if (layoutContainerInfo == null) {
        break missingId;
      }

      id = R.id.layoutDispatch;
      RelativeLayout layoutDispatch = rootView.findViewById(id);
      if (layoutDispatch == null) {
        break missingId;
      }

      id = R.id.layoutDriveTime;
      LinearLayout layoutDriveTime = rootView.findViewById(id);
      if (layoutDriveTime == null) {
        break missingId;
      }

      id = R.id.layoutReserve;
      RelativeLayout layoutReserve = rootView.findViewById(id);
      if (layoutReserve == null) {
        break missingId;
      }

      id = R.id.liveLoadDropLoadArrow;
      ImageView liveLoadDropLoadArrow = rootView.findViewById(id);
      if (liveLoadDropLoadArrow == null) {
        break missingId;
      }

      id = R.id.liveLoadDropLoadSpinner;
      // Same typing rule as the other lookups: a non-Spinner under this id fails with
      // ClassCastException, not with the missing-id NullPointerException.
      Spinner liveLoadDropLoadSpinner = rootView.findViewById(id);
      if (liveLoadDropLoadSpinner == null) {
        break missingId;
      }

      id = R.id.liveLoadDropLoadText;
      TextView liveLoadDropLoadText = rootView.findViewById(id);
      if (liveLoadDropLoadText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStops;
      RecyclerView rvStops = rootView.findViewById(id);
      if (rvStops == null) {
        break missingId;
      }

      // Uses shimmer_layout, the other underscore id besides app_view_container, for the field
      // shimmerLayout.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The inferred type is the androidx appcompat Toolbar, so a framework Toolbar under this id
      // fails the implicit cast here.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCarrierBubble;
      TextView tvCarrierBubble = rootView.findViewById(id);
      if (tvCarrierBubble == null) {
        break missingId;
      }

      id = R.id.tvCarrierPay;
      TextView tvCarrierPay = rootView.findViewById(id);
      if (tvCarrierPay == null) {
        break missingId;
      }

      id = R.id.tvCarrierPayTitle;
      TextView tvCarrierPayTitle = rootView.findViewById(id);
      if (tvCarrierPayTitle == null) {
        break missingId;
      }

      id = R.id.tvCoDriverPay;
      TextView tvCoDriverPay = rootView.findViewById(id);
      if (tvCoDriverPay == null) {
        break missingId;
      }

      id = R.id.tvCoDriverPayTitle;
      TextView tvCoDriverPayTitle = rootView.findViewById(id);
      if (tvCoDriverPayTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView tvCurrentAddress = rootView.findViewById(id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddressTitle;
      TextView tvCurrentAddressTitle = rootView.findViewById(id);
      if (tvCurrentAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentCityStateZip;
      TextView tvCurrentCityStateZip = rootView.findViewById(id);
      if (tvCurrentCityStateZip == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeTitle;
      TextView tvCurrentTimeTitle = rootView.findViewById(id);
      if (tvCurrentTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDriverPay;
      TextView tvDriverPay = rootView.findViewById(id);
      if (tvDriverPay == null) {
        break missingId;
      }

      id = R.id.tvDriverPayTitle;
      TextView tvDriverPayTitle = rootView.findViewById(id);
      if (tvDriverPayTitle == null) {
        break missingId;
      }

      id = R.id.tvFromCityState;
      TextView tvFromCityState = rootView.findViewById(id);
      if (tvFromCityState == null) {
        break missingId;
      }

      id = R.id.tvFromCityStateTitle;
      TextView tvFromCityStateTitle = rootView.findViewById(id);
      if (tvFromCityStateTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadChassisTitle;
      TextView tvLoadChassisTitle = rootView.findViewById(id);
      if (tvLoadChassisTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadChassisValue;
      TextView tvLoadChassisValue = rootView.findViewById(id);
      if (tvLoadChassisValue == null) {
        break missingId;
      }

      id = R.id.tvLoadContainerTitle;
      TextView tvLoadContainerTitle = rootView.findViewById(id);
      if (tvLoadContainerTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadContainerValue;
      TextView tvLoadContainerValue = rootView.findViewById(id);
      if (tvLoadContainerValue == null) {
        break missingId;
      }

      id = R.id.tvLoadNumber;
      TextView tvLoadNumber = rootView.findViewById(id);
      if (tvLoadNumber == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvToCityState;
      TextView tvToCityState = rootView.findViewById(id);
      if (tvToCityState == null) {
        break missingId;
      }

      id = R.id.tvToCityStateTitle;
      TextView tvToCityStateTitle = rootView.findViewById(id);
      if (tvToCityStateTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMiles;
      TextView tvTotalMiles = rootView.findViewById(id);
      if (tvTotalMiles == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenue;
      TextView tvTotalRevenue = rootView.findViewById(id);
      if (tvTotalRevenue == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenueTitle;
      TextView tvTotalRevenueTitle = rootView.findViewById(id);
      if (tvTotalRevenueTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalStops;
      TextView tvTotalStops = rootView.findViewById(id);
      if (tvTotalStops == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeHour;
      TextView tvTotalTimeHour = rootView.findViewById(id);
      if (tvTotalTimeHour == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeHourTitle;
      TextView tvTotalTimeHourTitle = rootView.findViewById(id);
      if (tvTotalTimeHourTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeMinute;
      TextView tvTotalTimeMinute = rootView.findViewById(id);
      if (tvTotalTimeMinute == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeMinuteTitle;
      TextView tvTotalTimeMinuteTitle = rootView.findViewById(id);
      if (tvTotalTimeMinuteTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitBubble;
      TextView tvUnitBubble = rootView.findViewById(id);
      if (tvUnitBubble == null) {
        break missingId;
      }

      id = R.id.tvUnitOrCarrierNumber;
      TextView tvUnitOrCarrierNumber = rootView.findViewById(id);
      if (tvUnitOrCarrierNumber == null) {
        break missingId;
      }

      id = R.id.viewChassisDivider;
      View viewChassisDivider = rootView.findViewById(id);
      if (viewChassisDivider == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup succeeded, so the constructor
      // never receives a null.
      id = R.id.viewContainerDivider;
      View viewContainerDivider = rootView.findViewById(id);
      if (viewContainerDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other class throws ClassCastException
      // even when every id was found. Arguments must match the constructor's parameter order
      // exactly, because many share a type and a swap between two TextViews would still compile.
      return new ActivityUnitDetailsBinding((RelativeLayout) rootView, addCarrierBubblePanel,
          addUnitBubblePanel, appViewContainer, btnAddCarrier, btnAddUnit, carrierDivider,
          carrierPayLayout, coDriverDivider, coDriverPayLayout, driverDivider, driverPayLayout,
          fabUp, headerLayout, ivCarrierBubble, ivUnitBubble, ivWeather, layoutChassisInfo,
          layoutContainer, layoutContainerInfo, layoutDispatch, layoutDriveTime, layoutReserve,
          liveLoadDropLoadArrow, liveLoadDropLoadSpinner, liveLoadDropLoadText, nestedScrollView,
          progressBar, rvStops, shimmerLayout, toolbar, tvCarrierBubble, tvCarrierPay,
          tvCarrierPayTitle, tvCoDriverPay, tvCoDriverPayTitle, tvCurrentAddress,
          tvCurrentAddressTitle, tvCurrentCityStateZip, tvCurrentTime, tvCurrentTimeTitle,
          tvDistance, tvDriverPay, tvDriverPayTitle, tvFromCityState, tvFromCityStateTitle,
          tvLoadChassisTitle, tvLoadChassisValue, tvLoadContainerTitle, tvLoadContainerValue,
          tvLoadNumber, tvTemperature, tvToCityState, tvToCityStateTitle, tvTotalMiles,
          tvTotalRevenue, tvTotalRevenueTitle, tvTotalStops, tvTotalTimeHour, tvTotalTimeHourTitle,
          tvTotalTimeMinute, tvTotalTimeMinuteTitle, tvUnitBubble, tvUnitOrCarrierNumber,
          viewChassisDivider, viewContainerDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in :id/rvStops, so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced. Its message is
    // "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

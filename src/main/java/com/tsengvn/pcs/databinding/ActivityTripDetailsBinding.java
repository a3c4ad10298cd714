/*
 * Binds the activity_trip_details layout to typed view fields plus four bindable variables: trip
 * data, view model, calculated miles and bottom view mode. The class is abstract: getters here
 * read the protected m-prefixed fields, while the setters must be implemented by the concrete
 * subclass that the data binding library returns from inflate or bind. Every inflate and bind
 * overload funnels into ViewDataBinding with R.layout.activity_trip_details, using either the
 * default binding component or one passed in. Views are fixed at construction, so a field refers
 * to the same view for the binding's whole life.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel;

@SuppressWarnings("deprecation")
public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  public final RelativeLayout addUnitBubblePanel;

  public final Barrier barrier;

  public final Button btnAddCarrier;

  public final Button btnAddUnit;

  public final Button btnBrokered;

  public final Button btnCompany;

  public final Button btnConfirm;

  public final Button btnDispatch;

  public final EditText editContact;

  public final EditText editDriver;

  public final EditText editPhone;

  public final EditText editReference;

  public final EditText editTrailer;

  public final EditText editTruck;

  /**
   * Holds only the container view; the fragment placed inside it is not referenced by this
   * binding.
   */
  public final FragmentContainerView fragmentContainerLoadsStops;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * grBrokered shows or hides that whole set at once.
   */
  public final Group grBrokered;

  public final ImageView ivDestCalendar;

  public final ImageView ivOriginCalendar;

  public final ImageView ivUnitBubble;

  public final NestedScrollView scroll;

  /**
   * Shimmer placeholder layout, exposed like any other view of the layout.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final Toolbar toolbar;

  public final TextView tvCalculatedMiles;

  public final TextView tvContact;

  public final TextView tvDestAddress;

  public final TextView tvDestDate;

  public final TextView tvDestLabel;

  public final TextView tvDestLocation;

  public final TextView tvDriver;

  public final TextView tvOriginAddress;

  public final TextView tvOriginDate;

  public final TextView tvOriginLabel;

  public final TextView tvOriginLocation;

  public final TextView tvPhone;

  public final TextView tvReference;

  public final TextView tvTotalMiles;

  public final TextView tvTotalPieces;

  public final TextView tvTotalRevenue;

  public final TextView tvTotalSpace;

  public final TextView tvTotalWeight;

  public final TextView tvTrailer;

  public final TextView tvTripNumber;

  public final TextView tvTruck;

  public final TextView tvUnitBubble;

  public final TextView tvUnitNumber;

  /**
   * Divider fields run 1 through 12 with no 11, listed in string order, so 10 and 12 come before
   * 2; the constructor parameters follow that same order.
   */
  public final View viewDivider1;

  public final View viewDivider10;

  public final View viewDivider12;

  public final View viewDivider2;

  public final View viewDivider3;

  public final View viewDivider4;

  public final View viewDivider5;

  public final View viewDivider6;

  public final View viewDivider7;

  public final View viewDivider8;

  public final View viewDivider9;

  @Bindable
  protected TripDetailsLocal mTripData;

  @Bindable
  protected TripDetailsViewModel mMViewModel;

  /**
   * Boxed Integer, so getCalcMiles can return null before a value is set; unboxing it into an int
   * at that point throws NullPointerException.
   */
  @Bindable
  protected Integer mCalcMiles;

  /**
   * Typed by a type nested in TripDetailsActivity, so this binding depends on that activity class
   * as well as on the view model.
   */
  @Bindable
  protected TripDetailsActivity.BottomViewMode mBottomViewMode;

  /**
   * The binding component, root and _localFieldCount go straight to ViewDataBinding; the view
   * arguments are positional and share types, so swapping two TextView arguments, for example
   * tvOriginDate and tvDestDate, would compile and bind each field to the wrong view.
   */
  protected ActivityTripDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addUnitBubblePanel, Barrier barrier, Button btnAddCarrier,
      Button btnAddUnit, Button btnBrokered, Button btnCompany, Button btnConfirm,
      Button btnDispatch, EditText editContact, EditText editDriver, EditText editPhone,
      EditText editReference, EditText editTrailer, EditText editTruck,
      FragmentContainerView fragmentContainerLoadsStops, Group grBrokered, ImageView ivDestCalendar,
      ImageView ivOriginCalendar, ImageView ivUnitBubble, NestedScrollView scroll,
      ShimmerFrameLayout shimmerLayout, Toolbar toolbar, TextView tvCalculatedMiles,
      TextView tvContact, TextView tvDestAddress, TextView tvDestDate, TextView tvDestLabel,
      TextView tvDestLocation, TextView tvDriver, TextView tvOriginAddress, TextView tvOriginDate,
      TextView tvOriginLabel, TextView tvOriginLocation, TextView tvPhone, TextView tvReference,
      TextView tvTotalMiles, TextView tvTotalPieces, TextView tvTotalRevenue, TextView tvTotalSpace,
      TextView tvTotalWeight, TextView tvTrailer, TextView tvTripNumber, TextView tvTruck,
      TextView tvUnitBubble, TextView tvUnitNumber, View viewDivider1, View viewDivider10,
      View viewDivider12, View viewDivider2, View viewDivider3, View viewDivider4,
      View viewDivider5, View viewDivider6, View viewDivider7, View viewDivider8,
      View viewDivider9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUnitBubblePanel = addUnitBubblePanel;
    this.barrier = barrier;
    this.btnAddCarrier = btnAddCarrier;
    this.btnAddUnit = btnAddUnit;
    this.btnBrokered = btnBrokered;
    this.btnCompany = btnCompany;
    this.btnConfirm = btnConfirm;
    this.btnDispatch = btnDispatch;
    this.editContact = editContact;
    this.editDriver = editDriver;
    this.editPhone = editPhone;
    this.editReference = editReference;
    this.editTrailer = editTrailer;
    this.editTruck = editTruck;
    this.fragmentContainerLoadsStops = fragmentContainerLoadsStops;
    this.grBrokered = grBrokered;
    this.ivDestCalendar = ivDestCalendar;
    this.ivOriginCalendar = ivOriginCalendar;
    this.ivUnitBubble = ivUnitBubble;
    this.scroll = scroll;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvCalculatedMiles = tvCalculatedMiles;
    this.tvContact = tvContact;
    this.tvDestAddress = tvDestAddress;
    this.tvDestDate = tvDestDate;
    this.tvDestLabel = tvDestLabel;
    this.tvDestLocation = tvDestLocation;
    this.tvDriver = tvDriver;
    this.tvOriginAddress = tvOriginAddress;
    this.tvOriginDate = tvOriginDate;
    this.tvOriginLabel = tvOriginLabel;
    this.tvOriginLocation = tvOriginLocation;
    this.tvPhone = tvPhone;
    this.tvReference = tvReference;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalPieces = tvTotalPieces;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvTotalSpace = tvTotalSpace;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTrailer = tvTrailer;
    this.tvTripNumber = tvTripNumber;
    this.tvTruck = tvTruck;
    this.tvUnitBubble = tvUnitBubble;
    this.tvUnitNumber = tvUnitNumber;
    this.viewDivider1 = viewDivider1;
    this.viewDivider10 = viewDivider10;
    this.viewDivider12 = viewDivider12;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewDivider6 = viewDivider6;
    this.viewDivider7 = viewDivider7;
    this.viewDivider8 = viewDivider8;
    this.viewDivider9 = viewDivider9;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind supplies the body; the same
   * holds for the three other setters below.
   */
  public abstract void setTripData(TripDetailsLocal tripData);

  public TripDetailsLocal getTripData() {
    return mTripData;
  }

  public abstract void setMViewModel(TripDetailsViewModel mViewModel);

  public TripDetailsViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setCalcMiles(Integer calcMiles);

  public Integer getCalcMiles() {
    return mCalcMiles;
  }

  public abstract void setBottomViewMode(TripDetailsActivity.BottomViewMode bottomViewMode);

  public TripDetailsActivity.BottomViewMode getBottomViewMode() {
    return mBottomViewMode;
  }

  /**
   * Uses the default binding component with no parent and no attachment, by way of the deprecated
   * two-argument overload.
   */
  public static ActivityTripDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  public static ActivityTripDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads end in one of these two deprecated variants, which take
   * an explicit binding component.
   */
  @Deprecated
  public static ActivityTripDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout by ID and returns the binding built for it, typed here
    // by the explicit type argument.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTripDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attach set to false leaves the inflated view detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
  }

  /**
   * Binds an existing view tree using the default binding component.
   */
  public static ActivityTripDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripDetailsBinding bind(View view, Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout's ID and casts the result to
    // this type.
    return (ActivityTripDetailsBinding)bind(component, view, R.layout.activity_trip_details);
  }
}

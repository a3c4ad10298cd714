/*
 * Binds the views of the activity_daily_log_first_screen layout to typed, final fields, covering
 * both views that must exist and a group that may be absent. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each required view by id in a fixed order and, at the
 * first absent one, throws a NullPointerException naming it. The floating action menu, its buttons
 * and linearLayout6 are looked up without any check. Their fields are null whenever the inflated
 * layout lacks them, and callers must test before use. The top element must be a ConstraintLayout,
 * because bind casts the root to that type.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ncorti.slidetoact.SlideToActView;
import com.tsengvn.pcs.R;

public final class ActivityDailyLogFirstScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept apart from root, which bind
   * finds by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LastDriveDate;

  @NonNull
  public final TextView LastDriveTime;

  @NonNull
  public final Button PCbutton;

  @NonNull
  public final TextView RemainingResetTime;

  /**
   * Looked up under arc_progress1 in the layout; the field name drops the underscore, so search
   * the layout by the id form, not the field name.
   */
  @NonNull
  public final ArcProgress arcProgress1;

  @NonNull
  public final ArcProgress arcProgress2;

  @NonNull
  public final ArcProgress arcProgress3;

  @NonNull
  public final Button backToMain;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView connectedToInternet;

  @NonNull
  public final TextView connectedToInternetText;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ProgressBar driveUntilProgressBar;

  /**
   * Null when the layout has no fab id; unlike the fields above it, bind never throws for it.
   */
  @Nullable
  public final FloatingActionMenu fab;

  /**
   * fabOff through fabYm are fetched independently of fab. Each can be null or non-null regardless
   * of whether the menu itself was found, so test each one separately.
   */
  @Nullable
  public final FloatingActionButton fabOff;

  @Nullable
  public final FloatingActionButton fabOn;

  @Nullable
  public final FloatingActionButton fabPc;

  @Nullable
  public final FloatingActionButton fabSb;

  @Nullable
  public final FloatingActionButton fabWt;

  @Nullable
  public final FloatingActionButton fabYm;

  /**
   * Also optional; null means no view in the tree carries this id.
   */
  @Nullable
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView locationOn;

  @NonNull
  public final TextView locationOnText;

  @NonNull
  public final ImageView onDutyIV;

  @NonNull
  public final ImageView pcTruck;

  @NonNull
  public final TextView personalConveyanceText;

  @NonNull
  public final TextView resetProgressValue;

  /**
   * Found with findViewById, which also checks rootView itself. It is rootView when the top
   * element carries the root id, and otherwise the first matching descendant.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SlideToActView slider;

  @NonNull
  public final TextView textAvailable6070;

  @NonNull
  public final TextView textAvailable6070Number;

  @NonNull
  public final TextView textAvailableDriving;

  @NonNull
  public final TextView textAvailableDrivingNumber;

  @NonNull
  public final TextView textAvailableOnDuty;

  @NonNull
  public final TextView textAvailableOnDutyNumber;

  @NonNull
  public final TextView textCurrentSpeed;

  @NonNull
  public final TextView textCurrentStatus;

  @NonNull
  public final TextView textDashboard;

  @NonNull
  public final TextView textLastDriveTime;

  /**
   * Private; bind calls it only after all required lookups succeed, passing the optional views
   * exactly as found, null or not.
   */
  private ActivityDailyLogFirstScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LastDriveDate, @NonNull TextView LastDriveTime, @NonNull Button PCbutton,
      @NonNull TextView RemainingResetTime, @NonNull ArcProgress arcProgress1,
      @NonNull ArcProgress arcProgress2, @NonNull ArcProgress arcProgress3,
      @NonNull Button backToMain, @NonNull RelativeLayout banner,
      @NonNull ImageView connectedToInternet, @NonNull TextView connectedToInternetText,
      @NonNull TextView currentStatus, @NonNull TextView dateText,
      @NonNull ProgressBar driveUntilProgressBar, @Nullable FloatingActionMenu fab,
      @Nullable FloatingActionButton fabOff, @Nullable FloatingActionButton fabOn,
      @Nullable FloatingActionButton fabPc, @Nullable FloatingActionButton fabSb,
      @Nullable FloatingActionButton fabWt, @Nullable FloatingActionButton fabYm,
      @Nullable LinearLayout linearLayout6, @NonNull ImageView locationOn,
      @NonNull TextView locationOnText, @NonNull ImageView onDutyIV, @NonNull ImageView pcTruck,
      @NonNull TextView personalConveyanceText, @NonNull TextView resetProgressValue,
      @NonNull ConstraintLayout root, @NonNull SlideToActView slider,
      @NonNull TextView textAvailable6070, @NonNull TextView textAvailable6070Number,
      @NonNull TextView textAvailableDriving, @NonNull TextView textAvailableDrivingNumber,
      @NonNull TextView textAvailableOnDuty, @NonNull TextView textAvailableOnDutyNumber,
      @NonNull TextView textCurrentSpeed, @NonNull TextView textCurrentStatus,
      @NonNull TextView textDashboard, @NonNull TextView textLastDriveTime) {
    this.rootView = rootView;
    this.LastDriveDate = LastDriveDate;
    this.LastDriveTime = LastDriveTime;
    this.PCbutton = PCbutton;
    this.RemainingResetTime = RemainingResetTime;
    this.arcProgress1 = arcProgress1;
    this.arcProgress2 = arcProgress2;
    this.arcProgress3 = arcProgress3;
    this.backToMain = backToMain;
    this.banner = banner;
    this.connectedToInternet = connectedToInternet;
    this.connectedToInternetText = connectedToInternetText;
    this.currentStatus = currentStatus;
    this.dateText = dateText;
    this.driveUntilProgressBar = driveUntilProgressBar;
    this.fab = fab;
    this.fabOff = fabOff;
    this.fabOn = fabOn;
    this.fabPc = fabPc;
    this.fabSb = fabSb;
    this.fabWt = fabWt;
    this.fabYm = fabYm;
    this.linearLayout6 = linearLayout6;
    this.locationOn = locationOn;
    this.locationOnText = locationOnText;
    this.onDutyIV = onDutyIV;
    this.pcTruck = pcTruck;
    this.personalConveyanceText = personalConveyanceText;
    this.resetProgressValue = resetProgressValue;
    this.root = root;
    this.slider = slider;
    this.textAvailable6070 = textAvailable6070;
    this.textAvailable6070Number = textAvailable6070Number;
    this.textAvailableDriving = textAvailableDriving;
    this.textAvailableDrivingNumber = textAvailableDrivingNumber;
    this.textAvailableOnDuty = textAvailableOnDuty;
    this.textAvailableOnDutyNumber = textAvailableOnDutyNumber;
    this.textCurrentSpeed = textCurrentSpeed;
    this.textCurrentStatus = textCurrentStatus;
    this.textDashboard = textDashboard;
    this.textLastDriveTime = textLastDriveTime;
  }

  /**
   * Returns the view given to bind, which need not be the same object as the root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityDailyLogFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout's own top element, which bind
    // needs; the parent is only used for layout params here.
    View root = inflater.inflate(R.layout.activity_daily_log_first_screen, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every required id; absent optional ids
   * are tolerated. For example, if PCbutton and slider are both missing, the message names
   * PCbutton, since it is checked third and slider is never searched.
   */
  @NonNull
  public static ActivityDailyLogFirstScreenBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing required view and reports its id below.
    int id;
    // id is overwritten just before each required lookup, so after a break it holds exactly the id
    // that failed; keep each assignment paired with its lookup.
    missingId: {
      id = R.id.LastDriveDate;
      TextView LastDriveDate = rootView.findViewById(id);
      if (LastDriveDate == null) {
        break missingId;
      }

      id = R.id.LastDriveTime;
      TextView LastDriveTime = rootView.findViewById(id);
      if (LastDriveTime == null) {
        break missingId;
      }

      id = R.id.PCbutton;
      Button PCbutton = rootView.findViewById(id);
      if (PCbutton == null) {
        break missingId;
      }

      id = R.id.RemainingResetTime;
      TextView RemainingResetTime = rootView.findViewById(id);
      if (RemainingResetTime == null) {
        break missingId;
      }

      id = R.id.arc_progress1;
      ArcProgress arcProgress1 = rootView.findViewById(id);
      if (arcProgress1 == null) {
        break missingId;
      }

      id = R.id.arc_progress2;
      ArcProgress arcProgress2 = rootView.findViewById(id);
      if (arcProgress2 == null) {
        break missingId;
      }

      id = R.id.arc_progress3;
      ArcProgress arcProgress3 = rootView.findViewById(id);
      if (arcProgress3 == null) {
        break missingId;
      }

      id = R.id.backToMain;
      Button backToMain = rootView.findViewById(id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.connectedToInternet;
      ImageView connectedToInternet = rootView.findViewById(id);
      if (connectedToInternet == null) {
        break missingId;
      }

      id = R.id.connectedToInternetText;
      TextView connectedToInternetText = rootView.findViewById(id);
      if (connectedToInternetText == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      TextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.driveUntilProgressBar;
      ProgressBar driveUntilProgressBar = rootView.findViewById(id);
      if (driveUntilProgressBar == null) {
        break missingId;
      }

      // Optional views, present only in some layout variants.
      FloatingActionMenu fab = rootView.findViewById(R.id.fab);
      // No id assignment or break follows these lookups, so their absence can never reach the
      // throw; id keeps driveUntilProgressBar's value until the next required check overwrites it.
      FloatingActionButton fabOff = rootView.findViewById(R.id.fab_off);
      FloatingActionButton fabOn = rootView.findViewById(R.id.fab_on);
      FloatingActionButton fabPc = rootView.findViewById(R.id.fab_pc);
      FloatingActionButton fabSb = rootView.findViewById(R.id.fab_sb);
      FloatingActionButton fabWt = rootView.findViewById(R.id.fab_wt);
      FloatingActionButton fabYm = rootView.findViewById(R.id.fab_ym);
      LinearLayout linearLayout6 = rootView.findViewById(R.id.linearLayout6);

      id = R.id.locationOn;
      ImageView locationOn = rootView.findViewById(id);
      if (locationOn == null) {
        break missingId;
      }

      id = R.id.locationOnText;
      TextView locationOnText = rootView.findViewById(id);
      if (locationOnText == null) {
        break missingId;
      }

      id = R.id.on_duty_IV;
      ImageView onDutyIV = rootView.findViewById(id);
      if (onDutyIV == null) {
        break missingId;
      }

      id = R.id.pcTruck;
      ImageView pcTruck = rootView.findViewById(id);
      if (pcTruck == null) {
        break missingId;
      }

      id = R.id.personalConveyanceText;
      TextView personalConveyanceText = rootView.findViewById(id);
      if (personalConveyanceText == null) {
        break missingId;
      }

      id = R.id.resetProgressValue;
      TextView resetProgressValue = rootView.findViewById(id);
      if (resetProgressValue == null) {
        break missingId;
      }

      // Checked like the other required views, so bind fails when neither rootView nor any
      // descendant carries the root id, even though rootView itself exists.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.slider;
      SlideToActView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_available_6070;
      TextView textAvailable6070 = rootView.findViewById(id);
      if (textAvailable6070 == null) {
        break missingId;
      }

      id = R.id.text_available_6070_number;
      TextView textAvailable6070Number = rootView.findViewById(id);
      if (textAvailable6070Number == null) {
        break missingId;
      }

      id = R.id.text_available_driving;
      TextView textAvailableDriving = rootView.findViewById(id);
      if (textAvailableDriving == null) {
        break missingId;
      }

      id = R.id.text_available_driving_number;
      TextView textAvailableDrivingNumber = rootView.findViewById(id);
      if (textAvailableDrivingNumber == null) {
        break missingId;
      }

      id = R.id.text_available_on_duty;
      TextView textAvailableOnDuty = rootView.findViewById(id);
      if (textAvailableOnDuty == null) {
        break missingId;
      }

      id = R.id.text_available_on_duty_number;
      TextView textAvailableOnDutyNumber = rootView.findViewById(id);
      if (textAvailableOnDutyNumber == null) {
        break missingId;
      }

      id = R.id.textCurrentSpeed;
      TextView textCurrentSpeed = rootView.findViewById(id);
      if (textCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.textCurrentStatus;
      TextView textCurrentStatus = rootView.findViewById(id);
      if (textCurrentStatus == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = rootView.findViewById(id);
      if (textDashboard == null) {
        break missingId;
      }

      id = R.id.textLastDriveTime;
      TextView textLastDriveTime = rootView.findViewById(id);
      if (textLastDriveTime == null) {
        break missingId;
      }

      // Reached only when all required lookups passed. This cast is the only check on rootView's
      // type, so a top element that is not a ConstraintLayout throws ClassCastException only after
      // every find succeeded.
      return new ActivityDailyLogFirstScreenBinding((ConstraintLayout) rootView, LastDriveDate,
          LastDriveTime, PCbutton, RemainingResetTime, arcProgress1, arcProgress2, arcProgress3,
          backToMain, banner, connectedToInternet, connectedToInternetText, currentStatus, dateText,
          driveUntilProgressBar, fab, fabOff, fabOn, fabPc, fabSb, fabWt, fabYm, linearLayout6,
          locationOn, locationOnText, onDutyIV, pcTruck, personalConveyanceText, resetProgressValue,
          root, slider, textAvailable6070, textAvailable6070Number, textAvailableDriving,
          textAvailableDrivingNumber, textAvailableOnDuty, textAvailableOnDutyNumber,
          textCurrentSpeed, textCurrentStatus, textDashboard, textLastDriveTime);
    }
    // Runs only after a break; getResourceName converts the numeric id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

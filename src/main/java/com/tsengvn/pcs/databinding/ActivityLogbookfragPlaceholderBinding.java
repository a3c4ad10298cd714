/*
 * Binds the activity_logbookfrag_placeholder layout, whose root is a ShimmerFrameLayout wrapping
 * labels, buttons, images, progress views and a slide-to-act control. inflate builds the tree from
 * the resource and always routes it through bind. bind looks up each required child by id, in
 * field order. It either returns a binding holding final references to all of them or throws an
 * exception naming the first id it could not find. getRoot and shimmerViewContainer return the
 * same root view, because bind passes the cast root for both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ncorti.slidetoact.SlideToActView;
import com.tsengvn.pcs.R;

public final class ActivityLogbookfragPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView LastDriveDateNew;

  @NonNull
  public final TextView LastDriveTimeNew;

  @NonNull
  public final Button PCbuttonNew;

  @NonNull
  public final TextView RemainingResetTime;

  /**
   * The three arc progress views and driveUntilProgressBarNew are held only as View, so callers
   * must cast them to reach any type-specific methods.
   */
  @NonNull
  public final View arcProgress1New;

  @NonNull
  public final View arcProgress2New;

  @NonNull
  public final View arcProgress3New;

  @NonNull
  public final Button backToMainNew;

  @NonNull
  public final RelativeLayout bannerNew;

  @NonNull
  public final TextView currentStatusNew;

  @NonNull
  public final TextView dateTextNew;

  @NonNull
  public final View driveUntilProgressBarNew;

  @NonNull
  public final ImageView imageViewNew;

  @NonNull
  public final LinearLayout linearLayout6New;

  @NonNull
  public final ImageView pcTruckNew;

  @NonNull
  public final TextView personalConveyanceTextNew;

  @NonNull
  public final TextView resetProgressValueNew;

  /**
   * Found by id root_new. It is never the ShimmerFrameLayout root, because a successful bind
   * requires a ConstraintLayout here.
   */
  @NonNull
  public final ConstraintLayout rootNew;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it duplicates rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SlideToActView sliderNew;

  @NonNull
  public final TextView textCurrentSpeedNew;

  @NonNull
  public final TextView textCurrentStatusNew;

  @NonNull
  public final TextView textDashboardNew;

  @NonNull
  public final TextView textLastDriveTimeNew;

  /**
   * Private, so bindings only come from bind, which has checked that every argument was found. The
   * argument order must match the call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private ActivityLogbookfragPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView LastDriveDateNew, @NonNull TextView LastDriveTimeNew,
      @NonNull Button PCbuttonNew, @NonNull TextView RemainingResetTime,
      @NonNull View arcProgress1New, @NonNull View arcProgress2New, @NonNull View arcProgress3New,
      @NonNull Button backToMainNew, @NonNull RelativeLayout bannerNew,
      @NonNull TextView currentStatusNew, @NonNull TextView dateTextNew,
      @NonNull View driveUntilProgressBarNew, @NonNull ImageView imageViewNew,
      @NonNull LinearLayout linearLayout6New, @NonNull ImageView pcTruckNew,
      @NonNull TextView personalConveyanceTextNew, @NonNull TextView resetProgressValueNew,
      @NonNull ConstraintLayout rootNew, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SlideToActView sliderNew, @NonNull TextView textCurrentSpeedNew,
      @NonNull TextView textCurrentStatusNew, @NonNull TextView textDashboardNew,
      @NonNull TextView textLastDriveTimeNew) {
    this.rootView = rootView;
    this.LastDriveDateNew = LastDriveDateNew;
    this.LastDriveTimeNew = LastDriveTimeNew;
    this.PCbuttonNew = PCbuttonNew;
    this.RemainingResetTime = RemainingResetTime;
    this.arcProgress1New = arcProgress1New;
    this.arcProgress2New = arcProgress2New;
    this.arcProgress3New = arcProgress3New;
    this.backToMainNew = backToMainNew;
    this.bannerNew = bannerNew;
    this.currentStatusNew = currentStatusNew;
    this.dateTextNew = dateTextNew;
    this.driveUntilProgressBarNew = driveUntilProgressBarNew;
    this.imageViewNew = imageViewNew;
    this.linearLayout6New = linearLayout6New;
    this.pcTruckNew = pcTruckNew;
    this.personalConveyanceTextNew = personalConveyanceTextNew;
    this.resetProgressValueNew = resetProgressValueNew;
    this.rootNew = rootNew;
    this.shimmerViewContainer = shimmerViewContainer;
    this.sliderNew = sliderNew;
    this.textCurrentSpeedNew = textCurrentSpeedNew;
    this.textCurrentStatusNew = textCurrentStatusNew;
    this.textDashboardNew = textDashboardNew;
    this.textLastDriveTimeNew = textLastDriveTimeNew;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogbookfragPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookfragPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when present, only supplies layout params. The
    // explicit addView below attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logbookfrag_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns through bind, so a layout missing any of the 23 views looked up by id throws here.
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookfragPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported even when several are
      // absent. For example, with both PCbutton_new and slider_new missing, the error names
      // PCbutton_new.
      id = R.id.LastDriveDate_new;
      TextView LastDriveDateNew = rootView.findViewById(id);
      if (LastDriveDateNew == null) {
        break missingId;
      }

      id = R.id.LastDriveTime_new;
      TextView LastDriveTimeNew = rootView.findViewById(id);
      if (LastDriveTimeNew == null) {
        break missingId;
      }

      id = R.id.PCbutton_new;
      Button PCbuttonNew = rootView.findViewById(id);
      if (PCbuttonNew == null) {
        break missingId;
      }

      id = R.id.RemainingResetTime;
      TextView RemainingResetTime = rootView.findViewById(id);
      if (RemainingResetTime == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class with this id is accepted; only its presence is
      // checked.
      id = R.id.arc_progress1_new;
      View arcProgress1New = rootView.findViewById(id);
      if (arcProgress1New == null) {
        break missingId;
      }

      id = R.id.arc_progress2_new;
      View arcProgress2New = rootView.findViewById(id);
      if (arcProgress2New == null) {
        break missingId;
      }

      id = R.id.arc_progress3_new;
      View arcProgress3New = rootView.findViewById(id);
      if (arcProgress3New == null) {
        break missingId;
      }

      id = R.id.backToMain_new;
      Button backToMainNew = rootView.findViewById(id);
      if (backToMainNew == null) {
        break missingId;
      }

      id = R.id.banner_new;
      RelativeLayout bannerNew = rootView.findViewById(id);
      if (bannerNew == null) {
        break missingId;
      }

      id = R.id.currentStatus_new;
      TextView currentStatusNew = rootView.findViewById(id);
      if (currentStatusNew == null) {
        break missingId;
      }

      id = R.id.dateText_new;
      TextView dateTextNew = rootView.findViewById(id);
      if (dateTextNew == null) {
        break missingId;
      }

      id = R.id.driveUntilProgressBar_new;
      View driveUntilProgressBarNew = rootView.findViewById(id);
      if (driveUntilProgressBarNew == null) {
        break missingId;
      }

      id = R.id.imageView_new;
      ImageView imageViewNew = rootView.findViewById(id);
      if (imageViewNew == null) {
        break missingId;
      }

      id = R.id.linearLayout6_new;
      LinearLayout linearLayout6New = rootView.findViewById(id);
      if (linearLayout6New == null) {
        break missingId;
      }

      id = R.id.pcTruck_new;
      ImageView pcTruckNew = rootView.findViewById(id);
      if (pcTruckNew == null) {
        break missingId;
      }

      id = R.id.personalConveyanceText_new;
      TextView personalConveyanceTextNew = rootView.findViewById(id);
      if (personalConveyanceTextNew == null) {
        break missingId;
      }

      id = R.id.resetProgressValue_new;
      TextView resetProgressValueNew = rootView.findViewById(id);
      if (resetProgressValueNew == null) {
        break missingId;
      }

      id = R.id.root_new;
      // The lookup result is assigned to a ConstraintLayout, so a view of another class with this
      // id causes a ClassCastException rather than the missing-view error.
      ConstraintLayout rootNew = rootView.findViewById(id);
      if (rootNew == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing id among the earlier lookups is therefore
      // reported before a root of the wrong type causes ClassCastException. The result fills
      // shimmerViewContainer.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      id = R.id.slider_new;
      SlideToActView sliderNew = rootView.findViewById(id);
      if (sliderNew == null) {
        break missingId;
      }

      id = R.id.textCurrentSpeed_new;
      TextView textCurrentSpeedNew = rootView.findViewById(id);
      if (textCurrentSpeedNew == null) {
        break missingId;
      }

      id = R.id.textCurrentStatus_new;
      TextView textCurrentStatusNew = rootView.findViewById(id);
      if (textCurrentStatusNew == null) {
        break missingId;
      }

      id = R.id.text_dashboard_new;
      TextView textDashboardNew = rootView.findViewById(id);
      if (textDashboardNew == null) {
        break missingId;
      }

      id = R.id.textLastDriveTime_new;
      TextView textLastDriveTimeNew = rootView.findViewById(id);
      if (textLastDriveTimeNew == null) {
        break missingId;
      }

      // The same root reaches the constructor twice, once cast as rootView and once as
      // shimmerRoot, so both fields refer to one view.
      return new ActivityLogbookfragPlaceholderBinding((ShimmerFrameLayout) rootView,
          LastDriveDateNew, LastDriveTimeNew, PCbuttonNew, RemainingResetTime, arcProgress1New,
          arcProgress2New, arcProgress3New, backToMainNew, bannerNew, currentStatusNew, dateTextNew,
          driveUntilProgressBarNew, imageViewNew, linearLayout6New, pcTruckNew,
          personalConveyanceTextNew, resetProgressValueNew, rootNew, shimmerRoot, sliderNew,
          textCurrentSpeedNew, textCurrentStatusNew, textDashboardNew, textLastDriveTimeNew);
    }
    // id is the value set just before the failed lookup. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

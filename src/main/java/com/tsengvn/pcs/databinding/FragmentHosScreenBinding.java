/*
 * Binds the views of the fragment_hos_screen layout to typed, final fields so callers can reach
 * each one without doing their own id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required view by id in a fixed order. If it cannot find
 * one, it throws a NullPointerException naming the first missing id; otherwise it hands all
 * references to the private constructor. The root must be a ConstraintLayout, because bind casts
 * it both for the root and for parentConstraintLayout. Once built, an instance only hands out the
 * references it was given and holds no other state.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import wooooooak.com.library.DonutGaugeView;

/**
 * Implementing ViewBinding lets code that only knows the interface get the root through getRoot.
 * Every public field is non-null whenever an instance exists, because bind throws before
 * constructing if any lookup fails.
 */
public final class FragmentHosScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as parentConstraintLayout,
   * since bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewBackground;

  /**
   * cycleGauge and cycleGaugeStatic are separate views, each found by its own id, and nothing here
   * ties their values together.
   */
  @NonNull
  public final DonutGaugeView cycleGauge;

  @NonNull
  public final DonutGaugeView cycleGaugeStatic;

  @NonNull
  public final TextView cycleGaugeTV;

  @NonNull
  public final TextView cycleGaugeTime;

  @NonNull
  public final TextView dateEldTV;

  @NonNull
  public final TextView driveGaugeTime;

  @NonNull
  public final DonutGaugeView drivingGauge;

  @NonNull
  public final DonutGaugeView drivingGaugeStatic;

  @NonNull
  public final TextView drivingGaugeTV;

  @NonNull
  public final ImageView exemptionsDownArrow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for secondHashMark, verticalLayoutDivider and view3.
   */
  @NonNull
  public final View firstHashMark;

  @NonNull
  public final ImageView greenStatusIcon;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final ImageView hosPcsLogo;

  @NonNull
  public final TextView hosRuleTV;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final ImageView offDutyIV;

  @NonNull
  public final TextView offDutyTV;

  @NonNull
  public final ImageView onDutyIV;

  @NonNull
  public final TextView onDutyTV;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final ImageView personalConveyanceIV;

  @NonNull
  public final TextView personalConveyanceTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetProgressValue;

  @NonNull
  public final View secondHashMark;

  @NonNull
  public final DonutGaugeView shiftGauge;

  @NonNull
  public final DonutGaugeView shiftGaugeStatic;

  @NonNull
  public final TextView shiftGaugeTV;

  @NonNull
  public final TextView shiftGaugeTime;

  @NonNull
  public final TextView shiftResetProgressTV;

  @NonNull
  public final TextView sleeperBertTV;

  @NonNull
  public final ImageView sleeperBerthIV;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView statusValueTV;

  @NonNull
  public final CardView switchDriverButton;

  /**
   * Holds only the container view; nothing in this class places a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView switchGeotabDriverFragment;

  @NonNull
  public final TextView timeEldTV;

  @NonNull
  public final View verticalLayoutDivider;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView yardMoveIV;

  @NonNull
  public final TextView yardMoveTV;

  /**
   * Private, so bind is the only way to get an instance. It stores each reference as given and
   * checks nothing, relying on bind to pass only non-null views in parameter order.
   */
  private FragmentHosScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewBackground, @NonNull DonutGaugeView cycleGauge,
      @NonNull DonutGaugeView cycleGaugeStatic, @NonNull TextView cycleGaugeTV,
      @NonNull TextView cycleGaugeTime, @NonNull TextView dateEldTV,
      @NonNull TextView driveGaugeTime, @NonNull DonutGaugeView drivingGauge,
      @NonNull DonutGaugeView drivingGaugeStatic, @NonNull TextView drivingGaugeTV,
      @NonNull ImageView exemptionsDownArrow, @NonNull View firstHashMark,
      @NonNull ImageView greenStatusIcon, @NonNull CardView hosCardView,
      @NonNull ImageView hosPcsLogo, @NonNull TextView hosRuleTV,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout19, @NonNull ImageView offDutyIV,
      @NonNull TextView offDutyTV, @NonNull ImageView onDutyIV, @NonNull TextView onDutyTV,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull ImageView personalConveyanceIV,
      @NonNull TextView personalConveyanceTV, @NonNull ProgressBar progressBar,
      @NonNull TextView resetProgressValue, @NonNull View secondHashMark,
      @NonNull DonutGaugeView shiftGauge, @NonNull DonutGaugeView shiftGaugeStatic,
      @NonNull TextView shiftGaugeTV, @NonNull TextView shiftGaugeTime,
      @NonNull TextView shiftResetProgressTV, @NonNull TextView sleeperBertTV,
      @NonNull ImageView sleeperBerthIV, @NonNull TextView statusTV, @NonNull TextView statusValueTV,
      @NonNull CardView switchDriverButton,
      @NonNull FragmentContainerView switchGeotabDriverFragment, @NonNull TextView timeEldTV,
      @NonNull View verticalLayoutDivider, @NonNull View view3, @NonNull ImageView yardMoveIV,
      @NonNull TextView yardMoveTV) {
    this.rootView = rootView;
    this.cardViewBackground = cardViewBackground;
    this.cycleGauge = cycleGauge;
    this.cycleGaugeStatic = cycleGaugeStatic;
    this.cycleGaugeTV = cycleGaugeTV;
    this.cycleGaugeTime = cycleGaugeTime;
    this.dateEldTV = dateEldTV;
    this.driveGaugeTime = driveGaugeTime;
    this.drivingGauge = drivingGauge;
    this.drivingGaugeStatic = drivingGaugeStatic;
    this.drivingGaugeTV = drivingGaugeTV;
    this.exemptionsDownArrow = exemptionsDownArrow;
    this.firstHashMark = firstHashMark;
    this.greenStatusIcon = greenStatusIcon;
    this.hosCardView = hosCardView;
    this.hosPcsLogo = hosPcsLogo;
    this.hosRuleTV = hosRuleTV;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout19 = linearLayout19;
    this.offDutyIV = offDutyIV;
    this.offDutyTV = offDutyTV;
    this.onDutyIV = onDutyIV;
    this.onDutyTV = onDutyTV;
    this.parentConstraintLayout = parentConstraintLayout;
    this.personalConveyanceIV = personalConveyanceIV;
    this.personalConveyanceTV = personalConveyanceTV;
    this.progressBar = progressBar;
    this.resetProgressValue = resetProgressValue;
    this.secondHashMark = secondHashMark;
    this.shiftGauge = shiftGauge;
    this.shiftGaugeStatic = shiftGaugeStatic;
    this.shiftGaugeTV = shiftGaugeTV;
    this.shiftGaugeTime = shiftGaugeTime;
    this.shiftResetProgressTV = shiftResetProgressTV;
    this.sleeperBertTV = sleeperBertTV;
    this.sleeperBerthIV = sleeperBerthIV;
    this.statusTV = statusTV;
    this.statusValueTV = statusValueTV;
    this.switchDriverButton = switchDriverButton;
    this.switchGeotabDriverFragment = switchGeotabDriverFragment;
    this.timeEldTV = timeEldTV;
    this.verticalLayoutDivider = verticalLayoutDivider;
    this.view3 = view3;
    this.yardMoveIV = yardMoveIV;
    this.yardMoveTV = yardMoveTV;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout, so callers need no cast
   * of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent; use the three-argument overload when a container is known.
   */
  @NonNull
  public static FragmentHosScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentHosScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even with a parent, so the parent is used only to
    // create layout parameters for the root; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_hos_screen, parent, false);
    // The root is added here before bind runs, so it is already in the parent even if bind then
    // throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and null checks, so both inflate overloads share its failure behavior.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an inflater or an existing view tree, as long as it
   * holds the fragment_hos_screen views with these ids and types.
   */
  @NonNull
  public static FragmentHosScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: a break jumps past the return to the
    // error code below, so construction is reached only when all checks pass. The label and the
    // later String share a name without clashing, because Java keeps labels and variables apart.
    missingId: {
      // Each step stores the id before calling findViewById, so after a break, id still holds the
      // id of the view that was not found. Removing or reordering this assignment would make the
      // error name the wrong view.
      id = R.id.cardView_background;
      ConstraintLayout cardViewBackground = rootView.findViewById(id);
      if (cardViewBackground == null) {
        break missingId;
      }

      id = R.id.cycle_gauge;
      DonutGaugeView cycleGauge = rootView.findViewById(id);
      if (cycleGauge == null) {
        break missingId;
      }

      id = R.id.cycle_gauge_static;
      DonutGaugeView cycleGaugeStatic = rootView.findViewById(id);
      if (cycleGaugeStatic == null) {
        break missingId;
      }

      id = R.id.cycle_gauge_TV;
      TextView cycleGaugeTV = rootView.findViewById(id);
      if (cycleGaugeTV == null) {
        break missingId;
      }

      id = R.id.cycle_gauge_time;
      TextView cycleGaugeTime = rootView.findViewById(id);
      if (cycleGaugeTime == null) {
        break missingId;
      }

      id = R.id.date_eld_TV;
      TextView dateEldTV = rootView.findViewById(id);
      if (dateEldTV == null) {
        break missingId;
      }

      id = R.id.drive_gauge_time;
      TextView driveGaugeTime = rootView.findViewById(id);
      if (driveGaugeTime == null) {
        break missingId;
      }

      id = R.id.driving_gauge;
      DonutGaugeView drivingGauge = rootView.findViewById(id);
      if (drivingGauge == null) {
        break missingId;
      }

      id = R.id.driving_gauge_static;
      DonutGaugeView drivingGaugeStatic = rootView.findViewById(id);
      if (drivingGaugeStatic == null) {
        break missingId;
      }

      id = R.id.driving_gauge_TV;
      TextView drivingGaugeTV = rootView.findViewById(id);
      if (drivingGaugeTV == null) {
        break missingId;
      }

      id = R.id.exemptions_down_arrow;
      ImageView exemptionsDownArrow = rootView.findViewById(id);
      if (exemptionsDownArrow == null) {
        break missingId;
      }

      id = R.id.first_hash_mark;
      View firstHashMark = rootView.findViewById(id);
      if (firstHashMark == null) {
        break missingId;
      }

      id = R.id.green_status_icon;
      ImageView greenStatusIcon = rootView.findViewById(id);
      if (greenStatusIcon == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.hos_pcs_logo;
      ImageView hosPcsLogo = rootView.findViewById(id);
      if (hosPcsLogo == null) {
        break missingId;
      }

      id = R.id.hosRuleTV;
      TextView hosRuleTV = rootView.findViewById(id);
      if (hosRuleTV == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.offDutyIV;
      ImageView offDutyIV = rootView.findViewById(id);
      if (offDutyIV == null) {
        break missingId;
      }

      id = R.id.offDutyTV;
      TextView offDutyTV = rootView.findViewById(id);
      if (offDutyTV == null) {
        break missingId;
      }

      id = R.id.onDutyIV;
      ImageView onDutyIV = rootView.findViewById(id);
      if (onDutyIV == null) {
        break missingId;
      }

      id = R.id.onDutyTV;
      TextView onDutyTV = rootView.findViewById(id);
      if (onDutyTV == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it gets no null check. If it is not a
      // ConstraintLayout, this throws a ClassCastException, but only after the earlier lookups
      // have all succeeded, since a missing view before this point exits first.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.personalConveyanceIV;
      ImageView personalConveyanceIV = rootView.findViewById(id);
      if (personalConveyanceIV == null) {
        break missingId;
      }

      id = R.id.personalConveyanceTV;
      TextView personalConveyanceTV = rootView.findViewById(id);
      if (personalConveyanceTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_progress_value;
      TextView resetProgressValue = rootView.findViewById(id);
      if (resetProgressValue == null) {
        break missingId;
      }

      id = R.id.second_hash_mark;
      View secondHashMark = rootView.findViewById(id);
      if (secondHashMark == null) {
        break missingId;
      }

      id = R.id.shift_gauge;
      DonutGaugeView shiftGauge = rootView.findViewById(id);
      if (shiftGauge == null) {
        break missingId;
      }

      id = R.id.shift_gauge_static;
      DonutGaugeView shiftGaugeStatic = rootView.findViewById(id);
      if (shiftGaugeStatic == null) {
        break missingId;
      }

      id = R.id.shift_gauge_TV;
      TextView shiftGaugeTV = rootView.findViewById(id);
      if (shiftGaugeTV == null) {
        break missingId;
      }

      id = R.id.shift_gauge_time;
      TextView shiftGaugeTime = rootView.findViewById(id);
      if (shiftGaugeTime == null) {
        break missingId;
      }

      id = R.id.shift_reset_progress_TV;
      TextView shiftResetProgressTV = rootView.findViewById(id);
      if (shiftResetProgressTV == null) {
        break missingId;
      }

      id = R.id.sleeperBertTV;
      TextView sleeperBertTV = rootView.findViewById(id);
      if (sleeperBertTV == null) {
        break missingId;
      }

      id = R.id.sleeperBerthIV;
      ImageView sleeperBerthIV = rootView.findViewById(id);
      if (sleeperBerthIV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = rootView.findViewById(id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.statusValueTV;
      TextView statusValueTV = rootView.findViewById(id);
      if (statusValueTV == null) {
        break missingId;
      }

      id = R.id.switch_driver_button;
      CardView switchDriverButton = rootView.findViewById(id);
      if (switchDriverButton == null) {
        break missingId;
      }

      id = R.id.switch_geotab_driver_fragment;
      FragmentContainerView switchGeotabDriverFragment = rootView.findViewById(id);
      if (switchGeotabDriverFragment == null) {
        break missingId;
      }

      id = R.id.time_eld_TV;
      TextView timeEldTV = rootView.findViewById(id);
      if (timeEldTV == null) {
        break missingId;
      }

      id = R.id.vertical_layout_divider;
      View verticalLayoutDivider = rootView.findViewById(id);
      if (verticalLayoutDivider == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.yardMoveIV;
      ImageView yardMoveIV = rootView.findViewById(id);
      if (yardMoveIV == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss, so only one missing view is
      // ever reported. For example, with both hosRuleTV and yardMoveTV absent, the break happens
      // at the hosRuleTV step and the message names that id.
      id = R.id.yardMoveTV;
      TextView yardMoveTV = rootView.findViewById(id);
      if (yardMoveTV == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the constructor receives the
      // same object twice, once as rootView and once as parentConstraintLayout.
      return new FragmentHosScreenBinding((ConstraintLayout) rootView, cardViewBackground,
          cycleGauge, cycleGaugeStatic, cycleGaugeTV, cycleGaugeTime, dateEldTV, driveGaugeTime,
          drivingGauge, drivingGaugeStatic, drivingGaugeTV, exemptionsDownArrow, firstHashMark,
          greenStatusIcon, hosCardView, hosPcsLogo, hosRuleTV, linearLayout16, linearLayout17,
          linearLayout19, offDutyIV, offDutyTV, onDutyIV, onDutyTV, parentConstraintLayout,
          personalConveyanceIV, personalConveyanceTV, progressBar, resetProgressValue,
          secondHashMark, shiftGauge, shiftGaugeStatic, shiftGaugeTV, shiftGaugeTime,
          shiftResetProgressTV, sleeperBertTV, sleeperBerthIV, statusTV, statusValueTV,
          switchDriverButton, switchGeotabDriverFragment, timeEldTV, verticalLayoutDivider, view3,
          yardMoveIV, yardMoveTV);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing hosRuleTV yields a name ending in :id/hosRuleTV.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_cycle_settings layout to typed, final fields, so callers can
 * reach them without doing their own lookups. The inflate overloads build the view tree from the
 * layout and pass its root to bind. bind finds each required child by id in a fixed order. At the
 * first one that is absent, it throws a NullPointerException that names it. Only when every lookup
 * succeeds does bind call the private constructor, so a returned binding never holds a null field.
 * The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityCycleSettingsBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CycleTimeCard;

  @NonNull
  public final CardView DriveTimeCard;

  @NonNull
  public final CardView RestBreakCard;

  @NonNull
  public final CardView ShiftTimeCard;

  @NonNull
  public final Spinner cycleRuleSpinner;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass such as EditText under
   * this id.
   */
  @NonNull
  public final TextView cycleTimeEditText;

  @NonNull
  public final TextView driveTimeEditText;

  @NonNull
  public final Spinner exemptionSpinner;

  @NonNull
  public final TextView exemptionTextView;

  @NonNull
  public final TextView exemptionWarningTextView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CardView resetTimeCard;

  @NonNull
  public final TextView resetTimeEditText;

  @NonNull
  public final TextView restBreakEditText;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments; it is not
   * looked up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView shiftTimeEditText;

  @NonNull
  public final Spinner subExemptionSpinner;

  @NonNull
  public final TextView subExemptionTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleRules;

  @NonNull
  public final TextView tvCycleTime;

  @NonNull
  public final TextView tvDriveTime;

  @NonNull
  public final TextView tvResetTime;

  @NonNull
  public final TextView tvRestBreak;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvShiftTime;

  /**
   * Private, so instances come only from bind, after each argument was checked for null; it stores
   * the views as given and does no lookups of its own.
   */
  private ActivityCycleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CycleTimeCard, @NonNull CardView DriveTimeCard,
      @NonNull CardView RestBreakCard, @NonNull CardView ShiftTimeCard,
      @NonNull Spinner cycleRuleSpinner, @NonNull TextView cycleTimeEditText,
      @NonNull TextView driveTimeEditText, @NonNull Spinner exemptionSpinner,
      @NonNull TextView exemptionTextView, @NonNull TextView exemptionWarningTextView,
      @NonNull View line1, @NonNull View line2, @NonNull CardView resetTimeCard,
      @NonNull TextView resetTimeEditText, @NonNull TextView restBreakEditText,
      @NonNull LinearLayout root, @NonNull Button saveButton, @NonNull TextView shiftTimeEditText,
      @NonNull Spinner subExemptionSpinner, @NonNull TextView subExemptionTextView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCycle, @NonNull TextView tvCycleRules,
      @NonNull TextView tvCycleTime, @NonNull TextView tvDriveTime, @NonNull TextView tvResetTime,
      @NonNull TextView tvRestBreak, @NonNull TextView tvRules, @NonNull TextView tvShiftTime) {
    this.rootView = rootView;
    this.CycleTimeCard = CycleTimeCard;
    this.DriveTimeCard = DriveTimeCard;
    this.RestBreakCard = RestBreakCard;
    this.ShiftTimeCard = ShiftTimeCard;
    this.cycleRuleSpinner = cycleRuleSpinner;
    this.cycleTimeEditText = cycleTimeEditText;
    this.driveTimeEditText = driveTimeEditText;
    this.exemptionSpinner = exemptionSpinner;
    this.exemptionTextView = exemptionTextView;
    this.exemptionWarningTextView = exemptionWarningTextView;
    this.line1 = line1;
    this.line2 = line2;
    this.resetTimeCard = resetTimeCard;
    this.resetTimeEditText = resetTimeEditText;
    this.restBreakEditText = restBreakEditText;
    this.root = root;
    this.saveButton = saveButton;
    this.shiftTimeEditText = shiftTimeEditText;
    this.subExemptionSpinner = subExemptionSpinner;
    this.subExemptionTextView = subExemptionTextView;
    this.toolbar = toolbar;
    this.tvCycle = tvCycle;
    this.tvCycleRules = tvCycleRules;
    this.tvCycleTime = tvCycleTime;
    this.tvDriveTime = tvDriveTime;
    this.tvResetTime = tvResetTime;
    this.tvRestBreak = tvRestBreak;
    this.tvRules = tvRules;
    this.tvShiftTime = tvShiftTime;
  }

  /**
   * Meets the ViewBinding contract by returning the view bind was given, the same object as the
   * root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCycleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own top view
    // rather than the parent, and bind receives the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cycle_settings, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id. For example, if both saveButton
   * and toolbar are absent, the message names only saveButton, because it is checked first and
   * toolbar is never searched. It throws ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityCycleSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing required view and reports its id below.
    int id;
    // id is reassigned before every findViewById, so on break it still holds the id that failed;
    // moving a lookup without its assignment would report the wrong view.
    missingId: {
      id = R.id.CycleTimeCard;
      CardView CycleTimeCard = rootView.findViewById(id);
      if (CycleTimeCard == null) {
        break missingId;
      }

      id = R.id.DriveTimeCard;
      CardView DriveTimeCard = rootView.findViewById(id);
      if (DriveTimeCard == null) {
        break missingId;
      }

      id = R.id.RestBreakCard;
      CardView RestBreakCard = rootView.findViewById(id);
      if (RestBreakCard == null) {
        break missingId;
      }

      id = R.id.ShiftTimeCard;
      CardView ShiftTimeCard = rootView.findViewById(id);
      if (ShiftTimeCard == null) {
        break missingId;
      }

      id = R.id.cycleRuleSpinner;
      Spinner cycleRuleSpinner = rootView.findViewById(id);
      if (cycleRuleSpinner == null) {
        break missingId;
      }

      id = R.id.cycleTimeEditText;
      TextView cycleTimeEditText = rootView.findViewById(id);
      if (cycleTimeEditText == null) {
        break missingId;
      }

      id = R.id.driveTimeEditText;
      TextView driveTimeEditText = rootView.findViewById(id);
      if (driveTimeEditText == null) {
        break missingId;
      }

      id = R.id.exemptionSpinner;
      Spinner exemptionSpinner = rootView.findViewById(id);
      if (exemptionSpinner == null) {
        break missingId;
      }

      id = R.id.exemptionTextView;
      TextView exemptionTextView = rootView.findViewById(id);
      if (exemptionTextView == null) {
        break missingId;
      }

      id = R.id.exemptionWarningTextView;
      TextView exemptionWarningTextView = rootView.findViewById(id);
      if (exemptionWarningTextView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.resetTimeCard;
      CardView resetTimeCard = rootView.findViewById(id);
      if (resetTimeCard == null) {
        break missingId;
      }

      id = R.id.resetTimeEditText;
      TextView resetTimeEditText = rootView.findViewById(id);
      if (resetTimeEditText == null) {
        break missingId;
      }

      id = R.id.restBreakEditText;
      TextView restBreakEditText = rootView.findViewById(id);
      if (restBreakEditText == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root that is not a LinearLayout throws ClassCastException
      // only after the fifteen lookups above have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shiftTimeEditText;
      TextView shiftTimeEditText = rootView.findViewById(id);
      if (shiftTimeEditText == null) {
        break missingId;
      }

      id = R.id.subExemptionSpinner;
      Spinner subExemptionSpinner = rootView.findViewById(id);
      if (subExemptionSpinner == null) {
        break missingId;
      }

      id = R.id.subExemptionTextView;
      TextView subExemptionTextView = rootView.findViewById(id);
      if (subExemptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvCycleRules;
      TextView tvCycleRules = rootView.findViewById(id);
      if (tvCycleRules == null) {
        break missingId;
      }

      id = R.id.tvCycleTime;
      TextView tvCycleTime = rootView.findViewById(id);
      if (tvCycleTime == null) {
        break missingId;
      }

      id = R.id.tvDriveTime;
      TextView tvDriveTime = rootView.findViewById(id);
      if (tvDriveTime == null) {
        break missingId;
      }

      id = R.id.tvResetTime;
      TextView tvResetTime = rootView.findViewById(id);
      if (tvResetTime == null) {
        break missingId;
      }

      id = R.id.tvRestBreak;
      TextView tvRestBreak = rootView.findViewById(id);
      if (tvRestBreak == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvShiftTime;
      TextView tvShiftTime = rootView.findViewById(id);
      if (tvShiftTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // field, giving the same object as root.
      return new ActivityCycleSettingsBinding((LinearLayout) rootView, CycleTimeCard, DriveTimeCard,
          RestBreakCard, ShiftTimeCard, cycleRuleSpinner, cycleTimeEditText, driveTimeEditText,
          exemptionSpinner, exemptionTextView, exemptionWarningTextView, line1, line2, resetTimeCard,
          resetTimeEditText, restBreakEditText, root, saveButton, shiftTimeEditText,
          subExemptionSpinner, subExemptionTextView, toolbar, tvCycle, tvCycleRules, tvCycleTime,
          tvDriveTime, tvResetTime, tvRestBreak, tvRules, tvShiftTime);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

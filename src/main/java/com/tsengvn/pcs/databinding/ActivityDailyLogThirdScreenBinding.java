/*
 * Holds direct, typed references to the views of the activity_daily_log_third_screen layout, whose
 * top-level view is a CoordinatorLayout. Either inflate method inflates that layout, can attach it
 * to a parent, and then passes the top view to bind. bind finds each id in a fixed order, stops at
 * the first one absent and throws an exception naming it, or else builds the binding through the
 * private constructor. Apart from those view references the object holds nothing, so it is tied to
 * the single view tree it was bound to.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * All public fields are final and assigned once by the private constructor, which only bind
 * reaches after checking each lookup, so none of them is null on a returned instance.
 */
public final class ActivityDailyLogThirdScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView Date;

  @NonNull
  public final Button Done2;

  @NonNull
  public final TextView Location;

  @NonNull
  public final Button Save2;

  @NonNull
  public final TextView Time;

  @NonNull
  public final TextView TimeLeft;

  @NonNull
  public final TextView TimeRight;

  @NonNull
  public final ImageView addLeft;

  @NonNull
  public final ImageView addRight;

  /**
   * Bound to R.id.btn_home; deleteButton, layoutLeft, layoutRight, the four radio fields and
   * seekBar likewise differ from their ids, so search the layout by id, not by field name, when
   * tracing them.
   */
  @NonNull
  public final ImageView btnHome;

  /**
   * Same object as rootView; bind takes it by casting the top-level view rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView drLabel;

  @NonNull
  public final TextView drTotal;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final TextView offTotal;

  @NonNull
  public final TextView onLabel;

  @NonNull
  public final TextView onTotal;

  /**
   * Typed as a Switch; the view with this id must be a Switch or a subclass of it, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Switch personalConveyanceCheckBox;

  @NonNull
  public final TextView personalConveyanceMode;

  /**
   * radioDR, radioOFF, radioON and radioSB are ToggleButtons bound to R.id.radio_DR, radio_OFF,
   * radio_ON and radio_SB.
   */
  @NonNull
  public final ToggleButton radioDR;

  @NonNull
  public final ToggleButton radioOFF;

  @NonNull
  public final ToggleButton radioON;

  @NonNull
  public final ToggleButton radioSB;

  /**
   * A ConstraintLayout found under R.id.root inside the tree, not the top-level view; that one is
   * coordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sbLabel;

  @NonNull
  public final TextView sbTotal;

  /**
   * A RangeSeekBar from the org.florescu rangeseekbar library, bound to R.id.seek_bar.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final GraphView smallGraph;

  @NonNull
  public final RelativeLayout smallGraphLayout;

  @NonNull
  public final Spinner spinnerActivity;

  @NonNull
  public final ImageView subLeft;

  @NonNull
  public final ImageView subRight;

  @NonNull
  public final TextView textActivityCode;

  @NonNull
  public final TextView textCitySt;

  @NonNull
  public final TextView textLogEntry;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view with this id must
   * be that class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has null-checked every view; it does nothing but
   * store its arguments.
   */
  private ActivityDailyLogThirdScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView Date, @NonNull Button Done2, @NonNull TextView Location,
      @NonNull Button Save2, @NonNull TextView Time, @NonNull TextView TimeLeft,
      @NonNull TextView TimeRight, @NonNull ImageView addLeft, @NonNull ImageView addRight,
      @NonNull ImageView btnHome, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Button deleteButton, @NonNull TextView drLabel, @NonNull TextView drTotal,
      @NonNull EditText editLocation, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar locationProgressBar, @NonNull TextView offLabel,
      @NonNull TextView offTotal, @NonNull TextView onLabel, @NonNull TextView onTotal,
      @NonNull Switch personalConveyanceCheckBox, @NonNull TextView personalConveyanceMode,
      @NonNull ToggleButton radioDR, @NonNull ToggleButton radioOFF,
      @NonNull ToggleButton radioON, @NonNull ToggleButton radioSB,
      @NonNull ConstraintLayout root, @NonNull TextView sbLabel, @NonNull TextView sbTotal,
      @NonNull RangeSeekBar seekBar, @NonNull GraphView smallGraph,
      @NonNull RelativeLayout smallGraphLayout, @NonNull Spinner spinnerActivity,
      @NonNull ImageView subLeft, @NonNull ImageView subRight,
      @NonNull TextView textActivityCode, @NonNull TextView textCitySt,
      @NonNull TextView textLogEntry, @NonNull TextView textStatus,
      @NonNull RadioGroup toggleGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Date = Date;
    this.Done2 = Done2;
    this.Location = Location;
    this.Save2 = Save2;
    this.Time = Time;
    this.TimeLeft = TimeLeft;
    this.TimeRight = TimeRight;
    this.addLeft = addLeft;
    this.addRight = addRight;
    this.btnHome = btnHome;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteButton = deleteButton;
    this.drLabel = drLabel;
    this.drTotal = drTotal;
    this.editLocation = editLocation;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.linearLayout = linearLayout;
    this.locationProgressBar = locationProgressBar;
    this.offLabel = offLabel;
    this.offTotal = offTotal;
    this.onLabel = onLabel;
    this.onTotal = onTotal;
    this.personalConveyanceCheckBox = personalConveyanceCheckBox;
    this.personalConveyanceMode = personalConveyanceMode;
    this.radioDR = radioDR;
    this.radioOFF = radioOFF;
    this.radioON = radioON;
    this.radioSB = radioSB;
    this.root = root;
    this.sbLabel = sbLabel;
    this.sbTotal = sbTotal;
    this.seekBar = seekBar;
    this.smallGraph = smallGraph;
    this.smallGraphLayout = smallGraphLayout;
    this.spinnerActivity = spinnerActivity;
    this.subLeft = subLeft;
    this.subRight = subRight;
    this.textActivityCode = textActivityCode;
    this.textCitySt = textCitySt;
    this.textLogEntry = textLogEntry;
    this.textStatus = textStatus;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLogThirdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no parent-derived layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogThirdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's top view; a non-null
    // parent is still passed so the inflater can derive layout params from it, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_daily_log_third_screen, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLogThirdScreenBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the one id that was not found;
      // checks run in this fixed order, so with both Time and toolbar missing the error names
      // Time.
      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Done2;
      Button Done2 = rootView.findViewById(id);
      if (Done2 == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = rootView.findViewById(id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Save2;
      Button Save2 = rootView.findViewById(id);
      if (Save2 == null) {
        break missingId;
      }

      id = R.id.Time;
      TextView Time = rootView.findViewById(id);
      if (Time == null) {
        break missingId;
      }

      id = R.id.TimeLeft;
      TextView TimeLeft = rootView.findViewById(id);
      if (TimeLeft == null) {
        break missingId;
      }

      id = R.id.TimeRight;
      TextView TimeRight = rootView.findViewById(id);
      if (TimeRight == null) {
        break missingId;
      }

      id = R.id.addLeft;
      ImageView addLeft = rootView.findViewById(id);
      if (addLeft == null) {
        break missingId;
      }

      id = R.id.addRight;
      ImageView addRight = rootView.findViewById(id);
      if (addRight == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      // No lookup is needed because this is the top-level view; the cast throws ClassCastException
      // rather than the missing-view error if the layout's top view is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.drLabel;
      TextView drLabel = rootView.findViewById(id);
      if (drLabel == null) {
        break missingId;
      }

      id = R.id.drTotal;
      TextView drTotal = rootView.findViewById(id);
      if (drTotal == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.locationProgressBar;
      ProgressBar locationProgressBar = rootView.findViewById(id);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = R.id.offLabel;
      TextView offLabel = rootView.findViewById(id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.offTotal;
      TextView offTotal = rootView.findViewById(id);
      if (offTotal == null) {
        break missingId;
      }

      id = R.id.onLabel;
      TextView onLabel = rootView.findViewById(id);
      if (onLabel == null) {
        break missingId;
      }

      id = R.id.onTotal;
      TextView onTotal = rootView.findViewById(id);
      if (onTotal == null) {
        break missingId;
      }

      id = R.id.personalConveyanceCheckBox;
      Switch personalConveyanceCheckBox = rootView.findViewById(id);
      if (personalConveyanceCheckBox == null) {
        break missingId;
      }

      id = R.id.personalConveyanceMode;
      TextView personalConveyanceMode = rootView.findViewById(id);
      if (personalConveyanceMode == null) {
        break missingId;
      }

      id = R.id.radio_DR;
      ToggleButton radioDR = rootView.findViewById(id);
      if (radioDR == null) {
        break missingId;
      }

      id = R.id.radio_OFF;
      ToggleButton radioOFF = rootView.findViewById(id);
      if (radioOFF == null) {
        break missingId;
      }

      id = R.id.radio_ON;
      ToggleButton radioON = rootView.findViewById(id);
      if (radioON == null) {
        break missingId;
      }

      id = R.id.radio_SB;
      ToggleButton radioSB = rootView.findViewById(id);
      if (radioSB == null) {
        break missingId;
      }

      // Looked up like any other view; whatever carries R.id.root must be a ConstraintLayout.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sbLabel;
      TextView sbLabel = rootView.findViewById(id);
      if (sbLabel == null) {
        break missingId;
      }

      id = R.id.sbTotal;
      TextView sbTotal = rootView.findViewById(id);
      if (sbTotal == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smallGraph;
      GraphView smallGraph = rootView.findViewById(id);
      if (smallGraph == null) {
        break missingId;
      }

      id = R.id.smallGraphLayout;
      RelativeLayout smallGraphLayout = rootView.findViewById(id);
      if (smallGraphLayout == null) {
        break missingId;
      }

      id = R.id.spinnerActivity;
      Spinner spinnerActivity = rootView.findViewById(id);
      if (spinnerActivity == null) {
        break missingId;
      }

      id = R.id.subLeft;
      ImageView subLeft = rootView.findViewById(id);
      if (subLeft == null) {
        break missingId;
      }

      id = R.id.subRight;
      ImageView subRight = rootView.findViewById(id);
      if (subRight == null) {
        break missingId;
      }

      id = R.id.textActivityCode;
      TextView textActivityCode = rootView.findViewById(id);
      if (textActivityCode == null) {
        break missingId;
      }

      id = R.id.textCitySt;
      TextView textCitySt = rootView.findViewById(id);
      if (textCitySt == null) {
        break missingId;
      }

      id = R.id.textLogEntry;
      TextView textLogEntry = rootView.findViewById(id);
      if (textLogEntry == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      RadioGroup toggleGroup = rootView.findViewById(id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; many neighbours share a
      // type (the TextView totals and labels, the four ToggleButtons, the ImageViews), so a
      // swapped pair would compile and bind the wrong view.
      return new ActivityDailyLogThirdScreenBinding((CoordinatorLayout) rootView, Date, Done2,
          Location, Save2, Time, TimeLeft, TimeRight, addLeft, addRight, btnHome, coordinatorLayout,
          deleteButton, drLabel, drTotal, editLocation, layoutLeft, layoutRight, linearLayout,
          locationProgressBar, offLabel, offTotal, onLabel, onTotal, personalConveyanceCheckBox,
          personalConveyanceMode, radioDR, radioOFF, radioON, radioSB, root, sbLabel, sbTotal,
          seekBar, smallGraph, smallGraphLayout, spinnerActivity, subLeft, subRight, textActivityCode,
          textCitySt, textLogEntry, textStatus, toggleGroup, toolbar);
    }
    // getResourceName converts the numeric id into a package:type/entry name so the message is
    // readable; if the id is not in these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

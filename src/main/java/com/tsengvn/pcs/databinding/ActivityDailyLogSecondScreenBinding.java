/*
 * Holds direct, typed references to the views of the activity_daily_log_second_screen layout, so
 * callers can reach them without repeated lookups. The two inflate methods inflate that layout and
 * hand its top view to bind. bind looks up every expected id and either returns a fully populated
 * binding or throws, naming the first view it could not find. The object keeps no state beyond
 * these references, so it stays valid only as long as the view tree it was built from.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * null-checking each view, so no field of a returned instance is ever null.
 */
public final class ActivityDailyLogSecondScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DR;

  @NonNull
  public final ImageButton DayAfter;

  @NonNull
  public final ImageButton DayBefore;

  @NonNull
  public final ImageButton DeleteDay;

  @NonNull
  public final ImageButton Dvir;

  @NonNull
  public final ConstraintLayout EditViewLayout;

  @NonNull
  public final ImageButton Finalize;

  @NonNull
  public final ConstraintLayout GraphViewLayout;

  @NonNull
  public final ImageButton Input;

  @NonNull
  public final TextView OFF;

  @NonNull
  public final TextView ON;

  @NonNull
  public final TextView SB;

  @NonNull
  public final LinearLayout TimeClockLog;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout codeLayoutText;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageButton formAndManner;

  @NonNull
  public final GraphView graph;

  @NonNull
  public final ScrollView logViewLayout;

  /**
   * Not found by id: bind fills it by casting the top-level view, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton textLog;

  @NonNull
  public final TextView totalDR;

  @NonNull
  public final TextView totalOFF;

  @NonNull
  public final TextView totalON;

  @NonNull
  public final TextView totalSB;

  @NonNull
  public final ImageButton unfinalize;

  /**
   * Private, so the null checks in bind cannot be bypassed; it only stores each argument, in the
   * order bind passes them.
   */
  private ActivityDailyLogSecondScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DR,
      @NonNull ImageButton DayAfter, @NonNull ImageButton DayBefore,
      @NonNull ImageButton DeleteDay, @NonNull ImageButton Dvir,
      @NonNull ConstraintLayout EditViewLayout, @NonNull ImageButton Finalize,
      @NonNull ConstraintLayout GraphViewLayout, @NonNull ImageButton Input, @NonNull TextView OFF,
      @NonNull TextView ON, @NonNull TextView SB, @NonNull LinearLayout TimeClockLog,
      @NonNull ConstraintLayout codeLayout, @NonNull ConstraintLayout codeLayoutText,
      @NonNull TextView currentDate, @NonNull ImageButton formAndManner, @NonNull GraphView graph,
      @NonNull ScrollView logViewLayout, @NonNull ConstraintLayout root,
      @NonNull ImageButton textLog, @NonNull TextView totalDR, @NonNull TextView totalOFF,
      @NonNull TextView totalON, @NonNull TextView totalSB, @NonNull ImageButton unfinalize) {
    this.rootView = rootView;
    this.DR = DR;
    this.DayAfter = DayAfter;
    this.DayBefore = DayBefore;
    this.DeleteDay = DeleteDay;
    this.Dvir = Dvir;
    this.EditViewLayout = EditViewLayout;
    this.Finalize = Finalize;
    this.GraphViewLayout = GraphViewLayout;
    this.Input = Input;
    this.OFF = OFF;
    this.ON = ON;
    this.SB = SB;
    this.TimeClockLog = TimeClockLog;
    this.codeLayout = codeLayout;
    this.codeLayoutText = codeLayoutText;
    this.currentDate = currentDate;
    this.formAndManner = formAndManner;
    this.graph = graph;
    this.logViewLayout = logViewLayout;
    this.root = root;
    this.textLog = textLog;
    this.totalDR = totalDR;
    this.totalOFF = totalOFF;
    this.totalON = totalON;
    this.totalSB = totalSB;
    this.unfinalize = unfinalize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLogSecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top view gets no parent-derived layout params and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's top view itself;
    // passing parent still lets the inflater build layout params from it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_daily_log_second_screen, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLogSecondScreenBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
      // absent; the order of checks decides which one is reported, e.g. with both DayAfter and
      // graph missing the error names DayAfter.
      id = R.id.DR;
      TextView DR = rootView.findViewById(id);
      if (DR == null) {
        break missingId;
      }

      id = R.id.DayAfter;
      ImageButton DayAfter = rootView.findViewById(id);
      if (DayAfter == null) {
        break missingId;
      }

      id = R.id.DayBefore;
      ImageButton DayBefore = rootView.findViewById(id);
      if (DayBefore == null) {
        break missingId;
      }

      id = R.id.DeleteDay;
      ImageButton DeleteDay = rootView.findViewById(id);
      if (DeleteDay == null) {
        break missingId;
      }

      id = R.id.Dvir;
      ImageButton Dvir = rootView.findViewById(id);
      if (Dvir == null) {
        break missingId;
      }

      id = R.id.EditViewLayout;
      ConstraintLayout EditViewLayout = rootView.findViewById(id);
      if (EditViewLayout == null) {
        break missingId;
      }

      id = R.id.Finalize;
      ImageButton Finalize = rootView.findViewById(id);
      if (Finalize == null) {
        break missingId;
      }

      id = R.id.GraphViewLayout;
      ConstraintLayout GraphViewLayout = rootView.findViewById(id);
      if (GraphViewLayout == null) {
        break missingId;
      }

      id = R.id.Input;
      ImageButton Input = rootView.findViewById(id);
      if (Input == null) {
        break missingId;
      }

      id = R.id.OFF;
      TextView OFF = rootView.findViewById(id);
      if (OFF == null) {
        break missingId;
      }

      id = R.id.ON;
      TextView ON = rootView.findViewById(id);
      if (ON == null) {
        break missingId;
      }

      id = R.id.SB;
      TextView SB = rootView.findViewById(id);
      if (SB == null) {
        break missingId;
      }

      id = R.id.TimeClockLog;
      LinearLayout TimeClockLog = rootView.findViewById(id);
      if (TimeClockLog == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      ConstraintLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeLayoutText;
      ConstraintLayout codeLayoutText = rootView.findViewById(id);
      if (codeLayoutText == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = rootView.findViewById(id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.formAndManner;
      ImageButton formAndManner = rootView.findViewById(id);
      if (formAndManner == null) {
        break missingId;
      }

      id = R.id.graph;
      GraphView graph = rootView.findViewById(id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.logViewLayout;
      ScrollView logViewLayout = rootView.findViewById(id);
      if (logViewLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the top-level view is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textLog;
      ImageButton textLog = rootView.findViewById(id);
      if (textLog == null) {
        break missingId;
      }

      id = R.id.totalDR;
      TextView totalDR = rootView.findViewById(id);
      if (totalDR == null) {
        break missingId;
      }

      id = R.id.totalOFF;
      TextView totalOFF = rootView.findViewById(id);
      if (totalOFF == null) {
        break missingId;
      }

      id = R.id.totalON;
      TextView totalON = rootView.findViewById(id);
      if (totalON == null) {
        break missingId;
      }

      id = R.id.totalSB;
      TextView totalSB = rootView.findViewById(id);
      if (totalSB == null) {
        break missingId;
      }

      id = R.id.unfinalize;
      ImageButton unfinalize = rootView.findViewById(id);
      if (unfinalize == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type (DR, OFF, ON
      // and SB are all TextViews), so a swap would still compile but bind the wrong view to a
      // field.
      return new ActivityDailyLogSecondScreenBinding((ConstraintLayout) rootView, DR, DayAfter,
          DayBefore, DeleteDay, Dvir, EditViewLayout, Finalize, GraphViewLayout, Input, OFF, ON, SB,
          TimeClockLog, codeLayout, codeLayoutText, currentDate, formAndManner, graph, logViewLayout,
          root, textLog, totalDR, totalOFF, totalON, totalSB, unfinalize);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

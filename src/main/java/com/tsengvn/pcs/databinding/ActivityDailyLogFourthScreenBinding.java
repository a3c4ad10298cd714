/*
 * Binds one layout's view tree to an object whose final fields hold eight child views found by id,
 * plus the root itself, so callers reach them without searching again. Both inflate methods build
 * the tree and pass its root to bind. bind looks each view up in a fixed order and calls the
 * private constructor only once every lookup has succeeded. If a view is absent, it throws a
 * NullPointerException naming that id. An instance holds nothing beyond these view references.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityDailyLogFourthScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout TimeDateLog;

  @NonNull
  public final LinearLayout btnSignature;

  @NonNull
  public final ScrollView logHistoryViewLayout;

  @NonNull
  public final LinearLayout print;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by an id lookup, so it exists
   * whenever bind succeeds.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView textLogEntry;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDailyLogFourthScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TimeDateLog, @NonNull LinearLayout btnSignature,
      @NonNull ScrollView logHistoryViewLayout, @NonNull LinearLayout print,
      @NonNull ConstraintLayout root, @NonNull LinearLayout share, @NonNull LinearLayout shareLayout,
      @NonNull TextView textLogEntry, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.TimeDateLog = TimeDateLog;
    this.btnSignature = btnSignature;
    this.logHistoryViewLayout = logHistoryViewLayout;
    this.print = print;
    this.root = root;
    this.share = share;
    this.shareLayout = shareLayout;
    this.textLogEntry = textLogEntry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLogFourthScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogFourthScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left
    // false and done by hand below. With attachToParent true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_daily_log_fourth_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLogFourthScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // set to the first view, in this order, that was not found.
    missingId: {
      id = R.id.TimeDateLog;
      LinearLayout TimeDateLog = rootView.findViewById(id);
      if (TimeDateLog == null) {
        break missingId;
      }

      id = R.id.btn_Signature;
      LinearLayout btnSignature = rootView.findViewById(id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.logHistoryViewLayout;
      ScrollView logHistoryViewLayout = rootView.findViewById(id);
      if (logHistoryViewLayout == null) {
        break missingId;
      }

      id = R.id.print;
      LinearLayout print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      // Cast rather than looked up. If the layout root is not a ConstraintLayout, this throws
      // ClassCastException here, after the first four views were already found, instead of
      // reporting a missing view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.textLogEntry;
      TextView textLogEntry = rootView.findViewById(id);
      if (textLogEntry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDailyLogFourthScreenBinding((ConstraintLayout) rootView, TimeDateLog,
          btnSignature, logHistoryViewLayout, print, root, share, shareLayout, textLogEntry,
          toolbar);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

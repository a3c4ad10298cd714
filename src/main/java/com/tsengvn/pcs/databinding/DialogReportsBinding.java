/*
 * Binds the dialog_reports layout, a FrameLayout root, to typed fields for a back button, four
 * report buttons, five LinearLayouts and a title. Callers inflate it through either inflate method
 * or pass an existing view to bind. Every path reaches bind, which looks up all eleven children in
 * a fixed order and builds the instance only when none is missing. The binding only exposes the
 * views.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DialogReportsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower FrameLayout type that ViewBinding
   * allows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFuel;

  @NonNull
  public final Button btnPerDiem;

  @NonNull
  public final Button btnStateMilages;

  @NonNull
  public final Button btnViolationHistory;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutFuel;

  @NonNull
  public final LinearLayout layoutStateMilages;

  @NonNull
  public final LinearLayout layoutViolationHistory;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all eleven lookups have succeeded, so every field is non-null as
   * annotated.
   */
  private DialogReportsBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnFuel, @NonNull Button btnPerDiem, @NonNull Button btnStateMilages,
      @NonNull Button btnViolationHistory, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutDefault, @NonNull LinearLayout layoutFuel,
      @NonNull LinearLayout layoutStateMilages, @NonNull LinearLayout layoutViolationHistory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFuel = btnFuel;
    this.btnPerDiem = btnPerDiem;
    this.btnStateMilages = btnStateMilages;
    this.btnViolationHistory = btnViolationHistory;
    this.container = container;
    this.layoutDefault = layoutDefault;
    this.layoutFuel = layoutFuel;
    this.layoutStateMilages = layoutStateMilages;
    this.layoutViolationHistory = layoutViolationHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is inflated detached, and its XML layout
    // attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView keeps the view passed to bind equal
    // to the layout root, which bind needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.dialog_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of checks fixes which id is reported. With btn_fuel and title both absent, the
    // break after btn_fuel leaves id at R.id.btn_fuel, so title is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_fuel;
      Button btnFuel = rootView.findViewById(id);
      if (btnFuel == null) {
        break missingId;
      }

      id = R.id.btn_perDiem;
      Button btnPerDiem = rootView.findViewById(id);
      if (btnPerDiem == null) {
        break missingId;
      }

      id = R.id.btn_stateMilages;
      Button btnStateMilages = rootView.findViewById(id);
      if (btnStateMilages == null) {
        break missingId;
      }

      id = R.id.btn_violationHistory;
      Button btnViolationHistory = rootView.findViewById(id);
      if (btnViolationHistory == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_fuel;
      LinearLayout layoutFuel = rootView.findViewById(id);
      if (layoutFuel == null) {
        break missingId;
      }

      id = R.id.layout_stateMilages;
      LinearLayout layoutStateMilages = rootView.findViewById(id);
      if (layoutStateMilages == null) {
        break missingId;
      }

      id = R.id.layout_violationHistory;
      LinearLayout layoutViolationHistory = rootView.findViewById(id);
      if (layoutViolationHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, even though
      // all eleven children were found.
      return new DialogReportsBinding((FrameLayout) rootView, btnBack, btnFuel, btnPerDiem,
          btnStateMilages, btnViolationHistory, container, layoutDefault, layoutFuel,
          layoutStateMilages, layoutViolationHistory, title);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

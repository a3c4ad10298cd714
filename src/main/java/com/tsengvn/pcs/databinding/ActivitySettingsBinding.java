/*
 * Gives typed access to the views of the activity_settings layout, whose top view is a
 * LinearLayout. The inflate overloads inflate the layout and hand its root to bind, which can also
 * be used on an existing hierarchy. bind resolves every view before the private constructor runs
 * and throws if one is missing, so a returned binding has only non-null fields. root is the top
 * view itself and the same object getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.tsengvn.pcs.R;

import org.angmarch.views.NiceSpinner;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledSwitch darkModeSwitch;

  @NonNull
  public final RelativeLayout layoutConnectToTV;

  @NonNull
  public final NiceSpinner niceSpinner;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDarkMode;

  /**
   * Typed as plain View, so any view class carrying the ID view satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledSwitch darkModeSwitch, @NonNull RelativeLayout layoutConnectToTV,
      @NonNull NiceSpinner niceSpinner, @NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull TextView tvDarkMode, @NonNull View view) {
    this.rootView = rootView;
    this.darkModeSwitch = darkModeSwitch;
    this.layoutConnectToTV = layoutConnectToTV;
    this.niceSpinner = niceSpinner;
    this.root = root;
    this.toolbar = toolbar;
    this.tvDarkMode = tvDarkMode;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below performs attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the missing ID in id and skips construction. Checks follow field order, so
    // with niceSpinner and tvDarkMode both absent, niceSpinner is named.
    missingId: {
      id = R.id.darkModeSwitch;
      LabeledSwitch darkModeSwitch = rootView.findViewById(id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.layoutConnectToTV;
      RelativeLayout layoutConnectToTV = rootView.findViewById(id);
      if (layoutConnectToTV == null) {
        break missingId;
      }

      id = R.id.niceSpinner;
      NiceSpinner niceSpinner = rootView.findViewById(id);
      if (niceSpinner == null) {
        break missingId;
      }

      // Taken from the top view itself, not by ID lookup; throws ClassCastException if it is not a
      // LinearLayout, before toolbar is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDarkMode;
      TextView tvDarkMode = rootView.findViewById(id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, darkModeSwitch, layoutConnectToTV,
          niceSpinner, root, toolbar, tvDarkMode, view);
    }
    // getResourceName gives the failing ID's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two views of the activity_advertiser layout, a TextView and a SeekBar
 * under a LinearLayout root. inflate builds the layout and hands its root to bind. bind looks up
 * each view by id and either wraps both or throws, naming the first one missing.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityAdvertiserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final SeekBar slider;

  private ActivityAdvertiserBinding(@NonNull LinearLayout rootView, @NonNull TextView current,
      @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.current = current;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for layout parameters, and attaches
    // afterwards. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_advertiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertiserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.slider;
      SeekBar slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new ActivityAdvertiserBinding((LinearLayout) rootView, current, slider);
    }
    // If only the slider is missing, id still holds R.id.slider, so getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

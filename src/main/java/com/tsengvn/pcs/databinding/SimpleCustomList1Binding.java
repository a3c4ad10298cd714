/*
 * Binds the simple_custom_list_1 layout, whose root is itself a TextView, so the single field and
 * the root are the same view. inflate creates the view and passes it to bind, which does no id
 * lookup at all.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class SimpleCustomList1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleCustomList1Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCustomList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCustomList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.simple_custom_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCustomList1Binding bind(@NonNull View rootView) {
    // With no child to look up, this explicit null test is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here. text1 and rootView end up as
    // the same object.
    TextView text1 = (TextView) rootView;

    return new SimpleCustomList1Binding((TextView) rootView, text1);
  }
}

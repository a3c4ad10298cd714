/*
 * Binds simple_custom_list_1_dark_mode, a layout made of a single TextView. The binding's text1
 * field and its root therefore point at one view. inflate creates that view and calls bind, which
 * checks for null and casts but searches no ids.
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

public final class SimpleCustomList1DarkModeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleCustomList1DarkModeBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCustomList1DarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCustomList1DarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root. addView below then
    // attaches it only when asked, and that step requires a parent.
    View root = inflater.inflate(R.layout.simple_custom_list_1_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCustomList1DarkModeBinding bind(@NonNull View rootView) {
    // bind has no ids to resolve, so a null root is the one failure it reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException, and text1 becomes an alias of rootView.
    TextView text1 = (TextView) rootView;

    return new SimpleCustomList1DarkModeBinding((TextView) rootView, text1);
  }
}

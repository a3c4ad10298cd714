/*
 * Binds the item_dvir_check layout, a RelativeLayout root holding one CheckBox. bind looks up the
 * checkbox by ID and throws, naming that ID, if it is absent. The root itself serves as
 * layoutCheckAll, so that field and getRoot return the same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDvirCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox btnCheck;

  @NonNull
  public final RelativeLayout layoutCheckAll;

  private ItemDvirCheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox btnCheck,
      @NonNull RelativeLayout layoutCheckAll) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.layoutCheckAll = layoutCheckAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDvirCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemDvirCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dvir_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDvirCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_check;
      CheckBox btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      // No lookup is needed: layoutCheckAll is the root cast, so rootView must be a
      // RelativeLayout.
      RelativeLayout layoutCheckAll = (RelativeLayout) rootView;

      return new ItemDvirCheckBinding((RelativeLayout) rootView, btnCheck, layoutCheckAll);
    }
    // The only break in the block follows the btn_check lookup, so id here is always
    // R.id.btn_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_update_commodity layout. inflate builds the
 * tree, and bind looks up the two save controls and an inner LinearLayout, throwing if any of them
 * is absent. The private constructor then stores them beside the RelativeLayout top view.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentUpdateCommodityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnSaveCommodity;

  @NonNull
  public final LinearLayout root;

  /**
   * root2 is the layout's top RelativeLayout itself, the same object getRoot returns, while root
   * is a LinearLayout found by R.id.root inside it.
   */
  @NonNull
  public final RelativeLayout root2;

  private FragmentUpdateCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSave, @NonNull LinearLayout btnSaveCommodity,
      @NonNull LinearLayout root, @NonNull RelativeLayout root2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveCommodity = btnSaveCommodity;
    this.root = root;
    this.root2 = root2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own top view; when
    // attachToParent is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_update_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCommodityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_commodity;
      LinearLayout btnSaveCommodity = rootView.findViewById(id);
      if (btnSaveCommodity == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // There is no lookup here: the cast throws ClassCastException if the top view is not a
      // RelativeLayout.
      RelativeLayout root2 = (RelativeLayout) rootView;

      return new FragmentUpdateCommodityBinding((RelativeLayout) rootView, btnSave, btnSaveCommodity,
          root, root2);
    }
    // Reached only by a break; the message names the first missing id in the order btn_save,
    // btn_save_commodity, root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

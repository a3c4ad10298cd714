/*
 * Wraps item_image_adapter so callers hold its checked card, image, spinner and inner linear
 * layout as fields. inflate creates the view tree and hands it to bind. bind looks up each child,
 * fails on the first absent one, and casts the top view to RelativeLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import org.angmarch.views.NiceSpinner;

public final class ItemImageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChecked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final NiceSpinner niceSpinner;

  /**
   * Unlike getRoot, this is a LinearLayout found inside the tree by the id root, so it is a
   * different view from rootView.
   */
  @NonNull
  public final LinearLayout root;

  private ItemImageAdapterBinding(@NonNull RelativeLayout rootView,
                                  @NonNull CardView cardChecked, @NonNull ImageView ivImage,
                                  @NonNull NiceSpinner niceSpinner, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cardChecked = cardChecked;
    this.ivImage = ivImage;
    this.niceSpinner = niceSpinner;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with parent null and attachToParent true fails at addView, so attachment
    // needs a real container.
    View root = inflater.inflate(R.layout.item_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAdapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null jumps past the constructor call
    // to the throw.
    missingId: {
      id = R.id.card_checked;
      CardView cardChecked = rootView.findViewById(id);
      if (cardChecked == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.niceSpinner;
      NiceSpinner niceSpinner = rootView.findViewById(id);
      if (niceSpinner == null) {
        break missingId;
      }

      // findViewById checks the top view first as well. The id root has to sit on a LinearLayout,
      // or this assignment fails with a ClassCastException.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new ItemImageAdapterBinding((RelativeLayout) rootView, cardChecked, ivImage,
          niceSpinner, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

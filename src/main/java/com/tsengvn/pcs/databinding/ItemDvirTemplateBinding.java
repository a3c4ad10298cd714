/*
 * Holds direct references to the views of the item_dvir_template layout: a check box, a container,
 * an ExpandableLayout, an arrow icon, a letter layout, an options layout, a row separator and two
 * text views. Callers get an instance from one of the inflate overloads, which always end in bind,
 * or by passing an already inflated root to bind. bind looks up each of the nine children by ID in
 * a fixed order and builds the instance only when all of them are present; otherwise it throws.
 * The root must be a LinearLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances are fixed once built: every field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class ItemDvirTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final LinearLayout layoutLetter;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final View rowSeparator;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvTitleLetter;

  private ItemDvirTemplateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout container, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView ivArrowDown, @NonNull LinearLayout layoutLetter,
      @NonNull RelativeLayout layoutOptions, @NonNull View rowSeparator,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvTitleLetter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.expandableLayout = expandableLayout;
    this.ivArrowDown = ivArrowDown;
    this.layoutLetter = layoutLetter;
    this.layoutOptions = layoutOptions;
    this.rowSeparator = rowSeparator;
    this.tvOptionTitle = tvOptionTitle;
    this.tvTitleLetter = tvTitleLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDvirTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDvirTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The addView
    // call below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dvir_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDvirTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and the
    // code after the block turns that ID into the error message. For example, if checkBox is found
    // but container is not, id is R.id.container when the throw runs.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.layoutLetter;
      LinearLayout layoutLetter = rootView.findViewById(id);
      if (layoutLetter == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      RelativeLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.rowSeparator;
      View rowSeparator = rootView.findViewById(id);
      if (rowSeparator == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = rootView.findViewById(id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLetter;
      TextView tvTitleLetter = rootView.findViewById(id);
      if (tvTitleLetter == null) {
        break missingId;
      }

      return new ItemDvirTemplateBinding((LinearLayout) rootView, checkBox, container,
          expandableLayout, ivArrowDown, layoutLetter, layoutOptions, rowSeparator, tvOptionTitle,
          tvTitleLetter);
    }
    // getResourceName turns the integer ID back into its full resource name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
